/*
 * Writes MainEmptyFragment's viewModelFactory field directly, so that field cannot be private.
 */
package com.telletia.android.main;

import androidx.lifecycle.ViewModelProvider;

public final class MainEmptyFragment_MembersInjector {
    public static void injectViewModelFactory(MainEmptyFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
