/*
 * Shows a full-screen dialog where the user searches registered meals by keyword to stand in for a
 * food-image analysis result, optionally narrowed to one of three meal categories. newInstance
 * packs the analysis result as JSON, a real-time flag, a register date and a meal timing into
 * arguments. onCreateDialog runs init, which unpacks them, derives the target date and meal type,
 * and loads that day's meal history. Each search or category change restarts paging at page 1, and
 * scrolling near the end fetches the next page. Picking a row goes to SearchCallbacks, and
 * registering from its detail dialog goes to DetailCallbacks; both then dismiss this dialog.
 */
package com.telletia.android.image

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.arlib.floatingsearchview.FloatingSearchView
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion
import com.telletia.android.MainApplication
import com.telletia.android.R
import com.telletia.android.adapter.food.FoodSearchHistoryAdapter
import com.telletia.android.api.ApiClient
import com.telletia.android.component.EndlessRecyclerViewScrollListener
import com.telletia.android.domain.model.ImageAnalysisRequest
import com.telletia.android.domain.model.ImageAnalysisResult
import com.telletia.android.domain.model.Results
import com.telletia.android.domain.model.ResultsError
import com.telletia.android.infra.api.response.RegisteredMealResponse
import com.telletia.android.infra.api.response.SearchedRegisteredMealsResponse
import com.telletia.android.meal.data.api.RegisteredMealListResponse
import com.telletia.android.network.Networks
import com.telletia.android.ui.fragment.BaseFragment
import com.telletia.android.util.common.SimpleDateFormatUtils
import com.telletia.android.util.food.FoodUtils
import com.telletia.android.util.food.getHourByType
import com.google.android.material.chip.ChipGroup
import java.io.IOException
import java.io.Serializable
import java.util.Locale
import timber.log.Timber

/**
 * Views are bound onto the dialog's own content view inside init rather than through onCreateView,
 * so every view field below is usable only after onCreateDialog has run.
 */
class DialogFoodAnalysisSearchFragment : DialogFragment() {

    /**
     * Built in init and returned from onCreateDialog, so it is the same dialog that DialogFragment
     * exposes as dialog; clickClose dismisses it.
     */
    private var _dialog: Dialog? = null

