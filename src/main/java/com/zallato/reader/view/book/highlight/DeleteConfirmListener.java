/*
 * Dialog button handler that deletes the selected highlight together with its note. It removes the
 * highlight's views and map entry, then the note entry, and closes the toolbars. It then deletes
 * the stored record through ModelManager and lays the reader out again.
 */
package com.zallato.reader.view.book.highlight;

import android.content.DialogInterface;

import com.zallato.reader.infrastructure.ModelManager;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
	
	final HighlightMenu owner;

	DeleteConfirmListener(HighlightMenu owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
			if (owner.reader.highlightInfos != null && owner.reader.highlightInfos.get(owner.selectedKey) != null) {
				// The view goes before the highlightInfos entry, as in the toolbar cancel path.
				owner.reader.removeViewsWithKey(owner.selectedKey);
				owner.reader.highlightInfos.remove(owner.selectedKey);

			}

			if (owner.reader.notesByKey != null && owner.reader.notesByKey.containsKey(owner.selectedKey)) {
				owner.reader.notesByKey.remove(owner.selectedKey);
			}

			owner.reader.removeToolbars();
			
			ModelManager.getInstance().deleteNotedHighlight(owner.selectedKey);
			// Layout runs last, once views, map entries and the stored record are all gone.
			owner.reader.layoutChildren();
	}	
}
