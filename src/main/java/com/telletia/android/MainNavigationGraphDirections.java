/*
 * Builds typed navigation requests for a set of app screens: each static factory wraps its
 * parameters in a small NavDirections object that pairs one R.id action with a Bundle of named
 * arguments. Every request class keeps its values in a private HashMap filled once by its private
 * constructor, and getArguments copies that map into a fresh Bundle under the same keys, which the
 * receiving screen must read back by those exact names. Non-null parameters are checked at
 * construction, so a bad call fails before any navigation starts. Two targets take no arguments
 * and use ActionOnlyNavDirections instead.
 */
package com.telletia.android;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

/**
 * Holds only static factories and nested request classes; callers get instances through the
 * factories because every request constructor is private.
 */
public class MainNavigationGraphDirections {
  /**
   * All four values are stored even when the strings are null, so the resulting Bundle always
   * carries all four keys, possibly with null string values.
   */
  @NonNull
  public static ActionToEditableMealMenuDetailFragment actionToEditableMealMenuDetailFragment(
      @Nullable String MealDetail, @Nullable String selectedDateYYYYMMDD,
      @Nullable String selectedMealTimingNumber, boolean isFromTop) {
    return new ActionToEditableMealMenuDetailFragment(MealDetail, selectedDateYYYYMMDD, selectedMealTimingNumber, isFromTop);
  }

  /**
   * Returns a request with this action id and an empty argument Bundle, since the target needs no
   * values.
   */
  @NonNull
  public static NavDirections actionToActiveLevelFragment() {
    return new ActionOnlyNavDirections(R.id.action_to_active_level_fragment);
  }

  /**
   * Passing null here throws IllegalArgumentException from the constructor rather than producing a
   * request with a missing OPEN_URL.
   */
  @NonNull
  public static ActionToDialogPopUpWebView actionToDialogPopUpWebView(@NonNull String OPEN_URL) {
    return new ActionToDialogPopUpWebView(OPEN_URL);
  }

  /**
   * Same URL check as the plain web view request, plus a float that travels as a float entry in
   * the Bundle.
   */
  @NonNull
  public static ActionToDialogPopUpWebViewAd actionToDialogPopUpWebViewAd(
      @NonNull String OPEN_URL, float WEB_VIEW_RATIO) {
    return new ActionToDialogPopUpWebViewAd(OPEN_URL, WEB_VIEW_RATIO);
  }

  /**
   * The date string is required; null throws IllegalArgumentException when the request is built.
   */
  @NonNull
  public static ActionToMemo actionToMemo(@NonNull String dateYyyyMmDd) {
    return new ActionToMemo(dateYyyyMmDd);
  }

  /**
   * No arguments, so the Bundle handed to navigation is empty.
   */
  @NonNull
  public static NavDirections actionToMemoList() {
    return new ActionOnlyNavDirections(R.id.action_to_memo_list);
  }

  /**
   * Only the date string is carried, and it must be non-null.
   */
  @NonNull
  public static ActionToNutrientBalanceReview actionToNutrientBalanceReview(
      @NonNull String dateStrYyyyMmDd) {
    return new ActionToNutrientBalanceReview(dateStrYyyyMmDd);
  }

  /**
   * Only nutritionInfoId is checked for null; the JSON string and date may be null, and
   * mealTimingNumber is a plain int.
   */
  @NonNull
  public static ActionToNutrientDetail actionToNutrientDetail(
      @Nullable String myPageIndexResponseJsonStr, @Nullable String dateStrYyyyMmDd,
      int mealTimingNumber, @NonNull String nutritionInfoId) {
    return new ActionToNutrientDetail(myPageIndexResponseJsonStr, dateStrYyyyMmDd, mealTimingNumber, nutritionInfoId);
  }

  /**
   * Carries the same first three values as actionToNutrientDetail but targets a different action
   * and has no nutritionInfoId.
   */
  @NonNull
  public static ActionToNutrientSummaryDetail actionToNutrientSummaryDetail(
      @Nullable String myPageIndexResponseJsonStr, @Nullable String dateStrYyyyMmDd,
      int mealTimingNumber) {
    return new ActionToNutrientSummaryDetail(myPageIndexResponseJsonStr, dateStrYyyyMmDd, mealTimingNumber);
  }

