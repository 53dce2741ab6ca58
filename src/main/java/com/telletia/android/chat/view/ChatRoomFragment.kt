/*
 * Runs a team chat room screen by binding a message list, two function pickers and a photo pager
 * to a ChatRoomViewModel shared with the host activity, then turning its LiveData changes into UI
 * actions. All setup happens in onActivityCreated, which needs the binding made in onCreateView.
 * It reads the purpose and team id from the arguments, then calls viewModel.init before it
 * registers the observers. Many observers treat LiveData as one-shot events: they act on a value
 * and then post a reset value (false, NONE or null). Sub-screens are added to
 * R.id.challenge_container on the activity's back stack, and backStrategy either pops that stack
 * or finishes the activity.
 */
package com.telletia.android.chat.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telletia.android.R
import com.telletia.android.api.ApiClient
import com.telletia.android.challenge.view.ChallengeActivity
import com.telletia.android.challenge.view.ChallengeDialogFragment
import com.telletia.android.challenge.view.ChallengeExitFragment
import com.telletia.android.challenge.view.ChallengeSettingFragment
import com.telletia.android.challenge.view.ChallengeTeamFragment
import com.telletia.android.challenge.view.ChallengeTerminateFragment
import com.telletia.android.challenge.view.ImageViewFragment
import com.telletia.android.challenge.view.SendFunctionsAdapter
import com.telletia.android.challenge.viewmodel.ChallengeTeamViewModel
import com.telletia.android.chat.viewmodel.ChatFunctionItem
import com.telletia.android.chat.viewmodel.ChatRoomViewModel
import com.telletia.android.chat.viewmodel.SendFunctionItem
import com.telletia.android.databinding.FragmentChatroomBinding
import com.telletia.android.di.BaseDaggerActivity
import com.telletia.android.di.BaseDaggerFragment
import com.telletia.android.domain.model.Alert
import com.telletia.android.helpers.android.ClipBoardHelper
import com.telletia.android.helpers.android.ImageHelper
import com.telletia.android.helpers.android.OnBackPressedListener
import com.telletia.android.infra.api.response.AppInfo
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.presentation.feature.util.UiHelper
import com.telletia.android.ui.activity.login.MainActivity
import com.telletia.android.util.common.ToastUtils
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemLongClickListener
import java.util.Calendar
import javax.inject.Inject
import timber.log.Timber

/**
 * Implements OnBackPressedListener so the host can route back presses to onBackPressed, which
 * closes open panels before it leaves the screen.
 */
class ChatRoomFragment : BaseDaggerFragment(), OnBackPressedListener {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var clipboardManager: ClipBoardHelper

    @Inject
    lateinit var imageHelper: ImageHelper

    /**
     * Scoped to the activity, so other fragments in the same activity see the same state, such as
     * title and finish.
     */
    private val viewModel: ChatRoomViewModel by activityViewModels { viewModelFactory }
    private val talkAdapter = GroupAdapter<GroupieViewHolder>()
    private val sendFunctionPickerAdapter = GroupAdapter<GroupieViewHolder>()
    private val chatFunctionPickerAdapter = GroupAdapter<GroupieViewHolder>()
    /**
     * Set only from arguments in onActivityCreated, so instances must come from newInstance or
     * viewModel.init will fail on an uninitialized property.
     */
    private lateinit var purpose: Purpose
    /**
     * Zero means the pager has not been measured yet; getPhotoViewHeight records the height on its
     * first call and reuses it when collapsing.
     */
    private var initialPhotoViewPagerHeight = 0
    private var _binding: FragmentChatroomBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!

    lateinit var teamId: String

    enum class Purpose {
        ORIENTATION, USUAL
    }

    /**
     * Adds the fragment on top of this one with a back stack entry, so a back press or
     * popBackStack removes it again.
     */
    private fun addFragment(fragment: BaseDaggerFragment) {
        requireActivity().supportFragmentManager
            .beginTransaction()
            .addToBackStack(null)
            .add(R.id.challenge_container, fragment)
            .commit()
    }

