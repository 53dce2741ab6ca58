/*
 * Binds repository interfaces to concrete implementations, each built from API services, DAOs,
 * databases or DataStores that Hilt resolves from the graph. The module is installed in
 * ViewModelComponent and no provider carries a scope annotation, so Hilt calls the matching method
 * afresh for each injection point: two ViewModels never share a repository instance, and any state
 * kept inside one lives only as long as that object. Threading is chosen here. Some
 * implementations receive an RxJava newThread scheduler, some an IO dispatcher joined with a fresh
 * SupervisorJob, and some a Default-dispatcher scope. A few providers feed others, such as
 * AppMenuInfoRepository into InitResumeRepository and BillingDataSource into
 * PlayBillingRepository.
 */
package com.telletia.android.di

import android.content.Context

import com.telletia.android.anthropometric.data.api.AnthropometricApiService
import com.telletia.android.anthropometric.data.repository.AnthropometricDataRepository
import com.telletia.android.anthropometric.data.repository.AnthropometricRepository
import com.telletia.android.billing.data.datasource.BillingDataSource
import com.telletia.android.billing.data.datasource.BillingDataSourceImpl
import com.telletia.android.billing.data.repository.TelletiaBillingDataRepository
import com.telletia.android.billing.data.repository.TelletiaBillingRepository
import com.telletia.android.billing.data.repository.PlayBillingDataRepository
import com.telletia.android.billing.data.repository.PlayBillingRepository
import com.telletia.android.challenge.data.api.ChallengeApiService
import com.telletia.android.challenge.data.db.TeamInfoDatabase
import com.telletia.android.challenge.data.db.ThemeDatabase
import com.telletia.android.challenge.data.db.UserJwtDatabase
import com.telletia.android.challenge.data.repository.ChallengeDataRepository
import com.telletia.android.challenge.data.repository.ChallengeRepository
import com.telletia.android.chat.data.api.ChatApiService
import com.telletia.android.chat.data.api.ChatMulApiService
import com.telletia.android.chat.data.repository.ChatDataRepository
import com.telletia.android.chat.data.repository.ChatRepository
import com.telletia.android.data.db.TelletiaFeatureDatabase
import com.telletia.android.data.db.DynamicLinkDatabase
import com.telletia.android.data.db.InstalledFromDatabase
import com.telletia.android.data.repository.AppMenuInfoRepositoryImpl
import com.telletia.android.data.repository.TelletiaDataRepository
import com.telletia.android.domain.usecase.CameraRollAnalysis
import com.telletia.android.fit.data.repository.FitDataRepository
import com.telletia.android.goal.data.api.DietApiService
import com.telletia.android.goal.data.repository.GoalDataRepository
import com.telletia.android.image.data.api.ImageApiService
import com.telletia.android.image.data.repository.ImageDataRepository
import com.telletia.android.infra.api.BarcodeApiService
import com.telletia.android.infra.api.BillingApiService
import com.telletia.android.infra.api.HelpApiService
import com.telletia.android.infra.api.LogApiService
import com.telletia.android.infra.api.MealApiService
import com.telletia.android.infra.api.MealApiWithFileService
import com.telletia.android.infra.api.MeasurementApiService
import com.telletia.android.infra.api.MemoApiService
import com.telletia.android.infra.api.OcrService
import com.telletia.android.infra.api.OtherApiService
import com.telletia.android.infra.api.ProfileApiService
import com.telletia.android.infra.api.SnsShareService
import com.telletia.android.infra.api.UserApiService
import com.telletia.android.infra.api.WidgetApiService
import com.telletia.android.infra.db.DeviceInfoDao
import com.telletia.android.infra.db.PrBannerPreferencesDataStore
import com.telletia.android.infra.db.RegisteredMealDaysPreferenceDataStore
import com.telletia.android.infra.repository.AppMenuInfoRepository
import com.telletia.android.infra.repository.BarcodeRepository
import com.telletia.android.infra.repository.BarcodeRepositoryImpl
import com.telletia.android.infra.repository.TelletiaRepository
import com.telletia.android.infra.repository.DatabaseHelper
import com.telletia.android.infra.repository.DebugMenuValuesRepository
import com.telletia.android.infra.repository.DebugMenuValuesRepositoryImpl
import com.telletia.android.infra.repository.FitRepository
import com.telletia.android.infra.repository.FlagsRepository
import com.telletia.android.infra.repository.GoalRepository
import com.telletia.android.infra.repository.ImageRepository
import com.telletia.android.infra.repository.InitResumeRepository
import com.telletia.android.infra.repository.InitResumeRepositoryImpl
import com.telletia.android.infra.repository.LogRepositoryImpl
import com.telletia.android.infra.repository.MealDataRepository
import com.telletia.android.infra.repository.MealRepository
import com.telletia.android.infra.repository.MemoRepository
import com.telletia.android.infra.repository.MemoRepositoryImpl
import com.telletia.android.infra.repository.MenuDetailIngredientRepository
import com.telletia.android.infra.repository.MenuDetailIngredientRepositoryImpl
import com.telletia.android.infra.repository.MenuGroupRepository
import com.telletia.android.infra.repository.MenuGroupRepositoryImpl
import com.telletia.android.infra.repository.MyMenuRepository
import com.telletia.android.infra.repository.MyMenuRepositoryImpl
import com.telletia.android.infra.repository.OcrRepository
import com.telletia.android.infra.repository.OcrRepositoryImpl
import com.telletia.android.infra.repository.OmronRepository
import com.telletia.android.infra.repository.OmronRepositoryImpl
import com.telletia.android.infra.repository.OmronSettngRepository
import com.telletia.android.infra.repository.OmronSettngRepositoryImpl
import com.telletia.android.infra.repository.PrBannerImpressionRepository
import com.telletia.android.infra.repository.ProfileRepository
import com.telletia.android.infra.repository.ProfileRepositoryImpl
import com.telletia.android.infra.repository.RegisterMealDaysRecordRepository
import com.telletia.android.infra.repository.RegisterMealDaysRecordRepositoryImpl
import com.telletia.android.infra.repository.RemoteConfigRepository
import com.telletia.android.infra.repository.RemoteConfigRepositoryImpl
import com.telletia.android.infra.repository.ShowPrBannerRepository
import com.telletia.android.infra.repository.ShowPrBannerRepositoryImpl
import com.telletia.android.infra.repository.SnsShareRepository
import com.telletia.android.infra.repository.SnsShareRepositoryImpl
import com.telletia.android.infra.repository.UserSettingRepository
import com.telletia.android.infra.repository.UserSettingRepositoryImpl
import com.telletia.android.infra.repository.WidgetRepository
import com.telletia.android.infra.repository.WidgetRepositoryImpl
import com.telletia.android.log.data.api.LogOnlyApiService
import com.telletia.android.log.data.repository.LogDataRepository
import com.telletia.android.log.data.repository.LogRepository
import com.telletia.android.presentation.feature.util.FirebaseEvent
import com.telletia.android.repository.PrBannerImpressionRepositoryImpl
import com.telletia.android.repositoryimpls.FlagsRepositoryImpl
import com.telletia.android.term.data.api.TermApiService
import com.telletia.android.term.data.repository.TermReviewDataRepository
import com.telletia.android.term.data.repository.TermReviewRepository
import com.google.firebase.messaging.FirebaseMessaging

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.qualifiers.ApplicationContext

