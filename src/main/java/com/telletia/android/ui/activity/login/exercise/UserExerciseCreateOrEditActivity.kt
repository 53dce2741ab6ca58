/*
 * Lets the user create a custom exercise, or edit and delete an existing one. onCreate switches to
 * edit mode only when the intent carries a JSON ExerciseListDetail that parses; it then fills the
 * name, calorie and radio selection and shows the update/delete bar instead of the register bar.
 * The segmented radio group drives registerType through setRb(). onClickRegister validates the
 * form, and register() posts it to the create or edit endpoint; delete() posts the id for removal.
 * When the server answers "ok", both requests close the screen and post a ThreadViewUpdateEvent on
 * RxBus; otherwise they show an error dialog.
 */
package com.telletia.android.ui.activity.login.exercise

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.telletia.android.MainApplication
import com.telletia.android.R
import com.telletia.android.api.ApiClient
import com.telletia.android.base.BaseActivity
import com.telletia.android.component.DecimalDigitLimitFilter
import com.telletia.android.component.segmentedlayout.SegmentedGroup
import com.telletia.android.domain.model.ExerciseListDetail
import com.telletia.android.domain.model.Results
import com.telletia.android.domain.model.ResultsError
import com.telletia.android.network.Networks
import com.telletia.android.presentation.feature.webview.eventbus.RxBus
import com.telletia.android.presentation.feature.webview.eventbus.ThreadViewUpdateEvent
import com.telletia.android.util.common.DialogUtils
import com.telletia.android.util.common.ResourceUtils
import com.telletia.android.util.common.ValidationUtils

import java.util.HashMap
import java.util.Locale

import timber.log.Timber

class UserExerciseCreateOrEditActivity : BaseActivity() {
    @BindView(R.id.rl_bottom_register) @JvmField
    var rlBottomRegister: RelativeLayout? = null
    @BindView(R.id.ll_bottom_edit) @JvmField
    var llBottomEdit: LinearLayout? = null

    @BindView(R.id.et_exercise_name) @JvmField
    var etExerciseName: EditText? = null
    @BindView(R.id.segmented_create_exercise) @JvmField
    var radioGroup: SegmentedGroup? = null
    @BindView(R.id.rb_per_a_time) @JvmField
    var rbTime: RadioButton? = null
    @BindView(R.id.rb_per_a_number) @JvmField
    var rbNumber: RadioButton? = null
    @BindView(R.id.et_calorie) @JvmField
    var etCalorie: EditText? = null
    @BindView(R.id.btn_record) @JvmField
    var btnRecord: Button? = null

    /**
     * -1 means no radio button chosen yet, and onClickRegister refuses to send in that state.
     * setRb() sets 0 for per-time and 1 for per-number.
     */
    private var registerType = -1
    /**
     * 0 marks create mode. In edit mode it holds the item's id, which selects the manual_edit
     * endpoint and is sent as exercise_manual_id by both update and delete.
     */
    private var exerciseManualId: Int = 0

