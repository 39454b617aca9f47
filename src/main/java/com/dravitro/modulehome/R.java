package com.dravitro.modulehome;

public final class R {
  private R() {}

  public static final class attr {
    public static final int v_cutChars = 0x7f0405bd;
    public static final int v_line = 0x7f0405be;
    public static final int v_line2TextMargin = 0x7f0405bf;
    public static final int v_lineColor = 0x7f0405c0;
    public static final int v_lineWidth = 0x7f0405c1;
    public static final int v_start = 0x7f0405c2;
    public static final int v_text = 0x7f0405c3;
    public static final int v_textColor = 0x7f0405c4;
    public static final int v_textHorizontalMargin = 0x7f0405c5;
    public static final int v_textSize = 0x7f0405c6;
    public static final int v_textVerticalMargin = 0x7f0405c7;
    private attr() {}
  }

  public static final class color {
    public static final int color_d7d7d7 = 0x7f06006f;
    public static final int white = 0x7f06032d;
    private color() {}
  }

  public static final class id {
    public static final int cName = 0x7f0900b0;
    public static final int center_title = 0x7f0900be;
    public static final int circleProgressView = 0x7f0900d0;
    public static final int circleTag = 0x7f0900d1;
    public static final int collapsingToolbarLayout = 0x7f0900e2;
    public static final int comment_icon = 0x7f0900e5;
    public static final int commonTitleBar = 0x7f0900e6;
    public static final int communityContent = 0x7f0900e7;
    public static final int constraintLayout = 0x7f0900ec;
    public static final int container = 0x7f0900ed;
    public static final int coordinatorLayout = 0x7f0900f6;
    public static final int dkVideoView = 0x7f09011b;
    public static final int drawer = 0x7f090122;
    public static final int eName = 0x7f090128;
    public static final int etInput = 0x7f09013f;
    public static final int et_chat_input = 0x7f090141;
    public static final int et_search_input = 0x7f090143;
    public static final int flContent = 0x7f09015d;
    public static final int fl_content = 0x7f090162;
    public static final int fl_live_video_container = 0x7f09016b;
    public static final int fl_match = 0x7f09016c;
    public static final int fl_mine = 0x7f090170;
    public static final int fl_tab = 0x7f090172;
    public static final int fl_title = 0x7f090173;
    public static final int fl_top_search = 0x7f090174;
    public static final int frame_next_match = 0x7f09018a;
    public static final int headerImage = 0x7f09019e;
    public static final int hintLayout = 0x7f0901a2;
    public static final int imgBtnBack = 0x7f0901cf;
    public static final int imgCollect = 0x7f0901d0;
    public static final int inforDetail_gallery = 0x7f0901de;
    public static final int inforDetail_saveBtn = 0x7f0901df;
    public static final int inforDetail_shareBtn = 0x7f0901e0;
    public static final int inforDetail_title = 0x7f0901e1;
    public static final int inforDetail_titlebar = 0x7f0901e2;
    public static final int item_comment_video = 0x7f0901ed;
    public static final int ivArrow = 0x7f0901f0;
    public static final int ivBack = 0x7f0901f2;
    public static final int ivBlock = 0x7f0901f7;
    public static final int ivBlockHistory = 0x7f0901f8;
    public static final int ivCancel = 0x7f0901fb;
    public static final int ivDelete = 0x7f090203;
    public static final int ivLeftImage = 0x7f090213;
    public static final int ivLogoA = 0x7f090217;
    public static final int ivLogoB = 0x7f090218;
    public static final int ivMount = 0x7f09021a;
    public static final int ivNoble = 0x7f09021b;
    public static final int ivOnLine = 0x7f09021c;
    public static final int ivPic = 0x7f09021e;
    public static final int ivSelect = 0x7f090221;
    public static final int ivStatus = 0x7f090226;
    public static final int ivTitle = 0x7f09022a;
    public static final int iv_add = 0x7f09022e;
    public static final int iv_all_channel = 0x7f090230;
    public static final int iv_anchor = 0x7f090231;
    public static final int iv_anchor_level_icon = 0x7f090235;
    public static final int iv_article_like = 0x7f090241;
    public static final int iv_away_icon = 0x7f090243;
    public static final int iv_back = 0x7f090244;
    public static final int iv_barrage_left = 0x7f090245;
    public static final int iv_barrage_mid = 0x7f090246;
    public static final int iv_barrage_right = 0x7f090247;
    public static final int iv_barrage_setting = 0x7f090248;
    public static final int iv_bg = 0x7f09024a;
    public static final int iv_browse = 0x7f09024b;
    public static final int iv_center_line = 0x7f09024d;
    public static final int iv_channel_icon = 0x7f09024e;
    public static final int iv_chat_emo_icon = 0x7f09024f;
    public static final int iv_danmu = 0x7f090258;
    public static final int iv_delete = 0x7f09025b;
    public static final int iv_follow_hint = 0x7f090266;
    public static final int iv_gift_gif = 0x7f090269;
    public static final int iv_head_image = 0x7f09026d;
    public static final int iv_hint = 0x7f090272;
    public static final int iv_host_icon = 0x7f090273;
    public static final int iv_info_share_icon = 0x7f09027a;
    public static final int iv_live_icon = 0x7f09027f;
    public static final int iv_logo_guest = 0x7f090284;
    public static final int iv_logo_host = 0x7f090285;
    public static final int iv_next_match_guest = 0x7f090295;
    public static final int iv_next_match_host = 0x7f090296;
    public static final int iv_paim = 0x7f090299;
    public static final int iv_photo = 0x7f09029c;
    public static final int iv_room_notice = 0x7f0902aa;
    public static final int iv_shouchang = 0x7f0902b8;
    public static final int iv_thumb = 0x7f0902bf;
    public static final int iv_title = 0x7f0902c0;
    public static final int iv_title_circle_image_view = 0x7f0902c1;
    public static final int iv_title_end = 0x7f0902c2;
    public static final int iv_top_banner = 0x7f0902c3;
    public static final int iv_user_icon = 0x7f0902c6;
    public static final int iv_write_comment = 0x7f0902cb;
    public static final int layoutAnchors = 0x7f0902d2;
    public static final int layoutGift = 0x7f0902d4;
    public static final int layoutVip = 0x7f0902d8;
    public static final int layout_anchor_title = 0x7f0902d9;
    public static final int layout_browser = 0x7f0902db;
    public static final int layout_bt = 0x7f0902dc;
    public static final int layout_content = 0x7f0902e3;
    public static final int layout_default_offline = 0x7f0902e5;
    public static final int layout_follow = 0x7f0902e9;
    public static final int layout_follow_view = 0x7f0902ea;
    public static final int layout_live_animation = 0x7f0902ee;
    public static final int layout_live_bet = 0x7f0902ef;
    public static final int layout_live_match = 0x7f0902f0;
    public static final int layout_live_offline = 0x7f0902f1;
    public static final int layout_live_title = 0x7f0902f2;
    public static final int layout_match_title = 0x7f0902f4;
    public static final int layout_next_live_parent = 0x7f0902f5;
    public static final int layout_offline = 0x7f0902f6;
    public static final int layout_parent = 0x7f0902f7;
    public static final int layout_recommend_offline = 0x7f0902fa;
    public static final int layout_team_title = 0x7f090301;
    public static final int layout_title = 0x7f090302;
    public static final int layout_vote = 0x7f090306;
    public static final int left = 0x7f090307;
    public static final int liveImage = 0x7f090317;
    public static final int llHorn = 0x7f090320;
    public static final int llMoreAnchor = 0x7f090324;
    public static final int llMoreLive = 0x7f090325;
    public static final int llMoreMatch = 0x7f090326;
    public static final int llMoreTeam = 0x7f090327;
    public static final int llRoot = 0x7f09032a;
    public static final int llTalkColor = 0x7f09032d;
    public static final int llTitleCommentRight = 0x7f090333;
    public static final int llTitleUserInfo = 0x7f090334;
    public static final int ll_chat_content = 0x7f090340;
    public static final int ll_clean_history = 0x7f090341;
    public static final int ll_layout = 0x7f09034e;
    public static final int ll_live_video_container = 0x7f090350;
    public static final int ll_next_match_news = 0x7f090359;
    public static final int ll_paim = 0x7f09035b;
    public static final int ll_qdui = 0x7f090363;
    public static final int ll_qiuy = 0x7f090364;
    public static final int ll_root = 0x7f090366;
    public static final int ll_saic = 0x7f090367;
    public static final int ll_score = 0x7f090368;
    public static final int ll_search_history = 0x7f090369;
    public static final int ll_share_root_view = 0x7f09036b;
    public static final int ll_slidingTabLayout = 0x7f09036c;
    public static final int ll_tabs = 0x7f090370;
    public static final int ll_top = 0x7f090375;
    public static final int logo = 0x7f09038d;
    public static final int nbl_view_header2 = 0x7f0903e6;
    public static final int nivTopicContent = 0x7f0903ed;
    public static final int none = 0x7f0903ef;
    public static final int photoView = 0x7f090418;
    public static final int placeHolder = 0x7f09041b;
    public static final int placeholder = 0x7f09041c;
    public static final int placeholder2 = 0x7f09041d;
    public static final int progressBarTitle = 0x7f09042f;
    public static final int progress_bar = 0x7f090431;
    public static final int rbSort = 0x7f090448;
    public static final int recyclerView = 0x7f09045b;
    public static final int recyclerViewChat = 0x7f09045c;
    public static final int recyclerViewGift = 0x7f09045d;
    public static final int recyclerView_match = 0x7f09045f;
    public static final int recyclerView_mine = 0x7f090460;
    public static final int recyclerView_recommend = 0x7f090461;
    public static final int recyclerView_zhibo = 0x7f090462;
    public static final int recycler_history = 0x7f090463;
    public static final int recycler_search = 0x7f090464;
    public static final int rgCommentSwitch = 0x7f09046b;
    public static final int rgCommentSwitch1 = 0x7f09046c;
    public static final int right = 0x7f090471;
    public static final int rlBack = 0x7f090478;
    public static final int rlInforCollect = 0x7f09047e;
    public static final int rlInforPraiseCount = 0x7f09047f;
    public static final int rlInforShare = 0x7f090480;
    public static final int rlNoAnchor = 0x7f090486;
    public static final int rlNoLive = 0x7f090487;
    public static final int rlOnline = 0x7f090488;
    public static final int rl_barrage_layout = 0x7f090492;
    public static final int rl_chat_content = 0x7f090493;
    public static final int rl_have_about_me_message_container = 0x7f0904a0;
    public static final int rl_head_layout = 0x7f0904a1;
    public static final int rl_next_match_desc = 0x7f0904a9;
    public static final int rl_root = 0x7f0904ad;
    public static final int rl_share_view_gallery = 0x7f0904b2;
    public static final int rvAnchor = 0x7f0904c4;
    public static final int rvBlockReason = 0x7f0904c5;
    public static final int rvContent = 0x7f0904c6;
    public static final int rvLive = 0x7f0904c7;
    public static final int rvMatch = 0x7f0904c8;
    public static final int rvTeam = 0x7f0904c9;
    public static final int rv_share_item_info = 0x7f0904d4;
    public static final int scroll = 0x7f0904e5;
    public static final int singleCommit_bottomLine = 0x7f090503;
    public static final int singleCommit_bottomLine2 = 0x7f090504;
    public static final int singleCommit_commiter = 0x7f090505;
    public static final int singleCommit_count = 0x7f090506;
    public static final int singleCommit_countLayout = 0x7f090507;
    public static final int singleCommit_frameLayout = 0x7f090508;
    public static final int singleCommit_like = 0x7f090509;
    public static final int singleCommit_likeCount = 0x7f09050a;
    public static final int singleCommit_main = 0x7f09050b;
    public static final int singleCommit_photo = 0x7f09050c;
    public static final int singleCommit_text = 0x7f09050d;
    public static final int singleCommit_time = 0x7f09050e;
    public static final int slidingTabLayout = 0x7f090511;
    public static final int smartRefreshLayout = 0x7f090512;
    public static final int smart_refresh_layout = 0x7f090514;
    public static final int statusView = 0x7f09053c;
    public static final int sv = 0x7f090582;
    public static final int tabLayout = 0x7f09058b;
    public static final int title_divide = 0x7f0905c3;
    public static final int title_imgFunc = 0x7f0905c4;
    public static final int tvBlock = 0x7f0905e5;
    public static final int tvBroadcast = 0x7f0905e9;
    public static final int tvCancel = 0x7f0905ea;
    public static final int tvChatHint = 0x7f0905ee;
    public static final int tvCount = 0x7f0905f6;
    public static final int tvDate = 0x7f0905fa;
    public static final int tvDelete = 0x7f0905fb;
    public static final int tvDiscount = 0x7f0905fc;
    public static final int tvHorn = 0x7f090612;
    public static final int tvLeague = 0x7f090620;
    public static final int tvMasonryLeft = 0x7f090623;
    public static final int tvMount = 0x7f09062f;
    public static final int tvMsg = 0x7f090630;
    public static final int tvNameA = 0x7f090631;
    public static final int tvNameB = 0x7f090632;
    public static final int tvNickname = 0x7f090633;
    public static final int tvNoble = 0x7f090634;
    public static final int tvOpenAnchor = 0x7f090638;
    public static final int tvOpenPrice = 0x7f090639;
    public static final int tvProfile = 0x7f090641;
    public static final int tvRenewPrice = 0x7f090642;
    public static final int tvReservation = 0x7f090643;
    public static final int tvScore = 0x7f090644;
    public static final int tvSeat = 0x7f090646;
    public static final int tvSelect = 0x7f090647;
    public static final int tvSubmit = 0x7f090650;
    public static final int tvSure = 0x7f090651;
    public static final int tvTalk = 0x7f090652;
    public static final int tvTitle = 0x7f090657;
    public static final int tvVipState = 0x7f09065f;
    public static final int tvVipTime = 0x7f090660;
    public static final int tv_about_me_msg_count = 0x7f090670;
    public static final int tv_anchor_id = 0x7f090677;
    public static final int tv_anchor_leave = 0x7f090678;
    public static final int tv_article_like = 0x7f090688;
    public static final int tv_audit = 0x7f09068b;
    public static final int tv_away = 0x7f09068e;
    public static final int tv_barrage_level = 0x7f090692;
    public static final int tv_basket = 0x7f090693;
    public static final int tv_browse_count = 0x7f09069e;
    public static final int tv_browser = 0x7f09069f;
    public static final int tv_cancel = 0x7f0906a1;
    public static final int tv_cancel_info_share = 0x7f0906a2;
    public static final int tv_channel_name = 0x7f0906a7;
    public static final int tv_comment_text = 0x7f0906c2;
    public static final int tv_content = 0x7f0906c7;
    public static final int tv_danmu = 0x7f0906d4;
    public static final int tv_date = 0x7f0906d6;
    public static final int tv_desc = 0x7f0906db;
    public static final int tv_duration = 0x7f0906ec;
    public static final int tv_edit = 0x7f0906ed;
    public static final int tv_enter = 0x7f0906ee;
    public static final int tv_fan_type = 0x7f0906f2;
    public static final int tv_fans_count = 0x7f0906f4;
    public static final int tv_follow_num = 0x7f0906f7;
    public static final int tv_foot = 0x7f0906f8;
    public static final int tv_host = 0x7f090708;
    public static final int tv_hot_num = 0x7f09070f;
    public static final int tv_hot_search = 0x7f090710;
    public static final int tv_info_share_type = 0x7f090713;
    public static final int tv_league = 0x7f090738;
    public static final int tv_live_title = 0x7f09073f;
    public static final int tv_match_num = 0x7f09074b;
    public static final int tv_match_state = 0x7f09074f;
    public static final int tv_more = 0x7f09075f;
    public static final int tv_name = 0x7f090761;
    public static final int tv_name_guest = 0x7f090764;
    public static final int tv_name_host = 0x7f090765;
    public static final int tv_next_match = 0x7f090767;
    public static final int tv_next_match_guest = 0x7f090768;
    public static final int tv_next_match_host = 0x7f090769;
    public static final int tv_next_time = 0x7f09076a;
    public static final int tv_nick = 0x7f09076b;
    public static final int tv_nick_name = 0x7f09076c;
    public static final int tv_not_hint = 0x7f09076f;
    public static final int tv_paim = 0x7f09077f;
    public static final int tv_reason = 0x7f0907a1;
    public static final int tv_reason_line = 0x7f0907a2;
    public static final int tv_score = 0x7f0907b5;
    public static final int tv_score_guest = 0x7f0907b6;
    public static final int tv_score_host = 0x7f0907b7;
    public static final int tv_search = 0x7f0907b8;
    public static final int tv_status = 0x7f0907c3;
    public static final int tv_subscribe_match = 0x7f0907c5;
    public static final int tv_time = 0x7f0907d0;
    public static final int tv_title = 0x7f0907d3;
    public static final int tv_title_follow = 0x7f0907d6;
    public static final int tv_title_nick_name = 0x7f0907d7;
    public static final int tv_title_publish_cancel = 0x7f0907da;
    public static final int tv_title_publish_del = 0x7f0907db;
    public static final int tv_title_publish_sure = 0x7f0907dd;
    public static final int tv_user_name = 0x7f0907e5;
    public static final int tv_video_type = 0x7f0907ea;
    public static final int userMsgContent = 0x7f090817;
    public static final int viewPager = 0x7f090834;
    public static final int view_holder = 0x7f090839;
    public static final int view_line = 0x7f09083b;
    public static final int view_line_center = 0x7f09083c;
    public static final int view_line_info_publish = 0x7f09083d;
    public static final int view_status = 0x7f090840;
    public static final int view_stub = 0x7f090841;
    public static final int voiceAnimationView = 0x7f090849;
    public static final int wdl = 0x7f090853;
    private id() {}
  }

