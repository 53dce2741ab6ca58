/*
 * Robolectric tests for team challenges: creating and renaming a team, joining by invitation link,
 * chatting with text, stamps and photos, reporting a member, turning notifications off, leaving,
 * and the end of a challenge. Each test runs against its own test backend, and outcomes are
 * checked through the server's records for a user: team, member, post, invite and report. The
 * helpers build the state. createTeam goes from the Team tab through ChallengeActivity's theme
 * list into the new team's chat. joinFriendsTeam has a signed-up friend make a team and an
 * invitation through ChallengeApiService, then opens the invitation's jwt link through
 * LaunchActivity. walkersOnTheTeamTab makes a team through the API and starts the app again.
 * asFriend posts to the server with the friend's token, so the friend's messages reach the user's
 * open chat. texts, views and row flatten a laid-out RecyclerView's rows to find shown text.
 */
package com.telletia.android.challenge

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.provider.MediaStore
import com.telletia.android.challenge.view.ChallengePostFragment
import com.telletia.android.challenge.view.InviteFragment
import com.telletia.android.challenge.data.db.TeamInfoRoomDatabase
import com.telletia.android.challenge.viewmodel.InviteViewModel
import androidx.lifecycle.ViewModelProvider
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.photo.PhotoGalleryFragment
import org.robolectric.shadows.ShadowContentResolver
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import com.telletia.android.util.common.CaloUtils
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import android.widget.CompoundButton
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertFalse
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.telletia.android.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telletia.android.challenge.data.api.ChallengeApiService
import com.telletia.android.challenge.view.ChallengeActivity
import com.telletia.android.challenge.view.ChallengeDialogFragment
import com.telletia.android.challenge.view.MyChallengeFragment
import com.telletia.android.chat.view.ChatRoomFragment
import com.telletia.android.chat.view.StampFragment
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.telletia.android.ui.activity.init.LaunchActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertTrue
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
    /**
     * Made as the instance is created, so each test, with its own JUnit instance, gets its own
     * backend.
     */
    private val backend = VitalSteps.backend()

    @After
    fun tearDown() = backend.stop()

    /**
     * A new Retrofit service for each call; these calls reach the test server directly, without
     * going through the app's screens.
     */
    private fun api() = backend.retrofit(context).create(ChallengeApiService::class.java)

    /**
     * Taps the bottom navigation's challenge item, finds MyChallengeFragment by its simple class
     * name tag (!! throws if it is absent) and lays out its team list so view holders exist.
     */
    private fun teamTab(main: MainActivity): RecyclerView {
        tap(main.findViewById(R.id.action_challenge))
        val list = main.supportFragmentManager.findFragmentByTag(MyChallengeFragment::class.java.simpleName)!!.requireView()
            .findViewById<RecyclerView>(R.id.my_team)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        return list
    }

    private fun tabView(main: MainActivity) = main.supportFragmentManager.findFragmentByTag(MyChallengeFragment::class.java.simpleName)!!.requireView()

    /** From the Team tab, the user creates a team for the first theme: the team's chat opens with the invitation on top. */
    private fun createTeam(main: MainActivity, name: String): ChallengeActivity {
        // Waiting for PREF_APP_INFO makes sure init or resume has stored what the chat reads
        // before the team is made.
        waitFor { PreferenceUtils.getString(context, "PREF_APP_INFO") != null } // the chat reads the team size init/resume stores
        teamTab(main)
        tap(tabView(main).findViewById(R.id.btn_team_create))
        val challenge = AppStart.follow<ChallengeActivity>(main).get()
        val themes = challenge.findViewById<RecyclerView>(R.id.challenge_teams)
        // Position 1 holds the first theme, so at least two items must be loaded before it can be
        // tapped.
        waitFor { themes.adapter!!.itemCount > 1 }
        themes.measure(0, 0); themes.layout(0, 0, 1000, 2000)
        tap(themes.findViewHolderForAdapterPosition(1)!!.itemView)
        challenge.findViewById<EditText>(R.id.team_name).setText(name)
        // Runs the toolbar's create action without the menu being shown.
        challenge.findViewById<Toolbar>(R.id.challenge_toolbar).menu.performIdentifierAction(R.id.action_create, 0)
        waitFor { challenge.supportFragmentManager.findFragmentByTag(ChatRoomFragment::class.java.simpleName) != null }
        waitFor { texts(chat(challenge).requireView().findViewById(R.id.talk)).contains("チームが作成されました！") } // sending needs the first load
        return challenge
    }

    /**
     * The newest ChallengeDialogFragment is the last in the list; last() throws when none is
     * added.
     */
    private fun dialog(challenge: ChallengeActivity) =
        challenge.supportFragmentManager.fragments.filterIsInstance<ChallengeDialogFragment>().last()

    /**
     * Set by signUpFriend and joinFriendsTeam; asFriend reads all three, so it throws
     * UninitializedPropertyAccessException if called before they run.
     */
    private lateinit var friendToken: String
    private lateinit var friendId: String
    private lateinit var teamId: String

    /** The friend's own device calls the server. */
    private fun asFriend(path: String, vararg fields: Pair<String, String>) {
        // Every call sends user_id and challenge_team_id, then the extra fields in the order
        // given.
        val body = FormBody.Builder().add("user_id", friendId).add("challenge_team_id", teamId)
            .apply { fields.forEach { add(it.first, it.second) } }.build()
        // Sent synchronously with the friend's token in the X_APP_SECRETTOKEN header; the response
        // is closed without its status being checked.
        OkHttpClient().newCall(Request.Builder().url(backend.server.apiUrl() + path).header("X_APP_SECRETTOKEN", friendToken).post(body).build()).execute().close()
    }

    private fun signUpFriend() {
        // signUp returns the new id, and the access token read right after is the friend's, so
        // every caller runs this before the user's own start.
        friendId = backend.signUp(context, "friend@example.com").toString()
        friendToken = CaloUtils.getAccessToken(context)!!
    }

    private fun posts() = backend.server.records(DataCenter.getUserId().toLong(), "post")

    /** The chat's row that shows [text]. */
    private fun row(talk: RecyclerView, text: String): View {
        // Waits until the text is shown; texts() also lays the list out, so the child views
        // searched next are current.
        waitFor { texts(talk).contains(text) }
        return (0 until talk.childCount).map { talk.getChildAt(it) }.first { r -> views(r).any { it is TextView && it.text.toString() == text } }
    }

    /** The chat's menu, at [position]: team detail, notifications, invitation, leave. */
    private fun chatFunction(chat: View, position: Int) {
        // Positions run team detail 0, notifications 1, invitation 2, leave 3, so the wait needs
        // more items than the position asked for.
        val functions = chat.findViewById<RecyclerView>(R.id.chat_functions)
        waitFor { functions.adapter!!.itemCount > position }
        functions.measure(0, 0); functions.layout(0, 0, 1000, 2000)
        tap(functions.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.chat_function_image))
    }

    /** A friend's team invites the user, who opens the invitation's dynamic link and joins: the team's chat opens. */
    private fun joinFriendsTeam(beforeJoin: () -> Unit = {}): ChallengeActivity {
        signUpFriend()
        // The friend creates the team for the first theme; the id kept in teamId is what asFriend
        // sends later.
        val theme = api().themes(friendId).blockingGet().themes.first()
        teamId = api().createChallengeTeam("Let's walk", "Walkers", friendId, theme.id, "1", "1").blockingGet().teamId!!
        // The invitation URL's jwt query parameter is what identifies the invitation.
        val jwt = Uri.parse(api().inviteToChallengeTeam(friendId, teamId).blockingGet().inviteUrl).getQueryParameter("jwt")
        // The user's own start follows the friend's sign-up, so the token in the app is the user's
        // from here on.
        VitalSteps.main(backend)
        waitFor { PreferenceUtils.getString(context, "PREF_APP_INFO") != null }
        val link = Uri.parse("https://example.com/?action=challenge&jwt=$jwt")
        // LaunchActivity is started as if a dynamic link carrying action=challenge and the jwt had
        // been opened.
        val launch = Robolectric.buildActivity(LaunchActivity::class.java,
            Intent(Intent.ACTION_VIEW).putExtra(FirebaseDynamicLinks.EXTRA_DYNAMIC_LINK_DATA, link)).setup().get()
        // Launch forwards to MainActivity, which forwards to ChallengeActivity; each hop is
        // awaited before it is followed.
        waitFor { shadowOf(launch).peekNextStartedActivity() != null }
        val main = AppStart.follow<MainActivity>(launch).get()
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        val challenge = AppStart.follow<ChallengeActivity>(main).get()
        // The join dialog shows the team name once the invitation has been loaded.
        waitFor { dialog(challenge).view?.findViewById<TextView>(R.id.team_name)?.text == "Walkers" }
        // Hook for changing stored state after the dialog has loaded and before the join tap.
        beforeJoin()
        tap(dialog(challenge).requireView().findViewById(R.id.btn_join))
        waitFor { challenge.supportFragmentManager.findFragmentByTag(ChatRoomFragment::class.java.simpleName) != null }
        waitFor { texts(chat(challenge).requireView().findViewById(R.id.talk)).any { it.endsWith("joined the team.") } } // the first load is in
        return challenge
    }

    private fun chat(challenge: ChallengeActivity) =
        challenge.supportFragmentManager.findFragmentByTag(ChatRoomFragment::class.java.simpleName)!!

    /** The texts the list's rows show. */
    private fun texts(list: RecyclerView): List<String> {
        // A 5000-pixel height lays out more rows than the 2000 used elsewhere; measure(0, 0)
        // leaves the size unconstrained.
        list.measure(0, 0); list.layout(0, 0, 1000, 5000)
        return (0 until list.childCount).flatMap { i -> views(list.getChildAt(i)) }.filterIsInstance<TextView>().map { it.text.toString() }
    }

    /**
     * Walks the view tree depth first, listing each group before its children, so every TextView
     * in a row is reached.
     */
    private fun views(v: View): List<View> = if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else listOf(v)

    /** The user's team "Walkers", made on another device, on the Team tab of the app opened again. */
    private fun walkersOnTheTeamTab(): Pair<MainActivity, RecyclerView> {
        val first = VitalSteps.main(backend)
        val userId = DataCenter.getUserId().toString()
        val theme = api().themes(userId).blockingGet().themes.first()
        // The team is made on the server only, so the app knows of it only after loading again.
        api().createChallengeTeam("", "Walkers", userId, theme.id, "1", "1").blockingGet()
        // The user opens the app again.
        first.pause().stop().destroy()
        val main = AppStart.follow<MainActivity>(AppStart.launch().get()).get()
        // MenuFragment being present means MainActivity has finished setting up before the Team
        // tab is tapped.
        waitFor { main.supportFragmentManager.findFragmentByTag("MenuFragment") != null }
        val list = teamTab(main)
        // Position 1 holds the Walkers team, so two items are needed.
        waitFor { list.adapter!!.itemCount > 1 }
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        return main to list
    }

    @Test
    fun theTeamTabListsTheTeamsTheUserJoined() {
        val (main, list) = walkersOnTheTeamTab()
        assertEquals("Walkers", list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.challenge_item_header).text.toString())
        // The team holds a post the user has not read (its opening notice): the Team tab carries a badge.
        assertTrue(main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).getBadge(R.id.action_challenge)!!.isVisible)
    }

    /** The user's challenge ends while its team's chat is open; the chat, opened again, opens the end-of-challenge screen. */
    private fun challengeEnded(): ChallengeActivity {
        val (main, list) = walkersOnTheTeamTab()
        // Reopening goes through the same row tap and waits for the creation notice to show that
        // the chat has loaded.
        fun openChat(): ChallengeActivity {
            tap(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.challenge_item))
            return AppStart.follow<ChallengeActivity>(main).get().also { challenge ->
                waitFor { texts(chat(challenge).requireView().findViewById(R.id.talk)).contains("チームが作成されました！") }
            }
        }
        val first = openChat()
        // The server ends the user's challenge period while the first chat is still open.
        backend.server.endChallengePeriod(DataCenter.getUserId().toLong())
        val teamId = backend.server.records(DataCenter.getUserId().toLong(), "team").single()["id"].toString()
        // get fails until the team row exists, and runCatching turns that failure into false so
        // the wait keeps polling until autoLeaved is 1.
        waitFor { runCatching { TeamInfoRoomDatabase(context).get(teamId).blockingGet().autoLeaved == 1 }.getOrDefault(false) } // the open chat stores it
        first.finish()
        val challenge = openChat()
        // After the end, the reopened chat shows the continue and exit buttons.
        waitFor { challenge.findViewById<View>(R.id.btn_continue)?.isShown == true }
        assertTrue(challenge.findViewById<View>(R.id.btn_exit).isShown)
        return challenge
    }

    @Test
    fun atTheChallengesEndTheUserGoesOn() {
        val challenge = challengeEnded()
        tap(challenge.findViewById(R.id.btn_continue))
        waitFor { challenge.isFinishing }
        assertTrue(challenge.isFinishing)
        // Going on keeps the user's one membership record.
        assertEquals(1, backend.server.records(DataCenter.getUserId().toLong(), "member").size)
    }

    @Test
    fun atTheChallengesEndTheUserLeaves() {
        val challenge = challengeEnded()
        tap(challenge.findViewById(R.id.btn_exit))
        waitFor { challenge.isFinishing }
        // Leaving removes every membership record the user had.
        assertTrue(backend.server.records(DataCenter.getUserId().toLong(), "member").isEmpty())
    }

    @Test
    fun aTeamIsCreatedFromTheTeamTab() {
        val challenge = createTeam(VitalSteps.main(backend).get(), "Walkers")
        // single() asserts the app created exactly one team, under the typed name.
        val team = backend.server.records(DataCenter.getUserId().toLong(), "team").single()
        assertEquals("Walkers", team["name"])
        waitFor { challenge.supportActionBar!!.title == "Walkers" }
        assertEquals("Walkers", challenge.supportActionBar!!.title)
    }

    @Test
    fun theOwnerRenamesTheTeam() {
        val challenge = createTeam(VitalSteps.main(backend).get(), "Walkers")
        // Position 0 opens the team detail, whose name field is filled from the server.
        chatFunction(chat(challenge).requireView(), 0)
        val name = challenge.findViewById<EditText>(R.id.team_name)
        waitFor { name.text.toString() == "Walkers" }
        name.setText("Morning walkers")
        // The toolbar's update action sends the new name, and the wait below polls until the
        // server's team record carries it.
        challenge.findViewById<Toolbar>(R.id.challenge_toolbar).menu.performIdentifierAction(R.id.action_update, 0)
        waitFor { backend.server.records(DataCenter.getUserId().toLong(), "team").single()["name"] == "Morning walkers" }
        assertEquals("Morning walkers", backend.server.records(DataCenter.getUserId().toLong(), "team").single()["name"])
    }

    @Test
    fun theNewTeamsInvitationIsShared() {
        val challenge = createTeam(VitalSteps.main(backend).get(), "Walkers")
        // The InviteFragment's view model is fetched through ViewModelProvider(it), which returns
        // that fragment's instance; the test waits until its share message is filled.
        waitFor { dialog(challenge).childFragmentManager.fragments.filterIsInstance<InviteFragment>().any { ViewModelProvider(it)[InviteViewModel::class.java].shareMessage.isNotEmpty() } }
        tap(dialog(challenge).requireView().findViewById(R.id.btn_share_other))
        // The share button starts a chooser, and the share intent itself is carried in the
        // chooser's EXTRA_INTENT.
        val shared = shadowOf(challenge).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text must contain the jwt of the invitation the server recorded.
        val jwt = backend.server.records(DataCenter.getUserId().toLong(), "invite").single()["jwt"]
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains("jwt=$jwt"))
    }

    @Test
    fun anInvitationLinkJoinsTheTeam() {
        joinFriendsTeam()
        // The user ends up a member of exactly one team, the friend's.
        assertEquals(listOf(teamId), backend.server.records(DataCenter.getUserId().toLong(), "member").map { it["team"].toString() })
    }

    @Test
    fun aChatOpenedBeforeAnyThemeIsStoredShowsItsMembers() {
        // Preference key under which the theme list is stored.
        val themes = "telletia_android.dbThemeRoomDatabase"
        // As on a fresh install whose theme list has not come yet.
        val chat = chat(joinFriendsTeam { waitFor { PreferenceUtils.getString(context, themes) != null }; PreferenceUtils.setString(context, themes, null) })
        val people = chat.requireView().findViewById<TextView>(R.id.progress_people)
        // The member count still reads two people, the friend and the user.
        waitFor { people.text.toString() == "0 / 2 人" }
        assertEquals("0 / 2 人", people.text.toString())
    }

    @Test
    fun aFriendsMessageComesIntoTheOpenChatAndAStampAnswersIt() {
        val chat = chat(joinFriendsTeam())
        asFriend("challenge/post/create", "message" to "Good morning")
        val talk = chat.requireView().findViewById<RecyclerView>(R.id.talk)
        waitFor { texts(talk).contains("Good morning") }
        // The chat's StampFragment is expected to be its only one.
        val stamps = chat.childFragmentManager.fragments.filterIsInstance<StampFragment>().single().requireView().findViewById<RecyclerView>(R.id.stamp_images)
        waitFor { stamps.adapter!!.itemCount > 0 }
        stamps.measure(0, 0); stamps.layout(0, 0, 1000, 2000)
        // The first tap shows the stamp, the second sends it.
        tap(stamps.findViewHolderForAdapterPosition(0)!!.itemView)
        tap(stamps.findViewHolderForAdapterPosition(0)!!.itemView)
        waitFor { backend.server.records(DataCenter.getUserId().toLong(), "post").any { it["status"] == "STAMP" } }
        // The first stamp's post is recorded with message "1".
        assertEquals("1", backend.server.records(DataCenter.getUserId().toLong(), "post").single { it["status"] == "STAMP" }["message"])
    }

    @Test
    fun aMessageIsPostedToTheTeam() {
        val chat = chat(createTeam(VitalSteps.main(backend).get(), "Walkers")).requireView()
        chat.findViewById<EditText>(R.id.send_message).setText("Hello team")
        // The send button turns enabled only after the typed text is seen, so the test waits
        // instead of tapping at once.
        waitFor { chat.findViewById<View>(R.id.send_button).isEnabled }
        tap(chat.findViewById(R.id.send_button))
        waitFor { posts().any { it["message"] == "Hello team" } }
        assertEquals("Hello team", posts().last()["message"])
    }

    @Test
    fun aPhotoFromTheGalleryIsPosted() {
        // The device holds one photo.
        shadowOf(context).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // The media provider answers every query with a single row, _id 7.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, object : ContentProvider() {
            override fun onCreate() = true
            override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = MatrixCursor(arrayOf("_id")).apply { addRow(arrayOf<Any>(7)) }
            override fun getType(uri: Uri): String? = null
            override fun insert(uri: Uri, values: ContentValues?): Uri? = null
            override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
            override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        })
        // A 4 by 4 bitmap encoded as PNG gives the photo's bytes.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        // The image URI ending in 7 matches the provider's row id, so opening that row's content
        // yields the PNG.
        shadowOf(context.contentResolver).registerInputStreamSupplier(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7")) { ByteArrayInputStream(png) }
        val challenge = createTeam(VitalSteps.main(backend).get(), "Walkers")
        val chat = chat(challenge)
        val picker = chat.requireView().findViewById<RecyclerView>(R.id.send_function_picker)
        // Lays out the send picker so its view holders exist.
        picker.measure(0, 0); picker.layout(0, 0, 1000, 200)
        // Text, photo, stamp.
        tap(picker.findViewHolderForAdapterPosition(1)!!.itemView)
        waitFor { chat.childFragmentManager.fragments.any { it is PhotoGalleryFragment && it.view != null } }
        val photos = chat.childFragmentManager.fragments.filterIsInstance<PhotoGalleryFragment>().single().requireView().findViewById<RecyclerView>(R.id.photos)
        // Position 0 is the camera, so the photo only appears once there are two items.
        waitFor { photos.adapter!!.itemCount > 1 }
        val exactly = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY)
        // Exact 1000 by 1000 measure specs are used here rather than the unconstrained measure
        // used for the other lists.
        photos.measure(exactly, exactly); photos.layout(0, 0, 1000, 1000)
        // The photo after the camera.
        tap((photos.findViewHolderForAdapterPosition(1)!!.itemView as ViewGroup).getChildAt(0))
        val post = challenge.supportFragmentManager.fragments.filterIsInstance<ChallengePostFragment>().single().requireView() as ViewGroup
        // Taps the post screen's second child view, after which a post with an image_id is
        // awaited.
        tap(post.getChildAt(1))
        waitFor { posts().any { it["image_id"] != null } }
        assertTrue(posts().any { it["image_id"] != null })
    }

    @Test
    fun anEmptyMessageCannotBeSent() {
        val chat = chat(createTeam(VitalSteps.main(backend).get(), "Walkers")).requireView()
        chat.findViewById<EditText>(R.id.send_message).setText("Hi")
        // settle lets the text change reach the chat before the field is cleared.
        VitalSteps.settle()
        chat.findViewById<EditText>(R.id.send_message).setText("")
        VitalSteps.settle()
        // After going from "Hi" back to empty, the send button is disabled again.
        assertFalse(chat.findViewById<View>(R.id.send_button).isEnabled)
    }

    @Test
    fun aMembersProfileOpensFromTheirMessage() {
        val challenge = joinFriendsTeam()
        asFriend("challenge/post/create", "message" to "Good morning")
        tap(row(chat(challenge).requireView().findViewById(R.id.talk), "Good morning").findViewById(R.id.user_icon))
        // The profile dialog shows the friend as "User " followed by their id.
        waitFor { dialog(challenge).view?.findViewById<TextView>(R.id.name)?.text == "User $friendId" }
        assertEquals("User $friendId", dialog(challenge).requireView().findViewById<TextView>(R.id.name).text.toString())
    }

    @Test
    fun theOwnerReportsAMemberWhoIsRemoved() {
        signUpFriend()
        val challenge = createTeam(VitalSteps.main(backend).get(), "Walkers")
        // teamId is set so that asFriend acts on the user's team.
        teamId = backend.server.records(DataCenter.getUserId().toLong(), "team").single()["id"].toString()
        waitFor { backend.server.records(DataCenter.getUserId().toLong(), "invite").isNotEmpty() }
        // The friend joins with the jwt of the invitation the new team created.
        asFriend("challenge/team/join", "jwt" to backend.server.records(DataCenter.getUserId().toLong(), "invite").single()["jwt"].toString())
        row(chat(challenge).requireView().findViewById(R.id.talk), "User $friendId joined the team.") // the open chat takes in the new member before the post
        waitFor { runCatching { TeamInfoRoomDatabase(context).get(teamId).blockingGet().members.any { it.id == friendId } }.getOrDefault(false) } // and stores it for the profile
        asFriend("challenge/post/create", "message" to "Buy my pills")
        tap(row(chat(challenge).requireView().findViewById(R.id.talk), "Buy my pills").findViewById(R.id.user_icon))
        // The owner's profile dialog shows the report button once the member is loaded.
        waitFor { dialog(challenge).view?.findViewById<View>(R.id.btn_report)?.visibility == View.VISIBLE }
        // The first tap shows the reason field, and the second tap, after the reason is typed,
        // sends the report.
        tap(dialog(challenge).requireView().findViewById(R.id.btn_report))
        waitFor { dialog(challenge).view?.findViewById<View>(R.id.reason_input) != null }
        dialog(challenge).requireView().findViewById<EditText>(R.id.reason_input).setText("Spam")
        tap(dialog(challenge).requireView().findViewById(R.id.btn_report))
        // The report removes the friend from the team: the friend has no membership record left.
        waitFor { backend.server.records(friendId.toLong(), "member").isEmpty() }
        assertEquals("Spam", backend.server.records(DataCenter.getUserId().toLong(), "report").single()["reason"])
    }

    @Test
    fun messageNotificationsAreTurnedOffForTheTeam() {
        val challenge = createTeam(VitalSteps.main(backend).get(), "Walkers")
        chatFunction(chat(challenge).requireView(), 1)
        val switch = challenge.findViewById<CompoundButton>(R.id.new_message_switch)
        // Message notifications start on, and the tap turns them off.
        waitFor { switch.isChecked }
        tap(switch)
        // The change reaches the server only after leaving the screen, so back is pressed and
        // settled before the wait.
        challenge.onBackPressed()
        VitalSteps.settle()
        waitFor { backend.server.records(DataCenter.getUserId().toLong(), "member").single()["notification_message"] == "0" }
        assertEquals("0", backend.server.records(DataCenter.getUserId().toLong(), "member").single()["notification_message"])
    }

    @Test
    fun theUserLeavesTheTeam() {
        val challenge = createTeam(VitalSteps.main(backend).get(), "Walkers")
        // Position 3 opens leaving, which then asks for confirmation in an AlertDialog.
        chatFunction(chat(challenge).requireView(), 3)
        tap(challenge.findViewById(R.id.btn_exit))
        tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))
        waitFor { challenge.isFinishing }
        assertTrue(backend.server.records(DataCenter.getUserId().toLong(), "member").isEmpty())
    }
}
