/*
 * Checks and requests image-read permission for PhotoGalleryFragment in two variants, each with
 * its own permission array and request code. Each WithPermissionCheck function runs the fragment's
 * action at once if the permission is already granted, and otherwise asks the fragment to request
 * it. The fragment's own permission callback must forward to onRequestPermissionsResult, which
 * routes by request code to the granted, denied or never-ask handler.
 */
package com.telletia.android.photo

import permissions.dispatcher.PermissionUtils

private val PERMISSION_NEEDEXTERNALSTORAGEPERMISSIONUPTOANDROID12 = arrayOf("android.permission.READ_EXTERNAL_STORAGE")

/**
 * Codes 7 and 6 must stay distinct, because the request code is all that
 * onRequestPermissionsResult uses to tell the two flows apart.
 */
private const val REQUEST_NEEDEXTERNALSTORAGEPERMISSIONUPTOANDROID12 = 7

private val PERMISSION_NEEDEXTERNALSTORAGEPERMISSION = arrayOf("android.permission.READ_MEDIA_IMAGES")

private const val REQUEST_NEEDEXTERNALSTORAGEPERMISSION = 6

/**
 * Neither check function looks at the SDK version, so the caller must choose the variant.
 */
fun PhotoGalleryFragment.needExternalStoragePermissionUpToAndroid12WithPermissionCheck() {
  if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_NEEDEXTERNALSTORAGEPERMISSIONUPTOANDROID12)) {
    needExternalStoragePermissionUpToAndroid12()
  } else {
    requestPermissions(PERMISSION_NEEDEXTERNALSTORAGEPERMISSIONUPTOANDROID12, REQUEST_NEEDEXTERNALSTORAGEPERMISSIONUPTOANDROID12)
  }
}

fun PhotoGalleryFragment.needExternalStoragePermissionWithPermissionCheck() {
  if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_NEEDEXTERNALSTORAGEPERMISSION)) {
      needExternalStoragePermission()
  } else {
    requestPermissions(PERMISSION_NEEDEXTERNALSTORAGEPERMISSION, REQUEST_NEEDEXTERNALSTORAGEPERMISSION)
  }
}

/**
 * Any request code other than the two defined here is ignored.
 */
fun PhotoGalleryFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
  when (requestCode) {
      REQUEST_NEEDEXTERNALSTORAGEPERMISSIONUPTOANDROID12 -> {
      if (PermissionUtils.verifyPermissions(*grantResults)) {
          needExternalStoragePermissionUpToAndroid12()
      } else {
        // After a denial, no rationale being shown means the never-ask handler runs; otherwise the
        // ordinary denied handler runs.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_NEEDEXTERNALSTORAGEPERMISSIONUPTOANDROID12)) {
            showNeverAskForCameraUpToAndroid12()
        } else {
            deniedExternalStoragePermissionUpToAndroid12()
          }
        }
      }
      REQUEST_NEEDEXTERNALSTORAGEPERMISSION -> {
      if (PermissionUtils.verifyPermissions(*grantResults)) {
          needExternalStoragePermission()
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_NEEDEXTERNALSTORAGEPERMISSION)) {
            showNeverAskForCamera()
        } else {
            deniedExternalStoragePermission()
          }
        }
      }
    }
}
