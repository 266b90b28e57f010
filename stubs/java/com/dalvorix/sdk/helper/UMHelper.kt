// Stand-in for the Umeng analytics SDK's helper (its service is out of reach here): it only logs
// the key and channel the app starts it with.
package com.dalvorix.sdk.helper

import android.content.Context
import android.util.Log

object UMHelper {
    fun init(context: Context, key: String, channel: String) {
        Log.i("UMHelper", "analytics started with key $key on channel $channel")
    }
}
