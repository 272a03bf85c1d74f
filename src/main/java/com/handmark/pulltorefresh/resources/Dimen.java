/*
 * Holds int identifiers for dimension resources as public static final fields; the class has no
 * methods and no instance state, so other code just reads the fields by name. Most fields are
 * compile-time constants set in their own declarations. Two are blank finals that the static
 * initializer fills in, so their values only exist once the class has been initialized. Every
 * value here has 0x7f06 as its upper 16 bits.
 */
package com.handmark.pulltorefresh.resources;

/**
 * Values defined in XML for the <code>&lt;dimen&gt;</code> element.
 */
public final class Dimen {
  /**
   * Declaration order does not follow numeric order. This list opens at 0x7f060054 and then drops
   * back to 0x7f060048 three lines later, so don't use a field's position to find related values
   * or to choose the next unused one.
   */
  public static final int abc_action_bar_content_inset_material = 0x7f060054;
  public static final int abc_action_bar_navigation_padding_start_material = 0x7f060055;
  public static final int abc_action_bar_overflow_padding_end_material = 0x7f060056;
  public static final int abc_alert_dialog_button_bar_height = 0x7f060048;
  public static final int abc_action_bar_default_height_material = 0x7f060049;
  public static final int abc_action_bar_default_padding_material = 0x7f06004a;
  public static final int abc_action_bar_progress_bar_size = 0x7f06004b;
  public static final int abc_text_size_subtitle_material_toolbar = 0x7f06004c;
  public static final int abc_text_size_title_material_toolbar = 0x7f06004d;
  public static final int abc_config_prefDialogWidth = 0x7f06004e;
  public static final int abc_search_view_text_min_width = 0x7f06004f;
  public static final int dialog_fixed_height_major = 0x7f060050;
  public static final int dialog_fixed_height_minor = 0x7f060051;
  public static final int dialog_fixed_width_major = 0x7f060052;
  public static final int dialog_fixed_width_minor = 0x7f060053;
  public static final int abc_action_bar_icon_vertical_padding_material = 0x7f060061;
  public static final int abc_action_bar_overflow_padding_start_material = 0x7f060062;
  public static final int abc_action_bar_stacked_max_height = 0x7f060063;
  public static final int abc_action_bar_stacked_tab_max_width = 0x7f060064;
  public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f060065;
  public static final int abc_action_bar_subtitle_top_margin_material = 0x7f060066;
  public static final int abc_action_button_min_height_material = 0x7f060067;
  public static final int abc_action_button_min_width_material = 0x7f060068;
  public static final int abc_action_button_min_width_overflow_material = 0x7f060069;
  public static final int abc_button_inset_horizontal_material = 0x7f06006a;
  public static final int abc_button_inset_vertical_material = 0x7f06006b;
  public static final int abc_button_padding_horizontal_material = 0x7f06006c;
  public static final int abc_button_padding_vertical_material = 0x7f06006d;
  public static final int abc_control_corner_material = 0x7f06006e;
  public static final int abc_control_inset_material = 0x7f06006f;
  public static final int abc_control_padding_material = 0x7f060070;
  public static final int abc_dialog_list_padding_vertical_material = 0x7f060071;
  public static final int abc_dialog_min_width_major = 0x7f060072;
  public static final int abc_dialog_min_width_minor = 0x7f060073;
  public static final int abc_dialog_padding_material = 0x7f060074;
  public static final int abc_dialog_padding_top_material = 0x7f060075;
  public static final int abc_disabled_alpha_material_dark = 0x7f060076;
  public static final int abc_disabled_alpha_material_light = 0x7f060077;
  public static final int abc_dropdownitem_icon_width = 0x7f060078;
  public static final int abc_dropdownitem_text_padding_left = 0x7f060079;
  public static final int abc_dropdownitem_text_padding_right = 0x7f06007a;
  public static final int abc_edit_text_inset_bottom_material = 0x7f06007b;
  public static final int abc_edit_text_inset_horizontal_material = 0x7f06007c;
  public static final int abc_edit_text_inset_top_material = 0x7f06007d;
  public static final int abc_floating_window_z = 0x7f06007e;
  public static final int abc_list_item_padding_horizontal_material = 0x7f06007f;
  public static final int abc_panel_menu_list_width = 0x7f060080;
  public static final int abc_search_view_preferred_width = 0x7f060081;
  /**
   * This entry is 0x7f060057, yet it sits among the 0x7f060082 to 0x7f060090 text-size entries. It
   * is another place where position and value part ways.
   */
  public static final int abc_switch_padding = 0x7f060057;
  public static final int abc_text_size_body_1_material = 0x7f060082;
  public static final int abc_text_size_body_2_material = 0x7f060083;
  public static final int abc_text_size_button_material = 0x7f060084;
  public static final int abc_text_size_caption_material = 0x7f060085;
  public static final int abc_text_size_display_1_material = 0x7f060086;
  public static final int abc_text_size_display_2_material = 0x7f060087;
  public static final int abc_text_size_display_3_material = 0x7f060088;
  public static final int abc_text_size_display_4_material = 0x7f060089;
  public static final int abc_text_size_headline_material = 0x7f06008a;
  public static final int abc_text_size_large_material = 0x7f06008b;
  public static final int abc_text_size_medium_material = 0x7f06008c;
  public static final int abc_text_size_menu_material = 0x7f06008d;
  public static final int abc_text_size_small_material = 0x7f06008e;
  public static final int abc_text_size_subhead_material = 0x7f06008f;
  public static final int abc_text_size_title_material = 0x7f060090;
  public static final int disabled_alpha_material_dark = 0x7f0600a2;
  public static final int disabled_alpha_material_light = 0x7f0600a3;
  public static final int indicator_corner_radius = 0x7f0600b8;
  /**
   * Declared without an initializer, so it is a blank final that the static block must assign
   * exactly once; removing that assignment is a compile error. Because it is not a constant
   * variable, it cannot serve as a switch case label or an annotation value. Other classes read it
   * at run time instead of having the number copied into their own bytecode.
   */
  public static final int indicator_internal_padding;
  /**
   * Same blank-final rules as the field above. With indicator_corner_radius at 0x7f0600b8, the
   * static block makes the three indicator values consecutive: 0x7f0600b9 here for internal
   * padding and 0x7f0600ba for right padding.
   */
  public static final int indicator_right_padding;
  public static final int notification_large_icon_height = 0x7f0600be;
  public static final int notification_large_icon_width = 0x7f0600bf;
  public static final int notification_subtext_size = 0x7f0600c0;

  static {
    // Runs once, during class initialization. Reading one of these two fields from another class
    // starts that initialization, while reading an inlined compile-time constant from this class
    // does not.
    indicator_internal_padding = 0x7f0600b9;
    indicator_right_padding = 0x7f0600ba;
  }
}
