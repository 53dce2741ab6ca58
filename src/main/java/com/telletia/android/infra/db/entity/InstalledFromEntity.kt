package com.telletia.android.infra.db.entity

/**
 * Where the app was installed from (the install referrer), saved once.
 */
data class InstalledFromEntity(
    val installedFrom: String
)
