/*
 * Represents a lead source as a sealed family of thirteen subclasses that Jackson reads and writes
 * polymorphically through a type property, and that can also be written to and read from an
 * Android Parcel. Each subclass fixes a short code and a display label, and four of them also hold
 * nullable free text that detail() exposes. The marker interfaces PatientLeadsource,
 * ReferrerRequired and Other put subclasses into groups. Parcel layout differs by subclass: the
 * free-text ones write a string and the rest write an int, so each writeToParcel must mirror its
 * own CREATOR.
 */
package com.zenvoria.android.signup.v3.api

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

/**
 * Ignoring unknown properties lets JSON that carries the written-out code, display or referrer
 * values be read back without error.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSubTypes(
        /*0*/ JsonSubTypes.Type(Leadsource.healthcare::class),
        /*1*/ JsonSubTypes.Type(Leadsource.case_manager::class),
        /*2*/ JsonSubTypes.Type(Leadsource.publication::class),
        /*3*/ JsonSubTypes.Type(Leadsource.conference::class),
        /*4*/ JsonSubTypes.Type(Leadsource.colleague::class),
        /*5*/ JsonSubTypes.Type(Leadsource.friend_or_family::class),
        /*6*/ JsonSubTypes.Type(Leadsource.appstore::class),
        /*7*/ JsonSubTypes.Type(Leadsource.search_engine::class),
        /*8*/ JsonSubTypes.Type(Leadsource.facebook::class),
        /*9*/ JsonSubTypes.Type(Leadsource.patient::class),
        /*10*/ JsonSubTypes.Type(Leadsource.clinician::class),
        /*11*/ JsonSubTypes.Type(Leadsource.american_stroke_association::class),
        /*12*/ JsonSubTypes.Type(Leadsource.other::class)
)
@JsonTypeInfo(include = JsonTypeInfo.As.PROPERTY, use = JsonTypeInfo.Id.NAME)
sealed class Leadsource : Parcelable {

    /**
     * A short fixed code per subtype, written as the code property; for example, appstore gives
     * "IPAD".
     */
    @JsonProperty("code") abstract fun code(): String

    /**
     * for lead source form options display.
     */
    @JsonProperty("display") abstract fun display(): String

    /**
     * Written under the JSON key name, not detail; subtypes without free text keep this ""
     * default, while healthcare, publication, conference and other return their detail, or "" when
     * it is null.
     */
    @JsonProperty("name") open fun detail(): String { return "" }

