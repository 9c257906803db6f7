/*
 * Holds named int constants and nothing else: 112 public static final fields whose values rise by
 * one in declaration order, from 2131099648 to 2131099759. Other code reads a value by its field
 * name, so each name is unique and each value here is distinct. The class is final and has no
 * instance fields or methods, so an instance would carry no state.
 */
package com.zallato.reader;

/**
 * Every field is a compile-time constant, so Java allows any of them as a switch case label; two
 * fields sharing a value would clash as duplicate labels in a switch that lists both.
 */
public final class Dimens {
    /**
     * The run starts here: each later field holds 2131099648 plus the number of fields declared
     * before it.
     */
    public static final int video_controll_bar_height = 2131099648;
    public static final int TopToolBarPadding = 2131099649;
    public static final int TopToolBarHeight = 2131099650;
    public static final int tocview_width = 2131099651;
    public static final int toc_first_level_height = 2131099652;
    public static final int toc_first_level_icon_left = 2131099653;
    public static final int toc_first_level_icon_right = 2131099654;
    public static final int toc_first_level_icon_top = 2131099655;
    public static final int toc_first_level_icon_bottom = 2131099656;
    public static final int toc_second_level_padding_left = 2131099657;
    public static final int toc_second_level_left = 2131099658;
    public static final int toc_second_level_right = 2131099659;
    public static final int toc_second_level_title_left = 2131099660;
    public static final int highlight_functionbar_width = 2131099661;
    public static final int highlight_functionbar_height = 2131099662;
    public static final int bookmark_item_height = 2131099663;
    public static final int bookmark_item_left_margin = 2131099664;
    public static final int bookmark_item_right_margin = 2131099665;
    public static final int search_page_num_left_right = 2131099666;
    public static final int search_page_num_top = 2131099667;
    public static final int index_button_length = 2131099668;
    public static final int index_button_height = 2131099669;
    /**
     * Worked check of the run: index_padding_left_right has 22 fields before it, so it holds
     * 2131099648 + 22 = 2131099670.
     */
    public static final int index_padding_left_right = 2131099670;
    public static final int index_search_height = 2131099671;
    public static final int index_meida_control_height = 2131099672;
    public static final int index_list_height = 2131099673;
    public static final int index_list_text_width = 2131099674;
    public static final int index_list_item_width_height = 2131099675;
    public static final int toc_first_level_icon_width = 2131099676;
    public static final int toc_first_level_icon_height = 2131099677;
    public static final int toc_first_level_thumb_width = 2131099678;
    public static final int toc_first_level_thumb_height = 2131099679;
    public static final int toc_first_level_thumb_top = 2131099680;
    public static final int toc_first_level_thumb_bottom = 2131099681;
    public static final int toc_first_level_title_top = 2131099682;
    public static final int toc_first_level_title_left = 2131099683;
    public static final int toc_first_level_desc_left = 2131099684;
    public static final int toc_first_level_desc_bottom = 2131099685;
    public static final int toc_first_level_page_left = 2131099686;
    public static final int toc_first_level_page_right = 2131099687;
    public static final int toc_second_level_title_padding_left = 2131099688;
    public static final int toc_second_level_title_top = 2131099689;
    public static final int toc_second_level_desc_left = 2131099690;
    public static final int topBar_button_width_height = 2131099691;
    public static final int topBar_button_left_right = 2131099692;
    /**
     * The store_home fields keep the same stride; this one is the 46th field, so 2131099648 + 45 =
     * 2131099693.
     */
    public static final int store_home_st1_height = 2131099693;
    public static final int store_home_st1_width = 2131099694;
    public static final int store_home_st2_width = 2131099695;
    public static final int store_home_st2_height = 2131099696;
    public static final int store_home_st2_text_left_right_padding = 2131099697;
    public static final int store_home_st2_image_width = 2131099698;
    public static final int store_home_st2_image_height = 2131099699;
    public static final int store_home_st2_padding_left = 2131099700;
    public static final int store_home_st2_padding_right = 2131099701;
    public static final int store_home_st2_space = 2131099702;
    public static final int store_home_st2_button_height = 2131099703;
    public static final int store_home_st2_image_bottom_margin = 2131099704;
    public static final int store_home_st3_width = 2131099705;
    public static final int store_home_st3_height = 2131099706;
    public static final int store_home_st3_image_width = 2131099707;
    public static final int store_home_st3_image_height = 2131099708;
    public static final int store_home_st3_padding_left = 2131099709;
    public static final int store_home_st3_padding_right = 2131099710;
    public static final int store_home_st3_padding_bottom = 2131099711;
    public static final int book_thumbnail_width = 2131099712;
    public static final int book_thumbnail_height = 2131099713;
    public static final int book_detail_body_padding = 2131099714;
    public static final int book_detail_top_padding = 2131099715;
    public static final int book_detail_top_view_height = 2131099716;
    public static final int book_detail_page_image_width = 2131099717;
    public static final int book_detail_page_image_height = 2131099718;
    public static final int book_detail_page_image_view_width = 2131099719;
    public static final int book_detail_page_image_view_height = 2131099720;
    public static final int book_detail_top_image_view_height = 2131099721;
    public static final int book_detail_top_image_view_width = 2131099722;
    public static final int book_detail_top_image_height = 2131099723;
    public static final int book_detail_top_image_width = 2131099724;
    public static final int book_details_description_margin_top = 2131099725;
    public static final int cover_flow_width = 2131099726;
    public static final int cover_flow_height = 2131099727;
    /**
     * Fields are grouped by shared name prefix, but values follow only declaration position; the
     * 81st field gets 2131099648 + 80 = 2131099728.
     */
    public static final int library_shelf_delete_alert_view_width = 2131099728;
    public static final int library_shelf_delete_alert_view_height = 2131099729;
    public static final int library_shelf_delete_alert_title_image_height = 2131099730;
    public static final int library_shelf_delete_alert_title_bottom = 2131099731;
    public static final int library_shelf_delete_alert_title_top = 2131099732;
    public static final int library_shelf_delete_alert_title_size = 2131099733;
    public static final int library_shelf_delete_alert_content_bottom = 2131099734;
    public static final int library_shelf_delete_alert_content_size = 2131099735;
    public static final int library_shelf_delete_alert_btn_layout_bottom = 2131099736;
    public static final int library_shelf_delete_alert_btn_width = 2131099737;
    public static final int library_shelf_delete_alert_cancle_btn_left = 2131099738;
    public static final int library_shelf_delete_alert_ok_btn_left = 2131099739;
    public static final int library_shelf_delete_alert_ok_btn_right = 2131099740;
    public static final int library_shelf_delete_alert_btn_size = 2131099741;
    /**
     * Every value stays below Integer.MAX_VALUE (2147483647), so the whole run fits in an int with
     * 16383888 to spare above the last value.
     */
    public static final int store_book_list_item_height = 2131099742;
    public static final int store_book_list_item_image_padding = 2131099743;
    public static final int book_thumbnail_cover_width = 2131099744;
    public static final int book_thumbnail_cover_height = 2131099745;
    public static final int store_book_list_title_padding_top = 2131099746;
    public static final int store_book_list_padding_left_right = 2131099747;
    public static final int store_book_list_padding_top = 2131099748;
    public static final int store_book_list_padding_Bottom = 2131099749;
    public static final int store_book_detail_preview_space = 2131099750;
    public static final int book_details_padding_left = 2131099751;
    public static final int book_details_padding_top = 2131099752;
    public static final int book_details_thumbnail_padding = 2131099753;
    public static final int book_details_thumbnail_superscript_width_height = 2131099754;
    public static final int book_details_description_padding_left = 2131099755;
    public static final int book_details_description_padding_right = 2131099756;
    public static final int book_details_description_height = 2131099757;
    public static final int book_details_priview_padding_top = 2131099758;
    /**
     * The run closes at 2131099759 = 2131099648 + 111; a field appended after it would continue
     * the stride at 2131099760 only if it is given that value explicitly.
     */
    public static final int book_details_priview_height = 2131099759;
}
