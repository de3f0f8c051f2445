/*
 * Process-wide holder for optional PostSignUpData; getAudioPath prefers that data's audio entry,
 * falling back to AudioKeys.
 */
package com.zenvoria.android.main.data.network.values

class PostSignUpDataHolder private constructor(){

    var postSignUpData: PostSignUpData? = null
    companion object {

        private val postSignupDataHolder = PostSignUpDataHolder()

        fun getInstance(): PostSignUpDataHolder {
            return postSignupDataHolder
        }

        fun getAudioPath(audioPath: String): String {
            // When neither source has the key, toString on null yields the string "null".
            return postSignupDataHolder.postSignUpData?.audio?.get(audioPath) ?: (AudioKeys.audio[audioPath]).toString()
        }

    }

}
