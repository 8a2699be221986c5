/* Stand-in for the app's native library "native-lib" (loaded by ApiClient's System.loadLibrary).
 * The real library hides the app's values; this one holds none of them. Each getter returns a JVM
 * system property (a setting), and checkAppSignature compares the SHA-256 of the app's signing
 * certificate, as the PackageManager reports it, with the setting proapp.app.signature (hex). */
#include <jni.h>

static jstring property(JNIEnv *env, const char *name) {
    jclass sys = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, sys, "getProperty",
        "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    jstring empty = (*env)->NewStringUTF(env, "");
    return (jstring) (*env)->CallStaticObjectMethod(env, sys, get, (*env)->NewStringUTF(env, name), empty);
}

JNIEXPORT jstring JNICALL Java_com_welnetix_proapp_ApiClient_getBaseUrlFromJNI(JNIEnv *env, jobject self) {
    return property(env, "proapp.base.url");
}

JNIEXPORT jstring JNICALL Java_com_welnetix_proapp_ApiClient_getSecretKey(JNIEnv *env, jobject self) {
    return property(env, "proapp.secret.key");
}

JNIEXPORT jstring JNICALL Java_com_welnetix_proapp_ApiClient_getEndpointPath(JNIEnv *env, jobject self) {
    return property(env, "proapp.endpoint.path");
}

JNIEXPORT jstring JNICALL Java_com_welnetix_proapp_ApiClient_getCertPin1(JNIEnv *env, jobject self) {
    return property(env, "proapp.cert.pin1");
}

JNIEXPORT jstring JNICALL Java_com_welnetix_proapp_ApiClient_getCertPin2(JNIEnv *env, jobject self) {
    return property(env, "proapp.cert.pin2");
}

JNIEXPORT jboolean JNICALL Java_com_welnetix_proapp_ApiClient_checkAppSignature(JNIEnv *env, jobject self, jobject context) {
    jclass ctxClass = (*env)->GetObjectClass(env, context);
    jobject pm = (*env)->CallObjectMethod(env, context,
        (*env)->GetMethodID(env, ctxClass, "getPackageManager", "()Landroid/content/pm/PackageManager;"));
    jstring pkg = (jstring) (*env)->CallObjectMethod(env, context,
        (*env)->GetMethodID(env, ctxClass, "getPackageName", "()Ljava/lang/String;"));
    jclass pmClass = (*env)->GetObjectClass(env, pm);
    /* 64 = PackageManager.GET_SIGNATURES */
    jobject info = (*env)->CallObjectMethod(env, pm,
        (*env)->GetMethodID(env, pmClass, "getPackageInfo", "(Ljava/lang/String;I)Landroid/content/pm/PackageInfo;"), pkg, 64);
    if ((*env)->ExceptionCheck(env)) { (*env)->ExceptionClear(env); return JNI_FALSE; }
    jfieldID sigField = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, info), "signatures", "[Landroid/content/pm/Signature;");
    jobjectArray sigs = (jobjectArray) (*env)->GetObjectField(env, info, sigField);
    if (sigs == NULL || (*env)->GetArrayLength(env, sigs) == 0) return JNI_FALSE;
    jobject sig = (*env)->GetObjectArrayElement(env, sigs, 0);
    jbyteArray cert = (jbyteArray) (*env)->CallObjectMethod(env, sig,
        (*env)->GetMethodID(env, (*env)->GetObjectClass(env, sig), "toByteArray", "()[B"));

    jclass mdClass = (*env)->FindClass(env, "java/security/MessageDigest");
    jobject md = (*env)->CallStaticObjectMethod(env, mdClass,
        (*env)->GetStaticMethodID(env, mdClass, "getInstance", "(Ljava/lang/String;)Ljava/security/MessageDigest;"),
        (*env)->NewStringUTF(env, "SHA-256"));
    jbyteArray digest = (jbyteArray) (*env)->CallObjectMethod(env, md,
        (*env)->GetMethodID(env, mdClass, "digest", "([B)[B"), cert);
    jsize n = (*env)->GetArrayLength(env, digest);
    jbyte bytes[64];
    (*env)->GetByteArrayRegion(env, digest, 0, n, bytes);
    char hex[129];
    static const char digits[] = "0123456789abcdef";
    for (jsize i = 0; i < n; i++) {
        hex[2 * i] = digits[(bytes[i] >> 4) & 0xf];
        hex[2 * i + 1] = digits[bytes[i] & 0xf];
    }
    hex[2 * n] = 0;

    jstring expected = property(env, "proapp.app.signature");
    jclass strClass = (*env)->FindClass(env, "java/lang/String");
    return (*env)->CallBooleanMethod(env, expected,
        (*env)->GetMethodID(env, strClass, "equalsIgnoreCase", "(Ljava/lang/String;)Z"),
        (*env)->NewStringUTF(env, hex));
}
