package cn.seldenor.ezcx.resource;

public final class R {

  /** Resource ID definitions */
  public static final class mipmap {
    public static final int ad_1 = 0x7f0c0000;

    public static final int ad_2 = 0x7f0c0001;

    public static final int ad_3 = 0x7f0c0002;

    public static final int add_cylx = 0x7f0c0003;

    public static final int address_company = 0x7f0c0004;

    public static final int address_home = 0x7f0c0005;

    public static final int address_nabla = 0x7f0c0006;

    public static final int amap_through = 0x7f0c0007;

    public static final int appointment_notice = 0x7f0c0008;

    public static final int appointment_type = 0x7f0c0009;

    public static final int arrow_r_white = 0x7f0c000a;

    public static final int backspace = 0x7f0c000b;

    public static final int bank_card_close = 0x7f0c000c;

    public static final int bank_card_pay_b = 0x7f0c000d;

    public static final int bank_card_pay_s = 0x7f0c000e;

    public static final int bg = 0x7f0c000f;

    public static final int blue_circle = 0x7f0c0011;

    public static final int bluetooth_drop_down = 0x7f0c0012;

    public static final int btn_bg1 = 0x7f0c0013;

    public static final int btn_bg2 = 0x7f0c0014;

    public static final int btn_bg3 = 0x7f0c0015;

    public static final int btn_bg4 = 0x7f0c0016;

    public static final int bus = 0x7f0c0017;

    public static final int calendar_bg = 0x7f0c0018;

    public static final int cancellation_account = 0x7f0c0019;

    public static final int car = 0x7f0c001a;

    public static final int carlogo = 0x7f0c001b;

    public static final int cheyou_info_bg = 0x7f0c001c;

    public static final int cjc_date_down = 0x7f0c001d;

    public static final int cjc_date_up = 0x7f0c001e;

    public static final int cjc_line_direction = 0x7f0c001f;

    public static final int cjc_line_view_bg = 0x7f0c0020;

    public static final int cjc_line_view_top_bg = 0x7f0c0021;

    public static final int close_white = 0x7f0c0022;

    public static final int colse_gray = 0x7f0c0023;

    public static final int common_address_company = 0x7f0c0024;

    public static final int common_address_home = 0x7f0c0025;

    public static final int condition_bg = 0x7f0c0026;

    public static final int coupon_bg = 0x7f0c0027;

    public static final int credit_value = 0x7f0c0028;

    public static final int daijiao = 0x7f0c0029;

    public static final int delete = 0x7f0c002a;

    public static final int dir1 = 0x7f0c002b;

    public static final int dir10 = 0x7f0c002c;

    public static final int dir11 = 0x7f0c002d;

    public static final int dir12 = 0x7f0c002e;

    public static final int dir13 = 0x7f0c002f;

    public static final int dir14 = 0x7f0c0030;

    public static final int dir15 = 0x7f0c0031;

    public static final int dir16 = 0x7f0c0032;

    public static final int dir2 = 0x7f0c0033;

    public static final int dir3 = 0x7f0c0034;

    public static final int dir4 = 0x7f0c0035;

    public static final int dir5 = 0x7f0c0036;

    public static final int dir6 = 0x7f0c0037;

    public static final int dir7 = 0x7f0c0038;

    public static final int dir8 = 0x7f0c0039;

    public static final int dir9 = 0x7f0c003a;

    public static final int direction_r = 0x7f0c003b;

    public static final int dot1 = 0x7f0c003c;

    public static final int dot2 = 0x7f0c003d;

    public static final int double_arrow_r = 0x7f0c003e;

    public static final int down = 0x7f0c003f;

    public static final int driver_banner = 0x7f0c0040;

    public static final int driver_cancel_img = 0x7f0c0041;

    public static final int driver_cross_city = 0x7f0c0042;

    public static final int driver_egis = 0x7f0c0043;

    public static final int driver_img = 0x7f0c0044;

    public static final int driver_in_authentication = 0x7f0c0045;

