package com.telletia.android.di;
import android.content.Context;

import androidx.lifecycle.ViewModel;
import com.telletia.android.billing.BillingViewModel;
import com.telletia.android.challenge.viewmodel.MyChallengeViewModel;
import com.telletia.android.debugmenu.viewmodel.DebugMenuViewModel;
import com.telletia.android.di.activitymodule.MainActivityBuilder_ContributeMainActivity$MainActivitySubcomponent;
import com.telletia.android.di.activitymodule.MainActivityModule_ContributeActiveLevelFragment$ActiveLevelFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MainActivityModule_ContributeArrangeCreateMyMenu$ArrangeCreateMyMenuFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MainActivityModule_ContributeIngredientSearch$IngredientSearchFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MainActivityModule_ContributeMealMenuIngredientCompositionFragment$MealMenuIngredientCompositionFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MainActivityModule_ContributeMemoFragment$MemoFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MainActivityModule_ContributeMemoListFragment$MemoListFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MainActivityModule_ContributeScannedResultFragment$ScannedResultFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MainActivityModule_ContributeVitalFragment$VitalFragmentSubcomponent;
import com.telletia.android.goal.GoalViewModel;
import com.telletia.android.goal.PfcEditViewModel;
import com.telletia.android.helpers.MigrationHelper;
import com.telletia.android.infra.repository.RemoteConfigRepository;
import com.telletia.android.meal.nutrition.NutritionDetailViewModel;
import com.telletia.android.meal.register.EditableMealMenuDetailViewModel;
import com.telletia.android.meal.register.MealMenuDetailViewModel;
import com.telletia.android.meal.summary.NutrientSummaryDetailViewModel;
import com.telletia.android.notification.feature.menu.remind.RemindNotificationViewModel;
import com.telletia.android.presentation.feature.activelevel.ActiveLevelFragment;
import com.telletia.android.presentation.feature.activelevel.ActiveLevelViewModel;
import com.telletia.android.presentation.feature.barcode.BarcodeScanRouter;
import com.telletia.android.presentation.feature.barcode.ScannedResultFragment;
import com.telletia.android.presentation.feature.barcode.ScannedResultFragment_MembersInjector;
import com.telletia.android.presentation.feature.barcode.ScannedResultViewModel;
import com.telletia.android.presentation.feature.excercise.ExerciseFragmentViewModel;
import com.telletia.android.presentation.feature.meal.MealMenuIngredientViewModel;
import com.telletia.android.presentation.feature.meal.MealRegisterByImageViewModel;
import com.telletia.android.presentation.feature.meal.MealViewModel;
import com.telletia.android.presentation.feature.memo.list.MemoListFragment;
import com.telletia.android.presentation.feature.memo.list.MemoListFragment_MembersInjector;
import com.telletia.android.presentation.feature.memo.list.MemoListViewModel;
import com.telletia.android.presentation.feature.memo.memo.MemoFragment;
import com.telletia.android.presentation.feature.memo.memo.MemoFragment_MembersInjector;
import com.telletia.android.presentation.feature.memo.memo.MemoViewModel;
import com.telletia.android.presentation.feature.menu.MenuFragmentViewModel;
import com.telletia.android.presentation.feature.mymenu.ArrangeCreateMyMenuFragment;
import com.telletia.android.presentation.feature.mymenu.ArrangeCreateMyMenuFragment_MembersInjector;
import com.telletia.android.presentation.feature.mymenu.ArrangeCreateMyMenuViewModel;
import com.telletia.android.presentation.feature.mymenu.ManageMyMenuRouter;
import com.telletia.android.presentation.feature.mymenu.ManualCreateMyMenuViewModel;
import com.telletia.android.presentation.feature.search.IngredientSearchFragment;
import com.telletia.android.presentation.feature.search.IngredientSearchFragment_MembersInjector;
import com.telletia.android.presentation.feature.search.IngredientSearchViewModel;
import com.telletia.android.presentation.feature.util.ErrorHandler;
import com.telletia.android.presentation.feature.util.FirebaseEvent;
import com.telletia.android.presentation.feature.vital.VitalFragmentViewModel;
import com.telletia.android.review.ReviewViewModel;
import com.telletia.android.router.MainRouter;
import com.telletia.android.term.NutritionBalanceReviewViewModel;
import com.telletia.android.ui.activity.login.MainActivity;
import com.telletia.android.ui.activity.login.MainViewModel;
import com.telletia.android.ui.fragment.vital.VitalFragment;
import com.telletia.android.ui.fragment.vital.VitalFragment_MembersInjector;
import com.google.common.collect.ImmutableMap;
import dagger.android.support.DaggerFragment_MembersInjector;

