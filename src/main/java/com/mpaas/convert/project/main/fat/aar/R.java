package com.mpaas.convert.project.main.fat.aar;

/**
 * The R class for project module.
 * 
 */
public final class R {

    private R() {
        // empty
    }

    public static final class drawable {

        public static final int big_progress_bar = 0x7f070061;

        public static final int h5_title_bar_progress_bg = 0x7f0700d8;

        public static final int h5_title_bar_progress_bg_gold = 0x7f0700d9;

        public static final int ic_back_normal = 0x7f0700da;

        public static final int ic_back_pressed = 0x7f0700db;

        public static final int ic_flash_off = 0x7f0700dd;

        public static final int ic_flash_on = 0x7f0700de;

        public static final int ic_refresh = 0x7f0700e7;

        public static final int ic_seek_dot = 0x7f0700e8;

        public static final int ic_stream_video_shadow = 0x7f0700e9;

        public static final int ic_video_pause = 0x7f0700ea;

        public static final int ic_video_play = 0x7f0700eb;

        public static final int ic_video_top_shadow = 0x7f0700ec;

        public static final int scan_ray = 0x7f07012e;

        private drawable() {
            // empty
        }
    }
}
