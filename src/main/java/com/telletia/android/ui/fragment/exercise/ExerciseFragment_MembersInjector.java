/*
 * Static setters that each copy one dependency into a package-visible field of an
 * ExerciseFragment: the view-model factory, the event helper and four repositories. Each setter
 * only assigns and checks nothing, so a field whose setter never runs stays null. Whatever fills
 * the fragment must call all six before the fragment reads those fields, and the order among the
 * calls has no effect.
 */
package com.telletia.android.ui.fragment.exercise;

import androidx.lifecycle.ViewModelProvider;
import com.telletia.android.infra.repository.DebugMenuValuesRepository;
import com.telletia.android.infra.repository.InitResumeRepository;
import com.telletia.android.infra.repository.RemoteConfigRepository;
import com.telletia.android.infra.repository.ShowPrBannerRepository;
import com.telletia.android.presentation.feature.util.FirebaseEvent;

public final class ExerciseFragment_MembersInjector {
    /**
     * The fragment obtains its view models through this factory, so it must be set before any view
     * model is requested.
     */
    public static void injectViewModelFactory(ExerciseFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectFirebaseEvent(ExerciseFragment instance, FirebaseEvent firebaseEvent) {
        instance.firebaseEvent = firebaseEvent;
    }

    public static void injectDebugMenuValuesRepository(ExerciseFragment instance, DebugMenuValuesRepository debugMenuValuesRepository) {
        instance.debugMenuValuesRepository = debugMenuValuesRepository;
    }

    public static void injectInitResumeRepository(ExerciseFragment instance, InitResumeRepository initResumeRepository) {
        instance.initResumeRepository = initResumeRepository;
    }

    public static void injectRemoteConfigRepository(ExerciseFragment instance, RemoteConfigRepository remoteConfigRepository) {
        instance.remoteConfigRepository = remoteConfigRepository;
    }

    public static void injectShowPrBannerRepository(ExerciseFragment instance, ShowPrBannerRepository showPrBannerRepository) {
        instance.showPrBannerRepository = showPrBannerRepository;
    }
}
