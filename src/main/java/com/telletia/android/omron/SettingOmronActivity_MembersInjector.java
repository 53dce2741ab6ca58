/*
 * Writes the repository straight into the activity's field, so that field must stay visible within
 * this package.
 */
package com.telletia.android.omron;

import com.telletia.android.infra.repository.OmronSettngRepository;

public final class SettingOmronActivity_MembersInjector {
  public static void injectOmronSettngRepository(SettingOmronActivity instance,
      OmronSettngRepository omronSettngRepository) {
    instance.omronSettngRepository = omronSettngRepository;
  }
}