import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Module
@InstallIn(ViewModelComponent::class)
object RepositoryModule {
    /**
     * Return AnthropometricRepository
     *
     * @param anthropometricApiService AnthropometricApiService Implementation Class
     */
    @Provides
    fun provideAnthropometricRepository(
        anthropometricApiService: AnthropometricApiService
    ): AnthropometricRepository {
        // Plain pass-through: the service is the only dependency and no scheduler or context is
        // chosen here, so the implementation decides where its calls run.
        return AnthropometricDataRepository(anthropometricApiService)
    }

    /**
     * Return AppMenuInfoRepository
     *
     * @param otherApiService same dependency into [provideTelletiaRepository]
     */
    @Provides
    fun provideAppMenuInfoRepository(otherApiService: OtherApiService): AppMenuInfoRepository {
        // Each call creates its own SupervisorJob, so this coroutine context is not shared with
        // any other repository. Under a supervisor, one failed child does not cancel its siblings.
        // The same OtherApiService binding also feeds provideTelletiaRepository.
        return AppMenuInfoRepositoryImpl(otherApiService, Dispatchers.IO + SupervisorJob())
    }

    /**
     * Return BarcodeRepository
     *
     * @param barcodeApiService BarcodeApiService Implementation Class
     *
     */
    @Provides
    fun provideBarcodeRepository(barcodeApiService: BarcodeApiService): BarcodeRepository {
        return BarcodeRepositoryImpl(barcodeApiService = barcodeApiService)
    }

