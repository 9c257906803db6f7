package com.zallato.reader.view.book.highlight;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.Selection;
import android.text.Spannable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zallato.reader.Drawables;
import com.zallato.reader.LayoutIds;
import com.zallato.reader.StringIds;
import com.zallato.reader.StyleIds;
import com.zallato.reader.ViewIds;
import com.zallato.reader.model.library.core.HighlightInfo;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class HighlightMenu {
	Context context;
	HighlightPage reader;
	public static final int COLOR_RED = 0;
	private static final int COLOR_BLUE = 1;
	private static final int COLOR_GREEN = 2;
	private static final int COLOR_YELLOW = 3;
	private static final int COLOR_PURPLE = 4;
	public int colorIndex;
	public String colorCode;
	public static PopupWindow popupWindow;
	public HighlightPopup toolbar;
	public HighlightNoteView colorMenu;
	public LabelBubble loupe;
	private LayoutInflater inflater;
	public ImageView handleView;
	public TaggedImageView marker;
	public TextView titleText;
	public String selectedKey = "";
	public int startPos = 0;
	public int endPos = 0;
	public boolean expandedToolbar = false;
	public int selectedChildIndex = 0;
	private Button noteDoneButton;
	private TextView addNoteTime;
	private TextView selectContent;
	LinedEditText noteText;
	public LinedEditText noteEditor;
	private View noteView;
	public static float glyphWidth = 40.0f;
	public static float glyphHeight = 40.0f;
	private ImageButton buttonRed, buttonBlue, buttonGreen, buttonYellow,
			buttonPurple, buttonCancel, buttonNote, buttonCopy, buttonColors;

	private Runnable hideRunnable;
	private Handler handler;

	public HighlightMenu(Context context, HighlightPage reader) {
		this.context = context;
		this.reader = reader;
		inflater = LayoutInflater.from(context);
		colorIndex = COLOR_RED;
		colorCode = HighlightColors.getRgb(colorIndex);
		// create a new toolbar
		toolbar = new HighlightPopup(context, 0, new float[] { reader.anchorX,
				reader.anchorY }, reader);
		// This toolbar is never added to the layout; it only sets expandedToolbar before any
		// toolbar is shown.
		expandedToolbar = toolbar.isNarrow;
	}

	/**
	 * OnClickListener - listens for color selection from user
	 */
	View.OnClickListener colorClickListener = new HighlightButtonListener(this) ;
	

	public static String getClipboardText(Context context) {
		ClipboardManager clip = (ClipboardManager) context
				.getSystemService(Context.CLIPBOARD_SERVICE);
		// The clipboard text is returned trimmed, as setClipboardText also stores it.
		CharSequence text = clip.getText();
		return text == null ? "" : text.toString().trim();
	}

	public static void setClipboardText(String text, Context context) {
		ClipboardManager clip = (ClipboardManager) context
				.getSystemService(Context.CLIPBOARD_SERVICE);
		clip.setText(text.trim());
	}

	/**
	 * The chosen color button is marked only when a toolbar exists; refreshPage runs either way.
	 */
	@SuppressWarnings("deprecation")
	void setColorButtons(int color) {
		if (toolbar != null) {
			if (color == COLOR_RED) {
				buttonRed.setBackgroundResource(Drawables.hl_red_click);
				buttonBlue.setBackgroundResource(Drawables.hl_blue);
				buttonGreen.setBackgroundResource(Drawables.hl_green);
				buttonYellow.setBackgroundResource(Drawables.hl_yellow);
				buttonPurple.setBackgroundResource(Drawables.hl_purple);
				buttonNote.setBackgroundResource(Drawables.hl_red_note);
			} else if (color == COLOR_BLUE) {
				buttonRed.setBackgroundResource(Drawables.hl_red);
				buttonBlue.setBackgroundResource(Drawables.hl_blue_click);
				buttonGreen.setBackgroundResource(Drawables.hl_green);
				buttonYellow.setBackgroundResource(Drawables.hl_yellow);
				buttonPurple.setBackgroundResource(Drawables.hl_purple);
				buttonNote.setBackgroundResource(Drawables.hl_blue_note);
			} else if (color == COLOR_GREEN) {
				buttonRed.setBackgroundResource(Drawables.hl_red);
				buttonBlue.setBackgroundResource(Drawables.hl_blue);
				buttonGreen.setBackgroundResource(Drawables.hl_green_click);
				buttonYellow.setBackgroundResource(Drawables.hl_yellow);
				buttonPurple.setBackgroundResource(Drawables.hl_purple);
				buttonNote.setBackgroundResource(Drawables.hl_green_note);
			} else if (color == COLOR_YELLOW) {
				buttonRed.setBackgroundResource(Drawables.hl_red);
				buttonBlue.setBackgroundResource(Drawables.hl_blue);
				buttonGreen.setBackgroundResource(Drawables.hl_green);
				buttonYellow.setBackgroundResource(Drawables.hl_yellow_click);
				buttonPurple.setBackgroundResource(Drawables.hl_purple);
				buttonNote.setBackgroundResource(Drawables.hl_yellow_note);
			} else if (color == COLOR_PURPLE) {
				buttonRed.setBackgroundResource(Drawables.hl_red);
				buttonBlue.setBackgroundResource(Drawables.hl_blue);
				buttonGreen.setBackgroundResource(Drawables.hl_green);
				buttonYellow.setBackgroundResource(Drawables.hl_yellow);
				buttonPurple.setBackgroundResource(Drawables.hl_purple_click);
				buttonNote.setBackgroundResource(Drawables.hl_purple_note);
			}
		}
		reader.layoutChildren();
	}

	private void restartHideTimer() {
		if (handler != null && hideRunnable != null)
			handler.removeCallbacks(hideRunnable);
		// Only one dismiss is ever pending: the previous one is cancelled before a new
		// DismissRunnable is posted for 3000 ms. new Handler() binds to the calling thread's
		// Looper, so this must run on a thread that has one.
		handler = new Handler();
		hideRunnable = new DismissRunnable(this);
		handler.postDelayed(hideRunnable, 3000);
	}

	/**
	 * Show the note editor box
	 */
	final void showNoteView() {
		noteView = inflater.inflate(LayoutIds.note_view_phone, null);

		// addNoteTime
		addNoteTime = (TextView) noteView
				.findViewById(ViewIds.hl_add_note_time);

		noteDoneButton = (Button) noteView
				.findViewById(ViewIds.hl_note_done_btn);
		// add the content
		selectContent = (TextView) noteView
				.findViewById(ViewIds.hl_select_content);
		noteText = (LinedEditText) noteView
				.findViewById(ViewIds.hl_note_view_text);
		noteText.setText(reader.noteText);
		Spannable currentText = noteText.getText();
		// Puts the cursor after the existing note text.
		Selection.setSelection(currentText, currentText.length());
		noteDoneButton.setOnClickListener(new NoteSaveListener(this));
		addNoteTime.setText(this.getCurrentTimeString());
		selectContent.setText(reader.selectedText);
		// colorCode is expected as decimal "r,g,b" text. Without a comma, the selected text gets a
		// white background.
		String[] codes = { "255", "255", "255" };
		if (colorCode.contains(","))
			codes = colorCode.split(",");
		selectContent.setBackgroundColor(Color.rgb(
				Integer.valueOf(codes[0]).intValue(),
				Integer.valueOf(codes[1]).intValue(),
				Integer.valueOf(codes[2]).intValue()));
		// popupWindow is static, so each note view replaces the one reference shared by every
		// instance.
		popupWindow = new PopupWindow(noteView, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setAnimationStyle(StyleIds.AnimationPreview);
		popupWindow.showAtLocation(reader.container, Gravity.NO_GRAVITY, 0, 0);
		scheduleShowKeyboard();
	}

	/**
	 * Show a warning dialog
	 */
	final void showWarningDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(StringIds.warning);
		builder.setMessage(StringIds.hl_warning_msg);
		builder.setPositiveButton(StringIds.ok, new DeleteConfirmListener(
				this));
		builder.setNegativeButton(StringIds.cancel,
				new DialogCancelListener(this));
		AlertDialog alert = builder.create();
		alert.show();
	}

	/** Show Small Toolbar for Phones **/
	final void showColorToolbar() {
		// Type 1 builds the phone layout with the five color buttons. It is added to the page, and
		// the auto-hide timer is restarted.
		toolbar = new HighlightPopup(context, 1, new float[] { reader.anchorX,
				reader.anchorY }, reader);
		reader.container.addView(toolbar);
		buttonRed = (ImageButton) toolbar
				.findViewById(ViewIds.hl_button_red_phone);
		buttonBlue = (ImageButton) toolbar
				.findViewById(ViewIds.hl_button_blue_phone);
		buttonGreen = (ImageButton) toolbar
				.findViewById(ViewIds.hl_button_green_phone);
		buttonYellow = (ImageButton) toolbar
				.findViewById(ViewIds.hl_button_yellow_phone);
		buttonPurple = (ImageButton) toolbar
				.findViewById(ViewIds.hl_button_purple_phone);

		buttonRed.setOnClickListener(colorClickListener);
		buttonBlue.setOnClickListener(colorClickListener);
		buttonGreen.setOnClickListener(colorClickListener);
		buttonYellow.setOnClickListener(colorClickListener);
		buttonPurple.setOnClickListener(colorClickListener);
		setColorButtons(colorIndex);
		restartHideTimer();
	}
	
	/** Load the note for the selected key**/
	private void loadNoteForKey(){
		// A key without a note gives null, so no earlier note carries over.
		reader.noteText = reader.notesByKey.get(selectedKey);
	}
	/**
	 * Find the end of a line of text
	 * 
	 * @param i
	 *            index of the word to start from
	 * @param y
	 *            the y position of the current word
	 */
	public int findSameLineEnd(int i, float y) {
		// Relies on the words of one line being adjacent in reader.coords and on their y strings
		// parsing to exactly equal floats. Returns i itself when the next word is on another line
		// or i is the last word.
		while ((i + 1 < reader.coords.size())
				&& Float.valueOf(reader.coords.get(i + 1)[1]).floatValue() == y)
			i++;
		return i;
	}
	/**
	 * Given a start and end point, get all of the text located at those points
	 * @param start (starting point)
	 * @param end (ending point)
	 * @return the text of the words in the range
	 */
	public String getTextRange(int start, int end) {

		// init the snippet string
		String snippet = "";
		if (reader.coords == null || reader.coords.size() <= 0 || start > reader.coords.size() - 1
				|| end > reader.coords.size() - 1 || start < 0 || end < 0)
			return snippet;
		// Only word entries with a fifth field add text, and words are joined with no separator.
		// Negative or out-of-range bounds give an empty string.
		for (int i = start; i <= end; i++) {
			// if there is text, then append...
			if (reader.coords.get(i).length == 5)
				snippet += reader.coords.get(i)[4];
		}
		// return the snippet
		return snippet;
	}
	/**Update size of glyphs**/
	public void updateGlyphSize() {
		if (reader.coords != null && reader.coords.size() > 0) {
			// The first word's height and width stand in for the glyph size of the whole page.
			glyphHeight = Float.valueOf(reader.coords.get(0)[3]);
			glyphWidth = Float.valueOf(reader.coords.get(0)[2]);
		}
	}
	
	/**
	 * Update the color buttons for the selected color
	 * 
	 * @param color the selected color index
	 */
	public void updateColorSelection(int color) {
		// In the expanded layout the chosen color gets its _click background and the others get
		// plain ones. The compact layout only recolors buttonColors. buttonNote always takes the
		// chosen color.
		if (expandedToolbar) {
			if (color == COLOR_RED) {
				buttonRed.setBackgroundResource(Drawables.hl_red_click);
				buttonBlue.setBackgroundResource(Drawables.hl_blue);
				buttonGreen.setBackgroundResource(Drawables.hl_green);
				buttonYellow.setBackgroundResource(Drawables.hl_yellow);
				buttonPurple.setBackgroundResource(Drawables.hl_purple);
				buttonNote.setBackgroundResource(Drawables.hl_red_note);
			} else if (color == COLOR_BLUE) {
				buttonRed.setBackgroundResource(Drawables.hl_red);
				buttonBlue.setBackgroundResource(Drawables.hl_blue_click);
				buttonGreen.setBackgroundResource(Drawables.hl_green);
				buttonYellow.setBackgroundResource(Drawables.hl_yellow);
				buttonPurple.setBackgroundResource(Drawables.hl_purple);
				buttonNote.setBackgroundResource(Drawables.hl_blue_note);
			} else if (color == COLOR_GREEN) {
				buttonRed.setBackgroundResource(Drawables.hl_red);
				buttonBlue.setBackgroundResource(Drawables.hl_blue);
				buttonGreen.setBackgroundResource(Drawables.hl_green_click);
				buttonYellow.setBackgroundResource(Drawables.hl_yellow);
				buttonPurple.setBackgroundResource(Drawables.hl_purple);
				buttonNote.setBackgroundResource(Drawables.hl_green_note);
			} else if (color == COLOR_YELLOW) {
				buttonRed.setBackgroundResource(Drawables.hl_red);
				buttonBlue.setBackgroundResource(Drawables.hl_blue);
				buttonGreen.setBackgroundResource(Drawables.hl_green);
				buttonYellow.setBackgroundResource(Drawables.hl_yellow_click);
				buttonPurple.setBackgroundResource(Drawables.hl_purple);
				buttonNote.setBackgroundResource(Drawables.hl_yellow_note);
			} else if (color == COLOR_PURPLE) {
				buttonRed.setBackgroundResource(Drawables.hl_red);
				buttonBlue.setBackgroundResource(Drawables.hl_blue);
				buttonGreen.setBackgroundResource(Drawables.hl_green);
				buttonYellow.setBackgroundResource(Drawables.hl_yellow);
				buttonPurple.setBackgroundResource(Drawables.hl_purple_click);
				buttonNote.setBackgroundResource(Drawables.hl_purple_note);
			}
		} else {
			if (color == COLOR_RED) {
				buttonColors.setBackgroundResource(Drawables.hl_red_more_phone);
				buttonNote.setBackgroundResource(Drawables.hl_red_note);
			} else if (color == COLOR_BLUE) {
				buttonColors.setBackgroundResource(Drawables.hl_blue_more_phone);
				buttonNote.setBackgroundResource(Drawables.hl_blue_note);
			} else if (color == COLOR_GREEN) {
				buttonColors
						.setBackgroundResource(Drawables.hl_green_more_phone);
				buttonNote.setBackgroundResource(Drawables.hl_green_note);
			} else if (color == COLOR_YELLOW) {
				buttonColors
						.setBackgroundResource(Drawables.hl_yellow_more_phone);
				buttonNote.setBackgroundResource(Drawables.hl_yellow_note);
			} else if (color == COLOR_PURPLE) {
				buttonColors
						.setBackgroundResource(Drawables.hl_purple_more_phone);
				buttonNote.setBackgroundResource(Drawables.hl_purple_note);
			}
		}
		reader.layoutChildren();
	}

	/**
	 * Update the highlight color
	 * @param label (the label for selected highlighted view)
	 */
	public void updateHighlightColor(String label) {
		if (reader.container == null)
			return;
		for (int i = 0; i < reader.container.getChildCount(); i++) {
			View child = reader.container.getChildAt(i);
			if (!(child instanceof HighlightRect)
					|| ((HighlightRect) child).label == null)
				continue;
			// colorRgb is set from colorIndex and applyColor from colorCode, so those two fields
			// must describe the same color.
			if (((HighlightRect) child).label.equals(label)) {
				((HighlightRect) child).colorRgb = HighlightColors
						.getRgb(colorIndex);
				((HighlightRect) child).applyColor(colorCode);
				((HighlightRect) child).invalidate();
			}
		}
	}

	/** Display the magnifying glass bubble **/
	public void showMagnifier(boolean start) {
		reader.removeMagnifiers();
		float f = 0.0f;

		int i;
		if (start)
			i = this.startPos;
		else
			i = this.endPos;

		if (this.expandedToolbar)
			f = (reader.deviceWidth / 320.0f);
		else
			f = (reader.deviceWidth / 190.0f);

		// Clamps i into [8, size - 9] so getTextRange(i - 8, i) shows the nine words ending at i.
		// With 30 words and a position of 25, i becomes 21 and the loupe shows words 13 to 21.
		// With fewer than 17 words i is raised to 8, or to the last index when that is smaller,
		// and the start index never drops below 0.
		if (i >= reader.coords.size() - 9)
			i = reader.coords.size() - 9;
		if (i <= 8)
			i = Math.min(8, reader.coords.size() - 1);

		// draw the 'loupe' view
		loupe = new LabelBubble(context, getTextRange(Math.max(0, i - 8), i), f);
		reader.container.addView(loupe);

	}

	/**
	 * Draw a highlight that continues to the next line
	 * @param position - rectangular coordinates
	 * @param label - unique identifier for highlight
	 */
	public void addHighlightSegments(float position[], String label) {
		// position holds start x, start y, end x and end y in page units. Each line from start to
		// end gets one HighlightRect and one HighlightInfo. The first line is matched only where a
		// word's x and y equal the start exactly.
		List<float[]> posList = new ArrayList<float[]>();

		// create the array list from highlight info data
		List<HighlightInfo> infoPosList = new ArrayList<HighlightInfo>();
		// Old rects and stored segments for this label are removed first, so a redraw replaces
		// them rather than adding to them. If words is empty, the method returns after this step
		// and the label is left with no highlight at all.
		reader.removeViewsWithKey(label);

		// remove from map if exists
		if (reader.highlightInfos != null && reader.highlightInfos.get(label) != null) {
			reader.highlightInfos.remove(label);
		}

		if (reader.coords == null || reader.coords.size() <= 0)
			return;

		int xInd = 0;
		boolean endLoop = false;
		// get the stats of each word
		for (xInd = 0; xInd < reader.coords.size(); xInd++) {
			float[] pos = new float[6];
			HighlightInfo info = new HighlightInfo();
			float x = Float.valueOf(reader.coords.get(xInd)[0]);
			float y = Float.valueOf(reader.coords.get(xInd)[1]);
			float width = Float.valueOf(reader.coords.get(xInd)[2]);
			float height = Float.valueOf(reader.coords.get(xInd)[3]);
			// if part of same line--get the text positions for first line
			if (x == position[0] && y == position[1]) {
				// findSameLineEnd moves xInd to the last word of this line, so the loop's
				// increment lands on the first word of the next line and each line yields one
				// segment. width is still that of the word where the line began.
				xInd = this.findSameLineEnd(xInd, y);
				pos[0] = position[0];
				pos[1] = position[1];
				pos[2] = Float.valueOf(reader.coords.get(xInd)[0]) + width;
				pos[3] = position[1];
				pos[4] = width;
				pos[5] = height;
				info.setX(pos[0]);
				info.setY(pos[1]);
				info.setWidth(pos[2] - pos[0]);
				info.setHeight(height);

				infoPosList.add(info);
				posList.add(pos);

				// set the start position
				startPos = reader.indexOfCoord(pos[0], pos[1]);
				reader.addRect(pos, label);
			}
			// or if part of a middle line
			else if (y > position[1] && y < position[3]) {
				pos[0] = x;
				pos[1] = y;

				xInd = this.findSameLineEnd(xInd, y);
				pos[2] = Float.valueOf(reader.coords.get(xInd)[0]) + width;
				pos[3] = pos[1];
				pos[4] = width;
				pos[5] = height;
				posList.add(pos);
				info.setX(pos[0]);
				info.setY(pos[1]);
				info.setWidth(pos[2] - pos[0]);
				info.setHeight(height);
				infoPosList.add(info);
				reader.addRect(pos, label);
			} else if (y == position[3]) {
				pos[0] = x;
				pos[1] = y;
				pos[2] = position[2] + width;
				pos[3] = position[3];
				pos[4] = width;
				pos[5] = height;
				endLoop = true;
				posList.add(pos);
				info.setX(pos[0]);
				info.setY(pos[1]);
				info.setWidth(pos[2] - pos[0]);
				info.setHeight(height);
				infoPosList.add(info);
				reader.addRect(pos, label);

				// set the end position
				endPos = reader.indexOfCoord(position[2], pos[1]);
			}
			// break if finished
			if (endLoop)
				break;
		}
		// add the array list to a map
		reader.highlightInfos.put(label, infoPosList);

	}


	/** Select a highlighted view at a provided point **/
	public boolean selectHighlightAt(float x, float y) {
		if (reader.highlightInfos == null || reader.highlightInfos.size() <= 0)
			return false;
		// Touch points are divided by reader.scale to reach the page units that the stored
		// segments use.
		float factor = reader.scale;
		float relX = x / factor;
		float relY = y / factor;

		// Loop through all highlights
		for (Map.Entry<String, List<HighlightInfo>> entry : reader.highlightInfos.entrySet()) {

			List<HighlightInfo> highlightInfo = (ArrayList<HighlightInfo>) entry.getValue();
			// get the info of the view if it exists
			if (highlightInfo.size() == 1) {
				HighlightInfo infoItem = highlightInfo.get(0);
				if (relX >= infoItem.getX()
						&& relX <= (infoItem.getX() + infoItem.getWidth())
						&& relY >= infoItem.getY()
						&& relY <= (infoItem.getY() + glyphHeight)) {
					selectedKey = entry.getKey().toString();
					loadNoteForKey(); // loads the note for the key
					loadColorOfSelected();
					reader.anchorX = infoItem.getX();
					reader.anchorY = infoItem.getY();
					// glyphHeight is static, so this also changes the height used in later hit
					// tests.
					glyphHeight = infoItem.getHeight();
					return true;
				}
			} else if (highlightInfo.size() > 1) {
				HighlightInfo infoItem1 = highlightInfo.get(0);
				HighlightInfo infoItemLast = highlightInfo
						.get(highlightInfo.size() - 1);
				if (relY >= infoItem1.getY() && relY <= infoItemLast.getY() + infoItemLast.getHeight()) {
					selectedKey = entry.getKey().toString();
					loadNoteForKey(); // loads the note for the key
					loadColorOfSelected();
					reader.anchorX = infoItem1.getX();
					reader.anchorY = infoItem1.getY();
					glyphHeight = infoItem1.getHeight();
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Snap the selection start or end point to the word under it
	 */
	public boolean locateCharacter(boolean end, float scale) {
		// if the array of words is not empty
		if (reader.coords == null || reader.coords.size() <= 0)
			return false;

		// The touch points are compared in page units. On a hit, the word's origin, also in page
		// units, is written back into reader.downX/downY (the touch-down point) or moveX/moveY,
		// and the static glyph size takes that word's size. The first word containing the point wins; with no hit, nothing
		// changes and false is returned.
		float x1 = reader.downX / reader.scale;
		float y1 = reader.downY / reader.scale;
		float x2 = reader.moveX / reader.scale;
		float y2 = reader.moveY / reader.scale;
		for (int i = 0; i < reader.coords.size(); i++) {
			float x = Float.valueOf(reader.coords.get(i)[0]);
			float y = Float.valueOf(reader.coords.get(i)[1]);
			float width = Float.valueOf(reader.coords.get(i)[2]);
			float height = Float.valueOf(reader.coords.get(i)[3]);

			if (end) {
				if (x2 >= x && x2 <= (x + width) && y2 >= y && y2 <= (y + height)) {
					reader.moveX = x;
					reader.moveY = y;
					glyphWidth = width;
					glyphHeight = height;
					return true;
				}
			} else {
				if (x1 >= x && x1 <= (x + width) && y1 >= y && y1 <= (y + height)) {
					reader.downX = x;
					reader.downY = y;
					glyphWidth = width;
					glyphHeight = height;
					return true;
				}
			}

		}
		return false;
	}
	
	 /** Count the highlight views with the given label **/
    public int countHighlightViews(String label) {
        // Counts the segment rects of one label; addHighlightSegments makes one per line.
        int count = 0;
        for (int i = 0; i < this.reader.container.getChildCount(); i++) {
            View child = this.reader.container.getChildAt(i);
            if (!(child instanceof HighlightRect) || ((HighlightRect) child).label == null) {
                continue;
            }
            if (((HighlightRect) child).label.equals(label)) {
                count++;
            }
        }
        return count;
    }

    /**
     * display magnifying glass for end text point
     */
    public void showEndMagnifier() {
        float characterFactor;

        // get the current possition
        int i = this.endPos;

        // set the scale factor
        if (this.expandedToolbar) {
            characterFactor = this.reader.deviceWidth / 320.0f;
        } else {
            characterFactor = this.reader.deviceWidth / 190.0f;
        }

        // adjust the position if lessened than 9
        if (i >= this.reader.coords.size() - 9) {
            i = this.reader.coords.size() - 9;
            this.endPos = i;
        } else if (i <= 8) {
            i = 8;
            this.endPos = 8;
        }

        // Add a loupe view
        this.loupe = new LabelBubble(this.context, getTextRange(i - 8, i),
                characterFactor);
        this.reader.container.addView(this.loupe);
    }

    /**
     * Display the drawn highlight view
     * @param position rectangular coordinates
     * @param label unique identifier for highlight
     */
    public void drawHighlightSegments(float position[], String label) {

        // if there is no height or width info from pdf, return
        if (this.reader.coords == null || this.reader.coords.size() <= 0)
            return;
        // Walks the lines the same way as addHighlightSegments but only adds rects. highlights,
        // startPos and endPos are left untouched, and the last line ends at position[2] with no
        // width added.
        int xInd = 0;
        boolean endLoop = false;
        // get the stats of each word
        for (xInd = 0; xInd < this.reader.coords.size(); xInd++) {
            float[] pos = new float[6];
            float x = Float.valueOf(this.reader.coords.get(xInd)[0]);
            float y = Float.valueOf(this.reader.coords.get(xInd)[1]);
            float width = Float.valueOf(this.reader.coords.get(xInd)[2]);
            float height = Float.valueOf(this.reader.coords.get(xInd)[3]);
            // if part of same line--get first line of text
            if (x == position[0] && y == position[1]) {
                // find the end of the text on that line
                xInd = this.findSameLineEnd(xInd, y);
                pos[0] = position[0];
                pos[1] = position[1];
                pos[2] = Float.valueOf(this.reader.coords.get(xInd)[0]) + width;
                pos[3] = position[1];
                pos[4] = width;
                pos[5] = height;
                this.reader.addRect(pos, label);
            }
            // or if part of a middle line
            else if (y > position[1] && y < position[3]) {
                pos[0] = x;
                pos[1] = y;

                xInd = this.findSameLineEnd(xInd, y);
                pos[2] = Float.valueOf(this.reader.coords.get(xInd)[0]) + width;
                pos[3] = pos[1];
                pos[4] = width;
                pos[5] = height;
                this.reader.addRect(pos, label);
            } else if (y == position[3]) {
                pos[0] = x;
                pos[1] = y;
                pos[2] = position[2];
                pos[3] = position[3];
                pos[4] = width;
                pos[5] = height;

                this.reader.addRect(pos, label);
                endLoop = true;
            }
            if (endLoop)
                break;
        }
    }

	/** Show the highlighting options **/
	public void showToolbar() {
		// adjust for the toolbar position
		if ((reader.deviceWidth - reader.anchorX) < 50)
			reader.anchorX = reader.deviceWidth - 50;
		// show a new toolbar
		toolbar = new HighlightPopup(context, 0, new float[] { reader.anchorX,
				reader.anchorY }, reader);
		// The anchor was already pulled to at most pageWidth - 50 before the popup was built. On a
		// 600 page, 580 becomes 550.
		reader.container.addView(toolbar);
		// determine whether the view is expanded or not based on toolbar size
		expandedToolbar = toolbar.isNarrow;
		// isNarrow decides which buttons exist: the five color buttons when true, the single
		// buttonColors otherwise. updateColorSelection branches on the same flag, so it needs this
		// method to have run first.
		if (expandedToolbar) {
			buttonRed = (ImageButton) toolbar
					.findViewById(ViewIds.hl_button_red);
			buttonBlue = (ImageButton) toolbar
					.findViewById(ViewIds.hl_button_blue);
			buttonGreen = (ImageButton) toolbar
					.findViewById(ViewIds.hl_button_green);
			buttonYellow = (ImageButton) toolbar
					.findViewById(ViewIds.hl_button_yellow);
			buttonPurple = (ImageButton) toolbar
					.findViewById(ViewIds.hl_button_purple);
			// add listeners
			buttonRed.setOnClickListener(colorClickListener);
			buttonBlue.setOnClickListener(colorClickListener);
			buttonGreen.setOnClickListener(colorClickListener);
			buttonYellow.setOnClickListener(colorClickListener);
			buttonPurple.setOnClickListener(colorClickListener);
		} else {
			buttonColors = (ImageButton) toolbar
					.findViewById(ViewIds.hl_button_colors);
			buttonColors.setOnClickListener(colorClickListener);
		}
		buttonCancel = (ImageButton) toolbar
				.findViewById(ViewIds.hl_button_cancle);
		buttonNote = (ImageButton) toolbar
				.findViewById(ViewIds.hl_button_note);
		buttonCopy = (ImageButton) toolbar
				.findViewById(ViewIds.hl_button_copy);
		// add listeners
		buttonCancel.setOnClickListener(colorClickListener);
		buttonNote.setOnClickListener(colorClickListener);
		buttonCopy.setOnClickListener(colorClickListener);
		restartHideTimer();
	}

	/** Show Menu for Displaying Notes (Tablet and Phone) **/
	public void showColorMenu() {
		// The menu offset is 150 when the anchor lies between 190 and pageWidth - 190, and anchorX
		// when it lies left of 190. Otherwise it is 340 minus the distance to the right edge: on
		// an 800 page, an anchor at 700 gives 240. An anchor of exactly 190 falls into the last
		// branch.
		int xOffset = 0;
		// center the menu
		if (reader.anchorX > 190.0f && reader.anchorX < reader.deviceWidth - 190.0f) {
			xOffset = 150;
		} else if (reader.anchorX < 190.0f) {
			xOffset = (int) (reader.anchorX);
		} else {
			xOffset = 340 - (int) (reader.deviceWidth - reader.anchorX);
		}
		// The clamp runs after the offset is computed, so the offset uses the unclamped anchor. On
		// an 800 page, an anchor at 780 gives offset 320 and then the anchor becomes 750.
		if ((reader.deviceWidth - reader.anchorX) < 50) reader.anchorX = reader.deviceWidth - 50;

		// set the note/dialog view
		colorMenu = new HighlightNoteView(context, xOffset, reader.noteText, new int[] {
				(int) reader.anchorX, (int) reader.anchorY }, colorIndex, reader);
		reader.container.addView(colorMenu);

		reader.layoutChildren();

		scheduleShowKeyboard();
	}
	/**
	 * Search for the view with a specified key
	 */
	public boolean hasSelectedHighlightView() {
		boolean found = false;
		// For obtaining the size (to figure out the index of target note view)
		for (int i = 0; i < reader.container.getChildCount(); i++) {
			View child = reader.container.getChildAt(i);
			if (child instanceof TaggedImageView) {
				if (((TaggedImageView) child).tag != null) {
					if (((TaggedImageView) child).tag.equals(selectedKey)) {
						// Records the layout index of the first TaggedImageView tagged with
						// selectedKey. When none matches, selectedChildIndex keeps its old value.
						selectedChildIndex = i;
						found = true;
						break;
					}
				}
			}
		}
		return found;
	}

	/**
	 * Run the delayed task after 500 ms
	 */
	public void scheduleShowKeyboard() {
		// java.util.Timer runs ShowKeyboardTask once, 500 ms later, on the Timer's own thread
		// rather than the calling thread. Each call creates a new Timer.
		Timer timer = new Timer();
		TimerTask task = new ShowKeyboardTask(this);
		timer.schedule(task, 500);

	}

	@SuppressLint("SimpleDateFormat")
	public String getCurrentTimeString() {
		// create an instance of SimpleDateFormat used for formatting
		// the string representation of the current date and time
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd   HH:mm:ss  ");
		// get the current date and time
		Date today = new Date(System.currentTimeMillis());
		// using DateFormat format method we can create a string
		// representation of a date with the defined format.
		String reportDate = df.format(today);
		return reportDate;
	}
	public void refreshHighlight(){
		// Update the highlight color
		if (reader.highlightInfos != null && reader.highlightInfos.get(this.selectedKey) != null)
			this.updateHighlightColor(this.selectedKey);
		this.restartHideTimer();
		reader.saveHighlight();
	}
	public void loadColorOfSelected(){
		for (int i = 0; i < reader.container.getChildCount(); i++) {
			View child = reader.container.getChildAt(i);
			if (child instanceof HighlightRect
					&& ((HighlightRect) child).label != null) {
				if (((HighlightRect) child).label.equals(selectedKey)) {
					colorCode = ((HighlightRect) child).colorRgb;
					// Only the first rect with the selected label is read. If none has it,
					// colorCode and colorIndex stay as they were.
					colorIndex = HighlightColors.indexOfRgb(this.colorCode);
					break;
				}
			}
		}
	}

}
