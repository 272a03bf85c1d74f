/*
 * Holds int identifiers for layout resources as public static final fields, with no methods or
 * instance state. All but one are compile-time constants. The last field is a blank final assigned
 * in the static initializer and is read at run time. Every value has 0x7f03 as its upper 16 bits.
 */
package com.handmark.pulltorefresh.resources;

/**
 * Values defined in XML for the <code>&lt;layout&gt;</code> element.
 */
public final class Layout2 {
  /**
   * Declaration order is not numeric. For example, abc_list_menu_item_icon (0x7f03000d) appears
   * after abc_simple_dropdown_hint (0x7f030018), so don't rely on position.
   */
  public static final int abc_action_bar_title_item = 0x7f030000;
  public static final int abc_action_bar_up_container = 0x7f030001;
  public static final int abc_action_bar_view_list_nav_layout = 0x7f030002;
  public static final int abc_action_menu_item_layout = 0x7f030003;
  public static final int abc_action_menu_layout = 0x7f030004;
  public static final int abc_action_mode_bar = 0x7f030005;
  public static final int abc_action_mode_close_item_material = 0x7f030006;
  public static final int abc_activity_chooser_view = 0x7f030007;
  public static final int abc_expanded_menu_layout = 0x7f03000b;
  public static final int abc_list_menu_item_checkbox = 0x7f03000c;
  public static final int abc_popup_menu_item_layout = 0x7f030010;
  public static final int abc_search_dropdown_item_icons_2line = 0x7f030015;
  public static final int abc_search_view = 0x7f030016;
  public static final int abc_select_dialog_material = 0x7f030017;
  public static final int abc_simple_dropdown_hint = 0x7f030018;
  public static final int abc_list_menu_item_icon = 0x7f03000d;
  public static final int abc_list_menu_item_layout = 0x7f03000e;
  public static final int notification_template_lines = 0x7f0300d7;
  public static final int support_simple_spinner_dropdown_item = 0x7f0300ee;
  public static final int abc_activity_chooser_view_list_item = 0x7f030008;
  public static final int abc_list_menu_item_radio = 0x7f03000f;
  public static final int notification_template_media = 0x7f0300d8;
  public static final int notification_template_big_media = 0x7f0300d5;
  public static final int notification_template_big_media_narrow = 0x7f0300d6;
  public static final int abc_alert_dialog_material = 0x7f030009;
  public static final int abc_dialog_title_material = 0x7f03000a;
  public static final int select_dialog_item_material = 0x7f0300ea;
  public static final int select_dialog_multichoice_material = 0x7f0300eb;
  public static final int select_dialog_singlechoice_material = 0x7f0300ec;
  public static final int notification_template_part_chronometer = 0x7f0300d9;
  public static final int notification_template_part_time = 0x7f0300da;
  public static final int notification_media_cancel_action = 0x7f0300d4;
  public static final int notification_media_action = 0x7f0300d3;
  /**
   * This field and pull_to_refresh_header below (0x7f0300e1 and 0x7f0300e2) share their names with
   * fields in Id that hold 0x7f0c03ee and 0x7f0c03e9. Where a layout value is expected, use the
   * one from this class.
   */
  public static final int pull_to_refresh_divider = 0x7f0300e1;
  public static final int pull_to_refresh_header = 0x7f0300e2;
  public static final int abc_screen_simple = 0x7f030012;
  public static final int abc_screen_simple_overlay_action_mode = 0x7f030013;
  public static final int abc_screen_content_include = 0x7f030011;
  public static final int abc_screen_toolbar = 0x7f030014;
  /**
   * Writing the modifiers as final static public means the same as public static final. Without an
   * initializer the field is a blank final, and the static block gives it 0x7f0300e3, the value
   * right after pull_to_refresh_header.
   */
  final static public int pull_to_refresh_header_hcf_style;

  static {
    // Runs once, during class initialization. This is the only assignment the blank final gets,
    // and leaving it out is a compile error.
    pull_to_refresh_header_hcf_style = 0x7f0300e3;
  }
}
