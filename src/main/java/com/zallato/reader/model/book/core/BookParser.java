/*
 * Turns a book XML stream into an item tree by keeping a stack of parser states driven by
 * pull-parser events. Each start tag is mapped through stateTagNames to a StateType, whose ordinal
 * also names the state class that ParserState.create instantiates; the new state is pushed and its
 * onStart runs. Each end tag pops the top state, runs its onEnd and hands it to the state below
 * through addChildren. Popping the last state stores its value as rootItem. States read attributes
 * through the singleton's xmlParser, so parsing goes through getInstance.
 */
package com.zallato.reader.model.book.core;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Stack;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

class BookParser
{
    /**
     * Three parallel tables. The first two are indexed by StateType ordinal and the third by
     * AttributeName ordinal, so each must follow its enum's declaration order. For example
     * QPStateProperty, ordinal 6, gives the tag "property" and the class "QPParserProperty".
     */
    static String[] parserClassNames = { "QPParserDict", "QPParserPage", "QPParserArray", "QPParserOption", "QPParserString", "QPParserOverlay", "QPParserProperty", "QPParserPageList", "QPParserQuickPage", "QPParserContentRef", "QPParserOverlayList", "QPParserPageOutline", "QPParserPropertyList", "QPParserOverlayOutline", "QPParserPageOutlineList", "QPParserOverlayOutlineList" };
    static String[] stateTagNames = { "dict", "page", "array", "option", "string", "overlay", "property", "pages", "quickPage", "contentRef", "overlays", "pageOutline", "properties", "overlayOutline", "pageOutlines", "overlayOutlines" };
    static String[] attributeNames = { "name", "page", "type", "title", "number", "parent", "target", "isLeaf", "desc" };
    static List parserClassList = Arrays.asList(parserClassNames);
    static List stateTagList = Arrays.asList(stateTagNames);
    static List attributeList = Arrays.asList(attributeNames);

    /**
     * Looks up by ordinal, e.g. QPAttributeDesc (ordinal 8) gives "desc"; the list is rebuilt from
     * the array if it has been set to null.
     */
    static String attributeName(AttributeName attributeName)
    {
        if (BookParser.attributeList == null)
        {
            BookParser.attributeList = Arrays.asList(BookParser.attributeNames);
        }
        return (String)BookParser.attributeList.get(attributeName.ordinal());
    }

    static String parserClassName(StateType stateType)
    {
        if (BookParser.parserClassList == null)
        {
            BookParser.parserClassList = Arrays.asList(BookParser.parserClassNames);
        }

        return (String)BookParser.parserClassList.get(stateType.ordinal());
    }

    static String stateTagName(StateType stateType)
    {
        if (BookParser.stateTagList == null)
        {
            BookParser.stateTagList = Arrays.asList(BookParser.stateTagNames);
        }

        return (String) BookParser.stateTagList.get(stateType.ordinal());
    }

    protected XmlPullParser xmlParser = null;
    protected DocumentNode rootItem;
    /**
     * The shared instance through which ParserState and QPParserProperty reach the XML parser.
     */
    private static BookParser bookParser= null;

    public static BookParser getInstance() {
        if (BookParser.bookParser == null) {
            BookParser.bookParser = new BookParser();
        }
        return BookParser.bookParser;
    }

    private BookParser(){}

    /**
     * Holds the open states with the innermost on top; currentState follows the top after each
     * push and after each pop that leaves the stack non-empty.
     */
    Stack stateStack = new Stack<>();
    ParserState currentState;

    String text;

    /**
     * Builds the state by reflection through ParserState.create and gives it a back-reference to
     * this parser.
     */
    ParserState createState(StateType stateType){
        ParserState state= ParserState.create(stateType);
        state.parser = this;
        return state;
    }

    /**
     * The state becomes current and top of the stack before onStart runs, so a pushState made from
     * inside onStart lands above it.
     */
    ParserState pushState(StateType stateType, String tag) {
        ParserState state = this.createState(stateType);
        if (state != null) {
            this.currentState = state;
            this.stateStack.push(state);
            state.parser = this;
        }

        state.onStart(tag);
        return state;
    }

    /**
     * Returns null and does nothing when the stack is empty. onEnd runs before the parent's
     * addChildren, so the parent reads the value that onEnd built.
     */
    ParserState popState(String tag) {
        ParserState state = null;
        if (!this.stateStack.isEmpty()) {
            state = (ParserState)this.stateStack.pop();
            state.onEnd(tag);
            if (!this.stateStack.empty()) {
                this.currentState = (ParserState)this.stateStack.lastElement();
                this.currentState.addChildren(state);
            } else {
                // The outermost element's state supplies the root, and its value must be a
                // DocumentNode or the cast throws.
                this.rootItem = (DocumentNode)state.getValue();
            }
        }

        return state;
    }

    boolean parse(InputStream inputStream) {
        // Clears the stack and any previous root before reading.
        this.reset();
        boolean isOk=true;
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);

            this.xmlParser = factory.newPullParser();
            this.xmlParser.setInput(inputStream,"UTF-8");
            String tagName = null;
            StateType stateType;

            for(int eventType = this.xmlParser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = this.xmlParser.next())
            {
                switch(eventType)
                {
                    case XmlPullParser.START_DOCUMENT:
                        this.rootItem=new DocumentNode(this.text);
                        break;
                    case XmlPullParser.START_TAG:
                        tagName = this.xmlParser.getName();
                        // A tag that is not in stateTagNames gives indexOf -1, so values()[-1]
                        // throws ArrayIndexOutOfBoundsException and parse returns false.
                        stateType = StateType.values()[stateTagList.indexOf(tagName)];
                        this.pushState(stateType,tagName);
                        break;
                    case XmlPullParser.END_TAG:
                        // tagName still holds the name from the most recent START_TAG, and
                        // popState passes it on to onEnd.
                        this.popState(tagName);
                        break;
                    case XmlPullParser.TEXT:
                        // Text that is only whitespace is skipped. Other text goes to the
                        // innermost state, and only option and string states keep it, as a
                        // TextItem value or as item text.
                        String trimmedText = BookParser.getInstance().xmlParser.getText().trim();
                        if (trimmedText.length()>0) {
                            ParserState parserState = (ParserState) stateStack.lastElement();
                            switch (parserState.getState()) {
                                case QPStateOption:
                                    ((TextItem)parserState.getValue()).setValue(trimmedText);
                                    break;
                                case QPStateString:
                                    ((Item)parserState.getValue()).setText(trimmedText);
                                    break;
                            }
                        }
                        break;

                }
            }

            if (inputStream!=null)
            {
                inputStream.close();
            }

        }
        catch (NumberFormatException e)
        {
            // Each catch prints the stack trace and returns false; a NumberFormatException from
            // intAttribute ends up here.
            e.printStackTrace();
            isOk = false;
        }
        catch (IOException e)
        {
            e.printStackTrace();
            isOk = false;
        }
        catch (XmlPullParserException e)
        {
            e.printStackTrace();
            isOk = false;
        }
        catch (Exception e){
            e.printStackTrace();
            isOk=false;
        }
        return isOk;

    }
    /**
     * Empties the stack and, if there was a root, calls its runPendingAction before discarding it.
     */
    void reset() {
        if (this.stateStack != null) {
            this.stateStack.removeAllElements();
        }
        if (this.rootItem!=null) {
            this.rootItem.runPendingAction();
        }
        this.rootItem = null;
    }

}