  public static final class layout {
    public static final int activity_all_channel = 0x7f0c0034;
    public static final int activity_infor_gallery = 0x7f0c003c;
    public static final int activity_live_details = 0x7f0c0040;
    public static final int activity_live_video_new_layout = 0x7f0c0041;
    public static final int activity_rv_base_layout = 0x7f0c0048;
    public static final int activity_search = 0x7f0c0049;
    public static final int activity_search_result = 0x7f0c004a;
    public static final int activity_topic_detail_layout = 0x7f0c004e;
    public static final int activity_vip_home = 0x7f0c0051;
    public static final int anchor_ad_view_layout = 0x7f0c0054;
    public static final int cell_titlebar_center = 0x7f0c006c;
    public static final int cell_titlebar_left = 0x7f0c006d;
    public static final int cell_titlebar_right = 0x7f0c006e;
    public static final int community_block_del = 0x7f0c0071;
    public static final int dialog_anchor_select_layout = 0x7f0c0085;
    public static final int dialog_bottom_sheet = 0x7f0c0086;
    public static final int dialog_common_pay_success = 0x7f0c0089;
    public static final int dialog_community_post_block = 0x7f0c008a;
    public static final int dialog_community_post_delete = 0x7f0c008b;
    public static final int dialog_del = 0x7f0c008c;
    public static final int dialog_topic_conment_layout = 0x7f0c00a6;
    public static final int fragment_achor_info_new_layout = 0x7f0c00c6;
    public static final int fragment_anchor_dynamic = 0x7f0c00c7;
    public static final int fragment_anchor_reservation = 0x7f0c00c8;
    public static final int fragment_anchor_video = 0x7f0c00c9;
    public static final int fragment_basketballn = 0x7f0c00d2;
    public static final int fragment_home = 0x7f0c00d8;
    public static final int fragment_live_chat = 0x7f0c00d9;
    public static final int fragment_live_match_layout = 0x7f0c00da;
    public static final int fragment_live_offline_layout = 0x7f0c00db;
    public static final int fragment_live_score = 0x7f0c00dc;
    public static final int fragment_search_result_complex = 0x7f0c00e9;
    public static final int fragment_vip_open = 0x7f0c00ea;
    public static final int item_anchor_dynamic_post_layout = 0x7f0c00fa;
    public static final int item_anchor_record_layout = 0x7f0c00fb;
    public static final int item_anchor_select_layout = 0x7f0c00fc;
    public static final int item_bottom_item_info = 0x7f0c0101;
    public static final int item_channel_drag = 0x7f0c0102;
    public static final int item_channel_recommand = 0x7f0c0103;
    public static final int item_comment_img = 0x7f0c0104;
    public static final int item_comment_video_image = 0x7f0c0105;
    public static final int item_commit_layout = 0x7f0c0106;
    public static final int item_community_dialog = 0x7f0c0107;
    public static final int item_community_zone_post_layout = 0x7f0c0108;
    public static final int item_detail_root_topic = 0x7f0c010a;
    public static final int item_infor_img = 0x7f0c010e;
    public static final int item_live_chat = 0x7f0c010f;
    public static final int item_my_reservation = 0x7f0c0118;
    public static final int item_recently_match = 0x7f0c011a;
    public static final int item_search = 0x7f0c011d;
    public static final int item_search_anchor = 0x7f0c011e;
    public static final int item_search_anchor_match = 0x7f0c011f;
    public static final int item_search_anchor_team = 0x7f0c0120;
    public static final int item_sub_anchor_record_layout = 0x7f0c0124;
    public static final int item_time_title = 0x7f0c0125;
    public static final int item_time_title_anchor = 0x7f0c0126;
    public static final int item_tip_off_layout = 0x7f0c0127;
    public static final int item_topic_detail_head = 0x7f0c0128;
    public static final int item_topic_video = 0x7f0c0129;
    public static final int item_zhibo = 0x7f0c012b;
    public static final int layout_dialog_button = 0x7f0c0133;
    public static final int layout_live_barrage_select = 0x7f0c013f;
    public static final int live_chat_bottom_input = 0x7f0c0154;
    public static final int live_room_follow_state_layout = 0x7f0c0157;
    public static final int main_barrage_popuwindow_item = 0x7f0c0161;
    public static final int main_item_anchor_recommend2 = 0x7f0c0165;
    public static final int main_subscribe_dialog_layout_1 = 0x7f0c0167;
    public static final int main_subscribe_dialog_layout_2 = 0x7f0c0168;
    public static final int news_details_bottom_layout2 = 0x7f0c01b3;
    public static final int topic_comment_item = 0x7f0c0209;
    public static final int view_news_comment_pop_win = 0x7f0c0232;
    private layout() {}
  }

