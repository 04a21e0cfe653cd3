/*
 * Holds a table of named integer constants, one per image entry, with no logic or state. Callers
 * read a field such as R$mipmap.icon_back to obtain its number. Every value is a compile-time
 * constant, so the compiler copies it into each class that reads it. If a value here changes,
 * those classes must be recompiled or they keep the old number. The numbers form one unbroken run
 * that rises by one in declaration order, so no two constants share a value.
 */
package cn.seldenor.ezcx.expressbus;

/**
 * Declared final with only a private constructor, so the class can be neither extended nor
 * instantiated and is reached only through its static fields.
 */
public final class R$mipmap {
  /**
   * Starting value of the run, 2131492864. Each later field adds one, so the 424 fields end at
   * 2131493287 for weifuk. Inserting a field between existing ones shifts every later value up by
   * one.
   */
  public static final int ad_1 = 2131492864;
  
  public static final int ad_2 = 2131492865;
  
  public static final int ad_3 = 2131492866;
  
  public static final int add_cylx = 2131492867;
  
  public static final int address_company = 2131492868;
  
  public static final int address_home = 2131492869;
  
  public static final int address_nabla = 2131492870;
  
  public static final int amap_through = 2131492871;
  
  public static final int appointment_notice = 2131492872;
  
  public static final int appointment_type = 2131492873;
  
  public static final int arrow_r_white = 2131492874;
  
  public static final int backspace = 2131492875;
  
  public static final int bank_card_close = 2131492876;
  
  public static final int bank_card_pay_b = 2131492877;
  
  public static final int bank_card_pay_s = 2131492878;
  
  public static final int bg = 2131492879;
  
  public static final int bg_face_round = 2131492880;
  
  public static final int blue_circle = 2131492881;
  
  public static final int bluetooth_drop_down = 2131492882;
  
  public static final int btn_bg1 = 2131492883;
  
  public static final int btn_bg2 = 2131492884;
  
  public static final int btn_bg3 = 2131492885;
  
  public static final int btn_bg4 = 2131492886;
  
  public static final int bus = 2131492887;
  
  public static final int calendar_bg = 2131492888;
  
  public static final int cancellation_account = 2131492889;
  
  public static final int car = 2131492890;
  
  public static final int carlogo = 2131492891;
  
  public static final int cheyou_info_bg = 2131492892;
  
  public static final int cjc_date_down = 2131492893;
  
  public static final int cjc_date_up = 2131492894;
  
  public static final int cjc_line_direction = 2131492895;
  
  public static final int cjc_line_view_bg = 2131492896;
  
  public static final int cjc_line_view_top_bg = 2131492897;
  
  public static final int close_white = 2131492898;
  
  public static final int colse_gray = 2131492899;
  
  public static final int common_address_company = 2131492900;
  
  public static final int common_address_home = 2131492901;
  
  public static final int condition_bg = 2131492902;
  
  public static final int coupon_bg = 2131492903;
  
  public static final int credit_value = 2131492904;
  
  public static final int daijiao = 2131492905;
  
  public static final int delete = 2131492906;
  
  /**
   * Values follow the names in text order, not numeric order, so dir10 through dir16 sit directly
   * after dir1. A lookup that computes dir1 + (n - 1) for a number n gets the wrong field for any
   * n from 2 upward.
   */
  public static final int dir1 = 2131492907;
  
  public static final int dir10 = 2131492908;
  
  public static final int dir11 = 2131492909;
  
  public static final int dir12 = 2131492910;
  
  public static final int dir13 = 2131492911;
  
  public static final int dir14 = 2131492912;
  
  public static final int dir15 = 2131492913;
  
  public static final int dir16 = 2131492914;
  
  /**
   * Worked case of the ordering above: dir1 is 2131492907 and dir2 is 2131492915, a step of 8,
   * because the seven fields dir10 to dir16 lie between them.
   */
  public static final int dir2 = 2131492915;
  
  public static final int dir3 = 2131492916;
  
  public static final int dir4 = 2131492917;
  
  public static final int dir5 = 2131492918;
  
  public static final int dir6 = 2131492919;
  
  public static final int dir7 = 2131492920;
  