    /**
     * Marked as both PatientLeadsource and ReferrerRequired, so its JSON also gets referrer true;
     * detail is a var, so the text can change after construction.
     */
    class healthcare(var detail: String?) : Leadsource(), PatientLeadsource, ReferrerRequired {
        override fun code() = "HLTH"
        override fun detail() = detail ?: ""
        override fun display() = "Health professional"
        override fun describeContents(): Int { return 0 }
        /**
         * The parcel holds one nullable string, and createFromParcel reads exactly one string
         * back, which keeps later values in a shared parcel aligned.
         */
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeString(detail) }
        companion object { @JvmField val CREATOR = object: Parcelable.Creator<healthcare> {
            override fun newArray(size: Int) = arrayOfNulls<healthcare>(size)
            override fun createFromParcel(parcel: Parcel) = healthcare(parcel.readString())
        } }
    }

    /**
     * Holds no free text; it is registered as a subtype but is the one subclass left out of all.
     */
    class case_manager : Leadsource(), PatientLeadsource {
        override fun code() = "CASE"
        override fun display() = "Case manager"
        override fun describeContents(): Int { return 0 }
        /**
         * Writes a single int 1 that carries no data; the matching readInt in createFromParcel
         * consumes it, so the write and the read must change together or later values in a shared
         * parcel are misread.
         */
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(1) }
        companion object { @JvmField val CREATOR = object: Parcelable.Creator<case_manager> {
            override fun newArray(size: Int) = arrayOfNulls<case_manager>(size)
            // The also block reads the int only to move the parcel past it; its value is
            // discarded.
            override fun createFromParcel(parcel: Parcel) = case_manager().also { parcel.readInt() }
        } }
    }

    /**
     * Not a PatientLeadsource; detail is a val here, so unlike healthcare and other it is fixed at
     * construction.
     */
    class publication(val detail: String?) : Leadsource() {
        override fun code() = "PUBL"
        override fun detail() = detail ?: ""
        override fun display() = "Publication"
        override fun describeContents(): Int { return 0 }
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeString(detail) }
        companion object { @JvmField val CREATOR = object: Parcelable.Creator<publication> {
            override fun newArray(size: Int) = arrayOfNulls<publication>(size)
            override fun createFromParcel(parcel: Parcel) = publication(parcel.readString())
        } }
    }

    class conference(val detail: String?) : Leadsource() {
        override fun code() = "CONF"
        override fun detail() = detail ?: ""
        override fun display() = "Conference"
        override fun describeContents(): Int { return 0 }
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeString(detail) }
        companion object { @JvmField val CREATOR = object: Parcelable.Creator<conference> {
            override fun newArray(size: Int) = arrayOfNulls<conference>(size)
            override fun createFromParcel(parcel: Parcel) = conference(parcel.readString())
        } }
    }

    /**
     * Same int-only parcel format as case_manager, but with no marker interface.
     */
    class colleague : Leadsource() {
        override fun code() = "COLL"
        override fun display() = "Colleague"
        override fun describeContents(): Int { return 0 }
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(1) }
        companion object { @JvmField val CREATOR = object: Parcelable.Creator<colleague> {
            override fun newArray(size: Int) = arrayOfNulls<colleague>(size)
            override fun createFromParcel(parcel: Parcel) = colleague().also { parcel.readInt() }
        } }
    }

    /**
     * This class and the three after it, up to facebook, share case_manager's int-only parcel
     * format and each implements PatientLeadsource.
     */
    class friend_or_family : Leadsource(), PatientLeadsource {
        override fun code() = "FRND"
        override fun display() = "Family or friend"
        override fun describeContents(): Int { return 0 }
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(1) }
        companion object { @JvmField val CREATOR = object: Parcelable.Creator<friend_or_family> {
            override fun newArray(size: Int) = arrayOfNulls<friend_or_family>(size)
            override fun createFromParcel(parcel: Parcel) = friend_or_family().also { parcel.readInt() }
        } }
    }

    class appstore : Leadsource(), PatientLeadsource {
        override fun code() = "IPAD"
        override fun display() = "App store"
        override fun describeContents(): Int { return 0 }
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(1) }
        companion object { @JvmField val CREATOR = object: Parcelable.Creator<appstore> {
            override fun newArray(size: Int) = arrayOfNulls<appstore>(size)
            override fun createFromParcel(parcel: Parcel) = appstore().also { parcel.readInt() }
        } }
    }

    class search_engine : Leadsource(), PatientLeadsource {
        override fun code() = "INET"
        override fun display() = "Internet search"
        override fun describeContents(): Int { return 0 }
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(1) }
        companion object { @JvmField val CREATOR = object: Parcelable.Creator<search_engine> {
            override fun newArray(size: Int) = arrayOfNulls<search_engine>(size)
            override fun createFromParcel(parcel: Parcel) = search_engine().also { parcel.readInt() }
        } }
    }

    class facebook : Leadsource(), PatientLeadsource {
        override fun code() = "FB"
        override fun display() = "Facebook"
        override fun describeContents(): Int { return 0 }
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(1) }
        companion object { @JvmField val CREATOR = object: Parcelable.Creator<facebook> {
            override fun newArray(size: Int) = arrayOfNulls<facebook>(size)
            override fun createFromParcel(parcel: Parcel) = facebook().also { parcel.readInt() }
        } }
    }

    /**
     * Has no marker interface, unlike the data-free subclasses just before it.
     */
    class patient : Leadsource() {
        override fun code() = "PAT"
        override fun display() = "Patient"
        override fun describeContents(): Int { return 0 }
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(1) }
        companion object { @JvmField val CREATOR = object: Parcelable.Creator<patient> {
            override fun newArray(size: Int) = arrayOfNulls<patient>(size)
            override fun createFromParcel(parcel: Parcel) = patient().also { parcel.readInt() }
        } }
    }

    /**
     * The only subtype whose display text is the empty string.
     */
    class clinician : Leadsource() {
        override fun code() = "Clinician_Setup"
        override fun display() = ""
        override fun describeContents(): Int { return 0 }
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(1) }
        companion object { @JvmField val CREATOR = object: Parcelable.Creator<clinician> {
            override fun newArray(size: Int) = arrayOfNulls<clinician>(size)
            override fun createFromParcel(parcel: Parcel) = clinician().also { parcel.readInt() }
        } }
    }

    class american_stroke_association : Leadsource(), PatientLeadsource {
        override fun code() = "ASA"
        override fun display() = "American Stroke Association"
        override fun describeContents(): Int { return 0 }
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(1) }
        companion object { @JvmField val CREATOR = object: Parcelable.Creator<american_stroke_association> {
            override fun newArray(size: Int) = arrayOfNulls<american_stroke_association>(size)
            override fun createFromParcel(parcel: Parcel) = american_stroke_association().also { parcel.readInt() }
        } }
    }

    /**
     * The only subtype that implements Other; like healthcare, its detail is a var.
     */
    class other(var detail: String?) : Leadsource(), PatientLeadsource, Other {

        override fun code() = "OTHR"
        override fun detail() = detail ?: ""
        override fun display() = "Other"
        override fun describeContents(): Int { return 0 }
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeString(detail) }
        companion object { @JvmField val CREATOR = object: Parcelable.Creator<other> {
            override fun newArray(size: Int) = arrayOfNulls<other>(size)
            override fun createFromParcel(parcel: Parcel) = other(parcel.readString())
        } }
    }

    companion object {
        /**
         * Twelve instances, built once and shared by every reader, with the free-text ones given
         * "" as detail. Because healthcare and other expose detail as a var, setting it on an
         * entry here changes it for all later readers.
         */
        val all: List<Leadsource> = listOf(healthcare(""),
                friend_or_family(),
                american_stroke_association(),
                publication(""),
                conference(""),
                colleague(),
                appstore(),
                search_engine(),
                facebook(),
                patient(),
                clinician(),
                other(""))
    }

}
