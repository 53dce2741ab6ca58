/*
 * Checks and requests the photo read permission for SettingDataCoordinationFragment and passes
 * each outcome back to it. READ_MEDIA_IMAGES uses request code 8, and READ_EXTERNAL_STORAGE uses
 * code 9. A WithPermissionCheck call runs the grant handler at once if the permission is held;
 * otherwise it calls requestPermissions on the fragment, whose result comes back through
 * onRequestPermissionsResult. A denial is split by shouldShowRequestPermissionRationale: false
 * leads to the settings dialog, and true leads to the ordinary denied handler.
 */
package com.telletia.android.ui.fragment.menu;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import permissions.dispatcher.PermissionUtils;

/**
 * 食事画像分析
 * 端末内写真用許可確認
 */
final class SettingDataCoordinationFragmentPermissionsDispatcher {
    private static final String[] PERMISSION_SHOWWES = new String[] {"android.permission.READ_MEDIA_IMAGES"};
    private static final int REQUEST_SHOWWES = 8;

    private static final String[] PERMISSION_SHOWWESUPTOANDROID12 = new String[] {"android.permission.READ_EXTERNAL_STORAGE"};
    private static final int REQUEST_SHOWWESUPTOANDROID12 = 9;

    static void showWESWithPermissionCheck(@NonNull SettingDataCoordinationFragment target) {
        FragmentActivity requireActivity = target.requireActivity();

        // If the permission is already held, no prompt is shown and the handler runs right away.
        if (PermissionUtils.hasSelfPermissions(requireActivity, PERMISSION_SHOWWES)) {
            target.showWES();
        } else {
            // The request goes through the fragment, so the result arrives in the fragment's
            // onRequestPermissionsResult, which forwards it here.
            target.requestPermissions(PERMISSION_SHOWWES, REQUEST_SHOWWES);
        }
    }

    static void showWESUpToAndroid12WithPermissionCheck(@NonNull SettingDataCoordinationFragment target) {
        FragmentActivity requireActivity = target.requireActivity();

        if (PermissionUtils.hasSelfPermissions(requireActivity, PERMISSION_SHOWWESUPTOANDROID12)) {
            target.showWESUpToAndroid12();
        } else {
            target.requestPermissions(PERMISSION_SHOWWESUPTOANDROID12, REQUEST_SHOWWESUPTOANDROID12);
        }
    }

    static void onRequestPermissionsResult(@NonNull SettingDataCoordinationFragment target, int requestCode, int[] grantResults) {
        // Request codes other than 8 and 9 fall through the switch and are ignored.
        switch (requestCode) {
            case REQUEST_SHOWWES:
                // verifyPermissions requires every entry in grantResults to be granted.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showWES();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWWES)) {
                        // ユーザーが「許可しない」選択して権限が許可されていない場合、設定画面を表示させるダイアログを表示
                        target.showNeverAskForWES();
                    } else {
                        // ユーザーが拒否をした場合のアクションを書く
                        target.showDeniedForWES();
                    }
                }
                break;
            case REQUEST_SHOWWESUPTOANDROID12:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showWESUpToAndroid12();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWWESUPTOANDROID12)) {
                        // ユーザーが「許可しない」選択して権限が許可されていない場合、設定画面を表示させるダイアログを表示
                        target.showNeverAskForWESUpToAndroid12();
                    } else {
                        // ユーザーが拒否をした場合のアクションを書く
                        target.showDeniedForWESUpToAndroid12();
                    }
                }
                break;
        }
    }
}