  public static final int dir8 = 2131492921;
  
  public static final int dir9 = 2131492922;
  
  public static final int direction_r = 2131492923;
  
  public static final int dot1 = 2131492924;
  
  public static final int dot2 = 2131492925;
  
  public static final int double_arrow_r = 2131492926;
  
  public static final int down = 2131492927;
  
  public static final int driver_banner = 2131492928;
  
  public static final int driver_cancel_img = 2131492929;
  
  public static final int driver_cross_city = 2131492930;
  
  public static final int driver_egis = 2131492931;
  
  public static final int driver_img = 2131492932;
  
  public static final int driver_in_authentication = 2131492933;
  
  public static final int driver_nearby_passenger = 2131492934;
  
  public static final int driver_not_go = 2131492935;
  
  public static final int driver_rzcz_png = 2131492936;
  
  public static final int driver_sfc_firm_order_bg = 2131492937;
  
  public static final int elite_driver = 2131492938;
  
  public static final int end_point = 2131492939;
  
  public static final int essential_info = 2131492940;
  
  /**
   * The same text ordering applies here. essential_info1 is 2131492941, essential_info10 is
   * 2131492942 and essential_info2 is 2131492943, so the suffix does not track the value.
   */
  public static final int essential_info1 = 2131492941;
  
  public static final int essential_info10 = 2131492942;
  
  public static final int essential_info2 = 2131492943;
  
  public static final int essential_info3 = 2131492944;
  
  public static final int essential_info4 = 2131492945;
  
  public static final int essential_info5 = 2131492946;
  
  public static final int essential_info6 = 2131492947;
  
  public static final int essential_info7 = 2131492948;
  
  public static final int essential_info8 = 2131492949;
  
  public static final int essential_info9 = 2131492950;
  
  public static final int examine_bg = 2131492951;
  
  public static final int examine_img = 2131492952;
  
  public static final int excellent_driver = 2131492953;
  
  public static final int express_bus = 2131492954;
  
  public static final int fastscan_bg = 2131492955;
  
  public static final int feedback_kefu = 2131492956;
  
  public static final int feedback_tel = 2131492957;
  
  public static final int fellow_traveler_each_other = 2131492958;
  
  public static final int fellow_traveler_sl = 2131492959;
  
  public static final int fellow_traveler_wgzd = 2131492960;
  
  public static final int fire_icon = 2131492961;
  
  public static final int footer_bg = 2131492962;
  
  public static final int footmenu_more = 2131492963;
  
  public static final int friend_reg = 2131492964;
  
  public static final int get_order_slide_right = 2131492965;
  
  public static final int girl_sex = 2131492966;
  
  public static final int go_home = 2131492967;
  
  public static final int go_work = 2131492968;
  
  public static final int grasp_trace_line1 = 2131492969;
  
  public static final int home_banner = 2131492970;
  
  public static final int home_f_open = 2131492971;
  
  public static final int home_logo = 2131492972;
  
  public static final int home_mode_bg = 2131492973;
  
  public static final int ic_caroneoff = 2131492974;
  
  public static final int ic_close = 2131492975;
  
  public static final int ic_close_ext = 2131492976;
  
  public static final int ic_collect_line = 2131492977;
  
  public static final int ic_delete = 2131492978;
  
  public static final int ic_disable_sound = 2131492979;
  
  public static final int ic_disable_sound_ext = 2131492980;
  
  public static final int ic_enable_sound = 2131492981;
  
  public static final int ic_enable_sound_ext = 2131492982;
  
  public static final int ic_launcher = 2131492983;
  
  public static final int ic_page_indicator = 2131492984;
  
  public static final int ic_page_indicator_focused = 2131492985;
  
  public static final int ic_success = 2131492986;
  
  public static final int ic_warning = 2131492987;
  
  public static final int icon = 2131492988;
  
  public static final int icon_add = 2131492989;
  
  public static final int icon_add_kpck = 2131492990;
  
  public static final int icon_after_work = 2131492991;
  
  public static final int icon_ali__payment = 2131492992;
  
  public static final int icon_alipay_b = 2131492993;
  
