/*
 * Store-home section that pages a section's elements four at a time. groupElements packs the
 * element list into ElementGroups, and that group list backs an ElementGroupAdapter shown in a
 * ViewFlow.
 */
package com.zallato.reader.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.zallato.reader.LayoutIds;
import com.zallato.reader.ViewIds;
import com.zallato.reader.model.library.core.ElementGroup;
import com.zallato.reader.model.library.core.Section;

import java.util.ArrayList;
import java.util.List;

import org.taptwo.android.widget.ViewFlow;

public class StoreSection4View extends LinearLayout {

	private Context context;	
	private Section section;
	private View rootView;
	private ViewFlow viewFlow;
	private List<ElementGroup> groups = new ArrayList<ElementGroup>();
	
	
	public StoreSection4View(Context context, Section section) {
		super(context);
		this.context = context;
		this.section = section;
		initViews();
	}

	private void initViews() {
		
		LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		rootView = vi.inflate(LayoutIds.store_home_st4_view, this);	
		viewFlow = (ViewFlow)rootView.findViewById(ViewIds.store_home_st4_viewflow);
		groupElements();
		
		ElementGroupAdapter adapter = new ElementGroupAdapter(context, groups);
		viewFlow.setmSideBuffer(groups.size());
		viewFlow.setAdapter(adapter);	
	}

	
	private void groupElements() {
		
		ElementGroup elementGroup = null;
		
		for(int i=0; i< section.getElementList().size(); i++){
			
			// Each fourth element opens a new group, and the next three fill slots 2 to 4 of it.
			// With 6 elements the groups are [0,1,2,3] and [4,5], and the last group's slots 3 and
			// 4 stay unset. A group always exists before cases 1 to 3 run, because index 0 always
			// takes case 0.
			switch (i % 4) {
			
				case 0:
					elementGroup = new ElementGroup();
					groups.add(elementGroup); 
					elementGroup.setElement1(section.getElementList().get(i));
					break;
				case 1:
					elementGroup.setElement2(section.getElementList().get(i));
					break;
				case 2:
					elementGroup.setElement3(section.getElementList().get(i));
					break;
				case 3:
					elementGroup.setElement4(section.getElementList().get(i));
					break;
				default:
					break;			
			}		
		}
		
	}
	
	
}
