/*
 * Models the server's next-activity reply and lets it travel between activities in intents.
 * Jackson picks the subclass from the screenType field and falls back to NoneData when the field
 * is missing or names no listed type. Unknown JSON fields are ignored. Every subclass carries
 * ScreenData and SessionData and is Parcelable through kotlinx.parcelize. SessionData goes through
 * SessionDataParceler as a JSON string.
 */
package com.zenvoria.android.homescreen.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo
import com.zenvoria.android.main.data.analytics.AnalyticsEvent
import com.zenvoria.android.main.data.json.JacksonConfig
import com.zenvoria.android.share.taskdata.SessionData
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

/** What the server says the patient does next; "screenType" names the screen that shows it. */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "screenType", defaultImpl = NoneData::class)
@JsonSubTypes(
    JsonSubTypes.Type(HomeNormal01Data::class, name = "HOME_NORMAL_01"),
    JsonSubTypes.Type(HomeNormal02Data::class, name = "HOME_NORMAL_02"),
    JsonSubTypes.Type(HomeSubscribe01Data::class, name = "HOME_SUBSCRIBE_01"),
    JsonSubTypes.Type(HomeSubscribe02Data::class, name = "HOME_SUBSCRIBE_02"),
    JsonSubTypes.Type(HomeSubscribe03Data::class, name = "HOME_SUBSCRIBE_03"),
    JsonSubTypes.Type(TaskSummaryData::class, name = "TASK_SUMMARY"),
    JsonSubTypes.Type(Baseline04Data::class, name = "BASELINE_04"),
    JsonSubTypes.Type(Baseline07Data::class, name = "BASELINE_07"),
    JsonSubTypes.Type(Baseline07aData::class, name = "BASELINE_07A"),
    JsonSubTypes.Type(NoneData::class, name = "NONE"))
/**
 * This is the shape the type switches elsewhere rely on: every screen has screenData, and
 * sessionData is nullable unless a subclass narrows it.
 */
abstract class NextActivityResponse : Parcelable {
    abstract val screenData: ScreenData
    abstract val sessionData: SessionData?
}

/**
 * action is a string the card acts on, such as "CONTINUE" or "GO_TO_HOMESCREEN" in the mock data.
 * Every field is optional and null when the JSON omits it.
 */
@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
data class ActionButtonData(
    var text: String? = null,
    var action: String? = null,
    var scheduleId: Int? = null,
    var startScheduleId: Int? = null,
    var deferScheduleId: Int? = null
) : Parcelable

/**
 * Holds up to three message lines, optional image and audio urls, and up to two buttons. Each
 * field is null when the JSON omits it.
 */
@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
data class ScreenData(
    var messageText1: String? = null,
    var messageText2: String? = null,
    var messageText3: String? = null,
    var imageUrl: String? = null,
    var audioUrl: String? = null,
    var primaryButton: ActionButtonData? = null,
    var secondaryButton: ActionButtonData? = null
) : Parcelable {
    /** Analytics data of this card: its primary action. */
    val eventData get() = mapOf<AnalyticsEvent.Data, String>(AnalyticsEvent.Data.Object to AnalyticsEvent.Data.Object.Keys.fromActionButtonData(primaryButton))
}

@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
data class Accuracy(var text: String? = null) : Parcelable

/**
 * daysList holds nullable Booleans, so a day can be true, false or null; the list is empty by
 * default.
 */
@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
data class TherapyData(
    var daysText: String? = null,
    var assessmentText: String? = null,
    var accuracy: Accuracy? = null,
    var daysList: List<Boolean?> = emptyList()
) : Parcelable

/**
 * The two TypeParceler annotations send both SessionData? and SessionData properties through the
 * JSON parcelers below. Each subclass repeats the pair so that its own generated parcel code uses
 * them.
 */
@Parcelize @TypeParceler<SessionData?, SessionDataParceler>() @TypeParceler<SessionData, SessionDataParceler.NonNull>()
data class HomeNormal01Data(override var screenData: ScreenData = ScreenData(), override var sessionData: SessionData? = null,
                            var therapyData: TherapyData = TherapyData(), var accuracyIconUrl: String? = null) : NextActivityResponse()

