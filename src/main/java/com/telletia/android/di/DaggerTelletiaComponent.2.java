package com.telletia.android.di;

import android.app.Application;
import android.content.Context;
import com.telletia.android.billing.data.repository.TelletiaBillingRepository;
import com.telletia.android.challenge.data.db.TeamInfoDatabase;
import com.telletia.android.challenge.data.db.ThemeDatabase;
import com.telletia.android.challenge.data.db.UserJwtDatabase;
import com.telletia.android.challenge.data.repository.ChallengeRepository;
import com.telletia.android.chat.data.repository.ChatRepository;
import com.telletia.android.di.activitymodule.BroadCastReceiverModule_ContributesAlarmReceiver$AlarmReceiverSubcomponent;
import com.telletia.android.di.activitymodule.BroadCastReceiverModule_ContributesCalorieWidgetProvider$CalorieWidgetProviderSubcomponent;
import com.telletia.android.di.activitymodule.TelletiaWebActivityBuilder_ContributeTelletiaWebActivity$TelletiaWebViewActivitySubcomponent;
import com.telletia.android.di.activitymodule.ChallengeActivityBuilder_ContributeChallengeActivity$ChallengeActivitySubcomponent;
import com.telletia.android.di.activitymodule.FoodPaidSuggestionActivityBuilder_ContributeFoodPaidSuggestionActivity$FoodPaidSuggestionActivitySubcomponent;
import com.telletia.android.di.activitymodule.SettingBillingPreferencesActivityBuilder_ContributeSettingBillingPreferencesActivity$SettingBillingPreferencesActivitySubcomponent;
import com.telletia.android.di.activitymodule.SettingDataCoordinationActivityBuilder_ContributeSettingDataCoordinationActivity$SettingDataCoordinationActivitySubcomponent;
import com.telletia.android.di.activitymodule.SettingGoogleFitActivityActivityBuilder_ContributeSettingGoogleFitActivity$SettingGoogleFitActivitySubcomponent;
import com.telletia.android.di.activitymodule.SettingOmronActivityBuilder_ContributeOmronSettingActivity$SettingOmronActivitySubcomponent;
import com.telletia.android.di.activitymodule.SettingOtherActivityBuilder_ContributeSettingOtherActivity$SettingOtherActivitySubcomponent;
import com.telletia.android.di.activitymodule.SettingSupportActivityBuilder_ContributeSettingSupportActivity$SettingSupportActivitySubcomponent;
import com.telletia.android.di.activitymodule.VitalRecordActivityBuilder_ContributeVitalRecordActivity$VitalRecordActivitySubcomponent;
import com.telletia.android.domain.usecase.CreateMenuGroupUseCase;
import com.telletia.android.domain.usecase.DeleteMemoUseCase;
import com.telletia.android.domain.usecase.DeleteMenuGroupUseCase;
import com.telletia.android.domain.usecase.DeleteMyMenuUseCase;
import com.telletia.android.domain.usecase.FetchIngredientMealUseCase;
import com.telletia.android.domain.usecase.FetchMealHistoryListForMenuGroupSearchUseCase;
import com.telletia.android.domain.usecase.FetchMealSearchListForMenuGroupSearchUseCase;
import com.telletia.android.domain.usecase.FetchMemoListUseCase;
import com.telletia.android.domain.usecase.FetchMemoUseCase;
import com.telletia.android.domain.usecase.FetchMenuFoodstuffUseCase;
import com.telletia.android.domain.usecase.FetchMyMenuListForMenuGroupSearchUseCase;
import com.telletia.android.domain.usecase.FetchMyMenuUseCase;
import com.telletia.android.domain.usecase.FiberCalculatorUseCase;
import com.telletia.android.domain.usecase.GetMenuGroupDetailUseCase;
import com.telletia.android.domain.usecase.GetPremiumStatusUseCase;
import com.telletia.android.domain.usecase.GetProfileUsecase;
import com.telletia.android.domain.usecase.RegisterUserSettingUseCase;
import com.telletia.android.domain.usecase.RegisterWithMenuGroupUseCase;
import com.telletia.android.domain.usecase.SaltNaCalculatorUseCase;
import com.telletia.android.domain.usecase.ShowInAppReviewUseCase;
import com.telletia.android.domain.usecase.SnsShareUseCase;
import com.telletia.android.domain.usecase.SugarCalculatorUseCase;
import com.telletia.android.domain.usecase.UpdateMenuGroupUseCase;
import com.telletia.android.domain.usecase.UpdateProfileUseCase;
import com.telletia.android.infra.api.UserApiService;
import com.telletia.android.infra.api.WidgetApiService;
import com.telletia.android.infra.db.DeviceInfoDao;
import com.telletia.android.infra.repository.TelletiaRepository;
import com.telletia.android.infra.repository.DatabaseHelper;
import com.telletia.android.infra.repository.DebugMenuValuesRepository;
import com.telletia.android.infra.repository.FitRepository;
import com.telletia.android.infra.repository.FlagsRepository;
import com.telletia.android.infra.repository.GoalRepository;
import com.telletia.android.infra.repository.InitResumeRepository;
import com.telletia.android.infra.repository.RemoteConfigRepository;
import com.telletia.android.infra.repository.ShowPrBannerRepository;
import com.telletia.android.infra.repository.UserSettingRepository;
import com.telletia.android.infra.repository.WidgetRepository;
import com.telletia.android.log.data.repository.LogRepository;
import com.telletia.android.notification.feature.menu.remind.RemindNotificationWorker_Factory;
import com.telletia.android.presentation.feature.barcode.BarcodeScanRouter;
import com.telletia.android.presentation.feature.barcode.LegacyFeature;
import com.telletia.android.presentation.feature.util.ErrorHandler;
import com.telletia.android.presentation.feature.util.FirebaseEvent;
import com.telletia.android.presentation.feature.webview.TelletiaWebViewRouter;
import com.telletia.android.presentation.feature.webviewdialog.round.WebViewDialogRouter;
import com.telletia.android.recordingapi.RecordingApiWorker_Factory;
import com.telletia.android.router.DebugMenuRouter;
import com.telletia.android.router.WebViewOpenHandlerRouter;
import com.telletia.android.term.data.api.TermApiService;
import com.telletia.android.term.data.repository.TermReviewRepository;
import com.google.common.collect.ImmutableMap;
import com.google.firebase.analytics.FirebaseAnalytics;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import javax.inject.Provider;

