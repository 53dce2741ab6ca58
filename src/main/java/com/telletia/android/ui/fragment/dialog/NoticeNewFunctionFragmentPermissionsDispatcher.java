/*
 * Runs the permission checks for NoticeNewFunctionFragment, with one pair of permission array and
 * request code per guarded method. A check method calls the guarded method at once if the
 * permission is already held; otherwise it asks the fragment to request it. The answer reaches
 * onRequestPermissionsResult, which calls the grant, rationale or never-ask-again method. The
 * rationale method is reached only after a denial, never before the first request.
 */
package com.telletia.android.ui.fragment.dialog;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import permissions.dispatcher.PermissionUtils;

final class NoticeNewFunctionFragmentPermissionsDispatcher {
  private static final String[] PERMISSION_SHOWWES = new String[] {"android.permission.READ_MEDIA_IMAGES"};

  /**
   * Request codes 2 and 3 must differ so onRequestPermissionsResult can tell which permission an
   * answer belongs to.
   */
  private static final int REQUEST_SHOWWES = 2;

  private static final String[] PERMISSION_SHOWWESUPTOANDROID12 = new String[] {"android.permission.READ_EXTERNAL_STORAGE"};

  private static final int REQUEST_SHOWWESUPTOANDROID12 = 3;

  private NoticeNewFunctionFragmentPermissionsDispatcher() {
  }

  static void showWESWithPermissionCheck(@NonNull NoticeNewFunctionFragment target) {
    FragmentActivity activity = target.requireActivity();
    if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_SHOWWES)) {
      target.showWES();
    } else {
      // Requesting through the fragment makes the system deliver the answer to the fragment's
      // onRequestPermissionsResult, which forwards it here.
      target.requestPermissions(PERMISSION_SHOWWES, REQUEST_SHOWWES);
    }
  }

  static void showWESUpToAndroid12WithPermissionCheck(@NonNull NoticeNewFunctionFragment target) {
    FragmentActivity activity = target.requireActivity();
    if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_SHOWWESUPTOANDROID12)) {
      target.showWESUpToAndroid12();
    } else {
      target.requestPermissions(PERMISSION_SHOWWESUPTOANDROID12, REQUEST_SHOWWESUPTOANDROID12);
    }
  }

  static void onRequestPermissionsResult(@NonNull NoticeNewFunctionFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWWES:
      // A denial after which the system would not show a rationale is treated as never ask again,
      // for example once the user has checked that option. A denial after which it would show one
      // leads to the rationale dialog.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showWES();
      } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWWES)) {
        target.showNeverAskForWES();
      } else {
        target.showDeniedForWES();
      }
      break;
      case REQUEST_SHOWWESUPTOANDROID12:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showWESUpToAndroid12();
      } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWWESUPTOANDROID12)) {
        target.showNeverAskForWESUpToAndroid12();
      } else {
        target.showDeniedForWESUpToAndroid12();
      }
      break;
      // Codes from other requests are ignored.
      default:
      break;
    }
  }
}
