/*
 * Sets a DebugMenuFragment's injected fields from outside the class, with one static method per
 * dependency: the view-model factory, the remote config repository and the debug menu router. Each
 * call overwrites its field, so the fragment holds whatever value was set last.
 */
package com.telletia.android.debugmenu;

import androidx.lifecycle.ViewModelProvider;
import com.telletia.android.infra.repository.RemoteConfigRepository;
import com.telletia.android.router.DebugMenuRouter;

public final class DebugMenuFragment_MembersInjector {
    public static void injectViewModelFactory(DebugMenuFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectRemoteConfigRepository(DebugMenuFragment instance, RemoteConfigRepository remoteConfigRepository) {
        instance.remoteConfigRepository = remoteConfigRepository;
    }

    public static void injectDebugMenuRouter(DebugMenuFragment instance, DebugMenuRouter debugMenuRouter) {
        instance.debugMenuRouter = debugMenuRouter;
    }
}
