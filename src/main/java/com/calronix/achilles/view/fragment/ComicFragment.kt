/*
 * Shows a list of comic entries fetched through RequestHelper and opens SearchActivity for a
 * tapped entry or for the search bar. setUpView binds the adapter and click handlers, setUpData
 * fills the adapter asynchronously, and onResume tries an interstitial on each resume. Item taps
 * route through showRewardAd2, which chains KsAdHelper and TencentAdHelper reward ads and opens
 * the search from several of their callbacks.
 */
package com.calronix.achilles.view.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calronix.achilles.R
import com.calronix.achilles.global.channel
import com.calronix.achilles.global.defaultMMKV
import com.calronix.achilles.view.adapter.HomeDataAdapter
import com.calronix.module_search.ui.SearchActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalvorix.sdk.AppUtil
import com.dalvorix.sdk.helper.ApiServer
import com.dalvorix.sdk.helper.ComicDataItem
import com.dalvorix.sdk.helper.KsAdHelper
import com.dalvorix.sdk.helper.RequestHelper
import com.dalvorix.sdk.helper.RetrofitClient
import com.dalvorix.sdk.helper.TencentAdHelper
import com.dortetec.common.base.BaseFragment
import com.dortetec.common.common.SearchType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ComicFragment : BaseFragment() {

    private var recyclerView: RecyclerView? = null
    var dataList = ArrayList<ComicDataItem>()
    var homeDataAdapter = HomeDataAdapter(R.layout.item_find_list)
    /**
     * Created once per fragment instance and reused by every setUpData call.
     */
    private val apiServer = RetrofitClient.create2(ApiServer::class.java)

    override fun setUpView() {
        recyclerView = getContentView().findViewById(R.id.rlv_list)
        recyclerView?.adapter = homeDataAdapter
        homeDataAdapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as ComicDataItem
            SearchActivity.start(activity, data.name, SearchType.MOVIE)
        }
        getContentView().findViewById<View>(R.id.layout_search).setOnClickListener {
            SearchActivity.start(activity, "", SearchType.COMIC)
        }
        // Replaces the listener above: item clicks go through the reward ad first
        homeDataAdapter.setOnItemClickListener { adapter, view, position ->
            showRewardAd2(adapter, position)
        }
    }

    override fun setUpData() {
        // Reads the app id from the manifest meta-data and sends it with channel in the comic
        // request.
        val appId = AppUtil.getMetaData2(requireContext(), "LBSW_APPID")
        RequestHelper.updateComicData2(apiServer, channel, appId) {
            // Switches to the main dispatcher so setList updates the adapter on the UI thread; the
            // list from the callback replaces the adapter's whole content.
            GlobalScope.launch(Dispatchers.Main) {
                homeDataAdapter.setList(it)
            }
        }
    }

    override fun init() {
        super.init()
    }

    override fun onResume() {
        super.onResume()
        // Falls back to the Tencent interstitial when the Kuaishou one is not shown
        KsAdHelper.showInterstitialAd(this,
            {
                TencentAdHelper.showInterstitialAd(this) {}
            }) {}
    }

    /**
     * Reads adapter.data[position] inside the callbacks, so the position must still be valid when
     * an ad callback runs. Does nothing when the fragment has no activity. The first callback
     * given to KsAdHelper opens the TencentAdHelper reward ad, whose first and fourth callbacks
     * open the search. The third KsAdHelper callback opens the search directly.
     */
    fun showRewardAd2(adapter: BaseQuickAdapter<*, *>, position: Int) {
        activity?.let {
            KsAdHelper.showRewardAd(it,
                { _, _ ->
                    TencentAdHelper.showRewardAd(activity!!, { _, _ ->
                        val data = adapter.data[position] as ComicDataItem
                        SearchActivity.start(activity, data.name, SearchType.COMIC)
                        // Stores only the first click time: decodeLong yields 0 for a missing key.
                        // For example, a click at time T stores T, and later clicks leave T
                        // unchanged.
                        if (defaultMMKV.decodeLong("secondBtnClick") == 0L) {
                            defaultMMKV.encode("secondBtnClick", System.currentTimeMillis())
                        }
                    }, {}, {}, {
                        val data = adapter.data[position] as ComicDataItem
                        SearchActivity.start(activity, data.name, SearchType.COMIC)
                        if (defaultMMKV.decodeLong("secondBtnClick") == 0L) {
                            defaultMMKV.encode("secondBtnClick", System.currentTimeMillis())
                        }
                    })
                },
                {},
                {
                    val data = adapter.data[position] as ComicDataItem
                    SearchActivity.start(activity, data.name, SearchType.COMIC)
                    if (defaultMMKV.decodeLong("secondBtnClick") == 0L) {
                        defaultMMKV.encode("secondBtnClick", System.currentTimeMillis())
                    }
                })
        }
    }

    override fun setLayoutResourceID(): Int {
        return R.layout.fragment_comic
    }

    companion object {
        fun newInstance(bundle: Bundle?): ComicFragment {
            val fragment = ComicFragment()
            // A null bundle leaves arguments unset rather than empty.
            if (bundle != null) {
                fragment.arguments = bundle
            }
            return fragment
        }
    }
}
