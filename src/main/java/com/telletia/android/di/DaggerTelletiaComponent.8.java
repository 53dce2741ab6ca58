package com.telletia.android.di;

import androidx.lifecycle.ViewModel;
import com.telletia.android.anthropometric.vital.VitalRecordActivity;
import com.telletia.android.billing.BillingViewModel;
import com.telletia.android.billing.BillingViewModel_Factory;
import com.telletia.android.billing.ui.PremiumWebViewActivity;
import com.telletia.android.billing.ui.PremiumWebViewActivity_MembersInjector;
import com.telletia.android.challenge.view.ChallengeActivity;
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
import com.telletia.android.chat.viewmodel.ChatRoomViewModel;
import com.telletia.android.chat.viewmodel.StampViewModel;
import com.telletia.android.di.activitymodule.TelletiaWebActivityBuilder_ContributeTelletiaWebActivity$TelletiaWebViewActivitySubcomponent;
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
import com.telletia.android.di.activitymodule.MyMenuActivityModule_ContributeManageMyMenu$ManageMyMenuFragmentSubcomponent;
import com.telletia.android.di.activitymodule.PremiumWebActivityBuilder_ContributePremiumWebActivity$PremiumWebViewActivitySubcomponent;
import com.telletia.android.di.activitymodule.SettingSupportActivityBuilder_ContributeSettingSupportActivity$SettingSupportActivitySubcomponent;
import com.telletia.android.di.activitymodule.SettingSupportActivityModule_ContributeSettingSupportFragment$SettingSupportFragmentSubcomponent;
import com.telletia.android.fit.SettingGoogleFitActivity;
import com.telletia.android.image.ImageAnalysisResultActivity;
import com.telletia.android.infra.db.DeviceInfoDao;
import com.telletia.android.infra.repository.AppMenuInfoRepository;
import com.telletia.android.infra.repository.TelletiaRepository;
import com.telletia.android.infra.repository.InitResumeRepository;
import com.telletia.android.infra.repository.RemoteConfigRepository;
import com.telletia.android.meal.register.MealRegisterActivity;
import com.telletia.android.omron.SettingOmronActivity;
import com.telletia.android.paidnew.FoodPaidSuggestionActivity;
import com.telletia.android.presentation.feature.barcode.LegacyFeature;
import com.telletia.android.presentation.feature.mymenu.ManageMyMenuFragment;
import com.telletia.android.presentation.feature.mymenu.MyMenuActivity;
import com.telletia.android.presentation.feature.service.AlarmReceiver;
import com.telletia.android.presentation.feature.service.MyFirebaseMessagingService;
import com.telletia.android.presentation.feature.util.FirebaseEvent;
import com.telletia.android.presentation.feature.webview.TelletiaWebViewActivity;
import com.telletia.android.presentation.feature.webview.TelletiaWebViewActivity_MembersInjector;
import com.telletia.android.presentation.feature.webview.TelletiaWebViewRouter;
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
import com.telletia.android.ui.fragment.menu.SettingSupportFragment;
import com.telletia.android.ui.fragment.menu.SettingSupportFragment_MembersInjector;
import com.telletia.android.widget.CalorieWidgetProvider;
import com.telletia.android.zendesk.MenuHelpRouter;
import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import java.util.Map;

import javax.inject.Provider;

/**
 * Each nested subcomponent keeps a reference to the app-level TelletiaComponentImpl and, for
 * fragments, to its parent activity subcomponent. Bindings are resolved by walking up that chain.
 */
public final class DaggerTelletiaComponent {
  /**
   * Fragment subcomponent for ManageMyMenuFragment. It keeps both the app-level component and the
   * MyMenu activity subcomponent, so it can reach bindings at either level.
   */
  private static final class ManageMyMenuFragmentSubcomponentImpl
      implements MyMenuActivityModule_ContributeManageMyMenu$ManageMyMenuFragmentSubcomponent {
    private final TelletiaComponentImpl telletiaComponentImpl;

    private final MyMenuActivitySubcomponentImpl myMenuActivitySubcomponentImpl;

    private ManageMyMenuFragmentSubcomponentImpl(TelletiaComponentImpl telletiaComponentImpl,
        MyMenuActivitySubcomponentImpl myMenuActivitySubcomponentImpl, ManageMyMenuFragment fragment) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.myMenuActivitySubcomponentImpl = myMenuActivitySubcomponentImpl;
    }

