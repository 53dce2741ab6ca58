/*
 * Maps this module's nine data-binding layouts to their generated binding classes, and lists the
 * mappers of other modules. getDataBinder turns a layout resource id into a small internal index
 * through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against that layout, and builds
 * the matching BindingImpl. getLayoutId goes the other way, from a tag string to a resource id,
 * through InnerLayoutIdLookup. Both tables list the same nine layouts, so adding or removing a
 * layout means editing both, together with the constants and the switch. convertBrIdToString and
 * collectDependencies only read a fixed table or build a fixed list.
 */
package com.telletia.android.presentation.feature;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telletia.android.presentation.feature.databinding.ComposeGroupieItemBindingImpl;
import com.telletia.android.presentation.feature.databinding.FeatureActivityOmronSettingBindingImpl;
import com.telletia.android.presentation.feature.databinding.FeatureFragmentPushPermissionBindingImpl;
import com.telletia.android.presentation.feature.databinding.FeatureFragmentWeeklyNoticeDialogBindingImpl;
import com.telletia.android.presentation.feature.databinding.FeatureInputTextDialogBindingImpl;
import com.telletia.android.presentation.feature.databinding.FeatureSearchIngredientMenuItemBindingImpl;
import com.telletia.android.presentation.feature.databinding.FeatureWeeklyTopNoticeBindingImpl;
import com.telletia.android.presentation.feature.databinding.LayoutFloatingSearchViewForComposeBindingImpl;
import com.telletia.android.presentation.feature.databinding.LayoutFoodIntakeIngredientDecompositionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indexes start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * treats 0 as not belonging to this module.
   */
  private static final int LAYOUT_COMPOSEGROUPIEITEM = 1;

  private static final int LAYOUT_FEATUREACTIVITYOMRONSETTING = 2;

  private static final int LAYOUT_FEATUREFRAGMENTPUSHPERMISSION = 3;

  private static final int LAYOUT_FEATUREFRAGMENTWEEKLYNOTICEDIALOG = 4;

  private static final int LAYOUT_FEATUREINPUTTEXTDIALOG = 5;

  private static final int LAYOUT_FEATURESEARCHINGREDIENTMENUITEM = 6;

  private static final int LAYOUT_FEATUREWEEKLYTOPNOTICE = 7;

  private static final int LAYOUT_LAYOUTFLOATINGSEARCHVIEWFORCOMPOSE = 8;

  private static final int LAYOUT_LAYOUTFOODINTAKEINGREDIENTDECOMPOSITION = 9;

  /**
   * Keys are R.layout ids from this package's R and values are the LAYOUT_ constants; the capacity
   * of 9 matches the nine entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.compose_groupie_item, LAYOUT_COMPOSEGROUPIEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feature_activity_omron_setting, LAYOUT_FEATUREACTIVITYOMRONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feature_fragment_push_permission, LAYOUT_FEATUREFRAGMENTPUSHPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feature_fragment_weekly_notice_dialog, LAYOUT_FEATUREFRAGMENTWEEKLYNOTICEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feature_input_text_dialog, LAYOUT_FEATUREINPUTTEXTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feature_search_ingredient_menu_item, LAYOUT_FEATURESEARCHINGREDIENTMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feature_weekly_top_notice, LAYOUT_FEATUREWEEKLYTOPNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_floating_search_view_for_compose, LAYOUT_LAYOUTFLOATINGSEARCHVIEWFORCOMPOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_food_intake_ingredient_decomposition, LAYOUT_LAYOUTFOODINTAKEINGREDIENTDECOMPOSITION);
  }

  /**
   * Builds the binding for a single root view, or returns null when layoutId is not one of this
   * module's layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.feature_input_text_dialog gives 5 and reaches that case, while an id
    // from elsewhere gives 0 and falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag ends in an exception, not a null result.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COMPOSEGROUPIEITEM: {
          // The tag must equal the layout path with the _0 suffix. For a layout this module knows,
          // any other tag throws instead of returning null.
          if ("layout/compose_groupie_item_0".equals(tag)) {
            return new ComposeGroupieItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for compose_groupie_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FEATUREACTIVITYOMRONSETTING: {
          if ("layout/feature_activity_omron_setting_0".equals(tag)) {
            return new FeatureActivityOmronSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feature_activity_omron_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FEATUREFRAGMENTPUSHPERMISSION: {
          if ("layout/feature_fragment_push_permission_0".equals(tag)) {
            return new FeatureFragmentPushPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feature_fragment_push_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_FEATUREFRAGMENTWEEKLYNOTICEDIALOG: {
          if ("layout/feature_fragment_weekly_notice_dialog_0".equals(tag)) {
            return new FeatureFragmentWeeklyNoticeDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feature_fragment_weekly_notice_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FEATUREINPUTTEXTDIALOG: {
          if ("layout/feature_input_text_dialog_0".equals(tag)) {
            return new FeatureInputTextDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feature_input_text_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FEATURESEARCHINGREDIENTMENUITEM: {
          if ("layout/feature_search_ingredient_menu_item_0".equals(tag)) {
            return new FeatureSearchIngredientMenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feature_search_ingredient_menu_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FEATUREWEEKLYTOPNOTICE: {
          if ("layout/feature_weekly_top_notice_0".equals(tag)) {
            return new FeatureWeeklyTopNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feature_weekly_top_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFLOATINGSEARCHVIEWFORCOMPOSE: {
          if ("layout/layout_floating_search_view_for_compose_0".equals(tag)) {
            return new LayoutFloatingSearchViewForComposeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_floating_search_view_for_compose is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFOODINTAKEINGREDIENTDECOMPOSITION: {
          if ("layout/layout_food_intake_ingredient_decomposition_0".equals(tag)) {
            return new LayoutFoodIntakeIngredientDecompositionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_food_intake_ingredient_decomposition is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup or tag check.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No cases are listed, so a known layout whose first view has a tag still falls through to
      // null; only a missing tag throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/feature_weekly_top_notice_0" gives R.layout.feature_weekly_top_notice,
    // while a tag without the _0 suffix gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Any id other than 0 gives null, because InnerBrLookup holds only that one entry.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Every call builds a new list of nine fresh mappers: the androidx base adapters mapper first,
    // then one for each listed package, in the order added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.telletia.android.domain.model.DataBinderMapperImpl());
    result.add(new com.telletia.android.domain.usecase.DataBinderMapperImpl());
    result.add(new com.telletia.android.infra.api.DataBinderMapperImpl());
    result.add(new com.telletia.android.infra.db.DataBinderMapperImpl());
    result.add(new com.telletia.android.infra.repository.DataBinderMapperImpl());
    result.add(new com.telletia.android.jarmodule.DataBinderMapperImpl());
    result.add(new com.telletia.android.util.DataBinderMapperImpl());
    result.add(new com.telletia.android.zendesk.DataBinderMapperImpl());
    return result;
  }

  /**
   * Being a nested holder, its table is built only when first read, on the first
   * convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0, named "_all", is the only entry.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Its table is built lazily on the first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      // The keys are the same tag strings that getDataBinder checks. The values come from
      // com.telletia.android.R, while INTERNAL_LAYOUT_ID_LOOKUP is keyed by this package's own R.
      sKeys.put("layout/compose_groupie_item_0", com.telletia.android.R.layout.compose_groupie_item);
      sKeys.put("layout/feature_activity_omron_setting_0", com.telletia.android.R.layout.feature_activity_omron_setting);
      sKeys.put("layout/feature_fragment_push_permission_0", com.telletia.android.R.layout.feature_fragment_push_permission);
      sKeys.put("layout/feature_fragment_weekly_notice_dialog_0", com.telletia.android.R.layout.feature_fragment_weekly_notice_dialog);
      sKeys.put("layout/feature_input_text_dialog_0", com.telletia.android.R.layout.feature_input_text_dialog);
      sKeys.put("layout/feature_search_ingredient_menu_item_0", com.telletia.android.R.layout.feature_search_ingredient_menu_item);
      sKeys.put("layout/feature_weekly_top_notice_0", com.telletia.android.R.layout.feature_weekly_top_notice);
      sKeys.put("layout/layout_floating_search_view_for_compose_0", com.telletia.android.R.layout.layout_floating_search_view_for_compose);
      sKeys.put("layout/layout_food_intake_ingredient_decomposition_0", com.telletia.android.R.layout.layout_food_intake_ingredient_decomposition);
    }
  }
}
