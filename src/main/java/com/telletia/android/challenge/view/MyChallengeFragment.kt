/*
 * Shows the user's joined challenge teams in a list, a two-column recommended-team grid, and a
 * rectangle ad with a support-plan button under it. onCreateView inflates the binding,
 * onActivityCreated wires adapters, click handlers and LiveData observers, and onDestroyView drops
 * the binding. Teams are fetched from resume data only while the companion needRefresh flag is
 * set, and the flag is cleared after each fetch, so other screens can request a reload through
 * setNeedRefresh. Loading, team, ad and alert LiveData from the view model drive all later view
 * updates.
 */
package com.telletia.android.challenge.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.telletia.android.R
import com.telletia.android.challenge.data.api.ChallengeTeam
import com.telletia.android.challenge.view.ChallengeActivity.FirstFragment
import com.telletia.android.challenge.viewmodel.MyChallengeViewModel
import com.telletia.android.const_.BillingConst
import com.telletia.android.databinding.MyChallengeFragmentBinding
import com.telletia.android.di.BaseDaggerFragment
import com.telletia.android.domain.model.Alert
import com.telletia.android.infra.repository.DebugMenuValuesRepository
import com.telletia.android.infra.repository.InitResumeRepository
import com.telletia.android.infra.repository.RemoteConfigRepository
import com.telletia.android.presentation.feature.util.FirebaseEvent
import com.telletia.android.presentation.feature.util.UiHelper
import com.telletia.android.router.MainRouter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import timber.log.Timber
import javax.inject.Inject

class MyChallengeFragment : BaseDaggerFragment() {

    companion object {
        fun newInstance(): MyChallengeFragment = MyChallengeFragment()

        /**
         * Held in the companion, so it is shared by every instance in the process; it starts true
         * so the first suitable resume data triggers a fetch.
         */
        private var needRefresh = true

        fun setNeedRefresh(refresh: Boolean) {
            needRefresh = refresh
        }
    }

    //region BINDING ---------------------------------------------------------------------------------
    private var _binding: MyChallengeFragmentBinding? = null
    /**
     * Throws IllegalStateException when read before onCreateView or after onDestroyView, because
     * _binding is null then.
     */
    private val binding get() = checkNotNull(_binding)
    //endregion --------------------------------------------------------------------------------------

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Built lazily with the injected factory, so it must not be read before injection has run.
     */
    private val myChallengeViewModel: MyChallengeViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var initResumeRepository: InitResumeRepository
    @Inject
    lateinit var remoteConfigRepository: RemoteConfigRepository
    @Inject
    lateinit var debugMenuValuesRepository: DebugMenuValuesRepository
    @Inject
    lateinit var firebaseEvent: FirebaseEvent
    @Inject
    lateinit var router: MainRouter
    ///region Recyclerview
    private val myTeamAdapter = GroupAdapter<GroupieViewHolder>()
    /**
     * Span count 2 is read again when the grid layout manager is built, so the grid's column count
     * and the adapter's span size lookup stay consistent.
     */
    private val recommendedTeamAdapter =
        GroupAdapter<GroupieViewHolder>().apply { spanCount = 2 }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Clears the ACTION_VIEW extra from the host activity's intent, so later reads of that
        // intent no longer find it.
        requireActivity().intent.removeExtra(Intent.ACTION_VIEW)

        binding.myTeam.adapter = myTeamAdapter
        binding.recommendedTeam.apply {
            layoutManager =
                GridLayoutManager(activity, recommendedTeamAdapter.spanCount).also { layoutManager ->
                    layoutManager.spanSizeLookup = recommendedTeamAdapter.spanSizeLookup
                }
            adapter = recommendedTeamAdapter
        }
        binding.btnTeamCreate.setOnClickListener {
            myChallengeViewModel.sendFirebaseAnalyticsEventButton("team_create")

            ChallengeActivity.start(
                requireContext(),
                FirstFragment.DECIDE_THEME
            )
        }
        binding.onBoarding.setOnClickListener {
            myChallengeViewModel.sendFirebaseAnalyticsEventButton("team_how_to_use")
            // The tap expects onBoardingTeamId to already hold a value; the !! throws a
            // NullPointerException if it is still null.
            ChallengeActivity.start(
                requireContext(),
                FirstFragment.USAGE,
                myChallengeViewModel.onBoardingTeamId.value!!
            )
        }

