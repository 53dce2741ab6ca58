/*
 * Gives DialogOnboardingFragment its two dependencies by writing its fields directly, so those
 * fields must be reachable from this package. Each method sets one field and does no checking.
 */
package com.telletia.android.ui.fragment.dialog;

import androidx.lifecycle.ViewModelProvider;

import com.telletia.android.domain.usecase.RegisterUserSettingUseCase;

public final class DialogOnboardingFragment_MembersInjector {
    public static void injectRegisterUserSettingUseCase(DialogOnboardingFragment instance, RegisterUserSettingUseCase registerUserSettingUseCase) {
        instance.registerUserSettingUseCase = registerUserSettingUseCase;
    }

    public static void injectViewModelFactory(DialogOnboardingFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
