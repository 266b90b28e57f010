package com.calronix.module_play;

public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static final int tv_title = 2131363083;
        public static final int tv_size = 2131363077;
        public static final int rlv_list = 2131362916;
        public static final int video_player = 2131363097;
    }

    public static final class layout {
        private layout() {
        }

        public static final int item_magnet_detail_file_list = 2131558509;
        public static final int activity_magnet_play = 2131558453;
        public static final int activity_magnet_detail = 2131558452;
        public static final int activity_movie_paly = 2131558456;
    }
}
