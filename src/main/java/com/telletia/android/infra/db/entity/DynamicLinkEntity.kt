package com.telletia.android.infra.db.entity

/**
 * A deep link waiting to be followed after start-up.
 */
data class DynamicLinkEntity(
    val link: String
)
