package com.dalvorix.sdk

import android.content.Context
import android.content.pm.PackageManager

object AppUtil {
    /**
     * The application's manifest meta-data text under name; null when there is none.
     */
    fun getMetaData2(context: Context, name: String): String? {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.getString(name)
    }
}
