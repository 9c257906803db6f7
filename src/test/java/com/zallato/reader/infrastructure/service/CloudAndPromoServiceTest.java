/*
 * Follows a promo code through the stub server for a signed-in reader. The code unlocks product 2,
 * which then shows on the cloud shelf and in its product details. The same code is refused once it
 * has been used, and again once no user is saved.
 */
package com.zallato.reader.infrastructure.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zallato.reader.ReaderTestRunner;
import com.zallato.reader.infrastructure.ServiceConfig;
import com.zallato.reader.infrastructure.service.responses.PromoCodeResponse;
import com.zallato.reader.model.User;
import com.zallato.reader.model.library.core.Product;
import com.zallato.reader.util.UserPreferences;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(ReaderTestRunner.class)
public class CloudAndPromoServiceTest {

	private final String device = ServiceConfig.getDeviceId();

	@Test
	public void promoCodeUnlocksABookOnTheCloudShelf() throws Exception {
		User user = StubSession.signIn();
		// fetchPromoCode takes the account id as a number, while the other calls take it as the
		// string.
		int account = Integer.parseInt(user.getAccount_id());
		assertTrue(ServiceApi2.fetchCloudBooks(device, user.getAccount_id()).getBookList().isEmpty());
		// Before the promo, product 2's order info is "0"; afterwards both the cloud list and the
		// product say "1".
		assertEquals("0", ServiceApi2.fetchProduct(device, 2, user.getAccount_id()).getOrderInfo());

		assertEquals("3100", ServiceApi2.fetchPromoCode(device, account, "NOSUCHCODE").getErrorCode());
		PromoCodeResponse promo = ServiceApi2.fetchPromoCode(device, account, "HARBOR");
		assertEquals("0", promo.getErrorCode());
		assertEquals("2", promo.getPromoCodeProductList().get(0).getProductID());
		// A code used once is refused with 3101 on the second try; an unknown code gets 3100.
		assertEquals("3101", ServiceApi2.fetchPromoCode(device, account, "HARBOR").getErrorCode());

		List<Product> cloud = ServiceApi2.fetchCloudBooks(device, user.getAccount_id()).getBookList();
		assertEquals("Harbour Monthly", cloud.get(0).getTitle());
		assertEquals("1", cloud.get(0).getOrderInfo());
		assertEquals("1", ServiceApi2.fetchProduct(device, 2, user.getAccount_id()).getOrderInfo());

		UserPreferences.clearUser(RuntimeEnvironment.getApplication());
		// Even though the account id is still passed, the call is refused with 3028 once the saved
		// user is cleared.
		assertEquals("3028", ServiceApi2.fetchPromoCode(device, account, "HARBOR").getErrorCode());
	}
}
