/*
 * Lays out one tappable dot per page in a single row. Each dot is 2*dotSize wide and is followed
 * by a dotSize gap, and the row is centred in the given width or shrunk to fill it. The dot whose
 * index matches the selection is highlighted, and taps go to the OnDotSelectedListener.
 */
package com.zallato.reader.view.book.common;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.zallato.reader.app.Logger;

public class PageIndicator extends ViewGroup {
	public double dotSize = 4;
	private Context context;
	private int dotCount;
	private int selectedIndex;
	private int padding;
	OnDotSelectedListener listener;
		
	public PageIndicator(Context context, int pageCount, double screenWidth) {
		super(context);
		
		this.context = context;
		this.dotCount = pageCount;
		
		DisplayMetrics metrics = new DisplayMetrics();
		metrics = context.getResources().getDisplayMetrics();
		// dotSize starts as 4 density-independent units and becomes pixels here, for example 8 on
		// a density-2 screen.
		dotSize = dotSize * metrics.density;
		
		layoutDots(screenWidth);
		addDots();
	}
	
	public void addDots(){
		for(int i = 0; i < dotCount; i++){
			IndicatorDot dot = new IndicatorDot(this, this.context, i);
			dot.setOnClickListener(new IndicatorClickListener(this));
			this.addView(dot);
		}
	}
	
	public void layoutDots(double screenWidth){
		// n dots need (3n-1)*dotSize. With 8 px dots, n=5 and a 400 px width, the row takes 112 px
		// and padding is 144. If width/(3n-1) is below dotSize, the dots shrink to fill the width
		// exactly and padding keeps its previous value.
		double dotSpace = screenWidth / (3 * dotCount - 1);
		if(dotSpace < dotSize){
			dotSize = dotSpace;
		}else{
			double totalSpace = dotSize * 3.0 * dotCount - dotSize;
			padding = (int) ((screenWidth - totalSpace) / 2.0);
		}
		this.requestLayout();
		this.invalidate();
	}

	public void selectDot(int index){
		this.selectedIndex = index;
		int dotCount = this.getChildCount();
		for(int i = 0; i < dotCount; i++){
			IndicatorDot dot = (IndicatorDot) this.getChildAt(i);
			if(dot.index == index){
				dot.setHighlighted(true);
			}else{
				dot.setHighlighted(false);
			}
		}
	}
	
	public void setOnDotSelectedListener(OnDotSelectedListener listener){
		this.listener = listener;
	}
	
	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		
		int childCount = this.getChildCount();
		double leftSpace = padding;
		Logger.debug("test", "onLayout padding = " + padding);
		for(int i = 0; i < childCount; i++){
			IndicatorDot dot = (IndicatorDot) this.getChildAt(i);
			// Highlighting by i relies on child i having index i, which addDots keeps by adding
			// the dots in order.
			if(i == selectedIndex){
				dot.setHighlighted(true);
			}else{
				dot.setHighlighted(false);
			}
			dot.layout((int) leftSpace, 0, (int)(leftSpace + dotSize * 2), (int) (dotSize * 2));
			leftSpace += dotSize * 3;
		}
		
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int totalWidth = MeasureSpec.getSize(widthMeasureSpec);
		int totalHeight = MeasureSpec.getSize(heightMeasureSpec);
		this.measureChildren(widthMeasureSpec, heightMeasureSpec);
		this.setMeasuredDimension(totalWidth, totalHeight);
	}

	
}
