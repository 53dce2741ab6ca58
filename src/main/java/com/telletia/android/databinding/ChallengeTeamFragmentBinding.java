/*
 * Declares the views of the challenge team layout and a slot for its view model, leaving
 * setViewModel to a subclass. Both inflate overloads build the binding from
 * R.layout.challenge_team_fragment through ViewDataBinding, the shorter one with DataBindingUtil's
 * default component. All 27 view fields are final and set once by the constructor. getViewModel
 * returns whatever the subclass last stored, or null before that.
 */
package com.telletia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telletia.android.R;
import com.telletia.android.challenge.viewmodel.ChallengeTeamViewModel;

public abstract class ChallengeTeamFragmentBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.google.android.material.switchmaterial.SwitchMaterial autoLeave;
    @NonNull
    public final TextView autoLeaveBorder;
    @NonNull
    public final TextView autoLeaveHeader;
    @NonNull
    public final TextView iconBottomBorder;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView members;
    @NonNull
    public final TextView ownerDescription;
    @NonNull
    public final TextView teamAchievement;
    @NonNull
    public final TextView teamAchievementButton;
    @NonNull
    public final TextView teamAchievementHeader;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView teamAchievementOption;
    @NonNull
    public final TextView teamConditionBorder;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText teamDescription;
    @NonNull
    public final TextView teamDescriptionHeader;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout teamDescriptionLayout;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView teamIconImage;
    @NonNull
    public final TextView teamMembersHeader;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText teamName;
    @NonNull
    public final TextView teamNameBottom;
    @NonNull
    public final TextView teamNameHeader;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout teamNameLayout;
    @NonNull
    public final TextView teamOptionHeader;
    @NonNull
    public final TextView teamOptionText;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView themeHeader;
    @NonNull
    public final TextView themeName;
    // variables
    protected ChallengeTeamViewModel mViewModel;

    /**
     * Arguments bind to fields purely by position, and most share the TextView type, as do the two
     * TextInputEditText and the two TextInputLayout views, so an argument moved to another
     * same-typed slot still compiles but points a field at the wrong view.
     */
    protected ChallengeTeamFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.switchmaterial.SwitchMaterial autoLeave, TextView autoLeaveBorder, TextView autoLeaveHeader, TextView iconBottomBorder, androidx.recyclerview.widget.RecyclerView members, TextView ownerDescription, TextView teamAchievement, TextView teamAchievementButton, TextView teamAchievementHeader, androidx.appcompat.widget.AppCompatImageView teamAchievementOption, TextView teamConditionBorder, com.google.android.material.textfield.TextInputEditText teamDescription, TextView teamDescriptionHeader, com.google.android.material.textfield.TextInputLayout teamDescriptionLayout, com.makeramen.roundedimageview.RoundedImageView teamIconImage, TextView teamMembersHeader, com.google.android.material.textfield.TextInputEditText teamName, TextView teamNameBottom, TextView teamNameHeader, com.google.android.material.textfield.TextInputLayout teamNameLayout, TextView teamOptionHeader, TextView teamOptionText, TextView textView, TextView textView2, TextView textView3, com.google.android.material.textview.MaterialTextView themeHeader, TextView themeName) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.autoLeave = autoLeave;
        this.autoLeaveBorder = autoLeaveBorder;
        this.autoLeaveHeader = autoLeaveHeader;
        this.iconBottomBorder = iconBottomBorder;
        this.members = members;
        this.ownerDescription = ownerDescription;
        this.teamAchievement = teamAchievement;
        this.teamAchievementButton = teamAchievementButton;
        this.teamAchievementHeader = teamAchievementHeader;
        this.teamAchievementOption = teamAchievementOption;
        this.teamConditionBorder = teamConditionBorder;
        this.teamDescription = teamDescription;
        this.teamDescriptionHeader = teamDescriptionHeader;
        this.teamDescriptionLayout = teamDescriptionLayout;
        this.teamIconImage = teamIconImage;
        this.teamMembersHeader = teamMembersHeader;
        this.teamName = teamName;
        this.teamNameBottom = teamNameBottom;
        this.teamNameHeader = teamNameHeader;
        this.teamNameLayout = teamNameLayout;
        this.teamOptionHeader = teamOptionHeader;
        this.teamOptionText = teamOptionText;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.themeHeader = themeHeader;
        this.themeName = themeName;
    }

    public abstract void setViewModel(@Nullable ChallengeTeamViewModel ViewModel);

    /**
     * Returns null until a subclass's setViewModel has stored a value.
     */
    @Nullable
    public ChallengeTeamViewModel getViewModel() {
      return mViewModel;
    }

    @NonNull
    public static ChallengeTeamFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default component; with attachToRoot true the
        // inflated view is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChallengeTeamFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id fixes which layout is inflated; component is passed on to ViewDataBinding
        // as given, and may be null.
        return ViewDataBinding.<ChallengeTeamFragmentBinding>inflateInternal(inflater, R.layout.challenge_team_fragment, root, attachToRoot, component);
    }
}
