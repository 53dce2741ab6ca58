/*
 * Maps this module's data-bound layout resources to their binding classes for the data binding
 * library, and answers the reverse and helper lookups the library asks a mapper for. A layout
 * resource ID is first turned into a dense local number from 1 to 49 through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder switches on that number, checks the root view's tag
 * against the expected "layout/<name>_0" string and constructs the matching binding
 * implementation. getLayoutId goes the other way, from such a tag string back to the resource ID,
 * through the InnerLayoutIdLookup table, while convertBrIdToString reads binding variable names
 * from InnerBrLookup. collectDependencies returns the other mappers the library should also
 * consult; every table is static and filled once in a static initialiser.
 */
package com.telletia.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telletia.android.databinding.ActivityChallengeBindingImpl;
import com.telletia.android.databinding.ActivityGoogleFitSettingBindingImpl;
import com.telletia.android.databinding.ActivityImageAnalysisTopBindingImpl;
import com.telletia.android.databinding.ActivityProfileBindingImpl;
import com.telletia.android.databinding.ActivityProfileTopBindingImpl;
import com.telletia.android.databinding.ActivityVitalRecordBindingImpl;
import com.telletia.android.databinding.ChallengeAchievementConditionItemBindingImpl;
import com.telletia.android.databinding.ChallengeAchievementFragmentBindingImpl;
import com.telletia.android.databinding.ChallengeAchievementMessageFragmentBindingImpl;
import com.telletia.android.databinding.ChallengeAchievementMessageItemBindingImpl;
import com.telletia.android.databinding.ChallengeExitFragmentBindingImpl;
import com.telletia.android.databinding.ChallengeHeaderItemBindingImpl;
import com.telletia.android.databinding.ChallengeJoinFragmentBindingImpl;
import com.telletia.android.databinding.ChallengeJoinedItemBindingImpl;
import com.telletia.android.databinding.ChallengePostFragmentBindingImpl;
import com.telletia.android.databinding.ChallengeSettingFragmentBindingImpl;
import com.telletia.android.databinding.ChallengeTeamFragmentBindingImpl;
import com.telletia.android.databinding.ChallengeTerminateFragmentBindingImpl;
import com.telletia.android.databinding.ChallengeViewItemBindingImpl;
import com.telletia.android.databinding.DialogFoodAnalysisDetailsBindingImpl;
import com.telletia.android.databinding.EmptyJoinedTeamItemBindingImpl;
import com.telletia.android.databinding.EmptyMyMenuItemBindingImpl;
import com.telletia.android.databinding.FragmentChallengeDialogBindingImpl;
import com.telletia.android.databinding.FragmentChatroomBindingImpl;
import com.telletia.android.databinding.FragmentOnboardingServiceLinkBindingImpl;
import com.telletia.android.databinding.FragmentPhotoGalleryBindingImpl;
import com.telletia.android.databinding.FragmentTeamsBindingImpl;
import com.telletia.android.databinding.FragmentVitalTabBindingImpl;
import com.telletia.android.databinding.ImageViewFragmentBindingImpl;
import com.telletia.android.databinding.InviteFragmentBindingImpl;
import com.telletia.android.databinding.ItemAchievementMessageBindingImpl;
import com.telletia.android.databinding.ItemBottomLayoutDeleteOrUpdateBindingImpl;
import com.telletia.android.databinding.ItemBottomLayoutRegisterBindingImpl;
import com.telletia.android.databinding.ItemChallengePhotoPickerBindingImpl;
import com.telletia.android.databinding.ItemChatFunctionBindingImpl;
import com.telletia.android.databinding.ItemDateMessageBindingImpl;
import com.telletia.android.databinding.ItemMessageBindingImpl;
import com.telletia.android.databinding.ItemMyMessageBindingImpl;
import com.telletia.android.databinding.ItemSendFunctionBindingImpl;
import com.telletia.android.databinding.ItemStampMessageBindingImpl;
import com.telletia.android.databinding.ItemSystemMessageBindingImpl;
import com.telletia.android.databinding.ItemTeamMemberBindingImpl;
import com.telletia.android.databinding.LayoutFoodDayAndTimingBindingImpl;
import com.telletia.android.databinding.MyChallengeFragmentBindingImpl;
import com.telletia.android.databinding.ReportFragmentBindingImpl;
import com.telletia.android.databinding.ReviewDialogFragmentBindingImpl;
import com.telletia.android.databinding.StampFragmentBindingImpl;
import com.telletia.android.databinding.StampItemBindingImpl;
import com.telletia.android.databinding.UserProfileFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper registered with the data binding library for this package's layouts; it keeps no instance
 * state, so any number of instances behave the same and share the static tables below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run densely from 1 to 49, one per data-bound layout, in the same order as
   * the lookup entries and switch cases below. Zero is never used, because SparseIntArray.get
   * returns 0 for an unknown key and getDataBinder treats 0 as "not one of ours".
   */
  private static final int LAYOUT_ACTIVITYCHALLENGE = 1;

  private static final int LAYOUT_ACTIVITYGOOGLEFITSETTING = 2;

  private static final int LAYOUT_ACTIVITYIMAGEANALYSISTOP = 3;

  private static final int LAYOUT_ACTIVITYPROFILE = 4;

  private static final int LAYOUT_ACTIVITYPROFILETOP = 5;

  private static final int LAYOUT_ACTIVITYVITALRECORD = 6;

  private static final int LAYOUT_CHALLENGEACHIEVEMENTCONDITIONITEM = 7;

  private static final int LAYOUT_CHALLENGEACHIEVEMENTFRAGMENT = 8;

  private static final int LAYOUT_CHALLENGEACHIEVEMENTMESSAGEFRAGMENT = 9;

  private static final int LAYOUT_CHALLENGEACHIEVEMENTMESSAGEITEM = 10;

  private static final int LAYOUT_CHALLENGEEXITFRAGMENT = 11;

  private static final int LAYOUT_CHALLENGEHEADERITEM = 12;

  private static final int LAYOUT_CHALLENGEJOINFRAGMENT = 13;

  private static final int LAYOUT_CHALLENGEJOINEDITEM = 14;

  private static final int LAYOUT_CHALLENGEPOSTFRAGMENT = 15;

  private static final int LAYOUT_CHALLENGESETTINGFRAGMENT = 16;

  private static final int LAYOUT_CHALLENGETEAMFRAGMENT = 17;

  private static final int LAYOUT_CHALLENGETERMINATEFRAGMENT = 18;

  private static final int LAYOUT_CHALLENGEVIEWITEM = 19;

  private static final int LAYOUT_DIALOGFOODANALYSISDETAILS = 20;

  private static final int LAYOUT_EMPTYJOINEDTEAMITEM = 21;

  private static final int LAYOUT_EMPTYMYMENUITEM = 22;

  private static final int LAYOUT_FRAGMENTCHALLENGEDIALOG = 23;

  private static final int LAYOUT_FRAGMENTCHATROOM = 24;

  private static final int LAYOUT_FRAGMENTONBOARDINGSERVICELINK = 25;

  private static final int LAYOUT_FRAGMENTPHOTOGALLERY = 26;

  private static final int LAYOUT_FRAGMENTTEAMS = 27;

  private static final int LAYOUT_FRAGMENTVITALTAB = 28;

  private static final int LAYOUT_IMAGEVIEWFRAGMENT = 29;

  private static final int LAYOUT_INVITEFRAGMENT = 30;

  private static final int LAYOUT_ITEMACHIEVEMENTMESSAGE = 31;

  private static final int LAYOUT_ITEMBOTTOMLAYOUTDELETEORUPDATE = 32;

  private static final int LAYOUT_ITEMBOTTOMLAYOUTREGISTER = 33;

  private static final int LAYOUT_ITEMCHALLENGEPHOTOPICKER = 34;

  private static final int LAYOUT_ITEMCHATFUNCTION = 35;

  private static final int LAYOUT_ITEMDATEMESSAGE = 36;

  private static final int LAYOUT_ITEMMESSAGE = 37;

  private static final int LAYOUT_ITEMMYMESSAGE = 38;

  private static final int LAYOUT_ITEMSENDFUNCTION = 39;

  private static final int LAYOUT_ITEMSTAMPMESSAGE = 40;

  private static final int LAYOUT_ITEMSYSTEMMESSAGE = 41;

  private static final int LAYOUT_ITEMTEAMMEMBER = 42;

  private static final int LAYOUT_LAYOUTFOODDAYANDTIMING = 43;

  private static final int LAYOUT_MYCHALLENGEFRAGMENT = 44;

  private static final int LAYOUT_REPORTFRAGMENT = 45;

  private static final int LAYOUT_REVIEWDIALOGFRAGMENT = 46;

  private static final int LAYOUT_STAMPFRAGMENT = 47;

  private static final int LAYOUT_STAMPITEM = 48;

  /**
   * Highest local number; it equals the entry count, which is also the initial capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_USERPROFILEFRAGMENT = 49;

  /**
   * Translates an R.layout resource ID, which is a large and sparse int, into the small local
   * number used by the switch in getDataBinder. A layout added here needs a matching LAYOUT_
   * constant, a switch case and an InnerLayoutIdLookup entry, or lookups in one direction will
   * fail while the other succeeds.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(49);

  static {
    // Each put pairs one resource ID with one local number; the 49 resource IDs are distinct
    // layouts, so no later put overwrites an earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_challenge, LAYOUT_ACTIVITYCHALLENGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_google_fit_setting, LAYOUT_ACTIVITYGOOGLEFITSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_analysis_top, LAYOUT_ACTIVITYIMAGEANALYSISTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_top, LAYOUT_ACTIVITYPROFILETOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vital_record, LAYOUT_ACTIVITYVITALRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.challenge_achievement_condition_item, LAYOUT_CHALLENGEACHIEVEMENTCONDITIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.challenge_achievement_fragment, LAYOUT_CHALLENGEACHIEVEMENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.challenge_achievement_message_fragment, LAYOUT_CHALLENGEACHIEVEMENTMESSAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.challenge_achievement_message_item, LAYOUT_CHALLENGEACHIEVEMENTMESSAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.challenge_exit_fragment, LAYOUT_CHALLENGEEXITFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.challenge_header_item, LAYOUT_CHALLENGEHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.challenge_join_fragment, LAYOUT_CHALLENGEJOINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.challenge_joined_item, LAYOUT_CHALLENGEJOINEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.challenge_post_fragment, LAYOUT_CHALLENGEPOSTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.challenge_setting_fragment, LAYOUT_CHALLENGESETTINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.challenge_team_fragment, LAYOUT_CHALLENGETEAMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.challenge_terminate_fragment, LAYOUT_CHALLENGETERMINATEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.challenge_view_item, LAYOUT_CHALLENGEVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_food_analysis_details, LAYOUT_DIALOGFOODANALYSISDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_joined_team_item, LAYOUT_EMPTYJOINEDTEAMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_my_menu_item, LAYOUT_EMPTYMYMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_challenge_dialog, LAYOUT_FRAGMENTCHALLENGEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chatroom, LAYOUT_FRAGMENTCHATROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_service_link, LAYOUT_FRAGMENTONBOARDINGSERVICELINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photo_gallery, LAYOUT_FRAGMENTPHOTOGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_teams, LAYOUT_FRAGMENTTEAMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vital_tab, LAYOUT_FRAGMENTVITALTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_view_fragment, LAYOUT_IMAGEVIEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.invite_fragment, LAYOUT_INVITEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_achievement_message, LAYOUT_ITEMACHIEVEMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bottom_layout_delete_or_update, LAYOUT_ITEMBOTTOMLAYOUTDELETEORUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bottom_layout_register, LAYOUT_ITEMBOTTOMLAYOUTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_challenge_photo_picker, LAYOUT_ITEMCHALLENGEPHOTOPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_function, LAYOUT_ITEMCHATFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_date_message, LAYOUT_ITEMDATEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message, LAYOUT_ITEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_message, LAYOUT_ITEMMYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_send_function, LAYOUT_ITEMSENDFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stamp_message, LAYOUT_ITEMSTAMPMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_system_message, LAYOUT_ITEMSYSTEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_team_member, LAYOUT_ITEMTEAMMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_food_day_and_timing, LAYOUT_LAYOUTFOODDAYANDTIMING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_challenge_fragment, LAYOUT_MYCHALLENGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_fragment, LAYOUT_REPORTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.review_dialog_fragment, LAYOUT_REVIEWDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stamp_fragment, LAYOUT_STAMPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stamp_item, LAYOUT_STAMPITEM);
    // Last entry; the table now holds exactly one key for each LAYOUT_ constant from 1 to 49.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_profile_fragment, LAYOUT_USERPROFILEFRAGMENT);
  }

  /**
   * Builds the binding for a single-root layout. It returns null for layouts this mapper does not
   * know, and it throws for a known layout whose root tag is missing or unexpected. A null return
   * lets the caller move on to another mapper, such as those from collectDependencies.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 here, because SparseIntArray.get falls back to 0; for example,
    // a resource ID from another module gives 0 and the method ends with null without touching the
    // view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts reach the tag check, so an untagged view passed with a foreign layout ID
    // is not an error here and simply gets null.
    if(localizedLayoutId > 0) {
      // The root view's tag carries the layout identity written into the inflated view; it must be
      // present before any case can be matched.
      final Object tag = view.getTag();
      // A null tag fails for every known layout with the same RuntimeException, before any
      // layout-specific message could be built.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: compare the tag with the one expected string and construct
      // that layout's binding, otherwise throw. Cases never fall through, because each block ends
      // in either a return or a throw.
      switch(localizedLayoutId) {
        // Example trace: R.layout.activity_challenge maps to 1, lands here, and with tag
        // "layout/activity_challenge_0" returns a new ActivityChallengeBindingImpl built from
        // component and view.
        case  LAYOUT_ACTIVITYCHALLENGE: {
          // The constant string is the receiver of equals, so a tag of any type compares without a
          // cast; a non-String tag or a different layout's tag is simply unequal.
          if ("layout/activity_challenge_0".equals(tag)) {
            return new ActivityChallengeBindingImpl(component, view);
          }
          // A tag that is present but does not match, for example "layout/stamp_item_0" passed
          // with the activity_challenge ID, ends here, and the message includes the received tag
          // through string concatenation.
          throw new IllegalArgumentException("The tag for activity_challenge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOOGLEFITSETTING: {
          if ("layout/activity_google_fit_setting_0".equals(tag)) {
            return new ActivityGoogleFitSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_google_fit_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEANALYSISTOP: {
          if ("layout/activity_image_analysis_top_0".equals(tag)) {
            return new ActivityImageAnalysisTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_analysis_top is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILETOP: {
          if ("layout/activity_profile_top_0".equals(tag)) {
            return new ActivityProfileTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile_top is invalid. Received: " + tag);
        }
        // Same pattern: the tag must match exactly, so changing a layout's name means changing the
        // string here, the message below and the InnerLayoutIdLookup key together.
        case  LAYOUT_ACTIVITYVITALRECORD: {
          if ("layout/activity_vital_record_0".equals(tag)) {
            return new ActivityVitalRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vital_record is invalid. Received: " + tag);
        }
        case  LAYOUT_CHALLENGEACHIEVEMENTCONDITIONITEM: {
          if ("layout/challenge_achievement_condition_item_0".equals(tag)) {
            return new ChallengeAchievementConditionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for challenge_achievement_condition_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CHALLENGEACHIEVEMENTFRAGMENT: {
          if ("layout/challenge_achievement_fragment_0".equals(tag)) {
            return new ChallengeAchievementFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for challenge_achievement_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CHALLENGEACHIEVEMENTMESSAGEFRAGMENT: {
          if ("layout/challenge_achievement_message_fragment_0".equals(tag)) {
            return new ChallengeAchievementMessageFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for challenge_achievement_message_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CHALLENGEACHIEVEMENTMESSAGEITEM: {
          if ("layout/challenge_achievement_message_item_0".equals(tag)) {
            return new ChallengeAchievementMessageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for challenge_achievement_message_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CHALLENGEEXITFRAGMENT: {
          if ("layout/challenge_exit_fragment_0".equals(tag)) {
            return new ChallengeExitFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for challenge_exit_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CHALLENGEHEADERITEM: {
          if ("layout/challenge_header_item_0".equals(tag)) {
            return new ChallengeHeaderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for challenge_header_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CHALLENGEJOINFRAGMENT: {
          if ("layout/challenge_join_fragment_0".equals(tag)) {
            return new ChallengeJoinFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for challenge_join_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CHALLENGEJOINEDITEM: {
          if ("layout/challenge_joined_item_0".equals(tag)) {
            return new ChallengeJoinedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for challenge_joined_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CHALLENGEPOSTFRAGMENT: {
          if ("layout/challenge_post_fragment_0".equals(tag)) {
            return new ChallengePostFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for challenge_post_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CHALLENGESETTINGFRAGMENT: {
          if ("layout/challenge_setting_fragment_0".equals(tag)) {
            return new ChallengeSettingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for challenge_setting_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CHALLENGETEAMFRAGMENT: {
          if ("layout/challenge_team_fragment_0".equals(tag)) {
            return new ChallengeTeamFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for challenge_team_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CHALLENGETERMINATEFRAGMENT: {
          if ("layout/challenge_terminate_fragment_0".equals(tag)) {
            return new ChallengeTerminateFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for challenge_terminate_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CHALLENGEVIEWITEM: {
          if ("layout/challenge_view_item_0".equals(tag)) {
            return new ChallengeViewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for challenge_view_item is invalid. Received: " + tag);
        }
        // The binding class name, the LAYOUT_ constant and the tag string all derive from the same
        // layout name, dialog_food_analysis_details; keeping them aligned is what lets the three
        // tables agree.
        case  LAYOUT_DIALOGFOODANALYSISDETAILS: {
          if ("layout/dialog_food_analysis_details_0".equals(tag)) {
            return new DialogFoodAnalysisDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_food_analysis_details is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYJOINEDTEAMITEM: {
          if ("layout/empty_joined_team_item_0".equals(tag)) {
            return new EmptyJoinedTeamItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_joined_team_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYMYMENUITEM: {
          if ("layout/empty_my_menu_item_0".equals(tag)) {
            return new EmptyMyMenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_my_menu_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHALLENGEDIALOG: {
          if ("layout/fragment_challenge_dialog_0".equals(tag)) {
            return new FragmentChallengeDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_challenge_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHATROOM: {
          if ("layout/fragment_chatroom_0".equals(tag)) {
            return new FragmentChatroomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chatroom is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGSERVICELINK: {
          if ("layout/fragment_onboarding_service_link_0".equals(tag)) {
            return new FragmentOnboardingServiceLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_service_link is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHOTOGALLERY: {
          if ("layout/fragment_photo_gallery_0".equals(tag)) {
            return new FragmentPhotoGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_photo_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEAMS: {
          if ("layout/fragment_teams_0".equals(tag)) {
            return new FragmentTeamsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_teams is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVITALTAB: {
          if ("layout/fragment_vital_tab_0".equals(tag)) {
            return new FragmentVitalTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vital_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGEVIEWFRAGMENT: {
          if ("layout/image_view_fragment_0".equals(tag)) {
            return new ImageViewFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for image_view_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_INVITEFRAGMENT: {
          if ("layout/invite_fragment_0".equals(tag)) {
            return new InviteFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for invite_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACHIEVEMENTMESSAGE: {
          if ("layout/item_achievement_message_0".equals(tag)) {
            return new ItemAchievementMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_achievement_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOTTOMLAYOUTDELETEORUPDATE: {
          if ("layout/item_bottom_layout_delete_or_update_0".equals(tag)) {
            return new ItemBottomLayoutDeleteOrUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bottom_layout_delete_or_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOTTOMLAYOUTREGISTER: {
          if ("layout/item_bottom_layout_register_0".equals(tag)) {
            return new ItemBottomLayoutRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bottom_layout_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHALLENGEPHOTOPICKER: {
          if ("layout/item_challenge_photo_picker_0".equals(tag)) {
            return new ItemChallengePhotoPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_challenge_photo_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATFUNCTION: {
          if ("layout/item_chat_function_0".equals(tag)) {
            return new ItemChatFunctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_function is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDATEMESSAGE: {
          if ("layout/item_date_message_0".equals(tag)) {
            return new ItemDateMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_date_message is invalid. Received: " + tag);
        }
        // item_message and item_my_message are separate layouts with separate local numbers, 37
        // and 38, and each needs its own exact tag; neither tag matches the other because equals
        // compares the whole string.
        case  LAYOUT_ITEMMESSAGE: {
          if ("layout/item_message_0".equals(tag)) {
            return new ItemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYMESSAGE: {
          if ("layout/item_my_message_0".equals(tag)) {
            return new ItemMyMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSENDFUNCTION: {
          if ("layout/item_send_function_0".equals(tag)) {
            return new ItemSendFunctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_send_function is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTAMPMESSAGE: {
          if ("layout/item_stamp_message_0".equals(tag)) {
            return new ItemStampMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_stamp_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSYSTEMMESSAGE: {
          if ("layout/item_system_message_0".equals(tag)) {
            return new ItemSystemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_system_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEAMMEMBER: {
          if ("layout/item_team_member_0".equals(tag)) {
            return new ItemTeamMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_team_member is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFOODDAYANDTIMING: {
          if ("layout/layout_food_day_and_timing_0".equals(tag)) {
            return new LayoutFoodDayAndTimingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_food_day_and_timing is invalid. Received: " + tag);
        }
        case  LAYOUT_MYCHALLENGEFRAGMENT: {
          if ("layout/my_challenge_fragment_0".equals(tag)) {
            return new MyChallengeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_challenge_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_REPORTFRAGMENT: {
          if ("layout/report_fragment_0".equals(tag)) {
            return new ReportFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for report_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_REVIEWDIALOGFRAGMENT: {
          if ("layout/review_dialog_fragment_0".equals(tag)) {
            return new ReviewDialogFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for review_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_STAMPFRAGMENT: {
          if ("layout/stamp_fragment_0".equals(tag)) {
            return new StampFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stamp_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_STAMPITEM: {
          if ("layout/stamp_item_0".equals(tag)) {
            return new StampItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stamp_item is invalid. Received: " + tag);
        }
        // Last case, local number 49. A positive local number with no case here would skip the
        // switch and fall through to the null return below.
        case  LAYOUT_USERPROFILEFRAGMENT: {
          if ("layout/user_profile_fragment_0".equals(tag)) {
            return new UserProfileFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_profile_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached for an unknown layout ID, or for a positive local number that no case handles;
    // either way the caller gets no binding from this mapper.
    return null;
  }

  /**
   * Overload for layouts given as an array of root views. In this class it validates its input but
   * returns no binding for any layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which keeps the index access
    // below in range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-to-local translation as the single-view overload; an unknown ID yields 0 and
    // skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout, the first root view must carry a tag, otherwise a RuntimeException is
    // thrown; no case then compares the tag or builds a binding.
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags of later views in the array are not read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so callers always receive null from this overload.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to its R.layout resource ID, with 0 meaning
   * "unknown".
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, before the map is consulted.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup triggers its class initialisation, so the tag table
    // is built on the first getLayoutId call rather than when this mapper is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives a null Integer, which becomes 0 here instead of being unboxed; for
    // example "layout/stamp_item_0" returns R.layout.stamp_item, while "layout/stamp_item_1"
    // returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a local binding-variable number into its variable name, using the five-entry
   * InnerBrLookup table.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key with no entry, so 3 gives "viewModel" while 5 or any
    // negative number gives null, which is passed straight back to the caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers the data binding library should also search, so bindings of other
   * modules are found through this one entry point.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list with ten fresh mapper instances is built on every call, and its initial capacity
    // of 10 matches the number of adds below; callers can modify the returned list without
    // affecting later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    // Mapper from the data binding library's base adapters module; the remaining nine entries are
    // mappers from other packages of this application.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Each dependency is named by its fully qualified class, because every module's mapper has the
    // same simple name, DataBinderMapperImpl, as this class.
    result.add(new com.telletia.android.domain.model.DataBinderMapperImpl());
    result.add(new com.telletia.android.domain.usecase.DataBinderMapperImpl());
    result.add(new com.telletia.android.infra.api.DataBinderMapperImpl());
    result.add(new com.telletia.android.infra.db.DataBinderMapperImpl());
    result.add(new com.telletia.android.infra.repository.DataBinderMapperImpl());
    result.add(new com.telletia.android.jarmodule.DataBinderMapperImpl());
    result.add(new com.telletia.android.presentation.feature.DataBinderMapperImpl());
    result.add(new com.telletia.android.util.DataBinderMapperImpl());
    result.add(new com.telletia.android.zendesk.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for binding-variable names; its table is built only when convertBrIdToString
   * first touches it.
   */
  private static class InnerBrLookup {
    /**
     * Keys run densely from 0 to 4, and the initial capacity of 5 matches that count.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Key 0 is "_all", used alongside the named variables; keys 1 to 4 are variable names as
      // they stand, including both "viewModel" and "vm" as distinct entries.
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "parentVm");
      sKeys.put(3, "viewModel");
      sKeys.put(4, "vm");
    }
  }

  /**
   * Holder class for the tag-to-layout table; loading it lazily keeps the 49 string keys out of
   * memory until getLayoutId is first called.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings that getDataBinder compares against, and values are full
     * R.layout resource IDs, not the local 1-to-49 numbers.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(49);

    static {
      // Each key here must be the same string as the one in the matching switch case; if they
      // differ, getLayoutId and getDataBinder disagree about which layout a tag belongs to.
      sKeys.put("layout/activity_challenge_0", com.telletia.android.R.layout.activity_challenge);
      sKeys.put("layout/activity_google_fit_setting_0", com.telletia.android.R.layout.activity_google_fit_setting);
      sKeys.put("layout/activity_image_analysis_top_0", com.telletia.android.R.layout.activity_image_analysis_top);
      sKeys.put("layout/activity_profile_0", com.telletia.android.R.layout.activity_profile);
      sKeys.put("layout/activity_profile_top_0", com.telletia.android.R.layout.activity_profile_top);
      sKeys.put("layout/activity_vital_record_0", com.telletia.android.R.layout.activity_vital_record);
      sKeys.put("layout/challenge_achievement_condition_item_0", com.telletia.android.R.layout.challenge_achievement_condition_item);
      sKeys.put("layout/challenge_achievement_fragment_0", com.telletia.android.R.layout.challenge_achievement_fragment);
      sKeys.put("layout/challenge_achievement_message_fragment_0", com.telletia.android.R.layout.challenge_achievement_message_fragment);
      sKeys.put("layout/challenge_achievement_message_item_0", com.telletia.android.R.layout.challenge_achievement_message_item);
      sKeys.put("layout/challenge_exit_fragment_0", com.telletia.android.R.layout.challenge_exit_fragment);
      sKeys.put("layout/challenge_header_item_0", com.telletia.android.R.layout.challenge_header_item);
      sKeys.put("layout/challenge_join_fragment_0", com.telletia.android.R.layout.challenge_join_fragment);
      sKeys.put("layout/challenge_joined_item_0", com.telletia.android.R.layout.challenge_joined_item);
      sKeys.put("layout/challenge_post_fragment_0", com.telletia.android.R.layout.challenge_post_fragment);
      sKeys.put("layout/challenge_setting_fragment_0", com.telletia.android.R.layout.challenge_setting_fragment);
      sKeys.put("layout/challenge_team_fragment_0", com.telletia.android.R.layout.challenge_team_fragment);
      sKeys.put("layout/challenge_terminate_fragment_0", com.telletia.android.R.layout.challenge_terminate_fragment);
      sKeys.put("layout/challenge_view_item_0", com.telletia.android.R.layout.challenge_view_item);
      sKeys.put("layout/dialog_food_analysis_details_0", com.telletia.android.R.layout.dialog_food_analysis_details);
      sKeys.put("layout/empty_joined_team_item_0", com.telletia.android.R.layout.empty_joined_team_item);
      sKeys.put("layout/empty_my_menu_item_0", com.telletia.android.R.layout.empty_my_menu_item);
      sKeys.put("layout/fragment_challenge_dialog_0", com.telletia.android.R.layout.fragment_challenge_dialog);
      sKeys.put("layout/fragment_chatroom_0", com.telletia.android.R.layout.fragment_chatroom);
      sKeys.put("layout/fragment_onboarding_service_link_0", com.telletia.android.R.layout.fragment_onboarding_service_link);
      sKeys.put("layout/fragment_photo_gallery_0", com.telletia.android.R.layout.fragment_photo_gallery);
      sKeys.put("layout/fragment_teams_0", com.telletia.android.R.layout.fragment_teams);
      sKeys.put("layout/fragment_vital_tab_0", com.telletia.android.R.layout.fragment_vital_tab);
      sKeys.put("layout/image_view_fragment_0", com.telletia.android.R.layout.image_view_fragment);
      sKeys.put("layout/invite_fragment_0", com.telletia.android.R.layout.invite_fragment);
      sKeys.put("layout/item_achievement_message_0", com.telletia.android.R.layout.item_achievement_message);
      sKeys.put("layout/item_bottom_layout_delete_or_update_0", com.telletia.android.R.layout.item_bottom_layout_delete_or_update);
      sKeys.put("layout/item_bottom_layout_register_0", com.telletia.android.R.layout.item_bottom_layout_register);
      sKeys.put("layout/item_challenge_photo_picker_0", com.telletia.android.R.layout.item_challenge_photo_picker);
      sKeys.put("layout/item_chat_function_0", com.telletia.android.R.layout.item_chat_function);
      sKeys.put("layout/item_date_message_0", com.telletia.android.R.layout.item_date_message);
      sKeys.put("layout/item_message_0", com.telletia.android.R.layout.item_message);
      sKeys.put("layout/item_my_message_0", com.telletia.android.R.layout.item_my_message);
      sKeys.put("layout/item_send_function_0", com.telletia.android.R.layout.item_send_function);
      sKeys.put("layout/item_stamp_message_0", com.telletia.android.R.layout.item_stamp_message);
      sKeys.put("layout/item_system_message_0", com.telletia.android.R.layout.item_system_message);
      sKeys.put("layout/item_team_member_0", com.telletia.android.R.layout.item_team_member);
      sKeys.put("layout/layout_food_day_and_timing_0", com.telletia.android.R.layout.layout_food_day_and_timing);
      sKeys.put("layout/my_challenge_fragment_0", com.telletia.android.R.layout.my_challenge_fragment);
      sKeys.put("layout/report_fragment_0", com.telletia.android.R.layout.report_fragment);
      sKeys.put("layout/review_dialog_fragment_0", com.telletia.android.R.layout.review_dialog_fragment);
      sKeys.put("layout/stamp_fragment_0", com.telletia.android.R.layout.stamp_fragment);
      sKeys.put("layout/stamp_item_0", com.telletia.android.R.layout.stamp_item);
      // Last of 49 entries, one for each layout handled by getDataBinder, so every tag that the
      // switch accepts also resolves here.
      sKeys.put("layout/user_profile_fragment_0", com.telletia.android.R.layout.user_profile_fragment);
    }
  }
}
