/*
 * Shows blood pressure, weight/body fat and blood glucose pages in a view pager, with three text
 * tabs above it and an optional AdMob banner. onCreateView inflates the binding, initView binds
 * the ButterKnife views, fills the pager adapter and restores the saved tab index, and then
 * setupObservers starts watching the view model's showAd flag. A tap on a tab goes through
 * clickTab, which moves the pager, stores the new index under "PREF_VITAL_TOP_MEAL_TAB_SELECTED"
 * and restyles the tabs. Pager positions 0, 1 and 2 must match the page order set in initView.
 */
package com.telletia.android.ui.fragment.vital

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.telletia.android.MainApplication
import com.telletia.android.R
import com.telletia.android.component.CustomSimpleSwipeDisableViewPager
import com.telletia.android.databinding.FragmentVitalTabBinding
import com.telletia.android.di.BaseDaggerFragment
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.presentation.feature.vital.VitalFragmentViewModel
import com.telletia.android.util.common.ResourceUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import jonathanfinerty.once.Once
import timber.log.Timber
import java.util.ArrayList
import javax.inject.Inject

class VitalFragment : BaseDaggerFragment() {

    private var _binding: FragmentVitalTabBinding? = null
    /**
     * Throws if read after onDestroyView has cleared _binding and before the next onCreateView
     * sets it again.
     */
    private val binding: FragmentVitalTabBinding get() = _binding!!

    /**
     * The ButterKnife fields stay null until ButterKnife.bind runs in initView; setTab and
     * clickTab dereference them with !!.
     */
    @BindView(R.id.tv_tab_blood_pressure)
    @JvmField
    var tvTabBloodPressure: TextView? = null

    @BindView(R.id.tv_tab_weight_bfp)
    @JvmField
    var tvTabWeightBfp: TextView? = null

    @BindView(R.id.tv_tab_blood_glucose)
    @JvmField
    var tvTabBloodGlucose: TextView? = null

