#!/bin/bash
# Builds the native-lib stand-in (native-lib.c) for the machine it runs on: $1 = output dir, $2 = JDK home.
set -euo pipefail
OUT=$1 JH=$2 SRC=$(dirname "$0")/native-lib.c
mkdir -p "$OUT"
[[ -f $OUT/libnative-lib.so && $OUT/libnative-lib.so -nt $SRC ]] && exit 0
gcc -shared -fPIC -O2 -I"$JH/include" -I"$JH/include/linux" -o "$OUT/libnative-lib.so" "$SRC"