    public static final int driver_nearby_passenger = 0x7f0c0046;

    public static final int driver_not_go = 0x7f0c0047;

    public static final int driver_rzcz_png = 0x7f0c0048;

    public static final int driver_sfc_firm_order_bg = 0x7f0c0049;

    public static final int elite_driver = 0x7f0c004a;

    public static final int end_point = 0x7f0c004b;

    public static final int essential_info = 0x7f0c004c;

    public static final int essential_info1 = 0x7f0c004d;

    public static final int essential_info10 = 0x7f0c004e;

    public static final int essential_info2 = 0x7f0c004f;

    public static final int essential_info3 = 0x7f0c0050;

    public static final int essential_info4 = 0x7f0c0051;

    public static final int essential_info5 = 0x7f0c0052;

    public static final int essential_info6 = 0x7f0c0053;

    public static final int essential_info7 = 0x7f0c0054;

    public static final int essential_info8 = 0x7f0c0055;

    public static final int essential_info9 = 0x7f0c0056;

    public static final int examine_bg = 0x7f0c0057;

    public static final int examine_img = 0x7f0c0058;

    public static final int excellent_driver = 0x7f0c0059;

    public static final int express_bus = 0x7f0c005a;

    public static final int fastscan_bg = 0x7f0c005b;

    public static final int feedback_kefu = 0x7f0c005c;

    public static final int feedback_tel = 0x7f0c005d;

    public static final int fellow_traveler_each_other = 0x7f0c005e;

    public static final int fellow_traveler_sl = 0x7f0c005f;

    public static final int fellow_traveler_wgzd = 0x7f0c0060;

    public static final int fire_icon = 0x7f0c0061;

    public static final int footer_bg = 0x7f0c0062;

    public static final int footmenu_more = 0x7f0c0063;

    public static final int friend_reg = 0x7f0c0064;

    public static final int get_order_slide_right = 0x7f0c0065;

    public static final int girl_sex = 0x7f0c0066;

    public static final int go_home = 0x7f0c0067;

    public static final int go_work = 0x7f0c0068;

    public static final int grasp_trace_line1 = 0x7f0c0069;

    public static final int home_banner = 0x7f0c006a;

    public static final int home_f_open = 0x7f0c006b;

    public static final int home_logo = 0x7f0c006c;

    public static final int home_mode_bg = 0x7f0c006d;

    public static final int ic_caroneoff = 0x7f0c006e;

    public static final int ic_collect_line = 0x7f0c0071;

    public static final int ic_delete = 0x7f0c0072;

    public static final int ic_launcher = 0x7f0c0077;

    public static final int ic_page_indicator = 0x7f0c0078;

    public static final int ic_page_indicator_focused = 0x7f0c0079;

    public static final int icon = 0x7f0c007c;

    public static final int icon_add = 0x7f0c007d;

    public static final int icon_add_kpck = 0x7f0c007e;

    public static final int icon_after_work = 0x7f0c007f;

    public static final int icon_ali__payment = 0x7f0c0080;

    public static final int icon_alipay_b = 0x7f0c0081;

    public static final int icon_alipay_fang_b = 0x7f0c0082;

    public static final int icon_alipay_fang_s = 0x7f0c0083;

    public static final int icon_alipay_s = 0x7f0c0084;

    public static final int icon_appointment = 0x7f0c0085;

    public static final int icon_arress_location = 0x7f0c0086;

    public static final int icon_arrow_b_white = 0x7f0c0087;

    public static final int icon_arrow_r = 0x7f0c0088;

    public static final int icon_avigation = 0x7f0c0089;

    public static final int icon_back = 0x7f0c008a;

    public static final int icon_back_black = 0x7f0c008b;

    public static final int icon_back_gray = 0x7f0c008c;

    public static final int icon_back_white = 0x7f0c008d;

    public static final int icon_backspace = 0x7f0c008e;

    public static final int icon_bank_fang_b = 0x7f0c008f;