import java.util.Map;

import javax.inject.Provider;

/**
 * Object graph for the app. Activity and fragment subcomponents are nested here and reach shared
 * bindings through a TelletiaComponentImpl reference.
 */
public final class DaggerTelletiaComponent {
  /**
   * Activity-level graph created per MainActivity. It holds one provider per ViewModel, and
   * fragment subcomponents reuse it for their ViewModelFactory and dispatching injector.
   */
  private static final class MainActivitySubcomponentImpl implements MainActivityBuilder_ContributeMainActivity$MainActivitySubcomponent {
    private final TelletiaComponentImpl telletiaComponentImpl;

    private Provider<ActiveLevelViewModel> activeLevelViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<BillingViewModel> billingViewModelProvider;

    private Provider<ReviewViewModel> reviewViewModelProvider;

    private Provider<MealViewModel> mealViewModelProvider;

    private Provider<MyChallengeViewModel> myChallengeViewModelProvider;

    private Provider<NutrientSummaryDetailViewModel> nutrientSummaryDetailViewModelProvider;

    private Provider<MealMenuDetailViewModel> mealMenuDetailViewModelProvider;

    private Provider<EditableMealMenuDetailViewModel> editableMealMenuDetailViewModelProvider;

    private Provider<ExerciseFragmentViewModel> exerciseFragmentViewModelProvider;

    private Provider<MenuFragmentViewModel> menuFragmentViewModelProvider;

    private Provider<NutritionDetailViewModel> nutritionDetailViewModelProvider;

    private Provider<NutritionBalanceReviewViewModel> nutritionBalanceReviewViewModelProvider;

    private Provider<GoalViewModel> goalViewModelProvider;

    private Provider<PfcEditViewModel> pfcEditViewModelProvider;

    private Provider<DebugMenuViewModel> debugMenuViewModelProvider;

    private Provider<MealMenuIngredientViewModel> mealMenuIngredientViewModelProvider;

    private Provider<ManualCreateMyMenuViewModel> manualCreateMyMenuViewModelProvider;

    private Provider<ArrangeCreateMyMenuViewModel> arrangeCreateMyMenuViewModelProvider;

    private Provider<MemoListViewModel> memoListViewModelProvider;

    private Provider<MemoViewModel> memoViewModelProvider;

    private Provider<RemindNotificationViewModel> remindNotificationViewModelProvider;

    private Provider<IngredientSearchViewModel> ingredientSearchViewModelProvider;

    private Provider<ScannedResultViewModel> scannedResultViewModelProvider;

    private Provider<MealRegisterByImageViewModel> mealRegisterByImageViewModelProvider;

    private Provider<VitalFragmentViewModel> vitalFragmentViewModelProvider;

