/*
 * Screen for leaving a team, driven by ChallengeExitViewModel. The team id from the arguments is
 * passed to the view model's init. The exit button asks for yes/no confirmation before calling
 * onExitClick. The fragment observes the view model to show or hide progress, show alerts, and
 * close the host activity when onFinish fires. All observers are tied to the view lifecycle, so
 * they stop when the view is destroyed.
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
import com.telletia.android.R
import com.telletia.android.challenge.viewmodel.ChallengeExitViewModel
import com.telletia.android.databinding.ChallengeExitFragmentBinding
import com.telletia.android.di.BaseDaggerFragment
import com.telletia.android.domain.model.Alert
import com.telletia.android.presentation.feature.util.UiHelper
import javax.inject.Inject

class ChallengeExitFragment : BaseDaggerFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: ChallengeExitViewModel
            by viewModels { viewModelFactory }

    private var _binding: ChallengeExitFragmentBinding? = null
    private val binding get() = _binding!!

    /**
     * Clearing the menu removes any items other components added while this screen is shown. It
     * only takes effect because setHasOptionsMenu(true) is called in onCreateView.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ChallengeExitFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this

        binding.btnExit.setOnClickListener {
            val alert = Alert(Alert.Type.AlertDialog, R.string.confirm_to_leave_team)
            // onExitClick runs only if the user confirms; declining does nothing.
            UiHelper(requireContext()).alertYesNo(alert) { _, _ ->
                viewModel.onExitClick()
            }
        }

        // Without arguments init is never called, and a missing id is passed on as an empty
        // string.
        arguments?.let {
            val teamId = it.getString(ARG_TEAM_ID, "")
            viewModel.init(teamId)
        }

        viewModel.onFinish.observe(viewLifecycleOwner) {
            // The whole host activity closes, not just this fragment.
            requireActivity().finish()
        }

        viewModel.isLoading.observe(viewLifecycleOwner) {
            // Null loading values are ignored, so the progress state stays as it was.
            it?.let { progress ->
                if (progress) showProgress()
                else dismissProgress()
            }
        }

        setUpAlertView()
        binding.vm = viewModel
        setHasOptionsMenu(true)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun setUpAlertView() {
        // Expects each alert emitted to be non-null; a null value throws at the !!.
        viewModel.alertMessage.observe(viewLifecycleOwner) { t ->
            val helper = UiHelper(requireContext())
            helper.alert(t!!)
        }
    }

    companion object {
        private const val ARG_TEAM_ID = "ChallengeTeamId"

        fun newInstance(teamId: String) =
            ChallengeExitFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TEAM_ID, teamId)
                }
            }
    }
}
