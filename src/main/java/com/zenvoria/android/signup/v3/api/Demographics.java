/*
 * Immutable value object for the signup demographics page: first and last name, gender, age and a
 * page name. AutoValue generates the implementation and its builder. Parceler rebuilds it through
 * the parcel factory. Jackson maps the JSON keys. The validation annotations attach limits and
 * user-facing messages to each accessor.
 */
package com.zenvoria.android.signup.v3.api;

import com.zenvoria.android.signup.v3.api.validation.Length;
import com.zenvoria.android.signup.v3.api.validation.Max;
import com.zenvoria.android.signup.v3.api.validation.Min;
import com.zenvoria.android.signup.v3.api.validation.NotNull;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.auto.value.AutoValue;

import org.parceler.Parcel;
import org.parceler.ParcelFactory;
import org.parceler.ParcelProperty;

/**
 * AutoValue treats every property here as required because none is marked Nullable, so build()
 * rejects any property that is left unset.
 */
@AutoValue
@Parcel
public abstract class Demographics extends Page {

    /**
     * Jackson and Parceler handle these constants by name, so renaming one changes the serialized
     * form.
     */
    public enum Gender {
        Male, Female, Other;
    }

    /**
     * Presets pageName to the inherited DEMOGRAPHICS constant, so callers only need to set the
     * four user fields before build().
     */
    public static Builder builder() {
        return new AutoValue_Demographics.Builder()
                .pageName(DEMOGRAPHICS);
    }

    /**
     * Parceler rebuilds the object through this method. The parcelled page name overrides the
     * builder's preset.
     */
    @ParcelFactory
    public static Demographics parcel(@ParcelProperty("page_name") String pageName,
                                      @ParcelProperty("firstName") @NotNull String firstName,
                                      @ParcelProperty("lastName") String lastName,
                                      @ParcelProperty("gender") Gender gender,
                                      @ParcelProperty("age") @NotNull Integer age) {
        return builder()
                .pageName(pageName)
                .firstName(firstName)
                .lastName(lastName)
                .gender(gender)
                .age(age)
                .build();
    }

    /**
     * Caps the first name at 40 characters and marks it as required.
     */
    @Length(max = 40, message = "Please enter no more than 40 characters")
    @NotNull(message = "You can't leave this empty")
    @JsonProperty("firstName")
    @ParcelProperty("firstName")
    public abstract String firstName();

    /**
     * Has the same 40-character cap as firstName but carries no NotNull constraint.
     */
    @Length(max = 40, message = "Please enter no more than 40 characters")
    @JsonProperty("lastName")
    @ParcelProperty("lastName")
    public abstract String lastName();

    /**
     * The message refers to choosing one of the Gender constants.
     */
    @NotNull(message = "You must select an option")
    @JsonProperty("gender")
    @ParcelProperty("gender")
    public abstract Gender gender();

    /**
     * Carries the bounds 1 and 150 with one shared message, plus a separate required message.
     */
    @Min(value = 1, message = "Please enter a valid age")
    @Max(value = 150, message = "Please enter a valid age")
    @NotNull(message = "You can't leave this empty")
    @JsonProperty("age")
    @ParcelProperty("age")
    public abstract Integer age();

    @NotNull
    @JsonProperty("page_name")
    @ParcelProperty("page_name")
    public abstract String pageName();

    /**
     * Returns a builder pre-filled with this object's values, so a copy can be made with single
     * fields changed.
     */
    public abstract Builder toBuilder();

    @AutoValue.Builder
    public static abstract class Builder {

        @JsonProperty("page_name")
        public abstract Builder pageName(@NotNull String pageName);

        @JsonProperty("firstName")
        public abstract Builder firstName(@NotNull String firstName);

        @JsonProperty("lastName")
        public abstract Builder lastName(String lastName);

        @JsonProperty("gender")
        public abstract Builder gender(Gender gender);

        @JsonProperty("age")
        public abstract Builder age(@NotNull Integer age);

        public abstract Demographics build();

    }

}
