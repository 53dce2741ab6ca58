/*
 * Copies an ImageAnalysisResult into an ImageAnalysisRequest, changing the receiver in place. Only
 * the date needs choosing, and the other fields pass through with defaults.
 */
package com.telletia.android.image

import com.telletia.android.domain.model.ImageAnalysisRequest
import com.telletia.android.domain.model.ImageAnalysisResult
import com.telletia.android.util.common.SimpleDateFormatUtils
import com.telletia.android.util.food.getHourByType

// Fills the request with the register date, timing, amount and image of an analysis result.
fun ImageAnalysisRequest.fillInWithImageAnalysisResult(item: ImageAnalysisResult) {

    // Priority is date, then mealDate, then the date derived from dateTaken. An empty string
    // counts as absent, just like null.
    var registerDate =
        if (item.date != null && item.date!!.isNotEmpty()) {
            item.date
        } else if (item.mealDate != null && item.mealDate!!.isNotEmpty()) {
            item.mealDate
        } else {
            // E.g. when date and mealDate are both null or "", the register date is derived from
            // dateTaken by SimpleDateFormatUtils.
            SimpleDateFormatUtils.getYyyyMMddFromPostFormat(item.dateTaken)
        }

    mealDate = registerDate
    type = item.type
    // With no percent, the full amount "100" is used. With no hour, it comes from type, which must
    // then be non-null.
    percentage = item.percent ?: "100"
    hour = item.hour ?: getHourByType(item.type!!)
    imageFile = item.url
    // The long id is sent as its decimal string, so a missing id, parsed as 0, becomes "0".
    imageId = item.id.toString()
}
