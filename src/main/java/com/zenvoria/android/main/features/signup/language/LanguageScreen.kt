/*
 * Runs a signup step where the user picks a locale from a drop-down list fetched from the network,
 * then creates the account and moves to the next screen. When the view is inflated it binds its
 * views, restores or creates the key's Language page, and requests the locale list. Tapping a row
 * writes the locale into the page and the selector text, and that text enables the next button.
 * next() shows a loading dialog and prepares the next-screen observable with listeners for API and
 * network errors, but connects it only after the parent form's create call returns a response with
 * no errors.
 */
package com.zenvoria.android.main.features.signup.language

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.Button

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife

import com.zenvoria.android.main.R
import com.zenvoria.android.main.app.getString
import com.zenvoria.android.main.app.logger
import com.zenvoria.android.main.app.showNoInternetDialog
import com.zenvoria.android.main.app.topMain
import com.zenvoria.android.main.data.network.values.GlobalAppData
import com.zenvoria.android.main.data.network.values.Locale
import com.zenvoria.android.main.databinding.SignupLanguageScreenBinding
import com.zenvoria.android.main.features.alert.AlertKey
import com.zenvoria.android.main.features.loading.LoadingKey
import com.zenvoria.android.main.features.signup.SignupScreen
import com.zenvoria.android.main.flow.DialogScreen
import com.zenvoria.android.main.flow.activity
import com.zenvoria.android.main.flow.networkSnack
import com.zenvoria.android.main.ui.CtTextView
import com.zenvoria.android.main.ui.Errorable
import com.zenvoria.android.signup.v3.api.Language
import com.zenvoria.android.util.AppsFlyerSdkHelper
import com.zenvoria.android.util.FirebaseAnalyticsHelper

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.lang.kotlin.filterNotNull
import rx.lang.kotlin.subscribeWith

import unnamed.LocaleDropDownAdapter
import unnamed.ResourceZipWorkHelper

/**
 * Screen view for a LanguageKey; the page stored in the key is the place where the chosen locale
 * is kept between visits.
 */
class LanguageScreen(context: Context, attrs: AttributeSet) : SignupScreen<LanguageKey>(context, attrs) {
    private lateinit var binding: SignupLanguageScreenBinding

    lateinit var nextButton: Button

    /**
     * Passed to nextScreen in next(); the only entry maps "language" to the selector view.
     */
    lateinit var inputs: Map<String, Errorable>

    lateinit var language: Observable<String>

    private lateinit var languageList: RecyclerView
    private lateinit var languageSelector: CtTextView

    private lateinit var adapter: LocaleDropDownAdapter
    private lateinit var dropDownLanguageWrapper : CardView
    private lateinit var localeList: List<Locale>
    /**
     * Lateinit, set only from a restored page with a locale or by a row tap; next() reads it, so
     * it must be set before the button can be pressed.
     */
    private lateinit var selectedLocale: Locale

    override fun onFinishInflate() {
        super.onFinishInflate()
        logger().i("onFinishInflate")

        // The binding has to exist before initViewBinding reads its nested views.
        binding = SignupLanguageScreenBinding.bind(this)

        initViewBinding()

        ButterKnife.bind(this)

        inputs = mapOf(
            "language" to languageSelector
        )

        // On a first visit the key gets an empty Language page, so that later toBuilder() calls on
        // page() have something to copy.
        if(!initialKey.hasPage()) {
            val language = Language.builder()
                .build()
            initialKey.setPage(language)
        }else{
            val language = initialKey.page()
            // A restored page with no locale leaves selectedLocale unset and the text "", so the
            // next button stays disabled.
            language.locale()?.let { selectedLocale = it }
            val text = language.locale()?.name ?: ""
            languageSelector.setText(text)
        }

        getLocales()
    }

