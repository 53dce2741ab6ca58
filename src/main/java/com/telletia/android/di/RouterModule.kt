/*
 * Binds each router interface to its implementation. The module is installed in ViewModelComponent
 * without a scope, so every injection builds a new router. All but one provider call a no-argument
 * constructor. DebugMenuRouter alone takes RemoteConfigRepository and DebugMenuValuesRepository
 * from RepositoryModule, which shares this component, plus a FirebaseEvent binding.
 */
package com.telletia.android.di

import com.telletia.android.infra.repository.DebugMenuValuesRepository
import com.telletia.android.infra.repository.RemoteConfigRepository
import com.telletia.android.presentation.feature.barcode.BarcodeScanRouter
import com.telletia.android.presentation.feature.mymenu.ManageMyMenuRouter
import com.telletia.android.presentation.feature.util.FirebaseEvent
import com.telletia.android.presentation.feature.webview.TelletiaWebViewRouter
import com.telletia.android.presentation.feature.webviewdialog.round.WebViewDialogRouter
import com.telletia.android.router.BarcodeScanRouterImpl
import com.telletia.android.router.TelletiaWebViewRouterImpl
import com.telletia.android.router.DebugMenuRouter
import com.telletia.android.router.DebugMenuRouterImpl
import com.telletia.android.router.MainRouter
import com.telletia.android.router.MainRouterImpl
import com.telletia.android.router.ManageMyMenuRouterImpl
import com.telletia.android.router.MealRegisterRouter
import com.telletia.android.router.MealRegisterRouterImpl
import com.telletia.android.router.MenuHelpRouterImpl
import com.telletia.android.router.WebViewDialogRouterImpl
import com.telletia.android.router.WebViewOpenHandlerRouter
import com.telletia.android.router.WebViewOpenHandlerRouterImpl
import com.telletia.android.term.NutritionBalanceReviewRouter
import com.telletia.android.term.NutritionBalanceReviewRouterImpl
import com.telletia.android.zendesk.MenuHelpRouter

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * No provider here is scoped, so any state a router keeps lives only in the instance given to one
 * injection point.
 */
@Module
@InstallIn(ViewModelComponent::class)
object RouterModule {
    /**
     * Return MainRouter implementation class
     *
     */
    @Provides
    fun provideMainRouter(): MainRouter {
        return MainRouterImpl()
    }

    @Provides
    fun provideBarcodeScanRouter(): BarcodeScanRouter {
        return BarcodeScanRouterImpl()
    }

    @Provides
    fun provideMealRegisterRouter(): MealRegisterRouter {
        return MealRegisterRouterImpl()
    }

    /**
     * The method name says MyMenu, but the binding is for ManageMyMenuRouter, and consumers must
     * request that type.
     */
    @Provides
    fun provideMyMenuRouter(): ManageMyMenuRouter {
        return ManageMyMenuRouterImpl()
    }

    /**
     * Because the router is built per injection, it receives freshly provided repositories from
     * RepositoryModule each time, not the instances injected into the ViewModel's own fields.
     */
    @Provides
    fun provideDebugMenuRouter(
        remoteConfigRepository: RemoteConfigRepository,
        debugMenuValuesRepository: DebugMenuValuesRepository,
        firebaseEvent: FirebaseEvent
    ): DebugMenuRouter {
        return DebugMenuRouterImpl(
            remoteConfigRepository = remoteConfigRepository,
            debugMenuValuesRepository = debugMenuValuesRepository,
            firebaseEvent = firebaseEvent
        )
    }

    /**
     * Return TelletiaWebViewRouter implementation class
     *
     */
    @Provides
    fun provideTelletiaWebViewRouter(): TelletiaWebViewRouter {
        return TelletiaWebViewRouterImpl()
    }

    @Provides
    fun provideMenuHelpRouter(): MenuHelpRouter {
        // The MenuHelpRouter interface comes from a different package than this implementation.
        return MenuHelpRouterImpl()
    }

    @Provides
    fun provideWebViewDialogRouter(): WebViewDialogRouter {
        return WebViewDialogRouterImpl()
    }

    @Provides
    fun provideNutritionBalanceReviewRouter(): NutritionBalanceReviewRouter {
        return NutritionBalanceReviewRouterImpl()
    }

    @Provides
    fun provideWebViewOpenHandlerRouter(): WebViewOpenHandlerRouter {
        return WebViewOpenHandlerRouterImpl()
    }
}
