package com.pelnorix.android.tracking;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static final int buttonSize = 0x7f04004b;
    public static final int circleCrop = 0x7f040054;
    public static final int colorScheme = 0x7f04006a;
    public static final int font = 0x7f0400a3;
    public static final int fontProviderAuthority = 0x7f0400a5;
    public static final int fontProviderCerts = 0x7f0400a6;
    public static final int fontProviderFetchStrategy = 0x7f0400a7;
    public static final int fontProviderFetchTimeout = 0x7f0400a8;
    public static final int fontProviderPackage = 0x7f0400a9;
    public static final int fontProviderQuery = 0x7f0400aa;
    public static final int fontStyle = 0x7f0400ab;
    public static final int fontWeight = 0x7f0400ac;
    public static final int imageAspectRatio = 0x7f0400be;
    public static final int imageAspectRatioAdjust = 0x7f0400bf;
    public static final int scopeUris = 0x7f04014f;
  }
  public static final class bool {
    private bool() {}

    public static final int abc_action_bar_embed_tabs = 0x7f050000;
  }
  public static final class color {
    private color() {}

    public static final int common_google_signin_btn_text_dark = 0x7f060055;
    public static final int common_google_signin_btn_text_dark_default = 0x7f060056;
    public static final int common_google_signin_btn_text_dark_disabled = 0x7f060057;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f060058;
    public static final int common_google_signin_btn_text_dark_pressed = 0x7f060059;
    public static final int common_google_signin_btn_text_light = 0x7f06005a;
    public static final int common_google_signin_btn_text_light_default = 0x7f06005b;
    public static final int common_google_signin_btn_text_light_disabled = 0x7f06005c;
    public static final int common_google_signin_btn_text_light_focused = 0x7f06005d;
    public static final int common_google_signin_btn_text_light_pressed = 0x7f06005e;
    public static final int common_google_signin_btn_tint = 0x7f06005f;
    public static final int notification_action_color_filter = 0x7f06009d;
    public static final int notification_icon_bg_color = 0x7f06009e;
    public static final int notification_material_background_media_default_color = 0x7f06009f;
    public static final int primary_text_default_material_dark = 0x7f0600a4;
    public static final int ripple_material_light = 0x7f0600aa;
    public static final int secondary_text_default_material_dark = 0x7f0600b3;
    public static final int secondary_text_default_material_light = 0x7f0600b4;
  }
  public static final class dimen {
    private dimen() {}

    public static final int compat_button_inset_horizontal_material = 0x7f070076;
    public static final int compat_button_inset_vertical_material = 0x7f070077;
    public static final int compat_button_padding_horizontal_material = 0x7f070078;
    public static final int compat_button_padding_vertical_material = 0x7f070079;
    public static final int compat_control_corner_material = 0x7f07007a;
    public static final int notification_action_icon_size = 0x7f0700f7;
    public static final int notification_action_text_size = 0x7f0700f8;
    public static final int notification_big_circle_margin = 0x7f0700f9;
    public static final int notification_content_margin_start = 0x7f0700fa;
    public static final int notification_large_icon_height = 0x7f0700fb;
    public static final int notification_large_icon_width = 0x7f0700fc;
    public static final int notification_main_column_padding_top = 0x7f0700fd;
    public static final int notification_media_narrow_margin = 0x7f0700fe;
    public static final int notification_right_icon_size = 0x7f0700ff;
    public static final int notification_right_side_padding_top = 0x7f070100;
    public static final int notification_small_icon_background_padding = 0x7f070101;
    public static final int notification_small_icon_size_as_large = 0x7f070102;
    public static final int notification_subtext_size = 0x7f070103;
    public static final int notification_top_pad = 0x7f070104;
    public static final int notification_top_pad_large_text = 0x7f070105;
  }
  public static final class drawable {
    private drawable() {}

    public static final int common_full_open_on_phone = 0x7f0800a0;
    public static final int common_google_signin_btn_icon_dark = 0x7f0800a1;
    public static final int common_google_signin_btn_icon_dark_focused = 0x7f0800a2;
    public static final int common_google_signin_btn_icon_dark_normal = 0x7f0800a3;
    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f0800a4;
    public static final int common_google_signin_btn_icon_disabled = 0x7f0800a5;
    public static final int common_google_signin_btn_icon_light = 0x7f0800a6;
    public static final int common_google_signin_btn_icon_light_focused = 0x7f0800a7;
    public static final int common_google_signin_btn_icon_light_normal = 0x7f0800a8;
    public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0800a9;
    public static final int common_google_signin_btn_text_dark = 0x7f0800aa;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f0800ab;
    public static final int common_google_signin_btn_text_dark_normal = 0x7f0800ac;
    public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0800ad;
    public static final int common_google_signin_btn_text_disabled = 0x7f0800ae;
    public static final int common_google_signin_btn_text_light = 0x7f0800af;
    public static final int common_google_signin_btn_text_light_focused = 0x7f0800b0;
    public static final int common_google_signin_btn_text_light_normal = 0x7f0800b1;
    public static final int common_google_signin_btn_text_light_normal_background = 0x7f0800b2;
    public static final int googleg_disabled_color_18 = 0x7f0800be;
    public static final int googleg_standard_color_18 = 0x7f0800bf;
    public static final int ic_launcher = 0x7f080113;
    public static final int ic_tracking_sdk_notification = 0x7f080166;
    public static final int ic_tracking_sdk_status_bar = 0x7f080167;
    public static final int notification_action_background = 0x7f080190;
    public static final int notification_bg = 0x7f080191;
    public static final int notification_bg_low = 0x7f080192;
    public static final int notification_bg_low_normal = 0x7f080193;
    public static final int notification_bg_low_pressed = 0x7f080194;
    public static final int notification_bg_normal = 0x7f080195;
    public static final int notification_bg_normal_pressed = 0x7f080196;
    public static final int notification_icon_background = 0x7f080197;
    public static final int notification_template_icon_bg = 0x7f080198;
    public static final int notification_template_icon_low_bg = 0x7f080199;
    public static final int notification_tile_bg = 0x7f08019a;
    public static final int notify_panel_notification_icon_bg = 0x7f08019b;
  }
  public static final class id {
    private id() {}

    public static final int action0 = 0x7f090007;
    public static final int action_container = 0x7f09000f;
    public static final int action_divider = 0x7f090011;
    public static final int action_image = 0x7f090012;
    public static final int action_text = 0x7f090018;
    public static final int actions = 0x7f090019;
    public static final int adjust_height = 0x7f09001d;
    public static final int adjust_width = 0x7f09001e;
    public static final int async = 0x7f090028;
    public static final int auto = 0x7f09002a;
    public static final int blocking = 0x7f09002c;
    public static final int cancel_action = 0x7f090035;
    public static final int chronometer = 0x7f09004f;
    public static final int dark = 0x7f090079;
    public static final int end_padder = 0x7f090095;
    public static final int forever = 0x7f0900a0;
    public static final int icon = 0x7f0900d4;
    public static final int icon_group = 0x7f0900d5;
    public static final int icon_only = 0x7f0900d6;
    public static final int info = 0x7f0900dd;
    public static final int italic = 0x7f0900df;
    public static final int light = 0x7f090104;
    public static final int line1 = 0x7f090105;
    public static final int line3 = 0x7f090106;
    public static final int media_actions = 0x7f090136;
    public static final int none = 0x7f090157;
    public static final int normal = 0x7f090158;
    public static final int notification_background = 0x7f09015a;
    public static final int notification_main_column = 0x7f09015b;
    public static final int notification_main_column_container = 0x7f09015c;
    public static final int right_icon = 0x7f0901a3;
    public static final int right_side = 0x7f0901a4;
    public static final int standard = 0x7f0901e6;
    public static final int status_bar_latest_event_content = 0x7f0901eb;
    public static final int text = 0x7f0901f2;
    public static final int text2 = 0x7f0901f3;
    public static final int time = 0x7f0901fb;
    public static final int title = 0x7f0901fc;
    public static final int wide = 0x7f090246;
  }
  public static final class integer {
    private integer() {}

    public static final int cancel_button_image_alpha = 0x7f0a0004;
    public static final int google_play_services_version = 0x7f0a0007;
    public static final int status_bar_notification_info_maxnum = 0x7f0a000a;
  }
  public static final class layout {
    public static final int activity_gps_permission = 0x7f0b001b;
    private layout() {}

    public static final int notification_action = 0x7f0b0082;
    public static final int notification_action_tombstone = 0x7f0b0083;
    public static final int notification_media_action = 0x7f0b0084;
    public static final int notification_media_cancel_action = 0x7f0b0085;
    public static final int notification_template_big_media = 0x7f0b0086;
    public static final int notification_template_big_media_custom = 0x7f0b0087;
    public static final int notification_template_big_media_narrow = 0x7f0b0088;
    public static final int notification_template_big_media_narrow_custom = 0x7f0b0089;
    public static final int notification_template_custom_big = 0x7f0b008a;
    public static final int notification_template_icon_group = 0x7f0b008b;
    public static final int notification_template_lines_media = 0x7f0b008c;
    public static final int notification_template_media = 0x7f0b008d;
    public static final int notification_template_media_custom = 0x7f0b008e;
    public static final int notification_template_part_chronometer = 0x7f0b008f;
    public static final int notification_template_part_time = 0x7f0b0090;
  }
  public static final class string {
    private string() {}

    public static final int app_name = 0x7f0e0023;
    public static final int battery_optimization_alert_message = 0x7f0e0029;
    public static final int battery_optimization_alert_title = 0x7f0e002a;
    public static final int common_google_play_services_enable_button = 0x7f0e0057;
    public static final int common_google_play_services_enable_text = 0x7f0e0058;
    public static final int common_google_play_services_enable_title = 0x7f0e0059;
    public static final int common_google_play_services_install_button = 0x7f0e005a;
    public static final int common_google_play_services_install_text = 0x7f0e005b;
    public static final int common_google_play_services_install_title = 0x7f0e005c;
    public static final int common_google_play_services_notification_channel_name = 0x7f0e005d;
    public static final int common_google_play_services_notification_ticker = 0x7f0e005e;
    public static final int common_google_play_services_unknown_issue = 0x7f0e005f;
    public static final int common_google_play_services_unsupported_text = 0x7f0e0060;
    public static final int common_google_play_services_update_button = 0x7f0e0061;
    public static final int common_google_play_services_update_text = 0x7f0e0062;
    public static final int common_google_play_services_update_title = 0x7f0e0063;
    public static final int common_google_play_services_updating_text = 0x7f0e0064;
    public static final int common_google_play_services_wear_update_text = 0x7f0e0065;
    public static final int common_open_on_phone = 0x7f0e0066;
    public static final int common_signin_button_text = 0x7f0e0067;
    public static final int common_signin_button_text_long = 0x7f0e0068;
    public static final int gps_permissions_notification_title = 0x7f0e00c8;
    public static final int status_bar_notification_info_overflow = 0x7f0e01b1;
    public static final int tracking_notification_channel_id = 0x7f0e01b6;
    public static final int tracking_notification_channel_name = 0x7f0e01b7;
    public static final int tracking_notification_gps_disabled = 0x7f0e01b8;
    public static final int tracking_notification_is_not_work = 0x7f0e01b9;
    public static final int tracking_notification_is_work = 0x7f0e01ba;
    public static final int tracking_notification_system_service = 0x7f0e01bb;
    public static final int tracking_notification_title = 0x7f0e01bc;
    public static final int tracking_notification_tracking_disabled = 0x7f0e01bd;
    public static final int tracking_notification_wifi_disabled = 0x7f0e01be;
    public static final int tracking_notification_wifi_gps_disabled = 0x7f0e01bf;
  }
  public static final class style {
    private style() {}

    public static final int TextAppearance_Compat_Notification = 0x7f0f0125;
    public static final int TextAppearance_Compat_Notification_Info = 0x7f0f0126;
    public static final int TextAppearance_Compat_Notification_Info_Media = 0x7f0f0127;
    public static final int TextAppearance_Compat_Notification_Line2 = 0x7f0f0128;
    public static final int TextAppearance_Compat_Notification_Line2_Media = 0x7f0f0129;
    public static final int TextAppearance_Compat_Notification_Media = 0x7f0f012a;
    public static final int TextAppearance_Compat_Notification_Time = 0x7f0f012b;
    public static final int TextAppearance_Compat_Notification_Time_Media = 0x7f0f012c;
    public static final int TextAppearance_Compat_Notification_Title = 0x7f0f012d;
    public static final int TextAppearance_Compat_Notification_Title_Media = 0x7f0f012e;
    public static final int Widget_Compat_NotificationActionContainer = 0x7f0f01ae;
    public static final int Widget_Compat_NotificationActionText = 0x7f0f01af;
  }
  public static final class styleable {
    private styleable() {}

    public static final int[] FontFamily = { 0x7f0400a5, 0x7f0400a6, 0x7f0400a7, 0x7f0400a8, 0x7f0400a9, 0x7f0400aa };
    public static final int FontFamily_fontProviderAuthority = 0;
    public static final int FontFamily_fontProviderCerts = 1;
    public static final int FontFamily_fontProviderFetchStrategy = 2;
    public static final int FontFamily_fontProviderFetchTimeout = 3;
    public static final int FontFamily_fontProviderPackage = 4;
    public static final int FontFamily_fontProviderQuery = 5;
    public static final int[] FontFamilyFont = { 0x01010532, 0x01010533, 0x0101053f, 0x7f0400a3, 0x7f0400ab, 0x7f0400ac };
    public static final int FontFamilyFont_android_font = 0;
    public static final int FontFamilyFont_android_fontStyle = 2;
    public static final int FontFamilyFont_android_fontWeight = 1;
    public static final int FontFamilyFont_font = 3;
    public static final int FontFamilyFont_fontStyle = 4;
    public static final int FontFamilyFont_fontWeight = 5;
    public static final int[] LoadingImageView = { 0x7f040054, 0x7f0400be, 0x7f0400bf };
    public static final int LoadingImageView_circleCrop = 0;
    public static final int LoadingImageView_imageAspectRatio = 1;
    public static final int LoadingImageView_imageAspectRatioAdjust = 2;
    public static final int[] SignInButton = { 0x7f04004b, 0x7f04006a, 0x7f04014f };
    public static final int SignInButton_buttonSize = 0;
    public static final int SignInButton_colorScheme = 1;
    public static final int SignInButton_scopeUris = 2;
  }
}
