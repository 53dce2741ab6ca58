package com.telletia.android.challenge

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telletia.android.R
import com.telletia.android.challenge.data.api.ChallengeApiService
import com.telletia.android.challenge.view.MyChallengeFragment
import com.telletia.android.testing.AppStart
import com.telletia.android.ui.activity.login.MainActivity
import com.telletia.android.util.DataCenter
import com.telletia.android.vital.VitalSteps
import com.telletia.android.vital.VitalSteps.tap
import com.telletia.android.vital.VitalSteps.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TeamJobsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = VitalSteps.backend()

    @After
    fun tearDown() = backend.stop()

    private fun api() = backend.retrofit(context).create(ChallengeApiService::class.java)

    private fun teamTab(main: MainActivity): RecyclerView {
        tap(main.findViewById(R.id.action_challenge))
        val list = main.supportFragmentManager.findFragmentByTag(MyChallengeFragment::class.java.simpleName)!!.requireView()
            .findViewById<RecyclerView>(R.id.my_team)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        return list
    }

    @Test
    fun theTeamTabListsTheTeamsTheUserJoined() {
        val first = VitalSteps.main(backend)
        val userId = DataCenter.getUserId().toString()
        val theme = api().themes(userId).blockingGet().themes.first()
        api().createChallengeTeam("", "Walkers", userId, theme.id, "1", "1").blockingGet()
        // The user opens the app again.
        first.pause().stop().destroy()
        val main = AppStart.follow<MainActivity>(AppStart.launch().get()).get()
        val list = teamTab(main)
        waitFor { list.adapter!!.itemCount > 1 }
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals("Walkers", list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.challenge_item_header).text.toString())
    }
}
