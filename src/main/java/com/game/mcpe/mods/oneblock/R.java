package com.game.mcpe.mods.oneblock;

public final class R {
    private R() {}

    public static final class array {
        public static int com_google_android_gms_fonts_certs = 2130903040;
        public static int com_google_android_gms_fonts_certs_dev = 2130903041;
        public static int com_google_android_gms_fonts_certs_prod = 2130903042;
        public static int preloaded_fonts = 2130903043;

        private array() {}
    }

    public static final class color {
        public static int album_title = 2131099676;
        public static int altNative = 2131099677;
        public static int black = 2131099685;
        public static int btn_background = 2131099700;
        public static int btn_text_color = 2131099701;
        public static int cardText = 2131099705;
        public static int colorAccent = 2131099710;
        public static int colorPrimary = 2131099711;
        public static int colorPrimaryDark = 2131099712;
        public static int colorPrimaryDarkSplash = 2131099713;
        public static int colorPrimarySplash = 2131099714;
        public static int gray_btn_background = 2131099784;
        public static int gray_btn_text_color = 2131099787;
        public static int inactive_btn = 2131099793;
        public static int native_background = 2131100424;
        public static int native_btn = 2131100425;
        public static int splashDots = 2131100445;
        public static int viewBg = 2131100457;
        public static int white = 2131100459;

        private color() {}
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131165266;
        public static int activity_vertical_margin = 2131165268;
        public static int ad_badge_margin_bottom = 2131165269;
        public static int ad_badge_margin_start = 2131165270;
        public static int album_cover_height = 2131165271;
        public static int album_desc_padding = 2131165272;
        public static int album_description = 2131165273;
        public static int album_title = 2131165274;
        public static int album_title_padding = 2131165275;
        public static int backdrop_subtitle = 2131165278;
        public static int backdrop_title = 2131165279;
        public static int body_text_size = 2131165280;
        public static int body_width = 2131165281;
        public static int card_album_radius = 2131165284;
        public static int cta_button_margin_top = 2131165297;
        public static int cta_button_text_size = 2131165298;
        public static int cta_button_width = 2131165299;
        public static int detail_backdrop_height = 2131165349;
        public static int fab_margin = 2131165352;
        public static int gnt_ad_indicator_bar_height = 2131165356;
        public static int gnt_ad_indicator_bottom_margin = 2131165357;
        public static int gnt_ad_indicator_height = 2131165358;
        public static int gnt_ad_indicator_text_size = 2131165359;
        public static int gnt_ad_indicator_top_margin = 2131165360;
        public static int gnt_ad_indicator_width = 2131165361;
        public static int gnt_default_margin = 2131165362;
        public static int gnt_media_view_weight = 2131165363;
        public static int gnt_medium_cta_button_height = 2131165364;
        public static int gnt_medium_template_bottom_weight = 2131165365;
        public static int gnt_medium_template_top_weight = 2131165366;
        public static int gnt_no_margin = 2131165367;
        public static int gnt_no_size = 2131165368;
        public static int gnt_small_cta_button_height = 2131165369;
        public static int gnt_text_row_weight = 2131165371;
        public static int gnt_text_size_large = 2131165372;
        public static int gnt_text_size_small = 2131165373;
        public static int headline_margin_start = 2131165374;
        public static int headline_text_size = 2131165375;
        public static int headline_width = 2131165376;
        public static int ic_album_overflow_height = 2131165384;
        public static int ic_album_overflow_margin_top = 2131165385;
        public static int ic_album_overflow_width = 2131165386;
        public static int icon_layout_height = 2131165387;
        public static int icon_layout_margin_end = 2131165388;
        public static int icon_layout_margin_top = 2131165389;
        public static int icon_layout_width = 2131165390;
        public static int item_offset = 2131165392;
        public static int main_backdrop_height = 2131165758;
        public static int mediaview_height = 2131165796;
        public static int mediaview_width = 2131165797;
        public static int songs_count = 2131166012;
        public static int songs_count_padding_bottom = 2131166013;

        private dimen() {}
    }

