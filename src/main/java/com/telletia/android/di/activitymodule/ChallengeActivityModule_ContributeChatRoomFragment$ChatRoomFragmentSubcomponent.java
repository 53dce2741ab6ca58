package com.telletia.android.di.activitymodule;

import com.telletia.android.chat.view.ChatRoomFragment;

import dagger.android.AndroidInjector;

/**
 * Injects the members of one ChatRoomFragment; the type argument decides which
 * class this serves.
 */
public interface ChallengeActivityModule_ContributeChatRoomFragment$ChatRoomFragmentSubcomponent extends AndroidInjector<ChatRoomFragment> {
  /**
   * Factory creates this injector from the instance it will inject.
   */
  interface Factory extends AndroidInjector.Factory<ChatRoomFragment> {}
}
