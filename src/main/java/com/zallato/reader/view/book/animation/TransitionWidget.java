/*
 * Reads a widget's "transition" settings from its model at construction: whether the slider is
 * shown, which of the four animations to use, and the speed. Each value is read as text, and a
 * missing key or text leaves its field at the default. Animation names map to AnimationType
 * constants by their position in animationNames.
 */
package com.zallato.reader.view.book.animation;

import com.zallato.reader.model.book.core.Overlay;
import com.zallato.reader.model.book.core.ValueItem;
import com.zallato.reader.model.book.core.WrapperItem;
import com.zallato.reader.view.book.share.BookWidget;

import java.util.Arrays;
import java.util.List;

/**
 * 滑动元素的属性类
 * 
 */
public class TransitionWidget extends BookWidget
{
    public boolean sliderDisplayed;
    public long speedMillis;
    public AnimationType animation;

    public TransitionWidget(Overlay overlay) 
    {
        super(overlay);
        this.loadTransition();
    }
    
    // static
    static String[] animationNames = 
    	new String[] {"push", "flip", "fade", "coverFlow"};

    // 搭配indexOfPosition提供index查找的列表
    static List animationNameList = null;
    
    /** 从配置中加载转场属性 */
    private void loadTransition() {
            WrapperItem trans = model.getValue("transition");
            if (trans != null) {
                    ValueItem sdValue = (ValueItem) trans.findByKey("sliderDisplayed");
                    if (sdValue != null && sdValue.valueItem.getText() != null) {
                            // Any text other than "true", with case ignored, gives false.
                            sliderDisplayed = Boolean.valueOf(sdValue.valueItem.getText());
                    }
                    ValueItem aValue = (ValueItem) trans.findByKey("animation");
                    if (aValue != null && aValue.valueItem.getText() != null) {
                            // animationNames order must match AnimationType's constants. An
                            // unknown name gives index -1 and keeps the earlier animation.
                            int idx = indexOfPosition(aValue.valueItem.getText());
                            if (idx >= 0) {
                                    animation = AnimationType.values()[idx];
                            }
                    }
                    ValueItem sValue = (ValueItem) trans.findByKey("speed");
                    if (sValue != null && sValue.valueItem.getText() != null) {
                            // Speed is given in seconds and stored in milliseconds, so "0.5" gives
                            // 500; non-numeric text throws NumberFormatException.
                            speedMillis = (long) (Float.parseFloat(sValue.valueItem.getText()) * 1000);
                    }
            }
    }

    /** 返回动画名称对应的序号 */
    @Override
    public int indexOfPosition(String stateId) {
            // The list is built lazily on first use and shared by all instances. indexOf matches
            // case-sensitively and returns -1 for a name not in the list.
            if (animationNameList == null) {
                    animationNameList = Arrays.asList(animationNames);
            }
            return animationNameList.indexOf(stateId);
    }	
}
