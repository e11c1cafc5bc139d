package com.prisavan.fruitburstline;

public final class R {
    private R() {
    }

    public static final class id {
        public static int adViewContainer = 2131230780;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131427356;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int cancel = 2131558400;

        public static int cb_close = 2131558401;

        public static int cb_frame = 2131558402;

        public static int icon = 2131558403;

        public static int more = 2131558404;

        public static int ok = 2131558405;

        public static int quit = 2131558406;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_id = 2131689500;

        public static int app_name = 2131689501;

        public static int default_web_client_id = 2131689562;

        public static int facebook_app_id = 2131689563;

        public static int gcm_defaultSenderId = 2131689567;

        public static int google_api_key = 2131689568;

        public static int google_app_id = 2131689569;

        public static int google_crash_reporting_api_key = 2131689570;

        public static int google_storage_bucket = 2131689571;

        public static int leaderboard_stars = 2131689572;

        public static int project_id = 2131689588;

        private string() {
        }
    }

    public static final class xml {
        public static int network_security_config = 2131886081;

        private xml() {
        }
    }
}
