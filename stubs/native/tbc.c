/*
 * Stand-in for libtbc, the device key store behind cn.galsara.topesa.INativeBridge.
 *
 * Plain: it holds no keys. Listing gives 0 key pairs; key lookup, key generation, key import,
 * signing, decryption and PIN operations answer a non-zero code. The DB path and the device id
 * are kept in memory. Every answer follows NativeResult's format "rc=<code>;t=<int|str>;v=<value>".
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define RC_NO_KEY 1        /* no key pair with that id / key / certificate */
#define RC_NO_KEYGEN 2     /* this store cannot create or import keys */

static char *db_path = NULL;
static char *device_id = NULL;

static jstring answer_int(JNIEnv *env, int rc, int value) {
    char buf[64];
    snprintf(buf, sizeof buf, "rc=%d;t=int;v=%d", rc, value);
    return (*env)->NewStringUTF(env, buf);
}

static jstring answer_str(JNIEnv *env, const char *value) {
    size_t n = strlen(value) + 16;
    char *buf = malloc(n);
    snprintf(buf, n, "rc=0;t=str;v=%s", value);
    jstring s = (*env)->NewStringUTF(env, buf);
    free(buf);
    return s;
}

/* copies a Java string into *slot (NULL for a null string) */
static void keep(JNIEnv *env, jstring s, char **slot) {
    free(*slot);
    *slot = NULL;
    if (s == NULL) return;
    const char *c = (*env)->GetStringUTFChars(env, s, NULL);
    *slot = strdup(c);
    (*env)->ReleaseStringUTFChars(env, s, c);
}

#define BRIDGE(name) Java_cn_galsara_topesa_INativeBridge_##name

JNIEXPORT jstring JNICALL BRIDGE(genKey)(JNIEnv *env, jobject self, jstring alg, jstring pinHash, jstring deviceId) {
    return answer_int(env, RC_NO_KEYGEN, 0);
}

JNIEXPORT jstring JNICALL BRIDGE(getKeyInfoByKeyId)(JNIEnv *env, jobject self, jint keyId) {
    return answer_int(env, RC_NO_KEY, 0);
}

JNIEXPORT jstring JNICALL BRIDGE(getCertByKeyPairsID)(JNIEnv *env, jobject self, jint keyId) {
    return answer_int(env, RC_NO_KEY, 0);
}

JNIEXPORT jstring JNICALL BRIDGE(getPubKeyByKeyPairsId)(JNIEnv *env, jobject self, jint keyId) {
    return answer_int(env, RC_NO_KEY, 0);
}

JNIEXPORT jstring JNICALL BRIDGE(getKeyPairsIdByPubKey)(JNIEnv *env, jobject self, jstring pubKey) {
    return answer_int(env, RC_NO_KEY, 0);
}

JNIEXPORT jstring JNICALL BRIDGE(getKeyPairsIdByCert)(JNIEnv *env, jobject self, jstring cert) {
    return answer_int(env, RC_NO_KEY, 0);
}

JNIEXPORT jstring JNICALL BRIDGE(importCert)(JNIEnv *env, jobject self, jint keyId, jstring cert) {
    return answer_int(env, RC_NO_KEY, 0);
}

JNIEXPORT jstring JNICALL BRIDGE(deleteCert)(JNIEnv *env, jobject self, jint keyId) {
    return answer_int(env, RC_NO_KEY, 0);
}

JNIEXPORT jstring JNICALL BRIDGE(importPrivateKey)(JNIEnv *env, jobject self, jstring signCert, jstring encPublicKey,
        jstring keyAlgorithm, jstring sealedKey, jstring iv, jstring cipherAlg, jstring encryptedPrivateKey,
        jstring pin, jstring deviceId) {
    return answer_int(env, RC_NO_KEYGEN, 0);
}

JNIEXPORT jstring JNICALL BRIDGE(listAllKeyPairsID)(JNIEnv *env, jobject self) {
    return answer_int(env, 0, 0);
}

JNIEXPORT jstring JNICALL BRIDGE(setSysDbPath)(JNIEnv *env, jobject self, jstring path) {
    keep(env, path, &db_path);
    return answer_int(env, 0, 0);
}

JNIEXPORT jstring JNICALL BRIDGE(signRaw)(JNIEnv *env, jobject self, jint keyId, jstring data, jstring pin,
        jstring hash, jstring deviceId) {
    return answer_int(env, RC_NO_KEY, 0);
}

JNIEXPORT jstring JNICALL BRIDGE(decryptRaw)(JNIEnv *env, jobject self, jint keyId, jstring data, jstring pin,
        jstring deviceId) {
    return answer_int(env, RC_NO_KEY, 0);
}

JNIEXPORT jstring JNICALL BRIDGE(verifyPinKeyStroe)(JNIEnv *env, jobject self, jint keyId, jstring pin) {
    return answer_int(env, RC_NO_KEY, 0);
}

JNIEXPORT jstring JNICALL BRIDGE(changePin)(JNIEnv *env, jobject self, jstring oldPin, jstring newPin,
        jstring deviceId, jint keyId) {
    return answer_int(env, RC_NO_KEY, 0);
}

JNIEXPORT jstring JNICALL BRIDGE(selectDeviceId)(JNIEnv *env, jobject self) {
    return answer_str(env, device_id == NULL ? "" : device_id);
}

JNIEXPORT jstring JNICALL BRIDGE(insertDeviceId)(JNIEnv *env, jobject self, jstring deviceId) {
    keep(env, deviceId, &device_id);
    return answer_int(env, 0, 0);
}
