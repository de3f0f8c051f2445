/*
 * Wraps a User so it can travel in an Android Parcel, as Parceler's ParcelWrapper. writeToParcel
 * and CREATOR each start a fresh IdentityCollection and hand off to the static write and read.
 * Those two must stay in lockstep: read pulls values in exactly the order write puts them, so
 * adding, removing or reordering a User property means changing both. Each nullable Boolean or
 * Long goes as a marker int (-1 for null, 1 for present) followed by its value, while strings and
 * the enum's name go as nullable strings. The identity key written first lets a user met twice in
 * one parcel come back as one instance.
 */
package com.zenvoria.android.main.features.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvoria.android.signup.v3.api.Account;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class User$$Parcelable
    implements Parcelable, ParcelWrapper<com.zenvoria.android.main.features.user.User>
{

  /**
   * The wrapped user, set once by the constructor, which CREATOR calls with a user freshly read
   * from a parcel.
   */
  private com.zenvoria.android.main.features.user.User user$$0;

  public User$$Parcelable(com.zenvoria.android.main.features.user.User user$$2) {
    user$$0 = user$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A new IdentityCollection on each call, so identity keys only match users within this one
    // write.
    write(user$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Writes the identity key, then the body only the first time this user is met. Example: id 42
   * writes int 1 then long 42, a null age writes just int -1, and isDemo false writes 1 then 0.
   */
  public static void write(com.zenvoria.android.main.features.user.User user$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    // A result of -1 means the user isn't in the collection yet; a known user is written as its
    // key alone, and read maps that key back to the instance it already built.
    int identity$$0 = identityMap$$0 .getKey(user$$1);
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
    } else {
      // put registers the user and returns its new key; the key goes before the body so read can
      // tell a fresh user from a repeat.
      parcel$$1 .writeInt(identityMap$$0 .put(user$$1));
      if (user$$1.managedByNPE() == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeInt(user$$1.managedByNPE() ? 1 : 0);
      }
      if (user$$1.haveClinician() == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeInt(user$$1.haveClinician() ? 1 : 0);
      }
      if (user$$1.haveSkills() == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeInt(user$$1.haveSkills() ? 1 : 0);
      }
      // Strings need no marker int, because writeString and readString carry null themselves.
      parcel$$1.writeString(user$$1.customerStatus());
      if (user$$1.id() == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeLong(user$$1.id());
      }
      parcel$$1.writeString(user$$1.username());
      parcel$$1.writeString(user$$1.firstName());
      parcel$$1.writeString(user$$1.lastName());
      parcel$$1.writeString(user$$1.nickname());
      parcel$$1.writeString(user$$1.email());
      if (user$$1.age() == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeLong(user$$1.age());
      }
      parcel$$1.writeString(user$$1.phoneNumber());
      Account.Type type$$0 = user$$1.type();
      // The enum is written by name(), so on read the name must still match an Account.Type
      // constant; null is written as a null string.
      parcel$$1.writeString((type$$0 == null) ? null : type$$0.name());
      if (user$$1.acceptedEULA() == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeInt(user$$1.acceptedEULA() ? 1 : 0);
      }
      if (user$$1.isDemo() == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeInt(user$$1.isDemo() ? 1 : 0);
      }
      if (user$$1.promptChangePassword() == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeInt(user$$1.promptChangePassword() ? 1 : 0);
      }
      if (user$$1.isLeftHanded() == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeInt(user$$1.isLeftHanded() ? 1 : 0);
      }
      if (user$$1.isAccountActive() == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeInt(user$$1.isAccountActive() ? 1 : 0);
      }
      if (user$$1.doNotContact() == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeInt(user$$1.doNotContact() ? 1 : 0);
      }
      if (user$$1.isLoggedIn() == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeInt(user$$1.isLoggedIn() ? 1 : 0);
      }
      parcel$$1.writeString(user$$1.leadSource());
      parcel$$1.writeString(user$$1.accessToken());
      parcel$$1.writeString(user$$1.locale());
      if (user$$1.hasDoneHomework() == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeInt(user$$1.hasDoneHomework() ? 1 : 0);
      }
      if (user$$1.canUpdateEmail() == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeInt(user$$1.canUpdateEmail() ? 1 : 0);
      }
    }
  }

  @Override
  public int describeContents() {
    // 0 because nothing written here is a file descriptor.
    return  0;
  }

  @Override
  public com.zenvoria.android.main.features.user.User getParcel() {
    return user$$0;
  }

  /**
   * Enum.valueOf throws IllegalArgumentException when no Account.Type constant has this name.
   */
  private static Account.Type readType(String name$$0) {
    return (name$$0 == null) ? null : Enum.valueOf(Account.Type.class, name$$0);
  }

  /**
   * Mirror of write: reads the identity key, returns the instance already built for a known key,
   * and otherwise builds a new user from the values that follow.
   */
  public static com.zenvoria.android.main.features.user.User read(Parcel parcel$$3, IdentityCollection identityMap$$2) {
    int identity$$1 = parcel$$3 .readInt();
    if (identityMap$$2 .containsKey(identity$$1)) {
      // A key that is only reserved belongs to a user still under construction, so returning it
      // would hand out a half-built object; reading stops with an exception instead.
      if (identityMap$$2 .isReserved(identity$$1)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.zenvoria.android.main.features.user.User) identityMap$$2 .get(identity$$1));
    } else {
      // The reservation marks this user as in progress, so a reference back to it during the build
      // trips the check above.
      int reservation$$0 = identityMap$$2 .reserve();
      // Each nullable field reads its marker first, and only a non-negative marker triggers the
      // second readInt or readLong, so a null uses one int and a value two. Java evaluates this
      // chain left to right, which keeps the reads in write's order.
      com.zenvoria.android.main.features.user.User user$$3 = User.builder()
          .managedByNPE(parcel$$3.readInt() < 0 ? null : parcel$$3.readInt() == 1)
          .haveClinician(parcel$$3.readInt() < 0 ? null : parcel$$3.readInt() == 1)
          .haveSkills(parcel$$3.readInt() < 0 ? null : parcel$$3.readInt() == 1)
          .customerStatus(parcel$$3.readString())
          .id(parcel$$3.readInt() < 0 ? null : parcel$$3.readLong())
          .username(parcel$$3.readString())
          .firstName(parcel$$3.readString())
          .lastName(parcel$$3.readString())
          .nickname(parcel$$3.readString())
          .email(parcel$$3.readString())
          .age(parcel$$3.readInt() < 0 ? null : parcel$$3.readLong())
          .phoneNumber(parcel$$3.readString())
          .type(readType(parcel$$3.readString()))
          .acceptedEULA(parcel$$3.readInt() < 0 ? null : parcel$$3.readInt() == 1)
          .isDemo(parcel$$3.readInt() < 0 ? null : parcel$$3.readInt() == 1)
          .promptChangePassword(parcel$$3.readInt() < 0 ? null : parcel$$3.readInt() == 1)
          .isLeftHanded(parcel$$3.readInt() < 0 ? null : parcel$$3.readInt() == 1)
          .isAccountActive(parcel$$3.readInt() < 0 ? null : parcel$$3.readInt() == 1)
          .doNotContact(parcel$$3.readInt() < 0 ? null : parcel$$3.readInt() == 1)
          .isLoggedIn(parcel$$3.readInt() < 0 ? null : parcel$$3.readInt() == 1)
          .leadSource(parcel$$3.readString())
          .accessToken(parcel$$3.readString())
          .locale(parcel$$3.readString())
          .hasDoneHomework(parcel$$3.readInt() < 0 ? null : parcel$$3.readInt() == 1)
          .canUpdateEmail(parcel$$3.readInt() < 0 ? null : parcel$$3.readInt() == 1)
          .build();
      // The user is stored under both the reservation and the key from the parcel, so later
      // references under either key resolve to this instance.
      identityMap$$2 .put(reservation$$0, user$$3);
      identityMap$$2 .put(identity$$1, user$$3);
      return user$$3;
    }
  }

  /**
   * Android's entry point for unparcelling: it reads the user with a fresh IdentityCollection and
   * wraps it again.
   */
  public static final Parcelable.Creator<User$$Parcelable> CREATOR = new Parcelable.Creator<User$$Parcelable>() {

    @Override
    public com.zenvoria.android.main.features.user.User$$Parcelable createFromParcel(Parcel parcel$$4) {
      return new User$$Parcelable(read(parcel$$4, new IdentityCollection()));
    }

    @Override
    public com.zenvoria.android.main.features.user.User$$Parcelable[] newArray(int size) {
      // The array's slots start as null, as newArray requires.
      return new User$$Parcelable[size];
    }

  };

}
