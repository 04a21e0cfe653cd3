/*
 * Holds one integer identifier per named view or layout element that the app's screens, dialogs
 * and bundled libraries look up by id at run time. Every field is a public static final int with a
 * literal value, so the Java compiler treats each as a compile-time constant and copies its number
 * straight into any class that reads it, rather than reading this class when the app runs. The
 * values rise with each field in file order, so no two fields share a number. They skip some
 * integers, so they form no unbroken range. The class holds no state and has no methods beyond a
 * private constructor.
 */
package cn.seldenor.ezcx.expressbus;

/**
 * Final and given only a private constructor, so it can be neither subclassed nor instantiated; it
 * is used only through its static fields. Because the fields are inlined constants, changing a
 * value here affects only classes compiled afterwards; classes already compiled keep the old
 * number until they are rebuilt.
 */
public final class R$id {
  /**
   * The lowest id shown, and the first field in file order. Code that turns an id back into a
   * field name, or that searches this table, can rely on the ascending order but not on equal
   * spacing.
   */
  public static final int action0 = 2131296263;
  
  public static final int action_bar = 2131296264;
  
  public static final int action_bar_activity_content = 2131296265;
  
  public static final int action_bar_container = 2131296266;
  
  public static final int action_bar_root = 2131296267;
  
  public static final int action_bar_spinner = 2131296268;
  
  public static final int action_bar_subtitle = 2131296269;
  
  public static final int action_bar_title = 2131296270;
  
  public static final int action_container = 2131296271;
  
  public static final int action_context_bar = 2131296272;
  
  public static final int action_divider = 2131296273;
  
  public static final int action_image = 2131296274;
  
  public static final int action_menu_divider = 2131296275;
  
  public static final int action_menu_presenter = 2131296276;
  
  public static final int action_mode_bar = 2131296277;
  
  public static final int action_mode_bar_stub = 2131296278;
  
  public static final int action_mode_close_button = 2131296279;
  
  public static final int action_text = 2131296280;
  
  public static final int actions = 2131296281;
  
  public static final int activity_chooser_view_content = 2131296282;
  
  public static final int activity_order_detail = 2131296283;
  
  public static final int activity_pre_picture = 2131296284;
  
  public static final int activity_select_address = 2131296285;
  
  /**
   * The sequence skips from this value to album_button's value, two higher, so adding one to an id
   * does not give the next field's id.
   */
  public static final int add = 2131296286;
  
  public static final int album_button = 2131296288;
  
  public static final int alertTitle = 2131296289;
  
  public static final int alignBounds = 2131296290;
  
  public static final int alignMargins = 2131296291;
  
  /**
   * Gaps also sit between some neighbours that are close in the alphabet, here three below and one
   * above always, so ids cannot be counted or computed from names or positions.
   */
  public static final int alpha = 2131296294;
  
  public static final int always = 2131296295;
  
  public static final int async = 2131296297;
  
  public static final int auto = 2131296303;
  
  public static final int beginning = 2131296319;
  
  public static final int big = 2131296320;
  
  public static final int blocking = 2131296324;
  
  public static final int bottom = 2131296325;
  
  /**
   * The next several fields mix camelCase and underscore naming, such as btnCancel and btn_add.
   * They are distinct fields with distinct values, so a lookup must use the exact spelling.
   */
  public static final int btnCancel = 2131296326;
  
  public static final int btnEmoticon = 2131296327;
  
  public static final int btnSubmit = 2131296328;
  
  public static final int btn_add = 2131296329;
  
  public static final int btn_cancel_commit = 2131296330;
  
  public static final int btn_evaluate_commit = 2131296331;
  
  public static final int btn_evaluate_later = 2131296332;
  
  public static final int btn_evaluating_commit = 2131296333;
  
  public static final int btn_file = 2131296334;
  
  public static final int btn_image = 2131296335;
  
  public static final int btn_keyboard = 2131296336;
  
  public static final int btn_more = 2131296337;
  
  public static final int btn_photo = 2131296340;
  
  public static final int btn_send = 2131296341;
  
  public static final int btn_video = 2131296342;
  
  public static final int btn_voice = 2131296343;
  
  public static final int buttonPanel = 2131296344;
  
