/*
 * Supplies ReviewViewModel objects: get reads a FirebaseEvent from the held provider and passes it
 * to newInstance, which calls the constructor. create does the same wrapping as the public
 * constructor. Nothing is cached, so every get builds a new view model.
 */
package com.telletia.android.review;

import com.telletia.android.presentation.feature.util.FirebaseEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewViewModel_Factory implements Factory<ReviewViewModel> {
    private final Provider<FirebaseEvent> firebaseEventProvider;

    public ReviewViewModel_Factory(Provider<FirebaseEvent> firebaseEventProvider) {
        this.firebaseEventProvider = firebaseEventProvider;
    }

    @Override
    public ReviewViewModel get() {
        return newInstance(firebaseEventProvider.get());
    }

    public static ReviewViewModel_Factory create(Provider<FirebaseEvent> firebaseEventProvider) {
        return new ReviewViewModel_Factory(firebaseEventProvider);
    }

    public static ReviewViewModel newInstance(FirebaseEvent firebaseEvent) {
        return new ReviewViewModel(firebaseEvent);
    }
}
