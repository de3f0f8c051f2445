/*
 * Models a fixed set of skill categories as a sealed hierarchy whose instances can move as JSON
 * through Jackson, as Android Parcels, and through Java serialization. Nine stateless subclasses
 * each return a constant id, code and display text, while `other` carries a nullable free-text
 * detail. When reading JSON, Jackson picks the subclass from a type-name property that matches the
 * codes in the companion object. Each subclass's CREATOR must read back exactly what its
 * writeToParcel wrote. Equality compares the class and every returned value, and `all` lists the
 * nine stateless skills.
 */
package com.zenvoria.android.signup.v3.api

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo
import java.io.Serializable

@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.PROPERTY
)
/**
 * Each name here is the value on the wire, so changing a code constant stops data written with the
 * old value from reading back; `other` has no explicit name, so Jackson derives its id from the
 * class.
 */
@JsonSubTypes(
    JsonSubTypes.Type(value = Skill.listening::class, name = Skill.LISTENING_CODE),
    JsonSubTypes.Type(value = Skill.attention::class, name = Skill.ATTENTION_CODE),
    JsonSubTypes.Type(
        value = Skill.executive_functioning::class,
        name = Skill.EXECUTIVE_FUNCTIONING_CODE)
    ,
    JsonSubTypes.Type(
        value = Skill.visual_processing::class,
        name = Skill.VISUAL_PROCESSING_CODE)
    ,
    JsonSubTypes.Type(value = Skill.reading::class, name = Skill.READING_CODE),
    JsonSubTypes.Type(
        value = Skill.quantitative_reasoning::class,
        name = Skill.QUANTITATIVE_REASONING_CODE)
    ,
    JsonSubTypes.Type(value = Skill.memory::class, name = Skill.MEMORY_CODE),
    JsonSubTypes.Type(value = Skill.writing::class, name = Skill.WRITING_CODE),
    JsonSubTypes.Type(value = Skill.speaking::class, name = Skill.SPEAKING_CODE),
    JsonSubTypes.Type(value = Skill.other::class)
)
/**
 * Fields that the subclasses don't declare are skipped instead of failing the read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
sealed class Skill : Parcelable, Serializable {

    /**
     * Numeric id, distinct for each subclass: 1 through 9 for the stateless skills and 9999 for
     * `other`.
     */
    abstract fun id(): Int
    abstract fun code(): String
    /**
     * Overrides inherit this default, so display() with no argument returns the simple form; some
     * subclasses ignore the flag and return one text for both forms.
     */
    abstract fun display(simpleForm: Boolean = true): String
    /**
     * Only `other` overrides this, so every stateless skill reports an empty detail.
     */
    open fun detail(): String = ""

    /**
     * Two skills are equal only when they share a runtime class and agree on id, code, both
     * display forms and detail; for the stateless subclasses this makes any two instances of the
     * same class equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Compares exact runtime classes, so a null or a different subclass returns false before
        // the cast below.
        if (javaClass != other?.javaClass) {
            return false
        }
        other as Skill
        if (id() != other.id()) {
            return false
        }
        if (code() != other.code()) {
            return false
        }
        if (display(true) != other.display(true)) {
            return false
        }
        if (display(false) != other.display(false)) {
            return false
        }
        // For `other` this is the only value that can differ between instances, and since detail()
        // maps null to "", other(null) equals other("").
        if (detail() != other.detail()) {
            return false
        }
        return true
    }

    /**
     * Hashing by class alone keeps equal skills on equal hashes, because equality already requires
     * the same class; every `other` instance gets the same hash whatever its detail.
     */
    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    /**
     * Its JSON type name, LISTENING_CODE, does not match the class name, so renaming the class
     * does not change the wire format; both display forms return the same text.
     */
    class listening : Skill() {
        override fun code() = LISTENING_CODE

        override fun display(simpleForm: Boolean) = "Listening & understanding"

        override fun describeContents() = 0

        /**
         * Each stateless skill writes a single marker int and nothing else; its CREATOR reads and
         * discards that int, so a parcel holding several skills stays aligned.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        override fun id() = 4

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<listening> =
                object : Parcelable.Creator<listening> {
                    override fun createFromParcel(parcel: Parcel): listening {
                        parcel.readInt() // dummy read
                        return listening()
                    }

                    // Returns a typed array of nulls for the framework to fill.
                    override fun newArray(size: Int) = arrayOfNulls<listening?>(size)
                }
        }
    }

    class attention : Skill() {
        override fun code() = ATTENTION_CODE

        /**
         * For example, attention().display() returns "Staying focused" and display(false) returns
         * "Attention".
         */
        override fun display(simpleForm: Boolean) = if (simpleForm) {
            "Staying focused"
        } else {
            "Attention"
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        override fun id() = 5

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<attention> =
                object : Parcelable.Creator<attention> {
                    override fun createFromParcel(parcel: Parcel): attention {
                        parcel.readInt() // dummy read
                        return attention()
                    }

                    override fun newArray(size: Int) = arrayOfNulls<attention?>(size)
                }
        }
    }

    class executive_functioning : Skill() {
        override fun code() = EXECUTIVE_FUNCTIONING_CODE

        override fun display(simpleForm: Boolean) = if (simpleForm) {
            "Planning & organizing"
        } else {
            "Executive functioning"
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        /**
         * 9 is the highest fixed id; `other` uses 9999 instead.
         */
        override fun id() = 9

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<executive_functioning> =
                object : Parcelable.Creator<executive_functioning> {
                    override fun createFromParcel(parcel: Parcel): executive_functioning {
                        parcel.readInt() // dummy read
                        return executive_functioning()
                    }

                    override fun newArray(size: Int) =
                        arrayOfNulls<executive_functioning?>(size)
                }
        }
    }

    class visual_processing : Skill() {
        override fun code() = VISUAL_PROCESSING_CODE

        override fun display(simpleForm: Boolean) = if (simpleForm) {
            "Understanding what you see"
        } else {
            "Visual processing"
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        override fun id() = 7

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<visual_processing> =
                object : Parcelable.Creator<visual_processing> {
                    override fun createFromParcel(parcel: Parcel): visual_processing {
                        parcel.readInt() // dummy read
                        return visual_processing()
                    }

                    override fun newArray(size: Int) =
                        arrayOfNulls<visual_processing?>(size)
                }
        }
    }

    /**
     * Like listening, writing and speaking, this returns the same text for both display forms.
     */
    class reading : Skill() {
        override fun code() = READING_CODE

        override fun display(simpleForm: Boolean) = "Reading"

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        override fun id() = 1

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<reading> =
                object : Parcelable.Creator<reading> {
                    override fun createFromParcel(parcel: Parcel): reading {
                        parcel.readInt() // dummy read
                        return reading()
                    }

                    override fun newArray(size: Int) = arrayOfNulls<reading?>(size)
                }
        }
    }

    class quantitative_reasoning : Skill() {
        override fun code() = QUANTITATIVE_REASONING_CODE

        override fun display(simpleForm: Boolean) = if (simpleForm) {
            "Using math & numbers"
        } else {
            "Problem solving"
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        override fun id() = 8

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<quantitative_reasoning> =
                object : Parcelable.Creator<quantitative_reasoning> {
                    override fun createFromParcel(parcel: Parcel): quantitative_reasoning {
                        parcel.readInt() // dummy read
                        return quantitative_reasoning()
                    }

                    override fun newArray(size: Int) =
                        arrayOfNulls<quantitative_reasoning?>(size)
                }
        }
    }

    class memory : Skill() {
        override fun code() = MEMORY_CODE

        override fun display(simpleForm: Boolean) = if (simpleForm) {
            "Remembering"
        } else {
            "Memory"
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        override fun id() = 6

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<memory> =
                object : Parcelable.Creator<memory> {
                    override fun createFromParcel(parcel: Parcel): memory {
                        parcel.readInt() // dummy read
                        return memory()
                    }

                    override fun newArray(size: Int) = arrayOfNulls<memory?>(size)
                }
        }
    }

    class writing : Skill() {
        override fun code() = WRITING_CODE

        override fun display(simpleForm: Boolean) = "Writing"

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        override fun id() = 2

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<writing> =
                object : Parcelable.Creator<writing> {
                    // Reads the marker after construction instead of before; the result is the
                    // same, because the instance takes nothing from the parcel.
                    override fun createFromParcel(parcel: Parcel) = writing().also {
                        parcel.readInt() // dummy read
                    }

                    override fun newArray(size: Int) = arrayOfNulls<writing?>(size)
                }
        }
    }

    class speaking : Skill() {
        override fun code() = SPEAKING_CODE

        override fun display(simpleForm: Boolean) = "Speaking"

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        override fun id() = 3

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<speaking> =
                object : Parcelable.Creator<speaking> {
                    override fun createFromParcel(parcel: Parcel): speaking {
                        parcel.readInt() // dummy read
                        return speaking()
                    }

                    override fun newArray(size: Int) = arrayOfNulls<speaking?>(size)
                }
        }
    }

    /**
     * The only subclass with state: a nullable free-text detail that Jackson fills through the
     * annotated constructor parameter; it also implements Other.
     */
    class other(@JsonProperty("detail") val detail: String?) : Skill(),
        Other {
        /**
         * Exposes the value inherited from Other as an "input" property when Jackson writes this
         * object.
         */
        @JsonProperty("input")
        override fun input(): Boolean = super.input()

        /**
         * This is a fixed literal rather than one of the companion constants, and it is not the
         * name Jackson uses for this subtype.
         */
        override fun code() = "OTHR"

        override fun display(simpleForm: Boolean): String = "Other"

        /**
         * Turns a null detail into "", which is the value equals compares.
         */
        override fun detail(): String = detail ?: ""

        override fun describeContents() = 0

        /**
         * Writes the detail itself instead of a marker; a Parcel string may be null, so
         * other(null) comes back as other(null).
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(detail)
        }

        override fun id() = 9999

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<other> =
                object : Parcelable.Creator<other> {
                    // Reads the single string written above and passes it to the constructor, null
                    // included.
                    override fun createFromParcel(parcel: Parcel): other {
                        return other(
                            parcel.readString()
                        )
                    }

                    override fun newArray(size: Int): Array<other?> = arrayOfNulls(
                        size
                    )
                }
        }

    }

    /**
     * Type names registered with Jackson for the stateless subclasses; each of those nine returns
     * its constant from code(), so its JSON name and code() agree.
     */
    companion object {
        const val LISTENING_CODE = "Skill\$auditory_comprehension"
        const val ATTENTION_CODE = "Skill\$attention"
        const val EXECUTIVE_FUNCTIONING_CODE = "Skill\$executive_functioning"
        const val VISUAL_PROCESSING_CODE = "Skill\$visual"
        const val READING_CODE = "Skill\$reading"
        const val QUANTITATIVE_REASONING_CODE = "Skill\$quantitative"
        const val MEMORY_CODE = "Skill\$memory"
        const val WRITING_CODE = "Skill\$writing"
        const val SPEAKING_CODE = "Skill\$speaking"

        /**
         * Holds one fresh instance of each stateless skill, in declaration order rather than id
         * order; `other` is left out because it needs a detail. Since equality is decided per
         * class, all.contains(memory()) is true even for a new instance.
         */
        val all: List<Skill> = listOf(
            listening(),
            attention(),
            executive_functioning(),
            visual_processing(),
            reading(),
            quantitative_reasoning(),
            memory(),
            writing(),
            speaking())
    }
}
