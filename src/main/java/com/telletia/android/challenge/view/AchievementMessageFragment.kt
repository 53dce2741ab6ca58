/*
 * Shows the achievement message options for the current theme and lets the user pick one. The
 * options are fetched by a fragment-scoped view model and shown as rows. Tapping a row writes the
 * option's background image URL and id into the activity-scoped shared view model, then pops this
 * fragment off the back stack. The shared view model is told when the view is destroyed.
 */
package com.telletia.android.challenge.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.telletia.android.challenge.viewmodel.AchievementMessageViewModel
import com.telletia.android.challenge.viewmodel.ChallengeTeamViewModel
import com.telletia.android.databinding.ChallengeAchievementMessageFragmentBinding
import com.telletia.android.di.BaseDaggerFragment
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import javax.inject.Inject

/**
 * 達成メッセージ選択画面
 */
class AchievementMessageFragment : BaseDaggerFragment() {

  /**
   * Must be injected before either view model delegate is first read, since both lazily build
   * through this factory.
   */
  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  /**
   * Activity-scoped, so the chosen option stays readable by the parent screen after this fragment
   * is popped.
   */
  private val parentViewModel: ChallengeTeamViewModel by activityViewModels { viewModelFactory }
  private val viewModel: AchievementMessageViewModel by viewModels { viewModelFactory }

  private val achievementMessageAdapter = GroupAdapter<GroupieViewHolder>().apply {
    setOnItemClickListener { item, _ ->
      val themeItem = item as AchievementMessageItem
      with(parentViewModel) {
        achieveMessageImageUrl.postValue(themeItem.option.backgroundImageUrl)
        themeOptionId = themeItem.option.id
      }
      finish()
    }
  }

  /**
   * The binding only exists between onCreateView and onDestroyView, and the binding getter throws
   * outside that window.
   */
  private var _binding: ChallengeAchievementMessageFragmentBinding? = null
  private val binding: ChallengeAchievementMessageFragmentBinding
    get() = _binding!!

  override fun onCreateView(inflater: LayoutInflater,
                            container: ViewGroup?,
                            savedInstanceState: Bundle?
  ): View {
    _binding = ChallengeAchievementMessageFragmentBinding.inflate(
      inflater,
      container,
      false
    )

    binding.challengeAchievementMessages.adapter = achievementMessageAdapter
    // Lets LiveData bound in the layout update with this fragment's lifecycle.
    binding.lifecycleOwner = this

    return binding.root
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    (activity as ChallengeActivity).supportActionBar?.title = "達成メッセージ選択"

    // A null list is ignored. Each emission replaces the whole list, and a row is marked selected
    // when its option id equals the parent's themeOptionId.
    viewModel.achievementMessages.observe(viewLifecycleOwner) {
      it ?: return@observe
      achievementMessageAdapter.update(it.map { option ->
        AchievementMessageItem(option, option.id == parentViewModel.themeOptionId)
      })
    }

    // Called after the observer is registered, so the fetched result reaches the adapter.
    viewModel.fetchConditions(parentViewModel.themeId)
  }

  override fun onDestroyView() {
    // Notifies the parent before the binding is released, on every view teardown, including after
    // a selection pops the fragment.
    parentViewModel.backFromChild()
    _binding = null
    super.onDestroyView()
  }

  private fun finish() {
    requireActivity().supportFragmentManager.popBackStack()
  }

  companion object {

    fun newInstance(): AchievementMessageFragment {
      return AchievementMessageFragment()
    }

  }

}
