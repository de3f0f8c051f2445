/*
 * Holds one user's account data as an immutable value of twenty-five fields, created only through
 * the nested Builder. Callers fill a Builder with chained setters, then build checks that the
 * eleven required fields are set and passes every value to the private constructor. toBuilder goes
 * the other way, copying a finished value into a fresh Builder so a changed copy can be made while
 * the original stays untouched. equals and hashCode walk the fields in declaration order, with
 * null handling only for the optional fields. Each accessor carries the same property name for
 * Jackson and for Parceler.
 */
package com.zenvoria.android.main.features.user;

import com.zenvoria.android.signup.v3.api.Account;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.parceler.ParcelProperty;

/**
 * Final and with a private constructor, so new instances of this class come only from
 * Builder.build, which guarantees the required fields are non-null.
 */
final class AutoValue_User extends User {

  /**
   * These first three flags, like every field whose builder setter has no null check, may be null
   * in a built instance; equals treats two nulls as equal and hashCode counts a null as 0.
   */
  private final Boolean managedByNPE;
  private final Boolean haveClinician;
  private final Boolean haveSkills;
  /**
   * customerStatus, id, username and type are required: their setters reject null and build checks
   * them again, so a built instance never holds null here.
   */
  private final String customerStatus;
  private final Long id;
  private final String username;
  private final String firstName;
  private final String lastName;
  private final String nickname;
  private final String email;
  /**
   * Boxed so an unknown age can stay null; it is optional and has no range check, so any Long
   * value is kept as given.
   */
  private final Long age;
  private final String phoneNumber;
  private final Account.Type type;
  /**
   * acceptedEULA through isLoggedIn are seven required flags: boxed, but never null once built, so
   * unboxing them cannot throw.
   */
  private final Boolean acceptedEULA;
  private final Boolean isDemo;
  private final Boolean promptChangePassword;
  private final Boolean isLeftHanded;
  private final Boolean isAccountActive;
  private final Boolean doNotContact;
  private final Boolean isLoggedIn;
  /**
   * The last five fields are optional again and may be null in a built instance.
   */
  private final String leadSource;
  private final String accessToken;
  private final String locale;
  private final Boolean hasDoneHomework;
  private final Boolean canUpdateEmail;

  /**
   * Stores each argument as given, with no checks of its own; the eleven required values must be
   * non-null, which build ensures before it is the sole caller.
   */
  private AutoValue_User(
      Boolean managedByNPE,
      Boolean haveClinician,
      Boolean haveSkills,
      String customerStatus,
      Long id,
      String username,
      String firstName,
      String lastName,
      String nickname,
      String email,
      Long age,
      String phoneNumber,
      Account.Type type,
      Boolean acceptedEULA,
      Boolean isDemo,
      Boolean promptChangePassword,
      Boolean isLeftHanded,
      Boolean isAccountActive,
      Boolean doNotContact,
      Boolean isLoggedIn,
      String leadSource,
      String accessToken,
      String locale,
      Boolean hasDoneHomework,
      Boolean canUpdateEmail) {
    this.managedByNPE = managedByNPE;
    this.haveClinician = haveClinician;
    this.haveSkills = haveSkills;
    this.customerStatus = customerStatus;
    this.id = id;
    this.username = username;
    this.firstName = firstName;
    this.lastName = lastName;
    this.nickname = nickname;
    this.email = email;
    this.age = age;
    this.phoneNumber = phoneNumber;
    this.type = type;
    this.acceptedEULA = acceptedEULA;
    this.isDemo = isDemo;
    this.promptChangePassword = promptChangePassword;
    this.isLeftHanded = isLeftHanded;
    this.isAccountActive = isAccountActive;
    this.doNotContact = doNotContact;
    this.isLoggedIn = isLoggedIn;
    this.leadSource = leadSource;
    this.accessToken = accessToken;
    this.locale = locale;
    this.hasDoneHomework = hasDoneHomework;
    this.canUpdateEmail = canUpdateEmail;
  }

  @JsonProperty(value = "managedByNPE")
  @ParcelProperty(value = "managedByNPE")
  @Override
  public Boolean managedByNPE() {
    return managedByNPE;
  }

