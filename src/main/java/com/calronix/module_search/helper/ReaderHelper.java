package com.calronix.module_search.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class ReaderHelper {
    /**
     * The reader that pages open in, from the net config; null until it gives one.
     */
    public static String reader_url;

    /**
     * Opens the page for reading: through the reader when there is one, else as it is.
     */
    public static void startRead(Activity activity, String url) {
        String page = reader_url == null ? url : reader_url + Uri.encode(url);
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(page)));
    }
}
