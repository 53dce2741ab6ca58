package com.telletia.android.di;

import com.telletia.android.challenge.view.ChallengeActivity;
import com.telletia.android.challenge.view.ChallengeActivity_MembersInjector;
import com.telletia.android.challenge.viewmodel.AchievementConditionViewModel;
import com.telletia.android.challenge.viewmodel.AchievementConditionViewModel_Factory;
import com.telletia.android.challenge.viewmodel.AchievementMessageViewModel;
import com.telletia.android.challenge.viewmodel.AchievementMessageViewModel_Factory;
import com.telletia.android.challenge.viewmodel.ChallengeExitViewModel;
import com.telletia.android.challenge.viewmodel.ChallengeExitViewModel_Factory;
import com.telletia.android.challenge.viewmodel.ChallengeJoinViewModel;
import com.telletia.android.challenge.viewmodel.ChallengeJoinViewModel_Factory;
import com.telletia.android.challenge.viewmodel.ChallengePostViewModel;
import com.telletia.android.challenge.viewmodel.ChallengePostViewModel_Factory;
import com.telletia.android.challenge.viewmodel.ChallengeSettingViewModel;
import com.telletia.android.challenge.viewmodel.ChallengeSettingViewModel_Factory;
import com.telletia.android.challenge.viewmodel.ChallengeTeamViewModel;
import com.telletia.android.challenge.viewmodel.ChallengeTeamViewModel_Factory;
import com.telletia.android.challenge.viewmodel.ChallengeTerminateViewModel;
import com.telletia.android.challenge.viewmodel.ChallengeTerminateViewModel_Factory;
import com.telletia.android.challenge.viewmodel.InviteViewModel;
import com.telletia.android.challenge.viewmodel.InviteViewModel_Factory;
import com.telletia.android.challenge.viewmodel.ReportViewModel;
import com.telletia.android.challenge.viewmodel.ReportViewModel_Factory;
import com.telletia.android.challenge.viewmodel.TeamsViewModel;
import com.telletia.android.challenge.viewmodel.TeamsViewModel_Factory;
import com.telletia.android.challenge.viewmodel.UserProfileViewModel;
import com.telletia.android.challenge.viewmodel.UserProfileViewModel_Factory;
import com.telletia.android.chat.viewmodel.ChatRoomViewModel;
import com.telletia.android.chat.viewmodel.ChatRoomViewModel_Factory;
import com.telletia.android.chat.viewmodel.StampViewModel;
import com.telletia.android.chat.viewmodel.StampViewModel_Factory;
import com.telletia.android.di.activitymodule.ChallengeActivityBuilder_ContributeChallengeActivity$ChallengeActivitySubcomponent;
import com.telletia.android.di.activitymodule.ChallengeActivityModule_ContributeAchievementConditionFragment$AchievementConditionFragmentSubcomponent;
import com.telletia.android.di.activitymodule.ChallengeActivityModule_ContributeAchievementMessageFragment$AchievementMessageFragmentSubcomponent;
import com.telletia.android.di.activitymodule.ChallengeActivityModule_ContributeChallengeExitFragment$ChallengeExitFragmentSubcomponent;
import com.telletia.android.di.activitymodule.ChallengeActivityModule_ContributeChallengeJoinFragment$ChallengeJoinFragmentSubcomponent;
import com.telletia.android.di.activitymodule.ChallengeActivityModule_ContributeChallengePostFragment$ChallengePostFragmentSubcomponent;
import com.telletia.android.di.activitymodule.ChallengeActivityModule_ContributeChallengeSettingFragment$ChallengeSettingFragmentSubcomponent;
import com.telletia.android.di.activitymodule.ChallengeActivityModule_ContributeChallengeTeamFragment$ChallengeTeamFragmentSubcomponent;
import com.telletia.android.di.activitymodule.ChallengeActivityModule_ContributeChallengeTerminateFragment$ChallengeTerminateFragmentSubcomponent;
import com.telletia.android.di.activitymodule.ChallengeActivityModule_ContributeChatRoomFragment$ChatRoomFragmentSubcomponent;
import com.telletia.android.di.activitymodule.ChallengeActivityModule_ContributeInviteFragment$InviteFragmentSubcomponent;
import com.telletia.android.di.activitymodule.ChallengeActivityModule_ContributePhotoGalleryFragment$PhotoGalleryFragmentSubcomponent;
import com.telletia.android.di.activitymodule.ChallengeActivityModule_ContributeReportFragment$ReportFragmentSubcomponent;
import com.telletia.android.di.activitymodule.ChallengeActivityModule_ContributeStampFragment$StampFragmentSubcomponent;
import com.telletia.android.di.activitymodule.ChallengeActivityModule_ContributeTeamsFragment$TeamsFragmentSubcomponent;
import com.telletia.android.di.activitymodule.ChallengeActivityModule_ContributeUserProfileFragment$UserProfileFragmentSubcomponent;
import com.google.common.collect.ImmutableMap;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Object graph for the app, built with Dagger. Each nested implementation holds the providers for
 * one scope and reaches its parent through a stored reference.
 */
