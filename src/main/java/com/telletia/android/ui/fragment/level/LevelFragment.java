/*
 * Builds the user's level screen from two requests that start together when the view is created.
 * The level response, once parsed, goes through setView, which fills the level texts, saves the
 * level, may show a level-up dialog, schedules the progress-bar animation and adds the star row.
 * The same response then fills or hides the bonus card. The profile response sets the avatar image
 * and userName. The certificate click passes userName, currentLevel and a scaled copy of the
 * avatar to another activity. These three pieces share state through the currentLevel, userName
 * and handler fields, and the response that fills each one can arrive in either order.
 */
package com.telletia.android.ui.fragment.level;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telletia.android.MainApplication;
import com.telletia.android.R;
import com.telletia.android.api.ApiClient;
import com.telletia.android.domain.model.Results;
import com.telletia.android.domain.model.ResultsError;
import com.telletia.android.infra.api.response.LevelTop;
import com.telletia.android.infra.api.response.LevelTopDetail;
import com.telletia.android.infra.api.response.Profile;
import com.telletia.android.network.Networks;
import com.telletia.android.pref.PreferenceUtils;
import com.telletia.android.ui.activity.login.menu.LevelWrittenRecognitionActivity;
import com.telletia.android.ui.fragment.BaseFragment;
import com.telletia.android.ui.fragment.dialog.DialogLevelUpFragment;
import com.telletia.android.util.common.CaloUtils;
import com.telletia.android.util.common.DialogUtils;
import com.telletia.android.util.common.PhotoUtils;
import com.telletia.android.util.common.ResourceUtils;
import com.telletia.android.util.common.Triplet;

import java.io.IOException;
import java.util.List;

import timber.log.Timber;

