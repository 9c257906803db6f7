/*
 * Removes the owner reader's toolbars when run, and holds no state beyond the owner.
 */
package com.zallato.reader.view.book.highlight;

class DismissRunnable implements Runnable {

		final HighlightMenu owner;

		DismissRunnable(HighlightMenu owner) {
			this.owner = owner;
		}
		
		@Override
		public void run() {
			owner.reader.removeToolbars();	
		}

}
