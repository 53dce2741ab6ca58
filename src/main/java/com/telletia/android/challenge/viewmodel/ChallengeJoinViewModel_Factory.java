/*
 * Makes ChallengeJoinViewModel objects for Dagger, pairing a ChallengeRepository with a
 * TelletiaRepository that the factory stores as featureRepositoryProvider. create and the
 * constructor only keep the two providers, and nothing is resolved until get runs.
 */
package com.telletia.android.challenge.viewmodel;

import com.telletia.android.challenge.data.repository.ChallengeRepository;
import com.telletia.android.infra.repository.TelletiaRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChallengeJoinViewModel_Factory implements Factory<ChallengeJoinViewModel> {
  private final Provider<ChallengeRepository> repositoryProvider;

  /**
   * The field name follows the featureRepository parameter of newInstance rather than its
   * TelletiaRepository type.
   */
  private final Provider<TelletiaRepository> featureRepositoryProvider;

  public ChallengeJoinViewModel_Factory(Provider<ChallengeRepository> repositoryProvider,
      Provider<TelletiaRepository> featureRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.featureRepositoryProvider = featureRepositoryProvider;
  }

  @Override
  public ChallengeJoinViewModel get() {
    // featureRepositoryProvider supplies the TelletiaRepository. The two providers have different
    // types, so their argument order is checked at compile time.
    return newInstance(repositoryProvider.get(), featureRepositoryProvider.get());
  }

  public static ChallengeJoinViewModel_Factory create(
      Provider<ChallengeRepository> repositoryProvider,
      Provider<TelletiaRepository> featureRepositoryProvider) {
    return new ChallengeJoinViewModel_Factory(repositoryProvider, featureRepositoryProvider);
  }

  /**
   * Usable without any provider, for example to build the view model directly from a
   * ChallengeRepository and a TelletiaRepository already in hand; get delegates here, so both
   * paths reach the same constructor.
   */
  public static ChallengeJoinViewModel newInstance(ChallengeRepository repository,
      TelletiaRepository featureRepository) {
    return new ChallengeJoinViewModel(repository, featureRepository);
  }
}
