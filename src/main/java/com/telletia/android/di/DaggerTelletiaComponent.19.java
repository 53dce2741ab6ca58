package com.telletia.android.di;
import com.telletia.android.billing.ui.PremiumWebViewActivity;
import com.telletia.android.challenge.view.AchievementMessageFragment;
import com.telletia.android.challenge.view.ChallengeExitFragment;
import com.telletia.android.challenge.view.ChallengeJoinFragment;
import com.telletia.android.challenge.view.ChallengePostFragment;
import com.telletia.android.challenge.view.ChallengeSettingFragment;
import com.telletia.android.challenge.view.ChallengeTeamFragment;
import com.telletia.android.challenge.view.ChallengeTerminateFragment;
import com.telletia.android.challenge.view.InviteFragment;
import com.telletia.android.challenge.view.ReportFragment;
import com.telletia.android.challenge.view.TeamsFragment;
import com.telletia.android.challenge.view.UserProfileFragment;
import com.telletia.android.chat.view.StampFragment;
import com.telletia.android.di.activitymodule.TelletiaWebActivityBuilder_ContributeTelletiaWebActivity$TelletiaWebViewActivitySubcomponent;
import com.telletia.android.di.activitymodule.ChallengeActivityModule_ContributeAchievementMessageFragment$AchievementMessageFragmentSubcomponent;
import com.telletia.android.di.activitymodule.ChallengeActivityModule_ContributeChallengeExitFragment$ChallengeExitFragmentSubcomponent;
import com.telletia.android.di.activitymodule.ChallengeActivityModule_ContributeChallengeJoinFragment$ChallengeJoinFragmentSubcomponent;
import com.telletia.android.di.activitymodule.ChallengeActivityModule_ContributeChallengePostFragment$ChallengePostFragmentSubcomponent;
import com.telletia.android.di.activitymodule.ChallengeActivityModule_ContributeChallengeSettingFragment$ChallengeSettingFragmentSubcomponent;
import com.telletia.android.di.activitymodule.ChallengeActivityModule_ContributeChallengeTeamFragment$ChallengeTeamFragmentSubcomponent;
import com.telletia.android.di.activitymodule.ChallengeActivityModule_ContributeChallengeTerminateFragment$ChallengeTerminateFragmentSubcomponent;
import com.telletia.android.di.activitymodule.ChallengeActivityModule_ContributeInviteFragment$InviteFragmentSubcomponent;
import com.telletia.android.di.activitymodule.ChallengeActivityModule_ContributePhotoGalleryFragment$PhotoGalleryFragmentSubcomponent;
import com.telletia.android.di.activitymodule.ChallengeActivityModule_ContributeReportFragment$ReportFragmentSubcomponent;
import com.telletia.android.di.activitymodule.ChallengeActivityModule_ContributeStampFragment$StampFragmentSubcomponent;
import com.telletia.android.di.activitymodule.ChallengeActivityModule_ContributeTeamsFragment$TeamsFragmentSubcomponent;
import com.telletia.android.di.activitymodule.ChallengeActivityModule_ContributeUserProfileFragment$UserProfileFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MyMenuActivityBuilder_ContributeMyMenuActivity$MyMenuActivitySubcomponent;
import com.telletia.android.di.activitymodule.MyMenuActivityModule_ContributeArrangeCreateMyMenu$ArrangeCreateMyMenuFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MyMenuActivityModule_ContributeManageMyMenu$ManageMyMenuFragmentSubcomponent;
import com.telletia.android.di.activitymodule.PremiumWebActivityBuilder_ContributePremiumWebActivity$PremiumWebViewActivitySubcomponent;
import com.telletia.android.di.activitymodule.SettingSupportActivityBuilder_ContributeSettingSupportActivity$SettingSupportActivitySubcomponent;
import com.telletia.android.di.activitymodule.SettingSupportActivityModule_ContributeSettingSupportFragment$SettingSupportFragmentSubcomponent;
import com.telletia.android.photo.PhotoGalleryFragment;
import com.telletia.android.presentation.feature.mymenu.ArrangeCreateMyMenuFragment;
import com.telletia.android.presentation.feature.mymenu.ManageMyMenuFragment;
import com.telletia.android.presentation.feature.mymenu.MyMenuActivity;
import com.telletia.android.presentation.feature.webview.TelletiaWebViewActivity;
import com.telletia.android.ui.activity.login.menu.setting.SettingSupportActivity;
import com.telletia.android.ui.fragment.menu.SettingSupportFragment;
import dagger.internal.Preconditions;

