/*
 * Shows a team-invite screen whose layout is bound to an injected InviteViewModel and which reacts
 * to that view model's LiveData events. newInstance stores the origin and team id in the
 * arguments; onCreateView inflates the binding, reads those values back, and only then calls
 * initViewModel, which registers the help, share and alert observers and passes the values to
 * viewModel.init. A help event opens a web page in TelletiaWebViewActivity, and a share event
 * opens a text share chooser.
 */
package com.telletia.android.challenge.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.telletia.android.R
import com.telletia.android.challenge.viewmodel.InviteViewModel
import com.telletia.android.databinding.InviteFragmentBinding
import com.telletia.android.di.BaseDaggerFragment
import com.telletia.android.navigation.NavigationConst
import com.telletia.android.presentation.feature.util.UiHelper
import com.telletia.android.presentation.feature.webview.TelletiaWebViewActivity
import com.facebook.FacebookSdk
import javax.inject.Inject
import timber.log.Timber

class InviteFragment : BaseDaggerFragment() {

    private var _binding: InviteFragmentBinding? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: InviteViewModel by viewModels { viewModelFactory }

    /**
     * Only valid between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!

    /**
     * These defaults stay in effect when the fragment has no arguments.
     */
    private var inviteFrom = From.CREATED

    private var teamId = ""

    private fun createSimpleSendIntent(message: String?) {
        val intent = Intent().also {
            it.action = Intent.ACTION_SEND
            it.putExtra(Intent.EXTRA_TEXT, message)
            it.type = "text/plain"
        }
        // The chooser has no title, so the system lets the user pick any app that accepts plain
        // text.
        val shareIntent = Intent.createChooser(intent, null)

        // Any exception from starting the chooser is caught and shown as a long toast, so it does
        // not propagate.
        try {
            startActivity(shareIntent)
        } catch (e: Exception) {
            Toast.makeText(
                FacebookSdk.getApplicationContext(),
                "送信に失敗しました",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    private fun initViewModel() {
        viewModel.onShowHelp.observe(viewLifecycleOwner, {
            if (it == true) showHelp()
        })
        viewModel.onShareClicked.observe(viewLifecycleOwner, {
            it?.let { share(it) }
        })

        // Runs after the arguments were read in onCreateView, so the view model gets the real
        // origin and team id, not the defaults.
        viewModel.init(inviteFrom, teamId)
        setUpAlertView()
        binding.viewModel = viewModel
    }

    private fun share(state: InviteViewModel.SharedApp) {
        when (state) {
            // Only Other starts a share; every other state is just logged.
            InviteViewModel.SharedApp.Other -> createSimpleSendIntent(viewModel.shareMessage)
            else -> {
                Timber.i("on state else.")
            }
        }
    }

    private fun showHelp() {
        TelletiaWebViewActivity.startTelletiaWebViewActivity(
            requireActivity(),
            "https://" + NavigationConst.inWebViewDynamicLinkHeader + "android_team_invite_usage",
            getString(R.string.team_invitation_help_title)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = InviteFragmentBinding.inflate(inflater, container, false)
        // Lets the layout's LiveData bindings update while this fragment is active.
        binding.lifecycleOwner = this

        arguments?.let {
            // Turns the stored ordinal back into the enum, e.g. CHAT_ROOM is saved as 1 and read
            // back as values()[1]; a missing key gives CREATED.
            inviteFrom = From.values()[it.getInt(TAG, From.CREATED.ordinal)]
            teamId = it.getString("ChallengeTeamId", "")
        }

        initViewModel()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the binding does not outlive the destroyed view.
        _binding = null
    }

    fun setUpAlertView() {
        // A new UiHelper is built for each alert message that is emitted.
        viewModel.alertMessage.observe(viewLifecycleOwner, { alert ->
            val uiHelper = UiHelper(requireContext())
            uiHelper.alert(alert!!)
        })
    }

    enum class From {
        CREATED, CHAT_ROOM
    }

    companion object {
        val TAG = this::class.java.simpleName

        fun newInstance(
            from: From,
            teamId: String
        ): InviteFragment =
            InviteFragment().apply {
                // The keys written here must match those read in onCreateView.
                arguments = Bundle().apply {
                    putInt(TAG, from.ordinal)
                    putString("ChallengeTeamId", teamId)
                }
            }
    }
}
