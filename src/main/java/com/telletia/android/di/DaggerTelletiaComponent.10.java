package com.telletia.android.di;
import android.content.Context;

import androidx.lifecycle.ViewModel;
import com.telletia.android.anthropometric.vital.VitalRecordActivity;
import com.telletia.android.billing.ui.PremiumWebViewActivity;
import com.telletia.android.challenge.view.AchievementConditionFragment;
import com.telletia.android.challenge.view.AchievementMessageFragment;
import com.telletia.android.challenge.view.ChallengeActivity;
import com.telletia.android.challenge.view.ChallengeExitFragment;
import com.telletia.android.challenge.view.ChallengeJoinFragment;
import com.telletia.android.challenge.view.ChallengePostFragment;
import com.telletia.android.challenge.view.ChallengePostFragment_MembersInjector;
import com.telletia.android.challenge.view.ChallengeSettingFragment;
import com.telletia.android.challenge.view.ChallengeTeamFragment;
import com.telletia.android.challenge.view.ChallengeTerminateFragment;
import com.telletia.android.challenge.view.ChallengeTerminateFragment_MembersInjector;
import com.telletia.android.challenge.view.InviteFragment;
import com.telletia.android.challenge.view.ReportFragment;
import com.telletia.android.challenge.view.TeamsFragment;
import com.telletia.android.challenge.view.UserProfileFragment;
import com.telletia.android.challenge.viewmodel.AchievementConditionViewModel;
import com.telletia.android.challenge.viewmodel.AchievementMessageViewModel;
import com.telletia.android.challenge.viewmodel.ChallengeExitViewModel;
import com.telletia.android.challenge.viewmodel.ChallengeJoinViewModel;
import com.telletia.android.challenge.viewmodel.ChallengePostViewModel;
import com.telletia.android.challenge.viewmodel.ChallengeSettingViewModel;
import com.telletia.android.challenge.viewmodel.ChallengeTeamViewModel;
import com.telletia.android.challenge.viewmodel.ChallengeTerminateViewModel;
import com.telletia.android.challenge.viewmodel.InviteViewModel;
import com.telletia.android.challenge.viewmodel.ReportViewModel;
import com.telletia.android.challenge.viewmodel.TeamsViewModel;
import com.telletia.android.challenge.viewmodel.UserProfileViewModel;
import com.telletia.android.chat.view.ChatRoomFragment;
import com.telletia.android.chat.view.StampFragment;
import com.telletia.android.chat.view.StampFragment_MembersInjector;
import com.telletia.android.chat.viewmodel.ChatRoomViewModel;
import com.telletia.android.chat.viewmodel.StampViewModel;
import com.telletia.android.di.activitymodule.ChallengeActivityBuilder_ContributeChallengeActivity$ChallengeActivitySubcomponent;
import com.telletia.android.di.activitymodule.ChallengeActivityModule_ContributeAchievementConditionFragment$AchievementConditionFragmentSubcomponent;
import com.telletia.android.di.activitymodule.ChallengeActivityModule_ContributeAchievementMessageFragment$AchievementMessageFragmentSubcomponent;
import com.telletia.android.di.activitymodule.ChallengeActivityModule_ContributeChallengeExitFragment$ChallengeExitFragmentSubcomponent;
import com.telletia.android.di.activitymodule.ChallengeActivityModule_ContributeChallengeJoinFragment$ChallengeJoinFragmentSubcomponent;
import com.telletia.android.di.activitymodule.ChallengeActivityModule_ContributeChallengePostFragment$ChallengePostFragmentSubcomponent;
import com.telletia.android.di.activitymodule.ChallengeActivityModule_ContributeChallengeSettingFragment$ChallengeSettingFragmentSubcomponent;
import com.telletia.android.di.activitymodule.ChallengeActivityModule_ContributeChallengeTeamFragment$ChallengeTeamFragmentSubcomponent;
import com.telletia.android.di.activitymodule.ChallengeActivityModule_ContributeChallengeTerminateFragment$ChallengeTerminateFragmentSubcomponent;
import com.telletia.android.di.activitymodule.ChallengeActivityModule_ContributeChatRoomFragment$ChatRoomFragmentSubcomponent;
import com.telletia.android.di.activitymodule.ChallengeActivityModule_ContributeInviteFragment$InviteFragmentSubcomponent;
import com.telletia.android.di.activitymodule.ChallengeActivityModule_ContributePhotoGalleryFragment$PhotoGalleryFragmentSubcomponent;
import com.telletia.android.di.activitymodule.ChallengeActivityModule_ContributeReportFragment$ReportFragmentSubcomponent;
import com.telletia.android.di.activitymodule.ChallengeActivityModule_ContributeStampFragment$StampFragmentSubcomponent;
import com.telletia.android.di.activitymodule.ChallengeActivityModule_ContributeTeamsFragment$TeamsFragmentSubcomponent;
import com.telletia.android.di.activitymodule.ChallengeActivityModule_ContributeUserProfileFragment$UserProfileFragmentSubcomponent;
import com.telletia.android.domain.usecase.PhotoHelper;
import com.telletia.android.fit.SettingGoogleFitActivity;
import com.telletia.android.image.ImageAnalysisResultActivity;
import com.telletia.android.meal.register.MealRegisterActivity;
import com.telletia.android.omron.SettingOmronActivity;
import com.telletia.android.paidnew.FoodPaidSuggestionActivity;
import com.telletia.android.photo.PhotoGalleryFragment;
import com.telletia.android.photo.PhotoGalleryFragment_MembersInjector;
import com.telletia.android.presentation.feature.mymenu.MyMenuActivity;
import com.telletia.android.presentation.feature.service.AlarmReceiver;
import com.telletia.android.presentation.feature.service.MyFirebaseMessagingService;
import com.telletia.android.presentation.feature.webview.TelletiaWebViewActivity;
import com.telletia.android.profile.ProfileActivity;
import com.telletia.android.profile.ProfileTopActivity;
import com.telletia.android.ui.activity.init.LaunchActivity;
import com.telletia.android.ui.activity.init.LoginActivity;
import com.telletia.android.ui.activity.login.MainActivity;
import com.telletia.android.ui.activity.login.menu.GraphActivity;
import com.telletia.android.ui.activity.login.menu.LevelTopActivity;
import com.telletia.android.ui.activity.login.menu.setting.SettingBillingPreferencesActivity;
import com.telletia.android.ui.activity.login.menu.setting.SettingDataCoordinationActivity;
import com.telletia.android.ui.activity.login.menu.setting.SettingOtherActivity;
import com.telletia.android.ui.activity.login.menu.setting.SettingSupportActivity;
import com.telletia.android.widget.CalorieWidgetProvider;
import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import java.util.Map;