@Parcelize @TypeParceler<SessionData?, SessionDataParceler>() @TypeParceler<SessionData, SessionDataParceler.NonNull>()
data class HomeNormal02Data(override var screenData: ScreenData = ScreenData(), override var sessionData: SessionData? = null) : NextActivityResponse()

@Parcelize @TypeParceler<SessionData?, SessionDataParceler>() @TypeParceler<SessionData, SessionDataParceler.NonNull>()
data class HomeSubscribe01Data(override var screenData: ScreenData = ScreenData(), override var sessionData: SessionData? = null) : NextActivityResponse()

@Parcelize @TypeParceler<SessionData?, SessionDataParceler>() @TypeParceler<SessionData, SessionDataParceler.NonNull>()
data class HomeSubscribe02Data(override var screenData: ScreenData = ScreenData(), override var sessionData: SessionData? = null) : NextActivityResponse()

@Parcelize @TypeParceler<SessionData?, SessionDataParceler>() @TypeParceler<SessionData, SessionDataParceler.NonNull>()
data class HomeSubscribe03Data(override var screenData: ScreenData = ScreenData(), override var sessionData: SessionData? = null) : NextActivityResponse()

@Parcelize @TypeParceler<SessionData?, SessionDataParceler>() @TypeParceler<SessionData, SessionDataParceler.NonNull>()
/**
 * This is the only subclass with a non-null sessionData, which defaults to an empty SessionData.
 * It is read back through NonNull, which needs a value to have been written.
 */
data class TaskSummaryData(override var screenData: ScreenData = ScreenData(), override var sessionData: SessionData = SessionData()) : NextActivityResponse()

@Parcelize @TypeParceler<SessionData?, SessionDataParceler>() @TypeParceler<SessionData, SessionDataParceler.NonNull>()
data class Baseline04Data(override var screenData: ScreenData = ScreenData(), override var sessionData: SessionData? = null) : NextActivityResponse()

@Parcelize @TypeParceler<SessionData?, SessionDataParceler>() @TypeParceler<SessionData, SessionDataParceler.NonNull>()
data class Baseline07Data(override var screenData: ScreenData = ScreenData(), override var sessionData: SessionData? = null) : NextActivityResponse()

@Parcelize @TypeParceler<SessionData?, SessionDataParceler>() @TypeParceler<SessionData, SessionDataParceler.NonNull>()
data class Baseline07aData(override var screenData: ScreenData = ScreenData(), override var sessionData: SessionData? = null) : NextActivityResponse()

@Parcelize @TypeParceler<SessionData?, SessionDataParceler>() @TypeParceler<SessionData, SessionDataParceler.NonNull>()
/**
 * NoneData is also the fallback for a missing or unlisted screenType, so an unrecognised screen
 * still deserialises.
 */
data class NoneData(override var screenData: ScreenData = ScreenData(), override var sessionData: SessionData? = null) : NextActivityResponse()

/** SessionData travels in parcels as its JSON. */
object SessionDataParceler : Parceler<SessionData?> {
    // A null string read back means null was written. Otherwise the JSON is parsed into a
    // SessionData with the shared mapper.
    override fun create(parcel: Parcel): SessionData? = parcel.readString()?.let { JacksonConfig.MAPPER.readValue(it, SessionData::class.java) }
    // A null session is written as a null string, so each property always takes exactly one string
    // slot and reads stay in step with writes.
    override fun SessionData?.write(parcel: Parcel, flags: Int) = parcel.writeString(this?.let { JacksonConfig.MAPPER.writeValueAsString(it) })

    object NonNull : Parceler<SessionData> {
        // Reuses the nullable reader but requires a value; the !! throws NullPointerException if
        // the parcel held null.
        override fun create(parcel: Parcel): SessionData = SessionDataParceler.create(parcel)!!
        // with brings the nullable parceler's write extension into scope, so a non-null session is
        // written exactly as on the nullable path.
        override fun SessionData.write(parcel: Parcel, flags: Int) = with(SessionDataParceler) { write(parcel, flags) }
    }
}
