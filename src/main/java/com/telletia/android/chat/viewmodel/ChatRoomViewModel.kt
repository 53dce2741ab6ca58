/*
 * Drives a team chat screen. init either builds the orientation menus or loads the team's info and
 * theme, then loads talks and listens to the team's Firestore document. Talks from the server are
 * merged with posts already held in loadedPosts, including local placeholder posts with an empty
 * id, and each merge is posted to messages as Groupie groups. Sending text or a stamp first adds a
 * placeholder, then calls the repository; on failure the placeholder is removed and an alert is
 * posted. Every Rx subscription goes into one CompositeDisposable, and init must run before any
 * other call because chatTeamId and purpose are lateinit.
 */
package com.telletia.android.chat.viewmodel

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telletia.android.MainApplication
import com.telletia.android.challenge.data.api.ChallengeMember
import com.telletia.android.challenge.data.api.ChallengeMenuVisibility
import com.telletia.android.challenge.data.api.ChallengeTeam
import com.telletia.android.challenge.data.firestore.PostStatus
import com.telletia.android.challenge.data.repository.ChallengeRepository
import com.telletia.android.challenge.service.ChallengeService
import com.telletia.android.chat.data.api.ChallengePost
import com.telletia.android.chat.data.api.MessageType
import com.telletia.android.chat.data.api.Stamp
import com.telletia.android.chat.data.repository.ChatRepository
import com.telletia.android.chat.service.MessageService
import com.telletia.android.chat.view.ChatFunction
import com.telletia.android.chat.view.ChatRoomFragment
import com.telletia.android.chat.view.SendFunction
import com.telletia.android.domain.model.Alert
import com.telletia.android.helpers.observesSnapshot
import com.telletia.android.presentation.feature.util.FirebaseEvent
import com.telletia.android.util.DataCenter
import com.telletia.android.util.common.SimpleDateFormatUtils
import com.google.firebase.firestore.FirebaseFirestore
import com.xwray.groupie.Group
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.Date

