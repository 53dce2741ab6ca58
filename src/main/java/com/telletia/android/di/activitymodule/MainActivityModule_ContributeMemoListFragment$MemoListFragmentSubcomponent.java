/*
 * Declares the dagger-android injector type for MemoListFragment, kept apart from MemoFragment's;
 * inject fills its @Inject members.
 */
package com.telletia.android.di.activitymodule;

import com.telletia.android.presentation.feature.memo.list.MemoListFragment;

import dagger.android.AndroidInjector;

/**
 * Injects the members of one MemoListFragment; its Factory builds the injector from that
 * instance.
 */
public interface MainActivityModule_ContributeMemoListFragment$MemoListFragmentSubcomponent extends AndroidInjector<MemoListFragment> {
  /**
   * create binds the MemoListFragment instance into this subcomponent.
   */
  interface Factory extends AndroidInjector.Factory<MemoListFragment> {}
}