    private var isEdit: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_exercise_create_or_edit)
        setStatusBarGradation(this)

        ButterKnife.bind(this)

        // On every selection change the keyboard is hidden and registerType and the button text
        // colors are refreshed from the group's current checked id.
        radioGroup!!.setOnCheckedChangeListener { group, checkedId ->
            hideKeyboard(this@UserExerciseCreateOrEditActivity)
            val radioButton = group.findViewById<View>(group.checkedRadioButtonId)
            val idx = group.indexOfChild(radioButton)
            setRb()
        }

        val exerciseListDetailStr = intent.getStringExtra(BUNDLE_KEY_EXERCISE)
        var exerciseListDetail: ExerciseListDetail? = null
        if (exerciseListDetailStr != null) {
            val adapter = ApiClient.jsonConverter.adapter(ExerciseListDetail::class.java)
            try {
                exerciseListDetail = adapter.fromJson(exerciseListDetailStr)
            } catch (e: Exception) {
                Timber.e("JsonParseError : " + e.message)
            }
        }
        // A missing extra and an extra that fails to parse both leave the item null, so either
        // case opens the screen in create mode.
        isEdit = exerciseListDetail != null
        if (isEdit) {
            setRb(exerciseListDetail)
            etExerciseName!!.setText(exerciseListDetail!!.exerciseName)
            etCalorie!!.setText(exerciseListDetail.calorie)
            exerciseManualId = exerciseListDetail.id
        }
        DecimalDigitLimitFilter.setEtDecimal(etCalorie, 4, 2)
        // Create mode shows only the register bar; edit mode shows only the bar holding the update
        // and delete buttons.
        rlBottomRegister!!.visibility = if (isEdit) View.GONE else View.VISIBLE
        llBottomEdit!!.visibility = if (isEdit) View.VISIBLE else View.GONE

        (application as MainApplication).sendFAScreenView(this, if (isEdit) "exercise_user_exercise_edit" else "exercise_user_exercise_create")
    }

    @OnClick(R.id.iv_close, R.id.rl_close)
    fun clickCancel() {
        finish()
    }

    /**
     * Only edit mode plays the slide-out animation, matching the edit launcher, which is the only
     * launcher that plays the slide-in pair.
     */
    override fun finish() {
        super.finish()
        if (isEdit) overridePendingTransition(R.anim.feature_from_left, R.anim.feature_to_right)
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * A registerType of 0 checks the per-time button, and any other value checks per-number. The
     * colors are then applied from the resulting checked id.
     */
    private fun setRb(item: ExerciseListDetail?) {
        val rb = if (item!!.registerType == 0) rbTime else rbNumber
        rb!!.isChecked = true
        setRb()
    }

    // Sets the register type and text colors from the checked radio button
    private fun setRb() {
        // -1 is the radio group's id for "nothing checked". In that case registerType and the
        // colors stay as they are.
        val selectedId = radioGroup!!.checkedRadioButtonId
        if (selectedId == -1) {
            return
        }
        when (selectedId) {
            R.id.rb_per_a_time -> {
                registerType = 0
                rbTime!!.setTextColor(ResourceUtils.getColor(this, R.color.feature_colorWhite))
                rbNumber!!.setTextColor(ResourceUtils.getColor(this, R.color.feature_colorDefaultText))
            }
            R.id.rb_per_a_number -> {
                registerType = 1
                rbTime!!.setTextColor(ResourceUtils.getColor(this, R.color.feature_colorDefaultText))
                rbNumber!!.setTextColor(ResourceUtils.getColor(this, R.color.feature_colorWhite))
            }
            else -> throw RuntimeException("")
        }
    }

    @OnClick(R.id.btn_record, R.id.btn_update)
    fun onClickRegister(view: View) {
        (getApplication() as MainApplication).sendFAClickEvent(if (view.getId() == R.id.btn_record) "exercise_user_exercise_list_create_add" else "exercise_user_exercise_list_edit_update", "tap", null)

        // The checks run in order: name, then type, then calorie. The first one that fails shows
        // its dialog and stops, so the user sees one message at a time.
        if (!ValidationUtils.validName(etExerciseName!!)) {
            DialogUtils.showDialog(this, this.getString(R.string.txt_exercise_failed_not_correct_exercise_name))

            return
        }
        if (registerType == -1) {
            DialogUtils.showDialog(this, this.getString(R.string.dialog_exercise_create_list_empty_time_or_number))

            return
        }
        var enableRegister = false
        // The calorie must parse as a float above zero. For example, "1.5" passes, while "0", "-2"
        // and "abc" (which gives null) all show the empty-calorie dialog.
        if (!TextUtils.isEmpty(etCalorie!!.text)) {
            val calorie = etCalorie!!.text.toString().toFloatOrNull()
            if (calorie != null && calorie > 0) {
                enableRegister = true
            }
        }
        if (!enableRegister) {
            DialogUtils.showDialog(this, this.getString(R.string.dialog_exercise_create_list_empty_calorie))

            return
        }

        register()
    }

    private fun register() {
        // The record button's clickable flag acts as an in-flight guard. A second tap while a
        // request is pending returns here, and both callbacks set the flag back to true.
        if (!btnRecord!!.isClickable) {
            return
        }
        btnRecord!!.isClickable = false

        showProgress()

        val params = HashMap<String, String>()
        params["exercise_name"] = etExerciseName!!.text.toString()
        params["register_type"] = registerType.toString()
        // The input already parsed as a float in onClickRegister. Converting it again normalizes
        // the text, so "1.50" is sent as "1.5" and "3" as "3.0".
        params["calorie"] = etCalorie!!.text.toString().toFloat().toString() + ""

        if (exerciseManualId != 0) {
            params["exercise_manual_id"] = exerciseManualId.toString()
        }

        val apiUrl = if (exerciseManualId != 0) "exercise/manual_edit" else "exercise/manual_create"

        // The activity is captured here because inside the callback object `this` refers to the
        // callback, not the activity.
        val activity: AppCompatActivity = this
        Networks.postExerciseManual(this, apiUrl, params, object : Networks.NetworksCallback {
            override fun onFinished(resultBody: String) {
                try {
                    val jsonConverter = ApiClient.jsonConverter
                    // The result is lowercased, so "OK" and "ok" both count as success. Any other
                    // value makes the same body be read as a ResultsError for its message. A parse
                    // exception on either path falls back to the generic error dialog.
                    val results = jsonConverter.adapter(Results::class.java).fromJson(resultBody)!!
                    val result = results.result.toLowerCase(Locale.getDefault())
                    if (result == "ok") {
                        finish()
                        // The event is posted after finish() is called, so screens listening on
                        // RxBus can refresh after the change is saved.
                        RxBus.instanceOf().post(ThreadViewUpdateEvent(true, 1))
                    } else {
                        val resultsError = jsonConverter.adapter(ResultsError::class.java).fromJson(resultBody)!!
                        showErrorDialog(activity, resultsError.errorMessage)
                    }
                } catch (e: Exception) {
                    showErrorDialog(activity)
                    Timber.e(e.message)
                }

                // This runs after the try/catch, so the button is re-enabled and the progress
                // dismissed on success, on server error and on a parse failure alike.
                btnRecord!!.isClickable = true
                dismissProgress()
            }

            override fun onFailed() {
                btnRecord!!.isClickable = true
                dismissProgress()
                showErrorDialog(activity)
            }
        })
    }

    @OnClick(R.id.btn_delete)
    fun onClickDelete() {
        (getApplication() as MainApplication).sendFAClickEvent("exercise_user_exercise_list_edit_delete", "tap", null)
        delete()
    }

    /**
     * Unlike register(), delete has no in-flight guard. It relies on exerciseManualId, which is
     * nonzero only in edit mode, the only mode that shows the delete button.
     */
    private fun delete() {
        showProgress()

        val params = HashMap<String, String>()
        params["exercise_manual_id"] = exerciseManualId.toString()

        val activity: Activity = this
        Networks.postExerciseManualDelete(this, params, object : Networks.NetworksCallback {
            override fun onFinished(resultBody: String) {
                try {
                    val jsonConverter = ApiClient.jsonConverter
                    val results = jsonConverter.adapter(Results::class.java).fromJson(resultBody)!!
                    val result = results.result.toLowerCase(Locale.getDefault())
                    if (result == "ok") {
                        finish()
                        RxBus.instanceOf().post(ThreadViewUpdateEvent(true, 1))
                    } else {
                        val resultsError = jsonConverter.adapter(ResultsError::class.java).fromJson(resultBody)!!
                        showErrorDialog(activity, resultsError.errorMessage)
                    }
                } catch (e: Exception) {
                    showErrorDialog(activity)
                    Timber.e(e.message)
                }

                dismissProgress()
            }

            override fun onFailed() {
                dismissProgress()
                showErrorDialog(activity)

            }
        })
    }

    companion object {

        private const val BUNDLE_KEY_EXERCISE = "EXERCISE_LIST_DETAIL"

        /**
         * Launches in create mode: no extra is sent and no custom transition is played.
         */
        fun startUserExerciseCreateOrEditActivity(activity: Activity) {
            val intent = Intent(activity, UserExerciseCreateOrEditActivity::class.java)
            activity.startActivity(intent)
        }


        /**
         * Launches in edit mode. If serialization fails, the extra is null and the screen opens in
         * create mode instead.
         */
        fun startUserExerciseCreateOrEditActivity(activity: Activity, item: ExerciseListDetail) {
            val intent = Intent(activity, UserExerciseCreateOrEditActivity::class.java)
            val adapter = ApiClient.jsonConverter.adapter(ExerciseListDetail::class.java)
            var jsonItem: String? = null
            try {
                jsonItem = adapter.toJson(item)
            } catch (e: Exception) {
                Timber.e("JsonParseError : " + e.message)
            }

            intent.putExtra(BUNDLE_KEY_EXERCISE, jsonItem)

            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.feature_from_right, R.anim.feature_to_left)

        }
    }
}
