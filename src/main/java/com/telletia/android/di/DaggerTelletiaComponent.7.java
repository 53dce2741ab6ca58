package com.telletia.android.di;

import androidx.lifecycle.ViewModel;
import com.telletia.android.anthropometric.vital.VitalRecordActivity;
import com.telletia.android.billing.ui.PremiumWebViewActivity;
import com.telletia.android.challenge.view.ChallengeActivity;
import com.telletia.android.di.activitymodule.MyMenuActivityBuilder_ContributeMyMenuActivity$MyMenuActivitySubcomponent;
import com.telletia.android.di.activitymodule.MyMenuActivityModule_ContributeArrangeCreateMyMenu$ArrangeCreateMyMenuFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MyMenuActivityModule_ContributeIngredientSearch$IngredientSearchFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MyMenuActivityModule_ContributeManageMyMenu$ManageMyMenuFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MyMenuActivityModule_ContributeManualCreateMyMenu$ManualCreateMyMenuFragmentSubcomponent;
import com.telletia.android.fit.SettingGoogleFitActivity;
import com.telletia.android.image.ImageAnalysisResultActivity;
import com.telletia.android.meal.register.MealRegisterActivity;
import com.telletia.android.omron.SettingOmronActivity;
import com.telletia.android.paidnew.FoodPaidSuggestionActivity;
import com.telletia.android.presentation.feature.barcode.BarcodeScanRouter;
import com.telletia.android.presentation.feature.mymenu.ArrangeCreateMyMenuFragment;
import com.telletia.android.presentation.feature.mymenu.ArrangeCreateMyMenuFragment_MembersInjector;
import com.telletia.android.presentation.feature.mymenu.ArrangeCreateMyMenuViewModel;
import com.telletia.android.presentation.feature.mymenu.ArrangeCreateMyMenuViewModel_Factory;
import com.telletia.android.presentation.feature.mymenu.ManageMyMenuFragment;
import com.telletia.android.presentation.feature.mymenu.ManageMyMenuFragment_MembersInjector;
import com.telletia.android.presentation.feature.mymenu.ManageMyMenuRouter;
import com.telletia.android.presentation.feature.mymenu.ManageMyMenuViewModel;
import com.telletia.android.presentation.feature.mymenu.ManageMyMenuViewModel_Factory;
import com.telletia.android.presentation.feature.mymenu.ManualCreateMyMenuFragment;
import com.telletia.android.presentation.feature.mymenu.ManualCreateMyMenuFragment_MembersInjector;
import com.telletia.android.presentation.feature.mymenu.ManualCreateMyMenuViewModel;
import com.telletia.android.presentation.feature.mymenu.ManualCreateMyMenuViewModel_Factory;
import com.telletia.android.presentation.feature.mymenu.MyMenuActivity;
import com.telletia.android.presentation.feature.mymenu.MyMenuActivity_MembersInjector;
import com.telletia.android.presentation.feature.search.IngredientSearchFragment;
import com.telletia.android.presentation.feature.search.IngredientSearchFragment_MembersInjector;
import com.telletia.android.presentation.feature.search.IngredientSearchViewModel;
import com.telletia.android.presentation.feature.search.IngredientSearchViewModel_Factory;
import com.telletia.android.presentation.feature.service.AlarmReceiver;
import com.telletia.android.presentation.feature.service.MyFirebaseMessagingService;
import com.telletia.android.presentation.feature.util.ErrorHandler;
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
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import java.util.Map;

import javax.inject.Provider;

