/*
 * Names text entries by public static final int fields in a single final class, so code elsewhere
 * can refer to a string by field name rather than by number. Fields given a literal in their
 * declaration become compile-time constants. The rest are declared blank and filled in by the
 * static initializer at the bottom, which has to list each of them exactly once. The two kinds are
 * interleaved, so a field's position gives no hint of which kind it is, and no value is derived
 * from another field.
 */
package com.zallato.reader;

/**
 * Constant identifiers of strings
 * 
 * 
 */
public final class StringIds
{

	/**
	 * back and the other fields given a literal here are constant variables. javac writes the
	 * number into each class that uses them, so editing one means recompiling those users, and
	 * they may serve as switch case labels.
	 */
	public static final int back = 2131165231;
	/**
	 * search is a blank final: the compiler rejects the class unless the static block assigns it
	 * exactly once. Because it is not a constant expression, it cannot be a case label and is read
	 * from this class at run time.
	 */
	public static final int search;
	public static final int search_cancel = 2131165221;
	public static final int edit = 2131165288;
	public static final int shelf = 2131165292;
	public static final int book_name = 2131165293;
	public static final int author = 2131165294;
	public static final int description;
	/**
	 * free closes the first run of blank finals. Together with search and description it opens the
	 * static block, where the three get 2131165287, 2131165295 and 2131165296.
	 */
	public static final int free;
	public static final int size = 2131165301;
	public static final int default_price = 2131165302;
	public static final int trial = 2131165300;
	public static final int detail_size = 2131165320;
	/**
	 * book_details is a separate field from the one of the same name in LayoutIds and holds a
	 * different number, 2131165303 against 2130903046, so the class prefix decides which table a
	 * reference reads.
	 */
	public static final int book_details = 2131165303;
	public static final int book_preview = 2131165304;
	public static final int shelf_search_hint = 2131165326;
	public static final int shelf_delete = 2131165327;
	public static final int shelf_complete = 2131165328;
	public static final int shelf_alert_cancel = 2131165329;
	public static final int shelf_alert_delete = 2131165330;
	public static final int shelf_alert_title = 2131165331;
	public static final int shelf_alert_content = 2131165332;
	public static final int store_category_title = 2131165335;
	public static final int store_search_title = 2131165334;
	public static final int category = 2131165290;
	public static final int index = 2131165202;
	public static final int bookmark = 2131165203;
	public static final int note = 2131165204;
	public static final int content = 2131165205;
	public static final int vedio = 2131165206;
	public static final int audio = 2131165207;
	public static final int ad = 2131165208;
	public static final int more = 2131165209;
	public static final int init_media_time = 2131165210;
	public static final int lastpage = 2131165211;
	public static final int index_video_text = 2131165226;
	public static final int index_audio_text = 2131165227;
	public static final int index_audio_playing_text = 2131165228;

	/**
	 * RMB_symbol is a blank final even though its neighbour content_description_icon is inline, so
	 * callers compile against the two differently.
	 */
	public static final int RMB_symbol;
	public static final int content_description_icon = 2131165259;

	public static final int refresh = 2131165260;
	public static final int confirm_title;
	public static final int ensure;
	public static final int regex_old_error = 2131165255;