    /**
     * The data source gets the application context, which outlives any ViewModel, and a scope on
     * Dispatchers.Default. CoroutineScope adds its own Job when the given context has none, so
     * each provided data source owns an independent scope. In this module its only consumer is
     * providePlayBillingRepository.
     */
    @Provides
    fun provideBillingDataSource(
        @ApplicationContext context: Context
    ): BillingDataSource {
        return BillingDataSourceImpl(
            context = context,
            defaultScope = CoroutineScope(Dispatchers.Default)
        )
    }


    /**
     * Return TelletiaBillingRepository's implementation class
     *
     * @param billingApiService: Dependency parameters
     */
    @Provides
    fun provideBillingRepository(
        billingApiService: BillingApiService
    ): TelletiaBillingRepository {
        // Rx work for the server billing API runs on Schedulers.newThread(), which starts a fresh
        // thread for each worker instead of drawing from a pool. The same BillingApiService also
        // backs PlayBillingDataRepository.
        return TelletiaBillingDataRepository(
            service = billingApiService,
            ioScheduler = Schedulers.newThread()
        )
    }

    /**
     * return implemented [TelletiaRepository]
     *
     * @param otherApiService implemented service class
     *
     */
    @Provides
    fun provideTelletiaRepository(
        otherApiService: OtherApiService,
        helpApiService: HelpApiService,
        userApiService: UserApiService,
        deviceInfoDao: DeviceInfoDao,
        logApiService: LogApiService,
        dynamicLinkDatabase: DynamicLinkDatabase,
        installedFromDatabase: InstalledFromDatabase,
        feature: TelletiaFeatureDatabase,
        userJwtDatabase: UserJwtDatabase,
    ): TelletiaRepository {
        // This provider combines the widest set of inputs in the module: remote services, the
        // device info DAO, and the dynamic link, install source, feature and JWT databases. It
        // also takes the FirebaseMessaging instance, fetched at call time rather than injected, so
        // it cannot be replaced through the graph. The repository receives both an Rx scheduler
        // and an IO coroutine context with a new SupervisorJob, one for each asynchronous style.
        // DeviceInfoDao and UserJwtDatabase are the same bindings given to GoalRepository and
        // ChallengeRepository.
        return TelletiaDataRepository(
            otherApiService = otherApiService,
            helpApiService = helpApiService,
            userApiService = userApiService,
            firebaseMessaging = FirebaseMessaging.getInstance(),
            deviceInfoDao = deviceInfoDao,
            logApiService = logApiService,
            dynamicLinkDb = dynamicLinkDatabase,
            installedFromDb = installedFromDatabase,
            featureDb = feature,
            jwtDb = userJwtDatabase,
            scheduler = Schedulers.newThread(),
            ioCoroutineContext = Dispatchers.IO + SupervisorJob()
        )
    }

