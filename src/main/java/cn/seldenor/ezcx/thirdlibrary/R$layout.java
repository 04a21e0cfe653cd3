/*
 * Maps layout resource names to ints carrying type byte 0x0b, for calls such as setContentView or
 * LayoutInflater.inflate that build a view tree from a layout. Unlike R$id, declaration order here
 * does not follow value order, so each number must be read on its own line. All fields are
 * compile-time constants, inlined into the classes that use them.
 */
package cn.seldenor.ezcx.thirdlibrary;

public final class R$layout {
    /**
     * The 27 abc_ layouts fill 0x7f0b0000 to 0x7f0b001a without a gap, entry 0 to 26.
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
     * Order breaks here: bd_ocr_activity_camera is 0x7f0b005e, while activity_face_detect a few
     * lines below is the lower 0x7f0b0029, so a scan by value must not assume line order.
     */
    public static final int bd_ocr_activity_camera = 0x7f0b005e;
    public static final int bd_ocr_confirm_result = 0x7f0b005f;
    public static final int bd_ocr_crop = 0x7f0b0060;
    public static final int bd_ocr_take_picture = 0x7f0b0061;
    /**
     * activity_face_detect, its _v3100 variant, activity_face_liveness and its _v3100 variant take
     * 0x7f0b0029 to 0x7f0b002c in that order; each is a separate layout with its own id.
     */
    public static final int activity_face_detect = 0x7f0b0029;
    public static final int activity_face_detect_v3100 = 0x7f0b002a;
    public static final int activity_face_liveness = 0x7f0b002b;
    public static final int activity_face_liveness_v3100 = 0x7f0b002c;
    public static final int pickerview_options = 0x7f0b00d2;
    public static final int pickerview_time = 0x7f0b00d3;
    public static final int activity_select_city = 0x7f0b0054;
    public static final int frist_list_item = 0x7f0b0097;
    public static final int item_city = 0x7f0b009f;
    /**
     * recent_city here, 0x7f0b00e4, is a layout id; the view id of the same name in R$id is
     * 0x7f09020a, and one cannot stand in for the other.
     */
    public static final int recent_city = 0x7f0b00e4;
    public static final int chat_input = 0x7f0b0062;
    public static final int voice_sending = 0x7f0b00f5;
    public static final int layout_basepickerview = 0x7f0b00b3;
    public static final int item_commonly_used_statements = 0x7f0b00a0;
    /**
     * title, 0x7f0b00eb, sits between support_simple_spinner_dropdown_item 0x7f0b00ea and tooltip
     * 0x7f0b00ec by value even though it is declared well above them.
     */
    public static final int title = 0x7f0b00eb;
    /**
     * The fifteen notification_ layouts from notification_action to
     * notification_template_part_time hold 0x7f0b00c1 to 0x7f0b00cf consecutively.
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
    public static final int select_dialog_item_material = 0x7f0b00e5;
    public static final int select_dialog_multichoice_material = 0x7f0b00e6;
    public static final int select_dialog_singlechoice_material = 0x7f0b00e7;
    public static final int socialize_share_menu_item = 0x7f0b00e8;
    public static final int support_simple_spinner_dropdown_item = 0x7f0b00ea;
    public static final int tooltip = 0x7f0b00ec;
    public static final int include_pickerview_topbar = 0x7f0b0099;
    public static final int total_item = 0x7f0b00ed;
    /**
     * list_item resolves to 0x7f0b00bf as a layout; the R$id field of the same name, 0x7f090154,
     * is a view id, and passing either to the other kind of lookup does not reach the intended
     * resource.
     */
    public static final int list_item = 0x7f0b00bf;
    public static final int umeng_socialize_oauth_dialog = 0x7f0b00ef;
    public static final int umeng_socialize_post_share = 0x7f0b00f0;
    public static final int umeng_socialize_share = 0x7f0b00f1;
    public static final int umeng_socialize_shareboard_item = 0x7f0b00f2;
    public static final int umeng_socialize_titile_bar = 0x7f0b00f3;

    /**
     * Private constructor keeps the class from being instantiated; only its static fields carry
     * anything.
     */
    private R$layout() {
    }
}
