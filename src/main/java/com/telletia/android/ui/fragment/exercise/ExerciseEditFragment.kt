/*
 * Shows one saved exercise history entry, lets the user edit it, and sends update or delete
 * requests for it. onCreateView parses the "exercise" argument into ExerciseHistories and copies
 * it into ecdModel, an ExerciseCategoriesDetail. It then starts weight and profile fetches and
 * lays out the views according to registerType. Edits to the count, set count or time recompute
 * calories in the views, and for some types also in ecdModel. register() and delete() build
 * parameter maps from ecdModel and field text and post them; on "ok" they post a ThreadUpdateEvent
 * and finish the activity. Each button stays unclickable while its request is pending.
 */
package com.telletia.android.ui.fragment.exercise

import android.app.TimePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.telletia.android.MainApplication
import com.telletia.android.R
import com.telletia.android.api.ApiClient
import com.telletia.android.component.IntervalChoiceTimePickerDialogFactory
import com.telletia.android.domain.model.ExerciseCategoriesDetail
import com.telletia.android.domain.model.ExerciseHistories
import com.telletia.android.domain.model.Results
import com.telletia.android.domain.model.ResultsError
import com.telletia.android.infra.api.response.Profile
import com.telletia.android.network.Networks
import com.telletia.android.presentation.feature.util.NetworkUtils
import com.telletia.android.presentation.feature.webview.eventbus.RxBus
import com.telletia.android.presentation.feature.webview.eventbus.ThreadUpdateEvent
import com.telletia.android.ui.fragment.BaseFragment
import com.telletia.android.util.common.CaloUtils
import com.telletia.android.util.common.DialogUtils
import com.telletia.android.util.common.ResourceUtils
import com.telletia.android.util.common.SimpleDateFormatUtils
import com.telletia.android.util.exercise.ExerciseUtils
import com.squareup.moshi.JsonAdapter
import timber.log.Timber
import java.io.IOException
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * Every view field below is filled by ButterKnife.bind in onCreateView, so each stays null until
 * that call and is read with ?. or !! afterwards.
 */
class ExerciseEditFragment : BaseFragment() {

    @JvmField @BindView(R.id.btn_update)
    var btnUpdate: Button? = null
    @JvmField @BindView(R.id.btn_delete)
    var btnDelete: Button? = null
    @JvmField @BindView(R.id.ll_whole)
    var llWhole: LinearLayout? = null

    /**
     * Views of the llWholeTp group, which initViewSetting shows only for register types 3 and 5.
     */
    @JvmField @BindView(R.id.tv_tp_title_category)
    var tvTpTitleCategory: TextView? = null
    @JvmField @BindView(R.id.tv_tp_category)
    var tvTpCategory: TextView? = null
    @JvmField @BindView(R.id.tv_tp_context)
    var tvTpContext: TextView? = null
    @JvmField @BindView(R.id.tv_tp_time)
    var tvTpTime: TextView? = null
    @JvmField @BindView(R.id.tv_tp_calorie)
    var tvTpCalorie: TextView? = null

    @JvmField @BindView(R.id.ll_whole_tp)
    var llWholeTp: LinearLayout? = null

    /**
     * Label and value rows inside llWhole, reused by types 0, 1 and 2 with different labels and
     * visibility.
     */
    @JvmField @BindView(R.id.tv_label1)
    var tvLabel1: TextView? = null
    @JvmField @BindView(R.id.tv_label2)
    var tvLabel2: TextView? = null

    @JvmField @BindView(R.id.tv_label3)
    var tvLabel3: TextView? = null
    @JvmField @BindView(R.id.tv_val1)
    var tvVal1: TextView? = null
    @JvmField @BindView(R.id.tv_val2)
    var tvVal2: TextView? = null
    @JvmField @BindView(R.id.tv_val3)
    var tvVal3: TextView? = null
    @JvmField @BindView(R.id.rl_frame_exercise)
    var rlFrameExercise: RelativeLayout? = null
    @JvmField @BindView(R.id.et_exercise)
    var etExercise: EditText? = null
    @JvmField @BindView(R.id.tv_consum_calories)
    var tvConsumCalories: TextView? = null

