/*
 * Wraps a SignupKey so it can travel in an Android Parcel, using the Parceler library.
 * writeToParcel and CREATOR each start a fresh IdentityCollection and then call the static write
 * and read, which must mirror each other field by field. The order is: the identity int, parent as
 * a generic value, type as its enum name, then form and disorders, each as a size followed by its
 * items. details is not written, so a key that is read back holds the empty map its constructor
 * makes.
 */
package com.zenvoria.android.main.features.signup;

import android.os.Parcelable;

import com.zenvoria.android.signup.v3.api.Account;
import com.zenvoria.android.signup.v3.api.Page;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.Parcels;

public class SignupKey$$Parcelable
    implements Parcelable, ParcelWrapper<com.zenvoria.android.main.features.signup.SignupKey> {

  private SignupKey signupKey$$0;

  public SignupKey$$Parcelable(SignupKey signupKey$$2) {
    signupKey$$0 = signupKey$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(signupKey$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(SignupKey signupKey$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    // getKey gives -1 for a key not yet written with this map; otherwise only its id is written,
    // and read resolves that id from its own map.
    int identity$$0 = identityMap$$0.getKey(signupKey$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(signupKey$$1));
      parcel$$1.writeValue(signupKey$$1.parent);
      Account.Type type$$0 = signupKey$$1.type;
      // A null type is written as a null string; read turns the name back with Enum.valueOf, which
      // throws for a name the enum no longer has.
      parcel$$1.writeString(((type$$0 == null)?null:type$$0.name()));
      if (signupKey$$1.form == null) {
        // -1 marks a null list, distinct from 0 for an empty one, and read tells them apart with
        // size >= 0.
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(signupKey$$1.form.size());
        for (Page page$$0 : signupKey$$1.form) {
          parcel$$1.writeParcelable(Parcels.wrap(page$$0), flags$$0);
        }
      }
      if (signupKey$$1.disorders == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(signupKey$$1.disorders.size());
        for (String string$$0 : signupKey$$1.disorders) {
          parcel$$1.writeString(string$$0);
        }
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public SignupKey getParcel() {
    return signupKey$$0;
  }

  public static SignupKey read(android.os.Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // A reserved id has no finished instance yet, so meeting it again means a loop and the read
      // stops with this exception.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return identityMap$$1.get(identity$$1);
    } else {
      SignupKey signupKey$$4;
      // The new key is registered under a reservation before its fields are read, so a nested
      // reference to it can resolve to this instance.
      int reservation$$0 = identityMap$$1.reserve();
      signupKey$$4 = new SignupKey();
      identityMap$$1.put(reservation$$0, signupKey$$4);
      signupKey$$4.parent = parcel$$3.readValue(SignupKey$$Parcelable.class.getClassLoader());
      String type$$1 = parcel$$3.readString();
      signupKey$$4.type = ((type$$1 == null)?null:Enum.valueOf(Account.Type.class, type$$1));
      int size$$0 = parcel$$3.readInt();
      ArrayList<Page> list$$0 = null;
      if (size$$0 >= 0) {
        list$$0 = new ArrayList<Page>(size$$0);
        for (int i$$0 = 0; (i$$0 < size$$0); i$$0++) {
          list$$0.add((Page) Parcels.unwrap(parcel$$3.readParcelable(SignupKey$$Parcelable.class.getClassLoader())));
        }
      }
      signupKey$$4.form = list$$0;
      int size$$1 = parcel$$3.readInt();
      ArrayList<String> list$$1 = null;
      if (size$$1 >= 0) {
        list$$1 = new ArrayList<String>(size$$1);
        for (int i$$1 = 0; (i$$1 < size$$1); i$$1++) {
          list$$1.add(parcel$$3.readString());
        }
      }
      signupKey$$4.disorders = list$$1;
      // Maps the id that write recorded to this instance, so later occurrences of the same id
      // return it.
      identityMap$$1.put(identity$$1, signupKey$$4);
      return signupKey$$4;
    }
  }

  public static final Creator<SignupKey$$Parcelable> CREATOR = new Creator<SignupKey$$Parcelable>() {
    @Override
    public SignupKey$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
      return new SignupKey$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public SignupKey$$Parcelable[] newArray(int size) {
      return new SignupKey$$Parcelable[size];
    }
  };
}
