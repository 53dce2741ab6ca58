package com.telletia.android.di;

import androidx.lifecycle.ViewModel;
import com.telletia.android.anthropometric.vital.VitalRecordActivity;
import com.telletia.android.billing.BillingViewModel;
import com.telletia.android.billing.ui.PremiumWebViewActivity;
import com.telletia.android.challenge.view.ChallengeActivity;
import com.telletia.android.di.activitymodule.MealRegisterActivityBuilder_ContributeMealRegisterActivity$MealRegisterActivitySubcomponent;
import com.telletia.android.di.activitymodule.MealRegisterActivityModule_ContributeArrangeCreateMyMenu$ArrangeCreateMyMenuFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MealRegisterActivityModule_ContributeEditableMealMenuDetailFragment$EditableMealMenuDetailFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MealRegisterActivityModule_ContributeFoodMyMenuFragment$MealMyMenuListFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MealRegisterActivityModule_ContributeIngredientSearch$IngredientSearchFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MealRegisterActivityModule_ContributeManualCreateMyMenu$ManualCreateMyMenuFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MealRegisterActivityModule_ContributeMealHistoryFragment$MealHistoryListFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MealRegisterActivityModule_ContributeMealMenuDetailFragment$MealMenuDetailFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MealRegisterActivityModule_ContributeMealMenuIngredientCompositionFragment$MealMenuIngredientCompositionFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MealRegisterActivityModule_ContributeMealOtherFragment$MealOtherFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MealRegisterActivityModule_ContributeMealRegisterMainFragment$MealRegisterMainFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MealRegisterActivityModule_ContributeMealSearchFragment$MealSearchedListFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MealRegisterActivityModule_ContributeMenuGroupDetailFragment$MenuGroupDetailCompositionFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MealRegisterActivityModule_ContributeMenuGroupListFragment$MenuGroupListCompositionFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MealRegisterActivityModule_ContributeMenuGroupMenuAddCompositionFragment$MenuGroupMenuAddCompositionFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MealRegisterActivityModule_ContributeScannedResultFragment$ScannedResultFragmentSubcomponent;
import com.telletia.android.fit.SettingGoogleFitActivity;
import com.telletia.android.image.ImageAnalysisResultActivity;
import com.telletia.android.meal.MealHistoryViewModel;
import com.telletia.android.meal.MealSearchedListViewModel;
import com.telletia.android.meal.register.EditableMealMenuDetailFragment;
import com.telletia.android.meal.register.EditableMealMenuDetailViewModel;
import com.telletia.android.meal.register.MealHistoryListFragment;
import com.telletia.android.meal.register.MealMenuDetailFragment;
import com.telletia.android.meal.register.MealMenuDetailViewModel;
import com.telletia.android.meal.register.MealMyMenuListFragment;
import com.telletia.android.meal.register.MealOtherFragment;
import com.telletia.android.meal.register.MealOtherViewModel;
import com.telletia.android.meal.register.MealRegisterActivity;
import com.telletia.android.meal.register.MealRegisterActivity_MembersInjector;
import com.telletia.android.meal.register.MealRegisterMainFragment;
import com.telletia.android.meal.register.MealSearchedListFragment;
import com.telletia.android.omron.SettingOmronActivity;
import com.telletia.android.paidnew.FoodPaidSuggestionActivity;
import com.telletia.android.presentation.feature.barcode.BarcodeScanRouter;
import com.telletia.android.presentation.feature.barcode.ScannedResultFragment;
import com.telletia.android.presentation.feature.barcode.ScannedResultViewModel;
import com.telletia.android.presentation.feature.meal.MealMenuIngredientCompositionFragment;
import com.telletia.android.presentation.feature.meal.MealMenuIngredientViewModel;
import com.telletia.android.presentation.feature.meal.MealMyMenuListViewModel;
import com.telletia.android.presentation.feature.meal.MealRegisterByImageViewModel;
import com.telletia.android.presentation.feature.meal.MealRegisterMainFragmentViewModel;
import com.telletia.android.presentation.feature.meal.MealRegisterViewModel;
import com.telletia.android.presentation.feature.menugroup.addmenu.MenuGroupMenuAddCompositionFragment;
import com.telletia.android.presentation.feature.menugroup.addmenu.MenuGroupMenuAddViewModel;
import com.telletia.android.presentation.feature.menugroup.menugroupdetail.MenuGroupDetailCompositionFragment;
import com.telletia.android.presentation.feature.menugroup.menugroupdetail.MenuGroupDetailViewModel;
import com.telletia.android.presentation.feature.menugroup.menugrouplist.MenuGroupListCompositionFragment;
import com.telletia.android.presentation.feature.menugroup.menugrouplist.MenuGroupListCompositionFragment_MembersInjector;
import com.telletia.android.presentation.feature.menugroup.menugrouplist.MenuGroupListViewModel;
import com.telletia.android.presentation.feature.mymenu.ArrangeCreateMyMenuFragment;
import com.telletia.android.presentation.feature.mymenu.ArrangeCreateMyMenuViewModel;
import com.telletia.android.presentation.feature.mymenu.ManageMyMenuRouter;
import com.telletia.android.presentation.feature.mymenu.ManualCreateMyMenuFragment;
import com.telletia.android.presentation.feature.mymenu.ManualCreateMyMenuViewModel;
import com.telletia.android.presentation.feature.mymenu.MyMenuActivity;
import com.telletia.android.presentation.feature.search.IngredientSearchFragment;
import com.telletia.android.presentation.feature.search.IngredientSearchViewModel;
import com.telletia.android.presentation.feature.service.AlarmReceiver;
import com.telletia.android.presentation.feature.service.MyFirebaseMessagingService;
import com.telletia.android.presentation.feature.util.ErrorHandler;
import com.telletia.android.presentation.feature.util.FirebaseEvent;
import com.telletia.android.presentation.feature.webview.TelletiaWebViewActivity;
import com.telletia.android.profile.ProfileActivity;
import com.telletia.android.profile.ProfileTopActivity;
import com.telletia.android.router.MealRegisterRouter;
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
 * Holder for the component implementations. The nested classes are static and receive their parent
 * components as constructor arguments instead of through an outer instance, so each one must be
 * handed every ancestor it reads from.
 */
