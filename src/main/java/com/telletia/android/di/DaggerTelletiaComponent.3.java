package com.telletia.android.di;

import android.app.Application;
import android.content.Context;
import com.telletia.android.billing.data.datasource.BillingDataSource;
import com.telletia.android.billing.data.repository.TelletiaBillingRepository;
import com.telletia.android.challenge.data.api.ChallengeApiService;
import com.telletia.android.challenge.data.repository.ChallengeRepository;
import com.telletia.android.data.db.TelletiaFeatureDatabase;
import com.telletia.android.di.activitymodule.BroadCastReceiverModule_ContributesAlarmReceiver$AlarmReceiverSubcomponent;
import com.telletia.android.di.activitymodule.BroadCastReceiverModule_ContributesCalorieWidgetProvider$CalorieWidgetProviderSubcomponent;
import com.telletia.android.di.activitymodule.TelletiaWebActivityBuilder_ContributeTelletiaWebActivity$TelletiaWebViewActivitySubcomponent;
import com.telletia.android.di.activitymodule.ChallengeActivityBuilder_ContributeChallengeActivity$ChallengeActivitySubcomponent;
import com.telletia.android.di.activitymodule.FoodPaidSuggestionActivityBuilder_ContributeFoodPaidSuggestionActivity$FoodPaidSuggestionActivitySubcomponent;
import com.telletia.android.di.activitymodule.GraphActivityBuilder_ContributeGraphActivity$GraphActivitySubcomponent;
import com.telletia.android.di.activitymodule.ImageAnalysisResultActivityBuilder_ContributeImageAnalysisResultActivity$ImageAnalysisResultActivitySubcomponent;
import com.telletia.android.di.activitymodule.LaunchActivityBuilder_ContributeLaunchActivity$LaunchActivitySubcomponent;
import com.telletia.android.di.activitymodule.LevelTopActivityBuilder_ContributeLevelTopActivity$LevelTopActivitySubcomponent;
import com.telletia.android.di.activitymodule.LoginActivityBuilder_ContributeLaunchActivity$LoginActivitySubcomponent;
import com.telletia.android.di.activitymodule.MainActivityBuilder_ContributeMainActivity$MainActivitySubcomponent;
import com.telletia.android.di.activitymodule.MealRegisterActivityBuilder_ContributeMealRegisterActivity$MealRegisterActivitySubcomponent;
import com.telletia.android.di.activitymodule.MyMenuActivityBuilder_ContributeMyMenuActivity$MyMenuActivitySubcomponent;
import com.telletia.android.di.activitymodule.PremiumWebActivityBuilder_ContributePremiumWebActivity$PremiumWebViewActivitySubcomponent;
import com.telletia.android.di.activitymodule.ProfileActivityBuilder_ContributeProfileActivity$ProfileActivitySubcomponent;
import com.telletia.android.di.activitymodule.ProfileTopActivityBuilder_ContributeProfileTopActivity$ProfileTopActivitySubcomponent;
import com.telletia.android.di.activitymodule.SettingBillingPreferencesActivityBuilder_ContributeSettingBillingPreferencesActivity$SettingBillingPreferencesActivitySubcomponent;
import com.telletia.android.di.activitymodule.SettingDataCoordinationActivityBuilder_ContributeSettingDataCoordinationActivity$SettingDataCoordinationActivitySubcomponent;
import com.telletia.android.di.activitymodule.SettingGoogleFitActivityActivityBuilder_ContributeSettingGoogleFitActivity$SettingGoogleFitActivitySubcomponent;
import com.telletia.android.di.activitymodule.SettingOmronActivityBuilder_ContributeOmronSettingActivity$SettingOmronActivitySubcomponent;
import com.telletia.android.di.activitymodule.SettingOtherActivityBuilder_ContributeSettingOtherActivity$SettingOtherActivitySubcomponent;
import com.telletia.android.di.activitymodule.SettingSupportActivityBuilder_ContributeSettingSupportActivity$SettingSupportActivitySubcomponent;
import com.telletia.android.di.activitymodule.VitalRecordActivityBuilder_ContributeVitalRecordActivity$VitalRecordActivitySubcomponent;
import com.telletia.android.domain.usecase.AdUseCase;
import com.telletia.android.fit.GoogleFitWorker_Factory;
import com.telletia.android.fit.GoogleFitWorker_Factory_Impl;
import com.telletia.android.infra.api.BillingApiService;
import com.telletia.android.infra.repository.AppMenuInfoRepository;
import com.telletia.android.infra.repository.TelletiaRepository;
import com.telletia.android.infra.repository.DatabaseHelper;
import com.telletia.android.infra.repository.DatabaseHelper_Factory;
import com.telletia.android.infra.repository.DebugMenuValuesRepository;
import com.telletia.android.notification.feature.menu.remind.RemindNotificationWorker_Factory;
import com.telletia.android.notification.feature.menu.remind.RemindNotificationWorker_Factory_Impl;
import com.telletia.android.omron.OmronConnectWorker_Factory;
import com.telletia.android.omron.OmronConnectWorker_Factory_Impl;
import com.telletia.android.presentation.feature.service.AlarmReceiver;
import com.telletia.android.recordingapi.RecordingApiWorker_Factory;
import com.telletia.android.recordingapi.RecordingApiWorker_Factory_Impl;
import com.telletia.android.widget.CalorieWidgetPeriodicUpdateWorker_Factory;
import com.telletia.android.widget.CalorieWidgetPeriodicUpdateWorker_Factory_Impl;
import com.telletia.android.widget.CalorieWidgetStatic;
import com.telletia.android.widget.CalorieWidgetWorker_Factory;
import com.telletia.android.widget.CalorieWidgetWorker_Factory_Impl;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Container for the component implementation; all wiring for TelletiaComponent lives in the nested
 * TelletiaComponentImpl.
 */
