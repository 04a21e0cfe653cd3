/*
 * Maps each view id name to the fixed int the Android resource table gives it, so code can refer
 * to a view as R$id.name instead of a raw number. Nothing here runs: the class holds only static
 * final int fields, and a lookup such as findViewById works by matching one of these ints against
 * the ids set on views in an inflated layout. Values rise strictly from top to bottom while names
 * follow case-sensitive ASCII order, so every id in the class is unique. The sibling R$ classes
 * use the same scheme with a different type byte.
 */
package cn.seldenor.ezcx.thirdlibrary;

/**
 * Declared final and given only a private constructor, so it can be neither subclassed nor
 * instantiated from outside; every member is reached statically.
 */
public final class R$id {
    /**
     * Each id packs three fields: the top byte 0x7f is the app package, the next byte 0x09 is the
     * id type shared by every entry here, and the low 16 bits are the entry index, so action0 =
     * 0x7f090007 is entry 7.
     */
    public static final int action0 = 0x7f090007;
    /**
     * As static final int fields set from literals, these are compile-time constants that javac
     * copies into every class referring to them; changing a value here without rebuilding those
     * classes leaves them holding the old number.
     */
    public static final int action_bar = 0x7f090008;
    public static final int action_bar_activity_content = 0x7f090009;
    public static final int action_bar_container = 0x7f09000a;
    public static final int action_bar_root = 0x7f09000b;
    public static final int action_bar_spinner = 0x7f09000c;
    public static final int action_bar_subtitle = 0x7f09000d;
    public static final int action_bar_title = 0x7f09000e;
    public static final int action_container = 0x7f09000f;
    public static final int action_context_bar = 0x7f090010;
    public static final int action_divider = 0x7f090011;
    public static final int action_image = 0x7f090012;
    public static final int action_menu_divider = 0x7f090013;
    public static final int action_menu_presenter = 0x7f090014;
    public static final int action_mode_bar = 0x7f090015;
    public static final int action_mode_bar_stub = 0x7f090016;
    public static final int action_mode_close_button = 0x7f090017;
    public static final int action_text = 0x7f090018;
    public static final int actions = 0x7f090019;
    public static final int activity_chooser_view_content = 0x7f09001a;
    /**
     * Values grow but are not dense: add follows activity_chooser_view_content 0x7f09001a at
     * 0x7f09001e, a step of four, so no code should derive an id by adding an offset to a
     * neighbouring one.
     */
    public static final int add = 0x7f09001e;
    public static final int album_button = 0x7f090020;
    public static final int alertTitle = 0x7f090021;
    public static final int alpha = 0x7f090026;
    public static final int async = 0x7f090029;
    public static final int blocking = 0x7f090044;
    /**
     * Case-sensitive ordering puts btnCancel, btnEmoticon and btnSubmit before btn_add because an
     * uppercase letter sorts below the underscore character.
     */
    public static final int btnCancel = 0x7f090046;
    public static final int btnEmoticon = 0x7f090047;
    public static final int btnSubmit = 0x7f090048;
    public static final int btn_add = 0x7f090049;
    public static final int btn_file = 0x7f09004e;
    public static final int btn_image = 0x7f09004f;
    public static final int btn_keyboard = 0x7f090050;
    public static final int btn_more = 0x7f090051;
    public static final int btn_photo = 0x7f090054;
    public static final int btn_send = 0x7f090055;
    public static final int btn_video = 0x7f090056;
    public static final int btn_voice = 0x7f090057;
    public static final int buttonPanel = 0x7f090058;
    public static final int camera_view = 0x7f090059;
    public static final int cancel_action = 0x7f09005a;
    public static final int cancel_button = 0x7f09005b;
    public static final int center = 0x7f09006a;
    public static final int checkbox = 0x7f09006f;
    public static final int chronometer = 0x7f090070;
    public static final int city = 0x7f090071;
    public static final int commonlyPanel = 0x7f090077;
    public static final int confirm_button = 0x7f090078;
    public static final int confirm_result_container = 0x7f090079;
    public static final int contentPanel = 0x7f09007b;
    public static final int content_container = 0x7f09007c;
    public static final int crop_container = 0x7f090082;
    public static final int crop_mask_view = 0x7f090083;
    public static final int crop_view = 0x7f090084;
    public static final int crop_view_container = 0x7f090085;
    public static final int custom = 0x7f090086;
    public static final int customPanel = 0x7f090087;
    public static final int day = 0x7f090089;
    public static final int decor_content_parent = 0x7f09008b;
    public static final int default_activity_button = 0x7f09008c;
    /**
     * The 14 detect_ ids run without a break from 0x7f090092 to 0x7f09009f, entry index 146 to
     * 159.
     */
    public static final int detect_bottom_tips = 0x7f090092;
    public static final int detect_close = 0x7f090093;
    public static final int detect_face_round = 0x7f090094;
    public static final int detect_result_image_layout = 0x7f090095;
    public static final int detect_root_layout = 0x7f090096;
    public static final int detect_sound = 0x7f090097;
    public static final int detect_success_image = 0x7f090098;
    public static final int detect_surface_layout = 0x7f090099;
    public static final int detect_surface_overlay = 0x7f09009a;
    public static final int detect_surface_overlay_image = 0x7f09009b;
    public static final int detect_surface_overlay_layout = 0x7f09009c;
    public static final int detect_surface_view = 0x7f09009d;
    public static final int detect_tips = 0x7f09009e;
    public static final int detect_top_tips = 0x7f09009f;
    /**
     * A value from this class is what findViewById takes; if no view in the searched hierarchy
     * carries that id the call returns null, so a caller has to handle null before using the view.
     */
    public static final int display_image_view = 0x7f0900a5;
    public static final int edit_query = 0x7f0900b6;
    public static final int emoticonPanel = 0x7f0900b7;
    public static final int end_padder = 0x7f0900b9;
    public static final int et_search_input = 0x7f0900c8;
    public static final int expand_activities_button = 0x7f0900cf;
    public static final int expanded_menu = 0x7f0900d0;
    public static final int forever = 0x7f0900df;
    public static final int home = 0x7f0900f4;
    public static final int hour = 0x7f0900f8;
    public static final int icon = 0x7f0900fa;
    public static final int icon_group = 0x7f0900fb;
    public static final int image = 0x7f0900ff;
    public static final int img_back = 0x7f090100;
    public static final int img_more = 0x7f090101;
    public static final int info = 0x7f09010a;
    public static final int input = 0x7f09010b;
    public static final int italic = 0x7f09010f;
    public static final int iv_back = 0x7f090119;
    public static final int left = 0x7f09013c;
    public static final int light_button = 0x7f090142;
    public static final int line1 = 0x7f090144;
    public static final int line3 = 0x7f09014b;
    public static final int listMode = 0x7f090153;
    /**
     * list_item here, 0x7f090154, and list_item in R$layout, 0x7f0b00bf, share a name but differ
     * in the type byte; passing this id where a layout is expected does not find the intended
     * resource.
     */
    public static final int list_item = 0x7f090154;
    /**
     * The liveness_ ids repeat the detect_ suffixes in the same order over 0x7f090155 to
     * 0x7f090162, so each pair differs by 0xc3 (0x155 minus 0x92); nothing in the class fixes that
     * gap, so refer to each id by its own name.
     */
    public static final int liveness_bottom_tips = 0x7f090155;
    public static final int liveness_close = 0x7f090156;
    public static final int liveness_face_round = 0x7f090157;
    public static final int liveness_result_image_layout = 0x7f090158;
    public static final int liveness_root_layout = 0x7f090159;
    public static final int liveness_sound = 0x7f09015a;
    public static final int liveness_success_image = 0x7f09015b;
    public static final int liveness_surface_layout = 0x7f09015c;
    public static final int liveness_surface_overlay = 0x7f09015d;
    public static final int liveness_surface_overlay_image = 0x7f09015e;
    public static final int liveness_surface_overlay_layout = 0x7f09015f;
    public static final int liveness_surface_view = 0x7f090160;
    public static final int liveness_tips = 0x7f090161;
    public static final int liveness_top_tips = 0x7f090162;
    public static final int ll_item = 0x7f090176;
    public static final int locate = 0x7f090187;
    public static final int locateHint = 0x7f090188;
    public static final int lv_city = 0x7f09018d;
    public static final int lv_letter = 0x7f09018f;
    public static final int lv_search_result = 0x7f090190;
    public static final int media_actions = 0x7f090196;
    public static final int message = 0x7f090197;
    public static final int microphone = 0x7f090199;
    public static final int min = 0x7f09019c;
    public static final int month = 0x7f0901a9;
    public static final int morePanel = 0x7f0901aa;
    public static final int multiply = 0x7f0901ad;
    public static final int name = 0x7f0901b0;
    public static final int none = 0x7f0901ba;
    public static final int normal = 0x7f0901bb;
    /**
     * The three notification_ ids, 0x7f0901bc to 0x7f0901be, are consecutive, and each stays
     * distinct from every other int here because values never repeat.
     */
    public static final int notification_background = 0x7f0901bc;
    public static final int notification_main_column = 0x7f0901bd;
    public static final int notification_main_column_container = 0x7f0901be;
    /**
     * options1, options2, options3 and optionspicker take four consecutive values, 0x7f0901c1 to
     * 0x7f0901c4, but code should still name each one rather than add to options1.
     */
    public static final int options1 = 0x7f0901c1;
    public static final int options2 = 0x7f0901c2;
    public static final int options3 = 0x7f0901c3;
    public static final int optionspicker = 0x7f0901c4;
    public static final int outmost_container = 0x7f0901c5;
    public static final int overlay_view = 0x7f0901c6;
    public static final int parentPanel = 0x7f0901cd;
    public static final int progress_bar_parent = 0x7f0901f1;
    public static final int progress_circular = 0x7f0901f2;
    public static final int progress_horizontal = 0x7f0901f3;
    public static final int radio = 0x7f0901f9;
    public static final int recentHint = 0x7f090209;
    /**
     * recent_city also names a layout in R$layout, 0x7f0b00e4; the two values differ in the type
     * byte, 0x09 against 0x0b, so one name never resolves to both.
     */
    public static final int recent_city = 0x7f09020a;
    public static final int right = 0x7f090219;
    public static final int right_icon = 0x7f09021e;
    public static final int right_side = 0x7f09021f;
    public static final int rl_head = 0x7f090229;
    public static final int root = 0x7f090234;
    public static final int rotate_button = 0x7f090235;
    public static final int screen = 0x7f090248;
    public static final int scrollIndicatorDown = 0x7f09024a;
    public static final int scrollIndicatorUp = 0x7f09024b;
    public static final int scrollView = 0x7f09024c;
    /**
     * search_badge through select_dialog_listview, eleven ids, run from 0x7f09024e to 0x7f090258
     * in steps of one.
     */
    public static final int search_badge = 0x7f09024e;
    public static final int search_bar = 0x7f09024f;
    public static final int search_button = 0x7f090250;
    public static final int search_close_btn = 0x7f090251;
    public static final int search_edit_frame = 0x7f090252;
    public static final int search_go_btn = 0x7f090253;
    public static final int search_mag_icon = 0x7f090254;
    public static final int search_plate = 0x7f090255;
    public static final int search_src_text = 0x7f090256;
    public static final int search_voice_btn = 0x7f090257;
    public static final int select_dialog_listview = 0x7f090258;
    public static final int shortcut = 0x7f090268;
    public static final int socialize_image_view = 0x7f090270;
    public static final int socialize_text_view = 0x7f090271;
    public static final int spacer = 0x7f090272;
    public static final int split_action_bar = 0x7f090273;
    /**
     * src_atop, src_in and src_over take consecutive values 0x7f090274 to 0x7f090276 right after
     * split_action_bar 0x7f090273; like every field here they are plain ints with no behaviour
     * attached.
     */
    public static final int src_atop = 0x7f090274;
    public static final int src_in = 0x7f090275;
    public static final int src_over = 0x7f090276;
    public static final int status_bar_latest_event_content = 0x7f090278;
    public static final int submenuarrow = 0x7f090279;
    public static final int submit_area = 0x7f09027a;
    public static final int tabMode = 0x7f090282;
    public static final int take_photo_button = 0x7f090284;
    public static final int take_picture_container = 0x7f090285;
    public static final int text = 0x7f09028a;
    public static final int text2 = 0x7f09028b;
    public static final int textSpacerNoButtons = 0x7f09028c;
    public static final int textSpacerNoTitle = 0x7f09028d;
    public static final int text_panel = 0x7f090291;
    public static final int time = 0x7f090296;
    public static final int timepicker = 0x7f090297;
    /**
     * title likewise exists in R$layout as 0x7f0b00eb; this one, 0x7f090298, is only valid as a
     * view id.
     */
    public static final int title = 0x7f090298;
    public static final int titleDividerNoCustom = 0x7f090299;
    public static final int title_back = 0x7f09029a;
    public static final int title_template = 0x7f09029d;
    public static final int topPanel = 0x7f0902a0;
    public static final int tvTitle = 0x7f0902ab;
    /**
     * The jump from tvTitle 0x7f0902ab to tv_noresult 0x7f090308 is a step of 93, yet ordering
     * still holds because ids only increase downward.
     */
    public static final int tv_noresult = 0x7f090308;
    public static final int tv_right = 0x7f09032d;
    public static final int tv_statement = 0x7f090337;
    public static final int tv_title = 0x7f090345;
    public static final int txt_back = 0x7f090350;
    public static final int txt_more = 0x7f090351;
    /**
     * The 33 ids beginning umeng_ fill the run 0x7f090352 to 0x7f090372 without gaps, and the next
     * entry, uniform, resumes at 0x7f090374.
     */
    public static final int umeng_back = 0x7f090352;
    public static final int umeng_del = 0x7f090353;
    public static final int umeng_image_edge = 0x7f090354;
    public static final int umeng_share_btn = 0x7f090355;
    public static final int umeng_share_icon = 0x7f090356;
    public static final int umeng_socialize_follow = 0x7f090357;
    public static final int umeng_socialize_follow_check = 0x7f090358;
    public static final int umeng_socialize_follow_layout = 0x7f090359;
    public static final int umeng_socialize_location_ic = 0x7f09035a;
    public static final int umeng_socialize_location_progressbar = 0x7f09035b;
    public static final int umeng_socialize_share_at = 0x7f09035c;
    public static final int umeng_socialize_share_bottom_area = 0x7f09035d;
    public static final int umeng_socialize_share_edittext = 0x7f09035e;
    public static final int umeng_socialize_share_image = 0x7f09035f;
    public static final int umeng_socialize_share_location = 0x7f090360;
    public static final int umeng_socialize_share_previewImg = 0x7f090361;
    public static final int umeng_socialize_share_previewImg_progressbar = 0x7f090362;
    public static final int umeng_socialize_share_previewImg_remove = 0x7f090363;
    public static final int umeng_socialize_share_root = 0x7f090364;
    public static final int umeng_socialize_share_titlebar = 0x7f090365;
    public static final int umeng_socialize_share_word_num = 0x7f090366;
    public static final int umeng_socialize_shareboard_image = 0x7f090367;
    public static final int umeng_socialize_shareboard_pltform_name = 0x7f090368;
    public static final int umeng_socialize_title_bar_leftBt = 0x7f090369;
    public static final int umeng_socialize_title_bar_middleTv = 0x7f09036a;
    public static final int umeng_socialize_title_bar_middle_tab = 0x7f09036b;
    public static final int umeng_socialize_title_bar_rightBt = 0x7f09036c;
    public static final int umeng_socialize_title_bar_rightBt_progress = 0x7f09036d;
    public static final int umeng_socialize_title_middle_left = 0x7f09036e;
    public static final int umeng_socialize_title_middle_right = 0x7f09036f;
    public static final int umeng_socialize_titlebar = 0x7f090370;
    public static final int umeng_title = 0x7f090371;
    public static final int umeng_web_title = 0x7f090372;
    public static final int uniform = 0x7f090374;
    public static final int up = 0x7f090376;
    public static final int voice_panel = 0x7f09038a;
    public static final int webView = 0x7f09038d;
    public static final int wrap_content = 0x7f090399;
    /**
     * year, 0x7f09039c, is the highest id here, entry index 924.
     */
    public static final int year = 0x7f09039c;

    /**
     * Private so the class cannot be instantiated; with no instance members, an object of it would
     * carry nothing.
     */
    private R$id() {
    }
}
