/*
 * Builds and shares one OkHttpClient and two Retrofit builders for the app's HTTP traffic. The
 * client is created lazily on first need, through getOkHttpClient or either builder init, with
 * platform-default certificate checks, a dispatcher limit of 10, HTTP/1.1 only and no retry on
 * connection failure. getService and getHtmlService set a base URL and the client on their shared
 * builder and then build a new Retrofit each call. Plain OkHttp helpers fetch pages, report
 * behavior to the backend and fetch any URL, and two transformers choose the thread that results
 * arrive on.
 */
package com.dortetec.common.net;

import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.dortetec.common.common.Api;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.security.KeyStore;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.reactivestreams.Publisher;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtil {
    private static OkHttpClient mGetOkHttpClient;
    private static Retrofit.Builder mBuilder;
    private static Retrofit.Builder mHtmlBuilder;
    static RetrofitUtil retrofitUtil;
    /**
     * In milliseconds. Only the read timeout keeps this 10 s value, because a later connectTimeout
     * call replaces it.
     */
    private static final long HTTP_TIME_OUT = 10000;
    /**
     * Caps concurrent calls across all hosts, while OkHttp's default of 5 per host still applies.
     */
    public static final int THREADCOUNT = 10;

    /**
     * Synchronized, so concurrent first calls still create a single instance.
     */
    public static synchronized RetrofitUtil getRetrofitUtil() {
        if (retrofitUtil == null) {
            retrofitUtil = new RetrofitUtil();
        }
        return retrofitUtil;
    }

    /**
     * This builder has no converter, so the interface methods may only use Retrofit's built-in
     * body types such as ResponseBody. Each call overwrites the shared builder's base URL before
     * building.
     */
    public <T> T getHtmlService(Class<T> cls, String host) {
        if (mHtmlBuilder == null) {
            initHtmlBuilder();
        }
        return mHtmlBuilder.baseUrl(host).client(mGetOkHttpClient).build().create(cls);
    }

    public <T> T getService(Class<T> cls, String host) {
        if (mBuilder == null) {
            initBuilder();
        }
        return mBuilder.baseUrl(host).client(mGetOkHttpClient).build().create(cls);
    }

    /**
     * The client is built first so that the builder can be given a non-null client.
     */
    private void initHtmlBuilder() {
        if (mGetOkHttpClient == null) {
            initOkHttpClient();
        }
        Retrofit.Builder builder = new Retrofit.Builder();
        mHtmlBuilder = builder;
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    }

    public static void initBuilder() {
        if (mGetOkHttpClient == null) {
            initOkHttpClient();
        }
        Retrofit.Builder builder = new Retrofit.Builder();
        mBuilder = builder;
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create());
    }

    /**
     * If any step throws, the builder is returned unchanged and OkHttp's default socket factory
     * stays in use.
     */
    private static synchronized OkHttpClient.Builder setOkHttpSsl(OkHttpClient.Builder builder) {
        try {
            // Use the platform's default certificate validation
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            // The first trust manager is assumed to be an X509TrustManager.
            X509TrustManager trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
            builder.sslSocketFactory(new SSLSocketFactoryCompat(trustManager));
        } catch (Exception e) {
        }
        return builder;
    }

    private static void initOkHttpClient() {
        try {
            Log.e("HUG", "OKhttp初始化完成");
            Dispatcher dispatcher = new Dispatcher();
            dispatcher.setMaxRequests(THREADCOUNT);
            // Connect timeout ends at 15 s because the second call wins. Read is 10 s, write 15 s,
            // and the whole call 15 s.
            mGetOkHttpClient = setOkHttpSsl(new OkHttpClient.Builder()).connectTimeout(HTTP_TIME_OUT, TimeUnit.MILLISECONDS).readTimeout(HTTP_TIME_OUT, TimeUnit.MILLISECONDS).dispatcher(dispatcher).callTimeout(15L, TimeUnit.SECONDS).connectTimeout(15L, TimeUnit.SECONDS).writeTimeout(15L, TimeUnit.SECONDS).retryOnConnectionFailure(false).followRedirects(true).protocols(Collections.singletonList(Protocol.HTTP_1_1)).build();
        } catch (Throwable t) {
            // On failure mGetOkHttpClient stays null, so the next caller tries to build it again.
            Log.e("mnbvc", t.toString());
        }
    }

    public static OkHttpClient getOkHttpClient() {
        if (mGetOkHttpClient == null) {
            initOkHttpClient();
        }
        return mGetOkHttpClient;
    }

    /**
     * Asynchronous: the callback runs on an OkHttp worker thread, not on the main thread.
     */
    public void getHtml(String url, Callback callback) {
        Request.Builder builder = new Request.Builder();
        builder.addHeader("User-Agent", "Mozilla/5.0 (Linux; Android 6.0; Nexus 5 Build/MRA58N) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/110.0.0.0 Mobile Safari/537.36 Edg/110.0.1587.41");
        builder.url(url);
        Request request = builder.build();
        getOkHttpClient().newCall(request).enqueue(callback);
    }

    /**
     * Blocking, so it cannot run on the Android main thread. The caller owns the returned Response
     * and must close it.
     */
    public Response getHtml(String url) throws Exception {
        Request.Builder builder = new Request.Builder();
        builder.addHeader("User-Agent", "Mozilla/5.0 (Linux; Android 6.0; Nexus 5 Build/MRA58N) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/110.0.0.0 Mobile Safari/537.36 Edg/110.0.1587.41");
        Log.d("url", url);
        builder.url(url);
        Request request = builder.build();
        return getOkHttpClient().newCall(request).execute();
    }

    /**
     * The backend every call of the app goes to: the system property "backend.host" when set
     * (e.g. a backend on this machine), else the default address.
     */
    public static String getBackendHost() {
        // Read on every call, so setting the property later takes effect for later requests.
        return System.getProperty("backend.host", "http://203.0.113.10:9527");
    }

    /**
     * Values are joined into the query as given, so they must already be URL-safe. For example,
     * main "click", channel "c1" and sub "x" give
     * /sp/behavior/action?mac=null&channel=c1&version=<code>&main=click&sub=x.
     */
    public void setAction(String main, String channel, String sub) {
        Log.e("HUG", "setAction:" + main + "+" + sub);
        Request.Builder builder = new Request.Builder();
        builder.url(getBackendHost() + "/sp/behavior/action?mac=null&channel=" + channel + "&version=" + AppUtils.getAppVersionCode() + "&main=" + main + "&sub=" + sub);
        // The result is closed unread and any failure is ignored.
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Closing returns the connection to the pool.
                response.close();
            }
        };
        Request request = builder.build();
        getOkHttpClient().newCall(request).enqueue(callback);
    }

    public void getUrl(String url, Callback callback) {
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        Request request = builder.build();
        getOkHttpClient().newCall(request).enqueue(callback);
    }

    /**
     * A new Retrofit is built on each call. The request runs on the io scheduler and results
     * arrive on the main thread.
     */
    public Flowable<ResponseBody> getData(String param) {
        return getRetrofitUtil().getService(Api.class, "https://www.baidu.com").getData(param).compose(syncThreadTransFormer());
    }

    public Flowable<ResponseBody> asynGetData(String param) {
        return getRetrofitUtil().getService(Api.class, "https://www.baidu.com").getData(param).compose(asynThreadTransFormer());
    }

    public <T> FlowableTransformer<T, T> syncThreadTransFormer() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Results arrive on a new thread for each subscription instead of the main thread, so the
     * subscriber must not touch views directly.
     */
    public <T> FlowableTransformer<T, T> asynThreadTransFormer() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread());
            }
        };
    }
}