import javax.inject.Provider;

/**
 * Holds the nested subcomponents used for injection. Each one keeps a reference to its parent so
 * it can reach bindings declared higher up.
 */
public final class DaggerTelletiaComponent {
  /**
   * Subcomponent scoped to one ChallengeActivity. It owns the factories for the fragments that
   * activity hosts and the providers for their view models. The fragment subcomponents below take
   * their injector and view model factory from here, not from the root component.
   */
  private static final class ChallengeActivitySubcomponentImpl implements ChallengeActivityBuilder_ContributeChallengeActivity$ChallengeActivitySubcomponent {
    private final TelletiaComponentImpl telletiaComponentImpl;

    /**
     * The fifteen fragment factory providers below each become one key in the injector map. A
     * fragment class left out of that map cannot be injected inside ChallengeActivity.
     */
    private Provider<ChallengeActivityModule_ContributeAchievementConditionFragment$AchievementConditionFragmentSubcomponent.Factory> achievementConditionFragmentSubcomponentFactoryProvider;

    private Provider<ChallengeActivityModule_ContributeAchievementMessageFragment$AchievementMessageFragmentSubcomponent.Factory> achievementMessageFragmentSubcomponentFactoryProvider;

    private Provider<ChallengeActivityModule_ContributeChallengeExitFragment$ChallengeExitFragmentSubcomponent.Factory> challengeExitFragmentSubcomponentFactoryProvider;

    private Provider<ChallengeActivityModule_ContributeChallengeJoinFragment$ChallengeJoinFragmentSubcomponent.Factory> challengeJoinFragmentSubcomponentFactoryProvider;

    private Provider<ChallengeActivityModule_ContributeChallengePostFragment$ChallengePostFragmentSubcomponent.Factory> challengePostFragmentSubcomponentFactoryProvider;