class ChatRoomViewModel(
    private val challengeRepository: ChallengeRepository,
    private val chatRepository: ChatRepository,
    private val firebaseEvent: FirebaseEvent
) :
    ViewModel() {

    /**
     * Shared by every subscription in this class and cleared in onCleared. add returns false only
     * if the composite has been disposed, and clear does not dispose it, so the Boolean results
     * returned below are true in practice.
     */
    val disposable = CompositeDisposable()
    /**
     * Posts currently shown, kept sorted by postedAt and then id after each server merge. Local
     * placeholders (id "") are appended at the end until the next merge drops them.
     */
    private val loadedPosts = arrayListOf<ChallengePost>()
    /**
     * Only the posts from the most recent talks response, without local or earlier posts; read by
     * initialPostId.
     */
    private lateinit var lastPosts: List<ChallengePost>
    private val service = MessageService(chatRepository)
    private val challengeService = ChallengeService("チャット画面")
    private lateinit var chatTeamId: String
    private lateinit var purpose: ChatRoomFragment.Purpose
    /**
     * Set while a talks request is subscribed, so a second updateTalks call made during it is
     * dropped, not queued.
     */
    private var isLoadProcessing: Boolean = false
    var isOwner: Boolean = false
        private set
    /**
     * Set after a successful send, so the next talks merge that brings a new last post scrolls
     * down even if the user is not at the bottom.
     */
    private var wasPostedMessage: Boolean = false
    private var isTeamFull: Boolean = false
    /**
     * Stored by loadTheme and reused by loadTeamInfo when the team is full.
     */
    private lateinit var _menuVisibility: ChallengeMenuVisibility

    /**
     * One button for each SendFunctionItem except NONE. buttonId reuses the icon resource id. A
     * click highlights that button and publishes the item on showSendFunction.
     */
    private val sendFunctionList = SendFunctionItem.values()
        .filter { it != SendFunctionItem.NONE }
        .map { item ->
            SendFunction(
                iconDrawableId = item.iconResourceId,
                iconFocusedDrawableId = item.iconFocusedResourceId,
                buttonId = item.iconResourceId,
                onButtonClick = {
                    sendFunctionsFocusChange(item)
                    showSendFunction.postValue(item)
                }
            )
        }

    val alertMessage = MutableLiveData<Alert>()
    val showAutoLeave = MutableLiveData<Boolean>()
    val postedImage = MutableLiveData<Boolean>()
    val finish = MutableLiveData<Boolean>()
    val stampPreview = MutableLiveData<Stamp>()
    val teamColor = MutableLiveData<Int>()
    val teamColorStateList = MutableLiveData<ColorStateList>()
    val sendMessage = MutableLiveData<String>()
    val sendButtonEnable = MediatorLiveData<Boolean>()
    private var mySendMessage: String = ""
    var mySendImageUrl: String = ""
    var myImageBitmapString: String? = null
    val showChatFunction = MutableLiveData<ChatFunctionItem>()
    val messages = MutableLiveData<List<Group>>()
    val sendFunctions = MutableLiveData<List<SendFunction>>()
    private val _chatFunctions = MutableLiveData<List<ChatFunction>>()
    val chatFunctions: LiveData<List<ChatFunction>> = _chatFunctions
    val scrollToLatest = MutableLiveData<Boolean>()
    val chatFunctionsVisible = MutableLiveData<Boolean>()
    val photoViewExpanded = MutableLiveData<Boolean>()
    val showSendFunction = MutableLiveData<SendFunctionItem>()
    val isShowPhotoExpandButton = MediatorLiveData<Boolean>()
    val title = MutableLiveData<String>()
    var teamName: String = ""
    val onUserIconClick = MutableLiveData<Boolean>()
    var iconClickedUserId: String = ""
    val setGoodCount = MutableLiveData<Int>()
    val setGoodCountMax = MutableLiveData<Int>()
    var onBottom: Boolean = false

    init {
        // Enables sending only for 1 to 500 characters: "" gives false, 500 characters give true,
        // 501 give false.
        sendButtonEnable.addSource(sendMessage) {
            sendButtonEnable.postValue(it.isNotEmpty() && it.length <= 500)
        }
        // While no send function is chosen, or IMAGE is chosen, the expand button shows only when
        // the photo view is not expanded. A null expanded value counts as not expanded.
        isShowPhotoExpandButton.addSource(photoViewExpanded) {
            isShowPhotoExpandButton.postValue(
                (showSendFunction.value == null || showSendFunction.value == SendFunctionItem.IMAGE) && it != true
            )
        }
        // A change of send function overrides the rule above. The button shows only for IMAGE,
        // whatever the expanded state.
        isShowPhotoExpandButton.addSource(showSendFunction) {
            isShowPhotoExpandButton.postValue(it == SendFunctionItem.IMAGE)
        }
        showSendFunction.postValue(SendFunctionItem.NONE)
        chatFunctionsVisible.postValue(false)
        sendFunctions.postValue(sendFunctionList)
        setGoodCount.postValue(0)
        setGoodCountMax.postValue(0)
        showAutoLeave.postValue(false)
        // Default team colour until loadTheme posts the theme's colour.
        teamColor.postValue(Color.parseColor("#00A878"))
        // Starting at the bottom makes the first talks load that brings posts scroll to the latest
        // one.
        onBottom = true
    }

    private fun fetchLatestTalks() {
        updateTalks(chatTeamId)
    }

    /**
     * Looks up the team's theme in the user's theme list. If no theme has the team's themeId, it
     * returns early and saves neither the team nor the themes. Otherwise it saves a copy of the
     * team with the theme's name, colour and image, then saves the whole theme list.
     */
    private fun fetchAllThemes(teamInfo: ChallengeTeam): Boolean {
        return disposable.add(challengeRepository.themes(DataCenter.getUserId().toString()).subscribe({
            val theme = it.themes.find { d -> d.id == teamInfo.themeId } ?: return@subscribe
            val imageUrl = theme.imageUrl
            val teamMessage = theme.name
            val teamColor = theme.teamColor
            val updatingTeamInfo = teamInfo.copy(
                themeName = teamMessage,
                color = teamColor,
                iconImageUrl = imageUrl
            )
            saveTeamInfo(updatingTeamInfo)

            disposable.add(
                challengeRepository.saveThemes(it.themes)
                    .subscribe({
                        Timber.i("saved themes")
                    }, { t ->
                        Timber.e(t)
                    })
            )
        }, {
            Timber.e(it)
        }))
    }

    private fun saveTeamInfo(team: ChallengeTeam): Boolean {
        return disposable.add(challengeRepository.saveTeamInfo(team).subscribe({
            Timber.i("Success to save team info.")
        }, {
            Timber.e(it)
        }))
    }

    /**
     * Applies a theme: posts the parsed colour and a ColorStateList from it, keeps the menu
     * visibility flags and rebuilds the chat menu. The menu leaves out NONE, and leaves out INVITE
     * when the team is already known to be full.
     */
    private fun loadTheme(themeId: String): Boolean {
        return disposable.add(
            challengeRepository
                .getTheme(themeId)
                .subscribe({
                    val color = Color.parseColor(it.teamColor)
                    teamColor.postValue(color)
                    val colorStateList = ColorStateList.valueOf(color)
                    teamColorStateList.postValue(colorStateList)
                    _menuVisibility = it.challengeMenuVisibility
                    _chatFunctions.postValue(
                        ChatFunctionItem.values()
                            .filter { it0 -> it0 != ChatFunctionItem.NONE }
                            .filter { it0 -> !(isTeamFull && it0 == ChatFunctionItem.INVITE) }
                            .map { item ->
                                ChatFunction(
                                    iconDrawableId = item.iconResourceId,
                                    name = item.title,
                                    visibility = isVisibleMenu(item, _menuVisibility)
                                ) { showChatFunction.postValue(item) }
                            }
                    )
                }, {
                    Timber.e(it)
                })
        )
    }

    /**
     * A menu item is visible only when its flag is exactly "1"; "0" or any other value hides it.
     */
    private fun isVisibleMenu(
        chatFunctionItem: ChatFunctionItem,
        challengeMenuVisibility: ChallengeMenuVisibility
    ): Boolean {
        return when (chatFunctionItem) {
            ChatFunctionItem.DETAIL -> challengeMenuVisibility.detail == "1"
            ChatFunctionItem.NOTIFICATION -> challengeMenuVisibility.notification == "1"
            ChatFunctionItem.INVITE -> challengeMenuVisibility.invite == "1"
            ChatFunctionItem.LEAVE -> challengeMenuVisibility.leave == "1"
            ChatFunctionItem.NONE -> false
        }
    }

    /**
     * Posts the team name as title, shows the auto-leave notice when the team reports autoLeaved,
     * and logs a team-talk analytics event. Errors become a default alert.
     */
    private fun fetchTeamInfo(teamId: String): Boolean {
        return disposable.add(
            challengeRepository.teamInfo(teamId)
                .subscribe({
                    title.postValue(it.name)
                    teamName = it.name
                    if (it.autoLeaved()) {
                        showAutoLeave.postValue(true)
                    }
                    sendFirebaseAnalyticsEvent("team_talk", it.name)
                }, {
                    val alert = challengeService.alertDialogDefault(it)
                    alertMessage.postValue(alert)
                })
        )
    }

    /**
     * themeId must be non-null, or the !! throws. The good count is re-posted unchanged, and its
     * maximum is the member count, with no member list counting as 0.
     */
    private fun updateVisibleTeamInfo(team: ChallengeTeam) {
        loadTheme(team.themeId!!)

        isOwner = team.isUserOwned
        setGoodCountMax.postValue(team.members?.size ?: 0)
        setGoodCount.postValue(setGoodCount.value ?: 0)
        title.postValue(team.name)
    }

    /**
     * Used by the realtime listener when team info changes. It refreshes the visible info and the
     * stored theme, and on failure closes the screen as well as alerting.
     */
    private fun loadTeamInfoForUpdateLocalDb(teamId: String): Boolean {
        return disposable.add(
            challengeRepository.loadTeamInfo(DataCenter.getUserId().toString(), teamId, "")
                .subscribe({
                    updateVisibleTeamInfo(it)
                    fetchAllThemes(it)
                }, {
                    finish.postValue(true)
                    val alert = challengeService.alertDialogDefault(it)
                    alertMessage.postValue(alert)
                })
        )
    }

    private fun loadTeamInfo(teamId: String, maximumMemberSize: Int): Boolean {
        return disposable.add(
            challengeRepository.loadTeamInfo(DataCenter.getUserId().toString(), teamId, "")
                .subscribe({
                    updateVisibleTeamInfo(it)

                    // A missing member list counts as one member. Example: with maximumMemberSize
                    // 5, five members give true, and four give false.
                    val isOverOrEquals = (it.members?.size ?: 1) >= maximumMemberSize
                    isTeamFull = isOverOrEquals

                    if (isOverOrEquals) {
                        val data = _chatFunctions
                        // When full, INVITE is removed from the list, and the flags are copied
                        // with invite set to "0".
                        val toMutableList: List<ChatFunction> = ChatFunctionItem.values()
                            .filter { it0 -> it0 != ChatFunctionItem.NONE }
                            .toMutableList()
                            .filter { it != ChatFunctionItem.INVITE }
                            .map { item ->
                                ChatFunction(
                                    iconDrawableId = item.iconResourceId,
                                    name = item.title,
                                    visibility = isVisibleMenu(item, _menuVisibility.copy(invite = "0"))
                                ) { showChatFunction.postValue(item) }
                            }
                        data.postValue(toMutableList)
                    }
                }, {
                    val alert = challengeService.alertDialogDefault(it)
                    alertMessage.postValue(alert)
                })
        )
    }

    /**
     * Listens to this team's document in the challenge_teams collection. Each snapshot is compared
     * by the service with the previous one, and only the fields that changed are acted on.
     */
    private fun setupRealTimeChatSync() {
        val firestoreChallenge = FirebaseFirestore.getInstance()
            .collection("challenge_teams")
        disposable.add(
            firestoreChallenge.document(chatTeamId)
                .observesSnapshot()
                .subscribeOn(Schedulers.newThread())
                .subscribe({ dataSnapshot ->
                    Timber.d("fetched: $dataSnapshot")
                    val newPost = service.convertFsPostMessage(dataSnapshot)
                    val updatedStatuses = service.whatIsUpdated(newPost)
                    updatedStatuses.forEach {
                        when (it) {
                            PostStatus.LatestDeletedPostId -> {
                                val postId = newPost.latestDeletedPostId
                                // The deleted post is removed locally without reloading talks.
                                removeLocalMessage(postId)
                            }
                            PostStatus.PostUpdatedTime -> {
                                fetchLatestTalks()
                            }
                            PostStatus.TeamInfoUpdatedTime -> {
                                // Orientation rooms ignore team info changes.
                                if (purpose == ChatRoomFragment.Purpose.USUAL) {
                                    loadTeamInfoForUpdateLocalDb(chatTeamId)
                                }
                            }
                            PostStatus.AchievementMembers -> {
                                setGoodCount.postValue(newPost.achievementMembers.size)
                            }
                            else -> Unit
                        }
                    }
                    // With no changed fields, a snapshot whose completedDate is today still sets
                    // the achievement count directly.
                    if (updatedStatuses.isNullOrEmpty() &&
                        SimpleDateFormatUtils.isToday(newPost.completedDate)
                    ) {
                        setGoodCount.value = newPost.achievementMembers.size
                    }
                    // Stored after the comparison, so the next snapshot is compared with this one.
                    service.setLatestFsPostMessage(newPost)
                }, {
                    // A listener error closes the screen.
                    finish.postValue(true)
                    Timber.e(it)
                })
        )
    }

    /**
     * Loads talks after lastPostId, or the default set when it is "". The server posts replace
     * lastPosts, then join loadedPosts without the placeholders (id ""). They are deduplicated by
     * id and sorted by postedAt, then id. Example: server A(10), B(20) with loaded B(20) and a
     * placeholder at 25 gives A, B, so the placeholder drops out. If the last id changes, say from
     * "" to "B", and a send just succeeded or the view is at the bottom, it scrolls to the latest
     * post. Once the screen is finishing, errors are only logged.
     */
    fun updateTalks(
        teamId: String,
        lastPostId: String = ""
    ) {
        if (isLoadProcessing) return
        chatRepository.talks(DataCenter.getUserId().toString(), teamId, lastPostId)
            .doOnSubscribe { isLoadProcessing = true }
            .doFinally { isLoadProcessing = false }
            .subscribeBy(
                onError = {
                    Timber.e(it)
                    if (finish.value == true) return@subscribeBy
                    val alert = challengeService.alertDialogDefault(it)
                    alertMessage.postValue(alert)
                },
                onSuccess = { et ->
                    lastPosts = et.posts
                    val posts = lastPosts.toMutableList()
                    posts.addAll(loadedPosts.filter { it0 -> it0.id.isNotEmpty() })
                    val mergedPosts =
                        posts.distinctBy { it.id }
                            .sortedWith(compareBy({ it.postedAt }, { it.id }))

                    messages.postValue(convertGroups(mergedPosts))
                    val previousLastId = loadedPosts.lastOrNull()?.id ?: ""
                    loadedPosts.clear()
                    loadedPosts.addAll(mergedPosts)

                    val isNotified = previousLastId != (loadedPosts.lastOrNull()?.id ?: "")

                    if (isNotified && (wasPostedMessage || onBottom)) {
                        scrollToLatest.postValue(true)
                        wasPostedMessage = false
                    }
                }
            ).addTo(disposable)
    }

    /**
     * Empties the input and both image fields, so the next send starts empty.
     */
    private fun clearMyMessage() {
        sendMessage.postValue("")
        mySendMessage = ""
        myImageBitmapString = null
        mySendImageUrl = ""
    }

    /**
     * True only when a loaded post has this id and was written by the current user.
     */
    fun isCoherenceMessage(postId: String) =
        loadedPosts.any { it.id == postId && it.user?.id == DataCenter.getUserId().toString() }

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }

    /**
     * Orientation rooms get a fixed title, a good-count maximum of 2 and a menu where only LEAVE
     * is visible, with no team or theme requests. Other rooms fetch team info twice: once for the
     * title and auto-leave notice, once for theme, owner, counts and fullness. Both kinds then
     * load talks and start the realtime listener.
     */
    fun init(
        purpose: ChatRoomFragment.Purpose,
        teamId: String,
        maximumMemberSize: Int
    ) {
        this.chatTeamId = teamId
        this.purpose = purpose
        when (purpose) {
            ChatRoomFragment.Purpose.ORIENTATION -> {
                title.postValue("チームの使い方")
                setGoodCountMax.postValue(2)
                _chatFunctions.postValue(
                    ChatFunctionItem.values()
                        .filter { it != ChatFunctionItem.NONE }
                        .map { item ->
                            ChatFunction(
                                iconDrawableId = item.iconResourceId,
                                name = item.title,
                                visibility = item == ChatFunctionItem.LEAVE
                            ) { showChatFunction.postValue(item) }
                        }
                )
                sendFirebaseAnalyticsEvent("team_how_to_use")
            }
            else -> {
                fetchTeamInfo(teamId)
                loadTeamInfo(chatTeamId, maximumMemberSize)
            }
        }
        fetchLatestTalks()
        setupRealTimeChatSync()
    }

    /**
     * Reads lastPosts, so it needs a completed talks load; it gives "" when that load had no
     * posts.
     */
    fun initialPostId(): String {
        return if (lastPosts.isEmpty()) "" else lastPosts.last().id
    }

    /**
     * A stamp must be in preview, because postToLocalStamp reads it with !!. The placeholder is
     * added and the preview cleared on subscribe, before the server answers. It scrolls down
     * whether the send succeeds or fails.
     */
    fun onSendStamp(): Boolean {
        val stampId = stampPreview.value?.id ?: ""
        return disposable.add(
            chatRepository.sendStamp(
                DataCenter.getUserId().toString(),
                chatTeamId,
                stampId
            )
                .doOnSubscribe {
                    postToLocalStamp()
                    stampPreview.postValue(null)
                }
                .doFinally {
                    scrollToLatest.postValue(true)
                }
                .subscribe({
                    wasPostedMessage = true
                }, {
                    val alert = challengeService.alertDialogDefault(it)
                    alertMessage.postValue(alert)
                })
        )
    }

    /**
     * The post is removed from the list as soon as the request starts and is not put back if the
     * server call fails.
     */
    fun onDeletePost(postId: String): Boolean {
        return disposable.add(
            chatRepository.deletePost(DataCenter.getUserId().toString(), chatTeamId, postId)
                .doOnSubscribe { removeLocalMessage(postId) }
                .subscribe({
                    // NOP
                }, {
                    val alert = challengeService.alertDialogDefault(it)
                    alertMessage.postValue(alert)
                })
        )
    }

    /**
     * Sends the current input with any image. Nothing happens while messages holds no list yet.
     */
    fun onSendClick() {
        mySendMessage = sendMessage.value ?: ""
        showSendFunction.postValue(SendFunctionItem.NONE)
        // Kept to restore the input if posting fails, since it is cleared on subscribe
        val backupMessage = mySendMessage
        // The message and image are passed here, before doOnSubscribe clears them.
        messages.value?.let {
            service.postMessage(
                chatTeamId, mySendMessage, myImageBitmapString
            )
                .doOnSubscribe {
                    // Only text-only sends get a local placeholder and the text-post analytics
                    // event; image sends appear once talks reload.
                    if (myImageBitmapString.isNullOrEmpty()) {
                        postToLocal(mySendMessage)
                        sendFirebaseAnalyticsEventButton("team_text_post")
                    }
                    // The input empties as soon as the request starts; onError below restores it
                    // from backupMessage.
                    clearMyMessage()
                }
                .doFinally {
                    scrollToLatest.postValue(true)
                }
                .subscribeBy(
                    onError = {
                        sendMessage.postValue(backupMessage)
                        removeLocalMessage("")
                        alertMessage.postValue(
                            challengeService.alertDialogDefault(it)
                        )
                    },
                    onSuccess = {
                        wasPostedMessage = true
                    }
                ).addTo(disposable)
        }
    }

    fun onStampPreviewClose() {
        stampPreview.postValue(null)
    }

    /**
     * Toggles the expanded state, treating an unset value as collapsed.
     */
    fun onExpandClick() {
        photoViewExpanded.postValue(!(photoViewExpanded.value ?: false))
    }

    /**
     * Each group's icon click stores the clicked user's id before signalling onUserIconClick, so
     * observers can read iconClickedUserId when the signal arrives.
     */
    private fun convertGroups(mergedPosts: List<ChallengePost>): List<Group> = mergedPosts.map {
        it.messageGroup { userId ->
            iconClickedUserId = userId
            onUserIconClick.postValue(true)
        }
    }

    /**
     * Removes the first post with this id and republishes the list. An unknown id changes nothing.
     * "" removes the first placeholder, which is how a failed send takes its placeholder off.
     */
    private fun removeLocalMessage(postId: String) {
        val firstOrNull = loadedPosts.find { it.id == postId } ?: return
        loadedPosts.remove(firstOrNull)
        val convertedMessages = convertGroups(loadedPosts)
        messages.postValue(convertedMessages)
    }

    /**
     * Adds a text placeholder from the current user with an empty id and postedAt in seconds. The
     * next talks merge drops it, once the server copy can take its place.
     */
    fun postToLocal(message: String) {
        val post = ChallengePost(
            id = "",
            status = MessageType.MESSAGE,
            message = message,
            imageUrl = mySendImageUrl,
            postedAt = Date().time / 1000,
            user = ChallengeMember(DataCenter.getUserId().toString(), "", 0, 0, "")
        )
        loadedPosts.add(post)
        val convertedMessages = convertGroups(loadedPosts)
        messages.postValue(convertedMessages)
    }

    /**
     * Same as postToLocal, but for a stamp: the image comes from the stamp preview and the message
     * is empty.
     */
    private fun postToLocalStamp() {
        val post = ChallengePost(
            id = "",
            status = MessageType.STAMP,
            message = "",
            imageUrl = stampPreview.value!!.imageUrl,
            postedAt = Date().time / 1000,
            user = ChallengeMember(DataCenter.getUserId().toString(), "", 0, 0, "")
        )
        loadedPosts.add(post)
        val convertedMessages = convertGroups(loadedPosts)
        messages.postValue(convertedMessages)
    }

    /**
     * When a previous screen name exists, a screen event with it as location is sent first. The
     * same builder then also carries location into the item event, with content added only when
     * non-empty. This item name is then stored as the previous screen name.
     */
    private fun sendFirebaseAnalyticsEvent(itemName: String, content: String? = null) {
        val firebaseEventBuilder = FirebaseEvent.Builder()
        MainApplication.getPreviousScreenName()?.let {
            firebaseEventBuilder.put("location", it)
            firebaseEvent.sendScreenEvent(firebaseEventBuilder.build())
        }
        if (!content.isNullOrEmpty()) firebaseEventBuilder.put("content", content)
        firebaseEventBuilder.put("item_name", itemName).build()
        firebaseEvent.sendEvent(firebaseEventBuilder.build())
        MainApplication.setPreviousScreenName(itemName)
    }

    fun sendFirebaseAnalyticsEventButton(itemName: String) {
        firebaseEvent.sendEvent(
            FirebaseEvent.Builder()
                .put("content_type", "button")
                .put("item_name", itemName)
                .build()
        )
    }

    /**
     * Resets every button to its normal icon, then focuses one. Indexes 0, 1 and 2 are taken as
     * the TEXT, IMAGE and STAMP buttons. toList copies the list but shares the SendFunction
     * objects, so the icon changes also change sendFunctionList.
     */
    fun sendFunctionsFocusChange(sendFunctionItem: SendFunctionItem) {
        val functionList = sendFunctionList.toList()
        functionList.forEach { s -> s.icon = s.iconDrawableId }
        when (sendFunctionItem) {
            SendFunctionItem.TEXT -> functionList[0].icon = functionList[0].iconFocusedDrawableId
            SendFunctionItem.IMAGE -> functionList[1].icon = functionList[1].iconFocusedDrawableId
            SendFunctionItem.STAMP -> functionList[2].icon = functionList[2].iconFocusedDrawableId
            else -> Timber.i("nothing to do")
        }
        sendFunctions.postValue(functionList)
    }

    /**
     * The first SYSTEM post in the loaded list, or null if none is loaded.
     */
    val topSystemMessage: ChallengePost?
        get() = loadedPosts.find { it.status == MessageType.SYSTEM }
}
