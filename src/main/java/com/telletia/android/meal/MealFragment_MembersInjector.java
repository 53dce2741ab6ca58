/*
 * Sets a MealFragment's dependencies by writing each supplied object straight into the fragment
 * field of the same name, with one static method per field. The methods share no state and need no
 * call order. Each one overwrites only its own field, so a second call leaves the last value in
 * place. The fields are assigned directly from this class, so they must stay visible inside the
 * com.telletia.android.meal package.
 */
package com.telletia.android.meal;

import androidx.lifecycle.ViewModelProvider;

import com.telletia.android.billing.data.repository.TelletiaBillingRepository;
import com.telletia.android.domain.usecase.AdUseCase;
import com.telletia.android.domain.usecase.PhotoHelper;
import com.telletia.android.domain.usecase.ShowInAppReviewUseCase;
import com.telletia.android.infra.repository.DebugMenuValuesRepository;
import com.telletia.android.infra.repository.InitResumeRepository;
import com.telletia.android.infra.repository.RemoteConfigRepository;
import com.telletia.android.infra.repository.ShowPrBannerRepository;
import com.telletia.android.presentation.feature.barcode.BarcodeScanRouter;
import com.telletia.android.presentation.feature.util.ErrorHandler;
import com.telletia.android.presentation.feature.util.FirebaseEvent;
import com.telletia.android.router.MainRouter;
import com.telletia.android.router.WebViewOpenHandlerRouter;

/**
 * Has only static methods, each taking the target fragment first and the value to store second.
 */
public final class MealFragment_MembersInjector {
    /**
     * Neither argument is checked: a null instance throws NullPointerException on the assignment,
     * and a null value is stored as given.
     */
    public static void injectAdUseCase(MealFragment instance, AdUseCase adUseCase) {
        instance.adUseCase = adUseCase;
    }

    public static void injectBarcodeRouter(MealFragment instance,
            BarcodeScanRouter barcodeRouter) {
        instance.barcodeRouter = barcodeRouter;
    }

    public static void injectBillingRepository(MealFragment instance,
            TelletiaBillingRepository billingRepository) {
        instance.billingRepository = billingRepository;
    }

    public static void injectDebugMenuValuesRepository(MealFragment instance,
            DebugMenuValuesRepository debugMenuValuesRepository) {
        instance.debugMenuValuesRepository = debugMenuValuesRepository;
    }

    public static void injectErrorHandler(MealFragment instance, ErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectFirebaseEvent(MealFragment instance, FirebaseEvent firebaseEvent) {
        instance.firebaseEvent = firebaseEvent;
    }

    public static void injectInAppReviewUseCase(MealFragment instance,
            ShowInAppReviewUseCase inAppReviewUseCase) {
        instance.inAppReviewUseCase = inAppReviewUseCase;
    }

    public static void injectInitResumeRepository(MealFragment instance,
            InitResumeRepository initResumeRepository) {
        instance.initResumeRepository = initResumeRepository;
    }

    public static void injectOpenWebViewOpenHandlerRouter(MealFragment instance,
            WebViewOpenHandlerRouter openWebViewOpenHandlerRouter) {
        instance.openWebViewOpenHandlerRouter = openWebViewOpenHandlerRouter;
    }

    public static void injectPhotoHelper(MealFragment instance, PhotoHelper photoHelper) {
        instance.photoHelper = photoHelper;
    }

    public static void injectRemoteConfigRepository(MealFragment instance,
            RemoteConfigRepository remoteConfigRepository) {
        instance.remoteConfigRepository = remoteConfigRepository;
    }

    /**
     * Here the MainRouter goes into a field named router, while NutritionDetailFragment's injector
     * stores the same type in a field named routerImpl.
     */
    public static void injectRouter(MealFragment instance, MainRouter router) {
        instance.router = router;
    }

    public static void injectShowPrBannerRepository(MealFragment instance,
            ShowPrBannerRepository showPrBannerRepository) {
        instance.showPrBannerRepository = showPrBannerRepository;
    }

    /**
     * The parameter is the ViewModelProvider.Factory interface, so any implementation of it can be
     * stored.
     */
    public static void injectViewModelFactory(MealFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
