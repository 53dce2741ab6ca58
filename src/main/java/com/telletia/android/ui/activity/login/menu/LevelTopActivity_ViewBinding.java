/*
 * Connects LevelTopActivity's annotated fields and click handlers to its layout. The constructor
 * finds each required view by id in the source view, casts it to the field's type and stores it.
 * It then attaches debounced click listeners that call clickCancel and onClickCertificate. unbind
 * reverses this by clearing every field and detaching both listeners, and a second call throws.
 */
package com.telletia.android.ui.activity.login.menu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletia.android.R;

public class LevelTopActivity_ViewBinding implements Unbinder {
  private LevelTopActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View btnCancelView;

  private View llLevelCertificateView;

  @UiThread
  public LevelTopActivity_ViewBinding(final LevelTopActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the quoted field when the id is missing or the view
    // has a different type, so the layout must contain all of these views.
    target.llScoreToNext = Utils.findRequiredViewAsType(source, R.id.ll_score_to_next, "field 'llScoreToNext'", LinearLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.flBonus = Utils.findRequiredViewAsType(source, R.id.fl_bonus, "field 'flBonus'", FrameLayout.class);
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.iv_account_picture, "field 'ivProfile'", ImageView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvNextLevel = Utils.findRequiredViewAsType(source, R.id.tv_next_level, "field 'tvNextLevel'", TextView.class);
    target.tvDescAboutLevelUp = Utils.findRequiredViewAsType(source, R.id.tv_desc_about_level_up, "field 'tvDescAboutLevelUp'", TextView.class);
    target.tvTodayScore = Utils.findRequiredViewAsType(source, R.id.tv_today_score, "field 'tvTodayScore'", TextView.class);
    target.tvDetailBonusScore = Utils.findRequiredViewAsType(source, R.id.tv_detail_bonus_score, "field 'tvDetailBonusScore'", TextView.class);
    target.llDetailBonusScore = Utils.findRequiredViewAsType(source, R.id.ll_detail_bonus_score, "field 'llDetailBonusScore'", LinearLayout.class);
    target.tvDetailDesc = Utils.findRequiredViewAsType(source, R.id.tv_detail_desc, "field 'tvDetailDesc'", TextView.class);
    target.tvDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'tvDetailTitle'", TextView.class);
    target.ivDetailRibbon = Utils.findRequiredViewAsType(source, R.id.iv_detail_ribbon, "field 'ivDetailRibbon'", ImageView.class);
    target.ivDetailTreasure = Utils.findRequiredViewAsType(source, R.id.iv_detail_treasure, "field 'ivDetailTreasure'", ImageView.class);
    target.llStars = Utils.findRequiredViewAsType(source, R.id.ll_stars, "field 'llStars'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.adViewContainer = Utils.findRequiredViewAsType(source, R.id.adViewContainer, "field 'adViewContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'clickCancel'");
    btnCancelView = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap
    // doesn't close the screen or open the certificate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_level_certificate, "method 'onClickCertificate'");
    llLevelCertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through because onClickCertificate takes a View parameter.
        target.onClickCertificate(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LevelTopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.llScoreToNext = null;
    target.llTop = null;
    target.flBonus = null;
    target.ivProfile = null;
    target.tvLevel = null;
    target.tvNextLevel = null;
    target.tvDescAboutLevelUp = null;
    target.tvTodayScore = null;
    target.tvDetailBonusScore = null;
    target.llDetailBonusScore = null;
    target.tvDetailDesc = null;
    target.tvDetailTitle = null;
    target.ivDetailRibbon = null;
    target.ivDetailTreasure = null;
    target.llStars = null;
    target.tvTitle = null;
    target.adViewContainer = null;

    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    llLevelCertificateView.setOnClickListener(null);
    llLevelCertificateView = null;
  }
}
