package com.dalvorix.sdk.helper

import android.util.Log
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object RequestHelper {
    /**
     * Loads the comic list of the channel and app and hands it to callback; a failed request
     * hands on an empty list.
     */
    fun updateComicData2(api: ApiServer, channel: String, appId: String?, callback: (List<ComicDataItem>) -> Unit) {
        api.comicList(channel, appId).enqueue(object : Callback<List<ComicDataItem>> {
            override fun onResponse(call: Call<List<ComicDataItem>>, response: Response<List<ComicDataItem>>) {
                callback(response.body() ?: emptyList())
            }

            override fun onFailure(call: Call<List<ComicDataItem>>, t: Throwable) {
                Log.e("RequestHelper", "comic list failed", t)
                callback(emptyList())
            }
        })
    }
}
