/*
 * Click handler shared by the highlight toolbar buttons, which dispatches on the clicked view's
 * id. Each colour button, tablet or phone, sets a palette index from 0 to 4 and re-applies the
 * colour. Cancel removes the highlight, or warns first when a note exists. Note and colors swap
 * toolbars, and copy puts text on the clipboard. All the state it reads or changes lives on the
 * owner menu and its reader.
 */
package com.zallato.reader.view.book.highlight;

import android.view.View;

import com.zallato.reader.ViewIds;
import com.zallato.reader.infrastructure.ModelManager;

class HighlightButtonListener implements View.OnClickListener {

	final HighlightMenu owner;

	HighlightButtonListener(HighlightMenu owner) {
		this.owner = owner;
	}
	
	
	@Override
	public void onClick(View v) {
		
		int id = v.getId();	
									
		if (id == ViewIds.hl_button_red || id == ViewIds.hl_button_red_phone) {

			// The index comes first, then the rgb from HighlightColors, then refresh, so the drawn
			// highlight takes the new colour before the selection marks and buttons update. Blue,
			// green, yellow and purple repeat these steps with 1 to 4.
			owner.colorIndex = 0;
			owner.colorCode = HighlightColors.getRgb(owner.colorIndex);
			owner.refreshHighlight();
			owner.updateColorSelection(owner.colorIndex);	
			owner.setColorButtons(owner.colorIndex);

		}
		else if (id == ViewIds.hl_button_blue || id == ViewIds.hl_button_blue_phone) {
			
			owner.colorIndex = 1;
			owner.colorCode = HighlightColors.getRgb(owner.colorIndex);
			owner.refreshHighlight();
			owner.updateColorSelection(owner.colorIndex);
			owner.setColorButtons(owner.colorIndex);
			
		}
		else if (id == ViewIds.hl_button_green || id == ViewIds.hl_button_green_phone) {
			
			owner.colorIndex = 2;
			owner.colorCode = HighlightColors.getRgb(owner.colorIndex);
			owner.refreshHighlight();
			owner.updateColorSelection(owner.colorIndex);
			owner.setColorButtons(owner.colorIndex);
			
		} else if (id == ViewIds.hl_button_yellow || id == ViewIds.hl_button_yellow_phone) {
					
			owner.colorIndex = 3;
			owner.colorCode = HighlightColors.getRgb(owner.colorIndex);
			owner.refreshHighlight();
			owner.updateColorSelection(owner.colorIndex);
			owner.setColorButtons(owner.colorIndex);
					
		} else if (id == ViewIds.hl_button_purple || id == ViewIds.hl_button_purple_phone) {
						
			owner.colorIndex = 4;
			owner.colorCode = HighlightColors.getRgb(owner.colorIndex);
			owner.refreshHighlight();
			owner.updateColorSelection(owner.colorIndex);
			owner.setColorButtons(owner.colorIndex);

		} 
		else if ( id == ViewIds.hl_button_cancle) {
			// A non-empty note sends control to a warning dialog and leaves the highlight in place
			// here. An empty or null note deletes it at once.
			if (owner.reader.noteText != null && !owner.reader.noteText.equals("")) {
				owner.showWarningDialog();
			} else {
				
				// The view is removed while the entry is still in highlightInfos, then the map entry
				// is dropped.
				if (owner.reader.highlightInfos != null && owner.reader.highlightInfos.get(owner.selectedKey) != null) {
					owner.reader.removeViewsWithKey(owner.selectedKey);
					owner.reader.highlightInfos.remove(owner.selectedKey);
				}
				owner.reader.removeToolbars();
				
				ModelManager.getInstance().deleteHighlight(owner.selectedKey);				
				owner.reader.layoutChildren();
			}
			
			// Runs after both branches, including when the highlight has just been deleted.
			owner.updateColorSelection(owner.colorIndex);
			
		} else if (id == ViewIds.hl_button_note) {
			owner.reader.removeToolbars();
			// expandedToolbar picks the target: false opens the note editor, true goes back to the
			// colour menu. Toolbars are cleared first either way.
			if (!owner.expandedToolbar) {
				owner.showNoteView();	
			} else {
				owner.showColorMenu();
			}
			
		} else if (id == ViewIds.hl_button_colors) {
			owner.reader.removeToolbars();
			owner.showColorToolbar();		

		} else if (id == ViewIds.hl_button_copy) {
			// A note for this key replaces selectedText; without one, the selected text
			// is copied.
			if (owner.reader.notesByKey.containsKey(owner.selectedKey)) {
				owner.reader.selectedText = owner.reader.notesByKey.get(owner.selectedKey);
			}
			HighlightMenu.setClipboardText(owner.reader.selectedText, owner.context);
			owner.reader.removeToolbars();
					
		}
	}		
}
