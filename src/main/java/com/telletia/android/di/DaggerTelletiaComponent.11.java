package com.telletia.android.di;
import android.content.Context;

import androidx.lifecycle.ViewModel;
import com.telletia.android.anthropometric.vital.VitalRecordActivity;
import com.telletia.android.anthropometric.vital.VitalRecordActivity_MembersInjector;
import com.telletia.android.anthropometric.vital.VitalRecordViewModel;
import com.telletia.android.anthropometric.vital.VitalRecordViewModel_Factory;
import com.telletia.android.challenge.view.AchievementConditionFragment;
import com.telletia.android.challenge.view.AchievementConditionFragment_MembersInjector;
import com.telletia.android.challenge.view.AchievementMessageFragment;
import com.telletia.android.challenge.view.AchievementMessageFragment_MembersInjector;
import com.telletia.android.challenge.view.ChallengeExitFragment;
import com.telletia.android.challenge.view.ChallengeExitFragment_MembersInjector;
import com.telletia.android.challenge.view.ChallengeJoinFragment;
import com.telletia.android.challenge.view.ChallengeJoinFragment_MembersInjector;
import com.telletia.android.challenge.view.ChallengeSettingFragment;
import com.telletia.android.challenge.view.ChallengeSettingFragment_MembersInjector;
import com.telletia.android.challenge.view.ChallengeTeamFragment;
import com.telletia.android.challenge.view.ChallengeTeamFragment_MembersInjector;
import com.telletia.android.challenge.view.InviteFragment;
import com.telletia.android.challenge.view.InviteFragment_MembersInjector;
import com.telletia.android.challenge.view.ReportFragment;
import com.telletia.android.challenge.view.ReportFragment_MembersInjector;
import com.telletia.android.challenge.view.TeamsFragment;
import com.telletia.android.challenge.view.TeamsFragment_MembersInjector;
import com.telletia.android.challenge.view.UserProfileFragment;
import com.telletia.android.challenge.view.UserProfileFragment_MembersInjector;
import com.telletia.android.chat.view.ChatRoomFragment;
import com.telletia.android.chat.view.ChatRoomFragment_MembersInjector;
import com.telletia.android.di.activitymodule.ChallengeActivityModule_ContributeAchievementConditionFragment$AchievementConditionFragmentSubcomponent;
import com.telletia.android.di.activitymodule.ChallengeActivityModule_ContributeAchievementMessageFragment$AchievementMessageFragmentSubcomponent;
import com.telletia.android.di.activitymodule.ChallengeActivityModule_ContributeChallengeExitFragment$ChallengeExitFragmentSubcomponent;
import com.telletia.android.di.activitymodule.ChallengeActivityModule_ContributeChallengeJoinFragment$ChallengeJoinFragmentSubcomponent;
import com.telletia.android.di.activitymodule.ChallengeActivityModule_ContributeChallengeSettingFragment$ChallengeSettingFragmentSubcomponent;
import com.telletia.android.di.activitymodule.ChallengeActivityModule_ContributeChallengeTeamFragment$ChallengeTeamFragmentSubcomponent;
import com.telletia.android.di.activitymodule.ChallengeActivityModule_ContributeChatRoomFragment$ChatRoomFragmentSubcomponent;
import com.telletia.android.di.activitymodule.ChallengeActivityModule_ContributeInviteFragment$InviteFragmentSubcomponent;
import com.telletia.android.di.activitymodule.ChallengeActivityModule_ContributeReportFragment$ReportFragmentSubcomponent;
import com.telletia.android.di.activitymodule.ChallengeActivityModule_ContributeTeamsFragment$TeamsFragmentSubcomponent;
import com.telletia.android.di.activitymodule.ChallengeActivityModule_ContributeUserProfileFragment$UserProfileFragmentSubcomponent;
import com.telletia.android.di.activitymodule.VitalRecordActivityBuilder_ContributeVitalRecordActivity$VitalRecordActivitySubcomponent;
import com.telletia.android.helpers.android.ClipBoardHelper;
import com.telletia.android.helpers.android.ImageHelper;
import com.telletia.android.infra.repository.DebugMenuValuesRepositoryImpl;
import com.telletia.android.infra.repository.RemoteConfigRepository;
import com.telletia.android.presentation.feature.util.ErrorHandler;
import com.telletia.android.presentation.feature.util.FirebaseEvent;
import com.google.common.collect.ImmutableMap;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import java.util.Map;

