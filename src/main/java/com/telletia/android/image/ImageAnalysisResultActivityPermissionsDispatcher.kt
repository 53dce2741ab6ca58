/*
 * Gates two storage-dependent actions of ImageAnalysisResultActivity behind runtime permissions,
 * one using READ_MEDIA_IMAGES and one using READ_EXTERNAL_STORAGE. Each WithPermissionCheck
 * extension runs its action at once when the permission is already held, and otherwise asks the
 * system for it under its own request code. The system's answer only reaches this code if the
 * activity passes it to onRequestPermissionsResult here. That function picks the flow by request
 * code and runs the action on a grant.
 */
@file:JvmName("ImageAnalysisResultActivityPermissionsDispatcher")

package com.telletia.android.image

import androidx.core.app.ActivityCompat

import permissions.dispatcher.PermissionUtils

/**
 * Permission arrays are spread into the vararg checks and passed whole to requestPermissions, so
 * the request and the later rationale check use the same list.
 */
private val PERMISSION_STORAGEACCESSFORIMAGEANALYSIS = arrayOf("android.permission.READ_MEDIA_IMAGES")

private val PERMISSION_STORAGEACCESSFORIMAGEANALYSISFORUPTOANDROID12 =
    arrayOf("android.permission.READ_EXTERNAL_STORAGE")

fun ImageAnalysisResultActivity.storageAccessForImageAnalysisWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(
            this,
            *PERMISSION_STORAGEACCESSFORIMAGEANALYSIS
        )
    ) {
        storageAccessForImageAnalysis()
    } else {
        ActivityCompat.requestPermissions(
            this,
            PERMISSION_STORAGEACCESSFORIMAGEANALYSIS,
            REQUEST_STORAGEACCESSFORIMAGEANALYSIS
        )
    }
}

fun ImageAnalysisResultActivity.storageAccessForImageAnalysisForUpToAndroid12WithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(
            this, *PERMISSION_STORAGEACCESSFORIMAGEANALYSISFORUPTOANDROID12
        )
    ) {
        storageAccessForImageAnalysisForUpToAndroid12()
    } else {
        ActivityCompat.requestPermissions(
            this,
            PERMISSION_STORAGEACCESSFORIMAGEANALYSISFORUPTOANDROID12,
            REQUEST_STORAGEACCESSFORIMAGEANALYSISFORUPTOANDROID12
        )
    }
}

/**
 * Request codes other than the two defined below fall through the when and are ignored. A denial
 * that still allows a rationale also does nothing, so the user can be asked again later.
 */
fun ImageAnalysisResultActivity.onRequestPermissionsResult(
    requestCode: Int,
    grantResults: IntArray
) {
    when (requestCode) {
        REQUEST_STORAGEACCESSFORIMAGEANALYSIS -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                storageAccessForImageAnalysis()
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(
                    this, *PERMISSION_STORAGEACCESSFORIMAGEANALYSIS
                )
            ) {
                // A denial for which no rationale should be shown is treated as the user having
                // chosen not to be asked again.
                showNeverAskForActivity()
            }
        }

        REQUEST_STORAGEACCESSFORIMAGEANALYSISFORUPTOANDROID12 -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                storageAccessForImageAnalysisForUpToAndroid12()
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(
                    this, *PERMISSION_STORAGEACCESSFORIMAGEANALYSISFORUPTOANDROID12
                )
            ) {
                showNeverAskForActivityForUpToAndroid12()
            }
        }
    }
}

/**
 * The two request codes must differ, because they are the only thing that tells the two flows
 * apart when the result comes back.
 */
private const val REQUEST_STORAGEACCESSFORIMAGEANALYSIS = 0

private const val REQUEST_STORAGEACCESSFORIMAGEANALYSISFORUPTOANDROID12 = 1
