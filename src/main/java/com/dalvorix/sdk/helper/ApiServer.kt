/*
 * Declares the Retrofit GET for the comic list, with channel and appId sent as query parameters;
 * ComicDataItem holds each entry's name.
 */
package com.dalvorix.sdk.helper

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The backend's comic list.
 */
interface ApiServer {
    @GET("sp/comic/list")
    fun comicList(@Query("channel") channel: String, @Query("appId") appId: String?): Call<List<ComicDataItem>>
}

data class ComicDataItem(val name: String)