    /**
     * Restores the team name as the title first, so whatever screen is revealed shows it. An empty
     * back stack finishes the activity; otherwise the top added fragment is popped. If
     * MainActivity is not created, the main screen is launched with the code shown.
     */
    private fun backStrategy() {
        viewModel.title.postValue(viewModel.teamName)
        if (requireActivity().supportFragmentManager.backStackEntryCount == 0) {
            requireActivity().finish()
        } else {
            requireActivity().supportFragmentManager.popBackStack()
        }
        if (!MainActivity.isCreated) {
            MainActivity.goToMain(requireActivity(), "900")
        }
    }

    /**
     * Also swaps the toolbar menu as a side effect: expanding shows the close menu and returns the
     * full root height, while collapsing restores the context menu and the recorded pager height.
     * Example: with a 300 px pager and a 1800 px root, expand returns 1800 and collapse returns
     * 300.
     */
    private fun getPhotoViewHeight(doExpand: Boolean): Int {
        if (initialPhotoViewPagerHeight == 0) {
            initialPhotoViewPagerHeight = binding.functionsViewPager.height
        }
        val menu = requireActivity().findViewById<Toolbar>(R.id.challenge_toolbar).menu
        menu.clear()
        return if (doExpand) {
            requireActivity().menuInflater.inflate(R.menu.close_menu, menu)
            binding.chatRoomRoot.height
        } else {
            requireActivity().menuInflater.inflate(R.menu.context_menu, menu)
            initialPhotoViewPagerHeight
        }
    }

    /**
     * Posts only when the panel is currently shown, so frequent callers such as the scroll
     * listener do not flood the LiveData.
     */
    private fun hideChatFunctions() {
        if (viewModel.chatFunctionsVisible.value == true) {
            viewModel.chatFunctionsVisible.postValue(false)
        }
    }

    private fun initializePhotoView() {
        binding.functionsViewPager.adapter = SendFunctionsAdapter(childFragmentManager, 1)
    }

    /**
     * The first when picks the screen, and NONE returns before anything is shown. INVITE yields
     * null because the second when shows it as a dialog instead, which is why the !! below is
     * reached only for non-null fragments.
     */
    private fun setFragment(function: ChatFunctionItem) {
        val fragment = when (function) {
            ChatFunctionItem.DETAIL -> ChallengeTeamFragment.newInstance(if (viewModel.isOwner) ChallengeTeamViewModel.State.UPDATE else ChallengeTeamViewModel.State.VIEW, teamId)
            ChatFunctionItem.INVITE -> null
            ChatFunctionItem.NOTIFICATION -> ChallengeSettingFragment.newInstance(teamId)
            ChatFunctionItem.LEAVE -> {
                // Only the leave action logs an analytics event.
                viewModel.sendFirebaseAnalyticsEventButton("team_exit")
                ChallengeExitFragment.newInstance(teamId)
            }
            ChatFunctionItem.NONE -> return
        }
        when (function) {
            ChatFunctionItem.INVITE -> ChallengeDialogFragment.newInstance(ChallengeDialogFragment.Contents.Invite, teamId)
                .show(activity?.supportFragmentManager!!, "")
            else -> requireActivity().supportFragmentManager
                .beginTransaction()
                .addToBackStack(null)
                .add(R.id.challenge_container, fragment!!)
                .commit()
        }
    }

