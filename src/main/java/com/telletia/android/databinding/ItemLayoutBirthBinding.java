/*
 * Wraps an inflated birth-date layout whose root is a LinearLayout holding the day, month and year
 * EditTexts. The static bind method finds each child by id and builds the holder only when all
 * three are present.
 */
package com.telletia.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telletia.android.R;

public final class ItemLayoutBirthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDay;

  @NonNull
  public final EditText etMonth;

  @NonNull
  public final EditText etYear;

  private ItemLayoutBirthBinding(@NonNull LinearLayout rootView, @NonNull EditText etDay,
      @NonNull EditText etMonth, @NonNull EditText etYear) {
    this.rootView = rootView;
    this.etDay = etDay;
    this.etMonth = etMonth;
    this.etYear = etYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the views in the fixed order day, month, year. The variable id always holds the id of
   * the most recent lookup.
   */
  @NonNull
  public static ItemLayoutBirthBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this labeled block. Execution then falls through to the error,
    // with id still set to the first id not found.
    missingId: {
      id = R.id.et_day;
      EditText etDay = ViewBindings.findChildViewById(rootView, id);
      if (etDay == null) {
        break missingId;
      }

      id = R.id.et_month;
      EditText etMonth = ViewBindings.findChildViewById(rootView, id);
      if (etMonth == null) {
        break missingId;
      }

      id = R.id.et_year;
      EditText etYear = ViewBindings.findChildViewById(rootView, id);
      if (etYear == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException here.
      return new ItemLayoutBirthBinding((LinearLayout) rootView, etDay, etMonth, etYear);
    }
    // Example: if et_month is missing, id is R.id.et_month, and the exception message ends with
    // that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
