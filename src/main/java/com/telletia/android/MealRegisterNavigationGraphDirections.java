/*
 * Builds Android Navigation actions for the meal-register graph, where each static factory returns
 * a NavDirections pairing an R.id action id with its arguments. The factories call private
 * constructors, which store each argument in a per-instance map and throw IllegalArgumentException
 * for a null non-null argument before the object exists. getArguments later copies that map into a
 * new Bundle under the same key strings, which the destination must read back by exactly those
 * names. equals, hashCode and toString read the same map through the getters, so two objects built
 * from equal arguments compare equal. No state is shared between instances.
 */
package com.telletia.android;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.telletia.android.presentation.feature.meal.MealMenuDetailFragmentType;
import com.telletia.android.presentation.feature.menugroup.addmenu.AddMenuToMenuGroupType;
import com.telletia.android.presentation.feature.menugroup.menugroupdetail.MenuGroupDetailType;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds no state of its own; the only way to obtain the argument-carrying actions is through these
 * static methods, because every nested constructor is private.
 */
public class MealRegisterNavigationGraphDirections {
  /**
   * Accepts null for all three strings; whatever is passed, including null, is stored and later
   * written to the Bundle as is.
   */
  @NonNull
  public static ActionToEditableMealMenuDetailFragment actionToEditableMealMenuDetailFragment(
      @Nullable String MealDetail, @Nullable String selectedDateYYYYMMDD,
      @Nullable String selectedMealTimingNumber, boolean isFromTop) {
    return new ActionToEditableMealMenuDetailFragment(MealDetail, selectedDateYYYYMMDD, selectedMealTimingNumber, isFromTop);
  }

  /**
   * WhereFrom and DetailType must not be null, or the constructor throws IllegalArgumentException
   * before any object is returned.
   */
  @NonNull
  public static ActionToMealMenuDetailFragment actionToMealMenuDetailFragment(
      @Nullable String MealDetail, @Nullable String selectedDateYYYYMMDD,
      @Nullable String selectedMealTimingNumber, @NonNull String WhereFrom,
      @NonNull MealMenuDetailFragmentType DetailType) {
    return new ActionToMealMenuDetailFragment(MealDetail, selectedDateYYYYMMDD, selectedMealTimingNumber, WhereFrom, DetailType);
  }

  /**
   * Throws IllegalArgumentException when menuGroupDetailType is null, because the constructor
   * checks it.
   */
  @NonNull
  public static ActionToMenuGroupDetail actionToMenuGroupDetail(
      @NonNull MenuGroupDetailType menuGroupDetailType) {
    return new ActionToMenuGroupDetail(menuGroupDetailType);
  }

  /**
   * Throws IllegalArgumentException when addMenuType is null, because the constructor checks it.
   */
  @NonNull
  public static ActionToMenuGroupMenuAdd actionToMenuGroupMenuAdd(
      @NonNull AddMenuToMenuGroupType addMenuType) {
    return new ActionToMenuGroupMenuAdd(addMenuType);
  }

  /**
   * Carries no arguments, so the library's ActionOnlyNavDirections is enough; its getArguments
   * yields an empty Bundle.
   */
  @NonNull
  public static NavDirections actionToMenuGroupList() {
    return new ActionOnlyNavDirections(R.id.action_to_menu_group_list);
  }

  /**
   * Carries three nullable strings and one boolean to the editable meal menu detail destination.
   */
  public static class ActionToEditableMealMenuDetailFragment implements NavDirections {
    /**
     * Keyed by the exact strings the receiver reads; the constructor writes every key, so each
     * later containsKey check on this map is true.
     */
    private final HashMap arguments = new HashMap();

