package com.telletia.android.di;
import com.telletia.android.di.activitymodule.MealRegisterActivityModule_ContributeArrangeCreateMyMenu$ArrangeCreateMyMenuFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MealRegisterActivityModule_ContributeEditableMealMenuDetailFragment$EditableMealMenuDetailFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MealRegisterActivityModule_ContributeIngredientSearch$IngredientSearchFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MealRegisterActivityModule_ContributeManualCreateMyMenu$ManualCreateMyMenuFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MealRegisterActivityModule_ContributeMealMenuIngredientCompositionFragment$MealMenuIngredientCompositionFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MealRegisterActivityModule_ContributeMealOtherFragment$MealOtherFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MealRegisterActivityModule_ContributeMenuGroupDetailFragment$MenuGroupDetailCompositionFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MealRegisterActivityModule_ContributeMenuGroupListFragment$MenuGroupListCompositionFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MealRegisterActivityModule_ContributeMenuGroupMenuAddCompositionFragment$MenuGroupMenuAddCompositionFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MealRegisterActivityModule_ContributeScannedResultFragment$ScannedResultFragmentSubcomponent;
import com.telletia.android.infra.db.DeviceInfoDao;
import com.telletia.android.infra.repository.RemoteConfigRepository;
import com.telletia.android.meal.register.EditableMealMenuDetailFragment;
import com.telletia.android.meal.register.EditableMealMenuDetailFragment_MembersInjector;
import com.telletia.android.presentation.feature.barcode.BarcodeScanRouter;
import com.telletia.android.presentation.feature.barcode.ScannedResultFragment;
import com.telletia.android.presentation.feature.barcode.ScannedResultFragment_MembersInjector;
import com.telletia.android.presentation.feature.meal.MealMenuIngredientCompositionFragment;
import com.telletia.android.presentation.feature.meal.MealMenuIngredientCompositionFragment_MembersInjector;
import com.telletia.android.presentation.feature.menugroup.addmenu.MenuGroupMenuAddCompositionFragment;
import com.telletia.android.presentation.feature.menugroup.addmenu.MenuGroupMenuAddCompositionFragment_MembersInjector;
import com.telletia.android.presentation.feature.menugroup.menugroupdetail.MenuGroupDetailCompositionFragment;
import com.telletia.android.presentation.feature.menugroup.menugroupdetail.MenuGroupDetailCompositionFragment_MembersInjector;
import com.telletia.android.presentation.feature.menugroup.menugrouplist.MenuGroupListCompositionFragment;
import com.telletia.android.presentation.feature.mymenu.ArrangeCreateMyMenuFragment;
import com.telletia.android.presentation.feature.mymenu.ArrangeCreateMyMenuFragment_MembersInjector;
import com.telletia.android.presentation.feature.mymenu.ManageMyMenuRouter;
import com.telletia.android.presentation.feature.mymenu.ManualCreateMyMenuFragment;
import com.telletia.android.presentation.feature.mymenu.ManualCreateMyMenuFragment_MembersInjector;
import com.telletia.android.presentation.feature.search.IngredientSearchFragment;
import com.telletia.android.presentation.feature.search.IngredientSearchFragment_MembersInjector;
import com.telletia.android.presentation.feature.util.ErrorHandler;
import com.telletia.android.presentation.feature.util.FirebaseEvent;
import com.telletia.android.router.MealRegisterRouter;
import com.telletia.android.zendesk.MenuHelpRouter;
import dagger.android.support.DaggerFragment_MembersInjector;

/**
 * Holds the component implementation and its nested subcomponents. Each nested class below serves
 * one fragment type hosted by the meal-register activity. It reaches bindings through two parents:
 * the root component and that activity's subcomponent.
 */
public final class DaggerTelletiaComponent {
  private static final class MenuGroupListCompositionFragmentSubcomponentImpl implements MealRegisterActivityModule_ContributeMenuGroupListFragment$MenuGroupListCompositionFragmentSubcomponent {
    @Override
    public void inject(MenuGroupListCompositionFragment fragment) {
      injectMenuGroupListCompositionFragment(fragment);
    }
  }

  /**
   * Subcomponent for MenuGroupMenuAddCompositionFragment. The constructor keeps only the two
   * parent components, because every binding this fragment needs lives in one of them. The
   * fragment passed in is not stored.
   */
  private static final class MenuGroupMenuAddCompositionFragmentSubcomponentImpl implements MealRegisterActivityModule_ContributeMenuGroupMenuAddCompositionFragment$MenuGroupMenuAddCompositionFragmentSubcomponent {
    private final MenuGroupMenuAddCompositionFragmentSubcomponentImpl menuGroupMenuAddCompositionFragmentSubcomponentImpl = this;

