package com.calronix.achilles;

public final class R {
    private R() {
    }

    public static final class array {
        public static final int comic_name_data = 2130903040;
        public static final int comic_src_data = 2130903041;
        public static final int home_name_data2 = 2130903043;
        public static final int home_src_data2 = 2130903044;
        public static final int main_bottom_tab_text = 2130903045;
        public static final int novel_name_data = 2130903046;
        public static final int novel_src_data = 2130903047;

        private array() {
        }
    }

    public static final class attr {
        public static final int progress_reached_color = 2130969592;
        public static final int progress_text_color = 2130969593;
        public static final int progress_text_size = 2130969594;
        public static final int progress_unreached_color = 2130969595;

        private attr() {
        }
    }

    public static final class color {
        public static final int _3999999 = 2131099648;
        public static final int _999999 = 2131099649;
        public static final int _FF5656 = 2131099650;
        public static final int _a1d942 = 2131099651;
        public static final int black_333 = 2131099693;
        public static final int blue = 2131099694;
        public static final int blue_18 = 2131099695;
        public static final int bnv_color = 2131099696;
        public static final int colorAccent = 2131099712;
        public static final int colorBlack = 2131099713;
        public static final int colorPrimary = 2131099714;
        public static final int colorPrimaryDark = 2131099715;
        public static final int colorWhite = 2131099716;
        public static final int color_5181FB = 2131099717;
        public static final int color_FF7A01 = 2131099718;
        public static final int color_eee = 2131099719;
        public static final int gray_666 = 2131099787;
        public static final int gray_999 = 2131099788;
        public static final int tab_color = 2131100476;
        public static final int trans_dark_gray = 2131100479;
        public static final int transparent = 2131100480;

        private color() {
        }
    }

