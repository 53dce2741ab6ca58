/*
 * Shows the challenge's stamps in a grid and passes the user's picks to the chat room screen.
 * Stamps come from StampViewModel and go into a Groupie adapter as StampItems. Each tap goes to
 * updateStamp, which uses the ChatRoomViewModel shared with the host activity to preview or send a
 * stamp. Alert messages from the view model appear as dialogs.
 */
package com.telletia.android.chat.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.telletia.android.chat.data.api.Stamp
import com.telletia.android.chat.viewmodel.ChatRoomViewModel
import com.telletia.android.chat.viewmodel.StampViewModel
import com.telletia.android.databinding.StampFragmentBinding
import com.telletia.android.di.BaseDaggerFragment
import com.telletia.android.presentation.feature.util.UiHelper
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import javax.inject.Inject

class StampFragment : BaseDaggerFragment() {
    private var _binding: StampFragmentBinding? = null

    /**
     * This is only valid between onCreateView and onDestroyView; reading it outside that window
     * throws.
     */
    private val binding get() = _binding!!

    companion object {
        fun newInstance(): StampFragment {
            return StampFragment()
        }
    }

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: StampViewModel by viewModels { viewModelFactory }

    /**
     * It is scoped to the activity, so the chat room screen sees the same stamp preview.
     */
    private val parentViewModel: ChatRoomViewModel by activityViewModels { viewModelFactory }

    /**
     * The adapter lives as long as the fragment, so it outlives each view and is attached again to
     * every new view.
     */
    private val stampAdapter = GroupAdapter<GroupieViewHolder>()

    // Tapping the stamp already shown in the preview sends it; otherwise it becomes the preview
    private fun updateStamp(stamp: Stamp) {
        if (stamp == parentViewModel.stampPreview.value) {
            parentViewModel.onSendStamp()
        } else {
            parentViewModel.stampPreview.postValue(stamp)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A null list clears the grid. Each item's click lambda holds its own stamp for
        // updateStamp.
        viewModel.challengeStamps.observe(viewLifecycleOwner, {
            stampAdapter.update(it.orEmpty().map { stamp ->
                StampItem(stamp.imageUrl) { updateStamp(stamp) }
            })
        })
        binding.viewModel = viewModel
        setUpAlertView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = StampFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.stampImages.adapter = stampAdapter
        // The view model receives this fragment's lifecycle events.
        lifecycle.addObserver(viewModel)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This drops the view reference so the destroyed view is not kept while the fragment lives
        // on.
        _binding = null
    }

    fun setUpAlertView() {
        viewModel.alertMessage.observe(viewLifecycleOwner, {
            // This expects a non-null message and shows each new one in a dialog.
            UiHelper(requireContext()).alert(it!!)
        })
    }
}
