package com.telletia.android.di;
import com.telletia.android.billing.BillingViewModel;
import com.telletia.android.billing.BillingViewModel_Factory;
import com.telletia.android.challenge.viewmodel.MyChallengeViewModel_Factory;
import com.telletia.android.debugmenu.viewmodel.DebugMenuViewModel;
import com.telletia.android.debugmenu.viewmodel.DebugMenuViewModel_Factory;
import com.telletia.android.di.activitymodule.MainActivityBuilder_ContributeMainActivity$MainActivitySubcomponent;
import com.telletia.android.di.activitymodule.MainActivityModule_ContributeActiveLevelFragment$ActiveLevelFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MainActivityModule_ContributeArrangeCreateMyMenu$ArrangeCreateMyMenuFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MainActivityModule_ContributeDebugMenuFragment$DebugMenuFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MainActivityModule_ContributeDialogPopUpWebViewAdFragment$DialogPopUpWebViewAdFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MainActivityModule_ContributeDialogPopUpWebViewFragment$DialogPopUpWebViewFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MainActivityModule_ContributeEditableMealMenuDetailFragment$EditableMealMenuDetailFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MainActivityModule_ContributeExerciseFragment$ExerciseFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MainActivityModule_ContributeGoalFragment$GoalFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MainActivityModule_ContributeIngredientSearch$IngredientSearchFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MainActivityModule_ContributeMainEmptyFragment$MainEmptyFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MainActivityModule_ContributeManualCreateMyMenu$ManualCreateMyMenuFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MainActivityModule_ContributeMealDetailOneWeekFragment$NutritionBalanceReviewFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MainActivityModule_ContributeMealFragment$MealFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MainActivityModule_ContributeMealMenuDetailFragment$MealMenuDetailFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MainActivityModule_ContributeMealMenuIngredientCompositionFragment$MealMenuIngredientCompositionFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MainActivityModule_ContributeMemoFragment$MemoFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MainActivityModule_ContributeMemoListFragment$MemoListFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MainActivityModule_ContributeMenuFragment$MenuFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MainActivityModule_ContributeMyChallengeFragment$MyChallengeFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MainActivityModule_ContributeNutrientSummaryDetailFragment$NutrientSummaryDetailFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MainActivityModule_ContributeNutritionDetailFragment$NutritionDetailFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MainActivityModule_ContributeOnBoardingFragment$DialogOnboardingFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MainActivityModule_ContributeOnBoardingPushPermissionFragment$OnboardingPushPermissionFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MainActivityModule_ContributeOnBoardingServiceLinkFragment$OnboardingServiceLinkFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MainActivityModule_ContributePfcEditFragment$PfcEditFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MainActivityModule_ContributeReviewDialogFragment$ReviewDialogFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MainActivityModule_ContributeScannedResultFragment$ScannedResultFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MainActivityModule_ContributeVitalFragment$VitalFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MainActivityModule_ContributeVitalWightBfpFragment$VitalWeightBfpFragmentSubcomponent;
import com.telletia.android.domain.usecase.FetchBarcodeMealUseCase;
import com.telletia.android.domain.usecase.FetchBarcodeMealUseCase_Factory;
import com.telletia.android.domain.usecase.RegisterBarcodeUseCase_Factory;
import com.telletia.android.domain.usecase.UnregisterRecordedMealUseCase_Factory;
import com.telletia.android.goal.GoalViewModel;
import com.telletia.android.goal.GoalViewModel_Factory;
import com.telletia.android.goal.PfcEditViewModel_Factory;
import com.telletia.android.meal.nutrition.NutritionDetailViewModel_Factory;
import com.telletia.android.meal.register.EditableMealMenuDetailViewModel;
import com.telletia.android.meal.register.EditableMealMenuDetailViewModel_Factory;
import com.telletia.android.meal.register.MealMenuDetailViewModel;
import com.telletia.android.meal.register.MealMenuDetailViewModel_Factory;
import com.telletia.android.meal.summary.NutrientSummaryDetailViewModel_Factory;
import com.telletia.android.notification.feature.menu.remind.RemindNotificationViewModel_Factory;
import com.telletia.android.presentation.feature.activelevel.ActiveLevelViewModel;
import com.telletia.android.presentation.feature.activelevel.ActiveLevelViewModel_Factory;
import com.telletia.android.presentation.feature.barcode.ScannedResultViewModel_Factory;
import com.telletia.android.presentation.feature.excercise.ExerciseFragmentViewModel;
import com.telletia.android.presentation.feature.excercise.ExerciseFragmentViewModel_Factory;
import com.telletia.android.presentation.feature.meal.MealMenuIngredientViewModel;
import com.telletia.android.presentation.feature.meal.MealMenuIngredientViewModel_Factory;
import com.telletia.android.presentation.feature.meal.MealRegisterByImageViewModel;
import com.telletia.android.presentation.feature.meal.MealRegisterByImageViewModel_Factory;
import com.telletia.android.presentation.feature.meal.MealViewModel;
import com.telletia.android.presentation.feature.meal.MealViewModel_Factory;
import com.telletia.android.presentation.feature.memo.list.MemoListViewModel;
import com.telletia.android.presentation.feature.memo.list.MemoListViewModel_Factory;
import com.telletia.android.presentation.feature.memo.memo.MemoViewModel;
import com.telletia.android.presentation.feature.memo.memo.MemoViewModel_Factory;
import com.telletia.android.presentation.feature.menu.MenuFragmentViewModel;
import com.telletia.android.presentation.feature.menu.MenuFragmentViewModel_Factory;
import com.telletia.android.presentation.feature.mymenu.ArrangeCreateMyMenuViewModel;
import com.telletia.android.presentation.feature.mymenu.ArrangeCreateMyMenuViewModel_Factory;
import com.telletia.android.presentation.feature.mymenu.ManualCreateMyMenuViewModel;
import com.telletia.android.presentation.feature.mymenu.ManualCreateMyMenuViewModel_Factory;
import com.telletia.android.presentation.feature.search.IngredientSearchViewModel;
import com.telletia.android.presentation.feature.search.IngredientSearchViewModel_Factory;
import com.telletia.android.presentation.feature.vital.VitalFragmentViewModel_Factory;
import com.telletia.android.review.ReviewViewModel_Factory;
import com.telletia.android.term.NutritionBalanceReviewViewModel_Factory;
import com.telletia.android.ui.activity.login.MainActivity;
import com.telletia.android.ui.activity.login.MainViewModel;
import com.telletia.android.ui.activity.login.MainViewModel_Factory;

