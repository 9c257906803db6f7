/*
 * Empty final class with no members.
 */
package com.zallato.reader;

public final class ReaderUtils {
}
