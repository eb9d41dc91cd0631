package cn.gartevel.ddsj_sj;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class anim {
        public static final int in_bottomtop=0x7f040000;
        public static final int in_topbottom=0x7f040001;
        public static final int loading_animation=0x7f040002;
        public static final int out_bottomtop=0x7f040003;
        public static final int out_topbottom=0x7f040004;
        public static final int selectpop_enter=0x7f040005;
        public static final int selectpop_exit=0x7f040006;
    }
    public static final class attr {
        public static final int activeColor=0x7f010009;
        public static final int activeRadius=0x7f010011;
        public static final int activeType=0x7f01000f;
        public static final int border_color=0x7f010021;
        public static final int border_inside_color=0x7f01001e;
        public static final int border_outside_color=0x7f01001f;
        public static final int border_overlay=0x7f010022;
        public static final int border_thickness=0x7f01001d;
        public static final int border_width=0x7f010020;
        public static final int centered=0x7f01000c;
        public static final int circleSeparation=0x7f010010;
        public static final int fadeOut=0x7f01000d;
        public static final int inactiveColor=0x7f01000a;
        public static final int inactiveType=0x7f01000e;
        public static final int isEnable=0x7f01001c;
        public static final int itemNumber=0x7f010018;
        public static final int lineColor=0x7f010019;
        public static final int maskHight=0x7f01001a;
        public static final int noEmpty=0x7f01001b;
        public static final int normalTextColor=0x7f010013;
        public static final int normalTextSize=0x7f010014;
        public static final int ptr_content=0x7f010001;
        public static final int ptr_duration_to_close=0x7f010004;
        public static final int ptr_duration_to_close_header=0x7f010005;
        public static final int ptr_header=0x7f010000;
        public static final int ptr_keep_header_when_refresh=0x7f010007;
        public static final int ptr_pull_to_fresh=0x7f010006;
        public static final int ptr_ratio_of_header_height_to_refresh=0x7f010003;
        public static final int ptr_resistance=0x7f010002;
        public static final int ptr_rotate_ani_time=0x7f010008;
        public static final int radius=0x7f01000b;
        public static final int selecredTextColor=0x7f010015;
        public static final int selecredTextSize=0x7f010016;
        public static final int sidebuffer=0x7f010012;
        public static final int unitHight=0x7f010017;
    }
    public static final class color {
        public static final int argb_33ccff=0x7f080014;
        public static final int argb_b0e0e0e0=0x7f08000f;
        public static final int argb_ff666666=0x7f080015;
        public static final int argb_ffeeedf3=0x7f080016;
        public static final int argb_fff8f8f8=0x7f080008;
        public static final int argbffa7a7aa_line=0x7f08000b;
        public static final int argbffc8c7cc_line=0x7f08000c;
        public static final int bg_huice=0x7f080000;
        public static final int black=0x7f08000d;
        public static final int commo_text_color=0x7f080005;
        public static final int gray_bg=0x7f080002;
        public static final int griditems_bg=0x7f080003;
        public static final int hui=0x7f080010;
        public static final int line=0x7f080004;
        public static final int orange=0x7f080009;
        public static final int red=0x7f080007;
        public static final int sea_blue=0x7f08000e;
        public static final int tb_munion_item_force=0x7f080017;
        public static final int title_bg=0x7f080011;
        public static final int transparent=0x7f080001;
        public static final int txt_colo_blue=0x7f080012;
        public static final int txt_color_hui=0x7f080013;
        public static final int white=0x7f08000a;
        public static final int write=0x7f080006;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f090000;
        public static final int activity_vertical_margin=0x7f090001;
        public static final int bottom_menu_text=0x7f090009;
        public static final int course_e_height=0x7f090034;
        public static final int course_e_width=0x7f090033;
        public static final int dp0=0x7f090018;
        public static final int dp1=0x7f090017;
        public static final int dp10=0x7f090014;
        public static final int dp100=0x7f09000b;
        public static final int dp12=0x7f090013;
        public static final int dp13=0x7f090012;
        public static final int dp14=0x7f090011;
        public static final int dp15=0x7f090010;
        public static final int dp16=0x7f09000f;
        public static final int dp18=0x7f09000e;
        public static final int dp20=0x7f09000d;
        public static final int dp200=0x7f09000a;
        public static final int dp24=0x7f09000c;
        public static final int dp5=0x7f090016;
        public static final int dp8=0x7f090015;
        public static final int edit_drawablePadding=0x7f090005;
        public static final int height_30=0x7f090074;
        public static final int height_40=0x7f090075;
        public static final int height_48=0x7f090076;
        public static final int height_50=0x7f090077;
        public static final int iconHeight=0x7f090025;
        public static final int iconWidth=0x7f090026;
        public static final int img_height=0x7f090036;
        public static final int img_width=0x7f090035;
        public static final int mainTextSize=0x7f09001a;
        public static final int main_entry_height=0x7f090032;
        public static final int main_entry_lr=0x7f090030;
        public static final int main_entry_spacingH=0x7f09002e;
        public static final int main_entry_spacingV=0x7f09002f;
        public static final int main_entry_width=0x7f090031;
        public static final int maintopImgHeight=0x7f090029;
        public static final int maintopImgWidth=0x7f090028;
        public static final int margin_10=0x7f090065;
        public static final int margin_12=0x7f090002;
        public static final int margin_15=0x7f090066;
        public static final int margin_20=0x7f090068;
        public static final int margin_25=0x7f090067;
        public static final int margin_30=0x7f090069;
        public static final int margin_5=0x7f090064;
        public static final int margin_8=0x7f090004;
        public static final int margin_bottom_30=0x7f09006b;
        public static final int margin_right_30=0x7f09006c;
        public static final int margin_top_30=0x7f09006a;
        public static final int padding_0=0x7f09006d;
        public static final int padding_10=0x7f090070;
        public static final int padding_15=0x7f090071;
        public static final int padding_20=0x7f090072;
        public static final int padding_30=0x7f090073;
        public static final int padding_5=0x7f09006e;
        public static final int padding_8=0x7f09006f;
        public static final int padding_large=0x7f090008;
        public static final int padding_medium=0x7f090007;
        public static final int padding_small=0x7f090006;
        public static final int px100=0x7f09003b;
        public static final int px120=0x7f09003a;
        public static final int px14=0x7f09004f;
        public static final int px15=0x7f09004e;
        public static final int px155=0x7f090039;
        public static final int px160=0x7f090038;
        public static final int px20=0x7f09004d;
        public static final int px22=0x7f09004c;
        public static final int px23=0x7f09004b;
        public static final int px24=0x7f09004a;
        public static final int px27=0x7f090049;
        public static final int px28=0x7f090048;
        public static final int px31=0x7f090047;
        public static final int px32=0x7f090046;
        public static final int px33=0x7f090045;
        public static final int px34=0x7f090044;
        public static final int px36=0x7f090043;
        public static final int px40=0x7f090042;
        public static final int px44=0x7f090041;
        public static final int px48=0x7f090040;
        public static final int px50=0x7f09003f;
        public static final int px56=0x7f09003d;
        public static final int px66=0x7f09003c;
        public static final int px7=0x7f090051;
        public static final int px8=0x7f090050;
        public static final int px88=0x7f09003e;
        public static final int seekbar_stroke_width=0x7f090052;
        public static final int smallTextSize=0x7f09001b;
        public static final int textSize=0x7f09001c;
        public static final int textSizeBottomBtn=0x7f09001e;
        public static final int textSizeBtn=0x7f09001d;
        public static final int textSizeRowItem=0x7f09001f;
        public static final int textTwoSize=0x7f090024;
        public static final int text_question_content=0x7f090020;
        public static final int text_question_content_foot=0x7f090021;
        public static final int text_question_person_head=0x7f090023;
        public static final int text_question_person_name=0x7f090022;
        public static final int titleTextSize=0x7f090019;
        public static final int topHeight=0x7f090027;
        public static final int topImgHeight=0x7f09002b;
        public static final int topImgMinHeight=0x7f09002d;
        public static final int topImgMinWidth=0x7f09002c;
        public static final int topImgWidth=0x7f09002a;
        public static final int txt_size_12=0x7f09005c;
        public static final int txt_size_14=0x7f09005d;
        public static final int txt_size_15=0x7f09005e;
        public static final int txt_size_16=0x7f09005f;
        public static final int txt_size_18=0x7f090060;
        public static final int txt_size_20=0x7f090061;
        public static final int txt_size_22=0x7f090062;
        public static final int txt_size_25=0x7f090063;
        public static final int vi_margin=0x7f090003;
        public static final int vote_circleTop=0x7f090053;
        public static final int vote_infoDis=0x7f09005a;
        public static final int vote_lineWidth=0x7f09005b;
        public static final int vote_squareLeft=0x7f090056;
        public static final int vote_squareRight=0x7f090057;
        public static final int vote_squareTop=0x7f090055;
        public static final int vote_squareWith=0x7f090054;
        public static final int vote_textSize=0x7f090058;
        public static final int vote_textSize_=0x7f090059;
        public static final int window_spacing=0x7f090037;
    }
    public static final class drawable {
        public static final int account_phone=0x7f020000;
        public static final int add_image=0x7f020001;
        public static final int arrow_right=0x7f020002;
        public static final int bg_edittext=0x7f020003;
        public static final int bg_edittext_focused=0x7f020004;
        public static final int bg_edittext_normal=0x7f020005;
        public static final int bg_gv=0x7f020006;
        public static final int bg_gv2=0x7f020007;
        public static final int bg_redio_checked=0x7f020008;
        public static final int bg_redio_normal=0x7f020009;
        public static final int bj=0x7f02000a;
        public static final int btn_join_selected=0x7f02000b;
        public static final int btn_login_bg_n=0x7f02000c;
        public static final int btn_login_bg_p=0x7f02000d;
        public static final int btn_login_select=0x7f02000e;
        public static final int btn_ss_bg_n=0x7f02000f;
        public static final int btn_ss_bg_p=0x7f020010;
        public static final int btn_ss_select=0x7f020011;
        public static final int cb_n=0x7f020012;
        public static final int cb_p=0x7f020013;
        public static final int cb_state_select=0x7f020014;
        public static final int circle=0x7f020015;
        public static final int default_head=0x7f020016;
        public static final int default_image=0x7f020017;
        public static final int delete=0x7f020018;
        public static final int derivative_54=0x7f020019;
        public static final int dh=0x7f02001a;
        public static final int dianying=0x7f02001b;
        public static final int divider_line=0x7f02001c;
        public static final int dwmc=0x7f02001d;
        public static final int dz=0x7f02001e;
        public static final int et_shape=0x7f02001f;
        public static final int expandlist_arrow_down=0x7f020020;
        public static final int fzrxm=0x7f020021;
        public static final int gougou=0x7f020022;
        public static final int gv_bg_p=0x7f020023;
        public static final int ic_arrow_down=0x7f020024;
        public static final int ic_arrow_up=0x7f020025;
        public static final int ic_launcher=0x7f020026;
        public static final int ic_loading_red=0x7f020027;
        public static final int ic_progress=0x7f020028;
        public static final int issue_gray=0x7f020029;
        public static final int issue_red=0x7f02002a;
        public static final int jiantou_you=0x7f02002b;
        public static final int jiantou_you_hei=0x7f02002c;
        public static final int jiantou_zuo=0x7f02002d;
        public static final int layout_bg=0x7f02002e;
        public static final int layout_bg_n=0x7f02002f;
        public static final int layout_bg_p=0x7f020030;
        public static final int layout_jion_selected=0x7f020031;
        public static final int layout_selected=0x7f020032;
        public static final int layout_stoke=0x7f020033;
        public static final int loading=0x7f020034;
        public static final int login=0x7f020035;
        public static final int login_switchs_off=0x7f020036;
        public static final int login_switchs_on=0x7f020037;
        public static final int main_bg_rd=0x7f020038;
        public static final int my_bg=0x7f020039;
        public static final int my_collection=0x7f02003a;
        public static final int my_complaint=0x7f02003b;
        public static final int my_data=0x7f02003c;
        public static final int my_footprint=0x7f02003d;
        public static final int my_set=0x7f02003e;
        public static final int nc=0x7f02003f;
        public static final int pb_rotate_red=0x7f020040;
        public static final int personal_gray=0x7f020041;
        public static final int personal_red=0x7f020042;
        public static final int progress_bar_states=0x7f020043;
        public static final int ptr_rotate_arrow=0x7f020044;
        public static final int qiche=0x7f020045;
        public static final int search_gray=0x7f020046;
        public static final int search_red=0x7f020047;
        public static final int selector_comment_camera=0x7f020048;
        public static final int selector_dialog_btn=0x7f020049;
        public static final int selector_dialog_color=0x7f02004a;
        public static final int selector_list_bg=0x7f02004b;
        public static final int selector_switch=0x7f02004c;
        public static final int sfzhm=0x7f02004d;
        public static final int shape_btn_pop_cancel=0x7f02004e;
        public static final int shape_dialog=0x7f02004f;
        public static final int shape_dialog_prompt=0x7f020050;
        public static final int shape_edit_search=0x7f020051;
        public static final int shape_list_select=0x7f020052;
        public static final int shape_progress_dialog=0x7f020053;
        public static final int shape_txt_discount=0x7f020054;
        public static final int shape_upload_dialog=0x7f020055;
        public static final int sj=0x7f020056;
        public static final int sjrz=0x7f020057;
        public static final int tb_munion_icon=0x7f020058;
        public static final int tb_munion_item_selector=0x7f020059;
        public static final int title_bottom_arrow=0x7f02005a;
        public static final int title_category_44=0x7f02005b;
        public static final int title_home_44=0x7f02005c;
        public static final int title_more_44=0x7f02005d;
        public static final int title_qr_code_44=0x7f02005e;
        public static final int title_return_44=0x7f02005f;
        public static final int title_search_25=0x7f020060;
        public static final int txt_bg_selector=0x7f020061;
        public static final int umeng_common_gradient_green=0x7f020062;
        public static final int umeng_common_gradient_orange=0x7f020063;
        public static final int umeng_common_gradient_red=0x7f020064;
        public static final int umeng_update_btn_check_off_focused_holo_light=0x7f020065;
        public static final int umeng_update_btn_check_off_holo_light=0x7f020066;
        public static final int umeng_update_btn_check_off_pressed_holo_light=0x7f020067;
        public static final int umeng_update_btn_check_on_focused_holo_light=0x7f020068;
        public static final int umeng_update_btn_check_on_holo_light=0x7f020069;
        public static final int umeng_update_btn_check_on_pressed_holo_light=0x7f02006a;
        public static final int umeng_update_button_cancel_bg_focused=0x7f02006b;
        public static final int umeng_update_button_cancel_bg_normal=0x7f02006c;
        public static final int umeng_update_button_cancel_bg_selector=0x7f02006d;
        public static final int umeng_update_button_cancel_bg_tap=0x7f02006e;
        public static final int umeng_update_button_check_selector=0x7f02006f;
        public static final int umeng_update_button_close_bg_selector=0x7f020070;
        public static final int umeng_update_button_ok_bg_focused=0x7f020071;
        public static final int umeng_update_button_ok_bg_normal=0x7f020072;
        public static final int umeng_update_button_ok_bg_selector=0x7f020073;
        public static final int umeng_update_button_ok_bg_tap=0x7f020074;
        public static final int umeng_update_close_bg_normal=0x7f020075;
        public static final int umeng_update_close_bg_tap=0x7f020076;
        public static final int umeng_update_dialog_bg=0x7f020077;
        public static final int umeng_update_title_bg=0x7f020078;
        public static final int umeng_update_wifi_disable=0x7f020079;
        public static final int upload_photos_70=0x7f02007a;
        public static final int upload_photos_active_70=0x7f02007b;
        public static final int user_exit_n=0x7f02007c;
        public static final int user_exit_p=0x7f02007d;
        public static final int v2=0x7f02007e;
        public static final int v3=0x7f02007f;
        public static final int v4=0x7f020080;
        public static final int v5=0x7f020081;
        public static final int v6=0x7f020082;
        public static final int v7=0x7f020083;
        public static final int v8=0x7f020084;
        public static final int vip=0x7f020085;
        public static final int welcome=0x7f020086;
        public static final int xiaoxi=0x7f020087;
        public static final int xlistview_arrow=0x7f020088;
        public static final int yifu=0x7f020089;
        public static final int yonghu=0x7f02008a;
        public static final int yyzz=0x7f02008b;
        public static final int zhaopin=0x7f02008c;
        public static final int zhuangxiu=0x7f02008d;
    }
    public static final class id {
        public static final int PhoneIndentifySend=0x7f070064;
        public static final int action_settings=0x7f0700f9;
        public static final int ad_image=0x7f0700e2;
        public static final int all_choice_layout=0x7f070015;
        public static final int base_et_search=0x7f07000d;
        public static final int base_iv_back=0x7f070008;
        public static final int base_iv_backHome=0x7f07000e;
        public static final int base_iv_more=0x7f070011;
        public static final int base_iv_qrCode=0x7f070012;
        public static final int base_iv_share=0x7f070010;
        public static final int base_ll_content=0x7f070014;
        public static final int base_ll_leftTitle=0x7f070007;
        public static final int base_ll_rightTitle=0x7f07000c;
        public static final int base_rl_seach=0x7f07000b;
        public static final int base_rl_search=0x7f070099;
        public static final int base_rl_title=0x7f070006;
        public static final int base_title_line=0x7f070013;
        public static final int base_tv_leftBack=0x7f070098;
        public static final int base_tv_leftTitle=0x7f070009;
        public static final int base_tv_rightTitle=0x7f07000f;
        public static final int base_tv_title=0x7f07000a;
        public static final int baseweb_webview=0x7f070016;
        public static final int bottom=0x7f07003f;
        public static final int bottom_img=0x7f070083;
        public static final int bottom_point=0x7f070084;
        public static final int bottom_tv=0x7f070085;
        public static final int btn_business_license_auth=0x7f070022;
        public static final int btn_cancel=0x7f0700d3;
        public static final int btn_class=0x7f0700be;
        public static final int btn_complete=0x7f070025;
        public static final int btn_ok=0x7f070005;
        public static final int btn_phone_call=0x7f070035;
        public static final int btn_release=0x7f07007f;
        public static final int btn_update=0x7f070073;
        public static final int btn_userid=0x7f07001f;
        public static final int btn_userid_f=0x7f070020;
        public static final int cb=0x7f070065;
        public static final int cb_product=0x7f070023;
        public static final int cb_service=0x7f070024;
        public static final int city=0x7f070087;
        public static final int citypicker=0x7f070003;
        public static final int ck_switch=0x7f07006e;
        public static final int contact_person=0x7f07007d;
        public static final int content=0x7f070033;
        public static final int continue_release=0x7f07006a;
        public static final int couny=0x7f070088;
        public static final int dialog_view=0x7f0700cb;
        public static final int ed_phone=0x7f070026;
        public static final int editiontoupdata=0x7f0700b5;
        public static final int et_address=0x7f070004;
        public static final int et_content=0x7f070018;
        public static final int et_fixedphone=0x7f070059;
        public static final int et_job=0x7f070057;
        public static final int et_jobname=0x7f07005b;
        public static final int et_name=0x7f07004a;
        public static final int et_phone=0x7f07004c;
        public static final int et_pswd1=0x7f070067;
        public static final int et_pswd2=0x7f070068;
        public static final int et_street=0x7f0700b8;
        public static final int et_userid_number=0x7f07001e;
        public static final int et_yingyezhizhao=0x7f070021;
        public static final int exit_login=0x7f0700b6;
        public static final int extend_data=0x7f0700b1;
        public static final int fill=0x7f070001;
        public static final int find_submit=0x7f07002c;
        public static final int grab_listview=0x7f07009a;
        public static final int grab_viewpage=0x7f070039;
        public static final int grabasingle=0x7f070061;
        public static final int grabcontent=0x7f0700d6;
        public static final int grabcount=0x7f07005f;
        public static final int grid_view=0x7f0700bf;
        public static final int gridview=0x7f0700b7;
        public static final int gv_pic=0x7f070019;
        public static final int homepage_notice_ll=0x7f0700c4;
        public static final int homepage_notice_vf=0x7f0700c5;
        public static final int imageView1=0x7f070082;
        public static final int imageView2=0x7f07006d;
        public static final int image_View=0x7f0700ab;
        public static final int img=0x7f0700c1;
        public static final int iv_1=0x7f0700a8;
        public static final int iv_2=0x7f0700ae;
        public static final int iv_3=0x7f0700b3;
        public static final int iv_address=0x7f07001d;
        public static final int iv_birthday=0x7f070051;
        public static final int iv_camera=0x7f07001a;
        public static final int iv_fixedphone=0x7f070058;
        public static final int iv_head=0x7f070046;
        public static final int iv_item=0x7f0700c6;
        public static final int iv_item_address_arrow=0x7f0700c2;
        public static final int iv_job=0x7f070056;
        public static final int iv_jobaddress=0x7f07005d;
        public static final int iv_jobname=0x7f07005a;
        public static final int iv_level=0x7f0700a0;
        public static final int iv_menu=0x7f0700e7;
        public static final int iv_nickname=0x7f070047;
        public static final int iv_phone=0x7f07004b;
        public static final int iv_refresh_header_arrow=0x7f0700df;
        public static final int iv_sex=0x7f07004e;
        public static final int iv_share=0x7f0700e8;
        public static final int iv_thisaddress=0x7f070054;
        public static final int iv_truename=0x7f070049;
        public static final int key_word=0x7f070060;
        public static final int keyword=0x7f070032;
        public static final int layout_pop_child=0x7f0700d2;
        public static final int layout_pop_root=0x7f0700d1;
        public static final int layout_upload_native=0x7f070097;
        public static final int layout_upload_photograph=0x7f070096;
        public static final int listview=0x7f07009c;
        public static final int ll=0x7f070095;
        public static final int ll_account_balance=0x7f0700a5;
        public static final int ll_account_grade=0x7f07009f;
        public static final int ll_account_score=0x7f0700a2;
        public static final int ll_cancel=0x7f07008f;
        public static final int ll_releaselist=0x7f0700bb;
        public static final int loading=0x7f0700e6;
        public static final int loadmore_text=0x7f0700ca;
        public static final int login=0x7f07003c;
        public static final int lv_pcc_lists=0x7f070002;
        public static final int lv_select=0x7f0700d4;
        public static final int main_radiogroup=0x7f070036;
        public static final int merchant_address=0x7f07007b;
        public static final int merchant_explain=0x7f070079;
        public static final int merchant_phone=0x7f07007c;
        public static final int message_list=0x7f070042;
        public static final int mgrabsingle=0x7f0700aa;
        public static final int msgcontent=0x7f070045;
        public static final int my_collection=0x7f070080;
        public static final int my_data=0x7f0700a7;
        public static final int new_pswd1=0x7f070071;
        public static final int new_pswd2=0x7f070072;
        public static final int noscrollviewlistview=0x7f07007e;
        public static final int notice_tv=0x7f0700cf;
        public static final int old_pswd=0x7f070070;
        public static final int parent=0x7f070040;
        public static final int pb_refesh_header_loading=0x7f0700e0;
        public static final int phone=0x7f070030;
        public static final int phonekey=0x7f070063;
        public static final int pkey=0x7f070027;
        public static final int pop_parent_container=0x7f070017;
        public static final int price=0x7f070034;
        public static final int product_brand=0x7f070075;
        public static final int product_explain=0x7f070077;
        public static final int product_keyword=0x7f070078;
        public static final int product_name=0x7f070074;
        public static final int product_price=0x7f070076;
        public static final int progressBar2=0x7f0700c9;
        public static final int progress_frame=0x7f0700e4;
        public static final int promoter_frame=0x7f0700e3;
        public static final int proundcount=0x7f0700ad;
        public static final int proundcount_listview=0x7f0700b9;
        public static final int proundcount_shelf_listview=0x7f0700ba;
        public static final int province=0x7f070086;
        public static final int pswd1=0x7f07002a;
        public static final int pswd2=0x7f07002b;
        public static final int ptr_classic_header_rotate_view=0x7f07008c;
        public static final int ptr_classic_header_rotate_view_header_last_update=0x7f07008b;
        public static final int ptr_classic_header_rotate_view_header_text=0x7f070089;
        public static final int ptr_classic_header_rotate_view_header_title=0x7f07008a;
        public static final int ptr_classic_header_rotate_view_progressbar=0x7f07008d;
        public static final int rb_learn=0x7f070037;
        public static final int rb_live=0x7f070038;
        public static final int refreshLayout=0x7f07009b;
        public static final int reg_next=0x7f070029;
        public static final int registered=0x7f070069;
        public static final int releasedate=0x7f070031;
        public static final int rl_account_address=0x7f07001c;
        public static final int rl_account_birthday=0x7f070050;
        public static final int rl_account_region=0x7f07005c;
        public static final int rl_account_sex=0x7f07004d;
        public static final int rl_message=0x7f07006c;
        public static final int rl_my_information=0x7f07009e;
        public static final int rl_thisaddress=0x7f070053;
        public static final int see_release=0x7f07006b;
        public static final int select_address=0x7f07007a;
        public static final int sendcontent=0x7f0700ce;
        public static final int sendkey=0x7f070028;
        public static final int sendmsgname=0x7f070043;
        public static final int sendmsgtime=0x7f070044;
        public static final int sendpersonname=0x7f0700cc;
        public static final int sendtime=0x7f0700cd;
        public static final int servicecount=0x7f0700b0;
        public static final int shelves=0x7f070092;
        public static final int status_msg=0x7f0700e5;
        public static final int stroke=0x7f070000;
        public static final int textView1=0x7f0700c8;
        public static final int textView2=0x7f07002e;
        public static final int text_view=0x7f0700ac;
        public static final int title=0x7f070041;
        public static final int tv_1=0x7f0700a9;
        public static final int tv_2=0x7f0700af;
        public static final int tv_3=0x7f0700b4;
        public static final int tv_balance=0x7f0700a6;
        public static final int tv_bq=0x7f0700d7;
        public static final int tv_count=0x7f07001b;
        public static final int tv_error=0x7f07008e;
        public static final int tv_grade=0x7f0700a1;
        public static final int tv_item=0x7f0700c0;
        public static final int tv_item2=0x7f0700c7;
        public static final int tv_item_address_name=0x7f0700c3;
        public static final int tv_jobaddress=0x7f07005e;
        public static final int tv_nickname=0x7f07009d;
        public static final int tv_product_brand=0x7f0700d9;
        public static final int tv_product_count=0x7f0700dd;
        public static final int tv_product_detailed=0x7f0700dc;
        public static final int tv_product_keyword=0x7f0700de;
        public static final int tv_product_name=0x7f0700da;
        public static final int tv_product_price=0x7f0700db;
        public static final int tv_product_time=0x7f0700d8;
        public static final int tv_refresh_header_text=0x7f0700e1;
        public static final int tv_score=0x7f0700a4;
        public static final int tv_score_number=0x7f0700a3;
        public static final int tv_select_name=0x7f0700d0;
        public static final int tv_sex=0x7f07004f;
        public static final int tv_thisaddress=0x7f070055;
        public static final int tv_title=0x7f0700bd;
        public static final int tv_user=0x7f0700d5;
        public static final int tv_user_birthday=0x7f070052;
        public static final int txt_address=0x7f0700bc;
        public static final int txt_cancel=0x7f070090;
        public static final int txt_forget_pswd=0x7f07003e;
        public static final int txt_login=0x7f070094;
        public static final int txt_notice=0x7f070091;
        public static final int txt_off_ths_shelf=0x7f070093;
        public static final int txt_registered=0x7f07003d;
        public static final int umeng_common_icon_view=0x7f0700e9;
        public static final int umeng_common_notification=0x7f0700ed;
        public static final int umeng_common_notification_controller=0x7f0700ea;
        public static final int umeng_common_progress_bar=0x7f0700f0;
        public static final int umeng_common_progress_text=0x7f0700ef;
        public static final int umeng_common_rich_notification_cancel=0x7f0700ec;
        public static final int umeng_common_rich_notification_continue=0x7f0700eb;
        public static final int umeng_common_title=0x7f0700ee;
        public static final int umeng_update_content=0x7f0700f4;
        public static final int umeng_update_frame=0x7f0700f1;
        public static final int umeng_update_id_cancel=0x7f0700f7;
        public static final int umeng_update_id_check=0x7f0700f5;
        public static final int umeng_update_id_close=0x7f0700f3;
        public static final int umeng_update_id_ignore=0x7f0700f8;
        public static final int umeng_update_id_ok=0x7f0700f6;
        public static final int umeng_update_wifi_indicator=0x7f0700f2;
        public static final int up_pswd=0x7f070081;
        public static final int updata_pswd=0x7f07006f;
        public static final int uppswd=0x7f0700b2;
        public static final int user_agreement=0x7f070066;
        public static final int user_img=0x7f07002d;
        public static final int user_nickname=0x7f070048;
        public static final int user_phone=0x7f07003a;
        public static final int user_pswd=0x7f07003b;
        public static final int usernickname=0x7f07002f;
        public static final int userphoto=0x7f070062;
    }
    public static final class layout {
        public static final int activity_address=0x7f030000;
        public static final int activity_addressselect=0x7f030001;
        public static final int activity_agreement=0x7f030002;
        public static final int activity_base=0x7f030003;
        public static final int activity_baseweb=0x7f030004;
        public static final int activity_collection=0x7f030005;
        public static final int activity_create_topic=0x7f030006;
        public static final int activity_extenddata=0x7f030007;
        public static final int activity_findpswd=0x7f030008;
        public static final int activity_findpswdsubmit=0x7f030009;
        public static final int activity_grabdetails=0x7f03000a;
        public static final int activity_grabsingle=0x7f03000b;
        public static final int activity_login=0x7f03000c;
        public static final int activity_main=0x7f03000d;
        public static final int activity_message=0x7f03000e;
        public static final int activity_message_item_data=0x7f03000f;
        public static final int activity_mydata=0x7f030010;
        public static final int activity_myfootprint=0x7f030011;
        public static final int activity_proundcount=0x7f030012;
        public static final int activity_prounddetails=0x7f030013;
        public static final int activity_registered=0x7f030014;
        public static final int activity_registered_next=0x7f030015;
        public static final int activity_success_tips=0x7f030016;
        public static final int activity_systemset=0x7f030017;
        public static final int activity_updatepswd=0x7f030018;
        public static final int activity_uptataproundcount=0x7f030019;
        public static final int activity_userpage=0x7f03001a;
        public static final int activity_welcome=0x7f03001b;
        public static final int bottom_item=0x7f03001c;
        public static final int city_picker=0x7f03001d;
        public static final int cube_ptr_classic_default_header=0x7f03001e;
        public static final int cube_ptr_simple_loading=0x7f03001f;
        public static final int dialog_error=0x7f030020;
        public static final int dialog_exit_login=0x7f030021;
        public static final int dialog_unlogin=0x7f030022;
        public static final int dialog_upload_photo=0x7f030023;
        public static final int fragment_base=0x7f030024;
        public static final int fragment_grabpround=0x7f030025;
        public static final int fragment_grabservice=0x7f030026;
        public static final int fragment_home_service=0x7f030027;
        public static final int fragment_homepage=0x7f030028;
        public static final int fragment_homepround=0x7f030029;
        public static final int fragment_my=0x7f03002a;
        public static final int fragment_product=0x7f03002b;
        public static final int fragment_proundcount_p=0x7f03002c;
        public static final int fragment_proundcount_p_shelf=0x7f03002d;
        public static final int fragment_proundcount_s=0x7f03002e;
        public static final int fragment_release=0x7f03002f;
        public static final int fragment_service=0x7f030030;
        public static final int gridview1_item=0x7f030031;
        public static final int item=0x7f030032;
        public static final int item_gridview1=0x7f030033;
        public static final int item_lv_address=0x7f030034;
        public static final int layout_notice=0x7f030035;
        public static final int list_hot_item=0x7f030036;
        public static final int load=0x7f030037;
        public static final int loading_dialog=0x7f030038;
        public static final int message_item=0x7f030039;
        public static final int notice_item=0x7f03003a;
        public static final int pop_item_list_select=0x7f03003b;
        public static final int pop_select=0x7f03003c;
        public static final int product_item=0x7f03003d;
        public static final int productcount_item=0x7f03003e;
        public static final int refresh_header_view=0x7f03003f;
        public static final int tb_munion_aditem=0x7f030040;
        public static final int tb_munion_adview=0x7f030041;
        public static final int title_layout=0x7f030042;
        public static final int umeng_common_download_notification=0x7f030043;
        public static final int umeng_update_dialog=0x7f030044;
    }
    public static final class menu {
        public static final int main=0x7f0b0000;
    }
    public static final class raw {
        public static final int have=0x7f050000;
        public static final int json=0x7f050001;
    }
    public static final class string {
        public static final int UMAppUpdate=0x7f060047;
        public static final int UMBreak_Network=0x7f06003f;
        public static final int UMDialog_InstallAPK=0x7f06004b;
        public static final int UMGprsCondition=0x7f060045;
        public static final int UMIgnore=0x7f060049;
        public static final int UMNewVersion=0x7f060041;
        public static final int UMNotNow=0x7f060048;
        public static final int UMTargetSize=0x7f060044;
        public static final int UMToast_IsUpdating=0x7f06004a;
        public static final int UMUpdateCheck=0x7f06004c;
        public static final int UMUpdateContent=0x7f060042;
        public static final int UMUpdateNow=0x7f060046;
        public static final int UMUpdateSize=0x7f060043;
        public static final int UMUpdateTitle=0x7f060040;
        public static final int action_settings=0x7f06000a;
        public static final int app_name=0x7f060009;
        public static final int back=0x7f06000b;
        public static final int cube_ptr_hours_ago=0x7f060008;
        public static final int cube_ptr_last_update=0x7f060005;
        public static final int cube_ptr_minutes_ago=0x7f060007;
        public static final int cube_ptr_pull_down=0x7f060000;
        public static final int cube_ptr_pull_down_to_refresh=0x7f060001;
        public static final int cube_ptr_refresh_complete=0x7f060004;
        public static final int cube_ptr_refreshing=0x7f060003;
        public static final int cube_ptr_release_to_refresh=0x7f060002;
        public static final int cube_ptr_seconds_ago=0x7f060006;
        public static final int edit=0x7f06000d;
        public static final int edit_hint_text=0x7f06000c;
        public static final int et_mmtishi=0x7f060014;
        public static final int et_tishi=0x7f060012;
        public static final int generic_error=0x7f060010;
        public static final int generic_server_down=0x7f06000f;
        public static final int get_photocode=0x7f060019;
        public static final int go_login=0x7f060016;
        public static final int grab_name=0x7f06002a;
        public static final int input_code=0x7f06001a;
        public static final int input_photo=0x7f06001b;
        public static final int merchantgo=0x7f060029;
        public static final int next=0x7f06001c;
        public static final int no_internet=0x7f06000e;
        public static final int old_pswd=0x7f060021;
        public static final int pswd_warning=0x7f060023;
        public static final int re_agree=0x7f060024;
        public static final int re_agreement=0x7f060025;
        public static final int refresh_complete=0x7f06002e;
        public static final int refresh_down=0x7f06002b;
        public static final int refresh_loading=0x7f06002d;
        public static final int refresh_up=0x7f06002c;
        public static final int registered=0x7f06001e;
        public static final int set_pswd1=0x7f060020;
        public static final int set_pswd2=0x7f060022;
        public static final int submit=0x7f06001d;
        public static final int tb_munion_tip_download_prefix=0x7f06002f;
        public static final int tit_mima=0x7f060013;
        public static final int tit_zhaohao=0x7f060011;
        public static final int txt_forget_psd=0x7f060018;
        public static final int txt_login=0x7f060015;
        public static final int txt_zhuce=0x7f060017;
        public static final int umeng_common_action_cancel=0x7f060034;
        public static final int umeng_common_action_continue=0x7f060033;
        public static final int umeng_common_action_info_exist=0x7f060030;
        public static final int umeng_common_action_pause=0x7f060032;
        public static final int umeng_common_download_failed=0x7f06003a;
        public static final int umeng_common_download_finish=0x7f06003b;
        public static final int umeng_common_download_notification_prefix=0x7f060035;
        public static final int umeng_common_icon=0x7f06003e;
        public static final int umeng_common_info_interrupt=0x7f060031;
        public static final int umeng_common_network_break_alert=0x7f060039;
        public static final int umeng_common_patch_finish=0x7f06003c;
        public static final int umeng_common_pause_notification_prefix=0x7f060036;
        public static final int umeng_common_silent_download_finish=0x7f06003d;
        public static final int umeng_common_start_download_notification=0x7f060037;
        public static final int umeng_common_start_patch_notification=0x7f060038;
        public static final int update=0x7f06001f;
        public static final int user_Integral=0x7f060026;
        public static final int user_set=0x7f060028;
        public static final int v1=0x7f060027;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f0a0000;
        public static final int AppTheme=0x7f0a0001;
        public static final int ApplicationTheme=0x7f0a0002;
        public static final int Dialog=0x7f0a0003;
        public static final int Loading_Dialog=0x7f0a0004;
        public static final int MyCheckBox=0x7f0a0005;
        public static final int ProgressBarStyle_Red=0x7f0a0008;
        public static final int SelectMethodAnimation=0x7f0a0007;
        public static final int switchCheckBox=0x7f0a0006;
    }
    public static final class styleable {
        /** Attributes that can be used with a CircleFlowIndicator.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #CircleFlowIndicator_activeColor cn.gartevel.ddsj_sj:activeColor}</code></td><td></td></tr>
           <tr><td><code>{@link #CircleFlowIndicator_activeRadius cn.gartevel.ddsj_sj:activeRadius}</code></td><td></td></tr>
           <tr><td><code>{@link #CircleFlowIndicator_activeType cn.gartevel.ddsj_sj:activeType}</code></td><td></td></tr>
           <tr><td><code>{@link #CircleFlowIndicator_centered cn.gartevel.ddsj_sj:centered}</code></td><td></td></tr>
           <tr><td><code>{@link #CircleFlowIndicator_circleSeparation cn.gartevel.ddsj_sj:circleSeparation}</code></td><td></td></tr>
           <tr><td><code>{@link #CircleFlowIndicator_fadeOut cn.gartevel.ddsj_sj:fadeOut}</code></td><td></td></tr>
           <tr><td><code>{@link #CircleFlowIndicator_inactiveColor cn.gartevel.ddsj_sj:inactiveColor}</code></td><td></td></tr>
           <tr><td><code>{@link #CircleFlowIndicator_inactiveType cn.gartevel.ddsj_sj:inactiveType}</code></td><td></td></tr>
           <tr><td><code>{@link #CircleFlowIndicator_radius cn.gartevel.ddsj_sj:radius}</code></td><td></td></tr>
           </table>
           @see #CircleFlowIndicator_activeColor
           @see #CircleFlowIndicator_activeRadius
           @see #CircleFlowIndicator_activeType
           @see #CircleFlowIndicator_centered
           @see #CircleFlowIndicator_circleSeparation
           @see #CircleFlowIndicator_fadeOut
           @see #CircleFlowIndicator_inactiveColor
           @see #CircleFlowIndicator_inactiveType
           @see #CircleFlowIndicator_radius
         */
        public static final int[] CircleFlowIndicator = {
            0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c,
            0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010,
            0x7f010011
        };
        /**
          <p>This symbol is the offset where the {@link cn.gartevel.ddsj_sj.R.attr#activeColor}
          attribute's value can be found in the {@link #CircleFlowIndicator} array.

          @attr name cn.gartevel.ddsj_sj:activeColor
        */
        public static final int CircleFlowIndicator_activeColor = 0;
        /**
          <p>This symbol is the offset where the {@link cn.gartevel.ddsj_sj.R.attr#activeRadius}
          attribute's value can be found in the {@link #CircleFlowIndicator} array.

          @attr name cn.gartevel.ddsj_sj:activeRadius
        */
        public static final int CircleFlowIndicator_activeRadius = 8;
        /**
          <p>This symbol is the offset where the {@link cn.gartevel.ddsj_sj.R.attr#activeType}
          attribute's value can be found in the {@link #CircleFlowIndicator} array.

          @attr name cn.gartevel.ddsj_sj:activeType
        */
        public static final int CircleFlowIndicator_activeType = 6;
        /**
          <p>This symbol is the offset where the {@link cn.gartevel.ddsj_sj.R.attr#centered}
          attribute's value can be found in the {@link #CircleFlowIndicator} array.

          @attr name cn.gartevel.ddsj_sj:centered
        */
        public static final int CircleFlowIndicator_centered = 3;
        /**
          <p>This symbol is the offset where the {@link cn.gartevel.ddsj_sj.R.attr#circleSeparation}
          attribute's value can be found in the {@link #CircleFlowIndicator} array.

          @attr name cn.gartevel.ddsj_sj:circleSeparation
        */
        public static final int CircleFlowIndicator_circleSeparation = 7;
        /**
          <p>This symbol is the offset where the {@link cn.gartevel.ddsj_sj.R.attr#fadeOut}
          attribute's value can be found in the {@link #CircleFlowIndicator} array.

          @attr name cn.gartevel.ddsj_sj:fadeOut
        */
        public static final int CircleFlowIndicator_fadeOut = 4;
        /**
          <p>This symbol is the offset where the {@link cn.gartevel.ddsj_sj.R.attr#inactiveColor}
          attribute's value can be found in the {@link #CircleFlowIndicator} array.

          @attr name cn.gartevel.ddsj_sj:inactiveColor
        */
        public static final int CircleFlowIndicator_inactiveColor = 1;
        /**
          <p>This symbol is the offset where the {@link cn.gartevel.ddsj_sj.R.attr#inactiveType}
          attribute's value can be found in the {@link #CircleFlowIndicator} array.

          @attr name cn.gartevel.ddsj_sj:inactiveType
        */
        public static final int CircleFlowIndicator_inactiveType = 5;
        /**
          <p>This symbol is the offset where the {@link cn.gartevel.ddsj_sj.R.attr#radius}
          attribute's value can be found in the {@link #CircleFlowIndicator} array.

          @attr name cn.gartevel.ddsj_sj:radius
        */
        public static final int CircleFlowIndicator_radius = 2;
        /** Attributes that can be used with a CircleImageView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #CircleImageView_border_color cn.gartevel.ddsj_sj:border_color}</code></td><td></td></tr>
           <tr><td><code>{@link #CircleImageView_border_overlay cn.gartevel.ddsj_sj:border_overlay}</code></td><td></td></tr>
           <tr><td><code>{@link #CircleImageView_border_width cn.gartevel.ddsj_sj:border_width}</code></td><td></td></tr>
           </table>
           @see #CircleImageView_border_color
           @see #CircleImageView_border_overlay
           @see #CircleImageView_border_width
         */
        public static final int[] CircleImageView = {
            0x7f010020, 0x7f010021, 0x7f010022
        };
        /**
          <p>This symbol is the offset where the {@link cn.gartevel.ddsj_sj.R.attr#border_color}
          attribute's value can be found in the {@link #CircleImageView} array.

          @attr name cn.gartevel.ddsj_sj:border_color
        */
        public static final int CircleImageView_border_color = 1;
        /**
          <p>This symbol is the offset where the {@link cn.gartevel.ddsj_sj.R.attr#border_overlay}
          attribute's value can be found in the {@link #CircleImageView} array.

          @attr name cn.gartevel.ddsj_sj:border_overlay
        */
        public static final int CircleImageView_border_overlay = 2;
        /**
          <p>This symbol is the offset where the {@link cn.gartevel.ddsj_sj.R.attr#border_width}
          attribute's value can be found in the {@link #CircleImageView} array.

          @attr name cn.gartevel.ddsj_sj:border_width
        */
        public static final int CircleImageView_border_width = 0;
        /** Attributes that can be used with a NumberPicker.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #NumberPicker_isEnable cn.gartevel.ddsj_sj:isEnable}</code></td><td></td></tr>
           <tr><td><code>{@link #NumberPicker_itemNumber cn.gartevel.ddsj_sj:itemNumber}</code></td><td></td></tr>
           <tr><td><code>{@link #NumberPicker_lineColor cn.gartevel.ddsj_sj:lineColor}</code></td><td></td></tr>
           <tr><td><code>{@link #NumberPicker_maskHight cn.gartevel.ddsj_sj:maskHight}</code></td><td></td></tr>
           <tr><td><code>{@link #NumberPicker_noEmpty cn.gartevel.ddsj_sj:noEmpty}</code></td><td></td></tr>
           <tr><td><code>{@link #NumberPicker_normalTextColor cn.gartevel.ddsj_sj:normalTextColor}</code></td><td></td></tr>
           <tr><td><code>{@link #NumberPicker_normalTextSize cn.gartevel.ddsj_sj:normalTextSize}</code></td><td></td></tr>
           <tr><td><code>{@link #NumberPicker_selecredTextColor cn.gartevel.ddsj_sj:selecredTextColor}</code></td><td></td></tr>
           <tr><td><code>{@link #NumberPicker_selecredTextSize cn.gartevel.ddsj_sj:selecredTextSize}</code></td><td></td></tr>
           <tr><td><code>{@link #NumberPicker_unitHight cn.gartevel.ddsj_sj:unitHight}</code></td><td></td></tr>
           </table>
           @see #NumberPicker_isEnable
           @see #NumberPicker_itemNumber
           @see #NumberPicker_lineColor
           @see #NumberPicker_maskHight
           @see #NumberPicker_noEmpty
           @see #NumberPicker_normalTextColor
           @see #NumberPicker_normalTextSize
           @see #NumberPicker_selecredTextColor
           @see #NumberPicker_selecredTextSize
           @see #NumberPicker_unitHight
         */
        public static final int[] NumberPicker = {
            0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016,
            0x7f010017, 0x7f010018, 0x7f010019, 0x7f01001a,
            0x7f01001b, 0x7f01001c
        };
        /**
          <p>This symbol is the offset where the {@link cn.gartevel.ddsj_sj.R.attr#isEnable}
          attribute's value can be found in the {@link #NumberPicker} array.

          @attr name cn.gartevel.ddsj_sj:isEnable
        */
        public static final int NumberPicker_isEnable = 9;
        /**
          <p>This symbol is the offset where the {@link cn.gartevel.ddsj_sj.R.attr#itemNumber}
          attribute's value can be found in the {@link #NumberPicker} array.

          @attr name cn.gartevel.ddsj_sj:itemNumber
        */
        public static final int NumberPicker_itemNumber = 5;
        /**
          <p>This symbol is the offset where the {@link cn.gartevel.ddsj_sj.R.attr#lineColor}
          attribute's value can be found in the {@link #NumberPicker} array.

          @attr name cn.gartevel.ddsj_sj:lineColor
        */
        public static final int NumberPicker_lineColor = 6;
        /**
          <p>This symbol is the offset where the {@link cn.gartevel.ddsj_sj.R.attr#maskHight}
          attribute's value can be found in the {@link #NumberPicker} array.

          @attr name cn.gartevel.ddsj_sj:maskHight
        */
        public static final int NumberPicker_maskHight = 7;
        /**
          <p>This symbol is the offset where the {@link cn.gartevel.ddsj_sj.R.attr#noEmpty}
          attribute's value can be found in the {@link #NumberPicker} array.

          @attr name cn.gartevel.ddsj_sj:noEmpty
        */
        public static final int NumberPicker_noEmpty = 8;
        /**
          <p>This symbol is the offset where the {@link cn.gartevel.ddsj_sj.R.attr#normalTextColor}
          attribute's value can be found in the {@link #NumberPicker} array.

          @attr name cn.gartevel.ddsj_sj:normalTextColor
        */
        public static final int NumberPicker_normalTextColor = 0;
        /**
          <p>This symbol is the offset where the {@link cn.gartevel.ddsj_sj.R.attr#normalTextSize}
          attribute's value can be found in the {@link #NumberPicker} array.

          @attr name cn.gartevel.ddsj_sj:normalTextSize
        */
        public static final int NumberPicker_normalTextSize = 1;
        /**
          <p>This symbol is the offset where the {@link cn.gartevel.ddsj_sj.R.attr#selecredTextColor}
          attribute's value can be found in the {@link #NumberPicker} array.

          @attr name cn.gartevel.ddsj_sj:selecredTextColor
        */
        public static final int NumberPicker_selecredTextColor = 2;
        /**
          <p>This symbol is the offset where the {@link cn.gartevel.ddsj_sj.R.attr#selecredTextSize}
          attribute's value can be found in the {@link #NumberPicker} array.

          @attr name cn.gartevel.ddsj_sj:selecredTextSize
        */
        public static final int NumberPicker_selecredTextSize = 3;
        /**
          <p>This symbol is the offset where the {@link cn.gartevel.ddsj_sj.R.attr#unitHight}
          attribute's value can be found in the {@link #NumberPicker} array.

          @attr name cn.gartevel.ddsj_sj:unitHight
        */
        public static final int NumberPicker_unitHight = 4;
        /** Attributes that can be used with a PtrClassicHeader.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #PtrClassicHeader_ptr_rotate_ani_time cn.gartevel.ddsj_sj:ptr_rotate_ani_time}</code></td><td></td></tr>
           </table>
           @see #PtrClassicHeader_ptr_rotate_ani_time
         */
        public static final int[] PtrClassicHeader = {
            0x7f010008
        };
        /**
          <p>This symbol is the offset where the {@link cn.gartevel.ddsj_sj.R.attr#ptr_rotate_ani_time}
          attribute's value can be found in the {@link #PtrClassicHeader} array.

          @attr name cn.gartevel.ddsj_sj:ptr_rotate_ani_time
        */
        public static final int PtrClassicHeader_ptr_rotate_ani_time = 0;
        /** Attributes that can be used with a PtrFrameLayout.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #PtrFrameLayout_ptr_content cn.gartevel.ddsj_sj:ptr_content}</code></td><td></td></tr>
           <tr><td><code>{@link #PtrFrameLayout_ptr_duration_to_close cn.gartevel.ddsj_sj:ptr_duration_to_close}</code></td><td></td></tr>
           <tr><td><code>{@link #PtrFrameLayout_ptr_duration_to_close_header cn.gartevel.ddsj_sj:ptr_duration_to_close_header}</code></td><td></td></tr>
           <tr><td><code>{@link #PtrFrameLayout_ptr_header cn.gartevel.ddsj_sj:ptr_header}</code></td><td></td></tr>
           <tr><td><code>{@link #PtrFrameLayout_ptr_keep_header_when_refresh cn.gartevel.ddsj_sj:ptr_keep_header_when_refresh}</code></td><td></td></tr>
           <tr><td><code>{@link #PtrFrameLayout_ptr_pull_to_fresh cn.gartevel.ddsj_sj:ptr_pull_to_fresh}</code></td><td></td></tr>
           <tr><td><code>{@link #PtrFrameLayout_ptr_ratio_of_header_height_to_refresh cn.gartevel.ddsj_sj:ptr_ratio_of_header_height_to_refresh}</code></td><td></td></tr>
           <tr><td><code>{@link #PtrFrameLayout_ptr_resistance cn.gartevel.ddsj_sj:ptr_resistance}</code></td><td></td></tr>
           </table>
           @see #PtrFrameLayout_ptr_content
           @see #PtrFrameLayout_ptr_duration_to_close
           @see #PtrFrameLayout_ptr_duration_to_close_header
           @see #PtrFrameLayout_ptr_header
           @see #PtrFrameLayout_ptr_keep_header_when_refresh
           @see #PtrFrameLayout_ptr_pull_to_fresh
           @see #PtrFrameLayout_ptr_ratio_of_header_height_to_refresh
           @see #PtrFrameLayout_ptr_resistance
         */
        public static final int[] PtrFrameLayout = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007
        };
        /**
          <p>This symbol is the offset where the {@link cn.gartevel.ddsj_sj.R.attr#ptr_content}
          attribute's value can be found in the {@link #PtrFrameLayout} array.

          @attr name cn.gartevel.ddsj_sj:ptr_content
        */
        public static final int PtrFrameLayout_ptr_content = 1;
        /**
          <p>This symbol is the offset where the {@link cn.gartevel.ddsj_sj.R.attr#ptr_duration_to_close}
          attribute's value can be found in the {@link #PtrFrameLayout} array.

          @attr name cn.gartevel.ddsj_sj:ptr_duration_to_close
        */
        public static final int PtrFrameLayout_ptr_duration_to_close = 4;
        /**
          <p>This symbol is the offset where the {@link cn.gartevel.ddsj_sj.R.attr#ptr_duration_to_close_header}
          attribute's value can be found in the {@link #PtrFrameLayout} array.

          @attr name cn.gartevel.ddsj_sj:ptr_duration_to_close_header
        */
        public static final int PtrFrameLayout_ptr_duration_to_close_header = 5;
        /**
          <p>This symbol is the offset where the {@link cn.gartevel.ddsj_sj.R.attr#ptr_header}
          attribute's value can be found in the {@link #PtrFrameLayout} array.

          @attr name cn.gartevel.ddsj_sj:ptr_header
        */
        public static final int PtrFrameLayout_ptr_header = 0;
        /**
          <p>This symbol is the offset where the {@link cn.gartevel.ddsj_sj.R.attr#ptr_keep_header_when_refresh}
          attribute's value can be found in the {@link #PtrFrameLayout} array.

          @attr name cn.gartevel.ddsj_sj:ptr_keep_header_when_refresh
        */
        public static final int PtrFrameLayout_ptr_keep_header_when_refresh = 7;
        /**
          <p>This symbol is the offset where the {@link cn.gartevel.ddsj_sj.R.attr#ptr_pull_to_fresh}
          attribute's value can be found in the {@link #PtrFrameLayout} array.

          @attr name cn.gartevel.ddsj_sj:ptr_pull_to_fresh
        */
        public static final int PtrFrameLayout_ptr_pull_to_fresh = 6;
        /**
          <p>This symbol is the offset where the {@link cn.gartevel.ddsj_sj.R.attr#ptr_ratio_of_header_height_to_refresh}
          attribute's value can be found in the {@link #PtrFrameLayout} array.

          @attr name cn.gartevel.ddsj_sj:ptr_ratio_of_header_height_to_refresh
        */
        public static final int PtrFrameLayout_ptr_ratio_of_header_height_to_refresh = 3;
        /**
          <p>This symbol is the offset where the {@link cn.gartevel.ddsj_sj.R.attr#ptr_resistance}
          attribute's value can be found in the {@link #PtrFrameLayout} array.

          @attr name cn.gartevel.ddsj_sj:ptr_resistance
        */
        public static final int PtrFrameLayout_ptr_resistance = 2;
        /** Attributes that can be used with a ViewFlow.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #ViewFlow_sidebuffer cn.gartevel.ddsj_sj:sidebuffer}</code></td><td></td></tr>
           </table>
           @see #ViewFlow_sidebuffer
         */
        public static final int[] ViewFlow = {
            0x7f010012
        };
        /**
          <p>This symbol is the offset where the {@link cn.gartevel.ddsj_sj.R.attr#sidebuffer}
          attribute's value can be found in the {@link #ViewFlow} array.

          @attr name cn.gartevel.ddsj_sj:sidebuffer
        */
        public static final int ViewFlow_sidebuffer = 0;
        /** Attributes that can be used with a roundedimageview.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #roundedimageview_border_inside_color cn.gartevel.ddsj_sj:border_inside_color}</code></td><td></td></tr>
           <tr><td><code>{@link #roundedimageview_border_outside_color cn.gartevel.ddsj_sj:border_outside_color}</code></td><td></td></tr>
           <tr><td><code>{@link #roundedimageview_border_thickness cn.gartevel.ddsj_sj:border_thickness}</code></td><td></td></tr>
           </table>
           @see #roundedimageview_border_inside_color
           @see #roundedimageview_border_outside_color
           @see #roundedimageview_border_thickness
         */
        public static final int[] roundedimageview = {
            0x7f01001d, 0x7f01001e, 0x7f01001f
        };
        /**
          <p>This symbol is the offset where the {@link cn.gartevel.ddsj_sj.R.attr#border_inside_color}
          attribute's value can be found in the {@link #roundedimageview} array.

          @attr name cn.gartevel.ddsj_sj:border_inside_color
        */
        public static final int roundedimageview_border_inside_color = 1;
        /**
          <p>This symbol is the offset where the {@link cn.gartevel.ddsj_sj.R.attr#border_outside_color}
          attribute's value can be found in the {@link #roundedimageview} array.

          @attr name cn.gartevel.ddsj_sj:border_outside_color
        */
        public static final int roundedimageview_border_outside_color = 2;
        /**
          <p>This symbol is the offset where the {@link cn.gartevel.ddsj_sj.R.attr#border_thickness}
          attribute's value can be found in the {@link #roundedimageview} array.

          @attr name cn.gartevel.ddsj_sj:border_thickness
        */
        public static final int roundedimageview_border_thickness = 0;
    }
}
