package com.telletia.android.di;

import androidx.lifecycle.ViewModel;
import com.telletia.android.anthropometric.vital.VitalRecordActivity;
import com.telletia.android.billing.ui.PremiumWebViewActivity;
import com.telletia.android.challenge.view.ChallengeActivity;
import com.telletia.android.di.activitymodule.FoodPaidSuggestionActivityBuilder_ContributeFoodPaidSuggestionActivity$FoodPaidSuggestionActivitySubcomponent;
import com.telletia.android.di.activitymodule.FoodPaidSuggestionActivityModule_ContributeFoodPSFragment$FoodPSFragmentSubcomponent;
import com.telletia.android.di.activitymodule.ProfileActivityBuilder_ContributeProfileActivity$ProfileActivitySubcomponent;
import com.telletia.android.di.activitymodule.ProfileTopActivityBuilder_ContributeProfileTopActivity$ProfileTopActivitySubcomponent;
import com.telletia.android.di.activitymodule.SettingDataCoordinationActivityModule_ContributeSettingDataCoordinationFragment$SettingDataCoordinationFragmentSubcomponent;
import com.telletia.android.di.activitymodule.SettingOmronActivityBuilder_ContributeOmronSettingActivity$SettingOmronActivitySubcomponent;
import com.telletia.android.di.activitymodule.SettingOtherActivityBuilder_ContributeSettingOtherActivity$SettingOtherActivitySubcomponent;
import com.telletia.android.di.activitymodule.SettingOtherActivityModule_ContributeSettingOtherFragment$SettingOtherFragmentSubcomponent;
import com.telletia.android.domain.usecase.GetProfileUsecase;
import com.telletia.android.domain.usecase.UpdateProfileUseCase;
import com.telletia.android.fit.SettingGoogleFitActivity;
import com.telletia.android.image.ImageAnalysisResultActivity;
import com.telletia.android.infra.repository.AppMenuInfoRepository;
import com.telletia.android.infra.repository.FlagsRepository;
import com.telletia.android.infra.repository.OmronSettngRepository;
import com.telletia.android.meal.register.MealRegisterActivity;
import com.telletia.android.omron.SettingOmronActivity;
import com.telletia.android.omron.SettingOmronActivity_MembersInjector;
import com.telletia.android.paidnew.FoodPSFragment;
import com.telletia.android.paidnew.FoodPSFragment_MembersInjector;
import com.telletia.android.paidnew.FoodPaidSuggestionActivity;
import com.telletia.android.paidnew.FoodPaidSuggestionActivity_MembersInjector;
import com.telletia.android.paidnew.FoodPaidSuggestionViewModel;
import com.telletia.android.paidnew.FoodPaidSuggestionViewModel_Factory;
import com.telletia.android.presentation.feature.mymenu.MyMenuActivity;
import com.telletia.android.presentation.feature.service.AlarmReceiver;
import com.telletia.android.presentation.feature.service.MyFirebaseMessagingService;
import com.telletia.android.presentation.feature.util.FirebaseEvent;
import com.telletia.android.presentation.feature.webview.TelletiaWebViewActivity;
import com.telletia.android.profile.ProfileActivity;
import com.telletia.android.profile.ProfileActivity_MembersInjector;
import com.telletia.android.profile.ProfileTopActivity;
import com.telletia.android.profile.ProfileTopActivity_MembersInjector;
import com.telletia.android.ui.activity.init.LaunchActivity;
import com.telletia.android.ui.activity.init.LoginActivity;
import com.telletia.android.ui.activity.login.MainActivity;
import com.telletia.android.ui.activity.login.menu.GraphActivity;
import com.telletia.android.ui.activity.login.menu.LevelTopActivity;
import com.telletia.android.ui.activity.login.menu.setting.SettingBillingPreferencesActivity;
import com.telletia.android.ui.activity.login.menu.setting.SettingDataCoordinationActivity;
import com.telletia.android.ui.activity.login.menu.setting.SettingOtherActivity;
import com.telletia.android.ui.activity.login.menu.setting.SettingSupportActivity;
import com.telletia.android.ui.fragment.menu.SettingDataCoordinationFragment;
import com.telletia.android.ui.fragment.menu.SettingOtherFragment;
import com.telletia.android.widget.CalorieWidgetProvider;
import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import java.util.Map;

