package com.calronix.module_search;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int search_btn_bg = 2131231362;
        public static final int search_edit_bg = 2131231363;
        public static final int search = 2131231360;
    }

    public static final class id {
        private id() {
        }

        public static final int rlv_list = 2131362916;
        public static final int et_search = 2131362011;
        public static final int tv_text_url = 2131363081;
        public static final int agreement = 2131361872;
        public static final int tv_text_name = 2131363079;
        public static final int layout_root = 2131362741;
        public static final int layout_search = 2131362742;
        public static final int yes_text = 2131363125;
        public static final int btn_search = 2131361906;
        public static final int progress_text = 2131362892;
        public static final int read_btn = 2131362896;
        public static final int progress_bar = 2131362888;
        public static final int no_text = 2131362852;
        public static final int web_view22 = 2131363112;
        public static final int refresh_progress_bar = 2131362908;
        public static final int yes = 2131363124;
        public static final int copy_btn = 2131361949;
        public static final int progress_layout = 2131362891;
        public static final int title = 2131363040;
        public static final int no = 2131362850;
        public static final int tv_text_source = 2131363080;
    }

    public static final class layout {
        private layout() {
        }

        public static final int item_search_movie = 2131558511;
        public static final int popup_download = 2131558738;
        public static final int activity_search = 2131558461;
        public static final int popup_download2 = 2131558739;
        public static final int popup_reader2 = 2131558740;
    }
}
