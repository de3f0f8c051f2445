/*
 * Holds a user's settings as LiveData for a settings screen and keeps the server and local
 * preferences in step. Each Setting maps to a server preference key, and reads and writes go
 * through UserController. A reply is posted to the matching LiveData and, for the audio settings,
 * to SharedPrefHelper. The left-handed setting uses its own calls and is stored locally as the
 * inverse, right-handed. connectionStatus turns false when a call fails with an IOException.
 */
package com.zenvoria.android.homescreen.patientsettings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenvoria.android.main.app.App
import com.zenvoria.android.main.data.network.api.NetworkTry
import com.zenvoria.android.main.features.user.UserController
import com.zenvoria.android.user.CTUser
import com.zenvoria.android.util.SharedPrefHelper
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import java.io.IOException

/** Therapy and audio settings of a user, read from and written to the server. */
class SettingsViewModel : ViewModel() {
    /**
     * key is the preference name used on the server. USE_LEFT_HANDED_LAYOUT's key is never sent,
     * because both of its paths bypass the key.
     */
    enum class Setting(val key: String) {
        AUTOMATICALLY_UPDATE_HOME_EXERCISES("auto_update_exercises"),
        USE_LEFT_HANDED_LAYOUT("left_handed"),
        AUDI0_ALERT_FEEDBACK("feedback_sound"),
        REPEAT_VOICE_INSTRUCTIONS_COUNT("repeat_instr_count"),
        AUDIO_GREETING_AND_FEEDBACK("greeting_audio")
    }

    private val controller = UserController.instance
    val automaticallyUpdateExercisesSetting = MutableLiveData<Boolean>()
    val useLeftHandedLayoutSetting = MutableLiveData<Boolean>()
    val audioFeedbackAlert = MutableLiveData<Boolean>()
    val audioGreetingAndFeedback = MutableLiveData<Boolean>()
    val repeatVoiceInstructionsCount = MutableLiveData<Int>()
    val audioMap = MutableLiveData<HashMap<String, String>>()
    val audioSpeed = MutableLiveData<String>()
    val speedApiStatus = MutableLiveData<Boolean>()
    val connectionStatus = MutableLiveData<Boolean>()

    /**
     * Shared main-thread path for NetworkTry results. connectionStatus is true when there is no
     * exception or only a non-IO one. done runs only when a response is present, so a failed call
     * changes no setting.
     */
    private fun <T> call(o: Observable<NetworkTry<T>>, done: (T) -> Unit) =
        o.observeOn(AndroidSchedulers.mainThread()).subscribe({ nt ->
            connectionStatus.value = nt.netException !is IOException
            nt.response?.let(done)
        }, { connectionStatus.value = it !is IOException })

    fun syncSettings(userId: Long, setting: Setting) {
        // Left-handedness comes back as a Boolean from its own check; every other setting is read
        // by key and posted from its string value.
        if (setting == Setting.USE_LEFT_HANDED_LAYOUT) {
            controller.checkIfUserLeftHanded("$userId").observeOn(AndroidSchedulers.mainThread())
                .subscribe({ useLeftHandedLayoutSetting.value = it }, { connectionStatus.value = it !is IOException })
        } else call(controller.getUserPreference(userId.toInt(), setting.key)) { post(setting, it.value) }
    }

    fun setSimpleSetting(userId: Long, setting: Setting, value: Any) {
        if (setting == Setting.USE_LEFT_HANDED_LAYOUT) {
            // The server stores right-handedness, so the flag is inverted before sending, and
            // value must be a Boolean or the cast throws. On success, the LiveData, the local
            // right-handed preference and the cached user are all updated.
            call(controller.setUserIsRightHanded(userId.toInt(), !(value as Boolean))) {
                useLeftHandedLayoutSetting.value = value
                SharedPrefHelper.setUserRightHanded(App.getInstance(), !value)
                controller.refreshCurrentUser()
            }
        } else call(controller.setUserPreference(userId.toInt(), setting.key, "$value")) { post(setting, it.value) }
    }

    private fun post(setting: Setting, value: String?) {
        // A reply without a value changes nothing.
        value ?: return
        val ctx = App.getInstance()
        when (setting) {
            // toBoolean is true only for "true", ignoring case, so any other text posts false.
            Setting.AUTOMATICALLY_UPDATE_HOME_EXERCISES -> automaticallyUpdateExercisesSetting.value = value.toBoolean()
            Setting.AUDI0_ALERT_FEEDBACK -> value.toBoolean().let { audioFeedbackAlert.value = it; SharedPrefHelper.setAudioAlertFeedbackEnabled(ctx, it) }
            Setting.AUDIO_GREETING_AND_FEEDBACK -> value.toBoolean().let { audioGreetingAndFeedback.value = it; SharedPrefHelper.setAudioGreetingAndFeedbackEnabled(ctx, it) }
            // A count that does not parse as a number is dropped rather than posted.
            Setting.REPEAT_VOICE_INSTRUCTIONS_COUNT -> value.toIntOrNull()?.let { repeatVoiceInstructionsCount.value = it; SharedPrefHelper.setAudioInstructionsCount(ctx, it) }
            Setting.USE_LEFT_HANDED_LAYOUT -> Unit
        }
    }

    fun getAudioSpeedPreference(userId: Long) {
        // The speed map is fetched first so the stored preference can be turned back into its key.
        // If the preference is "1.5" and the map holds "fast" to "1.5", audioSpeed becomes "fast".
        // A value with no matching entry is posted as it is.
        call(controller.getAllAudioSpeedMap()) { map ->
            audioMap.value = map
            call(controller.getAudioSpeedPreference(userId.toInt())) { pref ->
                pref.value?.let { v -> audioSpeed.value = map.entries.firstOrNull { it.value == v }?.key ?: v }
            }
        }
    }

    /**
     * value is sent to the server, while key is saved locally, and only after the server replies.
     * speedApiStatus is false only when isError is true; a null isError counts as success.
     */
    fun setAudioPreference(userId: Long, key: String, value: String) {
        call(controller.setUserPreference(userId.toInt(), "audio_speed", value)) {
            speedApiStatus.value = it.isError != true
            SharedPrefHelper.setAudioSpeed(App.getInstance(), key)
        }
    }

    fun logout() = CTUser.getInstance().logOut(false)
}
