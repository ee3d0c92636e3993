/*
 * Adds extension functions on Activity that check, request and ask about rationale for the camera
 * and storage-read permissions, plus one that opens the app's system settings page. The request
 * codes 0 for camera and 1 for storage let the activity tell the results apart in
 * onRequestPermissionsResult. checkCameraPermission and checkStoragePermission run their callback
 * only when the permission is already held. When it is not held, they only start the request, so
 * the caller must run the action again once the result arrives.
 */
package com.dalvatra.foodlens.sdk.ui.app.activity.helper

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

private const val CAMERA_PERMISSION_CODE = 0
private const val CAMERA_PERMISSION = Manifest.permission.CAMERA

private const val STORAGE_PERMISSION_CODE = 1
private const val STORAGE_PERMISSION = Manifest.permission.READ_EXTERNAL_STORAGE

internal fun Activity.hasCameraPermission(): Boolean {
    return ContextCompat.checkSelfPermission(
        this,
        CAMERA_PERMISSION
    ) == PackageManager.PERMISSION_GRANTED
}

internal fun Activity.requestCameraPermission() {
    ActivityCompat.requestPermissions(
        this,
        arrayOf(CAMERA_PERMISSION),
        CAMERA_PERMISSION_CODE
    )
}

internal fun Activity.shouldShowRequestCameraPermissionRationale(): Boolean {
    return ActivityCompat.shouldShowRequestPermissionRationale(
        this,
        CAMERA_PERMISSION
    )
}

/**
 * Opens the system's app details screen for this package, where the user can grant a permission by
 * hand, for instance after the system stops showing the request dialog.
 */
internal fun Activity.launchPermissionSettings() {
    val intent = Intent()
    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
    intent.data = Uri.fromParts(
        "package",
        this.packageName,
        null
    )
    startActivity(intent)
}

internal fun Activity.checkCameraPermission(after: () -> Unit) {
    if (!hasCameraPermission()) {
        requestCameraPermission()
    } else {
        after()
    }
}

internal fun Activity.hasStoragePermission(): Boolean {
    return ContextCompat.checkSelfPermission(
        this,
        STORAGE_PERMISSION
    ) == PackageManager.PERMISSION_GRANTED
}

internal fun Activity.requestStoragePermission() {
    ActivityCompat.requestPermissions(
        this,
        arrayOf(STORAGE_PERMISSION),
        STORAGE_PERMISSION_CODE
    )
}

internal fun Activity.shouldShowRequestStoragePermissionRationale(): Boolean {
    return ActivityCompat.shouldShowRequestPermissionRationale(
        this,
        STORAGE_PERMISSION
    )
}

internal fun Activity.checkStoragePermission(after: () -> Unit) {
    if (!hasStoragePermission()) {
        requestStoragePermission()
    } else {
        after()
    }
}
