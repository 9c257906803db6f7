/*
 * Holds one int ID per style name as compile-time constants, which are copied into the classes
 * that read them. Every value shares the upper half 0x7f08, with low halves from 0x0000 at
 * slide_scale_out to 0x0038 at ActionSheet. Fields are in ASCII name order, which puts the
 * lowercase slide_scale_out last, while the numbers follow no name order.
 */
package com.zallato.reader.resources;

public final class StyleIds {
  public static final int ActionSheet = 0x7f080038;
  public static final int ActionSheetAnimation = 0x7f08002b;
  public static final int AlertDialog = 0x7f080013;
  public static final int AnimationPreview = 0x7f080002;
  public static final int AppBaseTheme = 0x7f08002c;
  public static final int AppTheme = 0x7f080012;
  public static final int BookAuthorText = 0x7f080019;
  public static final int BookContentPadding = 0x7f08002e;
  public static final int BookDetailDownloadButtonText = 0x7f080031;
  public static final int BookListDescritionText = 0x7f080023;
  public static final int BookListPriceText = 0x7f080021;
  public static final int BookPriceText = 0x7f080030;
  public static final int BookThumbnailPadding = 0x7f08002f;
  public static final int BookTitleText = 0x7f080017;
  /**
   * BookTitltText at 0x7f080022 and BookTitleText at 0x7f080017 are separate IDs whose names
   * differ by one letter, so picking the wrong one applies a different style.
   */
  public static final int BookTitltText = 0x7f080022;
  public static final int BookTopViewText = 0x7f080018;
  public static final int BookmarkText = 0x7f080004;
  public static final int ButtonDeleteText = 0x7f080009;
  public static final int ButtonDescriptionPaddingLeftRight = 0x7f080034;
  public static final int ButtonDescriptionText = 0x7f080033;
  public static final int ButtonDescriptionTitleText = 0x7f080032;
  public static final int ButtonPriviewPaddingTop = 0x7f080035;
  public static final int ButtonText = 0x7f080001;
  /**
   * ButtonUserCenterText at 0x7f08000e and UserCenterButtonText at 0x7f08000c are also distinct
   * entries, despite holding the same words in reverse order.
   */
  public static final int ButtonUserCenterText = 0x7f08000e;
  public static final int CategoryTextNormal = 0x7f08001a;
  public static final int CategoryTextSelect = 0x7f08001b;
  public static final int ContentText = 0x7f080014;
  public static final int DescriptionText = 0x7f080016;
  public static final int DescriptionTitleText = 0x7f080015;
  public static final int ForgotPasswordTitle = 0x7f080029;
  public static final int IndexListText = 0x7f080006;
  public static final int IndexTitleText = 0x7f080007;
  public static final int PaddingLeftRight = 0x7f080008;
  public static final int PlantformField = 0x7f08002a;
  public static final int PriceText = 0x7f080024;
  public static final int SearchPageNum = 0x7f080005;
  public static final int ShareButtonText = 0x7f08000b;
  public static final int ShelfBookTitleText = 0x7f08001e;
  public static final int ShelfDownloadStateText = 0x7f080020;
  public static final int ShelfDownloadText = 0x7f08001f;
  public static final int StoreMoreText = 0x7f08001c;
  public static final int StoreSearchNoResult = 0x7f080036;
  public static final int StoreSection2TitleText = 0x7f08002d;
  public static final int StoreSt2Text = 0x7f08001d;
  public static final int Theme_DialogNoTitle = 0x7f080037;
  public static final int Theme_NoBackground_NoTitle = 0x7f080011;
  public static final int TitleText = 0x7f08000a;
  public static final int TocFirstLevelDescText = 0x7f08000d;
  public static final int TocFirstLevelText = 0x7f080003;
  public static final int UserCenterBackButtonTextLargeScreen = 0x7f08000f;
  public static final int UserCenterButtonText = 0x7f08000c;
  /**
   * UserCenterField, UserCenterFieldContent and UserCenterInputField take 0x7f080026 to
   * 0x7f080028, right after UserCenterWelcome at 0x7f080025, while the LargeScreen variants sit at
   * 0x7f08000f and 0x7f080010.
   */
  public static final int UserCenterField = 0x7f080026;
  public static final int UserCenterFieldContent = 0x7f080027;
  public static final int UserCenterInputField = 0x7f080028;
  public static final int UserCenterTitleTextLargeScreen = 0x7f080010;
  public static final int UserCenterWelcome = 0x7f080025;
  /**
   * slide_scale_out comes last here only because lowercase sorts after uppercase; its value
   * 0x7f080000 is the lowest in the class.
   */
  public static final int slide_scale_out = 0x7f080000;
}
