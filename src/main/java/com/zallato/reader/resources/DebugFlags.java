package com.zallato.reader.resources;

/**
 * Place debug flags here:
 */
public final class DebugFlags {
	/**
	 * This is a compile-time constant, so classes that test it must be recompiled after it
	 * changes.
	 */
	public static final boolean DEBUG = false;
}
