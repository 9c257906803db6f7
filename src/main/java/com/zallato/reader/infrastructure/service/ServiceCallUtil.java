/*
 * Holds the server's endpoint URLs and the shared HTTP code that sends JSON POST requests to them.
 * Each call turns a ServiceRequest into a JSON entity and builds a POST with no-cache and platform
 * headers. It then runs the POST on a new client with 60-second timeouts. sendRequest reads the
 * whole reply as text and parses it into the given response class, turning transport failures and
 * known server error codes into ServiceException. openStream and openStreamFrom instead return the
 * response entity unread, once the server marks the reply as a stream; openStreamFrom can also
 * resume from a byte offset.
 */
package com.zallato.reader.infrastructure.service;

import com.zallato.reader.infrastructure.App;
import com.zallato.reader.infrastructure.service.requests.ServiceRequest;
import com.zallato.reader.infrastructure.service.responses.ServiceResponse;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.BasicManagedEntity;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;

public class ServiceCallUtil {

	public static final String TAG = "ServiceCallUtil" ;

	/**
	 * Built once when the class loads, from App's server IP and HTTPS port, so those values must
	 * be ready before this class is first used; later changes in App are not picked up.
	 */
	public static final String secureBaseUrl = "https://" + App.getServerIp() + ":" + App.getHttpsPort() + "/zallato/entry/";
	
	/**
	 * Plain HTTP counterpart of secureBaseUrl; only downloadUrl and downloadByIdUrl are built on
	 * it.
	 */
	public static final String baseUrl = "http://" + App.getServerIp() + ":" + App.getHttpPort() + "/zallato/entry/";

	public static final int DEFAULT_FLAG = 1 ;

	public static final String subRootCatalogListUrl;

	public static final String maxProductUrl;

	public static final String newProductUrl;
	
	public static final String downloadProductUrl;

	public static final String productUrl;
	
	public static final String freeProductUrl;

	public static final String productSearchUrl;
	
	public static final String messageUrl;
	
	public static final String serverInfoUrl;

	public static final String downloadUrl;

	public static final String downloadByIdUrl;

	public static final String favoriteSyncUrl;

	public static final String favoriteGetUrl;

	public static final String logonUrl;

	public static final String registerUrl;

	public static final String quizTemplateUrl;

	public static final String quizTemplateCatalogUrl;

	public static final String uploadQuizInstanceUrl;

	public static final String quizRankingUrl;

	public static final String resetPasswordRequestUrl;

	public static final String resetPasswordUrl;

	public static final String advertisementUrl;

	public static final String advertisementClickUrl;

	public static final String highlightSyncUrl;

	public static final String highlightGetUrl;

	public static final String storeUIContentUrl;

	public static final String storeUIGroupUrl;

	public static final String productByIdUrl;

	public static final String storeUISectionContentUrl;

	public static final String readingProgressGetUrl;

	public static final String readingProgressSetUrl;

	public static final String alipayAccountUrl;

	public static final String alipayReceiptUrl;

	public static final String signInUrl;

	public static final String changePasswordUrl;

	public static final String registerUserUrl;

	public static final String libraryServiceUrl ;

	public static final String bookDataUrl;

	public static final String bookDownloadUrl ;

	public static final String cloudBookUrl ;

	public static final String promoCodeCheckUrl ;

	public static final String storeConfigurationUrl ;