    public static final class drawable {
        public static int annotation_dots_svgrepo_com = 2131230843;
        public static int apps_full = 2131230844;
        public static int apps_nav = 2131230845;
        public static int apps_sharp_svgrepo_com = 2131230846;
        public static int apps_svgrepo_com = 2131230847;
        public static int architecture_building_home_svgrepo_com = 2131230848;
        public static int arrow_down_circle_svgrepo_com = 2131230849;
        public static int back = 2131230852;
        public static int bg_circle = 2131230853;
        public static int bg_splash_gradient = 2131230854;
        public static int border = 2131230855;
        public static int btn_alt = 2131230856;
        public static int btn_border = 2131230857;
        public static int btn_border_gray = 2131230858;
        public static int btn_border_inactive = 2131230859;
        public static int btn_border_native = 2131230860;
        public static int btn_border_white = 2131230861;
        public static int circle = 2131230871;
        public static int circle_logo = 2131230872;
        public static int close_error_svgrepo_com = 2131230873;
        public static int close_svgrepo_com = 2131230874;
        public static int cross = 2131230894;
        public static int cross_close_svgrepo_com = 2131230895;
        public static int dialog_button = 2131230902;
        public static int done = 2131230905;
        public static int email_svgrepo_com = 2131230906;
        public static int empty_tall_divider = 2131230907;
        public static int game_minecraft_icon = 2131230912;
        public static int help_svgrepo_com = 2131230919;
        public static int help_svgrepo_com__4_ = 2131230920;
        public static int home = 2131230921;
        public static int home_house_homepage_2_svgrepo_com__1_ = 2131230922;
        public static int ic_download = 2131230926;
        public static int ic_download_svgrepo_com = 2131230927;
        public static int ic_envelope_svgrepo_com = 2131230928;
        public static int ic_eye = 2131230929;
        public static int ic_eye_svgrepo_com__2_ = 2131230930;
        public static int ic_information_in_circular_button_svgrepo_com = 2131230931;
        public static int ic_launcher_background = 2131230933;
        public static int ic_launcher_foreground = 2131230934;
        public static int ic_share_svgrepo_com = 2131230943;
        public static int ic_star = 2131230944;
        public static int ic_star_favorite_svgrepo_com = 2131230945;
        public static int ic_star_svgrepo_com__1_ = 2131230946;
        public static int ic_views = 2131230948;
        public static int iconl = 2131230949;
        public static int icons8_minecraft_logo_512 = 2131230950;
        public static int launch_icon = 2131230951;
        public static int loader = 2131230952;
        public static int loader2 = 2131230953;
        public static int logo_minecraft_icon = 2131230954;
        public static int logo_mod = 2131230955;
        public static int map_shape = 2131230967;
        public static int native_border = 2131231015;
        public static int nav_menu_selector = 2131231016;
        public static int nav_menu_text = 2131231017;
        public static int play = 2131231036;
        public static int plus = 2131231037;
        public static int popup_border = 2131231038;
        public static int popup_corners = 2131231039;
        public static int share = 2131231045;
        public static int slider_border = 2131231047;
        public static int sort = 2131231048;
        public static int spinner = 2131231049;
        public static int splash = 2131231050;
        public static int splash_logo = 2131231051;
        public static int squared_speech_balloon_with_three_dots_svgrepo_com = 2131231052;
        public static int star = 2131231053;
        public static int text_shape = 2131231057;
        public static int three_dots_menu_svgrepo_com = 2131231058;
        public static int three_dots_punctuation_sign_svgrepo_com = 2131231059;
        public static int toggle_bt = 2131231061;
        public static int view = 2131231065;
        public static int views = 2131231066;

        private drawable() {}
    }

    public static final class font {
        public static int alfa_slab_one = 2131296256;
        public static int baloo = 2131296257;
        public static int bebas = 2131296258;
        public static int bebasbook = 2131296259;
        public static int bravorg = 2131296260;
        public static int bravosc = 2131296261;
        public static int bravosct = 2131296262;
        public static int docker = 2131296263;
        public static int exo_2_medium = 2131296264;
        public static int fonta = 2131296265;
        public static int kelson = 2131296266;
        public static int minecraft = 2131296267;
        public static int minecraft_font = 2131296268;
        public static int montserrat = 2131296269;
        public static int ralelight = 2131296270;
        public static int raleway = 2131296271;
        public static int rubik_medium = 2131296272;
        public static int sky = 2131296273;
        public static int uni = 2131296274;
        public static int vic = 2131296275;

        private font() {}
    }

