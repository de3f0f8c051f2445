/*
 * Shows the account-mismatch screen, which sends the user to the other app of the pair. That app
 * is opened when it is installed, and its store listing is opened when it is not. On inflation the
 * screen reads AccountMismatchErrorData from the key that Flow supplies. It picks a button label
 * and an HTML body from two facts: which build is running and whether the clinician app is
 * installed. The primary button runs next(), which checks installation again at tap time and sends
 * one analytics tap event per branch.
 */
package com.zenvoria.android.main.features.login.mismatchAccount

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zenvoria.android.main.SplashScreenActivity
import com.zenvoria.android.main.app.App
import com.zenvoria.android.main.app.Utils
import com.zenvoria.android.main.data.analytics.AnalyticsEvent
import com.zenvoria.android.main.databinding.SignupMismatchAccountScreenBinding
import com.zenvoria.android.main.features.landing.clinician.isPatientInstalled
import com.zenvoria.android.main.flow.Container
import com.zenvoria.android.main.flow.activity
import flow.Flow

class PatientAndClinicianMismatchScreen @JvmOverloads constructor(context: Context, attrs: AttributeSet)
    : LinearLayout(context, attrs), Container {

    /**
     * Read during construction, before onFinishInflate runs; the !! throws if no
     * INITIAL_KEY_SERVICE is registered for this context, so the view cannot be inflated without
     * that key.
     */
    private val initialKey: PatientAndClinicianMismatchKey = Flow.getService<PatientAndClinicianMismatchKey>("INITIAL_KEY_SERVICE", context)!!

    /**
     * Assigned in onFinishInflate; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: SignupMismatchAccountScreenBinding

    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {


    }

    override fun onAnimationEnd(animation: Animator) {

    }

    override fun onAnimationCancel(animation: Animator) {

    }

    /**
     * Returns whatever the Flow attached to this view reports, so back() gets the same behaviour
     * as a system back press.
     */
    override fun goBack(): Boolean {
        val flow = Flow.get(this)
        return flow.goBack()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binding must wait until inflation has created the child views, since every step below
        // reads views through it.
        binding = SignupMismatchAccountScreenBinding.bind(this)

        val clinicianData : AccountMismatchErrorData = initialKey.accountMismatchErrorData
        val isClinicianApp = Utils.isClinicianApp()
        // There are three cases. A non-clinician build without the clinician app, and a clinician
        // build, both use buttonLabel and html. A non-clinician build that finds the clinician app
        // uses buttonLabel2 and html2. For example, a patient install with the clinician app
        // present shows buttonLabel2.
        if (!isClinicianApp) {
            if (!isClinicianInstalled(context)) {

                binding.signupMismatchAccountBody.run {
                    signupMismatchAccountGetAppButton.run {
                        signupClinicEditionGetAppButton.text = clinicianData.buttonLabel
                    }

                    webView.run {
                        // A null html leaves the web view untouched rather than loading an empty
                        // page.
                        clinicianData.html?.let {
                            loadData(it, "text/html", "UTF-8")
                        }
                    }
                }

            }
            else {

                binding.signupMismatchAccountBody.run {
                    signupMismatchAccountGetAppButton.run {
                        signupClinicEditionGetAppButton.text = clinicianData.buttonLabel2
                    }

                    webView.run {
                        // Same null rule as above, applied to the second body.
                        clinicianData.html2?.let {
                            loadData(it, "text/html", "UTF-8")
                        }
                    }
                }
            }

        }
        else {

            binding.signupMismatchAccountBody.run {
                signupMismatchAccountGetAppButton.run {
                    signupClinicEditionGetAppButton.text = clinicianData.buttonLabel
                }

                webView.run {
                    clinicianData.html?.let {
                        loadData(it, "text/html", "UTF-8")
                    }
                }
            }

        }

        // Listeners are attached after the content is chosen, so all three cases share the same
        // button handling.
        binding.signupAppbar.commonToolbarHelpButton.setOnClickListener { help() }

        binding.signupMismatchAccountBody.signupMismatchAccountGetAppButton.run {
            this.signupClinicEditionGetAppButton.setOnClickListener{ next() }
        }

        binding.signupMismatchAccountBody.signupMismatchAccountGetAppButton.run {
            signupClinicEditionBackButton.setOnClickListener{ back() }
        }


    }



    /**
     * Both the analytics send and the help drawer go through the hosting activity that
     * Container.activity() resolves; the event is sent before the drawer opens.
     */
    private fun help() {

        val container : Container = this

        container.activity().analyticsBus.send(AnalyticsEvent(
                AnalyticsEvent.Types.UserTap,
                AnalyticsEvent.Types.UserTap.Subtypes.GLOBAL_NAV_HELP,
                AnalyticsEvent.createEventDataForHelpButton()))

        container.activity().showHelpDrawer()
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, so that
     * exception maps to false and any return maps to true; flags 0 requests no extra package
     * details.
     */
    private fun isClinicianInstalled(context: Context): Boolean {
        val isInstalled: Boolean
        isInstalled = try {
            context.packageManager.getPackageInfo(SplashScreenActivity.clinicianPackageName, 0)
            true
        } catch (exception: PackageManager.NameNotFoundException) {
            false
        }
        return isInstalled
    }

    private fun next() {
        var appLink : String

        // The link always targets the other app: a clinician build links to the patient package,
        // and any other build links to the clinician package. The URL form is chosen by
        // App.isAmazonDevice(). The link is computed even when the app is launched directly and
        // the link goes unused.
        appLink = if(Utils.isClinicianApp()) {
            if (App.isAmazonDevice()) {
                "amzn://apps/android?p=com.zenvoria.android.main"
            } else {
                "https://play.google.com/store/apps/details?id=com.zenvoria.android.main"
            }
        } else {
            if (App.isAmazonDevice()) {
                "amzn://apps/android?p=com.zenvoria.android.main.clinician"
            } else {
                "https://play.google.com/store/apps/details?id=com.zenvoria.android.main.clinician"
            }
        }

        if (!Utils.isClinicianApp()) {

            if (isClinicianInstalled(context)) {

                // getLaunchIntentForPackage returns null when the package has no launchable
                // activity; the safe calls that follow then skip the flags and the extra.
                val clinicianExistingClinicianLaunchIntent = context.packageManager?.getLaunchIntentForPackage(SplashScreenActivity.clinicianPackageName)
                // NEW_TASK combined with CLEAR_TASK starts the other app in a fresh task,
                // replacing any task it already had.
                clinicianExistingClinicianLaunchIntent?.flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                        or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)

                // The clinician access token from the mismatch data travels as the "token" extra;
                // the patient launch further down adds no extra.
                clinicianExistingClinicianLaunchIntent?.putExtra("token", initialKey.accountMismatchErrorData.clinicianAccessToken)
                context.startActivity(clinicianExistingClinicianLaunchIntent)

                // Analytics is sent only after startActivity returns, so a launch that throws
                // records no event.
                this.activity().analyticsBus.send(AnalyticsEvent(
                        AnalyticsEvent.Types.UserTap,
                        AnalyticsEvent.Types.UserTap.Subtypes.OPEN_CLINICIAN_APP,
                        AnalyticsEvent.createEventDataForOpenButton()))

            } else {
                // open clinician app in the app store
                val clinicianPlayStoreIntent = Intent(Intent.ACTION_VIEW,
                        Uri.parse(appLink))
                // ACTION_VIEW lets the system choose a handler for the store URL; with no handler,
                // startActivity throws ActivityNotFoundException and the download event is
                // skipped.
                context.startActivity(clinicianPlayStoreIntent)

                this.activity().analyticsBus.send(AnalyticsEvent(
                        AnalyticsEvent.Types.UserTap,
                        AnalyticsEvent.Types.UserTap.Subtypes.DOWNLOAD_CLINICIAN_APP,
                        AnalyticsEvent.createEventDataForDownloadButton()))
            }

        } else if (isPatientInstalled(context)) {

            // Reached only in a clinician build when isPatientInstalled reports the patient app.
            // It is launched with the same flags as the clinician app above, but without a token.
            val existingPatientLaunchIntent = context.packageManager?.getLaunchIntentForPackage(SplashScreenActivity.patientPackageName)
            existingPatientLaunchIntent?.flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                    or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)

            context.startActivity(existingPatientLaunchIntent)

            this.activity().analyticsBus.send(AnalyticsEvent(
                    AnalyticsEvent.Types.UserTap,
                    AnalyticsEvent.Types.UserTap.Subtypes.OPEN_PATIENT_APP,
                    AnalyticsEvent.createEventDataForOpenButton()))
        } else {
            // open patient app in the app store
            val patientPlayStoreIntent = Intent(Intent.ACTION_VIEW,
                    Uri.parse(appLink))
            context.startActivity(patientPlayStoreIntent)

            this.activity().analyticsBus.send(AnalyticsEvent(
                    AnalyticsEvent.Types.UserTap,
                    AnalyticsEvent.Types.UserTap.Subtypes.DOWNLOAD_PATIENT_APP,
                    AnalyticsEvent.createEventDataForDownloadButton()))
        }
    }



    /**
     * Discards the Boolean from goBack(), so nothing happens here when Flow has no earlier screen.
     */
    private fun back(){
        goBack()
    }
}