  public static final class string {
    public static final int main_roomNotice = 0x7f1100db;
    private string() {}
  }

  public static final class styleable {
    public static final int[] TextViewVertical = {
      0x7f0405bd, 0x7f0405be, 0x7f0405bf, 0x7f0405c0, 0x7f0405c1,
      0x7f0405c2, 0x7f0405c3, 0x7f0405c4, 0x7f0405c5, 0x7f0405c6,
      0x7f0405c7
    };
    /**
     * <p>This symbol is the offset where the {@link com.dravitro.modulehome.R.attr#v_cutChars}
     * attribute's value can be found in the {@link #TextViewVertical} array.
     * @attr name com.dravitro.modulehome:v_cutChars
     */
    public static final int TextViewVertical_v_cutChars = 0;
    /**
     * <p>This symbol is the offset where the {@link com.dravitro.modulehome.R.attr#v_line}
     * attribute's value can be found in the {@link #TextViewVertical} array.
     * @attr name com.dravitro.modulehome:v_line
     */
    public static final int TextViewVertical_v_line = 1;
    /**
     * <p>This symbol is the offset where the {@link com.dravitro.modulehome.R.attr#v_line2TextMargin}
     * attribute's value can be found in the {@link #TextViewVertical} array.
     * @attr name com.dravitro.modulehome:v_line2TextMargin
     */
    public static final int TextViewVertical_v_line2TextMargin = 2;
    /**
     * <p>This symbol is the offset where the {@link com.dravitro.modulehome.R.attr#v_lineColor}
     * attribute's value can be found in the {@link #TextViewVertical} array.
     * @attr name com.dravitro.modulehome:v_lineColor
     */
    public static final int TextViewVertical_v_lineColor = 3;
    /**
     * <p>This symbol is the offset where the {@link com.dravitro.modulehome.R.attr#v_lineWidth}
     * attribute's value can be found in the {@link #TextViewVertical} array.
     * @attr name com.dravitro.modulehome:v_lineWidth
     */
    public static final int TextViewVertical_v_lineWidth = 4;
    /**
     * <p>This symbol is the offset where the {@link com.dravitro.modulehome.R.attr#v_start}
     * attribute's value can be found in the {@link #TextViewVertical} array.
     * @attr name com.dravitro.modulehome:v_start
     */
    public static final int TextViewVertical_v_start = 5;
    /**
     * <p>This symbol is the offset where the {@link com.dravitro.modulehome.R.attr#v_text}
     * attribute's value can be found in the {@link #TextViewVertical} array.
     * @attr name com.dravitro.modulehome:v_text
     */
    public static final int TextViewVertical_v_text = 6;
    /**
     * <p>This symbol is the offset where the {@link com.dravitro.modulehome.R.attr#v_textColor}
     * attribute's value can be found in the {@link #TextViewVertical} array.
     * @attr name com.dravitro.modulehome:v_textColor
     */
    public static final int TextViewVertical_v_textColor = 7;
    /**
     * <p>This symbol is the offset where the {@link com.dravitro.modulehome.R.attr#v_textHorizontalMargin}
     * attribute's value can be found in the {@link #TextViewVertical} array.
     * @attr name com.dravitro.modulehome:v_textHorizontalMargin
     */
    public static final int TextViewVertical_v_textHorizontalMargin = 8;
    /**
     * <p>This symbol is the offset where the {@link com.dravitro.modulehome.R.attr#v_textSize}
     * attribute's value can be found in the {@link #TextViewVertical} array.
     * @attr name com.dravitro.modulehome:v_textSize
     */
    public static final int TextViewVertical_v_textSize = 9;
    /**
     * <p>This symbol is the offset where the {@link com.dravitro.modulehome.R.attr#v_textVerticalMargin}
     * attribute's value can be found in the {@link #TextViewVertical} array.
     * @attr name com.dravitro.modulehome:v_textVerticalMargin
     */
    public static final int TextViewVertical_v_textVerticalMargin = 10;
    private styleable() {}
  }
}
