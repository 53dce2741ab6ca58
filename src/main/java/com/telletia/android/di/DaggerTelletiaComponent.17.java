package com.telletia.android.di;
import com.telletia.android.debugmenu.DebugMenuFragment;
import com.telletia.android.debugmenu.DebugMenuFragment_MembersInjector;
import com.telletia.android.di.activitymodule.MainActivityModule_ContributeDebugMenuFragment$DebugMenuFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MainActivityModule_ContributeDialogPopUpWebViewAdFragment$DialogPopUpWebViewAdFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MainActivityModule_ContributeDialogPopUpWebViewFragment$DialogPopUpWebViewFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MainActivityModule_ContributeEditableMealMenuDetailFragment$EditableMealMenuDetailFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MainActivityModule_ContributeGoalFragment$GoalFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MainActivityModule_ContributeManualCreateMyMenu$ManualCreateMyMenuFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MainActivityModule_ContributeMealDetailOneWeekFragment$NutritionBalanceReviewFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MainActivityModule_ContributeMealMenuDetailFragment$MealMenuDetailFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MainActivityModule_ContributeMealMenuIngredientCompositionFragment$MealMenuIngredientCompositionFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MainActivityModule_ContributePfcEditFragment$PfcEditFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MainActivityModule_ContributeReviewDialogFragment$ReviewDialogFragmentSubcomponent;
import com.telletia.android.domain.usecase.GetPremiumStatusUseCase;
import com.telletia.android.goal.GoalFragment;
import com.telletia.android.goal.GoalFragment_MembersInjector;
import com.telletia.android.goal.PfcEditFragment;
import com.telletia.android.goal.PfcEditFragment_MembersInjector;
import com.telletia.android.infra.repository.DebugMenuValuesRepository;
import com.telletia.android.infra.repository.RemoteConfigRepository;
import com.telletia.android.meal.register.EditableMealMenuDetailFragment;
import com.telletia.android.meal.register.EditableMealMenuDetailFragment_MembersInjector;
import com.telletia.android.meal.register.MealMenuDetailFragment;
import com.telletia.android.meal.register.MealMenuDetailFragment_MembersInjector;
import com.telletia.android.presentation.feature.barcode.BarcodeScanRouter;
import com.telletia.android.presentation.feature.meal.MealMenuIngredientCompositionFragment;
import com.telletia.android.presentation.feature.meal.MealMenuIngredientCompositionFragment_MembersInjector;
import com.telletia.android.presentation.feature.mymenu.ManageMyMenuRouter;
import com.telletia.android.presentation.feature.mymenu.ManualCreateMyMenuFragment;
import com.telletia.android.presentation.feature.mymenu.ManualCreateMyMenuFragment_MembersInjector;
import com.telletia.android.presentation.feature.util.ErrorHandler;
import com.telletia.android.presentation.feature.util.FirebaseEvent;
import com.telletia.android.presentation.feature.webviewdialog.square.DialogPopUpWebViewAdFragment;
import com.telletia.android.presentation.feature.webviewdialog.square.DialogPopUpWebViewAdFragment_MembersInjector;
import com.telletia.android.presentation.feature.webviewdialog.square.DialogPopUpWebViewFragment;
import com.telletia.android.presentation.feature.webviewdialog.square.DialogPopUpWebViewFragment_MembersInjector;
import com.telletia.android.router.DebugMenuRouter;
import com.telletia.android.router.MealRegisterRouter;
import com.telletia.android.router.WebViewOpenHandlerRouter;
import com.telletia.android.term.NutritionBalanceReviewFragment;
import com.telletia.android.term.NutritionBalanceReviewFragment_MembersInjector;
import com.telletia.android.term.NutritionBalanceReviewRouter;
import dagger.android.support.DaggerFragment_MembersInjector;

/**
 * Holds one member-injection subcomponent for each fragment type that MainActivity contributes.
 * Each subcomponent keeps only its two parents: the app-wide TelletiaComponentImpl and the
 * MainActivitySubcomponentImpl it was created under. Every dependency a fragment receives is
 * looked up in one of those two graphs and lives as long as that graph does.
 */
public final class DaggerTelletiaComponent {

