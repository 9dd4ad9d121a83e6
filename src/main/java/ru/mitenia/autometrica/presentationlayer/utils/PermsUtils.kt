/*
 * Checks and requests Android runtime permissions for fine location and external storage writes.
 * The has methods compare ContextCompat's self-check with PERMISSION_GRANTED. The ask methods send
 * a single-permission request through a support Fragment using the caller's request code.
 * checkPermissionsGranted judges the grant results that come back for that request.
 */
package ru.mitenia.autometrica.presentationlayer.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat

object PermsUtils {

    @JvmStatic
    fun hasLocationPermissions(context: Context): Boolean {
        return hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    @JvmStatic
    fun hasStoragePermissions(context: Context): Boolean {
        return hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    @JvmStatic
    fun askLocationPermissions(fragment: Fragment, requestCode: Int) {
        askPermissions(fragment, Manifest.permission.ACCESS_FINE_LOCATION, requestCode)
    }

    @JvmStatic
    fun askStoragePermissions(fragment: Fragment, requestCode: Int) {
        askPermissions(fragment, Manifest.permission.WRITE_EXTERNAL_STORAGE, requestCode)
    }

    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean {
        // Only an exact PERMISSION_GRANTED counts; any other result returns false.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    @JvmStatic
    fun askPermissions(fragment: Fragment, permission: String, requestCode: Int) {
        // No rationale is shown; the permission is requested either way.
        if (fragment.shouldShowRequestPermissionRationale(permission)) {
            fragment.requestPermissions(arrayOf(permission), requestCode)
        } else {
            fragment.requestPermissions(arrayOf(permission), requestCode)
        }
    }

    @JvmStatic
    fun checkPermissionsGranted(vararg grantResults: Int): Boolean {
        // An empty results array or any PERMISSION_DENIED fails the check.
        return grantResults.isNotEmpty() && !grantResults.contains(PackageManager.PERMISSION_DENIED)
    }

}