import javax.inject.Provider;

/**
 * Holds one nested implementation per activity or fragment injector. Each keeps a reference to the
 * app-wide TelletiaComponentImpl and reads shared bindings from it through its static accessors.
 */
public final class DaggerTelletiaComponent {
  /**
   * A fragment-level injector keeps both the app-wide component and the enclosing activity's
   * injector, so the fragment can draw on bindings from either level.
   */
  private static final class SettingDataCoordinationFragmentSubcomponentImpl implements SettingDataCoordinationActivityModule_ContributeSettingDataCoordinationFragment$SettingDataCoordinationFragmentSubcomponent {
    private final TelletiaComponentImpl telletiaComponentImpl;

    private final SettingDataCoordinationActivitySubcomponentImpl settingDataCoordinationActivitySubcomponentImpl;

    private SettingDataCoordinationFragmentSubcomponentImpl(TelletiaComponentImpl telletiaComponentImpl,
        SettingDataCoordinationActivitySubcomponentImpl settingDataCoordinationActivitySubcomponentImpl,
        SettingDataCoordinationFragment fragment) {
      // Both parents are stored as given and never replaced, so a fragment injector stays bound to
      // the activity injector that created it.
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.settingDataCoordinationActivitySubcomponentImpl = settingDataCoordinationActivitySubcomponentImpl;
    }

    @Override
    public void inject(SettingDataCoordinationFragment fragment) {
      injectSettingDataCoordinationFragment(fragment);
    }
  }

  /**
   * Injector for SettingOmronActivity. The activity adds no child fragment bindings, so it reuses
   * the component-wide dispatching injector.
   */
  private static final class SettingOmronActivitySubcomponentImpl implements SettingOmronActivityBuilder_ContributeOmronSettingActivity$SettingOmronActivitySubcomponent {
    private final TelletiaComponentImpl telletiaComponentImpl;

    /**
     * A reference to this instance. Java runs field initializers before the constructor body, so
     * it is already set when the constructor runs.
     */
    private final SettingOmronActivitySubcomponentImpl settingOmronActivitySubcomponentImpl = this;

    private SettingOmronActivitySubcomponentImpl(TelletiaComponentImpl telletiaComponentImpl,
        SettingOmronActivity activity) {
      this.telletiaComponentImpl = telletiaComponentImpl;

    }

    @Override
    public void inject(SettingOmronActivity activity) {
      injectSettingOmronActivity(activity);
    }

