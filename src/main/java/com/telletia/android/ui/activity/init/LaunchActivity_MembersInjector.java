/*
 * Each static method assigns one dependency directly to the matching package-visible field of a
 * given LaunchActivity. Nothing is checked, so passing null simply leaves that field null. The
 * activity's code can use these fields only after these methods have run.
 */
package com.telletia.android.ui.activity.init;

import com.telletia.android.infra.db.DeviceInfoDao;
import com.telletia.android.infra.repository.TelletiaRepository;
import com.telletia.android.infra.repository.FlagsRepository;
import com.telletia.android.log.FirebaseEventImpl;
import com.telletia.android.presentation.feature.webviewdialog.round.WebViewDialogRouter;
import com.telletia.android.zendesk.MenuHelpRouter;

/**
 * Stateless holder: the methods share no data, so they can be called in any order, and calling one
 * again overwrites the field with the newer object.
 */
public final class LaunchActivity_MembersInjector {
    public static void injectRepository(LaunchActivity instance, TelletiaRepository repository) {
        instance.repository = repository;
    }

    public static void injectFirebaseEvent(LaunchActivity instance, FirebaseEventImpl firebaseEvent) {
        instance.firebaseEvent = firebaseEvent;
    }

    public static void injectWebViewDialogRouter(LaunchActivity instance, WebViewDialogRouter webViewDialogRouter) {
        instance.webViewDialogRouter = webViewDialogRouter;
    }

    public static void injectFlagsRepository(LaunchActivity instance, FlagsRepository flagsRepository) {
        instance.flagsRepository = flagsRepository;
    }

    public static void injectDeviceInfoDao(LaunchActivity instance, DeviceInfoDao deviceInfoDao) {
        instance.deviceInfoDao = deviceInfoDao;
    }

    public static void injectMenuHelpRouter(LaunchActivity instance, MenuHelpRouter menuHelpRouter) {
        instance.menuHelpRouter = menuHelpRouter;
    }
}
