/*
 * Carries a service-layer failure as a string error code, a cause, or both. Every code constant is
 * also a key in a static table of user-facing messages. isKnownErrorCode tests that table, and
 * ServiceCallUtil uses it to decide whether a server reply becomes an exception. getMessage looks
 * up the text for a code.
 */
package com.zallato.reader.infrastructure.service;

import java.util.HashMap;
import java.util.Map;

public class ServiceException extends Exception {
	
	private static final long serialVersionUID = 1L;

    public static final String APP_VERSION_NOT_SUPPORTED = "APP_VERSION_NOT_SUPPORTED";

    public static final String AUTH_FAILURE = "AUTH_FAILURE";
	
	public static final String DEVICE_NOT_AUTHORIZED = "DEVICE_NOT_AUTHORIZED";
    
    public static final String INVALID_LOGIN = "INVALID_LOGIN";

    public static final String INVALID_NEW_PASSWORD = "INVALID_NEW_PASSWORD";

    public static final String INVALID_NEWSSTAND = "INVALID_NEWSSTAND";

    public static final String BOOK_NOT_SUPPORTED_FOR_DEVICE = "BOOK_NOT_SUPPORTED_FOR_DEVICE";
    
    public static final String LOGIN_EXISTS = "LOGIN_EXISTS";
    
    public static final String MAX_USER_DEVICES_REACHED = "MAX_USER_DEVICES_REACHED";
    
    public static final String PACKING_LIST_NOT_FOUND = "PACKING_LIST_NOT_FOUND";
    
    public static final String NO_ITEMS_IN_LIBRARY = "NO_ITEMS_IN_LIBRARY";

    public static final String SYSTEM_NOT_AVAILABLE = "SYSTEM_NOT_AVAILABLE";
    
    public static final String USER_NOT_ENTITLED = "USER_NOT_ENTITLED";

    public static final String SYSTEM_ERROR = "SYSTEM_ERROR";

    public static final String UNKNOWN_HOST = "UNKNOWN_HOST" ;

    public static final String SSL_ERROR = "SSL_ERROR";
    
    public static final String XML_PARSING_ERROR = "XML_PARSING_ERROR";

    public static final String RETURN_IS_NOT_STREAM = "RETURN_IS_NOT_STREAM" ;

    /**
     * Filled once in the static block below and only read afterwards; each code constant declared
     * above has exactly one entry.
     */
    private static final Map<String, String> MESSAGES = new HashMap<String, String>() ;

    static  {
    	MESSAGES.put(ServiceException.APP_VERSION_NOT_SUPPORTED, "This version of the application is no longer supported. Please upgrade to the latest version of the ExampleReader.");
    	MESSAGES.put(ServiceException.AUTH_FAILURE, "Email and password do not match our records, please try again.");
        MESSAGES.put(ServiceException.DEVICE_NOT_AUTHORIZED, "This device has not been properly authorized for use with your ExampleReader account. To reauthorize your device, please sign out of the app and then sign back in.  If you continue to have trouble, please contact ExampleReader Customer Support.");
        MESSAGES.put(ServiceException.INVALID_LOGIN, "Email address is invalid. Please enter a valid email address.");
        MESSAGES.put(ServiceException.INVALID_NEW_PASSWORD, "The password is invalid, please select another one.");
        MESSAGES.put(ServiceException.INVALID_NEWSSTAND, "Invalid newsstand. Please contact customer service at support@reader.example.");
        MESSAGES.put(ServiceException.BOOK_NOT_SUPPORTED_FOR_DEVICE, "Invalid book. Please send mail to us.");
        MESSAGES.put(ServiceException.LOGIN_EXISTS, "The email address already exists, please select a different one.");
        MESSAGES.put(ServiceException.MAX_USER_DEVICES_REACHED, "This account has reached its maximum number of authorized devices. Please de-authorize a device and try again.");
        MESSAGES.put(ServiceException.PACKING_LIST_NOT_FOUND, "Packing list missing. Please contact customer service at support@reader.example.");
        MESSAGES.put(ServiceException.NO_ITEMS_IN_LIBRARY, "You currently have no titles. Available titles can be found on the Shop tab.");
        MESSAGES.put(ServiceException.SYSTEM_NOT_AVAILABLE, "ExampleReader server not available, please try again later.");
        MESSAGES.put(ServiceException.USER_NOT_ENTITLED, "User not entitled. Please contact customer service at support@reader.example.");
        MESSAGES.put(ServiceException.SYSTEM_ERROR, "A server error has occurred. Please try again later.");
        MESSAGES.put(ServiceException.UNKNOWN_HOST, "Cannot find the server, please reset your wifi connection to re-establish a working DNS. If that does not work, please try again later.") ;
        MESSAGES.put(ServiceException.SSL_ERROR, "Failed to establish a secure connection to the login server, which may be caused by an incorrect date and time setting on your device. Please verify that the date and time on your device is set correctly and then try again.") ;
        MESSAGES.put(ServiceException.XML_PARSING_ERROR, "Received malformed or corrupted data from the server. Please move to an area with a stronger wireless signal and try again.") ;
        MESSAGES.put(ServiceException.RETURN_IS_NOT_STREAM, "Return is not stream.");
    }

    /**
     * Starts empty, so an exception built from a Throwable alone reports "" until setErrorCode is
     * called.
     */
    private String errorCode = "";
    
    /**
     * No constructor sets this, so it stays 0 unless setStatusCode is called.
     */
    private int statusCode;
    
    /**
     * Private, so outside code must supply an error code, a cause, or both.
     */
    private ServiceException () {
    	super() ;
    }

    public ServiceException (String errorCode) {
        super() ;
        setErrorCode(errorCode);
    }
    
    public ServiceException(Throwable t) {
        super(t);
    }
    
    public ServiceException (Throwable t, String errorCode) {
        super(t);
        setErrorCode(errorCode);
    }

    /**
     * True only for codes in the message table; null, "" and unlisted codes return false, since no
     * null key is ever stored.
     */
    public static boolean isKnownErrorCode (String errorCode) {
        return MESSAGES.containsKey(errorCode) ;
    }
    
	public int getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}
	
	/**
	 * ServiceCallUtil also calls this after construction to mark SSL failures with SSL_ERROR.
	 */
	public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    /**
     * Looks up the text for the code passed in, not this exception's own code, and returns null
     * for an unknown code. Because it takes a parameter, it does not override
     * Throwable.getMessage(), which is unaffected. Example: getMessage(getErrorCode()) on an SSL
     * failure returns the SSL_ERROR text.
     */
    public String getMessage(String errorCode) {
        return MESSAGES.get(errorCode);
    }
}
