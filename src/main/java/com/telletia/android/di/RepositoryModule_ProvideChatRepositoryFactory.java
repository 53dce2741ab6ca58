/*
 * Supplies a ChatRepository from two API services, ChatApiService and ChatMulApiService, each held
 * behind its own provider. get() resolves api before mulApi and passes both to
 * RepositoryModule.INSTANCE.provideChatRepository; a null result from it raises
 * NullPointerException.
 */
package com.telletia.android.di;

import com.telletia.android.chat.data.api.ChatApiService;
import com.telletia.android.chat.data.api.ChatMulApiService;
import com.telletia.android.chat.data.repository.ChatRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideChatRepositoryFactory implements Factory<ChatRepository> {
  private final Provider<ChatApiService> apiProvider;

  private final Provider<ChatMulApiService> mulApiProvider;

  public RepositoryModule_ProvideChatRepositoryFactory(Provider<ChatApiService> apiProvider,
      Provider<ChatMulApiService> mulApiProvider) {
    this.apiProvider = apiProvider;
    this.mulApiProvider = mulApiProvider;
  }

  @Override
  public ChatRepository get() {
    return provideChatRepository(apiProvider.get(), mulApiProvider.get());
  }

  public static RepositoryModule_ProvideChatRepositoryFactory create(
      Provider<ChatApiService> apiProvider, Provider<ChatMulApiService> mulApiProvider) {
    return new RepositoryModule_ProvideChatRepositoryFactory(apiProvider, mulApiProvider);
  }

  /**
   * The two services have different types, so the module method cannot receive them swapped. This
   * static form runs the same construction without a factory instance.
   */
  public static ChatRepository provideChatRepository(ChatApiService api,
      ChatMulApiService mulApi) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideChatRepository(api, mulApi));
  }
}
