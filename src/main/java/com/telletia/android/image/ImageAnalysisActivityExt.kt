/*
 * Builds label-info strings from an ImageAnalysisResult for a post request. A view-type flag
 * chooses between the single results list and the per-index multiResults, where 1 means multi.
 * putPostParam fills a caller-supplied map under two fixed keys and logs both entries with Timber.
 */
package com.telletia.android.image

import com.telletia.android.domain.model.ImageAnalysisResult
import com.telletia.android.image.usecase.labelInfoAll
import timber.log.Timber

class ImageAnalysisActivityExt {

    companion object {
        private const val POST_NAME_LABEL_INFO = "label_info"
        private const val POST_NAME_LABEL_INFO_ALL = "label_info_all"
    }

    /**
     * Any view type other than 1 falls back to item.results; index is read only in the multi case
     * and must be within multiResults.
     */
    fun getLabelInfoAll(viewTypeToJudgeMulti: Int, item: ImageAnalysisResult, index: Int): String {
        return if (viewTypeToJudgeMulti == 1) {
            val multiResult = item.multiResults[index]
            multiResult.labelInfoAll()
        } else {
            val results = item.results
            results.labelInfoAll()
        }
    }

    fun putPostParam(viewTypeToJudge: Int, map: MutableMap<String, String?>, item: ImageAnalysisResult, index: Int, selectedPosition: Int): MutableMap<String, String?> {
        // A negative selectedPosition means nothing is selected, so label_info is not written;
        // otherwise the chosen labelInfo must be non-null or !! throws.
        if (selectedPosition >= 0) {
            val labelInfo = if (viewTypeToJudge == 1) {
                item.multiResults[index].results[selectedPosition].labelInfo!!
            } else {
                item.results[selectedPosition].labelInfo!!
            }
            map.put(POST_NAME_LABEL_INFO, labelInfo)
        }
        // label_info_all is written only for view types 0 and 1; any other value leaves that key
        // as it was.
        if (viewTypeToJudge == 0) {
            val results = item.results
            val labelInfo = results.labelInfoAll()
            map.put(POST_NAME_LABEL_INFO_ALL, labelInfo)
        } else if (viewTypeToJudge == 1) {
            val multiResult = item.multiResults[index]
            val labelInfo = multiResult.labelInfoAll()
            map.put(POST_NAME_LABEL_INFO_ALL, labelInfo)
        }
        Timber.i("label_info: ${map[POST_NAME_LABEL_INFO].toString()}")
        Timber.i("label_info_all: ${map[POST_NAME_LABEL_INFO_ALL].toString()}")
        // Returns the same map instance that was passed in, now changed.
        return map
    }
}
