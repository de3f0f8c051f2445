/*
 * Wraps an AccountTypeKey so it can travel through an Android Parcel, writing and reading it
 * together with its parent SignupKey. Both directions share an IdentityCollection that maps each
 * object to an integer key. An instance met again in the same parcel is therefore stored only as
 * its key and restored as the same object. Reading rebuilds the key through AccountTypeKey.create
 * after its parent has been read.
 */
package com.zenvoria.android.main.features.signup.type;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvoria.android.main.features.signup.SignupKey$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AccountTypeKey$$Parcelable
    implements Parcelable, ParcelWrapper<com.zenvoria.android.main.features.signup.type.AccountTypeKey> {

  private AccountTypeKey accountTypeKey$$0;

  public AccountTypeKey$$Parcelable(AccountTypeKey accountTypeKey) {
    accountTypeKey$$0 = accountTypeKey;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(accountTypeKey$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(AccountTypeKey accountTypeKey, android.os.Parcel parcel, int flags, IdentityCollection identityCollection) {
    // getKey gives -1 for an object not yet written in this parcel; any other value means only a
    // back-reference key is needed.
    int key = identityCollection.getKey(accountTypeKey);
    if (key != -1) {
      parcel.writeInt(key);
    } else {
      parcel.writeInt(identityCollection.put(accountTypeKey));
      // The parent goes through the same collection, so a SignupKey shared with other keys is
      // written once.
      SignupKey$$Parcelable.write(accountTypeKey.parent, parcel, flags, identityCollection);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public AccountTypeKey getParcel() {
    return accountTypeKey$$0;
  }

  public static final Parcelable.Creator<AccountTypeKey$$Parcelable> CREATOR = new Parcelable.Creator<AccountTypeKey$$Parcelable>() {
    @Override
    public AccountTypeKey$$Parcelable createFromParcel(android.os.Parcel parcel) {
      // A fresh collection per parcel means back-references resolve only within one read.
      return new AccountTypeKey$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public AccountTypeKey$$Parcelable[] newArray(int size) {
      return new  AccountTypeKey$$Parcelable[size];
    }
  };

  public static AccountTypeKey read(android.os.Parcel parcel, IdentityCollection identityCollection) {
    int key = parcel.readInt();
    if (identityCollection.containsKey(key)) {
      if (identityCollection.isReserved(key)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (AccountTypeKey) identityCollection.get(key);
    } else {
      AccountTypeKey accountTypeKey;
      // The reserved slot marks this key as under construction; reaching it again while reading
      // the parent triggers the loop error above.
      int reservedKey = identityCollection.reserve();
      accountTypeKey = AccountTypeKey.create(SignupKey$$Parcelable.read(parcel, identityCollection));
      identityCollection.put(reservedKey, accountTypeKey);
      identityCollection.put(key,accountTypeKey);
      return accountTypeKey;
    }
  }

}
