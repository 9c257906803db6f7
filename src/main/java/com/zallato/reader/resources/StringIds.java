/*
 * Holds one int ID per text string name as constants that other code passes to a string lookup.
 * Fields are listed in ASCII name order, so the uppercase RMB_symbol comes first, but unlike the
 * layout IDs the numbers do not follow that order. Entries that share a prefix often form a run of
 * consecutive numbers. All values share the upper half 0x7f07, with low halves from 0x0000 at
 * no_media_warning to 0x00f2 at token_invalid. As compile-time constants they are copied into
 * every class that reads them, so a changed value only reaches recompiled callers.
 */
package com.zallato.reader.resources;

/**
 * Final, with only static members, so it cannot be subclassed and is used only through its fields.
 */
public final class StringIds {
  /**
   * RMB_symbol sorts ahead of ad because 'R' is below every lowercase letter in ASCII; its value
   * 0x7f07007e sits beside str_continue at 0x7f07007d rather than at the low end.
   */
  public static final int RMB_symbol = 0x7f07007e;
  public static final int ad = 0x7f070018;
  /**
   * This pair is numbered against name order: alert_ok is 0x7f07001f and alert_cancel is
   * 0x7f070020, so code must not infer one ID from the other by its position in this list.
   */
  public static final int alert_cancel = 0x7f070020;
  public static final int alert_ok = 0x7f07001f;
  public static final int all = 0x7f07006b;
  public static final int app_name = 0x7f070006;
  public static final int audio = 0x7f070017;
  public static final int author = 0x7f07006e;
  public static final int back = 0x7f07002f;
  public static final int book_details = 0x7f070077;
  public static final int book_list_bought = 0x7f07008b;
  public static final int book_list_download = 0x7f07008c;
  public static final int book_list_downloaded = 0x7f07008a;
  public static final int book_list_downloading = 0x7f070089;
  /**
   * The seven book_login_ entries occupy 0x7f070037 through 0x7f07003d, with book_login_title
   * first; they are separate from the login_ entries at 0x7f0700b4 through 0x7f0700ba, so the two
   * sets of texts can differ without affecting each other.
   */
  public static final int book_login_forgot_password = 0x7f07003d;
  public static final int book_login_hint_password = 0x7f07003a;
  public static final int book_login_hint_username = 0x7f070039;
  public static final int book_login_invalid = 0x7f07003b;
  public static final int book_login_submit = 0x7f070038;
  public static final int book_login_success = 0x7f07003c;
  public static final int book_login_title = 0x7f070037;
  public static final int book_name = 0x7f07006d;
  public static final int book_preview = 0x7f070078;
  public static final int bookmark = 0x7f070013;
  public static final int cancel = 0x7f070007;
  public static final int cancel_install_alipay = 0x7f070051;
  public static final int cancel_install_msp = 0x7f070050;
  public static final int category = 0x7f07006a;
  public static final int category_list_all = 0x7f07008d;
  public static final int check_alipay_info_failed = 0x7f070057;
  public static final int check_alipay_info_success = 0x7f070058;
  public static final int cloud_logon = 0x7f070098;
  public static final int confirm_title = 0x7f070049;
  public static final int content = 0x7f070015;
  public static final int content_description_icon = 0x7f07004b;
  public static final int dealing = 0x7f07005f;
  public static final int default_price = 0x7f070076;
  public static final int description = 0x7f07006f;
  public static final int detail_author = 0x7f070087;
  public static final int detail_size = 0x7f070088;
  public static final int double_press_exit_app = 0x7f070072;
  public static final int download = 0x7f07004e;
  /**
   * downloadUnits sorts between download and download_fail because 'U' is below '_' in ASCII,
   * while its value 0x7f07007f lies far from download at 0x7f07004e.
   */
  public static final int downloadUnits = 0x7f07007f;
  public static final int download_fail = 0x7f07004f;
  public static final int download_not_allowed = 0x7f070099;
  public static final int download_price = 0x7f07009a;
  public static final int downloading = 0x7f07005a;
  public static final int edit = 0x7f070068;
  public static final int ensure = 0x7f07004a;
  public static final int enter_password = 0x7f07000d;
  public static final int finish = 0x7f070003;
  /**
   * The forgot_ group spans ten consecutive IDs, from forgot_title at 0x7f0700d2 to
   * forgot_pwd_not_found at 0x7f0700db; forgot_pwd_scuccess is spelled this way in the field name,
   * and callers must match it.
   */
  public static final int forgot_pwd_edit = 0x7f0700d8;
  public static final int forgot_pwd_has_code = 0x7f0700d7;
  public static final int forgot_pwd_hint_email = 0x7f0700d5;
  public static final int forgot_pwd_hint_nickname = 0x7f0700d4;
  public static final int forgot_pwd_next = 0x7f0700d6;
  public static final int forgot_pwd_not_found = 0x7f0700db;
  public static final int forgot_pwd_scuccess = 0x7f0700da;
  public static final int forgot_pwd_select = 0x7f0700d3;
  public static final int forgot_title = 0x7f0700d2;
  public static final int forgot_verify_title = 0x7f0700d9;
  public static final int free = 0x7f070070;
  public static final int get_alipay_info_failed = 0x7f070056;
  public static final int hl_warning_msg = 0x7f07001e;
  public static final int home = 0x7f070064;
  public static final int index = 0x7f070012;
  public static final int index_audio_playing_text = 0x7f07002c;
  public static final int index_audio_text = 0x7f07002b;
  public static final int index_download_invalidate_text = 0x7f07002d;
  public static final int index_video_text = 0x7f07002a;
  public static final int init_media_time = 0x7f07001a;
  public static final int install_alipay = 0x7f070054;
  public static final int install_msp = 0x7f070053;
  public static final int lastpage = 0x7f07001b;
  public static final int link_control = 0x7f070010;
  public static final int loading = 0x7f07005e;
  public static final int local = 0x7f070060;
  /**
   * Seven login_ entries run from login_title at 0x7f0700b4 to login_success at 0x7f0700ba,
   * directly followed by the weibo_ run that starts at 0x7f0700bb.
   */
  public static final int login_forgot_password = 0x7f0700b6;
  public static final int login_hint_password = 0x7f0700b8;
  public static final int login_hint_username = 0x7f0700b7;
  public static final int login_invalid = 0x7f0700b9;
  public static final int login_submit = 0x7f0700b5;
  public static final int login_success = 0x7f0700ba;
  public static final int login_title = 0x7f0700b4;
  /**
   * The ten modify_ entries span modify_title at 0x7f0700e7 through modify_old_pwd_error at
   * 0x7f0700f0, starting right after the reset_ run ends at 0x7f0700e6.
   */
  public static final int modify_fail = 0x7f0700ef;
  public static final int modify_hint_new_pwd = 0x7f0700e9;
  public static final int modify_hint_ninkname = 0x7f0700eb;
  public static final int modify_hint_pwd = 0x7f0700e8;
  public static final int modify_hint_renew_pwd = 0x7f0700ea;
  public static final int modify_ninkname_exists = 0x7f0700ed;
  public static final int modify_old_pwd_error = 0x7f0700f0;
  public static final int modify_submit = 0x7f0700ec;
  public static final int modify_success = 0x7f0700ee;
  public static final int modify_title = 0x7f0700e7;
  public static final int more = 0x7f070019;
  public static final int no_further_occurences_found = 0x7f070011;
  /**
   * no_media_hint at 0x7f070001 and no_media_warning at 0x7f070000 hold the two lowest numbers in
   * the class.
   */
  public static final int no_media_hint = 0x7f070001;
  public static final int no_media_warning = 0x7f070000;
  public static final int no_network_msg = 0x7f070085;
  public static final int no_network_msg_1 = 0x7f070086;
  public static final int no_network_msg_online_video = 0x7f070005;
  public static final int note = 0x7f070014;
  public static final int ok = 0x7f07001c;
  public static final int open = 0x7f07007a;
  public static final int open_failed = 0x7f070002;
  public static final int outline_title = 0x7f07000c;
  public static final int pending = 0x7f07007c;
  public static final int personal_center = 0x7f070063;
  public static final int picker_title = 0x7f07000b;
  public static final int popup_page_jump = 0x7f070021;
  public static final int preview = 0x7f07005c;
  public static final int processing = 0x7f07004d;
  /**
   * The seventeen promo_code_ entries take every value from 0x7f0700c1 to 0x7f0700d1:
   * promo_code_title is first, error1 to error5 are 0x7f0700c5 to 0x7f0700c9 in step, and
   * promo_code_logon is last.
   */
  public static final int promo_code_book_name = 0x7f0700cf;
  public static final int promo_code_book_plantform = 0x7f0700d0;
  public static final int promo_code_book_title_hint = 0x7f0700cb;
  public static final int promo_code_error1 = 0x7f0700c5;
  public static final int promo_code_error2 = 0x7f0700c6;
  public static final int promo_code_error3 = 0x7f0700c7;
  public static final int promo_code_error4 = 0x7f0700c8;
  public static final int promo_code_error5 = 0x7f0700c9;
  public static final int promo_code_hint = 0x7f0700c3;
  public static final int promo_code_input_error = 0x7f0700cc;
  public static final int promo_code_input_hint = 0x7f0700c4;
  public static final int promo_code_jump_unlocal = 0x7f0700cd;
  public static final int promo_code_logon = 0x7f0700d1;
  public static final int promo_code_not_login = 0x7f0700ce;
  public static final int promo_code_submit = 0x7f0700c2;
  public static final int promo_code_submit_successfull_hint = 0x7f0700ca;
  public static final int promo_code_title = 0x7f0700c1;
  public static final int prompt = 0x7f070059;
  public static final int read = 0x7f070061;
  public static final int redo = 0x7f070052;
  public static final int refresh = 0x7f07004c;
  /**
   * The nine regex_ entries fill 0x7f070040 through 0x7f070048 with one value each, regex_account
   * lowest and regex_ninkname_not_null highest.
   */
  public static final int regex_account = 0x7f070040;
  public static final int regex_email = 0x7f070045;
  public static final int regex_new_password = 0x7f070046;
  public static final int regex_ninkname_not_null = 0x7f070048;
  public static final int regex_not_equal_password = 0x7f070044;
  public static final int regex_null_password = 0x7f070043;
  public static final int regex_old_error = 0x7f070047;
  public static final int regex_password = 0x7f070042;
  public static final int regex_username = 0x7f070041;
  /**
   * The register_ entries fill 0x7f0700ab, register_title, through 0x7f0700b3,
   * register_email_exists: nine values for nine names.
   */
  public static final int register_email_exists = 0x7f0700b3;
  public static final int register_hint_email = 0x7f0700ac;
  public static final int register_hint_ninkname = 0x7f0700ad;
  public static final int register_hint_password = 0x7f0700ae;
  public static final int register_hint_repassword = 0x7f0700af;
  public static final int register_ninkname_exists = 0x7f0700b2;
  public static final int register_submit = 0x7f0700b0;
  public static final int register_success = 0x7f0700b1;
  public static final int register_title = 0x7f0700ab;
  public static final int remote_call_failed = 0x7f070055;
  /**
   * The eleven reset_ entries run from reset_title at 0x7f0700dc to reset_code at 0x7f0700e6, so
   * numerically reset_ follows directly after forgot_.
   */
  public static final int reset_auth_code_invalid = 0x7f0700e4;
  public static final int reset_close = 0x7f0700e5;
  public static final int reset_code = 0x7f0700e6;
  public static final int reset_complete_title = 0x7f0700e0;
  public static final int reset_fail = 0x7f0700e2;
  public static final int reset_hint_code = 0x7f0700dd;
  public static final int reset_hint_password = 0x7f0700de;
  public static final int reset_hint_repassword = 0x7f0700df;
  public static final int reset_not_found = 0x7f0700e3;
  public static final int reset_success = 0x7f0700e1;
  public static final int reset_title = 0x7f0700dc;
  public static final int review = 0x7f07005b;
  public static final int sdcard_not_found = 0x7f070071;
  public static final int search = 0x7f070067;
  /**
   * Search strings sit in two places: search_backwards, search_forwards and search_document are
   * 0x7f070008 to 0x7f07000a, while search_in_pdf through search_load_more take 0x7f070022 to
   * 0x7f070029.
   */
  public static final int search_backwards = 0x7f070008;
  public static final int search_cancel = 0x7f070025;
  public static final int search_document = 0x7f07000a;
  public static final int search_down_msg = 0x7f070027;
  public static final int search_forwards = 0x7f070009;
  public static final int search_in_pdf = 0x7f070022;
  public static final int search_in_web_btn_txt = 0x7f070023;
  public static final int search_in_wiki_btn_txt = 0x7f070024;
  public static final int search_load_more = 0x7f070029;
  public static final int search_page = 0x7f070026;
  public static final int search_result = 0x7f070028;
  public static final int searching_ = 0x7f07000f;
  public static final int server_exception_text = 0x7f07003e;
  public static final int server_request_error = 0x7f07003f;
  /**
   * The share_ run covers 0x7f07002e to 0x7f070036 except 0x7f07002f, which belongs to back, so
   * share_title and share_to_sina are two apart.
   */
  public static final int share_cancel = 0x7f070033;
  public static final int share_email_subject = 0x7f070035;
  public static final int share_login_warning = 0x7f070036;
  public static final int share_summit = 0x7f070034;
  public static final int share_title = 0x7f07002e;
  public static final int share_to_email = 0x7f070032;
  public static final int share_to_sina = 0x7f070030;
  public static final int share_to_tencent = 0x7f070031;
  public static final int shelf = 0x7f07006c;
  /**
   * shelf itself is 0x7f07006c, apart from the seven shelf_ entries at 0x7f07008e to 0x7f070094.
   */
  public static final int shelf_alert_cancel = 0x7f070091;
  public static final int shelf_alert_content = 0x7f070094;
  public static final int shelf_alert_delete = 0x7f070092;
  public static final int shelf_alert_title = 0x7f070093;
  public static final int shelf_complete = 0x7f070090;
  public static final int shelf_delete = 0x7f07008f;
  public static final int shelf_search_hint = 0x7f07008e;
  public static final int size = 0x7f070075;
  public static final int store = 0x7f070069;
  public static final int store_category_title = 0x7f070097;
  public static final int store_home_title = 0x7f070065;
  public static final int store_search_no_result_text = 0x7f070095;
  public static final int store_search_title = 0x7f070096;
  public static final int str_continue = 0x7f07007d;
  public static final int submit = 0x7f07005d;
  public static final int tap_continue = 0x7f070082;
  public static final int tap_pause = 0x7f070081;
  public static final int tap_unzip = 0x7f070083;
  public static final int text_not_found = 0x7f07000e;
  public static final int token_invalid = 0x7f0700f2;
  public static final int top_chart = 0x7f070066;
  public static final int trial = 0x7f070074;
  public static final int unlocal = 0x7f070062;
  public static final int unzipping = 0x7f070079;
  public static final int update_time = 0x7f070073;
  public static final int useless_url_msg = 0x7f070004;
  /**
   * The sixteen user_center_ entries cover account_settings at 0x7f07009b to alert_logout at
   * 0x7f0700aa in a single run, which ends just before register_title at 0x7f0700ab.
   */
  public static final int user_center_about = 0x7f0700a4;
  public static final int user_center_account_settings = 0x7f07009b;
  public static final int user_center_alert_logout = 0x7f0700aa;
  public static final int user_center_buy_set = 0x7f0700a2;
  public static final int user_center_login = 0x7f07009c;
  public static final int user_center_logout = 0x7f07009f;
  public static final int user_center_modify_msg = 0x7f07009e;
  public static final int user_center_notify_msg_boards = 0x7f0700a1;
  public static final int user_center_notify_settings = 0x7f0700a0;
  public static final int user_center_promo_code = 0x7f0700a5;
  public static final int user_center_recovery_buy = 0x7f0700a3;
  public static final int user_center_register = 0x7f07009d;
  public static final int user_center_weibo_management = 0x7f0700a6;
  public static final int user_center_weibo_management_status1 = 0x7f0700a7;
  public static final int user_center_weibo_management_status2 = 0x7f0700a8;
  public static final int user_center_welcome = 0x7f0700a9;
  /**
   * vedio at 0x7f070016 and audio at 0x7f070017 are neighbors; the field name is vedio as written,
   * and code must use that spelling.
   */
  public static final int vedio = 0x7f070016;
  public static final int waiting = 0x7f07007b;
  public static final int waiting_download = 0x7f070080;
  public static final int warning = 0x7f07001d;
  public static final int warning_msg = 0x7f070084;
  /**
   * The six weibo_ entries run from weibo_title at 0x7f0700bb to weibo_action_sheet_cancel at
   * 0x7f0700c0, and promo_code_title follows at 0x7f0700c1.
   */
  public static final int weibo_action_sheet_bingding_cancel = 0x7f0700bf;
  public static final int weibo_action_sheet_cancel = 0x7f0700c0;
  public static final int weibo_action_sheet_change_account = 0x7f0700be;
  public static final int weibo_binding_sina = 0x7f0700bc;
  public static final int weibo_binding_tencent = 0x7f0700bd;
  public static final int weibo_title = 0x7f0700bb;
  /**
   * zip_damaged_exception at 0x7f0700f1 and token_invalid at 0x7f0700f2 close the range after the
   * modify_ run.
   */
  public static final int zip_damaged_exception = 0x7f0700f1;
}