    @BindView(R.id.view_pager)
    @JvmField
    var viewPager: CustomSimpleSwipeDisableViewPager? = null
    /**
     * A new adapter is built on every view creation, and it receives fresh child fragment
     * instances each time.
     */
    private var viewPagerAdapter: VitalPagerAdapter? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The delegate is lazy, so viewModelFactory only has to be set before viewModel is first read
     * in setupObservers.
     */
    private val viewModel: VitalFragmentViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dismissProgressBarAnyway()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container.
        _binding = FragmentVitalTabBinding.inflate(inflater, container, false)
        val rootView = binding.root
        initView(rootView)
        setupObservers()
        return binding.root
    }

    /**
     * handle ad mob banner
     */
    private fun handleAdMobAdVisibility(isVisible: Boolean) {
        val adContainer = binding.adContainer
        val currentVisibility = adContainer.visibility == View.VISIBLE
        // Acts only on a change. For example, a true value while the container is already VISIBLE
        // does nothing, so no second ad request is made.
        if (isVisible != currentVisibility) {
            if (isVisible) {
                // 1. show ad view
                adContainer.visibility = View.VISIBLE

                // 2. add banner view if needed
                if (adContainer.childCount <= 0) {
                    val adBannerContext = binding.root.context
                    val adView = AdView(adBannerContext)
                    adView.adUnitId =
                        adBannerContext.getString(R.string.feature_admob_unit_id_vital_top_adaptive_banner)
                    adView.setAdSize(AdSize.BANNER)
                    adContainer.addView(adView)

                    // 3. request ad from AdMob
                    val adRequest = AdRequest.Builder().build()
                    // On a failed load the error is only logged, and the container stays visible
                    // even if it is empty.
                    adView.adListener = object : AdListener() {
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            super.onAdFailedToLoad(loadAdError)
                            Timber.e("${loadAdError.message} :  ${loadAdError.cause}")
                        }
                    }
                    adView.loadAd(adRequest)
                }
            } else {
                adContainer.visibility = View.GONE
            }
        }
    }

    private fun initView(view: View) {
        val activity = activity
        // When the activity is gone or finishing, nothing is bound and the pager gets no adapter.
        if (activity == null || activity.isFinishing) {
            return
        }
        ButterKnife.bind(this, view)
        setBackGroundDefault(view)

        // init view pager
        viewPagerAdapter = VitalPagerAdapter(0, childFragmentManager)
        viewPagerAdapter!!.addFragment(VitalBloodPressureFragment(), getString(R.string.txt_blood_pressure))
        viewPagerAdapter!!.addFragment(VitalWeightBfpFragment(), getString(R.string.txt_weight_bfp))
        viewPagerAdapter!!.addFragment(VitalBloodGlucoseFragment(), getString(R.string.txt_blood_glucose))
        viewPager!!.adapter = viewPagerAdapter

        // 現在のタブ位置が取得できなければ体重タブを表示
        val onceDone = Once.beenDone("PREF_ONCE_VITAL_TOP_WEIGHT_TAB_SELECT")
        // Runs once per Once key. The first time, it stores index 1 so the weight tab opens; later
        // values chosen by the user are left alone.
        if (!onceDone) {
            PreferenceUtils.setInt(activity, "PREF_VITAL_TOP_MEAL_TAB_SELECTED", 1)
            Once.markDone("PREF_ONCE_VITAL_TOP_WEIGHT_TAB_SELECT")
        }

        // 選択された位置のタブを選択し、その位置までスクロールする
        val vitalSelectedTab = PreferenceUtils.getInt(
            activity,
            "PREF_VITAL_TOP_MEAL_TAB_SELECTED"
        )
        viewPager!!.setCurrentItem(vitalSelectedTab)
        // Only 0 and 2 have their own branch. Any other stored value, such as 1 or 5, highlights
        // the weight/body fat tab.
        setTab(
            when (vitalSelectedTab) {
                0 -> R.id.tv_tab_blood_pressure
                2 -> R.id.tv_tab_blood_glucose
                else -> R.id.tv_tab_weight_bfp
            }
        )
    }

    /**
     * Gives the white frame to the tab whose id matches and the gray frame to the other two. An id
     * that matches none of them leaves all three gray.
     */
    private fun setTab(selectedTabViewId: Int) {
        val activity = activity ?: return
        if (activity.isFinishing) return

        // update tab display
        tvTabBloodPressure!!.background =
            if (selectedTabViewId == R.id.tv_tab_blood_pressure) ResourceUtils.getDrawable(activity, R.drawable.grid_frame_white_oblong) else ResourceUtils.getDrawable(
                activity,
                R.drawable.grid_frame_gray_oblong
            )
        tvTabWeightBfp!!.background =
            if (selectedTabViewId == R.id.tv_tab_weight_bfp) ResourceUtils.getDrawable(activity, R.drawable.grid_frame_white_oblong) else ResourceUtils.getDrawable(
                activity,
                R.drawable.grid_frame_gray_oblong
            )
        tvTabBloodGlucose!!.background =
            if (selectedTabViewId == R.id.tv_tab_blood_glucose) ResourceUtils.getDrawable(activity, R.drawable.grid_frame_white_oblong) else ResourceUtils.getDrawable(
                activity,
                R.drawable.grid_frame_gray_oblong
            )
    }

    override fun onDestroyView() {
        // _binding is cleared only after super, so it is still there during the base class
        // teardown.
        dismissProgress()
        super.onDestroyView()
        _binding = null
    }

    /**
     * タブをクリックした場合の処理。
     * タブの位置とViewPagerの位置を連携させる。
     */
    @OnClick(R.id.tv_tab_blood_pressure, R.id.tv_tab_weight_bfp, R.id.tv_tab_blood_glucose)
    fun clickTab(view: View) {
        val activity = activity
        if (activity == null || activity.isFinishing) {
            return
        }
        // In each branch the pager index, the stored preference index and the highlighted tab id
        // are kept in step, so the next initView restores the same page.
        when (view.id) {
            R.id.tv_tab_blood_pressure -> {
                (activity.application as MainApplication).sendFAClickEvent(
                    "vital_tab_bar_blood_pressure",
                    "tap",
                    null
                )
                viewPager!!.currentItem = 0
                PreferenceUtils.setInt(
                    activity,
                    "PREF_VITAL_TOP_MEAL_TAB_SELECTED",
                    0
                )
                setTab(R.id.tv_tab_blood_pressure)
            }
            R.id.tv_tab_weight_bfp -> {
                (activity.application as MainApplication).sendFAClickEvent(
                    "vital_tab_bar_weight_bfp",
                    "tap",
                    null
                )
                viewPager!!.currentItem = 1
                PreferenceUtils.setInt(activity, "PREF_VITAL_TOP_MEAL_TAB_SELECTED", 1)
                setTab(R.id.tv_tab_weight_bfp)
            }
            R.id.tv_tab_blood_glucose -> {
                viewPager!!.currentItem = 2
                PreferenceUtils.setInt(activity, "PREF_VITAL_TOP_MEAL_TAB_SELECTED", 2)
                setTab(R.id.tv_tab_blood_glucose)
            }
        }
    }

    /**
     * Keeps the page fragments in lists filled before the adapter is attached, and getItem returns
     * those same instances instead of creating new ones.
     */
    inner class VitalPagerAdapter(private val _pagerId: Int, private val _fm: FragmentManager) :
        FragmentPagerAdapter(_fm) {
        private var _ft: FragmentTransaction? = null
        private val fragmentList: MutableList<Fragment> = ArrayList()
        private val fragmentTitleList: MutableList<String> = ArrayList()

        /**
         * Fragments and titles are added as a pair, so the same index finds both in fragmentList
         * and fragmentTitleList.
         */
        fun addFragment(fragment: Fragment, title: String) {
            fragmentList.add(fragment)
            fragmentTitleList.add(title)
        }

        /**
         * After the base adapter handles the page, a fragment whose position is still below count
         * is also removed through its own fragment manager.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            super.destroyItem(container, position, `object`)
            if (position < count) {
                val manager = (`object` as Fragment).fragmentManager
                if (manager != null) {
                    val ft = manager.beginTransaction()
                    ft.remove(`object`)
                    ft.commit()
                }
            }
        }

        override fun getCount(): Int {
            return fragmentList.size
        }

        override fun getItem(position: Int): Fragment {
            return fragmentList[position]
        }

        override fun getPageTitle(position: Int): CharSequence {
            return fragmentTitleList[position]
        }

        /**
         * POSITION_NONE tells the pager that every page has changed, so notifyDataSetChanged
         * destroys and rebuilds all of them.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }

        /**
         * Any pending _ft transaction is committed, with state loss allowed, and cleared before
         * the pager refreshes.
         */
        override fun notifyDataSetChanged() {
            // commit any pending transaction before refreshing the pages
            if (_ft != null) {
                _ft!!.commitAllowingStateLoss()
                _ft = null
            }
            super.notifyDataSetChanged()
        }
    }

    /**
     * ViewModelとデータ連携の制御および反映を行う設定を行う。
     */
    private fun setupObservers() {
        // The observer is bound to viewLifecycleOwner, so it stops before onDestroyView clears the
        // binding. Null values are skipped.
        viewModel.showAd.observe(viewLifecycleOwner, { isShow ->
            isShow?.let {
                handleAdMobAdVisibility(isShow)
            }
        })
    }

    companion object {
        /**
         * Takes no arguments and sets no Bundle, so the fragment reads all its state from
         * preferences and the view model.
         */
        fun newInstance(): VitalFragment {
            return VitalFragment()
        }
    }
}