    /**
     * Views of the llWholeTrainer group, shown only for register type 4.
     */
    @JvmField @BindView(R.id.ll_whole_trainer)
    var llWholeTrainer: LinearLayout? = null
    @JvmField @BindView(R.id.tv_num_of_calorie_trainer)
    var tvNumOfCalorieTrainer: TextView? = null
    @JvmField @BindView(R.id.tv_trainer_category)
    var tvTrainerCategory: TextView? = null
    @JvmField @BindView(R.id.tv_trainer_training)
    var tvTrainerTraining: TextView? = null
    /**
     * Declared as TextView, but it receives a TextWatcher for type 4, and register reads its text
     * as exercise_set_count.
     */
    @JvmField @BindView(R.id.et_trainer_set_count)
    var etTrainerSetCount: TextView? = null

    /**
     * Manual calorie input, visible only for type 2; register sends etCalorie's text directly as
     * the calorie.
     */
    @JvmField @BindView(R.id.rl_manual)
    var rlManual: RelativeLayout? = null
    @JvmField @BindView(R.id.et_calorie)
    var etCalorie: EditText? = null

    @JvmField @BindView(R.id.tv_calorie)
    var tvLabelCalorie: TextView? = null
    @JvmField @BindView(R.id.tv_unit_calorie)
    var tvUnitCalorie: TextView? = null
    @JvmField @BindView(R.id.tvDate)
    var tvDate: TextView? = null

    /**
     * Created fresh in onCreateView and filled from the argument JSON; the later methods read it
     * with !!, so they must not run before onCreateView.
     */
    private var ecdModel: ExerciseCategoriesDetail? = null
    /**
     * Stays null until the getWeightData callback succeeds; selectExerciseTime and
     * setCalorieTrainer pass it on as-is, even while it is still null.
     */
    private var weightByDay: Float? = null
    /**
     * Parsed from the history's date in onCreateView and required non-null by the setDate call
     * there.
     */
    private var selectedDate: Date? = null

    /**
     * 運動項目の登録種別 (0, 1, 2, 3, 4, 5)
     */
    private var registerType: Int = 0

    //=============================================================
    //	OnClick delete
    //=============================================================
    @OnClick(R.id.btn_delete)
    fun onClickDelete() {
        // Asks for confirmation, with the exercise name followed by a suffix string; delete() runs
        // only from the dialog's confirm callback.
        DialogUtils.showDialogWithCancel(
            activity,
            String.format("%s%s", ecdModel!!.exerciseName, getString(R.string.feature_dialog_delete_suffix))
        ) { _ -> delete() }
    }

    //=============================================================
    //	OnClick update
    //=============================================================
    @OnClick(R.id.btn_update)
    fun onClickUpdate() {
        val calories: String?;
        // For type 2 this view is hidden, but it still holds the calorie copied in at the end of
        // initViewSetting, so that stored value is what gets checked.
        if (registerType == 2) {
            calories = if (!TextUtils.isEmpty(tvConsumCalories?.text)) tvConsumCalories?.text.toString() else null
            if (calories != null && calories.toDouble() > 0) {
                register()
            } else {
                DialogUtils.showDialog(activity, getString(R.string.txt_exercise_failed_not_select_time))
            }
        } else {
            calories = if (!TextUtils.isEmpty(tvConsumCalories?.text)) tvConsumCalories?.text.toString() else null
            if (calories != null && calories.toDouble() >= 0) {
                register()
            } else {
                DialogUtils.showDialog(activity, getString(R.string.txt_exercise_failed_not_select_time))
            }
        }
    }

    //=============================================================
    //	OnClick time
    //=============================================================
    @OnClick(R.id.ll_time)
    fun onClickTime() {
        this.selectExerciseTime()
    }

    //=============================================================
    //	init
    //=============================================================
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Binding must happen before anything below touches the view fields, including
        // initViewSetting.
        val view = inflater.inflate(R.layout.fragment_exercise_edit, container, false)
        ButterKnife.bind(this, view)
        view.setBackgroundColor(ResourceUtils.getColor(requireActivity(), R.color.background_appcompat_light))

        // Changes a button in the host activity's layout, so the activity must contain
        // btn_exercise_left.
        setLeftButtonBack()

        this.ecdModel = ExerciseCategoriesDetail()

        //	前画面から来るデータ
        val json = requireArguments().getString("exercise")!!
        // A parse error is logged and turned into null here instead of propagating.
        val adapter: JsonAdapter<ExerciseHistories> = ApiClient.jsonConverter.adapter(ExerciseHistories::class.java)
        val exerciseHistories = try {
            adapter.fromJson(json)
        } catch (e: Exception) {
            Timber.e("JsonParseError : " + e.message)
            null
        }

