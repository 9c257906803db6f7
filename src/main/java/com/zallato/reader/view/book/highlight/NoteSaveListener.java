package com.zallato.reader.view.book.highlight;

import android.view.View;

class NoteSaveListener implements View.OnClickListener {
	
	final HighlightMenu owner;

	NoteSaveListener(HighlightMenu owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View view) {
		
		// Text made only of whitespace counts as empty, but a non-empty note is stored untrimmed.
		if (owner.noteText.getText() != null && !owner.noteText.getText().toString().trim().replaceAll(" ","")
				.equals("")) {

			owner.reader.noteContent = owner.noteText.getText().toString();
			
			// Only one note marker is added per selection.
			if (!owner.hasSelectedHighlightView()) {
				owner.marker = new TaggedImageView(owner.context, owner.selectedKey, owner.context.getResources()
						.getDrawable(com.zallato.reader.Drawables.hl_noteicon));
				
				owner.reader.overlay.addView(owner.marker);
			}
		} else {
			owner.reader.noteContent = "";
			if (owner.hasSelectedHighlightView()) {
				owner.reader.overlay.removeViewAt(owner.selectedChildIndex);
			}
		}

		// An emptied note is still stored, as "", under the key.
		owner.reader.noteTexts.put(owner.selectedKey, owner.reader.noteContent);
		owner.reader.invalidateHighlights();
		owner.reader.refreshHighlights();
		
		HighlightMenu.popupWindow.dismiss();
	}
}
