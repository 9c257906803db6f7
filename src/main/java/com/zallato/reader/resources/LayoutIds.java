/*
 * Holds one int ID per layout name as public static final constants with no behavior; other code
 * passes these numbers to look up layouts. Every value shares the upper half 0x7f03, and the low
 * half counts up by one in declaration order, which is ASCII name order: about is 0x7f030000,
 * activity_book is 0x7f030001, and welcome, the seventy-sixth entry, is 0x7f03004b. Each field is
 * a compile-time constant, so its value is copied into any class that reads it, and a changed
 * number only takes effect in classes that are recompiled.
 */
package com.zallato.reader.resources;

/**
 * Declared final, so it cannot be subclassed; with no declared constructor it still gets the
 * default public one, though every member is static.
 */
public final class LayoutIds {
  public static final int about = 0x7f030000;
  public static final int activity_book = 0x7f030001;
  public static final int alert_layout = 0x7f030002;
  public static final int alipay = 0x7f030003;
  public static final int alipay_title = 0x7f030004;
  public static final int audio_controller_bar_layout = 0x7f030005;
  public static final int book_details = 0x7f030006;
  public static final int book_login = 0x7f030007;
  public static final int book_preview = 0x7f030008;
  public static final int bookmark_item_layout = 0x7f030009;
  public static final int catalog_list_view = 0x7f03000a;
  public static final int category_list_item = 0x7f03000b;
  public static final int cloud_shelf_item = 0x7f03000c;
  public static final int dialog_alert = 0x7f03000d;
  public static final int forgot_password = 0x7f03000e;
  public static final int index_content_layout = 0x7f03000f;
  public static final int index_item_layout = 0x7f030010;
  public static final int index_layout = 0x7f030011;
  public static final int library = 0x7f030012;
  public static final int library_booklist_adapter = 0x7f030013;
  public static final int library_note = 0x7f030014;
  /**
   * Several library screens have a plain entry and a _fragment entry with neighboring IDs, for
   * example library_note at 0x7f030014 and library_note_fragment at 0x7f030015; they are distinct
   * numbers, so passing one where the other is expected selects a different layout.
   */
  public static final int library_note_fragment = 0x7f030015;
  public static final int library_shelf = 0x7f030016;
  public static final int library_shelf_fragment = 0x7f030017;
  public static final int library_unlocal = 0x7f030018;
  public static final int library_unlocal_fragment = 0x7f030019;
  public static final int login = 0x7f03001a;
  public static final int main = 0x7f03001b;
  public static final int media_player_layout = 0x7f03001c;
  public static final int modify_user = 0x7f03001d;
  public static final int note_item_layout = 0x7f03001e;
  public static final int note_view_phone = 0x7f03001f;
  public static final int outline_entry = 0x7f030020;
  public static final int outline_sublist = 0x7f030021;
  public static final int picker_entry = 0x7f030022;
  public static final int pop_window_colors = 0x7f030023;
  public static final int pop_window_functionbar = 0x7f030024;
  public static final int preview_layout = 0x7f030025;
  public static final int promo_code = 0x7f030026;
  public static final int promo_code_book_list_item = 0x7f030027;
  public static final int promo_code_submitted = 0x7f030028;
  public static final int register = 0x7f030029;
  public static final int reset_password = 0x7f03002a;
  public static final int search_in_pdf_phone = 0x7f03002b;
  public static final int search_result_list_item = 0x7f03002c;
  public static final int search_result_view_pad = 0x7f03002d;
  public static final int share_buttons_layout = 0x7f03002e;
  public static final int splash = 0x7f03002f;
  public static final int stack_view = 0x7f030030;
  public static final int store = 0x7f030031;
  public static final int store_book_list = 0x7f030032;
  public static final int store_booklist_adapter = 0x7f030033;
  public static final int store_category_layout = 0x7f030034;
  public static final int store_home = 0x7f030035;
  public static final int store_home_fragment = 0x7f030036;
  /**
   * The four st1 to st4 pairs run from 0x7f030037 through 0x7f03003e, with view before view_item
   * in each pair because the shorter name sorts first.
   */
  public static final int store_home_st1_view = 0x7f030037;
  public static final int store_home_st1_view_item = 0x7f030038;
  public static final int store_home_st2_view = 0x7f030039;
  public static final int store_home_st2_view_item = 0x7f03003a;
  public static final int store_home_st3_view = 0x7f03003b;
  public static final int store_home_st3_view_item = 0x7f03003c;
  public static final int store_home_st4_view = 0x7f03003d;
  public static final int store_home_st4_view_item = 0x7f03003e;
  public static final int store_search = 0x7f03003f;
  public static final int store_search_fragment = 0x7f030040;
  public static final int store_top_fragment = 0x7f030041;
  public static final int tab_button_layout = 0x7f030042;
  public static final int toast_layout = 0x7f030043;
  public static final int tocview_layout = 0x7f030044;
  public static final int user_center = 0x7f030045;
  public static final int user_center_fragment = 0x7f030046;
  /**
   * video_controlle_bar_layout is the identifier exactly as written, and code must use this
   * spelling; it is a separate entry from audio_controller_bar_layout at 0x7f030005.
   */
  public static final int video_controlle_bar_layout = 0x7f030047;
  public static final int weibo_account_setting_layout = 0x7f030048;
  public static final int weibo_setting_dialog_layout = 0x7f030049;
  public static final int weibo_share_layout = 0x7f03004a;
  public static final int welcome = 0x7f03004b;
}