  public static final int camera_view = 2131296345;
  
  public static final int cancel_action = 2131296346;
  
  public static final int cancel_button = 2131296347;
  
  public static final int cancel_commit = 2131296348;
  
  public static final int carfare_total = 2131296352;
  
  public static final int cbLoopViewPager = 2131296360;
  
  public static final int cb_item_tag = 2131296361;
  
  public static final int center = 2131296362;
  
  public static final int checkbox = 2131296367;
  
  public static final int chronometer = 2131296368;
  
  public static final int city = 2131296369;
  
  public static final int collapseActionView = 2131296372;
  
  public static final int commonlyPanel = 2131296375;
  
  public static final int confirm_button = 2131296376;
  
  public static final int confirm_result_container = 2131296377;
  
  public static final int container = 2131296378;
  
  public static final int contentPanel = 2131296379;
  
  public static final int content_container = 2131296380;
  
  public static final int coordinator = 2131296381;
  
  public static final int country_catalog = 2131296382;
  
  public static final int country_name = 2131296383;
  
  public static final int country_number = 2131296384;
  
  public static final int coupon_deduction_price = 2131296385;
  
  public static final int crop_container = 2131296386;
  
  public static final int crop_mask_view = 2131296387;
  
  public static final int crop_view = 2131296388;
  
  public static final int crop_view_container = 2131296389;
  
  public static final int custom = 2131296390;
  
  public static final int customPanel = 2131296391;
  
  public static final int day = 2131296393;
  
  public static final int decor_content_parent = 2131296395;
  
  public static final int default_activity_button = 2131296396;
  
  public static final int design_bottom_sheet = 2131296397;
  
  public static final int design_menu_item_action_area = 2131296398;
  
  public static final int design_menu_item_action_area_stub = 2131296399;
  
  public static final int design_menu_item_text = 2131296400;
  
  public static final int design_navigation_view = 2131296401;
  
  /**
   * The detect_ fields from here to detect_top_tips each have a liveness_ twin further down with
   * the same suffix, such as detect_close and liveness_close. The twins hold different numbers, so
   * a view tagged with one is never found by looking up the other.
   */
  public static final int detect_bottom_tips = 2131296402;
  
  public static final int detect_close = 2131296403;
  
  public static final int detect_face_round = 2131296404;
  
  public static final int detect_result_image_layout = 2131296405;
  
  public static final int detect_root_layout = 2131296406;
  
  public static final int detect_sound = 2131296407;
  
  public static final int detect_success_image = 2131296408;
  
  public static final int detect_surface_layout = 2131296409;
  
  public static final int detect_surface_overlay = 2131296410;
  
  public static final int detect_surface_overlay_image = 2131296411;
  
  public static final int detect_surface_overlay_layout = 2131296412;
  
  public static final int detect_surface_view = 2131296413;
  
  public static final int detect_tips = 2131296414;
  
  public static final int detect_top_tips = 2131296415;
  
  public static final int disableHome = 2131296420;
  
  public static final int display_image_view = 2131296421;
  
  public static final int driver_auth_remark = 2131296432;
  
  public static final int driver_xin = 2131296435;
  
  public static final int edit_query = 2131296438;
  
  public static final int emoticonPanel = 2131296439;
  
  public static final int end = 2131296440;
  
  public static final int end_padder = 2131296441;
  
  public static final int et_complain_remark = 2131296446;
  
  public static final int et_contact_email = 2131296447;
  
  public static final int et_contact_remark = 2131296448;
  
  public static final int et_evaluate_remark = 2131296449;
  
  public static final int et_highway_toll_fee = 2131296450;
  
  public static final int et_parking_fee = 2131296453;
  
  public static final int et_search = 2131296455;
  
  public static final int et_search_input = 2131296456;
  
  public static final int et_toll_charge = 2131296457;
  
  public static final int evaluating_passenger_remark = 2131296458;
  
  public static final int expand_activities_button = 2131296463;
  
  public static final int expanded_menu = 2131296464;
  
  public static final int fare_total = 2131296465;
  
  /**
   * ffff, and later hhhh, hhhhh and uuuu, are used as they stand; each has its own value and
   * follows the same ascending order as the rest.
   */
  public static final int ffff = 2131296467;
  
