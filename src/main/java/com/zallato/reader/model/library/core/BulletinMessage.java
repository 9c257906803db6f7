package com.zallato.reader.model.library.core;

/**
 * An entry of LibraryData.messageList.
 */
public class BulletinMessage {
}