  public static final int icon_alipay_fang_b = 2131492994;
  
  public static final int icon_alipay_fang_s = 2131492995;
  
  public static final int icon_alipay_s = 2131492996;
  
  public static final int icon_appointment = 2131492997;
  
  public static final int icon_arress_location = 2131492998;
  
  public static final int icon_arrow_b_white = 2131492999;
  
  public static final int icon_arrow_r = 2131493000;
  
  public static final int icon_avigation = 2131493001;
  
  public static final int icon_back = 2131493002;
  
  public static final int icon_back_black = 2131493003;
  
  public static final int icon_back_gray = 2131493004;
  
  public static final int icon_back_white = 2131493005;
  
  public static final int icon_backspace = 2131493006;
  
  public static final int icon_bank_fang_b = 2131493007;
  
  public static final int icon_bank_payment = 2131493008;
  
  public static final int icon_calendar = 2131493009;
  
  public static final int icon_cancel_hint = 2131493010;
  
  public static final int icon_cancel_prompt = 2131493011;
  
  public static final int icon_cancellation_rule = 2131493012;
  
  public static final int icon_car_audited = 2131493013;
  
  public static final int icon_car_auditednot = 2131493014;
  
  public static final int icon_car_inaudit = 2131493015;
  
  public static final int icon_center_back = 2131493016;
  
  public static final int icon_certification = 2131493017;
  
  public static final int icon_chat = 2131493018;
  
  public static final int icon_chat_on = 2131493019;
  
  public static final int icon_choice = 2131493020;
  
  public static final int icon_choice_on = 2131493021;
  
  public static final int icon_cjc = 2131493022;
  
  public static final int icon_cjc_arrow_w = 2131493023;
  
  public static final int icon_cjc_select_on = 2131493024;
  
  public static final int icon_cjc_user = 2131493025;
  
  public static final int icon_complain = 2131493026;
  
  public static final int icon_complaint = 2131493027;
  
  public static final int icon_credit = 2131493028;
  
  public static final int icon_cylx_direction_r = 2131493029;
  
  public static final int icon_cylx_qiehuan = 2131493030;
  
  public static final int icon_cylx_remarks = 2131493031;
  
  public static final int icon_cylx_tag = 2131493032;
  
  public static final int icon_default_avatar = 2131493033;
  
  public static final int icon_distance = 2131493034;
  
  public static final int icon_endpoint = 2131493035;
  
  public static final int icon_faq = 2131493036;
  
  public static final int icon_fare = 2131493037;
  
  public static final int icon_fellow_traveler_guanzwd = 2131493038;
  
  public static final int icon_flash_off = 2131493039;
  
  public static final int icon_flash_on = 2131493040;
  
  public static final int icon_follow = 2131493041;
  
  public static final int icon_go_to_work = 2131493042;
  
  public static final int icon_gongli = 2131493043;
  
  public static final int icon_grzx_assess = 2131493044;
  
  public static final int icon_grzx_car = 2131493045;
  
  public static final int icon_grzx_evaluate = 2131493046;
  
  public static final int icon_grzx_info = 2131493047;
  
  public static final int icon_grzx_member_style = 2131493048;
  
  public static final int icon_grzx_recommend = 2131493049;
  
  public static final int icon_grzx_set = 2131493050;
  
  public static final int icon_grzx_trip = 2131493051;
  
  public static final int icon_grzx_wallet = 2131493052;
  
  public static final int icon_gzwd = 2131493053;
  
  public static final int icon_help = 2131493054;
  
  public static final int icon_illustrate = 2131493055;
  
  public static final int icon_illustrate2 = 2131493056;
  
  public static final int icon_information = 2131493057;
  
  public static final int icon_invitationaward = 2131493058;
  
  public static final int icon_join = 2131493059;
  
  public static final int icon_kuaiche = 2131493060;
  
  public static final int icon_loading = 2131493061;
  
  public static final int icon_location_gray = 2131493062;
  
  public static final int icon_login_code = 2131493063;
  
  public static final int icon_login_invisible = 2131493064;
  
  public static final int icon_login_logo = 2131493065;
  
  public static final int icon_login_passw = 2131493066;
  
