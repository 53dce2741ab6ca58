/*
 * A Groupie list row that shows a registered meal: image, store, title, calories, an optional
 * intake percentage and a shared marker. The row registers or unregisters the meal from its icon
 * and deletes it on long press. It does this by calling the callbacks it is given and by flipping
 * the wasRegistered flag on the response object it holds. Its id, equals and hashCode depend only
 * on menuId and wasRegistered.
 */
package com.telletia.android.meal.register

import android.view.View

import androidx.core.view.isVisible

import com.telletia.android.R
import com.telletia.android.databinding.MealItemBinding
import com.telletia.android.infra.api.response.RegisteredMealResponse
import com.telletia.android.presentation.feature.ui.ImageViewBindingAdapter.loadImageWithNoImage
import com.telletia.android.presentation.feature.util.updateRegisterIcon
import com.xwray.groupie.viewbinding.BindableItem

/**
 * The item id adds the Boolean hash to menuId, so the same menu gets a different id when
 * registered than when not. The id is computed once, here, and a later flip of wasRegistered in
 * bind does not change it.
 */
class HistorySearchMealItem(
    private val registeredMealResponse: RegisteredMealResponse,
    private val showIntakePercentage: Boolean,
    private val onTapItem: () -> Unit,
    private val onRegister: () -> Unit,
    private val onUnregister: () -> Unit,
    private val onDelete: () -> Unit
) : BindableItem<MealItemBinding>((registeredMealResponse.menuId + registeredMealResponse.wasRegistered.hashCode()).toLong()) {

    override fun getLayout() = R.layout.meal_item

    /**
     * Two items count as equal when menuId and wasRegistered match, whatever their other fields or
     * callbacks.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HistorySearchMealItem
        if (registeredMealResponse.menuId != other.registeredMealResponse.menuId) return false
        return registeredMealResponse.wasRegistered == other.registeredMealResponse.wasRegistered
    }

    /**
     * Built from the same two fields that equals compares, so items that are equal always hash
     * alike.
     */
    override fun hashCode(): Int {
        return registeredMealResponse.menuId.hashCode() * 31 *
                registeredMealResponse.wasRegistered.hashCode()
    }

    override fun bind(viewBinding: MealItemBinding, position: Int) = with(viewBinding) {
        mealItem.setOnClickListener { onTapItem() }
        // Returning true consumes the long press, so releasing it does not also fire onTapItem.
        mealItem.setOnLongClickListener {
            onDelete()
            true
        }
        ivRegister.setOnClickListener {
            // While the progress indicator is showing, a tap is ignored.
            if (mealItemProgress.isVisible) return@setOnClickListener

            mealItemProgress.isVisible = true
            // Which callback runs depends on the flag before it is flipped: a registered meal is
            // unregistered, otherwise it is registered.
            if (registeredMealResponse.wasRegistered) {
                onUnregister.invoke()
            } else {
                onRegister.invoke()
            }
            ivRegister.updateRegisterIcon(
                !registeredMealResponse.wasRegistered
            )
            // This mutates the shared response object, so the next tap or rebind sees the new
            // state.
            registeredMealResponse.wasRegistered = !registeredMealResponse.wasRegistered
            mealItemProgress.isVisible = false
        }

        // The view may be reused from another row, so icon, progress and visibility are reset on
        // every bind.
        ivRegister.isVisible = true
        mealItemProgress.isVisible = false
        ivRegister.updateRegisterIcon(registeredMealResponse.wasRegistered)
        // Uses sourceImageUrl when it is neither null nor empty, otherwise falls back to img.
        val imageUrl = if (registeredMealResponse.sourceImageUrl.isNullOrEmpty()) {
            registeredMealResponse.img
        } else {
            registeredMealResponse.sourceImageUrl
        }
        iv.loadImageWithNoImage(imageUrl)
        tvCategory.isVisible = registeredMealResponse.storeName.isNullOrEmpty().not()
        tvCategory.text = registeredMealResponse.storeName
        // Shows menuName, or name when menuName is null.
        tvTitle.text = registeredMealResponse.menuName ?: registeredMealResponse.name
        tvCalorie.text = registeredMealResponse.calorie
        tvIntake.isVisible = showIntakePercentage
        tvIntake.text =
            tvIntake.context.getString(R.string.txt_intake, registeredMealResponse.percentage ?: "100")
        val isShared = registeredMealResponse.isSharedMenu == 1
        if (isShared) {
            tvUserShare.isVisible = true
        } else {
            tvUserShare.isVisible = false
        }
    }

    override fun initializeViewBinding(view: View)
            : MealItemBinding = MealItemBinding.bind(view)
}
