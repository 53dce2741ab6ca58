/*
 * Shows a challenge image whose URL arrives in the fragment arguments, then hands that URL to the
 * chat room when the screen's view model signals it is finished. The screen's view model is scoped
 * to this fragment, while the chat room view model is shared with the host activity; the injected
 * factory builds both. The binding exists only from onCreateView to onDestroyView, and
 * onActivityCreated runs in between.
 */
package com.telletia.android.challenge.view

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.telletia.android.challenge.viewmodel.ChallengePostViewModel
import com.telletia.android.chat.viewmodel.ChatRoomViewModel
import com.telletia.android.databinding.ChallengePostFragmentBinding
import com.telletia.android.di.BaseDaggerFragment
import javax.inject.Inject

class ChallengePostFragment: BaseDaggerFragment() {

    companion object {
        /**
         * The URL is stored under the same key that onActivityCreated reads back into the view
         * model.
         */
        fun newInstance(url: String): ChallengePostFragment {
            val fragment = ChallengePostFragment()
            val bundle = Bundle()
            bundle.putString("ChallengePostUrl", url)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var _binding: ChallengePostFragmentBinding? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: ChallengePostViewModel by viewModels { viewModelFactory }
    private val parentViewModel: ChatRoomViewModel by activityViewModels { viewModelFactory }

    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private fun finish() {
        requireActivity().supportFragmentManager.popBackStack()
    }

    private fun sendMessage() {
        parentViewModel.also {
            // The URL is set before postedImage fires, so the chat room's observers see the new
            // value; a null URL becomes an empty string.
            it.mySendImageUrl = viewModel.url.value ?: ""
            it.postedImage.postValue(true)
        }
        finish()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.apply {
            title.observe(viewLifecycleOwner) { (activity as ChallengeActivity)?.supportActionBar?.title = it!! }
            // Only true sends the message; null or false is ignored.
            onFinish.observe(viewLifecycleOwner) { onFinish -> if (onFinish == true) sendMessage() }

            // 인자로 받은 도전과제 이미지 URL을 viewmodel에 세팅
            arguments?.let { url.postValue(it.getString("ChallengePostUrl", Uri.EMPTY.path)) }
        }

        binding.also {
            it.viewModel = viewModel
            // The view model then receives this fragment's lifecycle events.
            lifecycle.addObserver(it.viewModel as ChallengePostViewModel)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ChallengePostFragmentBinding.inflate(inflater, container, false).also {
            it.lifecycleOwner = this
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view be garbage collected.
        _binding = null
    }
}