  public static final int fill = 2131296469;
  
  public static final int fixed = 2131296472;
  
  public static final int fl_head = 2131296474;
  
  public static final int fl_slv = 2131296475;
  
  public static final int fl_slv1 = 2131296476;
  
  public static final int fl_slv2 = 2131296477;
  
  public static final int fl_slv3 = 2131296478;
  
  public static final int forever = 2131296479;
  
  public static final int framelayout = 2131296480;
  
  public static final int ghost_view = 2131296488;
  
  public static final int gl_bottom = 2131296489;
  
  public static final int hhhh = 2131296495;
  
  public static final int hhhhh = 2131296496;
  
  public static final int higher = 2131296497;
  
  public static final int highway_toll_fee = 2131296498;
  
  public static final int hl_head = 2131296499;
  
  public static final int home = 2131296500;
  
  public static final int homeAsUp = 2131296501;
  
  public static final int horizontal = 2131296503;
  
  public static final int hour = 2131296504;
  
  public static final int how_fee = 2131296505;
  
  public static final int icon = 2131296506;
  
  public static final int icon_group = 2131296507;
  
  public static final int ifRoom = 2131296510;
  
  public static final int image = 2131296511;
  
  public static final int img_back = 2131296512;
  
  public static final int img_more = 2131296513;
  
  public static final int income_charge = 2131296515;
  
  public static final int income_details = 2131296521;
  
  public static final int info = 2131296522;
  
  public static final int input = 2131296523;
  
  public static final int invisible = 2131296525;
  
  public static final int italic = 2131296527;
  
  public static final int item_route_status = 2131296530;
  
  public static final int item_route_type = 2131296531;
  
  public static final int item_touch_helper_previous_elevation = 2131296532;
  
  public static final int ivPic = 2131296533;
  
  public static final int iv_address_point = 2131296535;
  
  public static final int iv_avatar = 2131296536;
  
  public static final int iv_back = 2131296537;
  
  public static final int iv_bigima = 2131296538;
  
  public static final int iv_cancel = 2131296539;
  
  public static final int iv_chat = 2131296540;
  
  public static final int iv_close = 2131296541;
  
  public static final int iv_commit = 2131296542;
  
  public static final int iv_delete = 2131296543;
  
  public static final int iv_end_point = 2131296544;
  
  public static final int iv_flash = 2131296545;
  
  public static final int iv_gender = 2131296547;
  
  public static final int iv_keyboard_backspace = 2131296551;
  
  public static final int iv_name = 2131296556;
  
  public static final int iv_navi = 2131296557;
  
  public static final int iv_phone = 2131296558;
  
  public static final int iv_position = 2131296559;
  
  public static final int iv_private_msg = 2131296560;
  
  public static final int iv_release_time = 2131296561;
  
  public static final int iv_right = 2131296562;
  
  public static final int iv_start_point = 2131296565;
  
  public static final int iv_tel = 2131296566;
  
  public static final int iv_time_point = 2131296567;
  
  public static final int largeLabel = 2131296568;
  
  public static final int left = 2131296572;
  
  public static final int light_button = 2131296578;
  
  public static final int line = 2131296579;
  
  /**
   * The line fields are in text order rather than numeric order, so line10 gets a lower value than
   * line2. line11 does not appear, so the value between line10 and line12 is not assigned here.
   */
  public static final int line1 = 2131296580;
  
  public static final int line10 = 2131296581;
  
  public static final int line12 = 2131296583;
  
  public static final int line13 = 2131296584;
  
  public static final int line14 = 2131296585;
  
  public static final int line2 = 2131296586;
  
  public static final int line3 = 2131296587;
  
  public static final int line4 = 2131296588;
  
  public static final int line5 = 2131296589;
  
  public static final int line6 = 2131296590;
  
  public static final int line7 = 2131296591;
  
  public static final int line8 = 2131296592;
  
  public static final int line9 = 2131296593;
  
  public static final int listMode = 2131296595;
  
  public static final int list_item = 2131296596;
  
  /**
   * The first of the liveness_ set, which runs in one block of consecutive values up to
   * liveness_top_tips. It mirrors the detect_ block higher in the class.
   */
  public static final int liveness_bottom_tips = 2131296597;
  
