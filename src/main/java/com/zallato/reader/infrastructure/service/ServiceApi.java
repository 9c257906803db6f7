/*
 * Static façade over the reader's web service. Each method fills one request object with the
 * caller's device ID and call-specific fields, then passes it to ServiceCallUtil.sendRequest with
 * an endpoint URL and an expected response class. It casts the result to that class.
 * Advertisement, highlight, favorite, password and quiz requests each serve more than one
 * endpoint, and the fields set decide the operation. No state is kept between calls, and any
 * ServiceException passes straight to the caller.
 */
package com.zallato.reader.infrastructure.service;

import com.zallato.reader.infrastructure.service.requests.AdvertisementServiceRequest;
import com.zallato.reader.infrastructure.service.requests.FavoriteServiceRequest;
import com.zallato.reader.infrastructure.service.requests.HighlightServiceRequest;
import com.zallato.reader.infrastructure.service.requests.LoginServiceRequest;
import com.zallato.reader.infrastructure.service.requests.PasswordServiceRequest;
import com.zallato.reader.infrastructure.service.requests.QuizServiceRequest;
import com.zallato.reader.infrastructure.service.requests.ReadingProgressServiceRequest;
import com.zallato.reader.infrastructure.service.requests.RegisterServiceRequest;
import com.zallato.reader.infrastructure.service.responses.AdvertisementServiceResponse;
import com.zallato.reader.infrastructure.service.responses.BaseServiceResponse;
import com.zallato.reader.infrastructure.service.responses.FavoriteServiceResponse;
import com.zallato.reader.infrastructure.service.responses.HighlightServiceResponse;
import com.zallato.reader.infrastructure.service.responses.LoginServiceResponse;
import com.zallato.reader.infrastructure.service.responses.ForgotPasswordServiceResponse;
import com.zallato.reader.infrastructure.service.responses.ResetPasswordServiceResponse;
import com.zallato.reader.infrastructure.service.responses.QuizServiceResponse;
import com.zallato.reader.infrastructure.service.responses.ReadingProgressServiceResponse;
import com.zallato.reader.infrastructure.service.responses.RegisterServiceResponse;
import com.zallato.reader.model.library.core.FavoriteInfo;
import com.zallato.reader.model.library.core.HighlightAxeList;
import com.zallato.reader.model.library.core.QuizInstance;

import java.util.List;

public final class ServiceApi {
	/**
	 * Private so the class stays a holder of static calls and is never instantiated.
	 */
	private ServiceApi(){
	}

	/**
	 * Fills only the group identifier. getAdvertisementByIdentifier uses the same request type
	 * with the identifier field instead, and a different URL.
	 */
	public static AdvertisementServiceResponse getAdvertisementByGroup(String deviceID,String groupIdentifier) throws ServiceException{
		AdvertisementServiceRequest pRequest=new AdvertisementServiceRequest();
		pRequest.setDeviceID(deviceID);
		pRequest.setGroupIdentifier(groupIdentifier);
		return (AdvertisementServiceResponse)ServiceCallUtil.sendRequest(ServiceCallUtil.advertisementUrl, pRequest, AdvertisementServiceResponse.class);
	}
	
	/**
	 * Sends the page number as the reading position for this account and product. The reply is
	 * parsed only as the base response, so no call-specific fields come back.
	 */
	public static BaseServiceResponse submitReadingProgress(String deviceID,int accountID,int productID,int pageNumber) throws ServiceException{
		ReadingProgressServiceRequest pRequest=new ReadingProgressServiceRequest();
		pRequest.setDeviceID(deviceID);
		pRequest.setAccountId(accountID);
		pRequest.setProductId(productID);
		pRequest.setPageNumber(pageNumber);
		return (BaseServiceResponse)ServiceCallUtil.sendRequest(ServiceCallUtil.readingProgressSetUrl, pRequest, BaseServiceResponse.class);
	}
	
	/**
	 * Leaves the info list unset; that, together with the get URL, separates this fetch from
	 * saveHighlights.
	 */
	public static HighlightServiceResponse getHighlights(String deviceID,int accountID,int productID) throws ServiceException{
		HighlightServiceRequest pRequest=new HighlightServiceRequest();
		pRequest.setAccountID(accountID);
		pRequest.setProductID(productID);
		pRequest.setDeviceID(deviceID);
		return (HighlightServiceResponse)ServiceCallUtil.sendRequest(ServiceCallUtil.highlightGetUrl, pRequest, HighlightServiceResponse.class);
	}
	
