/*
 * The base class for the per-element states that BookParser stacks. Each state keeps its
 * StateType, its tag, the value it builds and a children list passed up to its parent. create
 * finds the subclass for a StateType by building a class name in this package and calling its
 * public no-argument constructor through reflection. Each such class must therefore exist under
 * exactly the name given in BookParser.parserClassNames.
 */
package com.zallato.reader.model.book.core;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

class ParserState
{
    private  StateType state;
    private  String tag;
    private  Object value;
    protected BookParser parser;
    private ArrayList children;

    ArrayList getChildren() {
        return children;
    }

    // instantiates the parser class registered for the given state by name
    static ParserState create(StateType state)
    {
        // Any reflective failure, such as a missing class or no public no-argument constructor, is
        // printed and leaves the result null.
        StringBuilder builder=new StringBuilder();
        String path=builder.append("com.zallato.reader.model.book.core.").append(BookParser.parserClassName(state)).toString();
        Class<?> cls = null;
        ParserState parserState=null;
        try
        {
            cls = Class.forName(path);
            Constructor<?> constructor = cls.getConstructor();
            parserState=(ParserState)constructor.newInstance(new Object[0]);
        }
        catch (IllegalArgumentException e)
        {
            e.printStackTrace();
        }
        catch (InstantiationException e)
        {
            e.printStackTrace();
        }
        catch (IllegalAccessException e)
        {
            e.printStackTrace();
        }
        catch (InvocationTargetException e)
        {
            e.printStackTrace();
        }
        catch (NoSuchMethodException e)
        {
            e.printStackTrace();
        }
        catch (ClassNotFoundException e)
        {
            e.printStackTrace();
        }
        return parserState;

    }
    /**
     * Leaves state, tag and children null.
     */
    protected ParserState() {

    }
    protected ParserState(StateType state) {
        setState(state);
        setChildren(new ArrayList());
        // The tag comes from the state, e.g. QPStateProperty gives "property".
        this.setTag(BookParser.stateTagName(this.getState()));
    }
    protected void onStart(String tag) {
    }

    protected void onEnd(String tag) {
    }
    /**
     * Merges the child's collected children, not the child itself, so an entry that a deep state
     * adds moves up one level per pop until it reaches the outermost state.
     */
    void addChildren(ParserState child){
        if (!child.getChildren().isEmpty()) {
            this.getChildren().addAll(child.getChildren());
        }
    }
    /**
     * Reads an attribute of the element being started; null when it is absent.
     */
    static String attribute(AttributeName name) {
        return BookParser.getInstance().xmlParser.getAttributeValue(null, BookParser.attributeName(name));
    }

    /**
     * An absent attribute gives 0; text that is not an integer throws NumberFormatException, which
     * fails the parse.
     */
    static int intAttribute(AttributeName name) {
        String value = attribute(name);
        return value == null ? 0 : Integer.parseInt(value);
    }

    /**
     * Copies the entries of a child whose value is a list, such as properties or pages, into target.
     */
    static void addEntries(KeyedList target, ParserState child) {
        // Throws ClassCastException when the child's value is not a KeyedList; entries are added
        // in the order they are listed.
        for (Object item : ((KeyedList) child.getValue()).items) {
            target.addItem((NamedItem) item);
        }
    }

    protected void setValue(Object value) {
        this.value = value;
    }

    void setChildren(ArrayList children) {
        this.children = children;
    }
    void setState(StateType state) {
        this.state = state;
    }

    void setTag(String tag) {
        this.tag = tag;
    }

    StateType getState(){
        return state;
    }
    String getTag(){
        return tag;
    }
    protected Object getValue() {
        return value;
    }
}