    private fun initViewBinding() {
        languageSelector = binding.signUpLanguageWrapper.signupLanguageBody.languageSelector
        languageList = binding.signUpLanguageWrapper.signupLanguageBody.languageList
        dropDownLanguageWrapper = binding.signUpLanguageWrapper.signupLanguageBody.dropwdownLanguageWrapper
        nextButton = binding.signUpLanguageWrapper.signupAccountCommonBackAndNextButtons.nextButton

        // Starts with the button disabled while the selector shows only blank text.
        if(languageSelector.text.toString().trim().isEmpty()){
            nextButton.isEnabled = false
        }

        // The selector works as a toggle that opens and closes the drop-down card.
        languageSelector.setOnClickListener {
            if(dropDownLanguageWrapper.visibility == View.VISIBLE)
                dropDownLanguageWrapper.visibility = View.GONE
            else
                dropDownLanguageWrapper.visibility = View.VISIBLE
        }

        languageSelector.addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // This watcher only ever turns the button on. Clearing the text afterwards does
                // not turn it off again.
                if(s.toString().trim().isNotEmpty())
                    nextButton.isEnabled = true
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //not used!!!
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //not used!!!
            }
        })

        nextButton.setOnClickListener {
            next()
        }

        // A tap anywhere on the body closes an open drop-down.
        binding.signUpLanguageWrapper.signupLanguageBody.root.setOnClickListener{
            hideLanguageDropDownIfVisible()
        }
    }

    private fun getLocales() {
        // Results are handled on the main thread. A non-null response replaces localeList and
        // rebuilds the list's adapter. A null response, like an error, shows the API error snack,
        // but only when app data has a support email.
        activity().userEntity.getLocale()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith {
                onNext {
                    when {
                        it.response != null -> {
                            localeList = it.response!!
                            initLocaleList()
                        }
                        // A failed request tells the user, as a request that throws does.
                        else -> GlobalAppData.instance.appData?.supportEmail?.let { supportEmail ->
                            networkSnack(getString(R.string.error_api, supportEmail))
                        }
                    }
                }
                onError {
                    GlobalAppData.instance.appData?.supportEmail?.let { supportEmail ->
                        networkSnack(getString(R.string.error_api, supportEmail))
                    }
                    subscriber.unsubscribe()
                }
            }
    }

    private fun initLocaleList() {
        // The adapter calls back with the tapped Locale, which drives getSelectedLocale.
        adapter = LocaleDropDownAdapter(localeList) { getSelectedLocale(it) }
        languageList.adapter = adapter
        languageList.layoutManager = LinearLayoutManager(activity())
        addDivider()
    }

    /**
     * Stores the locale in initialKey's page through a builder copy. setText then fires the
     * watcher, which enables the next button. The card is set to GONE directly, so the following
     * hide call finds nothing visible.
     */
    internal fun getSelectedLocale(locale: Locale){
        selectedLocale = locale
        initialKey.setPage(initialKey.page().toBuilder().locale(selectedLocale).build())
        languageSelector.setText(selectedLocale.name)
        dropDownLanguageWrapper.visibility = View.GONE
        hideLanguageDropDownIfVisible()
    }

    private fun addDivider() {
        val activity = activity()
        // Divider line between the locale rows
        languageList.addItemDecoration(object : DividerItemDecoration(activity, LinearLayoutManager.VERTICAL) {})
    }

    private fun hideLanguageDropDownIfVisible() {
        if(dropDownLanguageWrapper.visibility == View.VISIBLE)
            dropDownLanguageWrapper.visibility = View.GONE
    }

    /**
     * Disables the button at once so that a second tap cannot start another request. Each failure
     * path below turns it back on.
     */
    fun next() {
                nextButton.isEnabled = false

                // Writes the locale into key()'s page so that the request carries it.
                key().setPage(key().page().toBuilder().locale(selectedLocale).build())

                // Shows a loading dialog on top of the current main screen; showErrorAlert later
                // goes back from it.
                flow.set(DialogScreen(topMain(flow.history), LoadingKey.create(null, null)))

                // The two subscriptions below split this observable's results by apiException and
                // netException. Neither receives anything until connect() runs after the account
                // is created.
                val observable = nextScreen(inputs, true)

                subscriptions.add(
                    observable
                        .map { it.apiException }
                        .filterNotNull()
                        .subscribeWith {
                            // An API exception shows the support-email snack when one is known,
                            // then ends this subscription and enables the button again.
                            onNext {
                                GlobalAppData.instance.appData?.let { appData ->
                                    appData.supportEmail?.let { supportEmail ->
                                        networkSnack(getString(R.string.error_api, supportEmail))
                                    }
                                }
                                subscriber.unsubscribe()
                                nextButton.isEnabled = true
                            }

                            onCompleted { subscriber.unsubscribe() }

                            onError {
                                subscriber.unsubscribe()
                                nextButton.isEnabled = true
                            }
                        }
                )

                subscriptions.add(
                    observable
                        .map { it.netException }
                        .filterNotNull()
                        .subscribeWith {
                            // A network exception opens the no-internet dialog, and its callback
                            // enables the button again.
                            onNext { showNoInternetDialog(context) { nextButton.isEnabled = true } }

                            onError {
                                subscriber.unsubscribe()
                                nextButton.isEnabled = true
                            }
                        }
                )

                // Account creation runs only when the key has a parent; that parent's form is sent
                // through controller.create.
                subscriptions.add(
                    key().parent?.let {
                        controller.create(it.form(), context).observeOn(AndroidSchedulers.mainThread()).subscribeWith {
                            onError {
                                nextButton.isEnabled = true

                                showErrorAlert(it.message ?: it.toString())
                            }

                            onNext { nt ->
                                when {
                                    // An exception carried in the result shows an alert with its
                                    // message, or with its toString when the message is null.
                                    nt.apiException != null -> showErrorAlert(nt.apiException.message ?: nt.apiException.toString())
                                    nt.netException != null -> showErrorAlert(nt.netException.message ?: nt.netException.toString())
                                    nt.response != null -> {

                                        // A response whose errors are null or empty counts as
                                        // success.
                                        when (nt.response.errors().isNullOrEmpty()) {
                                            true -> {
                                                AppsFlyerSdkHelper.instance?.logEvent("ct_start_signup", null)
                                                FirebaseAnalyticsHelper.instance?.logEvent("ct_start_signup", null)

                                                val createResponse = nt.response.data()

                                                // Assumes that a successful response always has
                                                // data; a null here throws.
                                                val url = createResponse!!.resourceZipUrl

                                                // A non-null resource zip URL starts a download of
                                                // the localization resources before the flow
                                                // continues.
                                                if (null != url) {
                                                    initLocalizationResources(
                                                        context,
                                                        url
                                                    )
                                                }

                                                // the next screen request runs only once the account exists
                                                observable.connect()
                                            }
                                            // The messages are joined one per line, and a null
                                            // error entry adds an empty line.
                                            false -> showErrorAlert(nt.response.errors()?.joinToString("\n") { e -> e?.error().orEmpty() }.orEmpty())
                                        }
                                    }
                                }
                            }
                        }
                    }
                )

    }

    private fun initLocalizationResources(
        context: Context,
        url: String
    ) {
        // start a new download
        ResourceZipWorkHelper.startNewZipDownload(context, url)
    }

    /**
     * goBack first removes the loading dialog pushed by next(). A cancelable alert then takes its
     * place, and the button is enabled again so the user can retry.
     */
    private fun showErrorAlert(message: String) {
        flow.goBack()

        flow.set(DialogScreen(topMain(flow.history) , AlertKey.builder()
            .title(context.getString(R.string.signup_error_title))
            .message(message)
            .cancelString(context.getString(R.string.action_dismiss))
            .cancelable(true)
            .build()))

        nextButton.isEnabled = true

    }
}
