package com.zenvoria.android.main.features.user

import com.zenvoria.android.main.data.network.api.NetworkTry
import rx.subjects.BehaviorSubject

/** The current user: a State for every Update on the user bus and every user the entity saves; user null means logged out. */
class UserStore private constructor() {
    val subject: BehaviorSubject<State> = BehaviorSubject.create()

    data class State(val token: String?, val user: NetworkTry<User>?)

    init {
        UserBus.instance.toObservable().ofType(UserMessage.Update::class.java).subscribe { subject.onNext(it.user) }
        UserBus.instance.toObservable().ofType(UserMessage.EntityToControllerToPresenter::class.java).subscribe { subject.onNext(it.state) }
    }

    companion object {
        @JvmField
        val instance = UserStore()

        @JvmStatic
        fun getInstance() = instance

        fun nullifyCurrentUser() = instance.subject.onNext(State(null, null))
    }
}