    /**
     * No scheduler or coroutine context is passed here, unlike the Telletia and Goal repositories.
     */
    @Provides
    fun provideChallengeRepository(
        api: ChallengeApiService,
        teamInfoDatabase: TeamInfoDatabase,
        userJwtDatabase: UserJwtDatabase,
        themeDatabase: ThemeDatabase
    ): ChallengeRepository = ChallengeDataRepository(
        challengeApi = api,
        teamDb = teamInfoDatabase,
        jwtDb = userJwtDatabase,
        themeDb = themeDatabase
    )

    /**
     * Both chat services are passed by position, so their order must match the ChatDataRepository
     * constructor: the plain API first, then the Mul API.
     */
    @Provides
    fun provideChatRepository(
        api: ChatApiService,
        mulApi: ChatMulApiService
    ) : ChatRepository = ChatDataRepository(api, mulApi)

    /**
     * Only the application context is needed. The same DebugMenuValuesRepository binding is
     * consumed by RouterModule's provideDebugMenuRouter.
     */
    @Provides
    fun provideDebugMenuValuesRepository(@ApplicationContext context: Context): DebugMenuValuesRepository {
        return DebugMenuValuesRepositoryImpl(context)
    }

    /**
     * Return FitRepository implementation class
     *
     * @param measurementApiService for measurement endpoint api service
     *
     */
    @Provides
    fun provideFitRepository(
        measurementApiService: MeasurementApiService
    ): FitRepository {
        // MeasurementApiService is shared with the two Omron providers below, and each of them
        // receives it from the graph separately.
        return FitDataRepository(api = measurementApiService)
    }

    /**
     * Return [FlagsRepository] impl class
     *
     * @param context application context
     * @param firebaseEvent
     */
    @Provides
    fun provideFlagsRepository(
        @ApplicationContext context: Context,
        firebaseEvent: FirebaseEvent,
    ): FlagsRepository {
        // Takes the application context plus a FirebaseEvent binding. The implementation comes
        // from the repositoryimpls package, not from the package of the interface it satisfies.
        return FlagsRepositoryImpl(context, firebaseEvent)
    }

    /**
     * Return GoalRepository implementation class
     *
     * @param dietApiService: Dependency parameters
     * @param deviceInfoDao: Dependency parameters
     */
    @Provides
    fun provideGoalRepository(
        dietApiService: DietApiService,
        deviceInfoDao: DeviceInfoDao
    ): GoalRepository {
        // Rx work runs on newThread. deviceInfoDao is the same binding TelletiaRepository takes.
        return GoalDataRepository(
            api = dietApiService,
            deviceInfoDao = deviceInfoDao,
            scheduler = Schedulers.newThread()
        )
    }

    /**
     * Built as an expression body. The application context goes in under the parameter name
     * application, and DatabaseHelper is the same binding that ProfileRepository takes.
     */
    @Provides
    fun provideImageRepository(
        @ApplicationContext context: Context,
        imageApiService: ImageApiService,
        databaseHelper: DatabaseHelper,
        cameraRollAnalysis: CameraRollAnalysis
    ): ImageRepository = ImageDataRepository(
        application = context,
        imageApiService = imageApiService,
        databaseHelper = databaseHelper,
        cameraRollAnalysis = cameraRollAnalysis
    )

    /**
     * Return InitResumeRepositoryImpl
     *
     * @param appMenuInfoRepository for AppMenuInfoRepository
     */
    @Provides
    fun provideInitResumeRepository(
        appMenuInfoRepository: AppMenuInfoRepository
    ): InitResumeRepository {
        // AppMenuInfoRepository is resolved through provideAppMenuInfoRepository above. Every
        // InitResumeRepository therefore gets a newly built AppMenuInfoRepositoryImpl with its own
        // SupervisorJob context, not one shared with other consumers.
        return InitResumeRepositoryImpl(appMenuInfoRepository = appMenuInfoRepository)
    }

    /**
     * Two different LogRepository interfaces exist. This one, from the log.data package, is the
     * imported simple name and is backed by LogOnlyApiService.
     */
    @Provides
    fun provideLogOnlyRepository(
        logOnlyApiService: LogOnlyApiService
    ): LogRepository {
        return LogDataRepository(logOnlyApiService)
    }

