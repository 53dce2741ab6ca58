/*
 * Having a single method lets a Kotlin lambda implement it by SAM conversion.
 */
package com.telletia.android.interface_;

import java.util.Date;

/**
 * Receives the date (and time) picked in the app's date picker dialogs.
 */
public interface SelectedCallback {
    void onSelected(Date date);
}
