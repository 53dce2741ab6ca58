package com.telletia.android.di;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;

import com.telletia.android.MainApplication;
import com.telletia.android.anthropometric.vital.VitalRecordActivity;
import com.telletia.android.billing.ui.PremiumWebViewActivity;
import com.telletia.android.challenge.view.ChallengeActivity;
import com.telletia.android.di.activitymodule.BroadCastReceiverModule_ContributesAlarmReceiver;
import com.telletia.android.di.activitymodule.BroadCastReceiverModule_ContributesCalorieWidgetProvider;
import com.telletia.android.di.activitymodule.TelletiaWebActivityBuilder_ContributeTelletiaWebActivity;
import com.telletia.android.di.activitymodule.ChallengeActivityBuilder_ContributeChallengeActivity;
import com.telletia.android.di.activitymodule.FoodPaidSuggestionActivityBuilder_ContributeFoodPaidSuggestionActivity;
import com.telletia.android.di.activitymodule.GraphActivityBuilder_ContributeGraphActivity;
import com.telletia.android.di.activitymodule.ImageAnalysisResultActivityBuilder_ContributeImageAnalysisResultActivity;
import com.telletia.android.di.activitymodule.LaunchActivityBuilder_ContributeLaunchActivity;
import com.telletia.android.di.activitymodule.LevelTopActivityBuilder_ContributeLevelTopActivity;
import com.telletia.android.di.activitymodule.LoginActivityBuilder_ContributeLaunchActivity;
import com.telletia.android.di.activitymodule.MainActivityBuilder_ContributeMainActivity;
import com.telletia.android.di.activitymodule.MealRegisterActivityBuilder_ContributeMealRegisterActivity;
import com.telletia.android.di.activitymodule.MyMenuActivityBuilder_ContributeMyMenuActivity;
import com.telletia.android.di.activitymodule.PremiumWebActivityBuilder_ContributePremiumWebActivity;
import com.telletia.android.di.activitymodule.ProfileActivityBuilder_ContributeProfileActivity;
import com.telletia.android.di.activitymodule.ProfileTopActivityBuilder_ContributeProfileTopActivity;
import com.telletia.android.di.activitymodule.SettingBillingPreferencesActivityBuilder_ContributeSettingBillingPreferencesActivity;
import com.telletia.android.di.activitymodule.SettingDataCoordinationActivityBuilder_ContributeSettingDataCoordinationActivity;
import com.telletia.android.di.activitymodule.SettingGoogleFitActivityActivityBuilder_ContributeSettingGoogleFitActivity;
import com.telletia.android.di.activitymodule.SettingOmronActivityBuilder_ContributeOmronSettingActivity;
import com.telletia.android.di.activitymodule.SettingOtherActivityBuilder_ContributeSettingOtherActivity;
import com.telletia.android.di.activitymodule.SettingSupportActivityBuilder_ContributeSettingSupportActivity;
import com.telletia.android.di.activitymodule.VitalRecordActivityBuilder_ContributeVitalRecordActivity;
import com.telletia.android.fit.GoogleFitWorker;
import com.telletia.android.fit.SettingGoogleFitActivity;
import com.telletia.android.fit.SettingGoogleFitActivity_MembersInjector;
import com.telletia.android.fit.SettingGoogleFitViewModel;
import com.telletia.android.fit.SettingGoogleFitViewModel_Factory;
import com.telletia.android.image.ImageAnalysisResultActivity;
import com.telletia.android.meal.register.MealRegisterActivity;
import com.telletia.android.notification.feature.menu.remind.RemindNotificationWorker;
import com.telletia.android.omron.OmronConnectWorker;
import com.telletia.android.omron.SettingOmronActivity;
import com.telletia.android.paidnew.FoodPaidSuggestionActivity;
import com.telletia.android.presentation.feature.mymenu.MyMenuActivity;
import com.telletia.android.presentation.feature.service.AlarmReceiver;
import com.telletia.android.presentation.feature.service.MyFirebaseMessagingService;
import com.telletia.android.presentation.feature.webview.TelletiaWebViewActivity;
import com.telletia.android.profile.ProfileActivity;
import com.telletia.android.profile.ProfileTopActivity;
import com.telletia.android.recordingapi.RecordingApiWorker;
import com.telletia.android.ui.activity.init.LaunchActivity;
import com.telletia.android.ui.activity.init.LoginActivity;
import com.telletia.android.ui.activity.login.MainActivity;
import com.telletia.android.ui.activity.login.menu.GraphActivity;
import com.telletia.android.ui.activity.login.menu.GraphActivityViewModel;
import com.telletia.android.ui.activity.login.menu.GraphActivityViewModel_Factory;
import com.telletia.android.ui.activity.login.menu.GraphActivity_MembersInjector;
import com.telletia.android.ui.activity.login.menu.LevelTopActivity;
import com.telletia.android.ui.activity.login.menu.LevelTopActivityViewModel;
import com.telletia.android.ui.activity.login.menu.LevelTopActivityViewModel_Factory;
import com.telletia.android.ui.activity.login.menu.setting.SettingBillingPreferencesActivity;
import com.telletia.android.ui.activity.login.menu.setting.SettingDataCoordinationActivity;
import com.telletia.android.ui.activity.login.menu.setting.SettingOtherActivity;
import com.telletia.android.ui.activity.login.menu.setting.SettingSupportActivity;
import com.telletia.android.widget.CalorieWidgetPeriodicUpdateWorker;
import com.telletia.android.widget.CalorieWidgetProvider;
import com.telletia.android.widget.CalorieWidgetWorker;
import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerTelletiaComponent {
  /**
   * The root component holds the application-wide providers. Every subcomponent keeps a reference
   * to this instance and reads shared providers from it through the static accessors.
   */
  private static final class TelletiaComponentImpl implements TelletiaComponent {
    /**
     * This field and the other subcomponent factory providers below are reached only through the
     * map built by mapOfClassOfAndProviderOfAndroidInjectorFactoryOf or through the static
     * accessors. A new screen or receiver needs both a field and a map entry.
     */
    private Provider<BroadCastReceiverModule_ContributesAlarmReceiver.AlarmReceiverSubcomponent.Factory> alarmReceiverSubcomponentFactoryProvider;

    private Provider<TelletiaWebActivityBuilder_ContributeTelletiaWebActivity.TelletiaWebViewActivitySubcomponent.Factory> telletiaWebViewActivitySubcomponentFactoryProvider;

    private Provider<BroadCastReceiverModule_ContributesCalorieWidgetProvider.CalorieWidgetProviderSubcomponent.Factory> calorieWidgetProviderSubcomponentFactoryProvider;

    private Provider<ChallengeActivityBuilder_ContributeChallengeActivity.ChallengeActivitySubcomponent.Factory> challengeActivitySubcomponentFactoryProvider;

    /**
     * These six are typed as Provider<Object>, so the compiler cannot check what they produce. The
     * worker map casts them to Provider<ChildWorkerFactory>, and a wrong assignment would surface
     * only when that value is used.
     */
    private Provider<Object> factoryProvider;

    private Provider<Object> factoryProvider2;

    private Provider<Object> factoryProvider3;

    private Provider<Object> factoryProvider4;

    private Provider<Object> factoryProvider5;

    private Provider<Object> factoryProvider6;

    private Provider<FoodPaidSuggestionActivityBuilder_ContributeFoodPaidSuggestionActivity.FoodPaidSuggestionActivitySubcomponent.Factory> foodPaidSuggestionActivitySubcomponentFactoryProvider;

    private Provider<GraphActivityBuilder_ContributeGraphActivity.GraphActivitySubcomponent.Factory> graphActivitySubcomponentFactoryProvider;

    private Provider<ImageAnalysisResultActivityBuilder_ContributeImageAnalysisResultActivity.ImageAnalysisResultActivitySubcomponent.Factory> imageAnalysisResultActivitySubcomponentFactoryProvider;

    private Provider<LaunchActivityBuilder_ContributeLaunchActivity.LaunchActivitySubcomponent.Factory> launchActivitySubcomponentFactoryProvider;

    private Provider<LevelTopActivityBuilder_ContributeLevelTopActivity.LevelTopActivitySubcomponent.Factory> levelTopActivitySubcomponentFactoryProvider;

    private Provider<LoginActivityBuilder_ContributeLaunchActivity.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

    private Provider<MainActivityBuilder_ContributeMainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

    private Provider<MealRegisterActivityBuilder_ContributeMealRegisterActivity.MealRegisterActivitySubcomponent.Factory> mealRegisterActivitySubcomponentFactoryProvider;

    private Provider<MyFirebaseMessagingServiceModule_ContributeMyFirebaseMessagingService.MyFirebaseMessagingServiceSubcomponent.Factory> myFirebaseMessagingServiceSubcomponentFactoryProvider;

    private Provider<MyMenuActivityBuilder_ContributeMyMenuActivity.MyMenuActivitySubcomponent.Factory> myMenuActivitySubcomponentFactoryProvider;

    private Provider<PremiumWebActivityBuilder_ContributePremiumWebActivity.PremiumWebViewActivitySubcomponent.Factory> premiumWebViewActivitySubcomponentFactoryProvider;

    private Provider<ProfileActivityBuilder_ContributeProfileActivity.ProfileActivitySubcomponent.Factory> profileActivitySubcomponentFactoryProvider;

    private Provider<ProfileTopActivityBuilder_ContributeProfileTopActivity.ProfileTopActivitySubcomponent.Factory> profileTopActivitySubcomponentFactoryProvider;

    private Provider<SettingBillingPreferencesActivityBuilder_ContributeSettingBillingPreferencesActivity.SettingBillingPreferencesActivitySubcomponent.Factory> settingBillingPreferencesActivitySubcomponentFactoryProvider;

    private Provider<SettingDataCoordinationActivityBuilder_ContributeSettingDataCoordinationActivity.SettingDataCoordinationActivitySubcomponent.Factory> settingDataCoordinationActivitySubcomponentFactoryProvider;

    private Provider<SettingGoogleFitActivityActivityBuilder_ContributeSettingGoogleFitActivity.SettingGoogleFitActivitySubcomponent.Factory> settingGoogleFitActivitySubcomponentFactoryProvider;

    private Provider<SettingOmronActivityBuilder_ContributeOmronSettingActivity.SettingOmronActivitySubcomponent.Factory> settingOmronActivitySubcomponentFactoryProvider;

    private Provider<SettingOtherActivityBuilder_ContributeSettingOtherActivity.SettingOtherActivitySubcomponent.Factory> settingOtherActivitySubcomponentFactoryProvider;

    private Provider<SettingSupportActivityBuilder_ContributeSettingSupportActivity.SettingSupportActivitySubcomponent.Factory> settingSupportActivitySubcomponentFactoryProvider;

    private Provider<VitalRecordActivityBuilder_ContributeVitalRecordActivity.VitalRecordActivitySubcomponent.Factory> vitalRecordActivitySubcomponentFactoryProvider;

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Each Android component class is mapped to the provider of its subcomponent factory, which
      // the dispatching Android injector uses to pick a factory. There are 24 entries, matching
      // the expected size given to the builder. Guava's build() throws IllegalArgumentException if
      // the same class is put twice. A fresh map is built on every call. The raw (Provider) casts
      // let each typed factory provider fit the wildcard value type. Every field read here must
      // already be assigned, because ImmutableMap rejects a null value with NullPointerException.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(24).put(LaunchActivity.class, (Provider) launchActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(MealRegisterActivity.class, (Provider) mealRegisterActivitySubcomponentFactoryProvider).put(VitalRecordActivity.class, (Provider) vitalRecordActivitySubcomponentFactoryProvider).put(ChallengeActivity.class, (Provider) challengeActivitySubcomponentFactoryProvider).put(PremiumWebViewActivity.class, (Provider) premiumWebViewActivitySubcomponentFactoryProvider).put(SettingSupportActivity.class, (Provider) settingSupportActivitySubcomponentFactoryProvider).put(TelletiaWebViewActivity.class, (Provider) telletiaWebViewActivitySubcomponentFactoryProvider).put(MyMenuActivity.class, (Provider) myMenuActivitySubcomponentFactoryProvider).put(AlarmReceiver.class, (Provider) alarmReceiverSubcomponentFactoryProvider).put(CalorieWidgetProvider.class, (Provider) calorieWidgetProviderSubcomponentFactoryProvider).put(MyFirebaseMessagingService.class, (Provider) myFirebaseMessagingServiceSubcomponentFactoryProvider).put(SettingBillingPreferencesActivity.class, (Provider) settingBillingPreferencesActivitySubcomponentFactoryProvider).put(SettingOtherActivity.class, (Provider) settingOtherActivitySubcomponentFactoryProvider).put(ProfileActivity.class, (Provider) profileActivitySubcomponentFactoryProvider).put(ProfileTopActivity.class, (Provider) profileTopActivitySubcomponentFactoryProvider).put(FoodPaidSuggestionActivity.class, (Provider) foodPaidSuggestionActivitySubcomponentFactoryProvider).put(SettingOmronActivity.class, (Provider) settingOmronActivitySubcomponentFactoryProvider).put(SettingDataCoordinationActivity.class, (Provider) settingDataCoordinationActivitySubcomponentFactoryProvider).put(ImageAnalysisResultActivity.class, (Provider) imageAnalysisResultActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider).put(LevelTopActivity.class, (Provider) levelTopActivitySubcomponentFactoryProvider).put(GraphActivity.class, (Provider) graphActivitySubcomponentFactoryProvider).put(SettingGoogleFitActivity.class, (Provider) settingGoogleFitActivitySubcomponentFactoryProvider).build();
    }

    private Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>> mapOfClassOfAndProviderOfChildWorkerFactory(
        ) {
      // The numbered providers pair with workers by position: factoryProvider is GoogleFitWorker,
      // then OmronConnectWorker, RemindNotificationWorker, CalorieWidgetWorker,
      // CalorieWidgetPeriodicUpdateWorker and RecordingApiWorker for 2 through 6. Renumbering or
      // reordering the fields without updating this map would pair a worker with another worker's
      // factory. There are six entries, and a duplicate worker class makes build() throw.
      return ImmutableMap.<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>builderWithExpectedSize(6).put(GoogleFitWorker.class, (Provider) factoryProvider).put(OmronConnectWorker.class, (Provider) factoryProvider2).put(RemindNotificationWorker.class, (Provider) factoryProvider3).put(CalorieWidgetWorker.class, (Provider) factoryProvider4).put(CalorieWidgetPeriodicUpdateWorker.class, (Provider) factoryProvider5).put(RecordingApiWorker.class, (Provider) factoryProvider6).build();
    }

    // Static accessors that let the subcomponents reach this component's providers.
    static Provider getMainActivitySubcomponentFactoryProvider(TelletiaComponentImpl impl) {
      // These accessors read the field when they are called, not when the subcomponent is created.
      // A call made before initialization would return null.
      return impl.mainActivitySubcomponentFactoryProvider;
    }

    static Provider getMenuDetailIngredientRepositoryProvider(TelletiaComponentImpl impl) {
      return impl.provideMenuDetailIngredientRepositoryProvider;
    }

    static Provider getMealRegisterActivitySubcomponentFactoryProvider(TelletiaComponentImpl impl) {
      return impl.mealRegisterActivitySubcomponentFactoryProvider;
    }

    static Provider getMenuGroupRepositoryProvider(TelletiaComponentImpl impl) {
      return impl.provideMenuGroupRepositoryProvider;
    }

    static Provider getMyFirebaseMessagingServiceSubcomponentFactoryProvider(TelletiaComponentImpl impl) {
      return impl.myFirebaseMessagingServiceSubcomponentFactoryProvider;
    }

    static Provider getMenuHelpRouterProvider(TelletiaComponentImpl impl) {
      return impl.provideMenuHelpRouterProvider;
    }

    static Provider getMyMenuActivitySubcomponentFactoryProvider(TelletiaComponentImpl impl) {
      return impl.myMenuActivitySubcomponentFactoryProvider;
    }

    static Provider getMyMenuRepositoryProvider(TelletiaComponentImpl impl) {
      return impl.provideMyMenuRepositoryProvider;
    }

    static Provider getPremiumWebViewActivitySubcomponentFactoryProvider(TelletiaComponentImpl impl) {
      return impl.premiumWebViewActivitySubcomponentFactoryProvider;
    }

    static Provider getMyMenuRouterProvider(TelletiaComponentImpl impl) {
      return impl.provideMyMenuRouterProvider;
    }

    static Provider getProfileActivitySubcomponentFactoryProvider(TelletiaComponentImpl impl) {
      return impl.profileActivitySubcomponentFactoryProvider;
    }

    static Provider getNutritionBalanceReviewRouterProvider(TelletiaComponentImpl impl) {
      return impl.provideNutritionBalanceReviewRouterProvider;
    }

    static Provider getProfileTopActivitySubcomponentFactoryProvider(TelletiaComponentImpl impl) {
      return impl.profileTopActivitySubcomponentFactoryProvider;
    }

    static Provider getOcrServiceRepositoryProvider(TelletiaComponentImpl impl) {
      return impl.provideOcrServiceRepositoryProvider;
    }

    static Provider getAdUseCaseProvider(TelletiaComponentImpl impl) {
      return impl.provideAdUseCaseProvider;
    }

    static Provider getOmronSettingRepositoryProvider(TelletiaComponentImpl impl) {
      return impl.provideOmronSettingRepositoryProvider;
    }

    static Provider getAlarmReceiverExtProvider(TelletiaComponentImpl impl) {
      return impl.provideAlarmReceiverExtProvider;
    }

    static Provider getPlayBillingRepositoryProvider(TelletiaComponentImpl impl) {
      return impl.providePlayBillingRepositoryProvider;
    }

    static Provider getAlarmReceiverProvider(TelletiaComponentImpl impl) {
      return impl.provideAlarmReceiverProvider;
    }

    static Provider getPrBannerImpressionRepositoryRepositoryProvider(TelletiaComponentImpl impl) {
      return impl.providePrBannerImpressionRepositoryRepositoryProvider;
    }

    static Provider getAnthropometricRepositoryProvider(TelletiaComponentImpl impl) {
      return impl.provideAnthropometricRepositoryProvider;
    }

    static Provider getProfileRepositoryProvider(TelletiaComponentImpl impl) {
      return impl.provideProfileRepositoryProvider;
    }

    static Provider getAppMenuInfoRepositoryProvider(TelletiaComponentImpl impl) {
      return impl.provideAppMenuInfoRepositoryProvider;
    }

    static Provider getRegisterMemoUseCaseProvider(TelletiaComponentImpl impl) {
      return impl.provideRegisterMemoUseCaseProvider;
    }

    static Provider getBarcodeRepositoryProvider(TelletiaComponentImpl impl) {
      return impl.provideBarcodeRepositoryProvider;
    }

    static Provider getRegisterMyMenuUseCaseProvider(TelletiaComponentImpl impl) {
      return impl.provideRegisterMyMenuUseCaseProvider;
    }

    @Override
    public DaggerWorkerFactory factory() {
      // A new DaggerWorkerFactory is returned on each call, and each one is built around a newly
      // built worker map.
      return new DaggerWorkerFactory(
          mapOfClassOfAndProviderOfChildWorkerFactory());
    }

    /**
     * staticsModule is stored before either initialize step runs, so any read of the field during
     * those steps sees the module. initialize runs before initialize2, and both finish before the
     * constructor returns. After that, the provider fields read by the map builders and static
     * accessors are set.
     */
    private TelletiaComponentImpl(NetworkModule networkModule, DatabaseModule databaseModule,
        StaticsModule staticsModule, Application application) {
      this.staticsModule = staticsModule;
      initialize(networkModule, databaseModule, staticsModule, application);
      initialize2(networkModule, databaseModule, staticsModule, application);
    }

    /**
     * This is the entry point that injects the application object itself.
     */
    @Override
    public void inject(MainApplication application) {
      injectMainApplication(application);
    }
  }

  /**
   * This subcomponent is created per SettingGoogleFitActivity instance. It provides that
   * activity's Android injector and a ViewModelFactory that knows only SettingGoogleFitViewModel.
   */
  private static final class SettingGoogleFitActivitySubcomponentImpl implements SettingGoogleFitActivityActivityBuilder_ContributeSettingGoogleFitActivity.SettingGoogleFitActivitySubcomponent {
    private final SettingGoogleFitActivitySubcomponentImpl settingGoogleFitActivitySubcomponentImpl = this;

    private final TelletiaComponentImpl telletiaComponentImpl;

    /**
     * The view model provider is assigned here in the constructor, so it is set before inject can
     * call viewModelFactory().
     */
    private SettingGoogleFitActivitySubcomponentImpl(TelletiaComponentImpl telletiaComponentImpl,
        SettingGoogleFitActivity settingGoogleFitActivityParam) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      initialize(settingGoogleFitActivityParam);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // This single-entry map means the factory can supply SettingGoogleFitViewModel and no other
      // view model class.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(SettingGoogleFitViewModel.class, (Provider) settingGoogleFitViewModelProvider);
    }

    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public void inject(SettingGoogleFitActivity activity) {
      injectSettingGoogleFitActivity(activity);
    }

    /**
     * Each inject call sets the dispatching injector from the root component and then a new
     * ViewModelFactory. Injecting the same activity twice therefore gives it a second factory
     * instance.
     */
    private SettingGoogleFitActivity injectSettingGoogleFitActivity(SettingGoogleFitActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, TelletiaComponentImpl.getDispatchingAndroidInjector(telletiaComponentImpl));
      SettingGoogleFitActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    private void initialize(final SettingGoogleFitActivity activity) {
      // The flags repository provider comes from the root component, so this view model shares
      // that binding with the rest of the app.
      this.settingGoogleFitViewModelProvider = SettingGoogleFitViewModel_Factory.create(TelletiaComponentImpl.getFlagsRepositoryProvider(telletiaComponentImpl));
    }

    /**
     * This field is not final because it is assigned in initialize, not in the field declaration.
     */
    private Provider<SettingGoogleFitViewModel> settingGoogleFitViewModelProvider;
  }

  /**
   * This subcomponent is created per GraphActivity instance. Its view model factory supplies only
   * GraphActivityViewModel.
   */
  private static final class GraphActivitySubcomponentImpl implements GraphActivityBuilder_ContributeGraphActivity.GraphActivitySubcomponent {
    private final GraphActivitySubcomponentImpl graphActivitySubcomponentImpl = this;

    private final TelletiaComponentImpl telletiaComponentImpl;

    private GraphActivitySubcomponentImpl(TelletiaComponentImpl telletiaComponentImpl,
        GraphActivity graphActivityParam) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      initialize(graphActivityParam);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(GraphActivityViewModel.class, (Provider) graphActivityViewModelProvider);
    }

    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public void inject(GraphActivity activity) {
      injectGraphActivity(activity);
    }

    private GraphActivity injectGraphActivity(GraphActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, TelletiaComponentImpl.getDispatchingAndroidInjector(telletiaComponentImpl));
      GraphActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    private void initialize(final GraphActivity activity) {
      // The three providers are passed in the order that GraphActivityViewModel_Factory.create
      // takes them: init-resume, remote config, then debug menu values. LevelTopActivity's
      // subcomponent passes the same three in the same order.
      this.graphActivityViewModelProvider = GraphActivityViewModel_Factory.create(TelletiaComponentImpl.getInitResumeRepositoryProvider(telletiaComponentImpl), TelletiaComponentImpl.getRemoteConfigRepositoryProvider(telletiaComponentImpl), TelletiaComponentImpl.getDebugMenuValuesRepositoryProvider(telletiaComponentImpl));
    }

    private Provider<GraphActivityViewModel> graphActivityViewModelProvider;
  }

  /**
   * This subcomponent is created per LevelTopActivity instance and holds the provider for
   * LevelTopActivityViewModel.
   */
  private static final class LevelTopActivitySubcomponentImpl implements LevelTopActivityBuilder_ContributeLevelTopActivity.LevelTopActivitySubcomponent {
    private final LevelTopActivitySubcomponentImpl levelTopActivitySubcomponentImpl = this;

    private final TelletiaComponentImpl telletiaComponentImpl;

    /**
     * The dependencies match GraphActivityViewModel's and come in the same order. A change to one
     * view model's constructor does not update the other.
     */
    private void initialize(final LevelTopActivity activity) {
      this.levelTopActivityViewModelProvider = LevelTopActivityViewModel_Factory.create(TelletiaComponentImpl.getInitResumeRepositoryProvider(telletiaComponentImpl), TelletiaComponentImpl.getRemoteConfigRepositoryProvider(telletiaComponentImpl), TelletiaComponentImpl.getDebugMenuValuesRepositoryProvider(telletiaComponentImpl));
    }

    private Provider<LevelTopActivityViewModel> levelTopActivityViewModelProvider;
  }
}
