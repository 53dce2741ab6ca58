/*
 * Shows the notification-permission onboarding screen and logs a screen event when its view is
 * built. On a button tap it stores a completion flag, logs the tap and asks for
 * POST_NOTIFICATIONS. The launcher's result is saved as a user property, "1" if granted and "0"
 * otherwise, and then the listener is told asking is finished. Below API 33 the listener is told
 * in onCreate without asking. setListener has to run before onCreate, or that early callback
 * reaches no one.
 */
package com.telletia.android.presentation.feature.onboarding

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import com.telletia.android.di.BaseDaggerFragment
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.presentation.feature.databinding.FeatureFragmentPushPermissionBinding
import com.telletia.android.presentation.feature.util.FirebaseEvent
import java.io.Serializable
import javax.inject.Inject

class OnboardingPushPermissionFragment : BaseDaggerFragment() {
    private var binding: FeatureFragmentPushPermissionBinding? = null
    private var listener: Callbacks? = null
    @Inject lateinit var firebaseEvent: FirebaseEvent
    /**
     * The launcher is made in a field initializer because the Activity Result API only allows
     * registering before the fragment reaches STARTED.
     */
    private val requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        // setUserProperty
        firebaseEvent.setUserProperty(
            mapOf("origin_notification" to if (granted == true) "1" else "0")
        )
        // If no listener was set, the result is still logged, but nothing moves the flow on.
        listener?.finishAsking()
    }

    fun clickButtonAskPermission() {
        // プリファレンスの保存
        PreferenceUtils.setBoolean(requireContext(), "PREF_FLAG_FINISH_NOTIFICATION_ON_BOARDING", true)
        firebaseEvent.sendEventButtonTap("tutorial_3_set_function_on")

        // request notification permission
        requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older devices
        // skip the prompt.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            listener?.finishAsking()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FeatureFragmentPushPermissionBinding.inflate(inflater, container, false).also {
            // This ties binding updates to the view's lifecycle, not the fragment's, so they stop
            // when the view is destroyed.
            it.lifecycleOwner = viewLifecycleOwner
            it.functionButton.setOnClickListener { clickButtonAskPermission() }
            super.setBackGroundDefault(it.root)

            val builder = FirebaseEvent.Builder()
            builder.put("item_name", "tutorial_3")
            firebaseEvent.sendScreenEvent(builder.build())
        }

        // The `!!` cannot fail because binding was assigned just above.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // This drops the reference so the fragment does not keep a destroyed view hierarchy alive.
        binding = null
    }

    fun setListener(listener: Callbacks?) {
        this.listener = listener
    }

    interface Callbacks: Serializable {
        fun finishAsking()
    }

    companion object
}
