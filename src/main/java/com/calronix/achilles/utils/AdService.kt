package com.calronix.achilles.utils

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * Started by the splash screen so the app keeps a running service while its ads load.
 */
class AdService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_NOT_STICKY
}
