/*
 * Demographics value whose five properties are all non-null: the Builder rejects null in every
 * setter, and build refuses to create an instance while any property is unset. equals and hashCode
 * both use all five, so equal values hash alike. toBuilder starts a Builder from an existing value
 * when one property must change.
 */
package com.zenvoria.android.signup.v3.api;

final class AutoValue_Demographics extends Demographics {

  private final String firstName;
  private final String lastName;
  private final Demographics.Gender gender;
  private final Integer age;
  private final String pageName;

  /**
   * Reached only through Builder.build, after it has checked that no property is null.
   */
  private AutoValue_Demographics(String firstName, String lastName, Demographics.Gender gender, Integer age, String pageName) {
    this.firstName = firstName;
    this.lastName = lastName;
    this.gender = gender;
    this.age = age;
    this.pageName = pageName;
  }

  @Override
  public String firstName() {
    return firstName;
  }

  @Override
  public String lastName() {
    return lastName;
  }

  @Override
  public Demographics.Gender gender() {
    return gender;
  }

  @Override
  public Integer age() {
    return age;
  }

  @Override
  public String pageName() {
    return pageName;
  }

  @Override
  public String toString() {
    return "Demographics{firstName=" + firstName + ", lastName=" + lastName + ", gender=" + gender
        + ", age=" + age + ", pageName=" + pageName + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any Demographics by its accessors, not only this class; the fields can be
    // dereferenced because build never admits null.
    if (o instanceof Demographics) {
      Demographics that = (Demographics) o;
      return this.firstName.equals(that.firstName())
          && this.lastName.equals(that.lastName())
          && this.gender.equals(that.gender())
          && this.age.equals(that.age())
          && this.pageName.equals(that.pageName());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in a fixed order, multiplies by 1000003 and then XORs in the
    // field's hash; int overflow simply wraps.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= firstName.hashCode();
    h$ *= 1000003;
    h$ ^= lastName.hashCode();
    h$ *= 1000003;
    h$ ^= gender.hashCode();
    h$ *= 1000003;
    h$ ^= age.hashCode();
    h$ *= 1000003;
    h$ ^= pageName.hashCode();
    return h$;
  }

  @Override
  public Demographics.Builder toBuilder() {
    // The new Builder holds the same five values, so calling build on it unchanged gives an equal
    // value.
    return new Builder(this);
  }

  /**
   * Has two starting points: empty through the no-argument constructor, or filled from an existing
   * value by toBuilder.
   */
  static final class Builder extends Demographics.Builder {
    private String firstName;
    private String lastName;
    private Demographics.Gender gender;
    private Integer age;
    private String pageName;

    Builder() {
    }

    private Builder(Demographics source) {
      this.firstName = source.firstName();
      this.lastName = source.lastName();
      this.gender = source.gender();
      this.age = source.age();
      this.pageName = source.pageName();
    }

    @Override
    public Demographics.Builder pageName(String pageName) {
      // Each setter fails at once with a message naming the property, before anything is stored.
      if (pageName == null) {
        throw new NullPointerException("Null pageName");
      }
      this.pageName = pageName;
      return this;
    }

    @Override
    public Demographics.Builder firstName(String firstName) {
      if (firstName == null) {
        throw new NullPointerException("Null firstName");
      }
      this.firstName = firstName;
      return this;
    }

    @Override
    public Demographics.Builder lastName(String lastName) {
      if (lastName == null) {
        throw new NullPointerException("Null lastName");
      }
      this.lastName = lastName;
      return this;
    }

    @Override
    public Demographics.Builder gender(Demographics.Gender gender) {
      if (gender == null) {
        throw new NullPointerException("Null gender");
      }
      this.gender = gender;
      return this;
    }

    @Override
    public Demographics.Builder age(Integer age) {
      if (age == null) {
        throw new NullPointerException("Null age");
      }
      this.age = age;
      return this;
    }

    @Override
    public Demographics build() {
      // Collects every unset name before failing. For example, with only firstName and age set,
      // the message is "Missing required properties: lastName gender pageName".
      String missing = "";
      if (this.firstName == null) {
        missing += " firstName";
      }
      if (this.lastName == null) {
        missing += " lastName";
      }
      if (this.gender == null) {
        missing += " gender";
      }
      if (this.age == null) {
        missing += " age";
      }
      if (this.pageName == null) {
        missing += " pageName";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Demographics(this.firstName, this.lastName, this.gender, this.age, this.pageName);
    }
  }
}