  public static final int liveness_close = 2131296598;
  
  public static final int liveness_face_round = 2131296599;
  
  public static final int liveness_result_image_layout = 2131296600;
  
  public static final int liveness_root_layout = 2131296601;
  
  public static final int liveness_sound = 2131296602;
  
  public static final int liveness_success_image = 2131296603;
  
  public static final int liveness_surface_layout = 2131296604;
  
  public static final int liveness_surface_overlay = 2131296605;
  
  public static final int liveness_surface_overlay_image = 2131296606;
  
  public static final int liveness_surface_overlay_layout = 2131296607;
  
  public static final int liveness_surface_view = 2131296608;
  
  public static final int liveness_tips = 2131296609;
  
  public static final int liveness_top_tips = 2131296610;
  
  public static final int ll_bottom_price = 2131296614;
  
  public static final int ll_end = 2131296618;
  
  public static final int ll_evaluate = 2131296619;
  
  public static final int ll_home_company_address = 2131296625;
  
  public static final int ll_item = 2131296630;
  
  public static final int ll_my_cause = 2131296634;
  
  public static final int ll_presenter_cause = 2131296636;
  
  public static final int ll_price = 2131296637;
  
  public static final int ll_start = 2131296639;
  
  public static final int ll_time = 2131296641;
  
  public static final int ll_tongche = 2131296642;
  
  public static final int loPageTurningPoint = 2131296646;
  
  public static final int locate = 2131296647;
  
  public static final int locateHint = 2131296648;
  
  public static final int long_fee = 2131296649;
  
  public static final int lv_city = 2131296653;
  
  public static final int lv_letter = 2131296655;
  
  public static final int lv_search_result = 2131296656;
  
  public static final int map = 2131296660;
  
  public static final int masked = 2131296661;
  
  public static final int media_actions = 2131296662;
  
  public static final int message = 2131296663;
  
  public static final int microphone = 2131296665;
  
  public static final int middle = 2131296666;
  
  public static final int mileage_fee = 2131296667;
  
  public static final int min = 2131296668;
  
  public static final int mini = 2131296680;
  
  public static final int month = 2131296681;
  
  public static final int morePanel = 2131296682;
  
  public static final int mrl_refresh = 2131296684;
  
  public static final int multiply = 2131296685;
  
  public static final int name = 2131296688;
  
  public static final int navi_view = 2131296689;
  
  public static final int navigation_header_container = 2131296690;
  
  public static final int never = 2131296691;
  
  public static final int none = 2131296698;
  
  public static final int normal = 2131296699;
  
  public static final int notification_background = 2131296700;
  
  public static final int notification_main_column = 2131296701;
  
  public static final int notification_main_column_container = 2131296702;
  
  /**
   * options1, options2 and options3 hold three consecutive values, and optionspicker comes next.
   * Code that walks the three option ids by adding one to the first would work only while no field
   * is added between them.
   */
  public static final int options1 = 2131296705;
  
  public static final int options2 = 2131296706;
  
  public static final int options3 = 2131296707;
  
  public static final int optionspicker = 2131296708;
  
  public static final int outmost_container = 2131296709;
  
  public static final int overlay_view = 2131296710;
  
  public static final int parallax = 2131296716;
  
  public static final int parentPanel = 2131296717;
  
  public static final int parent_matrix = 2131296718;
  
  public static final int parking_fee = 2131296719;
  
  public static final int passenger_avator = 2131296720;
  
  public static final int passenger_list = 2131296721;
  
  public static final int passenger_name = 2131296722;
  
  public static final int passenger_remark = 2131296723;
  
  public static final int passenger_sex = 2131296724;
  
  public static final int passenger_xin = 2131296726;
  
  public static final int paymen_price = 2131296729;
  
  public static final int paymen_title = 2131296730;
  
  public static final int pb_download = 2131296731;
  
  public static final int pin = 2131296744;
  
  public static final int pop_close = 2131296745;
  
  public static final int pop_guide = 2131296746;
  
  public static final int pop_guide_order = 2131296747;
  
  public static final int pop_title = 2131296748;
  
  public static final int pop_to_set = 2131296749;
  
  public static final int pop_top_img = 2131296750;
  
  public static final int price_regulation = 2131296751;
  