	/**
	 * In this run alert_ok, ok, cancel, warning and warning_msg are blank finals while finish is
	 * inline. A switch spanning the group can name finish as a case but not the others.
	 */
	public static final int alert_ok;
	public static final int ok;
	public static final int finish = 2131165187;
	public static final int cancel;
	public static final int warning;
	public static final int warning_msg;
	public static final int link_control = 2131165200;
	public static final int enter_password = 2131165197;
	public static final int searching_ = 2131165199;
	public static final int text_not_found = 2131165198;
	public static final int no_further_occurences_found = 2131165201;
	public static final int share_to_email = 2131165234;
	/**
	 * share_to_sina and share_to_tencent are blank finals between the inline share_to_email and
	 * share_title. Their values, 2131165232 and 2131165233, sit just below share_to_email's
	 * 2131165234.
	 */
	public static final int share_to_sina;
	public static final int share_to_tencent;
	public static final int share_title = 2131165230;
	public static final int picker_title = 2131165195;
	public static final int outline_title = 2131165196;
	public static final int cloud_logon;
	public static final int search_document = 2131165194;
	public static final int search_forwards = 2131165193;
	public static final int search_backwards = 2131165192;
	public static final int review = 2131165275;
	public static final int preview = 2131165276;
	public static final int read = 2131165281;
	/**
	 * open and hl_warning_msg are blank finals placed amid inline constants such as read and
	 * submit.
	 */
	public static final int open;
	public static final int hl_warning_msg;
	public static final int submit = 2131165277;
	public static final int prompt = 2131165273;
	/**
	 * check_alipay_info_failed, check_alipay_info_success and get_alipay_info_failed get
	 * 2131165271, 2131165272 and 2131165270, so their numeric order differs from their declaration
	 * order.
	 */
	public static final int check_alipay_info_failed;
	public static final int check_alipay_info_success;
	public static final int get_alipay_info_failed;
	public static final int open_failed = 2131165186;
	public static final int no_media_warning = 2131165184;
	public static final int no_media_hint = 2131165185;
	public static final int useless_url_msg = 2131165188;
	/**
	 * downloading is blank, while waiting and pending right after it are inline.
	 */
	public static final int downloading;
	public static final int waiting = 2131165307;
	public static final int pending = 2131165308;
	/**
	 * From cancel_install_alipay through no_network_msg_1 every field is a blank final, assigned
	 * in the same order in the static block. no_network_msg_online_video after them is inline with
	 * 2131165189.
	 */
	public static final int cancel_install_alipay;
	public static final int cancel_install_msp;
	public static final int install_msp;
	public static final int install_alipay;
	public static final int redo;
	public static final int processing;
	public static final int remote_call_failed;
	public static final int download;
	public static final int downloadUnits;
	public static final int download_fail;
	public static final int loading;
	public static final int no_network_msg;
	public static final int no_network_msg_1;
	public static final int no_network_msg_online_video = 2131165189;
	/**
	 * dealing, local, unlocal, personal_center, top_chart and home are blank finals, while store,
	 * store_home_title and the three search fields after them are inline.
	 */
	public static final int dealing;
	public static final int local;
	public static final int unlocal;
	public static final int personal_center;
	public static final int top_chart;
	public static final int home;
	public static final int store = 2131165289;
	public static final int store_home_title = 2131165285;
	public static final int all = 2131165291;
	public static final int search_in_pdf = 2131165218;
	public static final int search_in_web_btn_txt = 2131165219;
	public static final int search_in_wiki_btn_txt = 2131165220;
	/**
	 * alert_cancel and popup_page_jump get 2131165216 and 2131165217, right after alert_ok's
	 * 2131165215, although they are declared far from it.
	 */
	public static final int alert_cancel;
	public static final int popup_page_jump;

	/**
	 * The fields from search_page to double_press_exit_app are all blank finals. Their numbers do
	 * not follow declaration order: search_result holds 2131165224, while search_down_msg,
	 * declared after it, holds 2131165223.
	 */
	public static final int search_page;
	public static final int search_result;
	public static final int search_down_msg;
	public static final int search_load_more;
	public static final int update_time;
	public static final int double_press_exit_app;

	/**
	 * unzipping and zip_damaged_exception are blank finals on either side of the inline
	 * sdcard_not_found.
	 */
	public static final int unzipping;
	public static final int sdcard_not_found = 2131165297;
	public static final int zip_damaged_exception;

	/**
	 * download_not_allowed, download_price, server_exception_text and server_request_error are
	 * blank finals. The book_login_ fields after them are inline, except book_login_invalid and
	 * book_login_success further down.
	 */
	public static final int download_not_allowed;
	public static final int download_price;

	public static final int server_exception_text;
	public static final int server_request_error;
	public static final int book_login_submit = 2131165240;
	public static final int book_login_title = 2131165239;
	public static final int book_login_hint_username = 2131165241;
	public static final int book_login_hint_password = 2131165242;
	public static final int book_login_forgot_password = 2131165245;

