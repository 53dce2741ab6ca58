/*
 * Shows a challenge-ending screen for one team. The team id travels in the fragment arguments and
 * is passed to an injected view model. That view model's LiveData then drive the progress
 * indicator and closing of the host activity. The binding exists only between onCreateView and
 * onDestroyView, so all wiring happens in onActivityCreated.
 */
package com.telletia.android.challenge.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.telletia.android.challenge.viewmodel.ChallengeTerminateViewModel
import com.telletia.android.databinding.ChallengeTerminateFragmentBinding
import com.telletia.android.di.BaseDaggerFragment
import javax.inject.Inject

class ChallengeTerminateFragment : BaseDaggerFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily through the injected factory, so it must not be read before injection has set
     * viewModelFactory.
     */
    private val viewModel : ChallengeTerminateViewModel by viewModels { viewModelFactory }

    private var _binding: ChallengeTerminateFragmentBinding? = null
    /**
     * Throws if read while _binding is null, that is, before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    companion object {
        fun newInstance(teamId: String) : ChallengeTerminateFragment {
            return ChallengeTerminateFragment().apply {
                arguments = Bundle().apply {
                    putString("ChallengeTeamId", teamId)
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Returns early only when arguments are absent; a missing key yields the empty default,
        // which still reaches init.
        val teamId = arguments?.getString("ChallengeTeamId", "") ?: return

        viewModel.init(teamId)

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed; every
        // emission finishes the host activity.
        viewModel.onFinish.observe(viewLifecycleOwner) {
            requireActivity().finish()
        }

        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading: Boolean? ->
            if(isLoading != null) {
                if(isLoading) {
                    showProgress()
                } else {
                    dismissProgress()
                }
            }
        }

        binding.viewModel = viewModel

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ChallengeTerminateFragmentBinding.inflate(inflater, container,false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
