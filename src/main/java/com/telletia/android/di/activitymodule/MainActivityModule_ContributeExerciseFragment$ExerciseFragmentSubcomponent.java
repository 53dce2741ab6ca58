/*
 * Declares the dagger-android injector type for ExerciseFragment; inject supplies the fragment's
 * @Inject members.
 */
package com.telletia.android.di.activitymodule;

import com.telletia.android.ui.fragment.exercise.ExerciseFragment;

import dagger.android.AndroidInjector;

/**
 * Injects the members of one ExerciseFragment; its Factory builds the injector from that
 * instance.
 */
public interface MainActivityModule_ContributeExerciseFragment$ExerciseFragmentSubcomponent extends AndroidInjector<ExerciseFragment> {
  /**
   * create binds the ExerciseFragment instance into this subcomponent.
   */
  interface Factory extends AndroidInjector.Factory<ExerciseFragment> {}
}
