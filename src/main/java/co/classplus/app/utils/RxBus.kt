package co.classplus.app.utils

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** Hands events posted anywhere in the app to whoever observes the bus. */
class RxBus {
    private val bus = PublishSubject.create<Any>()

    fun post(event: Any) = bus.onNext(event)

    fun toObservable(): Observable<Any> = bus
}
