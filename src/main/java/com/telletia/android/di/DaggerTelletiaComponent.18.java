package com.telletia.android.di;

import com.telletia.android.billing.data.repository.TelletiaBillingRepository;
import com.telletia.android.challenge.view.MyChallengeFragment;
import com.telletia.android.challenge.view.MyChallengeFragment_MembersInjector;
import com.telletia.android.di.activitymodule.MainActivityModule_ContributeExerciseFragment$ExerciseFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MainActivityModule_ContributeMealFragment$MealFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MainActivityModule_ContributeMyChallengeFragment$MyChallengeFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MainActivityModule_ContributeNutrientSummaryDetailFragment$NutrientSummaryDetailFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MainActivityModule_ContributeNutritionDetailFragment$NutritionDetailFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MainActivityModule_ContributeOnBoardingFragment$DialogOnboardingFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MainActivityModule_ContributeOnBoardingPushPermissionFragment$OnboardingPushPermissionFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MainActivityModule_ContributeOnBoardingServiceLinkFragment$OnboardingServiceLinkFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MainActivityModule_ContributeReviewDialogFragment$ReviewDialogFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MainActivityModule_ContributeVitalWightBfpFragment$VitalWeightBfpFragmentSubcomponent;
import com.telletia.android.domain.usecase.RegisterUserSettingUseCase;
import com.telletia.android.infra.repository.DebugMenuValuesRepository;
import com.telletia.android.infra.repository.InitResumeRepository;
import com.telletia.android.infra.repository.RemoteConfigRepository;
import com.telletia.android.infra.repository.ShowPrBannerRepository;
import com.telletia.android.meal.nutrition.NutritionDetailFragment;
import com.telletia.android.meal.nutrition.NutritionDetailFragment_MembersInjector;
import com.telletia.android.meal.summary.NutrientSummaryDetailFragment;
import com.telletia.android.meal.summary.NutrientSummaryDetailFragment_MembersInjector;
import com.telletia.android.presentation.feature.onboarding.OnboardingPushPermissionFragment;
import com.telletia.android.presentation.feature.onboarding.OnboardingPushPermissionFragment_MembersInjector;
import com.telletia.android.presentation.feature.util.FirebaseEvent;
import com.telletia.android.review.ReviewDialogFragment;
import com.telletia.android.review.ReviewDialogFragment_MembersInjector;
import com.telletia.android.router.MainRouter;
import com.telletia.android.ui.fragment.dialog.DialogOnboardingFragment;
import com.telletia.android.ui.fragment.dialog.DialogOnboardingFragment_MembersInjector;
import com.telletia.android.ui.fragment.exercise.ExerciseFragment;
import com.telletia.android.ui.fragment.exercise.ExerciseFragment_MembersInjector;
import com.telletia.android.ui.fragment.onboarding.OnboardingServiceLinkFragment;
import com.telletia.android.ui.fragment.onboarding.OnboardingServiceLinkFragment_MembersInjector;
import com.telletia.android.ui.fragment.vital.VitalWeightBfpFragment;
import com.telletia.android.ui.fragment.vital.VitalWeightBfpFragment_MembersInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

// Per-fragment subcomponents that inject shared repositories, routers and view-model
// factories into fragments.
public final class DaggerTelletiaComponent {

  /**
   * Fills a ReviewDialogFragment from two parent graphs. Activity-level bindings come from the
   * MainActivitySubcomponentImpl and app-wide bindings from the TelletiaComponentImpl. Every class
   * below repeats this two-parent shape.
   */
  private static final class ReviewDialogFragmentSubcomponentImpl
      implements MainActivityModule_ContributeReviewDialogFragment$ReviewDialogFragmentSubcomponent {
    private final TelletiaComponentImpl telletiaComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * Only the two parent graphs are kept. The fragment to be filled is passed again to inject, so
     * one subcomponent can fill whichever instance it is handed.
     */
    private ReviewDialogFragmentSubcomponentImpl(
        TelletiaComponentImpl telletiaComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        ReviewDialogFragment fragment) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;


    }

    /**
     * Entry point for fragment injection. The return value of the helper is dropped, because the
     * caller already holds the instance.
     */
    @Override
    public void inject(ReviewDialogFragment fragment) {
      injectReviewDialogFragment(fragment);
    }

