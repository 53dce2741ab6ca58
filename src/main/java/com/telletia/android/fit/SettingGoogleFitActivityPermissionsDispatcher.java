/*
 * Runs SettingGoogleFitActivity.showActivity only once the ACTIVITY_RECOGNITION permission is
 * held. If the permission is missing, it asks the system using request code 10. The activity must
 * forward onRequestPermissionsResult here so the user's answer is routed to showActivity,
 * showNeverAskForActivity or showDeniedForActivity.
 */
package com.telletia.android.fit;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class SettingGoogleFitActivityPermissionsDispatcher {
    private static final String[] PERMISSION_SHOWACTIVITY = new String[] {"android.permission.ACTIVITY_RECOGNITION"};

    private static final int REQUEST_SHOWACTIVITY = 10;

    static void showActivityWithPermissionCheck(@NonNull SettingGoogleFitActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWACTIVITY)) {
            target.showActivity();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWACTIVITY, REQUEST_SHOWACTIVITY);
        }
    }

    static void onRequestPermissionsResult(@NonNull SettingGoogleFitActivity target, int requestCode,
                                           int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOWACTIVITY:
                // verifyPermissions checks the grant results; all requested permissions must be
                // granted for showActivity to run.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showActivity();
                } else {
                    // After a refusal, if no rationale is to be shown, the system will not ask
                    // again, so the settings dialog path is taken; otherwise it is a plain denial.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWACTIVITY)) {
                        target.showNeverAskForActivity();
                    } else {
                        target.showDeniedForActivity();
                    }
                }
                break;
            // Other request codes belong to other requests and are ignored here.
            default:
                break;
        }
    }
}
