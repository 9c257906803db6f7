package com.zallato.reader;

/**
 * Color resource IDs of type 0x05, listed by name rather than by ID. Each value must equal the one
 * aapt generated for that color, or a lookup returns the wrong color. The static block at the end
 * runs once, when the class is initialized.
 */
public final class ColorRes {
    // aapt resource value: 0x7f05001b
    public static final int TextColorBlack = 0x7f05001b;

    // aapt resource value: 0x7f05001d
    public static final int TextColorGray = 0x7f05001d;

    // aapt resource value: 0x7f05001c
    public static final int TextColorWhite = 0x7f05001c;

    // aapt resource value: 0x7f05001e
    public static final int ToastBgColor = 0x7f05001e;

    // aapt resource value: 0x7f050037
    public static final int alert_btn_text_down = 0x7f050037;

    // aapt resource value: 0x7f050036
    public static final int alert_btn_text_normal = 0x7f050036;

    // aapt resource value: 0x7f050003
    public static final int bar = 0x7f050003;

    // aapt resource value: 0x7f050023
    public static final int bgColor = 0x7f050023;

    // aapt resource value: 0x7f05002b
    public static final int black = 0x7f05002b;

    // aapt resource value: 0x7f05003b
    public static final int book_detail_download_text_down = 0x7f05003b;

    // aapt resource value: 0x7f05003a
    public static final int book_detail_download_text_normal = 0x7f05003a;

    // aapt resource value: 0x7f05000b
    public static final int bookmark_item_select = 0x7f05000b;

    // aapt resource value: 0x7f050009
    public static final int bookmark_item_unselect = 0x7f050009;

    // aapt resource value: 0x7f05000a
    public static final int bookmark_item_unselect_second_row = 0x7f05000a;

    // aapt resource value: 0x7f05001f
    public static final int btnColor = 0x7f05001f;

    // aapt resource value: 0x7f050002
    public static final int canvas = 0x7f050002;

    // aapt resource value: 0x7f05002e
    public static final int category_list_normal_text_color = 0x7f05002e;

    // aapt resource value: 0x7f05002f
    public static final int category_list_select_text_color = 0x7f05002f;

    // aapt resource value: 0x7f050029
    public static final int dialog_tiltle_blue = 0x7f050029;

    // aapt resource value: 0x7f050027
    public static final int downLoadBackFocus = 0x7f050027;

    // aapt resource value: 0x7f050026
    public static final int downLoadBackNomal = 0x7f050026;

    // aapt resource value: 0x7f050028
    public static final int downLoadBackPressed = 0x7f050028;

    // aapt resource value: 0x7f050024
    public static final int downLoadTextNomal = 0x7f050024;

    // aapt resource value: 0x7f050025
    public static final int downLoadTextPressed = 0x7f050025;

    // aapt resource value: 0x7f050004
    public static final int font = 0x7f050004;

    // aapt resource value: 0x7f05002c
    public static final int grey = 0x7f05002c;

    // aapt resource value: 0x7f05000e
    public static final int index_item_bg_1;

    // aapt resource value: 0x7f05000d
    public static final int index_item_bg_2;

    // aapt resource value: 0x7f050033
    public static final int item_color_1 = 0x7f050033;

    // aapt resource value: 0x7f050034
    public static final int item_color_2 = 0x7f050034;

    // aapt resource value: 0x7f050035
    public static final int item_color_select = 0x7f050035;

    // aapt resource value: 0x7f050005
    public static final int line;

    // aapt resource value: 0x7f050010
    public static final int main_background = 0x7f050010;

    // aapt resource value: 0x7f05002d
    public static final int red = 0x7f05002d;

    // aapt resource value: 0x7f05000c
    public static final int search_list_view = 0x7f05000c;

    // aapt resource value: 0x7f050021
    public static final int secondbtntextColor = 0x7f050021;

    // aapt resource value: 0x7f050030
    public static final int section2_more_text_normal_color = 0x7f050030;

    // aapt resource value: 0x7f050031
    public static final int section2_more_text_select_color = 0x7f050031;

    // aapt resource value: 0x7f050006
    public static final int seekbar = 0x7f050006;

    // aapt resource value: 0x7f050039
    public static final int tab_btn_text_color_down = 0x7f050039;

    // aapt resource value: 0x7f050038
    public static final int tab_btn_text_color_normal = 0x7f050038;

    // aapt resource value: 0x7f050022
    public static final int textColorforCheckBox = 0x7f050022;

    // aapt resource value: 0x7f050020
    public static final int textColorforItemTitle = 0x7f050020;

    // aapt resource value: 0x7f05000f
    public static final int toc_bg_color = 0x7f05000f;

    // aapt resource value: 0x7f05001a
    public static final int toc_btn_text_down;

    // aapt resource value: 0x7f050019
    public static final int toc_btn_text_normal;

    // aapt resource value: 0x7f050007
    public static final int toc_first_level_bg = 0x7f050007;

    // aapt resource value: 0x7f050008
    public static final int toc_second_level_bg = 0x7f050008;

    // aapt resource value: 0x7f050001
    public static final int top_bar_btn_color_down = 0x7f050001;

    // aapt resource value: 0x7f050000
    public static final int top_bar_btn_color_normal = 0x7f050000;

    // aapt resource value: 0x7f050012
    public static final int top_bar_btn_large_screen_color_down = 0x7f050012;

    // aapt resource value: 0x7f050011
    public static final int top_bar_btn_large_screen_color_normal = 0x7f050011;

    // aapt resource value: 0x7f050014
    public static final int top_bar_delete_btn_color_down = 0x7f050014;

    // aapt resource value: 0x7f050013
    public static final int top_bar_delete_btn_color_normal = 0x7f050013;

    // aapt resource value: 0x7f050016
    public static final int top_bar_title_large_screen_text_color = 0x7f050016;

    // aapt resource value: 0x7f050015
    public static final int top_bar_title_text_color = 0x7f050015;

    // aapt resource value: 0x7f050032
    public static final int transparent_background = 0x7f050032;

    // aapt resource value: 0x7f050018
    public static final int user_center_btn_color_down = 0x7f050018;

    // aapt resource value: 0x7f050017
    public static final int user_center_btn_color_normal = 0x7f050017;

    // aapt resource value: 0x7f05002a
    public static final int white = 0x7f05002a;

    static {
        // These five are blank finals assigned here rather than at declaration, so they are not
        // compile-time constants. Other classes read them at run time instead of copying the
        // number in, and they cannot appear as switch case labels. Each must be assigned exactly
        // once in this block; dropping an assignment or adding a second one fails compilation.
        index_item_bg_1 = 0x7f05000e;
        index_item_bg_2 = 0x7f05000d;
        line = 0x7f050005;
        toc_btn_text_down = 0x7f05001a;
        toc_btn_text_normal = 0x7f050019;
    }
}