	static {
		subRootCatalogListUrl = secureBaseUrl + "catalog" + "/getSubRootCatalogList";
		maxProductUrl = secureBaseUrl + "product" + "/getMax";
		newProductUrl = secureBaseUrl + "product" + "/getNew";
		downloadProductUrl = secureBaseUrl + "product" + "/getDownload";
		productUrl = secureBaseUrl + "product" + "/get";
		freeProductUrl = secureBaseUrl + "product" + "/getFree";
		productSearchUrl = secureBaseUrl + "product" + "/search";
		messageUrl = secureBaseUrl + "message" + "/get";
		serverInfoUrl = secureBaseUrl + "serverinfo";
		// Download endpoints use the plain HTTP base and port rather than the HTTPS one.
		downloadUrl = baseUrl + "download" ;
		downloadByIdUrl = baseUrl + "downloadbyid" ;
		favoriteSyncUrl = secureBaseUrl + "favorite" + "/sync" ;
		favoriteGetUrl = secureBaseUrl + "favorite" + "/get" ;
		logonUrl = secureBaseUrl + "logon" ;
		registerUrl = secureBaseUrl + "register" ;
		quizTemplateUrl = secureBaseUrl + "quiz" + "/getQuizTemplate" ;
		quizTemplateCatalogUrl = secureBaseUrl + "quiz" + "/getQuizTemplateCatalog" ;
		uploadQuizInstanceUrl = secureBaseUrl + "quiz" + "/uploadQuizInstance" ;
		quizRankingUrl = secureBaseUrl + "quiz" + "/getQuizRanking" ;
		resetPasswordRequestUrl = secureBaseUrl + "password" + "/resetpwdreq" ;
		resetPasswordUrl = secureBaseUrl + "password" + "/resetpassword" ;
		advertisementUrl = secureBaseUrl + "advertisement" + "/get" ;
		advertisementClickUrl = secureBaseUrl + "advertisement" + "/click" ;
		highlightSyncUrl = secureBaseUrl + "highlight" + "/sync" ;
		highlightGetUrl = secureBaseUrl + "highlight" + "/get" ;
		storeUIContentUrl = secureBaseUrl + "storeUI" + "/getStoreUIContent" ;
		storeUIGroupUrl = secureBaseUrl + "storeUI" + "/getGroup" ;
		productByIdUrl = secureBaseUrl + "product" + "/getById" ;
		storeUISectionContentUrl = secureBaseUrl + "storeUI" + "/getSectionContent" ;
		readingProgressGetUrl = secureBaseUrl + "readingprogress" + "/get" ;
		readingProgressSetUrl = secureBaseUrl + "readingprogress" + "/set" ;
		alipayAccountUrl = secureBaseUrl + "alipay" + "/getAccount" ;
		alipayReceiptUrl = secureBaseUrl + "alipay" + "/receipt" ;

		// Same path as logonUrl.
		signInUrl = secureBaseUrl + "logon";
		changePasswordUrl = secureBaseUrl + "changePassword";
		registerUserUrl = secureBaseUrl + "registerUser";

		libraryServiceUrl = secureBaseUrl + "newsstandServices" + "/libraryService" ;
		bookDataUrl = secureBaseUrl + "newsstandServices" + "/bookData" ;
		bookDownloadUrl = secureBaseUrl + "newsstandServices" + "/bookDownload" ;

		cloudBookUrl = secureBaseUrl + "cloudbook" + "/get" ;
		promoCodeCheckUrl = secureBaseUrl + "promocode" + "/check" ;
		storeConfigurationUrl = secureBaseUrl + "newsstandServices" + "/configuration" ;
	}

