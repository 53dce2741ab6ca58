/*
 * Shows a challenge team screen in one of three modes (create, update or view), driven by an
 * activity-scoped ChallengeTeamViewModel. newInstance packs the mode and ids into the arguments.
 * onCreateView binds the layout and the member list, and onCreateOptionsMenu reads the mode to
 * fill the activity's toolbar menu. onViewCreated observes the view model's LiveData and then
 * calls init with the same arguments. One-shot events are boolean LiveData flags that each
 * observer sets back to false after acting. Child screens are added over this one in the challenge
 * container, and the mode kept in stateInit restores the menu when they close.
 */
package com.telletia.android.challenge.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.telletia.android.R
import com.telletia.android.challenge.viewmodel.ChallengeTeamViewModel
import com.telletia.android.chat.view.ChatRoomFragment
import com.telletia.android.databinding.ChallengeTeamFragmentBinding
import com.telletia.android.di.BaseDaggerFragment
import com.telletia.android.presentation.feature.util.ErrorHandler
import com.telletia.android.presentation.feature.util.UiHelper
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import javax.inject.Inject

class ChallengeTeamFragment : BaseDaggerFragment() {

    companion object {
        val TAG = ChallengeTeamFragment::class.java.simpleName

        /**
         * The mode is stored as its ordinal and read back with State.values()[ordinal], so the
         * enum's order must not change between writing and reading. Omitted ids are stored as
         * empty strings.
         */
        fun newInstance(
            state: ChallengeTeamViewModel.State,
            teamId: String = "",
            themeId: String = ""
        ): ChallengeTeamFragment {
            return ChallengeTeamFragment().apply {
                arguments = Bundle().apply {
                    putInt("ChallengeTeamViewState", state.ordinal)
                    putString("ChallengeTeamId", teamId)
                    putString("ChallengeThemeId", themeId)
                }
            }
        }
    }

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * activityViewModels gives one instance per activity, so every fragment of ChallengeActivity
     * that uses this type shares the same LiveData. The factory is injected, so injection must
     * happen before first access.
     */
    private val viewModel: ChallengeTeamViewModel by activityViewModels { viewModelFactory }

    /**
     * Set in both onCreateOptionsMenu and onViewCreated. backFromChildView reads it, and reading
     * it before either has run throws UninitializedPropertyAccessException.
     */
    private lateinit var stateInit: ChallengeTeamViewModel.State

    private val memberAdapter = GroupAdapter<GroupieViewHolder>().apply {
        // The cast assumes every item in the adapter is a ChallengeMemberItem. teamId must hold a
        // value by the time of a click, since !! throws on null.
        setOnItemClickListener { item, _ ->
            item as ChallengeMemberItem
            showUserInfoDialog(viewModel.teamId.value!!, item.challengeMember.id)
        }
    }

    private var _binding: ChallengeTeamFragmentBinding? = null

    // This property is only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!

    private fun showFragment(fragment: Fragment) {
        // Passing VIEW empties the toolbar menu, so the create or update action is hidden while
        // the child is shown. add, rather than replace, keeps this fragment underneath, and the
        // back stack entry lets back remove the child.
        updateMenu(ChallengeTeamViewModel.State.VIEW)
        requireActivity().supportFragmentManager.beginTransaction()
            .addToBackStack(null)
            .add(R.id.challenge_container, fragment, TAG)
            .commit()
    }

    private fun showUserInfoDialog(teamIdForReportedUserInfo: String, showUserId: String) {
        ChallengeDialogFragment.newInstance(
            ChallengeDialogFragment.Contents.Profile,
            teamIdForReportedUserInfo,
            showUserId
        )
            .show(requireActivity().supportFragmentManager, "")
    }