public final class DaggerTelletiaComponent {

  /**
   * The application-wide object graph. Bindings wrapped in DoubleCheck hand out one shared
   * instance for the life of this component. The rest build a new object on every get(), so keep
   * any state that must be shared out of the unwrapped ones.
   */
  private static final class TelletiaComponentImpl implements TelletiaComponent {
    private Provider<BroadCastReceiverModule_ContributesAlarmReceiver$AlarmReceiverSubcomponent.Factory>
        alarmReceiverSubcomponentFactoryProvider;

    private Provider<Application> applicationProvider;

    private Provider<TelletiaWebActivityBuilder_ContributeTelletiaWebActivity$TelletiaWebViewActivitySubcomponent.Factory>
        telletiaWebViewActivitySubcomponentFactoryProvider;

    /**
     * Kept as the concrete worker factory type because the matching _Impl.create call below takes
     * that type rather than a Provider.
     */
    private CalorieWidgetPeriodicUpdateWorker_Factory calorieWidgetPeriodicUpdateWorkerProvider;

    private Provider<BroadCastReceiverModule_ContributesCalorieWidgetProvider$CalorieWidgetProviderSubcomponent.Factory>
        calorieWidgetProviderSubcomponentFactoryProvider;

    private Provider<CalorieWidgetStatic> calorieWidgetStaticProvider;

    private CalorieWidgetWorker_Factory calorieWidgetWorkerProvider;

    private Provider<ChallengeActivityBuilder_ContributeChallengeActivity$ChallengeActivitySubcomponent.Factory>
        challengeActivitySubcomponentFactoryProvider;

    private Provider<DatabaseHelper> databaseHelperProvider;

    /**
     * factoryProvider to factoryProvider6 hold the worker factories set in initialize: 1 Google
     * Fit, 2 Omron connect, 3 remind notification, 4 calorie widget, 5 periodic widget update, 6
     * recording API. They are all typed Provider<Object>, so the compiler will not catch a swapped
     * assignment; keep this numbering in step with initialize.
     */
    private Provider<Object> factoryProvider;

    private Provider<Object> factoryProvider2;

    private Provider<Object> factoryProvider3;

    private Provider<Object> factoryProvider4;

    private Provider<Object> factoryProvider5;

    private Provider<Object> factoryProvider6;

    private Provider<FoodPaidSuggestionActivityBuilder_ContributeFoodPaidSuggestionActivity$FoodPaidSuggestionActivitySubcomponent.Factory>
        foodPaidSuggestionActivitySubcomponentFactoryProvider;

    private GoogleFitWorker_Factory googleFitWorkerProvider;

    private Provider<GraphActivityBuilder_ContributeGraphActivity$GraphActivitySubcomponent.Factory>
        graphActivitySubcomponentFactoryProvider;

    private Provider<ImageAnalysisResultActivityBuilder_ContributeImageAnalysisResultActivity$ImageAnalysisResultActivitySubcomponent.Factory>
        imageAnalysisResultActivitySubcomponentFactoryProvider;

    private Provider<LaunchActivityBuilder_ContributeLaunchActivity$LaunchActivitySubcomponent.Factory>
        launchActivitySubcomponentFactoryProvider;

    private Provider<LevelTopActivityBuilder_ContributeLevelTopActivity$LevelTopActivitySubcomponent.Factory>
        levelTopActivitySubcomponentFactoryProvider;

    private Provider<LoginActivityBuilder_ContributeLaunchActivity$LoginActivitySubcomponent.Factory>
        loginActivitySubcomponentFactoryProvider;

    private Provider<MainActivityBuilder_ContributeMainActivity$MainActivitySubcomponent.Factory>
        mainActivitySubcomponentFactoryProvider;

    private Provider<MealRegisterActivityBuilder_ContributeMealRegisterActivity$MealRegisterActivitySubcomponent.Factory>
        mealRegisterActivitySubcomponentFactoryProvider;

    private Provider<MyFirebaseMessagingServiceModule_ContributeMyFirebaseMessagingService$MyFirebaseMessagingServiceSubcomponent.Factory>
        myFirebaseMessagingServiceSubcomponentFactoryProvider;

    private Provider<MyMenuActivityBuilder_ContributeMyMenuActivity$MyMenuActivitySubcomponent.Factory>
        myMenuActivitySubcomponentFactoryProvider;

    private OmronConnectWorker_Factory omronConnectWorkerProvider;

    private Provider<PremiumWebActivityBuilder_ContributePremiumWebActivity$PremiumWebViewActivitySubcomponent.Factory>
        premiumWebViewActivitySubcomponentFactoryProvider;

    private Provider<ProfileActivityBuilder_ContributeProfileActivity$ProfileActivitySubcomponent.Factory>
        profileActivitySubcomponentFactoryProvider;