  /**
   * The single boolean is always present in the Bundle, as true or false.
   */
  @NonNull
  public static ActionToGoalFragment actionToGoalFragment(boolean fromRecommendedSetGoal) {
    return new ActionToGoalFragment(fromRecommendedSetGoal);
  }

  /**
   * Request for the editable meal menu screen; equality and hashing cover all four arguments plus
   * the action id, so two requests built from equal values compare equal.
   */
  public static class ActionToEditableMealMenuDetailFragment implements NavDirections {
    /**
     * Raw map from argument name to value; only the constructor writes to it, so its contents are
     * fixed once the object exists.
     */
    private final HashMap arguments = new HashMap();

    private ActionToEditableMealMenuDetailFragment(@Nullable String MealDetail,
        @Nullable String selectedDateYYYYMMDD, @Nullable String selectedMealTimingNumber,
        boolean isFromTop) {
      // A null MealDetail is still put into the map, so containsKey reports true and getArguments
      // later writes a null string under this key.
      this.arguments.put("MealDetail", MealDetail);
      this.arguments.put("selectedDateYYYYMMDD", selectedDateYYYYMMDD);
      this.arguments.put("selectedMealTimingNumber", selectedMealTimingNumber);
      // The boolean is autoboxed to Boolean in the map and unboxed again by getIsFromTop and
      // getArguments.
      this.arguments.put("isFromTop", isFromTop);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle is built on each call, so changes a caller makes to the returned Bundle never
      // reach the stored arguments.
      Bundle __outArgs = new Bundle();
      if (arguments.containsKey("MealDetail")) {
        String MealDetail = (String) arguments.get("MealDetail");
        __outArgs.putString("MealDetail", MealDetail);
      }

      // Because the constructor puts every key, each containsKey branch in this method runs for
      // every instance.
      if (arguments.containsKey("selectedDateYYYYMMDD")) {
        String selectedDateYYYYMMDD = (String) arguments.get("selectedDateYYYYMMDD");
        __outArgs.putString("selectedDateYYYYMMDD", selectedDateYYYYMMDD);
      }

      // selectedMealTimingNumber is carried as a String and written with putString, unlike the int
      // mealTimingNumber used by the nutrient requests, so the receiver must read it as a string.
      if (arguments.containsKey("selectedMealTimingNumber")) {
        String selectedMealTimingNumber = (String) arguments.get("selectedMealTimingNumber");
        __outArgs.putString("selectedMealTimingNumber", selectedMealTimingNumber);
      }

      if (arguments.containsKey("isFromTop")) {
        // The cast unboxes the stored Boolean; the constructor always stores one, so the unboxing
        // has a value to work on.
        boolean isFromTop = (boolean) arguments.get("isFromTop");
        __outArgs.putBoolean("isFromTop", isFromTop);
      }

      return __outArgs;
    }

