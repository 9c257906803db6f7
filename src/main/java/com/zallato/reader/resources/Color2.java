/*
 * Maps color resource names to fixed int IDs as compile-time constants, which Java copies into
 * every class that reads them, so a changed value takes effect there only after those classes are
 * recompiled.
 */
package com.zallato.reader.resources;

/**
 * This class is used as a namespace for the application's color resources.
 */
public final class Color2 {
	/**
	 * Names are in ASCII order, so capitalised names come before lowercase ones, and the values do
	 * not follow that order: TextColorBlack is 0x7f05001b, TextColorWhite 0x7f05001c and
	 * TextColorGray 0x7f05001d.
	 */
	public static final int TextColorBlack=0x7f05001b;
	public static final int TextColorGray=0x7f05001d;
	public static final int TextColorWhite=0x7f05001c;
	public static final int ToastBgColor=0x7f05001e;
	public static final int alert_btn_text_down=0x7f050037;
	public static final int alert_btn_text_normal=0x7f050036;
	public static final int bar=0x7f050003;
	public static final int bgColor=0x7f050023;
	public static final int black=0x7f05002b;
	/**
	 * book_detail_download_text_down sorts before its normal partner by name, yet its value
	 * 0x7f05003b is one higher than 0x7f05003a and the highest in the class.
	 */
	public static final int book_detail_download_text_down=0x7f05003b;
	public static final int book_detail_download_text_normal=0x7f05003a;
	public static final int bookmark_item_select=0x7f05000b;
	public static final int bookmark_item_unselect=0x7f050009;
	public static final int bookmark_item_unselect_second_row=0x7f05000a;
	public static final int btnColor=0x7f05001f;
	public static final int canvas=0x7f050002;
	public static final int category_list_normal_text_color=0x7f05002e;
	public static final int category_list_select_text_color=0x7f05002f;
	public static final int dialog_tiltle_blue=0x7f050029;
	public static final int downLoadBackFocus=0x7f050027;
	public static final int downLoadBackNomal=0x7f050026;
	public static final int downLoadBackPressed=0x7f050028;
	public static final int downLoadTextNomal=0x7f050024;
	public static final int downLoadTextPressed=0x7f050025;
	public static final int font=0x7f050004;
	public static final int grey=0x7f05002c;
	public static final int index_item_bg_1=0x7f05000e;
	public static final int index_item_bg_2=0x7f05000d;
	public static final int item_color_1=0x7f050033;
	public static final int item_color_2=0x7f050034;
	public static final int item_color_select=0x7f050035;
	public static final int line=0x7f050005;
	public static final int main_background=0x7f050010;
	public static final int red=0x7f05002d;
	public static final int search_list_view=0x7f05000c;
	public static final int secondbtntextColor=0x7f050021;
	public static final int section2_more_text_normal_color=0x7f050030;
	public static final int section2_more_text_select_color=0x7f050031;
	public static final int seekbar=0x7f050006;
	public static final int tab_btn_text_color_down=0x7f050039;
	public static final int tab_btn_text_color_normal=0x7f050038;
	public static final int textColorforCheckBox=0x7f050022;
	public static final int textColorforItemTitle=0x7f050020;
	public static final int toc_bg_color=0x7f05000f;
	public static final int toc_btn_text_down=0x7f05001a;
	public static final int toc_btn_text_normal=0x7f050019;
	public static final int toc_first_level_bg=0x7f050007;
	public static final int toc_second_level_bg=0x7f050008;
	/**
	 * top_bar_btn_color_normal holds 0x7f050000, the lowest value here, though it sits near the
	 * end by name.
	 */
	public static final int top_bar_btn_color_down=0x7f050001;
	public static final int top_bar_btn_color_normal=0x7f050000;
	public static final int top_bar_btn_large_screen_color_down=0x7f050012;
	public static final int top_bar_btn_large_screen_color_normal=0x7f050011;
	public static final int top_bar_delete_btn_color_down=0x7f050014;
	public static final int top_bar_delete_btn_color_normal=0x7f050013;
	public static final int top_bar_title_large_screen_text_color=0x7f050016;
	public static final int top_bar_title_text_color=0x7f050015;
	public static final int transparent_background=0x7f050032;
	public static final int user_center_btn_color_down=0x7f050018;
	public static final int user_center_btn_color_normal=0x7f050017;
	public static final int white=0x7f05002a;
}
