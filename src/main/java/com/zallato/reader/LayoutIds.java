/*
 * Holds one int per layout element as public static final fields in a single final class, so the
 * rest of the program can name a layout by field instead of by number. Some fields get a literal
 * in their declaration. The rest are blank finals set in the static initializer at the end of the
 * class, and the two groups compile differently, as noted at each. No field is computed from
 * another, and the class keeps no other state.
 */
package com.zallato.reader;

/**
 * Constant identifiers of layout elements
 * 
 * 
 */
public final class LayoutIds
{

	/**
	 * activity_book, like every field declared without a value, must be assigned exactly once in
	 * the static block below, or the class does not compile. Such a field is not a constant
	 * expression, so callers read it at run time and cannot use it as a switch case label.
	 */
	public static final int activity_book;
	public static final int library;
	public static final int search_in_pdf_phone;
	public static final int outline_entry;
	public static final int outline_sublist;
	public static final int search_result_view_pad;
	public static final int search_result_list_item;
	public static final int main;
	public static final int book_details;
	public static final int store;
	public static final int store_book_list;
	public static final int store_booklist_adapter;
	/**
	 * store_category_layout is given a literal in place, which makes it a compile-time constant
	 * whose value javac copies into every class that reads it. A changed number therefore reaches
	 * those callers only after they are recompiled.
	 */
	public static final int store_category_layout = 2130903092;
	public static final int book_preview;
	public static final int stack_view;
	public static final int store_search;
	public static final int store_search_fragment = 2130903104;
	public static final int store_top_fragment = 2130903105;
	public static final int store_home;
	public static final int store_home_fragment = 2130903094;
	public static final int store_home_st1_view;
	public static final int store_home_st1_view_item;
	public static final int store_home_st2_view;
	public static final int store_home_st2_view_item;
	public static final int store_home_st3_view;
	public static final int store_home_st3_view_item;
	public static final int store_home_st4_view;
	public static final int store_home_st4_view_item;
	public static final int note_view_phone;
	public static final int bookmark_item_layout;
	public static final int library_shelf;
	public static final int library_shelf_fragment = 2130903063;
	public static final int library_unlocal;
	public static final int library_unlocal_fragment = 2130903065;
	public static final int cloud_shelf_item;
	public static final int index_layout;
	public static final int index_item_layout;
	public static final int index_content_layout;
	public static final int user_center;
	public static final int user_center_fragment = 2130903110;
	public static final int login;
	public static final int register;
	public static final int forgot_password;
	public static final int reset_password;
	public static final int modify_user;
	public static final int book_login;
	public static final int promo_code_book_list_item;
	public static final int promo_code;
	public static final int promo_code_submitted;
	public static final int category_list_item;
	public static final int library_booklist_adapter;
	public static final int note_item_layout;
	public static final int library_note;
	public static final int library_note_fragment = 2130903061;
	public static final int alert_layout;
	public static final int dialog_alert;
	public static final int toast_layout;
	public static final int tocview_layout;
	public static final int preview_layout;
	public static final int pop_window_functionbar;
	public static final int pop_window_colors;
	public static final int tab_button_layout;
	public static final int share_buttons_layout;
	public static final int catalog_list_view;
	public static final int picker_entry = 2130903074;

	/**
	 * audio_controller_bar_layout and media_player_layout are compile-time constants, but
	 * video_controlle_bar_layout between them is a blank final. A switch over these three can
	 * therefore list only the two literal-initialized ones as cases.
	 */
	public static final int audio_controller_bar_layout = 2130903045;
	public static final int video_controlle_bar_layout;
	public static final int media_player_layout = 2130903068;

	public static final int weibo_share_layout;
	public static final int weibo_account_setting_layout;
	public static final int weibo_setting_dialog_layout;

	public static final int alipay;
	public static final int alipay_title = 2130903044;
	public static final int about;
	/**
	 * splash and welcome, like alipay_title, are inline constants. about and alipay next to them
	 * are assigned in the static block, where about gets 2130903040, the smallest value in this
	 * class.
	 */
	public static final int splash = 2130903087;
	public static final int welcome = 2130903115;

	/**
	 * Runs once, when LayoutIds is initialized, for example on the first read of a blank final
	 * field; reading an inline constant does not trigger it. The assignments only store literals,
	 * so their order can change freely. Removing one leaves its field unassigned and fails
	 * compilation.
	 */
	static
	{
		activity_book = 2130903041;
		library = 2130903058;
		library_shelf = 2130903062;
		search_in_pdf_phone = 2130903083;

		outline_entry = 2130903072;
		outline_sublist = 2130903073;
		search_result_view_pad = 2130903085;
		search_result_list_item = 2130903084;
		main = 2130903067;
		
		library_note = 2130903060;
		library_unlocal = 2130903064;
		cloud_shelf_item = 2130903052;
		index_layout = 2130903057;
		index_item_layout = 2130903056;
		index_content_layout = 2130903055;
		user_center = 2130903109;
		register = 2130903081;
		forgot_password = 2130903054;
		reset_password = 2130903082;
		modify_user = 2130903069;
		login = 2130903066;
		book_login = 2130903047;
		promo_code_book_list_item = 2130903079;
		promo_code = 2130903078;
		promo_code_submitted = 2130903080;
		category_list_item = 2130903051;
		library_booklist_adapter = 2130903059;
		note_item_layout = 2130903070;
		alert_layout = 2130903042;
		dialog_alert= 2130903053;
		toast_layout= 2130903107;
		tocview_layout = 2130903108;
		preview_layout = 2130903077;
		pop_window_functionbar = 2130903076;
		pop_window_colors = 2130903075;
		tab_button_layout = 2130903106;
		share_buttons_layout = 2130903086;
		catalog_list_view = 2130903050;
		
		bookmark_item_layout = 2130903049;
		note_view_phone = 2130903071;
		store_booklist_adapter = 2130903091;
		store_book_list = 2130903090;
		store = 2130903089;

		book_details = 2130903046;
		book_preview = 2130903048;
		video_controlle_bar_layout = 2130903111;
		weibo_share_layout = 2130903114;
		weibo_account_setting_layout = 2130903112;
		weibo_setting_dialog_layout = 2130903113;
		stack_view = 2130903088;

		store_search = 2130903103;
		store_home = 2130903093;
		store_home_st1_view = 2130903095;
		store_home_st1_view_item = 2130903096;
		store_home_st2_view = 2130903097;
		store_home_st2_view_item = 2130903098;
		store_home_st3_view = 2130903099;
		store_home_st3_view_item= 2130903100;
		store_home_st4_view = 2130903101;
		store_home_st4_view_item= 2130903102;
		alipay = 2130903043;
		about = 2130903040;
	}

}
