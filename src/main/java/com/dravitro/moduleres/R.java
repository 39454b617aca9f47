package com.dravitro.moduleres;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static final int color_community_radio_text_selector=0x7f06006e;

    public static final int color_text_like_selector=0x7f0600a1;

    public static final int color_text_like_selector_2=0x7f0600a2;

    public static final int color_text_reservation_selector=0x7f0600a3;

    public static final int color_text_selector_news_comment_switch=0x7f0600a5;
  }

  public static final class drawable {
    private drawable() {}

    public static final int amount_border_drawable=0x7f080058;

    public static final int amount_not_border_drawable=0x7f080059;

    public static final int anim_comment_load=0x7f08005b;

    public static final int bg_66b6bccb_radius_4=0x7f08006d;

    public static final int bg_anchor_live_shape=0x7f080073;

    public static final int bg_anchor_live_shape3=0x7f080074;

    public static final int bg_anchor_reservation_selector=0x7f08007a;

    public static final int bg_anchor_select_dialog_title=0x7f08007b;

    public static final int bg_barrage_bottom_radius=0x7f08007d;

    public static final int bg_barrage_select=0x7f08007e;

    public static final int bg_barrgae_popwin_cancel=0x7f08007f;

    public static final int bg_cir_fb5b5b_cor_3=0x7f08009b;

    public static final int bg_cir_st_circle=0x7f08009c;

    public static final int bg_community_radio_img_selector=0x7f0800a4;

    public static final int bg_community_radio_normal=0x7f0800a5;

    public static final int bg_community_radio_select=0x7f0800a6;

    public static final int bg_enter=0x7f0800ba;

    public static final int bg_float_tab_selector=0x7f0800c1;

    public static final int bg_home_dj=0x7f0800d4;

    public static final int bg_home_fj=0x7f0800d5;

    public static final int bg_home_qt=0x7f0800d7;

    public static final int bg_home_top1=0x7f0800d8;

    public static final int bg_home_xj=0x7f0800d9;

    public static final int bg_home_yc=0x7f0800da;

    public static final int bg_home_yj=0x7f0800db;

    public static final int bg_live_input_layout=0x7f0800e3;

    public static final int bg_live_search_empty_img=0x7f0800e4;

    public static final int bg_news_comment_radio_off=0x7f0800f2;

    public static final int bg_news_comment_radio_on=0x7f0800f3;

    public static final int bg_news_comment_radio_on_2=0x7f0800f4;

    public static final int bg_news_comment_radio_selector=0x7f0800f5;

    public static final int bg_news_comment_switch=0x7f0800f6;

    public static final int bg_news_comment_switch_2=0x7f0800f7;

    public static final int bg_news_details_bottom=0x7f0800f8;

    public static final int bg_pindao=0x7f0800fa;

    public static final int bg_subscribe_2=0x7f080119;

    public static final int bg_subscribe_not_hint=0x7f08011a;

    public static final int btn_gengduoxinxi=0x7f08012d;

    public static final int btn_u_return_n=0x7f08013c;

    public static final int drawable_fill_4e58df_cor_14=0x7f08019c;

    public static final int drawable_fill_ffffff_cor_12=0x7f0801a3;

    public static final int drawable_fill_ffffff_cor_6=0x7f0801a5;

    public static final int drawable_gradient_4e58df_3dbdfc_cor14=0x7f0801a8;

    public static final int drawable_gradient_4e58df_3dbdfc_cor_22=0x7f0801aa;

    public static final int drawable_gradient_dbbeff_d3e9ff_cor14=0x7f0801ab;

    public static final int drawable_video_details=0x7f0801bb;

    public static final int floating_but_kc=0x7f0801bf;

    public static final int floating_but_qc=0x7f0801c0;

    public static final int floating_but_sbac=0x7f0801c1;

    public static final int floating_but_xbc=0x7f0801c2;

    public static final int floating_but_zc=0x7f0801c3;

    public static final int ic_anchor_record_browser=0x7f0801e7;

    public static final int ic_anchor_record_danmu=0x7f0801e8;

    public static final int ic_back_white=0x7f0801ed;

    public static final int ic_bg_vip_pay_success=0x7f0801ee;

    public static final int ic_block_gray=0x7f0801ef;

    public static final int ic_block_history=0x7f0801f0;

    public static final int ic_browse_num_v1=0x7f0801f1;

    public static final int ic_chat_error=0x7f0801f4;

    public static final int ic_comment_block_2=0x7f080207;

    public static final int ic_comment_load=0x7f080208;

    public static final int ic_comment_replay=0x7f080209;

    public static final int ic_comment_sort_hot_normal=0x7f08020a;

    public static final int ic_comment_sort_hot_select=0x7f08020b;

    public static final int ic_comment_sort_selecot=0x7f08020c;

    public static final int ic_comment_sort_selected=0x7f08020d;

    public static final int ic_infor_return=0x7f08022b;

    public static final int ic_live_video_biaoqing=0x7f080234;

    public static final int ic_live_video_gaoqing=0x7f080235;

    public static final int ic_live_video_languang=0x7f080236;

    public static final int ic_more=0x7f080248;

    public static final int ic_more_black=0x7f080249;

    public static final int ic_news_collect=0x7f08024f;

    public static final int ic_news_collected=0x7f080250;

    public static final int ic_news_comment_write_v3=0x7f080251;

    public static final int ic_news_detail_share=0x7f080252;

    public static final int ic_news_title=0x7f080253;

    public static final int ic_no_comment=0x7f080254;

    public static final int ic_pay_success_cancel=0x7f080255;

    public static final int ic_san=0x7f080267;

    public static final int ic_search_more=0x7f08026b;

    public static final int ic_sort_desc=0x7f080275;

    public static final int ic_star=0x7f080276;

    public static final int ic_video=0x7f080282;

    public static final int ic_vip_broadcast=0x7f080283;

    public static final int ic_vip_discount=0x7f080284;

    public static final int ic_vip_horn=0x7f080289;

    public static final int ic_vip_masonry=0x7f08028e;

    public static final int ic_vip_noble=0x7f08028f;

    public static final int ic_vip_seat=0x7f080290;

    public static final int ic_vip_talk=0x7f080291;

    public static final int ic_wallet_recharge_selected=0x7f080294;

    public static final int icon_arrow_right_blue=0x7f08029b;

    public static final int icon_back_play_record=0x7f08029d;

    public static final int icon_baisanjiao=0x7f08029e;

    public static final int icon_chuanqiu=0x7f0802a4;

    public static final int icon_chuanqiuchenggong_2=0x7f0802a5;

    public static final int icon_chuanzhong=0x7f0802a6;

    public static final int icon_chuanzhongchenggong_2=0x7f0802a7;

    public static final int icon_comment_header=0x7f0802a9;

    public static final int icon_comment_info=0x7f0802aa;

    public static final int icon_comment_info_hot=0x7f0802ab;

    public static final int icon_comment_info_v2=0x7f0802ac;

    public static final int icon_defen=0x7f0802af;

    public static final int icon_double_left=0x7f0802b6;

    public static final int icon_double_right=0x7f0802b7;

    public static final int icon_duiw=0x7f0802b9;

    public static final int icon_fangui=0x7f0802bb;

    public static final int icon_faqiu=0x7f0802bc;

    public static final int icon_gaimao=0x7f0802bd;

    public static final int icon_gallery_save=0x7f0802be;

    public static final int icon_gallery_share=0x7f0802bf;

    public static final int icon_home_all_channel=0x7f0802c4;

    public static final int icon_home_search=0x7f0802c5;

    public static final int icon_jiangbei=0x7f0802ed;

    public static final int icon_jiaoqiu_2=0x7f0802f1;

    public static final int icon_jifen=0x7f0802f4;

    public static final int icon_jinqiu_blue=0x7f0802fa;

    public static final int icon_kongqiu_2=0x7f080301;

    public static final int icon_lanban=0x7f080302;

    public static final int icon_live_white=0x7f080309;

    public static final int icon_main_data_n=0x7f08030a;

    public static final int icon_main_data_s=0x7f08030b;

    public static final int icon_main_home_n=0x7f08030c;

    public static final int icon_main_home_s=0x7f08030d;

    public static final int icon_main_match_n=0x7f08030e;

    public static final int icon_main_match_s=0x7f08030f;

    public static final int icon_main_mine_n=0x7f080310;

    public static final int icon_main_mine_s=0x7f080311;

    public static final int icon_paim=0x7f08031e;

    public static final int icon_paixu_moren=0x7f08031f;

    public static final int icon_paixu_shangxia=0x7f080320;

    public static final int icon_paixu_xiashang=0x7f080321;

    public static final int icon_pop_bottom=0x7f080323;

    public static final int icon_pop_top=0x7f080324;

    public static final int icon_praise_active=0x7f080325;

    public static final int icon_praise_inactive=0x7f080326;

    public static final int icon_qiangduan=0x7f080327;

    public static final int icon_qiuy=0x7f080329;

    public static final int icon_saic=0x7f08032f;

    public static final int icon_saicbg_1=0x7f080330;

    public static final int icon_saicbg_2=0x7f080331;

    public static final int icon_saicbg_3=0x7f080332;

    public static final int icon_saicbg_4=0x7f080333;

    public static final int icon_sanfen=0x7f080334;

    public static final int icon_shemen_2=0x7f08033b;

    public static final int icon_shezheng_2=0x7f08033c;

    public static final int icon_shifen=0x7f08033d;

    public static final int icon_shiwu=0x7f08033f;

    public static final int icon_toulan=0x7f080344;

    public static final int icon_wulongqiu_2=0x7f080349;

    public static final int icon_xialasanjiao=0x7f08034c;

    public static final int icon_xinxiu=0x7f08034e;

    public static final int icon_xuanfu_04=0x7f08034f;

    public static final int icon_xuanfu_05=0x7f080350;

    public static final int icon_xuanfu_06=0x7f080351;

    public static final int icon_zhugong=0x7f080356;

    public static final int img_bg_subscribe=0x7f08035e;

    public static final int img_league_default=0x7f08036f;

    public static final int img_liansaizhuye_lanqiu_bg=0x7f080370;

    public static final int img_subscribe_line_2=0x7f080377;

    public static final int img_tchuang_02=0x7f080378;

    public static final int img_xian=0x7f08037a;

    public static final int img_yhck=0x7f08037b;

    public static final int liebiao_bg=0x7f080393;

    public static final int main_bg_live_btn_show_live=0x7f0803a5;

    public static final int main_bg_live_btn_show_score=0x7f0803a6;

    public static final int main_ic_follwer=0x7f0803a7;

    public static final int scrollbar_bg_color=0x7f080409;

    public static final int scrollbar_color=0x7f08040a;

    public static final int selector_comment_sort_order=0x7f080416;

    public static final int shape_chatinput_bg=0x7f080424;

    public static final int shape_info_publish_del=0x7f08042c;

    public static final int shape_main_bottom_bg=0x7f08042d;

    public static final int shape_search_bg=0x7f080433;

    public static final int shsb=0x7f080434;

    public static final int shtg=0x7f080435;

    public static final int shz=0x7f080436;

    public static final int tanchuang_1=0x7f08045a;

    public static final int tanchuang_2=0x7f08045b;

    public static final int zhibo_redu=0x7f080483;

    public static final int zwkb_icon=0x7f080486;
  }

  public static final class layout {
    private layout() {}

    public static final int fragment_mine=0x7f0c00e5;
  }
}
