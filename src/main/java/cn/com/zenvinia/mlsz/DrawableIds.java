/*
 * Defines a table of named int constants, one per drawable name. Their values share the upper half
 * 0x7f02 and count up by one in the low half, from 0x7f020000 for the first name to 0x7f0201c7 for
 * the last, 456 in all. Each is static, so it is reachable as DrawableIds.name without an
 * instance. Each is also a final int with a constant initializer, which makes it a compile-time
 * constant that the Java compiler copies into every class using it. The only executable code is
 * the constructor, which keeps no state, so nothing here depends on call order.
 */
package cn.com.zenvinia.mlsz;

import cn.jiajixin.nuwa.Hack;

/**
 * Declared final, so no subclass can add or hide constants. There are no instance fields, so every
 * instance is identical and none is needed to read the values below.
 */
public final class DrawableIds {

    /**
     * A class literal such as Hack.class makes the JVM resolve that class when this line runs. If
     * Hack cannot be loaded, construction fails with NoClassDefFoundError. Under the Java language
     * rules a class literal does not run Hack's static initializer, and building an instance has
     * no other effect.
     */
    public DrawableIds() {
        // Reference to the Nuwa hack class
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * 0x7f020000 is 2130837504 in decimal: 0x7f000000 = 2130706432 plus 0x20000 = 131072. It is
     * the base of the run, and each later constant equals this base plus its zero-based position
     * in the list. The initializer is a constant expression, so compilers inline the number into
     * callers. A changed value reaches other classes only when they are recompiled.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f020000;
    public static final int abc_btn_borderless_material = 0x7f020001;
    public static final int abc_btn_check_material = 0x7f020002;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f020003;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f020004;
    public static final int abc_btn_default_mtrl_shape = 0x7f020005;
    public static final int abc_btn_radio_material = 0x7f020006;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f020007;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f020008;
    public static final int abc_btn_rating_star_off_mtrl_alpha = 0x7f020009;
    /**
     * Worked example of the positional rule: this is the eleventh constant, position 10, so its
     * low half is 0x000a and its value is 2130837504 + 10 = 2130837514.
     */
    public static final int abc_btn_rating_star_on_mtrl_alpha = 0x7f02000a;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f02000b;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f02000c;
    public static final int abc_cab_background_internal_bg = 0x7f02000d;
    public static final int abc_cab_background_top_material = 0x7f02000e;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f02000f;
    public static final int abc_dialog_material_background_dark = 0x7f020010;
    public static final int abc_dialog_material_background_light = 0x7f020011;
    public static final int abc_edit_text_material = 0x7f020012;
    public static final int abc_ic_ab_back_mtrl_am_alpha = 0x7f020013;
    public static final int abc_ic_clear_mtrl_alpha = 0x7f020014;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f020015;
    public static final int abc_ic_go_search_api_mtrl_alpha = 0x7f020016;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f020017;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f020018;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 0x7f020019;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f02001a;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f02001b;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f02001c;
    public static final int abc_ic_search_api_mtrl_alpha = 0x7f02001d;
    public static final int abc_ic_voice_search_api_mtrl_alpha = 0x7f02001e;
    /**
     * Names ending in _dark and _light come in adjacent pairs, here 0x1f and 0x20. That is only
     * because the list keeps them next to each other; the values themselves encode no pairing.
     */
    public static final int abc_item_background_holo_dark = 0x7f02001f;
    public static final int abc_item_background_holo_light = 0x7f020020;
    public static final int abc_list_divider_mtrl_alpha = 0x7f020021;
    public static final int abc_list_focused_holo = 0x7f020022;
    public static final int abc_list_longpressed_holo = 0x7f020023;
    public static final int abc_list_pressed_holo_dark = 0x7f020024;
    public static final int abc_list_pressed_holo_light = 0x7f020025;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f020026;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f020027;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f020028;
    public static final int abc_list_selector_disabled_holo_light = 0x7f020029;
    public static final int abc_list_selector_holo_dark = 0x7f02002a;
    public static final int abc_list_selector_holo_light = 0x7f02002b;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f02002c;
    public static final int abc_popup_background_mtrl_mult = 0x7f02002d;
    public static final int abc_ratingbar_full_material = 0x7f02002e;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f02002f;
    public static final int abc_spinner_textfield_background_material = 0x7f020030;
    public static final int abc_switch_thumb_material = 0x7f020031;
    public static final int abc_switch_track_mtrl_alpha = 0x7f020032;
    public static final int abc_tab_indicator_material = 0x7f020033;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f020034;
    public static final int abc_text_cursor_mtrl_alpha = 0x7f020035;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f020036;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f020037;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f020038;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f020039;
    /**
     * Closes the run of abc_ names, which fills low halves 0x0000 through 0x003a, 59 values. The
     * next name takes 0x003b with no gap, so the numbering stays dense across name groups.
     */
    public static final int abc_textfield_search_material = 0x7f02003a;
    /**
     * The seven activities_state_ names take 0x003b through 0x0041. Insert a name inside this
     * block and keep the run dense, and every value after it, to the end of the file, moves up by
     * one.
     */
    public static final int activities_state_end_rect_bg = 0x7f02003b;
    public static final int activities_state_end_round_bg = 0x7f02003c;
    public static final int activities_state_running_round_bg = 0x7f02003d;
    public static final int activities_state_signup_end_round_bg = 0x7f02003e;
    public static final int activities_state_signup_round_bg = 0x7f02003f;
    public static final int activities_state_start_rect_bg = 0x7f020040;
    public static final int activities_state_start_round_bg = 0x7f020041;
    public static final int activity_particulars = 0x7f020042;
    public static final int activity_recruit_list_item_category_arrow_off = 0x7f020043;
    public static final int adj = 0x7f020044;
    public static final int align_line = 0x7f020045;
    public static final int amu_bubble_mask = 0x7f020046;
    public static final int amu_bubble_shadow = 0x7f020047;
    public static final int answer_icon_location = 0x7f020048;
    /**
     * The app_list_corner_round variants take 0x0049 through 0x004f, seven consecutive values. The
     * _press forms sit right after their plain forms because the list sorts them that way, not
     * because of any offset rule.
     */
    public static final int app_list_corner_round = 0x7f020049;
    public static final int app_list_corner_round_bottom = 0x7f02004a;
    public static final int app_list_corner_round_bottom_press = 0x7f02004b;
    public static final int app_list_corner_round_center = 0x7f02004c;
    public static final int app_list_corner_round_gray = 0x7f02004d;
    public static final int app_list_corner_round_top = 0x7f02004e;
    public static final int app_list_corner_round_top_press = 0x7f02004f;
    public static final int arrow_down = 0x7f020050;
    public static final int arrow_up = 0x7f020051;
    public static final int bg_selectphoto_selectedamount = 0x7f020052;
    public static final int bt_photo_nobgd = 0x7f020053;
    public static final int btn_round_red_bg = 0x7f020054;
    public static final int btn_round_trans_bg = 0x7f020055;
    public static final int btn_round_white_bg = 0x7f020056;
    public static final int button_right_bg = 0x7f020057;
    public static final int cancel = 0x7f020058;
    public static final int chat_richtext_bg = 0x7f020059;
    public static final int chat_richtext_bg_press = 0x7f02005a;
    public static final int chat_text_left_to = 0x7f02005b;
    public static final int chat_text_right_from = 0x7f02005c;
    public static final int city_green_way = 0x7f02005d;
    public static final int city_park_ll_bg = 0x7f02005e;
    public static final int default_guide_bg = 0x7f02005f;
    public static final int default_ptr = 0x7f020060;
    public static final int detail_disclose_statue = 0x7f020061;
    public static final int detail_level_higher = 0x7f020062;
    public static final int detail_level_lower = 0x7f020063;
    public static final int detail_level_middle = 0x7f020064;
    /**
     * These two names are used exactly as spelled. Any code that looks them up by name must match
     * this spelling, not a corrected one.
     */
    public static final int detil_icon_show1 = 0x7f020065;
    public static final int detil_icon_show2 = 0x7f020066;
    public static final int dialog_loading_bg = 0x7f020067;
    public static final int disclose_revealed_details_not_praise = 0x7f020068;
    public static final int disclose_revealed_details_praise = 0x7f020069;
    public static final int disclose_revealed_details_report = 0x7f02006a;
    public static final int discover_map = 0x7f02006b;
    public static final int discover_notice = 0x7f02006c;
    public static final int edit_text_normal = 0x7f02006d;
    public static final int editext_bg = 0x7f02006e;
    public static final int editext_rect_bg = 0x7f02006f;
    public static final int editext_redbg = 0x7f020070;
    public static final int editext_round_balckborder_bg = 0x7f020071;
    public static final int editext_round_bg = 0x7f020072;
    public static final int editext_round_redborder_bg = 0x7f020073;
    public static final int edt_border_redbg = 0x7f020074;
    public static final int fab_bg_mini = 0x7f020075;
    public static final int fab_bg_normal = 0x7f020076;
    public static final int green_road_city = 0x7f020077;
    public static final int green_road_community = 0x7f020078;
    public static final int green_road_province_2 = 0x7f020079;
    public static final int green_road_province_5 = 0x7f02007a;
    public static final int guest_tip = 0x7f02007b;
    /**
     * guide_1 through guide_4 take 0x007c through 0x007f, so the digit in the name is one more
     * than the offset from 0x007b. That holds only for this block and is not a rule the values
     * keep elsewhere.
     */
    public static final int guide_1 = 0x7f02007c;
    public static final int guide_2 = 0x7f02007d;
    public static final int guide_3 = 0x7f02007e;
    public static final int guide_4 = 0x7f02007f;
    public static final int guide_bottom_bar = 0x7f020080;
    public static final int hot_bar = 0x7f020081;
    /**
     * The ic_ names run from 0x0082 here to 0x009d at ic_youyou, 28 values. The icon_ block that
     * follows starts at 0x009e, so the two prefixes never share a value.
     */
    public static final int ic_answer_list = 0x7f020082;
    public static final int ic_answer_talk_black = 0x7f020083;
    public static final int ic_answer_talk_black_press = 0x7f020084;
    public static final int ic_answer_talk_spec = 0x7f020085;
    public static final int ic_answer_talk_spec_press = 0x7f020086;
    public static final int ic_answer_tip_right = 0x7f020087;
    public static final int ic_delete = 0x7f020088;
    public static final int ic_dis_map = 0x7f020089;
    public static final int ic_dis_park = 0x7f02008a;
    public static final int ic_disclose = 0x7f02008b;
    public static final int ic_fragment_map_park_selected = 0x7f02008c;
    public static final int ic_fragment_map_park_unselected = 0x7f02008d;
    public static final int ic_fragment_map_toilet_selected = 0x7f02008e;
    public static final int ic_fragment_map_toilet_unselected = 0x7f02008f;
    public static final int ic_fragment_map_tree_selected = 0x7f020090;
    public static final int ic_fragment_map_tree_unselected = 0x7f020091;
    public static final int ic_global_tab_bg = 0x7f020092;
    public static final int ic_launcher = 0x7f020093;
    public static final int ic_map_enlarged_nor = 0x7f020094;
    public static final int ic_map_shrink_nor = 0x7f020095;
    public static final int ic_mymap_location = 0x7f020096;
    public static final int ic_navi_delete = 0x7f020097;
    public static final int ic_navi_deleteimg = 0x7f020098;
    public static final int ic_post_delete = 0x7f020099;
    public static final int ic_pulltorefresh_arrow = 0x7f02009a;
    public static final int ic_pulltorefresh_arrow_up = 0x7f02009b;
    public static final int ic_redpackets = 0x7f02009c;
    public static final int ic_youyou = 0x7f02009d;
    /**
     * Starts the largest block, the icon_ names, from 0x009e through 0x0115 at
     * icon_wechat_timeline. That is 277 - 158 + 1 = 120 constants, more than a quarter of the 456.
     */
    public static final int icon_activity_left_shadow = 0x7f02009e;
    public static final int icon_answer_common = 0x7f02009f;
    public static final int icon_answer_common_press = 0x7f0200a0;
    public static final int icon_answer_keyboard = 0x7f0200a1;
    public static final int icon_answer_keyboard_press = 0x7f0200a2;
    public static final int icon_arrow_gray = 0x7f0200a3;
    public static final int icon_arrow_right = 0x7f0200a4;
    public static final int icon_camera = 0x7f0200a5;
    public static final int icon_check_box_select = 0x7f0200a6;
    public static final int icon_check_box_select_default = 0x7f0200a7;
    public static final int icon_checkbox = 0x7f0200a8;
    public static final int icon_city_map_default = 0x7f0200a9;
    public static final int icon_city_map_feedback = 0x7f0200aa;
    public static final int icon_city_map_select = 0x7f0200ab;
    public static final int icon_city_map_unselect = 0x7f0200ac;
    public static final int icon_city_park_popview = 0x7f0200ad;
    public static final int icon_close = 0x7f0200ae;
    public static final int icon_cloudy_cloud = 0x7f0200af;
    public static final int icon_cluster_bg = 0x7f0200b0;
    public static final int icon_default_head = 0x7f0200b1;
    public static final int icon_default_loading = 0x7f0200b2;
    /**
     * This name has a doubled underscore, unlike its neighbours. It is a distinct identifier, and
     * callers must use it exactly as written.
     */
    public static final int icon_disclose__details_comments = 0x7f0200b3;
    public static final int icon_disclose_details_attention = 0x7f0200b4;
    public static final int icon_disclose_details_attention_pressed = 0x7f0200b5;
    public static final int icon_disclose_details_location = 0x7f0200b6;
    public static final int icon_disclose_details_review = 0x7f0200b7;
    public static final int icon_disclose_details_top = 0x7f0200b8;
    public static final int icon_disclose_details_top_pressed = 0x7f0200b9;
    public static final int icon_disclose_guide_publish = 0x7f0200ba;
    public static final int icon_disclose_hot = 0x7f0200bb;
    public static final int icon_disclose_nearby = 0x7f0200bc;
    public static final int icon_disclose_new = 0x7f0200bd;
    public static final int icon_edit_text_delete = 0x7f0200be;
    public static final int icon_edt_delete = 0x7f0200bf;
    public static final int icon_flower_record_tag = 0x7f0200c0;
    public static final int icon_green_road = 0x7f0200c1;
    public static final int icon_green_road_selected = 0x7f0200c2;
    public static final int icon_green_road_unselect = 0x7f0200c3;
    public static final int icon_head_default_white = 0x7f0200c4;
    public static final int icon_hot_new = 0x7f0200c5;
    public static final int icon_key = 0x7f0200c6;
    public static final int icon_loading = 0x7f0200c7;
    public static final int icon_local_album_back = 0x7f0200c8;
    public static final int icon_local_album_back_normal = 0x7f0200c9;
    public static final int icon_local_album_back_press = 0x7f0200ca;
    public static final int icon_local_gallery_guide_select = 0x7f0200cb;
    public static final int icon_location = 0x7f0200cc;
    public static final int icon_login_back = 0x7f0200cd;
    public static final int icon_login_city = 0x7f0200ce;
    public static final int icon_map_route = 0x7f0200cf;
    public static final int icon_mime_location = 0x7f0200d0;
    public static final int icon_my_location = 0x7f0200d1;
    public static final int icon_my_tip_off_write_comment = 0x7f0200d2;
    public static final int icon_newest_tip = 0x7f0200d3;
    public static final int icon_night_star = 0x7f0200d4;
    public static final int icon_no_data_yoyo = 0x7f0200d5;
    public static final int icon_park_detail_note_icon = 0x7f0200d6;
    public static final int icon_phone = 0x7f0200d7;
    public static final int icon_phone_num = 0x7f0200d8;
    public static final int icon_photo_select = 0x7f0200d9;
    public static final int icon_photo_selected = 0x7f0200da;
    public static final int icon_publish_bt = 0x7f0200db;
    public static final int icon_publish_location = 0x7f0200dc;
    public static final int icon_publish_location_center = 0x7f0200dd;
    public static final int icon_publish_question_location = 0x7f0200de;
    public static final int icon_qq = 0x7f0200df;
    public static final int icon_qrcode = 0x7f0200e0;
    public static final int icon_qrcode_press = 0x7f0200e1;
    public static final int icon_questioner = 0x7f0200e2;
    public static final int icon_radio_default = 0x7f0200e3;
    public static final int icon_radio_select = 0x7f0200e4;
    /**
     * icon_rain1 through icon_rain5 take 0x00e5 through 0x00e9. The digit here, like those in v1,
     * w1 and ws1 further down, does not map to any arithmetic on the value.
     */
    public static final int icon_rain1 = 0x7f0200e5;
    public static final int icon_rain2 = 0x7f0200e6;
    public static final int icon_rain3 = 0x7f0200e7;
    public static final int icon_rain4 = 0x7f0200e8;
    public static final int icon_rain5 = 0x7f0200e9;
    public static final int icon_right_arrow_half_white = 0x7f0200ea;
    public static final int icon_right_arrow_white = 0x7f0200eb;
    public static final int icon_rotate_photo_normal = 0x7f0200ec;
    public static final int icon_rotate_photo_press = 0x7f0200ed;
    public static final int icon_save_btn = 0x7f0200ee;
    public static final int icon_save_btn_normal = 0x7f0200ef;
    public static final int icon_save_btn_press = 0x7f0200f0;
    public static final int icon_search = 0x7f0200f1;
    public static final int icon_selectphoto_selectedamount = 0x7f0200f2;
    public static final int icon_setting_logo = 0x7f0200f3;
    public static final int icon_share = 0x7f0200f4;
    public static final int icon_sliding_fav_activity = 0x7f0200f5;
    public static final int icon_sliding_feedback = 0x7f0200f6;
    public static final int icon_sliding_flower = 0x7f0200f7;
    public static final int icon_sliding_heart = 0x7f0200f8;
    public static final int icon_sliding_massage = 0x7f0200f9;
    public static final int icon_sliding_news = 0x7f0200fa;
    public static final int icon_sliding_report = 0x7f0200fb;
    public static final int icon_sliding_search = 0x7f0200fc;
    public static final int icon_sliding_setting = 0x7f0200fd;
    public static final int icon_sliding_ticket = 0x7f0200fe;
    public static final int icon_sun_cloud = 0x7f0200ff;
    /**
     * The low half reaches 0x0100 = 256 here, so the entry index no longer fits in one byte.
     * Because all 16 low bits are reserved for it, the run could grow to 0xffff before touching
     * the 0x7f02 upper half.
     */
    public static final int icon_sunshine = 0x7f020100;
    public static final int icon_thunder = 0x7f020101;
    public static final int icon_thunder_small = 0x7f020102;
    public static final int icon_ticket_tip_title = 0x7f020103;
    public static final int icon_to_activitydetail = 0x7f020104;
    public static final int icon_toilet = 0x7f020105;
    public static final int icon_tourist_bike = 0x7f020106;
    public static final int icon_tourist_busstation = 0x7f020107;
    public static final int icon_tourist_food_point = 0x7f020108;
    public static final int icon_tourist_lnn = 0x7f020109;
    public static final int icon_tourist_scenery = 0x7f02010a;
    public static final int icon_tourist_stop = 0x7f02010b;
    public static final int icon_tourist_store = 0x7f02010c;
    public static final int icon_tourist_subway = 0x7f02010d;
    public static final int icon_tourist_toilet = 0x7f02010e;
    public static final int icon_verify_code = 0x7f02010f;
    public static final int icon_weather_bg = 0x7f020110;
    public static final int icon_weather_circle = 0x7f020111;
    public static final int icon_weather_tip = 0x7f020112;
    public static final int icon_weather_tip_go = 0x7f020113;
    public static final int icon_wechat = 0x7f020114;
    public static final int icon_wechat_timeline = 0x7f020115;
    /**
     * At 0x0116 this begins the img_ names. Position 0x0116 = 278 means 278 constants come before
     * it in the list.
     */
    public static final int img_map_park = 0x7f020116;
    public static final int img_map_unknown = 0x7f020117;
    public static final int img_map_way = 0x7f020118;
    public static final int img_pic_selected = 0x7f020119;
    public static final int indicator_bottom = 0x7f02011a;
    public static final int indicator_top = 0x7f02011b;
    public static final int iv_hot_count = 0x7f02011c;
    public static final int lijitiyan_icon_03 = 0x7f02011d;
    /**
     * The three loading_bg_state_ names take 0x011e to 0x0120, and the two loading_cloud_ names
     * take 0x0121 and 0x0122. They are consecutive only by list position.
     */
    public static final int loading_bg_state_1 = 0x7f02011e;
    public static final int loading_bg_state_2 = 0x7f02011f;
    public static final int loading_bg_state_3 = 0x7f020120;
    public static final int loading_cloud_1 = 0x7f020121;
    public static final int loading_cloud_2 = 0x7f020122;
    public static final int map_entrance = 0x7f020123;
    public static final int map_search = 0x7f020124;
    public static final int nav_turn_via_1 = 0x7f020125;
    public static final int new_bar = 0x7f020126;
    public static final int new_soveled = 0x7f020127;
    public static final int pictures_select_icon = 0x7f020128;
    public static final int plugin_camera_choose_back = 0x7f020129;
    public static final int plugin_camera_no_pictures = 0x7f02012a;
    public static final int plugin_camera_pic_choose_selector = 0x7f02012b;
    public static final int point_photo_digital = 0x7f02012c;
    public static final int progressbar = 0x7f02012d;
    /**
     * The qz_ names take 0x012e through 0x0136, nine values. Their order follows name sorting, so
     * a _click variant always sits directly after its base name.
     */
    public static final int qz_bg_number = 0x7f02012e;
    public static final int qz_icon_localphoto_othersoft = 0x7f02012f;
    public static final int qz_icon_selectphoto_arranged = 0x7f020130;
    public static final int qz_icon_selectphoto_arranged_click = 0x7f020131;
    public static final int qz_icon_selectphoto_event = 0x7f020132;
    public static final int qz_icon_selectphoto_event_click = 0x7f020133;
    public static final int qz_selector_localalbum_event_btn = 0x7f020134;
    public static final int qz_selector_localalbum_grid_btn = 0x7f020135;
    public static final int qz_selector_skin_bg_localalbum_ok_btn = 0x7f020136;
    public static final int rating_img = 0x7f020137;
    public static final int recorder = 0x7f020138;
    public static final int registed_bar = 0x7f020139;
    public static final int room_rating_bar = 0x7f02013a;
    public static final int roundcorner_dialog = 0x7f02013b;
    public static final int scrollbar = 0x7f02013c;
    public static final int select_green_way = 0x7f02013d;
    /**
     * The selector_ names run from 0x013e here to 0x015f, 34 values. select_green_way just above
     * takes 0x013d because "select_" sorts before "selector_".
     */
    public static final int selector_address_press_bg = 0x7f02013e;
    public static final int selector_app_list_bottom = 0x7f02013f;
    public static final int selector_app_list_corner_round = 0x7f020140;
    public static final int selector_app_list_top = 0x7f020141;
    public static final int selector_back_photo_btn = 0x7f020142;
    public static final int selector_blue_btn_color = 0x7f020143;
    public static final int selector_btn_border = 0x7f020144;
    public static final int selector_btn_color = 0x7f020145;
    public static final int selector_btn_prev_color = 0x7f020146;
    /**
     * This name contains the token c7 and a later one contains c1. These are fixed parts of the
     * identifiers and must be used as they stand.
     */
    public static final int selector_c7_press_bg = 0x7f020147;
    public static final int selector_chat_normal_press_bg = 0x7f020148;
    public static final int selector_chat_richtext = 0x7f020149;
    public static final int selector_check_box = 0x7f02014a;
    public static final int selector_confirm_dialog_one_btn = 0x7f02014b;
    public static final int selector_confirm_left_dialog_btn = 0x7f02014c;
    public static final int selector_confirm_right_dialog_btn = 0x7f02014d;
    public static final int selector_discover_frame_bg = 0x7f02014e;
    public static final int selector_edit_text = 0x7f02014f;
    public static final int selector_flower_red_button = 0x7f020150;
    public static final int selector_flower_red_stroke = 0x7f020151;
    public static final int selector_guide_pass_btn_bg = 0x7f020152;
    public static final int selector_ic_answer_common = 0x7f020153;
    public static final int selector_ic_answer_keyboard = 0x7f020154;
    public static final int selector_ic_answer_talk_black = 0x7f020155;
    public static final int selector_ic_answer_talk_spec = 0x7f020156;
    public static final int selector_normal_press_bg = 0x7f020157;
    public static final int selector_photo_checkbox = 0x7f020158;
    public static final int selector_qr_code = 0x7f020159;
    public static final int selector_red_button_press_bg = 0x7f02015a;
    public static final int selector_rotate_photo_btn = 0x7f02015b;
    public static final int selector_round = 0x7f02015c;
    public static final int selector_text_color = 0x7f02015d;
    public static final int selector_transparent_press_bg = 0x7f02015e;
    public static final int selector_whilt_layout_press_bg = 0x7f02015f;
    /**
     * The shape_ names run from 0x0160 here to 0x018d, 46 values. They are followed by three
     * shaper_ names at 0x018e to 0x0190, which count as a separate prefix in this ordering.
     */
    public static final int shape_btn_stroke_border = 0x7f020160;
    public static final int shape_btn_stroke_border_press = 0x7f020161;
    public static final int shape_btn_stroke_round_border = 0x7f020162;
    public static final int shape_c1_round_bg = 0x7f020163;
    public static final int shape_c5_radius_bg = 0x7f020164;
    public static final int shape_confirm_dialog_left_btn_pressed = 0x7f020165;
    public static final int shape_confirm_dialog_one_btn_pressed = 0x7f020166;
    public static final int shape_confirm_dialog_right_btn_pressed = 0x7f020167;
    public static final int shape_custom_toast = 0x7f020168;
    public static final int shape_disclose_detail_current_pot = 0x7f020169;
    public static final int shape_disclose_detail_normal_pot = 0x7f02016a;
    public static final int shape_discover_frame_normal = 0x7f02016b;
    public static final int shape_discover_frame_pressed = 0x7f02016c;
    public static final int shape_dot_normal = 0x7f02016d;
    public static final int shape_dot_selected = 0x7f02016e;
    public static final int shape_guide_pass_btn_bg = 0x7f02016f;
    public static final int shape_guide_pass_btn_pressed_bg = 0x7f020170;
    public static final int shape_horizontal_gradient_bar = 0x7f020171;
    public static final int shape_left_menu_search_item_bg = 0x7f020172;
    public static final int shape_oval_c1_bg = 0x7f020173;
    public static final int shape_p1_radius_bg = 0x7f020174;
    public static final int shape_p1_round_bg = 0x7f020175;
    public static final int shape_p2_radius_bg = 0x7f020176;
    public static final int shape_p2_round_bg = 0x7f020177;
    public static final int shape_p3_radius_bg = 0x7f020178;
    public static final int shape_park_note_radius_bg = 0x7f020179;
    public static final int shape_point = 0x7f02017a;
    public static final int shape_rectangle_corners_c1_bg = 0x7f02017b;
    public static final int shape_round_c1_bg = 0x7f02017c;
    public static final int shape_round_c1_full_bg = 0x7f02017d;
    public static final int shape_round_c1_pressed_bg = 0x7f02017e;
    public static final int shape_round_c5_bg = 0x7f02017f;
    public static final int shape_round_c7_bg = 0x7f020180;
    public static final int shape_round_edit_text_white_bg = 0x7f020181;
    public static final int shape_round_park_bg = 0x7f020182;
    public static final int shape_round_park_c1_bg = 0x7f020183;
    public static final int shape_round_red_bg = 0x7f020184;
    public static final int shape_round_red_pressed_bg = 0x7f020185;
    public static final int shape_round_tag_1_bg = 0x7f020186;
    public static final int shape_round_toilet_bg = 0x7f020187;
    public static final int shape_round_toilet_c1_bg = 0x7f020188;
    public static final int shape_tab_white_cursor_bg = 0x7f020189;
    public static final int shape_title_bar_btn_bg = 0x7f02018a;
    public static final int shape_transparent_preesed = 0x7f02018b;
    public static final int shape_weather_icon_bg = 0x7f02018c;
    public static final int shape_weather_tip_bg = 0x7f02018d;
    /**
     * Spelled shaper_, not shape_. Renaming it would move it into the block above and, to keep the
     * run dense, would shift the values around it.
     */
    public static final int shaper_marker_bg = 0x7f02018e;
    public static final int shaper_resume_commit_blue = 0x7f02018f;
    public static final int shaper_resume_commit_press = 0x7f020190;
    /**
     * The skin_ names take 0x0191 through 0x0195, and the spinner names that follow take 0x0196
     * through 0x019a. The two groups are contiguous, with no reserved gap between them.
     */
    public static final int skin_bg_btn_photo_enter = 0x7f020191;
    public static final int skin_bg_btn_photo_enter_click = 0x7f020192;
    public static final int skin_color_background = 0x7f020193;
    public static final int skin_color_item_bg = 0x7f020194;
    public static final int skin_icon_blue_circle = 0x7f020195;
    public static final int spinner = 0x7f020196;
    public static final int spinner_down = 0x7f020197;
    public static final int spinner_up = 0x7f020198;
    public static final int spinner_white_down = 0x7f020199;
    public static final int spinner_white_up = 0x7f02019a;
    /**
     * star1 and star2 take 0x019b and 0x019c. Their decimal values are 2130837504 + 411 =
     * 2130837915 and 2130837916.
     */
    public static final int star1 = 0x7f02019b;
    public static final int star2 = 0x7f02019c;
    public static final int tk_photo = 0x7f02019d;
    public static final int top_disclose_image = 0x7f02019e;
    public static final int trans_bg = 0x7f02019f;
    /**
     * v1 through v7 take 0x01a0 through 0x01a6. voice_to_short at 0x01a7 then comes between v7 and
     * w1 in sort order, so v and w are not adjacent in value.
     */
    public static final int v1 = 0x7f0201a0;
    public static final int v2 = 0x7f0201a1;
    public static final int v3 = 0x7f0201a2;
    public static final int v4 = 0x7f0201a3;
    public static final int v5 = 0x7f0201a4;
    public static final int v6 = 0x7f0201a5;
    public static final int v7 = 0x7f0201a6;
    public static final int voice_to_short = 0x7f0201a7;
    /**
     * w1 through w6 take 0x01a8 through 0x01ad. The two wait_loading names and wait_loading_anim,
     * at 0x01ae to 0x01b0, come between them and the ws group.
     */
    public static final int w1 = 0x7f0201a8;
    public static final int w2 = 0x7f0201a9;
    public static final int w3 = 0x7f0201aa;
    public static final int w4 = 0x7f0201ab;
    public static final int w5 = 0x7f0201ac;
    public static final int w6 = 0x7f0201ad;
    public static final int wait_loading_1 = 0x7f0201ae;
    public static final int wait_loading_2 = 0x7f0201af;
    public static final int wait_loading_anim = 0x7f0201b0;
    /**
     * ws1 through ws6 take 0x01b1 through 0x01b6. xixi0 and xixi1 follow at 0x01b7 and 0x01b8,
     * ending the lowercase names.
     */
    public static final int ws1 = 0x7f0201b1;
    public static final int ws2 = 0x7f0201b2;
    public static final int ws3 = 0x7f0201b3;
    public static final int ws4 = 0x7f0201b4;
    public static final int ws5 = 0x7f0201b5;
    public static final int ws6 = 0x7f0201b6;
    public static final int xixi0 = 0x7f0201b7;
    public static final int xixi1 = 0x7f0201b8;
    /**
     * The uppercase names come after xixi1, so value order here is list order rather than
     * character-code order. Within them C10 and C11 precede C2, so C10 = 0x01ba is lower than C2 =
     * 0x01bd. Never infer one C value from another by its number.
     */
    public static final int C1 = 0x7f0201b9;
    public static final int C10 = 0x7f0201ba;
    public static final int C11 = 0x7f0201bb;
    /**
     * C1_press takes 0x01bc and sits between C11 and C2 by string ordering. That puts it three
     * positions after C1 at 0x01b9, not directly after it.
     */
    public static final int C1_press = 0x7f0201bc;
    public static final int C2 = 0x7f0201bd;
    public static final int C3 = 0x7f0201be;
    public static final int C4 = 0x7f0201bf;
    public static final int C5 = 0x7f0201c0;
    public static final int C6 = 0x7f0201c1;
    public static final int C7 = 0x7f0201c2;
    public static final int C8 = 0x7f0201c3;
    public static final int C9 = 0x7f0201c4;
    /**
     * P2 is 0x01c5, position 453. It is the last uppercase name; the two lowercase names after it
     * continue the run.
     */
    public static final int P2 = 0x7f0201c5;
    /**
     * This and the next constant are the last two values, 0x01c6 and 0x01c7. They follow the
     * uppercase block, so the list is not in one sort order from end to end.
     */
    public static final int notification_template_icon_bg = 0x7f0201c6;
    /**
     * This final constant is 0x7f0201c7, position 455, giving 456 constants. Values stay unique
     * only while the run remains consecutive; a duplicate would make a switch with two such case
     * labels fail to compile. An appended name would take 0x7f0201c8.
     */
    public static final int transparent = 0x7f0201c7;
}