    fun showUserInfoDialog(teamIdForReportedUserInfo: String, showUserId: String) {
        ChallengeDialogFragment.newInstance(ChallengeDialogFragment.Contents.Profile, teamIdForReportedUserInfo, showUserId).show(requireActivity().supportFragmentManager, "")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Only items that pass isCoherenceMessage get the menu; returning false leaves the long
        // press unconsumed.
        talkAdapter.setOnItemLongClickListener(OnItemLongClickListener { item, _ ->
            val id = item.id.toString()
            if (!viewModel.isCoherenceMessage(id)) return@OnItemLongClickListener false
            val builder = AlertDialog.Builder(requireContext())
            // Item index 0 copies, 1 deletes after confirmation, and any other index dismisses.
            builder.setItems(arrayOf("コピー", "削除", "キャンセル")) { di, i ->
                when (i) {
                    0 -> {
                        // Finds the MyMessage whose id_2 matches the clicked item's id. If there
                        // is no match or its text is empty, a toast is shown instead of copying.
                        val messages = viewModel.messages.value as? List<*>
                        val chat = messages?.firstOrNull { it is MyMessage && it.id_2 == id }
                            ?.let { it as MyMessage }
                        if (chat != null && (chat.message.isNotEmpty())) {
                            clipboardManager.copyToClipboard(chat.message, chat.message)
                        } else {
                            ToastUtils.showToast(requireContext(), "画像はコピーできません。")
                        }
                    }
                    1 -> {

                        // The post is deleted only when the user confirms the yes/no alert.
                        UiHelper(requireContext()).alertYesNo(Alert(Alert.Type.AlertDialog, R.string.confirm_to_delete_message))
                        { _, _ ->
                            viewModel.onDeletePost(id)
                        }
                    }
                    else -> di.dismiss()
                }
            }
            builder.create().show()
            // Consumes the long press so no click follows it.
            true
        })

        // A tap opens the image viewer only for a non-stamp MyMessage or a Message with a
        // non-empty imageUrl; all other items are ignored.
        talkAdapter.setOnItemClickListener { item, _ ->
            val url = when (item) {
                is MyMessage -> if (item.isStamp) return@setOnItemClickListener else item.imageUrl
                is Message -> item.imageUrl
                else -> return@setOnItemClickListener
            }
            if (url.isNullOrEmpty()) return@setOnItemClickListener
            // Hides the keyboard before the full-screen image is added.
            hideKeyboard(requireContext())
            requireActivity().supportFragmentManager.beginTransaction()
                .addToBackStack(null)
                .add(R.id.challenge_container, ImageViewFragment.newInstance(url))
                .commit()
        }

        binding.lifecycleOwner = this
        val layoutManager = LinearLayoutManager(requireContext())

        binding.talk.apply {
            this.layoutManager = layoutManager
            adapter = talkAdapter
            setHasFixedSize(true)
            setItemViewCacheSize(50)

            // Every scroll hides the function panel. At the top (cannot scroll up), onBottom is
            // cleared and older posts are requested from initialPostId, unless the top system
            // message equals the fixed text compared here. The return skips the bottom check for
            // that event.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    hideChatFunctions()
                    if (!recyclerView.canScrollVertically(-1)) {
                        viewModel.onBottom = false
                        if (viewModel.topSystemMessage?.message != "チームが作成されました！") {
                            viewModel.updateTalks(teamId, viewModel.initialPostId())
                            return
                        }
                    }
                    if (!recyclerView.canScrollVertically(1)) {
                        // The messages and scrollToLatest observers read this flag to decide
                        // whether to follow new messages.
                        viewModel.onBottom = true
                    }
                }
            })
        }

        binding.chatFunctions.adapter = chatFunctionPickerAdapter
        binding.sendFunctionPicker.adapter = sendFunctionPickerAdapter
        binding.functionsViewPager.offscreenPageLimit = 1

        initializePhotoView()

        // Treats a touch as a tap when the time from down to up is under 200 ms. Example: down at
        // 1000 and up at 1150 gives 150, so the panel hides; up at 1300 gives 300, so it does not.
        // Returning true consumes every touch on the root.
        var startClickTime = 0L
        binding.chatRoomRoot.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                startClickTime = Calendar.getInstance().timeInMillis
            } else if (event.action == MotionEvent.ACTION_UP) {
                val clickDuration = Calendar.getInstance().timeInMillis - startClickTime
                if (clickDuration < 200) hideChatFunctions()
            }
            true
        }

        // Focusing the input hides the panel and marks TEXT as the active send function.
        binding.sendMessage.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                hideChatFunctions()
                viewModel.sendFunctionsFocusChange(SendFunctionItem.TEXT)
            }
        }

        binding.sendButton.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                hideChatFunctions()
            }
        }

        arguments?.let {
            // The purpose is stored as an ordinal and defaults to USUAL, so reordering Purpose
            // would change how stored values map. Example: ORIENTATION is stored as 0.
            purpose = Purpose.values()[it.getInt("Purpose", Purpose.USUAL.ordinal)]
            teamId = it.getString("TeamId", "")
        }

        childFragmentManager.beginTransaction().replace(R.id.stamp_container, StampFragment.newInstance()).commit()

        // The toolbar's up arrow takes the same exit path as a back press with no panel open.
        requireActivity().findViewById<Toolbar>(R.id.challenge_toolbar)
            ?.setNavigationOnClickListener { backStrategy() }

        // Reads the app info JSON saved in preferences; if the parsed object or its field is null,
        // the limit falls back to 1.
        val maximumMemberCount = ApiClient.jsonConverter.adapter(AppInfo::class.java).fromJson(PreferenceUtils.getString(requireContext(), "PREF_APP_INFO"))?.maximumNumberOfTeamMembers
            ?: 1
        // Must run after purpose and teamId are read from the arguments.
        viewModel.init(purpose, teamId, maximumMemberCount)

        viewModel.finish.observe(viewLifecycleOwner, Observer {
            // Only true is handled; reposting false on a false would loop without end.
            if (it != true) return@Observer
            if (it) backStrategy()
            viewModel.finish.postValue(false)
        })

        viewModel.chatFunctions.observe(viewLifecycleOwner, Observer {
            if (it != null) chatFunctionPickerAdapter.update(it)
        })

        // updateAsync diffs the new list in the background; if the user was at the bottom, a
        // scroll to the latest message is requested.
        viewModel.messages.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                talkAdapter.updateAsync(it)
                if (viewModel.onBottom) {
                    viewModel.scrollToLatest.postValue(true)
                }
            }
        })

        viewModel.sendFunctions.observe(viewLifecycleOwner, Observer {
            if (it != null) sendFunctionPickerAdapter.update(it)
        })

        // Only a true value adds the terminate screen.
        viewModel.showAutoLeave.observe(viewLifecycleOwner, Observer {
            if (it == null || !it) return@Observer
            addFragment(ChallengeTerminateFragment.newInstance(teamId))
        })

        // Scrolls to the last message. While onBottom is false it posts true again, so the scroll
        // repeats on later dispatches until the scroll listener sets onBottom, and then it posts
        // false. With an empty list nothing happens and the value stays true.
        viewModel.scrollToLatest.observe(viewLifecycleOwner, Observer {
            if (it == null || !it) return@Observer
            val messages = viewModel.messages.value
            if (!messages.isNullOrEmpty()) {
                binding.talk.layoutManager?.scrollToPosition(messages.lastIndex)
                if (!viewModel.onBottom) viewModel.scrollToLatest.postValue(true) else viewModel.scrollToLatest.postValue(false)
            }
        })

        // The host must be a ChallengeActivity, or the cast throws.
        viewModel.title.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                (activity as ChallengeActivity).supportActionBar?.title = it
            }
        })

        // On true, shows the profile dialog for the stored user id if one is set, then posts
        // false. Handling that false clears the stored id.
        viewModel.onUserIconClick.observe(viewLifecycleOwner, Observer {
            if (it == null) return@Observer
            if (it) {
                if (viewModel.iconClickedUserId.isNotEmpty()) {
                    showUserInfoDialog(teamId, viewModel.iconClickedUserId)
                }
                viewModel.onUserIconClick.postValue(false)
            } else {
                viewModel.iconClickedUserId = ""
            }
        })

        // Opens the chosen function, then resets the value to NONE. NONE itself is not posted
        // again, which keeps the observer from looping.
        viewModel.showChatFunction.observe(viewLifecycleOwner, Observer {
            if (it == null) return@Observer
            setFragment(it)
            if (it != ChatFunctionItem.NONE) viewModel.showChatFunction.postValue(ChatFunctionItem.NONE)
            hideChatFunctions()
        })

        // The context check skips resizing while detached. The up arrow is hidden while the photo
        // view is expanded.
        viewModel.photoViewExpanded.observe(viewLifecycleOwner, Observer {
            if (it == null) return@Observer
            if (context != null) {
                val params = binding.functionsViewPager.layoutParams
                params.height = getPhotoViewHeight(it)
                binding.functionsViewPager.layoutParams = params
            }
            (activity as ChallengeActivity).supportActionBar?.setDisplayHomeAsUpEnabled(!it)
        })

        // Shows a local placeholder post with empty text first. The image URL is then converted to
        // base64 asynchronously, stored and sent. Errors are only logged. The subscription is kept
        // in the view model's disposable, and the flag is reset at once, before the conversion
        // finishes.
        viewModel.postedImage.observe(viewLifecycleOwner, Observer {
            if (it == null || !it) return@Observer
            viewModel.postToLocal("")
            viewModel.disposable.add(
                imageHelper.urlToBase64Image(viewModel.mySendImageUrl).subscribe(
                    { base64 ->
                        viewModel.myImageBitmapString = base64
                        viewModel.onSendClick(); },
                    { Timber.e(it) }
                )
            )
            viewModel.postedImage.postValue(false)
        })
        setUpAlertView()

        // TEXT shows the soft keyboard; any other value hides it.
        viewModel.showSendFunction.observe(viewLifecycleOwner, Observer {
            it?.let {
                if (it == SendFunctionItem.TEXT) BaseDaggerActivity.showSoftInput(binding.sendMessage, 0) else BaseDaggerActivity.hideSoftInput(binding.sendMessage)
                hideChatFunctions()
            }
        })
        // Assigned last, after every observer and init have run.
        binding.vm = viewModel
    }

    /**
     * Each press undoes one layer: an expanded photo view, then the image panel, then a stamp
     * preview, then the stamp panel, and only then the screen itself. Clearing a stamp preview
     * returns early and keeps the stamp panel open; every other path resets the send function
     * focus to NONE.
     */
    override fun onBackPressed() {
        if (viewModel.photoViewExpanded.value == true) viewModel.photoViewExpanded.postValue(false)
        else if (viewModel.showSendFunction.value == SendFunctionItem.IMAGE) viewModel.showSendFunction.postValue(SendFunctionItem.NONE)
        else if (viewModel.showSendFunction.value == SendFunctionItem.STAMP) {
            if (viewModel.stampPreview.value != null) {
                viewModel.stampPreview.postValue(null)
                return
            } else viewModel.showSendFunction.postValue(SendFunctionItem.NONE)
        } else backStrategy()

        viewModel.sendFunctionsFocusChange(SendFunctionItem.NONE)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        requireActivity().menuInflater.inflate(R.menu.context_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        _binding = FragmentChatroomBinding.inflate(inflater, container, false)
        // Needed so onCreateOptionsMenu and onOptionsItemSelected are called for this fragment.
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held.
        _binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_context_bar -> {
            // Toggles the panel based on the view's current visibility rather than on the LiveData
            // value.
            viewModel.chatFunctionsVisible.postValue(binding.chatFunctions.visibility != View.VISIBLE)
            true
        }
        R.id.action_close -> {
            viewModel.photoViewExpanded.postValue(false)
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Leaving the screen always closes the function panel.
     */
    override fun onPause() {
        super.onPause()
        hideChatFunctions()
    }

    fun setUpAlertView() {
        // LiveData replays its last value to new observers, so the alert is cleared to null after
        // being shown so it is not shown again.
        viewModel.alertMessage.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            UiHelper(requireContext()).alert(it)
            viewModel.alertMessage.postValue(null)
        })
    }

    companion object {
        /**
         * Writes the purpose ordinal and team id under the keys that onActivityCreated reads back.
         */
        fun newInstance(purpose: Purpose, teamId: String) = ChatRoomFragment().apply {
            val bundle = Bundle()
            bundle.putInt("Purpose", purpose.ordinal)
            bundle.putString("TeamId", teamId)
            arguments = bundle
        }
    }

}
