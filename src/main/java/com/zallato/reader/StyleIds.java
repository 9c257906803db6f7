/*
 * Maps style names to int identifiers as public static final fields of a final class. Most fields
 * are given a literal where declared. AnimationPreview, AppTheme, AlertDialog, slide_scale_out and
 * ActionSheet are blank finals assigned in the static initializer, which makes them fields read at
 * run time rather than compile-time constants.
 */
package com.zallato.reader;

/**
 * Constant identifiers of styles
 * 
 * 
 */
public final class StyleIds
{
	/**
	 * Inline-initialized fields such as Theme_NoBackground_NoTitle are compile-time constants
	 * copied into callers when those compile, so changing a value here means recompiling every
	 * class that uses it.
	 */
	public static final int Theme_NoBackground_NoTitle = 2131230737;
	public static final int AnimationPreview;
	/**
	 * AppTheme is a blank final set to 2131230738, while AppBaseTheme, declared right after it, is
	 * inline with 2131230764; only the latter can appear as a switch case label.
	 */
	public static final int AppTheme;
	public static final int AppBaseTheme = 2131230764;
	public static final int AlertDialog;
	public static final int slide_scale_out;
	public static final int BookmarkText = 2131230724;
	public static final int SearchPageNum = 2131230725;
	public static final int TocFirstLevelText = 2131230723;
	public static final int IndexListText = 2131230726;
	public static final int IndexTitleText = 2131230727;
	public static final int PaddingLeftRight = 2131230728;
	public static final int ButtonDeleteText = 2131230729;
	public static final int ButtonText = 2131230721;
	public static final int TitleText = 2131230730;
	public static final int ButtonUserCenterText = 2131230734;
	public static final int ShareButtonText = 2131230731;
	public static final int UserCenterButtonText = 2131230732;
	public static final int BookTitleText = 2131230743;
	public static final int BookTopViewText = 2131230744;
	public static final int BookAuthorText = 2131230745;
	public static final int DescriptionTitleText = 2131230741;
	public static final int DescriptionText = 2131230742;
	public static final int ContentText = 2131230740;
	public static final int CategoryTextNormal = 2131230746;
	public static final int CategoryTextSelect = 2131230747;
	public static final int StoreMoreText = 2131230748;
	public static final int StoreSt2Text = 2131230749;
	/**
	 * BookTitltText is a different field from BookTitleText above, with its own value, 2131230754
	 * against 2131230743.
	 */
	public static final int BookTitltText = 2131230754;
	public static final int BookListDescritionText = 2131230755;
	public static final int BookListPriceText = 2131230753;
	public static final int PriceText = 2131230756;
	public static final int UserCenterWelcome = 2131230757;
	public static final int UserCenterField = 2131230758;
	public static final int UserCenterFieldContent = 2131230759;
	public static final int UserCenterInputField = 2131230760;
	public static final int ForgotPasswordTitle = 2131230761;
	public static final int PlantformField = 2131230762;
	public static final int UserCenterBackButtonTextLargeScreen = 2131230735;
	public static final int UserCenterTitleTextLargeScreen = 2131230736;
	public static final int ShelfBookTitleText = 2131230750;
	public static final int ShelfDownloadText = 2131230751;
	public static final int ShelfDownloadStateText = 2131230752;
	public static final int TocFirstLevelDescText = 2131230733;
	public static final int StoreSearchNoResult = 2131230774;
	public static final int Theme_DialogNoTitle = 2131230775;
	public static final int StoreSection2TitleText = 2131230765;
	public static final int BookContentPadding = 2131230766;

	public static final int BookThumbnailPadding = 2131230767;
	public static final int BookPriceText = 2131230768;
	public static final int BookDetailDownloadButtonText = 2131230769;
	
	public static final int ButtonDescriptionTitleText = 2131230770;
	public static final int ButtonDescriptionText = 2131230771;
	public static final int ButtonDescriptionPaddingLeftRight = 2131230772;
	public static final int ButtonPriviewPaddingTop = 2131230773;
	
	/**
	 * ActionSheet gets 2131230776 in the static block, while ActionSheetAnimation beside it is
	 * inline.
	 */
	public static final int ActionSheet;
	public static final int ActionSheetAnimation = 2131230763;

	/**
	 * Runs once at class initialization, and each of the five blank finals must be assigned here
	 * exactly once. slide_scale_out receives 2131230720, the smallest value in this class.
	 */
	static
	{
		AnimationPreview = 2131230722;
		AppTheme = 2131230738;
		AlertDialog = 2131230739;
		slide_scale_out = 2131230720;
		ActionSheet  = 2131230776;
	}
}
