/*
 * Relays a menu picked in the food analysis search dialog to activity.postFoodHistory. It adds the
 * view holder, row position and view type that were captured at construction.
 */
package com.telletia.android.image

import com.telletia.android.adapter.imageanalysis.ImageAnalysisVerticalAdapter
import com.telletia.android.domain.model.ImageAnalysisResult
import com.telletia.android.infra.api.response.RegisteredMealResponse

class SearchCallback(
    private val activity: ImageAnalysisResultActivity,
    private val viewHolder: ImageAnalysisVerticalAdapter.VerticalViewHolderFood,
    private val hPosition: Int,
    private val viewType: Int
) : DialogFoodAnalysisSearchFragment.SearchCallbacks {

    override fun onSearchRegister(
        foodDetail: RegisteredMealResponse,
        specificDate: String?,
        type: String?,
        item: ImageAnalysisResult?,
        realTime: Boolean
    ) {
        // specificDate, type and item must be non-null, or !! throws a NullPointerException before
        // anything is posted.
        activity.postFoodHistory(
            activity,
            foodDetail!!,
            specificDate!!,
            type!!,
            item!!,
            realTime,
            viewHolder,
            hPosition,
            viewType
        )
    }
}
