package com.zenvoria.android.main.ui;

/** A view that can show an error message under or beside itself. */
public interface Errorable {
  CharSequence getError();

  void setError(CharSequence error);
}
