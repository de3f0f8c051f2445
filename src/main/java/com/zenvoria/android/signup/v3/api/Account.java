package com.zenvoria.android.signup.v3.api;

public abstract class Account {

    public enum Type {
        patient, clinician
    }
}
