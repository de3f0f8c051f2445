/*
 * Broadcasts events: send feeds a serialized PublishSubject, so any thread may send, and
 * subscribers receive only events sent after they subscribe.
 */
package com.zenvoria.android.main.data

import rx.Observable
import rx.subjects.PublishSubject
import rx.subjects.SerializedSubject

open class RxBus<T> {
    private val bus = SerializedSubject<T, T>(PublishSubject.create())

    fun send(event: T) = bus.onNext(event)

    fun toObservable(): Observable<T> = bus
}