public final class DaggerTelletiaComponent {

    /**
     * Activity-level subcomponent for MealRegisterActivity. It owns the fragment subcomponent
     * factories and the view model providers for the screens shown inside that activity, and
     * reaches to the parent component for app-wide bindings.
     */
    private static final class MealRegisterActivitySubcomponentImpl implements MealRegisterActivityBuilder_ContributeMealRegisterActivity$MealRegisterActivitySubcomponent {

        /**
         * The fifteen fragment factory providers are not final and are not set in the constructor
         * body. Any read of them must come after initialize(activity) has run.
         */
        private Provider<MealRegisterActivityModule_ContributeMealRegisterMainFragment$MealRegisterMainFragmentSubcomponent.Factory> mealRegisterMainFragmentSubcomponentFactoryProvider;

        private Provider<MealRegisterActivityModule_ContributeMealMenuDetailFragment$MealMenuDetailFragmentSubcomponent.Factory> mealMenuDetailFragmentSubcomponentFactoryProvider;

        private Provider<MealRegisterActivityModule_ContributeFoodMyMenuFragment$MealMyMenuListFragmentSubcomponent.Factory> mealMyMenuListFragmentSubcomponentFactoryProvider;

        private Provider<MealRegisterActivityModule_ContributeMealHistoryFragment$MealHistoryListFragmentSubcomponent.Factory> mealHistoryListFragmentSubcomponentFactoryProvider;

        private Provider<MealRegisterActivityModule_ContributeMealSearchFragment$MealSearchedListFragmentSubcomponent.Factory> mealSearchedListFragmentSubcomponentFactoryProvider;

        private Provider<MealRegisterActivityModule_ContributeMealOtherFragment$MealOtherFragmentSubcomponent.Factory> mealOtherFragmentSubcomponentFactoryProvider;

        private Provider<MealRegisterActivityModule_ContributeEditableMealMenuDetailFragment$EditableMealMenuDetailFragmentSubcomponent.Factory> editableMealMenuDetailFragmentSubcomponentFactoryProvider;

        private Provider<MealRegisterActivityModule_ContributeScannedResultFragment$ScannedResultFragmentSubcomponent.Factory> scannedResultFragmentSubcomponentFactoryProvider;

        private Provider<MealRegisterActivityModule_ContributeArrangeCreateMyMenu$ArrangeCreateMyMenuFragmentSubcomponent.Factory> arrangeCreateMyMenuFragmentSubcomponentFactoryProvider;

