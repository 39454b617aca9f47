package com.module.mine;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static final int an_dd = 2131230810;

    public static final int bg_creator_button = 2131230888;

    public static final int bg_dd5f37_6 = 2131230896;

    public static final int bg_dialog_mission = 2131230902;

    public static final int bg_f46343_ffc47c = 2131230907;

    public static final int bg_ffc7b0_ffd2b8 = 2131230909;

    public static final int bg_ffd8ae = 2131230910;

    public static final int bg_fff8af_fff0d3 = 2131230911;

    public static final int bg_fff998 = 2131230912;

    public static final int bg_mission_2 = 2131230958;

    public static final int bg_mission_author_box = 2131230959;

    public static final int bg_mission_box = 2131230960;

    public static final int bg_mission_toast = 2131230961;

    public static final int btn_h = 2131231022;

    public static final int btn_h_2 = 2131231023;

    public static final int btn_login_color = 2131231024;

    public static final int dialog_mission_button1 = 2131231097;

    public static final int dialog_mission_button2 = 2131231098;

    public static final int dialog_mission_close = 2131231099;

    public static final int drawable_fill_0b7f73ee_cor_20 = 2131231131;

    public static final int drawable_fill_650e135e_cor_12 = 2131231134;

    public static final int drawable_fill_ffffff_cor_12 = 2131231139;

    public static final int drawable_fill_ffffff_cor_40 = 2131231140;

    public static final int drawable_gradient_3dbdfc_4e58df_left_cor_20 = 2131231142;

    public static final int drawable_gradient_3dbdfc_4e58df_right_cor_20 = 2131231143;

    public static final int drawable_gradient_ea4545_ff7171_cor_22 = 2131231148;

    public static final int drawable_gradient_ffffff_eaefff_up_cor_24 = 2131231149;

    public static final int drawable_stroke_3771_fill_650e135ecb_cor_12 = 2131231154;

    public static final int drawable_stroke_4e58df_fill_cfd2ff_left_cor_20 = 2131231157;

    public static final int drawable_stroke_4e58df_fill_cfd2ff_right_cor_20 = 2131231158;

    public static final int edit_cursor_color_2 = 2131231165;

    public static final int fh = 2131231166;

    public static final int ic_down_pull = 2131231260;

    public static final int ic_recharge_money = 2131231332;

    public static final int ic_user_wallet_2 = 2131231358;

    public static final int ic_user_wallet_head_bg = 2131231359;

    public static final int ic_user_wallet_ticketcount = 2131231361;

    public static final int icon_me_banben = 2131231506;

    public static final int icon_me_gxhgl = 2131231507;

    public static final int icon_me_huancun = 2131231508;

    public static final int icon_me_jiant = 2131231509;

    public static final int icon_me_kefu = 2131231510;

    public static final int icon_me_pbyh = 2131231511;

    public static final int icon_me_wallet = 2131231512;

    public static final int icon_me_went = 2131231513;

    public static final int icon_me_ziliao = 2131231514;

    public static final int icon_next = 2131231515;

    public static final int icon_ok = 2131231516;

    public static final int icon_ok_n = 2131231517;

    public static final int icon_qq = 2131231530;

    public static final int icon_shou = 2131231552;

    public static final int icon_tixing = 2131231555;

    public static final int icon_xz = 2131231570;

    public static final int icon_zhank = 2131231573;

    public static final int img_banner = 2131231581;

    public static final int img_denglu_bg = 2131231585;

    public static final int img_guangquan = 2131231589;

    public static final int img_hbao = 2131231590;

    public static final int img_me_bg = 2131231601;

    public static final int img_qut = 2131231606;

    public static final int img_tx_bg = 2131231609;

    public static final int matchset_switch_selector = 2131231661;

    public static final int mission_bullet = 2131231673;

    public static final int qiupiao_2 = 2131231723;

    public static final int select_bottom_tab_left_bg = 2131231755;

    public static final int select_bottom_tab_right_bg = 2131231756;

    public static final int select_bottom_tab_text_color = 2131231757;

    public static final int select_drop_down = 2131231758;

    public static final int select_login_privacy_check = 2131231759;

    public static final int shape_12radius_white = 2131231776;

    public static final int shape_14radius_gradient_eff7ff_d0ddff = 2131231777;

    public static final int shape_8radius_gradient_87aaff_5274dd = 2131231778;

    public static final int shape_edit_eee_bg = 2131231783;

    public static final int user_bg_rounded_white = 2131231862;

    private drawable() {
    }
  }

  public static final class id {
    public static final int account_problem_layout = 2131296339;

    public static final int btSend = 2131296411;

    public static final int btSubmit = 2131296412;

    public static final int btSubmitForget = 2131296413;

    public static final int cb_setting_float_play = 2131296438;

    public static final int cetAuthCode = 2131296448;

    public static final int cetInputMoney = 2131296449;

    public static final int cetInputPhone = 2131296450;

    public static final int cetPhoneNumber = 2131296451;

    public static final int cetSetNewName = 2131296452;

    public static final int commonTitleBar = 2131296486;

    public static final int divide_line = 2131296535;

    public static final int edtNewPassword = 2131296560;

    public static final int edtNewPassword_repeat = 2131296561;

    public static final int etPass = 2131296576;

    public static final int et_set_pwd = 2131296580;

    public static final int flContainer = 2131296604;

    public static final int frame_layout = 2131296648;

    public static final int frame_money_layout = 2131296649;

    public static final int getAuthCode = 2131296654;

    public static final int ivBack = 2131296754;

    public static final int ivPassBack = 2131296797;

    public static final int ivTicket = 2131296808;

    public static final int ivTicketLogo = 2131296809;

    public static final int ivUserIcon = 2131296811;

    public static final int iv_head_img = 2131296878;

    public static final int iv_mission_cancel = 2131296909;

    public static final int iv_mission_code = 2131296910;

    public static final int iv_mission_copy_1 = 2131296911;

    public static final int iv_mission_copy_2 = 2131296912;

    public static final int iv_next = 2131296914;

    public static final int iv_pay_select = 2131296922;

    public static final int iv_right = 2131296937;

    public static final int iv_top_bg = 2131296964;

    public static final int iv_user_icon = 2131296966;

    public static final int iv_wallet_item_icon = 2131296968;

    public static final int iv_wallet_item_title = 2131296969;

    public static final int line1 = 2131297037;

    public static final int line2 = 2131297038;

    public static final int live_problem_layout = 2131297049;

    public static final int llOrderAction = 2131297064;

    public static final int llRoot = 2131297066;

    public static final int llServer = 2131297067;

    public static final int ll1 = 2131297050;

    public static final int ll_author_header_title = 2131297080;

    public static final int ll_bottom_center = 2131297083;

    public static final int ll_bottom_layout = 2131297084;

    public static final int ll_has_author_data = 2131297097;

    public static final int ll_has_money_data = 2131297098;

    public static final int ll_has_ticket_data = 2131297099;

    public static final int ll_main_mission_layout = 2131297105;

    public static final int ll_mission_has_data_list = 2131297110;

    public static final int ll_moblie_layout = 2131297111;

    public static final int ll_pwd_layout = 2131297122;

    public static final int ll_tab = 2131297133;

    public static final int lyAreaCode = 2131297168;

    public static final int mission_list_view_pager = 2131297207;

    public static final int mission_tab_layout = 2131297208;

    public static final int placeholder = 2131297308;

    public static final int progressBar_CheckUpdate = 2131297328;

    public static final int rbRead = 2131297350;

    public static final int recyclerView = 2131297371;

    public static final int rlAccountIcon = 2131297399;

    public static final int rlTitle = 2131297421;

    public static final int rl_dialog_mission_layout = 2131297433;

    public static final int rl_empty_layout = 2131297435;

    public static final int rl_func_layout = 2131297437;

    public static final int rl_pay_layout = 2131297451;

    public static final int rl_user_icon_select = 2131297464;

    public static final int rv_alter_user_icon_list = 2131297483;

    public static final int rv_spend = 2131297493;

    public static final int rv_task_list = 2131297494;

    public static final int rv_wallet_list = 2131297496;

    public static final int rv_wallet_money_list = 2131297497;

    public static final int smartRefreshLayout = 2131297554;

    public static final int smart_spend = 2131297557;

    public static final int stc_alter_user_icon = 2131297602;

    public static final int stvAccountName = 2131297608;

    public static final int stvAccountPass = 2131297609;

    public static final int stvAccountPhone = 2131297610;

    public static final int stvNickName = 2131297611;

    public static final int stvPhone = 2131297612;

    public static final int table_author = 2131297678;

    public static final int table_mission_money = 2131297679;

    public static final int table_mission_ticket = 2131297680;

    public static final int ticket_count = 2131297725;

    public static final int toast_root = 2131297738;

    public static final int toast_text = 2131297739;

    public static final int tvCancelOrder = 2131297771;

    public static final int tvChangeAmount = 2131297772;

    public static final int tvCreateTime = 2131297784;

    public static final int tvForgetPassword = 2131297796;

    public static final int tvLoginPhone = 2131297826;

    public static final int tvOrderNum = 2131297850;

    public static final int tvPayMethod = 2131297851;

    public static final int tvPayOrder = 2131297852;

    public static final int tvPayStatus = 2131297853;

    public static final int tvPrice = 2131297855;

    public static final int tvPrivate = 2131297856;

    public static final int tvSendCodeAlertPw = 2131297864;

    public static final int tvState = 2131297869;

    public static final int tvTermsService = 2131297877;

    public static final int tvTime = 2131297878;

    public static final int tvTypeName = 2131297886;

    public static final int tv_account_problem = 2131297905;

    public static final int tv_app_icon = 2131297926;

    public static final int tv_apply = 2131297927;

    public static final int tv_author_header_ok = 2131297932;

    public static final int tv_author_header_title = 2131297933;

    public static final int tv_bottom_btn_hint = 2131297949;

    public static final int tv_center_alter_user_icon = 2131297957;

    public static final int tv_center_line = 2131297958;

    public static final int tv_charge_state = 2131297960;

    public static final int tv_charge_state_title = 2131297961;

    public static final int tv_charge_time = 2131297962;

    public static final int tv_charge_time_title = 2131297963;

    public static final int tv_check_pdate = 2131297967;

    public static final int tv_code_tip = 2131297985;

    public static final int tv_consumption_history = 2131297990;

    public static final int tv_copy = 2131297998;

    public static final int tv_description = 2131298012;

    public static final int tv_live_problem = 2131298110;

    public static final int tv_login_error = 2131298113;

    public static final int tv_login_out = 2131298114;

    public static final int tv_mission_get_money = 2131298133;

    public static final int tv_mission_line = 2131298134;

    public static final int tv_mission_ok = 2131298135;

    public static final int tv_mission_spend = 2131298136;

    public static final int tv_mission_title = 2131298137;

    public static final int tv_money_num = 2131298139;

    public static final int tv_money_num1 = 2131298140;

    public static final int tv_money_unit = 2131298141;

    public static final int tv_no_alter = 2131298157;

    public static final int tv_op = 2131298164;

    public static final int tv_order_amount = 2131298166;

    public static final int tv_order_amount_title = 2131298167;

    public static final int tv_order_num = 2131298168;

    public static final int tv_order_num_title = 2131298169;

    public static final int tv_pay_service = 2131298176;

    public static final int tv_pay_type = 2131298177;

    public static final int tv_pay_way = 2131298178;

    public static final int tv_phone = 2131298186;

    public static final int tv_phone_login_tab = 2131298187;

    public static final int tv_phone_num_tip = 2131298188;

    public static final int tv_private_pocy = 2131298201;

    public static final int tv_pwd_login_tab = 2131298204;

    public static final int tv_recharge = 2131298212;

    public static final int tv_recharge_history = 2131298213;

    public static final int tv_red_dot = 2131298216;

    public static final int tv_select_date = 2131298235;

    public static final int tv_show_hint = 2131298241;

    public static final int tv_title = 2131298259;

    public static final int tv_top_title = 2131298274;

    public static final int tv_user_name = 2131298277;

    public static final int tv_version = 2131298281;

    public static final int tv_wallet_qq = 2131298284;

    public static final int user_block_user_layout = 2131298328;

    public static final int user_clear_cache_layout = 2131298329;

    public static final int user_common_quetion_layout = 2131298330;

    public static final int user_name_layout = 2131298331;

    public static final int user_online_customer_layout = 2131298332;

    public static final int user_phone_layout = 2131298333;

    public static final int user_profile_layout = 2131298334;

    public static final int user_psw_layout = 2131298335;

    public static final int user_push_manager_layout = 2131298336;

    public static final int user_unregister_account = 2131298337;

    public static final int user_version_info_layout = 2131298338;

    public static final int user_wallet = 2131298339;

    public static final int view_bottom_bg = 2131298357;

    public static final int view_img_bg = 2131298362;

    private id() {
    }
  }

  public static final class layout {
    public static final int activity_about_us = 2131492910;

    public static final int activity_account_info = 2131492911;

    public static final int activity_account_reset_pwd = 2131492912;

    public static final int activity_account_set_name = 2131492913;

    public static final int activity_account_set_phone_new = 2131492914;

    public static final int activity_account_set_pwd = 2131492915;

    public static final int activity_ball_ticket_buy = 2131492917;

    public static final int activity_common_problem = 2131492921;

    public static final int activity_login = 2131492930;

    public static final int activity_mission_details = 2131492933;

    public static final int activity_personalized_push = 2131492934;

    public static final int activity_recharge = 2131492935;

    public static final int activity_shield_user = 2131492939;

    public static final int activity_unregister_layout = 2131492943;

    public static final int activity_wallet = 2131492946;

    public static final int alter_user_icon_activity = 2131492947;

    public static final int dialog_mission_add_friend = 2131493018;

    public static final int empty_view_author = 2131493046;

    public static final int fragment_mine = 2131493093;

    public static final int fragment_mission_author_list = 2131493094;

    public static final int fragment_mission_list = 2131493095;

    public static final int item_ball_ticket = 2131493117;

    public static final int item_recharge = 2131493147;

    public static final int mission_author_header_layout = 2131493265;

    public static final int mission_author_item_layout = 2131493266;

    public static final int mission_author_mode_layout = 2131493267;

    public static final int mission_item_layout = 2131493268;

    public static final int shield_list_item = 2131493349;

    public static final int toast_mission_layout = 2131493384;

    public static final int user_activity_find_pwd = 2131493395;

    public static final int user_list_item = 2131493396;

    public static final int user_recharge_consumption_layout = 2131493397;

    public static final int user_wallet_money_item_layout = 2131493398;

    public static final int user_wallet_tab_item_layout = 2131493399;

    public static final int user_wallet_web_layout = 2131493400;

    public static final int userspend_fragment_layout = 2131493401;

    private layout() {
    }
  }

  public static final class string {
    public static final int user_account_had_logout = 2131821012;

    public static final int user_affirm_password_error = 2131821013;

    public static final int user_affirm_password_format_error = 2131821014;

    public static final int user_alipay = 2131821015;

    public static final int user_alipay_account = 2131821016;

    public static final int user_alipay_account_not_null = 2131821017;

    public static final int user_alter_newpassword = 2131821018;

    public static final int user_anchor = 2131821019;

    public static final int user_anchor_rank = 2131821021;

    public static final int user_are_u_sure_delete_account = 2131821022;

    public static final int user_are_u_unbind_account = 2131821023;

    public static final int user_attention_fail = 2131821024;

    public static final int user_attention_success = 2131821025;

    public static final int user_author = 2131821026;

    public static final int user_bank_card = 2131821027;

    public static final int user_bank_card_num = 2131821028;

    public static final int user_bind_success = 2131821029;

    public static final int user_buy_live_ball_money = 2131821030;

    public static final int user_cache_clear = 2131821031;

    public static final int user_can_not_attention_yourself = 2131821032;

    public static final int user_cancel = 2131821033;

    public static final int user_cancel_attention_fail = 2131821034;

    public static final int user_cancel_attention_success = 2131821035;

    public static final int user_change_account_pass = 2131821036;

    public static final int user_chao_guo_max_money = 2131821037;

    public static final int user_clear_cache = 2131821038;

    public static final int user_competition = 2131821039;

    public static final int user_confirm = 2131821040;

    public static final int user_consume_package = 2131821041;

    public static final int user_content_guanli = 2131821042;

    public static final int user_current_cache_footprint = 2131821043;

    public static final int user_current_is_newest_version = 2131821044;

    public static final int user_dan_bi_max_ti_xian = 2131821045;

    public static final int user_delete = 2131821046;

    public static final int user_dou_qiu_chang_xiang = 2131821047;

    public static final int user_dou_qiu_content_guanli = 2131821048;

    public static final int user_dou_qiu_guifan = 2131821049;

    public static final int user_dou_qiu_live_protocol = 2131821050;

    public static final int user_dou_qiu_user_protocol = 2131821051;

    public static final int user_error_code = 2131821052;

    public static final int user_exit_login = 2131821053;

    public static final int user_expert = 2131821054;

    public static final int user_fans = 2131821055;

    public static final int user_fans_num = 2131821056;

    public static final int user_fast_introduce_yourself = 2131821057;

    public static final int user_get_auth_code = 2131821058;

    public static final int user_get_auth_code_again = 2131821059;

    public static final int user_gou_xuan_service = 2131821060;

    public static final int user_hard_loading = 2131821061;

    public static final int user_him_fans = 2131821062;

    public static final int user_his_attention = 2131821063;

    public static final int user_inputRightNumber = 2131821064;

    public static final int user_input_alipay_account = 2131821065;

    public static final int user_input_money_over = 2131821066;

    public static final int user_input_pwd = 2131821067;

    public static final int user_input_verify_code = 2131821068;

    public static final int user_invite_friend = 2131821069;

    public static final int user_invite_record = 2131821070;

    public static final int user_is_delete_message = 2131821071;

    public static final int user_is_paying = 2131821072;

    public static final int user_jin_qin_qidai = 2131821073;

    public static final int user_lian_red = 2131821074;

    public static final int user_login_check_more = 2131821075;

    public static final int user_login_fail = 2131821076;

    public static final int user_login_get_code = 2131821077;

    public static final int user_login_input_new_password = 2131821078;

    public static final int user_login_or_register = 2131821079;

    public static final int user_login_pass_by_phone_number = 2131821080;

    public static final int user_login_pass_forget_pass = 2131821081;

    public static final int user_login_pass_mobile_hint = 2131821082;

    public static final int user_login_pass_nick_hint = 2131821083;

    public static final int user_login_pass_pass_hint = 2131821084;

    public static final int user_login_pass_scree = 2131821085;

    public static final int user_login_pass_scree_content = 2131821086;

    public static final int user_login_pass_server = 2131821087;

    public static final int user_login_pass_server_content = 2131821088;

    public static final int user_login_success = 2131821089;

    public static final int user_login_text = 2131821090;

    public static final int user_message_delete_fail = 2131821091;

    public static final int user_message_had_delete = 2131821092;

    public static final int user_middle = 2131821093;

    public static final int user_money_rank = 2131821094;

    public static final int user_most_low_ball_money = 2131821095;

    public static final int user_my_attention = 2131821096;

    public static final int user_my_fans = 2131821097;

    public static final int user_net_error_connect_fail = 2131821098;

    public static final int user_net_exception = 2131821099;

    public static final int user_net_exception_please_try_again = 2131821100;

    public static final int user_new_add_alipay = 2131821101;

    public static final int user_new_add_bankcard = 2131821102;

    public static final int user_no = 2131821103;

    public static final int user_no_data = 2131821104;

    public static final int user_no_net = 2131821105;

    public static final int user_no_pay_way = 2131821106;

    public static final int user_not_bind_phone_num = 2131821108;

    public static final int user_not_have_get_message = 2131821109;

    public static final int user_notice_num = 2131821110;

    public static final int user_online_change_pay_pwd = 2131821111;

    public static final int user_online_input_new_pwd_again = 2131821112;

    public static final int user_online_input_pwd_again = 2131821113;

    public static final int user_online_service = 2131821114;

    public static final int user_over_max = 2131821115;

    public static final int user_param_error = 2131821116;

    public static final int user_password_rules = 2131821117;

    public static final int user_pay_by_alipay = 2131821118;

    public static final int user_pay_fail = 2131821119;

    public static final int user_pay_pwd_change_success = 2131821120;

    public static final int user_pay_pwd_error = 2131821121;

    public static final int user_pay_pwd_set_success = 2131821122;

    public static final int user_pay_submit = 2131821123;

    public static final int user_permit_4_10 = 2131821124;

    public static final int user_phone_new_num_same_origin = 2131821125;

    public static final int user_phone_num_is_null = 2131821126;

    public static final int user_phone_num_length_6_20 = 2131821127;

    public static final int user_phone_num_not_null = 2131821128;

    public static final int user_phone_number_error = 2131821129;

    public static final int user_please_bank_card = 2131821130;

    public static final int user_please_change_nickname = 2131821131;

    public static final int user_please_check_net = 2131821132;

    public static final int user_please_input_bank_card = 2131821133;

    public static final int user_please_input_buy_num = 2131821134;

    public static final int user_please_input_id_num = 2131821135;

    public static final int user_please_input_money = 2131821136;

    public static final int user_please_input_name = 2131821137;

    public static final int user_please_input_new_pwd = 2131821138;

    public static final int user_please_input_pwd = 2131821139;

    public static final int user_please_input_sure_pwd = 2131821140;

    public static final int user_please_save_net_is_good = 2131821141;

    public static final int user_please_write_num = 2131821142;

    public static final int user_pwd_login = 2131821143;

    public static final int user_pwd_not_null = 2131821144;

    public static final int user_pwd_set_fail = 2131821145;

    public static final int user_pwd_set_success = 2131821146;

    public static final int user_register = 2131821147;

    public static final int user_register_success = 2131821148;

    public static final int user_rellay_name_not_null = 2131821149;

    public static final int user_report_add_photo = 2131821150;

    public static final int user_report_add_photo_num = 2131821151;

    public static final int user_report_contact_information = 2131821152;

    public static final int user_report_content = 2131821153;

    public static final int user_report_content_hint = 2131821154;

    public static final int user_report_mobile_qq_hint = 2131821155;

    public static final int user_report_type = 2131821156;

    public static final int user_saving = 2131821157;

    public static final int user_sending_verify_code = 2131821158;

    public static final int user_set_about_us = 2131821160;

    public static final int user_set_clear = 2131821161;

    public static final int user_set_pay_pwd = 2131821162;

    public static final int user_set_versions = 2131821163;

    public static final int user_set_versions_data = 2131821164;

    public static final int user_setting_account_pass = 2131821165;

    public static final int user_setting_camera = 2131821166;

    public static final int user_setting_photo = 2131821167;

    public static final int user_setting_set_new_name = 2131821168;

    public static final int user_setting_set_new_name_rule = 2131821169;

    public static final int user_setting_set_new_name_toast = 2131821170;

    public static final int user_setting_user_loading = 2131821171;

    public static final int user_setting_user_success = 2131821172;

    public static final int user_share_fail = 2131821173;

    public static final int user_shou_quan_fail = 2131821174;

    public static final int user_sure_change = 2131821175;

    public static final int user_sure_exit_login = 2131821176;

    public static final int user_sure_setting = 2131821177;

    public static final int user_third_bind_phone = 2131821178;

    public static final int user_third_login = 2131821179;

    public static final int user_ti_xian_had_fail = 2131821180;

    public static final int user_ti_xian_had_submit = 2131821181;

    public static final int user_ti_xian_to_alipay = 2131821182;

    public static final int user_ti_xian_to_bank_card = 2131821183;

    public static final int user_tie_zi = 2131821184;

    public static final int user_today = 2131821185;

    public static final int user_two_pwd_not_same = 2131821186;

    public static final int user_unbind_success = 2131821187;

    public static final int user_unselected_pay_type = 2131821188;

    public static final int user_unset_pay_pwd = 2131821189;

    public static final int user_uploading = 2131821190;

    public static final int user_user = 2131821191;

    public static final int user_username = 2131821192;

    public static final int user_verify_code_error = 2131821193;

    public static final int user_verify_code_login = 2131821194;

    public static final int user_verify_code_not_null = 2131821195;

    public static final int user_verify_code_send_success = 2131821196;

    public static final int user_verify_code_will_send_to_u_phone = 2131821197;

    public static final int user_wallet_money_hint = 2131821199;

    public static final int user_wechat = 2131821200;

    public static final int user_wenzhang_num = 2131821201;

    public static final int user_wu_xiao_ti_xian = 2131821202;

    public static final int user_yes = 2131821203;

    public static final int user_yesterday = 2131821204;

    private string() {
    }
  }
}
