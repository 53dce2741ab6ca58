/*
 * Declares one suspend call that sends a base64 image string and returns nutrition facts.
 */
package com.telletia.android.infra.repository

import com.telletia.android.infra.api.response.meal.OcrNutritionFacts

interface OcrRepository {
    suspend fun nutritionFacts(base64ImageFile: String): OcrNutritionFacts
}
