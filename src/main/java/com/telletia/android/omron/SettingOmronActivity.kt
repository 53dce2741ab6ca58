/*
 * A settings screen for Omron sync: one switch and four data-type checkboxes, each stored as a
 * boolean through PreferenceUtils. onResume reads the stored switch state and forces it off if
 * checkOmronConnected fails. It then sets the switch, attaches its listener and passes the state
 * to handleWorkManager. onPause detaches that listener. Turning the switch on opens an external
 * app through a deep link whose return address depends on the openFrom extra. Turning it off calls
 * disconnectOmron.
 */
package com.telletia.android.omron

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.telletia.android.di.BaseDaggerActivity
import com.telletia.android.infra.repository.OmronSettngRepository
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.presentation.feature.R
import com.telletia.android.presentation.feature.databinding.FeatureActivityOmronSettingBinding
import com.telletia.android.util.DataCenter
import com.telletia.android.util.common.ToastUtils
import javax.inject.Inject
import kotlinx.coroutines.launch

class SettingOmronActivity : BaseDaggerActivity() {
    private var _binding: FeatureActivityOmronSettingBinding? = null
    /**
     * Throws if read before onCreate inflates the layout or after onDestroy clears it.
     */
    val binding: FeatureActivityOmronSettingBinding get() = _binding!!

