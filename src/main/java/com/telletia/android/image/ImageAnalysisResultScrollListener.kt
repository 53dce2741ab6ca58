/*
 * Loads the next page of image analysis results when the endless scroll listener reaches the end
 * of the list. The last loaded result's dateTaken and id are used as the cursor for the activity's
 * fetch.
 */
package com.telletia.android.image

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telletia.android.component.EndlessRecyclerViewScrollListener
import com.telletia.android.domain.model.ImageAnalysisResult
import com.telletia.android.util.common.CaloUtils

class ImageAnalysisResultScrollListener(
    private val activity: ImageAnalysisResultActivity,
    manager: RecyclerView.LayoutManager
) : EndlessRecyclerViewScrollListener(manager as LinearLayoutManager) {

    /**
     * The page and totalItemsCount values are not used. The cursor comes only from the activity's
     * list, which must be non-null and non-empty or the !! or the index lookup throws.
     */
    public override fun onLoadMore(page: Int, totalItemsCount: Int) {
        val imageAnalysisResult =
            activity.imageAnalysisResults!![activity.imageAnalysisResults!!.size - 1] as ImageAnalysisResult

        activity.getImageAnalysisResult(
            imageAnalysisResult.dateTaken,
            CaloUtils.convertToString(imageAnalysisResult.id)
        )
    }
}