/**
 * This is the outer holder for the component implementation. It declares no state of its own, and
 * it is final so it cannot be extended.
 */
public final class DaggerTelletiaComponent {

    /**
     * This is the single implementation of TelletiaComponent. It is private and nested, so it can
     * only be created inside DaggerTelletiaComponent. It holds one field per binding, each of
     * which yields instances on demand.
     */
    private static final class TelletiaComponentImpl implements TelletiaComponent {
        /**
         * This is the only final field. The module is held as an instance rather than behind a
         * Provider, so it has to be supplied when the component is constructed.
         */
        private final StaticsModule staticsModule;

        /**
         * This always refers to the same object as this, which gives nested code an explicit
         * handle on the enclosing component.
         */
        private final TelletiaComponentImpl telletiaComponentImpl = this;

        /**
         * None of these Provider fields is final, so each one is null until it is assigned.
         * Reading a field before assignment yields null, not a provider. A new binding that
         * depends on another one must be assigned after that dependency.
         */
        private Provider<Application> applicationProvider;

        private Provider<ChallengeRepository> provideChallengeRepositoryProvider;

        private Provider<ChatRepository> provideChatRepositoryProvider;

        private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

        private Provider<FlagsRepository> provideFlagsRepositoryProvider;

        private Provider<InitResumeRepository> provideInitResumeRepositoryProvider;

        /**
         * The field name says LogOnly, but the declared type is the full LogRepository. The type
         * is what callers receive.
         */
        private Provider<LogRepository> provideLogOnlyRepositoryProvider;

        private Provider<DatabaseHelper> databaseHelperProvider;

        private Provider<Context> provideContextProvider;

        private Provider<TelletiaRepository> provideTelletiaRepositoryProvider;

        private Provider<DebugMenuRouter> provideDebugMenuRouterProvider;

        private Provider<RemoteConfigRepository> provideRemoteConfigRepositoryProvider;

