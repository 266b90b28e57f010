/*
 * Checks through AppUtils whether a package is installed on the device.
 */
package com.calronix.achilles.utils

import com.blankj.utilcode.util.AppUtils

object MetaUtil {
    fun isAppInstalled(packageName: String?): Boolean = AppUtils.isAppInstalled(packageName)
}
