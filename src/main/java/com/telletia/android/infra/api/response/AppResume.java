/*
 * Holds the privacy_policy_version string read from JSON, readable through one getter; the class
 * is marked deprecated.
 */
package com.telletia.android.infra.api.response;

import com.squareup.moshi.Json;

@Deprecated
public class AppResume {
  @Json(name = "privacy_policy_version")
  public String privacyPolicyVersion;

  public String getPrivacyPolicyVersion() {
    return this.privacyPolicyVersion;
  }
}
