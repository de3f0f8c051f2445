/*
 * Follows UserStore for the whole process: one instance subscribes in its constructor. On every
 * emitted state, it replaces the signed-in user and decides whether the current patient stays.
 * Getters read either the signed-in user or the current patient, which a clinician sets
 * explicitly; the patient list is a separate copy used for id lookups.
 */
package com.zenvoria.android.user;

import com.zenvoria.android.main.features.login.LoginController;
import com.zenvoria.android.main.features.user.User;
import com.zenvoria.android.main.features.user.UserStore;
import com.zenvoria.android.signup.v3.api.Account;

import java.util.ArrayList;
import java.util.List;

/** The signed-in user as UserStore last gave it, the patient worked with, and the clinician's patient list. */
public class CTUser {
    private static final CTUser INSTANCE = new CTUser();

    private User user;
    private User currentPatient;
    private List<User> patients = new ArrayList<>();

    private CTUser() {
        UserStore.getInstance().getSubject().subscribe(state -> {
            User previous = user;
            // A state with no user, as after sign-out, leaves user null.
            user = state.getUser() == null ? null : state.getUser().getResponse();
            // A clinician's chosen client stays while the same clinician stays signed in.
            boolean sameClinician = previous != null && user != null && user.type() == Account.Type.clinician && previous.id().equals(user.id());
            // For example, clinician 7 with patient 42 chosen keeps 42 when clinician 7 is emitted
            // again, and a sign-in as patient 9 makes 9 the current patient. A clinician sign-in
            // from no user, or no user at all, clears it.
            if (!sameClinician) currentPatient = user != null && user.type() == Account.Type.patient ? user : null;
        });
    }

    public static CTUser getInstance() {
        return INSTANCE;
    }

    public Long getUserId() {
        return user == null ? null : user.id();
    }

    public String getAccessToken() {
        return user == null ? null : user.accessToken();
    }

    public String getCustomerStatus() {
        return user == null ? null : user.customerStatus();
    }

    public boolean isUserTypeClinician() {
        return user != null && user.type() == Account.Type.clinician;
    }

    public User getCurrentPatient() {
        return currentPatient;
    }

    public void setCurrentPatient(User patient) {
        currentPatient = patient;
    }

    /**
     * Id of the patient being worked with, unlike getUserId, which is the signed-in account.
     */
    public Long getCurrentUserId() {
        return currentPatient == null ? null : currentPatient.id();
    }

    public boolean hasSelectedCurrentUser() {
        return currentPatient != null;
    }

    public String getPatientIdForDisplay() {
        return currentPatient == null ? null : String.valueOf(currentPatient.id());
    }

    public void setPatients(List<User> patients) {
        // Copies the list so later changes by the caller do not alter lookups.
        this.patients = new ArrayList<>(patients);
    }

    public User getPatientById(long id) {
        for (User patient : patients) {
            if (patient.id() == id) return patient;
        }
        return null;
    }

    public void clearCurrentPatient() {
        currentPatient = null;
    }

    /**
     * Resets the patient state but keeps the signed-in user.
     */
    public void clear() {
        currentPatient = null;
        patients = new ArrayList<>();
    }

    public void logOut(boolean showAccountMismatchPopup) {
        LoginController.Companion.getInstance().logOut(showAccountMismatchPopup);
    }
}
