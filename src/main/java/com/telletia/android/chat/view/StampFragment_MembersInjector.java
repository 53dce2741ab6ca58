/*
 * Sets StampFragment's viewModelFactory field directly to the given factory, without any null
 * check or other step.
 */
package com.telletia.android.chat.view;

import androidx.lifecycle.ViewModelProvider;

/**
 * StampFragmentのメンバに実体を注入する
 *
 */
public final class StampFragment_MembersInjector {
    public static void injectViewModelFactory(StampFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