public class LevelFragment extends BaseFragment {
    /**
     * Bar whose width slideAnimator animates and whose background drawable level carries the
     * progress fraction computed in setView.
     */
    @BindView(R.id.ll_score_to_next)
    LinearLayout llScoreToNext;

    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.fl_bonus)
    FrameLayout flBonus;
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
    @BindView(R.id.iv_detail_ribbon)
    ImageView ivDetailRibbon;
    @BindView(R.id.iv_detail_treasure)
    ImageView ivDetailTreasure;

    /**
     * Row that setView appends one ImageView per star to, 50-stars first.
     */
    @BindView(R.id.ll_stars)
    LinearLayout llStars;

    /**
     * Set by setView from the level response and read by onClickCertificate, showLevelUp and the
     * saved-level check; it stays 0 until a level response has been applied.
     */
    private int currentLevel;
    /**
     * Created in doGetLevelTop on the thread running onCreateView, so the delayed animation posted
     * in setView runs on that thread's looper; setView relies on doGetLevelTop having created it
     * first.
     */
    private Handler handler;

    @OnClick(R.id.ll_level_certificate)
    public void onClickCertificate(View v) {
        // Builds the drawing cache so getDrawingCache returns a snapshot of the avatar as
        // currently displayed; the snapshot is then scaled to 100x100 with filtering off.
        ivProfile.buildDrawingCache();
        Bitmap bitmap = ivProfile.getDrawingCache();
        int width = 100;
        int height = 100;
        bitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);

        // If this runs before the responses have been applied, userName is still null and
        // currentLevel is still 0.
        LevelWrittenRecognitionActivity.startWrittenRecognitionActivity(getActivity(), userName, currentLevel, bitmap);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_level, container, false);
        ButterKnife.bind(this, rootView);
        setBackGroundDefault(rootView);
        setToolBarTitle(getString(R.string.title_level));

        ((MainApplication) getActivity().getApplication()).sendFAScreenView(getActivity(), "level_top");

        // Each callback writes only its own views and fields, so the order in which the responses
        // arrive does not change the result.
        doGetLevelTop();
        doBackGroundGetProfile();

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Filled from the profile response on the UI thread and read only by onClickCertificate.
     */
    private String userName;

    /**
     * Requests the profile. On an "ok" status, compared case-insensitively, it hands the raw JSON
     * to setProfileValue; any other status is parsed as ResultsError and its message is logged.
     * Any exception during parsing is logged, and the progress bar is then hidden.
     */
    private void doBackGroundGetProfile() {
        showProgressBar();
        if (getActivity() == null) {
            return;
        }
        Networks.postGetProfile(getActivity(), new Networks.NetworksCallback() {
            @Override
            public void onFinished(String result) {
                try {
                    Results object = ApiClient.jsonConverter
                            .adapter(Results.class)
                            .fromJson(result);
                    // The same body is parsed twice: first as the generic Results envelope to read
                    // the status, then as Profile inside setProfileValue.
                    if (object.getResult().toLowerCase().equals("ok")) {
                        setProfileValue(result);
                    } else {
                        dismissProgressBar();
                        ResultsError resultsError = ApiClient.jsonConverter
                                .adapter(ResultsError.class)
                                .fromJson(result);

                        Timber.e(resultsError.getErrorMessage());
                    }
                } catch (Exception e) {
                    Timber.e(e.getMessage());
                    dismissProgressBar();
                }
            }

            @Override
            public void onFailed() {
                dismissProgressBar();
            }
        });
    }

    /**
     * An IOException while parsing leaves profile null, which falls into the early return. The
     * login type is stored only when the profile has one. The avatar and name go through
     * runOnUiThread, which runs at once when already on the UI thread and otherwise queues, so
     * dismissProgress may run before they are set.
     */
    private void setProfileValue(String result) {
        final Activity activity = getActivity();

        Profile profile = null;
        try {
            profile = ApiClient.jsonConverter.adapter(Profile.class).fromJson(result);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (profile == null || activity == null) {
            dismissProgress();
            return;
        }

        String type = profile.getLoginType();
        if (type != null) {
            CaloUtils.setLoginType(activity, type);
        }
        final Profile finalProfile = profile;
        activity.runOnUiThread(() -> {
            String imageUrl = finalProfile.getImageUrl();

            PhotoUtils.setImage(activity, ivProfile, imageUrl, R.drawable.bg_user, true);

            userName = finalProfile.getName();
        });

        dismissProgress();
    }

    /**
     * Creates the handler that setView needs, then requests level data. An "ok" response is parsed
     * as LevelTop and applied on the UI thread: setView fills the main views, then the first entry
     * of getAnotherScore, if there is one, fills the bonus card. Any other status is parsed as
     * ResultsError and shown in a dialog.
     */
    private void doGetLevelTop() {
        handler = new Handler();
        showProgressBar();
        if (getActivity() == null) {
            return;
        }

        Networks.postGetLevelTop(getActivity(), new Networks.NetworksCallback() {
            @Override
            public void onFinished(String result) {
                try {
                    Results object = ApiClient.jsonConverter
                            .adapter(Results.class)
                            .fromJson(result);
                    if (object.getResult().toLowerCase().equals("ok")) {
                        getActivity().runOnUiThread(() -> {
                            LevelTop levelTop = null;
                            try {
                                levelTop = ApiClient.jsonConverter
                                        .adapter(LevelTop.class)
                                        .fromJson(result);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            setView(levelTop);
                            final List<LevelTopDetail> detailScores = levelTop.getAnotherScore();

                            // Only the first bonus entry is displayed. A null or empty list hides
                            // the card with GONE, so it takes no layout space.
                            if (detailScores != null && detailScores.size() > 0) {
                                flBonus.setVisibility(View.VISIBLE);
                                LevelTopDetail topDetail = detailScores.get(0);
                                tvDetailTitle.setText(topDetail.getTitle());
                                // Full-width plus sign before the total; a total of 30 shows "＋
                                // 30".
                                tvDetailBonusScore.setText(String.format("＋ %d", topDetail.getTotalScore()));
                                tvDetailDesc.setText(topDetail.getDetailScore());
                                levelTop.getLevel();
                                int type = topDetail.getType();

                                // The colour pair drives both text colours and the frame
                                // background, and the ribbon pair drives the two images, all
                                // chosen by the same type.
                                Pair<Integer, Integer> pairColor = getColorNFrame(type);
                                Pair<Integer, Integer> pairRibbon = getRibbonNTreasure(type);

                                tvDetailBonusScore.setTextColor(ResourceUtils.getColor(getActivity(),
                                        pairColor.first));
                                tvDetailDesc.setTextColor(
                                        ResourceUtils.getColor(getActivity(),
                                                pairColor.first));
                                llDetailBonusScore.setBackground(
                                        ResourceUtils.getDrawable(getActivity(), pairColor.second));

                                ivDetailRibbon.setImageResource(pairRibbon.first);
                                ivDetailTreasure.setImageResource(pairRibbon.second);
                            } else {
                                flBonus.setVisibility(View.GONE);
                            }
                        });
                    } else {
                        dismissProgressBar();
                        ResultsError resultsError = ApiClient.jsonConverter
                                .adapter(ResultsError.class)
                                .fromJson(result);

                        // The dialog is raised through runOnUiThread, using the server's error
                        // message as its text.
                        getActivity().runOnUiThread(() -> DialogUtils.showDialog(getActivity(), resultsError.getErrorMessage()));
                    }
                } catch (Exception e) {
                    Timber.e(e.getMessage());
                    dismissProgressBar();
                }
            }

            @Override
            public void onFailed() {
                dismissProgressBar();
            }
        });
    }

    /**
     * Maps a bonus type to a pair of (ribbon background, treasure icon): 2 gives pink, 3 gives
     * blue, and 0, 1 or any other value keeps the orange defaults, so type 7 gives orange.
     */
    private Pair<Integer, Integer> getRibbonNTreasure(int type) {
        int ribbon = R.drawable.bg_ribbon_orange;
        int treasure = R.drawable.ic_treasure_orange;
        switch (type) {
            case 0:
            case 1:
            default:
                break;
            case 2:
                ribbon = R.drawable.bg_ribbon_pink;
                treasure = R.drawable.ic_treasure_pink;
                break;
            case 3:
                ribbon = R.drawable.bg_ribbon_blue;
                treasure = R.drawable.ic_treasure_blue;
                break;
        }

        return new Pair<>(ribbon, treasure);
    }

    /**
     * Uses the same type mapping as getRibbonNTreasure but returns (text colour resource, frame
     * drawable); the two methods must change together so the card's colours stay matched.
     */
    private Pair<Integer, Integer> getColorNFrame(int type) {
        int color = R.color.colorEFD;
        int frame = R.drawable.grid_frame_level_bonus_orange;
        switch (type) {
            case 0:
            case 1:
            default:
                break;
            case 2:
                color = R.color.colorE7C;
                frame = R.drawable.grid_frame_level_bonus_pink;
                break;
            case 3:
                color = R.color.color73B;
                frame = R.drawable.grid_frame_level_bonus_blue;
                break;
        }

        return new Pair<>(color, frame);
    }

    private void setView(LevelTop levelTop) {
        this.currentLevel = levelTop.getLevel();

        // The next-level label is always currentLevel + 1, computed here rather than read from the
        // response.
        tvLevel.setText(String.format(getString(R.string.telletia_level_lv), Integer.valueOf(currentLevel)));
        tvNextLevel.setText(String.format(
                getString(R.string.txt_next_level),
                Integer.valueOf(currentLevel + 1)));

        tvTodayScore.setText(levelTop.getTodayScore());

        // Compares with the level saved on an earlier visit; a rise shows the dialog, and the
        // saved value is updated below so the same rise is not shown again.
        int prevLevel = PreferenceUtils.getInt(getActivity(), "PREF_CURRENT_LEVEL");
        try {
            // FragmentManager can throw IllegalStateException from show, for example once state
            // has been saved; it is caught so the rest of the screen still fills.
            if (prevLevel < currentLevel) {
                showLevelUp();
            }
        } catch (IllegalStateException e) {

        }

        // A level of 0 is never written, so a zero response cannot reset the saved level.
        if (currentLevel > 0) {
            PreferenceUtils.setInt(getActivity(), "PREF_CURRENT_LEVEL", currentLevel);
        }

        int widthLevel = levelTop.getScoreRequirements();
        int currentValue = levelTop.getScoreCurrent();

        // progress in hundredths of a percent (0..10000), used as the drawable level
        Double result = (currentValue / (double) widthLevel) * 100;
        // Example: 30 of 120 gives 0.25 × 100 = 25.0, then 2500. With a requirement of 0, the
        // double division gives Infinity (or NaN for 0/0), which the int cast turns into
        // Integer.MAX_VALUE (or 0).
        int score100 = (int) (result * 100);

        int newWidth = (int) (score100);
        Context context = getActivity();
        // Zero days shows a fixed string. Otherwise, for 3 days, the text is txt_level_1 (small) +
        // "3日" (medium) + a space + txt_level_2 (small); each span covers its whole string.
        if (levelTop.getDays() == 0) {
            tvDescAboutLevelUp.setText(context.getString(R.string.txt_level_up_with_telletia));
        } else {
            int textSizeMedium = context.getResources().getDimensionPixelSize(R.dimen.text_size_medium);
            int textSizeSmall = context.getResources().getDimensionPixelSize(R.dimen.feature_text_size_small);
            SpannableString daysToUp = new SpannableString(String.format("%d日", levelTop.getDays()));
            daysToUp.setSpan(new AbsoluteSizeSpan(textSizeMedium), 0,
                    String.format("%d日", levelTop.getDays()).length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            SpannableString text_level_1 = new SpannableString(context.getString(R.string.txt_level_1));
            text_level_1.setSpan(new AbsoluteSizeSpan(textSizeSmall), 0, context.getString(R.string.txt_level_1).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            SpannableString text_level_2 = new SpannableString(context.getString(R.string.txt_level_2));
            text_level_2.setSpan(new AbsoluteSizeSpan(textSizeSmall), 0, context.getString(R.string.txt_level_2).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            CharSequence charSequence = TextUtils.concat(text_level_1, daysToUp, " ", text_level_2);
            tvDescAboutLevelUp.setText(charSequence);
        }

        // After 1200 ms the bar is hidden, its drawable level is set, and the width animation
        // starts; the first animation frame makes the bar visible again. The same 1200 is passed
        // on and becomes the animation's duration.
        int startDelay = 1200;
        handler.postDelayed(() -> {
            llScoreToNext.setVisibility(View.INVISIBLE);
            llScoreToNext.getBackground().setLevel(newWidth);
            ValueAnimator anim = slideAnimator(0, 1500, startDelay, newWidth);
            anim.start();
        }, startDelay);

        // The Triplet order is (5-stars, 20-stars, 50-stars), the reverse of the order in which
        // they are computed and drawn.
        Triplet<Integer, Integer, Integer> calStar = getCalcStarCount(currentLevel);

        int third = calStar.getThird();
        int second = calStar.getSecond();
        int fist = calStar.getFirst();

        // Stars are added largest first: 50s at size_56, then 20s at feature_size_36, then 5s at
        // feature_size_24, so the row reads from large to small.
        if (third > 0) {
            for (int i = 0; i < third; i++) {
                ImageView iv1 = new ImageView(getActivity());
                iv1.setImageResource(R.drawable.bg_star50);

                int size = (int) getResources().getDimension(R.dimen.size_56);
                setIv(size, iv1);
            }
        }

        if (second > 0) {
            for (int i = 0; i < second; i++) {
                ImageView iv1 = new ImageView(getActivity());
                iv1.setImageResource(R.drawable.bg_star20);

                int size = (int) getResources().getDimension(R.dimen.feature_size_36);
                setIv(size, iv1);
            }

        }

        if (fist > 0) {
            for (int i = 0; i < fist; i++) {
                ImageView iv1 = new ImageView(getActivity());
                iv1.setImageResource(R.drawable.bg_star5);

                int size = (int) getResources().getDimension(R.dimen.feature_size_24);
                setIv(size, iv1);
            }
        }
    }

    /**
     * Gives each star square layout params with bottom gravity, so stars of different sizes line
     * up along the bottom of llStars; they are appended in call order.
     */
    private void setIv(int size, ImageView iv1) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
        layoutParams.gravity = Gravity.BOTTOM;

        iv1.setLayoutParams(layoutParams);

        llStars.addView(iv1);
    }

    /**
     * Animates llScoreToNext's width in pixels from start to end, reapplying the given drawable
     * level on every frame. The duration comes from the startDelay argument: setView passes 1200,
     * so the width grows from 0 to 1500 px over 1.2 s. The level update is posted to the UI thread
     * only while getActivity is non-null.
     */
    public ValueAnimator slideAnimator(int start, int end, int startDelay, final int level) {

        ValueAnimator animator = ValueAnimator.ofInt(start, end);

        animator.addUpdateListener(valueAnimator -> {
            llScoreToNext.setVisibility(View.VISIBLE);
            int value = (int) valueAnimator.getAnimatedValue();

            llScoreToNext.getLayoutParams().width = value;
            llScoreToNext.requestLayout();
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> llScoreToNext.getBackground().setLevel(level));
            }
        });

        animator.setDuration(startDelay);
        return animator;
    }

    /**
     * Shows the level-up dialog for currentLevel. An IllegalStateException from show is passed on
     * to the caller, which catches it in setView.
     */
    private void showLevelUp() throws IllegalStateException {
        // create instance
        DialogLevelUpFragment dialog = DialogLevelUpFragment.newInstance(currentLevel);
        // show dialog
        dialog.show(getFragmentManager(), dialog.getTag());
    }

    /**
     * Greedily splits level into 50s, then 20s, then 5s, and drops any remainder under 5. For
     * level 77: 77 ≥ 50 gives one 50-star; 77 ≥ 20+50 gives one 20-star, but 77 < 40+50; 77 ≥ 5+70
     * gives one 5-star, but 77 < 80, so 2 is dropped. Each loop runs i up to 99, capping each kind
     * at 99 stars, and levels below 5 give no stars.
     */
    private Triplet<Integer, Integer, Integer> getCalcStarCount(int level) {
        int countStar50 = 0;
        int countStar20 = 0;
        int countStar5 = 0;
        int maxCalStar = 100;
        for (int i = 1; i < maxCalStar; i++) {
            if (level >= i * 50) {
                countStar50++;
            } else {
                break;
            }
        }

        for (int i = 1; i < maxCalStar; i++) {
            if (level >= i * 20 + countStar50 * 50) {
                countStar20++;
            } else {
                break;
            }
        }

        for (int i = 1; i < maxCalStar; i++) {
            if (level >= i * 5 + countStar50 * 50 + countStar20 * 20) {
                countStar5++;
            } else {
                break;
            }
        }

        return new Triplet<>(countStar5, countStar20, countStar50);
    }


}
