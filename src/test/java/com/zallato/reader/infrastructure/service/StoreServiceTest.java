/*
 * Reads the stub server's store through ServiceApi2: the home sections, the master catalog's
 * children, catalog product lists with paging, a recursive list over the whole store, a store
 * group and more of a section, then search and a single product. The stub server is started before
 * each test. The expected counts, titles and ids are the stub's fixed store data, so these
 * assertions change whenever that data changes.
 */
package com.zallato.reader.infrastructure.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.zallato.reader.ReaderTestRunner;
import com.zallato.reader.infrastructure.App;
import com.zallato.reader.infrastructure.ServiceConfig;
import com.zallato.reader.infrastructure.service.responses.ProductListServiceResponse;
import com.zallato.reader.infrastructure.service.responses.ProductServiceResponse;
import com.zallato.reader.infrastructure.service.responses.SectionContentResponse;
import com.zallato.reader.model.library.core.Catalog;
import com.zallato.reader.model.library.core.Product;
import com.zallato.reader.model.library.core.Section;
import com.zallato.stubserver.StubServer;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(ReaderTestRunner.class)
public class StoreServiceTest {

	private final String device = ServiceConfig.getDeviceId();

	/**
	 * Runs before every test, so either test can run alone with the server up.
	 */
	@Before
	public void startServer() throws Exception {
		StubServer.ensureStarted();
	}

	@Test
	public void storeHomeCatalogsAndPagedLists() throws Exception {
		// The first home section reports 2 elements in total, and the first of them is a book.
		List<Section> sections = ServiceApi2.fetchStoreHome(device, null).getSectionList();
		assertEquals("st1", sections.get(0).getType());
		assertEquals("book", sections.get(0).getElementList().get(0).getType());
		assertEquals(2, sections.get(0).getTotalElementCount());

		// The master catalog id comes from App; it has three child catalogs, and the second is
		// Magazines.
		List<Catalog> catalogs = ServiceApi2.fetchCatalog(device, App.getStoreMasterCatalogId(), false, false)
				.getCatalogMap();
		assertEquals(3, catalogs.size());
		assertEquals("Magazines", catalogs.get(1).getName());

		// Page 1 of the Magazines catalog, 20 a page; its total of 1 is the single product Harbour
		// Monthly.
		ProductListServiceResponse magazines = ServiceApi2.fetchProductListOrdered(device,
				catalogs.get(1).getCatalogID(), 1, 20, null);
		assertEquals(1, magazines.getTotal());
		assertEquals("Harbour Monthly", magazines.getProductList().get(0).getTitle());

		// The total counts every product under the master catalog, 23, while this request returns
		// only one product.
		ProductListServiceResponse secondPage = ServiceApi2.fetchRecursiveProductList(device,
				App.getStoreMasterCatalogId(), 2, 2, null);
		assertEquals(23, secondPage.getTotal());
		assertEquals(1, secondPage.getProductList().size());

		// Store group 5 starts with product "2"; section 2 reports 2 elements and lists product
		// "1" first.
		List<Product> group = ServiceApi2.fetchStoreGroup(device, 5, 1, 20).getBookList();
		assertEquals("2", group.get(0).getProductID());
		SectionContentResponse more = ServiceApi2.fetchSectionContent(device, 2, 2, 2);
		assertEquals(2, more.getTotalElementCount());
		assertEquals("1", more.getElementList().get(0).getProductID());
	}

	@Test
	public void searchAndProductInfoWithPriceAndBoughtState() throws Exception {
		// The lower-case query finds the title "Harbour Monthly", so the stub's search matches
		// regardless of case.
		ProductListServiceResponse found = ServiceApi2.searchProducts(device, "harbour", "0", 1, 20, null);
		assertEquals("0", found.getErrorCode());
		assertEquals(1, found.getTotal());

		// Product ids come back as strings and are parsed for fetchProduct's int argument.
		ProductServiceResponse info = ServiceApi2.fetchProduct(device,
				Integer.parseInt(found.getProductList().get(0).getProductID()), null);
		assertEquals("Harbour Monthly", info.getTitle());
		// A priced product: the price is a two-decimal string, isFree is false and the order info
		// is "0", the bought state that the test name refers to.
		assertEquals("6.00", info.getPrice());
		assertFalse(info.isFree());
		assertEquals("0", info.getOrderInfo());
		assertEquals("preview-2", info.getPreview().get(0).getId());
		// An unknown product id, 99, gives error code "3002" instead of product data.
		assertEquals("3002", ServiceApi2.fetchProduct(device, 99, null).getErrorCode());
	}
}
