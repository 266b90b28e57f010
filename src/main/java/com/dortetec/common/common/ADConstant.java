/*
 * Holds shared constants for ad handling: integer codes for the splash, reward and feed ad types,
 * string keys for ad events, actions and pages, per-provider app ids and names, and default
 * counts. The non-final statics at the end select the ad provider (ADFROM, starting at AdType.KS)
 * and hold per-provider slot ids, all of which any code may reassign at run time. The class has no
 * methods, and nothing in it reads these values.
 */
package com.dortetec.common.common;

public class ADConstant {
    /**
     * The three type codes 1, 2 and 3 are distinct, so a switch on them can tell the ad types
     * apart.
     */
    public static final int AD_FEED_TYPE = 3;
    public static final int AD_REWARD_TYPE = 2;
    public static final int AD_SPLASH_TYPE = 1;
    public static final String AD_ERROR = "adError";
    public static final String AD_EVERYAD = "everyad";
    public static final String AD_SHOW = "adShow";
    public static final String AD_LIVECOUNT = "AdLiveCount";
    public static final String AD_LIVEED = "AdLiveed";
    public static final String ACTION_CLICK = "click";
    /**
     * ACTION_SPLASH and PAGE_SPLASH share the value "splash", so a consumer that sees only the
     * string cannot tell an action from a page.
     */
    public static final String ACTION_SPLASH = "splash";
    public static final String ACTION_SEARCH = "search_search";
    public static final String ACTION_HOME_SEARCH = "home_search";
    public static final String ACTION_TIYAN = "tiyan";
    public static final String ACTION_FLB = "xuanfu";
    public static final String ACTION_JIHUO = "jihuo";
    public static final String ACTION_DOWNAPKED = "downapked";
    public static final String TAG = "TAG.LOG";
    public static final String PAGE_TAG = "page";
    public static final String PAGE_SPLASH = "splash";
    public static final String PAGE_HOME = "home";
    public static final String PAGE_WEB = "web";
    public static final String PAGE_SEARCH = "search";
    public static final String PAGE_ADSTEER = "adsteer";
    public static final String AD_REWARD = "adsteer_reward";
    public static final String AD_REWARD_SKIP = "reward_skip";
    public static final String AD_REWARD_ERROR = "reward_error";
    public static final String AD_GET_REWARD_NULL = "reward_get_null";
    public static final String AD_INTERSTITIAL = "interstitial";
    public static final String AD_FEED = "adsteer_feed";
    public static final String KS_APP_ID = "YOUR_KS_APP_ID";
    public static final String YLH_APP_ID = "YOUR_YLH_APP_ID";
    public static final String CSJ_APP_ID = "YOUR_CSJ_APP_ID";
    public static final String KS_APP_NAME = "优图浏览器";
    public static final String CSJ_APP_NAME = "拓客本";
    public static final String YLH_APP_NAME = "基础检测";
    /**
     * Static final primitives and strings are compile-time constants that Java inlines into
     * callers, so callers must be recompiled after a change here.
     */
    public static final int DEFAULT_NUM = 3;
    public static final int DEFAULT_AD_COUNT = 1;
    public static final int DEFAULT_AD_CONFIG = 3;
    public static AdType ADFROM = AdType.KS;
    /**
     * Each slot id starts at 0L and keeps that value until some code assigns it.
     */
    public static long SPLASH_KS_AD_ID = 0L;
    public static long FEED_KS_AD_ID = 0L;
    public static long INTERSTITIAL_KS_AD_ID = 0L;
    public static long REWARD_KS_AD_ID = 0L;
    public static long SPLASH_YLH_AD_ID = 0L;
    public static long FEED_YLH_AD_ID = 0L;
    public static long INTERSTITIAL_YLH_AD_ID = 0L;
    public static long REWARD_YLH_AD_ID = 0L;
    public static long SPLASH_CSJ_AD_ID = 0L;
    public static long FEED_CSJ_AD_ID = 0L;
    public static long BANNER_CSJ_AD_ID = 0L;
    public static long INTERSTITIAL_CSJ_AD_ID = 0L;
    public static long REWARD_CSJ_AD_ID = 0L;
}