        private Provider<TelletiaWebViewRouter> provideTelletiaWebViewRouterProvider;

        private Provider<LegacyFeature> provideLegacyFeatureProvider;

        private Provider<FirebaseEvent> provideFirebaseEventProvider;

        private Provider<BarcodeScanRouter> provideBarcodeScanRouterProvider;

        private Provider<ErrorHandler> provideErrorHandlerProvider;

        private Provider<FetchMealHistoryListForMenuGroupSearchUseCase> provideFetchMealHistoryListForMenuGroupSearchUseCaseProvider;

        private Provider<FetchMealSearchListForMenuGroupSearchUseCase> provideFetchMealSearchListForMenuGroupSearchUseCaseProvider;

        private Provider<FetchMyMenuListForMenuGroupSearchUseCase> provideFetchMyMenuListForMenuGroupSearchUseCaseProvider;

        private Provider<RegisterWithMenuGroupUseCase> provideRegisterWithMenuGroupUseCaseProvider;

        private Provider<FetchMemoUseCase> provideFetchMemoUseCaseProvider;

        private Provider<FetchMemoListUseCase> provideFetchMemoListUseCaseProvider;

        private Provider<CreateMenuGroupUseCase> provideCreateMenuGroupUseCaseProvider;

        private Provider<WebViewDialogRouter> provideWebViewDialogRouterProvider;

        private Provider<DeleteMemoUseCase> provideDeleteMemoUseCaseProvider;

        private Provider<GetMenuGroupDetailUseCase> provideGetMenuGroupDetailUseCaseProvider;

        private Provider<UpdateMenuGroupUseCase> provideUpdateMenuGroupUseCaseProvider;

        private Provider<DeleteMenuGroupUseCase> provideDeleteMenuGroupUseCaseProvider;

        private Provider<DeleteMyMenuUseCase> provideDeleteMyMenuUseCaseProvider;

        private Provider<FetchMenuFoodstuffUseCase> provideFetchMenuFoodstuffUseCaseProvider;

        private Provider<FetchIngredientMealUseCase> provideFetchIngredientMealUseCaseProvider;

        private Provider<FetchMyMenuUseCase> provideFetchMyMenuUseCaseProvider;

        /**
         * The name refers to an enabled-premium check, but the provided type is
         * GetPremiumStatusUseCase. Go by the type when wiring consumers.
         */
        private Provider<GetPremiumStatusUseCase> provideIsEnabledPremiumUseCaseProvider;

        private Provider<WebViewOpenHandlerRouter> provideWebViewOpenHandlerRouterProvider;

        private Provider<FitRepository> provideFitRepositoryProvider;

        private Provider<GetProfileUsecase> provideGetProfileUsecaseProvider;

        private Provider<GoalRepository> provideGoalRepositoryProvider;

        private Provider<UserApiService> provideUserApiProvider;

        private Provider<UserSettingRepository> provideUserSettingRepositoryProvider;

        private Provider<RegisterUserSettingUseCase> provideUserSettingUseCaseProvider;

        private Provider<TeamInfoDatabase> provideTeamInfoDatabaseProvider;

        private Provider<ThemeDatabase> provideThemeDatabaseProvider;

        private Provider<UserJwtDatabase> provideUserJwtDatabaseProvider;

        private Provider<DeviceInfoDao> provideDeviceInfoDaoProvider;

        private Provider<TermApiService> provideTermApiProvider;

        private Provider<TermReviewRepository> provideTermReviewRepositoryProvider;

        private Provider<TelletiaBillingRepository> provideBillingRepositoryProvider;

        private Provider<ShowInAppReviewUseCase> provideShowInAppReviewUseCaseProvider;

        private Provider<WidgetApiService> provideWidgetApiServiceProvider;

        private Provider<WidgetRepository> provideWidgetRepositoryProvider;

        /**
         * Unlike the surrounding fields, this is held as the concrete worker factory type rather
         * than as a Provider. Code that expects a Provider field here has to be changed to match
         * the type.
         */
        private RemindNotificationWorker_Factory remindNotificationWorkerProvider;

        /**
         * This is also a concrete worker factory rather than a Provider, the same as the field
         * above.
         */
        private RecordingApiWorker_Factory recordingApiWorkerProvider;