    private Provider<ProfileTopActivityBuilder_ContributeProfileTopActivity$ProfileTopActivitySubcomponent.Factory>
        profileTopActivitySubcomponentFactoryProvider;

    private Provider<AdUseCase> provideAdUseCaseProvider;

    private Provider<AlarmReceiver> provideAlarmReceiverProvider;

    private Provider<AppMenuInfoRepository> provideAppMenuInfoRepositoryProvider;

    private Provider<BillingApiService> provideBillingApiProvider;

    private Provider<BillingDataSource> provideBillingDataSourceProvider;

    private Provider<TelletiaBillingRepository> provideBillingRepositoryProvider;

    private Provider<TelletiaFeatureDatabase> provideTelletiaFeatureDatabaseProvider;

    private Provider<TelletiaRepository> provideTelletiaRepositoryProvider;

    private Provider<ChallengeApiService> provideChallengeApiProvider;

    private Provider<ChallengeRepository> provideChallengeRepositoryProvider;

    private Provider<Context> provideContextProvider;

    private Provider<DebugMenuValuesRepository> provideDebugMenuValuesRepositoryProvider;

    /**
     * The order of the assignments matters. Each create call stores the provider reference it
     * receives at that moment, so a later assignment to the same field never reaches a binding
     * created earlier. Every provider must be assigned before the first line that passes it on; a
     * field still null when passed would be stored as null. The subcomponent providers can come
     * first because they reach the component through TelletiaComponentImpl.this only when get()
     * runs, and they read no field here.
     */
    private void initialize(NetworkModule networkModuleParam,
        DatabaseModule databaseModuleParam, StaticsModule staticsModuleParam,
        Application applicationParam) {
      // This and the following subcomponent providers build a new factory on every get() and never
      // cache it. Each factory is bound to this component through componentImplOf.
      this.launchActivitySubcomponentFactoryProvider =
          new Provider<LaunchActivityBuilder_ContributeLaunchActivity$LaunchActivitySubcomponent.Factory>() {
            @Override
            public LaunchActivityBuilder_ContributeLaunchActivity$LaunchActivitySubcomponent.Factory get() {
              return new LaunchActivitySubcomponentFactory(
                  TelletiaComponentImpl.componentImplOf(TelletiaComponentImpl.this));
            }
          };
      this.mainActivitySubcomponentFactoryProvider =
          new Provider<MainActivityBuilder_ContributeMainActivity$MainActivitySubcomponent.Factory>() {
            @Override
            public MainActivityBuilder_ContributeMainActivity$MainActivitySubcomponent.Factory get() {
              return new MainActivitySubcomponentFactory(
                  TelletiaComponentImpl.componentImplOf(TelletiaComponentImpl.this));
            }
          };
      this.mealRegisterActivitySubcomponentFactoryProvider =
          new Provider<MealRegisterActivityBuilder_ContributeMealRegisterActivity$MealRegisterActivitySubcomponent.Factory>() {
            @Override
            public MealRegisterActivityBuilder_ContributeMealRegisterActivity$MealRegisterActivitySubcomponent.Factory get() {
              return new MealRegisterActivitySubcomponentFactory(
                  TelletiaComponentImpl.componentImplOf(TelletiaComponentImpl.this));
            }
          };
      this.vitalRecordActivitySubcomponentFactoryProvider =
          new Provider<VitalRecordActivityBuilder_ContributeVitalRecordActivity$VitalRecordActivitySubcomponent.Factory>() {
            @Override
            public VitalRecordActivityBuilder_ContributeVitalRecordActivity$VitalRecordActivitySubcomponent.Factory get() {
              return new VitalRecordActivitySubcomponentFactory(
                  TelletiaComponentImpl.componentImplOf(TelletiaComponentImpl.this));
            }
          };
      this.challengeActivitySubcomponentFactoryProvider =
          new Provider<ChallengeActivityBuilder_ContributeChallengeActivity$ChallengeActivitySubcomponent.Factory>() {
            @Override
            public ChallengeActivityBuilder_ContributeChallengeActivity$ChallengeActivitySubcomponent.Factory get() {
              return new ChallengeActivitySubcomponentFactory(
                  TelletiaComponentImpl.componentImplOf(TelletiaComponentImpl.this));
            }
          };
      this.premiumWebViewActivitySubcomponentFactoryProvider =
          new Provider<PremiumWebActivityBuilder_ContributePremiumWebActivity$PremiumWebViewActivitySubcomponent.Factory>() {
            @Override
            public PremiumWebActivityBuilder_ContributePremiumWebActivity$PremiumWebViewActivitySubcomponent.Factory get() {
              return new PremiumWebViewActivitySubcomponentFactory(
                  TelletiaComponentImpl.componentImplOf(TelletiaComponentImpl.this));
            }
          };
      this.settingSupportActivitySubcomponentFactoryProvider =
          new Provider<SettingSupportActivityBuilder_ContributeSettingSupportActivity$SettingSupportActivitySubcomponent.Factory>() {
            @Override
            public SettingSupportActivityBuilder_ContributeSettingSupportActivity$SettingSupportActivitySubcomponent.Factory get() {
              return new SettingSupportActivitySubcomponentFactory(
                  TelletiaComponentImpl.componentImplOf(TelletiaComponentImpl.this));
            }
          };
      this.telletiaWebViewActivitySubcomponentFactoryProvider =
          new Provider<TelletiaWebActivityBuilder_ContributeTelletiaWebActivity$TelletiaWebViewActivitySubcomponent.Factory>() {
            @Override
            public TelletiaWebActivityBuilder_ContributeTelletiaWebActivity$TelletiaWebViewActivitySubcomponent.Factory get() {
              return new TelletiaWebViewActivitySubcomponentFactory(
                  TelletiaComponentImpl.componentImplOf(TelletiaComponentImpl.this));
            }
          };
      this.myMenuActivitySubcomponentFactoryProvider =
          new Provider<MyMenuActivityBuilder_ContributeMyMenuActivity$MyMenuActivitySubcomponent.Factory>() {
            @Override
            public MyMenuActivityBuilder_ContributeMyMenuActivity$MyMenuActivitySubcomponent.Factory get() {
              return new MyMenuActivitySubcomponentFactory(
                  TelletiaComponentImpl.componentImplOf(TelletiaComponentImpl.this));
            }
          };
      this.alarmReceiverSubcomponentFactoryProvider =
          new Provider<BroadCastReceiverModule_ContributesAlarmReceiver$AlarmReceiverSubcomponent.Factory>() {
            @Override
            public BroadCastReceiverModule_ContributesAlarmReceiver$AlarmReceiverSubcomponent.Factory get() {
              return new AlarmReceiverSubcomponentFactory(
                  TelletiaComponentImpl.componentImplOf(TelletiaComponentImpl.this));
            }
          };
      this.calorieWidgetProviderSubcomponentFactoryProvider =
          new Provider<BroadCastReceiverModule_ContributesCalorieWidgetProvider$CalorieWidgetProviderSubcomponent.Factory>() {
            @Override
            public BroadCastReceiverModule_ContributesCalorieWidgetProvider$CalorieWidgetProviderSubcomponent.Factory get() {
              return new CalorieWidgetProviderSubcomponentFactory(
                  TelletiaComponentImpl.componentImplOf(TelletiaComponentImpl.this));
            }
          };
      this.myFirebaseMessagingServiceSubcomponentFactoryProvider =
          new Provider<MyFirebaseMessagingServiceModule_ContributeMyFirebaseMessagingService$MyFirebaseMessagingServiceSubcomponent.Factory>() {
            @Override
            public MyFirebaseMessagingServiceModule_ContributeMyFirebaseMessagingService$MyFirebaseMessagingServiceSubcomponent.Factory get() {
              return new MyFirebaseMessagingServiceSubcomponentFactory(
                  TelletiaComponentImpl.componentImplOf(TelletiaComponentImpl.this));
            }
          };
      this.settingBillingPreferencesActivitySubcomponentFactoryProvider =
          new Provider<SettingBillingPreferencesActivityBuilder_ContributeSettingBillingPreferencesActivity$SettingBillingPreferencesActivitySubcomponent.Factory>() {
            @Override
            public SettingBillingPreferencesActivityBuilder_ContributeSettingBillingPreferencesActivity$SettingBillingPreferencesActivitySubcomponent.Factory get() {
              return new SettingBillingPreferencesActivitySubcomponentFactory(
                  TelletiaComponentImpl.componentImplOf(TelletiaComponentImpl.this));
            }
          };
      this.settingOtherActivitySubcomponentFactoryProvider =
          new Provider<SettingOtherActivityBuilder_ContributeSettingOtherActivity$SettingOtherActivitySubcomponent.Factory>() {
            @Override
            public SettingOtherActivityBuilder_ContributeSettingOtherActivity$SettingOtherActivitySubcomponent.Factory get() {
              return new SettingOtherActivitySubcomponentFactory(
                  TelletiaComponentImpl.componentImplOf(TelletiaComponentImpl.this));
            }
          };
      this.profileActivitySubcomponentFactoryProvider =
          new Provider<ProfileActivityBuilder_ContributeProfileActivity$ProfileActivitySubcomponent.Factory>() {
            @Override
            public ProfileActivityBuilder_ContributeProfileActivity$ProfileActivitySubcomponent.Factory get() {
              return new ProfileActivitySubcomponentFactory(
                  TelletiaComponentImpl.componentImplOf(TelletiaComponentImpl.this));
            }
          };
      this.profileTopActivitySubcomponentFactoryProvider =
          new Provider<ProfileTopActivityBuilder_ContributeProfileTopActivity$ProfileTopActivitySubcomponent.Factory>() {
            @Override
            public ProfileTopActivityBuilder_ContributeProfileTopActivity$ProfileTopActivitySubcomponent.Factory get() {
              return new ProfileTopActivitySubcomponentFactory(
                  TelletiaComponentImpl.componentImplOf(TelletiaComponentImpl.this));
            }
          };
      this.foodPaidSuggestionActivitySubcomponentFactoryProvider =
          new Provider<FoodPaidSuggestionActivityBuilder_ContributeFoodPaidSuggestionActivity$FoodPaidSuggestionActivitySubcomponent.Factory>() {
            @Override
            public FoodPaidSuggestionActivityBuilder_ContributeFoodPaidSuggestionActivity$FoodPaidSuggestionActivitySubcomponent.Factory get() {
              return new FoodPaidSuggestionActivitySubcomponentFactory(
                  TelletiaComponentImpl.componentImplOf(TelletiaComponentImpl.this));
            }
          };
      this.settingOmronActivitySubcomponentFactoryProvider =
          new Provider<SettingOmronActivityBuilder_ContributeOmronSettingActivity$SettingOmronActivitySubcomponent.Factory>() {
            @Override
            public SettingOmronActivityBuilder_ContributeOmronSettingActivity$SettingOmronActivitySubcomponent.Factory get() {
              return new SettingOmronActivitySubcomponentFactory(
                  TelletiaComponentImpl.componentImplOf(TelletiaComponentImpl.this));
            }
          };
      this.settingDataCoordinationActivitySubcomponentFactoryProvider =
          new Provider<SettingDataCoordinationActivityBuilder_ContributeSettingDataCoordinationActivity$SettingDataCoordinationActivitySubcomponent.Factory>() {
            @Override
            public SettingDataCoordinationActivityBuilder_ContributeSettingDataCoordinationActivity$SettingDataCoordinationActivitySubcomponent.Factory get() {
              return new SettingDataCoordinationActivitySubcomponentFactory(
                  TelletiaComponentImpl.componentImplOf(TelletiaComponentImpl.this));
            }
          };
      this.imageAnalysisResultActivitySubcomponentFactoryProvider =
          new Provider<ImageAnalysisResultActivityBuilder_ContributeImageAnalysisResultActivity$ImageAnalysisResultActivitySubcomponent.Factory>() {
            @Override
            public ImageAnalysisResultActivityBuilder_ContributeImageAnalysisResultActivity$ImageAnalysisResultActivitySubcomponent.Factory get() {
              return new ImageAnalysisResultActivitySubcomponentFactory(
                  TelletiaComponentImpl.componentImplOf(TelletiaComponentImpl.this));
            }
          };
      this.loginActivitySubcomponentFactoryProvider =
          new Provider<LoginActivityBuilder_ContributeLaunchActivity$LoginActivitySubcomponent.Factory>() {
            @Override
            public LoginActivityBuilder_ContributeLaunchActivity$LoginActivitySubcomponent.Factory get() {
              return new LoginActivitySubcomponentFactory(
                  TelletiaComponentImpl.componentImplOf(TelletiaComponentImpl.this));
            }
          };
      this.levelTopActivitySubcomponentFactoryProvider =
          new Provider<LevelTopActivityBuilder_ContributeLevelTopActivity$LevelTopActivitySubcomponent.Factory>() {
            @Override
            public LevelTopActivityBuilder_ContributeLevelTopActivity$LevelTopActivitySubcomponent.Factory get() {
              return new LevelTopActivitySubcomponentFactory(
                  TelletiaComponentImpl.componentImplOf(TelletiaComponentImpl.this));
            }
          };
      this.graphActivitySubcomponentFactoryProvider =
          new Provider<GraphActivityBuilder_ContributeGraphActivity$GraphActivitySubcomponent.Factory>() {
            @Override
            public GraphActivityBuilder_ContributeGraphActivity$GraphActivitySubcomponent.Factory get() {
              return new GraphActivitySubcomponentFactory(
                  TelletiaComponentImpl.componentImplOf(TelletiaComponentImpl.this));
            }
          };
      this.settingGoogleFitActivitySubcomponentFactoryProvider =
          new Provider<SettingGoogleFitActivityActivityBuilder_ContributeSettingGoogleFitActivity$SettingGoogleFitActivitySubcomponent.Factory>() {
            @Override
            public SettingGoogleFitActivityActivityBuilder_ContributeSettingGoogleFitActivity$SettingGoogleFitActivitySubcomponent.Factory get() {
              return new SettingGoogleFitActivitySubcomponentFactory(
                  TelletiaComponentImpl.componentImplOf(TelletiaComponentImpl.this));
            }
          };
      // Needs no dependency, so it can be set before the application instance is wrapped.
      // DoubleCheck keeps a single AlarmReceiver for the component.
      this.provideAlarmReceiverProvider =
          DoubleCheck.provider(AppModule_ProvideAlarmReceiverFactory.create());
      // Wraps the Application given when the component is built. Every context-based binding below
      // goes through provideContextProvider, which is built from this, so it must stay ahead of
      // all of them.
      this.applicationProvider = InstanceFactory.create(applicationParam);
      // Memoised, so all repositories, databases and HTTP clients receive the same Context object.
      this.provideContextProvider =
          DoubleCheck.provider(AppModule_ProvideContextFactory.create(applicationProvider));
      this.provideFirebaseAnalyticsProvider =
          DoubleCheck.provider(AppModule_ProvideFirebaseAnalyticsFactory.create(provideContextProvider));
      this.provideRemoteConfigRepositoryProvider =
          DoubleCheck.provider(
              RepositoryModule_ProvideRemoteConfigRepositoryFactory.create(provideContextProvider));
      this.provideDebugMenuValuesRepositoryProvider =
          DoubleCheck.provider(
              RepositoryModule_ProvideDebugMenuValuesRepositoryFactory.create(provideContextProvider));
      // Captures analytics, remote config and debug menu values, so those three must be assigned
      // above this line.
      this.provideFirebaseEventProvider =
          DoubleCheck.provider(
              AppModule_ProvideFirebaseEventFactory.create(
                  provideContextProvider,
                  provideFirebaseAnalyticsProvider,
                  provideRemoteConfigRepositoryProvider,
                  provideDebugMenuValuesRepositoryProvider));
      // Start of the main HTTP stack. This client feeds provideRetrofitProvider, and most API
      // services below are built on that Retrofit. The log-only and multi stacks further down each
      // have their own client and Retrofit.
      this.provideOkHttpClientProvider =
          DoubleCheck.provider(
              NetworkModule_ProvideOkHttpClientFactory.create(
                  networkModuleParam, provideContextProvider));
      this.provideRetrofitProvider =
          DoubleCheck.provider(
              NetworkModule_ProvideRetrofitFactory.create(
                  networkModuleParam, provideOkHttpClientProvider));
      this.provideMeasurementApiProvider =
          DoubleCheck.provider(
              NetworkModule_ProvideMeasurementApiFactory.create(
                  networkModuleParam, provideRetrofitProvider));
      // One fit repository instance goes to both the Google Fit worker and the recording API
      // worker, since both capture this same memoised provider.
      this.provideFitRepositoryProvider =
          DoubleCheck.provider(
              RepositoryModule_ProvideFitRepositoryFactory.create(provideMeasurementApiProvider));
      // Not wrapped in DoubleCheck, so every worker created through factoryProvider is a new
      // object. The fit repository it receives stays the shared one.
      this.googleFitWorkerProvider = GoogleFitWorker_Factory.create(provideFitRepositoryProvider);
      this.factoryProvider = GoogleFitWorker_Factory_Impl.create(googleFitWorkerProvider);
      // The Omron and fit repositories are separate bindings built on the same measurement API
      // instance.
      this.provideOmronRepositoryProvider =
          DoubleCheck.provider(
              RepositoryModule_ProvideOmronRepositoryFactory.create(provideMeasurementApiProvider));
      // This log API runs on the main Retrofit and also goes to the Telletia repository. It is a
      // different binding from the log-only API built on its own client below.
      this.provideLogApiProvider =
          DoubleCheck.provider(
              NetworkModule_ProvideLogApiFactory.create(networkModuleParam, provideRetrofitProvider));
      this.provideLogRepositoryProvider =
          DoubleCheck.provider(
              RepositoryModule_ProvideLogRepositoryFactory.create(provideLogApiProvider));
      // Captures the Omron, log and remote config providers, all assigned above. Like the Google
      // Fit worker, each Omron worker is built new.
      this.omronConnectWorkerProvider =
          OmronConnectWorker_Factory.create(
              provideOmronRepositoryProvider,
              provideLogRepositoryProvider,
              provideRemoteConfigRepositoryProvider);
      this.factoryProvider2 = OmronConnectWorker_Factory_Impl.create(omronConnectWorkerProvider);
      // The remind worker takes no injected dependency, so its factory is created without
      // arguments.
      this.remindNotificationWorkerProvider = RemindNotificationWorker_Factory.create();
      this.factoryProvider3 =
          RemindNotificationWorker_Factory_Impl.create(remindNotificationWorkerProvider);
      this.provideWidgetApiServiceProvider =
          DoubleCheck.provider(
              NetworkModule_ProvideWidgetApiServiceFactory.create(
                  networkModuleParam, provideRetrofitProvider));
      this.provideWidgetRepositoryProvider =
          DoubleCheck.provider(
              RepositoryModule_ProvideWidgetRepositoryFactory.create(
                  provideWidgetApiServiceProvider));
      this.calorieWidgetWorkerProvider =
          CalorieWidgetWorker_Factory.create(provideWidgetRepositoryProvider);
      this.factoryProvider4 = CalorieWidgetWorker_Factory_Impl.create(calorieWidgetWorkerProvider);
      // Not memoised here: each get() calls into the statics module again. Whether periodic update
      // workers share one CalorieWidgetStatic depends on that module method.
      this.calorieWidgetStaticProvider =
          StaticsModule_CalorieWidgetStaticFactory.create(staticsModuleParam);
      this.calorieWidgetPeriodicUpdateWorkerProvider =
          CalorieWidgetPeriodicUpdateWorker_Factory.create(calorieWidgetStaticProvider);
      this.factoryProvider5 =
          CalorieWidgetPeriodicUpdateWorker_Factory_Impl.create(
              calorieWidgetPeriodicUpdateWorkerProvider);
      // Captures provideFirebaseEventProvider, so it must come after it. The recording API worker
      // right below captures this repository in turn.
      this.provideFlagsRepositoryProvider =
          DoubleCheck.provider(
              RepositoryModule_ProvideFlagsRepositoryFactory.create(
                  provideContextProvider, provideFirebaseEventProvider));
      this.recordingApiWorkerProvider =
          RecordingApiWorker_Factory.create(provideFlagsRepositoryProvider, provideFitRepositoryProvider);
      this.factoryProvider6 = RecordingApiWorker_Factory_Impl.create(recordingApiWorkerProvider);
      this.provideOtherApiProvider =
          DoubleCheck.provider(
              NetworkModule_ProvideOtherApiFactory.create(networkModuleParam, provideRetrofitProvider));
      this.provideHelpApiProvider =
          DoubleCheck.provider(
              NetworkModule_ProvideHelpApiFactory.create(networkModuleParam, provideRetrofitProvider));
      this.provideUserApiProvider =
          DoubleCheck.provider(
              NetworkModule_ProvideUserApiFactory.create(networkModuleParam, provideRetrofitProvider));
      // The device info DAO needs remote config as well as the context. The same instance is later
      // shared with the goal repository.
      this.provideDeviceInfoDaoProvider =
          DoubleCheck.provider(
              DatabaseModule_ProvideDeviceInfoDaoFactory.create(
                  databaseModuleParam,
                  provideContextProvider,
                  provideRemoteConfigRepositoryProvider));
      this.provideDynamicLinkDatabaseProvider =
          DoubleCheck.provider(
              DatabaseModule_ProvideDynamicLinkDatabaseFactory.create(
                  databaseModuleParam, provideContextProvider));
      this.provideInstalledFromDatabaseProvider =
          DoubleCheck.provider(
              DatabaseModule_ProvideInstalledFromDatabaseFactory.create(
                  databaseModuleParam, provideContextProvider));
      this.provideTelletiaFeatureDatabaseProvider =
          DoubleCheck.provider(
              DatabaseModule_ProvideTelletiaFeatureDatabaseFactory.create(
                  databaseModuleParam, provideContextProvider));
      // The same user JWT database instance is handed to both the Telletia repository and the
      // challenge repository.
      this.provideUserJwtDatabaseProvider =
          DoubleCheck.provider(
              DatabaseModule_ProvideUserJwtDatabaseFactory.create(
                  databaseModuleParam, provideContextProvider));
      // Captures nine providers, all assigned above. Any new dependency added here needs its
      // provider assigned before this statement.
      this.provideTelletiaRepositoryProvider =
          DoubleCheck.provider(
              RepositoryModule_ProvideTelletiaRepositoryFactory.create(
                  provideOtherApiProvider,
                  provideHelpApiProvider,
                  provideUserApiProvider,
                  provideDeviceInfoDaoProvider,
                  provideLogApiProvider,
                  provideDynamicLinkDatabaseProvider,
                  provideInstalledFromDatabaseProvider,
                  provideTelletiaFeatureDatabaseProvider,
                  provideUserJwtDatabaseProvider));
      this.provideMenuHelpRouterProvider =
          DoubleCheck.provider(RouterModule_ProvideMenuHelpRouterFactory.create());
      this.provideWebViewDialogRouterProvider =
          DoubleCheck.provider(RouterModule_ProvideWebViewDialogRouterFactory.create());
      // Unscoped, so each get() constructs a new DatabaseHelper. The profile repository below is
      // memoised and asks for one only when it is first built.
      this.databaseHelperProvider = DatabaseHelper_Factory.create(provideContextProvider);
      this.provideProfileApiServiceProvider =
          DoubleCheck.provider(
              NetworkModule_ProvideProfileApiServiceFactory.create(
                  networkModuleParam, provideRetrofitProvider));
      this.provideProfileRepositoryProvider =
          DoubleCheck.provider(
              RepositoryModule_ProvideProfileRepositoryFactory.create(
                  databaseHelperProvider, provideProfileApiServiceProvider));
      this.provideUpdateProfileUseCaseProvider =
          DoubleCheck.provider(
              UseCaseModule_ProvideUpdateProfileUseCaseFactory.create(provideProfileRepositoryProvider));
      this.provideAppMenuInfoRepositoryProvider =
          DoubleCheck.provider(
              RepositoryModule_ProvideAppMenuInfoRepositoryFactory.create(provideOtherApiProvider));
      // Shared through this one memoised provider by both the ad use case and the premium-enabled
      // use case.
      this.provideInitResumeRepositoryProvider =
          DoubleCheck.provider(
              RepositoryModule_ProvideInitResumeRepositoryFactory.create(
                  provideAppMenuInfoRepositoryProvider));
      this.providePrBannerPreferencesDataStoreProvider =
          DoubleCheck.provider(
              DatabaseModule_ProvidePrBannerPreferencesDataStoreFactory.create(
                  databaseModuleParam, provideContextProvider));
      this.providePrBannerImpressionRepositoryRepositoryProvider =
          DoubleCheck.provider(
              RepositoryModule_ProvidePrBannerImpressionRepositoryRepositoryFactory.create(
                  providePrBannerPreferencesDataStoreProvider));
      this.provideShowPrBannerRepositoryProvider =
          DoubleCheck.provider(RepositoryModule_ProvideShowPrBannerRepositoryFactory.create());
      // Must follow the init resume, PR banner impression and show PR banner repositories, because
      // it captures all three.
      this.provideAdUseCaseProvider =
          DoubleCheck.provider(
              UseCaseModule_ProvideAdUseCaseFactory.create(
                  provideInitResumeRepositoryProvider,
                  providePrBannerImpressionRepositoryRepositoryProvider,
                  provideShowPrBannerRepositoryProvider));
      this.provideChallengeApiProvider =
          DoubleCheck.provider(
              NetworkModule_ProvideChallengeApiFactory.create(
                  networkModuleParam, provideRetrofitProvider));
      this.provideTeamInfoDatabaseProvider =
          DoubleCheck.provider(
              DatabaseModule_ProvideTeamInfoDatabaseFactory.create(
                  databaseModuleParam, provideContextProvider));
      this.provideThemeDatabaseProvider =
          DoubleCheck.provider(
              DatabaseModule_ProvideThemeDatabaseFactory.create(
                  databaseModuleParam, provideContextProvider));
      // Captures the user JWT database provider assigned much earlier, along with the challenge
      // API, team info and theme databases just above.
      this.provideChallengeRepositoryProvider =
          DoubleCheck.provider(
              RepositoryModule_ProvideChallengeRepositoryFactory.create(
                  provideChallengeApiProvider,
                  provideTeamInfoDatabaseProvider,
                  provideUserJwtDatabaseProvider,
                  provideThemeDatabaseProvider));
      this.provideDietApiProvider =
          DoubleCheck.provider(
              NetworkModule_ProvideDietApiFactory.create(networkModuleParam, provideRetrofitProvider));
      this.provideGoalRepositoryProvider =
          DoubleCheck.provider(
              RepositoryModule_ProvideGoalRepositoryFactory.create(
                  provideDietApiProvider, provideDeviceInfoDaoProvider));
      // Second HTTP stack, feeding the log-only API. It builds its own client from the context
      // instead of reusing provideOkHttpClientProvider, so settings on the main client do not
      // apply here.
      this.provideLogOkHttpClientProvider =
          DoubleCheck.provider(
              NetworkModule_ProvideLogOkHttpClientFactory.create(
                  networkModuleParam, provideContextProvider));
      this.provideLogRetrofitProvider =
          DoubleCheck.provider(
              NetworkModule_ProvideLogRetrofitFactory.create(
                  networkModuleParam, provideLogOkHttpClientProvider));
      this.provideLogOnlyApiProvider =
          DoubleCheck.provider(
              NetworkModule_ProvideLogOnlyApiFactory.create(
                  networkModuleParam, provideLogRetrofitProvider));
      this.provideLogOnlyRepositoryProvider =
          DoubleCheck.provider(
              RepositoryModule_ProvideLogOnlyRepositoryFactory.create(provideLogOnlyApiProvider));
      this.provideUserSettingRepositoryProvider =
          DoubleCheck.provider(
              RepositoryModule_ProvideUserSettingRepositoryFactory.create(provideUserApiProvider));
      this.provideUserSettingUseCaseProvider =
          DoubleCheck.provider(
              UseCaseModule_ProvideUserSettingUseCaseFactory.create(
                  provideUserSettingRepositoryProvider));
      // The same billing API instance backs both the billing repository and the Play billing
      // repository below.
      this.provideBillingApiProvider =
          DoubleCheck.provider(
              NetworkModule_ProvideBillingApiFactory.create(networkModuleParam, provideRetrofitProvider));
      this.provideBillingRepositoryProvider =
          DoubleCheck.provider(
              RepositoryModule_ProvideBillingRepositoryFactory.create(provideBillingApiProvider));
      // The billing data source needs only the context, unlike the other billing bindings, which
      // are built on the billing API.
      this.provideBillingDataSourceProvider =
          DoubleCheck.provider(
              RepositoryModule_ProvideBillingDataSourceFactory.create(provideContextProvider));
      this.providePlayBillingRepositoryProvider =
          DoubleCheck.provider(
              RepositoryModule_ProvidePlayBillingRepositoryFactory.create(
                  provideBillingDataSourceProvider, provideBillingApiProvider));
      // The meal repository needs two meal APIs: this one on the main Retrofit, and
      // provideMealApiWithFileProvider on the multi Retrofit. Both must be assigned before it.
      this.provideMealApiProvider =
          DoubleCheck.provider(
              NetworkModule_ProvideMealApiFactory.create(networkModuleParam, provideRetrofitProvider));
      // Third HTTP stack, with its own client and Retrofit. Only provideMealApiWithFileProvider
      // uses it in this method.
      this.provideMultiOkHttpClientProvider =
          DoubleCheck.provider(
              NetworkModule_ProvideMultiOkHttpClientFactory.create(
                  networkModuleParam, provideContextProvider));
      this.provideMultiRetrofitProvider =
          DoubleCheck.provider(
              NetworkModule_ProvideMultiRetrofitFactory.create(
                  networkModuleParam, provideMultiOkHttpClientProvider));
      this.provideMealApiWithFileProvider =
          DoubleCheck.provider(
              NetworkModule_ProvideMealApiWithFileFactory.create(
                  networkModuleParam, provideMultiRetrofitProvider));
      this.provideMealRepositoryProvider =
          DoubleCheck.provider(
              RepositoryModule_ProvideMealRepositoryFactory.create(
                  provideMealApiProvider, provideMealApiWithFileProvider));
      this.provideSnsShareApiProvider =
          DoubleCheck.provider(
              NetworkModule_ProvideSnsShareApiFactory.create(networkModuleParam, provideRetrofitProvider));
      this.provideSnsShareRepositoryProvider =
          DoubleCheck.provider(
              RepositoryModule_ProvideSnsShareRepositoryFactory.create(
                  provideSnsShareApiProvider));
      this.provideSnsShareUseCaseProvider =
          DoubleCheck.provider(
              UseCaseModule_ProvideSnsShareUseCaseFactory.create(provideSnsShareRepositoryProvider));
      // Assigned last because it captures the context, init resume and billing repository
      // providers, all set above.
      this.provideIsEnabledPremiumUseCaseProvider =
          DoubleCheck.provider(
              UseCaseModule_ProvideIsEnabledPremiumUseCaseFactory.create(
                  provideContextProvider,
                  provideInitResumeRepositoryProvider,
                  provideBillingRepositoryProvider));
    }
  }
}
