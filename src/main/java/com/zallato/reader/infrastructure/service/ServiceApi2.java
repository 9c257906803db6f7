/*
 * Static entry points for the remote service. Each method fills one request object with the device
 * id and call parameters, then hands it to ServiceCallUtil together with an endpoint URL. Calls
 * that return parsed data use sendRequest with the expected response class and cast the result
 * back. Download calls use openStream or openStreamFrom and return the HTTP entity, so the caller
 * reads the body as a stream. String account ids become ints through helper_accountId for the
 * product list, search and single-product calls; other calls pass them on as strings or ints. The
 * class holds no state and cannot be instantiated.
 */
package com.zallato.reader.infrastructure.service;

import com.zallato.reader.infrastructure.service.requests.CatalogServiceRequest;
import com.zallato.reader.infrastructure.service.requests.CloudBookServiceRequest;
import com.zallato.reader.infrastructure.service.requests.DownloadProductServiceRequest;
import com.zallato.reader.infrastructure.service.requests.LoginServiceRequest;
import com.zallato.reader.infrastructure.service.requests.ProductListServiceRequest;
import com.zallato.reader.infrastructure.service.requests.ProductServiceRequest;
import com.zallato.reader.infrastructure.service.requests.PromoCodeRequest;
import com.zallato.reader.infrastructure.service.requests.RegisterServiceRequest;
import com.zallato.reader.infrastructure.service.requests.PasswordServiceRequest;
import com.zallato.reader.infrastructure.service.requests.SearchProductServiceRequest;
import com.zallato.reader.infrastructure.service.requests.SectionContentRequest;
import com.zallato.reader.infrastructure.service.requests.StoreGroupRequest;
import com.zallato.reader.infrastructure.service.requests.StoreHomeRequest;
import com.zallato.reader.infrastructure.service.responses.CatalogServiceResponse;
import com.zallato.reader.infrastructure.service.responses.CloudBookServiceResponse;
import com.zallato.reader.infrastructure.service.responses.ForgotPasswordServiceResponse;
import com.zallato.reader.infrastructure.service.responses.LoginServiceResponse;
import com.zallato.reader.infrastructure.service.responses.ProductListServiceResponse;
import com.zallato.reader.infrastructure.service.responses.ProductServiceResponse;
import com.zallato.reader.infrastructure.service.responses.PromoCodeResponse;
import com.zallato.reader.infrastructure.service.responses.RegisterServiceResponse;
import com.zallato.reader.infrastructure.service.responses.ResetPasswordServiceResponse;
import com.zallato.reader.infrastructure.service.responses.SectionContentResponse;
import com.zallato.reader.infrastructure.service.responses.StoreGroupResponse;
import com.zallato.reader.infrastructure.service.responses.StoreHomeResponse;

import org.apache.http.conn.BasicManagedEntity;

public final class ServiceApi2
{

	/**
	 * Private so callers can only use the static methods.
	 */
	private ServiceApi2()
	{
	}
	
	// Returns -1 when no account id is given
	private static int helper_accountId(String accountId)
	{
		// Examples: null or an empty string gives -1, "42" gives 42; a non-numeric value such as
		// "abc" throws NumberFormatException, which is unchecked and escapes the calling method
		// instead of a ServiceException.
		return (accountId == null || accountId.equals("")) ? -1 : Integer.parseInt(accountId);
	}

	public static CatalogServiceResponse fetchCatalog(String deviceID, String catalogID, boolean isFamilyRef,
			boolean isProductRef) throws ServiceException
	{
		CatalogServiceRequest request = new CatalogServiceRequest();
		request.setDeviceID(deviceID);
		request.setCatalogID(catalogID);
		request.setFamilyRef(isFamilyRef);
		request.setProductRef(isProductRef);

		// sendRequest is given the response class to build, and its result is cast back to that
		// same class; every sendRequest call below follows this pairing.
		return (CatalogServiceResponse) ServiceCallUtil.sendRequest(ServiceCallUtil.subRootCatalogListUrl, request,
				CatalogServiceResponse.class);
	}

