/*
 * Holds the integer IDs of the app's Android layout resources, one public static final int per
 * layout name, for use with platform calls that take a layout resource ID. The class has no state
 * beyond these constants and no methods, so there is no call order to follow.
 */
package cn.seldenor.ezcx.expressbus;

/**
 * The class is top-level and its name contains a dollar sign, which Java allows in identifiers, so
 * source code must refer to it as R$layout and not as a nested R.layout. Being final, with a
 * private constructor, it can be neither subclassed nor instantiated, and its fields are read
 * statically.
 */
public final class R$layout {
    /**
     * Each field is a compile-time constant, so javac copies the value straight into every class
     * that reads it. Editing a value here changes nothing in already-compiled callers until they
     * are rebuilt too. Because they are constants, these fields can also serve as switch case
     * labels. Under Android's resource ID scheme the top byte, 0x7f, is the package and the next
     * byte, 0x0b, is the resource type. That is why every ID in this class begins with 0x7f0b and
     * only the low 16 bits tell the entries apart.
     */
    public static final int abc_action_bar_title_item = 0x7f0b0000;
    public static final int abc_action_bar_up_container = 0x7f0b0001;
    public static final int abc_action_bar_view_list_nav_layout = 0x7f0b0002;
    public static final int abc_action_menu_item_layout = 0x7f0b0003;
    public static final int abc_action_menu_layout = 0x7f0b0004;
    public static final int abc_action_mode_bar = 0x7f0b0005;
    public static final int abc_action_mode_close_item_material = 0x7f0b0006;
    public static final int abc_activity_chooser_view = 0x7f0b0007;
    public static final int abc_activity_chooser_view_list_item = 0x7f0b0008;
    public static final int abc_alert_dialog_button_bar_material = 0x7f0b0009;
    public static final int abc_alert_dialog_material = 0x7f0b000a;
    public static final int abc_alert_dialog_title_material = 0x7f0b000b;
    public static final int abc_dialog_title_material = 0x7f0b000c;
    public static final int abc_expanded_menu_layout = 0x7f0b000d;
    public static final int abc_list_menu_item_checkbox = 0x7f0b000e;
    public static final int abc_list_menu_item_icon = 0x7f0b000f;
    public static final int abc_list_menu_item_layout = 0x7f0b0010;
    public static final int abc_list_menu_item_radio = 0x7f0b0011;
    public static final int abc_popup_menu_header_item_layout = 0x7f0b0012;
    public static final int abc_popup_menu_item_layout = 0x7f0b0013;
    public static final int abc_screen_content_include = 0x7f0b0014;
    public static final int abc_screen_simple = 0x7f0b0015;
    public static final int abc_screen_simple_overlay_action_mode = 0x7f0b0016;
    public static final int abc_screen_toolbar = 0x7f0b0017;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f0b0018;
    public static final int abc_search_view = 0x7f0b0019;
    public static final int abc_select_dialog_material = 0x7f0b001a;
    /**
     * The IDs are not contiguous. abc_select_dialog_material is 0x7f0b001a and the next field here
     * is 0x7f0b001e, so code must never compute one ID from another or loop over a numeric range
     * expecting every value to be a layout in this class.
     */
    public static final int activity_appeal = 0x7f0b001e;
    public static final int activity_bigimage = 0x7f0b0020;
    public static final int activity_cancel = 0x7f0b0021;
    public static final int activity_cancel_order = 0x7f0b0022;
    public static final int activity_complain = 0x7f0b0024;
    public static final int activity_contact_customer_service = 0x7f0b0025;
    public static final int activity_eb_navigate = 0x7f0b0026;
    public static final int activity_expressnus_order_finish = 0x7f0b0028;
    public static final int activity_face_detect = 0x7f0b0029;
    public static final int activity_face_detect_v3100 = 0x7f0b002a;
    public static final int activity_face_liveness = 0x7f0b002b;
    public static final int activity_face_liveness_v3100 = 0x7f0b002c;
    /**
     * Another jump in the sequence: activity_face_liveness_v3100 is 0x7f0b002c and this entry is
     * 0x7f0b003c, a step of 16. That is another reason to look up IDs only by field name.
     */
    public static final int activity_my_list = 0x7f0b003c;
    public static final int activity_my_route = 0x7f0b003d;
    public static final int activity_pre_picture = 0x7f0b004c;
    public static final int activity_select_address = 0x7f0b0053;
    public static final int activity_select_city = 0x7f0b0054;
    public static final int activity_tack_picture = 0x7f0b0056;
    public static final int activity_top_bar = 0x7f0b0057;
    public static final int activity_transaction = 0x7f0b0058;
    public static final int activity_web = 0x7f0b005b;
    /**
     * The four bd_ocr_ entries are consecutive, running from 0x7f0b005e to 0x7f0b0061, but that
     * adjacency follows only from name order and is not something to rely on.
     */
    public static final int bd_ocr_activity_camera = 0x7f0b005e;
    public static final int bd_ocr_confirm_result = 0x7f0b005f;
    public static final int bd_ocr_crop = 0x7f0b0060;
    public static final int bd_ocr_take_picture = 0x7f0b0061;
    public static final int chat_input = 0x7f0b0062;
    public static final int coogame_country_item = 0x7f0b0063;
    public static final int custom_marker_view = 0x7f0b0064;
    /**
     * The fields are declared in alphabetical order by name, and their values rise strictly in
     * that same order from top to bottom. No two names share an ID, so each name maps to exactly
     * one layout. Keep both orders when adding an entry, or a value could be duplicated and two
     * names would then resolve to the same layout.
     */
    public static final int design_bottom_navigation_item = 0x7f0b0065;
    public static final int design_bottom_sheet_dialog = 0x7f0b0066;
    public static final int design_layout_snackbar = 0x7f0b0067;
    public static final int design_layout_snackbar_include = 0x7f0b0068;
    public static final int design_layout_tab_icon = 0x7f0b0069;
    public static final int design_layout_tab_text = 0x7f0b006a;
    public static final int design_menu_item_action_area = 0x7f0b006b;
    public static final int design_navigation_item = 0x7f0b006c;
    public static final int design_navigation_item_header = 0x7f0b006d;
    public static final int design_navigation_item_separator = 0x7f0b006e;
    public static final int design_navigation_item_subheader = 0x7f0b006f;
    public static final int design_navigation_menu = 0x7f0b0070;
    public static final int design_navigation_menu_item = 0x7f0b0071;
    public static final int design_text_input_password_icon = 0x7f0b0072;
    /**
     * The dialog_ entries start at 0x7f0b0073, right after the last design_ entry at 0x7f0b0072.
     */
    public static final int dialog_call = 0x7f0b0073;
    public static final int dialog_download = 0x7f0b0074;
    public static final int dialog_driver_cancel_order = 0x7f0b0075;
    public static final int dialog_eb_orderdetail_call = 0x7f0b0076;
    public static final int expressbus_activity_can_not_connect = 0x7f0b0077;
    public static final int expressbus_activity_confirm_the_bill = 0x7f0b0078;
    public static final int expressbus_activity_driver_cancel_order = 0x7f0b0079;
    public static final int expressbus_activity_eb_order_detail = 0x7f0b007a;
    public static final int expressbus_activity_evaluate_finish = 0x7f0b007b;
    public static final int expressbus_activity_evaluating = 0x7f0b007c;
    public static final int expressbus_activity_not_evaluate = 0x7f0b007d;
    public static final int expressbus_activity_order_detailed = 0x7f0b007e;
    public static final int expressbus_activity_price_detailed = 0x7f0b007f;
    public static final int expressbus_dialog_eb_grab_order_failure = 0x7f0b0080;
    public static final int expressbus_dialog_eb_operate_order_prompt = 0x7f0b0081;
    public static final int expressbus_dialog_eb_passenger_cancel_order = 0x7f0b0082;
    public static final int expressbus_fragment_expressbus_list = 0x7f0b0083;
    public static final int expressbus_item_eb_passenger_list = 0x7f0b0084;
    public static final int expressbus_item_expressbus_list = 0x7f0b0085;
    public static final int expressbus_item_passenger_list = 0x7f0b0086;
    public static final int expressbus_item_ride_evaluating = 0x7f0b0087;
    public static final int expressbus_layout_eb_orderdetail_bottom = 0x7f0b0088;
    public static final int expressbus_layout_eb_orderdetail_top = 0x7f0b0089;
    public static final int expressbus_layout_eb_passenger_control = 0x7f0b008a;
    public static final int expressbus_layout_eb_passenger_info = 0x7f0b008b;
    public static final int expressbus_layout_eb_publish_info = 0x7f0b008c;
    public static final int expressbus_layout_passenger_info = 0x7f0b008d;
    public static final int expressbus_layout_ride_passenger_list = 0x7f0b008e;
    public static final int frist_list_item = 0x7f0b0097;
    public static final int include_pickerview_topbar = 0x7f0b0099;
    public static final int include_viewpager = 0x7f0b009a;
    public static final int item_city = 0x7f0b009f;
    public static final int item_commonly_used_statements = 0x7f0b00a0;
    public static final int item_route = 0x7f0b00ac;
    public static final int item_search_address = 0x7f0b00ad;
    public static final int item_textview = 0x7f0b00b1;
    public static final int layout_basepickerview = 0x7f0b00b3;
    public static final int layout_head = 0x7f0b00b8;
    public static final int layout_password_keyboard = 0x7f0b00b9;
    public static final int layout_password_six = 0x7f0b00ba;
    public static final int layout_progress_dialog = 0x7f0b00bb;
    public static final int layout_window_order = 0x7f0b00bd;
    public static final int list_item = 0x7f0b00bf;
    /**
     * The fifteen notification_ entries fill 0x7f0b00c1 through 0x7f0b00cf with no gaps: 0xcf
     * minus 0xc1 is 14, plus one gives fifteen fields.
     */
    public static final int notification_action = 0x7f0b00c1;
    public static final int notification_action_tombstone = 0x7f0b00c2;
    public static final int notification_media_action = 0x7f0b00c3;
    public static final int notification_media_cancel_action = 0x7f0b00c4;
    public static final int notification_template_big_media = 0x7f0b00c5;
    public static final int notification_template_big_media_custom = 0x7f0b00c6;
    public static final int notification_template_big_media_narrow = 0x7f0b00c7;
    public static final int notification_template_big_media_narrow_custom = 0x7f0b00c8;
    public static final int notification_template_custom_big = 0x7f0b00c9;
    public static final int notification_template_icon_group = 0x7f0b00ca;
    public static final int notification_template_lines_media = 0x7f0b00cb;
    public static final int notification_template_media = 0x7f0b00cc;
    public static final int notification_template_media_custom = 0x7f0b00cd;
    public static final int notification_template_part_chronometer = 0x7f0b00ce;
    public static final int notification_template_part_time = 0x7f0b00cf;
    public static final int overlay = 0x7f0b00d0;
    public static final int pickerview_options = 0x7f0b00d2;
    public static final int pickerview_time = 0x7f0b00d3;
    /**
     * pop_carmode (0x7f0b00d5) and pop_carmode2 (0x7f0b00d6) are separate layouts. The trailing 2
     * is part of the field name, not an index, so the second ID must be read by its name rather
     * than derived by adding one to the first.
     */
    public static final int pop_carmode = 0x7f0b00d5;
    public static final int pop_carmode2 = 0x7f0b00d6;
    public static final int pop_hint_phone = 0x7f0b00d8;
    public static final int pop_ride_driver_cancel = 0x7f0b00dc;
    public static final int pop_ride_nearby_order = 0x7f0b00df;
    public static final int pop_the_guide_to_order = 0x7f0b00e0;
    public static final int pop_tixian = 0x7f0b00e1;
    public static final int popup_personal_avatar = 0x7f0b00e2;
    public static final int recent_city = 0x7f0b00e4;
    public static final int select_dialog_item_material = 0x7f0b00e5;
    public static final int select_dialog_multichoice_material = 0x7f0b00e6;
    public static final int select_dialog_singlechoice_material = 0x7f0b00e7;
    public static final int socialize_share_menu_item = 0x7f0b00e8;
    public static final int support_simple_spinner_dropdown_item = 0x7f0b00ea;
    /**
     * title and tooltip are single-word names sitting in the same flat namespace as every other
     * layout, so any new layout must avoid these exact names or the class would no longer compile.
     */
    public static final int title = 0x7f0b00eb;
    public static final int tooltip = 0x7f0b00ec;
    public static final int total_item = 0x7f0b00ed;
    public static final int umeng_socialize_oauth_dialog = 0x7f0b00ef;
    public static final int umeng_socialize_post_share = 0x7f0b00f0;
    public static final int umeng_socialize_share = 0x7f0b00f1;
    public static final int umeng_socialize_shareboard_item = 0x7f0b00f2;
    public static final int umeng_socialize_titile_bar = 0x7f0b00f3;
    public static final int viewpager_item = 0x7f0b00f4;
    public static final int voice_sending = 0x7f0b00f5;
    /**
     * This is the highest ID in the class, 0x7f0b00f6. Its low 16 bits are 246, well within the
     * 16-bit entry field that this scheme allows.
     */
    public static final int yanzhenjie_item_default = 0x7f0b00f6;

    /**
     * The empty private constructor can be called only from inside this class, and no member calls
     * it, so no instance of R$layout is ever created.
     */
    private R$layout() {
    }
}