        private Provider<MealRegisterActivityModule_ContributeManualCreateMyMenu$ManualCreateMyMenuFragmentSubcomponent.Factory> manualCreateMyMenuFragmentSubcomponentFactoryProvider;

        private Provider<MealRegisterActivityModule_ContributeIngredientSearch$IngredientSearchFragmentSubcomponent.Factory> ingredientSearchFragmentSubcomponentFactoryProvider;

        private Provider<MealRegisterActivityModule_ContributeMealMenuIngredientCompositionFragment$MealMenuIngredientCompositionFragmentSubcomponent.Factory> mealMenuIngredientCompositionFragmentSubcomponentFactoryProvider;

        private Provider<MealRegisterActivityModule_ContributeMenuGroupDetailFragment$MenuGroupDetailCompositionFragmentSubcomponent.Factory> menuGroupDetailCompositionFragmentSubcomponentFactoryProvider;

        private Provider<MealRegisterActivityModule_ContributeMenuGroupMenuAddCompositionFragment$MenuGroupMenuAddCompositionFragmentSubcomponent.Factory> menuGroupMenuAddCompositionFragmentSubcomponentFactoryProvider;

        private Provider<MealRegisterActivityModule_ContributeMenuGroupListFragment$MenuGroupListCompositionFragmentSubcomponent.Factory> menuGroupListCompositionFragmentSubcomponentFactoryProvider;

        /**
         * The eighteen view model providers follow the same rule. The key set of the view model
         * map is exactly these fields, so adding a view model means adding a field here and an
         * entry there.
         */
        private Provider<MealRegisterViewModel> mealRegisterViewModelProvider;

        private Provider<MealRegisterMainFragmentViewModel> mealRegisterMainFragmentViewModelProvider;

        private Provider<MealRegisterByImageViewModel> mealRegisterByImageViewModelProvider;

        private Provider<MealMenuDetailViewModel> mealMenuDetailViewModelProvider;

        private Provider<MealMyMenuListViewModel> mealMyMenuListViewModelProvider;

        private Provider<MealHistoryViewModel> mealHistoryViewModelProvider;

        private Provider<MealSearchedListViewModel> mealSearchedListViewModelProvider;

        private Provider<MealOtherViewModel> mealOtherViewModelProvider;

        private Provider<EditableMealMenuDetailViewModel> editableMealMenuDetailViewModelProvider;

        private Provider<BillingViewModel> billingViewModelProvider;

        private Provider<ScannedResultViewModel> scannedResultViewModelProvider;

        private Provider<ArrangeCreateMyMenuViewModel> arrangeCreateMyMenuViewModelProvider;

        private Provider<ManualCreateMyMenuViewModel> manualCreateMyMenuViewModelProvider;

        private Provider<IngredientSearchViewModel> ingredientSearchViewModelProvider;

        private Provider<MealMenuIngredientViewModel> mealMenuIngredientViewModelProvider;

        private Provider<MenuGroupDetailViewModel> menuGroupDetailViewModelProvider;

        private Provider<MenuGroupMenuAddViewModel> menuGroupMenuAddViewModelProvider;

        private Provider<MenuGroupListViewModel> menuGroupListViewModelProvider;

        /**
         * The app-wide parent component. Bindings not owned by this activity, such as the routers,
         * the Firebase event helper and the per-activity injector factories, are fetched from it.
         */
        private final TelletiaComponentImpl telletiaComponentImpl;