  @JsonProperty(value = "haveClinician")
  @ParcelProperty(value = "haveClinician")
  @Override
  public Boolean haveClinician() {
    return haveClinician;
  }

  @JsonProperty(value = "haveSkills")
  @ParcelProperty(value = "haveSkills")
  @Override
  public Boolean haveSkills() {
    return haveSkills;
  }

  /**
   * Never null in a built instance, since build refuses to create one without it.
   */
  @JsonProperty(value = "customerStatus")
  @ParcelProperty(value = "customerStatus")
  @Override
  public String customerStatus() {
    return customerStatus;
  }

  @JsonProperty(value = "id")
  @ParcelProperty(value = "id")
  @Override
  public Long id() {
    // id is required, so equals and hashCode call id.equals and id.hashCode directly with no null
    // guard.
    return id;
  }

  @JsonProperty(value = "username")
  @ParcelProperty(value = "username")
  @Override
  public String username() {
    return username;
  }

  @JsonProperty(value = "firstName")
  @ParcelProperty(value = "firstName")
  @Override
  public String firstName() {
    return firstName;
  }

  @JsonProperty(value = "lastName")
  @ParcelProperty(value = "lastName")
  @Override
  public String lastName() {
    return lastName;
  }

  @JsonProperty(value = "nickname")
  @ParcelProperty(value = "nickname")
  @Override
  public String nickname() {
    return nickname;
  }

  @JsonProperty(value = "email")
  @ParcelProperty(value = "email")
  @Override
  public String email() {
    return email;
  }

  @JsonProperty(value = "age")
  @ParcelProperty(value = "age")
  @Override
  public Long age() {
    // May be null when no age was given; callers must check before unboxing.
    return age;
  }

  @JsonProperty(value = "phoneNumber")
  @ParcelProperty(value = "phoneNumber")
  @Override
  public String phoneNumber() {
    return phoneNumber;
  }

  @JsonProperty(value = "type")
  @ParcelProperty(value = "type")
  @Override
  public Account.Type type() {
    // Required; compared and hashed through Account.Type's own equals and hashCode.
    return type;
  }

  @JsonProperty(value = "acceptedEULA")
  @ParcelProperty(value = "acceptedEULA")
  @Override
  public Boolean acceptedEULA() {
    // Required flag, never null once built.
    return acceptedEULA;
  }

  @JsonProperty(value = "isDemo")
  @ParcelProperty(value = "isDemo")
  @Override
  public Boolean isDemo() {
    return isDemo;
  }

  @JsonProperty(value = "promptChangePassword")
  @ParcelProperty(value = "promptChangePassword")
  @Override
  public Boolean promptChangePassword() {
    return promptChangePassword;
  }

  @JsonProperty(value = "isLeftHanded")
  @ParcelProperty(value = "isLeftHanded")
  @Override
  public Boolean isLeftHanded() {
    return isLeftHanded;
  }

  @JsonProperty(value = "isAccountActive")
  @ParcelProperty(value = "isAccountActive")
  @Override
  public Boolean isAccountActive() {
    return isAccountActive;
  }

  @JsonProperty(value = "doNotContact")
  @ParcelProperty(value = "doNotContact")
  @Override
  public Boolean doNotContact() {
    return doNotContact;
  }

  @JsonProperty(value = "isLoggedIn")
  @ParcelProperty(value = "isLoggedIn")
  @Override
  public Boolean isLoggedIn() {
    // Required, like the other six flags from acceptedEULA on.
    return isLoggedIn;
  }

  @JsonProperty(value = "leadSource")
  @ParcelProperty(value = "leadSource")
  @Override
  public String leadSource() {
    return leadSource;
  }

  @JsonProperty(value = "accessToken")
  @ParcelProperty(value = "accessToken")
  @Override
  public String accessToken() {
    // Optional; null when the builder never received an access token or had it cleared with null.
    return accessToken;
  }

  @JsonProperty(value = "locale")
  @ParcelProperty(value = "locale")
  @Override
  public String locale() {
    return locale;
  }