    /**
     * Builds the class-to-provider lookup the ViewModelFactory uses. A ViewModel class missing
     * here has no entry, so a screen asking the factory for it gets nothing from this map.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // The 26 entries match the size hint. When adding a ViewModel, add its provider field and
      // its put call, and raise the hint. The raw Provider casts are needed because
      // Provider<MealViewModel> is not a Provider<ViewModel> under Java generics. ImmutableMap
      // rejects null values and duplicate keys at build time. So every provider field must already
      // be set, and no class may be listed twice, or this throws.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(26).put(ActiveLevelViewModel.class, (Provider) activeLevelViewModelProvider).put(MainViewModel.class, (Provider) mainViewModelProvider).put(BillingViewModel.class, (Provider) billingViewModelProvider).put(ReviewViewModel.class, (Provider) reviewViewModelProvider).put(MealViewModel.class, (Provider) mealViewModelProvider).put(MyChallengeViewModel.class, (Provider) myChallengeViewModelProvider).put(NutrientSummaryDetailViewModel.class, (Provider) nutrientSummaryDetailViewModelProvider).put(MealMenuDetailViewModel.class, (Provider) mealMenuDetailViewModelProvider).put(EditableMealMenuDetailViewModel.class, (Provider) editableMealMenuDetailViewModelProvider).put(ExerciseFragmentViewModel.class, (Provider) exerciseFragmentViewModelProvider).put(MenuFragmentViewModel.class, (Provider) menuFragmentViewModelProvider).put(NutritionDetailViewModel.class, (Provider) nutritionDetailViewModelProvider).put(NutritionBalanceReviewViewModel.class, (Provider) nutritionBalanceReviewViewModelProvider).put(GoalViewModel.class, (Provider) goalViewModelProvider).put(PfcEditViewModel.class, (Provider) pfcEditViewModelProvider).put(DebugMenuViewModel.class, (Provider) debugMenuViewModelProvider).put(MealMenuIngredientViewModel.class, (Provider) mealMenuIngredientViewModelProvider).put(ManualCreateMyMenuViewModel.class, (Provider) manualCreateMyMenuViewModelProvider).put(ArrangeCreateMyMenuViewModel.class, (Provider) arrangeCreateMyMenuViewModelProvider).put(MemoListViewModel.class, (Provider) memoListViewModelProvider).put(MemoViewModel.class, (Provider) memoViewModelProvider).put(RemindNotificationViewModel.class, (Provider) remindNotificationViewModelProvider).put(IngredientSearchViewModel.class, (Provider) ingredientSearchViewModelProvider).put(ScannedResultViewModel.class, (Provider) scannedResultViewModelProvider).put(MealRegisterByImageViewModel.class, (Provider) mealRegisterByImageViewModelProvider).put(VitalFragmentViewModel.class, (Provider) vitalFragmentViewModelProvider).build();
    }

    /**
     * Returns a new MigrationHelper on every call; no instance is kept.
     */
    private MigrationHelper migrationHelper() {
      // The Context comes from the top-level component, not from the activity passed to the
      // constructor.
      return new MigrationHelper((Context) TelletiaComponentImpl.getContextProvider(telletiaComponentImpl).get());
    }

    /**
     * A new factory and a new map are built on each call. Instances are never shared between
     * callers; only the providers inside are reused.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    private MainActivitySubcomponentImpl(TelletiaComponentImpl telletiaComponentImpl,
        MainActivity activity) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      // telletiaComponentImpl is assigned before initialize runs, so it is already set if
      // initialize reads it. The providers must be set up here, before any
      // mapOfClassOfAndProviderOfViewModel call.
      initialize(activity);
    }

    /**
     * Entry point used when MainActivity asks to be injected.
     */
    @Override
    public void inject(final MainActivity activity) {
      injectMainActivity(activity);
    }
  }

  /**
   * Subcomponent for a single VitalFragment. Its bindings come from the parent activity
   * subcomponent.
   */
  private static final class VitalFragmentSubcomponentImpl implements MainActivityModule_ContributeVitalFragment$VitalFragmentSubcomponent {
    private final VitalFragmentSubcomponentImpl vitalFragmentSubcomponentImpl = this;

    private final TelletiaComponentImpl telletiaComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private VitalFragmentSubcomponentImpl(TelletiaComponentImpl telletiaComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, VitalFragment fragment) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

    }

    @Override
    public void inject(final VitalFragment fragment) {
      injectVitalFragment(fragment);
    }