    private ActionToEditableMealMenuDetailFragment(@Nullable String MealDetail,
        @Nullable String selectedDateYYYYMMDD, @Nullable String selectedMealTimingNumber,
        boolean isFromTop) {
      // A null value is still stored, so the key is present and getArguments writes an explicit
      // null string for it.
      arguments.put("MealDetail", MealDetail);
      arguments.put("selectedDateYYYYMMDD", selectedDateYYYYMMDD);
      arguments.put("selectedMealTimingNumber", selectedMealTimingNumber);
      // The boolean is autoboxed to Boolean here and unboxed again by getArguments and
      // getIsFromTop.
      arguments.put("isFromTop", isFromTop);
    }

    @Override
    public int getActionId() {
      return R.id.action_to_editableMealMenuDetailFragment;
    }

    /**
     * Returns a new Bundle on each call, so a caller that changes the result does not alter this
     * object or later calls.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The containsKey guards keep absent keys out of the Bundle; with this constructor all four
      // keys are always present.
      if (arguments.containsKey("MealDetail")) {
        __result.putString("MealDetail", (String) arguments.get("MealDetail"));
      }
      if (arguments.containsKey("selectedDateYYYYMMDD")) {
        __result.putString("selectedDateYYYYMMDD", (String) arguments.get("selectedDateYYYYMMDD"));
      }
      if (arguments.containsKey("selectedMealTimingNumber")) {
        __result.putString("selectedMealTimingNumber", (String) arguments.get("selectedMealTimingNumber"));
      }
      // The cast unboxes the stored Boolean; it cannot hit null because the constructor always
      // stores a primitive value under this key.
      if (arguments.containsKey("isFromTop")) {
        __result.putBoolean("isFromTop", (boolean) arguments.get("isFromTop"));
      }
      return __result;
    }

    @Nullable
    public String getMealDetail() {
      return (String) arguments.get("MealDetail");
    }

    @Nullable
    public String getSelectedDateYYYYMMDD() {
      return (String) arguments.get("selectedDateYYYYMMDD");
    }

    @Nullable
    public String getSelectedMealTimingNumber() {
      return (String) arguments.get("selectedMealTimingNumber");
    }

    /**
     * Unboxes the stored Boolean, which the constructor always sets, so this never returns a
     * default.
     */
    public boolean getIsFromTop() {
      return (boolean) arguments.get("isFromTop");
    }

    /**
     * Compares key presence, then values with null treated as equal to null, then the action id;
     * the first mismatch returns false.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Uses getClass rather than instanceof, so another NavDirections with the same id and
      // arguments is never equal to this one.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToEditableMealMenuDetailFragment that = (ActionToEditableMealMenuDetailFragment) object;
      if (arguments.containsKey("MealDetail") != that.arguments.containsKey("MealDetail")) {
        return false;
      }
      // Two null values count as equal; a null on one side only is unequal; otherwise
      // String.equals decides.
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
      if (getIsFromTop() != that.getIsFromTop()) {
        return false;
      }
      // Always equal for two instances of this class, since getActionId returns a fixed id, but it
      // stays in the comparison to match hashCode.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Folds each value with the multiply-by-31 pattern, using 0 for null; for example with all
     * three strings null and isFromTop true the steps are 1, 31, 961, 29791, 923522, and the
     * result is 28629182 plus the action id. Larger string hashes overflow int and wrap, which is
     * harmless for hashing.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getMealDetail() != null ? getMealDetail().hashCode() : 0);
      result = 31 * result + (getSelectedDateYYYYMMDD() != null ? getSelectedDateYYYYMMDD().hashCode() : 0);
      result = 31 * result + (getSelectedMealTimingNumber() != null ? getSelectedMealTimingNumber().hashCode() : 0);
      // Maps true to 1 and false to 0 so the boolean adds to the hash like the other fields.
      result = 31 * result + (getIsFromTop() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Meant for logging; nulls print as "null" via string concatenation.
     */
    @Override
    public String toString() {
      return "ActionToEditableMealMenuDetailFragment(actionId=" + getActionId() + "){"
          + "MealDetail=" + getMealDetail()
          + ", selectedDateYYYYMMDD=" + getSelectedDateYYYYMMDD()
          + ", selectedMealTimingNumber=" + getSelectedMealTimingNumber()
          + ", isFromTop=" + getIsFromTop()
          + "}";
    }
  }

