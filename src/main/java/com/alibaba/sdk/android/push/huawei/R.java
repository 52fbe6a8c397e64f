package com.alibaba.sdk.android.push.huawei;

public final class R
{
    private R() {}
    public static final class attr
    {
        private attr() {}
        public static final int font = 2130968954;
        public static final int fontProviderAuthority = 2130968956;
        public static final int fontProviderCerts = 2130968957;
        public static final int fontProviderFetchStrategy = 2130968958;
        public static final int fontProviderFetchTimeout = 2130968959;
        public static final int fontProviderPackage = 2130968960;
        public static final int fontProviderQuery = 2130968961;
        public static final int fontStyle = 2130968962;
        public static final int fontWeight = 2130968964;
    }
    public static final class bool
    {
        private bool() {}
        public static final int abc_action_bar_embed_tabs = 2131034112;
    }
    public static final class color
    {
        private color() {}
        public static final int emui_color_gray_1 = 2131099914;
        public static final int emui_color_gray_10 = 2131099915;
        public static final int emui_color_gray_7 = 2131099916;
        public static final int notification_action_color_filter = 2131099999;
        public static final int notification_icon_bg_color = 2131100000;
        public static final int ripple_material_light = 2131100033;
        public static final int secondary_text_default_material_light = 2131100038;
        public static final int upsdk_blue_text_007dff = 2131100276;
        public static final int upsdk_category_button_select_pressed = 2131100277;
        public static final int upsdk_white = 2131100278;
    }
    public static final class dimen
    {
        private dimen() {}
        public static final int compat_button_inset_horizontal_material = 2131165563;
        public static final int compat_button_inset_vertical_material = 2131165564;
        public static final int compat_button_padding_horizontal_material = 2131165565;
        public static final int compat_button_padding_vertical_material = 2131165566;
        public static final int compat_control_corner_material = 2131165567;
        public static final int emui_master_body_2 = 2131166018;
        public static final int emui_master_subtitle = 2131166019;
        public static final int margin_l = 2131166071;
        public static final int margin_m = 2131166072;
        public static final int margin_xs = 2131166073;
        public static final int notification_action_icon_size = 2131166169;
        public static final int notification_action_text_size = 2131166170;
        public static final int notification_big_circle_margin = 2131166171;
        public static final int notification_content_margin_start = 2131166172;
        public static final int notification_large_icon_height = 2131166173;
        public static final int notification_large_icon_width = 2131166174;
        public static final int notification_main_column_padding_top = 2131166175;
        public static final int notification_media_narrow_margin = 2131166176;
        public static final int notification_right_icon_size = 2131166177;
        public static final int notification_right_side_padding_top = 2131166178;
        public static final int notification_small_icon_background_padding = 2131166179;
        public static final int notification_small_icon_size_as_large = 2131166180;
        public static final int notification_subtext_size = 2131166181;
        public static final int notification_top_pad = 2131166182;
        public static final int notification_top_pad_large_text = 2131166183;
    }
    public static final class drawable
    {
        private drawable() {}
        public static final int notification_action_background = 2131231164;
        public static final int notification_bg = 2131231165;
        public static final int notification_bg_low = 2131231166;
        public static final int notification_bg_low_normal = 2131231167;
        public static final int notification_bg_low_pressed = 2131231168;
        public static final int notification_bg_normal = 2131231169;
        public static final int notification_bg_normal_pressed = 2131231170;
        public static final int notification_icon_background = 2131231171;
        public static final int notification_template_icon_bg = 2131231172;
        public static final int notification_template_icon_low_bg = 2131231173;
        public static final int notification_tile_bg = 2131231174;
        public static final int notify_panel_notification_icon_bg = 2131231175;
        public static final int upsdk_btn_emphasis_normal_layer = 2131231570;
        public static final int upsdk_cancel_bg = 2131231571;
        public static final int upsdk_cancel_normal = 2131231572;
        public static final int upsdk_cancel_pressed_bg = 2131231573;
        public static final int upsdk_third_download_bg = 2131231574;
        public static final int upsdk_update_all_button = 2131231575;
    }
    public static final class id
    {
        private id() {}
        public static final int action = 2131296271;
        public static final int action_container = 2131296280;
        public static final int action_divider = 2131296282;
        public static final int action_image = 2131296283;
        public static final int action_text = 2131296289;
        public static final int actions = 2131296290;
        public static final int allsize_textview = 2131296330;
        public static final int appsize_textview = 2131296334;
        public static final int async = 2131296338;
        public static final int big_pic = 2131296429;
        public static final int blocking = 2131296431;
        public static final int cancel_bg = 2131296507;
        public static final int cancel_imageview = 2131296508;
        public static final int chronometer = 2131296531;
        public static final int content_layout = 2131296557;
        public static final int content_textview = 2131296558;
        public static final int divider = 2131296608;
        public static final int download_info_progress = 2131296616;
        public static final int forever = 2131296685;
        public static final int hms_message_text = 2131296715;
        public static final int hms_progress_bar = 2131296716;
        public static final int hms_progress_text = 2131296717;
        public static final int icon = 2131296733;
        public static final int icon_group = 2131296734;
        public static final int info = 2131296749;
        public static final int italic = 2131296752;
        public static final int line1 = 2131296934;
        public static final int line3 = 2131296935;
        public static final int linear_buttons = 2131296938;
        public static final int linear_icons = 2131296939;
        public static final int name_layout = 2131297073;
        public static final int name_textview = 2131297074;
        public static final int normal = 2131297098;
        public static final int notification_background = 2131297100;
        public static final int notification_main_column = 2131297101;
        public static final int notification_main_column_container = 2131297102;
        public static final int right_btn = 2131297239;
        public static final int right_icon = 2131297240;
        public static final int right_side = 2131297241;
        public static final int scroll_layout = 2131297322;
        public static final int size_layout = 2131297380;
        public static final int small_btn = 2131297382;
        public static final int smallicon = 2131297383;
        public static final int status_bar_latest_event_content = 2131297411;
        public static final int tag_transition_group = 2131297433;
        public static final int text = 2131297437;
        public static final int text2 = 2131297438;
        public static final int third_app_dl_progress_text = 2131297448;
        public static final int third_app_dl_progressbar = 2131297449;
        public static final int third_app_warn_text = 2131297450;
        public static final int time = 2131297455;
        public static final int title = 2131297469;
        public static final int version_layout = 2131297718;
        public static final int version_textview = 2131297719;
    }
    public static final class integer
    {
        private integer() {}
        public static final int status_bar_notification_info_maxnum = 2131361808;
    }
    public static final class layout
    {
        private layout() {}
        public static final int hms_download_progress = 2131493088;
        public static final int hwpush_buttons_layout = 2131493089;
        public static final int hwpush_icons_layout = 2131493090;
        public static final int hwpush_layout2 = 2131493091;
        public static final int hwpush_layout4 = 2131493092;
        public static final int hwpush_layout7 = 2131493093;
        public static final int hwpush_layout8 = 2131493094;
        public static final int notification_action = 2131493196;
        public static final int notification_action_tombstone = 2131493197;
        public static final int notification_template_custom_big = 2131493204;
        public static final int notification_template_icon_group = 2131493205;
        public static final int notification_template_part_chronometer = 2131493209;
        public static final int notification_template_part_time = 2131493210;
        public static final int upsdk_app_dl_progress_dialog = 2131493295;
        public static final int upsdk_ota_update_view = 2131493296;
    }
    public static final class string
    {
        private string() {}
        public static final int app_name = 2131755255;
        public static final int hms_abort = 2131755486;
        public static final int hms_abort_message = 2131755487;
        public static final int hms_bindfaildlg_message = 2131755488;
        public static final int hms_bindfaildlg_title = 2131755489;
        public static final int hms_cancel = 2131755490;
        public static final int hms_check_failure = 2131755491;
        public static final int hms_check_no_update = 2131755492;
        public static final int hms_checking = 2131755493;
        public static final int hms_confirm = 2131755494;
        public static final int hms_download_failure = 2131755495;
        public static final int hms_download_no_space = 2131755496;
        public static final int hms_download_retry = 2131755497;
        public static final int hms_downloading = 2131755498;
        public static final int hms_downloading_loading = 2131755499;
        public static final int hms_downloading_new = 2131755500;
        public static final int hms_gamebox_name = 2131755501;
        public static final int hms_install = 2131755502;
        public static final int hms_install_message = 2131755503;
        public static final int hms_push_channel = 2131755504;
        public static final int hms_retry = 2131755505;
        public static final int hms_update = 2131755506;
        public static final int hms_update_message = 2131755507;
        public static final int hms_update_message_new = 2131755508;
        public static final int hms_update_title = 2131755509;
        public static final int status_bar_notification_info_overflow = 2131755656;
        public static final int upsdk_app_dl_installing = 2131756060;
        public static final int upsdk_app_download_info_new = 2131756061;
        public static final int upsdk_app_size = 2131756062;
        public static final int upsdk_app_version = 2131756063;
        public static final int upsdk_cancel = 2131756064;
        public static final int upsdk_checking_update_prompt = 2131756065;
        public static final int upsdk_choice_update = 2131756066;
        public static final int upsdk_connect_server_fail_prompt_toast = 2131756067;
        public static final int upsdk_detail = 2131756068;
        public static final int upsdk_getting_message_fail_prompt_toast = 2131756069;
        public static final int upsdk_install = 2131756070;
        public static final int upsdk_no_available_network_prompt_toast = 2131756071;
        public static final int upsdk_ota_app_name = 2131756072;
        public static final int upsdk_ota_cancel = 2131756073;
        public static final int upsdk_ota_force_cancel_new = 2131756074;
        public static final int upsdk_ota_notify_updatebtn = 2131756075;
        public static final int upsdk_ota_title = 2131756076;
        public static final int upsdk_storage_utils = 2131756077;
        public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131756078;
        public static final int upsdk_third_app_dl_install_failed = 2131756079;
        public static final int upsdk_third_app_dl_sure_cancel_download = 2131756080;
        public static final int upsdk_update_check_no_new_version = 2131756081;
        public static final int upsdk_updating = 2131756082;
    }
    public static final class style
    {
        private style() {}
        public static final int TextAppearance_Compat_Notification = 2131820907;
        public static final int TextAppearance_Compat_Notification_Info = 2131820908;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131820910;
        public static final int TextAppearance_Compat_Notification_Time = 2131820913;
        public static final int TextAppearance_Compat_Notification_Title = 2131820915;
        public static final int Widget_Compat_NotificationActionContainer = 2131821102;
        public static final int Widget_Compat_NotificationActionText = 2131821103;
        public static final int upsdkDlDialog = 2131821169;
    }
    public static final class styleable
    {
        private styleable() {}
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamily = { 2130968956, 2130968957, 2130968958, 2130968959, 2130968960, 2130968961 };
        public static final int[] FontFamilyFont = {
            16844082, 16844083, 16844095, 16844143, 16844144, 2130968954,
            2130968962, 2130968963, 2130968964, 2130969722
        };
    }
}
