/*
 * Binds the dashboard's views after inflation, builds a settings popup menu and connects Rx
 * streams from shared singletons to UI updates and Flow navigation. Every stream goes into one
 * CompositeSubscription: it is created at construction, filled in onFinishInflate and cleared in
 * onDetachedFromWindow. The presenter takes this view on attach and drops it on detach. The menu
 * handlers share a single click stream, and each one filters for its own item id. When the user
 * store reports no user, the Flow history is replaced with one login dialog, chosen by app type.
 */
package com.zenvoria.android.main.features.dashboard

import android.animation.Animator
import android.content.Context
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.drawerlayout.widget.DrawerLayout
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.zenvoria.android.advancedmode.AdvancedModeActivity
import com.zenvoria.android.homescreen.patientsettings.SettingsParentFragment
import com.zenvoria.android.main.R
import com.zenvoria.android.main.app.isClinicianApp
import com.zenvoria.android.main.app.logger
import com.zenvoria.android.main.app.notInEditMode
import com.zenvoria.android.main.app.topMain
import com.zenvoria.android.main.features.login.screen.LoginKey
import com.zenvoria.android.main.features.login.screen.PatientLoginKey
import com.zenvoria.android.main.features.settings.manage.clinicians.ManageCliniciansKey
import com.zenvoria.android.main.features.settings.manage.clinicians.initial.McInitialKey
import com.zenvoria.android.main.features.settings.updateAccount.UpdateAccountDialog
import com.zenvoria.android.main.features.signup.SignupKey
import com.zenvoria.android.main.features.signup.baseline.BaselineSecondKey
import com.zenvoria.android.main.features.subscribe.SubscriptionActivity
import com.zenvoria.android.main.features.user.UserBus
import com.zenvoria.android.main.features.user.UserBusEvent
import com.zenvoria.android.main.features.user.UserEntity
import com.zenvoria.android.main.features.user.UserStore
import com.zenvoria.android.main.flow.Container
import com.zenvoria.android.main.flow.DialogScreen
import com.zenvoria.android.main.flow.activity
import com.zenvoria.android.main.flow.activity.PatientSignUpActivity
import com.zenvoria.android.main.ui.BetterViewAnimator
import com.zenvoria.android.main.ui.CtToolbar
import com.zenvoria.android.main.ui.Truss
import com.zenvoria.android.signup.v3.api.Account
import com.zenvoria.android.util.Prompt
import com.jakewharton.rxbinding.support.v7.widget.RxPopupMenu
import flow.Direction
import flow.Flow
import flow.History
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.lang.kotlin.filterNotNull
import rx.lang.kotlin.subscribeWith
import rx.subscriptions.CompositeSubscription

