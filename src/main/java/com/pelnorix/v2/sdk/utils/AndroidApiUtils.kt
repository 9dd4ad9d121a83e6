/*
 * True when the device's API level is at least version.
 */
package com.pelnorix.v2.sdk.utils

import android.os.Build

object AndroidApiUtils {

    fun moreOrEqualsThenVersion(version: Int): Boolean = Build.VERSION.SDK_INT >= version
}
