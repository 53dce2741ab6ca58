/*
 * Two intent extras written by start, the first screen and a team id, drive which screen is shown
 * once on a fresh launch; after recreation the fragment manager restores what was there. ChatRoom
 * and JOINED open the chat room with purpose USUAL, and USAGE opens it with ORIENTATION.
 * DECIDE_THEME opens TeamsFragment. ToJoin shows the Join dialog over an empty container.
 */
package com.telletia.android.challenge.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.telletia.android.R
import com.telletia.android.chat.view.ChatRoomFragment
import com.telletia.android.databinding.ActivityChallengeBinding
import com.telletia.android.di.BaseDaggerActivity
import javax.inject.Inject

/**
 * Hosts the challenge screens but the team tab: a team's chat room, the team creation flow and
 * joining by an invitation. Fragments replace each other in challenge_container.
 */
class ChallengeActivity : BaseDaggerActivity() {

    /**
     * The screen the activity opens with.
     */
    enum class FirstFragment {
        ChatRoom,
        DECIDE_THEME,
        USAGE,
        JOINED,
        ToJoin,
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var binding: ActivityChallengeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_challenge)
        binding.lifecycleOwner = this
        setTitleBar(binding.challengeToolbar, true)

        // On recreation the fragment manager has already restored the fragments, so running the
        // launch logic again would replace them with fresh copies.
        if (savedInstanceState != null) return
        // A missing team id becomes "", for example when DECIDE_THEME is started without one.
        val teamId = intent.getStringExtra(EXTRA_TEAM_ID) ?: ""
        // A missing extra, or one that is not a FirstFragment, falls back to ChatRoom.
        when (intent.getSerializableExtra(EXTRA_FIRST_FRAGMENT) as? FirstFragment ?: FirstFragment.ChatRoom) {
            FirstFragment.ChatRoom, FirstFragment.JOINED ->
                showFirst(ChatRoomFragment.newInstance(ChatRoomFragment.Purpose.USUAL, teamId))
            FirstFragment.USAGE ->
                showFirst(ChatRoomFragment.newInstance(ChatRoomFragment.Purpose.ORIENTATION, teamId))
            FirstFragment.DECIDE_THEME -> showFirst(TeamsFragment.newInstance())
            FirstFragment.ToJoin ->
                ChallengeDialogFragment.newInstance(ChallengeDialogFragment.Contents.Join, teamId)
                    .show(supportFragmentManager, ChallengeDialogFragment::class.java.simpleName)
        }
    }

    private fun showFirst(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.challenge_container, fragment, fragment.javaClass.simpleName)
            .commit()
    }

    companion object {
        private const val EXTRA_FIRST_FRAGMENT = "ChallengeFirstFragment"
        private const val EXTRA_TEAM_ID = "ChallengeTeamId"

        @JvmStatic
        @JvmOverloads
        fun start(context: Context, firstFragment: FirstFragment, teamId: String = "") {
            // The enum goes in as a Serializable extra, which is why onCreate reads it with
            // getSerializableExtra.
            val intent = Intent(context, ChallengeActivity::class.java)
                .putExtra(EXTRA_FIRST_FRAGMENT, firstFragment)
                .putExtra(EXTRA_TEAM_ID, teamId)
            // Starting an activity from a non-Activity context, such as the application, requires
            // FLAG_ACTIVITY_NEW_TASK; an Activity context launches into its own task.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
