/*
 * Creates GraphActivityViewModel instances for dependency injection by holding one Provider per
 * repository and passing their values to the constructor. get asks each provider for a value on
 * every call, so each view model is built from whatever the providers return at that moment.
 * create wraps the providers into a factory, and newInstance does the construction from plain
 * arguments. All three methods take their arguments in the constructor's order: resume repository,
 * remote config repository, then debug menu repository.
 */
package com.telletia.android.ui.activity.login.menu;

import com.telletia.android.infra.repository.DebugMenuValuesRepository;
import com.telletia.android.infra.repository.InitResumeRepository;
import com.telletia.android.infra.repository.RemoteConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GraphActivityViewModel_Factory implements Factory<GraphActivityViewModel> {
    private final Provider<InitResumeRepository> initResumeRepositoryProvider;

    private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

    private final Provider<DebugMenuValuesRepository> debugMenuValuesRepositoryProvider;

    public GraphActivityViewModel_Factory(
            Provider<InitResumeRepository> initResumeRepositoryProvider,
            Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
            Provider<DebugMenuValuesRepository> debugMenuValuesRepositoryProvider) {
        this.initResumeRepositoryProvider = initResumeRepositoryProvider;
        this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
        this.debugMenuValuesRepositoryProvider = debugMenuValuesRepositoryProvider;
    }

    /**
     * Builds one new view model per call, querying the three providers in order before
     * construction.
     */
    @Override
    public GraphActivityViewModel get() {
        return newInstance(
                initResumeRepositoryProvider.get(),
                remoteConfigRepositoryProvider.get(),
                debugMenuValuesRepositoryProvider.get());
    }

    /**
     * Static entry point for wiring; it adds nothing beyond the constructor.
     */
    public static GraphActivityViewModel_Factory create(
            Provider<InitResumeRepository> initResumeRepositoryProvider,
            Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
            Provider<DebugMenuValuesRepository> debugMenuValuesRepositoryProvider) {
        return new GraphActivityViewModel_Factory(
                initResumeRepositoryProvider,
                remoteConfigRepositoryProvider,
                debugMenuValuesRepositoryProvider);
    }

    public static GraphActivityViewModel newInstance(
            InitResumeRepository initResumeRepository,
            RemoteConfigRepository remoteConfigRepository,
            DebugMenuValuesRepository debugMenuValuesRepository) {
        return new GraphActivityViewModel(
                initResumeRepository,
                remoteConfigRepository,
                debugMenuValuesRepository);
    }
}
