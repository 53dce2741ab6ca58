package com.telletia.android.infra.api.request

/**
 * Profile edit without a new image; no_update_image is "1". Only fat and prefecture may be null.
 */
class UpdateProfileRequest(
    val user_id: String,
    val version: String,
    val device: String,
    val name: String,
    val sex: String,
    val birthday: String,
    val height: String,
    val weight: String,
    val fat: String?,
    val activeLevel: String,
    val breakfast: String,
    val lunch: String,
    val dinner: String,
    val snack: String,
    val prefecture: String?,
    val no_update_image: String
)
