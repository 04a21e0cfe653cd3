/*
 * Holds one int id per named layout entry as static final fields on a class that cannot be
 * instantiated. Most ids are written inline as decimal literals, so they are compile-time
 * constants that javac copies into any class that reads them. A smaller set is declared blank and
 * filled in by the static initializer in hex, so readers fetch those from this class at run time
 * after it initializes. Both forms share the 0x7f0b high half, which places every entry here in
 * one id range, with the low 16 bits counting up as the names go alphabetically.
 */
package cn.seldenor.ezcx.client.apublic;

/**
 * The dollar sign is an ordinary identifier character in Java, so this top-level class is written
 * as R$layout wherever it is referenced.
 */
public final class R$layout {
    /**
     * Example of the numbering: 2131427328 is 0x7f0b0000, the base of the range, so this first
     * entry has index 0 and each later id is that base plus its index.
     */
    public static final int abc_action_bar_title_item = 2131427328;
    public static final int abc_action_bar_up_container = 2131427329;
    public static final int abc_action_bar_view_list_nav_layout = 2131427330;
    public static final int abc_action_menu_item_layout = 2131427331;
    public static final int abc_action_menu_layout = 2131427332;
    public static final int abc_action_mode_bar = 2131427333;
    public static final int abc_action_mode_close_item_material = 2131427334;
    public static final int abc_activity_chooser_view = 2131427335;
    public static final int abc_activity_chooser_view_list_item = 2131427336;
    public static final int abc_alert_dialog_button_bar_material = 2131427337;
    public static final int abc_alert_dialog_material = 2131427338;
    public static final int abc_alert_dialog_title_material = 2131427339;
    public static final int abc_dialog_title_material = 2131427340;
    public static final int abc_expanded_menu_layout = 2131427341;
    public static final int abc_list_menu_item_checkbox = 2131427342;
    public static final int abc_list_menu_item_icon = 2131427343;
    public static final int abc_list_menu_item_layout = 2131427344;
    public static final int abc_list_menu_item_radio = 2131427345;
    public static final int abc_popup_menu_header_item_layout = 2131427346;
    public static final int abc_popup_menu_item_layout = 2131427347;
    public static final int abc_screen_content_include = 2131427348;
    public static final int abc_screen_simple = 2131427349;
    public static final int abc_screen_simple_overlay_action_mode = 2131427350;
    public static final int abc_screen_toolbar = 2131427351;
    public static final int abc_search_dropdown_item_icons_2line = 2131427352;
    public static final int abc_search_view = 2131427353;
    public static final int abc_select_dialog_material = 2131427354;
    /**
     * Blank final with no initializer, so Java requires exactly one assignment in the static block
     * below; deleting that assignment or adding a second one fails to compile. Its value
     * 0x7f0b001e is the base plus 30, or 2131427358, which falls between
     * abc_select_dialog_material (index 26) and activity_face_detect (index 41) and keeps the name
     * order.
     */
    public static final int activity_appeal;
    public static final int activity_bigimage;
    public static final int activity_cancel;
    public static final int activity_cancel_order;
    public static final int activity_complain;
    public static final int activity_contact_customer_service;
    public static final int activity_eb_navigate;
    /**
     * Decimal ids need not be consecutive: the abc entries end at index 26 and this one starts at
     * 41, with the hex-assigned activity ids at 30 to 38 filling part of the space between.
     */
    public static final int activity_face_detect = 2131427369;
    public static final int activity_face_detect_v3100 = 2131427370;
    public static final int activity_face_liveness = 2131427371;
    public static final int activity_face_liveness_v3100 = 2131427372;
    /**
     * Index jumps from 44 to 60 here; changing any decimal literal alters a value already inlined
     * into every class compiled against the old one, so those classes keep the old number until
     * they are recompiled.
     */
    public static final int activity_my_list = 2131427388;
    public static final int activity_my_route = 2131427389;
    public static final int activity_pre_picture;
    public static final int activity_select_address = 2131427411;
    public static final int activity_select_city;
    public static final int activity_tack_picture;
    public static final int activity_top_bar = 2131427415;
    public static final int activity_transaction = 2131427416;
    public static final int activity_web;
    public static final int bd_ocr_activity_camera = 2131427422;
    public static final int bd_ocr_confirm_result = 2131427423;
    public static final int bd_ocr_crop = 2131427424;
    public static final int bd_ocr_take_picture = 2131427425;
    public static final int chat_input = 2131427426;
    /**
     * Another blank final; 0x7f0b0063 is index 99, right after chat_input (98) and before
     * custom_marker_view (100), so hex and decimal entries interleave within one sequence.
     */
    public static final int coogame_country_item;
    public static final int custom_marker_view = 2131427428;
    public static final int design_bottom_navigation_item = 2131427429;
    public static final int design_bottom_sheet_dialog = 2131427430;
    public static final int design_layout_snackbar = 2131427431;
    public static final int design_layout_snackbar_include = 2131427432;
    public static final int design_layout_tab_icon = 2131427433;
    public static final int design_layout_tab_text = 2131427434;
    public static final int design_menu_item_action_area = 2131427435;
    public static final int design_navigation_item = 2131427436;
    public static final int design_navigation_item_header = 2131427437;
    public static final int design_navigation_item_separator = 2131427438;
    public static final int design_navigation_item_subheader = 2131427439;
    public static final int design_navigation_menu = 2131427440;
    public static final int design_navigation_menu_item = 2131427441;
    public static final int design_text_input_password_icon = 2131427442;
    public static final int dialog_call;
    public static final int dialog_download = 2131427444;
    public static final int dialog_driver_cancel_order = 2131427445;
    public static final int dialog_eb_orderdetail_call = 2131427446;
    public static final int expressbus_dialog_eb_operate_order_prompt;
    public static final int frist_list_item = 2131427479;
    public static final int include_pickerview_topbar = 2131427481;
    public static final int include_viewpager = 2131427482;
    public static final int item_city = 2131427487;
    public static final int item_commonly_used_statements = 2131427488;
    public static final int item_route = 2131427500;
    public static final int item_search_address = 2131427501;
    public static final int item_textview = 2131427505;
    public static final int layout_basepickerview = 2131427507;
    public static final int layout_head;
    public static final int layout_password_keyboard;
    public static final int layout_password_six;
    public static final int layout_progress_dialog;
    public static final int layout_window_order;
    /**
     * 2131427519 is index 191, two after layout_window_order (0x7f0b00bd, index 189), which gets
     * its value in the static block.
     */
    public static final int list_item = 2131427519;
    public static final int notification_action = 2131427521;
    public static final int notification_action_tombstone = 2131427522;
    public static final int notification_media_action = 2131427523;
    public static final int notification_media_cancel_action = 2131427524;
    public static final int notification_template_big_media = 2131427525;
    public static final int notification_template_big_media_custom = 2131427526;
    public static final int notification_template_big_media_narrow = 2131427527;
    public static final int notification_template_big_media_narrow_custom = 2131427528;
    public static final int notification_template_custom_big = 2131427529;
    public static final int notification_template_icon_group = 2131427530;
    public static final int notification_template_lines_media = 2131427531;
    public static final int notification_template_media = 2131427532;
    public static final int notification_template_media_custom = 2131427533;
    public static final int notification_template_part_chronometer = 2131427534;
    public static final int notification_template_part_time = 2131427535;
    /**
     * Index 208 (0x7f0b00d0), between notification_template_part_time at 207 and
     * pickerview_options at 210.
     */
    public static final int overlay;
    public static final int pickerview_options = 2131427538;
    public static final int pickerview_time = 2131427539;
    public static final int pop_carmode = 2131427541;
    public static final int pop_carmode2 = 2131427542;
    public static final int pop_hint_phone = 2131427544;
    public static final int pop_ride_driver_cancel = 2131427548;
    public static final int pop_ride_nearby_order = 2131427551;
    public static final int pop_the_guide_to_order;
    public static final int pop_tixian = 2131427553;
    public static final int popup_personal_avatar = 2131427554;
    public static final int recent_city = 2131427556;
    public static final int select_dialog_item_material = 2131427557;
    public static final int select_dialog_multichoice_material = 2131427558;
    public static final int select_dialog_singlechoice_material = 2131427559;
    public static final int socialize_share_menu_item = 2131427560;
    public static final int support_simple_spinner_dropdown_item = 2131427562;
    public static final int title = 2131427563;
    public static final int tooltip = 2131427564;
    public static final int total_item = 2131427565;
    public static final int umeng_socialize_oauth_dialog = 2131427567;
    public static final int umeng_socialize_post_share = 2131427568;
    public static final int umeng_socialize_share = 2131427569;
    public static final int umeng_socialize_shareboard_item = 2131427570;
    public static final int umeng_socialize_titile_bar = 2131427571;
    public static final int viewpager_item = 2131427572;
    public static final int voice_sending = 2131427573;
    /**
     * Highest id in the class: 2131427574 is the base plus 246 (0x7f0b00f6), still below
     * 0x7f0c0000, so all entries stay inside one 65,536-wide block.
     */
    public static final int yanzhenjie_item_default = 2131427574;

