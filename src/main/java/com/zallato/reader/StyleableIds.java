/*
 * Pairs each public int array of attribute identifiers with int constants that are positions in
 * that array, all set in their declarations with no static block.
 */
package com.zallato.reader;

/**
 * 可设置属性常量表
 * 
 */
public final class StyleableIds
{
	public static final int[] Gallery = { 0x0101004c, };
	public static final int Gallery_android_galleryItemBackground = 0;

	public static final int[] ViewFlow = { 0x7f010000 };
	public static final int ViewFlow_sidebuffer = 0;

	public static final int[] CircleFlowIndicator = { 0x7f010001, 0x7f010002,
			0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
			0x7f010008, 0x7f010009 };
	/**
	 * The nine index constants run from 0 to 8 in array order, so CircleFlowIndicator_radius, 2,
	 * selects the third entry, 0x7f010003.
	 */
	public static final int CircleFlowIndicator_activeColor = 0;
	public static final int CircleFlowIndicator_inactiveColor = 1;
	public static final int CircleFlowIndicator_radius = 2;
	public static final int CircleFlowIndicator_centered = 3;
	public static final int CircleFlowIndicator_fadeOut = 4;
	public static final int CircleFlowIndicator_inactiveType = 5;
	public static final int CircleFlowIndicator_activeType = 6;
	public static final int CircleFlowIndicator_circleSeparation = 7;
	public static final int CircleFlowIndicator_activeRadius = 8;

}
