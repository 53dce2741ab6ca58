package com.telletia.android.di;
import com.telletia.android.anthropometric.vital.VitalRecordActivity;
import com.telletia.android.challenge.view.AchievementConditionFragment;
import com.telletia.android.challenge.view.AchievementMessageFragment;
import com.telletia.android.challenge.view.ChallengeActivity;
import com.telletia.android.chat.view.ChatRoomFragment;
import com.telletia.android.di.activitymodule.ChallengeActivityBuilder_ContributeChallengeActivity$ChallengeActivitySubcomponent;
import com.telletia.android.di.activitymodule.ChallengeActivityModule_ContributeAchievementConditionFragment$AchievementConditionFragmentSubcomponent;
import com.telletia.android.di.activitymodule.ChallengeActivityModule_ContributeAchievementMessageFragment$AchievementMessageFragmentSubcomponent;
import com.telletia.android.di.activitymodule.ChallengeActivityModule_ContributeChatRoomFragment$ChatRoomFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MealRegisterActivityModule_ContributeArrangeCreateMyMenu$ArrangeCreateMyMenuFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MealRegisterActivityModule_ContributeEditableMealMenuDetailFragment$EditableMealMenuDetailFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MealRegisterActivityModule_ContributeIngredientSearch$IngredientSearchFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MealRegisterActivityModule_ContributeManualCreateMyMenu$ManualCreateMyMenuFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MealRegisterActivityModule_ContributeMealHistoryFragment$MealHistoryListFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MealRegisterActivityModule_ContributeMealMenuIngredientCompositionFragment$MealMenuIngredientCompositionFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MealRegisterActivityModule_ContributeMealOtherFragment$MealOtherFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MealRegisterActivityModule_ContributeMealSearchFragment$MealSearchedListFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MealRegisterActivityModule_ContributeMenuGroupDetailFragment$MenuGroupDetailCompositionFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MealRegisterActivityModule_ContributeMenuGroupListFragment$MenuGroupListCompositionFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MealRegisterActivityModule_ContributeMenuGroupMenuAddCompositionFragment$MenuGroupMenuAddCompositionFragmentSubcomponent;
import com.telletia.android.di.activitymodule.MealRegisterActivityModule_ContributeScannedResultFragment$ScannedResultFragmentSubcomponent;
import com.telletia.android.di.activitymodule.VitalRecordActivityBuilder_ContributeVitalRecordActivity$VitalRecordActivitySubcomponent;
import com.telletia.android.meal.register.EditableMealMenuDetailFragment;
import com.telletia.android.meal.register.MealHistoryListFragment;
import com.telletia.android.meal.register.MealOtherFragment;
import com.telletia.android.meal.register.MealSearchedListFragment;
import com.telletia.android.presentation.feature.barcode.ScannedResultFragment;
import com.telletia.android.presentation.feature.meal.MealMenuIngredientCompositionFragment;
import com.telletia.android.presentation.feature.menugroup.addmenu.MenuGroupMenuAddCompositionFragment;
import com.telletia.android.presentation.feature.menugroup.menugroupdetail.MenuGroupDetailCompositionFragment;
import com.telletia.android.presentation.feature.menugroup.menugrouplist.MenuGroupListCompositionFragment;
import com.telletia.android.presentation.feature.mymenu.ArrangeCreateMyMenuFragment;
import com.telletia.android.presentation.feature.mymenu.ManualCreateMyMenuFragment;
import com.telletia.android.presentation.feature.search.IngredientSearchFragment;
import dagger.internal.Preconditions;

/**
 * Holds the factories that build one subcomponent per activity or fragment instance.
 * Activity-level factories keep only the root TelletiaComponentImpl. Fragment-level factories also
 * keep the parent activity subcomponent, so a fragment graph can reach both app-wide and
 * activity-level bindings. Apart from these references each factory holds no state.
 */
public final class DaggerTelletiaComponent {
  private static final class ChallengeActivitySubcomponentFactory implements ChallengeActivityBuilder_ContributeChallengeActivity$ChallengeActivitySubcomponent.Factory {
    private final TelletiaComponentImpl telletiaComponentImpl;

