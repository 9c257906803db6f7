/*
 * Holds a flat table of named int constants and nothing else, with no methods, no changing state
 * and no logic. Every value shares the upper sixteen bits 0x7f02. The lower sixteen bits count up
 * by one, from 0x0000 on the first constant to 0x011d on the last, so the 286 constants hold 286
 * distinct values. Each field is public static final int with a literal initializer, which makes
 * it a compile-time constant. The Java compiler copies such a constant into every class that reads
 * it, so callers see a changed value only after they are recompiled too.
 */
package com.zallato.reader.resources;

/**
 * Declared final so it cannot be subclassed, and every member is static, so code reads a value as
 * DrawableIds.name without creating an instance. No two fields share a value, so any set of these
 * constants can serve as case labels in one switch statement; Java rejects duplicate case
 * constants at compile time.
 */
public final class DrawableIds {
    /**
     * First entry of the sequence, at low bits 0x0000. An entry's value follows from its place in
     * the list: the entry k places below this one holds 0x7f020000 + k. For example,
     * actionsheet_top_selector is eleven places down and holds 0x7f02000b.
     */
    public static final int actionsheet_bottom_normal = 0x7f020000;
    public static final int actionsheet_bottom_pressed = 0x7f020001;
    public static final int actionsheet_bottom_selector = 0x7f020002;
    /**
     * The twelve actionsheet entries form four groups, bottom, middle, single and top, and each
     * group lists normal, pressed and selector in that order. They use the consecutive values
     * 0x7f020000 to 0x7f02000b, so the selector of group g (counting from 0) sits at 0x7f020000 +
     * 3g + 2; for middle, g is 1, giving 0x7f020005.
     */
    public static final int actionsheet_middle_normal = 0x7f020003;
    public static final int actionsheet_middle_pressed = 0x7f020004;
    public static final int actionsheet_middle_selector = 0x7f020005;
    public static final int actionsheet_single_normal = 0x7f020006;
    public static final int actionsheet_single_pressed = 0x7f020007;
    public static final int actionsheet_single_selector = 0x7f020008;
    public static final int actionsheet_top_normal = 0x7f020009;
    public static final int actionsheet_top_pressed = 0x7f02000a;
    public static final int actionsheet_top_selector = 0x7f02000b;
    /**
     * The alert entries continue straight on from the actionsheet block at 0x7f02000c, twelve past
     * the first value, with no gap between blocks. That holds for the whole class: no low value
     * between 0x0000 and 0x011d is skipped.
     */
    public static final int alert_btn = 0x7f02000c;
    public static final int alert_btn_text_color = 0x7f02000d;
    /**
     * The two alert_button pairs each list their down form before their normal form, as the
     * button_delete and button pairs further down also do. A caller that needs both forms must
     * name each constant; the pairs are not a fixed offset apart across the whole class.
     */
    public static final int alert_button_delete_down = 0x7f02000e;
    public static final int alert_button_delete_normal = 0x7f02000f;
    public static final int alert_button_down = 0x7f020010;
    public static final int alert_button_normal = 0x7f020011;
    public static final int audio_pause = 0x7f020012;
    public static final int audio_play = 0x7f020013;
    public static final int back_shelf_normal = 0x7f020014;
    public static final int back_shelf_pressed = 0x7f020015;
    public static final int book_detail_download_preview_btn_text_color = 0x7f020016;
    public static final int book_down = 0x7f020017;
    public static final int book_image_border = 0x7f020018;
    /**
     * The book_mark add and cancle entries are two normal/pressed pairs on four consecutive
     * values, 0x7f020019 to 0x7f02001c. The names are used exactly as spelled here.
     */
    public static final int book_mark_add_normal = 0x7f020019;
    public static final int book_mark_add_pressed = 0x7f02001a;
    public static final int book_mark_cancle_normal = 0x7f02001b;
    public static final int book_mark_cancle_pressed = 0x7f02001c;
    public static final int book_normal = 0x7f02001d;
    public static final int book_select = 0x7f02001e;
    public static final int book_unselect = 0x7f02001f;
    public static final int booklist_anse = 0x7f020020;
    public static final int booklist_qianse = 0x7f020021;
    public static final int bookmark_item_bg_1 = 0x7f020022;
    public static final int bookmark_item_bg_2 = 0x7f020023;
    public static final int bookshelf_bg = 0x7f020024;
    public static final int bookshelf_bg_landscape = 0x7f020025;
    public static final int bottom_menu_bg = 0x7f020026;
    public static final int btn_close = 0x7f020027;
    public static final int btn_close_normal = 0x7f020028;
    public static final int btn_close_pressed = 0x7f020029;
    public static final int busy = 0x7f02002a;
    public static final int button_bg = 0x7f02002b;
    public static final int button_delete_bg = 0x7f02002c;
    public static final int button_delete_down = 0x7f02002d;
    public static final int button_delete_normal = 0x7f02002e;
    public static final int button_down = 0x7f02002f;
    public static final int button_normal = 0x7f020030;
    public static final int cancel_btn_normal = 0x7f020031;
    /**
     * The category entries run from 0x7f020032 to 0x7f020038, seven values. They mix list-position
     * names (top, middle, bottom, right), a text_color name and the down/normal pair, all ordered
     * by name.
     */
    public static final int category_down = 0x7f020032;
    public static final int category_list_bottom = 0x7f020033;
    public static final int category_list_middle = 0x7f020034;
    public static final int category_list_right = 0x7f020035;
    public static final int category_list_text_color = 0x7f020036;
    public static final int category_list_top = 0x7f020037;
    public static final int category_normal = 0x7f020038;
    public static final int close_toc_btn = 0x7f020039;
    public static final int cut_line = 0x7f02003a;
    public static final int darkdenim3 = 0x7f02003b;
    public static final int default_icon = 0x7f02003c;
    public static final int dialog_bg_click = 0x7f02003d;
    public static final int dialog_bg_normal = 0x7f02003e;
    public static final int dialog_button_colorlist = 0x7f02003f;
    public static final int dialog_button_submit = 0x7f020040;
    public static final int dialog_cut_line = 0x7f020041;
    public static final int dialog_split_h = 0x7f020042;
    public static final int dialog_split_v = 0x7f020043;
    public static final int expend_close = 0x7f020044;
    public static final int expend_none = 0x7f020045;
    public static final int expend_open = 0x7f020046;
    public static final int expendlist_icon = 0x7f020047;
    public static final int forgot_pwd_checkbox = 0x7f020048;
    public static final int forgot_pwd_normal = 0x7f020049;
    public static final int forgot_pwd_select = 0x7f02004a;
    public static final int function_bar_bg = 0x7f02004b;
    public static final int handler = 0x7f02004c;
    /**
     * The hl entries fill 0x7f02004d to 0x7f02006c, thirty-two values. Each of the five colours,
     * blue, green, purple, red and yellow, has four adjacent forms: plain, _click, _more_phone and
     * _note. The other twelve hl names, such as hl_copy and hl_notes, fall between the colour
     * groups in name order, so the blue group (0x4d to 0x50) and the green group (0x55 to 0x58)
     * are not adjacent.
     */
    public static final int hl_blue = 0x7f02004d;
    public static final int hl_blue_click = 0x7f02004e;
    public static final int hl_blue_more_phone = 0x7f02004f;
    public static final int hl_blue_note = 0x7f020050;
    public static final int hl_copy = 0x7f020051;
    public static final int hl_copy_click = 0x7f020052;
    /**
     * Several names come in _pad and _phone pairs: here, in the hl_note backgrounds,
     * priview_default_image, progress_bar_bg, progress_text_bg and many toc entries. Each member
     * of a pair is its own constant with its own value, so code that picks between the two must
     * pick the constant itself; adding a fixed offset will not do.
     */
    public static final int hl_functionbar_bg_pad = 0x7f020053;
    public static final int hl_functionbar_bg_phone = 0x7f020054;
    public static final int hl_green = 0x7f020055;
    public static final int hl_green_click = 0x7f020056;
    public static final int hl_green_more_phone = 0x7f020057;
    public static final int hl_green_note = 0x7f020058;
    public static final int hl_line = 0x7f020059;
    public static final int hl_none = 0x7f02005a;
    public static final int hl_none_click = 0x7f02005b;
    public static final int hl_note_bg_phone = 0x7f02005c;
    public static final int hl_note_done_bg_phone = 0x7f02005d;
    public static final int hl_noteicon = 0x7f02005e;
    public static final int hl_notes = 0x7f02005f;
    public static final int hl_notes_click = 0x7f020060;
    public static final int hl_purple = 0x7f020061;
    public static final int hl_purple_click = 0x7f020062;
    public static final int hl_purple_more_phone = 0x7f020063;
    public static final int hl_purple_note = 0x7f020064;
    public static final int hl_red = 0x7f020065;
    public static final int hl_red_click = 0x7f020066;
    public static final int hl_red_more_phone = 0x7f020067;
    public static final int hl_red_note = 0x7f020068;
    public static final int hl_yellow = 0x7f020069;
    public static final int hl_yellow_click = 0x7f02006a;
    public static final int hl_yellow_more_phone = 0x7f02006b;
    public static final int hl_yellow_note = 0x7f02006c;
    /**
     * The ten ic_ entries take 0x7f02006d to 0x7f020076. The unprefixed icon entry follows
     * straight after at 0x7f020077.
     */
    public static final int ic_arrow_left = 0x7f02006d;
    public static final int ic_arrow_right = 0x7f02006e;
    public static final int ic_cancel = 0x7f02006f;
    public static final int ic_hl_link = 0x7f020070;
    public static final int ic_launcher = 0x7f020071;
    public static final int ic_link = 0x7f020072;
    public static final int ic_list = 0x7f020073;
    public static final int ic_local_shelf = 0x7f020074;
    public static final int ic_magnifying_glass = 0x7f020075;
    public static final int ic_nolink = 0x7f020076;
    public static final int icon = 0x7f020077;
    /**
     * The index entries run from 0x7f020078 to 0x7f020086. The delete, download and play buttons
     * each have three adjacent names, _bg, _down and _normal, in that order; for example, play
     * takes 0x80, 0x81 and 0x82 in the low bits.
     */
    public static final int index_audio_button_bg = 0x7f020078;
    public static final int index_cutline = 0x7f020079;
    public static final int index_delete_btn_bg = 0x7f02007a;
    public static final int index_delete_btn_down = 0x7f02007b;
    public static final int index_delete_btn_normal = 0x7f02007c;
    public static final int index_download_btn_bg = 0x7f02007d;
    public static final int index_download_btn_down = 0x7f02007e;
    public static final int index_download_btn_normal = 0x7f02007f;
    public static final int index_play_btn_bg = 0x7f020080;
    public static final int index_play_btn_down = 0x7f020081;
    public static final int index_play_btn_normal = 0x7f020082;
    public static final int index_search_box_bg = 0x7f020083;
    public static final int index_search_cancel = 0x7f020084;
    public static final int index_search_icon = 0x7f020085;
    public static final int index_video_button_bg = 0x7f020086;
    public static final int item_bg_1 = 0x7f020087;
    public static final int item_bg_2 = 0x7f020088;
    public static final int library_shelf_bg = 0x7f020089;
    public static final int line = 0x7f02008a;
    public static final int magnifier_view = 0x7f02008b;
    public static final int main_bg = 0x7f02008c;
    public static final int main_corner_bg = 0x7f02008d;
    public static final int media_control_bar_bg = 0x7f02008e;
    public static final int media_full_screen_btn_bg = 0x7f02008f;
    public static final int media_full_screen_in = 0x7f020090;
    public static final int media_full_screen_out = 0x7f020091;
    public static final int media_progress_thumb = 0x7f020092;
    public static final int media_start_btn_bg = 0x7f020093;
    public static final int media_start_flag = 0x7f020094;
    public static final int msp_icon = 0x7f020095;
    public static final int outline_normal = 0x7f020096;
    public static final int outline_pressed = 0x7f020097;
    public static final int page_num = 0x7f020098;
    public static final int personal_center_bg = 0x7f020099;
    public static final int personal_center_bg_landscape = 0x7f02009a;
    public static final int personal_center_down = 0x7f02009b;
    public static final int personal_center_normal = 0x7f02009c;
    public static final int personal_center_tap_bg = 0x7f02009d;
    public static final int popup_bg = 0x7f02009e;
    public static final int price_button_bg = 0x7f02009f;
    public static final int price_button_down = 0x7f0200a0;
    public static final int price_button_normal = 0x7f0200a1;
    /**
     * The two priview_default_image names, pad then phone, take 0x7f0200a2 and 0x7f0200a3; the
     * spelling is used as it stands.
     */
    public static final int priview_default_image_pad = 0x7f0200a2;
    public static final int priview_default_image_phone = 0x7f0200a3;
    public static final int progress = 0x7f0200a4;
    public static final int progress_bar_background_color = 0x7f0200a5;
    /**
     * The four progress_bar_bg names take four separate values, 0x7f0200a6 to 0x7f0200a9, listed
     * by suffix in name order.
     */
    public static final int progress_bar_bg_ipad = 0x7f0200a6;
    public static final int progress_bar_bg_iphone = 0x7f0200a7;
    public static final int progress_bar_bg_pad = 0x7f0200a8;
    public static final int progress_bar_bg_phone = 0x7f0200a9;
    public static final int progress_text = 0x7f0200aa;
    public static final int progress_text_bg_pad = 0x7f0200ab;
    public static final int progress_text_bg_phone = 0x7f0200ac;
    /**
     * This entry takes 0x7f0200ad, one more than progress_text_bg_phone above it, although its
     * name would sort near the end of the list. Values follow each entry's place in this list, not
     * the alphabetical order of its name, so the values of the red_ entries and of every later
     * entry stay one higher than the line before, starting at 0x7f0200ae.
     */
    public static final int zallato_logo = 0x7f0200ad;
    public static final int red_back_btn = 0x7f0200ae;
    public static final int red_long_btn = 0x7f0200af;
    public static final int red_long_btn_down = 0x7f0200b0;
    public static final int red_long_btn_normal = 0x7f0200b1;
    public static final int red_short_btn = 0x7f0200b2;
    public static final int red_short_btn_down = 0x7f0200b3;
    public static final int red_short_btn_normal = 0x7f0200b4;
    public static final int refresh = 0x7f0200b5;
    public static final int refresh_button = 0x7f0200b6;
    public static final int refresh_push = 0x7f0200b7;
    public static final int search_btn_bg = 0x7f0200b8;
    public static final int search_normal = 0x7f0200b9;
    public static final int search_pressed = 0x7f0200ba;
    public static final int section2_more_button_text_color = 0x7f0200bb;
    public static final int seekbar_define_color_style = 0x7f0200bc;
    public static final int shadow = 0x7f0200bd;
    /**
     * The shape entries, together with shap_corner_line_loading_bar, take the six values
     * 0x7f0200be to 0x7f0200c3. The names are used exactly as spelled.
     */
    public static final int shap_corner_line_loading_bar = 0x7f0200be;
    public static final int shape_bottom_corner_no_top_line = 0x7f0200bf;
    public static final int shape_corner_line = 0x7f0200c0;
    public static final int shape_corner_line_press = 0x7f0200c1;
    public static final int shape_no_corner_without_bottom = 0x7f0200c2;
    public static final int shape_top_corner_no_bottom_line = 0x7f0200c3;
    public static final int share_button = 0x7f0200c4;
    public static final int share_button_bg = 0x7f0200c5;
    public static final int share_normal = 0x7f0200c6;
    public static final int share_pressed = 0x7f0200c7;
    /**
     * The shelf entries take 0x7f0200c8 to 0x7f0200cf. The search box, search cancel and search
     * icon names mirror the three index_search names, but the two sets hold unrelated values.
     */
    public static final int shelf_book_checkbox_bg = 0x7f0200c8;
    public static final int shelf_btn_down = 0x7f0200c9;
    public static final int shelf_btn_normal = 0x7f0200ca;
    public static final int shelf_button_bg = 0x7f0200cb;
    public static final int shelf_search_box_bg = 0x7f0200cc;
    public static final int shelf_search_cancel = 0x7f0200cd;
    public static final int shelf_search_icon = 0x7f0200ce;
    public static final int shelf_unzipping_background = 0x7f0200cf;
    public static final int shuqian = 0x7f0200d0;
    public static final int sina_logo = 0x7f0200d1;
    public static final int slider = 0x7f0200d2;
    public static final int splash_screen_bg = 0x7f0200d3;
    public static final int splash_screen_icon = 0x7f0200d4;
    /**
     * The store entries fill 0x7f0200d5 to 0x7f0200e1, thirteen values. The search group lists bg,
     * down, icon, no_result and normal in name order, so down and normal are not adjacent.
     */
    public static final int store_bg = 0x7f0200d5;
    public static final int store_bg_landscape = 0x7f0200d6;
    public static final int store_book_bg = 0x7f0200d7;
    public static final int store_book_detail_line = 0x7f0200d8;
    public static final int store_book_list_cutline = 0x7f0200d9;
    public static final int store_category_list_bg = 0x7f0200da;
    public static final int store_category_list_selector_bg = 0x7f0200db;
    public static final int store_search_bg = 0x7f0200dc;
    public static final int store_search_down = 0x7f0200dd;
    public static final int store_search_icon = 0x7f0200de;
    public static final int store_search_no_result = 0x7f0200df;
    public static final int store_search_normal = 0x7f0200e0;
    public static final int store_top_chart_bg = 0x7f0200e1;
    public static final int superscript1 = 0x7f0200e2;
    /**
     * The three tab_ entries take 0x7f0200e3, 0x7f0200e4 and 0x7f0200e5, so the numeral n in tab_n
     * maps to 0x7f0200e2 + n. The same sum does not hold for other numbered names such as
     * bookmark_item_bg_1 or item_bg_1.
     */
    public static final int tab_1 = 0x7f0200e3;
    public static final int tab_2 = 0x7f0200e4;
    public static final int tab_3 = 0x7f0200e5;
    public static final int tab_button_bg = 0x7f0200e6;
    public static final int tab_button_down = 0x7f0200e7;
    public static final int tab_card = 0x7f0200e8;
    public static final int tab_text_color = 0x7f0200e9;
    public static final int temp_delete_title_img = 0x7f0200ea;
    public static final int tencent_logo = 0x7f0200eb;
    public static final int tiled_background = 0x7f0200ec;
    public static final int title = 0x7f0200ed;
    public static final int title_background = 0x7f0200ee;
    public static final int title_bg = 0x7f0200ef;
    public static final int title_logo = 0x7f0200f0;
    /**
     * The six toc_bar entries take 0x7f0200f1 to 0x7f0200f6, one value each, with no
     * pressed/normal split.
     */
    public static final int toc_bar_add_bookmark_bg = 0x7f0200f1;
    public static final int toc_bar_backbtn_bg = 0x7f0200f2;
    public static final int toc_bar_cancle_bookmark_bg = 0x7f0200f3;
    public static final int toc_bar_outlinebtn_bg = 0x7f0200f4;
    public static final int toc_bar_searchbtn_bg = 0x7f0200f5;
    public static final int toc_bar_sharebtn_bg = 0x7f0200f6;
    public static final int toc_bg = 0x7f0200f7;
    /**
     * The toc left, middle and right groups each have four entries, normal and pressed in pad and
     * phone forms. The eleven toc_list names sort between left and middle, so left ends at
     * 0x7f0200fb while middle starts at 0x7f020107.
     */
    public static final int toc_left_normal_pad = 0x7f0200f8;
    public static final int toc_left_normal_phone = 0x7f0200f9;
    public static final int toc_left_pressed_pad = 0x7f0200fa;
    public static final int toc_left_pressed_phone = 0x7f0200fb;
    public static final int toc_list_bottom1 = 0x7f0200fc;
    public static final int toc_list_bottom1_pad = 0x7f0200fd;
    public static final int toc_list_bottom2 = 0x7f0200fe;
    public static final int toc_list_middle = 0x7f0200ff;
    /**
     * Crossing from 0x7f0200ff on the line above to 0x7f020100 here is a single step of one.
     * Values therefore stay in order when read as plain ints.
     */
    public static final int toc_list_middle2 = 0x7f020100;
    public static final int toc_list_middle2_pad = 0x7f020101;
    public static final int toc_list_middle_pad = 0x7f020102;
    public static final int toc_list_repeat_bg = 0x7f020103;
    public static final int toc_list_repeat_bg2 = 0x7f020104;
    public static final int toc_list_top = 0x7f020105;
    public static final int toc_list_top_pad = 0x7f020106;
    public static final int toc_middle_normal_pad = 0x7f020107;
    public static final int toc_middle_normal_phone = 0x7f020108;
    public static final int toc_middle_pressed_pad = 0x7f020109;
    public static final int toc_middle_pressed_phone = 0x7f02010a;
    public static final int toc_right_normal_pad = 0x7f02010b;
    public static final int toc_right_normal_phone = 0x7f02010c;
    public static final int toc_right_pressed_pad = 0x7f02010d;
    public static final int toc_right_pressed_phone = 0x7f02010e;
    public static final int top_bar_btn_large_screen_text_color = 0x7f02010f;
    public static final int top_bar_btn_text_color = 0x7f020110;
    public static final int top_bar_delete_btn_text_color = 0x7f020111;
    public static final int top_chart_down = 0x7f020112;
    public static final int top_chart_normal = 0x7f020113;
    public static final int top_menu_bg = 0x7f020114;
    /**
     * The four unlocal entries take 0x7f020115 to 0x7f020118. The download_normal name sits
     * between down and normal in name order, splitting that pair.
     */
    public static final int unlocal_btn_down = 0x7f020115;
    public static final int unlocal_btn_download_normal = 0x7f020116;
    public static final int unlocal_btn_normal = 0x7f020117;
    public static final int unlocal_button_bg = 0x7f020118;
    public static final int user_center_btn_text_color = 0x7f020119;
    public static final int user_center_go = 0x7f02011a;
    public static final int user_center_recover = 0x7f02011b;
    public static final int user_center_title_bg = 0x7f02011c;
    /**
     * Last entry, at low bits 0x011d, which is 285 in decimal; counting from zero that makes 286
     * constants. The next unused value in the sequence is 0x7f02011e.
     */
    public static final int x = 0x7f02011d;
}