    /**
     * Sets members in a fixed order: the inherited injector, then the view-model factory, then
     * app-wide repositories. If this fails partway, the fragment is left with some members set and
     * later ones still unset.
     */
    private ReviewDialogFragment injectReviewDialogFragment(ReviewDialogFragment instance) {
      // ReviewDialogFragment is filled through the dialog-fragment injector rather than the
      // plain-fragment one. The helper used here must match the fragment's base class, or the call
      // does not type-check. Handing over the activity's dispatching injector means fragments
      // nested inside this one are resolved through the activity subcomponent.
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.dispatchingAndroidInjectorOf(mainActivitySubcomponentImpl));
      // The factory is taken from the activity subcomponent. Fragments filled under the same
      // activity subcomponent therefore obtain their view models from the same source.
      ReviewDialogFragment_MembersInjector.injectViewModelFactory(instance, MainActivitySubcomponentImpl.viewModelFactoryOf(mainActivitySubcomponentImpl));
      // The provider is asked on every injection. Whether two fragments receive the same
      // RemoteConfigRepository depends on how that binding is scoped, not on this call. The cast
      // fails with ClassCastException at injection time if the provider yields another type.
      ReviewDialogFragment_MembersInjector.injectRemoteConfigRepository(instance, (RemoteConfigRepository) TelletiaComponentImpl.getRemoteConfigRepositoryProvider(telletiaComponentImpl).get());
      return instance;
    }
  }

  /**
   * Fills an OnboardingPushPermissionFragment. This fragment takes no view-model factory, only the
   * inherited injector and FirebaseEvent.
   */
  private static final class OnboardingPushPermissionFragmentSubcomponentImpl
      implements MainActivityModule_ContributeOnBoardingPushPermissionFragment$OnboardingPushPermissionFragmentSubcomponent {
    private final TelletiaComponentImpl telletiaComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final OnboardingPushPermissionFragmentSubcomponentImpl onboardingPushPermissionFragmentSubcomponentImpl = this;

    private OnboardingPushPermissionFragmentSubcomponentImpl(
        TelletiaComponentImpl telletiaComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        OnboardingPushPermissionFragment fragment) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;


    }

    @Override
    public void inject(OnboardingPushPermissionFragment fragment) {
      injectOnboardingPushPermissionFragment(fragment);
    }

    private OnboardingPushPermissionFragment injectOnboardingPushPermissionFragment(
        OnboardingPushPermissionFragment instance) {
      // This fragment is filled through the plain-fragment injector, unlike the two dialog
      // fragments in this file.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.dispatchingAndroidInjectorOf(mainActivitySubcomponentImpl));
      // FirebaseEvent is app-wide, so it comes from the TelletiaComponentImpl, not from the
      // activity subcomponent.
      OnboardingPushPermissionFragment_MembersInjector.injectFirebaseEvent(instance, (FirebaseEvent) TelletiaComponentImpl.getFirebaseEventProvider(telletiaComponentImpl).get());
      return instance;
    }
  }

  /**
   * Fills an OnboardingServiceLinkFragment with the activity's factory plus the remote-config and
   * debug-menu repositories.
   */
  private static final class OnboardingServiceLinkFragmentSubcomponentImpl
      implements MainActivityModule_ContributeOnBoardingServiceLinkFragment$OnboardingServiceLinkFragmentSubcomponent {
    private final TelletiaComponentImpl telletiaComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final OnboardingServiceLinkFragmentSubcomponentImpl onboardingServiceLinkFragmentSubcomponentImpl =
        this;

    private OnboardingServiceLinkFragmentSubcomponentImpl(
        TelletiaComponentImpl telletiaComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        OnboardingServiceLinkFragment fragment) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;


    }

    @Override
    public void inject(OnboardingServiceLinkFragment fragment) {
      injectOnboardingServiceLinkFragment(fragment);
    }

    private OnboardingServiceLinkFragment injectOnboardingServiceLinkFragment(
        OnboardingServiceLinkFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.dispatchingAndroidInjectorOf(mainActivitySubcomponentImpl));
      OnboardingServiceLinkFragment_MembersInjector.injectViewModelFactory(instance, MainActivitySubcomponentImpl.viewModelFactoryOf(mainActivitySubcomponentImpl));
      OnboardingServiceLinkFragment_MembersInjector.injectRemoteConfigRepository(instance, (RemoteConfigRepository) TelletiaComponentImpl.getRemoteConfigRepositoryProvider(telletiaComponentImpl).get());
      // Remote-config and debug-menu values are injected as a pair here. MyChallengeFragment,
      // VitalWeightBfpFragment and ExerciseFragment also take both.
      OnboardingServiceLinkFragment_MembersInjector.injectDebugMenuValuesRepository(instance, (DebugMenuValuesRepository) TelletiaComponentImpl.getDebugMenuValuesRepositoryProvider(telletiaComponentImpl).get());
      return instance;
    }
  }

  /**
   * Fills a NutritionDetailFragment, which is the one fragment here whose router setter is named
   * injectRouterImpl.
   */
  private static final class NutritionDetailFragmentSubcomponentImpl
      implements MainActivityModule_ContributeNutritionDetailFragment$NutritionDetailFragmentSubcomponent {
    private final TelletiaComponentImpl telletiaComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final NutritionDetailFragmentSubcomponentImpl nutritionDetailFragmentSubcomponentImpl =
        this;

    private NutritionDetailFragmentSubcomponentImpl(
        TelletiaComponentImpl telletiaComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        NutritionDetailFragment fragment) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;


    }

    @Override
    public void inject(NutritionDetailFragment fragment) {
      injectNutritionDetailFragment(fragment);
    }

    private NutritionDetailFragment injectNutritionDetailFragment(
        NutritionDetailFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.dispatchingAndroidInjectorOf(mainActivitySubcomponentImpl));
      NutritionDetailFragment_MembersInjector.injectViewModelFactory(instance, MainActivitySubcomponentImpl.viewModelFactoryOf(mainActivitySubcomponentImpl));
      // The router comes from the app-wide component, not the activity subcomponent. Every
      // fragment here that takes a MainRouter draws it from the same provider.
      NutritionDetailFragment_MembersInjector.injectRouterImpl(instance, (MainRouter) TelletiaComponentImpl.getProvideMainRouterProvider(telletiaComponentImpl).get());
      return instance;
    }
  }

  /**
   * Fills a NutrientSummaryDetailFragment. It is the only fragment in this file that receives the
   * billing repository.
   */
  private static final class NutrientSummaryDetailFragmentSubcomponentImpl
      implements MainActivityModule_ContributeNutrientSummaryDetailFragment$NutrientSummaryDetailFragmentSubcomponent {
    private final TelletiaComponentImpl telletiaComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final NutrientSummaryDetailFragmentSubcomponentImpl nutrientSummaryDetailFragmentSubcomponentImpl =
        this;

    private NutrientSummaryDetailFragmentSubcomponentImpl(
        TelletiaComponentImpl telletiaComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        NutrientSummaryDetailFragment fragment) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;


    }

    @Override
    public void inject(NutrientSummaryDetailFragment fragment) {
      injectNutrientSummaryDetailFragment(fragment);
    }

    private NutrientSummaryDetailFragment injectNutrientSummaryDetailFragment(
        NutrientSummaryDetailFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.dispatchingAndroidInjectorOf(mainActivitySubcomponentImpl));
      NutrientSummaryDetailFragment_MembersInjector.injectViewModelFactory(instance, MainActivitySubcomponentImpl.viewModelFactoryOf(mainActivitySubcomponentImpl));
      NutrientSummaryDetailFragment_MembersInjector.injectRouter(instance, (MainRouter) TelletiaComponentImpl.getProvideMainRouterProvider(telletiaComponentImpl).get());
      // Billing state is read through an app-wide TelletiaBillingRepository rather than one bound
      // to the activity.
      NutrientSummaryDetailFragment_MembersInjector.injectBillingRepository(instance, (TelletiaBillingRepository) TelletiaComponentImpl.getBillingRepositoryProvider(telletiaComponentImpl).get());
      return instance;
    }
  }

  /**
   * Fills a MyChallengeFragment, which takes the widest set of members here: five app-wide
   * bindings besides the injector and factory.
   */
  private static final class MyChallengeFragmentSubcomponentImpl
      implements MainActivityModule_ContributeMyChallengeFragment$MyChallengeFragmentSubcomponent {
    private final TelletiaComponentImpl telletiaComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final MyChallengeFragmentSubcomponentImpl myChallengeFragmentSubcomponentImpl = this;

    private MyChallengeFragmentSubcomponentImpl(
        TelletiaComponentImpl telletiaComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        MyChallengeFragment fragment) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;


    }

    @Override
    public void inject(MyChallengeFragment fragment) {
      injectMyChallengeFragment(fragment);
    }

    private MyChallengeFragment injectMyChallengeFragment(MyChallengeFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.dispatchingAndroidInjectorOf(mainActivitySubcomponentImpl));
      MyChallengeFragment_MembersInjector.injectViewModelFactory(instance, MainActivitySubcomponentImpl.viewModelFactoryOf(mainActivitySubcomponentImpl));
      // Each provider is read once per call, so repeated injection of the same fragment asks every
      // provider again.
      MyChallengeFragment_MembersInjector.injectInitResumeRepository(instance, (InitResumeRepository) TelletiaComponentImpl.getInitResumeRepositoryProvider(telletiaComponentImpl).get());
      MyChallengeFragment_MembersInjector.injectRemoteConfigRepository(instance, (RemoteConfigRepository) TelletiaComponentImpl.getRemoteConfigRepositoryProvider(telletiaComponentImpl).get());
      MyChallengeFragment_MembersInjector.injectDebugMenuValuesRepository(instance, (DebugMenuValuesRepository) TelletiaComponentImpl.getDebugMenuValuesRepositoryProvider(telletiaComponentImpl).get());
      MyChallengeFragment_MembersInjector.injectFirebaseEvent(instance, (FirebaseEvent) TelletiaComponentImpl.getFirebaseEventProvider(telletiaComponentImpl).get());
      MyChallengeFragment_MembersInjector.injectRouter(instance, (MainRouter) TelletiaComponentImpl.getProvideMainRouterProvider(telletiaComponentImpl).get());
      return instance;
    }
  }

  /**
   * Fills a VitalWeightBfpFragment. The contributing module's name spells the type differently
   * from the fragment; the names stand as they are because the subcomponent type is referred to by
   * that exact name.
   */
  private static final class VitalWeightBfpFragmentSubcomponentImpl
      implements MainActivityModule_ContributeVitalWightBfpFragment$VitalWeightBfpFragmentSubcomponent {
    private final TelletiaComponentImpl telletiaComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final VitalWeightBfpFragmentSubcomponentImpl vitalWeightBfpFragmentSubcomponentImpl =
        this;

    private VitalWeightBfpFragmentSubcomponentImpl(
        TelletiaComponentImpl telletiaComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        VitalWeightBfpFragment fragment) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;


    }

    @Override
    public void inject(VitalWeightBfpFragment fragment) {
      injectVitalWeightBfpFragment(fragment);
    }

    private VitalWeightBfpFragment injectVitalWeightBfpFragment(VitalWeightBfpFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.dispatchingAndroidInjectorOf(mainActivitySubcomponentImpl));
      VitalWeightBfpFragment_MembersInjector.injectViewModelFactory(instance, MainActivitySubcomponentImpl.viewModelFactoryOf(mainActivitySubcomponentImpl));
      VitalWeightBfpFragment_MembersInjector.injectRemoteConfigRepository(instance, (RemoteConfigRepository) TelletiaComponentImpl.getRemoteConfigRepositoryProvider(telletiaComponentImpl).get());
      VitalWeightBfpFragment_MembersInjector.injectDebugMenuValuesRepository(instance, (DebugMenuValuesRepository) TelletiaComponentImpl.getDebugMenuValuesRepositoryProvider(telletiaComponentImpl).get());
      VitalWeightBfpFragment_MembersInjector.injectFirebaseEvent(instance, (FirebaseEvent) TelletiaComponentImpl.getFirebaseEventProvider(telletiaComponentImpl).get());
      VitalWeightBfpFragment_MembersInjector.injectInitResumeRepository(instance, (InitResumeRepository) TelletiaComponentImpl.getInitResumeRepositoryProvider(telletiaComponentImpl).get());
      return instance;
    }
  }

  /**
   * Fills an ExerciseFragment. Besides the bindings shared with the other screens, it is the only
   * one that receives ShowPrBannerRepository.
   */
  private static final class ExerciseFragmentSubcomponentImpl
      implements MainActivityModule_ContributeExerciseFragment$ExerciseFragmentSubcomponent {
    private final TelletiaComponentImpl telletiaComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final ExerciseFragmentSubcomponentImpl exerciseFragmentSubcomponentImpl = this;

    private ExerciseFragmentSubcomponentImpl(TelletiaComponentImpl telletiaComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, ExerciseFragment fragment) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;


    }

    @Override
    public void inject(ExerciseFragment fragment) {
      injectExerciseFragment(fragment);
    }

    private ExerciseFragment injectExerciseFragment(ExerciseFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.dispatchingAndroidInjectorOf(mainActivitySubcomponentImpl));
      ExerciseFragment_MembersInjector.injectViewModelFactory(instance, MainActivitySubcomponentImpl.viewModelFactoryOf(mainActivitySubcomponentImpl));
      // The order of these setters does not change which objects arrive. Each member is drawn from
      // its own provider, independent of the others.
      ExerciseFragment_MembersInjector.injectShowPrBannerRepository(instance, (ShowPrBannerRepository) TelletiaComponentImpl.getShowPrBannerRepositoryProvider(telletiaComponentImpl).get());
      ExerciseFragment_MembersInjector.injectFirebaseEvent(instance, (FirebaseEvent) TelletiaComponentImpl.getFirebaseEventProvider(telletiaComponentImpl).get());
      ExerciseFragment_MembersInjector.injectInitResumeRepository(instance, (InitResumeRepository) TelletiaComponentImpl.getInitResumeRepositoryProvider(telletiaComponentImpl).get());
      ExerciseFragment_MembersInjector.injectDebugMenuValuesRepository(instance, (DebugMenuValuesRepository) TelletiaComponentImpl.getDebugMenuValuesRepositoryProvider(telletiaComponentImpl).get());
      ExerciseFragment_MembersInjector.injectRemoteConfigRepository(instance, (RemoteConfigRepository) TelletiaComponentImpl.getRemoteConfigRepositoryProvider(telletiaComponentImpl).get());
      return instance;
    }
  }

  /**
   * Fills a DialogOnboardingFragment, the second dialog-based fragment in this file.
   */
  private static final class DialogOnboardingFragmentSubcomponentImpl
      implements MainActivityModule_ContributeOnBoardingFragment$DialogOnboardingFragmentSubcomponent {
    private final TelletiaComponentImpl telletiaComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final DialogOnboardingFragmentSubcomponentImpl dialogOnboardingFragmentSubcomponentImpl =
        this;

    private DialogOnboardingFragmentSubcomponentImpl(
        TelletiaComponentImpl telletiaComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        DialogOnboardingFragment fragment) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;


    }

    @Override
    public void inject(DialogOnboardingFragment fragment) {
      injectDialogOnboardingFragment(fragment);
    }

    private DialogOnboardingFragment injectDialogOnboardingFragment(
        DialogOnboardingFragment instance) {
      // As with ReviewDialogFragment, the dialog-fragment injector is required here because of the
      // fragment's base class.
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.dispatchingAndroidInjectorOf(mainActivitySubcomponentImpl));
      DialogOnboardingFragment_MembersInjector.injectViewModelFactory(instance, MainActivitySubcomponentImpl.viewModelFactoryOf(mainActivitySubcomponentImpl));
      // This is the one fragment here given a use case rather than a repository. It is obtained
      // through getUserSettingUseCaseProvider.
      DialogOnboardingFragment_MembersInjector.injectRegisterUserSettingUseCase(instance, (RegisterUserSettingUseCase) TelletiaComponentImpl.getUserSettingUseCaseProvider(telletiaComponentImpl).get());
      return instance;
    }
  }

  /**
   * Subcomponent for the meal screen. It keeps the same two parent references as the others.
   */
  private static final class MealFragmentSubcomponentImpl
      implements MainActivityModule_ContributeMealFragment$MealFragmentSubcomponent {
    private final TelletiaComponentImpl telletiaComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final MealFragmentSubcomponentImpl mealFragmentSubcomponentImpl = this;

  }

}
