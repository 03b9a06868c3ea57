package com.ok.unitysdk;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int colorAccent = 2131099691;
        public static int colorBlack = 2131099692;
        public static int colorBlue = 2131099693;
        public static int colorGray = 2131099694;
        public static int colorOrange = 2131099695;
        public static int colorPrimary = 2131099696;
        public static int colorPrimaryDark = 2131099697;
        public static int colorWhite = 2131099698;
    }

    public static final class drawable {
        private drawable() {}

        public static int dialog_privacy_bg = 2131230807;
    }

    public static final class id {
        private id() {}

        public static int btn_enter = 2131296328;
        public static int btn_exit = 2131296329;
        public static int layout_to_do = 2131296375;
        public static int line = 2131296376;
        public static int tv_note = 2131296562;
        public static int tv_privacy_scroll = 2131296563;
        public static int tv_privacy_tips = 2131296564;
    }

    public static final class layout {
        private layout() {}

        public static int dialog_privacy = 2131492899;
    }

    public static final class string {
        private string() {}

        public static int privacy_agree = 2131689982;
        public static int privacy_exit = 2131689983;
        public static int privacy_tips = 2131689984;
        public static int privacy_tips_key1 = 2131689985;
        public static int privacy_tips_key2 = 2131689986;
        public static int users_note = 2131690081;
    }

    public static final class style {
        private style() {}

        public static int PrivacyThemeDialog = 2131755194;
    }
}
