/*
 * Process-wide event bus: post pushes any object into one PublishSubject, and each subscriber to
 * getObservable receives only the items posted after it subscribed.
 */
package com.telletia.android.presentation.feature.webview.eventbus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxBus {

    private static RxBus rxBus;

    private PublishSubject<Object> subject = PublishSubject.create();

    public static RxBus instanceOf() {
        if (rxBus == null) {
            rxBus = new RxBus();
        }
        return rxBus;
    }

    public Observable<Object> getObservable() {
        return subject;
    }

    public void post(Object object) {
        subject.onNext(object);
    }
}