public final class DaggerTelletiaComponent {

  /**
   * Per-activity scope for ChallengeActivity. Every fragment that can be shown in it gets an entry
   * here, as a subcomponent factory provider and, except for the photo gallery, a ViewModel
   * provider.
   */
  private static final class ChallengeActivitySubcomponentImpl
      implements ChallengeActivityBuilder_ContributeChallengeActivity$ChallengeActivitySubcomponent {
    /**
     * The Provider fields below are not final because initialize assigns them. Until initialize
     * has run they are all null, so nothing may read them earlier.
     */
    private Provider<ChallengeActivityModule_ContributeAchievementConditionFragment$AchievementConditionFragmentSubcomponent.Factory> achievementConditionFragmentSubcomponentFactoryProvider;

    private Provider<AchievementConditionViewModel> achievementConditionViewModelProvider;

    private Provider<ChallengeActivityModule_ContributeAchievementMessageFragment$AchievementMessageFragmentSubcomponent.Factory> achievementMessageFragmentSubcomponentFactoryProvider;

    private Provider<AchievementMessageViewModel> achievementMessageViewModelProvider;

    private Provider<ChallengeActivityModule_ContributeChallengeExitFragment$ChallengeExitFragmentSubcomponent.Factory> challengeExitFragmentSubcomponentFactoryProvider;

    private Provider<ChallengeExitViewModel> challengeExitViewModelProvider;

    private Provider<ChallengeActivityModule_ContributeChallengeJoinFragment$ChallengeJoinFragmentSubcomponent.Factory> challengeJoinFragmentSubcomponentFactoryProvider;

    private Provider<ChallengeJoinViewModel> challengeJoinViewModelProvider;

    private Provider<ChallengeActivityModule_ContributeChallengePostFragment$ChallengePostFragmentSubcomponent.Factory> challengePostFragmentSubcomponentFactoryProvider;

    private Provider<ChallengePostViewModel> challengePostViewModelProvider;

    private Provider<ChallengeActivityModule_ContributeChallengeSettingFragment$ChallengeSettingFragmentSubcomponent.Factory> challengeSettingFragmentSubcomponentFactoryProvider;

    private Provider<ChallengeSettingViewModel> challengeSettingViewModelProvider;

    private Provider<ChallengeActivityModule_ContributeChallengeTeamFragment$ChallengeTeamFragmentSubcomponent.Factory> challengeTeamFragmentSubcomponentFactoryProvider;

    private Provider<ChallengeTeamViewModel> challengeTeamViewModelProvider;

    private Provider<ChallengeActivityModule_ContributeChallengeTerminateFragment$ChallengeTerminateFragmentSubcomponent.Factory> challengeTerminateFragmentSubcomponentFactoryProvider;

    private Provider<ChallengeTerminateViewModel> challengeTerminateViewModelProvider;

    private Provider<ChallengeActivityModule_ContributeChatRoomFragment$ChatRoomFragmentSubcomponent.Factory> chatRoomFragmentSubcomponentFactoryProvider;

    private Provider<ChatRoomViewModel> chatRoomViewModelProvider;

    private Provider<ChallengeActivityModule_ContributeInviteFragment$InviteFragmentSubcomponent.Factory> inviteFragmentSubcomponentFactoryProvider;

    private Provider<InviteViewModel> inviteViewModelProvider;

    private Provider<ChallengeActivityModule_ContributePhotoGalleryFragment$PhotoGalleryFragmentSubcomponent.Factory> photoGalleryFragmentSubcomponentFactoryProvider;

    private Provider<ChallengeActivityModule_ContributeReportFragment$ReportFragmentSubcomponent.Factory> reportFragmentSubcomponentFactoryProvider;

    private Provider<ReportViewModel> reportViewModelProvider;

    private Provider<ChallengeActivityModule_ContributeStampFragment$StampFragmentSubcomponent.Factory> stampFragmentSubcomponentFactoryProvider;

    private Provider<StampViewModel> stampViewModelProvider;

    private Provider<ChallengeActivityModule_ContributeTeamsFragment$TeamsFragmentSubcomponent.Factory> teamsFragmentSubcomponentFactoryProvider;

    private Provider<TeamsViewModel> teamsViewModelProvider;

    private Provider<ChallengeActivityModule_ContributeUserProfileFragment$UserProfileFragmentSubcomponent.Factory> userProfileFragmentSubcomponentFactoryProvider;

    private Provider<UserProfileViewModel> userProfileViewModelProvider;

    /**
     * Self-reference so the static accessor below and the anonymous providers can hand out this
     * same instance as the parent of each fragment subcomponent.
     */
    private final ChallengeActivitySubcomponentImpl challengeActivitySubcomponentImpl = this;

    /**
     * Parent component. The source providers that every ViewModel below depends on come from here.
     */
    private final TelletiaComponentImpl telletiaComponentImpl;

    /**
     * Static accessor so the anonymous Provider classes in initialize can read the parent
     * reference without touching the private field directly.
     */
    static TelletiaComponentImpl telletiaComponentImplOf(ChallengeActivitySubcomponentImpl impl) {
      return impl.telletiaComponentImpl;
    }

    /**
     * Returns the instance it is given, since the field it reads is always `this`.
     */
    static ChallengeActivitySubcomponentImpl challengeActivitySubcomponentImplOf(
        ChallengeActivitySubcomponentImpl impl) {
      return impl.challengeActivitySubcomponentImpl;
    }

    /**
     * Builds a new injector on every call. Nothing here caches it, so each caller gets its own
     * map.
     */
    static DispatchingAndroidInjector dispatchingAndroidInjectorOf(ChallengeActivitySubcomponentImpl impl) {
      return impl.dispatchingAndroidInjectorOfObject();
    }

    /**
     * Delegates to viewModelFactory() each time it is called. Any reuse of the result is up to the
     * caller.
     */
    static ViewModelFactory viewModelFactoryOf(ChallengeActivitySubcomponentImpl impl) {
      return impl.viewModelFactory();
    }

    /**
     * Maps each fragment class to its subcomponent factory provider. The second map, for string
     * keys, is empty. A fragment class missing from the first map cannot be injected through this
     * injector: the dagger.android dispatcher throws for types it has no entry for.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
          ImmutableMap.of());
    }

    /**
     * Fills every provider field. It must run before injectChallengeActivity or
     * dispatchingAndroidInjectorOfObject is used, because both read these fields. The fragment
     * factories come first and the ViewModel providers after, but neither group reads the other.
     */
    private void initialize(ChallengeActivity activity) {
      // Each get() creates a new factory that is bound to this subcomponent and its parent.
      // Nothing is cached between calls, so two fragments of the same type get separate factories.
      chatRoomFragmentSubcomponentFactoryProvider = new Provider<ChallengeActivityModule_ContributeChatRoomFragment$ChatRoomFragmentSubcomponent.Factory>() {
        @Override
        public ChallengeActivityModule_ContributeChatRoomFragment$ChatRoomFragmentSubcomponent.Factory get() {
          return new ChatRoomFragmentSubcomponentFactory(ChallengeActivitySubcomponentImpl.telletiaComponentImplOf(ChallengeActivitySubcomponentImpl.this),
              ChallengeActivitySubcomponentImpl.challengeActivitySubcomponentImplOf(ChallengeActivitySubcomponentImpl.this));
        }
      };
      achievementConditionFragmentSubcomponentFactoryProvider = new Provider<ChallengeActivityModule_ContributeAchievementConditionFragment$AchievementConditionFragmentSubcomponent.Factory>() {
        @Override
        public ChallengeActivityModule_ContributeAchievementConditionFragment$AchievementConditionFragmentSubcomponent.Factory get() {
          return new AchievementConditionFragmentSubcomponentFactory(ChallengeActivitySubcomponentImpl.telletiaComponentImplOf(ChallengeActivitySubcomponentImpl.this),
              ChallengeActivitySubcomponentImpl.challengeActivitySubcomponentImplOf(ChallengeActivitySubcomponentImpl.this));
        }
      };
      achievementMessageFragmentSubcomponentFactoryProvider = new Provider<ChallengeActivityModule_ContributeAchievementMessageFragment$AchievementMessageFragmentSubcomponent.Factory>() {
        @Override
        public ChallengeActivityModule_ContributeAchievementMessageFragment$AchievementMessageFragmentSubcomponent.Factory get() {
          return new AchievementMessageFragmentSubcomponentFactory(ChallengeActivitySubcomponentImpl.telletiaComponentImplOf(ChallengeActivitySubcomponentImpl.this),
              ChallengeActivitySubcomponentImpl.challengeActivitySubcomponentImplOf(ChallengeActivitySubcomponentImpl.this));
        }
      };
      teamsFragmentSubcomponentFactoryProvider = new Provider<ChallengeActivityModule_ContributeTeamsFragment$TeamsFragmentSubcomponent.Factory>() {
        @Override
        public ChallengeActivityModule_ContributeTeamsFragment$TeamsFragmentSubcomponent.Factory get() {
          return new TeamsFragmentSubcomponentFactory(ChallengeActivitySubcomponentImpl.telletiaComponentImplOf(ChallengeActivitySubcomponentImpl.this),
              ChallengeActivitySubcomponentImpl.challengeActivitySubcomponentImplOf(ChallengeActivitySubcomponentImpl.this));
        }
      };
      inviteFragmentSubcomponentFactoryProvider = new Provider<ChallengeActivityModule_ContributeInviteFragment$InviteFragmentSubcomponent.Factory>() {
        @Override
        public ChallengeActivityModule_ContributeInviteFragment$InviteFragmentSubcomponent.Factory get() {
          return new InviteFragmentSubcomponentFactory(ChallengeActivitySubcomponentImpl.telletiaComponentImplOf(ChallengeActivitySubcomponentImpl.this),
              ChallengeActivitySubcomponentImpl.challengeActivitySubcomponentImplOf(ChallengeActivitySubcomponentImpl.this));
        }
      };
      reportFragmentSubcomponentFactoryProvider = new Provider<ChallengeActivityModule_ContributeReportFragment$ReportFragmentSubcomponent.Factory>() {
        @Override
        public ChallengeActivityModule_ContributeReportFragment$ReportFragmentSubcomponent.Factory get() {
          return new ReportFragmentSubcomponentFactory(ChallengeActivitySubcomponentImpl.telletiaComponentImplOf(ChallengeActivitySubcomponentImpl.this),
              ChallengeActivitySubcomponentImpl.challengeActivitySubcomponentImplOf(ChallengeActivitySubcomponentImpl.this));
        }
      };
      userProfileFragmentSubcomponentFactoryProvider = new Provider<ChallengeActivityModule_ContributeUserProfileFragment$UserProfileFragmentSubcomponent.Factory>() {
        @Override
        public ChallengeActivityModule_ContributeUserProfileFragment$UserProfileFragmentSubcomponent.Factory get() {
          return new UserProfileFragmentSubcomponentFactory(ChallengeActivitySubcomponentImpl.telletiaComponentImplOf(ChallengeActivitySubcomponentImpl.this),
              ChallengeActivitySubcomponentImpl.challengeActivitySubcomponentImplOf(ChallengeActivitySubcomponentImpl.this));
        }
      };
      challengeExitFragmentSubcomponentFactoryProvider = new Provider<ChallengeActivityModule_ContributeChallengeExitFragment$ChallengeExitFragmentSubcomponent.Factory>() {
        @Override
        public ChallengeActivityModule_ContributeChallengeExitFragment$ChallengeExitFragmentSubcomponent.Factory get() {
          return new ChallengeExitFragmentSubcomponentFactory(ChallengeActivitySubcomponentImpl.telletiaComponentImplOf(ChallengeActivitySubcomponentImpl.this),
              ChallengeActivitySubcomponentImpl.challengeActivitySubcomponentImplOf(ChallengeActivitySubcomponentImpl.this));
        }
      };
      challengeJoinFragmentSubcomponentFactoryProvider = new Provider<ChallengeActivityModule_ContributeChallengeJoinFragment$ChallengeJoinFragmentSubcomponent.Factory>() {
        @Override
        public ChallengeActivityModule_ContributeChallengeJoinFragment$ChallengeJoinFragmentSubcomponent.Factory get() {
          return new ChallengeJoinFragmentSubcomponentFactory(ChallengeActivitySubcomponentImpl.telletiaComponentImplOf(ChallengeActivitySubcomponentImpl.this),
              ChallengeActivitySubcomponentImpl.challengeActivitySubcomponentImplOf(ChallengeActivitySubcomponentImpl.this));
        }
      };
      challengeTeamFragmentSubcomponentFactoryProvider = new Provider<ChallengeActivityModule_ContributeChallengeTeamFragment$ChallengeTeamFragmentSubcomponent.Factory>() {
        @Override
        public ChallengeActivityModule_ContributeChallengeTeamFragment$ChallengeTeamFragmentSubcomponent.Factory get() {
          return new ChallengeTeamFragmentSubcomponentFactory(ChallengeActivitySubcomponentImpl.telletiaComponentImplOf(ChallengeActivitySubcomponentImpl.this),
              ChallengeActivitySubcomponentImpl.challengeActivitySubcomponentImplOf(ChallengeActivitySubcomponentImpl.this));
        }
      };
      challengeSettingFragmentSubcomponentFactoryProvider = new Provider<ChallengeActivityModule_ContributeChallengeSettingFragment$ChallengeSettingFragmentSubcomponent.Factory>() {
        @Override
        public ChallengeActivityModule_ContributeChallengeSettingFragment$ChallengeSettingFragmentSubcomponent.Factory get() {
          return new ChallengeSettingFragmentSubcomponentFactory(ChallengeActivitySubcomponentImpl.telletiaComponentImplOf(ChallengeActivitySubcomponentImpl.this),
              ChallengeActivitySubcomponentImpl.challengeActivitySubcomponentImplOf(ChallengeActivitySubcomponentImpl.this));
        }
      };
      challengeTerminateFragmentSubcomponentFactoryProvider = new Provider<ChallengeActivityModule_ContributeChallengeTerminateFragment$ChallengeTerminateFragmentSubcomponent.Factory>() {
        @Override
        public ChallengeActivityModule_ContributeChallengeTerminateFragment$ChallengeTerminateFragmentSubcomponent.Factory get() {
          return new ChallengeTerminateFragmentSubcomponentFactory(ChallengeActivitySubcomponentImpl.telletiaComponentImplOf(ChallengeActivitySubcomponentImpl.this),
              ChallengeActivitySubcomponentImpl.challengeActivitySubcomponentImplOf(ChallengeActivitySubcomponentImpl.this));
        }
      };
      // The photo gallery fragment gets a subcomponent but has no ViewModel provider among those
      // set up below.
      photoGalleryFragmentSubcomponentFactoryProvider = new Provider<ChallengeActivityModule_ContributePhotoGalleryFragment$PhotoGalleryFragmentSubcomponent.Factory>() {
        @Override
        public ChallengeActivityModule_ContributePhotoGalleryFragment$PhotoGalleryFragmentSubcomponent.Factory get() {
          return new PhotoGalleryFragmentSubcomponentFactory(ChallengeActivitySubcomponentImpl.telletiaComponentImplOf(ChallengeActivitySubcomponentImpl.this),
              ChallengeActivitySubcomponentImpl.challengeActivitySubcomponentImplOf(ChallengeActivitySubcomponentImpl.this));
        }
      };
      challengePostFragmentSubcomponentFactoryProvider = new Provider<ChallengeActivityModule_ContributeChallengePostFragment$ChallengePostFragmentSubcomponent.Factory>() {
        @Override
        public ChallengeActivityModule_ContributeChallengePostFragment$ChallengePostFragmentSubcomponent.Factory get() {
          return new ChallengePostFragmentSubcomponentFactory(ChallengeActivitySubcomponentImpl.telletiaComponentImplOf(ChallengeActivitySubcomponentImpl.this),
              ChallengeActivitySubcomponentImpl.challengeActivitySubcomponentImplOf(ChallengeActivitySubcomponentImpl.this));
        }
      };
      stampFragmentSubcomponentFactoryProvider = new Provider<ChallengeActivityModule_ContributeStampFragment$StampFragmentSubcomponent.Factory>() {
        @Override
        public ChallengeActivityModule_ContributeStampFragment$StampFragmentSubcomponent.Factory get() {
          return new StampFragmentSubcomponentFactory(ChallengeActivitySubcomponentImpl.telletiaComponentImplOf(ChallengeActivitySubcomponentImpl.this),
              ChallengeActivitySubcomponentImpl.challengeActivitySubcomponentImplOf(ChallengeActivitySubcomponentImpl.this));
        }
      };
      // The arguments are positional and must follow the parameter order of the ViewModel's
      // injected constructor: primary, chat room, secondary. Swapping two providers of the same
      // type would still compile and would wire the wrong source.
      chatRoomViewModelProvider = ChatRoomViewModel_Factory.create(TelletiaComponentImpl.primarySourceProvider(telletiaComponentImpl),
          TelletiaComponentImpl.chatRoomSourceProvider(telletiaComponentImpl), TelletiaComponentImpl.secondarySourceProvider(telletiaComponentImpl));
      // The ViewModel providers below have no scope here. Each get() builds a new ViewModel from
      // the parent's source providers. Whether a screen keeps one instance depends on the factory
      // that serves them.
      achievementConditionViewModelProvider = AchievementConditionViewModel_Factory.create(TelletiaComponentImpl.primarySourceProvider(telletiaComponentImpl));
      achievementMessageViewModelProvider = AchievementMessageViewModel_Factory.create(TelletiaComponentImpl.primarySourceProvider(telletiaComponentImpl));
      teamsViewModelProvider = TeamsViewModel_Factory.create(TelletiaComponentImpl.primarySourceProvider(telletiaComponentImpl),
          TelletiaComponentImpl.secondarySourceProvider(telletiaComponentImpl));
      inviteViewModelProvider = InviteViewModel_Factory.create(TelletiaComponentImpl.primarySourceProvider(telletiaComponentImpl));
      reportViewModelProvider = ReportViewModel_Factory.create(TelletiaComponentImpl.primarySourceProvider(telletiaComponentImpl));
      userProfileViewModelProvider = UserProfileViewModel_Factory.create(TelletiaComponentImpl.primarySourceProvider(telletiaComponentImpl));
      challengeExitViewModelProvider = ChallengeExitViewModel_Factory.create(TelletiaComponentImpl.primarySourceProvider(telletiaComponentImpl),
          TelletiaComponentImpl.secondarySourceProvider(telletiaComponentImpl));
      // Only this ViewModel takes the join source, together with the primary source.
      challengeJoinViewModelProvider = ChallengeJoinViewModel_Factory.create(TelletiaComponentImpl.primarySourceProvider(telletiaComponentImpl),
          TelletiaComponentImpl.joinSourceProvider(telletiaComponentImpl));
      challengeTeamViewModelProvider = ChallengeTeamViewModel_Factory.create(TelletiaComponentImpl.primarySourceProvider(telletiaComponentImpl),
          TelletiaComponentImpl.secondarySourceProvider(telletiaComponentImpl));
      challengeSettingViewModelProvider = ChallengeSettingViewModel_Factory.create(TelletiaComponentImpl.primarySourceProvider(telletiaComponentImpl));
      challengeTerminateViewModelProvider = ChallengeTerminateViewModel_Factory.create(TelletiaComponentImpl.primarySourceProvider(telletiaComponentImpl));
      // This one depends only on the secondary source, not on the primary source that almost every
      // other ViewModel here takes.
      challengePostViewModelProvider = ChallengePostViewModel_Factory.create(TelletiaComponentImpl.secondarySourceProvider(telletiaComponentImpl));
      stampViewModelProvider = StampViewModel_Factory.create(TelletiaComponentImpl.primarySourceProvider(telletiaComponentImpl));
    }

    /**
     * Fills the activity's injected members in place and returns the same instance. The base-class
     * member is set before the subclass member.
     */
    private ChallengeActivity injectChallengeActivity(ChallengeActivity activity) {
      // Without this injector, fragments attached to the activity have nothing to dispatch their
      // own injection through. That injection uses the fragment map built above.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity,
          dispatchingAndroidInjectorOfObject());
      // The ViewModel factory the activity receives is the one that resolves the ViewModel
      // providers set up in initialize.
      ChallengeActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactory());
      return activity;
    }
  }
}