    @BindView(R.id.empty_view)
    lateinit var emptyView: TextView

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.meal_category)
    lateinit var mealCategory: ChipGroup

    @BindView(R.id.search_view)
    lateinit var searchView: FloatingSearchView

    /**
     * Receives the row picked directly from the search results, set through
     * setOnSearchRegisterClickListener; when it is null a pick only closes the dialog.
     */
    private var searchListener: SearchCallbacks? = null

    /**
     * Receives the register action from the details dialog. It is dereferenced with !! there, so
     * it must be set before a detail is registered.
     */
    private var detailListener: DetailCallbacks? = null
    /**
     * Analysis result decoded from the FOOD_ANALYSIS_SEARCH argument. It supplies the fallback
     * date, meal type, image and id, and is dereferenced with !! throughout.
     */
    private var item: ImageAnalysisResult? = null
    /**
     * Read with a default of -1, so after init it is never null and -1 means that no timing was
     * given.
     */
    private var registerMealTiming: Int? = null
    private var registerMealDateYyyyMMdd: String? = null
    /**
     * Date sent to the history request and to SearchCallbacks, chosen in init.
     */
    private var specificDate: String? = null
    /**
     * Passed unchanged to the details dialog and to both callbacks.
     */
    private var isFoodAnalysisRealTimeStatus = false
    var type: String? = null
    /**
     * Search results shown in the list. init sets it to an empty list before any search, because
     * onSearchAction calls isNotEmpty on it with !!.
     */
    private var foodList: MutableList<RegisteredMealResponse>? = null
    /**
     * Meals already registered for specificDate with the current meal type. They are handed to
     * each new results adapter.
     */
    var foodHistories: MutableList<RegisteredMealResponse>? = null

    var adapter: FoodSearchHistoryAdapter? = null
    /**
     * Next page to request. Each search resets it to 1, and it goes up by one after every
     * non-empty page that loads successfully.
     */
    var pageNum = 0
    var currentQuery: String? = null
    /**
     * Page count from the latest search response, compared with pageNum to decide whether
     * scrolling loads more.
     */
    var totalPage = 0

    /**
     * At most one of these three flags is true, because setSearchFlag clears the other two
     * whenever it toggles one.
     */
    private var _isClickBtnIngredient = false
    private var _isClickBtnCuisine = false
    private var _isClickBtnEatingOut = false

    val isClickBtnIngredient: Boolean
        get() = _isClickBtnIngredient

    val isClickBtnCuisine: Boolean
        get() = _isClickBtnCuisine

    val isClickBtnEatingOut: Boolean
        get() = _isClickBtnEatingOut

    /**
     * Must run before the dialog is shown, since onCreateDialog returns the dialog it builds. It
     * also has to come before any view access because it does the view binding.
     */
    private fun init() {
        (requireActivity().application as MainApplication).sendFAScreenView(
            requireActivity(),
            "meal_record_result_of_analysis_search_menu"
        )

        // A transparent background with MATCH_PARENT layout makes the custom layout fill the
        // screen without the default dialog frame.
        _dialog = Dialog(requireActivity()).also {
            it.requestWindowFeature(Window.FEATURE_NO_TITLE)
            it.setContentView(R.layout.dialog_food_analysis_search)
            // Binds the @BindView fields and the @OnClick close handler to views inside the
            // dialog's content view. setContentView must come first or the ids cannot be found.
            ButterKnife.bind(this, it)
            it.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.setCanceledOnTouchOutside(true)
        }

        // If decoding fails, item stays null and the item!! below throws.
        val json = requireArguments().getString(FOOD_ANALYSIS_SEARCH)!!
        item = ImageAnalysisResult::class.java.let { kClass ->
            ApiClient.jsonConverter.adapter(kClass).let {
                try {
                    it.fromJson(json)
                } catch (e: Exception) {
                    Timber.e("JsonParseError : ${e.message}")
                    null
                }
            }
        }

        // A missing boolean argument reads as false.
        isFoodAnalysisRealTimeStatus = requireArguments().getBoolean(BOOL_FOOD_ANALYSIS_REAL_TIME_STATUS)

        registerMealDateYyyyMMdd = requireArguments().getString(FOOD_ANALYSIS_REGISTER_DATE_YYYYMMDD)
        // newInstance stores a null timing as -1, and -1 is also the default here when the key is
        // absent.
        registerMealTiming = requireArguments().getInt(FOOD_ANALYSIS_REGISTER_MEAL_TIMING, -1)

        // Priority is the register date argument, then item.date, then item.mealDate, then a date
        // derived from dateTaken. For example, with no register date, an empty date and a null
        // mealDate, the date comes from dateTaken.
        specificDate = item!!.run {
            if (!registerMealDateYyyyMMdd.isNullOrEmpty()) {
                registerMealDateYyyyMMdd
            } else if (date.isNullOrEmpty()) {
                if (!mealDate.isNullOrEmpty()) mealDate
                else SimpleDateFormatUtils.getYyyyMMddFromPostFormat(dateTaken)
            } else {
                date
            }
        }

        // Only timings 1, 10, 20 and 30 override the analysis type. For example, a timing of 20
        // gives "20", while the default -1 falls back to item.type.
        type = if (registerMealTiming != null && registerMealTiming in listOf(1, 10, 20, 30)) {
            registerMealTiming.toString()
        } else item!!.type

        // Starts empty so rows can be appended while the asynchronous history request completes.
        foodHistories = ArrayList()
        // Needs specificDate and type, so it must stay after both are computed. With true it keeps
        // only meals of the current type.
        getFoodHistories(true)

        recyclerView.setHasFixedSize(true)

        val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = layoutManager
        recyclerView.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        recyclerView.itemAnimator = DefaultItemAnimator()

        // A placeholder adapter that keeps adapter non-null before the first search. It is not
        // attached to the list; the first results page replaces it.
        adapter = FoodSearchHistoryAdapter(activity)

        // Called when the list nears its end. It loads the next page with the last query, so the
        // meal-type filter in force at that time is used.
        recyclerView.addOnScrollListener(object : EndlessRecyclerViewScrollListener(layoutManager) {
            // Append more items to the list
            override fun onLoadMore(page: Int, totalItemsCount: Int) {
                // Stops once pageNum passes totalPage. For example, with totalPage 3 and page 3
                // loaded, pageNum becomes 4 and loading stops.
                if (totalPage >= pageNum) {
                    getPostResults(currentQuery)
                }
            }
        })

        // Empty queries are ignored, so the previous results stay on screen.
        searchView.setOnSearchListener(object : FloatingSearchView.OnSearchListener {
            override fun onSearchAction(query: String) {
                if (query.isNotEmpty()) {
                    // Clears the rows shown for the previous query before the new search starts
                    // again from page 1.
                    if (adapter != null && foodList!!.isNotEmpty()) {
                        adapter!!.clear()
                    }
                    currentQuery = query
                    initGetPostResults()
                }
            }

            override fun onSuggestionClicked(searchSuggestion: SearchSuggestion) {

            }
        })

        searchView.setOnFocusChangeListener(object : FloatingSearchView.OnFocusChangeListener {
            override fun onFocus() {}

            // Hides the soft keyboard once the search field loses focus, but only if the dialog
            // window still has a focused view with a window token.
            override fun onFocusCleared() {
                val window = dialog?.window
                if (window != null) {
                    dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                    val view = dialog!!.window!!.currentFocus
                    if (view != null) {
                        if (dialog!!.window!!.currentFocus!!.windowToken != null) {
                            val imm = _dialog!!.context
                                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            imm.hideSoftInputFromWindow(
                                _dialog!!.window!!.currentFocus!!.windowToken,
                                0
                            )
                        }
                    }
                }
            }
        })

        // Each chip check change updates the category flags and, when a query exists, reruns the
        // search.
        mealCategory.setOnCheckedChangeListener { _, checkedId ->
            onClickButton(checkedId)
        }
        // currentQuery is null on a freshly created fragment, so normally only the else branch
        // runs. That branch prepares an empty list and page 1.
        if (currentQuery != null) {
            pageNum = 1
            getPostResults(currentQuery!!)
        } else {
            foodList = ArrayList()
            pageNum = 1
        }
    }

    /**
     * Bound to the close icon, and also called after either callback so the search dialog closes
     * after a choice.
     */
    @OnClick(R.id.iv_close)
    fun clickClose() {
        _dialog?.dismiss()
    }

    /**
     * With isInit true it appends only meals whose type matches to foodHistories. With false it
     * replaces the whole list and pushes it into the current adapter without filtering. Failures
     * are only logged.
     */
    private fun getFoodHistories(isInit: Boolean) {
        val param: MutableMap<String, String?> = HashMap()
        param["date"] = specificDate
        Networks.postHistoryCreatedList(activity, param, object : Networks.NetworksCallback {
            override fun onFinished(resultBody: String) {
                try {
                    var results: Results?
                    val jsonConverter = ApiClient.jsonConverter
                    results = jsonConverter.adapter(Results::class.java)
                        .fromJson(resultBody)
                    // The result field is compared case-insensitively, so "OK" and "ok" both count
                    // as success.
                    if (results!!.result.lowercase(Locale.getDefault()) == "ok") {
                        val response = jsonConverter.adapter(
                            RegisteredMealListResponse::class.java
                        ).fromJson(
                            resultBody
                        )
                        val registeredMeals = response!!.registeredMeals
                        // Runs before or after the first search depending on network timing. Rows
                        // appended here reach the adapter only because the same list object is
                        // passed to each new results adapter.
                        if (isInit) {
                            if (registeredMeals.isNotEmpty()) {
                                for (data: RegisteredMealResponse in registeredMeals) {
                                    // Only meals whose type number equals
                                    // type are kept, so type must be a numeric string here.
                                    if (type!!.toInt() == data.mealTypeNumber?.toIntOrNull()) {
                                        foodHistories?.add(data)
                                    }
                                }
                            }
                        } else {
                            // adapter!! here expects an adapter to already exist.
                            foodHistories = registeredMeals.toMutableList()
                            adapter!!.updateFoodHistories(registeredMeals)
                        }
                    } else {
                        // A non-ok body is decoded as an error and logged; nothing is shown to the
                        // user.
                        val error =
                            jsonConverter.adapter(
                                ResultsError::class.java
                            ).fromJson(
                                resultBody
                            )
                        Timber.e(error!!.errorMessage)
                    }
                } catch (e: Exception) {
                    Timber.e(e.message)
                }
            }

            override fun onFailed() {}
        })
    }

    /**
     * Every fresh search starts from page 1, so the response handler rebuilds the adapter instead
     * of appending.
     */
    private fun initGetPostResults() {
        pageNum = 1
        getPostResults(currentQuery)
    }

    /**
     * Sends pageNum, the keyword and the category filter. Its success path runs on the UI thread
     * and either rebuilds the list for page 1 or appends later pages.
     */
    fun getPostResults(keyword: String?) {
        val param: MutableMap<String, String?> = HashMap()
        param["search_type"] = "cloud_search"
        param["page"] = pageNum.toString()
        param["keyword"] = keyword
        // An empty string when no category is selected.
        param["meal_type"] = getRefineMealType()
        Networks.postSearchKeyword(activity, param, object : Networks.NetworksCallback {
            override fun onFinished(resultBody: String) {
                try {
                    val jsonConverter = ApiClient.jsonConverter
                    val results = jsonConverter.adapter(Results::class.java)
                        .fromJson(resultBody)
                    if (results!!.result.lowercase(Locale.getDefault()) == "ok") {
                        // The network callback may arrive off the main thread, and views and the
                        // adapter are changed here.
                        requireActivity().runOnUiThread {

                            Timber.d("result:$resultBody")
                            val response: SearchedRegisteredMealsResponse? =
                                SearchedRegisteredMealsResponse::class.java.let {
                                    try {
                                        ApiClient.jsonConverter.adapter(it)
                                            .fromJson(resultBody)
                                    } catch (e: IOException) {
                                        e.printStackTrace()
                                        null
                                    }
                                }

                            // If the response body cannot be parsed, response is null and the !!
                            // throws. The outer catch then shows the generic error dialog.
                            totalPage = response!!.totalPage
                            // Page 1 creates a new adapter over a fresh foodList, which drops any
                            // rows left from an earlier query.
                            if (pageNum == 1) {
                                foodList = response.data.toMutableList()
                                // Row detail clicks go to onClickV, and row selections go to
                                // sendSearchListener with the tapped meal.
                                adapter = FoodSearchHistoryAdapter(
                                    activity,
                                    foodList,
                                    foodHistories,
                                    { view -> onClickV(view) },
                                    { _, foodDetail, _, _ -> sendSearchListener(foodDetail) },
                                    false
                                )

                                recyclerView.adapter = adapter

                                // An empty first page shows the no-meal message and leaves pageNum
                                // at 1, so onLoadMore retries page 1.
                                emptyView.visibility = if (foodList!!.size == 0) {
                                    View.VISIBLE
                                } else {
                                    View.GONE
                                }
                                if (foodList!!.size == 0) {
                                    emptyView.text = getString(R.string.txt_no_meal)
                                } else {
                                    // Advances to the page the endless scroll listener will
                                    // request next.
                                    pageNum++
                                }
                            } else {
                                val datas =
                                    response.data
                                // Taken before foodList grows, so it marks where the new rows
                                // start. For example, with 20 rows and 10 new ones, the inserted
                                // range is positions 20 to 29.
                                val nextPage = adapter!!.itemCount
                                foodList!!.addAll(datas)
                                // Only the new range is notified, so rows already shown keep their
                                // state.
                                adapter!!.notifyItemRangeInserted(nextPage, datas.size)
                                emptyView.visibility = if (foodList!!.size == 0) {
                                    View.VISIBLE
                                } else {
                                    View.GONE
                                }
                                if (foodList!!.size == 0) {
                                    emptyView.text = getString(R.string.txt_no_meal)
                                } else {
                                    pageNum++
                                }
                            }
                        }
                    } else {
                        // A non-ok result shows the server's error message in a dialog.
                        val error =
                            jsonConverter.adapter(
                                ResultsError::class.java
                            ).fromJson(
                                resultBody
                            )
                        BaseFragment.showErrorDialog(activity, error!!.errorMessage)
                    }
                } catch (e: Exception) {
                    // Any exception in parsing, including the !! on a null result, lands here with
                    // a generic error dialog.
                    BaseFragment.showErrorDialog(activity)
                    Timber.e(e.message)
                }
            }

            override fun onFailed() {}
        })
    }

    /**
     * Checked in the order eating out, cuisine, ingredient. Because setSearchFlag keeps at most
     * one flag set, only one string can apply.
     */
    private fun getRefineMealType(): String {
        return when {
            isClickBtnEatingOut -> {
                getString(R.string.feature_restaurant)
            }
            isClickBtnCuisine -> {
                getString(R.string.feature_general)
            }
            isClickBtnIngredient -> {
                getString(R.string.feature_foodstuff)
            }
            else -> ""
        }
    }

    /**
     * Opens the detail dialog for the tapped row. It copies the selected meal's nutrients into an
     * ImageAnalysisRequest tied to the analysed image, so the meal can be registered in its place.
     */
    private fun onClickV(v: View) {
        // Layout position is used as an index into foodList, so it assumes the list rows match
        // foodList order one to one.
        val childAdapterPosition = recyclerView.getChildLayoutPosition(v)
        (requireActivity().application as MainApplication).sendFAClickEvent(
            "meal_record_result_of_analysis_search_menu_menu_detail",
            "tap",
            null
        )
        (requireActivity().application as MainApplication).sendFAScreenView(
            requireActivity(),
            "meal_record_result_of_analysis_search_menu_menu_detail"
        )
        // Captured here so the register callback below can read its restaurantMenuId later.
        val selectedFood = foodList!![childAdapterPosition]

        // mealDate and type repeat init's choice of specificDate and type and give the same
        // values.
        val param = ImageAnalysisRequest().apply {
            mealDate =

                item!!.run {
                    if (!registerMealDateYyyyMMdd.isNullOrEmpty()) {
                        registerMealDateYyyyMMdd
                    } else if (date.isNullOrEmpty()) {
                        if (!mealDate.isNullOrEmpty()) mealDate
                        else SimpleDateFormatUtils.getYyyyMMddFromPostFormat(dateTaken)
                    } else date
                }

            type =
                if (registerMealTiming != null && registerMealTiming in listOf(1, 10, 20, 30)) {
                    registerMealTiming.toString()
                } else item!!.type

            // A chosen menu is treated as fully eaten.
            percentage = "100"
            // Derives the meal hour from the type string, so type must be non-null here.
            hour = getHourByType(type!!)
            calorie = selectedFood.calorie
            carbohydrate = selectedFood.carbohydrate
            protein = selectedFood.protein
            lipid = selectedFood.lipid
            saltAmount = selectedFood.saltAmount
            availableCarbohydrate = selectedFood.availableCarbohydrate
            fiber = selectedFood.fiber
            description = selectedFood.description
            imageFile = item!!.img
            label = null
            name = selectedFood.name
            imageId = item!!.id.toString()
            vitaminA = selectedFood.vitaminA
            vitaminD = selectedFood.vitaminD
            vitaminE = selectedFood.vitaminE
            vitaminB1 = selectedFood.vitaminB1
            vitaminB2 = selectedFood.vitaminB2
            vitaminB6 = selectedFood.vitaminB6
            vitaminB12 = selectedFood.vitaminB12
            vitaminC = selectedFood.vitaminC
            kalium = selectedFood.kalium
            calcium = selectedFood.calcium
            magnesium = selectedFood.magnesium
            iron = selectedFood.iron
            saturatedFat = selectedFood.saturatedFat
            cholesterol = selectedFood.cholesterol
            n3FattyAcid = selectedFood.n3FattyAcid
            n6FattyAcid = selectedFood.n6FattyAcid
            folate = selectedFood.folate
            molybdenum = selectedFood.molybdenum
            selenium = selectedFood.selenium
            copper = selectedFood.copper
            zinc = selectedFood.zinc
            phosphorus = selectedFood.phosphorus
        }

        // type!!.toInt() requires a numeric type, such as one of the accepted timings or a numeric
        // item.type.
        val dialogFragment =
            DialogFoodAnalysisDetailsFragment.newInstance(
                item!!,
                param,
                true,
                isFoodAnalysisRealTimeStatus,
                param.mealDate,
                param.type!!.toInt()
            ).apply {
                // Forwards the details dialog's register action outward with the selected menu's
                // restaurantMenuId and then closes this dialog too.
                setOnRegisterClickListener(object : DialogFoodAnalysisDetailsFragment.Callbacks {
                    override fun onRegister(
                        imageAnalysisRequest: ImageAnalysisRequest?,
                        isFoodAnalysisRealTimeStatus: Boolean,
                        registerMealDateYyyyMMdd: String?,
                        registerMealTiming: Int?
                    ) {
                        // Throws if no DetailCallbacks was set before registering.
                        this@DialogFoodAnalysisSearchFragment.detailListener!!.onRegister(
                            imageAnalysisRequest,
                            isFoodAnalysisRealTimeStatus,
                            selectedFood.restaurantMenuId,
                            registerMealDateYyyyMMdd,
                            registerMealTiming
                        )
                        // Closes this dialog only after the listener has run, so the outer screen
                        // sees the registration first.
                        this@DialogFoodAnalysisSearchFragment.clickClose()
                    }
                })
            }

        dialogFragment.show(requireActivity().supportFragmentManager, dialogFragment.tag)
    }

    /**
     * Hands the picked meal along with the derived date, type and original analysis result to
     * SearchCallbacks.
     */
    private fun sendSearchListener(foodDetail: RegisteredMealResponse) {
        if (searchListener != null) {
            searchListener!!.onSearchRegister(
                foodDetail,
                specificDate,
                type,
                item,
                isFoodAnalysisRealTimeStatus
            )
        }
        // Runs even when no listener is set, so picking a row always closes the dialog.
        clickClose()
    }

    private fun setClickBtnIngredient(value: Boolean) {
        _isClickBtnIngredient = value
    }

    private fun setClickBtnCuisine(value: Boolean) {
        _isClickBtnCuisine = value
    }

    private fun setClickBtnEatingOut(value: Boolean) {
        _isClickBtnEatingOut = value
    }

    /**
     * Must be called before the user registers from the details dialog.
     */
    fun setOnRegisterClickListener(listener: DetailCallbacks?) {
        detailListener = listener
    }

    /**
     * Can be left unset; picks then only close the dialog.
     */
    fun setOnSearchRegisterClickListener(listener: SearchCallbacks?) {
        searchListener = listener
    }

    /**
     * Skips work when the fragment is detached or its activity is finishing, since requireActivity
     * and getString need a live activity.
     */
    fun onClickButton(id: Int) {
        // The activity null check comes first so requireActivity cannot throw.
        if (activity == null || requireActivity().isFinishing) {
            return
        }
        setSearchFlag(id)
        // Changing the category with no query only updates the flags; the next search uses them.
        if (currentQuery != null && currentQuery!!.isNotEmpty()) {
            initGetPostResults()
        }
    }

    /**
     * Tapping the same category twice toggles its flag off, and tapping a different one switches
     * the filter. For example, ingredient then cuisine leaves only the cuisine flag set.
     */
    fun setSearchFlag(id: Int) {
        when (id) {
            R.id.btn_ingredient -> {
                setClickBtnEatingOut(false)
                setClickBtnCuisine(false)
                setClickBtnIngredient(!isClickBtnIngredient)
            }
            R.id.btn_cuisine -> {
                setClickBtnEatingOut(false)
                setClickBtnCuisine(!isClickBtnCuisine)
                setClickBtnIngredient(false)
            }
            R.id.btn_eating_out -> {
                setClickBtnEatingOut(!isClickBtnEatingOut)
                setClickBtnCuisine(false)
                setClickBtnIngredient(false)
            }
            else -> {
                // Any other id, such as when no chip is checked, clears all three flags, so the
                // search becomes unfiltered.
                setClickBtnEatingOut(false)
                setClickBtnCuisine(false)
                setClickBtnIngredient(false)
            }
        }
    }

    /**
     * Called by DialogFragment when it needs the dialog. Every setup step in init runs here, and
     * the dialog it built is returned.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        init()
        return _dialog!!
    }

    /**
     * Implemented by the host to register a menu chosen from the details dialog.
     */
    interface DetailCallbacks : Serializable {
        fun onRegister(
            imageAnalysisRequest: ImageAnalysisRequest?,
            isFoodAnalysisRealTimeStatus: Boolean,
            restaurantMenuId: String?,
            registerMealDateYyyyMMdd: String?,
            registerMealTiming: Int?
        )
    }

    /**
     * Implemented by the host to register a meal picked straight from the results.
     */
    interface SearchCallbacks : Serializable {
        fun onSearchRegister(
            foodDetail: RegisteredMealResponse,
            specificDate: String?,
            type: String?,
            item: ImageAnalysisResult?,
            realTime: Boolean

        )
    }

    /**
     * The keys pair newInstance with the reads in init, so any change must be made in both places.
     */
    companion object {
        private const val FOOD_ANALYSIS_SEARCH = "FOOD_ANALYSIS_SEARCH"
        private const val BOOL_FOOD_ANALYSIS_REAL_TIME_STATUS = "BOOL_FOOD_ANALYSIS_REAL_TIME_STATUS"
        private const val FOOD_ANALYSIS_REGISTER_DATE_YYYYMMDD = "FOOD_ANALYSIS_REGISTER_DATE_YYYYMMDD"
        private const val FOOD_ANALYSIS_REGISTER_MEAL_TIMING = "FOOD_ANALYSIS_REGISTER_MEAL_TIMING"

        /**
         * Creates the fragment with its arguments; callers should set the listeners before showing
         * it.
         */
        fun newInstance(
            item: ImageAnalysisResult,
            realTime: Boolean,
            registerMealDateYyyyMMdd: String?,
            registerMealTiming: Int?
        ): DialogFoodAnalysisSearchFragment {
            return DialogFoodAnalysisSearchFragment().also {
                // If serialising the item fails, a null string is stored, and init will then fail
                // when it reads it.
                it.arguments = Bundle().apply {
                    putString(
                        FOOD_ANALYSIS_SEARCH, ImageAnalysisResult::class.java.let { kClass ->
                            ApiClient.jsonConverter.adapter(kClass).let {
                                try {
                                    it.toJson(item)
                                } catch (e: Exception) {
                                    Timber.e("JsonParseError : ${e.message}")
                                    null
                                }
                            }
                        }
                    )
                    putBoolean(
                        BOOL_FOOD_ANALYSIS_REAL_TIME_STATUS,
                        realTime
                    )

                    putString(
                        FOOD_ANALYSIS_REGISTER_DATE_YYYYMMDD,
                        registerMealDateYyyyMMdd
                    )
                    // A null timing becomes -1, which init's accepted-timing check rejects, so
                    // item.type is used instead.
                    putInt(
                        FOOD_ANALYSIS_REGISTER_MEAL_TIMING,
                        registerMealTiming ?: -1
                    )
                }
            }
        }
    }
}
