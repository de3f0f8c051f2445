package com.zenvoria.android.main.features.signup.subscription

import android.content.Context
import android.util.AttributeSet
import android.widget.Button

import butterknife.ButterKnife

import com.zenvoria.android.main.app.App
import com.zenvoria.android.main.databinding.SignupSubscriptionBodyBinding
import com.zenvoria.android.main.features.subscribe.SubscriptionActivity
import com.zenvoria.android.main.features.user.UserEntity
import com.zenvoria.android.main.features.user.UserStore
import com.zenvoria.android.main.flow.DialogScreen
import com.zenvoria.android.main.flow.activity
import com.zenvoria.android.main.features.signup.SignupScreen

import rx.android.schedulers.AndroidSchedulers

/** Sign-up's subscription page: the plans on sale go to the store; "choose later" goes on with the trial. */
class SubscriptionScreen(context: Context, attrs: AttributeSet) : SignupScreen<SubscriptionKey>(context, attrs) {

    private lateinit var binding: SignupSubscriptionBodyBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = SignupSubscriptionBodyBinding.bind(getChildAt(0))
        ButterKnife.bind(this)
        val state = UserStore.instance.subject.value ?: return
        val userId = state.user?.response?.id().toString()
        SubscriptionActivity.getSubscriptions(UserEntity.instance, userId, state.token, false) { _, details ->
            details?.products?.forEach { product ->
                binding.subscriptionButtonLayout?.addView(Button(context).apply {
                    text = "${product.displayName} ${product.price}"
                    setOnClickListener {
                        App.getAmzPurchaseListener().run {
                            setActivity(activity(this@SubscriptionScreen))
                            setCtUserId(userId)
                            setCtUserInfo(state.token)
                            makePurchase(product.productIdentifier!!)
                        }
                    }
                })
            }
        }
    }

    override fun next() = flow.set(DialogScreen(key().next))

    fun next(button: Button) = next()

    fun showEula() = loadEula()

    fun showPrivacyPolicy() = loadEula()

    private fun loadEula() {
        subscriptions.add(UserEntity.instance.eula().observeOn(AndroidSchedulers.mainThread())
            .subscribe({ binding.exTrialWebView.loadData(it.response()?.body().orEmpty(), "text/html", "UTF-8") }, {}))
    }
}
