/*
 * Handles registration from the menu detail view inside the food analysis search dialog. It checks
 * the request against the activity, adds label data and the restaurant menu id, and posts it
 * through activity.postFoodAnalysis.
 */
package com.telletia.android.image

import com.telletia.android.MainApplication
import com.telletia.android.adapter.imageanalysis.ImageAnalysisVerticalAdapter
import com.telletia.android.domain.model.ImageAnalysisRequest
import com.telletia.android.domain.model.ImageAnalysisResult

class SearchDetailCallback(
    private val activity: ImageAnalysisResultActivity,
    private val viewType: Int,
    private val hPosition: Int,
    private val item: ImageAnalysisResult,
    private val viewHolder: ImageAnalysisVerticalAdapter.VerticalViewHolderFood
) : DialogFoodAnalysisSearchFragment.DetailCallbacks {

    override fun onRegister(
        imageAnalysisRequest: ImageAnalysisRequest?,
        isFoodAnalysisRealTimeStatus: Boolean,
        restaurantMenuId: String?,
        registerMealYyyyMmDd: String?,
        registerMealTiming: Int?
    ) {
        // If the check reports an error, the method returns here, so nothing is posted and no
        // analytics event is sent.
        if (activity.checkErrSetIaDataMultiFood(imageAnalysisRequest!!, viewType, hPosition, item)) return

        // The label lookup uses hPosition - 1 as its index, so hPosition 3 reads index 2.
        imageAnalysisRequest.labelInfoAll = activity.ext.getLabelInfoAll(viewType, item, hPosition - 1)
        imageAnalysisRequest.restaurantMenuId = restaurantMenuId
        // The selected row is always 0 here, unlike RegisterFromIconCallback, which passes its own
        // value.
        activity.postFoodAnalysis(
            activity,
            imageAnalysisRequest,
            isFoodAnalysisRealTimeStatus,
            viewHolder,
            hPosition,
            viewType,
            0,
            registerMealYyyyMmDd,
            registerMealTiming
        )

        // 解析検索登録ボタンをクリックした時のfaイベント
        (activity.application as MainApplication).sendFAClickEvent(
            "meal_record_result_of_analysis_search_menu_menu_detail_record",
            "tap",
            null
        )
    }
}