  public static final int price_total = 2131296752;
  
  public static final int progress_bar_parent = 2131296753;
  
  public static final int progress_circular = 2131296754;
  
  public static final int progress_horizontal = 2131296755;
  
  public static final int progress_message = 2131296756;
  
  public static final int progress_view = 2131296757;
  
  /**
   * seldenor_people is not in alphabetical place, since it sits between progress_view and radio.
   * Its value still fits the ascending sequence, so the numeric order and the alphabetical order
   * of names differ at this point.
   */
  public static final int seldenor_people = 2131296758;
  
  public static final int radio = 2131296761;
  
  /**
   * The rb_complain_, rb_contact_ and rb_reason_ fields are each ordered by the text of their
   * number words, not by count, so rb_complain_five has the lowest value of its group. The group
   * ids rg_complain, rg_contact and rg_reason follow later in one block of three.
   */
  public static final int rb_complain_five = 2131296762;
  
  public static final int rb_complain_four = 2131296763;
  
  public static final int rb_complain_one = 2131296764;
  
  public static final int rb_complain_three = 2131296765;
  
  public static final int rb_complain_two = 2131296766;
  
  public static final int rb_contact_five = 2131296767;
  
  public static final int rb_contact_four = 2131296768;
  
  public static final int rb_contact_one = 2131296769;
  
  public static final int rb_contact_six = 2131296770;
  
  public static final int rb_contact_three = 2131296771;
  
  public static final int rb_contact_two = 2131296772;
  
  /**
   * Only one, two and three appear in the rb_reason_ group. The value just before rb_reason_one is
   * not assigned by any field here, so the groups are not spaced evenly.
   */
  public static final int rb_reason_one = 2131296774;
  
  public static final int rb_reason_three = 2131296775;
  
  public static final int rb_reason_two = 2131296776;
  
  public static final int recentHint = 2131296777;
  
  public static final int recent_city = 2131296778;
  
  public static final int rect = 2131296782;
  
  public static final int rg_complain = 2131296790;
  
  public static final int rg_contact = 2131296791;
  
  public static final int rg_reason = 2131296792;
  
  public static final int right = 2131296793;
  
  public static final int right_icon = 2131296798;
  
  public static final int right_side = 2131296799;
  
  public static final int rl_address = 2131296800;
  
  public static final int rl_alipay = 2131296801;
  
  public static final int rl_bank = 2131296803;
  
  public static final int rl_end = 2131296806;
  
  public static final int rl_express = 2131296807;
  
  public static final int rl_fastscan = 2131296808;
  
  public static final int rl_head = 2131296809;
  
  public static final int rl_interbus = 2131296810;
  
  public static final int rl_invite = 2131296811;
  
  public static final int rl_price_instruction = 2131296812;
  
  public static final int rl_special = 2131296813;
  
  public static final int rl_start = 2131296814;
  
  public static final int rl_substituted = 2131296815;
  
  public static final int rl_taxi = 2131296816;
  
  public static final int rl_time = 2131296817;
  
  public static final int rl_tip = 2131296818;
  
  public static final int rl_wx = 2131296819;
  
  public static final int root = 2131296820;
  
  public static final int rotate_button = 2131296821;
  
  public static final int route_detailed = 2131296822;
  
  public static final int route_price = 2131296824;
  
  public static final int rv_evaluating = 2131296828;
  
  public static final int rv_expressbus = 2131296829;
  
  public static final int rv_order = 2131296831;
  
  public static final int rv_passenger = 2131296832;
  
  public static final int rv_passenger_evaluating = 2131296833;
  
  public static final int rv_passenger_list = 2131296834;
  
  public static final int rv_search = 2131296835;
  
  public static final int save_image_matrix = 2131296836;
  
  public static final int save_non_transition_alpha = 2131296837;
  
  public static final int save_scale_type = 2131296838;
  
  public static final int screen = 2131296840;
  
  public static final int scrollIndicatorDown = 2131296842;
  
  public static final int scrollIndicatorUp = 2131296843;
  
  public static final int scrollView = 2131296844;
  
  public static final int scrollable = 2131296845;
  
  public static final int search_badge = 2131296846;
  
  public static final int search_bar = 2131296847;
  
