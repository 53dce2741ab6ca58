/*
 * Two display modes, each keyed by a numeric string code.
 */
package com.telletia.android.domain.model

/**
 * How a PR banner is shown; value is its advertisement_display_type.
 */
enum class AdvertisementDisplayType(val value: String) {
    /**
     * Code "1".
     */
    WEB_VIEW("1"),
    /**
     * Code "2".
     */
    IMAGE("2")
}
