/*
 * Sets five dependencies on a VitalWeightBfpFragment through static methods: the view-model
 * factory, the init-resume, debug-menu-values and remote-config repositories, and the
 * FirebaseEvent object. Each method assigns only one field, so they can be called in any order, as
 * long as each runs before the fragment reads that field.
 */
package com.telletia.android.ui.fragment.vital;

import androidx.lifecycle.ViewModelProvider;

import com.telletia.android.infra.repository.DebugMenuValuesRepository;
import com.telletia.android.infra.repository.InitResumeRepository;
import com.telletia.android.infra.repository.RemoteConfigRepository;
import com.telletia.android.presentation.feature.util.FirebaseEvent;

public final class VitalWeightBfpFragment_MembersInjector {
    /**
     * Because the assignment is made from another class, each of these fields must be visible
     * within this package and cannot be private.
     */
    public static void injectViewModelFactory(VitalWeightBfpFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
    public static void injectInitResumeRepository(VitalWeightBfpFragment instance, InitResumeRepository initResumeRepository) {
        instance.initResumeRepository = initResumeRepository;
    }

    public static void injectDebugMenuValuesRepository(VitalWeightBfpFragment instance, DebugMenuValuesRepository debugMenuValuesRepository) {
        instance.debugMenuValuesRepository = debugMenuValuesRepository;
    }

    public static void injectFirebaseEvent(VitalWeightBfpFragment instance, FirebaseEvent firebaseEvent) {
        instance.firebaseEvent = firebaseEvent;
    }

    public static void injectRemoteConfigRepository(VitalWeightBfpFragment instance, RemoteConfigRepository remoteConfigRepository) {
        instance.remoteConfigRepository = remoteConfigRepository;
    }
}
