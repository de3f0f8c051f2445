/*
 * An abstract Page whose only addition is the patient and clinician types.
 */
package com.zenvoria.android.signup.v3.api;

public abstract class Account extends Page {

    public enum Type {
        patient, clinician
    }
}
