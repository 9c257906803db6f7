/*
 * Republishes the resource identifiers from the generated R.id class under a second class name, so
 * other code can write ViewIds.x in place of R.id.x. Each field copies the R.id entry of the same
 * name, so both values are the same integer. findViewById on either one therefore finds the same
 * view, and a view's getId() matches either one. The class holds no methods and no mutable state:
 * every member is a static final int set once when the class is initialized, and no call order is
 * needed beyond loading the class.
 */
package com.zallato.reader;

/**
 * Declared final, so it cannot be subclassed. It has no explicit constructor, so Java supplies an
 * implicit public no-argument one; creating an instance serves no purpose because every member is
 * static. Each line depends on the matching android:id in some layout resource. If a layout id is
 * renamed or removed, the right-hand R.id reference stops compiling here. So this class must be
 * updated in step with the layout XML.
 */
public final class ViewIds {
  /**
   * Each value is a resource id, not a view. To get the widget, call findViewById on an inflated
   * hierarchy, which returns null if that id does not occur in the tree searched. The left-hand
   * names are what callers use. Renaming one breaks those callers but leaves layouts untouched,
   * because only the right-hand R.id name is tied to the XML.
   */
  public static final int mainView = R.id.mainView;
  public static final int topBar = R.id.topBar;
  public static final int switcher = R.id.switcher;
  public static final int about_back_btn = R.id.about_back_btn;
  public static final int about_webview = R.id.about_webview;
  /**
   * Very short, generic names such as fill, stroke, cancel and top get a single R.id entry each,
   * however many layouts declare them. A lookup then finds whichever view carrying that id lies in
   * the hierarchy it is run on, so it must start from the correct root view.
   */
  public static final int fill = R.id.fill;
  public static final int stroke = R.id.stroke;
  public static final int right_btn_layout = R.id.right_btn_layout;
  public static final int cancel = R.id.cancel;
  public static final int topBar2 = R.id.topBar2;
  public static final int lowerButtons = R.id.lowerButtons;
  public static final int searchButton = R.id.searchButton;
  public static final int shareButton = R.id.shareButton;
  public static final int backButton = R.id.backButton;
  public static final int bookmarkButton = R.id.bookmarkButton;
  public static final int docNameText = R.id.docNameText;
  public static final int outlineButton = R.id.outlineButton;
  /**
   * The search entries here and the later search_ and _pad groups are all distinct ids. A lookup
   * for one of them succeeds only if the currently inflated layout actually declares that exact
   * name.
   */
  public static final int searchBack = R.id.searchBack;
  public static final int searchForward = R.id.searchForward;
  public static final int searchText = R.id.searchText;
  public static final int pageProgress = R.id.pageProgress;
  public static final int pageSlider = R.id.pageSlider;
  public static final int pageProgressText = R.id.pageProgressText;
  public static final int pageNumber = R.id.pageNumber;
  public static final int webView = R.id.webView;
  /**
   * The alert_ identifiers are spelled exactly as they are declared in XML. A field name cannot be
   * corrected on the right-hand side alone, because it must match the generated R.id entry
   * character for character.
   */
  public static final int alert_title_txt = R.id.alert_title_txt;
  public static final int alert_content_txt = R.id.alert_content_txt;
  public static final int alert_cancel_btn = R.id.alert_cancel_btn;
  public static final int alert_submmit_btn = R.id.alert_submmit_btn;
  public static final int btn_refresh = R.id.btn_refresh;
  public static final int start_audio_btn = R.id.start_audio_btn;
  public static final int audio_progress_text = R.id.audio_progress_text;
  public static final int audio_progress = R.id.audio_progress;
  /**
   * The book_details_ and book_detail_ prefixes are two separate naming groups. Each field
   * resolves only its own R.id entry, and nothing in this class relates the two sets to each
   * other.
   */
  public static final int book_details_back_btn = R.id.book_details_back_btn;
  public static final int book_details_thumbnail = R.id.book_details_thumbnail;
  public static final int text_scrollview = R.id.text_scrollview;
  public static final int book_details_name_content = R.id.book_details_name_content;
  public static final int book_details_author_content = R.id.book_details_author_content;
  public static final int book_details_time_content = R.id.book_details_time_content;
  public static final int book_details_size_content = R.id.book_details_size_content;
  public static final int book_details_opertion_btn = R.id.book_details_opertion_btn;
  public static final int book_details_preview_btn = R.id.book_details_preview_btn;
  public static final int book_details_desc_content = R.id.book_details_desc_content;
  public static final int book_detail_text_scroll = R.id.book_detail_text_scroll;
  public static final int book_detail_parent_scroll = R.id.book_detail_parent_scroll;
  public static final int cut_line = R.id.cut_line;
  public static final int top = R.id.top;
  public static final int book_title_detail = R.id.book_title_detail;
  public static final int book_details_thumbnail_superscript = R.id.book_details_thumbnail_superscript;
  /**
   * bottom_image, top_image and middle_image are three independent integers. This class does not
   * promise that their values are ordered or adjacent, so code must name each field rather than
   * compute one from another.
   */
  public static final int bottom_image = R.id.bottom_image;
  public static final int top_image = R.id.top_image;
  public static final int middle_image = R.id.middle_image;
  public static final int book_details_name_subcontent = R.id.book_details_name_subcontent;
  public static final int book_top = R.id.book_top;
  public static final int book_top_view = R.id.book_top_view;
  public static final int preview = R.id.preview;
  public static final int book_preview_image = R.id.book_preview_image;
  public static final int book_prewview_x = R.id.book_prewview_x;
  public static final int bookmark_title = R.id.bookmark_title;
  public static final int bookmark_page_number = R.id.bookmark_page_number;
  public static final int bookmark_icon = R.id.bookmark_icon;
  /**
   * store_category_cancel_btn and store_category_back are separate entries from the generic cancel
   * field above. A listener that compares v.getId() against cancel will not match a view declared
   * with the store_category_ name.
   */
  public static final int store_category_cancel_btn = R.id.store_category_cancel_btn;
  public static final int catalog_list = R.id.catalog_list;
  public static final int index_controller_layout = R.id.index_controller_layout;
  public static final int audio_controller_layout = R.id.audio_controller_layout;
  public static final int btn_linear_layout = R.id.btn_linear_layout;
  public static final int media_content_layout = R.id.media_content_layout;
  public static final int media_firstFrameImage = R.id.media_firstFrameImage;
  public static final int store_category_listview = R.id.store_category_listview;
  public static final int catalog_list_layout = R.id.catalog_list_layout;
  public static final int store_category_title_bar = R.id.store_category_title_bar;
  public static final int store_category_title = R.id.store_category_title;
  public static final int store_category_back = R.id.store_category_back;
  public static final int cloud_shelf_book_cover = R.id.cloud_shelf_book_cover;
  public static final int cloud_shelf_book_name = R.id.cloud_shelf_book_name;
  public static final int category_list_item_text = R.id.category_list_item_text;
  public static final int category_list_item_select_img = R.id.category_list_item_select_img;
  public static final int catalog_progress_bar = R.id.catalog_progress_bar;
  public static final int default_image = R.id.default_image;
  public static final int default_image_icon = R.id.default_image_icon;
  /**
   * The dialog_ identifiers and left_button and right_button are plain integers. Code that shares
   * one click listener across several buttons can switch on getId() against these fields only if
   * the generated R.id values are compile-time constants in this build. Otherwise it must use an
   * if-else chain.
   */
  public static final int dialog_title = R.id.dialog_title;
  public static final int dialog_message = R.id.dialog_message;
  public static final int dialog_divider = R.id.dialog_divider;
  public static final int dialog_content_view = R.id.dialog_content_view;
  public static final int dialog_button_group = R.id.dialog_button_group;
  public static final int dialog_split_v = R.id.dialog_split_v;
  public static final int left_button = R.id.left_button;
  public static final int right_button = R.id.right_button;
  /**
   * The forgot_pwd_ group keeps its names exactly as declared in XML; forgot_progress_bar is
   * grouped with it here even though its prefix differs. Changing a left-hand name here only
   * changes how callers refer to the id, not the id itself.
   */
  public static final int forgot_pwd_layout = R.id.forgot_pwd_layout;
  public static final int forgot_pwd_back_btn = R.id.forgot_pwd_back_btn;
  public static final int forgot_pwd_ninkname_radio = R.id.forgot_pwd_ninkname_radio;
  public static final int forgot_pwd_ninkname_txt = R.id.forgot_pwd_ninkname_txt;
  public static final int forgot_pwd_ninkname_btn = R.id.forgot_pwd_ninkname_btn;
  public static final int forgot_pwd_email_radio = R.id.forgot_pwd_email_radio;
  public static final int forgot_pwd_email_txt = R.id.forgot_pwd_email_txt;
  public static final int forgot_pwd_email_btn = R.id.forgot_pwd_email_btn;
  public static final int forgot_pwd_next_btn = R.id.forgot_pwd_next_btn;
  public static final int forgot_pwd_code_txt = R.id.forgot_pwd_code_txt;
  public static final int forgot_pwd_eidt_layout = R.id.forgot_pwd_eidt_layout;
  public static final int forgot_pwd_edit_cancel_btn = R.id.forgot_pwd_edit_cancel_btn;
  public static final int forgot_pwd_edit_txt = R.id.forgot_pwd_edit_txt;
  public static final int forgot_pwd_edit_change_btn = R.id.forgot_pwd_edit_change_btn;
  public static final int forgot_progress_bar = R.id.forgot_progress_bar;
  /**
   * title, thumb, page and decs, along with their sub_ counterparts, are generic names that may
   * recur in several item layouts. Because R.id has one entry per name, a lookup run on a row's
   * own view returns that row's widget, while a lookup run on an outer container could return a
   * view from a different row.
   */
  public static final int title = R.id.title;
  public static final int thumb = R.id.thumb;
  public static final int page = R.id.page;
  public static final int decs = R.id.decs;
  public static final int sub_title = R.id.sub_title;
  public static final int sub_page = R.id.sub_page;
  public static final int sub_thumb = R.id.sub_thumb;
  public static final int sub_decs = R.id.sub_decs;
  public static final int group_icon = R.id.group_icon;
  public static final int hl_add_note_time = R.id.hl_add_note_time;
  public static final int hl_note_done_btn = R.id.hl_note_done_btn;
  public static final int hl_select_content = R.id.hl_select_content;
  public static final int hl_note_view_text = R.id.hl_note_view_text;
  public static final int hl_middle_line2 = R.id.hl_middle_line2;
  public static final int hl_middle_line3 = R.id.hl_middle_line3;
  /**
   * The _phone colour buttons are distinct from the unsuffixed hl_button_ colour entries that
   * follow. Code has to choose the set that the inflated layout actually declares; looking up the
   * other set returns null from findViewById.
   */
  public static final int hl_button_yellow_phone = R.id.hl_button_yellow_phone;
  public static final int hl_button_green_phone = R.id.hl_button_green_phone;
  public static final int hl_button_blue_phone = R.id.hl_button_blue_phone;
  public static final int hl_button_red_phone = R.id.hl_button_red_phone;
  public static final int hl_button_purple_phone = R.id.hl_button_purple_phone;
  public static final int table_layout = R.id.table_layout;
  public static final int hl_button_colors = R.id.hl_button_colors;
  public static final int hl_button_cancle = R.id.hl_button_cancle;
  public static final int hl_button_note = R.id.hl_button_note;
  public static final int hl_button_copy = R.id.hl_button_copy;
  /**
   * hl_button_yellow through hl_button_purple are five separate ids. Iterating over them means
   * listing all five fields, because this class guarantees no numeric relation between them.
   */
  public static final int hl_button_yellow = R.id.hl_button_yellow;
  public static final int hl_button_green = R.id.hl_button_green;
  public static final int hl_button_blue = R.id.hl_button_blue;
  public static final int hl_button_red = R.id.hl_button_red;
  public static final int hl_button_purple = R.id.hl_button_purple;
  /**
   * The index_ group (search box, control bar, media list, and download, delete and progress
   * widgets) are resource ids only. Any state such as download progress lives in the views
   * themselves, never in this class.
   */
  public static final int index_search_text_layout = R.id.index_search_text_layout;
  public static final int index_search_icon = R.id.index_search_icon;
  public static final int index_search_input_box = R.id.index_search_input_box;
  public static final int index_search_cancel_btn = R.id.index_search_cancel_btn;
  public static final int cancel_search_btn = R.id.cancel_search_btn;
  public static final int index_control_bar_layout = R.id.index_control_bar_layout;
  public static final int audio_name_text = R.id.audio_name_text;
  public static final int index_data_list_view = R.id.index_data_list_view;
  public static final int index_media_name_text = R.id.index_media_name_text;
  public static final int index_media_play_btn = R.id.index_media_play_btn;
  public static final int index_media_download_btn = R.id.index_media_download_btn;
  public static final int index_media_delete_btn = R.id.index_media_delete_btn;
  public static final int index_media_download_progress = R.id.index_media_download_progress;
  public static final int vedio_btn = R.id.vedio_btn;
  public static final int audio_btn = R.id.audio_btn;
  public static final int index_content = R.id.index_content;
  /**
   * library_view1, library_view2 and library_view4 are listed as they stand. Each maps to its own
   * R.id entry, and the numeric suffixes create no ordering or array relation among the values.
   */
  public static final int library_tabhost = R.id.library_tabhost;
  public static final int library_view1 = R.id.library_view1;
  public static final int library_view2 = R.id.library_view2;
  public static final int library_shelf_fragment = R.id.library_shelf_fragment;
  public static final int library_view4 = R.id.library_view4;
  public static final int store_top_fragment = R.id.store_top_fragment;
  public static final int library_unlocal_fragment = R.id.library_unlocal_fragment;
  public static final int shelf_content_layout = R.id.shelf_content_layout;
  /**
   * The library_shelf_ entries belong to a repeated shelf item. As with other per-item names,
   * lookups should run on each item's root view so that the download, unzip, select and name
   * widgets of one book are not confused with another's.
   */
  public static final int library_shelf_book_view = R.id.library_shelf_book_view;
  public static final int library_shelf_book_cover = R.id.library_shelf_book_cover;
  public static final int library_shelf_download_layout = R.id.library_shelf_download_layout;
  public static final int library_shelf_tap_value = R.id.library_shelf_tap_value;
  public static final int library_shelf_download_percent_text = R.id.library_shelf_download_percent_text;
  public static final int library_shelf_download_progress = R.id.library_shelf_download_progress;
  public static final int library_shelf_download_progress_text = R.id.library_shelf_download_progress_text;
  public static final int library_shelf_unzip_layout = R.id.library_shelf_unzip_layout;
  public static final int library_shelf_unzip_value = R.id.library_shelf_unzip_value;
  public static final int library_shelf_unzip_progress_text = R.id.library_shelf_unzip_progress_text;
  public static final int library_shelf_unzip_progress = R.id.library_shelf_unzip_progress;
  public static final int library_shelf_select_layout = R.id.library_shelf_select_layout;
  public static final int library_shelf_check = R.id.library_shelf_check;
  public static final int library_shelf_book_name = R.id.library_shelf_book_name;
  public static final int library_top_bar_view = R.id.library_top_bar_view;
  public static final int library_note_fragment = R.id.library_note_fragment;
  public static final int library_bottom_bar = R.id.library_bottom_bar;
  public static final int media_content = R.id.media_content;
  /**
   * The name library_local_shelf_gradview is kept exactly as it stands so that it matches its R.id
   * entry. A field with a different spelling would have no generated id to read.
   */
  public static final int library_local_shelf_gradview = R.id.library_local_shelf_gradview;
  public static final int unlocal_shelf_topbar = R.id.unlocal_shelf_topbar;
  public static final int unlocal_shelf_store_btn = R.id.unlocal_shelf_store_btn;
  public static final int unlocal_shelf_progress_bar = R.id.unlocal_shelf_progress_bar;
  public static final int unlocal_shelf_gridview = R.id.unlocal_shelf_gridview;
  public static final int local_shelf_complete_btn = R.id.local_shelf_complete_btn;
  public static final int local_shelf_store_btn = R.id.local_shelf_store_btn;
  public static final int local_shelf_edit_btn = R.id.local_shelf_edit_btn;
  public static final int local_shelf_delete_btn = R.id.local_shelf_delete_btn;
  public static final int local_shelf_progress_bar = R.id.local_shelf_progress_bar;
  /**
   * login_ fields are referenced by name from callers. Adding a new login widget requires both an
   * android:id in the layout and a new line here, or callers must fall back to R.id directly.
   */
  public static final int login_title_bar = R.id.login_title_bar;
  public static final int login_back_btn = R.id.login_back_btn;
  public static final int login_logo = R.id.login_logo;
  public static final int login_username_layout = R.id.login_username_layout;
  public static final int login_username_txt = R.id.login_username_txt;
  public static final int login_username_btn = R.id.login_username_btn;
  public static final int login_password_layout = R.id.login_password_layout;
  public static final int login_password_txt = R.id.login_password_txt;
  public static final int login_password_btn = R.id.login_password_btn;
  public static final int login_btn = R.id.login_btn;
  public static final int login_progress_bar = R.id.login_progress_bar;
  public static final int login_forgot_txt = R.id.login_forgot_txt;
  /**
   * The register_ identifiers follow the same per-field txt and btn pattern as login. They remain
   * separate ids, so code written for one form cannot find views in the other by reusing its
   * fields.
   */
  public static final int register_back_btn = R.id.register_back_btn;
  public static final int register_logo = R.id.register_logo;
  public static final int register_title_bar = R.id.register_title_bar;
  public static final int register_username_layout = R.id.register_username_layout;
  public static final int register_username_txt = R.id.register_username_txt;
  public static final int register_username_btn = R.id.register_username_btn;
  public static final int register_email_layout = R.id.register_email_layout;
  public static final int register_email_txt = R.id.register_email_txt;
  public static final int register_email_btn = R.id.register_email_btn;
  public static final int register_pwd_layout = R.id.register_pwd_layout;
  public static final int register_password_txt = R.id.register_password_txt;
  public static final int register_password_btn = R.id.register_password_btn;
  public static final int register_repeat_pwd_layout = R.id.register_repeat_pwd_layout;
  public static final int register_repassword_txt = R.id.register_repassword_txt;
  public static final int register_repassword_btn = R.id.register_repassword_btn;
  public static final int register_btn = R.id.register_btn;
  public static final int register_progress_bar = R.id.register_progress_bar;
  /**
   * reset_pwd_ and reset_ entries coexist with forgot_pwd_ ones. Two widgets whose names differ
   * only in prefix still get different integers, so each form must use its own fields.
   */
  public static final int reset_pwd_back_btn = R.id.reset_pwd_back_btn;
  public static final int reset_pwd_layout = R.id.reset_pwd_layout;
  public static final int reset_pwd_ninkname_radio = R.id.reset_pwd_ninkname_radio;
  public static final int reset_pwd_ninkname_txt = R.id.reset_pwd_ninkname_txt;
  public static final int reset_pwd_ninkname_btn = R.id.reset_pwd_ninkname_btn;
  public static final int reset_pwd_email_radio = R.id.reset_pwd_email_radio;
  public static final int reset_pwd_email_txt = R.id.reset_pwd_email_txt;
  public static final int reset_pwd_email_btn = R.id.reset_pwd_email_btn;
  public static final int reset_pwd_input_code_txt = R.id.reset_pwd_input_code_txt;
  public static final int reset_pwd_input_code_btn = R.id.reset_pwd_input_code_btn;
  public static final int reset_pwd_new_txt = R.id.reset_pwd_new_txt;
  public static final int reset_pwd_new_btn = R.id.reset_pwd_new_btn;
  public static final int reset_pwd_repeat_txt = R.id.reset_pwd_repeat_txt;
  public static final int reset_pwd_repeat_btn = R.id.reset_pwd_repeat_btn;
  public static final int reset_pwd_submit_btn = R.id.reset_pwd_submit_btn;
  public static final int reset_pwd_msg_layout = R.id.reset_pwd_msg_layout;
  public static final int reset_pwd_msg_txt = R.id.reset_pwd_msg_txt;
  public static final int reset_pwd_msg_close_btn = R.id.reset_pwd_msg_close_btn;
  public static final int reset_pwd_msg_back_btn = R.id.reset_pwd_msg_back_btn;
  public static final int reset_progress_bar = R.id.reset_progress_bar;
  public static final int reset_password_title_bar = R.id.reset_password_title_bar;
  /**
   * The phone-side search_ entries are paired with the _pad entries further down. Only one layout
   * of the pair is normally inflated at a time, so lookups for the other set return null and
   * callers must guard for that.
   */
  public static final int search_in_pdf_phone_layout = R.id.search_in_pdf_phone_layout;
  public static final int search_txt = R.id.search_txt;
  public static final int delete_search_text = R.id.delete_search_text;
  public static final int search_loading_bar = R.id.search_loading_bar;
  public static final int search_loading_bar_layout = R.id.search_loading_bar_layout;
  public static final int search_result_list_layout = R.id.search_result_list_layout;
  public static final int search_btn_layout = R.id.search_btn_layout;
  public static final int search_in_web = R.id.search_in_web;
  public static final int search_in_wiki = R.id.search_in_wiki;
  public static final int search_page_num = R.id.search_page_num;
  public static final int search_result_content = R.id.search_result_content;
  /**
   * Each _pad field differs from its unsuffixed partner by name, and therefore by value. Code must
   * not assume that search_txt and search_txt_pad hold the same integer.
   */
  public static final int search_in_pdf_layout_pad = R.id.search_in_pdf_layout_pad;
  public static final int search_btn = R.id.search_btn;
  public static final int search_txt_pad = R.id.search_txt_pad;
  public static final int delete_search_text_pad = R.id.delete_search_text_pad;
  public static final int search_loading_bar_pad = R.id.search_loading_bar_pad;
  public static final int search_loading_bar_layout_pad = R.id.search_loading_bar_layout_pad;
  public static final int search_result_list_layout_pad = R.id.search_result_list_layout_pad;
  public static final int search_btn_layout_pad = R.id.search_btn_layout_pad;
  public static final int search_btn_pad = R.id.search_btn_pad;
  public static final int search_in_web_pad = R.id.search_in_web_pad;
  public static final int search_in_wiki_pad = R.id.search_in_wiki_pad;
  /**
   * The share_ fields in this block are distinct from share_cancel_btn, share_title,
   * share_submit_btn, share_input and share_text_info later in the file. A handler for one group
   * will not match views from the other.
   */
  public static final int share_back_btn = R.id.share_back_btn;
  public static final int share_to_sina = R.id.share_to_sina;
  public static final int share_to_tencent = R.id.share_to_tencent;
  public static final int share_to_email = R.id.share_to_email;
  public static final int splash_layout = R.id.splash_layout;
  public static final int stack_view = R.id.stack_view;
  /**
   * store_view1 to store_view4 and store_tabhost are ordinary ids. Whether the tab host expects
   * particular ids is decided by the code and XML that use them, not by anything in this class.
   */
  public static final int store_bottom_bar = R.id.store_bottom_bar;
  public static final int store_view1 = R.id.store_view1;
  public static final int store_view2 = R.id.store_view2;
  public static final int store_view3 = R.id.store_view3;
  public static final int store_view4 = R.id.store_view4;
  public static final int store_tabhost = R.id.store_tabhost;
  public static final int store_book_list_topbar = R.id.store_book_list_topbar;
  public static final int store_book_list_shelf_btn = R.id.store_book_list_shelf_btn;
  public static final int store_book_list_title_text = R.id.store_book_list_title_text;
  public static final int store_book_list_category_btn = R.id.store_book_list_category_btn;
  public static final int store_book_list_back_btn = R.id.store_book_list_back_btn;
  public static final int store_book_list_listview = R.id.store_book_list_listview;
  public static final int store_book_list_bottom_progress_bar = R.id.store_book_list_bottom_progress_bar;
  public static final int store_book_list_gridview = R.id.store_book_list_gridview;
  public static final int store_book_list_category_listview = R.id.store_book_list_category_listview;
  /**
   * The store_book_ item fields should be resolved on each item's own view. This matters most for
   * repeated grid or list rows, where every row declares the same names.
   */
  public static final int store_book_cover_box = R.id.store_book_cover_box;
  public static final int store_book_cover = R.id.store_book_cover;
  public static final int store_book_price = R.id.store_book_price;
  public static final int store_book_name_content = R.id.store_book_name_content;
  public static final int store_top_chart_topbar = R.id.store_top_chart_topbar;
  public static final int store_book_author_title = R.id.store_book_author_title;
  public static final int store_book_author_content = R.id.store_book_author_content;
  public static final int store_book_size_title = R.id.store_book_size_title;
  public static final int store_book_size_content = R.id.store_book_size_content;
  public static final int store_book_desc_content = R.id.store_book_desc_content;
  public static final int store_bottom_progress_bar = R.id.store_bottom_progress_bar;
  public static final int progress_bar = R.id.progress_bar;
  public static final int store_category_gridview = R.id.store_category_gridview;
  public static final int store_home_title_bar = R.id.store_home_title_bar;
  public static final int store_home_shelf_btn = R.id.store_home_shelf_btn;
  public static final int store_home_category_btn = R.id.store_home_category_btn;
  public static final int store_home_category_listview = R.id.store_home_category_listview;
  public static final int store_home_fragment = R.id.store_home_fragment;
  public static final int home_layout = R.id.home_layout;
  public static final int store_home_st2_layout = R.id.store_home_st2_layout;
  public static final int store_home_st3_layout = R.id.store_home_st3_layout;
  /**
   * The st2, st3 and st4 names are kept as they stand. Their values come from R.id alone, and the
   * digits in the names carry no meaning this class enforces.
   */
  public static final int store_home_st3_item_image = R.id.store_home_st3_item_image;
  public static final int store_home_st4_viewflow = R.id.store_home_st4_viewflow;
  public static final int framelayout = R.id.framelayout;
  public static final int coverflow = R.id.coverflow;
  public static final int viewflow = R.id.viewflow;
  public static final int indicator = R.id.indicator;
  public static final int indictor_layout = R.id.indictor_layout;
  public static final int viewflowindic = R.id.viewflowindic;
  public static final int frame3Dlayout = R.id.frame3Dlayout;
  public static final int store_ads_view_img = R.id.store_ads_view_img;
  public static final int parent_scrollview = R.id.parent_scrollview;
  public static final int store_board_title_layout = R.id.store_board_title_layout;
  public static final int store_board_title_text = R.id.store_board_title_text;
  public static final int store_board_more_btn = R.id.store_board_more_btn;
  public static final int store_board_gallery_item_title = R.id.store_board_gallery_item_title;
  public static final int store_board_gallery_item_image = R.id.store_board_gallery_item_image;
  /**
   * store_home_st4_item_img1 to img4 are four unrelated integers. Code that fills them in order
   * has to list each field explicitly rather than derive one id from another.
   */
  public static final int store_home_st4_item_img1 = R.id.store_home_st4_item_img1;
  public static final int store_home_st4_item_img2 = R.id.store_home_st4_item_img2;
  public static final int store_home_st4_item_img3 = R.id.store_home_st4_item_img3;
  public static final int store_home_st4_item_img4 = R.id.store_home_st4_item_img4;
  public static final int store_search_title_text = R.id.store_search_title_text;
  public static final int store_search_topbar = R.id.store_search_topbar;
  public static final int store_search_text_layout = R.id.store_search_text_layout;
  public static final int store_search_input_box = R.id.store_search_input_box;
  public static final int store_search_cancel_btn = R.id.store_search_cancel_btn;
  public static final int store_search_shelf_btn = R.id.store_search_shelf_btn;
  public static final int store_search_no_result_layout = R.id.store_search_no_result_layout;
  public static final int store_search_no_result_text = R.id.store_search_no_result_text;
  public static final int store_search_listview = R.id.store_search_listview;
  public static final int store_search_progress_bar = R.id.store_search_progress_bar;
  /**
   * search_icon stands apart from the store_search_ group even though it sits among those entries.
   * The position of a line in this file has no effect on its value.
   */
  public static final int search_icon = R.id.search_icon;
  public static final int store_search_gridview = R.id.store_search_gridview;
  public static final int store_search_fragment = R.id.store_search_fragment;
  /**
   * tab_button_img and tab_button_text are likely to be declared once per tab item. Resolving them
   * from each tab's own view keeps the lookups from landing on another tab's widgets.
   */
  public static final int tab_button_img = R.id.tab_button_img;
  public static final int tab_button_text = R.id.tab_button_text;
  /**
   * The toast_ ids are needed when a custom view is inflated and its children are found by id
   * before the view is displayed.
   */
  public static final int toast_layout_root = R.id.toast_layout_root;
  public static final int toast_layout_text = R.id.toast_layout_text;
  public static final int contentBtn = R.id.contentBtn;
  public static final int bookmarkBtn = R.id.bookmarkBtn;
  public static final int noteBtn = R.id.noteBtn;
  public static final int indexBtn = R.id.indexBtn;
  public static final int close_toc_btn = R.id.close_toc_btn;
  public static final int tocContent = R.id.tocContent;
  /**
   * The user_center_ entries include both layout containers and text views. An id alone does not
   * reveal a view's type, so the cast applied after findViewById must match the element declared
   * in XML, or it throws ClassCastException.
   */
  public static final int user_center_topbar = R.id.user_center_topbar;
  public static final int user_center_store_btn = R.id.user_center_store_btn;
  public static final int user_center_shelf_btn = R.id.user_center_shelf_btn;
  public static final int user_center_login_title = R.id.user_center_login_title;
  public static final int user_center_divider = R.id.user_center_divider;
  public static final int user_center_login_layout = R.id.user_center_login_layout;
  public static final int user_center_login_txt = R.id.user_center_login_txt;
  public static final int user_center_register_layout = R.id.user_center_register_layout;
  public static final int user_center_register_txt = R.id.user_center_register_txt;
  public static final int user_center_welcome_layout = R.id.user_center_welcome_layout;
  public static final int user_center_welcome_txt = R.id.user_center_welcome_txt;
  public static final int user_center_promo_code_layout = R.id.user_center_promo_code_layout;
  public static final int user_center_notify_layout = R.id.user_center_notify_layout;
  public static final int user_center_about_layout = R.id.user_center_about_layout;
  public static final int user_center_weibo_management_layout = R.id.user_center_weibo_management_layout;
  public static final int user_center_weibo_status = R.id.user_center_weibo_status;
  public static final int user_center_account_layout = R.id.user_center_account_layout;
  public static final int user_center_fragment = R.id.user_center_fragment;
  /**
   * ll is listed exactly as it appears in R.id. Nothing in this class reveals what it refers to.
   */
  public static final int ll = R.id.ll;
  public static final int user_center_zallato_logo = R.id.user_center_zallato_logo;
  public static final int weibo_title_bar = R.id.weibo_title_bar;
  public static final int weibo_back_btn = R.id.weibo_back_btn;
  public static final int media_loading_progress = R.id.media_loading_progress;
  public static final int root_layout = R.id.root_layout;
  public static final int loading_progress = R.id.loading_progress;
  public static final int rotate_loading_layout = R.id.rotate_loading_layout;
  /**
   * large_screen_flag is an id like the rest. Whether its view appears in the inflated layout can
   * be tested by checking findViewById for null, but this class itself makes no such check.
   */
  public static final int large_screen_flag = R.id.large_screen_flag;
  public static final int media_controller_layout = R.id.media_controller_layout;
  public static final int media_progress_text = R.id.media_progress_text;
  public static final int media_progress = R.id.media_progress;
  public static final int media_full_screen_btn = R.id.media_full_screen_btn;
  public static final int start_media_btn = R.id.start_media_btn;
  public static final int media_coverImage = R.id.media_coverImage;
  public static final int media_start_pause_flag = R.id.media_start_pause_flag;
  public static final int media_decorationImage = R.id.media_decorationImage;
  /**
   * The modify_ group follows the txt and btn pairing seen in the other account forms. Each pair
   * member has its own id, so a shared listener must compare against the exact field.
   */
  public static final int modify_title_bar = R.id.modify_title_bar;
  public static final int modify_back_btn = R.id.modify_back_btn;
  public static final int modify_ninkname_layout = R.id.modify_ninkname_layout;
  public static final int modify_ninkname_txt = R.id.modify_ninkname_txt;
  public static final int modify_ninkname_btn = R.id.modify_ninkname_btn;
  public static final int modify_old_pwd_layout = R.id.modify_old_pwd_layout;
  public static final int modify_old_pwd_txt = R.id.modify_old_pwd_txt;
  public static final int modify_old_pwd_btn = R.id.modify_old_pwd_btn;
  public static final int modify_new_pwd_layout = R.id.modify_new_pwd_layout;
  public static final int modify_new_pwd_txt = R.id.modify_new_pwd_txt;
  public static final int modify_new_pwd_btn = R.id.modify_new_pwd_btn;
  public static final int modify_repeat_pwd_layout = R.id.modify_repeat_pwd_layout;
  public static final int modify_new_repeat_pwd_txt = R.id.modify_new_repeat_pwd_txt;
  public static final int modify_new_repeat_pwd_btn = R.id.modify_new_repeat_pwd_btn;
  public static final int modify_btn = R.id.modify_btn;
  public static final int modify_progress_bar = R.id.modify_progress_bar;
  /**
   * The note_ fields are per-entry names. Looking them up from an entry's root keeps one note's
   * time, page number and content separate from another's.
   */
  public static final int note_add_time = R.id.note_add_time;
  public static final int note_page_number = R.id.note_page_number;
  public static final int note_select_content = R.id.note_select_content;
  public static final int note_content = R.id.note_content;
  public static final int note_index = R.id.note_index;
  public static final int preview_layout = R.id.preview_layout;
  public static final int preview_title_bar = R.id.preview_title_bar;
  public static final int preview_back_btn = R.id.preview_back_btn;
  /**
   * The promo_code_ identifiers, including promo_code_book_plantform, are copied exactly as they
   * appear in R.id. Renaming the right-hand side without editing the XML would break the build.
   */
  public static final int promo_code_back_btn = R.id.promo_code_back_btn;
  public static final int promo_code_hint = R.id.promo_code_hint;
  public static final int promo_code_input = R.id.promo_code_input;
  public static final int promo_code_error_message = R.id.promo_code_error_message;
  public static final int promo_code_submit_btn = R.id.promo_code_submit_btn;
  public static final int promo_code_checking_progress_bar = R.id.promo_code_checking_progress_bar;
  public static final int promo_code_book_name_layout = R.id.promo_code_book_name_layout;
  public static final int promo_code_book_name = R.id.promo_code_book_name;
  public static final int promo_code_book_plantform = R.id.promo_code_book_plantform;
  public static final int promo_code_submit_success_hint = R.id.promo_code_submit_success_hint;
  public static final int promo_code_book_title_hint = R.id.promo_code_book_title_hint;
  public static final int promo_code_book_list = R.id.promo_code_book_list;
  public static final int promo_code_goto_unlocal_btn = R.id.promo_code_goto_unlocal_btn;
  public static final int logo = R.id.logo;
  /**
   * The status logos, texts and layouts are separate ids even where their names look parallel.
   * Each must be looked up individually.
   */
  public static final int weibo_status_layout = R.id.weibo_status_layout;
  public static final int sina_logo = R.id.sina_logo;
  public static final int sina_status_text = R.id.sina_status_text;
  public static final int tencent_logo = R.id.tencent_logo;
  public static final int sina_status_layout = R.id.sina_status_layout;
  public static final int tencent_status_layout = R.id.tencent_status_layout;
  public static final int tencent_status_text = R.id.tencent_status_text;
  /**
   * The action-sheet entries are kept as they stand. The first, with its own spelling, is a
   * different id from weibo_action_sheet_cancel, and the two must not be mixed in click handling.
   */
  public static final int weibo_action_sheet_bingding_cancel = R.id.weibo_action_sheet_bingding_cancel;
  public static final int weibo_action_sheet_change_account = R.id.weibo_action_sheet_change_account;
  public static final int weibo_action_sheet_cancel = R.id.weibo_action_sheet_cancel;
  /**
   * share_cancel_btn through share_text_info are separate from the earlier share_ identifiers.
   * Their names overlap only by prefix, and each resolves only the view declared with that exact
   * id.
   */
  public static final int share_cancel_btn = R.id.share_cancel_btn;
  public static final int share_title = R.id.share_title;
  public static final int share_submit_btn = R.id.share_submit_btn;
  public static final int share_input = R.id.share_input;
  public static final int share_text_info = R.id.share_text_info;
  /**
   * The final entry is the only field name here that begins with a capital letter, copied as it
   * stands from R.id. Adding further ids means appending lines inside the class body before its
   * closing brace.
   */
  public static final int AlipayTitle = R.id.AlipayTitle;
}
