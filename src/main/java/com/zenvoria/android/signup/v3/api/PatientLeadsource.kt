package com.zenvoria.android.signup.v3.api

/** A lead source a patient can choose. */
interface PatientLeadsource