	/**
	 * A new client is created for each call, and its connection manager is shut down in the
	 * finally block, so no connection is reused between calls. clazz is passed to ResponseParser
	 * to choose the response type; callers cast the result back to that type.
	 */
	static ServiceResponse sendRequest (String serviceUrl, ServiceRequest request, Class clazz) throws ServiceException {
		final HttpClient client = createClient();
		final HttpPost post = createPost(serviceUrl, createJsonEntity(request));
		ServiceResponse response = null;
		try {
			final HttpResponse httpResponse = client.execute(post) ;
			// Wraps the entity so its body is read fully into memory before being turned into
			// text.
			final BufferedHttpEntity entity = new BufferedHttpEntity(httpResponse.getEntity());
			// UTF-8 is applied only when the response's Content-Type names no charset.
			String responseString = EntityUtils.toString(entity, "UTF-8");
			System.out.println(responseString);
			response = ResponseParser.parseResponse(responseString, clazz) ;
		} catch (ClientProtocolException e) {
			// These specific IOException subclasses must be caught before the general IOException
			// clause, or they would fall into it and lose their codes. ClientProtocolException and
			// SocketException map to SYSTEM_NOT_AVAILABLE, and UnknownHostException maps to
			// UNKNOWN_HOST.
			throw new ServiceException(e, ServiceException.SYSTEM_NOT_AVAILABLE);
		} catch (UnknownHostException e) {
			throw new ServiceException(e, ServiceException.UNKNOWN_HOST) ;
		} catch (SocketException e) {
			throw new ServiceException(e, ServiceException.SYSTEM_NOT_AVAILABLE);
		} catch (IOException e) {
			// Any other I/O failure keeps its cause; the error code stays empty unless the failure
			// is an SSLException, which gets SSL_ERROR.
			ServiceException se = new ServiceException(e);
			if (e instanceof SSLException) {
				se.setErrorCode(ServiceException.SSL_ERROR);
			}
			throw se;
		} finally {
			// Runs on success and on every exception above, so the connections are released before
			// the reply's error code is checked.
			client.getConnectionManager().shutdown();
		}
		// A reply whose error code is in ServiceException's message table becomes an exception
		// even though the HTTP call succeeded. A null, empty or unlisted code lets the response
		// through to the caller. Example: a reply carrying "AUTH_FAILURE" throws
		// ServiceException("AUTH_FAILURE").
		if (response != null) {
			String errorCode = response.getErrorCode();
			if (ServiceException.isKnownErrorCode(errorCode)) {
				throw new ServiceException(errorCode);
			}
		}

		return response;
	}

