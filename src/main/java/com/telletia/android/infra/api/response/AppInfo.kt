package com.telletia.android.infra.api.response

import com.squareup.moshi.Json

/**
 * The "appinfo" part of init/resume. Kept as JSON in PREF_APP_INFO and read back with ApiClient.
 */
data class AppInfo(
    @Json(name = "version") val version: String?,
    @Json(name = "maximum_number_of_team_members") val maximumNumberOfTeamMembers: Int?
)