    @Inject
    lateinit var omronSettngRepository: OmronSettngRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarGradation(this)
        _binding = FeatureActivityOmronSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.settingToolbar.apply {
            tvTitle.setText(R.string.feature_title_omron_setting)
            btnCancel.setOnClickListener { finish() }
        }
        initCheckBox()
        setCheckBoxListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // Detaching here keeps the isChecked assignment in the next onResume from firing the old
        // listener.
        binding.switchOmron.setOnCheckedChangeListener(null)
    }

    override fun onResume() {
        super.onResume()
        var isSwitchOn = PreferenceUtils.getBoolean(this, "PREF_FLAG_STATUS_OMRON")
        // A stored true with no live connection is both shown and saved as false, so the screen
        // never claims a link that checkOmronConnected rejects.
        if (isSwitchOn && !checkOmronConnected(this)) {
            isSwitchOn = false
            PreferenceUtils.setBoolean(this, "PREF_FLAG_STATUS_OMRON", false)
        }
        // Set before the listener is attached below, so restoring the state does not open the
        // external app or disconnect.
        binding.switchOmron.isChecked = isSwitchOn
        binding.switchOmron.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                PreferenceUtils.setBoolean(this, "PREF_FLAG_STATUS_OMRON", true)
                // The flag is saved as true before leaving. On return, onResume keeps it only if
                // checkOmronConnected passes.
                openOmronConnect()
            } else {
                handleWorkManager(false)
                PreferenceUtils.setBoolean(this, "PREF_FLAG_STATUS_OMRON", false)
            }
        }
        // Runs on every resume, so the workers are started again each time the switch is on, and
        // disconnectOmron is called each time it is off.
        handleWorkManager(isSwitchOn)
    }

    private fun handleWorkManager(status: Boolean) {
        if (status) {
            startNowOneTimeOmronConnectWorker(this, SettingOmronActivity::class.java.simpleName)
            startOmronConnectWorker(this)
            // The flag becomes true only after the release call succeeds, so a failed call is
            // tried again on the next resume with the switch on.
            if (!PreferenceUtils.getBoolean(this, "PREF_FLAG_ALREADY_CALL_FREE_RELEASE_BLOOD_PRESSURE")) {
                callFreeReleaseBloodPressureApi()
            }
        } else {
            disconnectOmron(this)
        }
    }

    private fun initCheckBox() {
        // a checkbox is checked when its preference is unset or true
        val checkStepsSwitch = !PreferenceUtils.contains(this@SettingOmronActivity, "PREF_FLAG_OMRON_STEPS") || PreferenceUtils.getBoolean(this@SettingOmronActivity, "PREF_FLAG_OMRON_STEPS")
        val checkWeightSwitch = !PreferenceUtils.contains(this@SettingOmronActivity, "PREF_FLAG_OMRON_WEIGHT") || PreferenceUtils.getBoolean(this@SettingOmronActivity, "PREF_FLAG_OMRON_WEIGHT")
        val checkBodyFatPercentageSwitch = !PreferenceUtils.contains(this@SettingOmronActivity, "PREF_FLAG_OMRON_BODY_FAT_PERCENTAGE") || PreferenceUtils.getBoolean(this@SettingOmronActivity, "PREF_FLAG_OMRON_BODY_FAT_PERCENTAGE")
        val checkBloodPressureSwitch = !PreferenceUtils.contains(this@SettingOmronActivity, "PREF_FLAG_OMRON_BLOOD_PRESSURE") || PreferenceUtils.getBoolean(this@SettingOmronActivity, "PREF_FLAG_OMRON_BLOOD_PRESSURE")

        // Set before setCheckBoxListener attaches listeners, so these defaults are shown without
        // being written. An unset key stays unset.
        binding.steps.isChecked = checkStepsSwitch
        binding.weight.isChecked = checkWeightSwitch
        binding.fat.isChecked = checkBodyFatPercentageSwitch
        binding.bloodPressure.isChecked = checkBloodPressureSwitch
    }

    private fun openOmronConnect() {

        val scheme = getString(R.string.feature_omron_connect_app_scheme)
        val host = getString(R.string.feature_omron_connect_app_cooperationsetting_host)
        val appName = "\u30ab\u30ed\u30df\u30eb"
        // A missing extra reads as -1. Any type not listed makes the method return before the link
        // is built, so nothing opens and no toast is shown.
        val returnHost = when (intent.getIntExtra(KEY_OPEN_FROM, -1)) {
            OpenFrom.OnBoarding.type -> getString(R.string.feature_omron_return_host_onboarding)
            OpenFrom.Setting.type, OpenFrom.Main.type -> getString(R.string.feature_omron_return_host_setting)
            else -> return
        }
        val returnUrl = "${getString(R.string.feature_omron_return_scheme)}://$returnHost"
        val uri = Uri.parse("$scheme://$host?appName=$appName&returnUrl=$returnUrl")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        val packageManager: PackageManager = packageManager
        // Asks the package manager whether any activity can handle the link. If none can, a toast
        // is shown and the switch stays on.
        if (packageManager.queryIntentActivities(
                intent,
                0
            ).isNotEmpty()
        ) {
            startActivity(intent)
        } else {
            ToastUtils.showToast(this, getString(R.string.feature_omron_not_install_error))
        }
    }

    private fun callFreeReleaseBloodPressureApi() {
        // The call is tied to the activity's lifecycle. Leaving the screen cancels it, and the
        // cancellation, being an Exception, lands in the catch so the flag stays false.
        lifecycleScope.launch {
            try {
                omronSettngRepository.releaseBloodPressure(DataCenter.getUserId().toString())
                PreferenceUtils.setBoolean(
                    this@SettingOmronActivity,
                    "PREF_FLAG_ALREADY_CALL_FREE_RELEASE_BLOOD_PRESSURE",
                    true
                )
            } catch (_: Exception) {
                PreferenceUtils.setBoolean(
                    this@SettingOmronActivity,
                    "PREF_FLAG_ALREADY_CALL_FREE_RELEASE_BLOOD_PRESSURE",
                    false
                )
            }
        }
    }

    private fun setCheckBoxListener() {
        // Each checkbox writes its key as soon as it changes. No other method here reads these
        // keys back except initCheckBox.
        binding.steps.setOnCheckedChangeListener { _, isChecked ->
            PreferenceUtils.setBoolean(applicationContext, "PREF_FLAG_OMRON_STEPS", isChecked)
        }
        binding.weight.setOnCheckedChangeListener { _, isChecked ->
            PreferenceUtils.setBoolean(applicationContext, "PREF_FLAG_OMRON_WEIGHT", isChecked)
        }
        binding.fat.setOnCheckedChangeListener { _, isChecked ->
            PreferenceUtils.setBoolean(applicationContext, "PREF_FLAG_OMRON_BODY_FAT_PERCENTAGE", isChecked)
        }
        binding.bloodPressure.setOnCheckedChangeListener { _, isChecked ->
            PreferenceUtils.setBoolean(applicationContext, "PREF_FLAG_OMRON_BLOOD_PRESSURE", isChecked)
        }
    }

    companion object {
        /**
         * Extra key written by startSettingOmronActivity and read in openOmronConnect.
         */
        private const val KEY_OPEN_FROM = "openFrom"

        /**
         * Start SettingOmronActivity
         */
        @JvmStatic
        fun startSettingOmronActivity(
            activity: Activity,
            openFrom: OpenFrom
        ) {
            // Only the integer type of openFrom travels in the intent, matched later against
            // OpenFrom types.
            val intent = Intent(activity, SettingOmronActivity::class.java)
            intent.putExtra(KEY_OPEN_FROM, openFrom.type)
            activity.startActivity(intent)
            // Called right after startActivity so the slide animations apply to this transition.
            activity.overridePendingTransition(R.anim.feature_from_right, R.anim.feature_to_left)
        }
    }
}
