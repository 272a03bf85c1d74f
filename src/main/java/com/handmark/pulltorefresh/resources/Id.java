/*
 * Holds int identifiers for view and other id resources as public static final fields. The class
 * has no methods or instance state and only serves as a lookup by name. Most values are
 * compile-time constants. Nine fields are blank finals assigned in the static initializer, so they
 * are read at run time, only after the class is initialized, and cannot appear as switch case
 * labels. Every value here has 0x7f0c as its upper 16 bits, and the declaration order is not
 * numeric.
 */
package com.handmark.pulltorefresh.resources;

/**
 * Values defined in XML for the <code>&lt;id&gt;</code> element.
 */
public final class Id {
  /**
   * The first four entries show that order and value are unrelated: they hold 0x7f0c005c,
   * 0x7f0c005a, 0x7f0c005d and 0x7f0c005b in that order.
   */
  public static final int default_activity_button = 0x7f0c005c;
  public static final int expand_activities_button = 0x7f0c005a;
  public static final int list_item = 0x7f0c005d;
  public static final int image = 0x7f0c005b;
  public static final int progress_circular = 0x7f0c0011;
  public static final int progress_horizontal = 0x7f0c0012;
  public static final int framelayout = 0x7f0c000d;
  /**
   * A blank final, set to 0x7f0c000e in the static block. That value comes right after
   * framelayout's 0x7f0c000d.
   */
  public static final int gridview;
  public static final int decor_content_parent = 0x7f0c0071;
  public static final int action_divider = 0x7f0c03cd;
  public static final int action_menu_divider = 0x7f0c0003;
  public static final int action_menu_presenter = 0x7f0c0004;
  public static final int activity_chooser_view_content = 0x7f0c0059;
  public static final int alertTitle = 0x7f0c0063;
  public static final int buttonPanel = 0x7f0c0069;
  public static final int checkbox = 0x7f0c006b;
  public static final int chronometer = 0x7f0c03d0;
  public static final int contentPanel = 0x7f0c0064;
  public static final int custom = 0x7f0c0068;
  public static final int customPanel = 0x7f0c0067;
  public static final int radio = 0x7f0c006d;
  public static final int edit_query = 0x7f0c0075;
  public static final int expanded_menu = 0x7f0c006a;
  public static final int home = 0x7f0c000f;
  public static final int homeAsUp = 0x7f0c0023;
  public static final int icon = 0x7f0c005e;
  public static final int line1 = 0x7f0c03ce;
  public static final int line3 = 0x7f0c03d2;
  public static final int parentPanel = 0x7f0c0060;
  /**
   * These four fields cover 0x7f0c03ea to 0x7f0c03ed. Together with pull_to_refresh_header
   * (0x7f0c03e9), pull_to_refresh_divider (0x7f0c03ee) and the five bg and cloud fields
   * (0x7f0c03ef to 0x7f0c03f3), all eleven pull_to_refresh ids form one unbroken run, even though
   * they are declared far apart and partly assigned in the static block.
   */
  public static final int pull_to_refresh_text = 0x7f0c03ea;
  public static final int pull_to_refresh_sub_text = 0x7f0c03eb;
  public static final int pull_to_refresh_image_frame = 0x7f0c03ec;
  public static final int pull_to_refresh_image = 0x7f0c03ed;
  /**
   * These four fields are consecutive values from 0x7f0c0043 to 0x7f0c0046. Nothing in this class
   * ties them together beyond that; each one is just an int.
   */
  public static final int both = 0x7f0c0043;
  public static final int disabled = 0x7f0c0044;
  public static final int pullDownFromTop = 0x7f0c0045;
  public static final int pullUpFromBottom = 0x7f0c0046;
  /**
   * Lines here through scrollview declare seven blank finals in an order that differs from the
   * order the static block assigns them. That is harmless, because each is assigned once from a
   * literal. Adding a blank final without a matching assignment fails to compile.
   */
  public static final int pull_to_refresh_bg_cover;
  public static final int pull_to_refresh_cloud_right;
  public static final int pull_to_refresh_cloud_left;
  public static final int pull_to_refresh_bg_base_2;
  public static final int pull_to_refresh_bg_base_1;
  public static final int pull_to_refresh_header;
  /**
   * Java names are case-sensitive, so this field (0x7f0c0016) and scrollView further down
   * (0x7f0c0065) are two separate ids. Choosing the wrong one compiles cleanly but points at a
   * different id.
   */
  public static final int scrollview;
  public static final int shortcut = 0x7f0c006c;
  public static final int action0 = 0x7f0c03c9;
  public static final int action_bar_activity_content = 0x7f0c0001;
  public static final int action_bar_spinner = 0x7f0c0002;
  public static final int action_bar_title = 0x7f0c0056;
  public static final int action_bar_subtitle = 0x7f0c0057;
  public static final int action_mode_close_button = 0x7f0c0058;
  public static final int src_over = 0x7f0c0055;
  public static final int withText = 0x7f0c0042;
  public static final int none = 0x7f0c0024;
  public static final int collapseActionView = 0x7f0c003f;
  public static final int always = 0x7f0c003e;
  public static final int ifRoom = 0x7f0c0040;
  public static final int never = 0x7f0c0041;
  public static final int wrap_content = 0x7f0c004c;
  public static final int screen = 0x7f0c0052;
  public static final int up = 0x7f0c001c;
  public static final int split_action_bar = 0x7f0c001b;
  public static final int viewpager = 0x7f0c001d;
  /**
   * A blank final, set to 0x7f0c001e in the static block. It fills the gap between viewpager
   * (0x7f0c001d) and listMode (0x7f0c001f).
   */
  public static final int webview;
  public static final int tabMode = 0x7f0c0021;
  public static final int listMode = 0x7f0c001f;
  public static final int normal = 0x7f0c0020;
  public static final int showCustom = 0x7f0c0025;
  public static final int showHome = 0x7f0c0026;
  public static final int showTitle = 0x7f0c0027;
  public static final int useLogo = 0x7f0c0028;
  public static final int dialog = 0x7f0c0029;
  public static final int dropdown = 0x7f0c002a;
  public static final int disableHome = 0x7f0c0022;
  public static final int action_mode_bar_stub = 0x7f0c006f;
  public static final int action_mode_bar = 0x7f0c0070;
  public static final int title = 0x7f0c005f;
  public static final int title_template = 0x7f0c0062;
  public static final int topPanel = 0x7f0c0061;
  public static final int textSpacerNoButtons = 0x7f0c0066;
  /**
   * Different from the lowercase scrollview field, which is 0x7f0c0016.
   */
  public static final int scrollView = 0x7f0c0065;
  public static final int action_bar = 0x7f0c0073;
  public static final int action_context_bar = 0x7f0c0074;
  public static final int action_bar_container = 0x7f0c0072;
  public static final int action_bar_root = 0x7f0c006e;
  public static final int search_bar = 0x7f0c0076;
  public static final int search_plate = 0x7f0c007b;
  public static final int search_src_text = 0x7f0c007c;
  public static final int search_edit_frame = 0x7f0c0079;
  public static final int search_mag_icon = 0x7f0c007a;
  public static final int search_badge = 0x7f0c0077;
  public static final int search_button = 0x7f0c0078;
  public static final int src_in = 0x7f0c0054;
  public static final int src_atop = 0x7f0c0053;
  public static final int multiply = 0x7f0c0051;
  public static final int center = 0x7f0c0039;
  public static final int search_close_btn = 0x7f0c007d;
  public static final int submit_area = 0x7f0c007e;
  public static final int search_go_btn = 0x7f0c007f;
  public static final int search_voice_btn = 0x7f0c0080;
  public static final int select_dialog_listview = 0x7f0c0081;
  public static final int beginning = 0x7f0c0036;
  public static final int middle = 0x7f0c0038;
  public static final int end = 0x7f0c0037;
  public static final int left_top = 0x7f0c003b;
  public static final int left_bottom = 0x7f0c003a;
  public static final int right_top = 0x7f0c003d;
  public static final int right_bottom = 0x7f0c003c;
  /**
   * Layout2 has a field with this same name at 0x7f0300e1, and the two are different numbers.
   * Qualify it with the class name wherever both classes are in scope.
   */
  public static final int pull_to_refresh_divider = 0x7f0c03ee;
  public static final int cancel_action = 0x7f0c03ca;
  public static final int status_bar_latest_event_content = 0x7f0c03cb;
  public static final int media_actions = 0x7f0c03cc;
  public static final int time = 0x7f0c03cf;
  /**
   * Despite the similar name, this value (0x7f0c02f4) sits far from text2 (0x7f0c03d1). Related
   * names do not imply neighbouring values.
   */
  public static final int text = 0x7f0c02f4;
  public static final int text2 = 0x7f0c03d1;
  public static final int info = 0x7f0c03d3;
  public static final int end_padder = 0x7f0c03d4;

  static {
    // Assigns all nine blank finals once, when the class is initialized; that initialization is
    // triggered by the first outside read of any of them.
    gridview = 0x7f0c000e;
    pull_to_refresh_bg_base_1 = 0x7f0c03ef;
    pull_to_refresh_bg_base_2 = 0x7f0c03f0;
    pull_to_refresh_bg_cover = 0x7f0c03f1;
    pull_to_refresh_cloud_left = 0x7f0c03f2;
    pull_to_refresh_cloud_right = 0x7f0c03f3;
    pull_to_refresh_header = 0x7f0c03e9;
    scrollview = 0x7f0c0016;
    webview = 0x7f0c001e;
  }
}
