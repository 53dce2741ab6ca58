/*
 * Supplies a LegacyFeature from the shared LegacyModule.INSTANCE, with no dependencies to pass in.
 */
package com.telletia.android.di;

import com.telletia.android.presentation.feature.barcode.LegacyFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LegacyModule_ProvideLegacyFeatureFactory implements Factory<LegacyFeature> {
  @Override
  public LegacyFeature get() {
    return provideLegacyFeature();
  }

  public static LegacyModule_ProvideLegacyFeatureFactory create() {
    // The holder class loads on the first create() call, so the one shared factory is built
    // lazily. JVM class initialisation makes that creation thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static LegacyFeature provideLegacyFeature() {
    return Preconditions.checkNotNullFromProvides(LegacyModule.INSTANCE.provideLegacyFeature());
  }

  private static final class InstanceHolder {
    private static final LegacyModule_ProvideLegacyFeatureFactory INSTANCE = new LegacyModule_ProvideLegacyFeatureFactory();
  }
}
