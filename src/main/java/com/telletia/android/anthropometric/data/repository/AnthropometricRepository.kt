/*
 * Represents removal of a weight-and-fat entry, keyed by date and measurement time, as a
 * Completable.
 */
package com.telletia.android.anthropometric.data.repository

import io.reactivex.Completable

interface AnthropometricRepository {
  fun removeWeightAndFat(date: String, measuredAt: String): Completable
}