  public static final int search_button = 2131296848;
  
  public static final int search_close_btn = 2131296849;
  
  public static final int search_edit_frame = 2131296850;
  
  public static final int search_go_btn = 2131296851;
  
  public static final int search_mag_icon = 2131296852;
  
  public static final int search_plate = 2131296853;
  
  public static final int search_src_text = 2131296854;
  
  public static final int search_voice_btn = 2131296855;
  
  public static final int select_dialog_listview = 2131296856;
  
  public static final int service_charge = 2131296861;
  
  public static final int shortcut = 2131296872;
  
  public static final int showCustom = 2131296873;
  
  public static final int showHome = 2131296874;
  
  public static final int showTitle = 2131296875;
  
  public static final int smallLabel = 2131296876;
  
  public static final int snackbar_action = 2131296877;
  
  public static final int snackbar_text = 2131296878;
  
  public static final int socialize_image_view = 2131296880;
  
  public static final int socialize_text_view = 2131296881;
  
  public static final int spacer = 2131296882;
  
  public static final int split_action_bar = 2131296883;
  
  public static final int src_atop = 2131296884;
  
  public static final int src_in = 2131296885;
  
  public static final int src_over = 2131296886;
  
  public static final int start = 2131296887;
  
  public static final int status_bar_latest_event_content = 2131296888;
  
  public static final int submenuarrow = 2131296889;
  
  public static final int submit_area = 2131296890;
  
  public static final int surfaceView = 2131296891;
  
  public static final int swipe_content = 2131296893;
  
  public static final int swipe_left = 2131296894;
  
  public static final int swipe_right = 2131296895;
  
  public static final int tabMode = 2131296898;
  
  public static final int tabstrip = 2131296899;
  
  public static final int take_photo_button = 2131296900;
  
  public static final int take_picture_container = 2131296901;
  
  public static final int takepicture = 2131296902;
  
  public static final int text = 2131296906;
  
  public static final int text2 = 2131296907;
  
  public static final int textSpacerNoButtons = 2131296908;
  
  public static final int textSpacerNoTitle = 2131296909;
  
  public static final int text_input_password_toggle = 2131296912;
  
  public static final int text_panel = 2131296913;
  
  public static final int textinput_counter = 2131296914;
  
  public static final int textinput_error = 2131296915;
  
  public static final int thank_fee = 2131296916;
  
  public static final int the_fare_details = 2131296917;
  
  public static final int time = 2131296918;
  
  public static final int timepicker = 2131296919;
  
  public static final int title = 2131296920;
  
  public static final int titleDividerNoCustom = 2131296921;
  
  public static final int title_back = 2131296922;
  
  public static final int title_bar_right_menu = 2131296924;
  
  public static final int title_template = 2131296925;
  
  public static final int toll_charge = 2131296926;
  
  public static final int top = 2131296927;
  
  public static final int topPanel = 2131296928;
  
  public static final int touch_outside = 2131296930;
  
  public static final int transition_current_scene = 2131296931;
  
  public static final int transition_layout_save = 2131296932;
  
  public static final int transition_position = 2131296933;
  
  public static final int transition_scene_layoutid_cache = 2131296934;
  
  public static final int transition_transform = 2131296935;
  
  /**
   * tvContent, tvDistance, tvTestInfo and tvTitle use a different prefix style from the tv_ fields
   * that follow. The two styles are separate names with separate values, so tvTitle and tv_title
   * identify different views.
   */
  public static final int tvContent = 2131296936;
  
  public static final int tvDistance = 2131296937;
  
  public static final int tvTestInfo = 2131296938;
  
  public static final int tvTitle = 2131296939;
  
  public static final int tv_address_start = 2131296941;
  
  public static final int tv_arrive_address = 2131296945;
  
  public static final int tv_arrive_destination = 2131296946;
  
  public static final int tv_arrive_destination_text = 2131296947;
  
  public static final int tv_arrive_start_location = 2131296948;
  
  public static final int tv_arrive_start_text = 2131296949;
  
  public static final int tv_arrive_time = 2131296950;
  
  public static final int tv_call = 2131296953;
  
  public static final int tv_can_not_contact = 2131296954;
  
  public static final int tv_cancel = 2131296955;
  
