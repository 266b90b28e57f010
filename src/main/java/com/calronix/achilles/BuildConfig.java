package com.calronix.achilles;

public final class BuildConfig {
    public static final String APPLICATION_ID = "cn.mxcxt.azfietux";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 141;
    public static final String VERSION_NAME = "2.890";
}
