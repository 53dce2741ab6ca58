/*
 * Holds profile update values as Strings, where only fat, prefecture and image_file may be null;
 * because it is a plain class, it has no generated equals, copy or toString.
 */
package com.telletia.android.infra.api.request

class UpdateProfileRequestWithImage(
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
    val image_file: String?
)
