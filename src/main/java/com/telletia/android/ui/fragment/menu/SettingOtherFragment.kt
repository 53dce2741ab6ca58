/*
 * Shows a preference screen with three checkbox settings and keeps them in sync. The
 * exercise-calorie and meal floating menu switches are registered with the server through
 * RegisterUserSettingUseCase, while the animation switch is stored only in local preferences.
 * onCreatePreferences inflates the screen, and init looks up each switch by a string-resource key
 * and sets its first state. onResume registers the fragment as a SharedPreferences listener, so
 * each toggle reaches onSharedPreferenceChanged, which starts lifecycleScope coroutines that show
 * coded alert dialogs on failure. The floating menu switch follows initResume data, which is
 * fetched again after each registration attempt.
 */
package com.telletia.android.ui.fragment.menu

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.preference.CheckBoxPreference
import androidx.preference.PreferenceFragmentCompat
import com.telletia.android.R
import com.telletia.android.domain.model.Alert
import com.telletia.android.domain.model.isKnownServerError
import com.telletia.android.domain.usecase.RegisterUserSettingUseCase
import com.telletia.android.infra.repository.AppMenuInfoRepository
import com.telletia.android.infra.repository.TelletiaRepository
import com.telletia.android.infra.repository.FlagsRepository
import com.telletia.android.infra.repository.InitResumeRepository
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.presentation.feature.util.UiHelper
import com.telletia.android.util.DataCenter
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Acts as a Dagger injection host: onAttach injects the lateinit fields, so none of them may be
 * read before onAttach.
 */