    /**
     * The base DaggerFragment member is injected first, then the fragment's own ViewModelFactory.
     */
    private VitalFragment injectVitalFragment(final VitalFragment instance) {
      // The activity's dispatching injector is handed down, so fragments nested in this one
      // resolve through the same activity graph.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.dispatchingAndroidInjectorOf(mainActivitySubcomponentImpl));
      VitalFragment_MembersInjector.injectViewModelFactory(instance, MainActivitySubcomponentImpl.viewModelFactoryOf(mainActivitySubcomponentImpl));
      return instance;
    }
  }

  /**
   * Subcomponent for ScannedResultFragment. Beyond the ViewModelFactory, it pulls its router,
   * remote config, error handler and event logger from the top-level component.
   */
  private static final class MAM_CSRF_ScannedResultFragmentSubcomponentImpl implements MainActivityModule_ContributeScannedResultFragment$ScannedResultFragmentSubcomponent {
    private final MAM_CSRF_ScannedResultFragmentSubcomponentImpl mAM_CSRF_ScannedResultFragmentSubcomponentImpl = this;

    private final TelletiaComponentImpl telletiaComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private MAM_CSRF_ScannedResultFragmentSubcomponentImpl(TelletiaComponentImpl telletiaComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        ScannedResultFragment fragment) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

    }

    @Override
    public void inject(final ScannedResultFragment fragment) {
      injectScannedResultFragment(fragment);
    }

    /**
     * Injection order follows the members: the base-class injector first, then the fragment's own
     * fields.
     */
    private ScannedResultFragment injectScannedResultFragment(final ScannedResultFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.dispatchingAndroidInjectorOf(mainActivitySubcomponentImpl));
      ScannedResultFragment_MembersInjector.injectViewModelFactory(instance, MainActivitySubcomponentImpl.viewModelFactoryOf(mainActivitySubcomponentImpl));
      // Each get() asks the top-level provider at injection time. Whether repeated fragments share
      // an instance depends on how that provider is scoped.
      ScannedResultFragment_MembersInjector.injectRouter(instance, (BarcodeScanRouter) TelletiaComponentImpl.getBarcodeScanRouterProvider(telletiaComponentImpl).get());
      ScannedResultFragment_MembersInjector.injectRemoteConfigRepository(instance, (RemoteConfigRepository) TelletiaComponentImpl.getRemoteConfigRepositoryProvider(telletiaComponentImpl).get());
      ScannedResultFragment_MembersInjector.injectErrorHandler(instance, (ErrorHandler) TelletiaComponentImpl.getErrorHandlerProvider(telletiaComponentImpl).get());
      ScannedResultFragment_MembersInjector.injectFirebaseEvent(instance, (FirebaseEvent) TelletiaComponentImpl.getFirebaseEventProvider(telletiaComponentImpl).get());
      return instance;
    }
  }

  /**
   * Subcomponent for IngredientSearchFragment. It shares the ManageMyMenuRouter binding with
   * ArrangeCreateMyMenuFragment.
   */
  private static final class MAM_CIS_IngredientSearchFragmentSubcomponentImpl implements MainActivityModule_ContributeIngredientSearch$IngredientSearchFragmentSubcomponent {
    private final MAM_CIS_IngredientSearchFragmentSubcomponentImpl mAM_CIS_IngredientSearchFragmentSubcomponentImpl = this;

    private final TelletiaComponentImpl telletiaComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private MAM_CIS_IngredientSearchFragmentSubcomponentImpl(TelletiaComponentImpl telletiaComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        IngredientSearchFragment fragment) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

    }

    @Override
    public void inject(final IngredientSearchFragment fragment) {
      injectIngredientSearchFragment(fragment);
    }

    /**
     * Fills the base-class injector, the ViewModelFactory, the router and the error handler, in
     * that order.
     */
    private IngredientSearchFragment injectIngredientSearchFragment(
        final IngredientSearchFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.dispatchingAndroidInjectorOf(mainActivitySubcomponentImpl));
      IngredientSearchFragment_MembersInjector.injectViewModelFactory(instance, MainActivitySubcomponentImpl.viewModelFactoryOf(mainActivitySubcomponentImpl));
      // The router comes from getMyMenuRouterProvider and is cast to ManageMyMenuRouter, the type
      // the fragment's field takes.
      IngredientSearchFragment_MembersInjector.injectRouter(instance, (ManageMyMenuRouter) TelletiaComponentImpl.getMyMenuRouterProvider(telletiaComponentImpl).get());
      IngredientSearchFragment_MembersInjector.injectErrorHandler(instance, (ErrorHandler) TelletiaComponentImpl.getErrorHandlerProvider(telletiaComponentImpl).get());
      return instance;
    }
  }

  /**
   * Subcomponent for MemoFragment. Its dependency set matches MemoListFragment's: factory, event
   * logger, main router and error handler.
   */
  private static final class MemoFragmentSubcomponentImpl implements MainActivityModule_ContributeMemoFragment$MemoFragmentSubcomponent {
    private final MemoFragmentSubcomponentImpl memoFragmentSubcomponentImpl = this;

    private final TelletiaComponentImpl telletiaComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private MemoFragmentSubcomponentImpl(TelletiaComponentImpl telletiaComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, MemoFragment fragment) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

    }

    @Override
    public void inject(final MemoFragment fragment) {
      injectMemoFragment(fragment);
    }

    /**
     * Injects the members in a fixed order: base-class injector, ViewModelFactory, FirebaseEvent,
     * MainRouter, ErrorHandler.
     */
    private MemoFragment injectMemoFragment(final MemoFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.dispatchingAndroidInjectorOf(mainActivitySubcomponentImpl));
      MemoFragment_MembersInjector.injectViewModelFactory(instance, MainActivitySubcomponentImpl.viewModelFactoryOf(mainActivitySubcomponentImpl));
      MemoFragment_MembersInjector.injectFirebaseEvent(instance, (FirebaseEvent) TelletiaComponentImpl.getFirebaseEventProvider(telletiaComponentImpl).get());
      // The MainRouter comes from the top-level component, not from the activity subcomponent.
      MemoFragment_MembersInjector.injectRouter(instance, (MainRouter) TelletiaComponentImpl.getProvideMainRouterProvider(telletiaComponentImpl).get());
      MemoFragment_MembersInjector.injectErrorHandler(instance, (ErrorHandler) TelletiaComponentImpl.getErrorHandlerProvider(telletiaComponentImpl).get());
      return instance;
    }
  }

  /**
   * Subcomponent for MemoListFragment. It is wired the same way as MemoFragment, so a change to
   * one's dependencies usually needs the same change in the other.
   */
  private static final class MemoListFragmentSubcomponentImpl implements MainActivityModule_ContributeMemoListFragment$MemoListFragmentSubcomponent {
    private final MemoListFragmentSubcomponentImpl memoListFragmentSubcomponentImpl = this;

    private final TelletiaComponentImpl telletiaComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private MemoListFragmentSubcomponentImpl(TelletiaComponentImpl telletiaComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, MemoListFragment fragment) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

    }

    @Override
    public void inject(final MemoListFragment fragment) {
      injectMemoListFragment(fragment);
    }

    /**
     * Same injection order as MemoFragment, so both memo screens receive the same shared objects.
     */
    private MemoListFragment injectMemoListFragment(final MemoListFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.dispatchingAndroidInjectorOf(mainActivitySubcomponentImpl));
      MemoListFragment_MembersInjector.injectViewModelFactory(instance, MainActivitySubcomponentImpl.viewModelFactoryOf(mainActivitySubcomponentImpl));
      MemoListFragment_MembersInjector.injectFirebaseEvent(instance, (FirebaseEvent) TelletiaComponentImpl.getFirebaseEventProvider(telletiaComponentImpl).get());
      MemoListFragment_MembersInjector.injectRouter(instance, (MainRouter) TelletiaComponentImpl.getProvideMainRouterProvider(telletiaComponentImpl).get());
      MemoListFragment_MembersInjector.injectErrorHandler(instance, (ErrorHandler) TelletiaComponentImpl.getErrorHandlerProvider(telletiaComponentImpl).get());
      return instance;
    }
  }

  /**
   * Subcomponent for ActiveLevelFragment. Only the base-class android injector is set here; no
   * ViewModelFactory or other field is injected.
   */
  private static final class ActiveLevelFragmentSubcomponentImpl implements MainActivityModule_ContributeActiveLevelFragment$ActiveLevelFragmentSubcomponent {
    private final ActiveLevelFragmentSubcomponentImpl activeLevelFragmentSubcomponentImpl = this;

    private final TelletiaComponentImpl telletiaComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private ActiveLevelFragmentSubcomponentImpl(TelletiaComponentImpl telletiaComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, ActiveLevelFragment fragment) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

    }

    @Override
    public void inject(final ActiveLevelFragment fragment) {
      injectActiveLevelFragment(fragment);
    }

    /**
     * Only the DaggerFragment member is filled. Any other field ActiveLevelFragment declares stays
     * unset by this method.
     */
    private ActiveLevelFragment injectActiveLevelFragment(final ActiveLevelFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.dispatchingAndroidInjectorOf(mainActivitySubcomponentImpl));
      return instance;
    }
  }

  /**
   * Subcomponent for ArrangeCreateMyMenuFragment. It gets the ViewModelFactory, the
   * ManageMyMenuRouter and the ErrorHandler.
   */
  private static final class MAM_CACMM_ArrangeCreateMyMenuFragmentSubcomponentImpl implements MainActivityModule_ContributeArrangeCreateMyMenu$ArrangeCreateMyMenuFragmentSubcomponent {
    private final MAM_CACMM_ArrangeCreateMyMenuFragmentSubcomponentImpl mAM_CACMM_ArrangeCreateMyMenuFragmentSubcomponentImpl = this;

    private final TelletiaComponentImpl telletiaComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private MAM_CACMM_ArrangeCreateMyMenuFragmentSubcomponentImpl(
        TelletiaComponentImpl telletiaComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        ArrangeCreateMyMenuFragment fragment) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

    }

    @Override
    public void inject(final ArrangeCreateMyMenuFragment fragment) {
      injectArrangeCreateMyMenuFragment(fragment);
    }

    /**
     * The base-class injector comes first, then the fragment's factory, router and error handler.
     */
    private ArrangeCreateMyMenuFragment injectArrangeCreateMyMenuFragment(
        final ArrangeCreateMyMenuFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.dispatchingAndroidInjectorOf(mainActivitySubcomponentImpl));
      ArrangeCreateMyMenuFragment_MembersInjector.injectViewModelFactory(instance, MainActivitySubcomponentImpl.viewModelFactoryOf(mainActivitySubcomponentImpl));
      // Uses the same router provider as IngredientSearchFragment, so both screens obtain their
      // ManageMyMenuRouter from one top-level binding.
      ArrangeCreateMyMenuFragment_MembersInjector.injectRouter(instance, (ManageMyMenuRouter) TelletiaComponentImpl.getMyMenuRouterProvider(telletiaComponentImpl).get());
      ArrangeCreateMyMenuFragment_MembersInjector.injectErrorHandler(instance, (ErrorHandler) TelletiaComponentImpl.getErrorHandlerProvider(telletiaComponentImpl).get());
      return instance;
    }
  }

  private static final class MAM_CMMICF_MealMenuIngredientCompositionFragmentSubcomponentImpl implements MainActivityModule_ContributeMealMenuIngredientCompositionFragment$MealMenuIngredientCompositionFragmentSubcomponent {
    private final MAM_CMMICF_MealMenuIngredientCompositionFragmentSubcomponentImpl mAM_CMMICF_MealMenuIngredientCompositionFragmentSubcomponentImpl = this;

    private final TelletiaComponentImpl telletiaComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;
  }
}
