/*
 * Static helpers that set each injected dependency of VitalRecordActivity by direct field
 * assignment. They can write the fields because those fields are package-private and this class is
 * in the same package.
 */
package com.telletia.android.anthropometric.vital;

import androidx.lifecycle.ViewModelProvider;

import com.telletia.android.infra.repository.DebugMenuValuesRepositoryImpl;
import com.telletia.android.infra.repository.RemoteConfigRepository;
import com.telletia.android.presentation.feature.util.ErrorHandler;
import com.telletia.android.presentation.feature.util.FirebaseEvent;

/**
 * There is one method per injected field, each taking the target activity and the value to assign.
 * None of them checks for null.
 */
public final class VitalRecordActivity_MembersInjector {
    public static void injectViewModelFactory(VitalRecordActivity instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectErrorHandler(VitalRecordActivity instance, ErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectFirebaseEvent(VitalRecordActivity instance,
            FirebaseEvent firebaseEvent) {
        instance.firebaseEvent = firebaseEvent;
    }

    public static void injectRemoteConfigRepository(VitalRecordActivity instance,
            RemoteConfigRepository remoteConfigRepository) {
        instance.remoteConfigRepository = remoteConfigRepository;
    }

    public static void injectDebugMenuValuesRepository(VitalRecordActivity instance,
            DebugMenuValuesRepositoryImpl debugMenuValuesRepository) {
        instance.debugMenuValuesRepository = debugMenuValuesRepository;
    }
}