class SettingOtherFragment : PreferenceFragmentCompat(), SharedPreferences.OnSharedPreferenceChangeListener, HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    @Inject
    lateinit var registerUserSettingUseCase: RegisterUserSettingUseCase

    @Inject
    lateinit var appMenuInfoRepository: AppMenuInfoRepository

    @Inject
    lateinit var initResumeRepository: InitResumeRepository

    @Inject
    lateinit var telletiaRepository: TelletiaRepository

    @Inject
    lateinit var flagsRepository: FlagsRepository

    /**
     * Set to the hosting activity in onCreatePreferences; every alert is reached through
     * context?.let, so no dialog appears while it is null.
     */
    private var context: Context? = null

    private var exerciseSwitch: CheckBoxPreference? = null
    private var animationSwitch: CheckBoxPreference? = null
    /**
     * Holds the locally stored animation flag that init reads and applies to the switch.
     */
    private var defAnimationStatus = false
    private var useMenuFloatingMenuSwitch: CheckBoxPreference? = null

    companion object {
        @JvmStatic
        fun newInstance(): SettingOtherFragment {
            return SettingOtherFragment()
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the repositories and use case are set before any
        // later lifecycle callback uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.setting_other, rootKey)
        context = activity
        // init has to follow setPreferencesFromResource, because findPreference finds nothing
        // until the screen is inflated, and the !! calls on the switches would then throw.
        init()
    }

    private fun init() {
        val act = activity
        val exerciseSwitchKey = getString(R.string.txt_menu_other_settings_exercise_consume)
        exerciseSwitch = findPreference(exerciseSwitchKey)

        val animationSwitchKey = getString(R.string.txt_menu_other_settings_animation_only_local)
        animationSwitch = findPreference(animationSwitchKey)

        val useMenuFloatingMenuSwitchKey = getString(R.string.feature_txt_menu_other_settings_use_meal_floating_menu_flag)
        useMenuFloatingMenuSwitch = findPreference(useMenuFloatingMenuSwitchKey)

        settingExerciseSwitchEnable()

        val defAnimationFlg = PreferenceUtils.getBoolean(act, "PREF_STATUS_MENU_SETTING_ANIMATION")
        defAnimationStatus = defAnimationFlg
        animationSwitch!!.setChecked(defAnimationStatus)
    }

    /**
     * Locks the exercise switch on (disabled, checked, extra summary line) when the diet goal web
     * URL is non-empty or hasWeekCalorieFreelySetting equals 1. Otherwise the switch is enabled
     * and mirrors the stored flag. Example: a null URL gives false through the elvis, and a
     * freely-setting value of 0 gives false, so the switch stays enabled.
     */
    private fun settingExerciseSwitchEnable() {
        val appMenuInfo = appMenuInfoRepository.getAppMenuInfo()
        val isEnableBazooka = appMenuInfo.dietGoalWebInfo?.webViewUrl?.isNotEmpty() ?: false
        val isEnableWeekFreelySet = appMenuInfo.hasWeekCalorieFreelySetting == 1
        if (isEnableBazooka || isEnableWeekFreelySet) {
            exerciseSwitch!!.setEnabled(false)
            exerciseSwitch!!.setChecked(true)
            exerciseSwitch!!.setSummary(getString(R.string.txt_menu_other_settings_exercise_consume) + "\n" + getString(R.string.feature_setting_summury_bazooka))
        } else {
            exerciseSwitch!!.setEnabled(true)
            val isConsiderExerciseCalories = flagsRepository.getConsiderExerciseCalories()
            exerciseSwitch!!.setChecked(isConsiderExerciseCalories)
            exerciseSwitch!!.setSummary(getString(R.string.txt_menu_other_settings_exercise_consume))
        }
    }

    override fun onResume() {
        super.onResume()
        // The !! assumes the screen is backed by a SharedPreferences instance; the listener is
        // registered here so that changes made during setup in init are not dispatched.
        val sharedPreferences = preferenceScreen.sharedPreferences!!
        sharedPreferences.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        // A change can arrive while the fragment has no activity; returning here avoids getString
        // and requireContext, which need a host.
        if (activity == null) {
            return
        }
        if (getString(R.string.txt_menu_other_settings_exercise_consume) == key) {
            // Checked maps to basisType 0 and unchecked to 1. The value is captured before launch,
            // so the coroutine registers the state from the time of the toggle.
            val basisType = if (exerciseSwitch!!.isChecked) 0 else 1
            lifecycleScope.launch {
                // Nothing to register when the enabled switch already matches the stored flag
                if (exerciseSwitch != null && exerciseSwitch!!.isEnabled) {
                    if (exerciseSwitch != null && exerciseSwitch!!.isChecked == flagsRepository.getConsiderExerciseCalories()) {
                        return@launch
                    }
                }
                try {
                    try {
                        // The server call comes first, so the local flag changes only when
                        // registration succeeds; on failure the flag keeps its old value.
                        registerUserSettingUseCase.registerBasisType(basisType)
                        flagsRepository.setConsiderExerciseCalories(basisType)
                    } catch (exp: Exception) {
                        // A known server error that has a message shows that message under E2705,
                        // one with no message shows the generic string under E2706, and any other
                        // exception shows E2707.
                        if (exp.isKnownServerError()) {
                            exp.message?.also {
                                context?.let { ctx ->
                                    UiHelper(ctx).alert(
                                        Alert(
                                            Alert.Type.AlertDialog,
                                            null,
                                            "E2705",
                                            it
                                        )
                                    )
                                }
                            }
                                ?: run {
                                    context?.let { ctx ->
                                        UiHelper(ctx).alert(
                                            Alert(
                                                Alert.Type.AlertDialog,
                                                R.string.feature_error_on_register_setting,
                                                "E2706"
                                            )
                                        )
                                    }
                                }
                        } else {
                            context?.let { ctx ->
                                UiHelper(ctx).alert(
                                    Alert(
                                        Alert.Type.AlertDialog,
                                        R.string.feature_error_on_register_setting,
                                        "E2707"
                                    )
                                )
                            }
                        }
                    }
                } finally {
                    // Runs after success, failure or cancellation, resyncing the switch from the
                    // app menu info and the stored flag, so after a failed call the checkbox
                    // returns to the old value.
                    settingExerciseSwitchEnable()
                }
            }
        }
        if (getString(R.string.txt_menu_other_settings_animation_only_local) == key) {
            // The animation setting only writes a local preference and makes no server call.
            PreferenceUtils.setBoolean(requireContext(), "PREF_STATUS_MENU_SETTING_ANIMATION", animationSwitch!!.isChecked)
        }

        if (getString(R.string.feature_txt_menu_other_settings_use_meal_floating_menu_flag) == key) {
            val setValue = useMenuFloatingMenuSwitch!!.isChecked
            lifecycleScope.launch {
                try {
                    // No local flag is written here; the switch is updated through the initResume
                    // observer set up in onViewCreated.
                    registerUserSettingUseCase.registerUseMealFloatingMenuFlag(setValue)
                } catch (exp: Exception) {
                    // Uses the same three-way error split as the exercise branch, with codes
                    // E2701, E2702 and E2703.
                    if (exp.isKnownServerError()) {
                        exp.message?.also {
                            context?.let { ctx ->
                                UiHelper(ctx).alert(
                                    Alert(
                                        Alert.Type.AlertDialog,
                                        null,
                                        "E2701",
                                        it
                                    )
                                )
                            }
                        }
                            ?: run {
                                context?.let { ctx ->
                                    UiHelper(ctx).alert(
                                        Alert(
                                            Alert.Type.AlertDialog,
                                            R.string.feature_error_on_register_setting,
                                            "E2702"
                                        )
                                    )
                                }
                            }
                    } else {
                        context?.let { ctx ->
                            UiHelper(ctx).alert(
                                Alert(
                                    Alert.Type.AlertDialog,
                                    R.string.feature_error_on_register_setting,
                                    "E2703"
                                )
                            )
                        }
                    }
                } finally {
                    // Refresh the cached user settings whether or not registration succeeded
                    try {
                        // Fetches initResume for the current user ID and stores it in
                        // initResumeRepository, the same repository whose LiveData the observer in
                        // onViewCreated reads. A failed fetch shows E2704 without touching the
                        // switch.
                        val initResume =
                            telletiaRepository.initResume(DataCenter.getUserId().toString())
                        initResumeRepository.setInitResume(initResume)
                    } catch (exp: Exception) {
                        context?.let { ctx ->
                            UiHelper(ctx).alert(
                                Alert(
                                    Alert.Type.AlertDialog,
                                    R.string.feature_error_on_register_setting,
                                    "E2704"
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed. Null values are
        // ignored, and a missing flag counts as 0, so only a value of 1 checks the switch.
        // Example: a flag of 2 leaves it unchecked.
        initResumeRepository.initResumeAsLiveData.observe(viewLifecycleOwner) {
            it ?: return@observe
            val use = it.userSetting.useMealFloatingMenuFlag ?: 0
            useMenuFloatingMenuSwitch!!.setChecked(use == 1)
        }
    }
}
