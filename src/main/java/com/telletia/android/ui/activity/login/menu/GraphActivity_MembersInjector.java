/*
 * Sets GraphActivity's package-private viewModelFactory, which onCreate needs before it builds its
 * view model.
 */
package com.telletia.android.ui.activity.login.menu;

import androidx.lifecycle.ViewModelProvider;

public final class GraphActivity_MembersInjector {
    public static void injectViewModelFactory(GraphActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