    public static final int icon_bank_payment = 0x7f0c0090;

    public static final int icon_calendar = 0x7f0c0091;

    public static final int icon_cancel_hint = 0x7f0c0092;

    public static final int icon_cancel_prompt = 0x7f0c0093;

    public static final int icon_cancellation_rule = 0x7f0c0094;

    public static final int icon_car_audited = 0x7f0c0095;

    public static final int icon_car_auditednot = 0x7f0c0096;

    public static final int icon_car_inaudit = 0x7f0c0097;

    public static final int icon_center_back = 0x7f0c0098;

    public static final int icon_certification = 0x7f0c0099;

    public static final int icon_chat = 0x7f0c009a;

    public static final int icon_chat_on = 0x7f0c009b;

    public static final int icon_choice = 0x7f0c009c;

    public static final int icon_choice_on = 0x7f0c009d;

    public static final int icon_cjc = 0x7f0c009e;

    public static final int icon_cjc_arrow_w = 0x7f0c009f;

    public static final int icon_cjc_select_on = 0x7f0c00a0;

    public static final int icon_cjc_user = 0x7f0c00a1;

    public static final int icon_complain = 0x7f0c00a2;

    public static final int icon_complaint = 0x7f0c00a3;

    public static final int icon_credit = 0x7f0c00a4;

    public static final int icon_cylx_direction_r = 0x7f0c00a5;

    public static final int icon_cylx_qiehuan = 0x7f0c00a6;

    public static final int icon_cylx_remarks = 0x7f0c00a7;

    public static final int icon_cylx_tag = 0x7f0c00a8;

    public static final int icon_default_avatar = 0x7f0c00a9;

    public static final int icon_distance = 0x7f0c00aa;

    public static final int icon_endpoint = 0x7f0c00ab;

    public static final int icon_faq = 0x7f0c00ac;

    public static final int icon_fare = 0x7f0c00ad;

    public static final int icon_fellow_traveler_guanzwd = 0x7f0c00ae;

    public static final int icon_flash_off = 0x7f0c00af;

    public static final int icon_flash_on = 0x7f0c00b0;

    public static final int icon_follow = 0x7f0c00b1;

    public static final int icon_go_to_work = 0x7f0c00b2;

    public static final int icon_gongli = 0x7f0c00b3;

    public static final int icon_grzx_assess = 0x7f0c00b4;

    public static final int icon_grzx_car = 0x7f0c00b5;

    public static final int icon_grzx_evaluate = 0x7f0c00b6;

    public static final int icon_grzx_info = 0x7f0c00b7;

    public static final int icon_grzx_member_style = 0x7f0c00b8;

    public static final int icon_grzx_recommend = 0x7f0c00b9;

    public static final int icon_grzx_set = 0x7f0c00ba;

    public static final int icon_grzx_trip = 0x7f0c00bb;

    public static final int icon_grzx_wallet = 0x7f0c00bc;

    public static final int icon_gzwd = 0x7f0c00bd;

    public static final int icon_help = 0x7f0c00be;

    public static final int icon_illustrate = 0x7f0c00bf;

    public static final int icon_illustrate2 = 0x7f0c00c0;

    public static final int icon_information = 0x7f0c00c1;

    public static final int icon_invitationaward = 0x7f0c00c2;

    public static final int icon_join = 0x7f0c00c3;

    public static final int icon_kuaiche = 0x7f0c00c4;

    public static final int icon_loading = 0x7f0c00c5;

    public static final int icon_location_gray = 0x7f0c00c6;

    public static final int icon_login_code = 0x7f0c00c7;

    public static final int icon_login_invisible = 0x7f0c00c8;

    public static final int icon_login_logo = 0x7f0c00c9;

    public static final int icon_login_passw = 0x7f0c00ca;

    public static final int icon_login_tel = 0x7f0c00cb;

    public static final int icon_login_user = 0x7f0c00cc;

    public static final int icon_login_visual = 0x7f0c00cd;

