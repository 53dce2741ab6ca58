/*
 * jwt is a read-only alias returning jwtToken unchanged, null included.
 */
package com.telletia.android.infra.db.entity

/**
 * The invite token (jwt) from a deep link; null when none is stored.
 */
data class UserJwtEntity(
    val jwtToken: String?
) {
    val jwt: String? get() = jwtToken
}
