/*
 * Moves a ShareOverlay between the states of a BookWidget. advance picks the next index, and
 * goToPage ends and detaches the current state before showing and beginning the new one. beginPage
 * and endPage show or hide siblings and dispatch the state's messageOnBegin or messageOnEnd text;
 * beginPage also updates index.
 */
package com.zallato.reader.view.book.share;


public class PageNavigator {

	public BookWidget model;
	public ShareOverlay view;
	public int index;
	
	
	PageNavigator(){
		
	}
	
	PageNavigator( BookWidget model, ShareOverlay view) {
		this.model = model;
		this.view = view;
		this.index = 0;
	}
	
	public boolean advance() {
		
		int newIndex = index + 1;
		
		// With 4 states at index 3, the next index of 4 becomes 0 when circular and 3 otherwise;
		// staying at 3 makes goToPage return false.
		if (newIndex >= model.states.size())
			newIndex = model.circularEnabled ? 0 : model.states.size() -1;
		
		// Reached only with no states and circular mode off, where the -1 from the line above
		// becomes 0.
		if (newIndex < 0)
			newIndex = model.circularEnabled ? model.states.size() -1 : 0;
				
		return goToPage( newIndex);
	}
	
	/**
	 * Unlike goToPage, this skips detaching the old state and attaching the new state's view
	 * bundle.
	 */
	public boolean goTo(int index) {
		if (this.index == index) return false;
		
		this.endPage(this.index);
				
		this.beginPage(index);
		
		return true;
	}
	
	public boolean goToPage(Integer value) {
		if (this.index == value.intValue()) return false;
		
		this.endPage(this.index);
		
		this.detachPage(this.index);
		
		this.showPage(value);
		
		this.beginPage(value);
		
		return true;
	}
	
	public void showPage(int index) {
		if (index >= 0) {			
			ViewLocation bundle = view.getViewBundle(index);
			
			view.attachAtIndex(index, bundle);
		}		
	}
	
	public void refreshPage(int index) {
		if (index >= 0) {
			ViewLocation bundle = view.getCurrentBundle(index);
			view.addViewAt(index, bundle);
		}		
	}
	
	public void detachPage(int index) {
		if (index >= 0) {
			view.hideSiblingsAt(index);
		}		
	}
	
	public void beginPage(int index) {
		if (index >= 0) {
			
			this.index = index;
			
			IdentifiedElement state = (IdentifiedElement) this.model.states.itemAt(index);
			
			this.view.showSiblingsAt(index);
			
			if (state != null && state.element != null && state.element.properties != null) {
				com.zallato.reader.model.book.core.ValueItem vi = (com.zallato.reader.model.book.core.ValueItem) state.element.properties.findByKey("messageOnBegin");
				
				if (vi != null) {
					String message = vi.valueItem.getText();
					
					view.dispatchEvent(message, null);
				}
			}
			
		}
	}
	
	public void endPage(int index) {
		if (index >= 0) {
			
			IdentifiedElement state = (IdentifiedElement) this.model.states.itemAt(index);
			
			this.view.hideAt(index);
						
			if (state != null && state.element != null && state.element.properties != null) {
				com.zallato.reader.model.book.core.ValueItem vi = (com.zallato.reader.model.book.core.ValueItem) state.element.properties.findByKey("messageOnEnd");
				
				if (vi != null) {
					String message = vi.valueItem.getText();
					
					view.dispatchEvent(message, null);					
				}
			}
		}
	}
}
