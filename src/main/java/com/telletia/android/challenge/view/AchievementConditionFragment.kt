/*
 * Shows the achievement conditions for one theme and hands the chosen one to the activity-scoped
 * ChallengeTeamViewModel, then pops itself off the back stack. The theme id arrives in the
 * arguments and is read in onCreateView. onActivityCreated then uses it to fetch conditions, so it
 * relies on onCreateView having run first. Fetched conditions are wrapped as
 * AchievementConditionItem rows and pushed into the Groupie adapter.
 */
package com.telletia.android.challenge.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.telletia.android.challenge.viewmodel.AchievementConditionViewModel
import com.telletia.android.challenge.viewmodel.ChallengeTeamViewModel
import com.telletia.android.databinding.ChallengeAchievementFragmentBinding
import com.telletia.android.di.BaseDaggerFragment
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import javax.inject.Inject

class AchievementConditionFragment : BaseDaggerFragment() {

    companion object {
        fun newInstance(themeId: String) = AchievementConditionFragment().apply {
            arguments = Bundle().apply {
                putString("THEME_ID", themeId)
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the host activity, so the selection written here outlives this fragment after it
     * is popped.
     */
    private val parentViewModel: ChallengeTeamViewModel by activityViewModels { viewModelFactory }

    private val viewModel: AchievementConditionViewModel by viewModels { viewModelFactory }

    private var _binding: ChallengeAchievementFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private val achievementConditionAdapter = GroupAdapter<GroupieViewHolder>().apply {
        setOnItemClickListener { item, _ ->
            val conditionItem = item as AchievementConditionItem
            // postValue delivers the name asynchronously on the main thread, while the condition
            // id is assigned immediately.
            parentViewModel.achievementCondition.postValue(conditionItem.option.name)
            parentViewModel.themeConditionId = conditionItem.option.id
            finish()
        }
    }

    private lateinit var themeId: String


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as ChallengeActivity).supportActionBar?.title = "達成条件選択"

        viewModel.conditions.observe(viewLifecycleOwner, {
            if (it != null) {
                // update diffs the new rows against the current ones, so rows whose condition is
                // unchanged are not rebound.
                achievementConditionAdapter.update(it.map { data -> AchievementConditionItem(data) })
            }
        })

        viewModel.fetchConditions(themeId)

    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ChallengeAchievementFragmentBinding.inflate(inflater, container, false).also {
            it.challengeAchievementConditions.adapter = achievementConditionAdapter
            it.lifecycleOwner = this
        }

        // Missing arguments give an empty id, which is still passed to fetchConditions.
        themeId = arguments?.getString("THEME_ID", "") ?: ""

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs on every view teardown, whether after a selection or on plain back navigation.
        parentViewModel.backFromChild()
        _binding = null
    }

    private fun finish() {
        requireActivity().supportFragmentManager.popBackStack()
    }

}
