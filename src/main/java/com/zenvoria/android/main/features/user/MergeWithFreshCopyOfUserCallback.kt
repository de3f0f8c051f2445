/*
 * Turns the server's reply to a user refresh into the user to keep, stamped with the current
 * access token and the cached login flag. A network or API error in the reply is logged and
 * rethrown. Otherwise it starts a background fetch of post-signup data, which StorePostSignUpData
 * saves, and does not wait for it, so the merged user is returned before that data arrives.
 */
package com.zenvoria.android.main.features.user

import com.zenvoria.android.main.app.Utils
import com.zenvoria.android.main.data.network.api.NetworkTry
import com.zenvoria.android.main.data.network.values.PostSignUpData
import com.zenvoria.android.main.data.network.values.ServiceResponse

import rx.Observable
import rx.lang.kotlin.FunctionSubscriberModifier
import rx.lang.kotlin.subscriber
import rx.schedulers.Schedulers

internal class MergeWithFreshCopyOfUserCallback(
    private val observable: Observable<User>,
    private val accessToken: String,
    private val cachedUser: User,
    private val userEntity: UserEntity
): (NetworkTry<ServiceResponse<User>>) -> User? {
    override fun invoke(nt: NetworkTry<ServiceResponse<User>>): User? {
        // The network error is checked first, so when both errors are set, the network one is
        // thrown.
        if (nt.netException != null) {
            Utils.loginLogoutLog(observable, "UserEntity#mergeWithFreshCopyOfUser() throwing netException")
            throw nt.netException
        } else if (nt.apiException != null) {
            Utils.loginLogoutLog(observable, "UserEntity#mergeWithFreshCopyOfUser() throwing apiException")
            throw nt.apiException
        }

        // This is null when the response or its ctdata is missing, yet the background fetch and
        // the log below still run.
        val merged = nt.response?.ctdata?.toBuilder()
            ?.accessToken(accessToken)
            ?.isLoggedIn(cachedUser.isLoggedIn)
            ?.build()
        // get PostSignUp Data in background
        val postSignUpObservable = userEntity.getPostSignupData(accessToken)
            .subscribeOn(Schedulers.io())
        val modifier = FunctionSubscriberModifier(subscriber<NetworkTry<PostSignUpData>>())
        modifier.onNext(StorePostSignUpData)
        modifier.onError(FreshCopyErrorLogger(modifier))
        postSignUpObservable.subscribe(modifier.subscriber)

        Utils.loginLogoutLog(observable, "UserEntity#mergeWithFreshCopyOfUser() updating with fresh copy, mergedUser=$merged")
        return merged
    }
}
