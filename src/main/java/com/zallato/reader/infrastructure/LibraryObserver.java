package com.zallato.reader.infrastructure;

/**
 * Told by ModelManager when the local library changes; called on the main thread.
 */
public interface LibraryObserver {

	void onBookListChanged();

	void onBookUpdated();

	void onDownloadProgress();

	void onDownloadError();
}
