/*
 * Shows the detail of one food suggestion menu that arrives as JSON in the Intent: a photo, a
 * title and a tabbed ViewPager. startFoodPaidSuggestionDetailActivity serializes the menu under
 * "FOOD_PAID_SUGGESTION_ITEM", onCreate parses it back, and setupViewPager builds a pager whose
 * adapter serializes the same menu again into each tab fragment's arguments. The recipe tab is
 * added only when the recipe has some content, and each tab selection is sent as an analytics
 * event.
 */
package com.telletia.android.paidnew

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.telletia.android.MainApplication
import com.telletia.android.R
import com.telletia.android.api.ApiClient
import com.telletia.android.base.BaseActivity
import com.telletia.android.foodsuggestion.data.model.FoodSuggestionMenu
import com.telletia.android.util.common.PhotoUtils
import com.google.android.material.tabs.TabLayout

import timber.log.Timber

class FoodPaidSuggestionDetailActivity : BaseActivity() {

    @JvmField
    @BindView(R.id.viewPager)
    var viewPager: ViewPager? = null

    @JvmField
    @BindView(R.id.tabLayout)
    var tabs: TabLayout? = null

    @JvmField
    @BindView(R.id.iv_food_photo)
    var ivFoodPhoto: ImageView? = null

    @JvmField
    @BindView(R.id.toolbar_title)
    var toolbarTitle: TextView? = null

    @OnClick(R.id.iv_back)
    fun onClickBack() {
        finish()
    }

    /**
     * Position 0 gives the menu detail fragment and 1 the recipe fragment; any other position
     * throws.
     */
    private fun getFragment(position: Int): Fragment {
        return when (position) {
            0 -> FoodSuggestionMenuDetailFragment.newInstance()
            1 -> FoodSuggestionRecipeFragment.newInstance()
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * The nutrition tab is always page 0 and the recipe tab, when added, page 1, which is the
     * index onPageSelected uses to tell them apart.
     */
    private fun setupViewPager(viewPager: ViewPager, item: FoodSuggestionMenu, hasRecipe: Boolean) {
        val adapter = FSuggestionDetailAdapter(supportFragmentManager)
        adapter.addFragment(getFragment(0), "栄養価など", item)
        if (hasRecipe) {
            adapter.addFragment(getFragment(1), "レシピ", item)
        }
        viewPager.adapter = adapter
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, fv: Float, pi: Int) {
                Timber.d("")
            }

            override fun onPageScrollStateChanged(i: Int) {
                Timber.d("")
            }

            override fun onPageSelected(i: Int) {
                // With no recipe tab only page 0 exists, so the event is always "detail";
                // selecting page 1 sends "recipe".
                val action = if (i == 1) "recipe" else "detail"
                (application as MainApplication).sendFAClickEvent("meal_record_food_suggestion_menu_detail_tab", "tap", action)
            }
        })
    }

    /**
     * Fragments and titles sit in two parallel lists, so index i of each describes the same page;
     * both grow only through addFragment.
     */
    private class FSuggestionDetailAdapter internal constructor(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        private val fragmentList: MutableList<Fragment> = ArrayList()
        private val fragmentTitleList: MutableList<String> = ArrayList()

        override fun getItem(position: Int): Fragment {
            return fragmentList[position]
        }

        override fun getCount(): Int {
            return fragmentList.size
        }

        fun addFragment(fragment: Fragment, title: String, item: FoodSuggestionMenu) {
            val bundle = Bundle()
            // POSITION is the list size before this fragment is added, so the first page gets 0
            // and the second gets 1.
            bundle.putInt("POSITION", fragmentList.size)
            var jsonStr: String? = null
            try {
                jsonStr = ApiClient.jsonConverter.adapter(FoodSuggestionMenu::class.java).toJson(item)
            } catch (exp: Exception) {
                Timber.e("JsonParseError : " + exp.message)
            }
            // If serialization failed, jsonStr is still null and the fragment receives a null
            // string under this key.
            bundle.putString("FOOD_PAID_SUGGESTION_ITEM", jsonStr)
            fragment.arguments = bundle
            fragmentList.add(fragment)
            fragmentTitleList.add(title)
        }

        override fun getPageTitle(position: Int): CharSequence {
            return fragmentTitleList[position]
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_paid_food_suggestion_detail)
        setStatusBarGradation(this)
        // Binding runs after setContentView so the @BindView fields resolve against the inflated
        // layout; the later !! reads depend on it.
        ButterKnife.bind(this)
        (application as MainApplication).sendFAScreenView(this, "meal_record_food_suggestion_menu_detail")

        // If the extras, the JSON string or its parse is missing, menu stays null and the whole
        // setup block is skipped, leaving the pager empty and the title unset.
        val bundle = intent.extras
        var menu: FoodSuggestionMenu? = null
        var hasRecipe = false
        if (bundle != null) {
            val schemaStr = bundle.getString("FOOD_PAID_SUGGESTION_ITEM")
            if (schemaStr != null) {
                try {
                    menu = ApiClient.jsonConverter.adapter(FoodSuggestionMenu::class.java).fromJson(schemaStr)
                } catch (exp: Exception) {
                    Timber.e("JsonParseError : " + exp.message)
                }
                menu?.let { item ->
                    // photo
                    val urlPhoto = if (!item.img.isNullOrEmpty()) { item.img }
                    else item.sourceImageUrl
                    // The photo URL is img when it is non-empty and sourceImageUrl otherwise, with
                    // ic_no_image_data passed as the placeholder.
                    PhotoUtils.setImage(this, ivFoodPhoto, urlPhoto, R.drawable.ic_no_image_data)

                    try {
                        val recipe = item.foodSuggestionRecipe
                        if (recipe != null) {
                            // Any one non-empty field among amount, method, memo, allergy or the
                            // foodstuff list is enough to show the recipe tab.
                            if (!recipe.foodstuffAmount.isNullOrEmpty()
                                    || !recipe.method_.isNullOrEmpty()
                                    || !recipe.memo.isNullOrEmpty()
                                    || !recipe.allergy.isNullOrEmpty()
                                    || (recipe.foodstuff?.isNotEmpty() == true)) {
                                hasRecipe = true
                            }
                        }
                    } catch(e: NullPointerException) {
                    }
                    // ViewPage and Tab
                    viewPager!!.offscreenPageLimit = 2
                    // The adapter is attached before setupWithViewPager so the tabs are built from
                    // its getPageTitle values.
                    setupViewPager(viewPager!!, item, hasRecipe)
                    tabs!!.setupWithViewPager(viewPager)

                    toolbarTitle!!.text = item.menuName
                }
            }
        }
    }

    companion object {

        @JvmStatic
        fun startFoodPaidSuggestionDetailActivity(activity: Activity, item: FoodSuggestionMenu) {
            val intent = Intent(activity, FoodPaidSuggestionDetailActivity::class.java)
            // The menu travels as a JSON string; on a serialization error the extra is null and
            // the started activity skips its setup.
            var jsonStr: String? = null
            try {
                jsonStr = ApiClient.jsonConverter.adapter(FoodSuggestionMenu::class.java).toJson(item)
            } catch (exp: Exception) {
                Timber.e("JsonParseError : " + exp.message)
            }
            intent.putExtra("FOOD_PAID_SUGGESTION_ITEM", jsonStr)
            activity.startActivity(intent)
            // The override is called right after startActivity so the slide animations apply to
            // this launch.
            activity.overridePendingTransition(R.anim.feature_from_right, R.anim.feature_to_left)
        }
    }
}
