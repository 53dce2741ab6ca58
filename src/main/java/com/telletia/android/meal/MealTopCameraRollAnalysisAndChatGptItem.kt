/*
 * Draws the meal-top row with a camera-roll analysis button and an optional AI consultation chat
 * button. The count badge appears only for a positive analyzedImageCount. The chat button, its new
 * mark and the camera-roll button's right margin all follow showAiConsultationChat. Each branch
 * sets these visibilities and the margin explicitly, so a row bound again with different values
 * gets the state that matches them.
 */
package com.telletia.android.meal

import android.view.View
import android.view.ViewGroup
import com.telletia.android.R
import com.telletia.android.databinding.MealTopCameraRollAnalysisAndChatGptItemBinding
import com.xwray.groupie.viewbinding.BindableItem

class MealTopCameraRollAnalysisAndChatGptItem(
  val analyzedImageCount: Int,
  private val showAiConsultationChat: Boolean,
  val showNewMarkOnChat: Boolean,
  private val showCameraRollResult: () -> Unit,
  private val onAiConsultationChatClick: (() -> Unit)?
) : BindableItem<MealTopCameraRollAnalysisAndChatGptItemBinding>() {
  override fun getLayout(): Int = R.layout.meal_top_camera_roll_analysis_and_chat_gpt_item
  override fun bind(viewBinding: MealTopCameraRollAnalysisAndChatGptItemBinding, position: Int) {
    // Zero or a negative count hides the badge; a count of 3 shows the text 3.
    if (analyzedImageCount > 0) {
      viewBinding.tvImageAnalysisCount.visibility = android.view.View.VISIBLE
      viewBinding.tvImageAnalysisCount.text = "$analyzedImageCount"
    } else {
      viewBinding.tvImageAnalysisCount.visibility = android.view.View.GONE
    }

    viewBinding.btnCameraRollAnalysisContainer.setOnClickListener {
      showCameraRollResult()
    }

    if (showAiConsultationChat) {
      viewBinding.btnAiConsultationChatContainer.visibility = android.view.View.VISIBLE

      // With a null callback the chat button is still shown but gets no click listener from this
      // method.
      onAiConsultationChatClick?.let { onAiConsultationChatClick ->
        viewBinding.btnAiConsultationChatContainer.setOnClickListener {
          onAiConsultationChatClick()
        }
      }
      viewBinding.aiChatNewMark.visibility =
        if (showNewMarkOnChat) android.view.View.VISIBLE else android.view.View.GONE
      (viewBinding.btnCameraRollAnalysisContainer.layoutParams as ViewGroup.MarginLayoutParams?)
        ?.apply {
          setMargins(
            leftMargin,
            topMargin,
            viewBinding.root.resources.getDimensionPixelSize(R.dimen.feature_size_8),
            bottomMargin
          )
        }
        ?.let { viewBinding.btnCameraRollAnalysisContainer.layoutParams = it }
    } else {
      viewBinding.btnAiConsultationChatContainer.visibility = android.view.View.GONE
      // The new mark is hidden along with the chat button, so it cannot stay visible once chat is
      // turned off.
      viewBinding.aiChatNewMark.visibility = android.view.View.GONE
      // btnCameraRollAnalysisContainer の右マージンを feature_size_16 に戻す
      (viewBinding.btnCameraRollAnalysisContainer.layoutParams as ViewGroup.MarginLayoutParams?)
        ?.apply {
          setMargins(
            leftMargin,
            topMargin,
            viewBinding.root.resources.getDimensionPixelSize(R.dimen.feature_size_16),
            bottomMargin
          )
        }
        ?.let { viewBinding.btnCameraRollAnalysisContainer.layoutParams = it }
      // 再描画を要求
      viewBinding.btnCameraRollAnalysisContainer.invalidate()
    }
  }

  override fun initializeViewBinding(view: View): MealTopCameraRollAnalysisAndChatGptItemBinding =
    MealTopCameraRollAnalysisAndChatGptItemBinding.bind(view)
}
