/*
 * Compile-time constants for reader limits and timing; minutesPerDay evaluates to 60*24 = 1440.
 */
package com.zallato.reader;

public final class ReaderConfig {
	
	public static final int cacheSize = 20;
		
	final static public int pageSize = 20;
	
	final static public int timeoutMillis = 3000;
	
	final static public int maxRetries = 3;
	
	final static public int refreshSeconds = 60;
	
	final static public int minutesPerDay = 60*24;
	
	final static public int retryCount = 5;
	
	final static public boolean autoPlay = false;
}