	/**
	 * Every field from regex_account to regex_ninkname_not_null is a blank final. regex_old_error,
	 * declared earlier, is inline with 2131165255, a number between regex_new_password's
	 * 2131165254 and regex_ninkname_not_null's 2131165256.
	 */
	public static final int regex_account;
	public static final int regex_username;
	public static final int regex_password;
	public static final int regex_null_password;
	public static final int regex_not_equal_password;
	public static final int regex_email;
	public static final int regex_new_password;
	public static final int regex_ninkname_not_null;

	/**
	 * detail_author and the four book_list_ fields are blank finals set to 2131165319 and
	 * 2131165321 through 2131165324. The inline detail_size's 2131165320 falls between them.
	 */
	public static final int detail_author;
	public static final int book_list_downloading;
	public static final int book_list_downloaded;
	public static final int book_list_bought;
	public static final int book_list_download;

	/**
	 * Every field in this run up to user_center_login is blank; app_name among them gets
	 * 2131165190 in the static block.
	 */
	public static final int category_list_all;
	public static final int book_login_invalid;
	public static final int book_login_success;
	public static final int app_name;
	public static final int store_search_no_result_text;
	public static final int user_center_login;
	public static final int register_title = 2131165355;
	public static final int register_hint_email = 2131165356;
	public static final int register_hint_ninkname = 2131165357;
	public static final int register_hint_password = 2131165358;
	public static final int register_hint_repassword = 2131165359;
	public static final int register_submit = 2131165360;
	/**
	 * register_ninkname_exists, register_email_exists and register_success are blank finals, while
	 * the register_ title, hint and submit fields above are inline. register_success's 2131165361
	 * comes before the two exists values, 2131165362 and 2131165363.
	 */
	public static final int register_ninkname_exists;
	public static final int register_email_exists;
	public static final int register_success;
	public static final int weibo_title = 2131165371;
	public static final int weibo_action_sheet_change_account = 2131165374;
	public static final int weibo_action_sheet_bingding_cancel = 2131165375;
	public static final int weibo_action_sheet_cancel = 2131165376;
	/**
	 * weibo_binding_sina and weibo_binding_tencent get 2131165372 and 2131165373, between
	 * weibo_title and the inline action sheet fields.
	 */
	public static final int weibo_binding_sina;
	public static final int weibo_binding_tencent;
	public static final int login_title = 2131165364;
	public static final int login_hint_username = 2131165367;
	public static final int login_hint_password = 2131165368;
	public static final int login_forgot_password = 2131165366;
	public static final int login_submit = 2131165365;
	/**
	 * login_invalid and login_success are the only blank finals among the fields whose names start
	 * with login_.
	 */
	public static final int login_invalid;
	public static final int login_success;
	public static final int promo_code_hint = 2131165379;
	public static final int promo_code_input_hint = 2131165380;
	public static final int promo_code_submit = 2131165378;
	/**
	 * promo_code_error1 to promo_code_error5 are blank finals given the consecutive values
	 * 2131165381 to 2131165385, so promo_code_error3, for example, holds 2131165383.
	 */
	public static final int promo_code_error1;
	public static final int promo_code_error2;
	public static final int promo_code_error3;
	public static final int promo_code_error4;
	public static final int promo_code_error5;
	public static final int promo_code_title = 2131165377;

