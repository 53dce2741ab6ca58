/*
 * Implementations receive the dialog's request code, so one receiver can tell several dialogs
 * apart.
 */
package com.telletia.android.interface_;

/** Receives a value edited in a dialog of the image-analysis screen, for the row of the card at position. */
public interface ImageAnalysisInterfaceCommunicator {
    void sendRequestCode(int requestCode, String value, int position, int rowType);
}
