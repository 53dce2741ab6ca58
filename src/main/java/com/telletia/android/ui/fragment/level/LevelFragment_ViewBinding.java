/*
 * Connects LevelFragment's annotated fields and its certificate click handler to the views inside
 * the fragment's inflated layout. The constructor looks up each view by id in the root view,
 * stores it on the fragment, and attaches a debouncing click listener that calls
 * onClickCertificate. unbind reverses this: it clears every field, removes the listener, and drops
 * the reference to the fragment, so a second call throws. The fragment's field names and types
 * must match the lookups here.
 */
package com.telletia.android.ui.fragment.level;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletia.android.R;

public class LevelFragment_ViewBinding implements Unbinder {
  private LevelFragment target;

  private View levelCertificateView;

  /**
   * Every lookup uses a required find, which throws if the layout lacks the id or the view has a
   * different type, so each id must exist in the inflated layout.
   */
  public LevelFragment_ViewBinding(final LevelFragment target, View source) {
    this.target = target;

    View view;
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
    // The certificate view is kept only so that unbind can remove its listener; the fragment has
    // no field for it.
    view = Utils.findRequiredView(source, R.id.ll_level_certificate, "method 'onClickCertificate'");
    levelCertificateView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double
    // tap starts onClickCertificate once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCertificate(v);
      }
    });
  }

  /**
   * The target is cleared first, so a second unbind finds it null and throws rather than clearing
   * the fields again.
   */
  @Override
  public void unbind() {
    LevelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listener releases the inner class that holds the fragment, so the view no
    // longer keeps it reachable.
    levelCertificateView.setOnClickListener(null);
    levelCertificateView = null;
  }
}
