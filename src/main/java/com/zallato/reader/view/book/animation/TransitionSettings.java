/*
 * Reads a widget's transition settings once, at construction. From the "transition" group it takes
 * the slider flag, the animation kind and the speed. The animation kind is matched by position in
 * directions to a TransitionAnimation constant. From the "auto" group it takes the auto-scroll
 * direction string that AnimationPage reads. Missing groups or keys leave the defaults.
 */
package com.zallato.reader.view.book.animation;

import com.zallato.reader.model.book.core.Overlay;
import com.zallato.reader.model.book.core.ValueItem;
import com.zallato.reader.model.book.core.WrapperItem;
import com.zallato.reader.view.book.share.BookWidget;

import java.util.Arrays;
import java.util.List;

public class TransitionSettings extends BookWidget {
	public long speedMillis;
	/**
	 * The index in this array is used as the enum ordinal, so its order must match
	 * TransitionAnimation.
	 */
	static String[] directions = {"push", "flip", "fade"};
	public String direction = "";
	static List directionList = null;
	public TransitionAnimation animation;
	public boolean sliderDisplayed;
	public TransitionSettings(Overlay model) {
		super(model);
		loadAutoPlay();
		loadInertia();

	}
	private void loadAutoPlay() {
		WrapperItem vi = model.getValue("transition");
		if(vi != null){
			ValueItem  ta= (ValueItem) vi.findByKey("sliderDisplayed");
			if(ta !=null && ta.valueItem.getText()!=null){
				// Boolean.valueOf yields true only for "true", ignoring case.
				sliderDisplayed = Boolean.valueOf(ta.valueItem.getText());
			}
			
			ValueItem  t= (ValueItem) vi.findByKey("animation");
			if(t !=null && t.valueItem.getText()!=null){
				// Unknown text gives -1, which leaves animation null.
				int idx = indexOfPosition(t.valueItem.getText());
				if (idx >= 0) {
					animation = TransitionAnimation.values()[idx];
				}
			}
			ValueItem s = (ValueItem) vi.findByKey("speed");
			if (s != null && s.valueItem.getText() != null) {
				float fr = Float.parseFloat(s.valueItem.getText());
				// Seconds to milliseconds: "0.5" gives 500. Float.parseFloat throws
				// NumberFormatException on non-numeric text.
				speedMillis = (long) (fr * 1000);

			}
		}
	}
	
	@Override
	public int indexOfPosition(String position){
		if(directionList == null){
			directionList = Arrays.asList(directions);
		}
		return directionList.indexOf(position);
	}
	
	private void loadInertia(){
		WrapperItem vi = model.getValue("auto");
		if(vi != null){
			ValueItem  ta= (ValueItem) vi.findByKey("direction");
			if(ta !=null && ta.valueItem.getText()!=null){
				direction = ta.valueItem.getText();
			}
		}
	}
}
