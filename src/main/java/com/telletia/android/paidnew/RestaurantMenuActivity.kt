/*
 * Shows a screen where the user picks restaurant menu categories and single menu items as
 * food-suggestion conditions, above a row of seven chips whose selected index is kept in
 * preferences. The launcher turns the menu list into JSON in an intent extra, and onCreate parses
 * it back into a map from category to items, with an in-house entry first. That map goes to the
 * adapter with the two selection lists loaded from preferences. Adapter callbacks change
 * categoryNameList and menuListDetailIds in place, so these lists hold the live selection until
 * the decide button saves them and posts an event on RxBus.
 */
package com.telletia.android.paidnew

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.telletia.android.MainApplication
import com.telletia.android.R
import com.telletia.android.api.ApiClient
import com.telletia.android.base.BaseActivity
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.presentation.feature.webview.eventbus.RxBus
import com.telletia.android.util.common.ResourceUtils
import com.telletia.android.util.common.ToastUtils
import com.squareup.moshi.Types

import timber.log.Timber

class RestaurantMenuActivity : BaseActivity() {

    @BindView(R.id.tv_horizontal_line_view)
    lateinit var tvHorizontalLineView: TextView

    @BindView(R.id.ll_chip_top)
    lateinit var llChipTop: LinearLayout