    private Provider<ChallengeActivityModule_ContributeChallengeSettingFragment$ChallengeSettingFragmentSubcomponent.Factory> challengeSettingFragmentSubcomponentFactoryProvider;

    private Provider<ChallengeActivityModule_ContributeChallengeTeamFragment$ChallengeTeamFragmentSubcomponent.Factory> challengeTeamFragmentSubcomponentFactoryProvider;

    private Provider<ChallengeActivityModule_ContributeChallengeTerminateFragment$ChallengeTerminateFragmentSubcomponent.Factory> challengeTerminateFragmentSubcomponentFactoryProvider;

    private Provider<ChallengeActivityModule_ContributeChatRoomFragment$ChatRoomFragmentSubcomponent.Factory> chatRoomFragmentSubcomponentFactoryProvider;

    private Provider<ChallengeActivityModule_ContributeInviteFragment$InviteFragmentSubcomponent.Factory> inviteFragmentSubcomponentFactoryProvider;

    private Provider<ChallengeActivityModule_ContributePhotoGalleryFragment$PhotoGalleryFragmentSubcomponent.Factory> photoGalleryFragmentSubcomponentFactoryProvider;

    private Provider<ChallengeActivityModule_ContributeReportFragment$ReportFragmentSubcomponent.Factory> reportFragmentSubcomponentFactoryProvider;

    private Provider<ChallengeActivityModule_ContributeStampFragment$StampFragmentSubcomponent.Factory> stampFragmentSubcomponentFactoryProvider;

    private Provider<ChallengeActivityModule_ContributeTeamsFragment$TeamsFragmentSubcomponent.Factory> teamsFragmentSubcomponentFactoryProvider;

    private Provider<ChallengeActivityModule_ContributeUserProfileFragment$UserProfileFragmentSubcomponent.Factory> userProfileFragmentSubcomponentFactoryProvider;

    /**
     * One provider per view model in the view model map. These fields are shared by every factory
     * that viewModelFactory() builds, even though each factory gets a fresh map.
     */
    private Provider<ChatRoomViewModel> chatRoomViewModelProvider;

    private Provider<AchievementConditionViewModel> achievementConditionViewModelProvider;

    private Provider<AchievementMessageViewModel> achievementMessageViewModelProvider;

    private Provider<TeamsViewModel> teamsViewModelProvider;

    private Provider<InviteViewModel> inviteViewModelProvider;

    private Provider<ReportViewModel> reportViewModelProvider;

    private Provider<UserProfileViewModel> userProfileViewModelProvider;

    private Provider<ChallengeExitViewModel> challengeExitViewModelProvider;

    private Provider<ChallengeJoinViewModel> challengeJoinViewModelProvider;

    private Provider<ChallengeTeamViewModel> challengeTeamViewModelProvider;

    private Provider<ChallengeSettingViewModel> challengeSettingViewModelProvider;

    private Provider<ChallengeTerminateViewModel> challengeTerminateViewModelProvider;

    private Provider<ChallengePostViewModel> challengePostViewModelProvider;

    private Provider<StampViewModel> stampViewModelProvider;

    /**
     * The parent is stored before initialize runs, so providers set up there can already reach
     * telletiaComponentImpl.
     */
    private ChallengeActivitySubcomponentImpl(TelletiaComponentImpl telletiaComponentImpl,
        ChallengeActivity challengeActivityParam) {
      this.telletiaComponentImpl = telletiaComponentImpl;

      initialize(challengeActivityParam);

    }