        private Provider<DebugMenuValuesRepository> provideDebugMenuValuesRepositoryProvider;

        private Provider<FiberCalculatorUseCase> provideFiberCalculatorUseCaseProvider;

        private Provider<ShowPrBannerRepository> provideShowPrBannerRepositoryProvider;

        private Provider<UpdateProfileUseCase> provideUpdateProfileUseCaseProvider;

        private Provider<SnsShareUseCase> provideSnsShareUseCaseProvider;

        private Provider<SaltNaCalculatorUseCase> provideSaltNaCalculatorUseCaseProvider;

        private Provider<SugarCalculatorUseCase> provideSugarCalculatorUseCaseProvider;

        /**
         * Each of these holds a factory for a per-activity subcomponent. A new activity type can
         * only be injected once its factory provider is added alongside these and is present in
         * the class-keyed map used below.
         */
        private Provider<ChallengeActivityBuilder_ContributeChallengeActivity$ChallengeActivitySubcomponent.Factory> challengeActivitySubcomponentFactoryProvider;

        private Provider<SettingSupportActivityBuilder_ContributeSettingSupportActivity$SettingSupportActivitySubcomponent.Factory> settingSupportActivitySubcomponentFactoryProvider;

        private Provider<SettingBillingPreferencesActivityBuilder_ContributeSettingBillingPreferencesActivity$SettingBillingPreferencesActivitySubcomponent.Factory> settingBillingPreferencesActivitySubcomponentFactoryProvider;

        private Provider<VitalRecordActivityBuilder_ContributeVitalRecordActivity$VitalRecordActivitySubcomponent.Factory> vitalRecordActivitySubcomponentFactoryProvider;

        private Provider<SettingDataCoordinationActivityBuilder_ContributeSettingDataCoordinationActivity$SettingDataCoordinationActivitySubcomponent.Factory> settingDataCoordinationActivitySubcomponentFactoryProvider;

        private Provider<SettingOmronActivityBuilder_ContributeOmronSettingActivity$SettingOmronActivitySubcomponent.Factory> settingOmronActivitySubcomponentFactoryProvider;

        private Provider<SettingOtherActivityBuilder_ContributeSettingOtherActivity$SettingOtherActivitySubcomponent.Factory> settingOtherActivitySubcomponentFactoryProvider;

        private Provider<SettingGoogleFitActivityActivityBuilder_ContributeSettingGoogleFitActivity$SettingGoogleFitActivitySubcomponent.Factory> settingGoogleFitActivitySubcomponentFactoryProvider;

        private Provider<TelletiaWebActivityBuilder_ContributeTelletiaWebActivity$TelletiaWebViewActivitySubcomponent.Factory> telletiaWebViewActivitySubcomponentFactoryProvider;

        private Provider<FoodPaidSuggestionActivityBuilder_ContributeFoodPaidSuggestionActivity$FoodPaidSuggestionActivitySubcomponent.Factory> foodPaidSuggestionActivitySubcomponentFactoryProvider;

        /**
         * Receiver and widget-provider factories sit in the same group as the activity factories.
         * That is why the injector built below takes Object rather than an activity type.
         */
        private Provider<BroadCastReceiverModule_ContributesAlarmReceiver$AlarmReceiverSubcomponent.Factory> alarmReceiverSubcomponentFactoryProvider;

        private Provider<BroadCastReceiverModule_ContributesCalorieWidgetProvider$CalorieWidgetProviderSubcomponent.Factory> calorieWidgetProviderSubcomponentFactoryProvider;

        /**
         * Each call builds a new DispatchingAndroidInjector. Nothing here caches it, so callers
         * that keep one instance must hold the reference themselves. The injector is typed Object
         * because the factories it dispatches to cover both activities and broadcast receivers.
         */
        private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
            // The first map supplies the injector factories keyed by class. The second map, keyed
            // by class name, is always empty here, so any lookup that has to fall back to a
            // class-name key finds nothing. A type that is not in the first map therefore cannot
            // be injected through this injector.
            return DispatchingAndroidInjector_Factory.newInstance(
                    mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
                    ImmutableMap.of());
        }

    }
}
