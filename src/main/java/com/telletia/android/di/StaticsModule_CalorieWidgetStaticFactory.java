/*
 * Provides a CalorieWidgetStatic by calling calorieWidgetStatic() on a StaticsModule instance
 * supplied at construction, rather than on a shared module object as the other factories here do.
 */
package com.telletia.android.di;

import com.telletia.android.widget.CalorieWidgetStatic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StaticsModule_CalorieWidgetStaticFactory implements Factory<CalorieWidgetStatic> {
  /**
   * Must be non-null, since get() calls into it each time; a null result from that call throws.
   */
  private final StaticsModule module;

  public StaticsModule_CalorieWidgetStaticFactory(StaticsModule module) {
    this.module = module;
  }

  @Override
  public CalorieWidgetStatic get() {
    return calorieWidgetStatic(module);
  }

  public static StaticsModule_CalorieWidgetStaticFactory create(StaticsModule module) {
    return new StaticsModule_CalorieWidgetStaticFactory(module);
  }

  public static CalorieWidgetStatic calorieWidgetStatic(StaticsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.calorieWidgetStatic());
  }
}