@Deprecated("This class is legacy and isn't used anymore")
class DashboardScreen(context: Context, attrs: AttributeSet?) :
        CoordinatorLayout(context, attrs), Container {

  /**
   * Companion state is shared by every DashboardScreen instance and outlives any one view.
   */
  companion object {
    private var waitingForSubscription = false
    fun waitForSubscription() {
      waitingForSubscription= true
    }
    /**
     * Each showSubscribe emission overwrites this with the latest dashboard flag.
     */
    private var checkSubscriptionStatus = false

  }
  lateinit var subscriptions:CompositeSubscription
  lateinit var menu:PopupMenu
  lateinit var initialKey:DashboardKey
  lateinit var menuClicks:Observable<MenuItem>
  lateinit var flow:Flow
  @BindView(R.id.dashboard_toolbar)
  lateinit var toolbar:CtToolbar
  @BindView(R.id.dashboard_animator)
  lateinit var animator:BetterViewAnimator
  @BindView(R.id.dashboard_settings)
  lateinit var settings:Button
  @BindView(R.id.dashboard_subscribe)
  lateinit var subscribe:Button
  @BindView(R.id.settingsDrawer)
  lateinit var settingsDrawer:DrawerLayout
  @BindView(R.id.dashboard_username)
  lateinit var username: TextView

  /**
   * flow and subscriptions are assigned only inside notInEditMode blocks, and onFinishInflate
   * reads both, so it depends on those blocks having run.
   */
  init {
    notInEditMode(this) { flow = Flow.get(this) }
    notInEditMode(this) { subscriptions = CompositeSubscription() }
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    // Every second inflate opens the baseline dialog; every fourth also shows the baseline
    PatientSignUpActivity.baselineCounter++
    if(PatientSignUpActivity.baselineCounter%2 == 0) {
      // With the counter at 2 or 6, showBaseline becomes false; at 4 or 8 it becomes true. Odd
      // counts leave it and the dialog untouched.
      PatientSignUpActivity.showBaseline= PatientSignUpActivity.baselineCounter%4==0
      val key = BaselineSecondKey.create( SignupKey.create (null, Account.Type.patient,null))
      flow.set( DialogScreen ( key ) )
    }
    // The views must be bound before the PopupMenu below is built, because the menu is anchored to
    // the settings button.
    ButterKnife.bind(this)
    logger(this).d("onFinishInflate")
    // The !! throws if no DashboardKey is registered under this service name.
    initialKey = Flow.getService<DashboardKey>("INITIAL_KEY_SERVICE", context)!!
    menu = PopupMenu(context, settings)
    menu.inflate(R.menu.menu_dashboard)
    // share() multicasts one upstream subscription to the five menu handlers, so the popup gets a
    // single click listener.
    menuClicks = RxPopupMenu.itemClicks(menu).share()
    subscriptions.add(advancedMode())
    subscriptions.add(help())
    subscriptions.add(changeEmail())
    subscriptions.add(manageClinicians())
    subscriptions.add(logOut())
    subscriptions.add(modelLogOuts())
    subscriptions.add(authErrors())
    subscriptions.add(screen())
    subscriptions.add(username())
    subscriptions.add(showSubscribe())
    Prompt.showPeriodicPrompt(context, Prompt.Type.RATE_APP, Prompt.Type.SUBSCRIBE)
  }
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    logger(this).d("onAttachedToWindow")
    presenter.takeView(this)
    // The fragment is replaced only when the layout contains the container. The commit runs
    // synchronously and does not throw if the activity state was already saved.
    if (this.findViewById<View>(R.id.settingsParentFragmentContainer) != null) {
      activity(this).supportFragmentManager.beginTransaction()
              .replace(R.id.settingsParentFragmentContainer, SettingsParentFragment.newInstance())
              .commitNowAllowingStateLoss()
    }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    logger(this).d("onDetachedFromWindow")
    // clear() unsubscribes every stream but keeps the composite usable. Streams are only added in
    // onFinishInflate, so a view that is reattached without being reinflated gets no new
    // subscriptions.
    subscriptions.clear()
    presenter.dropView(this)
  }

  fun advancedMode() = menuClicks
      .filter { it.itemId == R.id.settings_advanced_mode }
      .subscribeWith {
        onNext { context.startActivity(AdvancedModeActivity.getIntent(context.applicationContext)) }
        onError { logger(this).e(it) }
      }

  fun help() = menuClicks
      .filter { it.itemId == R.id.settings_help }
      .subscribeWith {
        onNext { activity(this@DashboardScreen).showHelpDrawer() }
        onError { logger(this).e(it) }
      }

  fun changeEmail() = menuClicks
      .filter { it.itemId == R.id.settings_change_email }
      .subscribeWith {
        onError { logger(this).e(it) }
        onNext { UpdateAccountDialog.instance.show(activity(this@DashboardScreen).supportFragmentManager, "UpdateAccountDialog") }
      }

  fun manageClinicians() = menuClicks
      .filter { it.itemId == R.id.settings_manage_clinicians }
      .subscribeWith {
        onError { logger(this).e(it) }
        onNext {
          // Opens the clinician manager as a dialog over the current top main key, passing the
          // parent of the top DashboardKey.
          flow.set(DialogScreen(flow.history.topMain(), McInitialKey.create(ManageCliniciansKey( flow.history.topMain<DashboardKey>().parent))))
        }
      }


  fun logOut() = menuClicks
      .filter { it.itemId == R.id.settings_log_out }
      .subscribeWith {
        onError { logger(this).e(it) }
        onNext { }
      }

  /**
   * Reacts only to states whose user is null. delay runs on a background scheduler by default,
   * which is why observeOn brings the handler back to the main thread before it touches views.
   */
  fun modelLogOuts() =  userStore.subject
      .map { it.user }
      .filter { it == null }
      .delay(1,TimeUnit.SECONDS)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeWith {
        onError { logger(this).e(it) }
        onNext { user ->
          settingsDrawer.closeDrawers()
          logger(this).i("logging out user (modelLogOuts)")
           // History.single with REPLACE leaves the login dialog as the only entry, so back
           // navigation cannot return to the dashboard.
           if(isClinicianApp()) {
             flow.setHistory (History.single( DialogScreen( LoginKey.create(null), null)),Direction.REPLACE)
           }
          else {
             flow.setHistory (History.single( DialogScreen( PatientLoginKey.create(null), null)),Direction.REPLACE)
           }
        }
      }

  fun authErrors() = userBus.toObservable()
      .filter { it == UserBusEvent.AUTH_ERROR }
      .take(1)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeWith {
        onError { logger(this).e(it) }
        onNext { event ->
          logger(this).d("Auth error toast")
          Toast.makeText(context, R.string.error_auth, Toast.LENGTH_LONG).show()
        }
      }

  /**
   * withLatestFrom emits only when the dashboard store emits, and only once the user store has
   * produced at least one value.
   */
  fun screen() =  dashboardStore.subject.withLatestFrom(userStore.subject) { dashboard, user -> Pair(dashboard, user) }
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeWith {
        onError { logger(this).e(it) }
        onNext { pair -> logger(this).d("screen: ${pair.first}") }
      }

  fun showSubscribe() = dashboardStore.subject
      .map { it.dashboard }
      .map { it.showSubscribe }
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeWith {
        onError { logger(this).e(it) }
        onNext {b ->
          checkSubscriptionStatus = b!!

          // A false flag hides the subscribe button and also clears the stored state of the
          // periodic subscribe prompt.
          if(b == true) {
            subscribe.visibility = View.VISIBLE  }
          else {
            subscribe.visibility = View.GONE
            Prompt.forgetPrompt(context, Prompt.Type.SUBSCRIBE)
          }
        }
      }

  /**
   * filterNotNull drops logged-out states, so the label keeps showing the last known username.
   */
  fun username() = userStore.subject
      .map { it.user?.response }
      .filterNotNull()
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeWith {
        onError { logger(this).e(it) }
        onNext { user ->
          val truss = Truss()
          // The 0.6 relative size covers only the text appended between pushSpan and popSpan. The
          // username itself stays at full size.
          truss.pushSpan(RelativeSizeSpan(0.6f))
          truss.append(context.getString(R.string.description_logged_in_as))
          truss.popSpan()
          truss.append(user.username())
          username.text = truss.build()
        }
      }

  /**
   * These property initialisers run after the init block, because Kotlin initialises in
   * declaration order. init must not use them, but the lifecycle callbacks see them assigned.
   */
  val presenter = DashboardPresenter.instance
  val dashboardStore = DashboardStore.instance
  private val userBus = UserBus.instance
  private val userStore = UserStore.instance
  private val userEntity = UserEntity.instance

  /**
   * The Container animation callbacks have empty bodies here.
   */
  override fun onAnimationStart(animation: Animator) {

  }

  override fun onAnimationEnd(animation: Animator) {
  }

  override fun onAnimationCancel(animation: Animator) {
  }

  override fun onAnimationRepeat(animation: Animator) {
  }

  @OnClick(R.id.dashboard_settings)
  fun settings() {
    // Opens the drawer from the END edge, the same edge isSettingsDrawerOpened checks.
    settingsDrawer.openDrawer(Gravity.END)
  }
  @OnClick(R.id.dashboard_subscribe)
  fun subscribe() {
    SubscriptionActivity.newInstance(activity(this), userEntity)
  }

  override fun goBack(): Boolean {
    // flow.goBack() runs first. If it returns false, the method still reports the back press as
    // handled whenever the history holds more than one entry.
    return flow.goBack() || flow.history.size() > 1
  }
  fun isSettingsDrawerOpened():Boolean {
    return this.settingsDrawer.isDrawerOpen(Gravity.END)
  }
  fun closeDrawers() { this.settingsDrawer.closeDrawers() }
}