    public static final class id {
        public static int ad_app_icon = 2131361863;
        public static int ad_badge = 2131361864;
        public static int ad_body = 2131361865;
        public static int ad_call_to_action = 2131361866;
        public static int ad_headline = 2131361867;
        public static int ad_media = 2131361868;
        public static int ad_options_layout = 2131361870;
        public static int admob_fullscreen = 2131361874;
        public static int apps_content = 2131361885;
        public static int back_btn = 2131361894;
        public static int btn = 2131361915;
        public static int button = 2131361917;
        public static int card_view = 2131361924;
        public static int description = 2131361976;
        public static int divider = 2131361990;
        public static int downloads = 2131361991;
        public static int emptyPlace = 2131362011;
        public static int exit = 2131362019;
        public static int fl_shadow_container = 2131362034;
        public static int group2 = 2131362047;
        public static int image = 2131362065;
        public static int imageSlider = 2131362066;
        public static int imageView = 2131362067;
        public static int imageView2 = 2131362068;
        public static int iv_auto_image_slider = 2131362080;
        public static int iv_gif_container = 2131362081;
        public static int loader = 2131362096;
        public static int loading = 2131362097;
        public static int mainLayout = 2131362101;
        public static int main_content = 2131362102;
        public static int map_name = 2131362103;
        public static int menu_apps = 2131362131;
        public static int native_ad = 2131362166;
        public static int native_ad_top = 2131362167;
        public static int native_ad_view = 2131362168;
        public static int nav_info = 2131362171;
        public static int navigationView = 2131362172;
        public static int navigation_drawer_layout = 2131362179;
        public static int next = 2131362185;
        public static int percent = 2131362214;
        public static int popup_btn = 2131362217;
        public static int popup_text = 2131362218;
        public static int progressBar = 2131362223;
        public static int promo = 2131362228;
        public static int rateNo = 2131362230;
        public static int rate_popup_btn = 2131362231;
        public static int ratingBar = 2131362232;
        public static int ratingBar_indicator = 2131362233;
        public static int ratingText = 2131362234;
        public static int rating_bar = 2131362235;
        public static int recommend_layout = 2131362237;
        public static int recycler_view = 2131362239;
        public static int speed = 2131362308;
        public static int text = 2131362348;
        public static int textView = 2131362355;
        public static int textView2 = 2131362356;
        public static int textView4 = 2131362357;
        public static int thumbnail = 2131362368;
        public static int title = 2131362370;
        public static int tv_auto_image_slider = 2131362386;
        public static int type = 2131362389;
        public static int version = 2131362395;
        public static int views = 2131362404;

        private id() {}
    }

    public static final class layout {
        public static int activity_apps = 2131558429;
        public static int activity_detail = 2131558430;
        public static int activity_download = 2131558431;
        public static int activity_final = 2131558432;
        public static int activity_intro = 2131558433;
        public static int activity_main = 2131558434;
        public static int activity_splash = 2131558435;
        public static int ad_unified = 2131558436;
        public static int app_card = 2131558439;
        public static int content_apps = 2131558442;
        public static int content_detail = 2131558443;
        public static int content_main = 2131558444;
        public static int dialog_rate = 2131558462;
        public static int download_window = 2131558463;
        public static int expand_card = 2131558464;
        public static int image_slider_layout_item = 2131558471;
        public static int item_card = 2131558472;
        public static int item_image_slider = 2131558473;
        public static int popup_window = 2131558541;
        public static int rate_popup_window = 2131558542;

        private layout() {}
    }

    public static final class menu {
        public static int main_menu = 2131689472;
        public static int navigation_menu = 2131689473;

        private menu() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131755008;
        public static int ic_launcher_foreground = 2131755009;
        public static int ic_launcher_round = 2131755010;

        private mipmap() {}
    }

