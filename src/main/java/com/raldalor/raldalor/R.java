package com.raldalor.raldalor;

public final class R {
    private R() {}
    public static final class array {
        private array() {}
        public static int posicion_canula_entries = 2130903040;
        public static int posicion_canula_values = 2130903041;
        public static int presion_lavado_entries = 2130903042;
        public static int presion_lavado_values = 2130903043;
        public static int secado_entries = 2130903044;
        public static int secado_values = 2130903045;
        public static int temp_agua_entries = 2130903046;
        public static int temp_agua_values = 2130903047;
        public static int temp_entries = 2130903048;
        public static int temp_values = 2130903049;
        public static int vaciado_entries = 2130903050;
        public static int vaciado_values = 2130903051;
    }
    public static final class color {
        private color() {}
        public static int azul_raldalor = 2131099677;
        public static int backgroundApp = 2131099678;
        public static int backgroundIntent = 2131099679;
        public static int black = 2131099684;
        public static int colorCorporativo1 = 2131099699;
        public static int colorWhite = 2131099700;
        public static int purple_200 = 2131100414;
        public static int purple_500 = 2131100415;
        public static int purple_700 = 2131100416;
        public static int teal_200 = 2131100429;
        public static int teal_700 = 2131100430;
        public static int white = 2131100433;
    }
    public static final class dimen {
        private dimen() {}
        public static int activity_horizontal_margin = 2131165265;
        public static int activity_vertical_margin = 2131165266;
        public static int fab_margin = 2131165330;
        public static int nav_header_height = 2131165967;
        public static int nav_header_vertical_spacing = 2131165968;
    }
    public static final class drawable {
        private drawable() {}
        public static int btn_open = 2131230846;
        public static int button = 2131230851;
        public static int button_ajustes = 2131230852;
        public static int button_dryer = 2131230853;
        public static int button_flush = 2131230854;
        public static int button_front_cleansing = 2131230855;
        public static int button_lid = 2131230856;
        public static int button_light_flush = 2131230857;
        public static int button_rear_cleansing = 2131230858;
        public static int button_seat = 2131230859;
        public static int button_stop = 2131230860;
        public static int canula_posici_n = 2131230861;
        public static int canula_presi_n = 2131230862;
        public static int ic_launcher_background = 2131230879;
        public static int ic_launcher_foreground = 2131230880;
        public static int ic_menu_camera = 2131230884;
        public static int ic_menu_gallery = 2131230885;
        public static int ic_menu_manage = 2131230886;
        public static int ic_menu_send = 2131230887;
        public static int ic_menu_share = 2131230888;
        public static int ic_menu_slideshow = 2131230889;
        public static int luz = 2131230896;
        public static int myrect = 2131230955;
        public static int ninos_lavan = 2131230957;
        public static int round_button = 2131230972;
        public static int round_button_clik = 2131230973;
        public static int side_nav_bar = 2131230974;
        public static int splashscreen = 2131230975;
        public static int temperatura_agua = 2131230976;
        public static int temperatura_aire = 2131230977;
        public static int temperatura_bide = 2131230978;
        public static int warning = 2131230982;
    }
    public static final class id {
        private id() {}
        public static int ajustes = 2131296327;
        public static int bajartapa = 2131296345;
        public static int dialogButton = 2131296408;
        public static int dialogMessage = 2131296409;
        public static int dialogTitle = 2131296410;
        public static int drawer_layout = 2131296427;
        public static int enjuague = 2131296440;
        public static int fraghome = 2131296461;
        public static int imageView2 = 2131296487;
        public static int lavadotrasero = 2131296499;
        public static int lenjuague = 2131296504;
        public static int linearLayout1 = 2131296508;
        public static int linearLayout2 = 2131296509;
        public static int linearLayout3 = 2131296510;
        public static int linearLayout4 = 2131296511;
        public static int linearLayout5 = 2131296512;
        public static int linearLayout6 = 2131296513;
        public static int luz = 2131296518;
        public static int mobile_navigation = 2131296548;
        public static int mujereslaban = 2131296579;
        public static int nav_connect = 2131296581;
        public static int nav_gallery = 2131296583;
        public static int nav_home = 2131296584;
        public static int nav_host_fragment = 2131296585;
        public static int nav_preferences = 2131296587;
        public static int nav_slideshow = 2131296588;
        public static int nav_view = 2131296589;
        public static int navigation_dashboard = 2131296596;
        public static int navigation_home = 2131296598;
        public static int navigation_notifications = 2131296599;
        public static int niñoslaban = 2131296603;
        public static int paro = 2131296638;
        public static int secador = 2131296686;
        public static int settings = 2131296692;
        public static int subirtapa = 2131296731;
        public static int textView = 2131296757;
        public static int textView2 = 2131296758;
        public static int text_gallery = 2131296759;
        public static int text_slideshow = 2131296763;
        public static int toolbar = 2131296775;
    }
    public static final class layout {
        private layout() {}
        public static int activity_main = 2131492892;
        public static int app_bar_main = 2131492893;
        public static int content_main = 2131492894;
        public static int custom_dialog = 2131492895;
        public static int fragment_connect = 2131492912;
        public static int fragment_gallery = 2131492913;
        public static int fragment_home = 2131492914;
        public static int fragment_slideshow = 2131492915;
        public static int nav_header_main = 2131492970;
        public static int settings_activity = 2131492996;
    }
    public static final class menu {
        private menu() {}
        public static int activity_main_drawer = 2131623936;
        public static int bottom_nav_menu = 2131623937;
        public static int main = 2131623938;
    }
    public static final class mipmap {
        private mipmap() {}
        public static int ajustes = 2131689472;
        public static int ajustes_white = 2131689473;
        public static int banner_drawer = 2131689474;
        public static int btn_mujeres_lavan = 2131689475;
        public static int btn_mujeres_lavan_foreground = 2131689476;
        public static int btn_mujeres_lavan_round = 2131689477;
        public static int dryer = 2131689478;
        public static int dryer_white = 2131689479;
        public static int flush = 2131689480;
        public static int flush_white = 2131689481;
        public static int front_cleansing = 2131689482;
        public static int front_cleansing_white = 2131689483;
        public static int ic_launcher = 2131689484;
        public static int ic_launcher_ = 2131689485;
        public static int ic_launcher__ = 2131689486;
        public static int ic_launcher_round = 2131689487;
        public static int lid = 2131689488;
        public static int lid_white = 2131689489;
        public static int light_flush = 2131689490;
        public static int light_flush_white = 2131689491;
        public static int logo = 2131689492;
        public static int logo_ = 2131689493;
        public static int luz = 2131689494;
        public static int luz_white = 2131689495;
        public static int ninos_lavan = 2131689496;
        public static int ninos_lavan_white = 2131689497;
        public static int rear_cleansing = 2131689498;
        public static int rear_cleansing_white = 2131689499;
        public static int seat = 2131689500;
        public static int seat_white = 2131689501;
        public static int splash = 2131689502;
        public static int splash_ = 2131689503;
        public static int stop = 2131689504;
        public static int stop_white = 2131689505;
        public static int temperaruta = 2131689506;
    }
    public static final class navigation {
        private navigation() {}
        public static int mobile_navigation = 2131755008;
    }
    public static final class string {
        private string() {}
        public static int action_settings = 2131886107;
        public static int ajuste_secado = 2131886108;
        public static int ajuste_secado_title = 2131886109;
        public static int ajuste_temp_asiento = 2131886110;
        public static int ajuste_temp_asiento_title = 2131886111;
        public static int ajustes_lavado = 2131886112;
        public static int app_name = 2131886114;
        public static int attachment_summary_off = 2131886116;
        public static int attachment_summary_on = 2131886117;
        public static int attachment_title = 2131886118;
        public static int aviso = 2131886119;
        public static int custom_dialog_button = 2131886138;
        public static int custom_dialog_text = 2131886139;
        public static int custom_dialog_title = 2131886140;
        public static int menu_gallery = 2131886189;
        public static int menu_home = 2131886190;
        public static int menu_slideshow = 2131886191;
        public static int messages_header = 2131886192;
        public static int modo_lavado = 2131886193;
        public static int modo_lavado_title = 2131886194;
        public static int nav_header_desc = 2131886259;
        public static int nav_header_subtitle = 2131886260;
        public static int nav_header_title = 2131886261;
        public static int navigation_drawer_close = 2131886262;
        public static int navigation_drawer_open = 2131886263;
        public static int posición_canula_title = 2131886270;
        public static int presion_lavado_title = 2131886272;
        public static int reply_title = 2131886273;
        public static int signature_title = 2131886280;
        public static int sync_title = 2131886283;
        public static int temp_agua = 2131886284;
        public static int temp_agua_title = 2131886285;
        public static int title_activity_settings = 2131886286;
    }
    public static final class style {
        private style() {}
        public static int CustomAlertDialog = 2131951907;
        public static int Theme_Raldalor = 2131952277;
        public static int Theme_Raldalor_AppBarOverlay = 2131952278;
        public static int Theme_Raldalor_NoActionBar = 2131952279;
        public static int Theme_Raldalor_PopupOverlay = 2131952280;
        public static int Theme_SplashTheme = 2131952281;
    }
    public static final class xml {
        private xml() {}
        public static int root_preferences = 2132082688;
    }
}
