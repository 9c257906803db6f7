/*
 * Stores a base directory in a static field; getResourcesPath appends "/Resources/" to it, giving
 * "null/Resources/" if setBasePath was never called.
 */
package com.zallato.reader.app;

public class StoragePaths {

	private static String basePath;

	public StoragePaths() {
	}

	public static String getResourcesPath() {
		return basePath + "/Resources/";
	}

	public static void setBasePath(String aBasePath) {
		basePath = aBasePath;
	}

	public static String getBasePath() {
		return basePath;
	}
}
