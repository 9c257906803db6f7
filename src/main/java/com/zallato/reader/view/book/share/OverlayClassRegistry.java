/*
 * Maps an element name to a ViewFactory. create rebuilds the name-to-class-name table from a new
 * ElementClassMap on every call, looks up the class name and instantiates it by reflection, which
 * needs a public no-argument constructor. It returns null when the name is unmapped or
 * instantiation fails, after logging or printing the stack trace.
 */
package com.zallato.reader.view.book.share;

import android.util.Log;

import com.zallato.reader.view.book.animation.ElementClassMap;
import com.zallato.reader.view.book.animation.ViewFactory;

import java.util.HashMap;

public class OverlayClassRegistry {
	
	static HashMap classNames=null;

	public static ViewFactory create( String elementName){
		ViewFactory elementFactory = null;
		
		classNames = new ElementClassMap().getClassNames();
		
		try{
			String className = (String) classNames.get(elementName); 
			
			Log.d(OverlayClassRegistry.class.getName(),elementName + " className="+className+"for key"+elementName);
			
			if(className!=null){
				elementFactory = (ViewFactory) Class.forName(className).newInstance();
			}else
				Log.d(OverlayClassRegistry.class.getName(),elementName + " overlay didn't implement");
			
		}catch(InstantiationException ex){
			ex.printStackTrace();
		} catch (IllegalAccessException ex) {
			ex.printStackTrace();
		} catch (ClassNotFoundException ex) {
			ex.printStackTrace();
		}

		return elementFactory;
		
	}

}