    /**
     * Sets the activity's AndroidInjector before its repository. The repository is whatever the
     * shared provider returns on each call.
     */
    private SettingOmronActivity injectSettingOmronActivity(SettingOmronActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, TelletiaComponentImpl.getDispatchingAndroidInjector(telletiaComponentImpl));
      SettingOmronActivity_MembersInjector.injectOmronSettngRepository(instance, (OmronSettngRepository) TelletiaComponentImpl.getOmronSettingRepositoryProvider(telletiaComponentImpl).get());
      return instance;
    }
  }

  /**
   * Injector for FoodPaidSuggestionActivity. It registers FoodPSFragment in its own
   * class-to-factory map, so fragments injected through this activity can be resolved.
   */
  private static final class FoodPaidSuggestionActivitySubcomponentImpl implements FoodPaidSuggestionActivityBuilder_ContributeFoodPaidSuggestionActivity$FoodPaidSuggestionActivitySubcomponent {
    private final TelletiaComponentImpl telletiaComponentImpl;

    private final FoodPaidSuggestionActivitySubcomponentImpl foodPaidSuggestionActivitySubcomponentImpl = this;

    /**
     * Set once in initialize() and read every time the class map below is built.
     */
    private Provider<FoodPaidSuggestionActivityModule_ContributeFoodPSFragment$FoodPSFragmentSubcomponent.Factory> foodPSFragmentSubcomponentFactoryProvider;

    private FoodPaidSuggestionActivitySubcomponentImpl(TelletiaComponentImpl telletiaComponentImpl,
        FoodPaidSuggestionActivity activity) {
      this.telletiaComponentImpl = telletiaComponentImpl;

      // Must run after telletiaComponentImpl is assigned. The provider created there captures this
      // instance and uses that field when get() is called.
      initialize(activity);

    }

    private void initialize(FoodPaidSuggestionActivity activity) {
      // Each get() returns a new FoodPSFragmentSubcomponentFactory tied to this activity injector.
      // No factory instance is cached.
      this.foodPSFragmentSubcomponentFactoryProvider = new Provider<FoodPaidSuggestionActivityModule_ContributeFoodPSFragment$FoodPSFragmentSubcomponent.Factory>() {
        @Override
        public FoodPaidSuggestionActivityModule_ContributeFoodPSFragment$FoodPSFragmentSubcomponent.Factory get(
            ) {
          return new FoodPSFragmentSubcomponentFactory(telletiaComponentImpl, foodPaidSuggestionActivitySubcomponentImpl);
        }
      };
    }

    @Override
    public void inject(FoodPaidSuggestionActivity activity) {
      injectFoodPaidSuggestionActivity(activity);
    }

    /**
     * The dispatching injector and the ViewModelFactory are both built fresh for this call.
     * Nothing from an earlier injection is reused.
     */
    private FoodPaidSuggestionActivity injectFoodPaidSuggestionActivity(
        FoodPaidSuggestionActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      FoodPaidSuggestionActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    /**
     * The 24 app-wide entries plus FoodPSFragment make 25 entries, which matches the expected size
     * given to the builder. That size only presizes the builder and is not a limit. Keys are exact
     * classes, so a subclass that is not listed gets no factory here.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // A raw Provider cast is needed because a provider of the fragment's own factory type is not
      // a Provider<AndroidInjector.Factory<?>> under Java's generic rules. ImmutableMap.build()
      // throws if the same class is put twice, so each class may appear only once.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(25).put(LaunchActivity.class, TelletiaComponentImpl.getLaunchActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(MainActivity.class, TelletiaComponentImpl.getMainActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(MealRegisterActivity.class, TelletiaComponentImpl.getMealRegisterActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(VitalRecordActivity.class, TelletiaComponentImpl.getVitalRecordActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(ChallengeActivity.class, TelletiaComponentImpl.getChallengeActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(PremiumWebViewActivity.class, TelletiaComponentImpl.getPremiumWebViewActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(SettingSupportActivity.class, TelletiaComponentImpl.getSettingSupportActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(TelletiaWebViewActivity.class, TelletiaComponentImpl.getTelletiaWebViewActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(MyMenuActivity.class, TelletiaComponentImpl.getMyMenuActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(AlarmReceiver.class, TelletiaComponentImpl.getAlarmReceiverSubcomponentFactoryProvider(telletiaComponentImpl)).put(CalorieWidgetProvider.class, TelletiaComponentImpl.getCalorieWidgetProviderSubcomponentFactoryProvider(telletiaComponentImpl)).put(MyFirebaseMessagingService.class, TelletiaComponentImpl.getMyFirebaseMessagingServiceSubcomponentFactoryProvider(telletiaComponentImpl)).put(SettingBillingPreferencesActivity.class, TelletiaComponentImpl.getSettingBillingPreferencesActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(SettingOtherActivity.class, TelletiaComponentImpl.getSettingOtherActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(ProfileActivity.class, TelletiaComponentImpl.getProfileActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(ProfileTopActivity.class, TelletiaComponentImpl.getProfileTopActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(FoodPaidSuggestionActivity.class, TelletiaComponentImpl.getFoodPaidSuggestionActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(SettingOmronActivity.class, TelletiaComponentImpl.getSettingOmronActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(SettingDataCoordinationActivity.class, TelletiaComponentImpl.getSettingDataCoordinationActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(ImageAnalysisResultActivity.class, TelletiaComponentImpl.getImageAnalysisResultActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(LoginActivity.class, TelletiaComponentImpl.getLoginActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(LevelTopActivity.class, TelletiaComponentImpl.getLevelTopActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(GraphActivity.class, TelletiaComponentImpl.getGraphActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(SettingGoogleFitActivity.class, TelletiaComponentImpl.getSettingGoogleFitActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(FoodPSFragment.class, (Provider) foodPSFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * A new DispatchingAndroidInjector and a new map are built on every call. The second map,
     * keyed by class name, is always empty, so lookups go only by Class.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Holds a single entry, so FoodPaidSuggestionViewModel is the only ViewModel class this
     * factory can supply.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(FoodPaidSuggestionViewModel.class, (Provider) FoodPaidSuggestionViewModel_Factory.create());
    }

    /**
     * Returns a new ViewModelFactory on every call. The activity and its FoodPSFragment each
     * receive their own factory instance built over the same one-entry map.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }
  }

  /**
   * Injector for FoodPSFragment. Everything it injects comes from the activity injector that
   * created it, not from the app-wide component.
   */
  private static final class FoodPSFragmentSubcomponentImpl implements FoodPaidSuggestionActivityModule_ContributeFoodPSFragment$FoodPSFragmentSubcomponent {
    private final TelletiaComponentImpl telletiaComponentImpl;

    private final FoodPaidSuggestionActivitySubcomponentImpl foodPaidSuggestionActivitySubcomponentImpl;

    private final FoodPSFragmentSubcomponentImpl foodPSFragmentSubcomponentImpl = this;

    private FoodPSFragmentSubcomponentImpl(TelletiaComponentImpl telletiaComponentImpl,
        FoodPaidSuggestionActivitySubcomponentImpl foodPaidSuggestionActivitySubcomponentImpl,
        FoodPSFragment fragment) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.foodPaidSuggestionActivitySubcomponentImpl = foodPaidSuggestionActivitySubcomponentImpl;


    }

    @Override
    public void inject(FoodPSFragment fragment) {
      injectFoodPSFragment(fragment);
    }

    private FoodPSFragment injectFoodPSFragment(FoodPSFragment instance) {
      // Uses the activity's dispatching injector, which includes the FoodPSFragment entry. A map
      // that lacked that entry could not resolve injections for this fragment class.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, foodPaidSuggestionActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      FoodPSFragment_MembersInjector.injectViewModelFactory(instance, foodPaidSuggestionActivitySubcomponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Injector for ProfileTopActivity. It uses the component-wide dispatching injector and has no
   * fragment entries of its own.
   */
  private static final class ProfileTopActivitySubcomponentImpl implements ProfileTopActivityBuilder_ContributeProfileTopActivity$ProfileTopActivitySubcomponent {
    private final TelletiaComponentImpl telletiaComponentImpl;

    private final ProfileTopActivitySubcomponentImpl profileTopActivitySubcomponentImpl = this;

    private ProfileTopActivitySubcomponentImpl(TelletiaComponentImpl telletiaComponentImpl,
        ProfileTopActivity activity) {
      this.telletiaComponentImpl = telletiaComponentImpl;

    }

    @Override
    public void inject(ProfileTopActivity activity) {
      injectProfileTopActivity(activity);
    }

    /**
     * Each member is filled from its shared provider on every injection. The casts match each
     * provider's value to the member type the injector expects.
     */
    private ProfileTopActivity injectProfileTopActivity(ProfileTopActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, TelletiaComponentImpl.getDispatchingAndroidInjector(telletiaComponentImpl));
      ProfileTopActivity_MembersInjector.injectAppMenuInfoRepository(instance, (AppMenuInfoRepository) TelletiaComponentImpl.getAppMenuInfoRepositoryProvider(telletiaComponentImpl).get());
      ProfileTopActivity_MembersInjector.injectUpdateProfileUseCase(instance, (UpdateProfileUseCase) TelletiaComponentImpl.getUpdateProfileUseCaseProvider(telletiaComponentImpl).get());
      ProfileTopActivity_MembersInjector.injectGetProfileUsecase(instance, (GetProfileUsecase) TelletiaComponentImpl.getProfileUsecaseProvider(telletiaComponentImpl).get());
      ProfileTopActivity_MembersInjector.injectFirebaseEvent(instance, (FirebaseEvent) TelletiaComponentImpl.getFirebaseEventProvider(telletiaComponentImpl).get());
      return instance;
    }
  }

  /**
   * Injector for ProfileActivity. Its members are the same as ProfileTopActivity's, plus a
   * FlagsRepository.
   */
  private static final class ProfileActivitySubcomponentImpl implements ProfileActivityBuilder_ContributeProfileActivity$ProfileActivitySubcomponent {
    private final TelletiaComponentImpl telletiaComponentImpl;

    private final ProfileActivitySubcomponentImpl profileActivitySubcomponentImpl = this;

    private ProfileActivitySubcomponentImpl(TelletiaComponentImpl telletiaComponentImpl,
        ProfileActivity activity) {
      this.telletiaComponentImpl = telletiaComponentImpl;

    }

    @Override
    public void inject(ProfileActivity activity) {
      injectProfileActivity(activity);
    }

    /**
     * The order of the four shared members matches ProfileTopActivity. The extra FlagsRepository
     * is set last.
     */
    private ProfileActivity injectProfileActivity(ProfileActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, TelletiaComponentImpl.getDispatchingAndroidInjector(telletiaComponentImpl));
      ProfileActivity_MembersInjector.injectAppMenuInfoRepository(instance, (AppMenuInfoRepository) TelletiaComponentImpl.getAppMenuInfoRepositoryProvider(telletiaComponentImpl).get());
      ProfileActivity_MembersInjector.injectUpdateProfileUseCase(instance, (UpdateProfileUseCase) TelletiaComponentImpl.getUpdateProfileUseCaseProvider(telletiaComponentImpl).get());
      ProfileActivity_MembersInjector.injectGetProfileUsecase(instance, (GetProfileUsecase) TelletiaComponentImpl.getProfileUsecaseProvider(telletiaComponentImpl).get());
      ProfileActivity_MembersInjector.injectFirebaseEvent(instance, (FirebaseEvent) TelletiaComponentImpl.getFirebaseEventProvider(telletiaComponentImpl).get());
      ProfileActivity_MembersInjector.injectFlagsRepository(instance, (FlagsRepository) TelletiaComponentImpl.getFlagsRepositoryProvider(telletiaComponentImpl).get());
      return instance;
    }
  }

  /**
   * Injector for SettingOtherActivity. It registers SettingOtherFragment in its own
   * class-to-factory map, so that fragment can be resolved through this activity.
   */
  private static final class SettingOtherActivitySubcomponentImpl implements SettingOtherActivityBuilder_ContributeSettingOtherActivity$SettingOtherActivitySubcomponent {
    private final TelletiaComponentImpl telletiaComponentImpl;

    private final SettingOtherActivitySubcomponentImpl settingOtherActivitySubcomponentImpl = this;

    private Provider<SettingOtherActivityModule_ContributeSettingOtherFragment$SettingOtherFragmentSubcomponent.Factory> settingOtherFragmentSubcomponentFactoryProvider;

    private SettingOtherActivitySubcomponentImpl(TelletiaComponentImpl telletiaComponentImpl,
        SettingOtherActivity activity) {
      this.telletiaComponentImpl = telletiaComponentImpl;

      initialize(activity);

    }

    /**
     * Runs from the constructor after telletiaComponentImpl is set. Each get() returns a new
     * SettingOtherFragmentSubcomponentFactory bound to this activity injector.
     */
    private void initialize(SettingOtherActivity activity) {
      this.settingOtherFragmentSubcomponentFactoryProvider = new Provider<SettingOtherActivityModule_ContributeSettingOtherFragment$SettingOtherFragmentSubcomponent.Factory>() {
        @Override
        public SettingOtherActivityModule_ContributeSettingOtherFragment$SettingOtherFragmentSubcomponent.Factory get(
            ) {
          return new SettingOtherFragmentSubcomponentFactory(telletiaComponentImpl, settingOtherActivitySubcomponentImpl);
        }
      };
    }

    @Override
    public void inject(SettingOtherActivity activity) {
      injectSettingOtherActivity(activity);
    }

    private SettingOtherActivity injectSettingOtherActivity(SettingOtherActivity instance) {
      // The activity only needs its AndroidInjector. That injector is a fresh one over the map
      // below, not the component-wide one.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // The same 24 app-wide entries as in the FoodPaidSuggestion map, plus SettingOtherFragment,
      // for 25 in total. Adding a class twice makes build() throw, and changing the shared list
      // means updating both maps.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(25).put(LaunchActivity.class, TelletiaComponentImpl.getLaunchActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(MainActivity.class, TelletiaComponentImpl.getMainActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(MealRegisterActivity.class, TelletiaComponentImpl.getMealRegisterActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(VitalRecordActivity.class, TelletiaComponentImpl.getVitalRecordActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(ChallengeActivity.class, TelletiaComponentImpl.getChallengeActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(PremiumWebViewActivity.class, TelletiaComponentImpl.getPremiumWebViewActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(SettingSupportActivity.class, TelletiaComponentImpl.getSettingSupportActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(TelletiaWebViewActivity.class, TelletiaComponentImpl.getTelletiaWebViewActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(MyMenuActivity.class, TelletiaComponentImpl.getMyMenuActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(AlarmReceiver.class, TelletiaComponentImpl.getAlarmReceiverSubcomponentFactoryProvider(telletiaComponentImpl)).put(CalorieWidgetProvider.class, TelletiaComponentImpl.getCalorieWidgetProviderSubcomponentFactoryProvider(telletiaComponentImpl)).put(MyFirebaseMessagingService.class, TelletiaComponentImpl.getMyFirebaseMessagingServiceSubcomponentFactoryProvider(telletiaComponentImpl)).put(SettingBillingPreferencesActivity.class, TelletiaComponentImpl.getSettingBillingPreferencesActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(SettingOtherActivity.class, TelletiaComponentImpl.getSettingOtherActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(ProfileActivity.class, TelletiaComponentImpl.getProfileActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(ProfileTopActivity.class, TelletiaComponentImpl.getProfileTopActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(FoodPaidSuggestionActivity.class, TelletiaComponentImpl.getFoodPaidSuggestionActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(SettingOmronActivity.class, TelletiaComponentImpl.getSettingOmronActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(SettingDataCoordinationActivity.class, TelletiaComponentImpl.getSettingDataCoordinationActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(ImageAnalysisResultActivity.class, TelletiaComponentImpl.getImageAnalysisResultActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(LoginActivity.class, TelletiaComponentImpl.getLoginActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(LevelTopActivity.class, TelletiaComponentImpl.getLevelTopActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(GraphActivity.class, TelletiaComponentImpl.getGraphActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(SettingGoogleFitActivity.class, TelletiaComponentImpl.getSettingGoogleFitActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(SettingOtherFragment.class, (Provider) settingOtherFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Built anew on every call with an empty name-keyed map, so lookups go by exact class only.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }
  }
}