	public static LoginServiceResponse login(String deviceID, String username, String password) throws ServiceException
	{
		LoginServiceRequest request = new LoginServiceRequest();

		// Username and password are copied as given, without the empty check that register applies
		// to the username.
		request.setDeviceID(deviceID);
		request.setUsername(username);
		request.setPassword(password);

		return (LoginServiceResponse) ServiceCallUtil.sendRequest(ServiceCallUtil.logonUrl, request,
				LoginServiceResponse.class);
	}

	public static ProductListServiceResponse fetchProductList(String deviceID, String catalogID, int start, int end, String account_id) throws ServiceException
	{
		ProductListServiceRequest request = new ProductListServiceRequest();
		request.setDeviceID(deviceID);
		request.setCatalogID(catalogID);
		request.setStart(start);
		request.setEnd(end);
		// Through helper_accountId a missing id is sent as -1, and a non-numeric one fails before
		// any request is made.
		request.setAccountId(helper_accountId(account_id));

		return (ProductListServiceResponse) ServiceCallUtil.sendRequest(ServiceCallUtil.maxProductUrl, request,
				ProductListServiceResponse.class);
	}

	public static ProductListServiceResponse searchProducts(String deviceID, String search, String catalogID, int start, int end, String account_id) throws ServiceException
	{
		// Same paging and account handling as fetchProductList plus the search text, but sent to
		// productSearchUrl.
		SearchProductServiceRequest request = new SearchProductServiceRequest();
		request.setDeviceID(deviceID);
		request.setSearch(search);
		request.setCatalogID(catalogID);
		request.setStart(start);
		request.setEnd(end);
		request.setAccountId(helper_accountId(account_id));

		return (ProductListServiceResponse) ServiceCallUtil.sendRequest(ServiceCallUtil.productSearchUrl, request,
				ProductListServiceResponse.class);

	}

	public static ProductServiceResponse fetchProduct(String deviceID, int productID, String account_id) throws ServiceException
	{
		ProductServiceRequest request = new ProductServiceRequest();
		request.setDeviceID(deviceID);
		// The product id is already an int and goes in as is; only the account id is converted.
		request.setProductId(productID);
		request.setAccountId(helper_accountId(account_id));

		return (ProductServiceResponse) ServiceCallUtil.sendRequest(ServiceCallUtil.productByIdUrl, request,
				ProductServiceResponse.class);
	}

	public static RegisterServiceResponse register(String deviceID, String username, String password, String email) throws ServiceException
	{
		RegisterServiceRequest request = new RegisterServiceRequest();

		request.setDeviceID(deviceID);

		// The literal is the receiver, so a null username makes the first test true and the null
		// test then skips the branch without a NullPointerException; a skipped username is left at
		// the request's default.
		if (!"".equals(username) && username != null)
		{
			request.setUsername(username);
		}

		request.setPassword(password);
		request.setEmail(email);

		return (RegisterServiceResponse) ServiceCallUtil.sendRequest(ServiceCallUtil.registerUrl, request,
				RegisterServiceResponse.class);
	}

	public static RegisterServiceResponse updateAccount(String deviceID, String account_id, String username,
			String email, String old_password, String new_password) throws ServiceException
	{
		// Reuses the registration request type and registerUrl; the update differs by the account
		// id and old password, with new_password going into the same password field register
		// fills.
		RegisterServiceRequest request = new RegisterServiceRequest();

		request.setDeviceID(deviceID);

		request.setEmail(email);
		// The account id goes in as a string, without helper_accountId.
		request.setAccount_id(account_id);
		request.setOldPassword(old_password);
		request.setPassword(new_password);

		// Same guard as register: a null or empty username is left unset.
		if (!"".equals(username) && username != null)
		{
			request.setUsername(username);
		}

		return (RegisterServiceResponse) ServiceCallUtil.sendRequest(ServiceCallUtil.registerUrl, request,
				RegisterServiceResponse.class);
	}

