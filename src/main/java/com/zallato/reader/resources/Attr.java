package com.zallato.reader.resources;

/**
 * This class is used as a namespace for the module's attribute resources.
 */
public final class Attr {
	/**
	 * Entries are listed by name, not by value. Every value must equal the generated attribute id
	 * and be regenerated when attributes change.
	 */
	public static final int activeColor=0x7f010001;
	public static final int activeRadius=0x7f010009;
	public static final int activeType=0x7f010007;
	public static final int centered=0x7f010004;
	public static final int circleSeparation=0x7f010008;
	public static final int fadeOut=0x7f010005;
	public static final int inactiveColor=0x7f010002;
	public static final int inactiveType=0x7f010006;
	public static final int radius=0x7f010003;
	public static final int sidebuffer=0x7f010000;
}