    /**
     * The return type is written fully qualified because the simple name LogRepository already
     * means the log.data.repository interface imported above. Without the qualifier, both log
     * providers would return the same type and Hilt would reject the duplicate binding.
     */
    @Provides
    fun provideLogRepository(
        logApiService: LogApiService,
    ): com.telletia.android.infra.repository.LogRepository {
        return LogRepositoryImpl(logApiService)
    }

    /**
     * This provider binds the concrete MealDataRepository type, while provideMealRepository builds
     * an identical object for the MealRepository interface. An injection of either type gets its
     * own new instance, so the two never share state. Here the parameter named mealApiService
     * carries MealApiWithFileService and apiService carries MealApiService, so follow the named
     * arguments below rather than the parameter names.
     */
    @Provides
    fun provideMealDataRepository(
        apiService: MealApiService,
        mealApiService: MealApiWithFileService
    ): MealDataRepository {
        return MealDataRepository(
            mealApiService = apiService,
            mealApiWithFileService = mealApiService,
            scheduler = Schedulers.newThread()
        )
    }

    /**
     * Return MealRepository impl class
     *
     * @param mealApiService: Dependency parameters
     */
    @Provides
    fun provideMealRepository(
        mealApiService: MealApiService,
        mealApiWithFileService: MealApiWithFileService
    ): MealRepository {
        // Same construction as provideMealDataRepository; each instance gets its own newThread
        // scheduler.
        return MealDataRepository(
            mealApiService = mealApiService,
            mealApiWithFileService = mealApiWithFileService,
            scheduler = Schedulers.newThread()
        )
    }

    /**
     * Only the memo service is wired in; no scheduler or coroutine context is supplied.
     */
    @Provides
    fun provideMemoRepository(
        memoApiService: MemoApiService
    ): MemoRepository {
        return MemoRepositoryImpl(
            memoApiService = memoApiService
        )
    }

    /**
     * There are no dependencies, so each injection gets a newly constructed
     * MenuDetailIngredientRepositoryImpl, and any state it holds belongs to that instance alone.
     */
    @Provides
    fun provideMenuDetailIngredientRepository(): MenuDetailIngredientRepository {
        return MenuDetailIngredientRepositoryImpl()
    }

    /**
     * @return Implementation class of MenuGroupRepository
     *
     * @param mealApiService Dependencies
     */
    @Provides
    fun provideMenuGroupRepository(
        mealApiService: MealApiService
    ): MenuGroupRepository {
        // Uses the same MealApiService binding that both meal repository providers take.
        return MenuGroupRepositoryImpl(
            mealApiService = mealApiService
        )
    }

    /**
     * Like the menu detail provider, this takes nothing from the graph.
     */
    @Provides
    fun provideMyMenuRepository(): MyMenuRepository {
        return MyMenuRepositoryImpl()
    }

    /**
     * return implemented [OcrRepository]
     *
     * @param ocrService implemented service class
     *
     */
    @Provides
    fun provideOcrServiceRepository(
        ocrService: OcrService
    ): OcrRepository {
        return OcrRepositoryImpl(ocrService)
    }

    /**
     * return omron repository class
     *
     * @param omronRegisterApiService for omron endpoint api service
     *
     */
    @Provides
    fun provideOmronRepository(
        omronRegisterApiService: MeasurementApiService
    ): OmronRepository {
        // The parameter is named omronRegisterApiService, but its type is MeasurementApiService,
        // the same binding used by provideFitRepository and provideOmronSettingRepository.
        return OmronRepositoryImpl(apiService = omronRegisterApiService)
    }

    /**
     * Return the implementation class of OmronSettingRepository
     *
     * @param measurementApiService for omron endpoint api service
     */
    @Provides
    fun provideOmronSettingRepository(
        measurementApiService: MeasurementApiService
    ): OmronSettngRepository {
        // The binding is registered under the interface's declared spelling,
        // OmronSettngRepository. A consumer must request exactly that type for Hilt to match it.
        return OmronSettngRepositoryImpl(apiService = measurementApiService)
    }

