/*
 * A single-value enum, so code branching on it has only EAT_REGISTER to handle.
 */
package com.telletia.android.domain.model

/** What the user just did when the app may ask for a store review: registered a meal. */
enum class InAppReviewSource {
    EAT_REGISTER,
}
