/*
 * Shows one team member's profile inside the challenge dialog and can swap in the report screen
 * instead. newInstance stores the user and team ids as fragment arguments. onActivityCreated reads
 * them back, watches for a report request and for alerts, starts the view model with init(teamId,
 * userId) and hands the view model to the layout. The binding exists only between onCreateView and
 * onDestroyView, so binding must not be read outside that span.
 */
package com.telletia.android.challenge.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.telletia.android.R
import com.telletia.android.challenge.viewmodel.UserProfileViewModel
import com.telletia.android.databinding.UserProfileFragmentBinding
import com.telletia.android.di.BaseDaggerFragment
import com.telletia.android.presentation.feature.util.UiHelper
import javax.inject.Inject

/**
 * Argument keys: newInstance writes both keys and onActivityCreated reads them, so the two must
 * stay the same.
 */
private const val ARG_USER_ID = "ChallengeUserId"
private const val ARG_TEAM_ID = "ChallengeTeamId"

/**
 * A team member's profile, shown in ChallengeDialogFragment; the team's owner can report the
 * member from here.
 */
class UserProfileFragment : BaseDaggerFragment() {

    companion object {
        fun newInstance(userId: String, teamId: String) =
            UserProfileFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_USER_ID, userId)
                    putString(ARG_TEAM_ID, teamId)
                }
            }
    }

    private var _binding: UserProfileFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: UserProfileViewModel by viewModels { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = UserProfileFragmentBinding.inflate(inflater, container, false)
        // Lets LiveData expressions in the layout update while this fragment is active.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Missing arguments fall back to an empty id rather than null, so init always gets
        // strings.
        val userId = arguments?.getString(ARG_USER_ID, "") ?: ""
        val teamId = arguments?.getString(ARG_TEAM_ID, "") ?: ""

        // The report screen takes this one's place inside the dialog.
        viewModel.onReportClicked.observe(viewLifecycleOwner) {
            if (it != true) return@observe
            // Resetting to false keeps the same true from replacing this screen a second time, for
            // example when the observer is attached again after the user comes back from the
            // report screen.
            viewModel.onReportClicked.postValue(false)
            // addToBackStack lets Back return from the report screen to this profile.
            parentFragmentManager.beginTransaction()
                .replace(R.id.challenge_dialog_container, ReportFragment.newInstance(userId, teamId))
                .addToBackStack(null)
                .commit()
        }

        viewModel.init(teamId, userId)
        setUpAlertView()
        binding.viewModel = viewModel
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun setUpAlertView() {
        viewModel.alertMessage.observe(viewLifecycleOwner) {
            // Each posted Alert opens a new dialog through UiHelper.
            UiHelper(requireContext()).alert(it!!)
        }
    }
}
