package com.dalvorix.sdk.helper

import com.dortetec.common.net.RetrofitUtil

object RetrofitClient {
    /**
     * A service of the backend, over the app's shared client.
     */
    fun <T> create2(cls: Class<T>): T = RetrofitUtil.getRetrofitUtil().getService(cls, RetrofitUtil.getBackendHost() + "/")
}