  /**
   * Carries three nullable strings, a required WhereFrom string and a required
   * MealMenuDetailFragmentType to the meal menu detail destination.
   */
  public static class ActionToMealMenuDetailFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The three nullable strings are stored before any check, but because the constructor throws
     * on a null WhereFrom or DetailType, a half-filled object is never returned.
     */
    private ActionToMealMenuDetailFragment(@Nullable String MealDetail,
        @Nullable String selectedDateYYYYMMDD, @Nullable String selectedMealTimingNumber,
        @NonNull String WhereFrom, @NonNull MealMenuDetailFragmentType DetailType) {
      arguments.put("MealDetail", MealDetail);
      arguments.put("selectedDateYYYYMMDD", selectedDateYYYYMMDD);
      arguments.put("selectedMealTimingNumber", selectedMealTimingNumber);
      // Enforces the @NonNull contract at runtime, since the annotation alone does not stop a null
      // being passed.
      if (WhereFrom == null) {
        throw new IllegalArgumentException("Argument \"WhereFrom\" is marked as non-null but was passed a null value.");
      }
      arguments.put("WhereFrom", WhereFrom);
      if (DetailType == null) {
        throw new IllegalArgumentException("Argument \"DetailType\" is marked as non-null but was passed a null value.");
      }
      arguments.put("DetailType", DetailType);
    }

    @Override
    public int getActionId() {
      return R.id.action_to_mealMenuDetailFragment;
    }

    /**
     * Like the editable variant, but the custom DetailType needs a choice of Bundle method because
     * Bundle has no put method for arbitrary objects.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("MealDetail")) {
        __result.putString("MealDetail", (String) arguments.get("MealDetail"));
      }
      if (arguments.containsKey("selectedDateYYYYMMDD")) {
        __result.putString("selectedDateYYYYMMDD", (String) arguments.get("selectedDateYYYYMMDD"));
      }
      if (arguments.containsKey("selectedMealTimingNumber")) {
        __result.putString("selectedMealTimingNumber", (String) arguments.get("selectedMealTimingNumber"));
      }
      if (arguments.containsKey("WhereFrom")) {
        __result.putString("WhereFrom", (String) arguments.get("WhereFrom"));
      }
      // DetailType is written as Parcelable when its class implements Parcelable, otherwise as
      // Serializable when it implements Serializable; the check runs against the class, not the
      // value.
      if (arguments.containsKey("DetailType")) {
        MealMenuDetailFragmentType DetailType = (MealMenuDetailFragmentType) arguments.get("DetailType");
        // The null test would send a null value down the putParcelable path, but the constructor
        // already rejects null, so here only the class check decides.
        if (Parcelable.class.isAssignableFrom(MealMenuDetailFragmentType.class) || DetailType == null) {
          __result.putParcelable("DetailType", (Parcelable) Parcelable.class.cast(DetailType));
        } else if (Serializable.class.isAssignableFrom(MealMenuDetailFragmentType.class)) {
          // Taken when the type is Serializable but not Parcelable; Java enums fall in this case
          // because every enum implements Serializable.
          __result.putSerializable("DetailType", (Serializable) Serializable.class.cast(DetailType));
        } else {
          // Reached only if the type implements neither interface, and then only when getArguments
          // is called, not at construction.
          throw new UnsupportedOperationException(MealMenuDetailFragmentType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Nullable
    public String getMealDetail() {
      return (String) arguments.get("MealDetail");
    }

    @Nullable
    public String getSelectedDateYYYYMMDD() {
      return (String) arguments.get("selectedDateYYYYMMDD");
    }

    @Nullable
    public String getSelectedMealTimingNumber() {
      return (String) arguments.get("selectedMealTimingNumber");
    }

    /**
     * Cannot return null for an object built through the constructor, because it rejects null
     * WhereFrom.
     */
    @NonNull
    public String getWhereFrom() {
      return (String) arguments.get("WhereFrom");
    }