import javax.inject.Provider;

/**
 * Outer component class; the activity subcomponent below is nested in it and built against its
 * parent component instance, which every provider here reaches through static accessors.
 */
public final class DaggerTelletiaComponent {

  /**
   * Object graph for one MainActivity. It holds a provider for each fragment subcomponent factory
   * and for each view model the activity's screens obtain. Every field stays null until initialize
   * runs, so nothing may read them before that call completes.
   */
  private static final class MainActivitySubcomponentImpl implements MainActivityBuilder_ContributeMainActivity$MainActivitySubcomponent {
    /**
     * Fragment subcomponent factory providers. In this class each field is assigned only in
     * initialize and never reassigned.
     */
    private Provider<MainActivityModule_ContributeMenuFragment$MenuFragmentSubcomponent.Factory> menuFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_ContributeMainEmptyFragment$MainEmptyFragmentSubcomponent.Factory> mainEmptyFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_ContributeMealFragment$MealFragmentSubcomponent.Factory> mealFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_ContributeOnBoardingFragment$DialogOnboardingFragmentSubcomponent.Factory> dialogOnboardingFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_ContributeExerciseFragment$ExerciseFragmentSubcomponent.Factory> exerciseFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_ContributeMealMenuDetailFragment$MealMenuDetailFragmentSubcomponent.Factory> mealMenuDetailFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_ContributeEditableMealMenuDetailFragment$EditableMealMenuDetailFragmentSubcomponent.Factory> editableMealMenuDetailFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_ContributeManualCreateMyMenu$ManualCreateMyMenuFragmentSubcomponent.Factory> manualCreateMyMenuFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_ContributeGoalFragment$GoalFragmentSubcomponent.Factory> goalFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_ContributeDialogPopUpWebViewFragment$DialogPopUpWebViewFragmentSubcomponent.Factory> dialogPopUpWebViewFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_ContributeDialogPopUpWebViewAdFragment$DialogPopUpWebViewAdFragmentSubcomponent.Factory> dialogPopUpWebViewAdFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_ContributeDebugMenuFragment$DebugMenuFragmentSubcomponent.Factory> debugMenuFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_ContributeMealMenuIngredientCompositionFragment$MealMenuIngredientCompositionFragmentSubcomponent.Factory> mealMenuIngredientCompositionFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_ContributeArrangeCreateMyMenu$ArrangeCreateMyMenuFragmentSubcomponent.Factory> arrangeCreateMyMenuFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_ContributeActiveLevelFragment$ActiveLevelFragmentSubcomponent.Factory> activeLevelFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_ContributeMemoListFragment$MemoListFragmentSubcomponent.Factory> memoListFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_ContributeMemoFragment$MemoFragmentSubcomponent.Factory> memoFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_ContributeIngredientSearch$IngredientSearchFragmentSubcomponent.Factory> ingredientSearchFragmentSubcomponentFactoryProvider;

    /**
     * View model providers. Their factories are given providers rather than built objects, so no
     * repository, use case or view model is constructed while this subcomponent initializes. The
     * work happens only when a view model is requested.
     */
    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<BillingViewModel> billingViewModelProvider;

    private Provider<MealViewModel> mealViewModelProvider;

    private Provider<MealMenuDetailViewModel> mealMenuDetailViewModelProvider;

    private Provider<EditableMealMenuDetailViewModel> editableMealMenuDetailViewModelProvider;

    private Provider<ExerciseFragmentViewModel> exerciseFragmentViewModelProvider;

