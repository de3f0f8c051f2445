/*
 * Models the closed set of care settings a signup can pick from, each a subclass with a fixed code
 * and display label, plus other, which carries free text. Jackson chooses the subclass from a
 * type-name property written alongside the code and display values. Parcelable lets a choice pass
 * through Android Parcels: the fixed subclasses write one marker int that their creator reads back
 * and discards, while other writes only its detail string. The companion list offers one instance
 * of each, in declaration order.
 */
package com.zenvoria.android.signup.v3.api

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

/**
 * No explicit type names are given, so the id written into the type property comes from the
 * subclass's class. Renaming a subclass therefore changes the JSON it reads and writes.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY)
@JsonSubTypes(
    JsonSubTypes.Type(value = Setting.opc::class),
    JsonSubTypes.Type(value = Setting.pp::class),
    JsonSubTypes.Type(value = Setting.home::class),
    JsonSubTypes.Type(value = Setting.rehab::class),
    JsonSubTypes.Type(value = Setting.snf::class),
    JsonSubTypes.Type(value = Setting.univ::class),
    JsonSubTypes.Type(value = Setting.k12::class),
    JsonSubTypes.Type(value = Setting.other::class),
)
/**
 * Extra properties in incoming JSON are skipped instead of failing the parse.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
sealed class Setting : Parcelable {

    /**
     * The abstract accessors are written under fixed names, so every subclass emits its code and
     * label as "code" and "display" alongside the type property.
     */
    @JsonProperty("code")
    abstract fun code(): String

    @JsonProperty("display")
    abstract fun display(): String

    class opc : Setting(), Parcelable {

        override fun code(): String = "OPC"

        override fun display(): String = "Outpatient clinic"

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The value 1 is only a marker. createFromParcel must read exactly one int so the
            // parcel position stays aligned for whatever follows.
            out.writeInt(1)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<opc> = object : Parcelable.Creator<opc> {
                override fun createFromParcel(parcel: Parcel): opc {
                    // The marker is read and dropped, and a fresh instance is built. No equals is
                    // defined here, so a restored opc is not == to another opc instance. Compare
                    // with is-checks or code() instead.
                    parcel.readInt()
                    return opc()
                }

                override fun newArray(size: Int): Array<opc?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

    class pp : Setting(), Parcelable {

        override fun code(): String = "PP"

        override fun display(): String = "Private practice"

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<pp> = object : Parcelable.Creator<pp> {
                override fun createFromParcel(parcel: Parcel): pp {
                    parcel.readInt()
                    return pp()
                }

                override fun newArray(size: Int): Array<pp?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

    class home : Setting(), Parcelable {

        override fun code(): String = "HOME"

        override fun display(): String = "Homecare"

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<home> = object : Parcelable.Creator<home> {
                override fun createFromParcel(parcel: Parcel): home {
                    parcel.readInt()
                    return home()
                }

                override fun newArray(size: Int): Array<home?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

    class rehab : Setting(), Parcelable {

        /**
         * Codes do not follow the class names. rehab gives "REHB", snf gives "NURS" and k12 gives
         * "SCHL", so switch on code() instead of deriving it from the class.
         */
        override fun code(): String = "REHB"

        override fun display(): String = "Rehab hospital"

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<rehab> = object : Parcelable.Creator<rehab> {
                override fun createFromParcel(parcel: Parcel): rehab {
                    parcel.readInt()
                    return rehab()
                }

                override fun newArray(size: Int): Array<rehab?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

    class snf : Setting(), Parcelable {

        override fun code(): String = "NURS"

        override fun display(): String = "Skilled nursing facility"

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<snf> = object : Parcelable.Creator<snf> {
                override fun createFromParcel(parcel: Parcel): snf {
                    parcel.readInt()
                    return snf()
                }

                override fun newArray(size: Int): Array<snf?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

    class univ : Setting(), Parcelable {

        override fun code(): String = "UNIV"

        override fun display(): String = "University clinic"

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<univ> = object : Parcelable.Creator<univ> {
                override fun createFromParcel(parcel: Parcel): univ {
                    parcel.readInt()
                    return univ()
                }

                override fun newArray(size: Int): Array<univ?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

    class k12 : Setting(), Parcelable {

        override fun code(): String = "SCHL"

        override fun display(): String = "K-12 school"

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<k12> = object : Parcelable.Creator<k12> {
                override fun createFromParcel(parcel: Parcel): k12 {
                    parcel.readInt()
                    return k12()
                }

                override fun newArray(size: Int): Array<k12?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

    /**
     * Unlike the fixed subclasses, this one holds state: the nullable detail passed to the
     * constructor.
     */
    class other(val detail: String?) : Setting(), Parcelable, Other {

        // The free-text detail doubles as the code
        override fun code(): String = detail ?: ""

        /**
         * A null detail is reported as an empty string, matching code(). For example, other(null)
         * gives "" from both methods.
         */
        override fun detail(): String = detail ?: ""

        override fun display(): String = "Other"

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Only the nullable string is written, with no marker int. Parcel.writeString accepts
            // null, and the creator's readString gives null back, so a null detail survives a
            // round trip.
            out.writeString(detail)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<other> = object : Parcelable.Creator<other> {
                override fun createFromParcel(parcel: Parcel): other {
                    // The read mirrors the single write above. Adding a field means writing and
                    // reading it in the same order in both places.
                    return other(parcel.readString())
                }

                override fun newArray(size: Int): Array<other?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        /**
         * Holds one shared instance per subclass, in declaration order. The other entry starts
         * with an empty detail, so its code() is "" until it is replaced by an instance carrying
         * the user's text.
         */
        val all : List<Setting> = listOf(
            opc(),
            pp(),
            home(),
            rehab(),
            snf(),
            univ(),
            k12(),
            other("")
        )
    }

}
