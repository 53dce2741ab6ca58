/*
 * Builds ChatRoomViewModel instances for Dagger from three providers held by the factory. get()
 * asks each provider for a value and hands the three, in constructor order, to newInstance, which
 * calls the ChatRoomViewModel constructor; create() only wraps the providers in a new factory.
 */
package com.telletia.android.chat.viewmodel;

import com.telletia.android.challenge.data.repository.ChallengeRepository;
import com.telletia.android.chat.data.repository.ChatRepository;
import com.telletia.android.presentation.feature.util.FirebaseEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * ChatRoomViewModelのファクトリークラス
 *
 */
public final class ChatRoomViewModel_Factory implements Factory<ChatRoomViewModel> {
  private final Provider<ChallengeRepository> challengeRepositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<FirebaseEvent> firebaseEventProvider;

  public ChatRoomViewModel_Factory(Provider<ChallengeRepository> challengeRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<FirebaseEvent> firebaseEventProvider) {
    this.challengeRepositoryProvider = challengeRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.firebaseEventProvider = firebaseEventProvider;
  }

  @Override
  public ChatRoomViewModel get() {
    // The providers are read on every get() and a new view model is built each time; whether the
    // repositories are shared depends on the providers passed in.
    return newInstance(challengeRepositoryProvider.get(), chatRepositoryProvider.get(), firebaseEventProvider.get());
  }

  public static ChatRoomViewModel_Factory create(Provider<ChallengeRepository> challengeRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<FirebaseEvent> firebaseEventProvider) {
    return new ChatRoomViewModel_Factory(challengeRepositoryProvider, chatRepositoryProvider, firebaseEventProvider);
  }

  /**
   * Lets callers that already hold the dependencies build the view model without providers.
   */
  public static ChatRoomViewModel newInstance(ChallengeRepository challengeRepository,
      ChatRepository chatRepository, FirebaseEvent firebaseEvent) {
    return new ChatRoomViewModel(challengeRepository, chatRepository, firebaseEvent);
  }
}