  public static final int tv_cancel_desc = 2131296956;
  
  public static final int tv_cancel_dismiss = 2131296957;
  
  public static final int tv_cancel_order = 2131296958;
  
  public static final int tv_cancel_remark1 = 2131296959;
  
  public static final int tv_cancel_remark2 = 2131296960;
  
  public static final int tv_car = 2131296961;
  
  public static final int tv_city = 2131296966;
  
  public static final int tv_commit = 2131296967;
  
  public static final int tv_company = 2131296969;
  
  public static final int tv_complain_commit = 2131296970;
  
  public static final int tv_complain_desc = 2131296971;
  
  public static final int tv_confirm_aboard = 2131296974;
  
  public static final int tv_confirm_aboard_text = 2131296975;
  
  public static final int tv_contact_commit = 2131296976;
  
  public static final int tv_contact_desc = 2131296977;
  
  public static final int tv_desc = 2131296983;
  
  public static final int tv_detail = 2131296984;
  
  public static final int tv_distance = 2131296986;
  
  public static final int tv_download_install = 2131296987;
  
  public static final int tv_download_per = 2131296988;
  
  public static final int tv_duration = 2131296990;
  
  /**
   * The tv_ number-word fields, from tv_zero to tv_nine, are spread alphabetically through this
   * block rather than grouped by digit. Their values do not follow digit order, so a keypad-style
   * lookup cannot index them by digit arithmetic.
   */
  public static final int tv_eight = 2131296991;
  
  public static final int tv_end = 2131296992;
  
  public static final int tv_end_address = 2131296993;
  
  public static final int tv_ensure = 2131296994;
  
  public static final int tv_error_desc = 2131296995;
  
  public static final int tv_eveluating = 2131296996;
  
  public static final int tv_five = 2131297000;
  
  public static final int tv_four = 2131297004;
  
  public static final int tv_future_prices = 2131297005;
  
  public static final int tv_home = 2131297007;
  
  public static final int tv_invite = 2131297009;
  
  public static final int tv_my_line = 2131297021;
  
  public static final int tv_my_reason = 2131297022;
  
  public static final int tv_name = 2131297025;
  
  public static final int tv_nickname = 2131297030;
  
  public static final int tv_nine = 2131297031;
  
  public static final int tv_noresult = 2131297032;
  
  public static final int tv_on_service = 2131297034;
  
  public static final int tv_one = 2131297035;
  
  public static final int tv_order_type = 2131297039;
  
  public static final int tv_ordernum = 2131297040;
  
  /**
   * tv_pass1 to tv_pass6 hold six consecutive values, one apart, in digit order. This is one of
   * the few runs where field number and value rise together.
   */
  public static final int tv_pass1 = 2131297042;
  
  public static final int tv_pass2 = 2131297043;
  
  public static final int tv_pass3 = 2131297044;
  
  public static final int tv_pass4 = 2131297045;
  
  public static final int tv_pass5 = 2131297046;
  
  public static final int tv_pass6 = 2131297047;
  
  public static final int tv_phone_number = 2131297053;
  
  public static final int tv_pick_up_first = 2131297054;
  
  public static final int tv_presenter_line = 2131297056;
  
  public static final int tv_presenter_reason = 2131297057;
  
  public static final int tv_price = 2131297058;
  
  public static final int tv_price_remark = 2131297059;
  
  public static final int tv_release_time = 2131297066;
  
  public static final int tv_remark = 2131297067;
  
  public static final int tv_right = 2131297069;
  
  public static final int tv_select_from_gallery = 2131297070;
  
  public static final int tv_seven = 2131297073;
  
  public static final int tv_six = 2131297075;
  
  public static final int tv_start = 2131297077;
  
  public static final int tv_start_address = 2131297078;
  
  public static final int tv_statement = 2131297079;
  
  public static final int tv_stop_carpooling = 2131297080;
  
  public static final int tv_stroke_price = 2131297081;
  
  public static final int tv_stroke_tip = 2131297082;
  
  public static final int tv_take_photo = 2131297088;
  
  public static final int tv_textview = 2131297090;
  
  public static final int tv_three = 2131297091;
  
  public static final int tv_time = 2131297092;
  
  public static final int tv_title = 2131297093;
  
