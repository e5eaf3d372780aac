package com.example.myapplication.utils

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher

/**
 * Opens the location settings so that the user turns location on; the screen gets the result
 * under requestCode (or through launcher). alwaysShow was the option of Play services' settings
 * dialog to hide its "never" button; the system settings screen has no such button.
 */
class ActivateGps {
    constructor(requestCode: Int, activity: Activity, alwaysShow: Boolean) {
        activity.startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode)
    }

    constructor(launcher: ActivityResultLauncher<Intent>, activity: Activity, alwaysShow: Boolean) {
        launcher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }
}
