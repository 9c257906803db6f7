/*
 * Holds named int constants only: 286 public static final fields whose values climb by one in
 * declaration order, from 2130837504 to 2130837789. A field's value minus 2130837504 gives the
 * number of fields declared before it. The whole range lies below the values in Dimens, whose
 * first value 2131099648 is 262144 above this class's first, so no value appears in both classes.
 * The class is final and declares no instance state or methods.
 */
package com.zallato.reader;

/**
 * As compile-time constants these fields can serve as switch case labels, and because the ranges
 * of Drawables and Dimens never overlap, one switch could mix fields from both without duplicate
 * labels.
 */
public final class Drawables {
    /**
     * First value of the run; the field at zero-based position k holds 2130837504 + k.
     */
    public static final int actionsheet_bottom_normal = 2130837504;
    public static final int actionsheet_bottom_pressed = 2130837505;
    /**
     * Fields in a normal/pressed/selector trio take three separate consecutive values; here the
     * selector is 2 past actionsheet_bottom_normal, at 2130837506. Nothing in this class links
     * them beyond the shared name prefix.
     */
    public static final int actionsheet_bottom_selector = 2130837506;
    public static final int actionsheet_middle_normal = 2130837507;
    public static final int actionsheet_middle_pressed = 2130837508;
    public static final int actionsheet_middle_selector = 2130837509;
    public static final int actionsheet_single_normal = 2130837510;
    public static final int actionsheet_single_pressed = 2130837511;
    public static final int actionsheet_single_selector = 2130837512;
    public static final int actionsheet_top_normal = 2130837513;
    public static final int actionsheet_top_pressed = 2130837514;
    public static final int actionsheet_top_selector = 2130837515;
    public static final int alert_btn = 2130837516;
    public static final int alert_btn_text_color = 2130837517;
    public static final int alert_button_delete_down = 2130837518;
    public static final int alert_button_delete_normal = 2130837519;
    public static final int alert_button_down = 2130837520;
    public static final int alert_button_normal = 2130837521;
    /**
     * audio_pause is the 19th field, so 2130837504 + 18 = 2130837522.
     */
    public static final int audio_pause = 2130837522;
    public static final int audio_play = 2130837523;
    public static final int back_shelf_normal = 2130837524;
    public static final int back_shelf_pressed = 2130837525;
    public static final int book_detail_download_preview_btn_text_color = 2130837526;
    public static final int book_down = 2130837527;
    public static final int book_image_border = 2130837528;
    public static final int book_mark_add_normal = 2130837529;
    public static final int book_mark_add_pressed = 2130837530;
    public static final int book_mark_cancle_normal = 2130837531;
    public static final int book_mark_cancle_pressed = 2130837532;
    public static final int book_normal = 2130837533;
    public static final int book_select = 2130837534;
    public static final int book_unselect = 2130837535;
    public static final int booklist_anse = 2130837536;
    public static final int booklist_qianse = 2130837537;
    /**
     * bookmark_item_bg_1 and bookmark_item_bg_2 hold 2130837538 and 2130837539; the trailing digit
     * and the value step agree only because the two fields are adjacent.
     */
    public static final int bookmark_item_bg_1 = 2130837538;
    public static final int bookmark_item_bg_2 = 2130837539;
    public static final int bookshelf_bg = 2130837540;
    public static final int bookshelf_bg_landscape = 2130837541;
    public static final int bottom_menu_bg = 2130837542;
    public static final int btn_close = 2130837543;
    public static final int btn_close_normal = 2130837544;
    public static final int btn_close_pressed = 2130837545;
    public static final int busy = 2130837546;
    public static final int button_bg = 2130837547;
    public static final int button_delete_bg = 2130837548;
    public static final int button_delete_down = 2130837549;
    public static final int button_delete_normal = 2130837550;
    public static final int button_down = 2130837551;
    public static final int button_normal = 2130837552;
    public static final int cancel_btn_normal = 2130837553;
    public static final int category_down = 2130837554;
    public static final int category_list_bottom = 2130837555;
    public static final int category_list_middle = 2130837556;
    public static final int category_list_right = 2130837557;
    public static final int category_list_text_color = 2130837558;
    public static final int category_list_top = 2130837559;
    public static final int category_normal = 2130837560;
    public static final int close_toc_btn = 2130837561;
    public static final int cut_line = 2130837562;
    /**
     * A digit in a name plays no part in the value; darkdenim3 gets 2130837504 + 59 = 2130837563
     * purely from having 59 fields before it.
     */
    public static final int darkdenim3 = 2130837563;
    public static final int default_icon = 2130837564;
    public static final int dialog_bg_click = 2130837565;
    public static final int dialog_bg_normal = 2130837566;
    public static final int dialog_button_colorlist = 2130837567;
    public static final int dialog_button_submit = 2130837568;
    public static final int dialog_cut_line = 2130837569;
    public static final int dialog_split_h = 2130837570;
    public static final int dialog_split_v = 2130837571;
    public static final int expend_close = 2130837572;
    public static final int expend_none = 2130837573;
    public static final int expend_open = 2130837574;
    public static final int expendlist_icon = 2130837575;
    public static final int forgot_pwd_checkbox = 2130837576;
    public static final int forgot_pwd_normal = 2130837577;
    public static final int forgot_pwd_select = 2130837578;
    public static final int function_bar_bg = 2130837579;
    public static final int handler = 2130837580;
    /**
     * The hl color blocks are not evenly spaced: hl_blue is 2130837581 and hl_green 2130837589, 8
     * apart, while hl_purple at 2130837601 is 12 past hl_green because other hl fields fall
     * between. Only the names, not arithmetic on the values, tie a color's fields together.
     */
    public static final int hl_blue = 2130837581;
    public static final int hl_blue_click = 2130837582;
    public static final int hl_blue_more_phone = 2130837583;
    public static final int hl_blue_note = 2130837584;
    public static final int hl_copy = 2130837585;
    public static final int hl_copy_click = 2130837586;
    public static final int hl_functionbar_bg_pad = 2130837587;
    public static final int hl_functionbar_bg_phone = 2130837588;
    public static final int hl_green = 2130837589;
    public static final int hl_green_click = 2130837590;
    public static final int hl_green_more_phone = 2130837591;
    public static final int hl_green_note = 2130837592;
    public static final int hl_line = 2130837593;
    public static final int hl_none = 2130837594;
    public static final int hl_none_click = 2130837595;
    public static final int hl_note_bg_phone = 2130837596;
    public static final int hl_note_done_bg_phone = 2130837597;
    public static final int hl_noteicon = 2130837598;
    public static final int hl_notes = 2130837599;
    public static final int hl_notes_click = 2130837600;
    public static final int hl_purple = 2130837601;
    public static final int hl_purple_click = 2130837602;
    public static final int hl_purple_more_phone = 2130837603;
    public static final int hl_purple_note = 2130837604;
    /**
     * Within one color the four fields are consecutive, e.g. hl_red at 2130837605 through
     * hl_red_note at 2130837608.
     */
    public static final int hl_red = 2130837605;
    public static final int hl_red_click = 2130837606;
    public static final int hl_red_more_phone = 2130837607;
    public static final int hl_red_note = 2130837608;
    public static final int hl_yellow = 2130837609;
    public static final int hl_yellow_click = 2130837610;
    public static final int hl_yellow_more_phone = 2130837611;
    public static final int hl_yellow_note = 2130837612;
    public static final int ic_arrow_left = 2130837613;
    public static final int ic_arrow_right = 2130837614;
    public static final int ic_cancel = 2130837615;
    public static final int ic_hl_link = 2130837616;
    public static final int ic_launcher = 2130837617;
    public static final int ic_link = 2130837618;
    public static final int ic_list = 2130837619;
    public static final int ic_local_shelf = 2130837620;
    public static final int ic_magnifying_glass = 2130837621;
    public static final int ic_nolink = 2130837622;
    public static final int icon = 2130837623;
    public static final int index_audio_button_bg = 2130837624;
    public static final int index_cutline = 2130837625;
    public static final int index_delete_btn_bg = 2130837626;
    public static final int index_delete_btn_down = 2130837627;
    public static final int index_delete_btn_normal = 2130837628;
    public static final int index_download_btn_bg = 2130837629;
    public static final int index_download_btn_down = 2130837630;
    public static final int index_download_btn_normal = 2130837631;
    public static final int index_play_btn_bg = 2130837632;
    public static final int index_play_btn_down = 2130837633;
    public static final int index_play_btn_normal = 2130837634;
    public static final int index_search_box_bg = 2130837635;
    public static final int index_search_cancel = 2130837636;
    public static final int index_search_icon = 2130837637;
    public static final int index_video_button_bg = 2130837638;
    /**
     * item_bg_1 and item_bg_2 differ by one, 2130837639 and 2130837640, again only through
     * adjacency.
     */
    public static final int item_bg_1 = 2130837639;
    public static final int item_bg_2 = 2130837640;
    public static final int library_shelf_bg = 2130837641;
    public static final int line = 2130837642;
    public static final int magnifier_view = 2130837643;
    public static final int main_bg = 2130837644;
    public static final int main_corner_bg = 2130837645;
    public static final int media_control_bar_bg = 2130837646;
    public static final int media_full_screen_btn_bg = 2130837647;
    public static final int media_full_screen_in = 2130837648;
    public static final int media_full_screen_out = 2130837649;
    public static final int media_progress_thumb = 2130837650;
    public static final int media_start_btn_bg = 2130837651;
    public static final int media_start_flag = 2130837652;
    public static final int msp_icon = 2130837653;
    public static final int outline_normal = 2130837654;
    public static final int outline_pressed = 2130837655;
    public static final int page_num = 2130837656;
    public static final int personal_center_bg = 2130837657;
    public static final int personal_center_bg_landscape = 2130837658;
    public static final int personal_center_down = 2130837659;
    public static final int personal_center_normal = 2130837660;
    public static final int personal_center_tap_bg = 2130837661;
    public static final int popup_bg = 2130837662;
    public static final int price_button_bg = 2130837663;
    public static final int price_button_down = 2130837664;
    public static final int price_button_normal = 2130837665;
    public static final int priview_default_image_pad = 2130837666;
    public static final int priview_default_image_phone = 2130837667;
    public static final int progress = 2130837668;
    public static final int progress_bar_background_color = 2130837669;
    /**
     * The four progress_bar_bg variants take 2130837670 through 2130837673; a variant is chosen by
     * naming its field, since the values themselves are just consecutive positions.
     */
    public static final int progress_bar_bg_ipad = 2130837670;
    public static final int progress_bar_bg_iphone = 2130837671;
    public static final int progress_bar_bg_pad = 2130837672;
    public static final int progress_bar_bg_phone = 2130837673;
    public static final int progress_text = 2130837674;
    public static final int progress_text_bg_pad = 2130837675;
    public static final int progress_text_bg_phone = 2130837676;
    /**
     * Position alone sets the value: zallato_logo has 173 fields before it, so it holds 2130837677
     * regardless of where its name would sort.
     */
    public static final int zallato_logo = 2130837677;
    public static final int red_back_btn = 2130837678;
    public static final int red_long_btn = 2130837679;
    public static final int red_long_btn_down = 2130837680;
    public static final int red_long_btn_normal = 2130837681;
    public static final int red_short_btn = 2130837682;
    public static final int red_short_btn_down = 2130837683;
    public static final int red_short_btn_normal = 2130837684;
    public static final int refresh = 2130837685;
    public static final int refresh_button = 2130837686;
    public static final int refresh_push = 2130837687;
    public static final int search_btn_bg = 2130837688;
    public static final int search_normal = 2130837689;
    public static final int search_pressed = 2130837690;
    public static final int section2_more_button_text_color = 2130837691;
    public static final int seekbar_define_color_style = 2130837692;
    public static final int shadow = 2130837693;
    public static final int shap_corner_line_loading_bar = 2130837694;
    public static final int shape_bottom_corner_no_top_line = 2130837695;
    public static final int shape_corner_line = 2130837696;
    public static final int shape_corner_line_press = 2130837697;
    public static final int shape_no_corner_without_bottom = 2130837698;
    public static final int shape_top_corner_no_bottom_line = 2130837699;
    public static final int share_button = 2130837700;
    public static final int share_button_bg = 2130837701;
    public static final int share_normal = 2130837702;
    public static final int share_pressed = 2130837703;
    public static final int shelf_book_checkbox_bg = 2130837704;
    public static final int shelf_btn_down = 2130837705;
    public static final int shelf_btn_normal = 2130837706;
    public static final int shelf_button_bg = 2130837707;
    public static final int shelf_search_box_bg = 2130837708;
    public static final int shelf_search_cancel = 2130837709;
    public static final int shelf_search_icon = 2130837710;
    public static final int shelf_unzipping_background = 2130837711;
    public static final int shuqian = 2130837712;
    public static final int sina_logo = 2130837713;
    public static final int slider = 2130837714;
    public static final int splash_screen_bg = 2130837715;
    public static final int splash_screen_icon = 2130837716;
    public static final int store_bg = 2130837717;
    public static final int store_bg_landscape = 2130837718;
    public static final int store_book_bg = 2130837719;
    public static final int store_book_detail_line = 2130837720;
    public static final int store_book_list_cutline = 2130837721;
    public static final int store_category_list_bg = 2130837722;
    public static final int store_category_list_selector_bg = 2130837723;
    public static final int store_search_bg = 2130837724;
    public static final int store_search_down = 2130837725;
    public static final int store_search_icon = 2130837726;
    public static final int store_search_no_result = 2130837727;
    public static final int store_search_normal = 2130837728;
    public static final int store_top_chart_bg = 2130837729;
    public static final int superscript1 = 2130837730;
    /**
     * tab_1, tab_2 and tab_3 hold 2130837731, 2130837732 and 2130837733 in that order.
     */
    public static final int tab_1 = 2130837731;
    public static final int tab_2 = 2130837732;
    public static final int tab_3 = 2130837733;
    public static final int tab_button_bg = 2130837734;
    public static final int tab_button_down = 2130837735;
    public static final int tab_card = 2130837736;
    public static final int tab_text_color = 2130837737;
    public static final int temp_delete_title_img = 2130837738;
    public static final int tencent_logo = 2130837739;
    public static final int tiled_background = 2130837740;
    public static final int title = 2130837741;
    public static final int title_background = 2130837742;
    public static final int title_bg = 2130837743;
    public static final int title_logo = 2130837744;
    public static final int toc_bar_add_bookmark_bg = 2130837745;
    public static final int toc_bar_backbtn_bg = 2130837746;
    public static final int toc_bar_cancle_bookmark_bg = 2130837747;
    public static final int toc_bar_outlinebtn_bg = 2130837748;
    public static final int toc_bar_searchbtn_bg = 2130837749;
    public static final int toc_bar_sharebtn_bg = 2130837750;
    public static final int toc_bg = 2130837751;
    /**
     * The toc left, middle and right sets each run normal_pad, normal_phone, pressed_pad,
     * pressed_phone; the left set spans 2130837752 to 2130837755.
     */
    public static final int toc_left_normal_pad = 2130837752;
    public static final int toc_left_normal_phone = 2130837753;
    public static final int toc_left_pressed_pad = 2130837754;
    public static final int toc_left_pressed_phone = 2130837755;
    public static final int toc_list_bottom1 = 2130837756;
    public static final int toc_list_bottom1_pad = 2130837757;
    public static final int toc_list_bottom2 = 2130837758;
    public static final int toc_list_middle = 2130837759;
    public static final int toc_list_middle2 = 2130837760;
    public static final int toc_list_middle2_pad = 2130837761;
    public static final int toc_list_middle_pad = 2130837762;
    public static final int toc_list_repeat_bg = 2130837763;
    public static final int toc_list_repeat_bg2 = 2130837764;
    public static final int toc_list_top = 2130837765;
    public static final int toc_list_top_pad = 2130837766;
    public static final int toc_middle_normal_pad = 2130837767;
    public static final int toc_middle_normal_phone = 2130837768;
    public static final int toc_middle_pressed_pad = 2130837769;
    public static final int toc_middle_pressed_phone = 2130837770;
    public static final int toc_right_normal_pad = 2130837771;
    public static final int toc_right_normal_phone = 2130837772;
    public static final int toc_right_pressed_pad = 2130837773;
    public static final int toc_right_pressed_phone = 2130837774;
    public static final int top_bar_btn_large_screen_text_color = 2130837775;
    public static final int top_bar_btn_text_color = 2130837776;
    public static final int top_bar_delete_btn_text_color = 2130837777;
    public static final int top_chart_down = 2130837778;
    public static final int top_chart_normal = 2130837779;
    public static final int top_menu_bg = 2130837780;
    /**
     * The unlocal fields fill 2130837781 through 2130837784 in declaration order.
     */
    public static final int unlocal_btn_down = 2130837781;
    public static final int unlocal_btn_download_normal = 2130837782;
    public static final int unlocal_btn_normal = 2130837783;
    public static final int unlocal_button_bg = 2130837784;
    public static final int user_center_btn_text_color = 2130837785;
    public static final int user_center_go = 2130837786;
    public static final int user_center_recover = 2130837787;
    public static final int user_center_title_bg = 2130837788;
    /**
     * The run ends at 2130837789 = 2130837504 + 285, leaving 261859 unused int values below the
     * first value in Dimens.
     */
    public static final int x = 2130837789;
}
