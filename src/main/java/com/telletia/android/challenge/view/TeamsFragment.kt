/*
 * Shows themes in a two-column grid and opens a team-creation screen for the theme the user taps.
 * onCreateView inflates the view binding and wires the grid to a Groupie adapter.
 * onActivityCreated then observes the view model's themes, title and alert LiveData before asking
 * it to fetch all themes. Each themes update rebuilds the adapter's contents as one expanded
 * header group with one section per theme. The binding lives only between onCreateView and
 * onDestroyView.
 */
package com.telletia.android.challenge.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telletia.android.challenge.viewmodel.ChallengeTeamViewModel
import com.telletia.android.challenge.viewmodel.TeamsViewModel
import com.telletia.android.databinding.FragmentTeamsBinding
import com.telletia.android.di.BaseDaggerFragment
import com.telletia.android.presentation.feature.util.UiHelper
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section

import javax.inject.Inject

class TeamsFragment: BaseDaggerFragment() {

    private var _binding: FragmentTeamsBinding? = null
    /**
     * Non-null view of the binding, valid only while the view exists; reading it outside that
     * window throws.
     */
    private val binding get() = _binding!!

    /**
     * The span count of 2 is read again when building the GridLayoutManager, so the grid and the
     * adapter agree on the column count.
     */
    private val teamAdapter: GroupAdapter<GroupieViewHolder> = GroupAdapter<GroupieViewHolder>().apply {
        spanCount = 2
    }

    companion object {
        fun newInstance(): Fragment = TeamsFragment()
    }

    /**
     * The delegate resolves lazily, so viewModelFactory must be injected before the first access
     * in onActivityCreated.
     */
    private val viewModel : TeamsViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTeamsBinding.inflate(inflater, container, false)
        // Needed so onOptionsItemSelected receives the home button.
        setHasOptionsMenu(true)

        binding.lifecycleOwner = this

        binding.challengeTeams.apply {
            layoutManager =
                GridLayoutManager(activity, teamAdapter.spanCount).apply {
                    // Lets each Groupie item report how many of the 2 columns it occupies.
                    spanSizeLookup = teamAdapter.spanSizeLookup
                }
            adapter = teamAdapter
        }

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.themes.observe(viewLifecycleOwner, {
            it?.let {
                val result = ArrayList<ExpandableGroup>()
                // The header group starts expanded (true), and each theme is added beneath it as
                // its own section holding a single item.
                val group = ExpandableGroup(ChallengeHeaderItem(com.telletia.android.R.string.challenge_team_create_header), true)
                for (theme in it) {
                    val viewItems = ArrayList<ChallengeViewItem>()
                    viewItems.add(ChallengeViewItem(theme, onclick = {
                        showFragment(
                            ChallengeTeamFragment.newInstance(
                                state = ChallengeTeamViewModel.State.CREATE,
                                themeId = theme.id
                            )
                        )
                    }))
                    val section = Section(viewItems)
                    group.add(section)
                }
                result.add(group)
                // Replaces the whole adapter contents with the single rebuilt group.
                teamAdapter.update(result)
            }
        })

        // A null title throws here through !!, and the host activity must be a ChallengeActivity.
        viewModel.title.observe(viewLifecycleOwner, {
            (activity as ChallengeActivity).supportActionBar?.title = it!!
        })
        viewModel.fetchAllThemes()

        setUpAlertView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no reference to a destroyed view.
        _binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                (activity as ChallengeActivity).onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    internal fun showFragment(fragment: Fragment) {
        // Replacing challenge_container and adding to the back stack lets back navigation return
        // to this list.
        requireActivity().supportFragmentManager
            .beginTransaction()
            .addToBackStack(null)
            .replace(com.telletia.android.R.id.challenge_container, fragment)
            .commit()
    }

    fun setUpAlertView() {
        viewModel.alertMessage.observe(viewLifecycleOwner, {
            // A new UiHelper is built for each message, and a null message throws through !!.
            UiHelper(requireContext()).alert(it!!)
        })
    }
}
