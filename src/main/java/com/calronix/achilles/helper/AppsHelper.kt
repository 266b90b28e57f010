package com.calronix.achilles.helper

import android.app.Dialog
import com.blankj.utilcode.util.ActivityUtils
import com.calronix.achilles.R

object AppsHelper {
    /**
     * Shows the apps popup over the activity on top.
     */
    fun popup() {
        val activity = ActivityUtils.getTopActivity() ?: return
        Dialog(activity).apply {
            setContentView(R.layout.popup_apps)
            show()
        }
    }
}