    private Provider<MenuFragmentViewModel> menuFragmentViewModelProvider;

    private Provider<GoalViewModel> goalViewModelProvider;

    private Provider<DebugMenuViewModel> debugMenuViewModelProvider;

    private Provider<MealMenuIngredientViewModel> mealMenuIngredientViewModelProvider;

    private Provider<ManualCreateMyMenuViewModel> manualCreateMyMenuViewModelProvider;

    private Provider<ArrangeCreateMyMenuViewModel> arrangeCreateMyMenuViewModelProvider;

    private Provider<ActiveLevelViewModel> activeLevelViewModelProvider;

    private Provider<MemoListViewModel> memoListViewModelProvider;

    private Provider<MemoViewModel> memoViewModelProvider;

    private Provider<IngredientSearchViewModel> ingredientSearchViewModelProvider;

    /**
     * Kept as a field, unlike most use cases here, which come straight from parent accessors. The
     * scanned-result view model factory reads it after it is assigned.
     */
    private Provider<FetchBarcodeMealUseCase> fetchBarcodeMealUseCaseProvider;

    private Provider<MealRegisterByImageViewModel> mealRegisterByImageViewModelProvider;

    /**
     * Fills every provider field of this subcomponent from the parent component's providers and
     * from each other. Any field read as an argument must already be assigned earlier in this
     * method. The annotation only silences compile-time warnings and has no effect at run time.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MainActivity activity) {
      // Each anonymous provider builds a new subcomponent factory on every get() call, so no
      // fragment factory is created while initialize runs. Each factory receives both the parent
      // component and this activity subcomponent, so a fragment's graph can draw on bindings from
      // both levels.
      this.menuFragmentSubcomponentFactoryProvider = new Provider<MainActivityModule_ContributeMenuFragment$MenuFragmentSubcomponent.Factory>() {
        @Override
        public MainActivityModule_ContributeMenuFragment$MenuFragmentSubcomponent.Factory get() {
          return new MenuFragmentSubcomponentFactory(telletiaComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.mainEmptyFragmentSubcomponentFactoryProvider = new Provider<MainActivityModule_ContributeMainEmptyFragment$MainEmptyFragmentSubcomponent.Factory>() {
        @Override
        public MainActivityModule_ContributeMainEmptyFragment$MainEmptyFragmentSubcomponent.Factory get() {
          return new MainEmptyFragmentSubcomponentFactory(telletiaComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.mealFragmentSubcomponentFactoryProvider = new Provider<MainActivityModule_ContributeMealFragment$MealFragmentSubcomponent.Factory>() {
        @Override
        public MainActivityModule_ContributeMealFragment$MealFragmentSubcomponent.Factory get() {
          return new MealFragmentSubcomponentFactory(telletiaComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.dialogOnboardingFragmentSubcomponentFactoryProvider = new Provider<MainActivityModule_ContributeOnBoardingFragment$DialogOnboardingFragmentSubcomponent.Factory>() {
        @Override
        public MainActivityModule_ContributeOnBoardingFragment$DialogOnboardingFragmentSubcomponent.Factory get() {
          return new DialogOnboardingFragmentSubcomponentFactory(telletiaComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.exerciseFragmentSubcomponentFactoryProvider = new Provider<MainActivityModule_ContributeExerciseFragment$ExerciseFragmentSubcomponent.Factory>() {
        @Override
        public MainActivityModule_ContributeExerciseFragment$ExerciseFragmentSubcomponent.Factory get() {
          return new ExerciseFragmentSubcomponentFactory(telletiaComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.vitalWeightBfpFragmentSubcomponentFactoryProvider = new Provider<MainActivityModule_ContributeVitalWightBfpFragment$VitalWeightBfpFragmentSubcomponent.Factory>() {
        @Override
        public MainActivityModule_ContributeVitalWightBfpFragment$VitalWeightBfpFragmentSubcomponent.Factory get() {
          return new VitalWeightBfpFragmentSubcomponentFactory(telletiaComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.myChallengeFragmentSubcomponentFactoryProvider = new Provider<MainActivityModule_ContributeMyChallengeFragment$MyChallengeFragmentSubcomponent.Factory>() {
        @Override
        public MainActivityModule_ContributeMyChallengeFragment$MyChallengeFragmentSubcomponent.Factory get() {
          return new MyChallengeFragmentSubcomponentFactory(telletiaComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.nutrientSummaryDetailFragmentSubcomponentFactoryProvider = new Provider<MainActivityModule_ContributeNutrientSummaryDetailFragment$NutrientSummaryDetailFragmentSubcomponent.Factory>() {
        @Override
        public MainActivityModule_ContributeNutrientSummaryDetailFragment$NutrientSummaryDetailFragmentSubcomponent.Factory get() {
          return new NutrientSummaryDetailFragmentSubcomponentFactory(telletiaComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.nutritionDetailFragmentSubcomponentFactoryProvider = new Provider<MainActivityModule_ContributeNutritionDetailFragment$NutritionDetailFragmentSubcomponent.Factory>() {
        @Override
        public MainActivityModule_ContributeNutritionDetailFragment$NutritionDetailFragmentSubcomponent.Factory get() {
          return new NutritionDetailFragmentSubcomponentFactory(telletiaComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.onboardingServiceLinkFragmentSubcomponentFactoryProvider = new Provider<MainActivityModule_ContributeOnBoardingServiceLinkFragment$OnboardingServiceLinkFragmentSubcomponent.Factory>() {
        @Override
        public MainActivityModule_ContributeOnBoardingServiceLinkFragment$OnboardingServiceLinkFragmentSubcomponent.Factory get() {
          return new OnboardingServiceLinkFragmentSubcomponentFactory(telletiaComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.onboardingPushPermissionFragmentSubcomponentFactoryProvider = new Provider<MainActivityModule_ContributeOnBoardingPushPermissionFragment$OnboardingPushPermissionFragmentSubcomponent.Factory>() {
        @Override
        public MainActivityModule_ContributeOnBoardingPushPermissionFragment$OnboardingPushPermissionFragmentSubcomponent.Factory get() {
          return new OnboardingPushPermissionFragmentSubcomponentFactory(telletiaComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.reviewDialogFragmentSubcomponentFactoryProvider = new Provider<MainActivityModule_ContributeReviewDialogFragment$ReviewDialogFragmentSubcomponent.Factory>() {
        @Override
        public MainActivityModule_ContributeReviewDialogFragment$ReviewDialogFragmentSubcomponent.Factory get() {
          return new ReviewDialogFragmentSubcomponentFactory(telletiaComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.mealMenuDetailFragmentSubcomponentFactoryProvider = new Provider<MainActivityModule_ContributeMealMenuDetailFragment$MealMenuDetailFragmentSubcomponent.Factory>() {
        @Override
        public MainActivityModule_ContributeMealMenuDetailFragment$MealMenuDetailFragmentSubcomponent.Factory get() {
          // The factory class built here is named differently from the subcomponent it returns. Go
          // by the provider's declared return type when matching factories to fragments.
          return new MAM_CMMDF_MealMenuDetailFragmentSubcomponentFactory(telletiaComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.editableMealMenuDetailFragmentSubcomponentFactoryProvider = new Provider<MainActivityModule_ContributeEditableMealMenuDetailFragment$EditableMealMenuDetailFragmentSubcomponent.Factory>() {
        @Override
        public MainActivityModule_ContributeEditableMealMenuDetailFragment$EditableMealMenuDetailFragmentSubcomponent.Factory get() {
          return new MAM_CEMMDF_EditableMealMenuDetailFragmentSubcomponentFactory(telletiaComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.manualCreateMyMenuFragmentSubcomponentFactoryProvider = new Provider<MainActivityModule_ContributeManualCreateMyMenu$ManualCreateMyMenuFragmentSubcomponent.Factory>() {
        @Override
        public MainActivityModule_ContributeManualCreateMyMenu$ManualCreateMyMenuFragmentSubcomponent.Factory get() {
          return new MAM_CMCMM_ManualCreateMyMenuFragmentSubcomponentFactory(telletiaComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.nutritionBalanceReviewFragmentSubcomponentFactoryProvider = new Provider<MainActivityModule_ContributeMealDetailOneWeekFragment$NutritionBalanceReviewFragmentSubcomponent.Factory>() {
        @Override
        public MainActivityModule_ContributeMealDetailOneWeekFragment$NutritionBalanceReviewFragmentSubcomponent.Factory get() {
          return new NutritionBalanceReviewFragmentSubcomponentFactory(telletiaComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.goalFragmentSubcomponentFactoryProvider = new Provider<MainActivityModule_ContributeGoalFragment$GoalFragmentSubcomponent.Factory>() {
        @Override
        public MainActivityModule_ContributeGoalFragment$GoalFragmentSubcomponent.Factory get() {
          return new GoalFragmentSubcomponentFactory(telletiaComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.pfcEditFragmentSubcomponentFactoryProvider = new Provider<MainActivityModule_ContributePfcEditFragment$PfcEditFragmentSubcomponent.Factory>() {
        @Override
        public MainActivityModule_ContributePfcEditFragment$PfcEditFragmentSubcomponent.Factory get() {
          return new PfcEditFragmentSubcomponentFactory(telletiaComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.dialogPopUpWebViewFragmentSubcomponentFactoryProvider = new Provider<MainActivityModule_ContributeDialogPopUpWebViewFragment$DialogPopUpWebViewFragmentSubcomponent.Factory>() {
        @Override
        public MainActivityModule_ContributeDialogPopUpWebViewFragment$DialogPopUpWebViewFragmentSubcomponent.Factory get() {
          return new DialogPopUpWebViewFragmentSubcomponentFactory(telletiaComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.dialogPopUpWebViewAdFragmentSubcomponentFactoryProvider = new Provider<MainActivityModule_ContributeDialogPopUpWebViewAdFragment$DialogPopUpWebViewAdFragmentSubcomponent.Factory>() {
        @Override
        public MainActivityModule_ContributeDialogPopUpWebViewAdFragment$DialogPopUpWebViewAdFragmentSubcomponent.Factory get() {
          return new DialogPopUpWebViewAdFragmentSubcomponentFactory(telletiaComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.debugMenuFragmentSubcomponentFactoryProvider = new Provider<MainActivityModule_ContributeDebugMenuFragment$DebugMenuFragmentSubcomponent.Factory>() {
        @Override
        public MainActivityModule_ContributeDebugMenuFragment$DebugMenuFragmentSubcomponent.Factory get() {
          return new DebugMenuFragmentSubcomponentFactory(telletiaComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.mealMenuIngredientCompositionFragmentSubcomponentFactoryProvider = new Provider<MainActivityModule_ContributeMealMenuIngredientCompositionFragment$MealMenuIngredientCompositionFragmentSubcomponent.Factory>() {
        @Override
        public MainActivityModule_ContributeMealMenuIngredientCompositionFragment$MealMenuIngredientCompositionFragmentSubcomponent.Factory get() {
          return new MAM_CMMICF_MealMenuIngredientCompositionFragmentSubcomponentFactory(telletiaComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.arrangeCreateMyMenuFragmentSubcomponentFactoryProvider = new Provider<MainActivityModule_ContributeArrangeCreateMyMenu$ArrangeCreateMyMenuFragmentSubcomponent.Factory>() {
        @Override
        public MainActivityModule_ContributeArrangeCreateMyMenu$ArrangeCreateMyMenuFragmentSubcomponent.Factory get() {
          return new MAM_CACMM_ArrangeCreateMyMenuFragmentSubcomponentFactory(telletiaComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.activeLevelFragmentSubcomponentFactoryProvider = new Provider<MainActivityModule_ContributeActiveLevelFragment$ActiveLevelFragmentSubcomponent.Factory>() {
        @Override
        public MainActivityModule_ContributeActiveLevelFragment$ActiveLevelFragmentSubcomponent.Factory get() {
          return new ActiveLevelFragmentSubcomponentFactory(telletiaComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.memoListFragmentSubcomponentFactoryProvider = new Provider<MainActivityModule_ContributeMemoListFragment$MemoListFragmentSubcomponent.Factory>() {
        @Override
        public MainActivityModule_ContributeMemoListFragment$MemoListFragmentSubcomponent.Factory get() {
          return new MemoListFragmentSubcomponentFactory(telletiaComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.memoFragmentSubcomponentFactoryProvider = new Provider<MainActivityModule_ContributeMemoFragment$MemoFragmentSubcomponent.Factory>() {
        @Override
        public MainActivityModule_ContributeMemoFragment$MemoFragmentSubcomponent.Factory get() {
          return new MemoFragmentSubcomponentFactory(telletiaComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.ingredientSearchFragmentSubcomponentFactoryProvider = new Provider<MainActivityModule_ContributeIngredientSearch$IngredientSearchFragmentSubcomponent.Factory>() {
        @Override
        public MainActivityModule_ContributeIngredientSearch$IngredientSearchFragmentSubcomponent.Factory get() {
          return new MAM_CIS_IngredientSearchFragmentSubcomponentFactory(telletiaComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.scannedResultFragmentSubcomponentFactoryProvider = new Provider<MainActivityModule_ContributeScannedResultFragment$ScannedResultFragmentSubcomponent.Factory>() {
        @Override
        public MainActivityModule_ContributeScannedResultFragment$ScannedResultFragmentSubcomponent.Factory get() {
          return new MAM_CSRF_ScannedResultFragmentSubcomponentFactory(telletiaComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.vitalFragmentSubcomponentFactoryProvider = new Provider<MainActivityModule_ContributeVitalFragment$VitalFragmentSubcomponent.Factory>() {
        @Override
        public MainActivityModule_ContributeVitalFragment$VitalFragmentSubcomponent.Factory get() {
          return new VitalFragmentSubcomponentFactory(telletiaComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      // Most dependencies come from the parent through static accessors that take the parent
      // instance. The same accessors feed several factories; this view model and MainViewModel
      // both take the database helper and context providers.
      this.activeLevelViewModelProvider = ActiveLevelViewModel_Factory.create(TelletiaComponentImpl.getUpdateProfileUseCaseProvider(telletiaComponentImpl), TelletiaComponentImpl.getDatabaseHelperProvider(telletiaComponentImpl), TelletiaComponentImpl.getContextProvider(telletiaComponentImpl));
      // Arguments are positional and must follow the parameter order of
      // MainViewModel_Factory.create. Where two parameters share a provider type, a swap would
      // still compile and inject the wrong dependency. This view model takes fifteen providers,
      // more than any other in this method.
      this.mainViewModelProvider = MainViewModel_Factory.create(TelletiaComponentImpl.getFirebaseEventProvider(telletiaComponentImpl), TelletiaComponentImpl.getAdUseCaseProvider(telletiaComponentImpl), TelletiaComponentImpl.getShowPrBannerRepositoryProvider(telletiaComponentImpl), TelletiaComponentImpl.getTelletiaRepositoryProvider(telletiaComponentImpl), TelletiaComponentImpl.getChallengeRepositoryProvider(telletiaComponentImpl), TelletiaComponentImpl.getGoalRepositoryProvider(telletiaComponentImpl), TelletiaComponentImpl.getLogOnlyRepositoryProvider(telletiaComponentImpl), TelletiaComponentImpl.getDeviceInfoDaoProvider(telletiaComponentImpl), TelletiaComponentImpl.getInitResumeRepositoryProvider(telletiaComponentImpl), TelletiaComponentImpl.getPrBannerImpressionRepositoryRepositoryProvider(telletiaComponentImpl), TelletiaComponentImpl.getAppMenuInfoRepositoryProvider(telletiaComponentImpl), TelletiaComponentImpl.getProfileRepositoryProvider(telletiaComponentImpl), TelletiaComponentImpl.getDatabaseHelperProvider(telletiaComponentImpl), TelletiaComponentImpl.getContextProvider(telletiaComponentImpl), TelletiaComponentImpl.getUserSettingUseCaseProvider(telletiaComponentImpl));
      this.billingViewModelProvider = BillingViewModel_Factory.create(TelletiaComponentImpl.getBillingRepositoryProvider(telletiaComponentImpl), TelletiaComponentImpl.getPlayBillingRepositoryProvider(telletiaComponentImpl), TelletiaComponentImpl.getUserSettingUseCaseProvider(telletiaComponentImpl));
      this.reviewViewModelProvider = ReviewViewModel_Factory.create(TelletiaComponentImpl.getFirebaseEventProvider(telletiaComponentImpl));
      // Must stay above the MealViewModel, MealMenuDetailViewModel and
      // EditableMealMenuDetailViewModel lines, because each of them reads this field as an
      // argument. Java passes the field's current value, so moving this line below them would hand
      // those factories null instead of a provider. It is not wrapped in a caching provider here,
      // so sharing the provider object does not by itself share one use case instance.
      this.unregisterRecordedMealUseCaseProvider = UnregisterRecordedMealUseCase_Factory.create(TelletiaComponentImpl.getProvideMealRepositoryProvider(telletiaComponentImpl));
      // The second argument is the field assigned just above, not a parent accessor, so that
      // assignment must stay before this line.
      this.mealViewModelProvider = MealViewModel_Factory.create(TelletiaComponentImpl.getFirebaseEventProvider(telletiaComponentImpl), unregisterRecordedMealUseCaseProvider, TelletiaComponentImpl.getFetchMealMemoUseCaseProvider(telletiaComponentImpl), TelletiaComponentImpl.getRemoteConfigRepositoryProvider(telletiaComponentImpl), TelletiaComponentImpl.getFlagsRepositoryProvider(telletiaComponentImpl));
      this.myChallengeViewModelProvider = MyChallengeViewModel_Factory.create(TelletiaComponentImpl.getChallengeRepositoryProvider(telletiaComponentImpl), TelletiaComponentImpl.getFirebaseEventProvider(telletiaComponentImpl), TelletiaComponentImpl.getInitResumeRepositoryProvider(telletiaComponentImpl), TelletiaComponentImpl.getRemoteConfigRepositoryProvider(telletiaComponentImpl), TelletiaComponentImpl.getDebugMenuValuesRepositoryProvider(telletiaComponentImpl));
      this.nutrientSummaryDetailViewModelProvider = NutrientSummaryDetailViewModel_Factory.create(TelletiaComponentImpl.getTelletiaRepositoryProvider(telletiaComponentImpl), TelletiaComponentImpl.getFirebaseEventProvider(telletiaComponentImpl), TelletiaComponentImpl.getInitResumeRepositoryProvider(telletiaComponentImpl), TelletiaComponentImpl.getRemoteConfigRepositoryProvider(telletiaComponentImpl), TelletiaComponentImpl.getDebugMenuValuesRepositoryProvider(telletiaComponentImpl));
      // Also consumes unregisterRecordedMealUseCaseProvider, the same provider object passed to
      // MealViewModel and EditableMealMenuDetailViewModel.
      this.mealMenuDetailViewModelProvider = MealMenuDetailViewModel_Factory.create(TelletiaComponentImpl.getApplicationProvider(telletiaComponentImpl), unregisterRecordedMealUseCaseProvider, TelletiaComponentImpl.getProvideMealRepositoryProvider(telletiaComponentImpl), TelletiaComponentImpl.getFirebaseEventProvider(telletiaComponentImpl), TelletiaComponentImpl.getIsEnabledPremiumUseCaseProvider(telletiaComponentImpl), TelletiaComponentImpl.getInitResumeRepositoryProvider(telletiaComponentImpl), TelletiaComponentImpl.getRemoteConfigRepositoryProvider(telletiaComponentImpl), TelletiaComponentImpl.getShowInAppReviewUseCaseProvider(telletiaComponentImpl), TelletiaComponentImpl.getDebugMenuValuesRepositoryProvider(telletiaComponentImpl));
      // Same ordering rule for unregisterRecordedMealUseCaseProvider. The sugar, fiber and salt
      // calculator providers appear in that order here and in ManualCreateMyMenuViewModel. Keep
      // each list aligned with its own create signature, not with each other.
      this.editableMealMenuDetailViewModelProvider = EditableMealMenuDetailViewModel_Factory.create(TelletiaComponentImpl.getApplicationProvider(telletiaComponentImpl), unregisterRecordedMealUseCaseProvider, TelletiaComponentImpl.getSugarCalculatorUseCaseProvider(telletiaComponentImpl), TelletiaComponentImpl.getFiberCalculatorUseCaseProvider(telletiaComponentImpl), TelletiaComponentImpl.getSaltNaCalculatorUseCaseProvider(telletiaComponentImpl), TelletiaComponentImpl.getProvideMealRepositoryProvider(telletiaComponentImpl), TelletiaComponentImpl.getIsEnabledPremiumUseCaseProvider(telletiaComponentImpl), TelletiaComponentImpl.getShowInAppReviewUseCaseProvider(telletiaComponentImpl), TelletiaComponentImpl.getFirebaseEventProvider(telletiaComponentImpl));
      this.exerciseFragmentViewModelProvider = ExerciseFragmentViewModel_Factory.create(TelletiaComponentImpl.getFirebaseEventProvider(telletiaComponentImpl), TelletiaComponentImpl.getFitRepositoryProvider(telletiaComponentImpl), TelletiaComponentImpl.getInitResumeRepositoryProvider(telletiaComponentImpl), TelletiaComponentImpl.getRemoteConfigRepositoryProvider(telletiaComponentImpl), TelletiaComponentImpl.getDebugMenuValuesRepositoryProvider(telletiaComponentImpl));
      this.menuFragmentViewModelProvider = MenuFragmentViewModel_Factory.create(TelletiaComponentImpl.getInitResumeRepositoryProvider(telletiaComponentImpl), TelletiaComponentImpl.getRemoteConfigRepositoryProvider(telletiaComponentImpl), TelletiaComponentImpl.getDebugMenuValuesRepositoryProvider(telletiaComponentImpl));
      this.nutritionDetailViewModelProvider = NutritionDetailViewModel_Factory.create(TelletiaComponentImpl.getTelletiaRepositoryProvider(telletiaComponentImpl), TelletiaComponentImpl.getFirebaseEventProvider(telletiaComponentImpl));
      this.nutritionBalanceReviewViewModelProvider = NutritionBalanceReviewViewModel_Factory.create(TelletiaComponentImpl.getFirebaseEventProvider(telletiaComponentImpl), TelletiaComponentImpl.getTermReviewRepositoryProvider(telletiaComponentImpl), TelletiaComponentImpl.getInitResumeRepositoryProvider(telletiaComponentImpl), TelletiaComponentImpl.getUserSettingUseCaseProvider(telletiaComponentImpl));
      // Shares the PR banner, banner impression, log-only, device info and ad use case providers
      // with MainViewModel. A change to one of those parent bindings affects both screens.
      this.goalViewModelProvider = GoalViewModel_Factory.create(TelletiaComponentImpl.getGoalRepositoryProvider(telletiaComponentImpl), TelletiaComponentImpl.getFirebaseEventProvider(telletiaComponentImpl), TelletiaComponentImpl.getShowPrBannerRepositoryProvider(telletiaComponentImpl), TelletiaComponentImpl.getPrBannerImpressionRepositoryRepositoryProvider(telletiaComponentImpl), TelletiaComponentImpl.getLogOnlyRepositoryProvider(telletiaComponentImpl), TelletiaComponentImpl.getDeviceInfoDaoProvider(telletiaComponentImpl), TelletiaComponentImpl.getAdUseCaseProvider(telletiaComponentImpl));
      this.pfcEditViewModelProvider = PfcEditViewModel_Factory.create(TelletiaComponentImpl.getFirebaseEventProvider(telletiaComponentImpl));
      // Depends only on the debug menu values repository. Six other factories here also receive
      // that provider: MyChallenge, NutrientSummaryDetail, MealMenuDetail, Exercise, MenuFragment
      // and VitalFragment.
      this.debugMenuViewModelProvider = DebugMenuViewModel_Factory.create(TelletiaComponentImpl.getDebugMenuValuesRepositoryProvider(telletiaComponentImpl));
      this.mealMenuIngredientViewModelProvider = MealMenuIngredientViewModel_Factory.create(TelletiaComponentImpl.getFetchMenuFoodstuffUseCaseProvider(telletiaComponentImpl), TelletiaComponentImpl.getMenuDetailIngredientRepositoryProvider(telletiaComponentImpl));
      // Takes ten providers, with the register and delete my-menu use cases first, the same order
      // used by ArrangeCreateMyMenuViewModel on the next line.
      this.manualCreateMyMenuViewModelProvider = ManualCreateMyMenuViewModel_Factory.create(TelletiaComponentImpl.getRegisterMyMenuUseCaseProvider(telletiaComponentImpl), TelletiaComponentImpl.getDeleteMyMenuUseCaseProvider(telletiaComponentImpl), TelletiaComponentImpl.getMyMenuRepositoryProvider(telletiaComponentImpl), TelletiaComponentImpl.getProvideMealDataRepositoryProvider(telletiaComponentImpl), TelletiaComponentImpl.getFlagsRepositoryProvider(telletiaComponentImpl), TelletiaComponentImpl.getSugarCalculatorUseCaseProvider(telletiaComponentImpl), TelletiaComponentImpl.getFiberCalculatorUseCaseProvider(telletiaComponentImpl), TelletiaComponentImpl.getSaltNaCalculatorUseCaseProvider(telletiaComponentImpl), TelletiaComponentImpl.getShowInAppReviewUseCaseProvider(telletiaComponentImpl), TelletiaComponentImpl.getFirebaseEventProvider(telletiaComponentImpl));
      this.arrangeCreateMyMenuViewModelProvider = ArrangeCreateMyMenuViewModel_Factory.create(TelletiaComponentImpl.getRegisterMyMenuUseCaseProvider(telletiaComponentImpl), TelletiaComponentImpl.getDeleteMyMenuUseCaseProvider(telletiaComponentImpl), TelletiaComponentImpl.getIsEnabledPremiumUseCaseProvider(telletiaComponentImpl), TelletiaComponentImpl.getFetchMenuFoodstuffUseCaseProvider(telletiaComponentImpl), TelletiaComponentImpl.getMyMenuRepositoryProvider(telletiaComponentImpl), TelletiaComponentImpl.getFirebaseEventProvider(telletiaComponentImpl));
      this.memoListViewModelProvider = MemoListViewModel_Factory.create(TelletiaComponentImpl.getFetchMemoListUseCaseProvider(telletiaComponentImpl), TelletiaComponentImpl.getDeleteMemoUseCaseProvider(telletiaComponentImpl));
      this.memoViewModelProvider = MemoViewModel_Factory.create(TelletiaComponentImpl.getFetchMemoUseCaseProvider(telletiaComponentImpl), TelletiaComponentImpl.getRegisterMemoUseCaseProvider(telletiaComponentImpl), TelletiaComponentImpl.getDeleteMemoUseCaseProvider(telletiaComponentImpl));
      // Takes only the context provider from the parent.
      this.remindNotificationViewModelProvider = RemindNotificationViewModel_Factory.create(TelletiaComponentImpl.getContextProvider(telletiaComponentImpl));
      this.ingredientSearchViewModelProvider = IngredientSearchViewModel_Factory.create(TelletiaComponentImpl.getFetchIngredientMealUseCaseProvider(telletiaComponentImpl), TelletiaComponentImpl.getMyMenuRepositoryProvider(telletiaComponentImpl), TelletiaComponentImpl.getMenuDetailIngredientRepositoryProvider(telletiaComponentImpl), TelletiaComponentImpl.getFirebaseEventProvider(telletiaComponentImpl));
      // Same ordering rule as above: this line and the next must stay above the
      // ScannedResultViewModel line, which reads both fields.
      this.fetchBarcodeMealUseCaseProvider = FetchBarcodeMealUseCase_Factory.create(TelletiaComponentImpl.getBarcodeRepositoryProvider(telletiaComponentImpl));
      this.registerBarcodeUseCaseProvider = RegisterBarcodeUseCase_Factory.create(TelletiaComponentImpl.getBarcodeRepositoryProvider(telletiaComponentImpl));
      // Takes two use case providers from fields assigned just above, not from parent accessors.
      // If either assignment moves below this line, the factory captures null in its place.
      this.scannedResultViewModelProvider = ScannedResultViewModel_Factory.create(fetchBarcodeMealUseCaseProvider, registerBarcodeUseCaseProvider, TelletiaComponentImpl.getShowInAppReviewUseCaseProvider(telletiaComponentImpl), TelletiaComponentImpl.getFirebaseEventProvider(telletiaComponentImpl));
      // Takes OCR, SNS share and premium check providers. Unlike most view models in this method,
      // it receives no Firebase event provider.
      this.mealRegisterByImageViewModelProvider = MealRegisterByImageViewModel_Factory.create(TelletiaComponentImpl.getOcrServiceRepositoryProvider(telletiaComponentImpl), TelletiaComponentImpl.getSnsShareUseCaseProvider(telletiaComponentImpl), TelletiaComponentImpl.getIsEnabledPremiumUseCaseProvider(telletiaComponentImpl));
      this.vitalFragmentViewModelProvider = VitalFragmentViewModel_Factory.create(TelletiaComponentImpl.getInitResumeRepositoryProvider(telletiaComponentImpl), TelletiaComponentImpl.getRemoteConfigRepositoryProvider(telletiaComponentImpl), TelletiaComponentImpl.getDebugMenuValuesRepositoryProvider(telletiaComponentImpl));
    }
  }
}