    /**
     * The constructor is private, so only DaggerTelletiaComponent itself can create this factory.
     * This keeps the root reference tied to the component that owns it.
     */
    private ChallengeActivitySubcomponentFactory(TelletiaComponentImpl telletiaComponentImpl) {
      this.telletiaComponentImpl = telletiaComponentImpl;
    }

    @Override
    public ChallengeActivityBuilder_ContributeChallengeActivity$ChallengeActivitySubcomponent create(
        ChallengeActivity activity) {
      // Preconditions.checkNotNull throws NullPointerException on a null activity. A missing
      // instance fails here at creation time rather than later inside the subcomponent, which can
      // then rely on a non-null activity.
      Preconditions.checkNotNull(activity);
      // A new subcomponent is built on every call and nothing is cached in the factory. A
      // recreated ChallengeActivity therefore gets its own graph instead of reusing the one tied
      // to the previous instance.
      return new ChallengeActivitySubcomponentImpl(telletiaComponentImpl, activity);
    }
  }

  /**
   * This has the same shape as ChallengeActivitySubcomponentFactory: one root reference, a null
   * check, and a fresh VitalRecordActivitySubcomponentImpl per call. No fragment factory in this
   * class takes a VitalRecordActivity subcomponent as its parent.
   */
  private static final class VitalRecordActivitySubcomponentFactory implements VitalRecordActivityBuilder_ContributeVitalRecordActivity$VitalRecordActivitySubcomponent.Factory {
    private final TelletiaComponentImpl telletiaComponentImpl;

    private VitalRecordActivitySubcomponentFactory(TelletiaComponentImpl telletiaComponentImpl) {
      this.telletiaComponentImpl = telletiaComponentImpl;
    }

    @Override
    public VitalRecordActivityBuilder_ContributeVitalRecordActivity$VitalRecordActivitySubcomponent create(
        VitalRecordActivity activity) {
      // A null activity throws NullPointerException before any subcomponent exists.
      Preconditions.checkNotNull(activity);
      return new VitalRecordActivitySubcomponentImpl(telletiaComponentImpl, activity);
    }
  }

  /**
   * This is the first of the fragment factories parented by MealRegisterActivitySubcomponentImpl.
   * Each one takes the root and that activity subcomponent once, then builds one fragment
   * subcomponent per create call.
   */
  private static final class MenuGroupListCompositionFragmentSubcomponentFactory implements MealRegisterActivityModule_ContributeMenuGroupListFragment$MenuGroupListCompositionFragmentSubcomponent.Factory {
    private final TelletiaComponentImpl telletiaComponentImpl;

    /**
     * This reference fixes which MealRegisterActivity graph the fragment subcomponents hang off.
     * Every fragment created through this factory shares that one parent, so the factory has to
     * come from the activity subcomponent that owns the fragment and must not be shared across
     * activities.
     */
    private final MealRegisterActivitySubcomponentImpl mealRegisterActivitySubcomponentImpl;

    /**
     * Both references are stored as given, with no null check; only the fragment passed to create
     * is checked.
     */
    private MenuGroupListCompositionFragmentSubcomponentFactory(
        TelletiaComponentImpl telletiaComponentImpl,
        MealRegisterActivitySubcomponentImpl mealRegisterActivitySubcomponentImpl) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.mealRegisterActivitySubcomponentImpl = mealRegisterActivitySubcomponentImpl;
    }

