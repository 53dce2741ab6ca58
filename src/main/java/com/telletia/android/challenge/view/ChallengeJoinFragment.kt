/*
 * Shows the join step of a challenge inside a ChallengeDialogFragment parent. It passes the team
 * id from its arguments to the view model, then watches the view model's LiveData. The joined,
 * start and finish flags are each acted on only when true and then reset to false. A joined or
 * started team replaces the challenge container with a chat room. An alert's button raises the
 * finish flag. The binding exists only from onCreateView to onDestroyView, and onActivityCreated
 * relies on it already being set.
 */
package com.telletia.android.challenge.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.telletia.android.R
import com.telletia.android.challenge.viewmodel.ChallengeJoinViewModel
import com.telletia.android.chat.view.ChatRoomFragment
import com.telletia.android.databinding.ChallengeJoinFragmentBinding
import com.telletia.android.di.BaseDaggerFragment
import com.telletia.android.presentation.feature.util.UiHelper
import javax.inject.Inject

class ChallengeJoinFragment : BaseDaggerFragment() {
    enum class State {
        Tutrial,
        Welcome,
        NotWelcome,
    }

    companion object {
        /**
         * Stores the team id under the same key that onActivityCreated and the description
         * observer read back.
         */
        fun newInstance(teamId: String) = ChallengeJoinFragment().apply {
            arguments = Bundle().apply {
                putString("ChallengeTeamId", teamId)
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    internal val viewModel: ChallengeJoinViewModel by viewModels { viewModelFactory }
    private var _binding: ChallengeJoinFragmentBinding? = null
    /**
     * Throws when read outside the onCreateView to onDestroyView span, because _binding is null
     * there.
     */
    private val binding get() = _binding!!
    private lateinit var progressDialog: ProgressBar

    /**
     * Puts the chat room into R.id.challenge_container of the activity's fragment manager, then
     * dismisses the parent dialog. The cast throws if the parent is anything other than a
     * ChallengeDialogFragment.
     */
    private fun moveToChatRoom(purpose: ChatRoomFragment.Purpose, teamId: String) {
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(
                R.id.challenge_container,
                ChatRoomFragment.newInstance(purpose, teamId),
                ChatRoomFragment::class.java.simpleName
            )
            .commit()
        (parentFragment as ChallengeDialogFragment).dismiss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val vm = viewModel

        // Because of the "" default, init runs with an empty id when the key is absent; only a
        // null arguments bundle skips it.
        arguments?.getString("ChallengeTeamId", "")?.let {
            vm.init(it)
        }
        vm.onJoined.observe(viewLifecycleOwner) {
            if (it == true) {
                moveToChatRoom(ChatRoomFragment.Purpose.USUAL, vm.teamId)
                // Posting false resets the flag, so a re-attached observer that receives the
                // latest value does not navigate a second time.
                vm.onJoined.postValue(false)
            }
        }
        vm.onStart.observe(viewLifecycleOwner) {
            if (it == true) {
                moveToChatRoom(ChatRoomFragment.Purpose.ORIENTATION, vm.teamId)
                vm.onStart.postValue(false)
            }
        }
        vm.onFinish.observe(viewLifecycleOwner) {
            if (it == true) {
                (parentFragment as ChallengeDialogFragment).finish()
                vm.onFinish.postValue(false)
            }
        }
        vm.description.observe(viewLifecycleOwner) {
            // Acts only on an empty, non-null description; in that case the close button is hidden
            // when there is also no team id.
            if (it == null || it.isNotEmpty()) return@observe
            val teamId = arguments?.getString("ChallengeTeamId", "")
            if (teamId.isNullOrEmpty()) {
                (parentFragment as ChallengeDialogFragment).hideCloseButton()
            }
        }
        setUpAlertView()
        binding.viewModel = vm
        progressDialog = binding.progressBar
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = ChallengeJoinFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Each non-null alert message opens a dialog whose button posts true to onFinish, which the
     * finish observer turns into the parent's finish().
     */
    fun setUpAlertView() {
        viewModel.alertMessage.observe(viewLifecycleOwner) {
            it?.let { alertMessage ->
                UiHelper(requireContext()).alert(alertMessage, { _, _ ->
                    viewModel.onFinish.postValue(true)
                })
            }
        }
    }
}