        // registerType is converted with Integer.valueOf, and a missing value falls back to 0.
        this.registerType = if (exerciseHistories!!.registerType != null) {
            Integer.valueOf(exerciseHistories.registerType)
        } else {
            0
        }

        this.ecdModel?.exerciseHour = exerciseHistories.exerciseHour
        this.ecdModel?.exerciseName = (exerciseHistories.exerciseName)
        // A missing category becomes the user_exercise string. register and selectExerciseTime
        // compare against that same string to treat the entry as user-defined.
        this.ecdModel?.categoryName = (exerciseHistories.categoryName ?: getString(R.string.user_exercise))
        this.ecdModel?.historyId = (exerciseHistories.id)
        this.ecdModel?.exerciseId = (exerciseHistories.exerciseId)
        this.ecdModel?.caloriePerUnit = (exerciseHistories.caloriePerUnit)
        this.ecdModel?.exerciseCount = (exerciseHistories.exerciseCount)
        this.ecdModel?.calorie = (exerciseHistories.calorie)
        this.ecdModel?.exerciseSetCount = (exerciseHistories.exerciseSetCount)
        // The child record is kept as ecdModel.exercise; setCalorieTrainer reads its secondPerSet
        // and mets. mets is copied to ecdModel only when the child exists.
        this.ecdModel?.setExercise(exerciseHistories.exerciseHistoriesChild)
        if (exerciseHistories.exerciseHistoriesChild != null) {
            this.ecdModel?.mets = exerciseHistories.exerciseHistoriesChild?.mets
        }

        // Strips every non-digit character from the stored date. That digits-only string is parsed
        // to a Date, then reformatted as yyyyMMdd for the weight lookup.
        val exerciseDate = CaloUtils.getRemoveNonNumericChar(exerciseHistories.exerciseDate!!)
        ecdModel?.exerciseDate = exerciseDate
        selectedDate = SimpleDateFormatUtils.stringToDate(exerciseDate)
        val date = SimpleDateFormatUtils.stringFromDateyyyyMMdd(selectedDate)
        // Asynchronous; weightByDay is filled later, so calorie calculations done before it
        // returns get a null weight.
        getWeightData(date)

