/*
 * Runs account withdrawal, or for a temporary user logout with data deletion, behind a checkbox
 * and two confirm dialogs. onCreate reads the isTemUser extra, which fixes descKey for every
 * dialog text, swaps the screen texts when the user is temporary, and logs a screen view with a
 * matching name. clickWithdraw refuses until the checkbox is ticked, then shows two nested
 * dialogs, and only the positive choice in the second one sends a request. On success, both
 * request paths clear local data through CaloUtils with a callback that cancels the application's
 * alarm, then restart LaunchActivity in a fresh task.
 */
package com.telletia.android.ui.activity.login.menu.setting;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telletia.android.MainApplication;
import com.telletia.android.R;
import com.telletia.android.api.ApiClient;
import com.telletia.android.base.BaseActivity;
import com.telletia.android.domain.model.Results;
import com.telletia.android.domain.model.ResultsError;
import com.telletia.android.network.Networks;
import com.telletia.android.ui.activity.init.LaunchActivity;
import com.telletia.android.util.common.CaloUtils;
import com.telletia.android.util.common.DialogUtils;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

public class WithdrawalOrDeleteDataProcessActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_red)
    TextView tvTitleRed;
    @BindView(R.id.tv_title_desc)
    TextView tvTitleDesc;
    @BindView(R.id.check_box_withdraw)
    CheckBox checkBoxWithdraw;
    @BindView(R.id.btn_withdraw)
    Button btnWithdraw;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Set once in onCreate from the intent. It is false when the extra is absent, so a plain
     * launch takes the withdrawal path.
     */
    private boolean isTemUser;
    /**
     * The action's name is put into every dialog so the messages read either as withdraw or as
     * logout-and-delete.
     */
    private String descKey;

    /**
     * The extra key must match the one onCreate reads.
     */
    public static void startWithdrawalProcessActivity(Activity activity, boolean isTemUser) {
        Intent intent = new Intent(activity, WithdrawalOrDeleteDataProcessActivity.class);
        intent.putExtra("BOOL_TEM_USER", isTemUser);

        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.feature_from_right, R.anim.feature_to_left);
    }

    @OnClick(R.id.btn_cancel)
    void clickCancel() {
        finish();
    }

    @OnClick(R.id.go_to_store)
    void clickGoToStore() {
        // Opens the store's subscription page through ACTION_VIEW. Nothing on this screen changes
        // as a result.
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions"));
        startActivity(intent);
    }

    @OnClick(R.id.btn_withdraw)
    void clickWithdraw() {
        // With the box unticked, a dialog naming the action is shown and the method stops, so no
        // request is sent without the tick.
        if (!checkBoxWithdraw.isChecked()) {
            DialogUtils.showDialog(this, getString(R.string.dialog__unchecked_withdraw_or_delete, descKey));

            return;
        }

        // Ask for confirmation twice before deleting
        DialogUtils.showDialog(this, getString(R.string.confirm),
                getString(R.string.dialog_withdraw_or_delete, descKey),
                R.string.understand, dialogInterface ->
                        DialogUtils.showDialog(this, getString(R.string.confirm),
                                getString(R.string.dialog_withdraw_or_delete_twice, descKey),
                                dialogInterface1 -> {
                                    // Reached only from the second dialog's positive choice. The
                                    // negative callbacks of both dialogs are empty, so declining
                                    // just closes them.
                                    if (isTemUser) {
                                        requestLogoutNDeleteUser();
                                    } else {
                                        requestDeleteWithdrawalUser();
                                    }
                                },
                                dialogInterface12 -> {
                                }),
                dialogInterface13 -> {
                });
    }

    /**
     * The change is posted to the UI thread because network callbacks also call this. It does
     * nothing if the bar is already shown.
     */
    @Override
    public void showProgress() {
        if (!progressBar.isShown()) {
            runOnUiThread(() -> progressBar.setVisibility(View.VISIBLE));
        }
    }

    @Override
    public void dismissProgress() {
        if (progressBar.isShown()) {
            runOnUiThread(() -> progressBar.setVisibility(View.GONE));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BaseActivity.setStatusBarGradation(this);
        setContentView(R.layout.activity_withdrawal_or_delete_data_process);
        ButterKnife.bind(this);

        isTemUser = getIntent().getBooleanExtra("BOOL_TEM_USER", false);
        // Resolved before any dialog can appear, so every dialog text uses the same mode.
        descKey = getString(isTemUser ? R.string.logout_and_delete : R.string.withdraw);

        if (isTemUser) {
            initForTemUser();
        }

        MainApplication application = (MainApplication) getApplication();
        // The screen view is sent under a name that depends on the mode.
        application.sendFAScreenView(this, isTemUser ? "menu_account_delete_temp" : "menu_account_delete");
    }

    /**
     * Replaces all withdrawal texts with logout-and-delete ones. In withdrawal mode this is not
     * called, so the layout's own texts stay.
     */
    private void initForTemUser() {
        tvTitle.setText(getString(R.string.logout_and_delete));
        tvTitleRed.setText(getString(R.string.logout_and_delete_title));
        tvTitleDesc.setText(getString(R.string.logout_and_delete_desc));
        btnWithdraw.setText(getString(R.string.logout_and_delete));
        checkBoxWithdraw.setText(getString(R.string.logout_and_delete_check_box_title));
    }

    /**
     * Posts withdrawal for the signed-in user. On an ok result, in any case, the UI thread clears
     * local data, hides the spinner, starts LaunchActivity with NEW_TASK and CLEAR_TASK so no old
     * screen stays in the back stack, and finishes this one. Any other result is reparsed as
     * ResultsError for its message, and parse errors show the generic dialog.
     */
    private void requestDeleteWithdrawalUser() {
        showProgress();

        Networks.postDeleteWithdrawalUser(this, new Networks.NetworksCallback() {
            @Override
            public void onFinished(String response) {
                try {
                    Moshi moshi = ApiClient.jsonConverter;
                    JsonAdapter<Results> jsonAdapterOk = moshi.adapter(Results.class);
                    Results results = jsonAdapterOk.fromJson(response);
                    if (results.getResult().toLowerCase().equals("ok")) {
                        runOnUiThread(() -> {
                            CaloUtils.remoteAllLocalData(WithdrawalOrDeleteDataProcessActivity.this, () -> {
                                MainApplication application = (MainApplication) getApplicationContext();
                                application.cancelAlarm();
                            });

                            dismissProgress();

                            Intent intent = new Intent(getApplicationContext(), LaunchActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        });
                    } else {
                        JsonAdapter<ResultsError> jsonAdapterError = moshi.adapter(ResultsError.class);
                        ResultsError resultsError = jsonAdapterError.fromJson(response);
                        runOnUiThread(() -> DialogUtils.showDialog(WithdrawalOrDeleteDataProcessActivity.this, resultsError.getErrorMessage()));
                    }
                } catch (Exception e) {
                    runOnUiThread(() -> DialogUtils.showDialog(WithdrawalOrDeleteDataProcessActivity.this, getString(R.string.feature_dialog_error)));
                }

                // Runs for every outcome of the try; on success the UI-thread block may already
                // have hidden the spinner.
                dismissProgress();
            }

            @Override
            public void onFailed() {
                // On failure no local data is removed, and the user stays on this screen with the
                // generic error.
                dismissProgress();
                runOnUiThread(() -> DialogUtils.showDialog(WithdrawalOrDeleteDataProcessActivity.this, getString(R.string.feature_dialog_error)));
            }
        });
    }

    /**
     * Temporary-user path. The response body is never read, so any finished request clears local
     * data and restarts at LaunchActivity with the same task-clearing flags as the withdrawal
     * path.
     */
    private void requestLogoutNDeleteUser() {
        Networks.postNoLoginDelete(this, new Networks.NetworksCallback() {
            @Override
            public void onFinished(String response) {
                CaloUtils.remoteAllLocalData(WithdrawalOrDeleteDataProcessActivity.this, () -> {
                    MainApplication application = (MainApplication) getApplicationContext();
                    application.cancelAlarm();
                });

                dismissProgress();

                Intent intent = new Intent(WithdrawalOrDeleteDataProcessActivity.this, LaunchActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailed() {
                // Nothing local is removed here, so the temporary account's data stays on the
                // device and the user can try again.
                dismissProgress();
                runOnUiThread(() -> DialogUtils.showDialog(WithdrawalOrDeleteDataProcessActivity.this, getString(R.string.feature_dialog_error)));
            }
        });
    }

}
