/*
 * Puts text on the system clipboard as the primary clip, using the application context so no
 * activity is needed.
 */
package com.dalvorix.sdk.helper

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.blankj.utilcode.util.Utils

object ClipboardUtil {
    fun copy(text: String) {
        val clipboard = Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
    }
}
