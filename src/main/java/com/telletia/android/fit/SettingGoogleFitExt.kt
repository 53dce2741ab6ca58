package com.telletia.android.fit

import android.app.Activity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.DataType

class SettingGoogleFitExt(private val activity: Activity) {

    fun requestPermission(): Boolean {
        val fitnessOptions = FitnessOptions.builder()
            .addDataType(DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
            .addDataType(DataType.TYPE_WEIGHT, FitnessOptions.ACCESS_READ)
            .addDataType(DataType.TYPE_BODY_FAT_PERCENTAGE, FitnessOptions.ACCESS_READ)
            .build()
        // This returns false after launching the permission request. The workers start only when
        // permissions are already granted.
        if (!GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(activity), fitnessOptions)) {
            GoogleSignIn.requestPermissions(
                activity,
                99,
                GoogleSignIn.getLastSignedInAccount(activity),
                fitnessOptions
            )
            return false
        } else {
            // The class name is passed as the id for the one-time worker.
            val workerId = SettingGoogleFitExt::class.java.simpleName

            //該当worker設定
            startNowOneTimeGoogleFitWorker(activity, workerId)
            startGoogleFitWorker(activity)
            return true
        }
    }

}
