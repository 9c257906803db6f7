/*
 * Saves the note typed in the menu for the selected highlight, adding or removing its note-icon
 * marker. It then records the text in notesByKey, saves, lays out again and closes the popup.
 */
package com.zallato.reader.view.book.highlight;

import android.view.View;

class NoteSaveListener implements View.OnClickListener {
	
	final HighlightMenu owner;

	NoteSaveListener(HighlightMenu owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View view) {
		
		// Blank means nothing is left after trim and space removal, so "  " counts as no note.
		if (owner.noteText.getText() != null && !owner.noteText.getText().toString().trim().replaceAll(" ","")
				.equals("")) {

			owner.reader.noteText = owner.noteText.getText().toString();
			
			if (!owner.hasSelectedHighlightView()) {
				owner.marker = new TaggedImageView(owner.context, owner.selectedKey, owner.context.getResources()
						.getDrawable(com.zallato.reader.Drawables.hl_noteicon));
				
				owner.reader.container.addView(owner.marker);
			}
		} else {
			owner.reader.noteText = "";
			if (owner.hasSelectedHighlightView()) {
				owner.reader.container.removeViewAt(owner.selectedChildIndex);
			}
		}

		// Runs for both branches, so a cleared note is stored as "" rather than removed.
		owner.reader.notesByKey.put(owner.selectedKey, owner.reader.noteText);
		owner.reader.layoutChildren();
		owner.reader.saveHighlight();
		
		HighlightMenu.popupWindow.dismiss();
	}
}