	public static StoreGroupResponse fetchStoreGroup(String deviceID, int groupId, int bookStartIndex, int bookEndIndex) throws ServiceException
	{
		StoreGroupRequest request = new StoreGroupRequest();

		request.setDeviceID(deviceID);

		request.setGroupId(groupId);
		// Book indexes are copied without checks, so the caller owns their order and range.
		request.setBookStartIndex(bookStartIndex);
		request.setBookEndIndex(bookEndIndex);

		return (StoreGroupResponse) ServiceCallUtil.sendRequest(ServiceCallUtil.storeUIGroupUrl, request,
				StoreGroupResponse.class);
	}

	public static StoreHomeResponse fetchStoreHome(String deviceID, String shared) throws ServiceException
	{
		StoreHomeRequest request = new StoreHomeRequest();

		request.setDeviceID(deviceID);

		return (StoreHomeResponse) ServiceCallUtil.sendRequest(ServiceCallUtil.storeUIContentUrl, request,
				StoreHomeResponse.class);
	}

	/**
	 * account_id is sent as a string with no -1 conversion. offset is handed unchanged to
	 * openStreamFrom.
	 */
	public static BasicManagedEntity downloadProductFrom(String deviceID, String type, String sourceID,
			String source, long offset, String account_id) throws ServiceException
	{
		DownloadProductServiceRequest request = new DownloadProductServiceRequest();

		request.setDeviceID(deviceID);
		request.setType(type);
		request.setSourceID(sourceID);
		request.setSource(source);
		request.setAccountId(account_id);

		return ServiceCallUtil.openStreamFrom(ServiceCallUtil.downloadUrl, request, offset);
	}

	/**
	 * Builds the same request as downloadProductFrom but calls openStream, which takes no offset.
	 */
	public static BasicManagedEntity downloadProduct(String deviceID, String type, String sourceID, String source, String account_id) throws ServiceException
	{
		DownloadProductServiceRequest request = new DownloadProductServiceRequest();

		request.setDeviceID(deviceID);
		request.setType(type);
		request.setSourceID(sourceID);
		request.setSource(source);
		request.setAccountId(account_id);

		return ServiceCallUtil.openStream(ServiceCallUtil.downloadUrl, request);
	}

	public static ForgotPasswordServiceResponse requestPasswordReset(String deviceID, String unit, String unitType) throws ServiceException
	{
		// One request type serves this call and resetPassword; here only the unit and its type are
		// set, while resetPassword also sets the password and auth code and uses resetPasswordUrl.
		PasswordServiceRequest request = new PasswordServiceRequest();

		request.setDeviceID(deviceID);
		request.setUnit(unit);
		request.setUnitType(unitType);

		return (ForgotPasswordServiceResponse) ServiceCallUtil.sendRequest(ServiceCallUtil.resetPasswordRequestUrl,
				request, ForgotPasswordServiceResponse.class);
	}

	public static ProductListServiceResponse fetchCatalogProducts(String deviceID, String string, int i, int j, String account_id) throws ServiceException
	{
		ProductListServiceRequest request = new ProductListServiceRequest();

		request.setDeviceID(deviceID);

		// string, i and j are the catalog id, start and end, set in the same fields as
		// fetchProductList, but this request goes to newProductUrl.
		request.setCatalogID(string);
		request.setStart(i);
		request.setAccountId(helper_accountId(account_id));
		request.setEnd(j);

		return (ProductListServiceResponse) ServiceCallUtil.sendRequest(ServiceCallUtil.newProductUrl, request,
				ProductListServiceResponse.class);
	}

	public static PromoCodeResponse fetchPromoCode(String deviceID, int i, String string) throws ServiceException
	{
		PromoCodeRequest request = new PromoCodeRequest();

		request.setDeviceID(deviceID);
		// i is the account id as an int, set directly without helper_accountId; string is the
		// code.
		request.setAccountId(i);
		request.setCode(string);

		return (PromoCodeResponse) ServiceCallUtil.sendRequest(ServiceCallUtil.promoCodeCheckUrl, request,
				PromoCodeResponse.class);
	}

