package com.zenvoria.android.main.features.signup.patientByClinician

/** A step whose choices are split over two columns, the first taking the odd one. */
abstract class TwoContainerPbcBaseFragment : PbcBaseFragment() {
    abstract fun initContainers(signupData: PatientByClinicianSignupData)

    fun shouldMoveToSecondContainer(currentIndex: Int, total: Int) = currentIndex >= (total + 1) / 2
}
