/*
 * Declares a flat table of named int constants whose values climb by exactly one per line, from
 * 0x7f090000 on the first field to 0x7f0901ae on the last, so each of the 431 names maps to a
 * distinct number. The class has no methods and no instance state, and its only members are these
 * fields. Each field is a static final int set from a literal, so it is a compile-time constant:
 * javac copies the number into any class that reads it, and the field can serve as a case label in
 * a switch statement.
 */
package com.zallato.reader.resources;

/**
 * Being final, the class cannot be subclassed. With no declared constructor, Java supplies a
 * public no-argument one, but an instance would carry nothing because every field is static.
 */
public final class ResourceIds {
	/**
	 * Base of the sequence, 2131296256 in decimal. Each later field equals this value plus its
	 * zero-based position in the list, so the offsets run from 0x000 to 0x1ae, which is 430.
	 */
	public static final int stroke = 0x7f090000;
	public static final int fill = 0x7f090001;
	/**
	 * Worked example of the position rule: about_back_btn is the third field, index 2, so its
	 * value is 0x7f090000 + 2 = 0x7f090002.
	 */
	public static final int about_back_btn = 0x7f090002;
	public static final int about_webview = 0x7f090003;
	public static final int switcher = 0x7f090004;
	public static final int topBar = 0x7f090005;
	public static final int right_btn_layout = 0x7f090006;
	public static final int shareButton = 0x7f090007;
	public static final int searchButton = 0x7f090008;
	public static final int bookmarkButton = 0x7f090009;
	/**
	 * The offsets count in hex, so after 9 come a through f: docNameText sits at index 10, giving
	 * 0x0a. Six fields later, searchBack at index 16 rolls over to 0x10.
	 */
	public static final int docNameText = 0x7f09000a;
	public static final int backButton = 0x7f09000b;
	public static final int outlineButton = 0x7f09000c;
	public static final int topBar2 = 0x7f09000d;
	public static final int cancel = 0x7f09000e;
	public static final int searchText = 0x7f09000f;
	/**
	 * Index 16 here, written as 0x10. Any field's index can be read back by subtracting stroke's
	 * value from its own.
	 */
	public static final int searchBack = 0x7f090010;
	public static final int searchForward = 0x7f090011;
	public static final int lowerButtons = 0x7f090012;
	public static final int pageProgress = 0x7f090013;
	public static final int pageSlider = 0x7f090014;
	public static final int pageProgressText = 0x7f090015;
	public static final int pageNumber = 0x7f090016;
	public static final int alert_title_txt = 0x7f090017;
	public static final int alert_content_txt = 0x7f090018;
	public static final int alert_cancel_btn = 0x7f090019;
	public static final int alert_submmit_btn = 0x7f09001a;
	public static final int mainView = 0x7f09001b;
	public static final int webView = 0x7f09001c;
	/**
	 * These fields are ordinary ints with no type of their own. Code that holds a number and wants
	 * the matching name has to compare it against each field with ==, or read the fields through
	 * reflection, because the class offers no reverse lookup.
	 */
	public static final int AlipayTitle = 0x7f09001d;
	public static final int btn_refresh = 0x7f09001e;
	public static final int audio_controller_layout = 0x7f09001f;
	public static final int start_audio_btn = 0x7f090020;
	public static final int audio_progress_text = 0x7f090021;
	public static final int audio_progress = 0x7f090022;
	public static final int book_top = 0x7f090023;
	public static final int book_details_back_btn = 0x7f090024;
	public static final int book_top_view = 0x7f090025;
	public static final int book_details_thumbnail = 0x7f090026;
	public static final int text_scrollview = 0x7f090027;
	public static final int book_details_name_content = 0x7f090028;
	public static final int book_details_name_subcontent = 0x7f090029;
	public static final int book_details_author_content = 0x7f09002a;
	public static final int book_details_time_content = 0x7f09002b;
	public static final int book_details_size_content = 0x7f09002c;
	public static final int book_details_opertion_btn = 0x7f09002d;
	public static final int book_details_preview_btn = 0x7f09002e;
	public static final int cut_line = 0x7f09002f;
	public static final int book_detail_text_scroll = 0x7f090030;
	public static final int book_details_desc_content = 0x7f090031;
	/**
	 * Index 50 here, which is 0x32 in hex, so top equals stroke + 50.
	 */
	public static final int top = 0x7f090032;
	public static final int book_title_detail = 0x7f090033;
	public static final int book_details_thumbnail_superscript = 0x7f090034;
	public static final int book_detail_parent_scroll = 0x7f090035;
	public static final int preview_layout = 0x7f090036;
	public static final int login_title_bar = 0x7f090037;
	public static final int login_back_btn = 0x7f090038;
	public static final int login_logo = 0x7f090039;
	public static final int login_username_layout = 0x7f09003a;
	public static final int login_username_txt = 0x7f09003b;
	public static final int login_username_btn = 0x7f09003c;
	public static final int login_password_layout = 0x7f09003d;
	public static final int login_password_txt = 0x7f09003e;
	public static final int login_password_btn = 0x7f09003f;
	public static final int login_btn = 0x7f090040;
	public static final int login_progress_bar = 0x7f090041;
	public static final int logo = 0x7f090042;
	public static final int book_preview_image = 0x7f090043;
	public static final int book_prewview_x = 0x7f090044;
	public static final int bookmark_icon = 0x7f090045;
	public static final int bookmark_title = 0x7f090046;
	public static final int bookmark_page_number = 0x7f090047;
	public static final int store_category_title_bar = 0x7f090048;
	public static final int store_category_cancel_btn = 0x7f090049;
	public static final int catalog_list = 0x7f09004a;
	public static final int top_image = 0x7f09004b;
	public static final int middle_image = 0x7f09004c;
	public static final int catalog_list_layout = 0x7f09004d;
	public static final int bottom_image = 0x7f09004e;
	public static final int catalog_progress_bar = 0x7f09004f;
	public static final int category_list_item_text = 0x7f090050;
	public static final int category_list_item_select_img = 0x7f090051;
	public static final int cloud_shelf_book_cover = 0x7f090052;
	public static final int cloud_shelf_book_name = 0x7f090053;
	public static final int dialog_title = 0x7f090054;
	public static final int dialog_divider = 0x7f090055;
	public static final int dialog_message = 0x7f090056;
	public static final int dialog_content_view = 0x7f090057;
	public static final int dialog_button_group = 0x7f090058;
	public static final int left_button = 0x7f090059;
	public static final int dialog_split_v = 0x7f09005a;
	public static final int right_button = 0x7f09005b;
	public static final int forgot_pwd_layout = 0x7f09005c;
	public static final int forgot_pwd_back_btn = 0x7f09005d;
	public static final int forgot_pwd_ninkname_radio = 0x7f09005e;
	public static final int forgot_pwd_ninkname_txt = 0x7f09005f;
	public static final int forgot_pwd_ninkname_btn = 0x7f090060;
	public static final int forgot_pwd_email_radio = 0x7f090061;
	public static final int forgot_pwd_email_txt = 0x7f090062;
	public static final int forgot_pwd_email_btn = 0x7f090063;
	public static final int forgot_pwd_next_btn = 0x7f090064;
	public static final int forgot_pwd_code_txt = 0x7f090065;
	public static final int forgot_pwd_eidt_layout = 0x7f090066;
	public static final int forgot_pwd_edit_cancel_btn = 0x7f090067;
	public static final int forgot_pwd_edit_txt = 0x7f090068;
	public static final int forgot_pwd_edit_change_btn = 0x7f090069;
	public static final int forgot_progress_bar = 0x7f09006a;
	public static final int index_search_text_layout = 0x7f09006b;
	public static final int index_search_icon = 0x7f09006c;
	public static final int index_search_input_box = 0x7f09006d;
	public static final int index_search_cancel_btn = 0x7f09006e;
	public static final int index_control_bar_layout = 0x7f09006f;
	public static final int audio_name_text = 0x7f090070;
	public static final int index_controller_layout = 0x7f090071;
	public static final int index_data_list_view = 0x7f090072;
	public static final int index_media_name_text = 0x7f090073;
	public static final int index_media_play_btn = 0x7f090074;
	public static final int index_media_download_btn = 0x7f090075;
	public static final int index_media_delete_btn = 0x7f090076;
	public static final int index_media_download_progress = 0x7f090077;
	public static final int audio_btn = 0x7f090078;
	public static final int vedio_btn = 0x7f090079;
	public static final int index_content = 0x7f09007a;
	public static final int library_tabhost = 0x7f09007b;
	public static final int library_bottom_bar = 0x7f09007c;
	/**
	 * The digit in a name plays no part in its value. library_view4 follows library_view2 directly
	 * and is just one higher, 0x7f ahead of 0x7e.
	 */
	public static final int library_view1 = 0x7f09007d;
	public static final int library_view2 = 0x7f09007e;
	public static final int library_view4 = 0x7f09007f;
	/**
	 * Index 128 is where the low byte passes 0x7f to 0x80. Every value stays far below
	 * Integer.MAX_VALUE (0x7fffffff), so all 431 constants are positive and no sign change occurs
	 * anywhere in the range.
	 */
	public static final int shelf_content_layout = 0x7f090080;
	public static final int library_shelf_book_view = 0x7f090081;
	public static final int library_shelf_book_cover = 0x7f090082;
	public static final int library_shelf_download_layout = 0x7f090083;
	public static final int library_shelf_tap_value = 0x7f090084;
	public static final int library_shelf_download_percent_text = 0x7f090085;
	public static final int library_shelf_download_progress = 0x7f090086;
	public static final int library_shelf_download_progress_text = 0x7f090087;
	public static final int library_shelf_unzip_layout = 0x7f090088;
	public static final int library_shelf_unzip_value = 0x7f090089;
	public static final int library_shelf_unzip_progress_text = 0x7f09008a;
	public static final int library_shelf_unzip_progress = 0x7f09008b;
	public static final int library_shelf_select_layout = 0x7f09008c;
	public static final int library_shelf_check = 0x7f09008d;
	public static final int library_shelf_book_name = 0x7f09008e;
	public static final int library_note_fragment = 0x7f09008f;
	public static final int library_top_bar_view = 0x7f090090;
	public static final int local_shelf_store_btn = 0x7f090091;
	public static final int local_shelf_complete_btn = 0x7f090092;
	public static final int local_shelf_edit_btn = 0x7f090093;
	public static final int local_shelf_delete_btn = 0x7f090094;
	public static final int library_local_shelf_gradview = 0x7f090095;
	public static final int local_shelf_progress_bar = 0x7f090096;
	public static final int library_shelf_fragment = 0x7f090097;
	public static final int unlocal_shelf_topbar = 0x7f090098;
	public static final int unlocal_shelf_store_btn = 0x7f090099;
	public static final int unlocal_shelf_gridview = 0x7f09009a;
	public static final int unlocal_shelf_progress_bar = 0x7f09009b;
	public static final int library_unlocal_fragment = 0x7f09009c;
	public static final int login_forgot_txt = 0x7f09009d;
	/**
	 * Index 158 (0x9e). The numbering has no gaps, so the fields near here are packed as tightly
	 * as everywhere else in the table.
	 */
	public static final int root_layout = 0x7f09009e;
	public static final int loading_progress = 0x7f09009f;
	public static final int rotate_loading_layout = 0x7f0900a0;
	public static final int large_screen_flag = 0x7f0900a1;
	public static final int media_controller_layout = 0x7f0900a2;
	public static final int start_media_btn = 0x7f0900a3;
	public static final int media_full_screen_btn = 0x7f0900a4;
	public static final int media_progress_text = 0x7f0900a5;
	public static final int media_progress = 0x7f0900a6;
	public static final int media_content = 0x7f0900a7;
	public static final int media_coverImage = 0x7f0900a8;
	public static final int media_start_pause_flag = 0x7f0900a9;
	public static final int media_decorationImage = 0x7f0900aa;
	public static final int modify_title_bar = 0x7f0900ab;
	public static final int modify_back_btn = 0x7f0900ac;
	public static final int modify_ninkname_layout = 0x7f0900ad;
	public static final int modify_ninkname_txt = 0x7f0900ae;
	public static final int modify_ninkname_btn = 0x7f0900af;
	public static final int modify_old_pwd_layout = 0x7f0900b0;
	public static final int modify_old_pwd_txt = 0x7f0900b1;
	public static final int modify_old_pwd_btn = 0x7f0900b2;
	public static final int modify_new_pwd_layout = 0x7f0900b3;
	public static final int modify_new_pwd_txt = 0x7f0900b4;
	public static final int modify_new_pwd_btn = 0x7f0900b5;
	public static final int modify_repeat_pwd_layout = 0x7f0900b6;
	public static final int modify_new_repeat_pwd_txt = 0x7f0900b7;
	public static final int modify_new_repeat_pwd_btn = 0x7f0900b8;
	public static final int modify_btn = 0x7f0900b9;
	public static final int modify_progress_bar = 0x7f0900ba;
	public static final int note_add_time = 0x7f0900bb;
	public static final int note_page_number = 0x7f0900bc;
	public static final int note_select_content = 0x7f0900bd;
	public static final int note_content = 0x7f0900be;
	public static final int note_index = 0x7f0900bf;
	public static final int hl_add_note_time = 0x7f0900c0;
	public static final int hl_note_done_btn = 0x7f0900c1;
	public static final int hl_select_content = 0x7f0900c2;
	public static final int hl_note_view_text = 0x7f0900c3;
	public static final int group_icon = 0x7f0900c4;
	/**
	 * The values rise strictly, so none of them repeat. That matters to a switch over these
	 * fields, because Java rejects two case labels with the same constant value at compile time.
	 */
	public static final int page = 0x7f0900c5;
	public static final int title = 0x7f0900c6;
	public static final int thumb = 0x7f0900c7;
	public static final int decs = 0x7f0900c8;
	public static final int sub_page = 0x7f0900c9;
	public static final int sub_title = 0x7f0900ca;
	public static final int sub_thumb = 0x7f0900cb;
	public static final int sub_decs = 0x7f0900cc;
	public static final int hl_button_yellow_phone = 0x7f0900cd;
	public static final int hl_button_green_phone = 0x7f0900ce;
	public static final int hl_button_blue_phone = 0x7f0900cf;
	public static final int hl_button_red_phone = 0x7f0900d0;
	public static final int hl_button_purple_phone = 0x7f0900d1;
	public static final int table_layout = 0x7f0900d2;
	public static final int hl_button_colors = 0x7f0900d3;
	public static final int hl_button_cancle = 0x7f0900d4;
	public static final int hl_button_note = 0x7f0900d5;
	public static final int hl_button_copy = 0x7f0900d6;
	public static final int hl_button_yellow = 0x7f0900d7;
	public static final int hl_button_green = 0x7f0900d8;
	public static final int hl_button_blue = 0x7f0900d9;
	public static final int hl_button_red = 0x7f0900da;
	public static final int hl_button_purple = 0x7f0900db;
	public static final int hl_middle_line2 = 0x7f0900dc;
	public static final int hl_middle_line3 = 0x7f0900dd;
	public static final int preview = 0x7f0900de;
	public static final int indicator = 0x7f0900df;
	public static final int preview_title_bar = 0x7f0900e0;
	public static final int preview_back_btn = 0x7f0900e1;
	public static final int promo_code_back_btn = 0x7f0900e2;
	public static final int promo_code_hint = 0x7f0900e3;
	public static final int promo_code_input = 0x7f0900e4;
	public static final int promo_code_error_message = 0x7f0900e5;
	public static final int promo_code_submit_btn = 0x7f0900e6;
	public static final int promo_code_checking_progress_bar = 0x7f0900e7;
	public static final int promo_code_book_name_layout = 0x7f0900e8;
	public static final int promo_code_book_name = 0x7f0900e9;
	public static final int promo_code_book_plantform = 0x7f0900ea;
	public static final int promo_code_submit_success_hint = 0x7f0900eb;
	public static final int promo_code_book_title_hint = 0x7f0900ec;
	public static final int promo_code_book_list = 0x7f0900ed;
	public static final int promo_code_goto_unlocal_btn = 0x7f0900ee;
	public static final int register_title_bar = 0x7f0900ef;
	public static final int register_back_btn = 0x7f0900f0;
	public static final int register_logo = 0x7f0900f1;
	public static final int register_email_layout = 0x7f0900f2;
	public static final int register_email_txt = 0x7f0900f3;
	public static final int register_email_btn = 0x7f0900f4;
	public static final int register_username_layout = 0x7f0900f5;
	public static final int register_username_txt = 0x7f0900f6;
	public static final int register_username_btn = 0x7f0900f7;
	public static final int register_pwd_layout = 0x7f0900f8;
	public static final int register_password_txt = 0x7f0900f9;
	public static final int register_password_btn = 0x7f0900fa;
	public static final int register_repeat_pwd_layout = 0x7f0900fb;
	public static final int register_repassword_txt = 0x7f0900fc;
	public static final int register_repassword_btn = 0x7f0900fd;
	public static final int register_btn = 0x7f0900fe;
	/**
	 * Index 255 gives 0x7f0900ff, the highest value whose offset fits in one byte. The next field
	 * carries into the third hex digit from the right.
	 */
	public static final int register_progress_bar = 0x7f0900ff;
	/**
	 * Offset 256 (0x100), one past register_progress_bar's 0xff, so the third hex digit from the
	 * right moves from 0 to 1.
	 */
	public static final int reset_pwd_layout = 0x7f090100;
	public static final int reset_pwd_back_btn = 0x7f090101;
	public static final int reset_pwd_ninkname_radio = 0x7f090102;
	public static final int reset_pwd_ninkname_txt = 0x7f090103;
	public static final int reset_pwd_ninkname_btn = 0x7f090104;
	public static final int reset_pwd_email_radio = 0x7f090105;
	public static final int reset_pwd_email_txt = 0x7f090106;
	public static final int reset_pwd_email_btn = 0x7f090107;
	public static final int reset_pwd_input_code_txt = 0x7f090108;
	public static final int reset_pwd_input_code_btn = 0x7f090109;
	public static final int reset_pwd_new_txt = 0x7f09010a;
	public static final int reset_pwd_new_btn = 0x7f09010b;
	public static final int reset_pwd_repeat_txt = 0x7f09010c;
	public static final int reset_pwd_repeat_btn = 0x7f09010d;
	public static final int reset_pwd_submit_btn = 0x7f09010e;
	public static final int reset_pwd_msg_layout = 0x7f09010f;
	public static final int reset_pwd_msg_back_btn = 0x7f090110;
	public static final int reset_pwd_msg_txt = 0x7f090111;
	public static final int reset_pwd_msg_close_btn = 0x7f090112;
	public static final int reset_progress_bar = 0x7f090113;
	public static final int reset_password_title_bar = 0x7f090114;
	public static final int search_in_pdf_phone_layout = 0x7f090115;
	public static final int search_btn = 0x7f090116;
	public static final int search_txt = 0x7f090117;
	public static final int delete_search_text = 0x7f090118;
	public static final int cancel_search_btn = 0x7f090119;
	public static final int search_result_list_layout = 0x7f09011a;
	public static final int search_loading_bar_layout = 0x7f09011b;
	public static final int search_loading_bar = 0x7f09011c;
	public static final int search_btn_layout = 0x7f09011d;
	public static final int search_in_web = 0x7f09011e;
	public static final int search_in_wiki = 0x7f09011f;
	public static final int search_page_num = 0x7f090120;
	public static final int search_result_content = 0x7f090121;
	/**
	 * This block reuses the names from the search block above with a _pad suffix, yet every value
	 * is new. For example, search_btn is 0x7f090116 and search_btn_pad is 0x7f090123, thirteen
	 * apart, so comparing a value with one form never matches the other.
	 */
	public static final int search_in_pdf_layout_pad = 0x7f090122;
	public static final int search_btn_pad = 0x7f090123;
	public static final int search_txt_pad = 0x7f090124;
	public static final int delete_search_text_pad = 0x7f090125;
	public static final int search_result_list_layout_pad = 0x7f090126;
	public static final int search_loading_bar_layout_pad = 0x7f090127;
	public static final int search_loading_bar_pad = 0x7f090128;
	public static final int search_btn_layout_pad = 0x7f090129;
	public static final int search_in_web_pad = 0x7f09012a;
	public static final int search_in_wiki_pad = 0x7f09012b;
	/**
	 * Index 300 here, written as 0x12c, a handy checkpoint when counting positions through the
	 * table by hand.
	 */
	public static final int share_back_btn = 0x7f09012c;
	public static final int share_to_sina = 0x7f09012d;
	public static final int share_to_tencent = 0x7f09012e;
	public static final int share_to_email = 0x7f09012f;
	public static final int splash_layout = 0x7f090130;
	public static final int stack_view = 0x7f090131;
	public static final int store_tabhost = 0x7f090132;
	public static final int store_bottom_bar = 0x7f090133;
	/**
	 * The four store_view fields take four consecutive values, 0x134 through 0x137. Their name
	 * suffixes 1 to 4 happen to follow the same order as the values.
	 */
	public static final int store_view1 = 0x7f090134;
	public static final int store_view2 = 0x7f090135;
	public static final int store_view3 = 0x7f090136;
	public static final int store_view4 = 0x7f090137;
	public static final int store_book_list_topbar = 0x7f090138;
	public static final int store_book_list_shelf_btn = 0x7f090139;
	public static final int store_book_list_title_text = 0x7f09013a;
	public static final int store_book_list_category_btn = 0x7f09013b;
	public static final int store_book_list_back_btn = 0x7f09013c;
	public static final int store_book_list_listview = 0x7f09013d;
	public static final int store_book_list_bottom_progress_bar = 0x7f09013e;
	public static final int store_book_list_gridview = 0x7f09013f;
	public static final int store_book_list_category_listview = 0x7f090140;
	public static final int store_book_cover_box = 0x7f090141;
	public static final int store_book_cover = 0x7f090142;
	public static final int store_book_price = 0x7f090143;
	public static final int store_book_name_content = 0x7f090144;
	public static final int store_book_author_title = 0x7f090145;
	public static final int store_book_author_content = 0x7f090146;
	public static final int store_book_size_title = 0x7f090147;
	public static final int store_book_size_content = 0x7f090148;
	public static final int store_book_desc_content = 0x7f090149;
	public static final int store_top_chart_topbar = 0x7f09014a;
	public static final int store_category_back = 0x7f09014b;
	public static final int store_category_title = 0x7f09014c;
	public static final int store_category_listview = 0x7f09014d;
	public static final int store_bottom_progress_bar = 0x7f09014e;
	public static final int progress_bar = 0x7f09014f;
	public static final int store_category_gridview = 0x7f090150;
	public static final int store_home_title_bar = 0x7f090151;
	public static final int store_home_shelf_btn = 0x7f090152;
	public static final int store_home_category_btn = 0x7f090153;
	public static final int home_layout = 0x7f090154;
	public static final int store_home_category_listview = 0x7f090155;
	public static final int store_home_fragment = 0x7f090156;
	public static final int framelayout = 0x7f090157;
	public static final int viewflow = 0x7f090158;
	public static final int indictor_layout = 0x7f090159;
	public static final int viewflowindic = 0x7f09015a;
	public static final int frame3Dlayout = 0x7f09015b;
	public static final int coverflow = 0x7f09015c;
	public static final int store_ads_view_img = 0x7f09015d;
	public static final int store_board_title_layout = 0x7f09015e;
	public static final int store_board_title_text = 0x7f09015f;
	public static final int store_board_more_btn = 0x7f090160;
	public static final int parent_scrollview = 0x7f090161;
	public static final int store_home_st2_layout = 0x7f090162;
	public static final int store_board_gallery_item_title = 0x7f090163;
	public static final int store_board_gallery_item_image = 0x7f090164;
	public static final int store_home_st3_layout = 0x7f090165;
	public static final int store_home_st3_item_image = 0x7f090166;
	public static final int store_home_st4_viewflow = 0x7f090167;
	/**
	 * img1 through img4 are consecutive, 0x168 to 0x16b, so the suffix n maps to 0x7f090167 + n.
	 * Inserting a field among them would shift all four values and every value after them.
	 */
	public static final int store_home_st4_item_img1 = 0x7f090168;
	public static final int store_home_st4_item_img2 = 0x7f090169;
	public static final int store_home_st4_item_img3 = 0x7f09016a;
	public static final int store_home_st4_item_img4 = 0x7f09016b;
	public static final int store_search_topbar = 0x7f09016c;
	public static final int store_search_shelf_btn = 0x7f09016d;
	public static final int store_search_text_layout = 0x7f09016e;
	public static final int store_search_input_box = 0x7f09016f;
	public static final int store_search_cancel_btn = 0x7f090170;
	public static final int store_search_no_result_layout = 0x7f090171;
	public static final int store_search_no_result_text = 0x7f090172;
	public static final int store_search_listview = 0x7f090173;
	public static final int store_search_progress_bar = 0x7f090174;
	public static final int store_search_title_text = 0x7f090175;
	public static final int search_icon = 0x7f090176;
	public static final int store_search_gridview = 0x7f090177;
	public static final int store_search_fragment = 0x7f090178;
	public static final int store_top_fragment = 0x7f090179;
	public static final int tab_button_img = 0x7f09017a;
	public static final int tab_button_text = 0x7f09017b;
	/**
	 * Index 380 (0x17c). The position rule still holds this far down, with no skipped or reused
	 * offsets.
	 */
	public static final int toast_layout_root = 0x7f09017c;
	public static final int toast_layout_text = 0x7f09017d;
	public static final int btn_linear_layout = 0x7f09017e;
	public static final int contentBtn = 0x7f09017f;
	public static final int bookmarkBtn = 0x7f090180;
	public static final int noteBtn = 0x7f090181;
	public static final int indexBtn = 0x7f090182;
	public static final int tocContent = 0x7f090183;
	public static final int close_toc_btn = 0x7f090184;
	public static final int user_center_topbar = 0x7f090185;
	public static final int user_center_store_btn = 0x7f090186;
	public static final int user_center_shelf_btn = 0x7f090187;
	public static final int user_center_welcome_layout = 0x7f090188;
	public static final int user_center_welcome_txt = 0x7f090189;
	public static final int user_center_divider = 0x7f09018a;
	public static final int user_center_login_title = 0x7f09018b;
	public static final int user_center_login_layout = 0x7f09018c;
	public static final int user_center_login_txt = 0x7f09018d;
	public static final int user_center_register_layout = 0x7f09018e;
	public static final int user_center_register_txt = 0x7f09018f;
	public static final int user_center_weibo_management_layout = 0x7f090190;
	public static final int user_center_weibo_status = 0x7f090191;
	public static final int user_center_notify_layout = 0x7f090192;
	public static final int user_center_promo_code_layout = 0x7f090193;
	public static final int user_center_about_layout = 0x7f090194;
	public static final int user_center_zallato_logo = 0x7f090195;
	public static final int user_center_account_layout = 0x7f090196;
	public static final int user_center_fragment = 0x7f090197;
	public static final int ll = 0x7f090198;
	public static final int media_content_layout = 0x7f090199;
	public static final int media_firstFrameImage = 0x7f09019a;
	public static final int media_loading_progress = 0x7f09019b;
	/**
	 * The block beginning here continues the same +1 stride. Like every field in the class, it is
	 * bound to no particular view or object here, only to a number.
	 */
	public static final int weibo_title_bar = 0x7f09019c;
	public static final int weibo_back_btn = 0x7f09019d;
	public static final int weibo_status_layout = 0x7f09019e;
	public static final int sina_status_layout = 0x7f09019f;
	public static final int sina_logo = 0x7f0901a0;
	public static final int sina_status_text = 0x7f0901a1;
	public static final int tencent_status_layout = 0x7f0901a2;
	public static final int tencent_logo = 0x7f0901a3;
	public static final int tencent_status_text = 0x7f0901a4;
	public static final int weibo_action_sheet_bingding_cancel = 0x7f0901a5;
	public static final int weibo_action_sheet_change_account = 0x7f0901a6;
	public static final int weibo_action_sheet_cancel = 0x7f0901a7;
	public static final int share_cancel_btn = 0x7f0901a8;
	public static final int share_title = 0x7f0901a9;
	public static final int share_submit_btn = 0x7f0901aa;
	public static final int share_input = 0x7f0901ab;
	public static final int share_text_info = 0x7f0901ac;
	/**
	 * Second to last, at index 429 (0x1ad).
	 */
	public static final int default_image = 0x7f0901ad;
	/**
	 * Last field, at index 430 (0x1ae), or 2131296686 in decimal. A field appended after it with
	 * the next value, 0x7f0901af, leaves every existing number unchanged. Renumbering any field
	 * instead changes nothing in already compiled readers until they are rebuilt, because each of
	 * them holds its own copy of the old number.
	 */
	public static final int default_image_icon = 0x7f0901ae;
}
