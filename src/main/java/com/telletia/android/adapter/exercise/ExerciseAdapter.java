/*
 * Backs the exercise history list: rows of recorded exercises, optionally an add-steps row, then
 * an ad rectangle and a trailing spacer. setData replaces the records, the add-steps flag and the
 * callbacks, and setShowAd toggles the ad pair; both refresh the whole list. getItemCount and
 * getItemViewType place the extra rows from the two flags, onCreateViewHolder inflates a layout
 * per type, and onBindViewHolder fills it. Tapping a record opens its edit screen, and a long
 * press asks before handing the record to the delete callback.
 */
package com.telletia.android.adapter.exercise;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.anymind.anysdk.AnyManagerAPSUtil;
import com.telletia.android.MainApplication;
import com.telletia.android.R;
import com.telletia.android.domain.model.ExerciseHistories;
import com.telletia.android.presentation.feature.databinding.FeatureExerciseAddStepItemBinding;
import com.telletia.android.presentation.feature.databinding.FeatureExerciseGamRectangleItemBinding;
import com.telletia.android.presentation.feature.webview.TelletiaWebViewActivity;
import com.telletia.android.ui.activity.login.exercise.ExerciseEditActivity;
import com.telletia.android.util.common.CaloUtils;
import com.telletia.android.util.common.DialogUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ExerciseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter's own copy of the records. setData empties and refills it, so later changes to
     * the caller's list do not show here.
     */
    private final List<ExerciseHistories> data = new ArrayList<>();
    /**
     * Taken from the parent in onCreateViewHolder, so it is unset until the first holder is
     * created. The bind code casts it to Activity.
     */
    private Context context;
    private onItemClickListener listener;
    private OnAddStepsClickListener onAddStepsClickListener;
    private boolean showAd = false;
    private boolean addSteps = false;

    private String supportPlanLinText;
    private OnSupportPlanLinkClickListener onSupportPlanLinkClickListener;

    @Override
    public int getItemCount() {
        // Counts the records, plus one add-steps row, plus two rows for the ad (the rectangle and
        // a spacer) when showAd is set. With 3 records and both flags on, this gives 3 + 1 + 1 + 1
        // = 6.
        return data.size() + (showAd ? 1 : 0) + (addSteps ? 1 : 0) + (showAd ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // The order of checks matters: add-steps sits right after the records, the spacer (type 2)
        // takes the last position, and the rectangle (type 3) sits between them. With 3 records
        // and both flags on, 0-2 are type 1, 3 is type 4, 4 is type 3 and 5 is type 2.
        if (addSteps && position == data.size()) {
            return 4;
        } else if (showAd && position >= getItemCount() - 1) {
            return 2;
        } else if (!addSteps && position == data.size() || (addSteps && (position == data.size() + 1))) {
            return 3;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof ViewHolderExercise) {
            ViewHolderExercise holder = (ViewHolderExercise) viewHolder;
            final ExerciseHistories history = data.get(i);
            // Each record holder is excluded from recycling, so it is not reused for another
            // position.
            holder.setIsRecyclable(false);
            holder.tvTitle.setText(history.exerciseName);
            holder.tvTimes.setText(getSubTitle(history));
            String calorieConsumption = CaloUtils.getStringFormatComma(history.calorieConsumption);
            holder.tvCalories.setText(history.calorieConsumption == null ? "-" : String.format("%skcal", calorieConsumption));
            holder.rlWhole.setOnClickListener(view -> {
                if (data.size() > 0) {
                    ((MainApplication) ((Activity) context).getApplication()).sendFAClickEvent("exercise_record_exercise_edit", "tap", null);
                    // The analytics event above is sent first, so a tap rejected by this check is
                    // still logged but does not open the edit screen.
                    if (!CaloUtils.isClickEvent()) return;
                    ExerciseEditActivity.startExerciseEditActivity((Activity) context, history);
                }
            });
            holder.rlWhole.setOnLongClickListener(view -> {
                // The confirmation shows the exercise name followed by the delete prompt. Only
                // confirming calls the listener from setData with this row's record.
                DialogUtils.showDialogWithCancel(context, String.format("%s%s", history.exerciseName, context.getString(R.string.feature_dialog_delete)), index -> {
                    listener.onClickDelete(history);
                });
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                return true;
            });
        } else if (viewHolder instanceof ViewHolderDummySpace) {
            //do nothing
        } else if (viewHolder instanceof ViewHolderGamRectangle) {
            // notifyDataSetChanged rebinds existing holders, so both branches set visibility and
            // the link listener explicitly. When the ad is hidden, the root is GONE so the row
            // takes no space.
            if (showAd) {
                FeatureExerciseGamRectangleItemBinding binding = ((ViewHolderGamRectangle) viewHolder).binding;
                binding.getRoot().setVisibility(View.VISIBLE);
                binding.adView.setVisibility(View.VISIBLE);
                binding.goToSupportPlanLp.setVisibility(View.VISIBLE);
                binding.goToSupportPlanLp.setText(supportPlanLinText);
                binding.goToSupportPlanLp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onSupportPlanLinkClickListener.onClick();
                    }
                });
            } else {
                FeatureExerciseGamRectangleItemBinding binding = ((ViewHolderGamRectangle) viewHolder).binding;

                binding.getRoot().setVisibility(View.GONE);
                binding.adView.setVisibility(View.INVISIBLE);
                binding.goToSupportPlanLp.setVisibility(View.INVISIBLE);
                binding.goToSupportPlanLp.setOnClickListener(null);
            }
        } else if (viewHolder instanceof ViewHolderAddSteps) {
            FeatureExerciseAddStepItemBinding binding = ((ViewHolderAddSteps) viewHolder).binding;
            binding.addStepButton.setOnClickListener(view -> {
                onAddStepsClickListener.onClick();
            });

            // The info text is HTML from a string resource, parsed in legacy mode. Tapping it
            // opens a fixed page in the app's web view activity.
            Spanned spanned = Html.fromHtml(context.getString(R.string.feature_google_fit_issues_info), Html.FROM_HTML_MODE_LEGACY);
            binding.infoText.setText(spanned);

            binding.infoText.setOnClickListener(v -> {
                TelletiaWebViewActivity.startTelletiaWebViewActivity(context, "https://app-links.example/google_fit_issues", "");
            });

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The context is refreshed from every parent. The bind code later uses it for strings,
        // casts and dialogs.
        context = viewGroup.getContext();
        // Type numbers match getItemViewType: 1 is a record, 2 the spacer and 4 add-steps.
        // Anything else, in practice 3, is the ad rectangle.
        if (i == 1) {
            View v = LayoutInflater.from(context).inflate(R.layout.list_exercise_row, viewGroup, false);
            return new ViewHolderExercise(v);
        } else if (i == 2) {
            View v = LayoutInflater.from(context).inflate(R.layout.dummy_space, viewGroup, false);
            return new ViewHolderDummySpace(v);
        } else if (i == 4) {
            View v = LayoutInflater.from(context).inflate(R.layout.feature_exercise_add_step_item, viewGroup, false);
            return new ViewHolderAddSteps(v);
        } else {
            View v = LayoutInflater.from(context).inflate(R.layout.feature_exercise_gam_rectangle_item, viewGroup, false);
            ViewHolderGamRectangle holder = new ViewHolderGamRectangle(v);
            // The ad is requested once here, when the holder is created, not on bind. The request
            // carries an extras bundle for a 320 by 250 slot, keyed by a string resource id.
            Bundle extras = AnyManagerAPSUtil.createAdMobBannerRequestBundle(context.getString(R.string.amazon_ad_exercise_top_id), 320, 250);
            AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AnyManagerAPSUtil.getAPSAdMobCustomEventClass(), extras).build();
            BaseAdView adView = holder.binding.adView;
            // Load failures are only logged; the row's visibility is not changed.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    Timber.e(loadAdError.getMessage() + " : " + loadAdError.getCause());
                }
            });
            adView.loadAd(adRequest);
            return holder;
        }
    }

    public void setData(List<ExerciseHistories> list, boolean addSteps, onItemClickListener listener, OnAddStepsClickListener onAddStepsClickListener) {
        // Clears before copying, so an empty list leaves only the extra rows. The callbacks are
        // replaced on every call.
        data.clear();
        data.addAll(list);
        this.addSteps = addSteps;
        this.listener = listener;
        this.onAddStepsClickListener = onAddStepsClickListener;
        notifyDataSetChanged();
    }

    /**
     * A call that repeats the current flag returns early, so its text and listener are ignored.
     * The ad row and its spacer come or go together, so the whole list is notified.
     */
    public void setShowAd(boolean showAd, String supportPlanLinText, @NonNull OnSupportPlanLinkClickListener onSupportPlanLinkClickListener) {
        if (this.showAd == showAd) {
            return;
        }
        this.showAd = showAd;
        this.supportPlanLinText = supportPlanLinText;
        this.onSupportPlanLinkClickListener = onSupportPlanLinkClickListener;
        notifyDataSetChanged();
    }

    /**
     * Chooses the detail text by registerType, compared as a string. "1" gives the exercise count
     * with 回, "2" a dash, and "5" the step count with 歩. Any other type reads exerciseHour as four
     * digits HHMM, so "0130" becomes "01時間30分"; null or other lengths give a dash.
     */
    private String getSubTitle(ExerciseHistories history) {
        try {
            if (String.valueOf(1).equals(history.registerType)) {
                return String.format("%s回", history.exerciseCount);
            } else if (String.valueOf(2).equals(history.registerType)) {
                return "-";
            } else if (String.valueOf(5).equals(history.registerType)) {
                return String.format("%s歩", history.step);
            }
            String hour = history.exerciseHour;
            if ((hour != null) && (hour.length() == 4)) {
                return String.format("%s時間%s分", hour.substring(0, 2), hour.substring(2, 4));
            } else {
                return "-";
            }
        } catch (NullPointerException e) {
            Timber.e(e.getMessage());
            return "-";
        }
    }

    //region interface
    public interface onItemClickListener {
        /**
         * Called only after the user confirms the long-press dialog.
         */
        void onClickDelete(ExerciseHistories history);
    }

    public interface OnAddStepsClickListener {
        void onClick();
    }

    public interface OnSupportPlanLinkClickListener {
        void onClick();
    }

    //endregion


    //region ViewHolder
    public static class ViewHolderExercise extends RecyclerView.ViewHolder {
        /**
         * Filled by ButterKnife.bind in the constructor from the row layout's ids.
         */
        @BindView(R.id.rl_whole)
        ConstraintLayout rlWhole;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_times)
        TextView tvTimes;
        @BindView(R.id.tv_calories)
        TextView tvCalories;

        public ViewHolderExercise(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class ViewHolderDummySpace extends RecyclerView.ViewHolder {

        public ViewHolderDummySpace(View view) {
            super(view);
        }
    }

    public static class ViewHolderGamRectangle extends RecyclerView.ViewHolder {

        FeatureExerciseGamRectangleItemBinding binding;

        public ViewHolderGamRectangle(View view) {
            super(view);
            binding = FeatureExerciseGamRectangleItemBinding.bind(view);
        }
    }

    public static class ViewHolderAddSteps extends RecyclerView.ViewHolder {
        FeatureExerciseAddStepItemBinding binding;

        public ViewHolderAddSteps(View view) {
            super(view);
            binding = FeatureExerciseAddStepItemBinding.bind(view);
        }
    }
    //endregion
}