    @Override
    public void inject(ChallengeActivity activity) {
      injectChallengeActivity(activity);
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Every class that can be injected while this activity is alive, keyed by class. It holds 24
      // entries taken from the root component plus 15 fragment factories of this subcomponent,
      // which makes 39 and matches the size hint. The hint only presizes the builder, so an extra
      // entry still works. A duplicate key makes build() throw IllegalArgumentException. The raw
      // Provider casts are needed because each Provider<...Subcomponent.Factory> is not assignable
      // to Provider<AndroidInjector.Factory<?>> under Java generics. A new map is built on every
      // call.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(39).put(LaunchActivity.class, (Provider) telletiaComponentImpl.launchActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) telletiaComponentImpl.mainActivitySubcomponentFactoryProvider).put(MealRegisterActivity.class, (Provider) telletiaComponentImpl.mealRegisterActivitySubcomponentFactoryProvider).put(VitalRecordActivity.class, (Provider) telletiaComponentImpl.vitalRecordActivitySubcomponentFactoryProvider).put(ChallengeActivity.class, (Provider) telletiaComponentImpl.challengeActivitySubcomponentFactoryProvider).put(PremiumWebViewActivity.class, (Provider) telletiaComponentImpl.premiumWebViewActivitySubcomponentFactoryProvider).put(SettingSupportActivity.class, (Provider) telletiaComponentImpl.settingSupportActivitySubcomponentFactoryProvider).put(TelletiaWebViewActivity.class, (Provider) telletiaComponentImpl.telletiaWebViewActivitySubcomponentFactoryProvider).put(MyMenuActivity.class, (Provider) telletiaComponentImpl.myMenuActivitySubcomponentFactoryProvider).put(AlarmReceiver.class, (Provider) telletiaComponentImpl.alarmReceiverSubcomponentFactoryProvider).put(CalorieWidgetProvider.class, (Provider) telletiaComponentImpl.calorieWidgetProviderSubcomponentFactoryProvider).put(MyFirebaseMessagingService.class, (Provider) telletiaComponentImpl.myFirebaseMessagingServiceSubcomponentFactoryProvider).put(SettingBillingPreferencesActivity.class, (Provider) telletiaComponentImpl.settingBillingPreferencesActivitySubcomponentFactoryProvider).put(SettingOtherActivity.class, (Provider) telletiaComponentImpl.settingOtherActivitySubcomponentFactoryProvider).put(ProfileActivity.class, (Provider) telletiaComponentImpl.profileActivitySubcomponentFactoryProvider).put(ProfileTopActivity.class, (Provider) telletiaComponentImpl.profileTopActivitySubcomponentFactoryProvider).put(FoodPaidSuggestionActivity.class, (Provider) telletiaComponentImpl.foodPaidSuggestionActivitySubcomponentFactoryProvider).put(SettingOmronActivity.class, (Provider) telletiaComponentImpl.settingOmronActivitySubcomponentFactoryProvider).put(SettingDataCoordinationActivity.class, (Provider) telletiaComponentImpl.settingDataCoordinationActivitySubcomponentFactoryProvider).put(ImageAnalysisResultActivity.class, (Provider) telletiaComponentImpl.imageAnalysisResultActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) telletiaComponentImpl.loginActivitySubcomponentFactoryProvider).put(LevelTopActivity.class, (Provider) telletiaComponentImpl.levelTopActivitySubcomponentFactoryProvider).put(GraphActivity.class, (Provider) telletiaComponentImpl.graphActivitySubcomponentFactoryProvider).put(SettingGoogleFitActivity.class, (Provider) telletiaComponentImpl.settingGoogleFitActivitySubcomponentFactoryProvider).put(ChatRoomFragment.class, (Provider) chatRoomFragmentSubcomponentFactoryProvider).put(AchievementConditionFragment.class, (Provider) achievementConditionFragmentSubcomponentFactoryProvider).put(AchievementMessageFragment.class, (Provider) achievementMessageFragmentSubcomponentFactoryProvider).put(TeamsFragment.class, (Provider) teamsFragmentSubcomponentFactoryProvider).put(InviteFragment.class, (Provider) inviteFragmentSubcomponentFactoryProvider).put(ReportFragment.class, (Provider) reportFragmentSubcomponentFactoryProvider).put(UserProfileFragment.class, (Provider) userProfileFragmentSubcomponentFactoryProvider).put(ChallengeExitFragment.class, (Provider) challengeExitFragmentSubcomponentFactoryProvider).put(ChallengeJoinFragment.class, (Provider) challengeJoinFragmentSubcomponentFactoryProvider).put(ChallengeTeamFragment.class, (Provider) challengeTeamFragmentSubcomponentFactoryProvider).put(ChallengeSettingFragment.class, (Provider) challengeSettingFragmentSubcomponentFactoryProvider).put(ChallengeTerminateFragment.class, (Provider) challengeTerminateFragmentSubcomponentFactoryProvider).put(PhotoGalleryFragment.class, (Provider) photoGalleryFragmentSubcomponentFactoryProvider).put(ChallengePostFragment.class, (Provider) challengePostFragmentSubcomponentFactoryProvider).put(StampFragment.class, (Provider) stampFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Maps each view model class to its provider; it holds 14 entries, matching the size hint.
     * ImmutableMap rejects a duplicate class at build(). A class that is not a key here has no
     * entry to look up.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(14).put(ChatRoomViewModel.class, (Provider) chatRoomViewModelProvider).put(AchievementConditionViewModel.class, (Provider) achievementConditionViewModelProvider).put(AchievementMessageViewModel.class, (Provider) achievementMessageViewModelProvider).put(TeamsViewModel.class, (Provider) teamsViewModelProvider).put(InviteViewModel.class, (Provider) inviteViewModelProvider).put(ReportViewModel.class, (Provider) reportViewModelProvider).put(UserProfileViewModel.class, (Provider) userProfileViewModelProvider).put(ChallengeExitViewModel.class, (Provider) challengeExitViewModelProvider).put(ChallengeJoinViewModel.class, (Provider) challengeJoinViewModelProvider).put(ChallengeTeamViewModel.class, (Provider) challengeTeamViewModelProvider).put(ChallengeSettingViewModel.class, (Provider) challengeSettingViewModelProvider).put(ChallengeTerminateViewModel.class, (Provider) challengeTerminateViewModelProvider).put(ChallengePostViewModel.class, (Provider) challengePostViewModelProvider).put(StampViewModel.class, (Provider) stampViewModelProvider).build();
    }

