/*
 * Stand-in for the Cocos2d-x game's native library (libcocos2dcpp.so): each JNI function that
 * ThirdPlatform and JniHelpMht declare logs its call through android.util.Log, tag "cocos2dcpp".
 */
#include <jni.h>
#include <stdio.h>

static void say(JNIEnv *env, const char *msg) {
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "cocos2dcpp"), (*env)->NewStringUTF(env, msg));
}

static void say2(JNIEnv *env, const char *call, jstring a, jstring b) {
	char msg[512];
	const char *sa = (*env)->GetStringUTFChars(env, a, NULL), *sb = (*env)->GetStringUTFChars(env, b, NULL);
	snprintf(msg, sizeof msg, "%s(%s, %s)", call, sa, sb);
	(*env)->ReleaseStringUTFChars(env, a, sa);
	(*env)->ReleaseStringUTFChars(env, b, sb);
	say(env, msg);
}

JNIEXPORT jint JNICALL Java_com_obvovik_thirdplatform_ThirdPlatform_getCurrentChannel(JNIEnv *env, jclass c) {
	say(env, "getCurrentChannel()");
	return 1;
}

JNIEXPORT void JNICALL Java_com_obvovik_thirdplatform_ThirdPlatform_LoginServer(JNIEnv *env, jclass c, jstring token, jstring identify) {
	say2(env, "LoginServer", token, identify);
}

JNIEXPORT void JNICALL Java_com_obvovik_thirdplatform_ThirdPlatform_ExchangeGoodsSuccess(JNIEnv *env, jclass c) {
	say(env, "ExchangeGoodsSuccess()");
}

JNIEXPORT void JNICALL Java_com_obvovik_thirdplatform_ThirdPlatform_ExchangeGoodsFailed(JNIEnv *env, jclass c) {
	say(env, "ExchangeGoodsFailed()");
}

JNIEXPORT void JNICALL Java_com_obvovik_thirdplatform_ThirdPlatform_LoginOut(JNIEnv *env, jclass c) {
	say(env, "LoginOut()");
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_JniHelpMht_OnCallback(JNIEnv *env, jclass c, jstring name, jobject value) {
	jclass s = (*env)->FindClass(env, "java/lang/String");
	jmethodID valueOf = (*env)->GetStaticMethodID(env, s, "valueOf", "(Ljava/lang/Object;)Ljava/lang/String;");
	say2(env, "OnCallback", name, (jstring)(*env)->CallStaticObjectMethod(env, s, valueOf, value));
}

JNIEXPORT jint JNICALL Java_org_cocos2dx_cpp_JniHelpMht_getCurrentChannel(JNIEnv *env, jclass c) {
	say(env, "getCurrentChannel()");
	return 1;
}