  public static final int icon_login_tel = 2131493067;
  
  public static final int icon_login_user = 2131493068;
  
  public static final int icon_login_visual = 2131493069;
  
  public static final int icon_m_star = 2131493070;
  
  public static final int icon_m_star_on = 2131493071;
  
  public static final int icon_menu = 2131493072;
  
  public static final int icon_money = 2131493073;
  
  public static final int icon_my = 2131493074;
  
  public static final int icon_mycode = 2131493075;
  
  public static final int icon_navigation = 2131493076;
  
  public static final int icon_no_data = 2131493077;
  
  public static final int icon_notice = 2131493078;
  
  public static final int icon_open = 2131493079;
  
  public static final int icon_personal_car = 2131493080;
  
  public static final int icon_personal_deal = 2131493081;
  
  public static final int icon_personal_info = 2131493082;
  
  public static final int icon_personal_order = 2131493083;
  
  public static final int icon_personal_service = 2131493084;
  
  public static final int icon_personal_servicecenter = 2131493085;
  
  public static final int icon_personal_tjyj = 2131493086;
  
  public static final int icon_personal_wallet = 2131493087;
  
  public static final int icon_process = 2131493088;
  
  public static final int icon_process2 = 2131493089;
  
  public static final int icon_quit = 2131493090;
  
  public static final int icon_recommend = 2131493091;
  
  public static final int icon_refresh = 2131493092;
  
  public static final int icon_renzheng_audit = 2131493093;
  
  public static final int icon_renzheng_mark = 2131493094;
  
  public static final int icon_seats = 2131493095;
  
  public static final int icon_semi_circle = 2131493096;
  
  public static final int icon_set = 2131493097;
  
  public static final int icon_sfc_cancel = 2131493098;
  
  public static final int icon_sfc_home = 2131493099;
  
  public static final int icon_sfc_order = 2131493100;
  
  public static final int icon_sfc_wait_big = 2131493101;
  
  public static final int icon_shrink = 2131493102;
  
  public static final int icon_sliding = 2131493103;
  
  public static final int icon_sms = 2131493104;
  
  public static final int icon_startingpoint = 2131493105;
  
  public static final int icon_stra = 2131493106;
  
  public static final int icon_succeed = 2131493107;
  
  public static final int icon_switch_to = 2131493108;
  
  public static final int icon_taxi = 2131493109;
  
  public static final int icon_tel_on = 2131493110;
  
  public static final int icon_thermodynamic_chart = 2131493111;
  
  public static final int icon_time = 2131493112;
  
  public static final int icon_time2 = 2131493113;
  
  public static final int icon_trip_end = 2131493114;
  
  public static final int icon_trip_no = 2131493115;
  
  public static final int icon_trip_strat = 2131493116;
  
  public static final int icon_trip_time = 2131493117;
  
  public static final int icon_unfollow = 2131493118;
  
  public static final int icon_username = 2131493119;
  
  public static final int icon_weixin_payment = 2131493120;
  
  public static final int icon_weixinpay_s = 2131493121;
  
  public static final int icon_wgzd = 2131493122;
  
  public static final int icon_wx_fang_b = 2131493123;
  
  public static final int icon_wxpay_b = 2131493124;
  
  public static final int icon_xc_cancel = 2131493125;
  
  public static final int icon_xc_cancel_ysuj = 2131493126;
  
  public static final int icon_xc_complain = 2131493127;
  
  public static final int icon_xc_help = 2131493128;
  
  public static final int icon_xc_kpck = 2131493129;
  
  public static final int icon_xc_problem = 2131493130;
  
  public static final int icon_xc_reward = 2131493131;
  
  public static final int icon_xc_share = 2131493132;
  
  public static final int icon_zc_mail_list = 2131493133;
  
  public static final int icon_zc_phone = 2131493134;
  
  public static final int icon_zc_username = 2131493135;
  
  public static final int icon_zcrz_userid = 2131493136;
  
  public static final int icon_zcrz_username = 2131493137;
  
  public static final int icon_zhuangche = 2131493138;
  
  public static final int image_search_clear_normal = 2131493139;
  
  public static final int in_join = 2131493140;
  