/**
 * Each nested factory binds one screen instance to a new child graph and returns it through its
 * module's subcomponent interface. All of them are private static, so they reach the parent graphs
 * only through the references handed to their constructors, and none can be built outside this
 * class.
 */
public final class DaggerTelletiaComponent {

  /**
   * Fragment-level factory for the challenge screens. It keeps both the root component and the
   * challenge activity subcomponent because the child it builds is constructed from both. A
   * fragment therefore cannot get a graph before its activity subcomponent exists.
   */
  private static final class ChallengeTerminateFragmentSubcomponentFactory implements ChallengeActivityModule_ContributeChallengeTerminateFragment$ChallengeTerminateFragmentSubcomponent.Factory {
    /**
     * Final and set once, so one factory can serve any number of create calls without its parents
     * changing between them.
     */
    private final TelletiaComponentImpl telletiaComponentImpl;

    private final ChallengeActivitySubcomponentImpl challengeActivitySubcomponentImpl;

    /**
     * The constructor stores its arguments without checking them. Only the screen instance passed
     * to create is checked for null.
     */
    private ChallengeTerminateFragmentSubcomponentFactory(TelletiaComponentImpl telletiaComponentImpl,
        ChallengeActivitySubcomponentImpl challengeActivitySubcomponentImpl) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.challengeActivitySubcomponentImpl = challengeActivitySubcomponentImpl;
    }

