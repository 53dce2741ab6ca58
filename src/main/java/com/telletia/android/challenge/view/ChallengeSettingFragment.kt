/*
 * Shows a settings screen for one challenge team, driven by ChallengeSettingViewModel through data
 * binding. The fragment reads the team id from its arguments, set by newInstance, and passes it to
 * the view model's init. It mirrors the view model's title, loading and alert LiveData into the
 * action bar, the progress indicator and an alert dialog. When the view is destroyed, it releases
 * the binding and asks the view model to save.
 */
package com.telletia.android.challenge.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.telletia.android.challenge.viewmodel.ChallengeSettingViewModel
import com.telletia.android.databinding.ChallengeSettingFragmentBinding
import com.telletia.android.di.BaseDaggerFragment
import com.telletia.android.presentation.feature.util.UiHelper
import javax.inject.Inject

class ChallengeSettingFragment : BaseDaggerFragment() {
  private var _binding: ChallengeSettingFragmentBinding? = null

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory
  private val viewModel: ChallengeSettingViewModel by viewModels { viewModelFactory }

  /**
   * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
   * that window.
   */
  private val binding get() = _binding!!

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    _binding = ChallengeSettingFragmentBinding.inflate(inflater, container, false)
    // Lets LiveData expressions in the layout update the views.
    binding.lifecycleOwner = this
    setHasOptionsMenu(true)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
    // Runs every time the view is torn down, after the binding is already released.
    viewModel.save()
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    super.onCreateOptionsMenu(menu, inflater)
    // Removes any menu items already present, so this screen shows none.
    menu.clear()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewModel.title.observe(viewLifecycleOwner, {
      (activity as ChallengeActivity).supportActionBar?.title = it
    })
    viewModel.isLoading.observe(viewLifecycleOwner, {
      // Null values are ignored, so the progress state stays unchanged.
      it?.let {
        if (it) {
          showProgress()
        } else {
          dismissProgress()
        }
      }
    })
    // With no arguments, init is never called; a missing key passes an empty string.
    arguments?.let {
      viewModel.init(it.getString(ARG_CHALLENGE_TEAM_ID, ""))
    }
    setUpAlertView()
    binding.viewModel = viewModel
  }

  fun setUpAlertView() {
    viewModel.alertMessage.observe(this.viewLifecycleOwner, {
      val uiHelper = UiHelper(requireContext())
      // A new UiHelper is created for each alert message.
      uiHelper.alert(it)
    })
  }

  companion object {
    private val TAG = ChallengeSettingFragment::class.java.simpleName
    private const val ARG_CHALLENGE_TEAM_ID = "ChallengeTeamId"

    fun newInstance(teamId: String): ChallengeSettingFragment {
      return ChallengeSettingFragment().apply {
        arguments = Bundle().apply {
          putString(ARG_CHALLENGE_TEAM_ID, teamId)
        }
      }
    }
  }
}
