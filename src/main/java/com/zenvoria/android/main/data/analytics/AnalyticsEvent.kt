/*
 * Describes one analytics event as a type marker, an optional subtype and a map of string values
 * keyed by Data objects. Each Type is a singleton under Types and may nest its own subtype enum.
 * Data keys carry the string key used when the event is printed, and their Keys helpers turn app
 * values into those strings. The companion builds the data maps for common buttons and task
 * summaries.
 */
package com.zenvoria.android.main.data.analytics

import org.json.JSONObject

/**
 * JvmOverloads gives Java constructors taking one, two or three arguments.
 */
class AnalyticsEvent @JvmOverloads constructor(
    val type: Type,
    val subtype: Subtype? = null,
    val eventData: Map<Data, String> = emptyMap()
) {
    interface Type
    interface Subtype {
        /**
         * Defaults to the lowercased name: TASK_TAKE_BREAK gives task_take_break, whatever the
         * device locale.
         */
        val fbKeyName: String get() = toString().lowercase()
    }

    object Types {
        object UserTap : Type {
            enum class Subtypes : Subtype {
                CAN_DISCHARGE_ICON_BACK, CAN_DISCHARGE_ICON_BACK_NO, CAN_DISCHARGE_ICON_BACK_YES, CAN_DISCHARGE_ICON_CLOSE,
                CAN_DISCHARGE_ICON_NEXT_NO, CAN_DISCHARGE_ICON_NEXT_YES, CAN_DISCHARGE_LIST_BACK, CAN_DISCHARGE_LIST_BACK_NO,
                CAN_DISCHARGE_LIST_BACK_YES, CAN_DISCHARGE_LIST_CLOSE, CAN_DISCHARGE_LIST_NEXT_NO, CAN_DISCHARGE_LIST_NEXT_YES,
                DOWNLOAD_CLINICIAN_APP, DOWNLOAD_PATIENT_APP, GLOBAL_NAV_HELP, GLOBAL_NAV_HELP_CALL, GLOBAL_NAV_SELF_GUIDED,
                NUDGE_CREATE_NEW_CLIENT, ONBOARDING_PHONE_THERAPIST_NO, ONBOARDING_PHONE_THERAPIST_YES, OPEN_CLINICIAN_APP,
                OPEN_PATIENT_APP, PULL_TO_REFRESH, REMOVE_DISCHARGE_ICON_BACK, REMOVE_DISCHARGE_ICON_CLOSE, REMOVE_DISCHARGE_ICON_NEXT,
                REMOVE_DISCHARGE_LIST_BACK, REMOVE_DISCHARGE_LIST_CLOSE, REMOVE_DISCHARGE_LIST_NEXT, REPORT_PROGRESS_NOTE,
                REPORT_SUMMARY, TASK_KEEP_GOING, TASK_TAKE_BREAK
            }
        }

        object UserViewScreen : Type {
            enum class Subtypes : Subtype {
                ASSESSMENT_EXPLANATION, ASSESSMENT_INTRO, ASSESSMENT_TURN_DEVICE, CAN_DO_HW_DISCHARGE_ICON_FAIL,
                CAN_DO_HW_DISCHARGE_ICON_SUCCESS, CAN_DO_HW_DISCHARGE_LIST_FAIL, CAN_DO_HW_DISCHARGE_LIST_SUCCESS,
                CAN_HW_DISCHARGE_ICON, CAN_HW_DISCHARGE_LIST, CHANGE_PASSWORD, HOME_NORMAL, LOGIN_FORGOT_PASSWORD,
                ONBOARDING_INTRODUCE_THERAPIST, REMOVE_DISCHARGE_ICON, REMOVE_DISCHARGE_ICON_FAIL, REMOVE_DISCHARGE_ICON_SUCCESS,
                REMOVE_DISCHARGE_LIST, REMOVE_DISCHARGE_LIST_FAIL, REMOVE_DISCHARGE_LIST_SUCCESS, REPORT_PROGRESS_NOTE,
                REPORT_SUMMARY, SESSION_SUMMARY, SUBSCRIPTION_ERROR_DIALOG, TASK_FEEDBACK, TERMS_OF_USE, UPDATE_AVAILABLE,
                UPDATE_REQUIRED
            }
        }

        object AmazonPurchaseEvent : Type {
            enum class SubTypes : Subtype { SUCCESS, FAILURE, ALREADY_PURCHASED }
        }

        object PatientHomeLoadLoaded : Type
    }

    /**
     * Each key is a singleton, so maps compare keys by identity and hold each key at most once.
     */
    sealed class Data(val key: String) {
        object ObjectType : Data("object_type")
        object Object : Data("object") {
            object Keys {
                /**
                 * Gives an empty string when data or its action is null.
                 */
                fun fromActionButtonData(data: com.zenvoria.android.homescreen.data.ActionButtonData?) = data?.action ?: ""
            }
        }
        object ScreenVariant : Data("screen_variant")
        object Domain : Data("domain") {
            object Keys {
                /**
                 * A null list gives an empty string; otherwise each skill goes through
                 * SkillDisplayText and the results are joined with a comma and a space.
                 */
                fun fromSkillsList(skills: List<com.zenvoria.android.signup.v3.api.Skill>?) = skills.orEmpty().joinToString(transform = SkillDisplayText)
            }
        }
        object PatientId : Data("patient_id")
        object TaskTypeId : Data("task_type_id")
        object SubSessionId : Data("subsession_id")

        object Message : Data("message") {
            object Keys {
                fun fromText(text: String?) = text ?: ""
            }
        }

        object PurchaseToken : Data("purchase_token") {
            object Keys {
                fun fromText(text: String?) = text ?: ""
            }
        }

        object JSONString : Data("json") {
            object Keys {
                /**
                 * Throws JSONException on invalid JSON. Valid input comes back in compact form, so
                 * { "a" : 1 } becomes {"a":1}.
                 */
                fun fromJson(json: String) = JSONObject(json).toString()
            }
        }
    }

    /**
     * Data keys print as their strings, for example {patient_id=42}.
     */
    override fun toString() = "AnalyticsEvent($type, $subtype, ${eventData.mapKeys { it.key.key }})"

    companion object {
        /**
         * Two entries: object_type set to button and object set to name.
         */
        private fun button(name: String) = mapOf(Data.ObjectType to "button", Data.Object to name)

        fun createEventDataForHelpButton() = button("Help")

        fun createEventDataForOpenButton() = button("Open")

        fun createEventDataForDownloadButton() = button("Download")

        /**
         * Null ids become the text null, so (3, null) gives task_type_id 3 and subsession_id null.
         */
        fun createEventDataForTaskSummaryScreen(taskTypeId: Int?, subSessionId: Int?): Map<Data, String> =
            mapOf(Data.TaskTypeId to taskTypeId.toString(), Data.SubSessionId to subSessionId.toString())
    }
}