        // Setting the lifecycle owner lets data-binding expressions observe LiveData; the view
        // model is then bound and registered for lifecycle events.
        binding.lifecycleOwner = this
        setupObserver()
        binding.vm = myChallengeViewModel
        lifecycle.addObserver(myChallengeViewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = MyChallengeFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupObserver() {
        //region ---> my team initialize
        initResumeRepository.initResumeAsLiveData.observe(viewLifecycleOwner, {
            // Example: resume data arrives with teams enabled and needRefresh true, so teams are
            // fetched and the flag becomes false; later emissions skip the fetch until
            // setNeedRefresh(true) is called.
            if (it != null && it.userSetting.teamEnabled() && needRefresh) {
                myChallengeViewModel.fetchTeams()
                needRefresh = false
            }
        })
        //endregion ---> my team end

        //region ---> loading
        myChallengeViewModel.isLoading.observe(viewLifecycleOwner, {
            // A null value is ignored; true shows the progress indicator and false dismisses it.
            if (it != null) {
                if (it) {
                    showProgress()
                } else {
                    dismissProgress()
                }
            }
        })
        //endregion ---> loading end

        //region ---> update team list
        myChallengeViewModel.myTeams.observe(viewLifecycleOwner, {
            if (it != null) {
                updateTeamsList(it)
            }
        })
        //endregion ---> update team list end
        //region ---> show ad
        myChallengeViewModel.showAd.observe(viewLifecycleOwner, {
            updateRectangleAd(it)
        })
        //endregion ---> show ad end

        //region ---> alert view
        setUpAlertView()
        //endregion ---> alert view end
    }

    private fun updateRectangleAd(shouldShowAd: Boolean) {
        val isAlreadyShowingAd = binding.adView.visibility == View.VISIBLE
        // Example: if showAd emits true twice, the second call finds the ad view already visible
        // and returns without loading another ad.
        if (shouldShowAd == isAlreadyShowingAd) return // already updated

        if (shouldShowAd) {
            binding.adViewContainer.visibility = View.VISIBLE

            binding.adView.visibility = View.VISIBLE
            binding.goToSupportPlanLp.visibility = View.VISIBLE

            // デバッグメニューにて変更されたテキストを表示する
            val titleOfButtonPlacedBelowRectangle =
                if (debugMenuValuesRepository.isDebugMenuUser(remoteConfigRepository)) {
                    debugMenuValuesRepository.getTitleOfButtonPlacedBelowRectangleForDebugMenu(
                        remoteConfigRepository
                    )
                        ?: remoteConfigRepository.titleOfButtonPlacedBelowRectangle
                } else remoteConfigRepository.titleOfButtonPlacedBelowRectangle
            binding.goToSupportPlanLp.text = titleOfButtonPlacedBelowRectangle
            binding.goToSupportPlanLp.setOnClickListener {
                firebaseEvent.sendCustomEvent(
                    "c_button_placed_below_rectangle",
                    Bundle()
                )
                firebaseEvent.sendEventButtonTap("team_support_plan")
                // Routing is skipped when the fragment has no activity at tap time.
                activity?.let {
                    router.routeToPremiumWebView(
                        it,
                        BillingConst.KnownBillingItem.SupportPlan,
                        "900",
                        "under_rectangle_adnw"
                    )
                }
            }

            // 広告準備
            val adRequest = AdRequest.Builder().build()
            // The listener only logs load failures; the ad view and button stay visible when
            // loading fails.
            binding.adView.adListener = object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    Timber.e("${adError.message} :  ${adError.cause}")
                }
            }
            // 読み込み
            binding.adView.loadAd(adRequest)
        } else {
            // 広告のレイアウトを確保したまま、非表示にします
            binding.adViewContainer.visibility = View.INVISIBLE

            // INVISIBLE keeps the ad's space, so the layout does not shift; clearing the click
            // listener stops taps on the hidden button.
            binding.adView.visibility = View.INVISIBLE
            binding.goToSupportPlanLp.visibility = View.INVISIBLE
            binding.goToSupportPlanLp.setOnClickListener(null)
        }
    }

    /**
     * Builds a participated header followed by either an empty placeholder or one item per team,
     * sorted ascending by joinedAt, and hands the list to the adapter.
     */
    private fun updateTeamsList(teams: List<ChallengeTeam>) {
        val items = mutableListOf<Group>()

        items.add(ChallengeHeaderItem(R.string.participated))
        if (teams.isEmpty()) {
            val item = EmptyJoinedTeamItem()
            items.add(item)
        } else {
            teams.sortedBy { it.joinedAt }.forEach {
                val item = ChallengeJoinedItem(it) {
                    // A team that was auto-left shows an alert whose callback calls onExitClick;
                    // any other team opens the joined-team screen. Both paths require a non-null
                    // team id.
                    if (it.autoLeaved()) {
                        UiHelper(requireContext()).alert(
                            Alert(
                                Alert.Type.AlertDialog,
                                R.string.auto_leaved,
                                "",
                                "自動退出"
                            ), { _, _ ->
                            myChallengeViewModel.onExitClick(it.id!!)
                        })
                    } else {
                        ChallengeActivity.start(
                            requireContext(),
                            FirstFragment.JOINED,
                            it.id!!
                        )
                    }
                }
                items.add(item)
            }
        }

        // Replaces the adapter's groups with the new list, so a team missing from the latest
        // emission disappears from the list.
        myTeamAdapter.update(items)
    }

    fun setUpAlertView() {
        // Observed with viewLifecycleOwner, so this must run after the view exists; each non-null
        // alert is shown through a new UiHelper.
        myChallengeViewModel.alert.observe(viewLifecycleOwner, {
            if (it != null) {
                UiHelper(requireContext()).alert(it)
            }
        })
    }

}