	public static final int promo_code_submit_successfull_hint = 2131165386;
	public static final int promo_code_book_title_hint = 2131165387;
	/**
	 * promo_code_input_error, promo_code_not_login, promo_code_book_name,
	 * promo_code_book_plantform and promo_code_logon are blank finals. promo_code_jump_unlocal
	 * between them is inline with 2131165389, one above promo_code_input_error's 2131165388 and
	 * one below promo_code_not_login's 2131165390.
	 */
	public static final int promo_code_input_error;
	public static final int promo_code_not_login;
	public static final int promo_code_jump_unlocal = 2131165389;
	public static final int promo_code_book_name;
	public static final int promo_code_book_plantform;
	public static final int promo_code_logon;
	public static final int modify_title = 2131165415;
	public static final int modify_hint_pwd = 2131165416;
	public static final int modify_hint_new_pwd = 2131165417;
	public static final int modify_hint_renew_pwd = 2131165418;
	public static final int modify_hint_ninkname = 2131165419;
	public static final int modify_submit = 2131165420;
	/**
	 * modify_success and modify_ninkname_exists are blank finals whose values run against
	 * declaration order: modify_success holds 2131165422 and modify_ninkname_exists 2131165421.
	 * The inline modify_fail holds 2131165423.
	 */
	public static final int modify_success;
	public static final int modify_ninkname_exists;
	public static final int modify_fail = 2131165423;
	/**
	 * token_invalid and modify_old_pwd_error are set to 2131165426 and 2131165424 in the static
	 * block.
	 */
	public static final int token_invalid;
	public static final int modify_old_pwd_error;
	public static final int forgot_title = 2131165394;
	public static final int forgot_pwd_select = 2131165395;
	public static final int forgot_pwd_hint_nickname = 2131165396;
	public static final int forgot_pwd_hint_email = 2131165397;
	public static final int forgot_pwd_next = 2131165398;
	public static final int forgot_pwd_has_code = 2131165399;
	public static final int forgot_pwd_edit = 2131165400;
	/**
	 * forgot_pwd_scuccess and forgot_pwd_not_found are blank finals set to 2131165402 and
	 * 2131165403. Those values come directly after the inline forgot_verify_title's 2131165401,
	 * though both are declared before it.
	 */
	public static final int forgot_pwd_scuccess;
	public static final int forgot_pwd_not_found;
	public static final int forgot_verify_title = 2131165401;
	public static final int reset_title = 2131165404;
	public static final int reset_hint_code = 2131165405;
	public static final int reset_hint_password = 2131165406;
	public static final int reset_hint_repassword = 2131165407;
	public static final int reset_complete_title = 2131165408;
	/**
	 * reset_success, reset_code, reset_not_found and reset_auth_code_invalid are blank finals,
	 * while reset_close and reset_fail among them are inline.
	 */
	public static final int reset_success;
	public static final int reset_close = 2131165413;
	public static final int reset_code;
	public static final int reset_fail = 2131165410;
	public static final int reset_not_found;
	public static final int reset_auth_code_invalid;

	public static final int user_center_account_settings = 2131165339;
	public static final int user_center_notify_settings = 2131165344;
	public static final int user_center_notify_msg_boards = 2131165345;
	public static final int user_center_buy_set = 2131165346;
	public static final int user_center_recovery_buy = 2131165347;
	public static final int user_center_promo_code = 2131165349;
	public static final int user_center_about = 2131165348;
	/**
	 * user_center_weibo_management_status1 and user_center_weibo_management_status2 are blank
	 * finals. user_center_weibo_management itself is inline with 2131165350, just below their
	 * 2131165351 and 2131165352.
	 */
	public static final int user_center_weibo_management_status1;
	public static final int user_center_weibo_management_status2;
	public static final int user_center_weibo_management = 2131165350; 
	/**
	 * user_center_alert_logout to user_center_welcome are blank finals, each set by its own
	 * statement in the static block.
	 */
	public static final int user_center_alert_logout;
	public static final int user_center_logout;
	public static final int user_center_modify_msg;
	public static final int user_center_register;
	public static final int user_center_welcome;
	public static final int share_summit = 2131165236;
	public static final int share_login_warning = 2131165238;
	public static final int share_cancel = 2131165235;
	/**
	 * From share_email_subject to the end of the field list every field is a blank final, so each
	 * one needs its assignment at the end of the static block.
	 */
	public static final int share_email_subject;
	public static final int waiting_download;
	public static final int tap_pause;
	public static final int str_continue;
	public static final int tap_continue;
	public static final int tap_unzip;
	public static final int index_download_invalidate_text;
	
