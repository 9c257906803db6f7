package com.zallato.reader.resources;

/**
 * This class is used as a namespace for the application's animation resources.
 */
public final class Anim {
	/**
	 * Each value must equal the generated animation resource id. Static final ints are copied into
	 * callers at compile time, so callers need rebuilding when an id changes.
	 */
	public static final int note_view_close_anim=0x7f040000;
	public static final int note_view_show_anim=0x7f040001;
	public static final int page_push_left_in=0x7f040002;
	public static final int page_push_left_out=0x7f040003;
	public static final int page_push_right_in=0x7f040004;
	public static final int page_push_right_out=0x7f040005;
	public static final int push_up_in=0x7f040006;
	public static final int push_up_out=0x7f040007;
}
