package com.zallato.reader;

/**
 * Animation resource IDs in aapt's 0xPPTTEEEE form: package 0x7f, type 0x04, then the entry index.
 * Each must equal the generated value.
 */
public final class AnimRes {
    // aapt resource value: 0x7f040000
    public static final int note_view_close_anim = 0x7f040000;

    // aapt resource value: 0x7f040001
    public static final int note_view_show_anim = 0x7f040001;

    // aapt resource value: 0x7f040002
    public static final int page_push_left_in = 0x7f040002;

    // aapt resource value: 0x7f040003
    public static final int page_push_left_out = 0x7f040003;

    // aapt resource value: 0x7f040004
    public static final int page_push_right_in = 0x7f040004;

    // aapt resource value: 0x7f040005
    public static final int page_push_right_out = 0x7f040005;

    // aapt resource value: 0x7f040006
    public static final int push_up_in = 0x7f040006;

    // aapt resource value: 0x7f040007
    public static final int push_up_out = 0x7f040007;
}
