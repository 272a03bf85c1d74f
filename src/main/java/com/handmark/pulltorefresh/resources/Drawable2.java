/*
 * Holds int identifiers for drawable resources as public static final fields, with no methods or
 * instance state. Callers read the fields by name. Most values are fixed in their declarations,
 * while four are blank finals assigned in the static initializer, which makes those four run-time
 * reads rather than inlined constants. Every value here has 0x7f02 as its upper 16 bits.
 */
package com.handmark.pulltorefresh.resources;

/**
 * Values defined in XML for the <code>&lt;drawable&gt;</code> element.
 */
public final class Drawable2 {
  /**
   * From here through abc_textfield_search_material, the values climb by one per line from
   * 0x7f020000 to 0x7f02003a, which gives 59 consecutive entries. Inserting a field inside this
   * block would break that run unless the later values move too.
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
  public static final int abc_textfield_search_material = 0x7f02003a;
  /**
   * A blank final, assigned 0x7f020050 in the static block, with arrow_up taking 0x7f020051.
   * Because it is not a constant variable, it cannot be a switch case label, and callers read it
   * after this class is initialized.
   */
  public static final int arrow_down;
  public static final int arrow_up;
  /**
   * Unlike its neighbours, this field is a compile-time constant, so callers inline 0x7f020060 at
   * compile time. Whether a field is inlined depends on each declaration, not on the group of
   * names around it.
   */
  public static final int default_ptr = 0x7f020060;
  /**
   * A blank final like arrow_down. The static block gives indicator_bottom 0x7f02011a and
   * indicator_top 0x7f02011b.
   */
  public static final int indicator_bottom;
  public static final int indicator_top;
  /**
   * The three loading_bg_state fields and the two loading_cloud fields run without gaps from
   * 0x7f02011e to 0x7f020122. That run sits two values after indicator_top's 0x7f02011b.
   */
  public static final int loading_bg_state_1 = 0x7f02011e;
  public static final int loading_bg_state_2 = 0x7f02011f;
  public static final int loading_bg_state_3 = 0x7f020120;
  public static final int loading_cloud_1 = 0x7f020121;
  public static final int loading_cloud_2 = 0x7f020122;
  public static final int notification_template_icon_bg = 0x7f0201c6;

  static {
    // Must assign each of the four blank finals exactly once before the class can be used. The
    // assignment order does not matter, since each right-hand side is a literal that depends on no
    // other field.
    arrow_down = 0x7f020050;
    arrow_up = 0x7f020051;
    indicator_bottom = 0x7f02011a;
    indicator_top = 0x7f02011b;
  }
}
