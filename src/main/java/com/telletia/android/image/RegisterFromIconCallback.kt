/*
 * Relays a registration confirmed in the food analysis details dialog to
 * activity.postFoodAnalysis. It adds the view holder, positions, view type and selected row that
 * were captured when the callback was built. The request must be non-null, or !! throws a
 * NullPointerException inside the dialog's call.
 */
package com.telletia.android.image

import com.telletia.android.adapter.imageanalysis.ImageAnalysisVerticalAdapter
import com.telletia.android.domain.model.ImageAnalysisRequest

class RegisterFromIconCallback(
    private val activity: ImageAnalysisResultActivity,
    private val viewHolder: ImageAnalysisVerticalAdapter.VerticalViewHolderFood,
    private val hPosition: Int,
    private val viewType: Int,
    private val selectRow: Int
) : DialogFoodAnalysisDetailsFragment.Callbacks {

    override fun onRegister(
        imageAnalysisRequest: ImageAnalysisRequest?,
        isFoodAnalysisRealTimeStatus: Boolean,
        registerMealYyyyMmDd: String?,
        registerMealTiming: Int?
    ) {
        // The real-time flag, date and meal timing are passed through unchanged, including when
        // they are null.
        activity.postFoodAnalysis(
            activity,
            imageAnalysisRequest!!,
            isFoodAnalysisRealTimeStatus,
            viewHolder,
            hPosition,
            viewType,
            selectRow,
            registerMealYyyyMmDd,
            registerMealTiming
        )
    }

}
