/*
 * Maps dimension resource names to fixed int IDs as compile-time constants; as with Color2, each
 * value is copied into the classes that read it, so an edit needs those classes recompiled.
 * ResourceIds.getDimenId looks a dimension up by name at runtime instead of relying on a fixed
 * number.
 */
package com.zallato.reader.resources;

/**
 * This class is used as a namespace for the application's dimension resources.
 */
public final class Dimen {
	/**
	 * Entries are sorted by name in ASCII order, capitals first, which puts TopToolBarHeight
	 * (0x7f060002) ahead of TopToolBarPadding (0x7f060001) even though its value is higher.
	 */
	public static final int TopToolBarHeight=0x7f060002;
	public static final int TopToolBarPadding=0x7f060001;
	/**
	 * Within a prefix the values do not follow name order: book_detail_body_padding is 0x7f060042,
	 * while book_detail_page_image_height, next by name, is 0x7f060046.
	 */
	public static final int book_detail_body_padding=0x7f060042;
	public static final int book_detail_page_image_height=0x7f060046;
	public static final int book_detail_page_image_view_height=0x7f060048;
	public static final int book_detail_page_image_view_width=0x7f060047;
	/**
	 * Width and height pairs often hold adjacent values in reverse of their name order, as with
	 * this width at 0x7f060045 and the height above it at 0x7f060046.
	 */
	public static final int book_detail_page_image_width=0x7f060045;
	public static final int book_detail_top_image_height=0x7f06004b;
	public static final int book_detail_top_image_view_height=0x7f060049;
	public static final int book_detail_top_image_view_width=0x7f06004a;
	public static final int book_detail_top_image_width=0x7f06004c;
	public static final int book_detail_top_padding=0x7f060043;
	public static final int book_detail_top_view_height=0x7f060044;
	/**
	 * The book_details_ names form a run separate from book_detail_ and sort after it, because 's'
	 * follows '_' in ASCII.
	 */
	public static final int book_details_description_height=0x7f06006d;
	public static final int book_details_description_margin_top=0x7f06004d;
	public static final int book_details_description_padding_left=0x7f06006b;
	public static final int book_details_description_padding_right=0x7f06006c;
	public static final int book_details_padding_left=0x7f060067;
	public static final int book_details_padding_top=0x7f060068;
	public static final int book_details_priview_height=0x7f06006f;
	public static final int book_details_priview_padding_top=0x7f06006e;
	public static final int book_details_thumbnail_padding=0x7f060069;
	public static final int book_details_thumbnail_superscript_width_height=0x7f06006a;
	public static final int book_thumbnail_cover_height=0x7f060061;
	public static final int book_thumbnail_cover_width=0x7f060060;
	public static final int book_thumbnail_height=0x7f060041;
	public static final int book_thumbnail_width=0x7f060040;
	public static final int bookmark_item_height=0x7f06000f;
	public static final int bookmark_item_left_margin=0x7f060010;
	public static final int bookmark_item_right_margin=0x7f060011;
	public static final int cover_flow_height=0x7f06004f;
	public static final int cover_flow_width=0x7f06004e;
	public static final int highlight_functionbar_height=0x7f06000e;
	public static final int highlight_functionbar_width=0x7f06000d;
	/**
	 * The eight index_ entries take exactly the values 0x7f060014 through 0x7f06001b, shuffled
	 * relative to their names.
	 */
	public static final int index_button_height=0x7f060015;
	public static final int index_button_length=0x7f060014;
	public static final int index_list_height=0x7f060019;
	public static final int index_list_item_width_height=0x7f06001b;
	public static final int index_list_text_width=0x7f06001a;
	public static final int index_meida_control_height=0x7f060018;
	public static final int index_padding_left_right=0x7f060016;
	public static final int index_search_height=0x7f060017;
	/**
	 * The fourteen library_shelf_delete_alert_ entries take exactly the values 0x7f060050 through
	 * 0x7f06005d, in a different order than their names.
	 */
	public static final int library_shelf_delete_alert_btn_layout_bottom=0x7f060058;
	public static final int library_shelf_delete_alert_btn_size=0x7f06005d;
	public static final int library_shelf_delete_alert_btn_width=0x7f060059;
	public static final int library_shelf_delete_alert_cancle_btn_left=0x7f06005a;
	public static final int library_shelf_delete_alert_content_bottom=0x7f060056;
	public static final int library_shelf_delete_alert_content_size=0x7f060057;
	public static final int library_shelf_delete_alert_ok_btn_left=0x7f06005b;
	public static final int library_shelf_delete_alert_ok_btn_right=0x7f06005c;
	public static final int library_shelf_delete_alert_title_bottom=0x7f060053;
	public static final int library_shelf_delete_alert_title_image_height=0x7f060052;
	public static final int library_shelf_delete_alert_title_size=0x7f060055;
	public static final int library_shelf_delete_alert_title_top=0x7f060054;
	public static final int library_shelf_delete_alert_view_height=0x7f060051;
	public static final int library_shelf_delete_alert_view_width=0x7f060050;
	public static final int search_page_num_left_right=0x7f060012;
	public static final int search_page_num_top=0x7f060013;
	public static final int store_book_detail_preview_space=0x7f060066;
	public static final int store_book_list_item_height=0x7f06005e;
	public static final int store_book_list_item_image_padding=0x7f06005f;
	/**
	 * store_book_list_padding_Bottom sorts ahead of store_book_list_padding_left_right because
	 * capital B comes before lowercase letters in ASCII.
	 */
	public static final int store_book_list_padding_Bottom=0x7f060065;
	public static final int store_book_list_padding_left_right=0x7f060063;
	public static final int store_book_list_padding_top=0x7f060064;
	public static final int store_book_list_title_padding_top=0x7f060062;
	/**
	 * The store_home_ groups take contiguous runs: st1 holds 0x7f06002d and 0x7f06002e, the ten
	 * st2 entries hold 0x7f06002f through 0x7f060038, and the seven st3 entries hold 0x7f060039
	 * through 0x7f06003f.
	 */
	public static final int store_home_st1_height=0x7f06002d;
	public static final int store_home_st1_width=0x7f06002e;
	public static final int store_home_st2_button_height=0x7f060037;
	public static final int store_home_st2_height=0x7f060030;
	public static final int store_home_st2_image_bottom_margin=0x7f060038;
	public static final int store_home_st2_image_height=0x7f060033;
	public static final int store_home_st2_image_width=0x7f060032;
	public static final int store_home_st2_padding_left=0x7f060034;
	public static final int store_home_st2_padding_right=0x7f060035;
	public static final int store_home_st2_space=0x7f060036;
	public static final int store_home_st2_text_left_right_padding=0x7f060031;
	public static final int store_home_st2_width=0x7f06002f;
	public static final int store_home_st3_height=0x7f06003a;
	public static final int store_home_st3_image_height=0x7f06003c;
	public static final int store_home_st3_image_width=0x7f06003b;
	public static final int store_home_st3_padding_bottom=0x7f06003f;
	public static final int store_home_st3_padding_left=0x7f06003d;
	public static final int store_home_st3_padding_right=0x7f06003e;
	public static final int store_home_st3_width=0x7f060039;
	/**
	 * The seventeen toc_first_level_ values fall in two separate runs, 0x7f060004 to 0x7f060008
	 * and 0x7f06001c to 0x7f060027, so neighbours by name can be far apart in value.
	 */
	public static final int toc_first_level_desc_bottom=0x7f060025;
	public static final int toc_first_level_desc_left=0x7f060024;
	public static final int toc_first_level_height=0x7f060004;
	public static final int toc_first_level_icon_bottom=0x7f060008;
	public static final int toc_first_level_icon_height=0x7f06001d;
	public static final int toc_first_level_icon_left=0x7f060005;
	public static final int toc_first_level_icon_right=0x7f060006;
	public static final int toc_first_level_icon_top=0x7f060007;
	public static final int toc_first_level_icon_width=0x7f06001c;
	public static final int toc_first_level_page_left=0x7f060026;
	public static final int toc_first_level_page_right=0x7f060027;
	public static final int toc_first_level_thumb_bottom=0x7f060021;
	public static final int toc_first_level_thumb_height=0x7f06001f;
	public static final int toc_first_level_thumb_top=0x7f060020;
	public static final int toc_first_level_thumb_width=0x7f06001e;
	public static final int toc_first_level_title_left=0x7f060023;
	public static final int toc_first_level_title_top=0x7f060022;
	/**
	 * The toc_second_level_ values likewise split into 0x7f060009 to 0x7f06000c and 0x7f060028 to
	 * 0x7f06002a.
	 */
	public static final int toc_second_level_desc_left=0x7f06002a;
	public static final int toc_second_level_left=0x7f06000a;
	public static final int toc_second_level_padding_left=0x7f060009;
	public static final int toc_second_level_right=0x7f06000b;
	public static final int toc_second_level_title_left=0x7f06000c;
	public static final int toc_second_level_title_padding_left=0x7f060028;
	public static final int toc_second_level_title_top=0x7f060029;
	/**
	 * tocview_width sorts after every toc_ name because 'v' follows '_', and topBar_ names come
	 * after it because 'p' follows 'c'.
	 */
	public static final int tocview_width=0x7f060003;
	public static final int topBar_button_left_right=0x7f06002c;
	public static final int topBar_button_width_height=0x7f06002b;
	/**
	 * video_controll_bar_height holds 0x7f060000, the lowest value in the class, yet it sorts last
	 * by name.
	 */
	public static final int video_controll_bar_height=0x7f060000;
}
