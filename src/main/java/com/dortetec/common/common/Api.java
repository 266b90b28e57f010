package com.dortetec.common.common;

import io.reactivex.Flowable;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface Api {
    /**
     * A GET of the given address; the raw body comes back unconverted.
     */
    @GET
    Flowable<ResponseBody> getData(@Url String url);
}
