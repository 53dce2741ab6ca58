/*
 * Builds an ImageRepository on demand from four dependencies: a Context, an ImageApiService, a
 * DatabaseHelper and a CameraRollAnalysis. The constructor only stores the four providers, and
 * nothing is resolved until get() runs. get() pulls one value from each provider and hands them to
 * the static provideImageRepository. That method delegates to RepositoryModule.INSTANCE and
 * rejects a null result.
 */
package com.telletia.android.di;

import android.content.Context;

import com.telletia.android.domain.usecase.CameraRollAnalysis;
import com.telletia.android.image.data.api.ImageApiService;
import com.telletia.android.infra.repository.DatabaseHelper;
import com.telletia.android.infra.repository.ImageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideImageRepositoryFactory implements Factory<ImageRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<ImageApiService> imageApiServiceProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  private final Provider<CameraRollAnalysis> cameraRollAnalysisProvider;

  public RepositoryModule_ProvideImageRepositoryFactory(Provider<Context> contextProvider,
      Provider<ImageApiService> imageApiServiceProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<CameraRollAnalysis> cameraRollAnalysisProvider) {
    // Only the providers are kept; resolving them here would build every dependency before anyone
    // asks for an ImageRepository.
    this.contextProvider = contextProvider;
    this.imageApiServiceProvider = imageApiServiceProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.cameraRollAnalysisProvider = cameraRollAnalysisProvider;
  }

  @Override
  public ImageRepository get() {
    // Java evaluates arguments left to right, so the context is resolved first and the camera-roll
    // analysis last. The factory caches nothing, so any reuse of instances across calls comes from
    // the providers or the module.
    return provideImageRepository(contextProvider.get(), imageApiServiceProvider.get(), databaseHelperProvider.get(), cameraRollAnalysisProvider.get());
  }

  public static RepositoryModule_ProvideImageRepositoryFactory create(
      Provider<Context> contextProvider, Provider<ImageApiService> imageApiServiceProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<CameraRollAnalysis> cameraRollAnalysisProvider) {
    return new RepositoryModule_ProvideImageRepositoryFactory(contextProvider, imageApiServiceProvider, databaseHelperProvider, cameraRollAnalysisProvider);
  }

  public static ImageRepository provideImageRepository(Context context,
      ImageApiService imageApiService, DatabaseHelper databaseHelper,
      CameraRollAnalysis cameraRollAnalysis) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideImageRepository(context, imageApiService, databaseHelper, cameraRollAnalysis));
  }
}