    /**
     * Builds a new factory, over a new map, on every call. Each fragment therefore gets its own
     * ViewModelFactory instance, while the underlying providers stay shared through this
     * subcomponent's fields.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }
  }

  /**
   * Injects StampFragment using only bindings reached through the challenge activity subcomponent.
   * The fragment passed at creation is not kept; members are set only when inject is called.
   */
  private static final class StampFragmentSubcomponentImpl implements ChallengeActivityModule_ContributeStampFragment$StampFragmentSubcomponent {
    private final TelletiaComponentImpl telletiaComponentImpl;

    private final ChallengeActivitySubcomponentImpl challengeActivitySubcomponentImpl;

    private final StampFragmentSubcomponentImpl stampFragmentSubcomponentImpl = this;

    private StampFragmentSubcomponentImpl(TelletiaComponentImpl telletiaComponentImpl,
        ChallengeActivitySubcomponentImpl challengeActivitySubcomponentImpl,
        StampFragment stampFragmentParam) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.challengeActivitySubcomponentImpl = challengeActivitySubcomponentImpl;
    }

    @Override
    public void inject(StampFragment fragment) {
      injectStampFragment(fragment);
    }

    /**
     * The AndroidInjector comes from the activity subcomponent, not from a fragment-level one.
     * Children of this fragment therefore resolve through the activity's 39-entry map. The factory
     * comes from the same activity, so it sees the 14 challenge view models.
     */
    private StampFragment injectStampFragment(StampFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, challengeActivitySubcomponentImpl.getDispatchingAndroidInjector());
      StampFragment_MembersInjector.injectViewModelFactory(instance, challengeActivitySubcomponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Same structure as the stamp subcomponent: no state of its own beyond its parent references.
   * The fragment argument is not stored.
   */
  private static final class ChallengePostFragmentSubcomponentImpl implements ChallengeActivityModule_ContributeChallengePostFragment$ChallengePostFragmentSubcomponent {
    private final TelletiaComponentImpl telletiaComponentImpl;

    private final ChallengeActivitySubcomponentImpl challengeActivitySubcomponentImpl;

    private final ChallengePostFragmentSubcomponentImpl challengePostFragmentSubcomponentImpl = this;

    private ChallengePostFragmentSubcomponentImpl(TelletiaComponentImpl telletiaComponentImpl,
        ChallengeActivitySubcomponentImpl challengeActivitySubcomponentImpl,
        ChallengePostFragment challengePostFragmentParam) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.challengeActivitySubcomponentImpl = challengeActivitySubcomponentImpl;
    }

    @Override
    public void inject(ChallengePostFragment fragment) {
      injectChallengePostFragment(fragment);
    }

    /**
     * Both members come from the enclosing activity subcomponent. The view model factory is a new
     * instance for this fragment.
     */
    private ChallengePostFragment injectChallengePostFragment(ChallengePostFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, challengeActivitySubcomponentImpl.getDispatchingAndroidInjector());
      ChallengePostFragment_MembersInjector.injectViewModelFactory(instance, challengeActivitySubcomponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Injects PhotoGalleryFragment. Unlike its siblings, it adds a PhotoHelper built from the root
   * component's context.
   */
  private static final class PhotoGalleryFragmentSubcomponentImpl implements ChallengeActivityModule_ContributePhotoGalleryFragment$PhotoGalleryFragmentSubcomponent {
    private final TelletiaComponentImpl telletiaComponentImpl;

    private final ChallengeActivitySubcomponentImpl challengeActivitySubcomponentImpl;

    private final PhotoGalleryFragmentSubcomponentImpl photoGalleryFragmentSubcomponentImpl = this;

    private PhotoGalleryFragmentSubcomponentImpl(TelletiaComponentImpl telletiaComponentImpl,
        ChallengeActivitySubcomponentImpl challengeActivitySubcomponentImpl,
        PhotoGalleryFragment photoGalleryFragmentParam) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.challengeActivitySubcomponentImpl = challengeActivitySubcomponentImpl;
    }

    @Override
    public void inject(PhotoGalleryFragment fragment) {
      injectPhotoGalleryFragment(fragment);
    }

    /**
     * A PhotoHelper is built on every injection, so each fragment instance receives its own helper
     * rather than a shared one.
     */
    private PhotoGalleryFragment injectPhotoGalleryFragment(PhotoGalleryFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, challengeActivitySubcomponentImpl.getDispatchingAndroidInjector());
      PhotoGalleryFragment_MembersInjector.injectViewModelFactory(instance, challengeActivitySubcomponentImpl.viewModelFactory());
      PhotoGalleryFragment_MembersInjector.injectPhotoHelper(instance, photoHelper());
      return instance;
    }

    /**
     * Reads the context from the root component's provider at call time, not from the activity, so
     * the helper depends only on what that provider returns.
     */
    private PhotoHelper photoHelper() {
      return new PhotoHelper((Context) telletiaComponentImpl.contextProvider.get());
    }
  }

