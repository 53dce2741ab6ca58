/*
 * Shows one of four challenge screens inside a dialog, picked by an int stored in the fragment
 * arguments. newInstance writes the content value, team id and user id into the arguments.
 * onViewCreated reads them back into contentState and puts the matching child fragment into the
 * container. contentState then sets the dialog size in onActivityCreated, which runs after
 * onViewCreated, and decides in finish whether closing goes through the host activity or through
 * dismiss.
 */
package com.telletia.android.challenge.view

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.telletia.android.R
import com.telletia.android.databinding.FragmentChallengeDialogBinding

/**
 * チャレンジに関するダイアログのベースとなるFragment
 */
class ChallengeDialogFragment : DialogFragment() {

    private var _binding: FragmentChallengeDialogBinding? = null
    /**
     * Throws if read outside the window from onCreateView to onDestroyView, so hideCloseButton is
     * only valid while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * Stays null until onViewCreated has read the arguments.
     */
    private var contentState: Contents? = null

    /**
     * Each value must equal the constant's position in the enum, because onViewCreated looks the
     * constant up by index with values().
     */
    enum class Contents(val value: Int) {
        InviteFromCreated(0),
        Invite(1),
        Join(2),
        Profile(3)
    }

    /**
     * Uses replace, so the container holds at most one child screen.
     */
    private fun setFragment(fragment: Fragment) =
        childFragmentManager
            .beginTransaction()
            .replace(R.id.challenge_dialog_container, fragment)
            .commit()

    /**
     * For the join screen inside ChallengeActivity, closing goes through the activity's back
     * handling instead of dismissing only the dialog.
     */
    fun finish() {
        if (activity is ChallengeActivity && contentState == Contents.Join) {
            (activity as ChallengeActivity).onBackPressed()
        } else {
            dismiss()
        }
    }

    fun hideCloseButton() {
        binding.closeDialog.visibility = View.GONE
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // 横幅timesWidth, 縦幅timesHeightの大きさのダイアログを生成
        val timesWidth = if (contentState == Contents.Join) 0.9 else 0.8
        // Join gets 90% of the screen in each direction and the other contents get 80%, so a
        // 1080x1920 px display gives 972x1728 for Join and 864x1536 otherwise.
        val timesHeight = if (contentState == Contents.Join) 0.9 else 0.8

        val width: Int // 生成後のダイアログの横幅
        val height: Int // 生成後のダイアログの縦幅
        val displayMetrics = resources.displayMetrics
        width = (displayMetrics.widthPixels * timesWidth).toInt()
        height = (displayMetrics.heightPixels * timesHeight).toInt()

        // 生成後の大きさをセット
        val window: Window? = dialog!!.window
        val layoutParams: WindowManager.LayoutParams? = window?.attributes

        layoutParams?.width = width
        layoutParams?.height = height

        if (layoutParams != null) {
            // This overrides the full-screen layout set in onCreateDialog.
            dialog!!.window?.attributes = layoutParams
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.fragment_challenge_dialog)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window.let {
            // The transparent background leaves only the layout's own drawing visible around the
            // content.
            it!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentChallengeDialogBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.closeDialog.setOnClickListener {
            finish()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // If the key is missing the default is Join's value 2, so a fragment built without
            // newInstance shows the join screen.
            contentState = Contents.values()[it.getInt(ARG_CONTENT_STATE, Contents.Join.value)]
            // A missing team or user id becomes an empty string.
            val teamId = it.getString(ARG_TEAM_ID, "")
            val userId = it.getString(ARG_USER_ID, "")
            when (contentState) {
                Contents.InviteFromCreated -> setFragment(InviteFragment.newInstance(InviteFragment.From.CREATED, teamId))
                Contents.Invite -> setFragment(InviteFragment.newInstance(InviteFragment.From.CHAT_ROOM, teamId))
                Contents.Profile -> setFragment(UserProfileFragment.newInstance(userId, teamId))
                Contents.Join -> {
                    // The join screen can't be closed with back or an outside tap and only leaves
                    // through finish.
                    isCancelable = false
                    setFragment(ChallengeJoinFragment.newInstance(teamId))
                }
                null -> finish()
            }
        }
    }

    companion object {

        private const val ARG_CONTENT_STATE = "ChallengeDialogContentState"
        private const val ARG_TEAM_ID = "ChallengeTeamId"
        private const val ARG_USER_ID = "ChallengeUserId"

        fun newInstance(content: Contents, teamId: String, userId: String = "") =
            ChallengeDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_CONTENT_STATE, content.value)
                    putString(ARG_TEAM_ID, teamId)
                    putString(ARG_USER_ID, userId)
                }
            }
    }
}
