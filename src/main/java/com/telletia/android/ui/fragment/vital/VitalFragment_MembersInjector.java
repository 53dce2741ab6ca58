/*
 * Sets a VitalFragment's viewModelFactory field from outside the class, so an injector can supply
 * it after construction.
 */
package com.telletia.android.ui.fragment.vital;

import androidx.lifecycle.ViewModelProvider;

public final class VitalFragment_MembersInjector {
    public static void injectViewModelFactory(VitalFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