	/**
	 * Executes once when StringIds is initialized, triggered by the first read of a blank final
	 * here. Reading an inline constant does not trigger it, because that value is already compiled
	 * into the caller. The statements only store literals and can be reordered freely, but
	 * deleting one or assigning a field twice stops compilation.
	 */
	static
	{
		search = 2131165287;
		description = 2131165295;
		free = 2131165296;

		cloud_logon = 2131165336;

		RMB_symbol = 2131165310;

		confirm_title = 2131165257;
		ensure = 2131165258;

		alert_ok = 2131165215;
		ok = 2131165212;
		cancel = 2131165191;
		warning = 2131165213;
		warning_msg = 2131165316;

		share_to_sina = 2131165232;

		share_to_tencent = 2131165233;

		open = 2131165306;
		hl_warning_msg = 2131165214;
		check_alipay_info_failed = 2131165271;
		check_alipay_info_success = 2131165272;
		get_alipay_info_failed = 2131165270;
		downloading = 2131165274;
		cancel_install_alipay = 2131165265;
		cancel_install_msp = 2131165264;
		install_msp = 2131165267;
		install_alipay = 2131165268;
		redo = 2131165266;
		processing = 2131165261;
		remote_call_failed = 2131165269;
		download = 2131165262;
		downloadUnits = 2131165311;
		download_fail = 2131165263;

		loading = 2131165278;
		no_network_msg = 2131165317;
		no_network_msg_1 = 2131165318;

		dealing = 2131165279;
		local = 2131165280;
		unlocal = 2131165282;
		personal_center = 2131165283;
		top_chart = 2131165286;
		home = 2131165284;
		alert_cancel = 2131165216;
		popup_page_jump = 2131165217;
		search_page = 2131165222;
		search_result = 2131165224;
		search_down_msg = 2131165223;
		search_load_more = 2131165225;

		update_time = 2131165299;
		double_press_exit_app = 2131165298;

		unzipping = 2131165305;
		zip_damaged_exception = 2131165425;

		download_not_allowed = 2131165337;
		download_price = 2131165338;

		server_exception_text = 2131165246;
		server_request_error = 2131165247;

		regex_account = 2131165248;
		regex_username = 2131165249;
		regex_password = 2131165250;
		regex_null_password = 2131165251;
		regex_not_equal_password = 2131165252;
		regex_email = 2131165253;
		regex_new_password = 2131165254;
		regex_ninkname_not_null = 2131165256;

		detail_author = 2131165319;
		book_list_downloading = 2131165321;
		book_list_downloaded = 2131165322;
		book_list_bought = 2131165323;
		book_list_download = 2131165324;

		category_list_all = 2131165325;
		book_login_invalid = 2131165243;
		book_login_success = 2131165244;
		app_name = 2131165190;
		store_search_no_result_text = 2131165333;
		user_center_login = 2131165340;

		register_ninkname_exists = 2131165362;
		register_email_exists = 2131165363;
		register_success = 2131165361;

		weibo_binding_sina = 2131165372;
		weibo_binding_tencent = 2131165373;
		login_invalid = 2131165369;
		login_success = 2131165370;

		promo_code_error1 = 2131165381;
		promo_code_error2 = 2131165382;
		promo_code_error3 = 2131165383;
		promo_code_error4 = 2131165384;
		promo_code_error5 = 2131165385;

		promo_code_input_error = 2131165388;
		promo_code_not_login = 2131165390;

		promo_code_book_name = 2131165391;
		promo_code_book_plantform = 2131165392;
		promo_code_logon = 2131165393;

		modify_success = 2131165422;
		modify_ninkname_exists = 2131165421;
		token_invalid = 2131165426;
		modify_old_pwd_error = 2131165424;

		forgot_pwd_scuccess = 2131165402;
		forgot_pwd_not_found = 2131165403;

		reset_success = 2131165409;
		reset_code = 2131165414;
		reset_not_found = 2131165411;
		reset_auth_code_invalid = 2131165412;

		user_center_weibo_management_status1 = 2131165351;
		user_center_weibo_management_status2 = 2131165352;

		user_center_alert_logout = 2131165354;
		
		user_center_logout = 2131165343;
		
		user_center_modify_msg = 2131165342;
		
		user_center_register = 2131165341;
		
		user_center_welcome = 2131165353;
		
		share_email_subject = 2131165237;

		waiting_download = 2131165312;

		tap_pause = 2131165313;

		// str_continue holds 2131165309, lower than waiting_download's 2131165312 set before it,
		// so these numbers give no ordering of the names they belong to.
		str_continue = 2131165309;

		tap_continue = 2131165314;

		tap_unzip = 2131165315;

		index_download_invalidate_text = 2131165229;
	}

}
