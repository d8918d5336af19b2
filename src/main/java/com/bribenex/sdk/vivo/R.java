package com.bribenex.sdk.vivo;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int vivo_app_name=0x7f020000;
        public static final int vivo_union_shortcut_game_calendar=0x7f020001;
        public static final int vivo_union_shortcut_game_forum = 0x7f020002;
        public static final int vivo_union_shortcut_game_welfare = 0x7f020003;
        public static final int vivo_union_shortcut_hot_news = 0x7f020004;
        public static final int vivo_union_shortcut_player_video = 0x7f020005;
        public static final int vivo_union_shortcut_user_remarks = 0x7f020006;

        private string() {
        }
    }
    public static final class drawable {
        public static final int vivo_union_shortcut_default = 0x7f010000;
        public static final int vivo_union_shortcut_game_calendar = 0x7f010001;
        public static final int vivo_union_shortcut_game_forum = 0x7f010002; 
        public static final int vivo_union_shortcut_game_welfare = 0x7f010003;
        public static final int vivo_union_shortcut_hot_news = 0x7f010004; 
        public static final int vivo_union_shortcut_player_video = 0x7f010005; 
        public static final int vivo_union_shortcut_user_remarks = 0x7f010006;  

        private drawable() {
        }
    }
}
