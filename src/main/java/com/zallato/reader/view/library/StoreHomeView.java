/*
 * Builds the store home screen from the store_home layout and loads its sections on a worker
 * thread through SectionLoadTask. Loading starts as soon as the view is constructed, with the
 * activity's progress dialog shown. Shelf, category and title-bar clicks go to
 * StoreHomeClickListener, and category choices go to CategorySelectListener2. Navigation requests
 * go to the StoreNavigator callback. The hosting context must be a BaseActivity. release frees the
 * sections' element bitmaps and the cover-flow banners before emptying the section container.
 */
package com.zallato.reader.view.library;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zallato.reader.LayoutIds;
import com.zallato.reader.ViewIds;
import com.zallato.reader.infrastructure.service.responses.StoreHomeResponse;
import com.zallato.reader.model.library.core.Element;
import com.zallato.reader.model.library.core.Section;
import com.zallato.reader.widget.CoverFlowBanner;

import java.util.List;

/**
 * 书城首页视图；
 */
@SuppressLint({"HandlerLeak","ViewConstructor"})
public class StoreHomeView extends LinearLayout {
	private static final int LOADING_DIALOG_ID = 1;
	private View contentView;
	private RelativeLayout titleBar;
	LinearLayout sectionContainer;
	private Button shelfButton;
	Button categoryButton;
	CategoryListView categoryList;
	// True when the layout includes a category panel; only then is the panel given a listener.
	boolean hasCategoryList;
	StoreHomeResponse response;
	// release recycles the element images of these sections and sets this field to null.
	List<Section> sections;
	Handler handler = new SectionListHandler(this);
	OnClickListener clickListener = new StoreHomeClickListener(this);
	StoreNavigator callback;
	Context context;
	CategorySelectListener3 categorySelectListener = new CategorySelectListener2(this);
	
	public StoreHomeView(Context context, StoreNavigator callback) {
		super(context);
		this.context = context;
		this.callback = callback;
		initViews();
	}
	
	private void  initViews() {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(LayoutIds.store_home, this);
		titleBar = (RelativeLayout) contentView.findViewById(ViewIds.store_home_title_bar);
		sectionContainer = (LinearLayout) contentView.findViewById(ViewIds.home_layout);
		shelfButton = (Button) contentView.findViewById(ViewIds.store_home_shelf_btn);
		
		categoryButton = (Button) contentView.findViewById(ViewIds.store_home_category_btn);
		categoryList = (CategoryListView) contentView.findViewById(ViewIds.store_home_category_listview);
		if(categoryList != null){
			hasCategoryList = true;
			categoryList.setListener(categorySelectListener);
		}else{
			hasCategoryList = false;
		}
		shelfButton.setOnClickListener(clickListener);
		categoryButton.setOnClickListener(clickListener);
		titleBar.setOnClickListener(clickListener);
		// Loading starts in the constructor, after all listeners are set.
		loadHome();
	}

	private void loadHome() {
		((BaseActivity)context).showDialog(0);
		new Thread(new SectionLoadTask(this)).start();
	}
	
	public void hideCategories(){
		if(categoryList != null){
			categoryList.setVisibility(View.GONE);
		}
	}

	// Only CoverFlowBanner children are resized; other section views are left as they are.
	public void updateChildConfiguration(Configuration newConfig) {
		for(int i = 0; i < sectionContainer.getChildCount(); i++) {
			View child = sectionContainer.getChildAt(i);
			if(child instanceof CoverFlowBanner) {
				((CoverFlowBanner)child).resizeForConfiguration(newConfig);
			}
		}
		
	}
	
	public void release() {
		// Bitmaps already recycled are skipped, and each element list is cleared and unset, so no
		// section keeps its elements.
		if(sections != null) {
			for(Section section : sections) {
				if(section.getElementList() != null) {
					for(Element element : section.getElementList()) {
						if(element.getImage() != null && !element.getImage().isRecycled())
							element.getImage().recycle();
					}
					section.getElementList().clear();
					section.setElementList(null);
				}
			}
			sections.clear();
			sections = null;
		}
			
		// Banners are released before removeAllViews detaches them.
		for(int i = 0; i < sectionContainer.getChildCount(); i++) {
			View child = sectionContainer.getChildAt(i);
			if(child instanceof CoverFlowBanner) {
				((CoverFlowBanner)child).release();
			}
		}
		
		sectionContainer.removeAllViews();
		
	}
}