    public static final int icon_m_star = 0x7f0c00ce;

    public static final int icon_m_star_on = 0x7f0c00cf;

    public static final int icon_menu = 0x7f0c00d0;

    public static final int icon_money = 0x7f0c00d1;

    public static final int icon_my = 0x7f0c00d2;

    public static final int icon_mycode = 0x7f0c00d3;

    public static final int icon_navigation = 0x7f0c00d4;

    public static final int icon_no_data = 0x7f0c00d5;

    public static final int icon_notice = 0x7f0c00d6;

    public static final int icon_open = 0x7f0c00d7;

    public static final int icon_personal_car = 0x7f0c00d8;

    public static final int icon_personal_deal = 0x7f0c00d9;

    public static final int icon_personal_info = 0x7f0c00da;

    public static final int icon_personal_order = 0x7f0c00db;

    public static final int icon_personal_service = 0x7f0c00dc;

    public static final int icon_personal_servicecenter = 0x7f0c00dd;

    public static final int icon_personal_tjyj = 0x7f0c00de;

    public static final int icon_personal_wallet = 0x7f0c00df;

    public static final int icon_process = 0x7f0c00e0;

    public static final int icon_process2 = 0x7f0c00e1;

    public static final int icon_quit = 0x7f0c00e2;

    public static final int icon_recommend = 0x7f0c00e3;

    public static final int icon_refresh = 0x7f0c00e4;

    public static final int icon_renzheng_audit = 0x7f0c00e5;

    public static final int icon_renzheng_mark = 0x7f0c00e6;

    public static final int icon_seats = 0x7f0c00e7;

    public static final int icon_semi_circle = 0x7f0c00e8;

    public static final int icon_set = 0x7f0c00e9;

    public static final int icon_sfc_cancel = 0x7f0c00ea;

    public static final int icon_sfc_home = 0x7f0c00eb;

    public static final int icon_sfc_order = 0x7f0c00ec;

    public static final int icon_sfc_wait_big = 0x7f0c00ed;

    public static final int icon_shrink = 0x7f0c00ee;

    public static final int icon_sliding = 0x7f0c00ef;

    public static final int icon_sms = 0x7f0c00f0;

    public static final int icon_startingpoint = 0x7f0c00f1;

    public static final int icon_stra = 0x7f0c00f2;

    public static final int icon_succeed = 0x7f0c00f3;

    public static final int icon_switch_to = 0x7f0c00f4;

    public static final int icon_taxi = 0x7f0c00f5;

    public static final int icon_tel_on = 0x7f0c00f6;

    public static final int icon_thermodynamic_chart = 0x7f0c00f7;

    public static final int icon_time = 0x7f0c00f8;

    public static final int icon_time2 = 0x7f0c00f9;

    public static final int icon_trip_end = 0x7f0c00fa;

    public static final int icon_trip_no = 0x7f0c00fb;

    public static final int icon_trip_strat = 0x7f0c00fc;

    public static final int icon_trip_time = 0x7f0c00fd;

    public static final int icon_unfollow = 0x7f0c00fe;

    public static final int icon_username = 0x7f0c00ff;

    public static final int icon_weixin_payment = 0x7f0c0100;

    public static final int icon_weixinpay_s = 0x7f0c0101;

    public static final int icon_wgzd = 0x7f0c0102;

    public static final int icon_wx_fang_b = 0x7f0c0103;

    public static final int icon_wxpay_b = 0x7f0c0104;

    public static final int icon_xc_cancel = 0x7f0c0105;

    public static final int icon_xc_cancel_ysuj = 0x7f0c0106;

    public static final int icon_xc_complain = 0x7f0c0107;

    public static final int icon_xc_help = 0x7f0c0108;

    public static final int icon_xc_kpck = 0x7f0c0109;

    public static final int icon_xc_problem = 0x7f0c010a;

    public static final int icon_xc_reward = 0x7f0c010b;

    public static final int icon_xc_share = 0x7f0c010c;