  public static final int tv_two = 2131297096;
  
  public static final int tv_zero = 2131297103;
  
  public static final int txt_back = 2131297104;
  
  public static final int txt_more = 2131297105;
  
  /**
   * The fields from here to umeng_web_title form one unbroken run of consecutive values. Each is
   * still a separate constant, so code must name each one rather than offset from the first.
   */
  public static final int umeng_back = 2131297106;
  
  public static final int umeng_del = 2131297107;
  
  public static final int umeng_image_edge = 2131297108;
  
  public static final int umeng_share_btn = 2131297109;
  
  public static final int umeng_share_icon = 2131297110;
  
  public static final int umeng_socialize_follow = 2131297111;
  
  public static final int umeng_socialize_follow_check = 2131297112;
  
  public static final int umeng_socialize_follow_layout = 2131297113;
  
  public static final int umeng_socialize_location_ic = 2131297114;
  
  public static final int umeng_socialize_location_progressbar = 2131297115;
  
  public static final int umeng_socialize_share_at = 2131297116;
  
  public static final int umeng_socialize_share_bottom_area = 2131297117;
  
  public static final int umeng_socialize_share_edittext = 2131297118;
  
  public static final int umeng_socialize_share_image = 2131297119;
  
  public static final int umeng_socialize_share_location = 2131297120;
  
  public static final int umeng_socialize_share_previewImg = 2131297121;
  
  public static final int umeng_socialize_share_previewImg_progressbar = 2131297122;
  
  public static final int umeng_socialize_share_previewImg_remove = 2131297123;
  
  public static final int umeng_socialize_share_root = 2131297124;
  
  public static final int umeng_socialize_share_titlebar = 2131297125;
  
  public static final int umeng_socialize_share_word_num = 2131297126;
  
  public static final int umeng_socialize_shareboard_image = 2131297127;
  
  public static final int umeng_socialize_shareboard_pltform_name = 2131297128;
  
  public static final int umeng_socialize_title_bar_leftBt = 2131297129;
  
  public static final int umeng_socialize_title_bar_middleTv = 2131297130;
  
  public static final int umeng_socialize_title_bar_middle_tab = 2131297131;
  
  public static final int umeng_socialize_title_bar_rightBt = 2131297132;
  
  public static final int umeng_socialize_title_bar_rightBt_progress = 2131297133;
  
  public static final int umeng_socialize_title_middle_left = 2131297134;
  
  public static final int umeng_socialize_title_middle_right = 2131297135;
  
  public static final int umeng_socialize_titlebar = 2131297136;
  
  public static final int umeng_title = 2131297137;
  
  public static final int umeng_web_title = 2131297138;
  
  public static final int underline = 2131297139;
  
  public static final int uniform = 2131297140;
  
  public static final int up = 2131297142;
  
  public static final int useLogo = 2131297150;
  
  public static final int uuuu = 2131297155;
  
  public static final int v_line_hor = 2131297156;
  
  public static final int v_vertical_line = 2131297157;
  
  public static final int vertical = 2131297158;
  
  public static final int view_offset_helper = 2131297159;
  
  public static final int viewpager = 2131297160;
  
  public static final int visible = 2131297161;
  
  public static final int voice_panel = 2131297162;
  
  /**
   * webView and webview differ only in letter case. Java names are case-sensitive, so these are
   * two fields with two different values, and a layout tagged with one is not found by a lookup of
   * the other.
   */
  public static final int webView = 2131297165;
  
  public static final int webview = 2131297166;
  
  /**
   * weipingjia and, further down, yipingjia are used as they stand. They hold different values, so
   * the two are separate ids.
   */
  public static final int weipingjia = 2131297167;
  
  public static final int withText = 2131297168;
  
  public static final int wrap_content = 2131297177;
  
  public static final int xin_remark = 2131297179;
  
  public static final int year = 2131297180;
  
  /**
   * The highest id shown and the last field in the class. A new field given a larger value keeps
   * the ascending order that the rest of the table follows.
   */
  public static final int yipingjia = 2131297181;
  
  /**
   * Private and empty, so no code outside the class can create an instance. The class is also
   * final, so no subclass constructor can reach this one.
   */
  private R$id() {}
}
