/*
 * Declares the dagger-android injector type for MemoFragment; inject fills that fragment's @Inject
 * members.
 */
package com.telletia.android.di.activitymodule;

import com.telletia.android.presentation.feature.memo.memo.MemoFragment;

import dagger.android.AndroidInjector;

/**
 * Injects the members of one MemoFragment; its Factory builds the injector from that
 * instance.
 */
public interface MainActivityModule_ContributeMemoFragment$MemoFragmentSubcomponent extends AndroidInjector<MemoFragment> {
  /**
   * create binds the MemoFragment instance before injection.
   */
  interface Factory extends AndroidInjector.Factory<MemoFragment> {}
}