        // Must come after ecdModel is filled, because each branch writes ecdModel values into the
        // views.
        initViewSetting()
        doBackGroundGetProfile()
        // Overwrites ecdModel.exerciseDate with the yyyyMMdd form. That form is what register,
        // delete and the update events carry.
        setDate(selectedDate!!)
        return view
    }

    override fun onDestroyView() {
        // Closes any progress indicator still showing from a pending request before the view goes
        // away.
        dismissProgress()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
    }

    //=================================================================
    //	Profileデータ取得
    //  現在の体重も取得する
    //=================================================================
    private fun doBackGroundGetProfile() {
        // Parses the response twice. First it parses it as Results to check the status, then as
        // Profile on the UI thread to store currentWeight and the login type. Exceptions thrown
        // while checking the status are only logged.
        if (activity != null) {
            Networks.postGetProfile(activity, object : Networks.NetworksCallback {

                override fun onFinished(resultBody: String) {
                    try {
                        val result = ApiClient.jsonConverter.adapter(Results::class.java).fromJson(resultBody)!!
                        // The status matches "ok" in any letter case, lowercased with the default
                        // locale.
                        if (result.result!!.toLowerCase(Locale.getDefault()) == "ok") {

                            val act = activity
                            if (act != null) {
                                act.runOnUiThread {
                                    var profile: Profile? = null
                                    try {
                                        profile = ApiClient.jsonConverter.adapter(Profile::class.java).fromJson(resultBody)
                                    } catch (e: IOException) {
                                        e.printStackTrace()
                                    }

                                    //	体重
                                    ecdModel?.currentWeight = profile!!.weight
                                    //	login type
                                    val loginType = profile!!.loginType
                                    // The login type is saved only when both the profile's
                                    // loginType and the activity are still non-null.
                                    loginType?.let { activity?.let { it1 -> CaloUtils.setLoginType(it1, it) } }
                                }
                            }
                        } else {
                            // A non-ok body is read as ResultsError, and its message is shown in a
                            // dialog on the UI thread.
                            val error = ApiClient.jsonConverter.adapter(ResultsError::class.java).fromJson(resultBody)
                            val act = activity
                            if (act != null) {
                                act.runOnUiThread {
                                    //	ユーザ情報取得エラーのアラート
                                    DialogUtils.showDialog(activity, error!!.errorMessage)
                                }
                            }
                        }
                    }catch (e: Exception){
                        Timber.e(e.message)
                    }
                }

                // On network failure, the progress indicator is closed and no dialog is shown.
                override fun onFailed() {
                    dismissProgress()
                }
            })
        } else {
            // With no activity attached, no request is made and any progress indicator is closed.
            dismissProgressBarAnyway()
        }
    }

    //=================================================================
    //	ネットから体重を取得する
    //  非同期処理
    //=================================================================
    private fun getWeightData(selectedDate: String) {
        // Without a connection, no request is made and weightByDay stays null.
        if (!NetworkUtils.isNetworkConnect(requireActivity())) {
            dismissProgressBarAnyway()
            return
        }
        // The date string is in yyyyMMdd form. onSuccess replaces weightByDay, and onFailed leaves
        // it unchanged.
        ExerciseUtils.getWeightData(activity, selectedDate, object : ExerciseUtils.WeightValueCallback {
            override fun onFailed() {
                dismissProgressBarAnyway()
            }

            override fun onSuccess(weight: Float) {
                this@ExerciseEditFragment.weightByDay = weight
            }

        })


    }

    //=============================================================
    //	Setting Layout etc..
    //=============================================================
    private fun initViewSetting() {
        // Chooses a layout by register type. Type 0 shows category, name and duration. Type 1
        // shows name with an editable count, and type 2 shows name with an editable calorie. Types
        // 3 and 5 show a read-only summary, and type 4 shows the trainer set-count layout. Any
        // other value matches no branch.
        when (registerType) {
            0 -> {
                rlManual?.visibility = View.GONE
                tvVal1?.text = ecdModel?.categoryName
                tvVal2?.text = ecdModel?.exerciseName
                tvLabel3?.visibility = View.VISIBLE
                tvVal3?.visibility = View.VISIBLE

                // tvVal3 holds the formatted duration; selectExerciseTime later rewrites it when
                // the user picks a new time.
                tvVal3?.text = ExerciseUtils.getExerciseHourDef(ecdModel)
                tvConsumCalories?.text = ecdModel?.calorie
            }
            1 -> {
                rlManual?.visibility = View.GONE
                tvLabel1?.text = getString(R.string.txt_exercise_name)
                tvLabel2?.text = getString(R.string.txt_exercise_times)
                tvVal2?.visibility = View.GONE
                etExercise?.visibility = View.VISIBLE
                tvVal1?.text = ecdModel?.exerciseName
                tvConsumCalories?.text = ecdModel?.calorie
                // The text is set before the watcher is attached, so the stored calorie stays
                // until the user edits the count.
                etExercise?.setText(ecdModel?.exerciseCount)

                etExercise?.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                    // Calories equal caloriePerUnit times the count, truncated to Int. For
                    // example, "2.5" per unit with "12" entered gives 30. "1.5" per unit with "3"
                    // entered gives 4.5, which becomes 4. Empty text counts as 0, and unparsable
                    // input leaves count at 0. The result goes to both the view and
                    // ecdModel.calorie, which register sends.
                    override fun afterTextChanged(s: Editable) {
                        var count = 0
                        try {
                            val times = if (s.isEmpty()) 0 else Integer.valueOf(s.toString())
                            val caloriePerUnit = if (ecdModel?.caloriePerUnit == null) 0f else java.lang.Float.valueOf(ecdModel?.caloriePerUnit).toFloat()
                            count = (caloriePerUnit * times).toInt()
                        } catch (e: NumberFormatException) {
                            Timber.e(e.message)
                        }

                        tvConsumCalories?.text = count.toString()
                        ecdModel?.calorie = count.toString()
                    }
                })
            }
            2 -> {
                tvLabel1?.text = getString(R.string.txt_exercise_name)
                tvLabel2?.text = getString(R.string.consume_calorie)
                rlFrameExercise?.visibility = View.GONE
                tvVal2?.visibility = View.GONE
                rlManual?.visibility = View.VISIBLE
                tvConsumCalories?.visibility = View.GONE
                tvUnitCalorie?.visibility = View.GONE
                tvLabelCalorie?.visibility = View.GONE
                tvVal1?.text = ecdModel?.exerciseName
                // Pre-filled with the stored calorie; register sends whatever this field contains
                // at submit time.
                etCalorie?.setText(ecdModel?.calorie)
            }
            3, 5 -> {
                tvTpTitleCategory?.visibility = View.GONE
                tvTpCategory?.visibility = View.GONE
                llWhole?.visibility = View.GONE
                llWholeTrainer?.visibility = View.GONE
                llWholeTp?.visibility = View.VISIBLE
                tvTpContext?.text = ecdModel?.exerciseName
                tvTpCalorie?.text = ecdModel?.calorie

                val exerciseHour = ecdModel?.exerciseHour
                // Expects a four-character hours-and-minutes string: "0130" shows as 01時間30分. A
                // string of any other length leaves tvTpTime unchanged.
                if (exerciseHour != null && exerciseHour.length == 4) {
                    tvTpTime?.text = String.format("%s時間%s分", exerciseHour.substring(0, 2), exerciseHour.substring(2, 4))
                }
            }
            4 -> {
                llWhole?.visibility = View.GONE
                llWholeTrainer?.visibility = View.VISIBLE
                tvTrainerCategory?.text = ecdModel?.categoryName
                tvTrainerTraining?.text = ecdModel?.exerciseName
                // Filled before the watcher is attached, so the initial value does not trigger
                // setCalorieTrainer.
                etTrainerSetCount?.text = ecdModel?.exerciseSetCount

                etTrainerSetCount?.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                    // Each edit recomputes the trainer calorie display, and unparsable text counts
                    // as 0 sets. Only tvNumOfCalorieTrainer changes; ecdModel.calorie keeps its
                    // loaded value.
                    override fun afterTextChanged(s: Editable) {
                        try {
                            val setCount = if (s.isEmpty()) 0 else Integer.valueOf(s.toString())
                            setCalorieTrainer(setCount)
                        } catch (e: NumberFormatException) {
                            Timber.e(e.message)
                            setCalorieTrainer(0)
                        }
                    }
                })
            }
        }

        //	消費カロリーはここで書き込む
        tvConsumCalories?.text = ecdModel?.calorie

    }

    //=============================================================
    //	操作や手入力の場合分岐
    //=============================================================
    private fun register() {
        // Keeps the activity reference taken now; the network callback uses it even after the
        // fragment is detached. The analytics event is sent before the clickable check, so
        // repeated taps are still counted.
        val activity = activity
        (requireActivity().application as MainApplication).sendFAClickEvent("exercise_record_update", "tap", null)

        // Blocks double submission: the button stays unclickable until a validation error or a
        // network callback clears the flag.
        if (!btnUpdate!!.isClickable) {
            return
        }
        btnUpdate!!.isClickable = false
        showProgress()

        // Every type sends these three common keys; the branches below add keys for types 0, 1, 2
        // and 4.
        val parameters = HashMap<String, String>()
        parameters["register_type"] = this.registerType.toString()
        parameters["exercise_date"] = this.ecdModel!!.exerciseDate
        parameters["history_id"] = this.ecdModel!!.historyId

        //	0, 1, 2, 4以外は何もパラメータに追加しない
        when (this.registerType) {
            0 -> {
                // User-defined entries, including those that got the fallback category at 193,
                // send calorie, per-unit value and name. Catalogue entries send only exercise_id.
                // Both kinds send the hours-and-minutes string.
                if (getString(R.string.user_exercise) == this.ecdModel!!.categoryName) {
                    parameters["calorie"] = this.ecdModel!!.calorie
                    parameters["calorie_per_unit"] = this.ecdModel!!.caloriePerUnit
                    parameters["exercise_name"] = this.ecdModel!!.exerciseName
                } else {
                    parameters["exercise_id"] = this.ecdModel!!.exerciseId
                }
                parameters["exercise_hour"] = this.ecdModel!!.exerciseHour
            }
            1 -> {
                // An empty field aborts the update and undoes the clickable and progress changes
                // made above.
                if (etExercise!!.text.isEmpty()) {
                    DialogUtils.showDialog(activity, getString(R.string.dialog_edit_manual_error))
                    btnUpdate?.isClickable = true
                    dismissProgress()
                    return
                }
                // The calorie sent here is the one the count watcher stored in ecdModel, paired
                // with the raw count text.
                parameters["calorie"] = this.ecdModel!!.calorie
                parameters["calorie_per_unit"] = this.ecdModel!!.caloriePerUnit
                parameters["exercise_name"] = this.ecdModel!!.exerciseName
                parameters["exercise_count"] = etExercise!!.text.toString()
            }
            2 -> {
                if (etCalorie!!.text.isEmpty()) {
                    DialogUtils.showDialog(activity, getString(R.string.dialog_edit_calorie_error))
                    btnUpdate?.isClickable = true
                    dismissProgress()
                    return
                }
                // The calorie is taken from the field text directly, not from ecdModel.
                parameters["calorie"] = etCalorie!!.text.toString()
                parameters["calorie_per_unit"] = this.ecdModel!!.caloriePerUnit
                parameters["exercise_name"] = this.ecdModel!!.exerciseName
            }
            4 -> {
                // Type 4 sends the exercise id and set count, with no calorie key.
                if (etTrainerSetCount!!.text.isEmpty()) {
                    DialogUtils.showDialog(activity, getString(R.string.dialog_edit_calorie_error))
                    btnUpdate?.isClickable = true
                    dismissProgress()
                    return
                }
                parameters["exercise_id"] = this.ecdModel!!.exerciseId
                parameters["exercise_set_count"] = etTrainerSetCount!!.text.toString()
            }
        }
        // In onFinished, the clickable flag and progress are reset on every path. That includes
        // after an "ok" has already queued finishing the activity. Any parse or null error shows
        // the generic error dialog.
        Networks.postExerciseEdit(activity, parameters, object : Networks.NetworksCallback {
            override fun onFinished(resultBody: String) {
                try {
                    val jsonConverter = ApiClient.jsonConverter
                    val result = jsonConverter.adapter(Results::class.java).fromJson(resultBody)!!
                    if (result!!.result!!.toLowerCase(Locale.getDefault()) == "ok") {
                        if (activity != null) {
                            activity.runOnUiThread {
                                // Posted before finishing, with the yyyyMMdd date set by setDate
                                // and the code 2.
                                val event = ThreadUpdateEvent(this@ExerciseEditFragment.ecdModel!!.exerciseDate, 2)
                                RxBus.instanceOf().post(event)
                                activity.finish()
                            }
                        }
                    } else {
                        val results = jsonConverter.adapter(ResultsError::class.java).fromJson(resultBody)!!
                        showErrorDialog(getActivity(), results.errorMessage)
                    }
                }catch (e: Exception){
                    showErrorDialog(getActivity())
                    Timber.e(e.message)
                }
                btnUpdate?.isClickable = true
                dismissProgress()
            }

            // On transport failure, the button and progress are restored and the generic error
            // dialog is shown.
            override fun onFailed() {
                btnUpdate?.isClickable = true
                dismissProgress()
                showErrorDialog(getActivity())
            }
        })
    }

    //=============================================================
    //	delete
    //=============================================================
    private fun delete() {
        // Uses the same capture-and-guard pattern as register, with the delete button as the flag.
        val activity = activity
        (requireActivity().application as MainApplication).sendFAClickEvent("exercise_record_delete", "tap", null)

        if (!btnDelete!!.isClickable) {
            return
        }
        btnDelete!!.isClickable = false
        showProgress()

        val parameters = HashMap<String, String>()
        //	運動ID
        val exercise_id = this.ecdModel!!.historyId
        // Sends the history entry's id under the key exercise_id.
        parameters["exercise_id"] = exercise_id
        Networks.postExerciseDelete(activity, parameters, object : Networks.NetworksCallback {
            override fun onFinished(resultBody: String) {
                try {
                    val jsonConverter = ApiClient.jsonConverter
                    val result = jsonConverter.adapter(Results::class.java).fromJson(resultBody)!!
                    if (result!!.result!!.toLowerCase(Locale.getDefault()) == "ok") {
                        if (getActivity() != null) {
                            // Here the activity is finished first and the update event posted
                            // afterwards, both on the UI thread.
                            requireActivity().runOnUiThread {
                                requireActivity().finish()
                                val event = ThreadUpdateEvent(this@ExerciseEditFragment.ecdModel!!.exerciseDate, 2)
                                RxBus.instanceOf().post(event)
                            }
                        }
                    } else {
                        val results = jsonConverter.adapter(ResultsError::class.java).fromJson(resultBody)!!
                        showErrorDialog(getActivity(), results.errorMessage)
                    }
                }catch (e: Exception){
                    showErrorDialog(getActivity())
                    Timber.e(e.message)
                }
                btnDelete?.isClickable = true
                dismissProgress()
            }

            override fun onFailed() {
                btnDelete?.isClickable = true
                dismissProgress()
                showErrorDialog(getActivity())
            }
        })
    }

    //=============================================================
    //	時間選択
    //=============================================================
    private fun selectExerciseTime() {
        // Splits the stored hours-and-minutes string into the picker's start values; both halves
        // must be non-null.
        val initTime = SimpleDateFormatUtils.getHourMinutesPair(ecdModel!!.exerciseHour)
        IntervalChoiceTimePickerDialogFactory.getIntervalTimePickerDialog(
                activity,
                TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
                    this@ExerciseEditFragment.tvVal3?.text = String.format("%s時間%s分",
                        SimpleDateFormatUtils.getDay0Padding(hourOfDay), SimpleDateFormatUtils.getDay0Padding(minute))
                    // The two padded parts are concatenated into the same form read at 551 and
                    // sent as exercise_hour.
                    ecdModel?.exerciseHour = (String.format("%s%s", SimpleDateFormatUtils.getDay0Padding(hourOfDay), SimpleDateFormatUtils.getDay0Padding(minute)))
                    // Converts the picked time into the duration value the calorie helpers take.
                    val exerciseHour = ExerciseUtils.getExerciseHour(hourOfDay, minute)

                    val calories: String?
                    if (getString(R.string.user_exercise) == ecdModel?.categoryName) {
                        calories = ExerciseUtils.getCounsumCalories(ecdModel?.caloriePerUnit, exerciseHour)
                        ecdModel?.calorie = (calories)
                    } else {
                        calories = ExerciseUtils.getCounsumCalories(requireActivity(), ecdModel?.mets, weightByDay, exerciseHour)
                    }
                    this@ExerciseEditFragment.tvConsumCalories?.text = calories
                },
                initTime.first!!,
                initTime.second!!, true)
                .show()
    }

    //=============================================================
    //	初期日付とか
    //=============================================================
    private fun setDate(date: Date) {
        // Shows the date as MM/dd followed by the Japanese weekday, with leading spaces. It also
        // stores yyyyMMdd, replacing the digits-only string from onCreateView.
        tvDate?.text = String.format("   %s %s", SimpleDateFormatUtils.stringFromDateMMddSlush(date),
            SimpleDateFormatUtils.getJpDayOfWeek(SimpleDateFormatUtils.dateToCalendar(date)))
        ecdModel?.exerciseDate = (SimpleDateFormatUtils.stringFromDateyyyyMMdd(date))
    }

    private fun setCalorieTrainer(setCount: Int) {
        // One set's duration comes from the child's secondPerSet; ecdModel.exercise must be
        // non-null here.
        val exerciseHour = ExerciseUtils.getExerciseHour(Integer.valueOf(ecdModel?.exercise!!.secondPerSet))
        // The helper's result must parse as an integer. For example, one set at "12" with setCount
        // 3 displays 36.
        val oneSetConsumCalorie = Integer.valueOf(
                ExerciseUtils.getCounsumCalories(requireActivity(), CaloUtils.convertToString(ecdModel?.exercise!!.mets), weightByDay, exerciseHour)
            )
        val numOfOctalorieTrainer = oneSetConsumCalorie * setCount
        tvNumOfCalorieTrainer?.text = CaloUtils.convertToString(numOfOctalorieTrainer)
    }

    fun setLeftButtonBack() {
        // The host activity's shared left button becomes a back button with a back icon, the back
        // label, green text, and a click listener that calls onBackPressed.
        val mLeftBtn = requireActivity().findViewById<Button>(R.id.btn_exercise_left)
        mLeftBtn.background = ResourceUtils.getDrawable(requireActivity(), R.drawable.ic_back111)
        mLeftBtn.visibility = View.VISIBLE
        mLeftBtn.text = getString(R.string.back)
        // green text color
        mLeftBtn.setTextColor(ResourceUtils.getColor(requireActivity(), R.color.colorGreen))
        mLeftBtn.setOnClickListener { _ -> requireActivity().onBackPressed() }
    }

    companion object {

        /**
         * Sets no arguments; onCreateView calls requireArguments and needs an "exercise" JSON
         * string, so callers must attach one before the fragment is shown.
         */
        fun newInstance(): ExerciseEditFragment {
            return ExerciseEditFragment()
        }
    }

}