	/**
	 * Posts the given highlight lists to the sync URL and parses the reply into the same response
	 * type as the fetch.
	 */
	public static HighlightServiceResponse saveHighlights(String deviceID,int accountID,int productID,List<HighlightAxeList> infoList) throws ServiceException{
		HighlightServiceRequest pRequest=new HighlightServiceRequest();
		pRequest.setDeviceID(deviceID);
		pRequest.setAccountID(accountID);
		pRequest.setProductID(productID);
		pRequest.setInfoList(infoList);
		return (HighlightServiceResponse)ServiceCallUtil.sendRequest(ServiceCallUtil.highlightSyncUrl, pRequest, HighlightServiceResponse.class);
	}

	/**
	 * Username and password are placed in the request unchanged here.
	 */
	public static LoginServiceResponse logon(String deviceID,String username,String password) throws ServiceException{
		LoginServiceRequest pRequest=new LoginServiceRequest();
		pRequest.setDeviceID(deviceID);
		pRequest.setUsername(username);
		pRequest.setPassword(password);
		return (LoginServiceResponse)ServiceCallUtil.sendRequest(ServiceCallUtil.logonUrl, pRequest, LoginServiceResponse.class);
	}
	
	/**
	 * Same request type as getPasswordInfo, which sets only unit and unit type. This call adds the
	 * new password and the auth code and goes to the reset URL.
	 */
	public static ResetPasswordServiceResponse submitPassword(String deviceID,String unit,String unitType,String password,String authCode) throws ServiceException{
		PasswordServiceRequest pRequest=new PasswordServiceRequest();
		pRequest.setDeviceID(deviceID);
		pRequest.setUnit(unit);
		pRequest.setUnitType(unitType);
		pRequest.setPassword(password);
		pRequest.setAuthCode(authCode);
		return (ResetPasswordServiceResponse)ServiceCallUtil.sendRequest(ServiceCallUtil.resetPasswordUrl, pRequest, ResetPasswordServiceResponse.class);
	}
	
	/**
	 * Quiz methods take the account ID as a String, unlike the int account IDs of the reading,
	 * highlight and favorite calls. This one looks up by template catalog name under a parent
	 * catalog ID.
	 */
	public static QuizServiceResponse getQuizByTemplateName(String accountID,String deviceID,String templateCatalogName,String parentCatalogId) throws ServiceException{
		QuizServiceRequest pRequest=new QuizServiceRequest();
		pRequest.setAccountID(accountID);
		pRequest.setDeviceID(deviceID);
		pRequest.setParentCatalogId(parentCatalogId);
		pRequest.setQuizTemplateCatalogName(templateCatalogName);
		return (QuizServiceResponse)ServiceCallUtil.sendRequest(ServiceCallUtil.quizTemplateCatalogUrl, pRequest, QuizServiceResponse.class);
	}
	
	/**
	 * Uploads the answered quiz instances under an existing session ID; no catalog or template
	 * fields are set.
	 */
	public static QuizServiceResponse submitQuizAnswers(String accountID,String deviceID,String quizSessionId,List<QuizInstance> quizInstanceList) throws ServiceException{
		QuizServiceRequest pRequest=new QuizServiceRequest();
		pRequest.setAccountID(accountID);
		pRequest.setDeviceID(deviceID);
		pRequest.setQuizSessionId(quizSessionId);
		pRequest.setQuizInstanceList(quizInstanceList);
		return (QuizServiceResponse)ServiceCallUtil.sendRequest(ServiceCallUtil.uploadQuizInstanceUrl, pRequest, QuizServiceResponse.class);
	}
	
	/**
	 * Each of the sixteen arguments is copied to its matching setter. The setters run in a
	 * different order from the parameters, which has no effect since each is set once before
	 * sending.
	 */
	public static RegisterServiceResponse register(String deviceID, String username, String password, String firstName, String middleName, String lastName, 
			int gender, String country, String state, String city, String zipCode, String telephone, String cellphone, String birthdate, String address, String email) throws ServiceException{
		RegisterServiceRequest pRequest=new RegisterServiceRequest();
		pRequest.setDeviceID(deviceID);
		pRequest.setUsername(username);
		pRequest.setPassword(password);
		pRequest.setFirstName(firstName);
		pRequest.setMiddleName(middleName);
		pRequest.setLastName(lastName);
		pRequest.setGender(gender);
		pRequest.setCountry(country);
		pRequest.setState(state);
		pRequest.setCity(city);
		pRequest.setZipCode(zipCode);
		pRequest.setTelephone(telephone);
		pRequest.setAddress(address);
		pRequest.setEmail(email);
		pRequest.setCellphone(cellphone);
		pRequest.setBirthdate(birthdate);
		return (RegisterServiceResponse)ServiceCallUtil.sendRequest(ServiceCallUtil.registerUrl, pRequest, RegisterServiceResponse.class);
	}
	
