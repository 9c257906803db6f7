/*
 * Builds the store home page on the UI thread from the section list that SectionLoadTask stored on
 * the owner. Each section with a non-empty element list becomes a widget by its type code. st1
 * becomes a StoreSection1View, or a CoverFlowBanner when the home has a category list. st2 becomes
 * a StoreBoardView, st3 an ImageBoardView and st4 a StoreSection4View. Message 404 shows a server
 * error toast instead, and both cases end by dismissing the progress dialog.
 */
package com.zallato.reader.view.library;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.zallato.reader.Drawables;
import com.zallato.reader.StringIds;
import com.zallato.reader.model.library.core.Section;
import com.zallato.reader.util.ToastHelper;
import com.zallato.reader.widget.StoreBoardView;
import com.zallato.reader.widget.CoverFlowBanner;
import com.zallato.reader.widget.ImageBoardView;
import com.zallato.reader.widget.StoreSection1View;
import com.zallato.reader.widget.StoreSection4View;

class SectionListHandler extends Handler {
	final StoreHomeView owner;
	
	SectionListHandler(StoreHomeView owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 404:
			ToastHelper.showText(owner.context
					, owner.context.getResources().getString(StringIds.server_exception_text));
			break;
		case 1:
			owner.sections = owner.response.getSectionList();
			if (owner.sections != null) {
				// count is the 1-based position of the current section, compared with the list
				// size to leave out the divider after the last one.
				int count = 0;
				for (Section section : owner.sections) {
					count++;
					if (section.getType().equals("st1")
							&& section.getElementList().size() > 0) {
						if (!owner.hasCategoryList) {
							StoreSection1View section1View = new StoreSection1View(
									owner.context, section, owner.callback);
							owner.sectionContainer.addView(section1View);
						} else {
							CoverFlowBanner cfBanner = new CoverFlowBanner(
									owner.context, section, owner.callback);
							owner.sectionContainer.addView(cfBanner);
						}
					} else if (section.getType().equals("st2")
							&& section.getElementList().size() > 0) {
						StoreBoardView section2View = new StoreBoardView(
								owner.context, section, owner.callback);
						owner.sectionContainer.addView(section2View);
					} else if (section.getType().equals("st3")
							&& section.getElementList().size() > 0) {
						ImageBoardView section3View = new ImageBoardView(
								owner.context, section, owner.callback);
						owner.sectionContainer.addView(section3View);
					} else if (section.getType().equals("st4") && section.getElementList().size() > 0) {
						StoreSection4View section4View = new StoreSection4View(owner.context, section);
						owner.sectionContainer.addView(section4View);
					}
					// A divider follows every section except st1 sections and the last one; with
					// types st1, st2, st3 only st2 gets one. This check ignores the element list,
					// so empty or unknown sections still get a divider.
					if (!section.getType().equals("st1")
							&& (count != owner.response.getSectionList().size())) {
						ImageView bgView = new ImageView(owner.context);
						bgView.setImageResource(Drawables.cut_line);
						owner.sectionContainer.addView(bgView);
					}
				}
			}
			break;
		}
		((BaseActivity) owner.context).dismissProgressDialog();
	}
}