    public static final int icon_zc_mail_list = 0x7f0c010d;

    public static final int icon_zc_phone = 0x7f0c010e;

    public static final int icon_zc_username = 0x7f0c010f;

    public static final int icon_zcrz_userid = 0x7f0c0110;

    public static final int icon_zcrz_username = 0x7f0c0111;

    public static final int icon_zhuangche = 0x7f0c0112;

    public static final int image_search_clear_normal = 0x7f0c0113;

    public static final int in_join = 0x7f0c0114;

    public static final int insurance_banner = 0x7f0c0115;

    public static final int inverted_triangle_b = 0x7f0c0116;

    public static final int inverted_triangle_t = 0x7f0c0117;

    public static final int invitation_arrow = 0x7f0c0118;

    public static final int invitation_friend = 0x7f0c0119;

    public static final int location_marker2 = 0x7f0c011a;

    public static final int lock_screen_diagram_img = 0x7f0c011b;

    public static final int login_bg = 0x7f0c011c;

    public static final int main_bg = 0x7f0c011d;

    public static final int male_sex = 0x7f0c011e;

    public static final int man = 0x7f0c011f;

    public static final int map_alr = 0x7f0c0120;

    public static final int mode_closer = 0x7f0c0121;

    public static final int mode_menu_icon = 0x7f0c0122;

    public static final int navigation = 0x7f0c0123;

    public static final int number_people = 0x7f0c0124;

    public static final int orange_circle = 0x7f0c0125;

    public static final int orde_push_bg = 0x7f0c0126;

    public static final int order_cancel = 0x7f0c0127;

    public static final int order_cancel_on = 0x7f0c0128;

    public static final int order_remarks = 0x7f0c0129;

    public static final int order_remarks_on = 0x7f0c012a;

    public static final int order_share = 0x7f0c012b;

    public static final int order_share_on = 0x7f0c012c;

    public static final int order_tip = 0x7f0c012d;

    public static final int order_tip_on = 0x7f0c012e;

    public static final int ordinary_driver = 0x7f0c012f;

    public static final int p_wsosuo = 0x7f0c0130;

    public static final int passenger_img = 0x7f0c0131;

    public static final int passenger_sex_female = 0x7f0c0132;

    public static final int passenger_sex_male = 0x7f0c0133;

    public static final int persona_center_bg = 0x7f0c0134;

    public static final int persona_data_chezrz = 0x7f0c0135;

    public static final int persona_data_realname = 0x7f0c0136;

    public static final int personal_about = 0x7f0c0137;

    public static final int personal_bg = 0x7f0c0138;

    public static final int personal_custom_service = 0x7f0c0139;

    public static final int personal_history = 0x7f0c013a;

    public static final int personal_member = 0x7f0c013b;

    public static final int personal_member_style = 0x7f0c013c;

    public static final int personal_recommend = 0x7f0c013d;

    public static final int personal_recruit = 0x7f0c013e;

    public static final int personal_set = 0x7f0c013f;

    public static final int personal_tjyj = 0x7f0c0140;

    public static final int personal_wallet = 0x7f0c0141;

    public static final int popup_cancel = 0x7f0c0142;

    public static final int popup_close = 0x7f0c0143;

    public static final int popup_close_white = 0x7f0c0144;

    public static final int popup_exclamatory_mark = 0x7f0c0145;

    public static final int private_letter = 0x7f0c0146;

    public static final int private_letter_on = 0x7f0c0147;

    public static final int prompt_bg = 0x7f0c0148;

    public static final int seldenor_people = 0x7f0c0149;

    public static final int qidong = 0x7f0c014a;

    public static final int receive_coupons = 0x7f0c014b;

    public static final int regular_member = 0x7f0c014c;

    public static final int release_time = 0x7f0c014d;

    public static final int route_end_point = 0x7f0c014e;

    public static final int route_staring_point = 0x7f0c014f;

    public static final int saoyisao = 0x7f0c0150;