	/**
	 * Sent to the click URL rather than the plain advertisement URL, carrying a single
	 * advertisement identifier.
	 */
	public static AdvertisementServiceResponse getAdvertisementByIdentifier(String deviceID,String identifier) throws ServiceException{
		AdvertisementServiceRequest pRequest=new AdvertisementServiceRequest();
		pRequest.setDeviceID(deviceID);
		pRequest.setIdentifier(identifier);
		return (AdvertisementServiceResponse)ServiceCallUtil.sendRequest(ServiceCallUtil.advertisementClickUrl, pRequest, AdvertisementServiceResponse.class);
	}
	
	/**
	 * Like getHighlights, leaves the info list unset and uses the get URL.
	 */
	public static FavoriteServiceResponse getFavorites(String deviceID,int accountID,int productID) throws ServiceException{
		FavoriteServiceRequest pRequest=new FavoriteServiceRequest();
		pRequest.setAccountID(accountID);
		pRequest.setProductID(productID);
		pRequest.setDeviceID(deviceID);
		return (FavoriteServiceResponse)ServiceCallUtil.sendRequest(ServiceCallUtil.favoriteGetUrl, pRequest, FavoriteServiceResponse.class);
	}
	
	/**
	 * Sends favorite records to the sync URL; it pairs with getFavorites as saveHighlights does
	 * with getHighlights.
	 */
	public static FavoriteServiceResponse saveFavorites(String deviceID,int accountID,int productID,List<FavoriteInfo> infoList) throws ServiceException{
		FavoriteServiceRequest pRequest=new FavoriteServiceRequest();
		pRequest.setDeviceID(deviceID);
		pRequest.setAccountID(accountID);
		pRequest.setProductID(productID);
		pRequest.setInfoList(infoList);
		return (FavoriteServiceResponse)ServiceCallUtil.sendRequest(ServiceCallUtil.favoriteSyncUrl, pRequest, FavoriteServiceResponse.class);
	}
	
	/**
	 * Sets only the template catalog ID, which selects the template endpoint;
	 * getQuizByTemplateName reaches a different URL with a name and parent ID.
	 */
	public static QuizServiceResponse getQuizByTemplateId(String accountID,String deviceID, String quizTemplateCatalogId) throws ServiceException{
		QuizServiceRequest pRequest=new QuizServiceRequest();
		pRequest.setAccountID(accountID);
		pRequest.setDeviceID(deviceID);
		pRequest.setQuizTemplateCatalogId(quizTemplateCatalogId);
		return (QuizServiceResponse)ServiceCallUtil.sendRequest(ServiceCallUtil.quizTemplateUrl, pRequest, QuizServiceResponse.class);
	}
	
	/**
	 * Sets the quiz catalog ID and goes to the ranking URL, so the response comes from that
	 * endpoint despite the shared response type.
	 */
	public static QuizServiceResponse getQuizByCatalogId(String accountID,String deviceID, String quizCatalogId) throws ServiceException{
		QuizServiceRequest pRequest=new QuizServiceRequest();
		pRequest.setAccountID(accountID);
		pRequest.setDeviceID(deviceID);
		pRequest.setQuizCatalogId(quizCatalogId);
		return (QuizServiceResponse)ServiceCallUtil.sendRequest(ServiceCallUtil.quizRankingUrl, pRequest, QuizServiceResponse.class);
	}
	
	/**
	 * Same request as submitReadingProgress minus the page number. It is sent to the get URL and
	 * parsed into the progress response type rather than the base one.
	 */
	public static ReadingProgressServiceResponse getReadingProgress(String deviceID,int accountID,int productID) throws ServiceException{
		ReadingProgressServiceRequest pRequest=new ReadingProgressServiceRequest();
		pRequest.setDeviceID(deviceID);
		pRequest.setAccountId(accountID);
		pRequest.setProductId(productID);
		return (ReadingProgressServiceResponse)ServiceCallUtil.sendRequest(ServiceCallUtil.readingProgressGetUrl, pRequest, ReadingProgressServiceResponse.class);
	}
	
	/**
	 * Sets only unit and unit type, leaving password and auth code unset, and parses the reply as
	 * a forgot-password response.
	 */
	public static ForgotPasswordServiceResponse getPasswordInfo(String deviceID,String unit,String unitType) throws ServiceException{
		PasswordServiceRequest pRequest=new PasswordServiceRequest();
		pRequest.setDeviceID(deviceID);
		pRequest.setUnit(unit);
		pRequest.setUnitType(unitType);
		return (ForgotPasswordServiceResponse)ServiceCallUtil.sendRequest(ServiceCallUtil.resetPasswordRequestUrl, pRequest, ForgotPasswordServiceResponse.class);
	}
}