	/**
	 * Returns a new client from LenientSslSocketFactory with a 60,000 ms connect timeout and a
	 * 60,000 ms socket read timeout.
	 */
	private static HttpClient createClient() {
		HttpClient client = LenientSslSocketFactory.createHttpClient();
		client.getParams().setIntParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 60 * 1000);
		client.getParams().setIntParameter(CoreConnectionPNames.SO_TIMEOUT, 60 * 1000);
		return client;
	}
	
	/**
	 * setHeaders replaces any headers already on the request with these three.
	 */
	private static HttpPost createPost(String serviceUrl, BasicHttpEntity entity) {
		final HttpPost post = new HttpPost(serviceUrl);
		BasicHeader pragma = new BasicHeader("Pragma", "no-cache");
		BasicHeader cacheControl = new BasicHeader("Cache-control", "no-cache");
		BasicHeader appPlatform = new BasicHeader("appplatform", App.getPlatform());
		post.setEntity(entity);
		post.setHeaders( new Header[] {pragma, cacheControl, appPlatform } ) ;
		return post;
	}

	// Same as createPost, plus a Range header to resume from the given byte offset
	private static HttpPost createRangePost(String serviceUrl, BasicHttpEntity entity, long offset) {
		final HttpPost post = new HttpPost(serviceUrl);
		BasicHeader pragma = new BasicHeader("Pragma", "no-cache");
		BasicHeader cacheControl = new BasicHeader("Cache-control", "no-cache");
		BasicHeader appPlatform = new BasicHeader("appplatform", App.getPlatform());
		// Open-ended byte range: an offset of 1024 yields "bytes=1024-", asking for everything
		// from byte 1024 to the end.
		BasicHeader range = new BasicHeader("Range", "bytes=" + offset + "-");
		post.setEntity(entity);
		post.setHeaders( new Header[] {pragma, cacheControl, appPlatform, range } ) ;
		return post;
	}

	/**
	 * On success the client is left open and the entity is returned unread, so the caller owns it
	 * and must consume or close its content to release the connection.
	 */
	static BasicManagedEntity openStream (String serviceUrl, ServiceRequest request) throws ServiceException {
		BasicManagedEntity entity = null ;
		final HttpPost post = createPost(serviceUrl, createJsonEntity(request));
		final HttpClient client = createDefaultClient();
		try {
			final HttpResponse response = client.execute(post) ;
			// The reply counts as a stream only if its ZallaTo-Type header is exactly "stream". A
			// missing header or any other value shuts the client down and throws
			// RETURN_IS_NOT_STREAM. That exception is not an IOException, so it passes the catch
			// clauses below unchanged.
			Header returnTypeHeader = response.getFirstHeader("ZallaTo-Type");
			if (returnTypeHeader == null || !"stream".equals(returnTypeHeader.getValue())) {
				client.getConnectionManager().shutdown();
				throw new ServiceException(ServiceException.RETURN_IS_NOT_STREAM);
			}
			entity = (BasicManagedEntity) response.getEntity() ;
		} catch (ClientProtocolException e) {
			throw new ServiceException(e, ServiceException.SYSTEM_NOT_AVAILABLE);
		} catch (IOException e) {
			ServiceException se = new ServiceException(e);
			if (e instanceof SSLException) {
				se.setErrorCode(ServiceException.SSL_ERROR);
			}
			throw se;
		}

		return entity;
	}

	/**
	 * Works like openStream, but from sets where the body starts: 0 sends a plain request, and any
	 * other value adds a Range header starting at that byte. Example: from = 4096 sends "Range:
	 * bytes=4096-".
	 */
	static BasicManagedEntity openStreamFrom (String serviceUrl, ServiceRequest request, long from) throws ServiceException {
		final HttpPost post;
		BasicManagedEntity entity = null ;
		BasicHttpEntity jsonEntity = createJsonEntity(request);
		if (from == 0) {
			post = createPost(serviceUrl, jsonEntity);
		} else {
			post = createRangePost(serviceUrl, jsonEntity, from);
		}
		final HttpClient client = createDefaultClient();
		try {
			final HttpResponse response = client.execute(post) ;
			Header returnTypeHeader = response.getFirstHeader("ZallaTo-Type");
			if (returnTypeHeader == null || !"stream".equals(returnTypeHeader.getValue())) {
				client.getConnectionManager().shutdown();
				throw new ServiceException(ServiceException.RETURN_IS_NOT_STREAM);
			}
			entity = (BasicManagedEntity) response.getEntity() ;
		} catch (ClientProtocolException e) {
			throw new ServiceException(e, ServiceException.SYSTEM_NOT_AVAILABLE);
		} catch (IOException e) {
			ServiceException se = new ServiceException(e);
			if (e instanceof SSLException) {
				se.setErrorCode(ServiceException.SSL_ERROR);
			}
			throw se;
		}

		return entity;
	}

	/**
	 * Serializes the request with getJson and wraps its UTF-8 bytes with content type
	 * application/json. No content length is set, so the entity's length stays unknown.
	 * UnsupportedEncodingException cannot occur for UTF-8, which every Java platform supports; if
	 * it did, an entity without content would still be returned.
	 */
	private static BasicHttpEntity createJsonEntity(ServiceRequest request) {
		BasicHttpEntity entity = new BasicHttpEntity();
		try {
			String json = request.getJson();
			System.out.println("request : " + request.getClass().getSimpleName());
			byte[] buf = json.getBytes("UTF-8");
			entity.setContent(new ByteArrayInputStream(buf));
			entity.setContentType("application/json");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace() ;
		}
		return entity;
	}
	
	/**
	 * Configured exactly like createClient, with the same 60-second connect and read timeouts;
	 * used by the two stream methods.
	 */
	private static HttpClient createDefaultClient () {
		HttpClient client = LenientSslSocketFactory.createHttpClient();
		client.getParams().setIntParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 60 * 1000);
		client.getParams().setIntParameter(CoreConnectionPNames.SO_TIMEOUT, 60 * 1000);
		return client;
	}

}