    @Override
    public MealRegisterActivityModule_ContributeMenuGroupListFragment$MenuGroupListCompositionFragmentSubcomponent create(
        MenuGroupListCompositionFragment fragment) {
      // A null fragment throws NullPointerException here; no subcomponent is created and the
      // stored references stay unchanged.
      Preconditions.checkNotNull(fragment);
      // Arguments go in the order root, parent activity subcomponent, fragment. Every MealRegister
      // fragment factory in this class passes the same three in this order, so a change to the
      // subcomponent constructors has to be mirrored in each of them.
      return new MenuGroupListCompositionFragmentSubcomponentImpl(telletiaComponentImpl, mealRegisterActivitySubcomponentImpl, fragment);
    }
  }

  private static final class MenuGroupMenuAddCompositionFragmentSubcomponentFactory implements MealRegisterActivityModule_ContributeMenuGroupMenuAddCompositionFragment$MenuGroupMenuAddCompositionFragmentSubcomponent.Factory {
    private final TelletiaComponentImpl telletiaComponentImpl;

    private final MealRegisterActivitySubcomponentImpl mealRegisterActivitySubcomponentImpl;

    private MenuGroupMenuAddCompositionFragmentSubcomponentFactory(
        TelletiaComponentImpl telletiaComponentImpl,
        MealRegisterActivitySubcomponentImpl mealRegisterActivitySubcomponentImpl) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.mealRegisterActivitySubcomponentImpl = mealRegisterActivitySubcomponentImpl;
    }

    @Override
    public MealRegisterActivityModule_ContributeMenuGroupMenuAddCompositionFragment$MenuGroupMenuAddCompositionFragmentSubcomponent create(
        MenuGroupMenuAddCompositionFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MenuGroupMenuAddCompositionFragmentSubcomponentImpl(telletiaComponentImpl, mealRegisterActivitySubcomponentImpl, fragment);
    }
  }

  private static final class MenuGroupDetailCompositionFragmentSubcomponentFactory implements MealRegisterActivityModule_ContributeMenuGroupDetailFragment$MenuGroupDetailCompositionFragmentSubcomponent.Factory {
    private final TelletiaComponentImpl telletiaComponentImpl;

    private final MealRegisterActivitySubcomponentImpl mealRegisterActivitySubcomponentImpl;

    private MenuGroupDetailCompositionFragmentSubcomponentFactory(
        TelletiaComponentImpl telletiaComponentImpl,
        MealRegisterActivitySubcomponentImpl mealRegisterActivitySubcomponentImpl) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.mealRegisterActivitySubcomponentImpl = mealRegisterActivitySubcomponentImpl;
    }

    @Override
    public MealRegisterActivityModule_ContributeMenuGroupDetailFragment$MenuGroupDetailCompositionFragmentSubcomponent create(
        MenuGroupDetailCompositionFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MenuGroupDetailCompositionFragmentSubcomponentImpl(telletiaComponentImpl, mealRegisterActivitySubcomponentImpl, fragment);
    }
  }

  private static final class MRAM_CMMICF_MealMenuIngredientCompositionFragmentSubcomponentFactory implements MealRegisterActivityModule_ContributeMealMenuIngredientCompositionFragment$MealMenuIngredientCompositionFragmentSubcomponent.Factory {
    /**
     * The fields are final and set once in the constructor, so a factory never switches to a
     * different root or parent after creation.
     */
    private final TelletiaComponentImpl telletiaComponentImpl;

    private final MealRegisterActivitySubcomponentImpl mealRegisterActivitySubcomponentImpl;

    private MRAM_CMMICF_MealMenuIngredientCompositionFragmentSubcomponentFactory(
        TelletiaComponentImpl telletiaComponentImpl,
        MealRegisterActivitySubcomponentImpl mealRegisterActivitySubcomponentImpl) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.mealRegisterActivitySubcomponentImpl = mealRegisterActivitySubcomponentImpl;
    }

    @Override
    public MealRegisterActivityModule_ContributeMealMenuIngredientCompositionFragment$MealMenuIngredientCompositionFragmentSubcomponent create(
        MealMenuIngredientCompositionFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // The class name keeps its prefix as it stands; the result is still a fresh subcomponent
      // under the same MealRegister parent.
      return new MRAM_CMMICF_MealMenuIngredientCompositionFragmentSubcomponentImpl(telletiaComponentImpl, mealRegisterActivitySubcomponentImpl, fragment);
    }
  }

  private static final class MRAM_CIS_IngredientSearchFragmentSubcomponentFactory implements MealRegisterActivityModule_ContributeIngredientSearch$IngredientSearchFragmentSubcomponent.Factory {
    private final TelletiaComponentImpl telletiaComponentImpl;

    private final MealRegisterActivitySubcomponentImpl mealRegisterActivitySubcomponentImpl;

    private MRAM_CIS_IngredientSearchFragmentSubcomponentFactory(
        TelletiaComponentImpl telletiaComponentImpl,
        MealRegisterActivitySubcomponentImpl mealRegisterActivitySubcomponentImpl) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.mealRegisterActivitySubcomponentImpl = mealRegisterActivitySubcomponentImpl;
    }

    @Override
    public MealRegisterActivityModule_ContributeIngredientSearch$IngredientSearchFragmentSubcomponent create(
        IngredientSearchFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MRAM_CIS_IngredientSearchFragmentSubcomponentImpl(telletiaComponentImpl, mealRegisterActivitySubcomponentImpl, fragment);
    }
  }

  private static final class MRAM_CMCMM_ManualCreateMyMenuFragmentSubcomponentFactory implements MealRegisterActivityModule_ContributeManualCreateMyMenu$ManualCreateMyMenuFragmentSubcomponent.Factory {
    private final TelletiaComponentImpl telletiaComponentImpl;

    private final MealRegisterActivitySubcomponentImpl mealRegisterActivitySubcomponentImpl;

    private MRAM_CMCMM_ManualCreateMyMenuFragmentSubcomponentFactory(
        TelletiaComponentImpl telletiaComponentImpl,
        MealRegisterActivitySubcomponentImpl mealRegisterActivitySubcomponentImpl) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.mealRegisterActivitySubcomponentImpl = mealRegisterActivitySubcomponentImpl;
    }

    @Override
    public MealRegisterActivityModule_ContributeManualCreateMyMenu$ManualCreateMyMenuFragmentSubcomponent create(
        ManualCreateMyMenuFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MRAM_CMCMM_ManualCreateMyMenuFragmentSubcomponentImpl(telletiaComponentImpl, mealRegisterActivitySubcomponentImpl, fragment);
    }
  }

  private static final class MRAM_CACMM_ArrangeCreateMyMenuFragmentSubcomponentFactory implements MealRegisterActivityModule_ContributeArrangeCreateMyMenu$ArrangeCreateMyMenuFragmentSubcomponent.Factory {
    private final TelletiaComponentImpl telletiaComponentImpl;

    private final MealRegisterActivitySubcomponentImpl mealRegisterActivitySubcomponentImpl;

    private MRAM_CACMM_ArrangeCreateMyMenuFragmentSubcomponentFactory(
        TelletiaComponentImpl telletiaComponentImpl,
        MealRegisterActivitySubcomponentImpl mealRegisterActivitySubcomponentImpl) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.mealRegisterActivitySubcomponentImpl = mealRegisterActivitySubcomponentImpl;
    }

    @Override
    public MealRegisterActivityModule_ContributeArrangeCreateMyMenu$ArrangeCreateMyMenuFragmentSubcomponent create(
        ArrangeCreateMyMenuFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MRAM_CACMM_ArrangeCreateMyMenuFragmentSubcomponentImpl(telletiaComponentImpl, mealRegisterActivitySubcomponentImpl, fragment);
    }
  }

  private static final class MRAM_CSRF_ScannedResultFragmentSubcomponentFactory implements MealRegisterActivityModule_ContributeScannedResultFragment$ScannedResultFragmentSubcomponent.Factory {
    private final TelletiaComponentImpl telletiaComponentImpl;

    private final MealRegisterActivitySubcomponentImpl mealRegisterActivitySubcomponentImpl;

    private MRAM_CSRF_ScannedResultFragmentSubcomponentFactory(
        TelletiaComponentImpl telletiaComponentImpl,
        MealRegisterActivitySubcomponentImpl mealRegisterActivitySubcomponentImpl) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.mealRegisterActivitySubcomponentImpl = mealRegisterActivitySubcomponentImpl;
    }

    @Override
    public MealRegisterActivityModule_ContributeScannedResultFragment$ScannedResultFragmentSubcomponent create(
        ScannedResultFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MRAM_CSRF_ScannedResultFragmentSubcomponentImpl(telletiaComponentImpl, mealRegisterActivitySubcomponentImpl, fragment);
    }
  }

  private static final class MRAM_CEMMDF_EditableMealMenuDetailFragmentSubcomponentFactory implements MealRegisterActivityModule_ContributeEditableMealMenuDetailFragment$EditableMealMenuDetailFragmentSubcomponent.Factory {
    private final TelletiaComponentImpl telletiaComponentImpl;

    private final MealRegisterActivitySubcomponentImpl mealRegisterActivitySubcomponentImpl;

    private MRAM_CEMMDF_EditableMealMenuDetailFragmentSubcomponentFactory(
        TelletiaComponentImpl telletiaComponentImpl,
        MealRegisterActivitySubcomponentImpl mealRegisterActivitySubcomponentImpl) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.mealRegisterActivitySubcomponentImpl = mealRegisterActivitySubcomponentImpl;
    }

    @Override
    public MealRegisterActivityModule_ContributeEditableMealMenuDetailFragment$EditableMealMenuDetailFragmentSubcomponent create(
        EditableMealMenuDetailFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MRAM_CEMMDF_EditableMealMenuDetailFragmentSubcomponentImpl(telletiaComponentImpl, mealRegisterActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Like the factories above, this pairs each MealOtherFragment with a new subcomponent under the
   * shared MealRegister parent; two fragments never share one subcomponent.
   */
  private static final class MealOtherFragmentSubcomponentFactory implements MealRegisterActivityModule_ContributeMealOtherFragment$MealOtherFragmentSubcomponent.Factory {
    private final TelletiaComponentImpl telletiaComponentImpl;

    private final MealRegisterActivitySubcomponentImpl mealRegisterActivitySubcomponentImpl;

    private MealOtherFragmentSubcomponentFactory(TelletiaComponentImpl telletiaComponentImpl,
        MealRegisterActivitySubcomponentImpl mealRegisterActivitySubcomponentImpl) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.mealRegisterActivitySubcomponentImpl = mealRegisterActivitySubcomponentImpl;
    }

    @Override
    public MealRegisterActivityModule_ContributeMealOtherFragment$MealOtherFragmentSubcomponent create(
        MealOtherFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MealOtherFragmentSubcomponentImpl(telletiaComponentImpl, mealRegisterActivitySubcomponentImpl, fragment);
    }
  }

  private static final class MealSearchedListFragmentSubcomponentFactory implements MealRegisterActivityModule_ContributeMealSearchFragment$MealSearchedListFragmentSubcomponent.Factory {
    private final TelletiaComponentImpl telletiaComponentImpl;

    private final MealRegisterActivitySubcomponentImpl mealRegisterActivitySubcomponentImpl;

    private MealSearchedListFragmentSubcomponentFactory(TelletiaComponentImpl telletiaComponentImpl,
        MealRegisterActivitySubcomponentImpl mealRegisterActivitySubcomponentImpl) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.mealRegisterActivitySubcomponentImpl = mealRegisterActivitySubcomponentImpl;
    }

    @Override
    public MealRegisterActivityModule_ContributeMealSearchFragment$MealSearchedListFragmentSubcomponent create(
        MealSearchedListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MealSearchedListFragmentSubcomponentImpl(telletiaComponentImpl, mealRegisterActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * MealHistoryListFragment follows the same rule: one subcomponent per fragment instance, under
   * the MealRegister parent given at construction.
   */
  private static final class MealHistoryListFragmentSubcomponentFactory implements MealRegisterActivityModule_ContributeMealHistoryFragment$MealHistoryListFragmentSubcomponent.Factory {
    private final TelletiaComponentImpl telletiaComponentImpl;

    private final MealRegisterActivitySubcomponentImpl mealRegisterActivitySubcomponentImpl;

    private MealHistoryListFragmentSubcomponentFactory(TelletiaComponentImpl telletiaComponentImpl,
        MealRegisterActivitySubcomponentImpl mealRegisterActivitySubcomponentImpl) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.mealRegisterActivitySubcomponentImpl = mealRegisterActivitySubcomponentImpl;
    }

    @Override
    public MealRegisterActivityModule_ContributeMealHistoryFragment$MealHistoryListFragmentSubcomponent create(
        MealHistoryListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MealHistoryListFragmentSubcomponentImpl(telletiaComponentImpl, mealRegisterActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Fragments of the challenge screen hang off ChallengeActivitySubcomponentImpl rather than the
   * meal-register parent. They see challenge-activity bindings and none of the MealRegister ones.
   */
  private static final class AchievementMessageFragmentSubcomponentFactory implements ChallengeActivityModule_ContributeAchievementMessageFragment$AchievementMessageFragmentSubcomponent.Factory {
    private final TelletiaComponentImpl telletiaComponentImpl;

    /**
     * Every fragment made through this factory shares this single ChallengeActivity graph.
     */
    private final ChallengeActivitySubcomponentImpl challengeActivitySubcomponentImpl;

    private AchievementMessageFragmentSubcomponentFactory(
        TelletiaComponentImpl telletiaComponentImpl,
        ChallengeActivitySubcomponentImpl challengeActivitySubcomponentImpl) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.challengeActivitySubcomponentImpl = challengeActivitySubcomponentImpl;
    }

    @Override
    public ChallengeActivityModule_ContributeAchievementMessageFragment$AchievementMessageFragmentSubcomponent create(
        AchievementMessageFragment fragment) {
      // The same non-null rule applies as in the other factories: a null
      // AchievementMessageFragment throws NullPointerException and no subcomponent is built.
      Preconditions.checkNotNull(fragment);
      return new AchievementMessageFragmentSubcomponentImpl(telletiaComponentImpl, challengeActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * This mirrors AchievementMessageFragmentSubcomponentFactory: same root, same challenge-activity
   * parent, one new subcomponent per fragment.
   */
  private static final class AchievementConditionFragmentSubcomponentFactory implements ChallengeActivityModule_ContributeAchievementConditionFragment$AchievementConditionFragmentSubcomponent.Factory {
    private final TelletiaComponentImpl telletiaComponentImpl;

    private final ChallengeActivitySubcomponentImpl challengeActivitySubcomponentImpl;

    private AchievementConditionFragmentSubcomponentFactory(
        TelletiaComponentImpl telletiaComponentImpl,
        ChallengeActivitySubcomponentImpl challengeActivitySubcomponentImpl) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.challengeActivitySubcomponentImpl = challengeActivitySubcomponentImpl;
    }

    @Override
    public ChallengeActivityModule_ContributeAchievementConditionFragment$AchievementConditionFragmentSubcomponent create(
        AchievementConditionFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AchievementConditionFragmentSubcomponentImpl(telletiaComponentImpl, challengeActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * ChatRoomFragment sits in the chat package but is registered here through
   * ChallengeActivityModule. This is its only factory in this class, so its subcomponent always
   * has ChallengeActivitySubcomponentImpl as parent and sees challenge-activity bindings.
   */
  private static final class ChatRoomFragmentSubcomponentFactory implements ChallengeActivityModule_ContributeChatRoomFragment$ChatRoomFragmentSubcomponent.Factory {
    private final TelletiaComponentImpl telletiaComponentImpl;

    private final ChallengeActivitySubcomponentImpl challengeActivitySubcomponentImpl;

    private ChatRoomFragmentSubcomponentFactory(TelletiaComponentImpl telletiaComponentImpl,
        ChallengeActivitySubcomponentImpl challengeActivitySubcomponentImpl) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.challengeActivitySubcomponentImpl = challengeActivitySubcomponentImpl;
    }

    @Override
    public ChallengeActivityModule_ContributeChatRoomFragment$ChatRoomFragmentSubcomponent create(
        ChatRoomFragment fragment) {
      // A null ChatRoomFragment stops here with NullPointerException, before the
      // challenge-parented subcomponent is built.
      Preconditions.checkNotNull(fragment);
      return new ChatRoomFragmentSubcomponentImpl(telletiaComponentImpl, challengeActivitySubcomponentImpl, fragment);
    }
  }
}