        /**
         * Maps each view model class to the provider that builds it: 18 entries, one per view
         * model field. The raw (Provider) casts are needed because a
         * Provider<MealRegisterViewModel> is not a Provider<ViewModel> under Java generics. That
         * means the compiler no longer checks each pairing, so every key must match the provider
         * beside it. A new immutable map is built on every call, and a null provider or a repeated
         * key fails here at build time.
         */
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
            return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(18).put(MealRegisterViewModel.class, ((Provider) mealRegisterViewModelProvider)).put(MealRegisterMainFragmentViewModel.class, ((Provider) mealRegisterMainFragmentViewModelProvider)).put(MealRegisterByImageViewModel.class, ((Provider) mealRegisterByImageViewModelProvider)).put(MealMenuDetailViewModel.class, ((Provider) mealMenuDetailViewModelProvider)).put(MealMyMenuListViewModel.class, ((Provider) mealMyMenuListViewModelProvider)).put(MealHistoryViewModel.class, ((Provider) mealHistoryViewModelProvider)).put(MealSearchedListViewModel.class, ((Provider) mealSearchedListViewModelProvider)).put(MealOtherViewModel.class, ((Provider) mealOtherViewModelProvider)).put(EditableMealMenuDetailViewModel.class, ((Provider) editableMealMenuDetailViewModelProvider)).put(BillingViewModel.class, ((Provider) billingViewModelProvider)).put(ScannedResultViewModel.class, ((Provider) scannedResultViewModelProvider)).put(ArrangeCreateMyMenuViewModel.class, ((Provider) arrangeCreateMyMenuViewModelProvider)).put(ManualCreateMyMenuViewModel.class, ((Provider) manualCreateMyMenuViewModelProvider)).put(IngredientSearchViewModel.class, ((Provider) ingredientSearchViewModelProvider)).put(MealMenuIngredientViewModel.class, ((Provider) mealMenuIngredientViewModelProvider)).put(MenuGroupDetailViewModel.class, ((Provider) menuGroupDetailViewModelProvider)).put(MenuGroupMenuAddViewModel.class, ((Provider) menuGroupMenuAddViewModelProvider)).put(MenuGroupListViewModel.class, ((Provider) menuGroupListViewModelProvider)).build();
        }

        /**
         * Each call wraps a freshly built map in a new factory. The activity and each fragment
         * therefore get separate factory objects backed by the same providers.
         */
        private ViewModelFactory viewModelFactory() {
            return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
        }

        /**
         * Fills the activity's injected members from two sources: this subcomponent and the
         * parent. Each get() runs once per injection. Whether the router or event object is shared
         * with other screens depends on how the parent's provider is scoped, not on this method.
         */
        private MealRegisterActivity injectMealRegisterActivity(MealRegisterActivity instance) {
            // The activity receives this subcomponent's dispatching injector. In dagger.android,
            // fragments ask their host activity for an injector, so fragments hosted here are
            // looked up in this subcomponent's 39-entry map rather than only the parent's.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            MealRegisterActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
            MealRegisterActivity_MembersInjector.injectManageMyManageRouter(instance, (ManageMyMenuRouter) TelletiaComponentImpl.getMyMenuRouterProvider(telletiaComponentImpl).get());
            MealRegisterActivity_MembersInjector.injectBarcodeRouter(instance, (BarcodeScanRouter) TelletiaComponentImpl.getBarcodeScanRouterProvider(telletiaComponentImpl).get());
            MealRegisterActivity_MembersInjector.injectFirebaseEvent(instance, (FirebaseEvent) TelletiaComponentImpl.getFirebaseEventProvider(telletiaComponentImpl).get());
            // The widget value comes from calling the parent's statics module directly through its
            // factory method on each injection, not through a held provider.
            MealRegisterActivity_MembersInjector.injectCalorieWidgetStatic(instance, StaticsModule_CalorieWidgetStaticFactory.calorieWidgetStatic(TelletiaComponentImpl.getStaticsModule(telletiaComponentImpl)));
            return instance;
        }

