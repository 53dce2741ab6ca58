package com.telletia.android.infra.db.entity

/**
 * Whether the team feature is open for the user.
 */
data class TelletiaFeatureEntity(
    val userId: String,
    val featureTeam: Boolean
)