    /**
     * This is the only way into the child graph. The return type is the module's interface, so
     * callers never depend on the Impl class and it can change freely.
     */
    @Override
    public ChallengeActivityModule_ContributeChallengeTerminateFragment$ChallengeTerminateFragmentSubcomponent create(
        ChallengeTerminateFragment fragment) {
      // Throws NullPointerException before any child graph is built, so a null fragment fails here
      // at the call site and not later during member injection.
      Preconditions.checkNotNull(fragment);
      // A new instance on every call. Two fragments of the same type get separate graphs that
      // share only the two parent references passed along here.
      return new ChallengeTerminateFragmentSubcomponentImpl(telletiaComponentImpl, challengeActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Same shape as the terminate factory. Each setting fragment gets its own child graph.
   */
  private static final class ChallengeSettingFragmentSubcomponentFactory implements ChallengeActivityModule_ContributeChallengeSettingFragment$ChallengeSettingFragmentSubcomponent.Factory {
    private final TelletiaComponentImpl telletiaComponentImpl;

    private final ChallengeActivitySubcomponentImpl challengeActivitySubcomponentImpl;

    private ChallengeSettingFragmentSubcomponentFactory(TelletiaComponentImpl telletiaComponentImpl,
        ChallengeActivitySubcomponentImpl challengeActivitySubcomponentImpl) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.challengeActivitySubcomponentImpl = challengeActivitySubcomponentImpl;
    }

    @Override
    public ChallengeActivityModule_ContributeChallengeSettingFragment$ChallengeSettingFragmentSubcomponent create(
        ChallengeSettingFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ChallengeSettingFragmentSubcomponentImpl(telletiaComponentImpl, challengeActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Team fragment factory. It is tied to the same challenge activity subcomponent as the other
   * challenge fragments, so they all see one activity-level graph.
   */
  private static final class ChallengeTeamFragmentSubcomponentFactory implements ChallengeActivityModule_ContributeChallengeTeamFragment$ChallengeTeamFragmentSubcomponent.Factory {
    private final TelletiaComponentImpl telletiaComponentImpl;

    private final ChallengeActivitySubcomponentImpl challengeActivitySubcomponentImpl;

    private ChallengeTeamFragmentSubcomponentFactory(TelletiaComponentImpl telletiaComponentImpl,
        ChallengeActivitySubcomponentImpl challengeActivitySubcomponentImpl) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.challengeActivitySubcomponentImpl = challengeActivitySubcomponentImpl;
    }

    @Override
    public ChallengeActivityModule_ContributeChallengeTeamFragment$ChallengeTeamFragmentSubcomponent create(
        ChallengeTeamFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ChallengeTeamFragmentSubcomponentImpl(telletiaComponentImpl, challengeActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Join fragment factory. It follows the same null check and per-call construction rules as the
   * factories above.
   */
  private static final class ChallengeJoinFragmentSubcomponentFactory implements ChallengeActivityModule_ContributeChallengeJoinFragment$ChallengeJoinFragmentSubcomponent.Factory {
    private final TelletiaComponentImpl telletiaComponentImpl;

    private final ChallengeActivitySubcomponentImpl challengeActivitySubcomponentImpl;

    private ChallengeJoinFragmentSubcomponentFactory(TelletiaComponentImpl telletiaComponentImpl,
        ChallengeActivitySubcomponentImpl challengeActivitySubcomponentImpl) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.challengeActivitySubcomponentImpl = challengeActivitySubcomponentImpl;
    }

    @Override
    public ChallengeActivityModule_ContributeChallengeJoinFragment$ChallengeJoinFragmentSubcomponent create(
        ChallengeJoinFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ChallengeJoinFragmentSubcomponentImpl(telletiaComponentImpl, challengeActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Exit fragment factory. Its parent references are fixed when the activity subcomponent creates
   * it.
   */
  private static final class ChallengeExitFragmentSubcomponentFactory implements ChallengeActivityModule_ContributeChallengeExitFragment$ChallengeExitFragmentSubcomponent.Factory {
    private final TelletiaComponentImpl telletiaComponentImpl;

    private final ChallengeActivitySubcomponentImpl challengeActivitySubcomponentImpl;

    private ChallengeExitFragmentSubcomponentFactory(TelletiaComponentImpl telletiaComponentImpl,
        ChallengeActivitySubcomponentImpl challengeActivitySubcomponentImpl) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.challengeActivitySubcomponentImpl = challengeActivitySubcomponentImpl;
    }

    @Override
    public ChallengeActivityModule_ContributeChallengeExitFragment$ChallengeExitFragmentSubcomponent create(
        ChallengeExitFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ChallengeExitFragmentSubcomponentImpl(telletiaComponentImpl, challengeActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * User profile fragment factory. Keep the argument order root first, then activity; the Impl
   * constructor is called with the same order.
   */
  private static final class UserProfileFragmentSubcomponentFactory implements ChallengeActivityModule_ContributeUserProfileFragment$UserProfileFragmentSubcomponent.Factory {
    private final TelletiaComponentImpl telletiaComponentImpl;

    private final ChallengeActivitySubcomponentImpl challengeActivitySubcomponentImpl;

    private UserProfileFragmentSubcomponentFactory(TelletiaComponentImpl telletiaComponentImpl,
        ChallengeActivitySubcomponentImpl challengeActivitySubcomponentImpl) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.challengeActivitySubcomponentImpl = challengeActivitySubcomponentImpl;
    }

    @Override
    public ChallengeActivityModule_ContributeUserProfileFragment$UserProfileFragmentSubcomponent create(
        UserProfileFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new UserProfileFragmentSubcomponentImpl(telletiaComponentImpl, challengeActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Report fragment factory, built from the challenge activity subcomponent like the rest of this
   * group.
   */
  private static final class ReportFragmentSubcomponentFactory implements ChallengeActivityModule_ContributeReportFragment$ReportFragmentSubcomponent.Factory {
    private final TelletiaComponentImpl telletiaComponentImpl;

    private final ChallengeActivitySubcomponentImpl challengeActivitySubcomponentImpl;

    private ReportFragmentSubcomponentFactory(TelletiaComponentImpl telletiaComponentImpl,
        ChallengeActivitySubcomponentImpl challengeActivitySubcomponentImpl) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.challengeActivitySubcomponentImpl = challengeActivitySubcomponentImpl;
    }

    @Override
    public ChallengeActivityModule_ContributeReportFragment$ReportFragmentSubcomponent create(
        ReportFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ReportFragmentSubcomponentImpl(telletiaComponentImpl, challengeActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Invite fragment factory. One instance per create call, never cached here.
   */
  private static final class InviteFragmentSubcomponentFactory implements ChallengeActivityModule_ContributeInviteFragment$InviteFragmentSubcomponent.Factory {
    private final TelletiaComponentImpl telletiaComponentImpl;

    private final ChallengeActivitySubcomponentImpl challengeActivitySubcomponentImpl;

    private InviteFragmentSubcomponentFactory(TelletiaComponentImpl telletiaComponentImpl,
        ChallengeActivitySubcomponentImpl challengeActivitySubcomponentImpl) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.challengeActivitySubcomponentImpl = challengeActivitySubcomponentImpl;
    }

    @Override
    public ChallengeActivityModule_ContributeInviteFragment$InviteFragmentSubcomponent create(
        InviteFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new InviteFragmentSubcomponentImpl(telletiaComponentImpl, challengeActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Teams fragment factory. It is distinct from the single team factory above, and each is bound
   * to its own fragment type.
   */
  private static final class TeamsFragmentSubcomponentFactory implements ChallengeActivityModule_ContributeTeamsFragment$TeamsFragmentSubcomponent.Factory {
    private final TelletiaComponentImpl telletiaComponentImpl;

    private final ChallengeActivitySubcomponentImpl challengeActivitySubcomponentImpl;

    private TeamsFragmentSubcomponentFactory(TelletiaComponentImpl telletiaComponentImpl,
        ChallengeActivitySubcomponentImpl challengeActivitySubcomponentImpl) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.challengeActivitySubcomponentImpl = challengeActivitySubcomponentImpl;
    }

    @Override
    public ChallengeActivityModule_ContributeTeamsFragment$TeamsFragmentSubcomponent create(
        TeamsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new TeamsFragmentSubcomponentImpl(telletiaComponentImpl, challengeActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Achievement message fragment factory under the challenge activity.
   */
  private static final class AchievementMessageFragmentSubcomponentFactory implements ChallengeActivityModule_ContributeAchievementMessageFragment$AchievementMessageFragmentSubcomponent.Factory {
    private final TelletiaComponentImpl telletiaComponentImpl;

    private final ChallengeActivitySubcomponentImpl challengeActivitySubcomponentImpl;

    private AchievementMessageFragmentSubcomponentFactory(TelletiaComponentImpl telletiaComponentImpl,
        ChallengeActivitySubcomponentImpl challengeActivitySubcomponentImpl) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.challengeActivitySubcomponentImpl = challengeActivitySubcomponentImpl;
    }

    @Override
    public ChallengeActivityModule_ContributeAchievementMessageFragment$AchievementMessageFragmentSubcomponent create(
        AchievementMessageFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AchievementMessageFragmentSubcomponentImpl(telletiaComponentImpl, challengeActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * The stamp fragment comes from the chat package but is still contributed by the challenge
   * activity module. Its graph therefore hangs off the challenge activity subcomponent, not a
   * chat-specific one.
   */
  private static final class StampFragmentSubcomponentFactory implements ChallengeActivityModule_ContributeStampFragment$StampFragmentSubcomponent.Factory {
    private final TelletiaComponentImpl telletiaComponentImpl;

    private final ChallengeActivitySubcomponentImpl challengeActivitySubcomponentImpl;

    private StampFragmentSubcomponentFactory(TelletiaComponentImpl telletiaComponentImpl,
        ChallengeActivitySubcomponentImpl challengeActivitySubcomponentImpl) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.challengeActivitySubcomponentImpl = challengeActivitySubcomponentImpl;
    }

    @Override
    public ChallengeActivityModule_ContributeStampFragment$StampFragmentSubcomponent create(
        StampFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new StampFragmentSubcomponentImpl(telletiaComponentImpl, challengeActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Post fragment factory under the challenge activity.
   */
  private static final class ChallengePostFragmentSubcomponentFactory implements ChallengeActivityModule_ContributeChallengePostFragment$ChallengePostFragmentSubcomponent.Factory {
    private final TelletiaComponentImpl telletiaComponentImpl;

    private final ChallengeActivitySubcomponentImpl challengeActivitySubcomponentImpl;

    private ChallengePostFragmentSubcomponentFactory(TelletiaComponentImpl telletiaComponentImpl,
        ChallengeActivitySubcomponentImpl challengeActivitySubcomponentImpl) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.challengeActivitySubcomponentImpl = challengeActivitySubcomponentImpl;
    }

    @Override
    public ChallengeActivityModule_ContributeChallengePostFragment$ChallengePostFragmentSubcomponent create(
        ChallengePostFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ChallengePostFragmentSubcomponentImpl(telletiaComponentImpl, challengeActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * The photo gallery fragment lives in the photo package yet is registered under the challenge
   * activity module. It only gets a graph while hosted where that subcomponent exists.
   */
  private static final class PhotoGalleryFragmentSubcomponentFactory implements ChallengeActivityModule_ContributePhotoGalleryFragment$PhotoGalleryFragmentSubcomponent.Factory {
    private final TelletiaComponentImpl telletiaComponentImpl;

    private final ChallengeActivitySubcomponentImpl challengeActivitySubcomponentImpl;

    private PhotoGalleryFragmentSubcomponentFactory(TelletiaComponentImpl telletiaComponentImpl,
        ChallengeActivitySubcomponentImpl challengeActivitySubcomponentImpl) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.challengeActivitySubcomponentImpl = challengeActivitySubcomponentImpl;
    }

    @Override
    public ChallengeActivityModule_ContributePhotoGalleryFragment$PhotoGalleryFragmentSubcomponent create(
        PhotoGalleryFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PhotoGalleryFragmentSubcomponentImpl(telletiaComponentImpl, challengeActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * My-menu fragment factory. It needs a MyMenuActivitySubcomponentImpl, so the my-menu activity
   * graph must be built before any of its fragments can be injected.
   */
  private static final class ManageMyMenuFragmentSubcomponentFactory implements MyMenuActivityModule_ContributeManageMyMenu$ManageMyMenuFragmentSubcomponent.Factory {
    private final TelletiaComponentImpl telletiaComponentImpl;

    private final MyMenuActivitySubcomponentImpl myMenuActivitySubcomponentImpl;

    private ManageMyMenuFragmentSubcomponentFactory(TelletiaComponentImpl telletiaComponentImpl,
        MyMenuActivitySubcomponentImpl myMenuActivitySubcomponentImpl) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.myMenuActivitySubcomponentImpl = myMenuActivitySubcomponentImpl;
    }

    @Override
    public MyMenuActivityModule_ContributeManageMyMenu$ManageMyMenuFragmentSubcomponent create(
        ManageMyMenuFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ManageMyMenuFragmentSubcomponentImpl(telletiaComponentImpl, myMenuActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * This factory and the Impl it returns share the same prefixed name, so renaming one means
   * renaming the other. Otherwise it behaves like the other my-menu fragment factory.
   */
  private static final class MMAM_CACMM_ArrangeCreateMyMenuFragmentSubcomponentFactory implements MyMenuActivityModule_ContributeArrangeCreateMyMenu$ArrangeCreateMyMenuFragmentSubcomponent.Factory {
    private final TelletiaComponentImpl telletiaComponentImpl;

    private final MyMenuActivitySubcomponentImpl myMenuActivitySubcomponentImpl;

    /**
     * The parameters are the same as the other fragment factories, root first and activity second,
     * even though they are wrapped differently.
     */
    private MMAM_CACMM_ArrangeCreateMyMenuFragmentSubcomponentFactory(
        TelletiaComponentImpl telletiaComponentImpl,
        MyMenuActivitySubcomponentImpl myMenuActivitySubcomponentImpl) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.myMenuActivitySubcomponentImpl = myMenuActivitySubcomponentImpl;
    }

    @Override
    public MyMenuActivityModule_ContributeArrangeCreateMyMenu$ArrangeCreateMyMenuFragmentSubcomponent create(
        ArrangeCreateMyMenuFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MMAM_CACMM_ArrangeCreateMyMenuFragmentSubcomponentImpl(telletiaComponentImpl, myMenuActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Setting support fragment factory. It depends on SettingSupportActivitySubcomponentImpl, so it
   * exists only under that activity's graph.
   */
  private static final class SettingSupportFragmentSubcomponentFactory implements SettingSupportActivityModule_ContributeSettingSupportFragment$SettingSupportFragmentSubcomponent.Factory {
    private final TelletiaComponentImpl telletiaComponentImpl;

    private final SettingSupportActivitySubcomponentImpl settingSupportActivitySubcomponentImpl;

    private SettingSupportFragmentSubcomponentFactory(TelletiaComponentImpl telletiaComponentImpl,
        SettingSupportActivitySubcomponentImpl settingSupportActivitySubcomponentImpl) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.settingSupportActivitySubcomponentImpl = settingSupportActivitySubcomponentImpl;
    }

    @Override
    public SettingSupportActivityModule_ContributeSettingSupportFragment$SettingSupportFragmentSubcomponent create(
        SettingSupportFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SettingSupportFragmentSubcomponentImpl(telletiaComponentImpl, settingSupportActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Activity-level factory. It holds only the root component because this activity's graph sits
   * directly under it with no intermediate parent.
   */
  private static final class PremiumWebViewActivitySubcomponentFactory implements PremiumWebActivityBuilder_ContributePremiumWebActivity$PremiumWebViewActivitySubcomponent.Factory {
    private final TelletiaComponentImpl telletiaComponentImpl;

    private PremiumWebViewActivitySubcomponentFactory(
        TelletiaComponentImpl telletiaComponentImpl) {
      this.telletiaComponentImpl = telletiaComponentImpl;
    }

    @Override
    public PremiumWebActivityBuilder_ContributePremiumWebActivity$PremiumWebViewActivitySubcomponent create(
        PremiumWebViewActivity activity) {
      // A null activity is rejected here, before the subcomponent is constructed.
      Preconditions.checkNotNull(activity);
      return new PremiumWebViewActivitySubcomponentImpl(telletiaComponentImpl, activity);
    }
  }

  /**
   * Creates the activity graph that the setting support fragment factory later takes as its
   * parent.
   */
  private static final class SettingSupportActivitySubcomponentFactory implements SettingSupportActivityBuilder_ContributeSettingSupportActivity$SettingSupportActivitySubcomponent.Factory {
    private final TelletiaComponentImpl telletiaComponentImpl;

    private SettingSupportActivitySubcomponentFactory(TelletiaComponentImpl telletiaComponentImpl) {
      this.telletiaComponentImpl = telletiaComponentImpl;
    }

    @Override
    public SettingSupportActivityBuilder_ContributeSettingSupportActivity$SettingSupportActivitySubcomponent create(
        SettingSupportActivity activity) {
      // Same null rule as the fragment factories. NullPointerException is thrown before
      // construction.
      Preconditions.checkNotNull(activity);
      return new SettingSupportActivitySubcomponentImpl(telletiaComponentImpl, activity);
    }
  }

  /**
   * Creates the parent graph required by both my-menu fragment factories. Each create call yields
   * a separate activity graph, so two activity instances never share one.
   */
  private static final class MyMenuActivitySubcomponentFactory implements MyMenuActivityBuilder_ContributeMyMenuActivity$MyMenuActivitySubcomponent.Factory {
    private final TelletiaComponentImpl telletiaComponentImpl;

    private MyMenuActivitySubcomponentFactory(TelletiaComponentImpl telletiaComponentImpl) {
      this.telletiaComponentImpl = telletiaComponentImpl;
    }

    @Override
    public MyMenuActivityBuilder_ContributeMyMenuActivity$MyMenuActivitySubcomponent create(
        MyMenuActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MyMenuActivitySubcomponentImpl(telletiaComponentImpl, activity);
    }
  }

  /**
   * Activity-level factory for the web view screen. Like the premium web view factory, it carries
   * only the root component reference.
   */
  private static final class TelletiaWebViewActivitySubcomponentFactory implements TelletiaWebActivityBuilder_ContributeTelletiaWebActivity$TelletiaWebViewActivitySubcomponent.Factory {
    private final TelletiaComponentImpl telletiaComponentImpl;

    private TelletiaWebViewActivitySubcomponentFactory(
        TelletiaComponentImpl telletiaComponentImpl) {
      this.telletiaComponentImpl = telletiaComponentImpl;
    }

    @Override
    public TelletiaWebActivityBuilder_ContributeTelletiaWebActivity$TelletiaWebViewActivitySubcomponent create(
        TelletiaWebViewActivity activity) {
      // The activity must be non-null. Otherwise NullPointerException is thrown and no
      // subcomponent is made.
      Preconditions.checkNotNull(activity);
      return new TelletiaWebViewActivitySubcomponentImpl(telletiaComponentImpl, activity);
    }
  }
}
