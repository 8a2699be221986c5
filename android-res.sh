#!/bin/bash
# Android resource + AAR step for a plain Maven build (run by exec-maven-plugin in generate-sources).
#   $1 = ${project.build.directory}   $2 = ${project.basedir}/src/main   $3 = ${java.home}/bin
# Inputs written earlier in the same phase by maven-dependency-plugin:build-classpath:
#   target/aar-main.txt  AARs of scope compile+runtime, in Maven's dependency order
#   target/aar-all.txt   AARs of every scope (the extra ones are test-only, e.g. androidx.test:monitor)
# Does:
#   1. unpacks every AAR; its classes.jar (+ libs/*.jar) are extracted into target/classes
#      (test-only AARs into target/test-classes), so javac, kotlinc and surefire all see them;
#   2. runs Debian's aapt (v1) once over the app res + every AAR's res (app first = highest priority),
#      producing target/resources.ap_ and R.java for the app AND every library package (--extra-packages),
#      so androidx.appcompat.R, androidx.core.R, ... carry the ids of this very resource table;
#   3. compiles those R.java into target/classes;
#   4. writes com/android/tools/test_config.properties into target/test-classes for Robolectric.
set -euo pipefail
T=$1 SRC=$2 JBIN=$3
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$SRC/AndroidManifest.xml" | head -1)
MIN_SDK=$(sed -n 's/.*minSdkVersion="\([0-9]*\)".*/\1/p' "$SRC/AndroidManifest.xml" | head -1)
TARGET_SDK=$(sed -n 's/.*targetSdkVersion="\([0-9]*\)".*/\1/p' "$SRC/AndroidManifest.xml" | head -1)
STAMP=$T/android-res.stamp
command -v aapt >/dev/null && [[ -f $FW ]] || { echo "android-res: needs: apt-get install -y aapt android-framework-res" >&2; exit 1; }

# Incremental: skip when nothing under src/main/res, the manifest, the AAR set or this script changed.
if [[ -f $STAMP && -f $T/classes/${APP_PKG//.//}/R.class && -z $(find "$SRC/res" "$SRC/AndroidManifest.xml" \
      "$T/aar-main.txt" "$T/aar-all.txt" "$0" -newer "$STAMP" 2>/dev/null | head -1) ]]; then
  echo "android-res: up to date"; exit 0
fi

A=$T/aar
# new R ids are inlined into app/test classes: make maven-compiler-plugin recompile everything
rm -rf "$A" "$T/r-src" "$T/maven-status"
mkdir -p "$A" "$T/r-src" "$T/classes" "$T/test-classes/com/android/tools"
lst() { { tr ':' '\n' < "$1"; echo; } | sed '/^$/d'; }   # build-classpath writes no final newline
lst "$T/aar-main.txt" > "$A/main.lst"
lst "$T/aar-all.txt" | { grep -vxF -f "$A/main.lst" || true; } > "$A/test.lst"

# unzip if present (fast); else the JDK's jar tool (one JVM start per archive: ~10 s more for 47 AARs)
if command -v unzip >/dev/null; then x() { unzip -qo "$1" -d "$2"; }
else x() { (cd "$2" && "$JBIN/jar" xf "$1"); }; fi
unpack() { # $1 = aar, $2 = unpack dir, $3 = class output dir
  mkdir -p "$2"; x "$1" "$2"
  for j in "$2/classes.jar" "$2"/libs/*.jar; do [[ -f $j ]] && x "$j" "$3"; done
  return 0
}

res=() pkgs=() n=0
# main AARs first (Maven's order: dependents before their dependencies = AGP's overlay priority), then test-only
while read -r scope aar; do
  n=$((n+1)); d=$A/$n-$(basename "$aar" .aar)
  unpack "$aar" "$d" "$T/$scope"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [[ -n $p && $p != "$APP_PKG" && " ${pkgs[*]} " != *" $p "* ]] && pkgs+=("$p")
  [[ -d $d/res && -n $(ls -A "$d/res") ]] && res+=(-S "$d/res")
done < <(sed 's/^/classes /' "$A/main.lst"; sed 's/^/test-classes /' "$A/test.lst")
rm -f "$T"/classes/META-INF/MANIFEST.MF "$T"/test-classes/META-INF/MANIFEST.MF  # leftovers of the classes.jars

# Rewrite aapt2-era XML that aapt v1 rejects (values files of the unpacked AARs only):
#  - <attr name="android:lStar"/> (API 31, androidx.core >= 1.7, styleable ColorStateListItem): the API-29
#    framework-res has no such attr -> re-declare it as a local float attr "android_lStar"; aapt still emits
#    R.styleable.ColorStateListItem_android_lStar, the field androidx.core's code reads;
#  - <id name="x"/> (aapt2 shorthand) -> <item type="id" name="x"/>;
#  - <attr format=".." name="android:x"/> inside a styleable (constraintlayout) -> drop the format, since
#    aapt v1 reads it as a redefinition of the framework attr ("has already been defined").
find "$A" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i \
  -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' \
  -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="\(android:[^"]*\)"#<attr name="\1"#g' \
  -e 's#<attr name="\(android:[^"]*\)" format="[^"]*"#<attr name="\1"#g'

aapt package -f -m --auto-add-overlay --no-version-vectors \
  ${MIN_SDK:+--min-sdk-version $MIN_SDK} ${TARGET_SDK:+--target-sdk-version $TARGET_SDK} \
  -M "$SRC/AndroidManifest.xml" -I "$FW" \
  -S "$SRC/res" "${res[@]}" \
  ${pkgs:+--extra-packages "$(IFS=:; echo "${pkgs[*]}")"} \
  -J "$T/r-src" -F "$T/resources.ap_"

find "$T/r-src" -name '*.java' > "$A/r-sources.txt"
"$JBIN/javac" -nowarn -encoding UTF-8 -d "$T/classes" @"$A/r-sources.txt"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$SRC/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
EOF
touch "$STAMP"
echo "android-res: $n AARs, ${#pkgs[@]} library R classes, $(($(grep -c . "$A/r-sources.txt"))) R.java compiled"
