/*
 * Limits numeric text in an EditText to a number of digits before the decimal point and a number
 * after it. filter treats each edit as source[start,end) replacing dest[dstart,dend), works out
 * how long the affected part would be afterwards, and returns null to keep the edit, an empty
 * string to drop it, or replacement text. setEtDecimal installs it with a decimal number input
 * type, 6 and 1 digits by default.
 */
package com.telletia.android.component;

import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;
import android.widget.EditText;

import androidx.annotation.Nullable;

public class DecimalDigitLimitFilter extends DigitsKeyListener {

  /**
   * Digit limits before and after the point; the constructor turns negatives into 0.
   */
  final int UPPER_POINT_DIGITS_NUM;
  final int LOWER_POINT_DIGITS_NUM;

  public DecimalDigitLimitFilter(int upperDigits, int lowerDigits) {
    // Unsigned, with the decimal point allowed.
    super(false, true);

    UPPER_POINT_DIGITS_NUM = upperDigits < 0 ? 0 : upperDigits;
    LOWER_POINT_DIGITS_NUM = lowerDigits < 0 ? 0 : lowerDigits;
  }

  /**
   * Handles edits when dest already has a point. If the replaced range covers the point, the whole
   * result counts against the integer limit, and an over-long result yields "." in place of the
   * typed text; e.g. with 6, selecting the point in "123456.7" and typing 8 would give 8 digits,
   * so the point is put back. Edits before the point count only the integer part; edits after it
   * count the digits following it.
   */
  @Nullable private String existDecimalProcess(
      int dstart, int dend,
      CharSequence source, Spanned dest,
      int start, int end, int existDotIndex
  ) {
    if (dstart <= existDotIndex && existDotIndex < dend) {
      if (!source.equals(".")) {
        int result =
            dest.length() - (dend - dstart) + (end - start);

        return result <= UPPER_POINT_DIGITS_NUM ? null : ".";
      } else {
        return null;
      }
    } else if (dstart <= existDotIndex) {
      // e.g. limit 6, "123456.7", one digit inserted at 0: 6 - 0 + 1 = 7, rejected.
      int result =
          existDotIndex - (dend - dstart) + (end - start);
      return result <= UPPER_POINT_DIGITS_NUM ? null : "";
    } else {
      // e.g. limit 1, "12.3", typing at 4: 4 - 0 + 1 - 2 - 1 = 2, rejected.
      int result =
          dest.length() - (dend - dstart) + (end - start)
              - existDotIndex - 1;
      return result <= LOWER_POINT_DIGITS_NUM ? null : "";
    }
  }

  /**
   * setFilters replaces any filters already on the field.
   */
  public static void setEtDecimal(EditText et) {
    et.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    et.setFilters(new InputFilter[] { new DecimalDigitLimitFilter(6, 1) });
  }

  public static void setEtDecimal(EditText et, int upperDigits, int lowerDigits) {
    et.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    et.setFilters(new InputFilter[] { new DecimalDigitLimitFilter(upperDigits, lowerDigits) });
  }

  /**
   * Checks pasted text containing a point on its own, without dest. split drops trailing empty
   * parts, so "12." gives one part and is rejected. An over-long integer part is rejected; an
   * over-long fraction is cut, e.g. "12.345" with limit 1 becomes "12.3".
   */
  @Nullable private String withDecimalProcess(String source) {
    String[] sourceArr = source.split("\\.");

    if (sourceArr.length == 1) return "";

    String upperDigits = sourceArr[0];
    String lowerDigits = sourceArr[1];

    if (!withinUpperDigits(upperDigits.length())) return "";
    if (!withinLowerDigits(lowerDigits.length())) {
      return upperDigits + "." + lowerDigits.substring(0, LOWER_POINT_DIGITS_NUM);
    }

    return null;
  }

  private boolean withinLowerDigits(long digits) {
    return digits <= LOWER_POINT_DIGITS_NUM;
  }

  private boolean withinUpperDigits(long digits) {
    return digits <= UPPER_POINT_DIGITS_NUM;
  }

  @Override public CharSequence filter(CharSequence source, int start, int end
      , Spanned dest, int dstart, int dend) {

    // -1 when there is no point yet.
    int existDotIndex = dest.toString().indexOf(".");

    if (existDotIndex >= 0) {
      // Exist "."
      if (source.subSequence(start, end).toString().contains(".")
          && !(dstart <= existDotIndex && existDotIndex < dend)) {
        // A second point is refused unless the edit replaces the existing one.
        return "";
      }
      return existDecimalProcess(dstart, dend, source, dest, start, end, existDotIndex);
    } else if (source.equals(".")) {
      // A new point is kept only when the digits after it fit the fractional limit; e.g. limit 1,
      // "1234" with the cursor at 3 leaves one digit and is kept, at 2 it leaves two and is
      // dropped.
      if (dest.length() - dend <= LOWER_POINT_DIGITS_NUM) {
        return null;
      } else {
        return "";
      }
    } else if (source.length() <= 1) {
      // Input one char, check the upper point digits num
      int result =
          dest.length() - (dend - dstart) + (end - start);

      // Also covers deletions, whose empty source only shortens the text.
      return withinUpperDigits(result) ? null : "";
    } else {
      // Multiple chars, check the whole input string
      final String sourceStr = source.toString();
      if (sourceStr.contains(".")) {
        return withDecimalProcess(sourceStr);
      }

      // Only the pasted text's length is compared, not its length combined with dest.
      return withinUpperDigits(sourceStr.length()) ? null : "";
    }
  }

  public int getLOWER_POINT_DIGITS_NUM() {
    return LOWER_POINT_DIGITS_NUM;
  }

  public int getUPPER_POINT_DIGITS_NUM() {
    return UPPER_POINT_DIGITS_NUM;
  }
}
