/*
 * Static setters that write a ReviewDialogFragment's viewModelFactory and remoteConfigRepository
 * fields after the fragment is built. They assign the fields directly, so those fields cannot be
 * private.
 */
package com.telletia.android.review;

import androidx.lifecycle.ViewModelProvider;

import com.telletia.android.infra.repository.RemoteConfigRepository;

public final class ReviewDialogFragment_MembersInjector {
    public static void injectViewModelFactory(ReviewDialogFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectRemoteConfigRepository(ReviewDialogFragment instance, RemoteConfigRepository remoteConfigRepository) {
        instance.remoteConfigRepository = remoteConfigRepository;
    }
}
