/*
 * Builds an AdUseCase from three repositories: InitResumeRepository, PrBannerImpressionRepository
 * and ShowPrBannerRepository. get() resolves each provider in that order, passes the values to
 * UseCaseModule.INSTANCE.provideAdUseCase, and applies Dagger's null check to the result. The
 * factory keeps only the providers, so no repository is created until get() runs. Every get()
 * makes a new call to the module.
 */
package com.telletia.android.di;

import com.telletia.android.domain.usecase.AdUseCase;
import com.telletia.android.infra.repository.InitResumeRepository;
import com.telletia.android.infra.repository.PrBannerImpressionRepository;
import com.telletia.android.infra.repository.ShowPrBannerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideAdUseCaseFactory implements Factory<AdUseCase> {
  /**
   * Together with the two fields below, this is the factory's only state; all three are final and
   * set once by the constructor.
   */
  private final Provider<InitResumeRepository> initResumeRepositoryProvider;

  private final Provider<PrBannerImpressionRepository> prBannerImpressionRepositoryProvider;

  private final Provider<ShowPrBannerRepository> showPrBannerRepositoryProvider;

  public UseCaseModule_ProvideAdUseCaseFactory(
      Provider<InitResumeRepository> initResumeRepositoryProvider,
      Provider<PrBannerImpressionRepository> prBannerImpressionRepositoryProvider,
      Provider<ShowPrBannerRepository> showPrBannerRepositoryProvider) {
    this.initResumeRepositoryProvider = initResumeRepositoryProvider;
    this.prBannerImpressionRepositoryProvider = prBannerImpressionRepositoryProvider;
    this.showPrBannerRepositoryProvider = showPrBannerRepositoryProvider;
  }

  @Override
  public AdUseCase get() {
    // If any provider throws, the remaining ones are not read and the module method is not
    // reached.
    return provideAdUseCase(initResumeRepositoryProvider.get(), prBannerImpressionRepositoryProvider.get(), showPrBannerRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideAdUseCaseFactory create(
      Provider<InitResumeRepository> initResumeRepositoryProvider,
      Provider<PrBannerImpressionRepository> prBannerImpressionRepositoryProvider,
      Provider<ShowPrBannerRepository> showPrBannerRepositoryProvider) {
    return new UseCaseModule_ProvideAdUseCaseFactory(initResumeRepositoryProvider, prBannerImpressionRepositoryProvider, showPrBannerRepositoryProvider);
  }

  public static AdUseCase provideAdUseCase(InitResumeRepository initResumeRepository,
      PrBannerImpressionRepository prBannerImpressionRepository,
      ShowPrBannerRepository showPrBannerRepository) {
    // A null return from the module throws here rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideAdUseCase(initResumeRepository, prBannerImpressionRepository, showPrBannerRepository));
  }
}
