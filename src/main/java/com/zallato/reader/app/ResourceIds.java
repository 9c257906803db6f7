/*
 * Looks up resource IDs by name at runtime, each method passing getIdentifier a fixed resource
 * type (layout, string, drawable, style, id or dimen) and the app's own package name.
 */
package com.zallato.reader.app;

import android.content.Context;

public class ResourceIds {

	public static int getLayoutId(Context context, String name) {
		// getIdentifier returns 0 when no resource of that name and type exists, so a caller must
		// check for 0 before using the result.
		return context.getResources().getIdentifier(name, "layout", context.getPackageName());
	}

	public static int getStringId(Context context, String name) {
		return context.getResources().getIdentifier(name, "string", context.getPackageName());
	}

	public static int getDrawableId(Context context, String name) {
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}

	public static int getStyleId(Context context, String name) {
		return context.getResources().getIdentifier(name, "style", context.getPackageName());
	}

	public static int getViewId(Context context, String name) {
		return context.getResources().getIdentifier(name, "id", context.getPackageName());
	}

	public static int getDimenId(Context context, String name) {
		return context.getResources().getIdentifier(name, "dimen", context.getPackageName());
	}

}
