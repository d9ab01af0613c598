/* libMakSekure: gives LoadMakSekure the ad service's base address, set by the build (ads.service.url). */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_crystal_photo_frame_winterxmas_MitUtils_LoadMakSekure_KetchAdsService(JNIEnv *env, jobject thiz) {
    return (*env)->NewStringUTF(env, ADS_SERVICE_URL);
}