    @BindView(R.id.ll_chip_second)
    lateinit var llChipSecond: LinearLayout

    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.tv_chip_0)
    lateinit var tvChip0: TextView

    @BindView(R.id.tv_chip_1)
    lateinit var tvChip1: TextView

    @BindView(R.id.tv_chip_2)
    lateinit var tvChip2: TextView

    @BindView(R.id.tv_chip_3)
    lateinit var tvChip3: TextView

    @BindView(R.id.tv_chip_4)
    lateinit var tvChip4: TextView

    @BindView(R.id.tv_chip_5)
    lateinit var tvChip5: TextView

    @BindView(R.id.tv_chip_6)
    lateinit var tvChip6: TextView

    private lateinit var tvChipAry: Array<TextView>

    /**
     * Index in tvChipAry of the highlighted chip; a value outside 0..6 simply leaves every chip in
     * the plain style.
     */
    private var selectIndex = 0

    /**
     * Redraws every chip, giving the chip at selectIndex the "on" drawable and the rest the plain
     * one. Labels come from the string array by position, so that array needs at least as many
     * entries as tvChipAry. The index is then saved so the next launch can restore it.
     */
    private fun setChipText() {
        val selectChips = resources.getStringArray(R.array.ary_food_suggestion_chip_category)
        tvChipAry.forEachIndexed { index, textView ->
            textView.background = ResourceUtils.getDrawable(this, if (selectIndex == index) R.drawable.grid_frame_fs_gray_round_on else R.drawable.grid_frame_fs_gray_round)
            textView.text = selectChips[index]
        }

        PreferenceUtils.setInt(this, "PREF_PAID_FOOD_SUGGESTION_CHIP_INDEX", selectIndex)
    }

    private lateinit var adapter: RestaurantMenuAdapter

    /**
     * Live category selection: the adapter callbacks below change it and btn_decide saves it.
     */
    lateinit var categoryNameList: MutableList<String>
    /**
     * Selected menu item ids as strings, updated by the same callbacks.
     */
    lateinit var menuListDetailIds: MutableList<String>

    /**
     * Category names in display order, in-house first, which the adapter gets as its row list.
     */
    private lateinit var listCategoryName: MutableList<String>

    /**
     * The callbacks built here close over the activity's own selection lists, which are also
     * passed to the adapter, so no copies are made.
     */
    private fun setRecyclerView(data: HashMap<String, List<RestaurantMenuDetailItem>>) {
        runOnUiThread {
            recyclerView.layoutManager = LinearLayoutManager(this)
            recyclerView.isNestedScrollingEnabled = false

            adapter = RestaurantMenuAdapter(listCategoryName, data, categoryNameList, menuListDetailIds, object : RestaurantMenuAdapter.ClickedParentCallback {

                override fun onClickCategory(categoryName: String, checked: Boolean) {
                    if (checked) {
                        // Checking a category that is already selected adds no duplicate.
                        if (!categoryNameList.contains(categoryName)) {
                            categoryNameList.add(categoryName)
                        }
                    } else {
                        categoryNameList.remove(categoryName)
                        // After the name is removed, the adapter is told so it can clear that
                        // category's checked state in its rows.
                        adapter.unCheckedCategory(categoryName)
                    }
                }

                // Removes both the category name and the given id from the selection whatever the
                // checked flag says, then lets the adapter update its rows.
                override fun onClickCategoryDeleteOneFromAll(categoryName: String, categoryId: String, checked: Boolean) {
                    categoryNameList.remove(categoryName)
                    menuListDetailIds.remove(categoryId)

                    adapter.unCheckedCategoryDeleteOneFromAll(categoryName, categoryId)
                }

                // Same add-if-absent and remove rule as for categories, applied to menu item ids.
                override fun onClickCategoryMenu(categoryMenuId: String, checked: Boolean) {
                    if (checked) {
                        if (!menuListDetailIds.contains(categoryMenuId)) {
                            menuListDetailIds.add(categoryMenuId)
                        }
                    } else {
                        menuListDetailIds.remove(categoryMenuId)
                    }
                }
            })
            recyclerView.adapter = adapter
        }
    }

    @OnClick(R.id.iv_cancel, R.id.btn_close, R.id.btn_decide)
    fun clickButton(view: View) {
        if (view.id == R.id.btn_decide) {
            // An empty selection is refused: a toast is shown and the screen stays open.
            if (categoryNameList.isEmpty() && menuListDetailIds.isEmpty()) {
                ToastUtils.showToast(this, getString(R.string.no_conditions))
                return
            }
            // Both lists are written to preferences before the screen finishes and before the
            // event below is posted.
            PreferenceUtils.setStringList(this, "PREF_PAID_FS_RESTAURANT_CATEGORY", categoryNameList)
            PreferenceUtils.setStringList(this, "PREF_PAID_FS_RESTAURANT_CATEGORY_DETAILS", menuListDetailIds)
            // Zero animation ids turn off the exit transition.
            overridePendingTransition(0, 0)
            finish()
            // The event carries the FS_TYPE_POSITION this screen was started with (0 if the extra
            // is missing) and true.
            RxBus.instanceOf().post(ThreadFoodSuggestionRestaurantEvent(intent.getIntExtra("FS_TYPE_POSITION", 0), true))
        } else {
            overridePendingTransition(0, 0)
            finish()
        }
    }

    override fun finish() {
        super.finish()
    }

    @OnClick(R.id.tv_chip_0, R.id.tv_chip_1, R.id.tv_chip_2, R.id.tv_chip_3, R.id.tv_chip_4, R.id.tv_chip_5, R.id.tv_chip_6)
    fun onClickChip(view: View) {
        // Maps the tapped view to its position in tvChipAry; tv_chip_0 and any other id give 0.
        selectIndex = when (view.id) {
            R.id.tv_chip_1 -> 1
            R.id.tv_chip_2 -> 2
            R.id.tv_chip_3 -> 3
            R.id.tv_chip_4 -> 4
            R.id.tv_chip_5 -> 5
            R.id.tv_chip_6 -> 6
            else -> 0
        }
        setChipText()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.layout_recycler_view_in_scroll)

        BaseActivity.setStatusBarGradation(this)
        // Binding must follow setContentView so the @BindView fields resolve, and every later step
        // uses them.
        ButterKnife.bind(this)

        (this.application as MainApplication).sendFAScreenView(this, "meal_record_food_suggestion_criteria")

        // Position 0, which is also the default when the extra is missing, shows the divider and
        // both chip rows; other positions leave them as the layout sets them.
        if (intent.getIntExtra("FS_TYPE_POSITION", 0) == 0) {
            tvHorizontalLineView.visibility = View.VISIBLE
            llChipTop.visibility = View.VISIBLE
            llChipSecond.visibility = View.VISIBLE
        }

        categoryNameList = PreferenceUtils.getStringList(this, "PREF_PAID_FS_RESTAURANT_CATEGORY").toMutableList()
        menuListDetailIds = PreferenceUtils.getStringList(this, "PREF_PAID_FS_RESTAURANT_CATEGORY_DETAILS").toMutableList()
        // When nothing was saved before, the four top-level categories are selected by default; if
        // either stored list has entries, the stored state is used unchanged.
        if (categoryNameList.isEmpty() && menuListDetailIds.isEmpty()) {
            categoryNameList.add(getString(R.string.txt_cook_in_house))
            categoryNameList.add(getString(R.string.txt_restaurant))
            categoryNameList.add(getString(R.string.txt_manufacturer))
            categoryNameList.add(getString(R.string.txt_convenience))
        }

        // Array order must match the indices in onClickChip and the order of the chip label string
        // array.
        tvChipAry = arrayOf(
                tvChip0,
                tvChip1,
                tvChip2,
                tvChip3,
                tvChip4,
                tvChip5,
                tvChip6
        )

        // Restores the chip that setChipText saved on an earlier visit.
        selectIndex = PreferenceUtils.getInt(this, "PREF_PAID_FOOD_SUGGESTION_CHIP_INDEX")

        setChipText()

        val menuLists = HashMap<String, List<RestaurantMenuDetailItem>>()
        listCategoryName = mutableListOf()

        // JSON written by startRestaurantMenuActivity, decoded with the same List<RestaurantMenu>
        // type; a missing extra throws at the !!.
        val restaurantMenuStr = intent.getStringExtra(ARG_RESTAURANT_MENU)!!
        val restaurantMenuListType = Types.newParameterizedType(
                List::class.java,
                RestaurantMenu::class.java
        )
        val restaurantMenusJsonAdapter = ApiClient.jsonConverter.adapter<List<RestaurantMenu>>(
                restaurantMenuListType
        )
        // A parse error is logged and gives null, which leaves the map and the name list empty
        // while the list is still set up.
        val restaurantMenu: List<RestaurantMenu>? = try {
            restaurantMenusJsonAdapter.fromJson(restaurantMenuStr)
        } catch (e: Exception) {
            Timber.e("JsonParseError : ${e.message}")
            null
        }

        // The in-house category always comes first with an empty item list, then each menu's
        // category in order with its detail items. For example, menus A and B give names
        // [in-house, A, B]. category and detailItems must be non-null or the !! throws. A repeated
        // category appears twice in the name list, but the map keeps only the later items.
        if (restaurantMenu != null) {
            listCategoryName.add(getString(R.string.txt_cook_in_house))
            menuLists[getString(R.string.txt_cook_in_house)] = mutableListOf()
            restaurantMenu.forEach { rMenu ->
                val category = rMenu.category!!
                listCategoryName.add(category)
                menuLists[category] = rMenu.detailItems!!
            }
        }
        setRecyclerView(menuLists)
    }

    companion object {

        private const val ARG_RESTAURANT_MENU = "RESTAURANT_MENU"

        @JvmStatic
        fun startRestaurantMenuActivity(activity: Activity, restaurantMenu: List<RestaurantMenu>, fsTypePosition: Int) {
            val intent = Intent(activity, RestaurantMenuActivity::class.java)

            val restaurantMenuListType = Types.newParameterizedType(
                    List::class.java,
                    RestaurantMenu::class.java
            )
            val restaurantMenusJsonAdapter = ApiClient.jsonConverter.adapter<List<RestaurantMenu>>(
                    restaurantMenuListType
            )
            val nurtientMenuJsonStr: String? = try {
                restaurantMenusJsonAdapter.toJson(restaurantMenu)
            } catch (e: Exception) {
                Timber.e("JsonParseError : ${e.message}")
                null
            }

            intent.putExtra(ARG_RESTAURANT_MENU, nurtientMenuJsonStr)
            intent.putExtra("FS_TYPE_POSITION", fsTypePosition)

            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.feature_from_right, R.anim.feature_to_left)
        }
    }
}
