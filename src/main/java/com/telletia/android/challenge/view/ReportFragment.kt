/*
 * Shows the report screen for a reported user in a team, backed by a ReportViewModel built from an
 * injected factory. newInstance puts both ids into the arguments Bundle, and onActivityCreated
 * hands them to the view model's init, binds it to the layout and observes its LiveData. A report
 * click closes the parent ChallengeDialogFragment, or goes back when there is no parent fragment.
 * The loading flag shows or hides progress, and alert messages are shown through UiHelper.
 */
package com.telletia.android.challenge.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.telletia.android.challenge.viewmodel.ReportViewModel
import com.telletia.android.databinding.ReportFragmentBinding
import com.telletia.android.di.BaseDaggerFragment
import com.telletia.android.domain.model.Alert
import com.telletia.android.presentation.feature.util.UiHelper
import javax.inject.Inject

private const val ARG_REPORTED_USER_ID = "ChallengeReportedUserId"
private const val ARG_TEAM_ID = "ChallengeTeamId"

class ReportFragment : BaseDaggerFragment() {

    companion object {
        fun newInstance(reportedUserId: String, teamId: String) =
            ReportFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_REPORTED_USER_ID, reportedUserId)
                    putString(ARG_TEAM_ID, teamId)
                }
            }
    }

    // View bindings
    private var _binding: ReportFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because reading it while _binding is null
     * throws.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: ReportViewModel by viewModels { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            ReportFragmentBinding.inflate(inflater, container, false)
        // Lets data-bound expressions in the layout observe the view model's LiveData.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.onReportClicked.observe(viewLifecycleOwner) {
            if (parentFragment != null) {
                (parentFragment as ChallengeDialogFragment).dismiss()
            } else {
                requireActivity().onBackPressed()
                viewModel.onReportClicked.postValue(false)
            }
        }

        viewModel.isLoading.observe(viewLifecycleOwner) {
            it?.let {
                if (it) showProgress() else dismissProgress()
            }
        }

        arguments?.let {
            // Missing arguments fall back to empty strings, so init always receives non-null ids.
            val reportedUserId = it.getString(ARG_REPORTED_USER_ID, "")
            val teamId = it.getString(ARG_TEAM_ID, "")

            viewModel.init(teamId, reportedUserId)
        }

        setUpAlertView()
        binding.viewModel = viewModel
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clears the binding so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    fun setUpAlertView() {
        viewModel.alertMessage.observe(viewLifecycleOwner) {
            UiHelper(requireContext()).alert(it!!)
        }
    }
}