    private final TelletiaComponentImpl telletiaComponentImpl;

    private final MealRegisterActivitySubcomponentImpl mealRegisterActivitySubcomponentImpl;

    /**
     * Nothing is resolved in the constructor, so a missing or broken binding surfaces only when
     * inject runs, as the fragment attaches.
     */
    private MenuGroupMenuAddCompositionFragmentSubcomponentImpl(TelletiaComponentImpl telletiaComponentImpl, MealRegisterActivitySubcomponentImpl mealRegisterActivitySubcomponentImpl, MenuGroupMenuAddCompositionFragment menuGroupMenuAddCompositionFragment) {


      this.telletiaComponentImpl = telletiaComponentImpl;
      this.mealRegisterActivitySubcomponentImpl = mealRegisterActivitySubcomponentImpl;
    }


    /**
     * This is the entry point that the Android injector calls for this fragment. The instance
     * returned by the helper is dropped.
     */
    @Override
    public void inject(MenuGroupMenuAddCompositionFragment fragment) {
      injectMenuGroupMenuAddCompositionFragment(fragment);
    }


    /**
     * Sets every injected member of the fragment. The android injector comes from the activity
     * subcomponent, so child fragments of this fragment are dispatched through the activity's map
     * rather than the root's. Every value is pulled from its provider at call time, so injecting a
     * recreated fragment asks the providers again.
     */
    private MenuGroupMenuAddCompositionFragment injectMenuGroupMenuAddCompositionFragment(MenuGroupMenuAddCompositionFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MealRegisterActivitySubcomponentImpl.getDispatchingAndroidInjector(mealRegisterActivitySubcomponentImpl));
      MenuGroupMenuAddCompositionFragment_MembersInjector.injectViewModelFactory(instance, MealRegisterActivitySubcomponentImpl.getViewModelFactory(mealRegisterActivitySubcomponentImpl));
      // Each cast narrows the provider's result to the setter's parameter type. If a line is
      // pointed at a provider of another type, the cast throws ClassCastException when the
      // fragment is injected.
      MenuGroupMenuAddCompositionFragment_MembersInjector.injectErrorHandler(instance, (ErrorHandler) TelletiaComponentImpl.getErrorHandlerProvider(telletiaComponentImpl).get());
      MenuGroupMenuAddCompositionFragment_MembersInjector.injectRouter(instance, (MealRegisterRouter) TelletiaComponentImpl.getProvideMealRegisterRouterProvider(telletiaComponentImpl).get());
      MenuGroupMenuAddCompositionFragment_MembersInjector.injectMenuHelpRouter(instance, (MenuHelpRouter) TelletiaComponentImpl.getMenuHelpRouterProvider(telletiaComponentImpl).get());
      // Of the fragments in this file, only this one receives a DeviceInfoDao.
      MenuGroupMenuAddCompositionFragment_MembersInjector.injectDeviceInfoDao(instance, (DeviceInfoDao) TelletiaComponentImpl.getDeviceInfoDaoProvider(telletiaComponentImpl).get());
      MenuGroupMenuAddCompositionFragment_MembersInjector.injectRemoteConfigRepository(instance, (RemoteConfigRepository) TelletiaComponentImpl.getRemoteConfigRepositoryProvider(telletiaComponentImpl).get());
      return instance;
    }
  }

  /**
   * Subcomponent for MenuGroupDetailCompositionFragment. Like the add-menu fragment, it navigates
   * with MealRegisterRouter. It takes FirebaseEvent instead of the help router, device DAO and
   * remote config.
   */
  private static final class MenuGroupDetailCompositionFragmentSubcomponentImpl implements MealRegisterActivityModule_ContributeMenuGroupDetailFragment$MenuGroupDetailCompositionFragmentSubcomponent {
    private final MenuGroupDetailCompositionFragmentSubcomponentImpl menuGroupDetailCompositionFragmentSubcomponentImpl = this;

    private final TelletiaComponentImpl telletiaComponentImpl;

    private final MealRegisterActivitySubcomponentImpl mealRegisterActivitySubcomponentImpl;

    private MenuGroupDetailCompositionFragmentSubcomponentImpl(TelletiaComponentImpl telletiaComponentImpl, MealRegisterActivitySubcomponentImpl mealRegisterActivitySubcomponentImpl, MenuGroupDetailCompositionFragment menuGroupDetailCompositionFragment) {


      this.telletiaComponentImpl = telletiaComponentImpl;
      this.mealRegisterActivitySubcomponentImpl = mealRegisterActivitySubcomponentImpl;
    }


    @Override
    public void inject(MenuGroupDetailCompositionFragment fragment) {
      injectMenuGroupDetailCompositionFragment(fragment);
    }


    /**
     * Sets the android injector, view-model factory, error handler, meal-register router and
     * FirebaseEvent, in that order. Adding a field to the fragment needs a matching line here, or
     * that field stays unset.
     */
    private MenuGroupDetailCompositionFragment injectMenuGroupDetailCompositionFragment(MenuGroupDetailCompositionFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MealRegisterActivitySubcomponentImpl.getDispatchingAndroidInjector(mealRegisterActivitySubcomponentImpl));
      MenuGroupDetailCompositionFragment_MembersInjector.injectViewModelFactory(instance, MealRegisterActivitySubcomponentImpl.getViewModelFactory(mealRegisterActivitySubcomponentImpl));
      MenuGroupDetailCompositionFragment_MembersInjector.injectErrorHandler(instance, (ErrorHandler) TelletiaComponentImpl.getErrorHandlerProvider(telletiaComponentImpl).get());
      MenuGroupDetailCompositionFragment_MembersInjector.injectRouter(instance, (MealRegisterRouter) TelletiaComponentImpl.getProvideMealRegisterRouterProvider(telletiaComponentImpl).get());
      // FirebaseEvent comes from the root component, so this fragment and ScannedResultFragment
      // draw on the same provider.
      MenuGroupDetailCompositionFragment_MembersInjector.injectFirebaseEvent(instance, (FirebaseEvent) TelletiaComponentImpl.getFirebaseEventProvider(telletiaComponentImpl).get());
      return instance;
    }
  }

  /**
   * Subcomponent for MealMenuIngredientCompositionFragment. Its binding set is the smallest of the
   * fragments in this file.
   */
  private static final class MRAM_CMMICF_MealMenuIngredientCompositionFragmentSubcomponentImpl implements MealRegisterActivityModule_ContributeMealMenuIngredientCompositionFragment$MealMenuIngredientCompositionFragmentSubcomponent {
    private final MRAM_CMMICF_MealMenuIngredientCompositionFragmentSubcomponentImpl mRAM_CMMICF_MealMenuIngredientCompositionFragmentSubcomponentImpl = this;

    private final TelletiaComponentImpl telletiaComponentImpl;

    private final MealRegisterActivitySubcomponentImpl mealRegisterActivitySubcomponentImpl;

    private MRAM_CMMICF_MealMenuIngredientCompositionFragmentSubcomponentImpl(TelletiaComponentImpl telletiaComponentImpl, MealRegisterActivitySubcomponentImpl mealRegisterActivitySubcomponentImpl, MealMenuIngredientCompositionFragment mealMenuIngredientCompositionFragment) {


      this.telletiaComponentImpl = telletiaComponentImpl;
      this.mealRegisterActivitySubcomponentImpl = mealRegisterActivitySubcomponentImpl;
    }


    @Override
    public void inject(MealMenuIngredientCompositionFragment fragment) {
      injectMealMenuIngredientCompositionFragment(fragment);
    }


    /**
     * This is the only fragment in this file whose inject method sets no ErrorHandler. It gets
     * just the android injector, the view-model factory and the meal-register router.
     */
    private MealMenuIngredientCompositionFragment injectMealMenuIngredientCompositionFragment(MealMenuIngredientCompositionFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MealRegisterActivitySubcomponentImpl.getDispatchingAndroidInjector(mealRegisterActivitySubcomponentImpl));
      MealMenuIngredientCompositionFragment_MembersInjector.injectViewModelFactory(instance, MealRegisterActivitySubcomponentImpl.getViewModelFactory(mealRegisterActivitySubcomponentImpl));
      MealMenuIngredientCompositionFragment_MembersInjector.injectRouter(instance, (MealRegisterRouter) TelletiaComponentImpl.getProvideMealRegisterRouterProvider(telletiaComponentImpl).get());
      return instance;
    }
  }

  /**
   * Subcomponent for IngredientSearchFragment. It is hosted by the meal-register activity but
   * navigates through the my-menu router.
   */
  private static final class MRAM_CIS_IngredientSearchFragmentSubcomponentImpl implements MealRegisterActivityModule_ContributeIngredientSearch$IngredientSearchFragmentSubcomponent {
    private final MRAM_CIS_IngredientSearchFragmentSubcomponentImpl mRAM_CIS_IngredientSearchFragmentSubcomponentImpl = this;

    private final TelletiaComponentImpl telletiaComponentImpl;

    private final MealRegisterActivitySubcomponentImpl mealRegisterActivitySubcomponentImpl;

    private MRAM_CIS_IngredientSearchFragmentSubcomponentImpl(TelletiaComponentImpl telletiaComponentImpl, MealRegisterActivitySubcomponentImpl mealRegisterActivitySubcomponentImpl, IngredientSearchFragment ingredientSearchFragment) {


      this.telletiaComponentImpl = telletiaComponentImpl;
      this.mealRegisterActivitySubcomponentImpl = mealRegisterActivitySubcomponentImpl;
    }


    @Override
    public void inject(IngredientSearchFragment fragment) {
      injectIngredientSearchFragment(fragment);
    }


    private IngredientSearchFragment injectIngredientSearchFragment(IngredientSearchFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MealRegisterActivitySubcomponentImpl.getDispatchingAndroidInjector(mealRegisterActivitySubcomponentImpl));
      IngredientSearchFragment_MembersInjector.injectViewModelFactory(instance, MealRegisterActivitySubcomponentImpl.getViewModelFactory(mealRegisterActivitySubcomponentImpl));
      // The router here is ManageMyMenuRouter from the my-menu provider, not MealRegisterRouter.
      // The setter's parameter type decides which provider is valid on this line.
      IngredientSearchFragment_MembersInjector.injectRouter(instance, (ManageMyMenuRouter) TelletiaComponentImpl.getMyMenuRouterProvider(telletiaComponentImpl).get());
      IngredientSearchFragment_MembersInjector.injectErrorHandler(instance, (ErrorHandler) TelletiaComponentImpl.getErrorHandlerProvider(telletiaComponentImpl).get());
      return instance;
    }
  }

  /**
   * Subcomponent for ManualCreateMyMenuFragment. It uses the same bindings as the search fragment
   * plus a barcode router.
   */
  private static final class MRAM_CMCMM_ManualCreateMyMenuFragmentSubcomponentImpl implements MealRegisterActivityModule_ContributeManualCreateMyMenu$ManualCreateMyMenuFragmentSubcomponent {
    private final MRAM_CMCMM_ManualCreateMyMenuFragmentSubcomponentImpl mRAM_CMCMM_ManualCreateMyMenuFragmentSubcomponentImpl = this;

    private final TelletiaComponentImpl telletiaComponentImpl;

    private final MealRegisterActivitySubcomponentImpl mealRegisterActivitySubcomponentImpl;

    private MRAM_CMCMM_ManualCreateMyMenuFragmentSubcomponentImpl(TelletiaComponentImpl telletiaComponentImpl, MealRegisterActivitySubcomponentImpl mealRegisterActivitySubcomponentImpl, ManualCreateMyMenuFragment manualCreateMyMenuFragment) {


      this.telletiaComponentImpl = telletiaComponentImpl;
      this.mealRegisterActivitySubcomponentImpl = mealRegisterActivitySubcomponentImpl;
    }


    @Override
    public void inject(ManualCreateMyMenuFragment fragment) {
      injectManualCreateMyMenuFragment(fragment);
    }


    /**
     * The my-menu router handles this fragment's own navigation. The separate barcode router lets
     * it start a scan without going through the my-menu router.
     */
    private ManualCreateMyMenuFragment injectManualCreateMyMenuFragment(ManualCreateMyMenuFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MealRegisterActivitySubcomponentImpl.getDispatchingAndroidInjector(mealRegisterActivitySubcomponentImpl));
      ManualCreateMyMenuFragment_MembersInjector.injectViewModelFactory(instance, MealRegisterActivitySubcomponentImpl.getViewModelFactory(mealRegisterActivitySubcomponentImpl));
      ManualCreateMyMenuFragment_MembersInjector.injectRouter(instance, (ManageMyMenuRouter) TelletiaComponentImpl.getMyMenuRouterProvider(telletiaComponentImpl).get());
      ManualCreateMyMenuFragment_MembersInjector.injectErrorHandler(instance, (ErrorHandler) TelletiaComponentImpl.getErrorHandlerProvider(telletiaComponentImpl).get());
      // BarcodeScanRouter is read from the same root provider that ScannedResultFragment uses as
      // its main router.
      ManualCreateMyMenuFragment_MembersInjector.injectBarcodeRouter(instance, (BarcodeScanRouter) TelletiaComponentImpl.getBarcodeScanRouterProvider(telletiaComponentImpl).get());
      return instance;
    }
  }

  /**
   * Subcomponent for ArrangeCreateMyMenuFragment. Its bindings match IngredientSearchFragment's:
   * the view-model factory, ManageMyMenuRouter and ErrorHandler.
   */
  private static final class MRAM_CACMM_ArrangeCreateMyMenuFragmentSubcomponentImpl implements MealRegisterActivityModule_ContributeArrangeCreateMyMenu$ArrangeCreateMyMenuFragmentSubcomponent {
    private final MRAM_CACMM_ArrangeCreateMyMenuFragmentSubcomponentImpl mRAM_CACMM_ArrangeCreateMyMenuFragmentSubcomponentImpl = this;

    private final TelletiaComponentImpl telletiaComponentImpl;

    private final MealRegisterActivitySubcomponentImpl mealRegisterActivitySubcomponentImpl;

    private MRAM_CACMM_ArrangeCreateMyMenuFragmentSubcomponentImpl(TelletiaComponentImpl telletiaComponentImpl, MealRegisterActivitySubcomponentImpl mealRegisterActivitySubcomponentImpl, ArrangeCreateMyMenuFragment arrangeCreateMyMenuFragment) {


      this.telletiaComponentImpl = telletiaComponentImpl;
      this.mealRegisterActivitySubcomponentImpl = mealRegisterActivitySubcomponentImpl;
    }


    @Override
    public void inject(ArrangeCreateMyMenuFragment fragment) {
      injectArrangeCreateMyMenuFragment(fragment);
    }


    /**
     * The view-model factory is taken from the activity subcomponent, as in every fragment here. A
     * change to that factory's bindings reaches all of these fragments at once.
     */
    private ArrangeCreateMyMenuFragment injectArrangeCreateMyMenuFragment(ArrangeCreateMyMenuFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MealRegisterActivitySubcomponentImpl.getDispatchingAndroidInjector(mealRegisterActivitySubcomponentImpl));
      ArrangeCreateMyMenuFragment_MembersInjector.injectViewModelFactory(instance, MealRegisterActivitySubcomponentImpl.getViewModelFactory(mealRegisterActivitySubcomponentImpl));
      ArrangeCreateMyMenuFragment_MembersInjector.injectRouter(instance, (ManageMyMenuRouter) TelletiaComponentImpl.getMyMenuRouterProvider(telletiaComponentImpl).get());
      ArrangeCreateMyMenuFragment_MembersInjector.injectErrorHandler(instance, (ErrorHandler) TelletiaComponentImpl.getErrorHandlerProvider(telletiaComponentImpl).get());
      return instance;
    }
  }

  /**
   * Subcomponent for ScannedResultFragment. Its main router is BarcodeScanRouter rather than
   * either meal or my-menu router.
   */
  private static final class MRAM_CSRF_ScannedResultFragmentSubcomponentImpl implements MealRegisterActivityModule_ContributeScannedResultFragment$ScannedResultFragmentSubcomponent {
    private final MRAM_CSRF_ScannedResultFragmentSubcomponentImpl mRAM_CSRF_ScannedResultFragmentSubcomponentImpl = this;

    private final TelletiaComponentImpl telletiaComponentImpl;

    private final MealRegisterActivitySubcomponentImpl mealRegisterActivitySubcomponentImpl;

    private MRAM_CSRF_ScannedResultFragmentSubcomponentImpl(TelletiaComponentImpl telletiaComponentImpl, MealRegisterActivitySubcomponentImpl mealRegisterActivitySubcomponentImpl, ScannedResultFragment scannedResultFragment) {


      this.telletiaComponentImpl = telletiaComponentImpl;
      this.mealRegisterActivitySubcomponentImpl = mealRegisterActivitySubcomponentImpl;
    }


    @Override
    public void inject(ScannedResultFragment fragment) {
      injectScannedResultFragment(fragment);
    }


    /**
     * Sets the most members of any fragment in this file: the android injector, view-model
     * factory, barcode router, remote config, error handler and FirebaseEvent.
     */
    private ScannedResultFragment injectScannedResultFragment(ScannedResultFragment instance) {
      // Each setter writes one field, so their order carries no meaning. Reordering the lines does
      // not change the result.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MealRegisterActivitySubcomponentImpl.getDispatchingAndroidInjector(mealRegisterActivitySubcomponentImpl));
      ScannedResultFragment_MembersInjector.injectViewModelFactory(instance, MealRegisterActivitySubcomponentImpl.getViewModelFactory(mealRegisterActivitySubcomponentImpl));
      ScannedResultFragment_MembersInjector.injectRouter(instance, (BarcodeScanRouter) TelletiaComponentImpl.getBarcodeScanRouterProvider(telletiaComponentImpl).get());
      // RemoteConfigRepository is shared with the add-menu fragment through the same root
      // provider.
      ScannedResultFragment_MembersInjector.injectRemoteConfigRepository(instance, (RemoteConfigRepository) TelletiaComponentImpl.getRemoteConfigRepositoryProvider(telletiaComponentImpl).get());
      ScannedResultFragment_MembersInjector.injectErrorHandler(instance, (ErrorHandler) TelletiaComponentImpl.getErrorHandlerProvider(telletiaComponentImpl).get());
      ScannedResultFragment_MembersInjector.injectFirebaseEvent(instance, (FirebaseEvent) TelletiaComponentImpl.getFirebaseEventProvider(telletiaComponentImpl).get());
      return instance;
    }
  }

  /**
   * Subcomponent for EditableMealMenuDetailFragment. It uses the meal-register router and error
   * handler, with no analytics or config bindings.
   */
  private static final class MRAM_CEMMDF_EditableMealMenuDetailFragmentSubcomponentImpl implements MealRegisterActivityModule_ContributeEditableMealMenuDetailFragment$EditableMealMenuDetailFragmentSubcomponent {
    private final MRAM_CEMMDF_EditableMealMenuDetailFragmentSubcomponentImpl mRAM_CEMMDF_EditableMealMenuDetailFragmentSubcomponentImpl = this;

    private final TelletiaComponentImpl telletiaComponentImpl;

    private final MealRegisterActivitySubcomponentImpl mealRegisterActivitySubcomponentImpl;

    private MRAM_CEMMDF_EditableMealMenuDetailFragmentSubcomponentImpl(TelletiaComponentImpl telletiaComponentImpl, MealRegisterActivitySubcomponentImpl mealRegisterActivitySubcomponentImpl, EditableMealMenuDetailFragment editableMealMenuDetailFragment) {


      this.telletiaComponentImpl = telletiaComponentImpl;
      this.mealRegisterActivitySubcomponentImpl = mealRegisterActivitySubcomponentImpl;
    }


    @Override
    public void inject(EditableMealMenuDetailFragment fragment) {
      injectEditableMealMenuDetailFragment(fragment);
    }


    /**
     * Sets the android injector, view-model factory, error handler and meal-register router. Any
     * other member the fragment declares stays at its default unless a line is added here.
     */
    private EditableMealMenuDetailFragment injectEditableMealMenuDetailFragment(EditableMealMenuDetailFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, MealRegisterActivitySubcomponentImpl.getDispatchingAndroidInjector(mealRegisterActivitySubcomponentImpl));
      EditableMealMenuDetailFragment_MembersInjector.injectViewModelFactory(instance, MealRegisterActivitySubcomponentImpl.getViewModelFactory(mealRegisterActivitySubcomponentImpl));
      EditableMealMenuDetailFragment_MembersInjector.injectErrorHandler(instance, (ErrorHandler) TelletiaComponentImpl.getErrorHandlerProvider(telletiaComponentImpl).get());
      EditableMealMenuDetailFragment_MembersInjector.injectRouter(instance, (MealRegisterRouter) TelletiaComponentImpl.getProvideMealRegisterRouterProvider(telletiaComponentImpl).get());
      return instance;
    }
  }

  private static final class MealOtherFragmentSubcomponentImpl implements MealRegisterActivityModule_ContributeMealOtherFragment$MealOtherFragmentSubcomponent {
    private final MealOtherFragmentSubcomponentImpl mealOtherFragmentSubcomponentImpl = this;

    private final TelletiaComponentImpl telletiaComponentImpl;

    private final MealRegisterActivitySubcomponentImpl mealRegisterActivitySubcomponentImpl;
  }
}