import javax.inject.Provider;

/**
 * Holds the subcomponent implementations. Each challenge fragment subcomponent keeps its root
 * component and the challenge activity subcomponent, so every binding a fragment gets resolves
 * through those two parent graphs.
 */
public final class DaggerTelletiaComponent {

  /**
   * Injects ChallengeSettingFragment with the activity's child injector and the activity's
   * view-model factory. It takes nothing from the root component directly.
   */
  private static final class ChallengeSettingFragmentSubcomponentImpl
      implements ChallengeActivityModule_ContributeChallengeSettingFragment$ChallengeSettingFragmentSubcomponent {
    private final TelletiaComponentImpl telletiaComponentImpl;
    private final ChallengeActivitySubcomponentImpl challengeActivitySubcomponentImpl;

    /**
     * The DaggerFragment member goes in first and the fragment's own members after, the same
     * superclass-first order used by every injector here. The fragment is returned only for
     * chaining; inject() discards it.
     */
    private ChallengeSettingFragment injectChallengeSettingFragment(ChallengeSettingFragment fragment) {
      // The injector handed to the fragment is the activity subcomponent's, not the root's, so
      // anything this fragment later injects resolves inside the challenge activity graph.
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment,
          ChallengeActivitySubcomponentImpl.dispatchingAndroidInjector(challengeActivitySubcomponentImpl));
      ChallengeSettingFragment_MembersInjector.injectViewModelFactory(fragment,
          ChallengeActivitySubcomponentImpl.viewModelFactory(challengeActivitySubcomponentImpl));
      return fragment;
    }

