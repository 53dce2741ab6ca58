/*
 * Fragment for the main screen's empty state that, on every resume, hides both toolbars, shows
 * bottom navigation and acts on one-shot flags left by other screens. Some flags are preference
 * keys read through PreferenceUtils, which trigger a refetch for the visible date or a WebView
 * launch and are cleared once used. Others live on activity-scoped view models. When
 * MealRegisterByImageViewModel reports a successful rescan, the meal sheet is closed and a
 * MainViewModel flag is set so that the next onResume opens the sheet again.
 */
package com.telletia.android.main

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.telletia.android.R
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.presentation.feature.meal.MealRegisterByImageViewModel
import com.telletia.android.presentation.feature.meal.MealViewModel
import com.telletia.android.presentation.feature.webview.TelletiaWebViewActivity
import com.telletia.android.ui.activity.login.MainViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class MainEmptyFragment : DaggerFragment(R.layout.main_empty_fragment) {

    // ViewModelProvider.Factoryを使用する場合以下のinject（@Inject）が必要
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * activityViewModels scopes all three view models to the host activity, so they are the same
     * instances its other fragments use; viewModelFactory must be injected before first access.
     */
    private val parentViewModel: MainViewModel by activityViewModels { viewModelFactory }
    private val mealRegisterByImageViewModel: MealRegisterByImageViewModel by activityViewModels { viewModelFactory }
    private val mealViewModel: MealViewModel by activityViewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val appCompatActivity = requireActivity() as AppCompatActivity
        val actionBar = appCompatActivity.supportActionBar
        actionBar?.setTitle("")

        setupObservers()
    }

    /**
     * 初期化時の setupObservers
     */
    private fun setupObservers() {
        // 再スキャン成功時は登録用bottomSheetを閉じ、次回onResumeで開き直すようにする
        mealRegisterByImageViewModel.successReScanFromScanResultFragment.observe(
            this
        ) {
            // The flag is consumed after handling, so a true value delivered again when the
            // observer re-registers does not close the sheet a second time.
            if (it) {
                mealViewModel.closeMealRegisterBottomSheet()
                parentViewModel.needOpenBottomSheetOnNextMainEmptyFragmentResume()
                mealRegisterByImageViewModel.consumeSuccessReScanFromScanResultFragment()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // toolbarを隠し、bottomNavigationViewを表示する
        val toolbar = requireActivity().findViewById<Toolbar>(R.id.main_toolbar)
        // These views are looked up in the activity, not in this fragment, so each ID must exist
        // in the activity layout or the visibility access fails.
        if (toolbar.visibility == View.VISIBLE) {
            toolbar.visibility = View.GONE
        }
        val nutrientDetailToolbar =
            requireActivity().findViewById<Toolbar>(R.id.nutrient_detail_toolbar)
        if (nutrientDetailToolbar.visibility == View.VISIBLE) {
            nutrientDetailToolbar.visibility = View.GONE
        }
        val bottomNavigationView =
            requireActivity().findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
        if (bottomNavigationView.visibility == View.GONE) {
            bottomNavigationView.visibility = View.VISIBLE
        }

        parentViewModel.onUpdateTop(true)

        // 更新フラグが立っていれば表示中の日付で再取得し、フラグを戻す
        if (PreferenceUtils.getBoolean(requireContext(), "UpdateMemoKey")) {
            // visibleDate must already hold a value, or the !! throws. Both flags run the same
            // refetch, so when both are set the data is fetched twice.
            val date = parentViewModel.visibleDate.value!!
            parentViewModel.myPageIndex(date, false)
            PreferenceUtils.setBoolean(requireContext(), "UpdateMemoKey", false)
        }

        if (PreferenceUtils.getBoolean(requireContext(), "UpdateActiveLevelKey")) {
            val date = parentViewModel.visibleDate.value!!
            parentViewModel.myPageIndex(date, false)
            PreferenceUtils.setBoolean(requireContext(), "UpdateActiveLevelKey", false)
        }

        // Set by the rescan observer above; consuming it straight after opening stops later
        // resumes from reopening the sheet.
        if (parentViewModel.needOpenBottomSheetOnNextMainEmptyFragmentResume) {
            parentViewModel.openMealRegisterBottomSheet()
            parentViewModel.consumeNeedOpenBottomSheetOnNextMainEmptyFragmentResume()
        }

        // 保存されたURLがあればWebViewで開き、保存値はクリアする
        val openPageUrl = PreferenceUtils.getString(
            requireContext(), "PREF_OPEN_PAGE_URL_WHEN_RETURN"
        )
        val openWebViewType = PreferenceUtils.getString(
            requireContext(), "PREF_OPEN_WEB_VIEW_TYPE_WHEN_RETURN"
        )
        // Both values are cleared before they are used, so a saved URL is opened at most once,
        // even if the fragment resumes again.
        PreferenceUtils.setString(
            requireContext(), "PREF_OPEN_PAGE_URL_WHEN_RETURN", null
        )
        PreferenceUtils.setString(
            requireContext(), "PREF_OPEN_WEB_VIEW_TYPE_WHEN_RETURN", null
        )
        // A null or empty URL disables both branches, and a type other than "1" or "2", including
        // null, opens nothing. For example, type "2" with a non-empty URL starts the WebView
        // without an app bar.
        val isOpenModalWebView = !openPageUrl.isNullOrEmpty()
        when (openWebViewType) {
            "1" -> if (isOpenModalWebView) {
                TelletiaWebViewActivity.startTelletiaWebViewActivityWithLogo(activity, openPageUrl!!, "")
            }
            "2" -> if (isOpenModalWebView) {
                TelletiaWebViewActivity.startTelletiaWebViewActivityNoAppBar(requireActivity(), openPageUrl!!, false)
            }
        }
    }


    /**
     * Clears any pending WebView request, so a URL saved earlier is not opened by a later instance
     * of this fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        PreferenceUtils.setString(
            requireContext(), "PREF_OPEN_PAGE_URL_WHEN_RETURN", null
        )
        PreferenceUtils.setString(
            requireContext(), "PREF_OPEN_WEB_VIEW_TYPE_WHEN_RETURN", null
        )
    }
}
