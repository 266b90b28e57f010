/*
 * Runs a keyword search for movies, novels or comics by loading a search-results URL into a
 * WebView, built from the first rule in the bundled defRules.json asset. Each page's HTML comes
 * back through a JavaScript interface. Every search trigger (intent keyword, button, IME search
 * action) resets the page counters and posts a numbered message to MyHandler, which builds and
 * loads the URL. getSource hands the HTML to the type's control singleton and posts the next page
 * request until the counters pass 51. Parsed items come back through success and are appended to
 * the adapter.
 */
package com.calronix.module_search.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calronix.module_search.R;
import com.calronix.module_search.SearchResultsIntf;
import com.calronix.module_search.SearchWebClient;
import com.calronix.module_search.bean.DefRules;
import com.calronix.module_search.control.ComicSearchControl;
import com.calronix.module_search.control.MovieListAdapter;
import com.calronix.module_search.control.MovieSearchControl;
import com.calronix.module_search.control.NovelSearchControl;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dalvorix.manager.message.MessageManager;
import com.dalvorix.sdk.helper.KsAdHelper;
import com.dalvorix.sdk.helper.TencentAdHelper;
import com.dortetec.common.bean.SearchBean;
import com.dortetec.common.common.SearchType;
import com.dortetec.common.view.LoadingDialog;
import com.dortetec.common.view.RefreshProgressBar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SearchActivity extends AppCompatActivity implements SearchResultsIntf {
    private WebView webView;
    private EditText etSearch;
    private TextView btnSearch;
    private RecyclerView recyclerView;
    private SearchType searchType;
    private RefreshProgressBar refreshProgressBar;
    /**
     * Built in onCreate; package-visible so ReadAdCallback can dismiss it.
     */
    Dialog dialog;
    /**
     * Created during field initialization, so the no-argument Handler constructor binds it to the
     * looper of the thread constructing the activity. Message numbers 1 to 4 select which search
     * URL to load.
     */
    MyHandler myHandler = new MyHandler(this);

    MovieListAdapter movieListAdapter = new MovieListAdapter(R.layout.item_search_movie);
    /**
     * Backing list given to the adapter in initView; search triggers clear it and then call
     * notifyDataSetChanged.
     */
    ArrayList<SearchBean> movieBeanArrayList = new ArrayList();

    /**
     * Parsed search rules; only the entry at index 0 is read, both for building URLs and for the
     * item rule passed to the parsers.
     */
    private List<DefRules.DataBean> data;

    /**
     * Both counters start at 1 and advance in steps of 10 (1, 11, 21, ...); every search trigger
     * resets them to 1.
     */
    int ciliPageNum = 1;//磁力页数
    int zaixianPageNum = 1;//在线页数

    /**
     * Passes the keyword and the serializable SearchType under the extra keys that onCreate and
     * initData read back.
     */
    public static void start(Activity activity, String keyword, SearchType searchType) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("keyWord", keyword);
        intent.putExtra("searchType", searchType);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ciliPageNum = 1;
        zaixianPageNum = 1;
        searchType = (SearchType) getIntent().getSerializableExtra("searchType");
        // requireNonNull throws if the keyWord extra is missing. The keyword and type are set on
        // MovieListAdapter's companion, so they are shared rather than held per adapter instance.
        MovieListAdapter.Companion.setKeyWord(Objects.requireNonNull(getIntent().getStringExtra("keyWord")));
        MovieListAdapter.Companion.setSearchType(searchType);
        dialog =
                new LoadingDialog.Builder(this)
                        .setMessage("加载中...")
                        .setCancelable(true)
                        .setCancelOutside(false)
                        .create();
        // Order matters: initData writes to etSearch and webView, which initView looks up.
        initView();
        initData();
    }

    private void initView() {
        webView = findViewById(R.id.web_view22);
        etSearch = findViewById(R.id.et_search);
        btnSearch = findViewById(R.id.btn_search);
        recyclerView = findViewById(R.id.rlv_list);
        refreshProgressBar = findViewById(R.id.refresh_progress_bar);
        movieListAdapter.setNewInstance(movieBeanArrayList);
        recyclerView.setAdapter(movieListAdapter);
        setSearchHint();
        setListener();
    }

    protected void initData() {
        String keyWord = getIntent().getStringExtra("keyWord");
        // The asset is read and parsed with Gson synchronously on the main thread before any
        // search can start.
        String s = ResourceUtils.readAssets2String("defaultData/defRules.json");
        DefRules defRules = GsonUtils.fromJson(s, DefRules.class);
        data = defRules.getData();
        etSearch.setText(keyWord);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Exposes InJavaScriptLocalObj to page script as java_obj; only its @JavascriptInterface
        // method getSource can be called from JavaScript.
        webView.addJavascriptInterface(new InJavaScriptLocalObj(), "java_obj");
        // An empty keyword starts nothing. Otherwise the message picks the first request: 1 is the
        // magnet-tab movie search, 4 the novel search, 3 the comic search.
        if (!keyWord.isEmpty()) {
            switch (searchType) {
                case MOVIE:
                    myHandler.sendEmptyMessage(1);
                    break;
                case NOVEL:
                    myHandler.sendEmptyMessage(4);
                    break;
                case COMIC:
                    myHandler.sendEmptyMessage(3);
                    break;
            }
        }
    }

    public void setSearchHint() {
        // MOVIE leaves the existing hint unchanged; COMIC and NOVEL set a type-specific hint.
        switch (searchType) {
            case MOVIE:
                break;
            case COMIC:
                etSearch.setHint("搜索想要查看的漫画名称");
                break;
            case NOVEL:
                etSearch.setHint("搜索想要查看的小说名称");
                break;
        }
    }

    public void setListener() {
        movieListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

            }
        });
        // Clears shown results and resets both counters before posting the first page request.
        // Novels and comics also call listClear on their control singleton first.
        btnSearch.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(this);
            MovieListAdapter.Companion.setKeyWord(etSearch.getText().toString());
            movieBeanArrayList.clear();
            ciliPageNum = 1;
            zaixianPageNum = 1;
            movieListAdapter.notifyDataSetChanged();
            switch (searchType) {
                case MOVIE:
                    myHandler.sendEmptyMessage(1);
                    break;
                case NOVEL:
                    NovelSearchControl.getInstance().listClear();
                    myHandler.sendEmptyMessage(4);
                    break;
                case COMIC:
                    ComicSearchControl.getInstance().listClear();
                    myHandler.sendEmptyMessage(3);
                    break;
            }
        });
        // Same reset and dispatch as the button, but without the listClear calls. Returning true
        // consumes the search action; any other action returns false so it is handled elsewhere.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                movieBeanArrayList.clear();
                movieListAdapter.notifyDataSetChanged();
                ciliPageNum = 1;
                zaixianPageNum = 1;
                KeyboardUtils.hideSoftInput(this);
                MovieListAdapter.Companion.setKeyWord(etSearch.getText().toString());
                switch (searchType) {
                    case MOVIE:
                        myHandler.sendEmptyMessage(1);
                        break;
                    case NOVEL:
                        myHandler.sendEmptyMessage(4);
                        break;
                    case COMIC:
                        myHandler.sendEmptyMessage(3);
                        break;
                }
                return true;
            }
            return false;
        });
    }

    /**
     * Converts message numbers into WebView loads. Each case installs a new SearchWebClient tagged
     * with its tab name before calling loadUrl.
     */
    class MyHandler extends Handler {
        private final WeakReference<Activity> mActivityReference;

        MyHandler(Activity activity) {
            mActivityReference = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            SearchActivity activity = (SearchActivity) mActivityReference.get();
            switch (msg.what) {
                case 1:
                    if (!refreshProgressBar.isAutoLoading()) {
                        refreshProgressBar.setAutoLoading(true);
                    }
                    webView.setWebViewClient(new SearchWebClient("磁力"));
                    // The URL is hostUrl + searchqian + URL-encoded keyword + tab suffix +
                    // searchPagekey + page + searchhou; only the keyword is encoded. This magnet
                    // case uses ciliPageNum, while cases 2 to 4 use zaixianPageNum. For example,
                    // with ciliPageNum at 11 the literal 11 follows the page key.
                    webView.loadUrl(data.get(0).getHostUrl() + data.get(0).getSearchqian() + Uri.encode(etSearch.getText().toString()) + "磁力地址" + data.get(0).getSearchPagekey() + ciliPageNum + data.get(0).getSearchhou());
                    break;
                case 2:
                    // Only posted from getSource after a magnet run, so the progress bar started
                    // by case 1 is already running.
                    webView.setWebViewClient(new SearchWebClient("在线观看"));
                    webView.loadUrl(data.get(0).getHostUrl() + data.get(0).getSearchqian() + Uri.encode(etSearch.getText().toString()) + "在线观看" + data.get(0).getSearchPagekey() + zaixianPageNum + data.get(0).getSearchhou());
                    break;
                case 3:
                    if (!refreshProgressBar.isAutoLoading()) {
                        refreshProgressBar.setAutoLoading(true);
                    }
                    webView.setWebViewClient(new SearchWebClient("漫画"));
                    webView.loadUrl(data.get(0).getHostUrl() + data.get(0).getSearchqian() + Uri.encode(etSearch.getText().toString()) + " 漫画免费阅读下拉式" + data.get(0).getSearchPagekey() + zaixianPageNum + data.get(0).getSearchhou());
                    break;
                case 4:
                    if (!refreshProgressBar.isAutoLoading()) {
                        refreshProgressBar.setAutoLoading(true);
                    }
                    webView.setWebViewClient(new SearchWebClient("小说"));
                    webView.loadUrl(data.get(0).getHostUrl() + data.get(0).getSearchqian() + Uri.encode(etSearch.getText().toString()) + " 笔趣阁" + data.get(0).getSearchPagekey() + zaixianPageNum + data.get(0).getSearchhou());
                    break;
            }
        }
    }

    @Override
    public void success(SearchBean searchMovieBean) {
        if (!movieListAdapter.getAnimationEnable()) {
            movieListAdapter.addData(searchMovieBean);
        }
    }

    final class InJavaScriptLocalObj {
        @JavascriptInterface
        public void getSource(String html, String currentTabName) {
            // Called on the WebView's JavaScript thread; the page counters and views belong to the main thread.
            runOnUiThread(() -> {
                switch (searchType) {
                    case MOVIE:
                        // Magnet pages load as 1, 11, 21, 31, 41, 51 (six loads). Once ciliPageNum
                        // reaches 51, the online tab loads pages 11 through 61. After page 61
                        // returns, zaixianPageNum exceeds 51 and the progress bar stops.
                        MovieSearchControl.getInstance().getSearchList(currentTabName, html, data.get(0).getItemRule(), SearchActivity.this);
                        if (ciliPageNum >= 51) {
                            if (zaixianPageNum <= 51) {
                                zaixianPageNum = zaixianPageNum + 10;
                                myHandler.sendEmptyMessage(2);
                            } else {
                                if (refreshProgressBar.isAutoLoading()) {
                                    refreshProgressBar.setAutoLoading(false);
                                }
                            }
                        } else {
                            //开始加载磁力页码
                            ciliPageNum = ciliPageNum + 10;
                            myHandler.sendEmptyMessage(1);
                        }
                        break;
                    case NOVEL:
                        NovelSearchControl.getInstance().getSearchList(html, data.get(0).getItemRule(), etSearch.getText().toString(), SearchActivity.this);
                        // Novels follow a single sequence because zaixianPageNum is set equal to
                        // ciliPageNum. Pages 1, 11, ..., 51 load through this else branch, the
                        // first branch adds page 61, and the callback after that stops the
                        // progress bar.
                        if (ciliPageNum >= 51) {
                            if (zaixianPageNum <= 51) {
                                zaixianPageNum = zaixianPageNum + 10;
                                myHandler.sendEmptyMessage(4);
                            } else {
                                if (refreshProgressBar.isAutoLoading()) {
                                    refreshProgressBar.setAutoLoading(false);
                                }
                            }
                        } else {
                            ciliPageNum = ciliPageNum + 10;
                            zaixianPageNum = ciliPageNum;
                            myHandler.sendEmptyMessage(4);
                        }
                        break;
                    case COMIC:
                        ComicSearchControl.getInstance().getSearchList(html, data.get(0).getItemRule(), etSearch.getText().toString(), SearchActivity.this);
                        // Comics page exactly as novels do, but post message 3.
                        if (ciliPageNum >= 51) {
                            if (zaixianPageNum <= 51) {
                                zaixianPageNum = zaixianPageNum + 10;
                                myHandler.sendEmptyMessage(3);
                            } else {
                                if (refreshProgressBar.isAutoLoading()) {
                                    refreshProgressBar.setAutoLoading(false);
                                }
                            }
                        } else {
                            ciliPageNum = ciliPageNum + 10;
                            zaixianPageNum = ciliPageNum;
                            myHandler.sendEmptyMessage(3);
                        }
                        break;
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tries a Kuaishou interstitial on every resume. Its first callback shows a Tencent
        // interstitial and posts message 30002 from that ad's own callback; its second callback
        // posts 30002 directly.
        KsAdHelper.INSTANCE.showInterstitialAd(this, () -> {
            TencentAdHelper.INSTANCE.showInterstitialAd(this, () -> {
                MessageManager.INSTANCE.post(30002, "searchInterstitialAd");
                return null;
            });
            return null;
        }, () -> {
            MessageManager.INSTANCE.post(30002, "searchInterstitialAd");
            return null;
        });
    }
}
