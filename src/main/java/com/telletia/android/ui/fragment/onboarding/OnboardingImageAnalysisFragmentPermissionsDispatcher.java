/*
 * Maps the image-analysis fragment's permission needs onto the platform request flow. Each
 * WithPermissionCheck method calls the success method directly when the permission is already
 * held, and otherwise requests it with its own request code. onRequestPermissionsResult then
 * routes by that code to the success, denied or never-ask method.
 */
package com.telletia.android.ui.fragment.onboarding;

import androidx.annotation.NonNull;

import permissions.dispatcher.PermissionUtils;

final class OnboardingImageAnalysisFragmentPermissionsDispatcher {
  private static final String[] PERMISSION_SHOWWES = new String[] {"android.permission.READ_MEDIA_IMAGES"};

  /**
   * Request codes 4 and 5 must differ so the result switch can tell the two flows apart; any other
   * code falls to default and is ignored.
   */
  private static final int REQUEST_SHOWWES = 4;

  private static final String[] PERMISSION_SHOWWESUPTOANDROID12 = new String[] {"android.permission.READ_EXTERNAL_STORAGE"};

  private static final int REQUEST_SHOWWESUPTOANDROID12 = 5;

  static void showWESWithPermissionCheck(@NonNull OnboardingImageAnalysisFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_SHOWWES)) {
      target.showWES();
    } else {
      target.requestPermissions(PERMISSION_SHOWWES, REQUEST_SHOWWES);
    }
  }

  static void onRequestPermissionsResult(@NonNull OnboardingImageAnalysisFragment target,
      int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWWES:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showWES();
      } else {
        // After a refusal, a false rationale flag means the system will not prompt again, so the
        // never-ask handler runs; true means an ordinary denial.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWWES)) {
          target.showNeverAskForWES();
        } else {
          target.showDeniedForWES();
        }
      }
      break;
      case REQUEST_SHOWWESUPTOANDROID12:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showWESUpToAndroid12();
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWWESUPTOANDROID12)) {
          target.showNeverAskForWESUpToAndroid12();
        } else {
          target.showDeniedForWESUpToAndroid12();
        }
      }
      break;
      default:
      break;
    }
  }

  static void showWESUpToAndroid12WithPermissionCheck(@NonNull OnboardingImageAnalysisFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_SHOWWESUPTOANDROID12)) {
      target.showWESUpToAndroid12();
    } else {
      target.requestPermissions(PERMISSION_SHOWWESUPTOANDROID12, REQUEST_SHOWWESUPTOANDROID12);
    }
  }
}