    @Provides
    fun providePlayBillingRepository(
        billingDataSource: BillingDataSource,
        billingApiService: BillingApiService,
    ): PlayBillingRepository {
        // Combines the BillingDataSource from provideBillingDataSource with the server-side
        // BillingApiService. The repository gets its own Dispatchers.Default scope, separate from
        // the one inside the data source.
        return PlayBillingDataRepository(
            billingDataSource = billingDataSource,
            billingApi = billingApiService,
            defaultScope = CoroutineScope(Dispatchers.Default)
        )
    }

    @Provides
    fun providePrBannerImpressionRepositoryRepository(
        db: PrBannerPreferencesDataStore,
    ): PrBannerImpressionRepository {
        // The PR banner DataStore binding is handed to an implementation that lives in the
        // top-level repository package.
        return PrBannerImpressionRepositoryImpl(db)
    }

    @Provides
    fun provideProfileRepository(
        databaseHelper: DatabaseHelper,
        profileApiService: ProfileApiService
    ): ProfileRepository {
        // Profile work gets an IO dispatcher with a new SupervisorJob, as the AppMenuInfo and
        // Telletia repositories do. DatabaseHelper is passed under the parameter name db.
        return ProfileRepositoryImpl(
            db = databaseHelper,
            profileService = profileApiService,
            coroutineContext = Dispatchers.IO + SupervisorJob()
        )
    }

    @Provides
    fun provideRegisterMealDaysRecordRepository(
        registeredMealDaysPreferenceDataStore: RegisteredMealDaysPreferenceDataStore,
    ): RegisterMealDaysRecordRepository {
        // The registered-meal-days DataStore is passed by position as the only constructor
        // argument.
        return RegisterMealDaysRecordRepositoryImpl(registeredMealDaysPreferenceDataStore)
    }

    /**
     * return remote config repository class
     *
     * @param context for remote config
     */
    @Provides
    fun provideRemoteConfigRepository(
        @ApplicationContext context: Context
    ): RemoteConfigRepository {
        // Remote config needs only the application context.
        return RemoteConfigRepositoryImpl(context)
    }

    /**
     * Return ShowPrBannerRepositoryImpl
     *
     */
    @Provides
    fun provideShowPrBannerRepository(
    ): ShowPrBannerRepository {
        // No inputs; a new ShowPrBannerRepositoryImpl is built on each injection.
        return ShowPrBannerRepositoryImpl()
    }

    /**
     * return implemented [SnsShareRepository]
     *
     * @param snsShareService implemented service class
     *
     */
    @Provides
    fun provideSnsShareRepository(
        snsShareService: SnsShareService,
    ): SnsShareRepository {
        return SnsShareRepositoryImpl(
            snsShareService = snsShareService,
        )
    }

    @Provides
    fun provideTermReviewRepository(
        termApiService: TermApiService
    ): TermReviewRepository {
        // Term review Rx work runs on Schedulers.newThread(), as it does in the billing, Telletia,
        // goal and meal repositories.
        return TermReviewDataRepository(
            termApiService = termApiService,
            scheduler = Schedulers.newThread()
        )
    }

    /**
     * Return the implementation class of UserSettingRepository
     *
     * @param userApiService implemented service class
     *
     */
    @Provides
    fun provideUserSettingRepository(
        userApiService: UserApiService,
    ): UserSettingRepository {
        // UserApiService is the same binding that TelletiaRepository takes.
        return UserSettingRepositoryImpl(
            userApiService = userApiService,
        )
    }

    /**
     * return implemented [WidgetRepository]
     *
     * @param widgetApiService implemented service class
     *
     */
    @Provides
    fun provideWidgetRepository(
        widgetApiService: WidgetApiService,
    ): WidgetRepository {
        // The widget repository depends only on the widget service.
        return WidgetRepositoryImpl(
            widgetApiService = widgetApiService,
        )
    }
}