    @Override
    public int getActionId() {
      // Ties these arguments to one action defined in the navigation resources; equals and
      // hashCode include this id as well.
      return R.id.action_to_editableMealMenuDetailFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getMealDetail() {
      return (String) arguments.get("MealDetail");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getSelectedDateYYYYMMDD() {
      return (String) arguments.get("selectedDateYYYYMMDD");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getSelectedMealTimingNumber() {
      return (String) arguments.get("selectedMealTimingNumber");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFromTop() {
      // Unboxes the stored Boolean; the constructor always puts this key, so the map lookup
      // returns a value rather than null.
      return (boolean) arguments.get("isFromTop");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToEditableMealMenuDetailFragment that = (ActionToEditableMealMenuDetailFragment) object;
      // Key presence is compared before values so that an absent key and a key stored with null
      // are told apart, even though the private constructor always stores every key.
      if (arguments.containsKey("MealDetail") != that.arguments.containsKey("MealDetail")) {
        return false;
      }
      // Null-safe string comparison: two nulls are equal, while null against a non-null string is
      // unequal in either order.
      if (getMealDetail() != null ? !getMealDetail().equals(that.getMealDetail()) : that.getMealDetail() != null) {
        return false;
      }
      if (arguments.containsKey("selectedDateYYYYMMDD") != that.arguments.containsKey("selectedDateYYYYMMDD")) {
        return false;
      }
      if (getSelectedDateYYYYMMDD() != null ? !getSelectedDateYYYYMMDD().equals(that.getSelectedDateYYYYMMDD()) : that.getSelectedDateYYYYMMDD() != null) {
        return false;
      }
      if (arguments.containsKey("selectedMealTimingNumber") != that.arguments.containsKey("selectedMealTimingNumber")) {
        return false;
      }
      if (getSelectedMealTimingNumber() != null ? !getSelectedMealTimingNumber().equals(that.getSelectedMealTimingNumber()) : that.getSelectedMealTimingNumber() != null) {
        return false;
      }
      if (arguments.containsKey("isFromTop") != that.arguments.containsKey("isFromTop")) {
        return false;
      }
      // Compares the unboxed booleans directly, since primitives need no null handling.
      if (getIsFromTop() != that.getIsFromTop()) {
        return false;
      }
      // Both objects are this same class, so getActionId always returns the same resource id here
      // and this check passes whenever the earlier ones did.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds each value in with the usual 31 multiplier; with all strings null and isFromTop
      // false the steps give 31, 961, 29791, 923521, then 28629151 plus the action id.
      int result = 1;
      result = 31 * result + (getMealDetail() != null ? getMealDetail().hashCode() : 0);
      result = 31 * result + (getSelectedDateYYYYMMDD() != null ? getSelectedDateYYYYMMDD().hashCode() : 0);
      result = 31 * result + (getSelectedMealTimingNumber() != null ? getSelectedMealTimingNumber().hashCode() : 0);
      result = 31 * result + (getIsFromTop() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Null strings appear as the text null, and the action id is printed first for telling
      // requests apart in logs.
      return "ActionToEditableMealMenuDetailFragment(actionId=" + getActionId() + "){"
          + "MealDetail=" + getMealDetail()
          + ", selectedDateYYYYMMDD=" + getSelectedDateYYYYMMDD()
          + ", selectedMealTimingNumber=" + getSelectedMealTimingNumber()
          + ", isFromTop=" + getIsFromTop()
          + "}";
    }
  }

  /**
   * Request for the web view dialog; its only argument is the OPEN_URL string.
   */
  public static class ActionToDialogPopUpWebView implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionToDialogPopUpWebView(@NonNull String OPEN_URL) {
      // The @NonNull annotation alone does not stop a null at run time, so the constructor checks
      // explicitly and refuses to build the request.
      if (OPEN_URL == null) {
        throw new IllegalArgumentException("Argument \"OPEN_URL\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("OPEN_URL", OPEN_URL);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Always yields a Bundle with one string entry, OPEN_URL, because the constructor guarantees
      // the key is present.
      Bundle __outArgs = new Bundle();
      if (arguments.containsKey("OPEN_URL")) {
        String OPEN_URL = (String) arguments.get("OPEN_URL");
        __outArgs.putString("OPEN_URL", OPEN_URL);
      }

      return __outArgs;
    }

    @Override
    public int getActionId() {
      return R.id.action_to_dialog_pop_up_web_view;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getOPENURL() {
      // Declared non-null because the constructor rejects null, so this cast never returns null
      // for an object built through the factory.
      return (String) arguments.get("OPEN_URL");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToDialogPopUpWebView that = (ActionToDialogPopUpWebView) object;
      if (arguments.containsKey("OPEN_URL") != that.arguments.containsKey("OPEN_URL")) {
        return false;
      }
      // The null branch cannot be reached for factory-built objects, since OPEN_URL is always
      // non-null, but the comparison stays null-safe.
      if (getOPENURL() != null ? !getOPENURL().equals(that.getOPENURL()) : that.getOPENURL() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With one string field the hash is 31 * (31 + urlHash) + actionId; for example, a URL hash
      // of 0 gives 961 + actionId.
      result = 31 * result + (getOPENURL() != null ? getOPENURL().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionToDialogPopUpWebView(actionId=" + getActionId() + "){"
          + "OPENURL=" + getOPENURL()
          + "}";
    }
  }

  /**
   * Request for the ad variant of the web view dialog, carrying the URL and a float that the
   * target screen reads under WEB_VIEW_RATIO.
   */
  public static class ActionToDialogPopUpWebViewAd implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionToDialogPopUpWebViewAd(@NonNull String OPEN_URL, float WEB_VIEW_RATIO) {
      if (OPEN_URL == null) {
        throw new IllegalArgumentException("Argument \"OPEN_URL\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("OPEN_URL", OPEN_URL);
      // The float is boxed as a Float in the map; getArguments and getWEBVIEWRATIO unbox it.
      this.arguments.put("WEB_VIEW_RATIO", WEB_VIEW_RATIO);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outArgs = new Bundle();
      if (arguments.containsKey("OPEN_URL")) {
        String OPEN_URL = (String) arguments.get("OPEN_URL");
        __outArgs.putString("OPEN_URL", OPEN_URL);
      }

      if (arguments.containsKey("WEB_VIEW_RATIO")) {
        // Written with putFloat, so the receiving screen must read a float and not a double or int
        // under this key.
        float WEB_VIEW_RATIO = (float) arguments.get("WEB_VIEW_RATIO");
        __outArgs.putFloat("WEB_VIEW_RATIO", WEB_VIEW_RATIO);
      }

      return __outArgs;
    }

    @Override
    public int getActionId() {
      return R.id.action_to_dialog_pop_up_web_view_ad;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getOPENURL() {
      return (String) arguments.get("OPEN_URL");
    }

    @SuppressWarnings("unchecked")
    public float getWEBVIEWRATIO() {
      // Unboxes the stored Float; the key is always present after construction.
      return (float) arguments.get("WEB_VIEW_RATIO");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToDialogPopUpWebViewAd that = (ActionToDialogPopUpWebViewAd) object;
      if (arguments.containsKey("OPEN_URL") != that.arguments.containsKey("OPEN_URL")) {
        return false;
      }
      if (getOPENURL() != null ? !getOPENURL().equals(that.getOPENURL()) : that.getOPENURL() != null) {
        return false;
      }
      if (arguments.containsKey("WEB_VIEW_RATIO") != that.arguments.containsKey("WEB_VIEW_RATIO")) {
        return false;
      }
      // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike the ==
      // operator, which keeps equality in line with the bit-based hash below.
      if (Float.compare(that.getWEBVIEWRATIO(), getWEBVIEWRATIO()) != 0) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getOPENURL() != null ? getOPENURL().hashCode() : 0);
      // floatToIntBits gives equal bits for values that Float.compare calls equal, so equal
      // requests always hash alike; 0.0f and -0.0f give different bits here, matching their
      // inequality above.
      result = 31 * result + Float.floatToIntBits(getWEBVIEWRATIO());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionToDialogPopUpWebViewAd(actionId=" + getActionId() + "){"
          + "OPENURL=" + getOPENURL()
          + ", WEBVIEWRATIO=" + getWEBVIEWRATIO()
          + "}";
    }
  }

  /**
   * Request for the memo screen, keyed by one required date string.
   */
  public static class ActionToMemo implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionToMemo(@NonNull String dateYyyyMmDd) {
      // Rejects null before storing, so getDateYyyyMmDd can be declared non-null and the Bundle
      // always holds a string here.
      if (dateYyyyMmDd == null) {
        throw new IllegalArgumentException("Argument \"dateYyyyMmDd\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dateYyyyMmDd", dateYyyyMmDd);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outArgs = new Bundle();
      if (arguments.containsKey("dateYyyyMmDd")) {
        String dateYyyyMmDd = (String) arguments.get("dateYyyyMmDd");
        __outArgs.putString("dateYyyyMmDd", dateYyyyMmDd);
      }

      return __outArgs;
    }

    @Override
    public int getActionId() {
      // Tied to one memo action id; a request that differs only in date still uses this same id.
      return R.id.action_to_memo;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getDateYyyyMmDd() {
      return (String) arguments.get("dateYyyyMmDd");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToMemo that = (ActionToMemo) object;
      if (arguments.containsKey("dateYyyyMmDd") != that.arguments.containsKey("dateYyyyMmDd")) {
        return false;
      }
      // Plain String equality: dates are compared as text, with no parsing or normalizing of their
      // format.
      if (getDateYyyyMmDd() != null ? !getDateYyyyMmDd().equals(that.getDateYyyyMmDd()) : that.getDateYyyyMmDd() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Hash depends only on the date text and the fixed action id, so two requests for the same
      // date string hash alike.
      result = 31 * result + (getDateYyyyMmDd() != null ? getDateYyyyMmDd().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionToMemo(actionId=" + getActionId() + "){"
          + "dateYyyyMmDd=" + getDateYyyyMmDd()
          + "}";
    }
  }

  /**
   * Request for the nutrient balance review screen, carrying one required date string.
   */
  public static class ActionToNutrientBalanceReview implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionToNutrientBalanceReview(@NonNull String dateStrYyyyMmDd) {
      // Null fails fast with IllegalArgumentException, so the Bundle entry is never a null string.
      if (dateStrYyyyMmDd == null) {
        throw new IllegalArgumentException("Argument \"dateStrYyyyMmDd\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dateStrYyyyMmDd", dateStrYyyyMmDd);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outArgs = new Bundle();
      if (arguments.containsKey("dateStrYyyyMmDd")) {
        String dateStrYyyyMmDd = (String) arguments.get("dateStrYyyyMmDd");
        // The Bundle key matches the map key exactly; renaming either one would leave the
        // receiving screen reading a missing value.
        __outArgs.putString("dateStrYyyyMmDd", dateStrYyyyMmDd);
      }

      return __outArgs;
    }

    @Override
    public int getActionId() {
      return R.id.action_to_nutrientBalanceReview;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getDateStrYyyyMmDd() {
      return (String) arguments.get("dateStrYyyyMmDd");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToNutrientBalanceReview that = (ActionToNutrientBalanceReview) object;
      if (arguments.containsKey("dateStrYyyyMmDd") != that.arguments.containsKey("dateStrYyyyMmDd")) {
        return false;
      }
      // Same null-safe comparison pattern as the other string arguments, though this value is
      // never null after construction.
      if (getDateStrYyyyMmDd() != null ? !getDateStrYyyyMmDd().equals(that.getDateStrYyyyMmDd()) : that.getDateStrYyyyMmDd() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getDateStrYyyyMmDd() != null ? getDateStrYyyyMmDd().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionToNutrientBalanceReview(actionId=" + getActionId() + "){"
          + "dateStrYyyyMmDd=" + getDateStrYyyyMmDd()
          + "}";
    }
  }

  /**
   * Request for the nutrient detail screen; it carries an optional JSON string, an optional date,
   * an int and a required id, each under its own Bundle key.
   */
  public static class ActionToNutrientDetail implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionToNutrientDetail(@Nullable String myPageIndexResponseJsonStr,
        @Nullable String dateStrYyyyMmDd, int mealTimingNumber, @NonNull String nutritionInfoId) {
      // nutritionInfoId is the only value checked here; the other strings may be stored as null.
      if (nutritionInfoId == null) {
        throw new IllegalArgumentException("Argument \"nutritionInfoId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("myPageIndexResponseJsonStr", myPageIndexResponseJsonStr);
      this.arguments.put("dateStrYyyyMmDd", dateStrYyyyMmDd);
      // The int is boxed to Integer in the map and unboxed with an int cast on every read.
      this.arguments.put("mealTimingNumber", mealTimingNumber);
      this.arguments.put("nutritionInfoId", nutritionInfoId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outArgs = new Bundle();
      if (arguments.containsKey("myPageIndexResponseJsonStr")) {
        String myPageIndexResponseJsonStr = (String) arguments.get("myPageIndexResponseJsonStr");
        __outArgs.putString("myPageIndexResponseJsonStr", myPageIndexResponseJsonStr);
      }

      if (arguments.containsKey("dateStrYyyyMmDd")) {
        String dateStrYyyyMmDd = (String) arguments.get("dateStrYyyyMmDd");
        __outArgs.putString("dateStrYyyyMmDd", dateStrYyyyMmDd);
      }

      if (arguments.containsKey("mealTimingNumber")) {
        // Written with putInt, so the receiver must read an int under this key.
        int mealTimingNumber = (int) arguments.get("mealTimingNumber");
        __outArgs.putInt("mealTimingNumber", mealTimingNumber);
      }

      if (arguments.containsKey("nutritionInfoId")) {
        String nutritionInfoId = (String) arguments.get("nutritionInfoId");
        __outArgs.putString("nutritionInfoId", nutritionInfoId);
      }

      return __outArgs;
    }

    @Override
    public int getActionId() {
      return R.id.action_to_nutrientDetail;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getMyPageIndexResponseJsonStr() {
      return (String) arguments.get("myPageIndexResponseJsonStr");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getDateStrYyyyMmDd() {
      return (String) arguments.get("dateStrYyyyMmDd");
    }

    @SuppressWarnings("unchecked")
    public int getMealTimingNumber() {
      // Unboxes the stored Integer; the constructor always puts this key, so the lookup never
      // returns null.
      return (int) arguments.get("mealTimingNumber");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getNutritionInfoId() {
      return (String) arguments.get("nutritionInfoId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToNutrientDetail that = (ActionToNutrientDetail) object;
      if (arguments.containsKey("myPageIndexResponseJsonStr") != that.arguments.containsKey("myPageIndexResponseJsonStr")) {
        return false;
      }
      if (getMyPageIndexResponseJsonStr() != null ? !getMyPageIndexResponseJsonStr().equals(that.getMyPageIndexResponseJsonStr()) : that.getMyPageIndexResponseJsonStr() != null) {
        return false;
      }
      if (arguments.containsKey("dateStrYyyyMmDd") != that.arguments.containsKey("dateStrYyyyMmDd")) {
        return false;
      }
      if (getDateStrYyyyMmDd() != null ? !getDateStrYyyyMmDd().equals(that.getDateStrYyyyMmDd()) : that.getDateStrYyyyMmDd() != null) {
        return false;
      }
      if (arguments.containsKey("mealTimingNumber") != that.arguments.containsKey("mealTimingNumber")) {
        return false;
      }
      // Compares the unboxed ints directly.
      if (getMealTimingNumber() != that.getMealTimingNumber()) {
        return false;
      }
      if (arguments.containsKey("nutritionInfoId") != that.arguments.containsKey("nutritionInfoId")) {
        return false;
      }
      if (getNutritionInfoId() != null ? !getNutritionInfoId().equals(that.getNutritionInfoId()) : that.getNutritionInfoId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getMyPageIndexResponseJsonStr() != null ? getMyPageIndexResponseJsonStr().hashCode() : 0);
      result = 31 * result + (getDateStrYyyyMmDd() != null ? getDateStrYyyyMmDd().hashCode() : 0);
      // The int value is added straight into the running hash, so for example a mealTimingNumber
      // of 2 contributes 2 before the next multiply by 31.
      result = 31 * result + getMealTimingNumber();
      result = 31 * result + (getNutritionInfoId() != null ? getNutritionInfoId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionToNutrientDetail(actionId=" + getActionId() + "){"
          + "myPageIndexResponseJsonStr=" + getMyPageIndexResponseJsonStr()
          + ", dateStrYyyyMmDd=" + getDateStrYyyyMmDd()
          + ", mealTimingNumber=" + getMealTimingNumber()
          + ", nutritionInfoId=" + getNutritionInfoId()
          + "}";
    }
  }

  /**
   * Request for the nutrient summary screen; it shares three argument names and types with the
   * detail request but never equals one, because equals first requires the same class.
   */
  public static class ActionToNutrientSummaryDetail implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionToNutrientSummaryDetail(@Nullable String myPageIndexResponseJsonStr,
        @Nullable String dateStrYyyyMmDd, int mealTimingNumber) {
      // Neither string is checked, so both may reach the Bundle as null; only the int always has a
      // real value.
      this.arguments.put("myPageIndexResponseJsonStr", myPageIndexResponseJsonStr);
      this.arguments.put("dateStrYyyyMmDd", dateStrYyyyMmDd);
      this.arguments.put("mealTimingNumber", mealTimingNumber);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outArgs = new Bundle();
      if (arguments.containsKey("myPageIndexResponseJsonStr")) {
        String myPageIndexResponseJsonStr = (String) arguments.get("myPageIndexResponseJsonStr");
        __outArgs.putString("myPageIndexResponseJsonStr", myPageIndexResponseJsonStr);
      }

      if (arguments.containsKey("dateStrYyyyMmDd")) {
        String dateStrYyyyMmDd = (String) arguments.get("dateStrYyyyMmDd");
        __outArgs.putString("dateStrYyyyMmDd", dateStrYyyyMmDd);
      }

      if (arguments.containsKey("mealTimingNumber")) {
        int mealTimingNumber = (int) arguments.get("mealTimingNumber");
        // Same int key and type as in the detail request, so a screen reading mealTimingNumber
        // finds it under the same name from either request.
        __outArgs.putInt("mealTimingNumber", mealTimingNumber);
      }

      return __outArgs;
    }

    @Override
    public int getActionId() {
      return R.id.action_to_nutrientSummaryDetail;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getMyPageIndexResponseJsonStr() {
      return (String) arguments.get("myPageIndexResponseJsonStr");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getDateStrYyyyMmDd() {
      return (String) arguments.get("dateStrYyyyMmDd");
    }

    @SuppressWarnings("unchecked")
    public int getMealTimingNumber() {
      return (int) arguments.get("mealTimingNumber");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToNutrientSummaryDetail that = (ActionToNutrientSummaryDetail) object;
      if (arguments.containsKey("myPageIndexResponseJsonStr") != that.arguments.containsKey("myPageIndexResponseJsonStr")) {
        return false;
      }
      if (getMyPageIndexResponseJsonStr() != null ? !getMyPageIndexResponseJsonStr().equals(that.getMyPageIndexResponseJsonStr()) : that.getMyPageIndexResponseJsonStr() != null) {
        return false;
      }
      if (arguments.containsKey("dateStrYyyyMmDd") != that.arguments.containsKey("dateStrYyyyMmDd")) {
        return false;
      }
      if (getDateStrYyyyMmDd() != null ? !getDateStrYyyyMmDd().equals(that.getDateStrYyyyMmDd()) : that.getDateStrYyyyMmDd() != null) {
        return false;
      }
      if (arguments.containsKey("mealTimingNumber") != that.arguments.containsKey("mealTimingNumber")) {
        return false;
      }
      // The int comparison needs no null handling since the value is a primitive after unboxing.
      if (getMealTimingNumber() != that.getMealTimingNumber()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getMyPageIndexResponseJsonStr() != null ? getMyPageIndexResponseJsonStr().hashCode() : 0);
      result = 31 * result + (getDateStrYyyyMmDd() != null ? getDateStrYyyyMmDd().hashCode() : 0);
      result = 31 * result + getMealTimingNumber();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionToNutrientSummaryDetail(actionId=" + getActionId() + "){"
          + "myPageIndexResponseJsonStr=" + getMyPageIndexResponseJsonStr()
          + ", dateStrYyyyMmDd=" + getDateStrYyyyMmDd()
          + ", mealTimingNumber=" + getMealTimingNumber()
          + "}";
    }
  }

  /**
   * Request for the goal screen carrying one boolean flag, always present as true or false.
   */
  public static class ActionToGoalFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionToGoalFragment(boolean fromRecommendedSetGoal) {
      // Autoboxed to Boolean; no null check is needed because a primitive can never be null.
      this.arguments.put("fromRecommendedSetGoal", fromRecommendedSetGoal);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outArgs = new Bundle();
      if (arguments.containsKey("fromRecommendedSetGoal")) {
        // Written with putBoolean, so the receiver must read a boolean under this key.
        boolean fromRecommendedSetGoal = (boolean) arguments.get("fromRecommendedSetGoal");
        __outArgs.putBoolean("fromRecommendedSetGoal", fromRecommendedSetGoal);
      }

      return __outArgs;
    }

    @Override
    public int getActionId() {
      return R.id.action_to_goal_fragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getFromRecommendedSetGoal() {
      // Unboxes the Boolean stored by the constructor, which always puts this key.
      return (boolean) arguments.get("fromRecommendedSetGoal");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToGoalFragment that = (ActionToGoalFragment) object;
      if (arguments.containsKey("fromRecommendedSetGoal") != that.arguments.containsKey("fromRecommendedSetGoal")) {
        return false;
      }
      // Direct boolean comparison; together with the class check, two goal requests are equal
      // exactly when their flags match.
      if (getFromRecommendedSetGoal() != that.getFromRecommendedSetGoal()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For true the steps are 31 * 1 + 1 = 32, then 31 * 32 = 992 plus the action id; for false,
      // 31 then 961 plus the action id.
      result = 31 * result + (getFromRecommendedSetGoal() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the flag as true or false after the action id.
      return "ActionToGoalFragment(actionId=" + getActionId() + "){"
          + "fromRecommendedSetGoal=" + getFromRecommendedSetGoal()
          + "}";
    }
  }
}