    // Assigned here rather than inline so these ids are not compile-time constants
    static {
        // None of these assignments reads another field, so their order is free. Another class
        // that reads one of these fields first triggers initialization of this class, so it sees
        // the value set here and not the default 0. Because they are not constant expressions,
        // these fields cannot serve as switch case labels, unlike the decimal ids above.
        activity_appeal = 0x7f0b001e;
        activity_bigimage = 0x7f0b0020;
        activity_cancel = 0x7f0b0021;
        activity_cancel_order = 0x7f0b0022;
        activity_complain = 0x7f0b0024;
        activity_contact_customer_service = 0x7f0b0025;
        activity_eb_navigate = 0x7f0b0026;
        activity_pre_picture = 0x7f0b004c;
        activity_select_city = 0x7f0b0054;
        activity_tack_picture = 0x7f0b0056;
        activity_web = 0x7f0b005b;
        coogame_country_item = 0x7f0b0063;
        dialog_call = 0x7f0b0073;
        // Index 129 (0x81), which lands after dialog_eb_orderdetail_call at 118 and before
        // frist_list_item at 151.
        expressbus_dialog_eb_operate_order_prompt = 0x7f0b0081;
        layout_head = 0x7f0b00b8;
        layout_password_keyboard = 0x7f0b00b9;
        layout_password_six = 0x7f0b00ba;
        layout_progress_dialog = 0x7f0b00bb;
        layout_window_order = 0x7f0b00bd;
        overlay = 0x7f0b00d0;
        // Last assignment, index 224 (0xe0), between pop_ride_nearby_order at 223 and pop_tixian
        // at 225.
        pop_the_guide_to_order = 0x7f0b00e0;
    }

    /**
     * Together with the final modifier on the class, this private constructor rules out both
     * instances and subclasses, leaving the static fields as the only way to use the class.
     */
    private R$layout() {
    }
}
