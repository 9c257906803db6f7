package com.zallato.reader.model.book.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zallato.reader.ReaderTestRunner;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * content.qpsd as the reader reads it: DocumentNode.parse builds the page, outline and index tree
 * that the reader's callers read, and gives null for a document it cannot read.
 */
@RunWith(ReaderTestRunner.class)
public class BookParserTest {

	static final String SIZE = "<properties><property name=\"__width__\"><string>612</string></property>"
			+ "<property name=\"__height__\"><string>792</string></property></properties>";

	static final String BOOK = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<quickPage>\n"
			+ "<properties><property name=\"password4PDF\"><string>secret</string></property></properties>\n"
			+ "<pages>\n"
			+ "<page name=\"p1\" number=\"1\" type=\"pdf\"><contentRef type=\"resource\" parent=\"pdf\" target=\"sample.pdf\">"
			+ "<option name=\"pageIndex\">0</option></contentRef>" + SIZE + "</page>\n"
			+ "<page name=\"p2\" number=\"2\" type=\"pdf\"><contentRef type=\"resource\" parent=\"pdf\" target=\"sample.pdf\">"
			+ "<option name=\"pageIndex\">1</option></contentRef>" + SIZE
			+ "<overlays><overlay name=\"a1\" type=\"audio\" title=\"Track 1\"><properties>"
			+ "<property name=\"__left__\"><string>72</string></property>"
			+ "<property name=\"auto\"><dict><property name=\"duration\"><string>2</string></property></dict></property>"
			+ "<property name=\"frames\"><array><string>a.png</string><string>b.png</string></array></property>"
			+ "<property name=\"coverImage\"><contentRef type=\"resource\" target=\"cover.png\"><option name=\"width\">100</option></contentRef></property>"
			+ "</properties></overlay></overlays></page>\n"
			+ "</pages>\n"
			+ "<pageOutlines><pageOutline title=\"Chapter 1\" desc=\"Intro\" page=\"1\">"
			+ "<properties><property name=\"thumbnail\"><contentRef type=\"resource\" target=\"thumbs/p1.png\"/></property></properties>"
			+ "<pageOutline title=\"Section 1.1\" page=\"2\"/></pageOutline></pageOutlines>\n"
			+ "<overlayOutlines><overlayOutline isLeaf=\"false\" name=\"audio\">"
			+ "<properties><property name=\"__catalog__\"><string>audio</string></property></properties>"
			+ "<overlayOutline isLeaf=\"true\" name=\"Track 1\" page=\"2\" target=\"a1\"/></overlayOutline></overlayOutlines>\n"
			+ "</quickPage>\n";

	static DocumentNode parse(String text) {
		return DocumentNode.parse(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
	}

	@Test
	public void buildsPagesOutlineAndIndex() {
		DocumentNode doc = parse(BOOK);
		assertEquals("secret", doc.getString("password4PDF"));

		assertEquals(2, doc.getChildren().size());
		Resource page = (Resource) doc.getChildren().itemAt(1);
		assertEquals("p2", page.key);
		assertEquals(2, page.getNumber());
		Reference content = page.getReference();
		assertEquals("1", ((TextItem) content.links.items.get(0)).getValue());
		assertEquals("pdf", content.info.getFolder());
		assertEquals("sample.pdf", content.info.getFileName());
		assertEquals("792", ((ValueItem) page.getPropertyTable().findByKey("__height__")).valueItem.getText());

		Overlay overlay = (Overlay) page.getResourceList().findByKey("a1");
		assertEquals("audio", overlay.getTargetId());
		assertEquals("Track 1", overlay.getName());
		assertEquals(72.0, overlay.getLeft(), 0);
		assertEquals(2, overlay.getResource().getNumber());
		assertEquals("2", ((ValueItem) overlay.getValue("auto").findByKey("duration")).valueItem.getText());
		assertEquals(2, overlay.getMap("frames").size());
		assertEquals("cover.png", overlay.getReference("coverImage").info.getPath());
		assertEquals(100.0, overlay.getReference("coverImage").getNumberValue("width"), 0);

		PageCatalog chapter = (PageCatalog) doc.getPageCatalog().propertyList.itemAt(0);
		assertEquals("Chapter 1", chapter.getTitle());
		assertEquals("Intro", chapter.getDescription());
		assertEquals(1, chapter.getPageReference().info.index);
		assertEquals("thumbs/p1.png", chapter.getReference("thumbnail").info.getPath());
		assertEquals(2, ((PageCatalog) chapter.propertyList.itemAt(0)).getPageReference().info.index);

		DefaultCatalog group = (DefaultCatalog) doc.getCatalog().propertyList.itemAt(0);
		assertEquals("audio", group.getCatalogName());
		OverlayCatalog entry = (OverlayCatalog) group.propertyList.itemAt(0);
		assertEquals("Track 1", entry.getName());
		assertEquals(2, entry.getOverlayReference().info.index);
		assertEquals("a1", entry.getOverlayReference().info.getId());
	}

	@Test
	public void unreadableDocumentGivesNull() {
		assertNull("not XML", parse("garbled \u0001 content"));
		assertNull("unknown element", parse("<quickPage><chapter/></quickPage>"));
		assertNull("property without a value", parse("<quickPage><properties><property name=\"x\"/></properties></quickPage>"));
		assertNull("page number not a number", parse("<quickPage><pages><page number=\"one\"/></pages></quickPage>"));
	}
}
