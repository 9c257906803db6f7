/*
 * Pairs each int[] of attribute IDs with int constants that are positions into it:
 * CircleFlowIndicator_radius is 2, so CircleFlowIndicator[2] gives 0x7f010003.
 */
package com.zallato.reader.resources;

public final class StyleableIds {
  public static final int[] CircleFlowIndicator = {
    0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004,
    0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008,
    0x7f010009
  };
  /**
   * Positions are not in name order; activeColor is 0 and activeRadius is 8, the last slot of the
   * nine-element array.
   */
  public static final int CircleFlowIndicator_activeColor = 0x00000000;
  public static final int CircleFlowIndicator_activeRadius = 0x00000008;
  public static final int CircleFlowIndicator_activeType = 0x00000006;
  public static final int CircleFlowIndicator_centered = 0x00000003;
  public static final int CircleFlowIndicator_circleSeparation = 0x00000007;
  public static final int CircleFlowIndicator_fadeOut = 0x00000004;
  public static final int CircleFlowIndicator_inactiveColor = 0x00000001;
  public static final int CircleFlowIndicator_inactiveType = 0x00000005;
  public static final int CircleFlowIndicator_radius = 0x00000002;
  public static final int[] Gallery = {
    0x0101004c
  };
  /**
   * Gallery's only entry, 0x0101004c, lies outside the 0x7f01 range of the other arrays, matching
   * the android_ prefix in this index name.
   */
  public static final int Gallery_android_galleryItemBackground = 0x00000000;
  public static final int[] ViewFlow = {
    0x7f010000
  };
  public static final int ViewFlow_sidebuffer = 0x00000000;
}
