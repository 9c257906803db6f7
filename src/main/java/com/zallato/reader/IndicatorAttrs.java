package com.zallato.reader;

/**
 * Attribute resource IDs of type 0x01. Field order does not matter: sidebuffer holds entry 0x0000
 * though listed last. Each value must equal the generated one.
 */
public final class IndicatorAttrs {
    // aapt resource value: 0x7f010001
    public static final int activeColor = 0x7f010001;

    // aapt resource value: 0x7f010002
    public static final int inactiveColor = 0x7f010002;

    // aapt resource value: 0x7f010003
    public static final int radius = 0x7f010003;

    // aapt resource value: 0x7f010004
    public static final int centered = 0x7f010004;

    // aapt resource value: 0x7f010005
    public static final int fadeOut = 0x7f010005;

    // aapt resource value: 0x7f010006
    public static final int inactiveType = 0x7f010006;

    // aapt resource value: 0x7f010007
    public static final int activeType = 0x7f010007;

    // aapt resource value: 0x7f010008
    public static final int circleSeparation = 0x7f010008;

    // aapt resource value: 0x7f010009
    public static final int activeRadius = 0x7f010009;

    // aapt resource value: 0x7f010000
    public static final int sidebuffer = 0x7f010000;
}