    @NonNull
    public MealMenuDetailFragmentType getDetailType() {
      return (MealMenuDetailFragmentType) arguments.get("DetailType");
    }

    /**
     * Same ordered field-by-field comparison as the editable variant, extended to WhereFrom and
     * DetailType.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToMealMenuDetailFragment that = (ActionToMealMenuDetailFragment) object;
      if (arguments.containsKey("MealDetail") != that.arguments.containsKey("MealDetail")) {
        return false;
      }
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
      if (arguments.containsKey("WhereFrom") != that.arguments.containsKey("WhereFrom")) {
        return false;
      }
      if (getWhereFrom() != null ? !getWhereFrom().equals(that.getWhereFrom()) : that.getWhereFrom() != null) {
        return false;
      }
      if (arguments.containsKey("DetailType") != that.arguments.containsKey("DetailType")) {
        return false;
      }
      // DetailType is compared with its own equals, so what counts as equal depends on
      // MealMenuDetailFragmentType.
      if (getDetailType() != null ? !getDetailType().equals(that.getDetailType()) : that.getDetailType() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Same multiply-by-31 folding as the editable variant, with WhereFrom and DetailType hashes in
     * place of the boolean.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getMealDetail() != null ? getMealDetail().hashCode() : 0);
      result = 31 * result + (getSelectedDateYYYYMMDD() != null ? getSelectedDateYYYYMMDD().hashCode() : 0);
      result = 31 * result + (getSelectedMealTimingNumber() != null ? getSelectedMealTimingNumber().hashCode() : 0);
      result = 31 * result + (getWhereFrom() != null ? getWhereFrom().hashCode() : 0);
      result = 31 * result + (getDetailType() != null ? getDetailType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Prints DetailType through its own toString.
     */
    @Override
    public String toString() {
      return "ActionToMealMenuDetailFragment(actionId=" + getActionId() + "){"
          + "MealDetail=" + getMealDetail()
          + ", selectedDateYYYYMMDD=" + getSelectedDateYYYYMMDD()
          + ", selectedMealTimingNumber=" + getSelectedMealTimingNumber()
          + ", WhereFrom=" + getWhereFrom()
          + ", DetailType=" + getDetailType()
          + "}";
    }
  }

  /**
   * Carries one required MenuGroupDetailType to the menu group detail destination.
   */
  public static class ActionToMenuGroupDetail implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Rejects null up front, so the map entry and getMenuGroupDetailType are never null
     * afterwards.
     */
    private ActionToMenuGroupDetail(@NonNull MenuGroupDetailType menuGroupDetailType) {
      if (menuGroupDetailType == null) {
        throw new IllegalArgumentException("Argument \"menuGroupDetailType\" is marked as non-null but was passed a null value.");
      }
      arguments.put("menuGroupDetailType", menuGroupDetailType);
    }

    @Override
    public int getActionId() {
      return R.id.action_to_menu_group_detail;
    }

    /**
     * Writes the single argument as Parcelable or Serializable depending on which interface
     * MenuGroupDetailType implements; with neither, the call throws.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("menuGroupDetailType")) {
        MenuGroupDetailType menuGroupDetailType = (MenuGroupDetailType) arguments.get("menuGroupDetailType");
        // The null branch is not reached through this class's constructor, so the class check
        // alone selects putParcelable.
        if (Parcelable.class.isAssignableFrom(MenuGroupDetailType.class) || menuGroupDetailType == null) {
          __result.putParcelable("menuGroupDetailType", (Parcelable) Parcelable.class.cast(menuGroupDetailType));
        } else if (Serializable.class.isAssignableFrom(MenuGroupDetailType.class)) {
          __result.putSerializable("menuGroupDetailType", (Serializable) Serializable.class.cast(menuGroupDetailType));
        } else {
          throw new UnsupportedOperationException(MenuGroupDetailType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @NonNull
    public MenuGroupDetailType getMenuGroupDetailType() {
      return (MenuGroupDetailType) arguments.get("menuGroupDetailType");
    }

    /**
     * With one argument, equality reduces to equal MenuGroupDetailType values, since the action id
     * is fixed.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToMenuGroupDetail that = (ActionToMenuGroupDetail) object;
      if (arguments.containsKey("menuGroupDetailType") != that.arguments.containsKey("menuGroupDetailType")) {
        return false;
      }
      if (getMenuGroupDetailType() != null ? !getMenuGroupDetailType().equals(that.getMenuGroupDetailType()) : that.getMenuGroupDetailType() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Equals 31 times (31 plus the argument's hash) plus the action id; for instance an argument
     * hash of 2 gives 1023 plus the id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getMenuGroupDetailType() != null ? getMenuGroupDetailType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionToMenuGroupDetail(actionId=" + getActionId() + "){"
          + "menuGroupDetailType=" + getMenuGroupDetailType()
          + "}";
    }
  }

  /**
   * Carries one required AddMenuToMenuGroupType to the add-menu destination.
   */
  public static class ActionToMenuGroupMenuAdd implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Rejects null up front, so getAddMenuType never returns null for a constructed object.
     */
    private ActionToMenuGroupMenuAdd(@NonNull AddMenuToMenuGroupType addMenuType) {
      if (addMenuType == null) {
        throw new IllegalArgumentException("Argument \"addMenuType\" is marked as non-null but was passed a null value.");
      }
      arguments.put("addMenuType", addMenuType);
    }

    @Override
    public int getActionId() {
      return R.id.action_to_menu_group_menu_add;
    }

    /**
     * Chooses putParcelable or putSerializable from the interfaces AddMenuToMenuGroupType
     * implements, throwing if it has neither.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("addMenuType")) {
        AddMenuToMenuGroupType addMenuType = (AddMenuToMenuGroupType) arguments.get("addMenuType");
        // The null part of this test is not reached through the constructor, which has already
        // rejected null.
        if (Parcelable.class.isAssignableFrom(AddMenuToMenuGroupType.class) || addMenuType == null) {
          __result.putParcelable("addMenuType", (Parcelable) Parcelable.class.cast(addMenuType));
        } else if (Serializable.class.isAssignableFrom(AddMenuToMenuGroupType.class)) {
          __result.putSerializable("addMenuType", (Serializable) Serializable.class.cast(addMenuType));
        } else {
          throw new UnsupportedOperationException(AddMenuToMenuGroupType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @NonNull
    public AddMenuToMenuGroupType getAddMenuType() {
      return (AddMenuToMenuGroupType) arguments.get("addMenuType");
    }

    /**
     * With one argument, equality reduces to equal AddMenuToMenuGroupType values, since the action
     * id is fixed.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToMenuGroupMenuAdd that = (ActionToMenuGroupMenuAdd) object;
      if (arguments.containsKey("addMenuType") != that.arguments.containsKey("addMenuType")) {
        return false;
      }
      if (getAddMenuType() != null ? !getAddMenuType().equals(that.getAddMenuType()) : that.getAddMenuType() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Same two-step folding as ActionToMenuGroupDetail, so equal arguments give equal hashes,
     * matching equals.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getAddMenuType() != null ? getAddMenuType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Prints the argument through its own toString.
     */
    @Override
    public String toString() {
      return "ActionToMenuGroupMenuAdd(actionId=" + getActionId() + "){"
          + "addMenuType=" + getAddMenuType()
          + "}";
    }
  }
}
