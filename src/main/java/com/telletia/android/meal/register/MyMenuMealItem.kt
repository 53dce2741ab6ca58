/*
 * Binds one MealDetail into a Groupie list row with its image, optional store name, title, calorie
 * text and a register toggle icon. Row taps and icon taps leave through the supplied callbacks,
 * and which register callback runs depends on wasRegistered at tap time. The item id comes from
 * myMenuId, and equals and hashCode look only at the meal data, so callbacks play no part in
 * comparing items.
 */
package com.telletia.android.meal.register

import android.view.View
import androidx.core.view.isVisible
import com.telletia.android.R
import com.telletia.android.databinding.MealItemBinding
import com.telletia.android.domain.model.MealDetail
import com.telletia.android.presentation.feature.ui.ImageViewBindingAdapter.loadImageWithNoImage
import com.telletia.android.presentation.feature.util.updateRegisterIcon
import com.xwray.groupie.viewbinding.BindableItem

class MyMenuMealItem(
    private val response: MealDetail,
    private val onTapItem: () -> Unit,
    private val onRegister: () -> Unit,
    private val onUnregister: () -> Unit,
) : BindableItem<MealItemBinding>(response.myMenuId!!.toLong()) {

    override fun getLayout() = R.layout.meal_item

    override fun bind(viewBinding: MealItemBinding, position: Int) {
        viewBinding.mealItem.setOnClickListener { onTapItem.invoke() }
        // Returning true consumes long presses, so no further long-click handling runs.
        viewBinding.mealItem.setOnLongClickListener { true }
        viewBinding.ivRegister.setOnClickListener {
            // While the progress indicator is visible, an icon tap does nothing.
            if (viewBinding.mealItemProgress.isVisible) return@setOnClickListener
            viewBinding.mealItemProgress.isVisible = true
            if (response.wasRegistered) onUnregister.invoke() else onRegister.invoke()
            // The opposite of wasRegistered goes to updateRegisterIcon, and response itself is not
            // modified here.
            viewBinding.ivRegister.updateRegisterIcon(!response.wasRegistered)
            viewBinding.mealItemProgress.isVisible = false
        }
        // Icon and progress are reset on every bind because a recycled view may still show another
        // row's state.
        viewBinding.ivRegister.updateRegisterIcon(response.wasRegistered)
        viewBinding.mealItemProgress.isVisible = false
        viewBinding.iv.loadImageWithNoImage(response.img)
        // A null or empty storeName hides the category text, and any other value shows it.
        if (response.storeName.isNullOrEmpty()) {
            viewBinding.tvCategory.isVisible = false
        } else {
            viewBinding.tvCategory.isVisible = true
            viewBinding.tvCategory.text = response.storeName
        }
        viewBinding.tvTitle.text = response.menuName
        viewBinding.tvCalorie.text = response.nutrition.calorie
        viewBinding.tvIntake.isVisible = false
    }

    override fun initializeViewBinding(view: View): MealItemBinding {
        return MealItemBinding.bind(view)
    }

    // Items are equal when they show the same meal; callbacks are ignored
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as MyMenuMealItem
        // Only the responses are compared, using MealDetail's own equals.
        return response == other.response
    }

    override fun hashCode(): Int {
        // The hash multiplies the myMenuId hash by 31 and by the Boolean hash, so an id that
        // hashes to 5 with wasRegistered true gives 5 * 31 * 1231 = 190805, and a null id gives 0.
        return (response.myMenuId?.hashCode() ?: 0) * 31 * response.wasRegistered.hashCode()
    }

    override fun toString(): String {
        return "MyMenuMealItem(response=$response, onTapItem=$onTapItem, onRegister=$onRegister, onUnregister=$onUnregister)"
    }
}
