/*
 * Assigns the injected FlagsRepository directly to LoginActivity's package-visible field, which
 * the setting post later uses.
 */
package com.telletia.android.ui.activity.init;

import com.telletia.android.infra.repository.FlagsRepository;

public final class LoginActivity_MembersInjector {
    public static void injectFlagsRepository(LoginActivity instance, FlagsRepository flagsRepository) {
        instance.flagsRepository = flagsRepository;
    }
}