  /**
   * Injects ChallengeTerminateFragment with the activity-level AndroidInjector and a fresh view
   * model factory. The fragment passed at creation is not kept.
   */
  private static final class ChallengeTerminateFragmentSubcomponentImpl implements ChallengeActivityModule_ContributeChallengeTerminateFragment$ChallengeTerminateFragmentSubcomponent {
    private final TelletiaComponentImpl telletiaComponentImpl;

    private final ChallengeActivitySubcomponentImpl challengeActivitySubcomponentImpl;

    private final ChallengeTerminateFragmentSubcomponentImpl challengeTerminateFragmentSubcomponentImpl = this;

    private ChallengeTerminateFragmentSubcomponentImpl(TelletiaComponentImpl telletiaComponentImpl,
        ChallengeActivitySubcomponentImpl challengeActivitySubcomponentImpl,
        ChallengeTerminateFragment challengeTerminateFragmentParam) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.challengeActivitySubcomponentImpl = challengeActivitySubcomponentImpl;
    }

    @Override
    public void inject(ChallengeTerminateFragment fragment) {
      injectChallengeTerminateFragment(fragment);
    }

    /**
     * The AndroidInjector is set before the view model factory. The order follows the fragment's
     * members injectors, one after the other.
     */
    private ChallengeTerminateFragment injectChallengeTerminateFragment(
        ChallengeTerminateFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, challengeActivitySubcomponentImpl.getDispatchingAndroidInjector());
      ChallengeTerminateFragment_MembersInjector.injectViewModelFactory(instance, challengeActivitySubcomponentImpl.viewModelFactory());
      return instance;
    }
  }

  private static final class ChallengeSettingFragmentSubcomponentImpl implements ChallengeActivityModule_ContributeChallengeSettingFragment$ChallengeSettingFragmentSubcomponent {
    private final TelletiaComponentImpl telletiaComponentImpl;

    private final ChallengeSettingFragmentSubcomponentImpl challengeSettingFragmentSubcomponentImpl = this;

  }
}