  private static final class DebugMenuFragmentSubcomponentImpl
      implements MainActivityModule_ContributeDebugMenuFragment$DebugMenuFragmentSubcomponent {
    private final DebugMenuFragmentSubcomponentImpl debugMenuFragmentSubcomponentImpl = this;
    private final TelletiaComponentImpl telletiaComponentImpl;
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;
    private DebugMenuFragmentSubcomponentImpl(
        TelletiaComponentImpl telletiaComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        DebugMenuFragment fragment) {
  this.telletiaComponentImpl = telletiaComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    /**
     * Sets the members on the instance passed in and returns that same instance. Only the fields
     * named below are touched here.
     */
    private DebugMenuFragment injectDebugMenuFragment(DebugMenuFragment instance) {
      // The fragment gets the activity's dispatching injector rather than one of its own. Any
      // child fragment it injects later therefore resolves through the same MainActivity
      // subcomponent. A child type with no factory registered there fails when that child is
      // injected, not here.
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance,
          MainActivitySubcomponentImpl.getDispatchingAndroidInjectorOfFragment(mainActivitySubcomponentImpl));
      // Each get() asks the app component's provider at the moment of injection, and nothing is
      // cached in this subcomponent. Whether two fragments share one RemoteConfigRepository
      // depends only on how that provider is scoped.
      DebugMenuFragment_MembersInjector.injectRemoteConfigRepository(
          instance, (RemoteConfigRepository) TelletiaComponentImpl.getRemoteConfigRepositoryProvider(telletiaComponentImpl).get());
      // A value of any other type reaching this cast throws ClassCastException while the fragment
      // is being injected. A binding whose type changes shows up at runtime on this line.
      DebugMenuFragment_MembersInjector.injectDebugMenuRouter(
          instance, (DebugMenuRouter) TelletiaComponentImpl.getDebugMenuRouterProvider(telletiaComponentImpl).get());
      // The view model factory comes from the activity subcomponent, not the app component.
      // Fragments therefore get whichever factory MainActivity's graph binds, and a new activity
      // instance supplies its own.
      DebugMenuFragment_MembersInjector.injectViewModelFactory(
          instance, MainActivitySubcomponentImpl.getViewModelFactory(mainActivitySubcomponentImpl));
      return instance;
    }

    /**
     * Entry point reached through the activity's dispatching injector. The returned instance is
     * ignored because all members are set in place on the fragment given.
     */
    @Override
    public void inject(DebugMenuFragment fragment) {
      injectDebugMenuFragment(fragment);
    }
  }

  private static final class DialogPopUpWebViewAdFragmentSubcomponentImpl
      implements MainActivityModule_ContributeDialogPopUpWebViewAdFragment$DialogPopUpWebViewAdFragmentSubcomponent {
    private final DialogPopUpWebViewAdFragmentSubcomponentImpl
        dialogPopUpWebViewAdFragmentSubcomponentImpl = this;

    private final TelletiaComponentImpl telletiaComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private DialogPopUpWebViewAdFragmentSubcomponentImpl(
        TelletiaComponentImpl telletiaComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        DialogPopUpWebViewAdFragment fragment) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    /**
     * Sets only the injector and FirebaseEvent. This fragment takes nothing from the activity
     * graph besides the dispatching injector.
     */
    private DialogPopUpWebViewAdFragment injectDialogPopUpWebViewAdFragment(
        DialogPopUpWebViewAdFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance,
          MainActivitySubcomponentImpl.getDispatchingAndroidInjectorOfFragment(mainActivitySubcomponentImpl));
      DialogPopUpWebViewAdFragment_MembersInjector.injectFirebaseEvent(
          instance, (FirebaseEvent) TelletiaComponentImpl.getFirebaseEventProvider(telletiaComponentImpl).get());
      return instance;
    }

