/*
 * Lets the user record a morning or evening weight and body-fat value for one date, and delete
 * that date's values. onCreate wires the data-binding layout to VitalRecordViewModel, which holds
 * the shown VitalWeightBfp and the current measured-at slot ("0" morning, "1" otherwise). Radio
 * changes, date picks and view-model updates all lead to updateView, which syncs the slot and
 * refills the fields. Recording posts two Anthropometric entries through Networks; on success the
 * view model reloads, the local DatabaseHelper is updated, MainActivity is notified over RxBus if
 * it exists, and the screen closes. A view-model flag controls an inline adaptive AdMob banner
 * with a support-plan button beneath it.
 */
package com.telletia.android.anthropometric.vital;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;

import com.anymind.anysdk.AnyManagerAPSUtil;
import com.telletia.android.MainApplication;
import com.telletia.android.R;
import com.telletia.android.api.ApiClient;
import com.telletia.android.billing.ui.PremiumWebViewActivity;
import com.telletia.android.component.CustomDatePickerDialog;
import com.telletia.android.const_.BillingConst;
import com.telletia.android.databinding.ActivityVitalRecordBinding;
import com.telletia.android.di.BaseDaggerActivity;
import com.telletia.android.domain.model.Results;
import com.telletia.android.domain.model.ResultsError;
import com.telletia.android.infra.api.response.Anthropometric;
import com.telletia.android.infra.api.response.VitalWeightBfp;
import com.telletia.android.infra.repository.DatabaseHelper;
import com.telletia.android.infra.repository.DebugMenuValuesRepositoryImpl;
import com.telletia.android.infra.repository.RemoteConfigRepository;
import com.telletia.android.inputfilter.DecimalDigitsInputFilter;
import com.telletia.android.network.Networks;
import com.telletia.android.pref.PreferenceUtils;
import com.telletia.android.presentation.feature.util.ErrorHandler;
import com.telletia.android.presentation.feature.util.FirebaseEvent;
import com.telletia.android.presentation.feature.webview.eventbus.RxBus;
import com.telletia.android.presentation.feature.webview.eventbus.ThreadUpdateEvent;
import com.telletia.android.ui.activity.login.MainActivity;
import com.telletia.android.util.common.CaloUtils;
import com.telletia.android.util.common.DialogUtils;
import com.telletia.android.util.common.SimpleDateFormatUtils;
import com.telletia.android.util.common.ToastUtils;
import com.telletia.android.util.vital.VitalUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class VitalRecordActivity extends BaseDaggerActivity {

    @Inject ViewModelProvider.Factory viewModelFactory;
    @Inject ErrorHandler errorHandler;
    @Inject FirebaseEvent firebaseEvent;
    @Inject RemoteConfigRepository remoteConfigRepository;
    @Inject DebugMenuValuesRepositoryImpl debugMenuValuesRepository;

    private DatabaseHelper db;
    private VitalRecordViewModel viewModel;
    private ActivityVitalRecordBinding binding;

    /**
     * The date travels under "KEY_DATE" and the result comes back under request code 11000;
     * onCreate falls back to today when the extra is null or empty.
     */
    public static void startVitalRecordActivity(Activity activity, String dateTimeYYYYMMDD) {
        Intent intent = new Intent(activity, VitalRecordActivity.class);
        intent.putExtra("KEY_DATE", dateTimeYYYYMMDD);
        activity.startActivityForResult(intent, 11000);
    }

    private void clickDate() {
        if (!CaloUtils.isClickEvent()) {
            return;
        }
        CustomDatePickerDialog datePickerDialog = new CustomDatePickerDialog();
        // The picker gets the shown record date in millis, the value of getMaxAfter2WFromTodayL
        // and the stored BIRTH_TIME_MILLS preference.
        datePickerDialog.showDatePicker(this, SimpleDateFormatUtils.stringToDate(viewModel.getVitalWeightBfp().getRecordDate()).getTime(),
                SimpleDateFormatUtils.getMaxAfter2WFromTodayL(),
                PreferenceUtils.getLong(this, "BIRTH_TIME_MILLS"),
                date -> {
                    String currentDate = SimpleDateFormatUtils.stringFromDateyyyyMMdd(date);
                    // The view model moves to the picked date first, so the label and the fields
                    // below read that date's record.
                    viewModel.onShowDateChanged(this, currentDate);

                    binding.tvDate.setText(SimpleDateFormatUtils.stringFromDateJpyyyyMMdd(viewModel.getVitalWeightBfp().getRecordDate()));
                    updateView();
                });
    }

    private void clickRecord() {
        // The slot is captured once, so both entries and the later success check use the same
        // value even if the radio changes while the request runs.
        final String updateNewMeasuredAt = viewModel.getCurrentMeasuredAt();

        // Weight is sent as type "1" and body fat as type "2", each as the raw text of its field.
        List<Anthropometric> data = new ArrayList<>();
        Anthropometric anthropometric = new Anthropometric();
        anthropometric.setInputSource(getString(R.string.space));
        anthropometric.setMeasuredAt(updateNewMeasuredAt);
        anthropometric.setType("1");
        anthropometric.setValue(binding.etWeight.getText().toString());
        data.add(anthropometric);

        anthropometric = new Anthropometric();
        anthropometric.setInputSource(getString(R.string.space));
        anthropometric.setMeasuredAt(updateNewMeasuredAt);
        anthropometric.setType("2");
        anthropometric.setValue(binding.etBfp.getText().toString());
        data.add(anthropometric);

        // The post goes out only when the view model holds a non-empty record date; otherwise a
        // dialog asks for a correct value.
        if (viewModel.getVitalWeightBfp().getRecordDate() != null && !viewModel.getVitalWeightBfp().getRecordDate().isEmpty()) {
            postWeightCreate(data, viewModel.getVitalWeightBfp().getRecordDate(), updateNewMeasuredAt);
            ((MainApplication) getApplication()).sendFAClickEvent("weight_register_register", "tap", null);
        } else {
            DialogUtils.showDialog(this, getString(R.string.dialog_not_entered_correct_value));
        }
    }

    private void postWeightCreate(List<Anthropometric> values, final String recordDate, @NonNull final String updateNewMeasuredAt) {
        Networks.postWeightCreate(this, recordDate, values, 0L, new Networks.NetworksCallback() {
            @Override
            public void onFinished(String response) {

                try {
                    // Any parse failure, or a null result, falls into the catch below and is shown
                    // as a toast with the exception message.
                    Results results = ApiClient.jsonConverter.adapter(Results.class).fromJson(response);
                    final Results _results = results;
                    if (_results.getResult().equalsIgnoreCase("ok")) {
                        // This restores the slot that was posted, so reloadData and the database
                        // update work on the record just saved.
                        if (!updateNewMeasuredAt.equals(viewModel.getCurrentMeasuredAt())) {
                            viewModel.setCurrentMeasuredAt(updateNewMeasuredAt);
                        }
                        viewModel.reloadData(VitalRecordActivity.this);
                        VitalWeightBfp weightBfp = viewModel.getVitalWeightBfp();
                        // The local database is written from the freshly reloaded view-model
                        // record, not from the field text.
                        db.updateWeightBfp(weightBfp);

                        // UI work goes through runOnUiThread, which runs it on the main thread
                        // whichever thread delivers the callback.
                        runOnUiThread(() -> ToastUtils.showToast(VitalRecordActivity.this, getString(R.string.toast_record_ok), false));

                        // MainActivity is notified only when it has been created; otherwise
                        // goToMain below starts it.
                        if (MainActivity.isCreated) {
                            RxBus.instanceOf().post(new ThreadUpdateEvent(recordDate, 1));
                        }

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                goToMain();
                            }
                        });

                        ((MainApplication) getApplication()).sendFACustomEvent("original_register_weight_bf", null, updateNewMeasuredAt.equals("0") ? "morning" : "evening", null, "weight_bf");
                        // finish is called directly after goToMain is queued, so the activity
                        // closes whether or not MainActivity was launched.
                        finish();
                    } else {
                        // On a non-"ok" result, the same response body is parsed again as
                        // ResultsError to get its message.
                        ResultsError resultsError = ApiClient.jsonConverter.adapter(ResultsError.class).fromJson(response);
                        Timber.e(resultsError.getErrorMessage());
                        // Toasts are skipped once the activity is finishing, so a late response
                        // after close shows nothing.
                        if(!isFinishing()) {
                            runOnUiThread(() -> ToastUtils.showToast(VitalRecordActivity.this, resultsError.getErrorMessage()));
                        }
                    }
                } catch (Exception e) {
                    Timber.e(e.getMessage());
                    if (!isFinishing()) {
                        runOnUiThread(() -> ToastUtils.showToast(VitalRecordActivity.this, e.getMessage()));
                    }
                }
            }

            @Override
            public void onFailed() {
                // A failed network call shows only a generic error toast; nothing is reloaded or
                // saved.
                if (!isFinishing()) {
                    runOnUiThread(() -> ToastUtils.showToast(VitalRecordActivity.this, getString(R.string.feature_dialog_error)));
                }
            }
        });
    }

    /**
     * MainActivity is started with "300" only when no instance exists yet; otherwise finishing
     * this screen goes back to it.
     */
    private void goToMain() {
        if (!MainActivity.isCreated) {
            MainActivity.goToMain(this, "300");
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vital_record);
        setStatusBarGradation(this);
        ButterKnife.bind(this);

        // The view model comes from the injected factory, so viewModelFactory must be set before
        // this line runs.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(VitalRecordViewModel.class);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vital_record);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);

        binding.btnVitalRecord.setOnClickListener((view) -> clickRecord());

        // Both slot radios lead to updateView, which first re-derives the measured-at slot from
        // the checked radio.
        binding.rbWeightMorning.setOnCheckedChangeListener((compoundButton, b) -> updateView());
        binding.rbWeightNight.setOnCheckedChangeListener((compoundButton, b) -> updateView());

        binding.rlClose.setOnClickListener(view -> {
            goToMain();
            finish();
        });

        // Deletion is only started here; closing and the toast happen in the getOnFinishDelete
        // observer below.
        binding.btnRemove.setOnClickListener(view -> viewModel.remove());
        binding.llSelectDate.setOnClickListener(view -> clickDate());
        binding.tvDate.setOnClickListener(view -> clickDate());

        ((MainApplication) getApplication()).sendFAScreenView(this, "vital_record_weight_bfp");

        String currentDate = getIntent().getStringExtra("KEY_DATE");
        if (currentDate == null || currentDate.isEmpty()) {
            currentDate = SimpleDateFormatUtils.getDateTodayYYYYMMDD();
        }

        // The helper is created here because viewModel.init below and the post-save update both
        // use it.
        db = new DatabaseHelper(this);

        viewModel.onShowDateChanged(this, currentDate);

        // A change in the timing segment group also refreshes the slot and fields.
        binding.segmentedGroupTiming.setOnCheckedChangeListener((group, id) -> updateView());
        viewModel.init(db);

        // Only a true status acts: notify MainActivity if it exists, return to main, close, and
        // confirm with a toast.
        viewModel.getOnFinishDelete().observe(this, status -> {
            if (status) {
                if (MainActivity.isCreated) {
                    RxBus.instanceOf().post(new ThreadUpdateEvent(viewModel.getVitalWeightBfp().getRecordDate(), 1));
                }
                goToMain();
                finish();
                Toast.makeText(this, R.string.feature_dialog_delete_done, Toast.LENGTH_SHORT).show();
            }
        });

        viewModel.getShowAd().observe(this, show -> {
            // Repeated emissions with the same visibility are ignored while a banner is already
            // attached, so the ad is not rebuilt and reloaded.
            boolean previousVisible = binding.adViewContainer.getVisibility() == View.VISIBLE;
            if (show == previousVisible && binding.adViewContainer.getChildCount() > 0) {
                return;
            }

            if (show) {
                binding.adViewContainer.removeAllViews();
                WindowManager windowmanager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics outMetrics = new DisplayMetrics();
                // Get the size of screen
                windowmanager.getDefaultDisplay().getMetrics(outMetrics);
                // Example: a 1080 px screen with zero padding gives 1070 px; at densityDpi 480 the
                // factor is 3, so about 356.7 dp, cast to 356 for the adaptive size with a 250 dp
                // maximum height.
                float widthPx = outMetrics.widthPixels - (binding.adViewContainerParent.getPaddingLeft() + binding.adViewContainerParent.getPaddingRight() + binding.adViewContainerParent.getPaddingStart() + binding.adViewContainerParent.getPaddingEnd()) - 10;
                // densityDpi divided by 160 gives the pixels per dp, used to turn the pixel width
                // into dp.
                float density = getResources().getDisplayMetrics().densityDpi / 160f;
                float widthDp = widthPx / density;
                AdSize adSize = AdSize.getInlineAdaptiveBannerAdSize((int) widthDp, 250);

                AdView adView = new AdView(this);
                adView.setAdUnitId(getString(R.string.feature_admob_unit_id_weight_register_rectangle));
                adView.setAdSize(adSize);

                binding.adViewContainer.addView(adView);
                binding.adViewContainer.setVisibility(View.VISIBLE);
                binding.goToSupportPlanLp.setVisibility(View.VISIBLE);
                String textPushGoToSupportPlan = null;
                // A debug-menu user may get a title override; when none is set, the remote config
                // title is used.
                if (debugMenuValuesRepository.isDebugMenuUser(remoteConfigRepository)) {
                    textPushGoToSupportPlan = debugMenuValuesRepository.getTitleOfButtonPlacedBelowRectangleForDebugMenu(remoteConfigRepository);
                }
                if (textPushGoToSupportPlan == null) {
                    textPushGoToSupportPlan = remoteConfigRepository.getTitleOfButtonPlacedBelowRectangle();
                }
                binding.goToSupportPlanLp.setText(textPushGoToSupportPlan);
                binding.goToSupportPlanLp.setOnClickListener((v) -> {
                    // FA
                    firebaseEvent.sendCustomEvent("c_button_placed_below_rectangle", new Bundle());
                    firebaseEvent.sendEventButtonTap("weight_record_support_plan");
                    PremiumWebViewActivity.startPremiumWebViewActivity(this, BillingConst.KnownBillingItem.SupportPlan, "301", "under_rectangle_adnw"
                    );
                });

                // APS
                Bundle bundle = AnyManagerAPSUtil.createAdMobBannerRequestBundle(
                        getString(R.string.amazon_ad_weight_record_id),
                        320,
                        250
                );
                // The APS bundle is attached as network extras for the APS custom event class
                // before the request is built.
                AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AnyManagerAPSUtil.getAPSAdMobCustomEventClass(), bundle).build();
                // A load failure is only logged; the container and the button stay visible.
                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        Timber.e(loadAdError.getMessage() + " : " + loadAdError.getCause());
                    }
                });
                adView.loadAd(adRequest);
            } else {
                // INVISIBLE keeps the container's layout space while the ad and the button's
                // listener are dropped.
                binding.adViewContainer.setVisibility(View.INVISIBLE);
                binding.adViewContainer.removeAllViews();
                binding.goToSupportPlanLp.setVisibility(View.INVISIBLE);
                binding.goToSupportPlanLp.setOnClickListener(null);
            }
        });

        binding.etWeight.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(3, 1, 0.0, 310.0)});
        binding.etBfp.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2, 1, 0.0, 99.9d)});

        // Hours 0 to 11 select morning and 12 to 23 select night; for example, 11 selects morning
        // and 12 selects night. Checking a radio fires its listener, which calls updateView.
        int currentHour = Integer.parseInt(SimpleDateFormatUtils.getCurrentHour());
        if (0 <= currentHour && currentHour < 12) {
            binding.rbWeightMorning.setChecked(true);
        } else {
            binding.rbWeightNight.setChecked(true);
        }

        // Called explicitly because setChecked on an already-checked radio fires no change event,
        // so the fields would otherwise stay empty.
        updateView();
        binding.tvDate.setText(SimpleDateFormatUtils.stringFromDateJpyyyyMMdd(viewModel.getVitalWeightBfp().getRecordDate()));

        // From
        String shortcutFrom = getIntent().getStringExtra("From");
        if (shortcutFrom != null && !shortcutFrom.isEmpty()) {
            // FA
            ((MainApplication) getApplication()).sendFACustomEvent("c_shortcut", "shortcutWeight");
        }
        getIntent().setAction(null);

        viewModel.getError().observe(this, errorPair -> {
            // Null error pairs are skipped; others go to the ErrorHandler with the root view.
            if (errorPair == null) return;
            errorHandler.handle(this, binding.getRoot(), errorPair.getFirst(), errorPair.getSecond(), null);
        });

        // Any change to the record in the view model refreshes the fields for the current slot.
        viewModel.getOnWeightBfpChanged().observe(this, __ -> updateView());
    }

    /**
     * Maps the checked radio to the slot string: "0" for morning and "1" for anything else, night
     * included.
     */
    private void updateMeasuredAt() {

        String measuredAt;
        if (binding.rbWeightMorning.isChecked()) {
            measuredAt = "0";
        } else {
            measuredAt = "1";
        }
        viewModel.setCurrentMeasuredAt(measuredAt);
    }

    private void updateView() {
        // The slot is synced before the record is read, so the view model, clickRecord and the
        // analytics event all agree with the radio.
        updateMeasuredAt();
        VitalWeightBfp weightBfp = viewModel.getVitalWeightBfp();
        boolean shouldShowRemoveButton;
        if (binding.rbWeightMorning.isChecked()) {
            binding.etWeight.setText(VitalUtils.getValueRemoveCharUnnecessaryForWeightBfp(weightBfp.getMorningWeight()));
            binding.etBfp.setText(VitalUtils.getValueRemoveCharUnnecessaryForWeightBfp(weightBfp.getMorningBfp()));
            // The remove button shows unless both stored strings are the "-" of an absent reading.
            // postValue delivers it asynchronously.
            shouldShowRemoveButton = !(weightBfp.getMorningBfp().contains("-") && weightBfp.getMorningWeight().contains("-"));
        } else {
            binding.etWeight.setText(VitalUtils.getValueRemoveCharUnnecessaryForWeightBfp(viewModel.getVitalWeightBfp().getNightWeight()));
            binding.etBfp.setText(VitalUtils.getValueRemoveCharUnnecessaryForWeightBfp(viewModel.getVitalWeightBfp().getNightBfp()));
            shouldShowRemoveButton = !(weightBfp.getNightBfp().contains("-") && weightBfp.getNightWeight().contains("-"));
        }
        // postValue rather than setValue, matching the asynchronous delivery noted above.
        viewModel.getRemoveButtonVisibility().postValue(shouldShowRemoveButton);
    }

    @Override
    public void onBackPressed() {
        // Opens MainActivity when it does not exist, then lets default back handling close this
        // screen.
        goToMain();
        super.onBackPressed();
    }
}
