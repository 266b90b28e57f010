package com.dortetec.common;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int loading_animation = 2130772001;

        private anim() {
        }
    }

    public static final class attr {
        public static final int bg_color = 2130968712;
        public static final int dur_progress = 2130968996;
        public static final int font_color = 2130969110;
        public static final int max_progress = 2130969462;
        public static final int second_color = 2130969644;
        public static final int second_dur_progress = 2130969645;
        public static final int second_max_progress = 2130969646;
        public static final int speed = 2130969700;

        private attr() {
        }
    }

    public static final class color {
        public static final int transparent = 2131100480;

        private color() {
        }
    }

    public static final class drawable {
        public static final int dialog_loading = 2131230902;
        public static final int loading_bg = 2131231264;

        private drawable() {
        }
    }

    public static final class id {
        public static final int dialog_loading_view = 2131361972;
        public static final int progressBar1 = 2131362887;
        public static final int tipTextView = 2131363039;

        private id() {
        }
    }

    public static final class layout {
        public static final int dialog_loading = 2131558484;

        private layout() {
        }
    }

    public static final class style {
        public static final int CustomDialog = 2132017441;

        private style() {
        }
    }

    public static final class styleable {
        public static final int RefreshProgressBar_bg_color = 0;
        public static final int RefreshProgressBar_dur_progress = 1;
        public static final int RefreshProgressBar_font_color = 2;
        public static final int RefreshProgressBar_max_progress = 3;
        public static final int RefreshProgressBar_second_color = 4;
        public static final int RefreshProgressBar_second_dur_progress = 5;
        public static final int RefreshProgressBar_second_max_progress = 6;
        public static final int RefreshProgressBar_speed = 7;
        public static final int[] RefreshProgressBar = {2130968712, 2130968996, 2130969110, 2130969462, 2130969644, 2130969645, 2130969646, 2130969700};

        private styleable() {
        }
    }
}