    public static final class drawable {
        public static final int alias_icon = 2131230842;
        public static final int animation = 2131230843;
        public static final int animation_a = 2131230844;
        public static final int back = 2131230847;
        public static final int bg_button = 2131230848;
        public static final int bg_n = 2131230849;
        public static final int bg_new = 2131230850;
        public static final int bg_splash = 2131230851;
        public static final int bg_white_radius_6 = 2131230852;
        public static final int bika = 2131230853;
        public static final int blue_btn_17 = 2131230854;
        public static final int btn_white = 2131230865;
        public static final int bzhl = 2131230866;
        public static final int cancel = 2131230867;
        public static final int cartoon = 2131230868;
        public static final int cartoon_a = 2131230869;
        public static final int chidao = 2131230870;
        public static final int community = 2131230890;
        public static final int community_a = 2131230891;
        public static final int cshm = 2131230892;
        public static final int dayuhaitang = 2131230893;
        public static final int dfdgr = 2131230899;
        public static final int dfpyq = 2131230900;
        public static final int dfwkd = 2131230901;
        public static final int douduanju = 2131230903;
        public static final int dpcq = 2131230904;
        public static final int dxjsp = 2131230905;
        public static final int fuqizhijian = 2131230986;
        public static final int gdzsj = 2131230989;
        public static final int hbsl = 2131230992;
        public static final int hdds = 2131230993;
        public static final int history_black = 2131230994;
        public static final int history_white = 2131230995;
        public static final int hlw = 2131230996;
        public static final int home_search_btn_bg = 2131230997;
        public static final int home_search_edit_bg = 2131230998;
        public static final int home_search_edit_gray_bg = 2131230999;
        public static final int hph = 2131231000;
        public static final int huangfeihong = 2131231001;
        public static final int huantaipingyang2 = 2131231002;
        public static final int hy = 2131231003;
        public static final int ic_animation = 2131231004;
        public static final int ic_apps = 2131231005;
        public static final int ic_comic = 2131231017;
        public static final int ic_community = 2131231018;
        public static final int ic_dialog_close = 2131231019;
        public static final int ic_dialog_default = 2131231020;
        public static final int ic_home = 2131231022;
        public static final int ic_joke = 2131231024;
        public static final int ic_launcher_background = 2131231026;
        public static final int ic_launcher_foreground = 2131231027;
        public static final int ic_mine = 2131231031;
        public static final int ic_pic = 2131231036;
        public static final int ic_search = 2131231037;
        public static final int ic_shortcut = 2131231039;
        public static final int ic_stop_black_24dp = 2131231040;
        public static final int ic_video = 2131231041;
        public static final int ic_videos = 2131231042;
        public static final int ic_welfare = 2131231043;
        public static final int icon_classification = 2131231044;
        public static final int icon_r18_game = 2131231047;
        public static final int icon_ranking = 2131231048;
        public static final int icon_shop = 2131231049;
        public static final int image = 2131231050;
        public static final int jhs = 2131231051;
        public static final int jiucengyaota = 2131231052;
        public static final int jsmnrwz = 2131231053;
        public static final int jszh = 2131231054;
        public static final int jueditaowang = 2131231055;
        public static final int junma = 2131231056;
        public static final int kb = 2131231057;
        public static final int laosiji = 2131231262;
        public static final int laxdyx = 2131231263;
        public static final int login_btn_bg = 2131231266;
        public static final int login_btn_select = 2131231267;
        public static final int login_btn_selector = 2131231268;
        public static final int login_btn_shader = 2131231269;
        public static final int login_btn_shader_n = 2131231270;
        public static final int login_edit_bg = 2131231271;
        public static final int logined_btn_bg = 2131231272;
        public static final int lwzq = 2131231273;
        public static final int mine = 2131231295;
        public static final int mine_a = 2131231296;
        public static final int mizhan = 2131231297;
        public static final int my_ic_launcher_my = 2131231335;
        public static final int ntxs = 2131231349;
        public static final int placeholder_light = 2131231350;
        public static final int progress_p = 2131231351;
        public static final int progressbar = 2131231352;
        public static final int progressbar_mini = 2131231353;
        public static final int qietingfengyun3 = 2131231354;
        public static final int qyn = 2131231355;
        public static final int qzfs = 2131231356;
        public static final int renzaijuntu = 2131231357;
        public static final int right_arrow = 2131231358;
        public static final int rsp = 2131231359;
        public static final int search_black = 2131231361;
        public static final int shape_fenlei = 2131231364;
        public static final int shape_game = 2131231365;
        public static final int shape_loading_bg = 2131231366;
        public static final int shape_paihang = 2131231367;
        public static final int shape_pink = 2131231368;
        public static final int shape_shop = 2131231369;
        public static final int shape_white = 2131231370;
        public static final int shapolang = 2131231371;
        public static final int shenxu = 2131231372;
        public static final int sjyf = 2131231373;
        public static final int splash_bg = 2131231374;
        public static final int splash_layout = 2131231375;
        public static final int splash_title = 2131231376;
        public static final int swtz = 2131231377;
        public static final int test2 = 2131231378;
        public static final int tsxk = 2131231383;
        public static final int tzbzds = 2131231384;
        public static final int video = 2131231387;
        public static final int video_a = 2131231388;
        public static final int vip_black = 2131231418;
        public static final int vip_white = 2131231419;
        public static final int wgsw = 2131231420;
        public static final int wn = 2131231421;
        public static final int wnct = 2131231422;
        public static final int wyzjzfs = 2131231423;
        public static final int xhdtsgs = 2131231424;
        public static final int xialuotefannao = 2131231425;
        public static final int xiebuyazheng = 2131231426;
        public static final int xihongshishoufu = 2131231427;
        public static final int xinniangdazuozhan = 2131231428;
        public static final int xiuchundao2 = 2131231429;
        public static final int xiuxiudetiequan = 2131231430;
        public static final int xj = 2131231431;
        public static final int xunlongjue = 2131231432;
        public static final int xwdz = 2131231433;
        public static final int xzhdx = 2131231434;
        public static final int xzltq = 2131231435;
        public static final int xzqszl = 2131231436;
        public static final int yaomaozhuan = 2131231437;
        public static final int ybxxbxxgas = 2131231438;
        public static final int yewen3 = 2131231439;
        public static final int youzhongniaiwo = 2131231440;
        public static final int yybl = 2131231441;
        public static final int yz = 2131231442;
        public static final int yzzyxs = 2131231443;
        public static final int zgzz = 2131231444;
        public static final int zhiquweihushan = 2131231445;
        public static final int zhuilong = 2131231446;
        public static final int zjzx = 2131231447;