    @Override
    public void inject(DialogPopUpWebViewAdFragment fragment) {
      injectDialogPopUpWebViewAdFragment(fragment);
    }
  }

  private static final class DialogPopUpWebViewFragmentSubcomponentImpl
      implements MainActivityModule_ContributeDialogPopUpWebViewFragment$DialogPopUpWebViewFragmentSubcomponent {
    private final DialogPopUpWebViewFragmentSubcomponentImpl
        dialogPopUpWebViewFragmentSubcomponentImpl = this;

    private final TelletiaComponentImpl telletiaComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private DialogPopUpWebViewFragmentSubcomponentImpl(
        TelletiaComponentImpl telletiaComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        DialogPopUpWebViewFragment fragment) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    /**
     * Receives the same two members as the ad dialog above, from the same providers.
     */
    private DialogPopUpWebViewFragment injectDialogPopUpWebViewFragment(
        DialogPopUpWebViewFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance,
          MainActivitySubcomponentImpl.getDispatchingAndroidInjectorOfFragment(mainActivitySubcomponentImpl));
      DialogPopUpWebViewFragment_MembersInjector.injectFirebaseEvent(
          instance, (FirebaseEvent) TelletiaComponentImpl.getFirebaseEventProvider(telletiaComponentImpl).get());
      return instance;
    }

    @Override
    public void inject(DialogPopUpWebViewFragment fragment) {
      injectDialogPopUpWebViewFragment(fragment);
    }
  }

  private static final class NutritionBalanceReviewFragmentSubcomponentImpl
      implements MainActivityModule_ContributeMealDetailOneWeekFragment$NutritionBalanceReviewFragmentSubcomponent {
    private final NutritionBalanceReviewFragmentSubcomponentImpl
        nutritionBalanceReviewFragmentSubcomponentImpl = this;

    private final TelletiaComponentImpl telletiaComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private NutritionBalanceReviewFragmentSubcomponentImpl(
        TelletiaComponentImpl telletiaComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        NutritionBalanceReviewFragment fragment) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    /**
     * The view model factory comes from the activity graph. The error handler and router come from
     * the app graph.
     */
    private NutritionBalanceReviewFragment injectNutritionBalanceReviewFragment(
        NutritionBalanceReviewFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance,
          MainActivitySubcomponentImpl.getDispatchingAndroidInjectorOfFragment(mainActivitySubcomponentImpl));
      NutritionBalanceReviewFragment_MembersInjector.injectViewModelFactory(
          instance, MainActivitySubcomponentImpl.getViewModelFactory(mainActivitySubcomponentImpl));
      // ErrorHandler and the router are fetched again on every injection. A fragment recreated by
      // the system receives them anew rather than keeping the old references.
      NutritionBalanceReviewFragment_MembersInjector.injectErrorHandler(
          instance, (ErrorHandler) TelletiaComponentImpl.getErrorHandlerProvider(telletiaComponentImpl).get());
      NutritionBalanceReviewFragment_MembersInjector.injectRouter(
          instance, (NutritionBalanceReviewRouter) TelletiaComponentImpl.getNutritionBalanceReviewRouterProvider(telletiaComponentImpl).get());
      return instance;
    }

    @Override
    public void inject(NutritionBalanceReviewFragment fragment) {
      injectNutritionBalanceReviewFragment(fragment);
    }
  }

  private static final class MAM_CMCMM_ManualCreateMyMenuFragmentSubcomponentImpl
      implements MainActivityModule_ContributeManualCreateMyMenu$ManualCreateMyMenuFragmentSubcomponent {
    private final MAM_CMCMM_ManualCreateMyMenuFragmentSubcomponentImpl
        mAM_CMCMM_ManualCreateMyMenuFragmentSubcomponentImpl = this;

    private final TelletiaComponentImpl telletiaComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private MAM_CMCMM_ManualCreateMyMenuFragmentSubcomponentImpl(
        TelletiaComponentImpl telletiaComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        ManualCreateMyMenuFragment fragment) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    /**
     * This fragment holds two routers from separate app-level providers, one for the menu flow and
     * one for barcode scanning.
     */
    private ManualCreateMyMenuFragment injectManualCreateMyMenuFragment(
        ManualCreateMyMenuFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance,
          MainActivitySubcomponentImpl.getDispatchingAndroidInjectorOfFragment(mainActivitySubcomponentImpl));
      ManualCreateMyMenuFragment_MembersInjector.injectViewModelFactory(
          instance, MainActivitySubcomponentImpl.getViewModelFactory(mainActivitySubcomponentImpl));
      // ManageMyMenuRouter is supplied by the provider named getMyMenuRouterProvider. The
      // provider's name differs from the type, so trace this binding by type.
      ManualCreateMyMenuFragment_MembersInjector.injectRouter(
          instance, (ManageMyMenuRouter) TelletiaComponentImpl.getMyMenuRouterProvider(telletiaComponentImpl).get());
      ManualCreateMyMenuFragment_MembersInjector.injectErrorHandler(
          instance, (ErrorHandler) TelletiaComponentImpl.getErrorHandlerProvider(telletiaComponentImpl).get());
      ManualCreateMyMenuFragment_MembersInjector.injectBarcodeRouter(
          instance, (BarcodeScanRouter) TelletiaComponentImpl.getBarcodeScanRouterProvider(telletiaComponentImpl).get());
      return instance;
    }

    @Override
    public void inject(ManualCreateMyMenuFragment fragment) {
      injectManualCreateMyMenuFragment(fragment);
    }
  }

  private static final class MAM_CEMMDF_EditableMealMenuDetailFragmentSubcomponentImpl
      implements MainActivityModule_ContributeEditableMealMenuDetailFragment$EditableMealMenuDetailFragmentSubcomponent {
    private final MAM_CEMMDF_EditableMealMenuDetailFragmentSubcomponentImpl
        mAM_CEMMDF_EditableMealMenuDetailFragmentSubcomponentImpl = this;

    private final TelletiaComponentImpl telletiaComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private MAM_CEMMDF_EditableMealMenuDetailFragmentSubcomponentImpl(
        TelletiaComponentImpl telletiaComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        EditableMealMenuDetailFragment fragment) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    private EditableMealMenuDetailFragment injectEditableMealMenuDetailFragment(
        EditableMealMenuDetailFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance,
          MainActivitySubcomponentImpl.getDispatchingAndroidInjectorOfFragment(mainActivitySubcomponentImpl));
      EditableMealMenuDetailFragment_MembersInjector.injectViewModelFactory(
          instance, MainActivitySubcomponentImpl.getViewModelFactory(mainActivitySubcomponentImpl));
      EditableMealMenuDetailFragment_MembersInjector.injectErrorHandler(
          instance, (ErrorHandler) TelletiaComponentImpl.getErrorHandlerProvider(telletiaComponentImpl).get());
      // The editable detail, read-only detail and ingredient composition fragments all read the
      // same MealRegisterRouter provider. Changing that binding affects all three.
      EditableMealMenuDetailFragment_MembersInjector.injectRouter(
          instance, (MealRegisterRouter) TelletiaComponentImpl.getProvideMealRegisterRouterProvider(telletiaComponentImpl).get());
      return instance;
    }

    @Override
    public void inject(EditableMealMenuDetailFragment fragment) {
      injectEditableMealMenuDetailFragment(fragment);
    }
  }

  private static final class MAM_CMMDF_MealMenuDetailFragmentSubcomponentImpl
      implements MainActivityModule_ContributeMealMenuDetailFragment$MealMenuDetailFragmentSubcomponent {
    private final MAM_CMMDF_MealMenuDetailFragmentSubcomponentImpl
        mAM_CMMDF_MealMenuDetailFragmentSubcomponentImpl = this;

    private final TelletiaComponentImpl telletiaComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private MAM_CMMDF_MealMenuDetailFragmentSubcomponentImpl(
        TelletiaComponentImpl telletiaComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        MealMenuDetailFragment fragment) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    /**
     * Takes the most members of any fragment here. Only the view model factory comes from the
     * activity graph; every other member is fetched from the app graph on each injection.
     */
    private MealMenuDetailFragment injectMealMenuDetailFragment(MealMenuDetailFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance,
          MainActivitySubcomponentImpl.getDispatchingAndroidInjectorOfFragment(mainActivitySubcomponentImpl));
      MealMenuDetailFragment_MembersInjector.injectViewModelFactory(
          instance, MainActivitySubcomponentImpl.getViewModelFactory(mainActivitySubcomponentImpl));
      // GetPremiumStatusUseCase is supplied by the provider named
      // getIsEnabledPremiumUseCaseProvider. The setter, the provider and the type use different
      // names, so search by type when following this binding.
      MealMenuDetailFragment_MembersInjector.injectIsEnabledPremiumUseCase(
          instance, (GetPremiumStatusUseCase) TelletiaComponentImpl.getIsEnabledPremiumUseCaseProvider(telletiaComponentImpl).get());
      MealMenuDetailFragment_MembersInjector.injectErrorHandler(
          instance, (ErrorHandler) TelletiaComponentImpl.getErrorHandlerProvider(telletiaComponentImpl).get());
      MealMenuDetailFragment_MembersInjector.injectRouter(
          instance, (MealRegisterRouter) TelletiaComponentImpl.getProvideMealRegisterRouterProvider(telletiaComponentImpl).get());
      // Uses the same RemoteConfigRepository provider as the debug menu fragment. Both see
      // whatever instance that provider hands out.
      MealMenuDetailFragment_MembersInjector.injectRemoteConfigRepository(
          instance, (RemoteConfigRepository) TelletiaComponentImpl.getRemoteConfigRepositoryProvider(telletiaComponentImpl).get());
      MealMenuDetailFragment_MembersInjector.injectDebugMenuValuesRepository(
          instance, (DebugMenuValuesRepository) TelletiaComponentImpl.getDebugMenuValuesRepositoryProvider(telletiaComponentImpl).get());
      MealMenuDetailFragment_MembersInjector.injectFirebaseEvent(
          instance, (FirebaseEvent) TelletiaComponentImpl.getFirebaseEventProvider(telletiaComponentImpl).get());
      return instance;
    }

    @Override
    public void inject(MealMenuDetailFragment fragment) {
      injectMealMenuDetailFragment(fragment);
    }
  }

  private static final class MAM_CMMICF_MealMenuIngredientCompositionFragmentSubcomponentImpl
      implements MainActivityModule_ContributeMealMenuIngredientCompositionFragment$MealMenuIngredientCompositionFragmentSubcomponent {
    private final TelletiaComponentImpl telletiaComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private MAM_CMMICF_MealMenuIngredientCompositionFragmentSubcomponentImpl(
        TelletiaComponentImpl telletiaComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        MealMenuIngredientCompositionFragment fragment) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    /**
     * Needs no app-level service other than the shared MealRegisterRouter.
     */
    private MealMenuIngredientCompositionFragment injectMealMenuIngredientCompositionFragment(
        MealMenuIngredientCompositionFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance,
          MainActivitySubcomponentImpl.getDispatchingAndroidInjectorOfFragment(mainActivitySubcomponentImpl));
      MealMenuIngredientCompositionFragment_MembersInjector.injectViewModelFactory(
          instance, MainActivitySubcomponentImpl.getViewModelFactory(mainActivitySubcomponentImpl));
      MealMenuIngredientCompositionFragment_MembersInjector.injectRouter(
          instance, (MealRegisterRouter) TelletiaComponentImpl.getProvideMealRegisterRouterProvider(telletiaComponentImpl).get());
      return instance;
    }

    @Override
    public void inject(MealMenuIngredientCompositionFragment fragment) {
      injectMealMenuIngredientCompositionFragment(fragment);
    }
  }

  private static final class PfcEditFragmentSubcomponentImpl
      implements MainActivityModule_ContributePfcEditFragment$PfcEditFragmentSubcomponent {
    private final PfcEditFragmentSubcomponentImpl pfcEditFragmentSubcomponentImpl = this;

    private final TelletiaComponentImpl telletiaComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private PfcEditFragmentSubcomponentImpl(
        TelletiaComponentImpl telletiaComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        PfcEditFragment fragment) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    /**
     * Receives the injector and view model factory only. Nothing is read from the app component
     * directly for this fragment.
     */
    private PfcEditFragment injectPfcEditFragment(PfcEditFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance,
          MainActivitySubcomponentImpl.getDispatchingAndroidInjectorOfFragment(mainActivitySubcomponentImpl));
      PfcEditFragment_MembersInjector.injectViewModelFactory(
          instance, MainActivitySubcomponentImpl.getViewModelFactory(mainActivitySubcomponentImpl));
      return instance;
    }

    @Override
    public void inject(PfcEditFragment fragment) {
      injectPfcEditFragment(fragment);
    }
  }

  private static final class GoalFragmentSubcomponentImpl
      implements MainActivityModule_ContributeGoalFragment$GoalFragmentSubcomponent {
    private final GoalFragmentSubcomponentImpl goalFragmentSubcomponentImpl = this;

    private final TelletiaComponentImpl telletiaComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private GoalFragmentSubcomponentImpl(
        TelletiaComponentImpl telletiaComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        GoalFragment fragment) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    /**
     * FirebaseEvent and WebViewOpenHandlerRouter come from the app graph. The view model factory
     * comes from the activity graph.
     */
    private GoalFragment injectGoalFragment(GoalFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance,
          MainActivitySubcomponentImpl.getDispatchingAndroidInjectorOfFragment(mainActivitySubcomponentImpl));
      GoalFragment_MembersInjector.injectViewModelFactory(
          instance, MainActivitySubcomponentImpl.getViewModelFactory(mainActivitySubcomponentImpl));
      GoalFragment_MembersInjector.injectFirebaseEvent(
          instance, (FirebaseEvent) TelletiaComponentImpl.getFirebaseEventProvider(telletiaComponentImpl).get());
      GoalFragment_MembersInjector.injectWebViewOpenHandlerRouter(
          instance, (WebViewOpenHandlerRouter) TelletiaComponentImpl.getWebViewOpenHandlerRouterProvider(telletiaComponentImpl).get());
      return instance;
    }

    @Override
    public void inject(GoalFragment fragment) {
      injectGoalFragment(fragment);
    }
  }

  private static final class ReviewDialogFragmentSubcomponentImpl
      implements MainActivityModule_ContributeReviewDialogFragment$ReviewDialogFragmentSubcomponent {
    private final ReviewDialogFragmentSubcomponentImpl reviewDialogFragmentSubcomponentImpl = this;

    private final TelletiaComponentImpl telletiaComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private ReviewDialogFragmentSubcomponentImpl(
        TelletiaComponentImpl telletiaComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }
  }
}