  public static final int insurance_banner = 2131493141;
  
  public static final int inverted_triangle_b = 2131493142;
  
  public static final int inverted_triangle_t = 2131493143;
  
  public static final int invitation_arrow = 2131493144;
  
  public static final int invitation_friend = 2131493145;
  
  public static final int location_marker2 = 2131493146;
  
  public static final int lock_screen_diagram_img = 2131493147;
  
  public static final int login_bg = 2131493148;
  
  public static final int main_bg = 2131493149;
  
  public static final int male_sex = 2131493150;
  
  public static final int man = 2131493151;
  
  public static final int map_alr = 2131493152;
  
  public static final int mode_closer = 2131493153;
  
  public static final int mode_menu_icon = 2131493154;
  
  public static final int navigation = 2131493155;
  
  public static final int number_people = 2131493156;
  
  public static final int orange_circle = 2131493157;
  
  public static final int orde_push_bg = 2131493158;
  
  public static final int order_cancel = 2131493159;
  
  public static final int order_cancel_on = 2131493160;
  
  public static final int order_remarks = 2131493161;
  
  public static final int order_remarks_on = 2131493162;
  
  public static final int order_share = 2131493163;
  
  public static final int order_share_on = 2131493164;
  
  public static final int order_tip = 2131493165;
  
  public static final int order_tip_on = 2131493166;
  
  public static final int ordinary_driver = 2131493167;
  
  public static final int p_wsosuo = 2131493168;
  
  public static final int passenger_img = 2131493169;
  
  public static final int passenger_sex_female = 2131493170;
  
  public static final int passenger_sex_male = 2131493171;
  
  public static final int persona_center_bg = 2131493172;
  
  public static final int persona_data_chezrz = 2131493173;
  
  public static final int persona_data_realname = 2131493174;
  
  public static final int personal_about = 2131493175;
  
  public static final int personal_bg = 2131493176;
  
  public static final int personal_custom_service = 2131493177;
  
  public static final int personal_history = 2131493178;
  
  public static final int personal_member = 2131493179;
  
  public static final int personal_member_style = 2131493180;
  
  public static final int personal_recommend = 2131493181;
  
  public static final int personal_recruit = 2131493182;
  
  public static final int personal_set = 2131493183;
  
  public static final int personal_tjyj = 2131493184;
  
  public static final int personal_wallet = 2131493185;
  
  public static final int popup_cancel = 2131493186;
  
  public static final int popup_close = 2131493187;
  
  public static final int popup_close_white = 2131493188;
  
  public static final int popup_exclamatory_mark = 2131493189;
  
  public static final int private_letter = 2131493190;
  
  public static final int private_letter_on = 2131493191;
  
  public static final int prompt_bg = 2131493192;
  
  public static final int seldenor_people = 2131493193;
  
  public static final int qidong = 2131493194;
  
  public static final int receive_coupons = 2131493195;
  
  public static final int regular_member = 2131493196;
  
  public static final int release_time = 2131493197;
  
  public static final int route_end_point = 2131493198;
  
  public static final int route_staring_point = 2131493199;
  
  public static final int saoyisao = 2131493200;
  
  public static final int search = 2131493201;
  
  public static final int sfc_arrow_b = 2131493202;
  
  public static final int sfc_arrow_t_blue = 2131493203;
  
  public static final int sfc_banner = 2131493204;
  
  public static final int sfc_czfc = 2131493205;
  
  public static final int sfc_firm_order_bg = 2131493206;
  
  public static final int sfc_home_bg = 2131493207;
  
  public static final int sfc_order_btn = 2131493208;
  
  public static final int sfc_order_btn_on = 2131493209;
  
  public static final int sfc_please = 2131493210;
  
  public static final int sfc_please_two = 2131493211;
  
  public static final int sfc_please_two_gray = 2131493212;
  
  public static final int sfc_route = 2131493213;
  
  public static final int sfc_service = 2131493214;
  
  public static final int sfc_stra_evaluate = 2131493215;
  
  public static final int sfc_tip = 2131493216;
  
  public static final int sfc_tjyj = 2131493217;
  
  public static final int sfchome_authenticated = 2131493218;
  
