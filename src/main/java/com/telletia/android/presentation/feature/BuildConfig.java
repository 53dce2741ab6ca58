package com.telletia.android.presentation.feature;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG_GOOGLE_FIT_WORKER = Boolean.parseBoolean("false");
}