        private drawable() {
        }
    }

    public static final class id {
        public static final int back = 2131361890;
        public static final int banner = 2131361892;
        public static final int bg = 2131361899;
        public static final int btn_search = 2131361906;
        public static final int button_cancel = 2131361909;
        public static final int button_left = 2131361910;
        public static final int button_right = 2131361911;
        public static final int button_right_text = 2131361912;
        public static final int close = 2131361935;
        public static final int container = 2131361939;
        public static final int content = 2131361940;
        public static final int content_update = 2131361942;
        public static final int content_view_image = 2131361943;
        public static final int content_view_progress = 2131361944;
        public static final int content_view_text1 = 2131361945;
        public static final int content_view_text2 = 2131361946;
        public static final int downlad_layout = 2131361979;
        public static final int download = 2131361980;
        public static final int download_list = 2131361981;
        public static final int download_number = 2131361982;
        public static final int download_progress = 2131361983;
        public static final int download_text = 2131361984;
        public static final int download_tip = 2131361985;
        public static final int editText = 2131362001;
        public static final int et_search = 2131362011;
        public static final int fb_stop = 2131362066;
        public static final int firstBtn = 2131362071;
        public static final int frame_layout = 2131362085;
        public static final int guideline3 = 2131362099;
        public static final int guideline4 = 2131362100;
        public static final int ico = 2131362107;
        public static final int image_tag = 2131362115;
        public static final int img = 2131362116;
        public static final int input_field = 2131362120;
        public static final int iv_cover = 2131362127;
        public static final int iv_history = 2131362129;
        public static final int iv_splash = 2131362131;
        public static final int iv_vip = 2131362132;
        public static final int layout = 2131362739;
        public static final int layout_root = 2131362741;
        public static final int layout_search = 2131362742;
        public static final int ll_dialog = 2131362753;
        public static final int ll_feed = 2131362754;
        public static final int ll_fenlei = 2131362755;
        public static final int ll_game = 2131362756;
        public static final int ll_paihang = 2131362757;
        public static final int ll_shop = 2131362758;
        public static final int ll_tabar = 2131362759;
        public static final int login_register_title = 2131362770;
        public static final int magic_indicator = 2131362772;
        public static final int menu_comic = 2131362801;
        public static final int menu_home = 2131362802;
        public static final int menu_novel = 2131362803;
        public static final int name = 2131362840;
        public static final int next_button = 2131362849;
        public static final int queding = 2131362893;
        public static final int recyclerView1 = 2131362900;
        public static final int recyclerView2 = 2131362901;
        public static final int recyclerView3 = 2131362902;
        public static final int recyclerView4 = 2131362903;
        public static final int recyclerView5 = 2131362904;
        public static final int recyclerView6 = 2131362905;
        public static final int recyclerView7 = 2131362906;
        public static final int rl_search = 2131362915;
        public static final int rlv_list = 2131362916;
        public static final int scroll_view = 2131362930;
        public static final int secondBtn = 2131362956;
        public static final int skip = 2131362966;
        public static final int textView = 2131363025;
        public static final int title = 2131363040;
        public static final int title_img = 2131363043;
        public static final int title_text = 2131363045;
        public static final int top_layout = 2131363052;
        public static final int tv_desc = 2131363069;
        public static final int tv_label = 2131363072;
        public static final int tv_time = 2131363082;
        public static final int tv_title = 2131363083;
        public static final int tv_xieyi = 2131363084;
        public static final int viewpager = 2131363105;
        public static final int web_view = 2131363111;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_ad = 2131558445;
        public static final int activity_ad2 = 2131558446;
        public static final int activity_error = 2131558449;
        public static final int activity_guide = 2131558450;
        public static final int activity_guide2 = 2131558451;
        public static final int activity_main = 2131558454;
        public static final int activity_main_sg = 2131558455;
        public static final int activity_privacy_sg = 2131558459;
        public static final int activity_screen_lock_demo = 2131558460;
        public static final int activity_sg_login = 2131558462;
        public static final int activity_splash = 2131558463;
        public static final int dialog_update = 2131558485;
        public static final int floating_apps = 2131558497;
        public static final int fragment_comic = 2131558498;
        public static final int fragment_home = 2131558499;
        public static final int fragment_index = 2131558500;
        public static final int fragment_novel = 2131558501;
        public static final int fragment_web = 2131558502;
        public static final int item_app = 2131558503;
        public static final int item_comic = 2131558505;
        public static final int item_find_list = 2131558506;
        public static final int item_index_list = 2131558507;
        public static final int item_indicator = 2131558508;
        public static final int item_top_indicator = 2131558512;
        public static final int loading_progress_view = 2131558667;
        public static final int notify_head = 2131558734;
        public static final int popup_apps = 2131558737;

