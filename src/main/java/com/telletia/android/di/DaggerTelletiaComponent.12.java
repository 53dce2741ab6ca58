package com.telletia.android.di;
import com.telletia.android.anthropometric.vital.VitalRecordActivity;
import com.telletia.android.billing.BillingViewModel;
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
import com.telletia.android.di.activitymodule.VitalRecordActivityBuilder_ContributeVitalRecordActivity$VitalRecordActivitySubcomponent;
import com.telletia.android.domain.usecase.FetchBarcodeMealUseCase;
import com.telletia.android.domain.usecase.FetchMealHistoryListUseCase;
import com.telletia.android.domain.usecase.FetchMealSearchListUseCase;
import com.telletia.android.domain.usecase.FetchMyMenuListWithRegisteredUseCase;
import com.telletia.android.domain.usecase.RegisterBarcodeUseCase;
import com.telletia.android.domain.usecase.UnregisterRecordedMealUseCase;
import com.telletia.android.meal.MealHistoryViewModel;
import com.telletia.android.meal.MealSearchedListViewModel;
import com.telletia.android.meal.register.EditableMealMenuDetailViewModel;
import com.telletia.android.meal.register.MealMenuDetailViewModel;
import com.telletia.android.meal.register.MealOtherViewModel;
import com.telletia.android.presentation.feature.barcode.ScannedResultViewModel;
import com.telletia.android.presentation.feature.meal.MealMenuIngredientViewModel;
import com.telletia.android.presentation.feature.meal.MealMyMenuListViewModel;
import com.telletia.android.presentation.feature.meal.MealRegisterByImageViewModel;
import com.telletia.android.presentation.feature.meal.MealRegisterMainFragmentViewModel;
import com.telletia.android.presentation.feature.meal.MealRegisterViewModel;
import com.telletia.android.presentation.feature.menugroup.addmenu.MenuGroupMenuAddViewModel;
import com.telletia.android.presentation.feature.menugroup.menugroupdetail.MenuGroupDetailViewModel;
import com.telletia.android.presentation.feature.menugroup.menugrouplist.MenuGroupListViewModel;
import com.telletia.android.presentation.feature.mymenu.ArrangeCreateMyMenuViewModel;
import com.telletia.android.presentation.feature.mymenu.ManualCreateMyMenuViewModel;
import com.telletia.android.presentation.feature.search.IngredientSearchViewModel;
import com.google.common.collect.ImmutableMap;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import javax.inject.Provider;

/**
 * Holder for the subcomponent implementations. The shown body has no fields or methods of its own.
 */
public final class DaggerTelletiaComponent {

  /**
   * Injection scope for one VitalRecordActivity. It keeps the parent component so that bindings
   * owned by the parent stay reachable from this scope.
   */
  private static final class VitalRecordActivitySubcomponentImpl
      implements VitalRecordActivityBuilder_ContributeVitalRecordActivity$VitalRecordActivitySubcomponent {
    private final TelletiaComponentImpl telletiaComponentImpl;

    /**
     * The activity passed here is the one the scope was built for. It is handed to initialize(...)
     * during construction, before any inject call.
     */
    private VitalRecordActivitySubcomponentImpl(TelletiaComponentImpl telletiaComponentImpl,
        VitalRecordActivity activity) {
      // Assigned before initialize(...) runs, so anything read from the parent during
      // initialization sees this field set rather than null.
      this.telletiaComponentImpl = telletiaComponentImpl;
      initialize(activity);
    }

    /**
     * Injection is delegated without comparing the argument to the activity given to the
     * constructor.
     */
    @Override
    public void inject(VitalRecordActivity activity) {
      injectVitalRecordActivity(activity);
    }
  }

