/*
 * Shows the user's level screen: on create it requests level data and the profile over the
 * network, checks each JSON response's result field with Moshi, and fills the views on the UI
 * thread. setView renders the level, a day-count message, an animated progress bar and a row of
 * stars built from 50, 20 and 5 point units. It shows a level-up dialog when the stored level is
 * lower than the fetched one. The view model's ad flag adds or hides a banner, and the fetched
 * level and profile name feed the certificate screen opened by a click.
 */
package com.telletia.android.ui.activity.login.menu;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telletia.android.R;
import com.telletia.android.api.ApiClient;
import com.telletia.android.di.BaseDaggerActivity;
import com.telletia.android.domain.model.Results;
import com.telletia.android.domain.model.ResultsError;
import com.telletia.android.infra.api.response.LevelTop;
import com.telletia.android.infra.api.response.LevelTopDetail;
import com.telletia.android.infra.api.response.Profile;
import com.telletia.android.network.Networks;
import com.telletia.android.pref.PreferenceUtils;
import com.telletia.android.ui.fragment.dialog.DialogLevelUpFragment;
import com.telletia.android.util.common.CaloUtils;
import com.telletia.android.util.common.DialogUtils;
import com.telletia.android.util.common.PhotoUtils;
import com.telletia.android.util.common.ResourceUtils;
import com.telletia.android.util.common.Triplet;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class LevelTopActivity extends BaseDaggerActivity {
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Obtained in onCreate; only its ad flag is observed here.
     */
    private LevelTopActivityViewModel viewModel;

    /**
     * Starts this screen with no extras, since all of its data is fetched after launch.
     */
    public static void startLevelTopActivity(Activity ctx) {
        Intent intent = new Intent(ctx, LevelTopActivity.class);
        ctx.startActivity(intent);
    }

    @BindView(R.id.iv_account_picture)
    ImageView ivProfile;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_next_level)
    TextView tvNextLevel;
    @BindView(R.id.tv_desc_about_level_up)
    TextView tvDescAboutLevelUp;
    @BindView(R.id.tv_today_score)
    TextView tvTodayScore;
    @BindView(R.id.tv_detail_bonus_score)
    TextView tvDetailBonusScore;
    @BindView(R.id.ll_detail_bonus_score)
    LinearLayout llDetailBonusScore;
    @BindView(R.id.tv_detail_desc)
    TextView tvDetailDesc;
    @BindView(R.id.tv_detail_title)
    TextView tvDetailTitle;
    @BindView(R.id.fl_bonus)
    FrameLayout flBonus;
    @BindView(R.id.iv_detail_ribbon)
    ImageView ivDetailRibbon;
    @BindView(R.id.iv_detail_treasure)
    ImageView ivDetailTreasure;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_stars)
    LinearLayout llStars;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_score_to_next)
    LinearLayout llScoreToNext;
    @BindView(R.id.adViewContainer)
    ViewGroup adViewContainer;

    /**
     * Level from the latest level response, zero until setView runs; passed to the level-up dialog
     * and to the certificate screen.
     */
    private int currentLevel;
    /**
     * Profile name, set on the UI thread once the profile response arrives and null before that;
     * read when the certificate is opened.
     */
    private String userName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarGradation(this);

        setContentView(R.layout.activity_level);
        ButterKnife.bind(this);

        viewModel = new ViewModelProvider(this, viewModelFactory).get(LevelTopActivityViewModel.class);
        tvTitle.setText(getString(R.string.title_level));

        setObserver();
        doGetLevelTop();
        doBackGroundGetProfile();
    }

    /**
     * The response is first read as Results and its result field is compared case-insensitively
     * with ok; only then is it read again as LevelTop on the UI thread. A non-ok result shows the
     * error message in a dialog, while a failed request or an exception only dismisses the
     * progress indicator.
     */
    private void doGetLevelTop() {
        // setView posts its bar animation through this handler, so the handler must exist before
        // the response arrives. The no-argument constructor binds it to the looper of the calling
        // thread, which is the UI thread when called from onCreate.
        handler = new Handler();

        showProgress();
        Networks.postGetLevelTop(this, new Networks.NetworksCallback() {
            @Override
            public void onFailed() {
                dismissProgress();
            }

            @Override
            public void onFinished(String res) {
                try {
                    boolean isOk;
                    final Moshi moshi = ApiClient.jsonConverter;
                    JsonAdapter<Results> resultsAdapter = moshi.adapter(Results.class);
                    Results results = resultsAdapter.fromJson(res);
                    isOk = results.getResult().toLowerCase().equals("ok");
                    if (isOk) {
                        // The callback is not assumed to run on the UI thread, so the second parse
                        // and all view updates are posted there.
                        runOnUiThread(() -> {
                            LevelTop levelTop = null;
                            try {
                                JsonAdapter<LevelTop> levelTopAdapter =
                                        ApiClient.jsonConverter.adapter(LevelTop.class);
                                levelTop = levelTopAdapter.fromJson(res);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            setView(levelTop);

                            // Only the first bonus entry is shown; a null or empty list hides the
                            // whole bonus frame.
                            List<LevelTopDetail> anotherScoreList = levelTop.getAnotherScore();
                            if (anotherScoreList != null && anotherScoreList.size() > 0) {
                                flBonus.setVisibility(View.VISIBLE);
                                LevelTopDetail detailLevel = anotherScoreList.get(0);

                                tvDetailTitle.setText(detailLevel.getTitle());
                                tvDetailBonusScore.setText(String.format(
                                        "＋ %d", detailLevel.getTotalScore()));
                                tvDetailDesc.setText(detailLevel.getDetailScore());

                                // The entry's type picks matching colors and images: 2 gives pink,
                                // 3 gives blue, and any other value gives orange.
                                Pair<Integer, Integer> colorNFrame = getColorNFrame(detailLevel.getType());
                                Pair<Integer, Integer> ribbonNTreasure = getRibbonNTreasure(detailLevel.getType());

                                tvDetailBonusScore.setTextColor(
                                        ResourceUtils.getColor(LevelTopActivity.this, colorNFrame.first));
                                tvDetailDesc.setTextColor(
                                        ResourceUtils.getColor(LevelTopActivity.this, colorNFrame.first));
                                llDetailBonusScore.setBackground(
                                        ResourceUtils.getDrawable(LevelTopActivity.this, colorNFrame.second));

                                ivDetailRibbon.setImageResource(ribbonNTreasure.first);
                                ivDetailTreasure.setImageResource(ribbonNTreasure.second);
                            } else {
                                flBonus.setVisibility(View.GONE);
                            }
                        });
                    } else {
                        dismissProgress();
                        JsonAdapter<ResultsError> resultsErrorAdapter =
                                moshi.adapter(ResultsError.class);
                        ResultsError resultsError = resultsErrorAdapter.fromJson(res);
                        runOnUiThread(() -> DialogUtils.showDialog(LevelTopActivity.this,
                                resultsError.getErrorMessage()));
                    }
                } catch (Exception e) {
                    Timber.e(e.getMessage());
                    dismissProgress();
                }
            }
        });
    }

    /**
     * Reacts to the view model's ad flag: true builds and loads a banner once, and false hides the
     * container.
     */
    private void setObserver() {
        viewModel.getShowAd().observe(this, showAd -> {
            if (showAd) {
                // A visible container means a banner is already in place, so repeated true values
                // don't build another one. Any child left from an earlier banner is removed before
                // the new one is added.
                if (adViewContainer.getVisibility() != View.VISIBLE) {
                    if (adViewContainer.getChildCount() > 0) {
                        adViewContainer.removeAllViews();
                    }

                    AdView bannerView = new AdView(this);
                    bannerView.setAdUnitId(getString(R.string.feature_admob_unit_id_level_horizontal_banner));
                    bannerView.setAdSize(AdSize.BANNER);

                    adViewContainer.addView(bannerView);

                    AdRequest adRequest = new AdRequest.Builder().build();

                    // Load failures are only logged, and the container stays visible.
                    bannerView.setAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            Timber.e(loadAdError.getMessage() + " : " + loadAdError.getCause());
                        }
                    });
                    bannerView.loadAd(adRequest);
                    adViewContainer.setVisibility(View.VISIBLE);
                }
            } else {
                // The old banner stays as a child; the next true value replaces it because the
                // container is then no longer visible.
                adViewContainer.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Created in doGetLevelTop and used only by setView to delay the bar animation.
     */
    private Handler handler;

    /**
     * Must run on the UI thread after handler has been set.
     */
    private void setView(LevelTop levelTop) {
        currentLevel = levelTop.getLevel();
        tvLevel.setText(String.format(getString(R.string.telletia_level_lv), currentLevel));
        tvNextLevel.setText(String.format(getString(R.string.txt_next_level), currentLevel + 1));
        tvTodayScore.setText(levelTop.getTodayScore());

        // The level stored on an earlier visit is compared with the new one to decide whether to
        // show the level-up dialog.
        int prevLevel = PreferenceUtils.getInt(this, "PREF_CURRENT_LEVEL");
        try {
            // Showing a dialog fragment can throw IllegalStateException, for example after the
            // activity's state has been saved. The exception is caught so the rest of the screen
            // still renders.
            if (prevLevel < currentLevel) showLevelUp();
        } catch (IllegalStateException e) {
            // no-op
        }
        // A level of zero or less is not stored, so the stored value is only replaced by a
        // positive level.
        if (currentLevel > 0)
            PreferenceUtils.setInt(this, "PREF_CURRENT_LEVEL", currentLevel);

        // Progress toward the next level is scaled to the 0 to 10000 range used by
        // Drawable.setLevel: 30 of 120 points gives 0.25, and 0.25 times 10000 gives 2500.
        double sDouble = levelTop.getScoreCurrent() / (double) levelTop.getScoreRequirements();
        int level = (int) (sDouble * 100 * 100);
        float scoreCurrent = levelTop.getScoreCurrent();
        float scoreRequirements = levelTop.getScoreRequirements();

        // With zero days a fixed message is shown. Otherwise the text is joined from three parts,
        // with the day count in the medium text size and the surrounding strings in the small
        // size.
        if (levelTop.getDays() == 0) {
            tvDescAboutLevelUp.setText(getString(R.string.txt_level_up_with_telletia));
        } else {
            int size36 = getResources().getDimensionPixelSize(R.dimen.text_size_medium);
            int size18 = getResources().getDimensionPixelSize(R.dimen.feature_text_size_small);
            SpannableString spanStringLv1 = new SpannableString(getString(R.string.txt_level_1));
            SpannableString span36String = new SpannableString(String.format("%d日", levelTop.getDays()));
            SpannableString span18String = new SpannableString(getString(R.string.txt_level_2));
            span36String.setSpan(new AbsoluteSizeSpan(size36), 0, String.format("%d日", levelTop.getDays()).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spanStringLv1.setSpan(new AbsoluteSizeSpan(size18), 0, getString(R.string.txt_level_1).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span18String.setSpan(new AbsoluteSizeSpan(size18), 0, getString(R.string.txt_level_2).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            CharSequence finalText = TextUtils.concat(spanStringLv1, span36String, " ", span18String);

            tvDescAboutLevelUp.setText(finalText);
        }

        // After 1200 ms the bar is hidden and given its fill level, then slideAnimator widens it
        // from 0 to 1500 pixels over 1200 ms, making it visible again on the first frame.
        handler.postDelayed(() -> {
            llScoreToNext.setVisibility(View.INVISIBLE);
            llScoreToNext.getBackground().setLevel(level);
            slideAnimator(0, 1500, 1200, level).start();
        }, 1200);

        // The Triplet holds counts in the order 5-point, 20-point, 50-point units. Stars are
        // appended with the 50-point units first, and each unit gets its own drawable and
        // dimension.
        Triplet<Integer, Integer, Integer> triple = getCalcStarCount(currentLevel);
        int numberStarHeight = triple.getThird();
        int numberStarPerfect = triple.getSecond();
        int numberStarGood = triple.getFirst();
        if (numberStarHeight > 0) {
            for (int i = 0; i < numberStarHeight; i++) {
                ImageView ivStar = new ImageView(this);
                ivStar.setImageResource(R.drawable.bg_star50);
                setIv((int) getResources().getDimension(R.dimen.size_56), ivStar);
            }
        }
        if (numberStarPerfect > 0) {
            for (int i = 0; i < numberStarPerfect; i++) {
                ImageView ivStar = new ImageView(this);
                ivStar.setImageResource(R.drawable.bg_star20);
                setIv((int) getResources().getDimension(R.dimen.feature_size_36), ivStar);
            }
        }
        if (numberStarGood > 0) {
            for (int i = 0; i < numberStarGood; i++) {
                ImageView ivStar = new ImageView(this);
                ivStar.setImageResource(R.drawable.bg_star5);
                setIv((int) getResources().getDimension(R.dimen.feature_size_24), ivStar);
            }
        }
    }

    /**
     * Callers must catch IllegalStateException from show, as setView does.
     */
    private void showLevelUp() throws IllegalStateException {
        DialogLevelUpFragment dialogLevelUpFragment = DialogLevelUpFragment.newInstance(currentLevel);
        dialogLevelUpFragment.show(getSupportFragmentManager(), dialogLevelUpFragment.getTag());
    }

    /**
     * Returns an unstarted animator that sets the bar's layout width to each animated value
     * between start and end over speed milliseconds. It reapplies the given fill level to the
     * background on each frame.
     */
    public ValueAnimator slideAnimator(int start, int end, int speed, int level) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(valueAnimator -> {
            int value = (int) valueAnimator.getAnimatedValue();
            llScoreToNext.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = llScoreToNext.getLayoutParams();
            layoutParams.width = value;
            llScoreToNext.setLayoutParams(layoutParams);
            runOnUiThread(() -> llScoreToNext.getBackground().setLevel(level));
        });
        animator.setDuration(speed);
        return animator;
    }

    /**
     * Appends a square view of the given pixel size to the star row, aligned to the bottom so
     * stars of different sizes share a bottom edge.
     */
    private void setIv(int size, ImageView iv) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.gravity = Gravity.BOTTOM;
        iv.setLayoutParams(params);
        llStars.addView(iv);
    }

    /**
     * Splits level greedily into units of 50, then 20, then 5, with each loop counting how many
     * units fit in what is left, capped at 99 by maxValue. For level 78: one 50 leaves 28, one 20
     * leaves 8, one 5 leaves 3, which is dropped, giving (1, 1, 1). A level of zero or below gives
     * (0, 0, 0).
     */
    private Triplet<Integer, Integer, Integer> getCalcStarCount(int level) {
        int maxValue = 100;
        int STAR_SEC50 = 50;
        int STAR_SEC20 = 20;
        int STAR_SEC5 = 5;

        int i = 0;
        int numberStarHeight;
        int numberStarPerfect;
        int numberStarGood;
        int max = 0;
        for (i = 1; i < maxValue; i++) {
            if (i * STAR_SEC50 > level) {
                break;
            }
            max++;
        }
        numberStarHeight = max;

        max = 0;
        for (i = 1; i < maxValue; i++) {
            if (i * STAR_SEC20 > level - numberStarHeight * STAR_SEC50) {
                break;
            }
            max++;
        }
        numberStarPerfect = max;

        max = 0;
        for (i = 1; i < maxValue; i++) {
            if (i * STAR_SEC5 > level - numberStarHeight * STAR_SEC50 - numberStarPerfect * STAR_SEC20) {
                break;
            }
            max++;
        }
        numberStarGood = max;

        // The 5-point count comes first and the 50-point count last, matching how setView reads
        // them back as first, second and third.
        return new Triplet<>(numberStarGood, numberStarPerfect, numberStarHeight);
    }

    /**
     * Maps a bonus type to a ribbon drawable (first) and a treasure icon (second); types other
     * than 2 and 3 fall through to orange.
     */
    private Pair<Integer, Integer> getRibbonNTreasure(int type) {
        int first;
        int second;
        switch (type) {
            case 2: // ピンク
                first = R.drawable.bg_ribbon_pink;
                second = R.drawable.ic_treasure_pink;
                break;
            case 3: // 青
                first = R.drawable.bg_ribbon_blue;
                second = R.drawable.ic_treasure_blue;
                break;
            default: // オレンジ
                first = R.drawable.bg_ribbon_orange;
                second = R.drawable.ic_treasure_orange;
                break;
        }
        return new Pair<>(first, second);
    }

    /**
     * Returns a text color resource (first) and a frame drawable (second) for the bonus type,
     * using the same type values as getRibbonNTreasure.
     */
    private Pair<Integer, Integer> getColorNFrame(int type) {
        int color;
        int frame;

        if (type == 2) {
            // ピンク
            color = R.color.colorE7C;
            frame = R.drawable.grid_frame_level_bonus_pink;
        } else if (type == 3) {
            // 青
            color = R.color.color73B;
            frame = R.drawable.grid_frame_level_bonus_blue;
        } else {
            // オレンジ
            color = R.color.colorEFD;
            frame = R.drawable.grid_frame_level_bonus_orange;
        }

        return new Pair<>(color,frame);
    }

    /**
     * Fetches the profile alongside the level data. A non-ok result here only logs the error
     * message, whereas the level request shows a dialog.
     */
    private void doBackGroundGetProfile() {
        showProgress();
        Networks.postGetProfile(this, new Networks.NetworksCallback() {
            @Override
            public void onFailed() {
                dismissProgress();
            }

            @Override
            public void onFinished(String res) {
                try {
                    final Moshi moshi = ApiClient.jsonConverter;
                    JsonAdapter<Results> resultsAdapter = moshi.adapter(Results.class);
                    Results results = resultsAdapter.fromJson(res);
                    boolean isOk = results.getResult().toLowerCase().equals("ok");
                    if (isOk) {
                        setProfileValue(res);
                    } else {
                        dismissProgress();
                        JsonAdapter<ResultsError> resultsErrorAdapter =
                                moshi.adapter(ResultsError.class);
                        ResultsError resultsError = resultsErrorAdapter.fromJson(res);
                        Timber.e(resultsError.getErrorMessage());
                    }
                } catch (Exception e) {
                    Timber.e(e.getMessage());
                    dismissProgress();
                }
            }
        });
    }

    /**
     * Reads the profile from the same response and stores its login type when present. Then, on
     * the UI thread, it loads the profile image into ivProfile with bg_account_pic as the fallback
     * and records the name for the certificate.
     */
    private void setProfileValue(String res) {
        Profile profile = null;
        JsonAdapter<Profile> profileAdapter = ApiClient.jsonConverter
                .adapter(Profile.class);

        try {
            profile = profileAdapter.fromJson(res);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // store the login type reported by the profile
        String loginType = profile.getLoginType();
        if (loginType != null) CaloUtils.setLoginType(this, loginType);

        // Copied into an effectively final local so the lambda can capture it.
        Profile finalProfile = profile;
        runOnUiThread(() -> {
            String imageUrl = finalProfile.getImageUrl();
            PhotoUtils.setImage(this, ivProfile, imageUrl, R.drawable.bg_account_pic,
                    true);
            userName = finalProfile.getName();
        });

        // Runs right after the UI work is posted, so the progress indicator may close before the
        // image and name are applied.
        dismissProgress();
    }

    /**
     * Closes this screen.
     */
    @OnClick(R.id.btn_cancel)
    void clickCancel() {
        finish();
    }

    /**
     * Takes ivProfile's current drawing cache, so it captures whatever image is shown at click
     * time. The image is scaled to 100 by 100 pixels without filtering, and the certificate screen
     * opens with the name and level.
     */
    @OnClick(R.id.ll_level_certificate)
    public void onClickCertificate(View v) {
        ivProfile.buildDrawingCache();
        Bitmap bitmap = ivProfile.getDrawingCache();
        int size = 100;
        bitmap = Bitmap.createScaledBitmap(bitmap, size, size, false);

        LevelWrittenRecognitionActivity.startWrittenRecognitionActivity(this, userName,
                currentLevel, bitmap);
    }
}