    public static final class string {
        public static int ad_attribution = 2131951644;
        public static int ads = 2131951645;
        public static int app_name = 2131951647;
        public static int apps = 2131951649;
        public static int back_to_list = 2131951650;
        public static int cancel_dialog_no = 2131951660;
        public static int cancel_dialog_text = 2131951661;
        public static int cancel_dialog_title = 2131951662;
        public static int cancel_dialog_yes = 2131951663;
        public static int check_text = 2131951667;
        public static int chosen = 2131951668;
        public static int done = 2131951694;
        public static int download = 2131951695;
        public static int downloaded = 2131951696;
        public static int downloading = 2131951697;
        public static int drawer_close = 2131951698;
        public static int drawer_open = 2131951699;
        public static int error = 2131951700;
        public static int error_content = 2131951702;
        public static int exit_dialog_no = 2131951704;
        public static int exit_dialog_text = 2131951705;
        public static int exit_dialog_title = 2131951706;
        public static int exit_dialog_yes = 2131951707;
        public static int fetch = 2131951714;
        public static int finish = 2131951715;
        public static int gcm_defaultSenderId = 2131951716;
        public static int google_api_key = 2131951717;
        public static int google_app_id = 2131951718;
        public static int google_crash_reporting_api_key = 2131951719;
        public static int google_storage_bucket = 2131951720;
        public static int guide = 2131951721;
        public static int guide_gotit = 2131951722;
        public static int guide_thanks = 2131951723;
        public static int guide_title = 2131951724;
        public static int install = 2131951727;
        public static int install_addon = 2131951728;
        public static int install_map = 2131951729;
        public static int install_process = 2131951730;
        public static int install_skinpack = 2131951731;
        public static int installation = 2131951732;
        public static int loading = 2131951734;
        public static int more_mods = 2131951772;
        public static int next = 2131951840;
        public static int no_rating = 2131951841;
        public static int no_version = 2131951842;
        public static int nomail = 2131951843;
        public static int open = 2131951855;
        public static int open_text = 2131951856;
        public static int other = 2131951857;
        public static int permission = 2131951863;
        public static int popup_text = 2131951864;
        public static int problem = 2131951865;
        public static int project_id = 2131951866;
        public static int promo_dialog_done = 2131951867;
        public static int promo_dialog_no = 2131951868;
        public static int promo_dialog_text = 2131951869;
        public static int promo_dialog_title = 2131951870;
        public static int promo_dialog_yes = 2131951871;
        public static int rate = 2131951872;
        public static int rate_btn_text = 2131951873;
        public static int rate_cancel = 2131951874;
        public static int rate_dialog_action_later = 2131951875;
        public static int rate_dialog_action_never = 2131951876;
        public static int rate_dialog_action_rate = 2131951877;
        public static int rate_dialog_message = 2131951878;
        public static int rate_dialog_thank_you = 2131951879;
        public static int rate_dialog_title = 2131951880;
        public static int rate_message = 2131951881;
        public static int rate_rate = 2131951882;
        public static int rate_thanks = 2131951883;
        public static int rate_title = 2131951884;
        public static int recommend = 2131951885;
        public static int sendmail = 2131951902;
        public static int share = 2131951903;
        public static int share_text = 2131951904;
        public static int timer_text = 2131951908;
        public static int title_activity_detail = 2131951909;
        public static int title_activity_download = 2131951910;
        public static int title_activity_final = 2131951911;
        public static int type = 2131951912;
        public static int type_addon = 2131951913;
        public static int type_map = 2131951914;
        public static int type_skinpack = 2131951915;
        public static int version = 2131951916;
        public static int vote_counted = 2131951917;
        public static int vote_thanks = 2131951918;
        public static int want = 2131951919;
        public static int want_to_install = 2131951920;
        public static int write = 2131951922;

        private string() {}
    }

    public static final class style {
        public static int AppTheme = 2132017161;
        public static int AppTheme_AdAttribution = 2132017162;
        public static int AppTheme_Alt = 2132017163;
        public static int AppTheme_AppBarOverlay = 2132017164;
        public static int AppTheme_Btn = 2132017165;
        public static int AppTheme_BtnInactive = 2132017166;
        public static int AppTheme_BtnNative = 2132017167;
        public static int AppTheme_NoActionBar = 2132017168;
        public static int AppTheme_PopupOverlay = 2132017169;
        public static int ProgressBar = 2132017479;
        public static int Toolbar = 2132017896;
        public static int ToolbarTheme = 2132017897;
        public static int ToolbarTheme_Title = 2132017898;
        public static int menu_text_style = 2132018278;
        public static int roundedImageViewRounded = 2132018279;

        private style() {}
    }

    public static final class xml {
        public static int file_paths = 2132148224;
        public static int network_security_config = 2132148228;
        public static int provider_paths = 2132148229;
        public static int remote_config_defaults = 2132148230;

        private xml() {}
    }
}
