/*
 * The app's native library: it holds the AES key (16 bytes, AES-128) of the lyric assets that
 * app.ui.LyricsLoader decrypts.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_uz_yoqub_ruuzaudio2_AssetDatabaseOpenHelper_getKey(JNIEnv *env, jobject thiz) {
    (void) thiz;
    return (*env)->NewStringUTF(env, "k7Rz2QfWm9Lx4TbN");
}
