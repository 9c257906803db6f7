/*
 * Declares an empty final class with no members that cannot be subclassed.
 */
package com.zallato.reader.resources;

public final class Placeholder {}