    @Override
    public void inject(ManageMyMenuFragment fragment) {
      injectManageMyMenuFragment(fragment);
    }
  }

  /**
   * Activity subcomponent for TelletiaWebViewActivity. It has no fragment factories of its own, so
   * it injects the app-level injector.
   */
  private static final class TelletiaWebViewActivitySubcomponentImpl
      implements TelletiaWebActivityBuilder_ContributeTelletiaWebActivity$TelletiaWebViewActivitySubcomponent {
    private final TelletiaWebViewActivitySubcomponentImpl telletiaWebViewActivitySubcomponentImpl =
        this;

    private final TelletiaComponentImpl telletiaComponentImpl;

    private TelletiaWebViewActivitySubcomponentImpl(TelletiaComponentImpl telletiaComponentImpl,
        TelletiaWebViewActivity activity) {
      this.telletiaComponentImpl = telletiaComponentImpl;
    }

    @Override
    public void inject(TelletiaWebViewActivity activity) {
      injectTelletiaWebViewActivity(activity);
    }

    /**
     * Injection order follows the member injectors. The Android injector is set first, and each
     * later field gets one value from its provider.
     */
    private TelletiaWebViewActivity injectTelletiaWebViewActivity(TelletiaWebViewActivity instance) {
      // The web view activity receives the app-level injector. A fragment hosted here can be
      // injected only if its class is registered at the app level.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, TelletiaComponentImpl.getDispatchingAndroidInjector(telletiaComponentImpl));
      // Each dependency is fetched from its app-level provider once per injection and stored on
      // the activity.
      TelletiaWebViewActivity_MembersInjector.injectFirebaseEvent(instance, (FirebaseEvent) TelletiaComponentImpl.getFirebaseEventProvider(telletiaComponentImpl).get());
      TelletiaWebViewActivity_MembersInjector.injectAlarmReceiver(instance, (AlarmReceiver) TelletiaComponentImpl.getAlarmReceiverProvider(telletiaComponentImpl).get());
      TelletiaWebViewActivity_MembersInjector.injectLegacyFeature(instance, (LegacyFeature) TelletiaComponentImpl.getLegacyFeatureProvider(telletiaComponentImpl).get());
      TelletiaWebViewActivity_MembersInjector.injectInitResumeRepository(instance, (InitResumeRepository) TelletiaComponentImpl.getInitResumeRepositoryProvider(telletiaComponentImpl).get());
      TelletiaWebViewActivity_MembersInjector.injectAppMenuInfoRepository(instance, (AppMenuInfoRepository) TelletiaComponentImpl.getAppMenuInfoRepositoryProvider(telletiaComponentImpl).get());
      TelletiaWebViewActivity_MembersInjector.injectTelletiaWebViewRouter(instance, (TelletiaWebViewRouter) TelletiaComponentImpl.getTelletiaWebViewRouterProvider(telletiaComponentImpl).get());
      TelletiaWebViewActivity_MembersInjector.injectTelletiaRepository(instance, (TelletiaRepository) TelletiaComponentImpl.getTelletiaRepositoryProvider(telletiaComponentImpl).get());
      return instance;
    }
  }

  /**
   * Activity subcomponent that adds a SettingSupportFragment factory on top of the app-level
   * injector map.
   */
  private static final class SettingSupportActivitySubcomponentImpl
      implements SettingSupportActivityBuilder_ContributeSettingSupportActivity$SettingSupportActivitySubcomponent {
    private Provider<SettingSupportActivityModule_ContributeSettingSupportFragment$SettingSupportFragmentSubcomponent.Factory> settingSupportFragmentSubcomponentFactoryProvider;

    /**
     * Field initializers run before the constructor body, so this reference is already set when
     * initialize() runs.
     */
    private final SettingSupportActivitySubcomponentImpl settingSupportActivitySubcomponentImpl =
        this;

    private final TelletiaComponentImpl telletiaComponentImpl;

    /**
     * Static accessor used by the anonymous provider to read this instance's app-level component.
     */
    static TelletiaComponentImpl getTelletiaComponentImpl(SettingSupportActivitySubcomponentImpl impl) {
      return impl.telletiaComponentImpl;
    }

    /**
     * Returns the self-reference field, so fragment factories receive this same activity
     * subcomponent as their parent.
     */
    static SettingSupportActivitySubcomponentImpl getSettingSupportActivitySubcomponentImpl(
        SettingSupportActivitySubcomponentImpl impl) {
      return impl.settingSupportActivitySubcomponentImpl;
    }

    /**
     * Used by the fragment subcomponent to get the activity-level injector. Each call returns a
     * freshly built injector.
     */
    static DispatchingAndroidInjector getDispatchingAndroidInjector(SettingSupportActivitySubcomponentImpl impl) {
      return impl.dispatchingAndroidInjectorOfObject();
    }

    private SettingSupportActivitySubcomponentImpl(TelletiaComponentImpl telletiaComponentImpl,
        SettingSupportActivity activity) {
      // Assigned before initialize(). The provider created there reads telletiaComponentImpl only
      // when get() is called, but later code in the constructor path may rely on the field being
      // set.
      this.telletiaComponentImpl = telletiaComponentImpl;
      initialize(activity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SettingSupportActivity activity) {
      // A new fragment subcomponent factory is created on each get(). Each one is handed this
      // activity subcomponent, so every fragment subcomponent it creates shares this activity's
      // injector map.
      this.settingSupportFragmentSubcomponentFactoryProvider = new Provider<SettingSupportActivityModule_ContributeSettingSupportFragment$SettingSupportFragmentSubcomponent.Factory>() {
        @Override
        public SettingSupportActivityModule_ContributeSettingSupportFragment$SettingSupportFragmentSubcomponent.Factory get() {
          return new SettingSupportFragmentSubcomponentFactory(SettingSupportActivitySubcomponentImpl.getTelletiaComponentImpl(SettingSupportActivitySubcomponentImpl.this),
              SettingSupportActivitySubcomponentImpl.getSettingSupportActivitySubcomponentImpl(SettingSupportActivitySubcomponentImpl.this));
        }
      };;
    }

    @Override
    public void inject(SettingSupportActivity activity) {
      injectSettingSupportActivity(activity);
    }

    /**
     * The only member injected is the Android injector.
     */
    private SettingSupportActivity injectSettingSupportActivity(SettingSupportActivity instance) {
      // This activity gets its own injector rather than the app-level one. Only this injector
      // knows the SettingSupportFragment factory, so fragments attached to this activity depend on
      // it.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // Builds a new DispatchingAndroidInjector on every call. The second, empty map means no
      // string-keyed injector factories are offered here. The activity and its fragment each
      // receive their own instance, but both read the same provider fields.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>of());
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Holds the 24 app-level injector factories plus the SettingSupportFragment factory, which
      // exists only in this subcomponent. That makes 25 entries, matching the size hint.
      // ImmutableMap's build() throws IllegalArgumentException on a duplicate class key, so each
      // class may appear once. A class left out of this map cannot be injected through this
      // activity's injector: DispatchingAndroidInjector throws for an unknown class.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(25).put(LaunchActivity.class, (Provider) TelletiaComponentImpl.getLaunchActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(MainActivity.class, (Provider) TelletiaComponentImpl.getMainActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(MealRegisterActivity.class, (Provider) TelletiaComponentImpl.getMealRegisterActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(VitalRecordActivity.class, (Provider) TelletiaComponentImpl.getVitalRecordActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(ChallengeActivity.class, (Provider) TelletiaComponentImpl.getChallengeActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(PremiumWebViewActivity.class, (Provider) TelletiaComponentImpl.getPremiumWebViewActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(SettingSupportActivity.class, (Provider) TelletiaComponentImpl.getSettingSupportActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(TelletiaWebViewActivity.class, (Provider) TelletiaComponentImpl.getTelletiaWebViewActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(MyMenuActivity.class, (Provider) TelletiaComponentImpl.getMyMenuActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(AlarmReceiver.class, (Provider) TelletiaComponentImpl.getAlarmReceiverSubcomponentFactoryProvider(telletiaComponentImpl)).put(CalorieWidgetProvider.class, (Provider) TelletiaComponentImpl.getCalorieWidgetProviderSubcomponentFactoryProvider(telletiaComponentImpl)).put(MyFirebaseMessagingService.class, (Provider) TelletiaComponentImpl.getMyFirebaseMessagingServiceSubcomponentFactoryProvider(telletiaComponentImpl)).put(SettingBillingPreferencesActivity.class, (Provider) TelletiaComponentImpl.getSettingBillingPreferencesActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(SettingOtherActivity.class, (Provider) TelletiaComponentImpl.getSettingOtherActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(ProfileActivity.class, (Provider) TelletiaComponentImpl.getProfileActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(ProfileTopActivity.class, (Provider) TelletiaComponentImpl.getProfileTopActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(FoodPaidSuggestionActivity.class, (Provider) TelletiaComponentImpl.getFoodPaidSuggestionActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(SettingOmronActivity.class, (Provider) TelletiaComponentImpl.getSettingOmronActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(SettingDataCoordinationActivity.class, (Provider) TelletiaComponentImpl.getSettingDataCoordinationActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(ImageAnalysisResultActivity.class, (Provider) TelletiaComponentImpl.getImageAnalysisResultActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(LoginActivity.class, (Provider) TelletiaComponentImpl.getLoginActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(LevelTopActivity.class, (Provider) TelletiaComponentImpl.getLevelTopActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(GraphActivity.class, (Provider) TelletiaComponentImpl.getGraphActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(SettingGoogleFitActivity.class, (Provider) TelletiaComponentImpl.getSettingGoogleFitActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(SettingSupportFragment.class, (Provider) settingSupportFragmentSubcomponentFactoryProvider).build();
    }
  }

  /**
   * Fragment subcomponent whose injector comes from the SettingSupport activity subcomponent
   * rather than from the app level.
   */
  private static final class SettingSupportFragmentSubcomponentImpl
      implements SettingSupportActivityModule_ContributeSettingSupportFragment$SettingSupportFragmentSubcomponent {
    private final SettingSupportFragmentSubcomponentImpl settingSupportFragmentSubcomponentImpl =
        this;

    private final TelletiaComponentImpl telletiaComponentImpl;

    private final SettingSupportActivitySubcomponentImpl settingSupportActivitySubcomponentImpl;

    private SettingSupportFragmentSubcomponentImpl(TelletiaComponentImpl telletiaComponentImpl,
        SettingSupportActivitySubcomponentImpl settingSupportActivitySubcomponentImpl, SettingSupportFragment fragment) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.settingSupportActivitySubcomponentImpl = settingSupportActivitySubcomponentImpl;
    }

    @Override
    public void inject(SettingSupportFragment fragment) {
      injectSettingSupportFragment(fragment);
    }

    /**
     * Sets the fragment's injector first, then the three app-level dependencies.
     */
    private SettingSupportFragment injectSettingSupportFragment(SettingSupportFragment instance) {
      // The fragment gets the activity-level injector, not the app-level one, so lookups from
      // inside the fragment also see the SettingSupportFragment entry registered in this
      // subcomponent.
      SettingSupportFragment_MembersInjector.injectAndroidInjector(instance, SettingSupportActivitySubcomponentImpl.getDispatchingAndroidInjector(settingSupportActivitySubcomponentImpl));
      // Remote config, help routing and device info all come from the app-level component. Only
      // the injector at the line above is activity-scoped.
      SettingSupportFragment_MembersInjector.injectRemoteConfigRepository(instance, (RemoteConfigRepository) TelletiaComponentImpl.getRemoteConfigRepositoryProvider(telletiaComponentImpl).get());
      SettingSupportFragment_MembersInjector.injectMenuHelpRouter(instance, (MenuHelpRouter) TelletiaComponentImpl.getMenuHelpRouterProvider(telletiaComponentImpl).get());
      SettingSupportFragment_MembersInjector.injectDeviceInfoDao(instance, (DeviceInfoDao) TelletiaComponentImpl.getDeviceInfoDaoProvider(telletiaComponentImpl).get());
      return instance;
    }
  }

  /**
   * Activity subcomponent that adds a billing view model factory. Dependencies other than the view
   * model factory come from the app-level component.
   */
  private static final class PremiumWebViewActivitySubcomponentImpl
      implements PremiumWebActivityBuilder_ContributePremiumWebActivity$PremiumWebViewActivitySubcomponent {
    private Provider<BillingViewModel> billingViewModelProvider;

    private final PremiumWebViewActivitySubcomponentImpl premiumWebViewActivitySubcomponentImpl =
        this;

    private final TelletiaComponentImpl telletiaComponentImpl;

    private PremiumWebViewActivitySubcomponentImpl(TelletiaComponentImpl telletiaComponentImpl,
        PremiumWebViewActivity activity) {
      // Must run before initialize(), because initialize() reads telletiaComponentImpl immediately
      // to build the billing providers. Reversing the two lines would pass providers taken from a
      // null component.
      this.telletiaComponentImpl = telletiaComponentImpl;
      initialize(activity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PremiumWebViewActivity activity) {
      // The factory only wraps the three app-level providers. A BillingViewModel is built from
      // them each time the provider's get() is called, not here.
      this.billingViewModelProvider = BillingViewModel_Factory.create((Provider) TelletiaComponentImpl.getBillingRepositoryProvider(telletiaComponentImpl), (Provider) TelletiaComponentImpl.getPlayBillingRepositoryProvider(telletiaComponentImpl), (Provider) TelletiaComponentImpl.getUserSettingUseCaseProvider(telletiaComponentImpl));
    }

    @Override
    public void inject(PremiumWebViewActivity activity) {
      injectPremiumWebViewActivity(activity);
    }

    /**
     * Sets the activity's Android injector, analytics, view model factory and alarm receiver.
     */
    private PremiumWebViewActivity injectPremiumWebViewActivity(PremiumWebViewActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, TelletiaComponentImpl.getDispatchingAndroidInjector(telletiaComponentImpl));
      PremiumWebViewActivity_MembersInjector.injectFirebaseEvent(instance, (FirebaseEvent) TelletiaComponentImpl.getFirebaseEventProvider(telletiaComponentImpl).get());
      // A new ViewModelFactory and map are built for every injected activity instance.
      PremiumWebViewActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      PremiumWebViewActivity_MembersInjector.injectAlarmReceiver(instance, (AlarmReceiver) TelletiaComponentImpl.getAlarmReceiverProvider(telletiaComponentImpl).get());
      return instance;
    }

    /**
     * Wraps the class-to-provider map, so view models are created on demand rather than at
     * injection time.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // BillingViewModel is the only view model class this activity's factory can supply.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(BillingViewModel.class, (Provider) billingViewModelProvider);
    }
  }

  /**
   * Activity subcomponent holding one factory provider per challenge fragment and one provider per
   * challenge or chat view model. These fields are not final because they are assigned after the
   * instance is created rather than in their declarations.
   */
  private static final class ChallengeActivitySubcomponentImpl
      implements ChallengeActivityBuilder_ContributeChallengeActivity$ChallengeActivitySubcomponent {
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

    private Provider<ReportViewModel> reportViewModelProvider;

    private Provider<InviteViewModel> inviteViewModelProvider;

    private Provider<ChallengeTerminateViewModel> challengeTerminateViewModelProvider;

    private Provider<ChallengeSettingViewModel> challengeSettingViewModelProvider;

    private Provider<ChallengePostViewModel> challengePostViewModelProvider;

    private Provider<ChallengeJoinViewModel> challengeJoinViewModelProvider;

    private Provider<ChallengeExitViewModel> challengeExitViewModelProvider;

    private Provider<AchievementMessageViewModel> achievementMessageViewModelProvider;

    private Provider<AchievementConditionViewModel> achievementConditionViewModelProvider;

    private Provider<StampViewModel> stampViewModelProvider;

    private Provider<ChatRoomViewModel> chatRoomViewModelProvider;

    private Provider<ChallengeTeamViewModel> challengeTeamViewModelProvider;

  }
}
