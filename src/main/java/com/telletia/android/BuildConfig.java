package com.telletia.android;

public final class BuildConfig {
  public static final boolean DEBUG_GOOGLE_FIT_WORKER = false;
}