    public static final int search = 0x7f0c0151;

    public static final int sfc_arrow_b = 0x7f0c0152;

    public static final int sfc_arrow_t_blue = 0x7f0c0153;

    public static final int sfc_banner = 0x7f0c0154;

    public static final int sfc_czfc = 0x7f0c0155;

    public static final int sfc_firm_order_bg = 0x7f0c0156;

    public static final int sfc_home_bg = 0x7f0c0157;

    public static final int sfc_order_btn = 0x7f0c0158;

    public static final int sfc_order_btn_on = 0x7f0c0159;

    public static final int sfc_please = 0x7f0c015a;

    public static final int sfc_please_two = 0x7f0c015b;

    public static final int sfc_please_two_gray = 0x7f0c015c;

    public static final int sfc_route = 0x7f0c015d;

    public static final int sfc_service = 0x7f0c015e;

    public static final int sfc_stra_evaluate = 0x7f0c015f;

    public static final int sfc_tip = 0x7f0c0160;

    public static final int sfc_tjyj = 0x7f0c0161;

    public static final int sfchome_authenticated = 0x7f0c0162;

    public static final int sfchome_balance = 0x7f0c0163;

    public static final int sfchome_certification = 0x7f0c0164;

    public static final int sfchome_certification_on = 0x7f0c0165;

    public static final int sfchome_chezhurz = 0x7f0c0166;

    public static final int sfchome_chezhurz_on = 0x7f0c0167;

    public static final int sfchome_common_route = 0x7f0c0168;

    public static final int sfchome_not_certified = 0x7f0c0169;

    public static final int sfchome_order = 0x7f0c016a;

    public static final int sfchome_tlr = 0x7f0c016b;

    public static final int sfchome_wxpay_rz = 0x7f0c016c;

    public static final int sfchome_wxpay_rz_on = 0x7f0c016d;

    public static final int sfchome_zmxy = 0x7f0c016e;

    public static final int sfchome_zmxy_on = 0x7f0c016f;

    public static final int share = 0x7f0c0170;

    public static final int share_circle_friends = 0x7f0c0171;

    public static final int share_qq = 0x7f0c0172;

    public static final int share_sms = 0x7f0c0173;

    public static final int share_weixin = 0x7f0c0174;

    public static final int share_weixin_friends = 0x7f0c0175;

    public static final int sj_assess_icon = 0x7f0c0176;

    public static final int sj_assess_income = 0x7f0c0177;

    public static final int sj_assess_left = 0x7f0c0178;

    public static final int sj_assess_order = 0x7f0c0179;

    public static final int sj_assess_right = 0x7f0c017a;

    public static final int sj_assess_serve = 0x7f0c017b;

    public static final int sp_closer = 0x7f0c017c;

    public static final int special_on_bg = 0x7f0c017d;

    public static final int start1 = 0x7f0c017e;

    public static final int start2 = 0x7f0c017f;

    public static final int starting_point = 0x7f0c0180;

    public static final int stop_car = 0x7f0c0181;

    public static final int stra_evaluate = 0x7f0c0182;

    public static final int stra_evaluate_on = 0x7f0c0183;

    public static final int switch_off = 0x7f0c0184;

    public static final int switch_on = 0x7f0c0185;

    public static final int thumb_normal = 0x7f0c0186;

    public static final int thumb_press = 0x7f0c0187;

    public static final int time_arrow_r = 0x7f0c0188;

    public static final int tip_on_bg = 0x7f0c0189;

    public static final int tit_bg = 0x7f0c018a;

    public static final int toll_fee_bg = 0x7f0c018b;

    public static final int trave_notes_tit = 0x7f0c018c;

    public static final int travel_notes = 0x7f0c018d;

    public static final int triangle_right = 0x7f0c018e;

    public static final int type_switch = 0x7f0c018f;

    public static final int upload_drivers_license = 0x7f0c0190;

    public static final int upload_driving_licence = 0x7f0c0191;