    /**
     * Only the parent graphs are kept; all bindings are looked up at injection time through them.
     */
    private ChallengeSettingFragmentSubcomponentImpl(TelletiaComponentImpl telletiaComponentImpl,
        ChallengeActivitySubcomponentImpl challengeActivitySubcomponentImpl, ChallengeSettingFragment fragment) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.challengeActivitySubcomponentImpl = challengeActivitySubcomponentImpl;
    }

    @Override
    public void inject(ChallengeSettingFragment fragment) {
      injectChallengeSettingFragment(fragment);
    }
  }

  /**
   * Same shape as the other challenge fragments, plus an ErrorHandler taken from the root
   * component rather than the activity subcomponent.
   */
  private static final class ChallengeTeamFragmentSubcomponentImpl
      implements ChallengeActivityModule_ContributeChallengeTeamFragment$ChallengeTeamFragmentSubcomponent {
    private final ChallengeTeamFragmentSubcomponentImpl challengeTeamFragmentSubcomponentImpl = this;
    private final TelletiaComponentImpl telletiaComponentImpl;
    private final ChallengeActivitySubcomponentImpl challengeActivitySubcomponentImpl;

    private ChallengeTeamFragment injectChallengeTeamFragment(ChallengeTeamFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment,
          ChallengeActivitySubcomponentImpl.dispatchingAndroidInjector(challengeActivitySubcomponentImpl));
      ChallengeTeamFragment_MembersInjector.injectViewModelFactory(fragment,
          ChallengeActivitySubcomponentImpl.viewModelFactory(challengeActivitySubcomponentImpl));
      // The provider result is cast to ErrorHandler, so a binding of another type fails here with
      // ClassCastException when the fragment is injected, not when the graph is built.
      ChallengeTeamFragment_MembersInjector.injectErrorHandler(fragment,
          (ErrorHandler) TelletiaComponentImpl.errorHandlerProvider(telletiaComponentImpl).get());
      return fragment;
    }

    private ChallengeTeamFragmentSubcomponentImpl(TelletiaComponentImpl telletiaComponentImpl,
        ChallengeActivitySubcomponentImpl challengeActivitySubcomponentImpl, ChallengeTeamFragment fragment) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.challengeActivitySubcomponentImpl = challengeActivitySubcomponentImpl;
    }

    @Override
    public void inject(ChallengeTeamFragment fragment) {
      injectChallengeTeamFragment(fragment);
    }
  }

  /**
   * Injects ChallengeJoinFragment with the activity's child injector and view-model factory only.
   */
  private static final class ChallengeJoinFragmentSubcomponentImpl
      implements ChallengeActivityModule_ContributeChallengeJoinFragment$ChallengeJoinFragmentSubcomponent {
    private final ChallengeJoinFragmentSubcomponentImpl challengeJoinFragmentSubcomponentImpl = this;
    private final TelletiaComponentImpl telletiaComponentImpl;
    private final ChallengeActivitySubcomponentImpl challengeActivitySubcomponentImpl;

    private ChallengeJoinFragment injectChallengeJoinFragment(ChallengeJoinFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment,
          ChallengeActivitySubcomponentImpl.dispatchingAndroidInjector(challengeActivitySubcomponentImpl));
      ChallengeJoinFragment_MembersInjector.injectViewModelFactory(fragment,
          ChallengeActivitySubcomponentImpl.viewModelFactory(challengeActivitySubcomponentImpl));
      return fragment;
    }

    private ChallengeJoinFragmentSubcomponentImpl(TelletiaComponentImpl telletiaComponentImpl,
        ChallengeActivitySubcomponentImpl challengeActivitySubcomponentImpl, ChallengeJoinFragment fragment) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.challengeActivitySubcomponentImpl = challengeActivitySubcomponentImpl;
    }

    @Override
    public void inject(ChallengeJoinFragment fragment) {
      injectChallengeJoinFragment(fragment);
    }
  }

  /**
   * Injects ChallengeExitFragment with the activity's child injector and view-model factory only.
   */
  private static final class ChallengeExitFragmentSubcomponentImpl
      implements ChallengeActivityModule_ContributeChallengeExitFragment$ChallengeExitFragmentSubcomponent {
    private final ChallengeExitFragmentSubcomponentImpl challengeExitFragmentSubcomponentImpl = this;
    private final TelletiaComponentImpl telletiaComponentImpl;
    private final ChallengeActivitySubcomponentImpl challengeActivitySubcomponentImpl;

    private ChallengeExitFragment injectChallengeExitFragment(ChallengeExitFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment,
          ChallengeActivitySubcomponentImpl.dispatchingAndroidInjector(challengeActivitySubcomponentImpl));
      ChallengeExitFragment_MembersInjector.injectViewModelFactory(fragment,
          ChallengeActivitySubcomponentImpl.viewModelFactory(challengeActivitySubcomponentImpl));
      return fragment;
    }

    private ChallengeExitFragmentSubcomponentImpl(TelletiaComponentImpl telletiaComponentImpl,
        ChallengeActivitySubcomponentImpl challengeActivitySubcomponentImpl, ChallengeExitFragment fragment) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.challengeActivitySubcomponentImpl = challengeActivitySubcomponentImpl;
    }

    @Override
    public void inject(ChallengeExitFragment fragment) {
      injectChallengeExitFragment(fragment);
    }
  }

  /**
   * Injects UserProfileFragment with the activity's child injector and view-model factory only.
   */
  private static final class UserProfileFragmentSubcomponentImpl
      implements ChallengeActivityModule_ContributeUserProfileFragment$UserProfileFragmentSubcomponent {
    private final UserProfileFragmentSubcomponentImpl userProfileFragmentSubcomponentImpl = this;
    private final TelletiaComponentImpl telletiaComponentImpl;
    private final ChallengeActivitySubcomponentImpl challengeActivitySubcomponentImpl;

    private UserProfileFragment injectUserProfileFragment(UserProfileFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment,
          ChallengeActivitySubcomponentImpl.dispatchingAndroidInjector(challengeActivitySubcomponentImpl));
      UserProfileFragment_MembersInjector.injectViewModelFactory(fragment,
          ChallengeActivitySubcomponentImpl.viewModelFactory(challengeActivitySubcomponentImpl));
      return fragment;
    }

    private UserProfileFragmentSubcomponentImpl(TelletiaComponentImpl telletiaComponentImpl,
        ChallengeActivitySubcomponentImpl challengeActivitySubcomponentImpl, UserProfileFragment fragment) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.challengeActivitySubcomponentImpl = challengeActivitySubcomponentImpl;
    }

    @Override
    public void inject(UserProfileFragment fragment) {
      injectUserProfileFragment(fragment);
    }
  }

  /**
   * Injects ReportFragment with the activity's child injector and view-model factory only.
   */
  private static final class ReportFragmentSubcomponentImpl
      implements ChallengeActivityModule_ContributeReportFragment$ReportFragmentSubcomponent {
    private final ReportFragmentSubcomponentImpl reportFragmentSubcomponentImpl = this;
    private final TelletiaComponentImpl telletiaComponentImpl;
    private final ChallengeActivitySubcomponentImpl challengeActivitySubcomponentImpl;

    private ReportFragment injectReportFragment(ReportFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment,
          ChallengeActivitySubcomponentImpl.dispatchingAndroidInjector(challengeActivitySubcomponentImpl));
      ReportFragment_MembersInjector.injectViewModelFactory(fragment,
          ChallengeActivitySubcomponentImpl.viewModelFactory(challengeActivitySubcomponentImpl));
      return fragment;
    }

    private ReportFragmentSubcomponentImpl(TelletiaComponentImpl telletiaComponentImpl,
        ChallengeActivitySubcomponentImpl challengeActivitySubcomponentImpl, ReportFragment fragment) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.challengeActivitySubcomponentImpl = challengeActivitySubcomponentImpl;
    }

    @Override
    public void inject(ReportFragment fragment) {
      injectReportFragment(fragment);
    }
  }

  /**
   * Injects InviteFragment with the activity's child injector and view-model factory only.
   */
  private static final class InviteFragmentSubcomponentImpl
      implements ChallengeActivityModule_ContributeInviteFragment$InviteFragmentSubcomponent {
    private final InviteFragmentSubcomponentImpl inviteFragmentSubcomponentImpl = this;
    private final TelletiaComponentImpl telletiaComponentImpl;
    private final ChallengeActivitySubcomponentImpl challengeActivitySubcomponentImpl;

    private InviteFragment injectInviteFragment(InviteFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment,
          ChallengeActivitySubcomponentImpl.dispatchingAndroidInjector(challengeActivitySubcomponentImpl));
      InviteFragment_MembersInjector.injectViewModelFactory(fragment,
          ChallengeActivitySubcomponentImpl.viewModelFactory(challengeActivitySubcomponentImpl));
      return fragment;
    }

    private InviteFragmentSubcomponentImpl(TelletiaComponentImpl telletiaComponentImpl,
        ChallengeActivitySubcomponentImpl challengeActivitySubcomponentImpl, InviteFragment fragment) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.challengeActivitySubcomponentImpl = challengeActivitySubcomponentImpl;
    }

    @Override
    public void inject(InviteFragment fragment) {
      injectInviteFragment(fragment);
    }
  }

  /**
   * Injects TeamsFragment with the activity's child injector and view-model factory only.
   */
  private static final class TeamsFragmentSubcomponentImpl
      implements ChallengeActivityModule_ContributeTeamsFragment$TeamsFragmentSubcomponent {
    private final TeamsFragmentSubcomponentImpl teamsFragmentSubcomponentImpl = this;
    private final TelletiaComponentImpl telletiaComponentImpl;
    private final ChallengeActivitySubcomponentImpl challengeActivitySubcomponentImpl;

    private TeamsFragment injectTeamsFragment(TeamsFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment,
          ChallengeActivitySubcomponentImpl.dispatchingAndroidInjector(challengeActivitySubcomponentImpl));
      TeamsFragment_MembersInjector.injectViewModelFactory(fragment,
          ChallengeActivitySubcomponentImpl.viewModelFactory(challengeActivitySubcomponentImpl));
      return fragment;
    }

    private TeamsFragmentSubcomponentImpl(TelletiaComponentImpl telletiaComponentImpl,
        ChallengeActivitySubcomponentImpl challengeActivitySubcomponentImpl, TeamsFragment fragment) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.challengeActivitySubcomponentImpl = challengeActivitySubcomponentImpl;
    }

    @Override
    public void inject(TeamsFragment fragment) {
      injectTeamsFragment(fragment);
    }
  }

  /**
   * Injects AchievementMessageFragment with the activity's child injector and view-model factory
   * only.
   */
  private static final class AchievementMessageFragmentSubcomponentImpl
      implements ChallengeActivityModule_ContributeAchievementMessageFragment$AchievementMessageFragmentSubcomponent {
    private final AchievementMessageFragmentSubcomponentImpl achievementMessageFragmentSubcomponentImpl = this;
    private final TelletiaComponentImpl telletiaComponentImpl;
    private final ChallengeActivitySubcomponentImpl challengeActivitySubcomponentImpl;

    private AchievementMessageFragment injectAchievementMessageFragment(AchievementMessageFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment,
          ChallengeActivitySubcomponentImpl.dispatchingAndroidInjector(challengeActivitySubcomponentImpl));
      AchievementMessageFragment_MembersInjector.injectViewModelFactory(fragment,
          ChallengeActivitySubcomponentImpl.viewModelFactory(challengeActivitySubcomponentImpl));
      return fragment;
    }

    private AchievementMessageFragmentSubcomponentImpl(TelletiaComponentImpl telletiaComponentImpl,
        ChallengeActivitySubcomponentImpl challengeActivitySubcomponentImpl,
        AchievementMessageFragment fragment) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.challengeActivitySubcomponentImpl = challengeActivitySubcomponentImpl;
    }

    @Override
    public void inject(AchievementMessageFragment fragment) {
      injectAchievementMessageFragment(fragment);
    }
  }

  /**
   * Injects AchievementConditionFragment with the activity's child injector and view-model factory
   * only.
   */
  private static final class AchievementConditionFragmentSubcomponentImpl
      implements ChallengeActivityModule_ContributeAchievementConditionFragment$AchievementConditionFragmentSubcomponent {
    private final AchievementConditionFragmentSubcomponentImpl achievementConditionFragmentSubcomponentImpl = this;
    private final TelletiaComponentImpl telletiaComponentImpl;
    private final ChallengeActivitySubcomponentImpl challengeActivitySubcomponentImpl;

    private AchievementConditionFragment injectAchievementConditionFragment(AchievementConditionFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment,
          ChallengeActivitySubcomponentImpl.dispatchingAndroidInjector(challengeActivitySubcomponentImpl));
      AchievementConditionFragment_MembersInjector.injectViewModelFactory(fragment,
          ChallengeActivitySubcomponentImpl.viewModelFactory(challengeActivitySubcomponentImpl));
      return fragment;
    }

    private AchievementConditionFragmentSubcomponentImpl(TelletiaComponentImpl telletiaComponentImpl,
        ChallengeActivitySubcomponentImpl challengeActivitySubcomponentImpl,
        AchievementConditionFragment fragment) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.challengeActivitySubcomponentImpl = challengeActivitySubcomponentImpl;
    }

    @Override
    public void inject(AchievementConditionFragment fragment) {
      injectAchievementConditionFragment(fragment);
    }
  }

  /**
   * Chat room injection adds two helpers built from the root component's Context in addition to
   * the activity-level bindings.
   */
  private static final class ChatRoomFragmentSubcomponentImpl
      implements ChallengeActivityModule_ContributeChatRoomFragment$ChatRoomFragmentSubcomponent {
    private final ChatRoomFragmentSubcomponentImpl chatRoomFragmentSubcomponentImpl = this;
    private final TelletiaComponentImpl telletiaComponentImpl;
    private final ChallengeActivitySubcomponentImpl challengeActivitySubcomponentImpl;

    /**
     * Builds a new ClipBoardHelper on every call, so each injected fragment gets its own instance,
     * while the Context it wraps comes from the shared root provider.
     */
    private ClipBoardHelper clipBoardHelper() {
      return new ClipBoardHelper((Context) TelletiaComponentImpl.contextProvider(telletiaComponentImpl).get());
    }

    /**
     * Also a new instance per call; the image helper is never shared between fragments or with the
     * clipboard helper.
     */
    private ImageHelper imageHelper() {
      return new ImageHelper((Context) TelletiaComponentImpl.contextProvider(telletiaComponentImpl).get());
    }

    /**
     * The clipboard helper is injected before the view-model factory and the image helper after
     * it. All three are set before inject() returns, so the fragment can use any of them once
     * injection is done.
     */
    private ChatRoomFragment injectChatRoomFragment(ChatRoomFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment,
          ChallengeActivitySubcomponentImpl.dispatchingAndroidInjector(challengeActivitySubcomponentImpl));
      ChatRoomFragment_MembersInjector.injectClipboardManager(fragment, clipBoardHelper());
      ChatRoomFragment_MembersInjector.injectViewModelFactory(fragment,
          ChallengeActivitySubcomponentImpl.viewModelFactory(challengeActivitySubcomponentImpl));
      ChatRoomFragment_MembersInjector.injectImageHelper(fragment, imageHelper());
      return fragment;
    }

    private ChatRoomFragmentSubcomponentImpl(TelletiaComponentImpl telletiaComponentImpl,
        ChallengeActivitySubcomponentImpl challengeActivitySubcomponentImpl, ChatRoomFragment fragment) {
      this.telletiaComponentImpl = telletiaComponentImpl;
      this.challengeActivitySubcomponentImpl = challengeActivitySubcomponentImpl;
    }

    @Override
    public void inject(ChatRoomFragment fragment) {
      injectChatRoomFragment(fragment);
    }
  }

  /**
   * Activity-level subcomponent whose only parent is the root component. It carries its own
   * view-model map containing just VitalRecordViewModel.
   */
  private static final class VitalRecordActivitySubcomponentImpl
      implements VitalRecordActivityBuilder_ContributeVitalRecordActivity$VitalRecordActivitySubcomponent {
    /**
     * Not final, because it is assigned in initialize(). It must be set before viewModelFactory()
     * is called, since the map below captures whatever value it holds at that moment.
     */
    private Provider<VitalRecordViewModel> vitalRecordViewModelProvider;
    private final VitalRecordActivitySubcomponentImpl vitalRecordActivitySubcomponentImpl = this;
    private final TelletiaComponentImpl telletiaComponentImpl;

    private DebugMenuValuesRepositoryImpl debugMenuValuesRepositoryImpl() {
      return new DebugMenuValuesRepositoryImpl((Context) TelletiaComponentImpl.contextProvider(telletiaComponentImpl).get());
    }

    /**
     * Providers are passed in, not instances, so the view model's dependencies are fetched when a
     * VitalRecordViewModel is created, not here. The arguments are positional: Context first and
     * RemoteConfigRepository last, and they must keep the order the factory expects.
     */
    private void initialize(VitalRecordActivity activity) {
      vitalRecordViewModelProvider = VitalRecordViewModel_Factory.create(TelletiaComponentImpl.contextProvider(telletiaComponentImpl),
          TelletiaComponentImpl.vitalRecordSecondDependencyProvider(telletiaComponentImpl),
          TelletiaComponentImpl.vitalRecordThirdDependencyProvider(telletiaComponentImpl),
          TelletiaComponentImpl.vitalRecordFourthDependencyProvider(telletiaComponentImpl),
          TelletiaComponentImpl.vitalRecordFifthDependencyProvider(telletiaComponentImpl),
          TelletiaComponentImpl.remoteConfigRepositoryProvider(telletiaComponentImpl));
    }

    /**
     * The activity receives the root component's dispatching injector because it sits directly
     * under the root. Fragments inside a different activity get that activity's injector instead.
     */
    private VitalRecordActivity injectVitalRecordActivity(VitalRecordActivity activity) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity,
          TelletiaComponentImpl.dispatchingAndroidInjector(telletiaComponentImpl));
      // A new factory is built for this injection, but it wraps the same
      // vitalRecordViewModelProvider set in initialize().
      VitalRecordActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactory());
      VitalRecordActivity_MembersInjector.injectErrorHandler(activity,
          (ErrorHandler) TelletiaComponentImpl.errorHandlerProvider(telletiaComponentImpl).get());
      // The activity gets RemoteConfigRepository directly as well as through the view model's
      // provider. Both come from the same root provider.
      VitalRecordActivity_MembersInjector.injectRemoteConfigRepository(activity,
          (RemoteConfigRepository) TelletiaComponentImpl.remoteConfigRepositoryProvider(telletiaComponentImpl).get());
      // A new DebugMenuValuesRepositoryImpl is built per injection, wrapping the root Context.
      VitalRecordActivity_MembersInjector.injectDebugMenuValuesRepository(activity,
          debugMenuValuesRepositoryImpl());
      VitalRecordActivity_MembersInjector.injectFirebaseEvent(activity,
          (FirebaseEvent) TelletiaComponentImpl.firebaseEventProvider(telletiaComponentImpl).get());
      return activity;
    }

    /**
     * A single-entry map keyed by the exact class. A request for any other ViewModel class,
     * including a subclass, finds no entry. ImmutableMap.of rejects null values, so calling this
     * before initialize() throws NullPointerException instead of producing a factory with an empty
     * provider.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      return ImmutableMap.of(VitalRecordViewModel.class, vitalRecordViewModelProvider);
    }

    /**
     * A new factory on every call. Callers that compare factory identity see different objects,
     * though all of them share the same provider.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }
  }
}
