package com.calronix.achilles.config

/**
 * The partner app the guide launches once installed, from the net config.
 */
object DownloadConfig {
    var startPackageName = ""
}