    public static final int upload_driving_licence_fy = 0x7f0c0192;

    public static final int upload_driving_licence_zm = 0x7f0c0193;

    public static final int upload_driving_license = 0x7f0c0194;

    public static final int upload_id_fy = 0x7f0c0195;

    public static final int upload_id_zm = 0x7f0c0196;

    public static final int upload_image_caryyz = 0x7f0c0197;

    public static final int upload_image_driving_licence_back = 0x7f0c0198;

    public static final int upload_image_driving_licence_home = 0x7f0c0199;

    public static final int upload_image_group_photo = 0x7f0c019a;

    public static final int upload_image_id_back = 0x7f0c019b;

    public static final int upload_image_id_main = 0x7f0c019c;

    public static final int upload_image_jszgz = 0x7f0c019d;

    public static final int upload_image_sybxd = 0x7f0c019e;

    public static final int upload_image_work = 0x7f0c019f;

    public static final int upload_image_xxz_back = 0x7f0c01a0;

    public static final int upload_image_xxz_home = 0x7f0c01a1;

    public static final int upload_peration_certificate = 0x7f0c01a2;

    public static final int upload_sybxd = 0x7f0c01a3;

    public static final int verification_btn = 0x7f0c01a4;

    public static final int verification_btn_bg = 0x7f0c01a5;

    public static final int verification_btn_bg_on = 0x7f0c01a6;

    public static final int weifuk = 0x7f0c01a7;

    private mipmap() {}
  }

  /** Resource ID definitions */
  public static final class string {
    public static final int abc_action_bar_home_description = 0x7f0e000b;

    public static final int abc_action_bar_home_description_format = 0x7f0e000c;

    public static final int abc_action_bar_home_subtitle_description_format = 0x7f0e000d;

    public static final int abc_action_bar_up_description = 0x7f0e000e;

    public static final int abc_action_menu_overflow_description = 0x7f0e000f;

    public static final int abc_action_mode_done = 0x7f0e0010;

    public static final int abc_activity_chooser_view_see_all = 0x7f0e0011;

    public static final int abc_activitychooserview_choose_application = 0x7f0e0012;

    public static final int abc_capital_off = 0x7f0e0013;

    public static final int abc_capital_on = 0x7f0e0014;

    public static final int abc_font_family_body_1_material = 0x7f0e0015;

    public static final int abc_font_family_body_2_material = 0x7f0e0016;

    public static final int abc_font_family_button_material = 0x7f0e0017;

    public static final int abc_font_family_caption_material = 0x7f0e0018;

    public static final int abc_font_family_display_1_material = 0x7f0e0019;

    public static final int abc_font_family_display_2_material = 0x7f0e001a;

    public static final int abc_font_family_display_3_material = 0x7f0e001b;

    public static final int abc_font_family_display_4_material = 0x7f0e001c;

    public static final int abc_font_family_headline_material = 0x7f0e001d;

    public static final int abc_font_family_menu_material = 0x7f0e001e;

    public static final int abc_font_family_subhead_material = 0x7f0e001f;

    public static final int abc_font_family_title_material = 0x7f0e0020;

    public static final int abc_search_hint = 0x7f0e0021;

    public static final int abc_searchview_description_clear = 0x7f0e0022;

    public static final int abc_searchview_description_query = 0x7f0e0023;

    public static final int abc_searchview_description_search = 0x7f0e0024;

    public static final int abc_searchview_description_submit = 0x7f0e0025;

    public static final int abc_searchview_description_voice = 0x7f0e0026;

    public static final int abc_shareactionprovider_share_with = 0x7f0e0027;

    public static final int abc_shareactionprovider_share_with_application = 0x7f0e0028;

    public static final int abc_toolbar_collapse_description = 0x7f0e0029;

    public static final int app_name = 0x7f0e0043;

    public static final int search_menu_title = 0x7f0e02c7;

    public static final int status_bar_notification_info_overflow = 0x7f0e0373;

    private string() {}
  }
}
