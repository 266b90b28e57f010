package com.calronix.achilles.config

/**
 * The analytics key and channel from the net config; null until it gives them.
 */
object NetUMConfig {
    var key: String? = null
    var channel: String? = null
}