/**
 * Holds the MyMenuActivity subcomponent and one subcomponent per fragment it hosts. Each fragment
 * subcomponent keeps the parent component and the activity subcomponent that created it.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerTelletiaComponent {
  // Injects one MyMenuActivity and owns the providers its four fragments draw on. The fragment
  // subcomponents below hold a reference to it and call its map and factory methods.
  private static final class MyMenuActivitySubcomponentImpl implements MyMenuActivityBuilder_ContributeMyMenuActivity$MyMenuActivitySubcomponent {
    private Provider<ManageMyMenuViewModel> manageMyMenuViewModelProvider;

    private Provider<ArrangeCreateMyMenuViewModel> arrangeCreateMyMenuViewModelProvider;

    private Provider<ManualCreateMyMenuViewModel> manualCreateMyMenuViewModelProvider;

    private Provider<IngredientSearchViewModel> ingredientSearchViewModelProvider;

    private Provider<MyMenuActivityModule_ContributeManageMyMenu$ManageMyMenuFragmentSubcomponent.Factory> manageMyMenuFragmentSubcomponentFactoryProvider;

    private Provider<MyMenuActivityModule_ContributeArrangeCreateMyMenu$ArrangeCreateMyMenuFragmentSubcomponent.Factory> arrangeCreateMyMenuFragmentSubcomponentFactoryProvider;

    private Provider<MyMenuActivityModule_ContributeManualCreateMyMenu$ManualCreateMyMenuFragmentSubcomponent.Factory> manualCreateMyMenuFragmentSubcomponentFactoryProvider;

    private Provider<MyMenuActivityModule_ContributeIngredientSearch$IngredientSearchFragmentSubcomponent.Factory> ingredientSearchFragmentSubcomponentFactoryProvider;

    private final TelletiaComponentImpl telletiaComponentImpl;

    private MyMenuActivitySubcomponentImpl(TelletiaComponentImpl telletiaComponentImpl,
        MyMenuActivity activity) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      initialize(activity);
    }

    /**
     * Fills every provider field. The fragment factory providers and the view model providers do
     * not depend on each other, so their relative order here is free. All of them must be set
     * before inject or any map method is used.
     */
    private void initialize(final MyMenuActivity activity) {
      // Each get() returns a fresh factory bound to this activity subcomponent. A fragment
      // injected through it therefore reads this activity's view model providers and injector, not
      // those of another MyMenuActivity instance.
      this.manageMyMenuFragmentSubcomponentFactoryProvider = new Provider<MyMenuActivityModule_ContributeManageMyMenu$ManageMyMenuFragmentSubcomponent.Factory>() {
        @Override
        public MyMenuActivityModule_ContributeManageMyMenu$ManageMyMenuFragmentSubcomponent.Factory get() {
          return new ManageMyMenuFragmentSubcomponentFactory(telletiaComponentImpl, MyMenuActivitySubcomponentImpl.this);
        }
      };
      this.arrangeCreateMyMenuFragmentSubcomponentFactoryProvider = new Provider<MyMenuActivityModule_ContributeArrangeCreateMyMenu$ArrangeCreateMyMenuFragmentSubcomponent.Factory>() {
        @Override
        public MyMenuActivityModule_ContributeArrangeCreateMyMenu$ArrangeCreateMyMenuFragmentSubcomponent.Factory get() {
          return new MMAM_CACMM_ArrangeCreateMyMenuFragmentSubcomponentFactory(telletiaComponentImpl, MyMenuActivitySubcomponentImpl.this);
        }
      };
      this.manualCreateMyMenuFragmentSubcomponentFactoryProvider = new Provider<MyMenuActivityModule_ContributeManualCreateMyMenu$ManualCreateMyMenuFragmentSubcomponent.Factory>() {
        @Override
        public MyMenuActivityModule_ContributeManualCreateMyMenu$ManualCreateMyMenuFragmentSubcomponent.Factory get() {
          return new MMAM_CMCMM_ManualCreateMyMenuFragmentSubcomponentFactory(telletiaComponentImpl, MyMenuActivitySubcomponentImpl.this);
        }
      };
      this.ingredientSearchFragmentSubcomponentFactoryProvider = new Provider<MyMenuActivityModule_ContributeIngredientSearch$IngredientSearchFragmentSubcomponent.Factory>() {
        @Override
        public MyMenuActivityModule_ContributeIngredientSearch$IngredientSearchFragmentSubcomponent.Factory get() {
          return new MMAM_CIS_IngredientSearchFragmentSubcomponentFactory(telletiaComponentImpl, MyMenuActivitySubcomponentImpl.this);
        }
      };
      // The four view model providers are built once per activity subcomponent from the parent
      // component's providers. The map below reads these fields, so they must be assigned before
      // any fragment is injected.
      this.manageMyMenuViewModelProvider = ManageMyMenuViewModel_Factory.create(TelletiaComponentImpl.getContextProvider(telletiaComponentImpl), TelletiaComponentImpl.getFetchMyMenuUseCaseProvider(telletiaComponentImpl), TelletiaComponentImpl.getIsEnabledPremiumUseCaseProvider(telletiaComponentImpl), TelletiaComponentImpl.getMyMenuRepositoryProvider(telletiaComponentImpl), TelletiaComponentImpl.getDeleteMyMenuUseCaseProvider(telletiaComponentImpl), TelletiaComponentImpl.getFirebaseEventProvider(telletiaComponentImpl));
      this.arrangeCreateMyMenuViewModelProvider = ArrangeCreateMyMenuViewModel_Factory.create(TelletiaComponentImpl.getRegisterMyMenuUseCaseProvider(telletiaComponentImpl), TelletiaComponentImpl.getDeleteMyMenuUseCaseProvider(telletiaComponentImpl), TelletiaComponentImpl.getIsEnabledPremiumUseCaseProvider(telletiaComponentImpl), TelletiaComponentImpl.getFetchMenuFoodstuffUseCaseProvider(telletiaComponentImpl), TelletiaComponentImpl.getMyMenuRepositoryProvider(telletiaComponentImpl), TelletiaComponentImpl.getFirebaseEventProvider(telletiaComponentImpl));
      this.manualCreateMyMenuViewModelProvider = ManualCreateMyMenuViewModel_Factory.create(TelletiaComponentImpl.getRegisterMyMenuUseCaseProvider(telletiaComponentImpl), TelletiaComponentImpl.getDeleteMyMenuUseCaseProvider(telletiaComponentImpl), TelletiaComponentImpl.getMyMenuRepositoryProvider(telletiaComponentImpl), TelletiaComponentImpl.getProvideMealDataRepositoryProvider(telletiaComponentImpl), TelletiaComponentImpl.getFlagsRepositoryProvider(telletiaComponentImpl), TelletiaComponentImpl.getSugarCalculatorUseCaseProvider(telletiaComponentImpl), TelletiaComponentImpl.getFiberCalculatorUseCaseProvider(telletiaComponentImpl), TelletiaComponentImpl.getSaltNaCalculatorUseCaseProvider(telletiaComponentImpl), TelletiaComponentImpl.getShowInAppReviewUseCaseProvider(telletiaComponentImpl), TelletiaComponentImpl.getFirebaseEventProvider(telletiaComponentImpl));
      this.ingredientSearchViewModelProvider = IngredientSearchViewModel_Factory.create(TelletiaComponentImpl.getFetchIngredientMealUseCaseProvider(telletiaComponentImpl), TelletiaComponentImpl.getMyMenuRepositoryProvider(telletiaComponentImpl), TelletiaComponentImpl.getMenuDetailIngredientRepositoryProvider(telletiaComponentImpl), TelletiaComponentImpl.getFirebaseEventProvider(telletiaComponentImpl));
    }

    @Override
    public void inject(MyMenuActivity activity) {
      injectMyMenuActivity(activity);
    }

    /**
     * The android injector is set before the router, and both come from this subcomponent or its
     * parent. The router is fetched with get() on each injection.
     */
    private MyMenuActivity injectMyMenuActivity(MyMenuActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // The cast is required because the parent's router provider is not typed as
      // ManageMyMenuRouter here. The activity and all four fragments take their router from this
      // same provider.
      MyMenuActivity_MembersInjector.injectRouter(instance, (ManageMyMenuRouter) TelletiaComponentImpl.getMyMenuRouterProvider(telletiaComponentImpl).get());
      return instance;
    }

    /**
     * The expected size of 28 is the 24 activity, receiver, widget and service entries taken from
     * the parent component plus the four MyMenu fragment entries held here. Adding or removing an
     * entry without changing it still works, since the size is only a hint. A class listed twice
     * makes build() throw, so each key must appear once. A new map is built on every call.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The raw Provider casts are needed because the value type is a wildcard generic that the
      // typed providers cannot be assigned to directly.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(28).put(LaunchActivity.class, (Provider) TelletiaComponentImpl.getLaunchActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(MainActivity.class, (Provider) TelletiaComponentImpl.getMainActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(MealRegisterActivity.class, (Provider) TelletiaComponentImpl.getMealRegisterActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(VitalRecordActivity.class, (Provider) TelletiaComponentImpl.getVitalRecordActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(ChallengeActivity.class, (Provider) TelletiaComponentImpl.getChallengeActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(PremiumWebViewActivity.class, (Provider) TelletiaComponentImpl.getPremiumWebViewActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(SettingSupportActivity.class, (Provider) TelletiaComponentImpl.getSettingSupportActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(TelletiaWebViewActivity.class, (Provider) TelletiaComponentImpl.getTelletiaWebViewActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(MyMenuActivity.class, (Provider) TelletiaComponentImpl.getMyMenuActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(AlarmReceiver.class, (Provider) TelletiaComponentImpl.getAlarmReceiverSubcomponentFactoryProvider(telletiaComponentImpl)).put(CalorieWidgetProvider.class, (Provider) TelletiaComponentImpl.getCalorieWidgetProviderSubcomponentFactoryProvider(telletiaComponentImpl)).put(MyFirebaseMessagingService.class, (Provider) TelletiaComponentImpl.getMyFirebaseMessagingServiceSubcomponentFactoryProvider(telletiaComponentImpl)).put(SettingBillingPreferencesActivity.class, (Provider) TelletiaComponentImpl.getSettingBillingPreferencesActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(SettingOtherActivity.class, (Provider) TelletiaComponentImpl.getSettingOtherActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(ProfileActivity.class, (Provider) TelletiaComponentImpl.getProfileActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(ProfileTopActivity.class, (Provider) TelletiaComponentImpl.getProfileTopActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(FoodPaidSuggestionActivity.class, (Provider) TelletiaComponentImpl.getFoodPaidSuggestionActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(SettingOmronActivity.class, (Provider) TelletiaComponentImpl.getSettingOmronActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(SettingDataCoordinationActivity.class, (Provider) TelletiaComponentImpl.getSettingDataCoordinationActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(ImageAnalysisResultActivity.class, (Provider) TelletiaComponentImpl.getImageAnalysisResultActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(LoginActivity.class, (Provider) TelletiaComponentImpl.getLoginActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(LevelTopActivity.class, (Provider) TelletiaComponentImpl.getLevelTopActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(GraphActivity.class, (Provider) TelletiaComponentImpl.getGraphActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(SettingGoogleFitActivity.class, (Provider) TelletiaComponentImpl.getSettingGoogleFitActivitySubcomponentFactoryProvider(telletiaComponentImpl)).put(ManageMyMenuFragment.class, (Provider) manageMyMenuFragmentSubcomponentFactoryProvider).put(ArrangeCreateMyMenuFragment.class, (Provider) arrangeCreateMyMenuFragmentSubcomponentFactoryProvider).put(ManualCreateMyMenuFragment.class, (Provider) manualCreateMyMenuFragmentSubcomponentFactoryProvider).put(IngredientSearchFragment.class, (Provider) ingredientSearchFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Only these four view model classes are keyed here, so the factory built from this map is
     * limited to the My Menu screens. A duplicate key would make ImmutableMap.of throw. The values
     * are the providers created in initialize, so this must not run before initialize has
     * finished.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(ManageMyMenuViewModel.class, (Provider) manageMyMenuViewModelProvider, ArrangeCreateMyMenuViewModel.class, (Provider) arrangeCreateMyMenuViewModelProvider, ManualCreateMyMenuViewModel.class, (Provider) manualCreateMyMenuViewModelProvider, IngredientSearchViewModel.class, (Provider) ingredientSearchViewModelProvider);
    }

    /**
     * A new ViewModelFactory is created for each call, so every fragment injection gets its own
     * factory. All of them wrap the same per-activity providers.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }
  }

  // Injects ManageMyMenuFragment. The parent component and activity subcomponent references are
  // what injection reads from.
  private static final class ManageMyMenuFragmentSubcomponentImpl implements MyMenuActivityModule_ContributeManageMyMenu$ManageMyMenuFragmentSubcomponent {
    private final ManageMyMenuFragmentSubcomponentImpl manageMyMenuFragmentSubcomponentImpl = this;

    private final TelletiaComponentImpl telletiaComponentImpl;

    private final MyMenuActivitySubcomponentImpl myMenuActivitySubcomponentImpl;

    /**
     * The view model factory comes from the owning activity subcomponent, so this fragment shares
     * that activity's view model providers. The router and error handler are looked up from the
     * parent component on every injection.
     */
    private ManageMyMenuFragment injectManageMyMenuFragment(ManageMyMenuFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, myMenuActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      ManageMyMenuFragment_MembersInjector.injectViewModelFactory(instance, myMenuActivitySubcomponentImpl.viewModelFactory());
      ManageMyMenuFragment_MembersInjector.injectRouter(instance, (ManageMyMenuRouter) TelletiaComponentImpl.getMyMenuRouterProvider(telletiaComponentImpl).get());
      ManageMyMenuFragment_MembersInjector.injectErrorHandler(instance, (ErrorHandler) TelletiaComponentImpl.getErrorHandlerProvider(telletiaComponentImpl).get());
      return instance;
    }
  }

  // Injects ArrangeCreateMyMenuFragment. It is created through the factory provider registered
  // under that class in the activity's injector map.
  private static final class MMAM_CACMM_ArrangeCreateMyMenuFragmentSubcomponentImpl implements MyMenuActivityModule_ContributeArrangeCreateMyMenu$ArrangeCreateMyMenuFragmentSubcomponent {
    private final MMAM_CACMM_ArrangeCreateMyMenuFragmentSubcomponentImpl mMAM_CACMM_ArrangeCreateMyMenuFragmentSubcomponentImpl = this;

    private final TelletiaComponentImpl telletiaComponentImpl;

    private final MyMenuActivitySubcomponentImpl myMenuActivitySubcomponentImpl;

    private MMAM_CACMM_ArrangeCreateMyMenuFragmentSubcomponentImpl(TelletiaComponentImpl telletiaComponentImpl,
        MyMenuActivitySubcomponentImpl myMenuActivitySubcomponentImpl, ArrangeCreateMyMenuFragment fragment) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.myMenuActivitySubcomponentImpl = myMenuActivitySubcomponentImpl;
    }

    @Override
    public void inject(ArrangeCreateMyMenuFragment fragment) {
      injectArrangeCreateMyMenuFragment(fragment);
    }

    /**
     * Same injection steps as the manage screen: the android injector, the activity-scoped view
     * model factory, then the router and error handler from the parent component.
     */
    private ArrangeCreateMyMenuFragment injectArrangeCreateMyMenuFragment(ArrangeCreateMyMenuFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, myMenuActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      ArrangeCreateMyMenuFragment_MembersInjector.injectViewModelFactory(instance, myMenuActivitySubcomponentImpl.viewModelFactory());
      ArrangeCreateMyMenuFragment_MembersInjector.injectRouter(instance, (ManageMyMenuRouter) TelletiaComponentImpl.getMyMenuRouterProvider(telletiaComponentImpl).get());
      ArrangeCreateMyMenuFragment_MembersInjector.injectErrorHandler(instance, (ErrorHandler) TelletiaComponentImpl.getErrorHandlerProvider(telletiaComponentImpl).get());
      return instance;
    }
  }

  // Injects ManualCreateMyMenuFragment. It is created through the factory provider registered
  // under that class in the activity's injector map.
  private static final class MMAM_CMCMM_ManualCreateMyMenuFragmentSubcomponentImpl implements MyMenuActivityModule_ContributeManualCreateMyMenu$ManualCreateMyMenuFragmentSubcomponent {
    private final MMAM_CMCMM_ManualCreateMyMenuFragmentSubcomponentImpl mMAM_CMCMM_ManualCreateMyMenuFragmentSubcomponentImpl = this;

    private final TelletiaComponentImpl telletiaComponentImpl;

    private final MyMenuActivitySubcomponentImpl myMenuActivitySubcomponentImpl;

    private MMAM_CMCMM_ManualCreateMyMenuFragmentSubcomponentImpl(TelletiaComponentImpl telletiaComponentImpl,
        MyMenuActivitySubcomponentImpl myMenuActivitySubcomponentImpl, ManualCreateMyMenuFragment fragment) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.myMenuActivitySubcomponentImpl = myMenuActivitySubcomponentImpl;
    }

    @Override
    public void inject(ManualCreateMyMenuFragment fragment) {
      injectManualCreateMyMenuFragment(fragment);
    }

    /**
     * Unlike the other three My Menu fragments, this one also receives a barcode scan router.
     */
    private ManualCreateMyMenuFragment injectManualCreateMyMenuFragment(ManualCreateMyMenuFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, myMenuActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      ManualCreateMyMenuFragment_MembersInjector.injectViewModelFactory(instance, myMenuActivitySubcomponentImpl.viewModelFactory());
      ManualCreateMyMenuFragment_MembersInjector.injectRouter(instance, (ManageMyMenuRouter) TelletiaComponentImpl.getMyMenuRouterProvider(telletiaComponentImpl).get());
      ManualCreateMyMenuFragment_MembersInjector.injectErrorHandler(instance, (ErrorHandler) TelletiaComponentImpl.getErrorHandlerProvider(telletiaComponentImpl).get());
      // The barcode router comes from the parent component's provider. It is fetched per injection
      // like the router and error handler above.
      ManualCreateMyMenuFragment_MembersInjector.injectBarcodeRouter(instance, (BarcodeScanRouter) TelletiaComponentImpl.getBarcodeScanRouterProvider(telletiaComponentImpl).get());
      return instance;
    }
  }

  // Injects IngredientSearchFragment. It is created through the factory provider registered under
  // that class in the activity's injector map.
  private static final class MMAM_CIS_IngredientSearchFragmentSubcomponentImpl implements MyMenuActivityModule_ContributeIngredientSearch$IngredientSearchFragmentSubcomponent {
    private final MMAM_CIS_IngredientSearchFragmentSubcomponentImpl mMAM_CIS_IngredientSearchFragmentSubcomponentImpl = this;

    private final TelletiaComponentImpl telletiaComponentImpl;

    private final MyMenuActivitySubcomponentImpl myMenuActivitySubcomponentImpl;

    private MMAM_CIS_IngredientSearchFragmentSubcomponentImpl(TelletiaComponentImpl telletiaComponentImpl,
        MyMenuActivitySubcomponentImpl myMenuActivitySubcomponentImpl, IngredientSearchFragment fragment) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.myMenuActivitySubcomponentImpl = myMenuActivitySubcomponentImpl;
    }

    @Override
    public void inject(IngredientSearchFragment fragment) {
      injectIngredientSearchFragment(fragment);
    }

    /**
     * Same steps as the other My Menu fragments. Its view model factory can produce
     * IngredientSearchViewModel because that class is one of the four keys in the activity's view
     * model map.
     */
    private IngredientSearchFragment injectIngredientSearchFragment(IngredientSearchFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, myMenuActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      IngredientSearchFragment_MembersInjector.injectViewModelFactory(instance, myMenuActivitySubcomponentImpl.viewModelFactory());
      IngredientSearchFragment_MembersInjector.injectRouter(instance, (ManageMyMenuRouter) TelletiaComponentImpl.getMyMenuRouterProvider(telletiaComponentImpl).get());
      IngredientSearchFragment_MembersInjector.injectErrorHandler(instance, (ErrorHandler) TelletiaComponentImpl.getErrorHandlerProvider(telletiaComponentImpl).get());
      return instance;
    }
  }
}