    private fun updateMenu(state: ChallengeTeamViewModel.State) {
        // Edits the activity toolbar's menu directly rather than the menu passed to
        // onCreateOptionsMenu. It clears first so that switching modes does not stack items. VIEW,
        // or any other state, leaves the menu empty.
        val menu = requireActivity().findViewById<Toolbar>(R.id.challenge_toolbar).menu
        val inflater = requireActivity().menuInflater
        menu.clear()
        when (state) {
            ChallengeTeamViewModel.State.CREATE -> inflater.inflate(R.menu.create_menu, menu)
            ChallengeTeamViewModel.State.UPDATE -> inflater.inflate(R.menu.update_menu, menu)
            else -> {
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        arguments?.let {
            // Missing arguments or a missing key fall back to VIEW. An ordinal outside the enum's
            // range would throw in values()[...].
            val stateOrdinal = it.getInt(
                "ChallengeTeamViewState",
                ChallengeTeamViewModel.State.VIEW.ordinal
            )
            ChallengeTeamViewModel.State.values()[stateOrdinal].also { teamViewState ->
                stateInit = teamViewState
                updateMenu(teamViewState)
            }
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = ChallengeTeamFragmentBinding.inflate(inflater, container, false)
        // Lets LiveData used in the layout's binding expressions update the views.
        binding.lifecycleOwner = this

        binding.members.adapter = memberAdapter
        setHasOptionsMenu(true)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Clearing the activity's ViewModelStore drops every activity-scoped view model, so it
        // is only done once the activity itself is finishing.
        if (requireActivity().isFinishing) {
            requireActivity().viewModelStore.clear()
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_create -> {
                // Create and update both call the same onConfirmClick, so the view model has to
                // tell the two modes apart from its own state.
                viewModel.onConfirmClick()
                true
            }
            R.id.action_update -> {
                viewModel.onConfirmClick()
                true
            }
            android.R.id.home -> {
                (activity as ChallengeActivity).onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewModel) {
            title.observe(viewLifecycleOwner) {
                if (it != null) {
                    (activity as ChallengeActivity).supportActionBar?.title = it
                }
            }

            isLoading.observe(viewLifecycleOwner) {
                if (it != null) {
                    if (it) {
                        showProgress()
                    } else {
                        dismissProgress()
                    }
                }
            }

            error.observe(viewLifecycleOwner) {
                if (it != null) {
                    errorHandler.handle(
                        requireActivity(), binding.root,
                        it.first, it.second
                    )
                }
            }

            onAchievementConditionClicked.observe(viewLifecycleOwner) {
                if (it == true) {
                    // The flag is reset before the child is added, so a later observer of the same
                    // LiveData sees false and does not open the screen a second time.
                    viewModel.onAchievementConditionClicked.postValue(false)
                    showFragment(AchievementConditionFragment.newInstance(themeId))
                }
            }

            onAchievementMessageClicked.observe(viewLifecycleOwner) {
                if (it == true) {
                    viewModel.onAchievementMessageClicked.postValue(false)
                    showFragment(AchievementMessageFragment.newInstance())
                }
            }

            onFinish.observe(viewLifecycleOwner) {
                if (it == true) {
                    // Closes this screen through the activity's back stack. The flag is then reset
                    // for the shared view model.
                    requireActivity().supportFragmentManager.popBackStack()
                    onFinish.postValue(false)
                }
            }

            backFromChildView.observe(viewLifecycleOwner) {
                if (it == true) {
                    // Restores the menu of the original mode after a child screen closes.
                    // Reposting the current title makes the title observer set the action bar
                    // title again; !! throws if no title was ever set.
                    updateMenu(stateInit)
                    title.postValue(title.value!!)
                    backFromChildView.postValue(false)
                }
            }

            onTeamCreated.observe(viewLifecycleOwner) {
                if (it == true) {
                    onTeamCreated.postValue(false)
                    // The transaction is created first. popBackStack with a null name and
                    // POP_BACK_STACK_INCLUSIVE then drops every back stack entry. replace puts the
                    // chat room for this team in the container, and the invite dialog opens on top
                    // of it. The chat screen is not on the back stack, so back does not return to
                    // team creation.
                    requireActivity().supportFragmentManager.beginTransaction()
                        .apply {
                            requireActivity().supportFragmentManager.popBackStack(
                                null,
                                FragmentManager.POP_BACK_STACK_INCLUSIVE
                            )
                            replace(
                                R.id.challenge_container,
                                ChatRoomFragment.newInstance(
                                    ChatRoomFragment.Purpose.USUAL,
                                    teamId.value!!
                                ), ChatRoomFragment::class.java.simpleName
                            )
                                .commit()
                            ChallengeDialogFragment.newInstance(
                                ChallengeDialogFragment.Contents.InviteFromCreated,
                                teamId.value!!
                            )
                                .show(requireActivity().supportFragmentManager, TAG)
                        }
                }
            }

            members.observe(viewLifecycleOwner) {
                if (it != null) {
                    memberAdapter.update(it)
                }
            }
        }

        // Uses the same mode default as onCreateOptionsMenu. postValue delivers teamId to
        // observers asynchronously, so init receives the ids directly instead of reading them from
        // LiveData.
        arguments?.let {
            val stateOrdinal = it.getInt(
                "ChallengeTeamViewState",
                ChallengeTeamViewModel.State.VIEW.ordinal
            )
            stateInit = ChallengeTeamViewModel.State.values()[stateOrdinal]
            val teamId = it.getString("ChallengeTeamId", "")
            val themeId = it.getString("ChallengeThemeId", "")
            viewModel.teamId.postValue(teamId)
            viewModel.init(stateInit, teamId, themeId)
        }

        // Registered after init, using the same viewLifecycleOwner as the other observers.
        setUpAlertView()

        // Assigned last, so the layout's expressions see a view model that has already been
        // initialised.
        binding.viewModel = viewModel
    }

    fun setUpAlertView() {
        // Turns off the loading indicator before the alert is shown, so the progress display and
        // the alert are never both visible.
        viewModel.alertMessage.observe(viewLifecycleOwner) {
            if (it != null) {
                viewModel.isLoading.postValue(false)
                UiHelper(requireContext()).alert(it)
            }
        }
    }
}
