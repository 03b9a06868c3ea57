/* Stand-in for the game's native engine (not rebuilt): receives PurchaseSDK's results and prints
 * them. Load it with System.load(absolute path) before the first notify. */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_com_ok_unitysdk_PurchaseSDK_didPurchaseFinished(JNIEnv *env, jclass cls, jint code, jstring msg) {
    const char *text = msg ? (*env)->GetStringUTFChars(env, msg, NULL) : NULL;
    printf("didPurchaseFinished code=%d msg=%s\n", (int) code, text ? text : "null");
    fflush(stdout);
    if (text) {
        (*env)->ReleaseStringUTFChars(env, msg, text);
    }
}

JNIEXPORT void JNICALL Java_com_ok_unitysdk_PurchaseSDK_didPruchaseCancel(JNIEnv *env, jclass cls) {
    printf("didPruchaseCancel\n");
    fflush(stdout);
}

JNIEXPORT void JNICALL Java_com_ok_unitysdk_PurchaseSDK_didOtherFinished(JNIEnv *env, jclass cls, jint ecustom) {
    printf("didOtherFinished ecustom=%d\n", (int) ecustom);
    fflush(stdout);
}
