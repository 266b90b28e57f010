package com.calronix.achilles.view.activity

import android.app.Activity
import android.content.Intent

/**
 * The main screen opened once a reward ad unlocked it; it shows the same comic list.
 */
class MainActivity2 : MainActivity() {
    companion object {
        fun startMainActivity(activity: Activity) {
            activity.startActivity(Intent(activity, MainActivity2::class.java))
        }
    }
}
