/*
 * Static checks on user input: each validator rejects null or blank text before matching a regular
 * expression, and parseQueryParams turns a URL's query string into a map.
 */
package com.zallato.reader.util;

import java.util.HashMap;
import java.util.Map;

public class InputValidator
{
	public static final String PRODUCT_ID_KEY = "productId";
	public static final String PAGE_NUMBER_KEY = "pageNumber";
	
	private static final String CHINESE_REGEX = "^[\u4e00-\u9fa5]+$";
    /**
     * A letter then 4 to 15 word characters, 5 to 16 in all: a1234 passes, 1abcd fails.
     */
    private static final String USERNAME_REGEX = "^[a-zA-Z]\\w{4,15}$";
    /**
     * 6 to 15 characters with at least one digit and one letter: abc123 passes, abcdef fails.
     */
    private static final String PASSWORD_REGEX = "^(?=.*\\d.*)(?=.*[a-zA-Z].*).{6,15}$";
    private static final String EMAIL_REGEX = "^\\w+([\\.-]?\\w+)*@\\w+([\\.-]?\\w+)*(\\.\\w{2,3})+$";

    public static boolean isValidUsername(String username)
    {
    	return isNotEmpty(username) && username.matches(USERNAME_REGEX);
    }

    public static boolean isValidPassword(String password)
    {
    	return isNotEmpty(password) && password.matches(PASSWORD_REGEX);
    }

    public static boolean isValidEmail(String email)
    {
        return isNotEmpty(email) && email.matches(EMAIL_REGEX);
    }

    public static boolean isNotEmpty(String value)
    {
    	return (value != null) && !"".equals(value.trim());
    }

    public static boolean isChinese(String value) {
        return isNotEmpty(value) && value.matches(CHINESE_REGEX);
    }
    
	/**
	 * a=1&b&c= gives a=1 plus b and c with empty values; a=1=2 keeps only 1; values are not
	 * URL-decoded and a repeated key keeps its last value.
	 */
	public static Map<String, String> parseQueryParams(String url) {
		
		Map<String, String> params = new HashMap<String, String>();
		String paramString = extractQuery(url);		
		if(paramString != null) {
			String[] keyvalPairs = paramString.split("[&]");
			for(String param : keyvalPairs) {
				String[] keyval = param.split("[=]"); //key value pair list
				
				//if key is not null and value is not null
				if(keyval.length > 1) {
					params.put(keyval[0], keyval[1]);
				} else if(!"".equals(keyval[0])) { // key is not null and value is null, i.e. a paramater without value
					params.put(keyval[0], "");
				}
			}
			return params;			
		}
		return params;	
		
	}
	
	/**
	 * Returns the text between the first and second ?, or null when there is none, which leaves
	 * the map empty; a null url throws NullPointerException.
	 */
	private static String extractQuery(String url){
		String v = url.trim();
		String[] urlpieces = v.split("[?]");
		return (v.length() > 1 && urlpieces.length > 1 && urlpieces[1] != null) ? urlpieces[1] : null;
	}

}