	public static ResetPasswordServiceResponse resetPassword(String deviceID, String unit, String unitType,
			String password, String authCode) throws ServiceException
	{
		PasswordServiceRequest request = new PasswordServiceRequest();

		request.setDeviceID(deviceID);
		request.setUnit(unit);
		request.setUnitType(unitType);
		request.setPassword(password);

		request.setAuthCode(authCode);

		return (ResetPasswordServiceResponse) ServiceCallUtil.sendRequest(ServiceCallUtil.resetPasswordUrl, request,
				ResetPasswordServiceResponse.class);

	}

	public static SectionContentResponse fetchSectionContent(String deviceID, int sectionId, int elementStartIndex,
			int elementEndIndex) throws ServiceException
	{
		SectionContentRequest request = new SectionContentRequest();

		request.setDeviceID(deviceID);
		request.setSectionId(sectionId);
		// Element indexes are copied as given, the same way fetchStoreGroup copies its book
		// indexes.
		request.setElementStartIndex(elementStartIndex);
		request.setElementEndIndex(elementEndIndex);

		return (SectionContentResponse) ServiceCallUtil.sendRequest(ServiceCallUtil.storeUISectionContentUrl, request,
				SectionContentResponse.class);
	}

	public static BasicManagedEntity downloadResource(String deviceID, String resourceUUID) throws ServiceException
	{
		DownloadProductServiceRequest request = new DownloadProductServiceRequest();

		request.setDeviceID(deviceID);
		// Only the device id and resource UUID are set, and the stream is opened from
		// downloadByIdUrl at offset 0.
		request.setResourceuuid(resourceUUID);

		return ServiceCallUtil.openStreamFrom(ServiceCallUtil.downloadByIdUrl, request, 0L);
	}

	public static CloudBookServiceResponse fetchCloudBooks(String deviceID,String account_id) throws ServiceException
	{
		CloudBookServiceRequest request = new CloudBookServiceRequest();
		
		// The account id goes to the request unconverted, not through helper_accountId.
		request.setAccountId(account_id);
		request.setDeviceID(deviceID);
		
		return (CloudBookServiceResponse) ServiceCallUtil.sendRequest(ServiceCallUtil.cloudBookUrl, request,
				CloudBookServiceResponse.class);
	}

	public static ProductListServiceResponse fetchRecursiveProductList(String deviceID, String catalogID, int start,
			int end, String account_id) throws ServiceException
	{
		ProductListServiceRequest request = new ProductListServiceRequest();

		request.setDeviceID(deviceID);
		request.setCatalogID(catalogID);
		request.setStart(start);
		request.setEnd(end);
		request.setAccountId(helper_accountId(account_id));
		// Differs from fetchProductList only by this recursion flag and by sending to
		// downloadProductUrl instead of maxProductUrl.
		request.setRecursion(true);
		

		return (ProductListServiceResponse) ServiceCallUtil.sendRequest(ServiceCallUtil.downloadProductUrl, request,
				ProductListServiceResponse.class);
	}
	
	public static ProductListServiceResponse fetchProductListOrdered(String deviceID, String catalogID, int start,
			int end, String account_id) throws ServiceException
	{
		ProductListServiceRequest request = new ProductListServiceRequest();

		request.setDeviceID(deviceID);
		request.setCatalogID(catalogID);
		request.setStart(start);
		request.setAccountId(helper_accountId(account_id));
		request.setEnd(end);
		

		// Same fields as fetchProductList; only the endpoint, productUrl, differs.
		return (ProductListServiceResponse) ServiceCallUtil.sendRequest(ServiceCallUtil.productUrl, request,
				ProductListServiceResponse.class);
	}
	
	public static ProductListServiceResponse fetchProductListFiltered(String deviceID, String catalogID, int start,
			int end, String account_id) throws ServiceException
	{
		ProductListServiceRequest request = new ProductListServiceRequest();

		request.setDeviceID(deviceID);
		request.setCatalogID(catalogID);
		request.setStart(start);
		request.setEnd(end);
		request.setAccountId(helper_accountId(account_id));
		

		// Same fields again; only the endpoint, freeProductUrl, sets this call apart.
		return (ProductListServiceResponse) ServiceCallUtil.sendRequest(ServiceCallUtil.freeProductUrl, request,
				ProductListServiceResponse.class);
	}
}