        private layout() {
        }
    }

    public static final class menu {
        public static final int bnv_menu = 2131689472;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int close_version = 2131755008;
        public static final int divider_version = 2131755009;
        public static final int ic_launcher = 2131755010;
        public static final int ic_launcher_round = 2131755011;
        public static final int update_img = 2131755012;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int ad_steer_page_first = 2131951643;
        public static final int ad_steer_page_second = 2131951644;
        public static final int app_name = 2131951674;
        public static final int cd = 2131951694;
        public static final int dyht = 2131951719;
        public static final int fqzj = 2131951778;
        public static final int hfhzyxym = 2131951780;
        public static final int htpy = 2131951782;
        public static final int jcyt = 2131951787;
        public static final int jdtw = 2131951788;
        public static final int jm = 2131951789;
        public static final int main_home = 2131951849;
        public static final int main_joke = 2131951850;
        public static final int main_pic = 2131951851;
        public static final int main_search = 2131951852;
        public static final int main_welfare = 2131951853;
        public static final int mz = 2131951938;
        public static final int qtfy3 = 2131951946;
        public static final int rzjt = 2131951947;
        public static final int shortcut_label = 2131951952;
        public static final int shortcut_label2 = 2131951953;
        public static final int shortcut_label3 = 2131951954;
        public static final int spltl = 2131951957;
        public static final int xbyz = 2131951963;
        public static final int xcd2 = 2131951964;
        public static final int xhssf = 2131951965;
        public static final int xlj = 2131951966;
        public static final int xndzz = 2131951967;
        public static final int xtlfn = 2131951974;
        public static final int xxdtq = 2131951975;
        public static final int ymz = 2131951976;
        public static final int yw3 = 2131951977;
        public static final int yznaw = 2131951978;
        public static final int zl = 2131951979;
        public static final int zqwhs = 2131951980;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2132017165;
        public static final int DialogActivity = 2132017442;
        public static final int FullScreenTheme_Null = 2132017478;
        public static final int FullScreenTheme_Null2 = 2132017479;
        public static final int ProgressBar_Mini = 2132017514;
        public static final int SplashTheme = 2132017591;
        public static final int UpdateDialog = 2132017931;
        public static final int activity_no_anim = 2132018308;
        public static final int activity_no_anim2 = 2132018309;
        public static final int text_1 = 2132018314;
        public static final int trans_activity = 2132018315;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] NumberProgressBar = {2130969592, 2130969593, 2130969594, 2130969595};
        public static final int NumberProgressBar_progress_reached_color = 0;
        public static final int NumberProgressBar_progress_text_color = 1;
        public static final int NumberProgressBar_progress_text_size = 2;
        public static final int NumberProgressBar_progress_unreached_color = 3;

        private styleable() {
        }
    }

    public static final class xml {
        public static final int app_update_file = 2132148224;
        public static final int backup_rules = 2132148225;
        public static final int data_extraction_rules = 2132148226;
        public static final int network_security_config = 2132148229;
        public static final int shortcuts = 2132148230;

        private xml() {
        }
    }
}
