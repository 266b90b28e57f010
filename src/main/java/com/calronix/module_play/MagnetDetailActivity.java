/*
 * Detail screen for a movie handed over by start: initView reads the MovieBean extra, shows its
 * name as the action bar title with an up arrow, creates an RxPermissions helper, builds a cache
 * directory path and keeps the bean's detailUrl as magnetUrl.
 */
package com.calronix.module_play;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import androidx.recyclerview.widget.RecyclerView;

import com.calronix.module_play.bean.MovieBean;
import com.dortetec.common.base.BaseActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

public class MagnetDetailActivity extends BaseActivity {
    private static final String TAG = "MagnetDetailActivity";
    RecyclerView mRlvList;
    private MovieBean movieBean;
    private String magnetUrl;
    private RxPermissions rxPermissions;
    private String magnetFilePath;

    private Disposable downloadMagnetSubscribe;
    private long taskId;

    /**
     * The extra key must match the one read in initView, and the bean must be Serializable because
     * it is read back with getSerializableExtra.
     */
    public static void start(Activity activity, MovieBean bean) {
        Intent intent = new Intent(activity, MagnetDetailActivity.class);
        intent.putExtra("movieBean", bean);
        activity.startActivity(intent);
    }

    @Override
    protected int getResId() {
        return R.layout.activity_magnet_detail;
    }

    @Override
    protected void initView() {
        mRlvList=findViewById(R.id.rlv_list);
        movieBean = (MovieBean) getIntent().getSerializableExtra("movieBean");
        getSupportActionBar().setTitle(movieBean.name);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        rxPermissions = new RxPermissions(this);
        // The trailing slash lets a file name be appended directly to form a path inside the app
        // cache.
        magnetFilePath = getCacheDir().getAbsolutePath() + "/magnet_file_cache/";
        parseMagnetUrl(movieBean);
    }

    @Override
    protected void initData() {

    }

    private void parseMagnetUrl(MovieBean bean) {
        this.magnetUrl = bean.detailUrl;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int i = item.getItemId();
        // The up arrow enabled in initView arrives as android.R.id.home; it finishes the screen
        // and returns true to consume the event, while other items go to the superclass.
        if (i == android.R.id.home) {
            finish();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
