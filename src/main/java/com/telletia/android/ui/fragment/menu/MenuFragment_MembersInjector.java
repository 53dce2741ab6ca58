/*
 * Eleven static setters, one per dependency field of a MenuFragment, covering repositories, three
 * routers, the view-model factory, the event helper and a dagger.android injector. Each setter
 * only assigns and checks nothing, so a field whose setter never runs stays null. All of them must
 * run before the fragment uses those fields; their order among themselves has no effect, because
 * no setter reads another field.
 */
package com.telletia.android.ui.fragment.menu;

import androidx.lifecycle.ViewModelProvider;
import com.telletia.android.billing.data.repository.TelletiaBillingRepository;
import com.telletia.android.infra.repository.AppMenuInfoRepository;
import com.telletia.android.infra.repository.FlagsRepository;
import com.telletia.android.infra.repository.RemoteConfigRepository;
import com.telletia.android.infra.repository.ShowPrBannerRepository;
import com.telletia.android.presentation.feature.util.FirebaseEvent;
import com.telletia.android.router.DebugMenuRouter;
import com.telletia.android.router.MainRouter;
import com.telletia.android.router.WebViewOpenHandlerRouter;
import dagger.android.DispatchingAndroidInjector;

public final class MenuFragment_MembersInjector {
    /**
     * DispatchingAndroidInjector looks up the injector bound for an object's class; holding it on
     * the fragment is what lets dagger.android inject objects placed under this fragment.
     */
    public static void injectAndroidInjector(MenuFragment instance, DispatchingAndroidInjector<Object> androidInjector) {
        instance.androidInjector = androidInjector;
    }

    public static void injectBillingRepository(MenuFragment instance, TelletiaBillingRepository billingRepository) {
        instance.billingRepository = billingRepository;
    }

    public static void injectFlagsRepository(MenuFragment instance, FlagsRepository flagsRepository) {
        instance.flagsRepository = flagsRepository;
    }

    public static void injectRemoteConfigRepository(MenuFragment instance, RemoteConfigRepository remoteConfigRepository) {
        instance.remoteConfigRepository = remoteConfigRepository;
    }

    public static void injectAppMenuInfoRepository(MenuFragment instance, AppMenuInfoRepository appMenuInfoRepository) {
        instance.appMenuInfoRepository = appMenuInfoRepository;
    }

    public static void injectShowPrBannerRepository(MenuFragment instance, ShowPrBannerRepository showPrBannerRepository) {
        instance.showPrBannerRepository = showPrBannerRepository;
    }

    /**
     * The setter name follows the field name opeWebViewOpenHandlerRouter, so the two are renamed
     * together.
     */
    public static void injectOpeWebViewOpenHandlerRouter(MenuFragment instance, WebViewOpenHandlerRouter opeWebViewOpenHandlerRouter) {
        instance.opeWebViewOpenHandlerRouter = opeWebViewOpenHandlerRouter;
    }

    /**
     * MainRouter, DebugMenuRouter and WebViewOpenHandlerRouter are separate fields, each with its
     * own setter; setting one leaves the others untouched.
     */
    public static void injectRouter(MenuFragment instance, MainRouter router) {
        instance.router = router;
    }

    public static void injectDebugMenuRouter(MenuFragment instance, DebugMenuRouter debugMenuRouter) {
        instance.debugMenuRouter = debugMenuRouter;
    }

    /**
     * As with the other setters, a null passed here is stored as is.
     */
    public static void injectViewModelFactory(MenuFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectFirebaseEvent(MenuFragment instance, FirebaseEvent firebaseEvent) {
        instance.firebaseEvent = firebaseEvent;
    }
}
