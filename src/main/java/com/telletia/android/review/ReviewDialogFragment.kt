/*
 * Shows a non-cancelable review prompt built from a data-bound layout, with buttons to close,
 * postpone, open the store listing or send a written opinion. Close, review and send all go
 * through onClose, which stores a never-show flag before dismissing. The later button resets the
 * install date instead. The binding is created in onCreateDialog and cleared in onDestroyView.
 */
package com.telletia.android.review

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.telletia.android.R
import com.telletia.android.databinding.ReviewDialogFragmentBinding
import com.telletia.android.helpers.UriHelper
import com.telletia.android.infra.repository.RemoteConfigRepository
import com.telletia.android.pref.InstalledPreferenceUtils
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.util.common.ToastUtils
import com.telletia.android.util.food.FoodUtils
import dagger.android.support.DaggerDialogFragment
import javax.inject.Inject

class ReviewDialogFragment : DaggerDialogFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val vm: ReviewViewModel by viewModels { viewModelFactory }

    private var _binding: ReviewDialogFragmentBinding? = null
    /**
     * Throws if accessed before onCreateDialog inflates the binding or after onDestroyView clears
     * it.
     */
    private val binding: ReviewDialogFragmentBinding
        get() = _binding!!

    @Inject
    lateinit var remoteConfigRepository: RemoteConfigRepository

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val alertDialogBuilder = AlertDialog.Builder(requireActivity())
        _binding = ReviewDialogFragmentBinding.inflate(requireActivity().layoutInflater, null, false)
        val binding = binding
        binding.lifecycleOwner = this
        binding.rateDialogClose.setOnClickListener { onClose() }
        // Resets the stored install date and dismisses without setting PREF_NEVER_SHOW_DIALOG.
        binding.rateDialogLater.setOnClickListener {
            InstalledPreferenceUtils.setInstallDate(requireContext())
            dismiss()
        }
        binding.rateDialogReview.setOnClickListener {
            val intent = UriHelper.createIntentForGooglePlay(requireContext())
            requireContext().startActivity(intent)
            onClose()
        }
        binding.sendOpinion.setOnClickListener {
            // Turns sending off in the view model first. It then posts the opinion text to the
            // menu request URL, falling back to an empty string when the view model or its value
            // is null.
            vm.enableSend.postValue(false)
            FoodUtils.requestPostNoContext(
                requireActivity().application,
                remoteConfigRepository.menuRequestUrl,
                FoodUtils.createRequestParamNoFoodResults(
                    requireActivity(),
                    getString(R.string.rate_opinions),
                    binding.viewModel?.opinion?.value ?: ""
                )
            )
            ToastUtils.showToast(requireContext(), getString(R.string.thank_you_for_sending), true)
            onClose()
        }
        // Assigned after the listeners are set up, which works because the send handler only reads
        // viewModel when it is clicked.
        binding.viewModel = vm
        alertDialogBuilder.setView(binding.root)
        // Turns off back-press and outside-touch dismissal, so the buttons are the way to close
        // the dialog.
        isCancelable = false
        val dialog = alertDialogBuilder.create()
        return dialog
    }

    private fun onClose() {
        PreferenceUtils.setBoolean(requireContext(), "PREF_NEVER_SHOW_DIALOG", true)
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the view hierarchy is not held beyond the view's lifetime.
        _binding = null
    }

    companion object {
    }
}