  @JsonProperty(value = "hasDoneHomework")
  @ParcelProperty(value = "hasDoneHomework")
  @Override
  public Boolean hasDoneHomework() {
    return hasDoneHomework;
  }

  @JsonProperty(value = "canUpdateEmail")
  @ParcelProperty(value = "canUpdateEmail")
  @Override
  public Boolean canUpdateEmail() {
    // Optional, unlike the seven flags checked in build, so callers must handle null before
    // unboxing it.
    return canUpdateEmail;
  }

  @Override
  public String toString() {
    // Lists all twenty-five fields in declaration order under the label User; a null field prints
    // as null through string concatenation, so a user without an email shows email=null.
    return "User{"
        + "managedByNPE=" + managedByNPE + ", "
        + "haveClinician=" + haveClinician + ", "
        + "haveSkills=" + haveSkills + ", "
        + "customerStatus=" + customerStatus + ", "
        + "id=" + id + ", "
        + "username=" + username + ", "
        + "firstName=" + firstName + ", "
        + "lastName=" + lastName + ", "
        + "nickname=" + nickname + ", "
        + "email=" + email + ", "
        + "age=" + age + ", "
        + "phoneNumber=" + phoneNumber + ", "
        + "type=" + type + ", "
        + "acceptedEULA=" + acceptedEULA + ", "
        + "isDemo=" + isDemo + ", "
        + "promptChangePassword=" + promptChangePassword + ", "
        + "isLeftHanded=" + isLeftHanded + ", "
        + "isAccountActive=" + isAccountActive + ", "
        + "doNotContact=" + doNotContact + ", "
        + "isLoggedIn=" + isLoggedIn + ", "
        + "leadSource=" + leadSource + ", "
        + "accessToken=" + accessToken + ", "
        + "locale=" + locale + ", "
        + "hasDoneHomework=" + hasDoneHomework + ", "
        + "canUpdateEmail=" + canUpdateEmail
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    // Same reference is equal without comparing any field.
    if (o == this) {
      return true;
    }
    // Accepts any User, not only this class, and reads the other side through its accessors, so
    // another User implementation with the same values compares equal from this side.
    if (o instanceof User) {
      User that = (User) o;
      // Optional fields use the ternary null check, while required fields call equals directly,
      // which cannot throw because build never lets them be null here; the && chain stops at the
      // first field that differs.
      return ((this.managedByNPE == null) ? (that.managedByNPE() == null) : this.managedByNPE.equals(that.managedByNPE()))
          && ((this.haveClinician == null) ? (that.haveClinician() == null) : this.haveClinician.equals(that.haveClinician()))
          && ((this.haveSkills == null) ? (that.haveSkills() == null) : this.haveSkills.equals(that.haveSkills()))
          && (this.customerStatus.equals(that.customerStatus()))
          && (this.id.equals(that.id()))
          && (this.username.equals(that.username()))
          && ((this.firstName == null) ? (that.firstName() == null) : this.firstName.equals(that.firstName()))
          && ((this.lastName == null) ? (that.lastName() == null) : this.lastName.equals(that.lastName()))
          && ((this.nickname == null) ? (that.nickname() == null) : this.nickname.equals(that.nickname()))
          && ((this.email == null) ? (that.email() == null) : this.email.equals(that.email()))
          && ((this.age == null) ? (that.age() == null) : this.age.equals(that.age()))
          && ((this.phoneNumber == null) ? (that.phoneNumber() == null) : this.phoneNumber.equals(that.phoneNumber()))
          && (this.type.equals(that.type()))
          && (this.acceptedEULA.equals(that.acceptedEULA()))
          && (this.isDemo.equals(that.isDemo()))
          && (this.promptChangePassword.equals(that.promptChangePassword()))
          && (this.isLeftHanded.equals(that.isLeftHanded()))
          && (this.isAccountActive.equals(that.isAccountActive()))
          && (this.doNotContact.equals(that.doNotContact()))
          && (this.isLoggedIn.equals(that.isLoggedIn()))
          && ((this.leadSource == null) ? (that.leadSource() == null) : this.leadSource.equals(that.leadSource()))
          && ((this.accessToken == null) ? (that.accessToken() == null) : this.accessToken.equals(that.accessToken()))
          && ((this.locale == null) ? (that.locale() == null) : this.locale.equals(that.locale()))
          && ((this.hasDoneHomework == null) ? (that.hasDoneHomework() == null) : this.hasDoneHomework.equals(that.hasDoneHomework()))
          && ((this.canUpdateEmail == null) ? (that.canUpdateEmail() == null) : this.canUpdateEmail.equals(that.canUpdateEmail()));
    }
    // Anything that is not a User, including null, since instanceof is false for null, is never
    // equal.
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and XORs in the
    // field's hash, with 0 for a null optional field; int overflow wraps silently, e.g. with
    // managedByNPE null h becomes 1000003 and the next multiply wraps it to -721379959 before
    // haveClinician is mixed in.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (managedByNPE == null) ? 0 : this.managedByNPE.hashCode();
    h$ *= 1000003;
    h$ ^= (haveClinician == null) ? 0 : this.haveClinician.hashCode();
    h$ *= 1000003;
    h$ ^= (haveSkills == null) ? 0 : this.haveSkills.hashCode();
    h$ *= 1000003;
    // Required fields are hashed without a null check, matching how equals treats them.
    h$ ^= this.customerStatus.hashCode();
    h$ *= 1000003;
    h$ ^= this.id.hashCode();
    h$ *= 1000003;
    h$ ^= this.username.hashCode();
    h$ *= 1000003;
    h$ ^= (firstName == null) ? 0 : this.firstName.hashCode();
    h$ *= 1000003;
    h$ ^= (lastName == null) ? 0 : this.lastName.hashCode();
    h$ *= 1000003;
    h$ ^= (nickname == null) ? 0 : this.nickname.hashCode();
    h$ *= 1000003;
    h$ ^= (email == null) ? 0 : this.email.hashCode();
    h$ *= 1000003;
    h$ ^= (age == null) ? 0 : this.age.hashCode();
    h$ *= 1000003;
    h$ ^= (phoneNumber == null) ? 0 : this.phoneNumber.hashCode();
    h$ *= 1000003;
    h$ ^= this.type.hashCode();
    h$ *= 1000003;
    h$ ^= this.acceptedEULA.hashCode();
    h$ *= 1000003;
    h$ ^= this.isDemo.hashCode();
    h$ *= 1000003;
    h$ ^= this.promptChangePassword.hashCode();
    h$ *= 1000003;
    h$ ^= this.isLeftHanded.hashCode();
    h$ *= 1000003;
    h$ ^= this.isAccountActive.hashCode();
    h$ *= 1000003;
    h$ ^= this.doNotContact.hashCode();
    h$ *= 1000003;
    h$ ^= this.isLoggedIn.hashCode();
    h$ *= 1000003;
    h$ ^= (leadSource == null) ? 0 : this.leadSource.hashCode();
    h$ *= 1000003;
    h$ ^= (accessToken == null) ? 0 : this.accessToken.hashCode();
    h$ *= 1000003;
    h$ ^= (locale == null) ? 0 : this.locale.hashCode();
    h$ *= 1000003;
    h$ ^= (hasDoneHomework == null) ? 0 : this.hasDoneHomework.hashCode();
    h$ *= 1000003;
    h$ ^= (canUpdateEmail == null) ? 0 : this.canUpdateEmail.hashCode();
    // Equal instances mix the same values in the same order and so get the same hash; reordering
    // these steps would change hash values but not equality.
    return h$;
  }