  public static final int sfchome_balance = 2131493219;
  
  public static final int sfchome_certification = 2131493220;
  
  public static final int sfchome_certification_on = 2131493221;
  
  public static final int sfchome_chezhurz = 2131493222;
  
  public static final int sfchome_chezhurz_on = 2131493223;
  
  public static final int sfchome_common_route = 2131493224;
  
  public static final int sfchome_not_certified = 2131493225;
  
  public static final int sfchome_order = 2131493226;
  
  public static final int sfchome_tlr = 2131493227;
  
  public static final int sfchome_wxpay_rz = 2131493228;
  
  public static final int sfchome_wxpay_rz_on = 2131493229;
  
  public static final int sfchome_zmxy = 2131493230;
  
  public static final int sfchome_zmxy_on = 2131493231;
  
  public static final int share = 2131493232;
  
  public static final int share_circle_friends = 2131493233;
  
  public static final int share_qq = 2131493234;
  
  public static final int share_sms = 2131493235;
  
  public static final int share_weixin = 2131493236;
  
  public static final int share_weixin_friends = 2131493237;
  
  public static final int sj_assess_icon = 2131493238;
  
  public static final int sj_assess_income = 2131493239;
  
  public static final int sj_assess_left = 2131493240;
  
  public static final int sj_assess_order = 2131493241;
  
  public static final int sj_assess_right = 2131493242;
  
  public static final int sj_assess_serve = 2131493243;
  
  public static final int sp_closer = 2131493244;
  
  public static final int special_on_bg = 2131493245;
  
  public static final int start1 = 2131493246;
  
  public static final int start2 = 2131493247;
  
  public static final int starting_point = 2131493248;
  
  public static final int stop_car = 2131493249;
  
  public static final int stra_evaluate = 2131493250;
  
  public static final int stra_evaluate_on = 2131493251;
  
  public static final int switch_off = 2131493252;
  
  public static final int switch_on = 2131493253;
  
  public static final int thumb_normal = 2131493254;
  
  public static final int thumb_press = 2131493255;
  
  public static final int time_arrow_r = 2131493256;
  
  public static final int tip_on_bg = 2131493257;
  
  public static final int tit_bg = 2131493258;
  
  public static final int toll_fee_bg = 2131493259;
  
  public static final int trave_notes_tit = 2131493260;
  
  public static final int travel_notes = 2131493261;
  
  public static final int triangle_right = 2131493262;
  
  public static final int type_switch = 2131493263;
  
  public static final int upload_drivers_license = 2131493264;
  
  public static final int upload_driving_licence = 2131493265;
  
  public static final int upload_driving_licence_fy = 2131493266;
  
  public static final int upload_driving_licence_zm = 2131493267;
  
  public static final int upload_driving_license = 2131493268;
  
  public static final int upload_id_fy = 2131493269;
  
  public static final int upload_id_zm = 2131493270;
  
  public static final int upload_image_caryyz = 2131493271;
  
  public static final int upload_image_driving_licence_back = 2131493272;
  
  public static final int upload_image_driving_licence_home = 2131493273;
  
  public static final int upload_image_group_photo = 2131493274;
  
  public static final int upload_image_id_back = 2131493275;
  
  public static final int upload_image_id_main = 2131493276;
  
  public static final int upload_image_jszgz = 2131493277;
  
  public static final int upload_image_sybxd = 2131493278;
  
  public static final int upload_image_work = 2131493279;
  
  public static final int upload_image_xxz_back = 2131493280;
  
  public static final int upload_image_xxz_home = 2131493281;
  
  public static final int upload_peration_certificate = 2131493282;
  
  public static final int upload_sybxd = 2131493283;
  
  public static final int verification_btn = 2131493284;
  
  public static final int verification_btn_bg = 2131493285;
  
  public static final int verification_btn_bg_on = 2131493286;
  
  /**
   * Last and highest value in the run, 2131493287; the next free number in sequence would be
   * 2131493288.
   */
  public static final int weifuk = 2131493287;
  
  /**
   * Private and empty, so no instance of this constants holder can be created.
   */
  private R$mipmap() {}
}