        /**
         * Maps each injectable class to the provider of its injector factory. It holds 39 entries:
         * 24 activity, receiver, service and widget factories taken from the parent component,
         * plus the 15 fragment factories owned by this subcomponent. Guava's put() throws
         * NullPointerException on a null provider, and build() throws IllegalArgumentException if
         * a class is put twice. The fragment fields must therefore already be set when this runs,
         * and each class may appear only once. The expected size is only a capacity hint, so a
         * wrong count costs a resize, not correctness.
         */
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
            return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(39).put(LaunchActivity.class, ((Provider) TelletiaComponentImpl.getLaunchActivitySubcomponentFactoryProvider(telletiaComponentImpl))).put(MainActivity.class, ((Provider) TelletiaComponentImpl.getMainActivitySubcomponentFactoryProvider(telletiaComponentImpl))).put(MealRegisterActivity.class, ((Provider) TelletiaComponentImpl.getMealRegisterActivitySubcomponentFactoryProvider(telletiaComponentImpl))).put(VitalRecordActivity.class, ((Provider) TelletiaComponentImpl.getVitalRecordActivitySubcomponentFactoryProvider(telletiaComponentImpl))).put(ChallengeActivity.class, ((Provider) TelletiaComponentImpl.getChallengeActivitySubcomponentFactoryProvider(telletiaComponentImpl))).put(PremiumWebViewActivity.class, ((Provider) TelletiaComponentImpl.getPremiumWebViewActivitySubcomponentFactoryProvider(telletiaComponentImpl))).put(SettingSupportActivity.class, ((Provider) TelletiaComponentImpl.getSettingSupportActivitySubcomponentFactoryProvider(telletiaComponentImpl))).put(TelletiaWebViewActivity.class, ((Provider) TelletiaComponentImpl.getTelletiaWebViewActivitySubcomponentFactoryProvider(telletiaComponentImpl))).put(MyMenuActivity.class, ((Provider) TelletiaComponentImpl.getMyMenuActivitySubcomponentFactoryProvider(telletiaComponentImpl))).put(AlarmReceiver.class, ((Provider) TelletiaComponentImpl.getAlarmReceiverSubcomponentFactoryProvider(telletiaComponentImpl))).put(CalorieWidgetProvider.class, ((Provider) TelletiaComponentImpl.getCalorieWidgetProviderSubcomponentFactoryProvider(telletiaComponentImpl))).put(MyFirebaseMessagingService.class, ((Provider) TelletiaComponentImpl.getMyFirebaseMessagingServiceSubcomponentFactoryProvider(telletiaComponentImpl))).put(SettingBillingPreferencesActivity.class, ((Provider) TelletiaComponentImpl.getSettingBillingPreferencesActivitySubcomponentFactoryProvider(telletiaComponentImpl))).put(SettingOtherActivity.class, ((Provider) TelletiaComponentImpl.getSettingOtherActivitySubcomponentFactoryProvider(telletiaComponentImpl))).put(ProfileActivity.class, ((Provider) TelletiaComponentImpl.getProfileActivitySubcomponentFactoryProvider(telletiaComponentImpl))).put(ProfileTopActivity.class, ((Provider) TelletiaComponentImpl.getProfileTopActivitySubcomponentFactoryProvider(telletiaComponentImpl))).put(FoodPaidSuggestionActivity.class, ((Provider) TelletiaComponentImpl.getFoodPaidSuggestionActivitySubcomponentFactoryProvider(telletiaComponentImpl))).put(SettingOmronActivity.class, ((Provider) TelletiaComponentImpl.getSettingOmronActivitySubcomponentFactoryProvider(telletiaComponentImpl))).put(SettingDataCoordinationActivity.class, ((Provider) TelletiaComponentImpl.getSettingDataCoordinationActivitySubcomponentFactoryProvider(telletiaComponentImpl))).put(ImageAnalysisResultActivity.class, ((Provider) TelletiaComponentImpl.getImageAnalysisResultActivitySubcomponentFactoryProvider(telletiaComponentImpl))).put(LoginActivity.class, ((Provider) TelletiaComponentImpl.getLoginActivitySubcomponentFactoryProvider(telletiaComponentImpl))).put(LevelTopActivity.class, ((Provider) TelletiaComponentImpl.getLevelTopActivitySubcomponentFactoryProvider(telletiaComponentImpl))).put(GraphActivity.class, ((Provider) TelletiaComponentImpl.getGraphActivitySubcomponentFactoryProvider(telletiaComponentImpl))).put(SettingGoogleFitActivity.class, ((Provider) TelletiaComponentImpl.getSettingGoogleFitActivitySubcomponentFactoryProvider(telletiaComponentImpl))).put(MealRegisterMainFragment.class, ((Provider) mealRegisterMainFragmentSubcomponentFactoryProvider)).put(MealMenuDetailFragment.class, ((Provider) mealMenuDetailFragmentSubcomponentFactoryProvider)).put(MealMyMenuListFragment.class, ((Provider) mealMyMenuListFragmentSubcomponentFactoryProvider)).put(MealHistoryListFragment.class, ((Provider) mealHistoryListFragmentSubcomponentFactoryProvider)).put(MealSearchedListFragment.class, ((Provider) mealSearchedListFragmentSubcomponentFactoryProvider)).put(MealOtherFragment.class, ((Provider) mealOtherFragmentSubcomponentFactoryProvider)).put(EditableMealMenuDetailFragment.class, ((Provider) editableMealMenuDetailFragmentSubcomponentFactoryProvider)).put(ScannedResultFragment.class, ((Provider) scannedResultFragmentSubcomponentFactoryProvider)).put(ArrangeCreateMyMenuFragment.class, ((Provider) arrangeCreateMyMenuFragmentSubcomponentFactoryProvider)).put(ManualCreateMyMenuFragment.class, ((Provider) manualCreateMyMenuFragmentSubcomponentFactoryProvider)).put(IngredientSearchFragment.class, ((Provider) ingredientSearchFragmentSubcomponentFactoryProvider)).put(MealMenuIngredientCompositionFragment.class, ((Provider) mealMenuIngredientCompositionFragmentSubcomponentFactoryProvider)).put(MenuGroupDetailCompositionFragment.class, ((Provider) menuGroupDetailCompositionFragmentSubcomponentFactoryProvider)).put(MenuGroupMenuAddCompositionFragment.class, ((Provider) menuGroupMenuAddCompositionFragmentSubcomponentFactoryProvider)).put(MenuGroupListCompositionFragment.class, ((Provider) menuGroupListCompositionFragmentSubcomponentFactoryProvider)).build();
        }

        /**
         * The parent is stored before initialize(activity) runs, so the field is already set for
         * anything initialize reads from it. The activity is handed to initialize rather than kept
         * as a field.
         */
        private MealRegisterActivitySubcomponentImpl(final TelletiaComponentImpl telletiaComponentImpl, final MealRegisterActivity activity) {
            this.telletiaComponentImpl = telletiaComponentImpl;
            initialize(activity);
        }

        @Override
        public void inject(final MealRegisterActivity activity) {
            injectMealRegisterActivity(activity);
        }
    }

    /**
     * Fragment-level subcomponent for MenuGroupListCompositionFragment. It declares no providers
     * of its own: the injector and view model factory come from the enclosing activity
     * subcomponent, and everything else comes from the app component.
     */
    private static final class MenuGroupListCompositionFragmentSubcomponentImpl implements MealRegisterActivityModule_ContributeMenuGroupListFragment$MenuGroupListCompositionFragmentSubcomponent {

        private final MenuGroupListCompositionFragmentSubcomponentImpl menuGroupListCompositionFragmentSubcomponentImpl = this;

        private final TelletiaComponentImpl telletiaComponentImpl;

        private final MealRegisterActivitySubcomponentImpl mealRegisterActivitySubcomponentImpl;

        /**
         * Keeps references to both enclosing components, since injection pulls bindings from each
         * of them.
         */
        private MenuGroupListCompositionFragmentSubcomponentImpl(final TelletiaComponentImpl telletiaComponentImpl, final MealRegisterActivitySubcomponentImpl mealRegisterActivitySubcomponentImpl, final MenuGroupListCompositionFragment fragment) {
            this.telletiaComponentImpl = telletiaComponentImpl;
            this.mealRegisterActivitySubcomponentImpl = mealRegisterActivitySubcomponentImpl;
        }

        /**
         * The view model factory injected here belongs to the activity subcomponent, so
         * MenuGroupListViewModel is found through the activity's 18-entry map. A view model this
         * fragment needs must be registered there. The error handler, router and event object come
         * straight from the app component.
         */
        private MenuGroupListCompositionFragment injectMenuGroupListCompositionFragment(
                final MenuGroupListCompositionFragment instance) {
            // Fragments nested inside this one are resolved through the activity's dispatching
            // injector, the same map that serves their host.
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, MealRegisterActivitySubcomponentImpl.dispatchingAndroidInjectorOf(mealRegisterActivitySubcomponentImpl));
            MenuGroupListCompositionFragment_MembersInjector.injectViewModelFactory(instance, MealRegisterActivitySubcomponentImpl.viewModelFactoryOf(mealRegisterActivitySubcomponentImpl));
            MenuGroupListCompositionFragment_MembersInjector.injectErrorHandler(instance, (ErrorHandler) TelletiaComponentImpl.getErrorHandlerProvider(telletiaComponentImpl).get());
            MenuGroupListCompositionFragment_MembersInjector.injectRouter(instance, (MealRegisterRouter) TelletiaComponentImpl.getProvideMealRegisterRouterProvider(telletiaComponentImpl).get());
            MenuGroupListCompositionFragment_MembersInjector.injectFirebaseEvent(instance, (FirebaseEvent) TelletiaComponentImpl.getFirebaseEventProvider(telletiaComponentImpl).get());
            return instance;
        }
    }
}
