/*
 * Holds three parallel seven-entry color tables indexed by the same color index (hex strings plus
 * two sets of "r,g,b" strings) and converts between index and string.
 */
package com.zallato.reader.view.book.highlight;

/**
 * Highlight color tables in hex and RGB string form.
 */
public class HighlightColors
{
	private static String[] HEX_STRINGS = { "#FFFF00FC", "#FF0078FF", "#FF4EFF00", "#FFFFEF00", "#FFA800FF", "#FF7F7F7F", "#FF1A1A1A" };
	private static String[] RGB_STRINGS = { "250,0,252", "0,120,255", "78,255,0", "255,239,0", "168,0,255", "127,127,127", "26,26,26" };
	private static String[] ALT_RGB_STRINGS = { "248,126,219", "134,190,255", "180,246,23", "255,239,0", "201,97,255", "127,127,127", "26,26,26" };

	/**
	 * Returns the index of an exact "r,g,b" match; an unknown string gives 0, which is the same
	 * result as a match on the first entry.
	 */
	public static int indexOfRgb(String rgb)
	{
		for (int i = 0; i < HighlightColors.RGB_STRINGS.length; i++)
		{
			if (rgb.equals(RGB_STRINGS[i]))
			{
				return i;
			}
		}
		
		return 0;
	}
	
	/**
	 * Indexes above the last entry fall back to entry 0, so an index of 9 returns the first color.
	 */
	public static String getRgb(int color)
	{
		if (color <= ALT_RGB_STRINGS.length-1)
		{
			return HighlightColors.RGB_STRINGS[color];
		} else
		{
			return HighlightColors.RGB_STRINGS[0];
		}
	}

	public static String getAltRgb(int color)
	{
		if (color <= ALT_RGB_STRINGS.length-1)
		{
			return HighlightColors.ALT_RGB_STRINGS[color];
		} else
		{
			return HighlightColors.ALT_RGB_STRINGS[0];
		}
	}
	
	public static String getHex(int color)
	{
		if (color <= HEX_STRINGS.length-1)
		{
			return HighlightColors.HEX_STRINGS[color];
		} else
		{
			return HighlightColors.HEX_STRINGS[0];
		}
	}

}