  /**
   * Injection scope for the meal register activity and the fragments it hosts. It keeps one
   * Provider per fragment subcomponent factory and one per view model or use case those fragments
   * draw on.
   */
  private static final class MealRegisterActivitySubcomponentImpl
      implements MealRegisterActivityBuilder_ContributeMealRegisterActivity$MealRegisterActivitySubcomponent {
    /**
     * These provider fields are not final and are not set where they are declared. Each one is
     * null until assigned and must be set before anything reads it.
     */
    private Provider<MealRegisterActivityModule_ContributeArrangeCreateMyMenu$ArrangeCreateMyMenuFragmentSubcomponent.Factory> arrangeCreateMyMenuFragmentSubcomponentFactoryProvider;

    private Provider<ArrangeCreateMyMenuViewModel> arrangeCreateMyMenuViewModelProvider;

    private Provider<BillingViewModel> billingViewModelProvider;

    private Provider<MealRegisterActivityModule_ContributeEditableMealMenuDetailFragment$EditableMealMenuDetailFragmentSubcomponent.Factory> editableMealMenuDetailFragmentSubcomponentFactoryProvider;

    private Provider<EditableMealMenuDetailViewModel> editableMealMenuDetailViewModelProvider;

    private Provider<FetchBarcodeMealUseCase> fetchBarcodeMealUseCaseProvider;

    private Provider<FetchMealHistoryListUseCase> fetchMealHistoryListUseCaseProvider;

    private Provider<FetchMealSearchListUseCase> fetchMealSearchListUseCaseProvider;

    private Provider<FetchMyMenuListWithRegisteredUseCase> fetchMyMenuListWithRegisteredUseCaseProvider;

    private Provider<MealRegisterActivityModule_ContributeIngredientSearch$IngredientSearchFragmentSubcomponent.Factory> ingredientSearchFragmentSubcomponentFactoryProvider;

    private Provider<IngredientSearchViewModel> ingredientSearchViewModelProvider;

    private Provider<MealRegisterActivityModule_ContributeManualCreateMyMenu$ManualCreateMyMenuFragmentSubcomponent.Factory> manualCreateMyMenuFragmentSubcomponentFactoryProvider;

    private Provider<ManualCreateMyMenuViewModel> manualCreateMyMenuViewModelProvider;

    private Provider<MealRegisterActivityModule_ContributeMealHistoryFragment$MealHistoryListFragmentSubcomponent.Factory> mealHistoryListFragmentSubcomponentFactoryProvider;

    private Provider<MealHistoryViewModel> mealHistoryViewModelProvider;

    private Provider<MealRegisterActivityModule_ContributeMealMenuDetailFragment$MealMenuDetailFragmentSubcomponent.Factory> mealMenuDetailFragmentSubcomponentFactoryProvider;

    private Provider<MealMenuDetailViewModel> mealMenuDetailViewModelProvider;

    private Provider<MealRegisterActivityModule_ContributeMealMenuIngredientCompositionFragment$MealMenuIngredientCompositionFragmentSubcomponent.Factory> mealMenuIngredientCompositionFragmentSubcomponentFactoryProvider;

    private Provider<MealMenuIngredientViewModel> mealMenuIngredientViewModelProvider;

    private Provider<MealRegisterActivityModule_ContributeFoodMyMenuFragment$MealMyMenuListFragmentSubcomponent.Factory> mealMyMenuListFragmentSubcomponentFactoryProvider;

    private Provider<MealMyMenuListViewModel> mealMyMenuListViewModelProvider;

    private Provider<MealRegisterActivityModule_ContributeMealOtherFragment$MealOtherFragmentSubcomponent.Factory> mealOtherFragmentSubcomponentFactoryProvider;

    private Provider<MealOtherViewModel> mealOtherViewModelProvider;

    private Provider<MealRegisterByImageViewModel> mealRegisterByImageViewModelProvider;

    private Provider<MealRegisterActivityModule_ContributeMealRegisterMainFragment$MealRegisterMainFragmentSubcomponent.Factory> mealRegisterMainFragmentSubcomponentFactoryProvider;

    private Provider<MealRegisterMainFragmentViewModel> mealRegisterMainFragmentViewModelProvider;

    private Provider<MealRegisterViewModel> mealRegisterViewModelProvider;

    private Provider<MealRegisterActivityModule_ContributeMealSearchFragment$MealSearchedListFragmentSubcomponent.Factory> mealSearchedListFragmentSubcomponentFactoryProvider;

    private Provider<MealSearchedListViewModel> mealSearchedListViewModelProvider;

    private Provider<MealRegisterActivityModule_ContributeMenuGroupDetailFragment$MenuGroupDetailCompositionFragmentSubcomponent.Factory> menuGroupDetailCompositionFragmentSubcomponentFactoryProvider;

    private Provider<MenuGroupDetailViewModel> menuGroupDetailViewModelProvider;

    private Provider<MealRegisterActivityModule_ContributeMenuGroupListFragment$MenuGroupListCompositionFragmentSubcomponent.Factory> menuGroupListCompositionFragmentSubcomponentFactoryProvider;

    private Provider<MenuGroupListViewModel> menuGroupListViewModelProvider;

    private Provider<MealRegisterActivityModule_ContributeMenuGroupMenuAddCompositionFragment$MenuGroupMenuAddCompositionFragmentSubcomponent.Factory> menuGroupMenuAddCompositionFragmentSubcomponentFactoryProvider;

    private Provider<MenuGroupMenuAddViewModel> menuGroupMenuAddViewModelProvider;

    private Provider<RegisterBarcodeUseCase> registerBarcodeUseCaseProvider;

    private Provider<MealRegisterActivityModule_ContributeScannedResultFragment$ScannedResultFragmentSubcomponent.Factory> scannedResultFragmentSubcomponentFactoryProvider;

    private Provider<ScannedResultViewModel> scannedResultViewModelProvider;

    private Provider<UnregisterRecordedMealUseCase> unregisterRecordedMealUseCaseProvider;

    /**
     * Set by the field initializer, which runs before any constructor body. Code inside this scope
     * can therefore name the subcomponent even while it is still being built.
     */
    private final MealRegisterActivitySubcomponentImpl mealRegisterActivitySubcomponentImpl = this;

    /**
     * Parent component. Bindings not declared in this activity scope come from here.
     */
    private final TelletiaComponentImpl telletiaComponentImpl;

    // Dispatches injection to the fragment subcomponents bound in this activity scope.
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // A new dispatcher is built on every call rather than cached. Fragment factories are looked
      // up only by class key, because the string-keyed map passed second is always empty. An
      // object whose class has no entry in the first map gets no factory from this dispatcher.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
          ImmutableMap.of());
    }
  }
}
