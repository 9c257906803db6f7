package com.zallato.reader.view.book.highlight;

import android.content.DialogInterface;

import com.zallato.reader.infrastructure.ModelManager;

/**
 * Runs when deletion is confirmed from the warning dialog; it clears both highlight and note for
 * the key.
 */
class DeleteConfirmListener implements DialogInterface.OnClickListener {
	
	final HighlightMenu owner;

	DeleteConfirmListener(HighlightMenu owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
			if (owner.reader.highlights != null && owner.reader.highlights.get(owner.selectedKey) != null) {
				// The view goes before the highlights entry, as in the toolbar cancel path.
				owner.reader.removeHighlightView(owner.selectedKey);
				owner.reader.highlights.remove(owner.selectedKey);

			}

			if (owner.reader.notes != null && owner.reader.notes.containsKey(owner.selectedKey)) {
				owner.reader.notes.remove(owner.selectedKey);
			}

			owner.reader.hideToolbar();
			
			ModelManager.getInstance().saveLocalData(owner.selectedKey);
			owner.reader.redraw();
	}	
}