  @Override
  public User.Builder toBuilder() {
    // Returns a new Builder preloaded with every field of this instance; setters on it change only
    // the builder, never this object, whose fields are final.
    return new AutoValue_User.Builder(this);
  }

  /**
   * Mutable collector for one User: fields start null, each setter returns this so calls chain,
   * and build validates and copies the current values; build does not reset the fields, so the
   * builder can be changed and built again.
   */
  static final class Builder extends User.Builder {
    /**
     * Mirrors the value's fields, but here any of them may be null until build runs.
     */
    private Boolean managedByNPE;
    private Boolean haveClinician;
    private Boolean haveSkills;
    private String customerStatus;
    private Long id;
    private String username;
    private String firstName;
    private String lastName;
    private String nickname;
    private String email;
    private Long age;
    private String phoneNumber;
    private Account.Type type;
    private Boolean acceptedEULA;
    private Boolean isDemo;
    private Boolean promptChangePassword;
    private Boolean isLeftHanded;
    private Boolean isAccountActive;
    private Boolean doNotContact;
    private Boolean isLoggedIn;
    private String leadSource;
    private String accessToken;
    private String locale;
    private Boolean hasDoneHomework;
    private Boolean canUpdateEmail;
    /**
     * Empty builder: every field starts null, so build fails until all eleven required fields are
     * set.
     */
    Builder() {
    }
    /**
     * Copies through the accessors of any User; when the source came from build its required
     * fields are already non-null, so building the copy succeeds without further setters.
     */
    private Builder(User source) {
      this.managedByNPE = source.managedByNPE();
      this.haveClinician = source.haveClinician();
      this.haveSkills = source.haveSkills();
      this.customerStatus = source.customerStatus();
      this.id = source.id();
      this.username = source.username();
      this.firstName = source.firstName();
      this.lastName = source.lastName();
      this.nickname = source.nickname();
      this.email = source.email();
      this.age = source.age();
      this.phoneNumber = source.phoneNumber();
      this.type = source.type();
      this.acceptedEULA = source.acceptedEULA();
      this.isDemo = source.isDemo();
      this.promptChangePassword = source.promptChangePassword();
      this.isLeftHanded = source.isLeftHanded();
      this.isAccountActive = source.isAccountActive();
      this.doNotContact = source.doNotContact();
      this.isLoggedIn = source.isLoggedIn();
      this.leadSource = source.leadSource();
      this.accessToken = source.accessToken();
      this.locale = source.locale();
      this.hasDoneHomework = source.hasDoneHomework();
      this.canUpdateEmail = source.canUpdateEmail();
    }
    /**
     * Optional setters accept null, which lets a builder from toBuilder clear a copied value.
     */
    @Override
    public User.Builder managedByNPE(Boolean managedByNPE) {
      this.managedByNPE = managedByNPE;
      return this;
    }
    @Override
    public User.Builder haveClinician(Boolean haveClinician) {
      this.haveClinician = haveClinician;
      return this;
    }
    @Override
    public User.Builder haveSkills(Boolean haveSkills) {
      this.haveSkills = haveSkills;
      return this;
    }
    @Override
    public User.Builder customerStatus(String customerStatus) {
      // Required setters fail at once with a NullPointerException naming the property, rather than
      // leaving the error for build.
      if (customerStatus == null) {
        throw new NullPointerException("Null customerStatus");
      }
      this.customerStatus = customerStatus;
      return this;
    }
    @Override
    public User.Builder id(Long id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public User.Builder username(String username) {
      if (username == null) {
        throw new NullPointerException("Null username");
      }
      this.username = username;
      return this;
    }
    @Override
    public User.Builder firstName(String firstName) {
      this.firstName = firstName;
      return this;
    }
    @Override
    public User.Builder lastName(String lastName) {
      this.lastName = lastName;
      return this;
    }
    @Override
    public User.Builder nickname(String nickname) {
      this.nickname = nickname;
      return this;
    }
    @Override
    public User.Builder email(String email) {
      this.email = email;
      return this;
    }
    @Override
    public User.Builder age(Long age) {
      this.age = age;
      return this;
    }
    @Override
    public User.Builder phoneNumber(String phoneNumber) {
      this.phoneNumber = phoneNumber;
      return this;
    }
    @Override
    public User.Builder type(Account.Type type) {
      // Same fail-fast null check as the other required setters; type has no default.
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }
    @Override
    public User.Builder acceptedEULA(Boolean acceptedEULA) {
      if (acceptedEULA == null) {
        throw new NullPointerException("Null acceptedEULA");
      }
      this.acceptedEULA = acceptedEULA;
      return this;
    }
    @Override
    public User.Builder isDemo(Boolean isDemo) {
      if (isDemo == null) {
        throw new NullPointerException("Null isDemo");
      }
      this.isDemo = isDemo;
      return this;
    }
    @Override
    public User.Builder promptChangePassword(Boolean promptChangePassword) {
      if (promptChangePassword == null) {
        throw new NullPointerException("Null promptChangePassword");
      }
      this.promptChangePassword = promptChangePassword;
      return this;
    }
    @Override
    public User.Builder isLeftHanded(Boolean isLeftHanded) {
      if (isLeftHanded == null) {
        throw new NullPointerException("Null isLeftHanded");
      }
      this.isLeftHanded = isLeftHanded;
      return this;
    }
    @Override
    public User.Builder isAccountActive(Boolean isAccountActive) {
      if (isAccountActive == null) {
        throw new NullPointerException("Null isAccountActive");
      }
      this.isAccountActive = isAccountActive;
      return this;
    }
    @Override
    public User.Builder doNotContact(Boolean doNotContact) {
      if (doNotContact == null) {
        throw new NullPointerException("Null doNotContact");
      }
      this.doNotContact = doNotContact;
      return this;
    }
    @Override
    public User.Builder isLoggedIn(Boolean isLoggedIn) {
      if (isLoggedIn == null) {
        throw new NullPointerException("Null isLoggedIn");
      }
      this.isLoggedIn = isLoggedIn;
      return this;
    }
    @Override
    public User.Builder leadSource(String leadSource) {
      this.leadSource = leadSource;
      return this;
    }
    @Override
    public User.Builder accessToken(String accessToken) {
      this.accessToken = accessToken;
      return this;
    }
    @Override
    public User.Builder locale(String locale) {
      this.locale = locale;
      return this;
    }
    @Override
    public User.Builder hasDoneHomework(Boolean hasDoneHomework) {
      this.hasDoneHomework = hasDoneHomework;
      return this;
    }
    @Override
    public User.Builder canUpdateEmail(Boolean canUpdateEmail) {
      this.canUpdateEmail = canUpdateEmail;
      return this;
    }
    @Override
    public User build() {
      // Checks the eleven required fields in one condition; the message is only assembled when at
      // least one is missing, so a successful build does no extra work.
      if (this.customerStatus == null
          || this.id == null
          || this.username == null
          || this.type == null
          || this.acceptedEULA == null
          || this.isDemo == null
          || this.promptChangePassword == null
          || this.isLeftHanded == null
          || this.isAccountActive == null
          || this.doNotContact == null
          || this.isLoggedIn == null) {
        // Appends each missing name with a leading space in declaration order; e.g. if id and type
        // were never set, build throws with the message Missing required properties: id type.
        StringBuilder missing = new StringBuilder();
        if (this.customerStatus == null) {
          missing.append(" customerStatus");
        }
        if (this.id == null) {
          missing.append(" id");
        }
        if (this.username == null) {
          missing.append(" username");
        }
        if (this.type == null) {
          missing.append(" type");
        }
        if (this.acceptedEULA == null) {
          missing.append(" acceptedEULA");
        }
        if (this.isDemo == null) {
          missing.append(" isDemo");
        }
        if (this.promptChangePassword == null) {
          missing.append(" promptChangePassword");
        }
        if (this.isLeftHanded == null) {
          missing.append(" isLeftHanded");
        }
        if (this.isAccountActive == null) {
          missing.append(" isAccountActive");
        }
        if (this.doNotContact == null) {
          missing.append(" doNotContact");
        }
        if (this.isLoggedIn == null) {
          missing.append(" isLoggedIn");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Arguments are positional and many share a type, so swapping two Booleans or two Strings
      // here would still compile but put values in the wrong fields.
      return new AutoValue_User(
          this.managedByNPE,
          this.haveClinician,
          this.haveSkills,
          this.customerStatus,
          this.id,
          this.username,
          this.firstName,
          this.lastName,
          this.nickname,
          this.email,
          this.age,
          this.phoneNumber,
          this.type,
          this.acceptedEULA,
          this.isDemo,
          this.promptChangePassword,
          this.isLeftHanded,
          this.isAccountActive,
          this.doNotContact,
          this.isLoggedIn,
          this.leadSource,
          this.accessToken,
          this.locale,
          this.hasDoneHomework,
          this.canUpdateEmail);
    }
  }

}
