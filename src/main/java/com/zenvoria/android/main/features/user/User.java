/*
 * Immutable user value whose concrete class, AutoValue_User, holds all 25 properties. A User is
 * built only through Builder, either from builder() or as a toBuilder() copy. Jackson reads JSON
 * by calling builder setters whose names match the JSON keys, writes JSON as AutoValue_User, and
 * @Parcel pairs the class with User$$Parcelable. Every property is a boxed or reference type, and
 * sanitizeNullChecks turns three of the flags into definite values.
 */
package com.zenvoria.android.main.features.user;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.zenvoria.android.signup.v3.api.Account;

import org.parceler.Parcel;

@Parcel
@JsonDeserialize(builder = AutoValue_User.Builder.class)
@JsonSerialize(as = AutoValue_User.class)
public abstract class User {
  public abstract Boolean managedByNPE();
  public abstract Boolean haveClinician();
  public abstract Boolean haveSkills();
  public abstract String customerStatus();
  public abstract Long id();
  public abstract String username();
  public abstract String firstName();
  public abstract String lastName();
  public abstract String nickname();
  public abstract String email();
  public abstract Long age();
  public abstract String phoneNumber();
  public abstract Account.Type type();
  public abstract Boolean acceptedEULA();
  public abstract Boolean isDemo();
  public abstract Boolean promptChangePassword();
  public abstract Boolean isLeftHanded();
  public abstract Boolean isAccountActive();
  public abstract Boolean doNotContact();
  public abstract Boolean isLoggedIn();
  public abstract String leadSource();
  public abstract String accessToken();
  public abstract String locale();
  public abstract Boolean hasDoneHomework();
  public abstract Boolean canUpdateEmail();

  /**
   * Copies every property into a new Builder; sanitizeNullChecks and the helpers that merge server
   * and stored users change only the fields they set.
   */
  public abstract Builder toBuilder();

  public static Builder builder() {
    // Each call returns a new, empty builder.
    return new AutoValue_User.Builder();
  }

  /** Gives the optional flags that the users table needs a false in place of null. */
  public static User sanitizeNullChecks(User user) {
    // Boolean.TRUE.equals gives true only for TRUE, so both null and false become false, and the
    // other 22 properties are copied unchanged. Example: managedByNPE null and haveSkills true
    // become false and true.
    return user.toBuilder()
        .managedByNPE(Boolean.TRUE.equals(user.managedByNPE()))
        .haveClinician(Boolean.TRUE.equals(user.haveClinician()))
        .haveSkills(Boolean.TRUE.equals(user.haveSkills()))
        .build();
  }

  /**
   * The empty prefix lets Jackson match a JSON key such as "isDemo" to the setter isDemo(...).
   */
  @JsonPOJOBuilder(withPrefix = "")
  public abstract static class Builder {
    public abstract Builder managedByNPE(Boolean managedByNPE);
    public abstract Builder haveClinician(Boolean haveClinician);
    public abstract Builder haveSkills(Boolean haveSkills);
    public abstract Builder customerStatus(String customerStatus);
    public abstract Builder id(Long id);
    public abstract Builder username(String username);
    public abstract Builder firstName(String firstName);
    public abstract Builder lastName(String lastName);
    public abstract Builder nickname(String nickname);
    public abstract Builder email(String email);
    public abstract Builder age(Long age);
    public abstract Builder phoneNumber(String phoneNumber);
    public abstract Builder type(Account.Type type);
    public abstract Builder acceptedEULA(Boolean acceptedEULA);
    public abstract Builder isDemo(Boolean isDemo);
    public abstract Builder promptChangePassword(Boolean promptChangePassword);
    public abstract Builder isLeftHanded(Boolean isLeftHanded);
    public abstract Builder isAccountActive(Boolean isAccountActive);
    public abstract Builder doNotContact(Boolean doNotContact);
    public abstract Builder isLoggedIn(Boolean isLoggedIn);
    public abstract Builder leadSource(String leadSource);
    public abstract Builder accessToken(String accessToken);
    public abstract Builder locale(String locale);
    public abstract Builder hasDoneHomework(Boolean hasDoneHomework);
    public abstract Builder canUpdateEmail(Boolean canUpdateEmail);
    public abstract User build();
  }
}
