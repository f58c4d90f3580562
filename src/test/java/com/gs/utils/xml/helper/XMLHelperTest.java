/*
 * Tests XMLHelper on a small catalog string, a catalog.xml test resource and temporary files. It
 * covers XPath and child lookups, namespace-aware versus plain parsing, and printing a built
 * document. It also covers reading a file whose non-ASCII character may cross a read boundary,
 * resolving a DOCTYPE from a given DTD resource, and the null result for blank text.
 */
package com.gs.utils.xml.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.gs.utils.xml.exception.XMLException;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class XMLHelperTest
{
	private static final String	XML	= "<catalog><book id=\"1\"><title>One</title></book>"
											+ "<book id=\"2\"><title>Two</title></book><note/></catalog>";

	@Test
	public void parsesAndQueriesAString() throws Exception
	{
		Document doc = XMLHelper.getDocFromXMLStr(XML);
		// XPath item indexes start at 0, so item(1) is the second book, whose id is 2.
		assertEquals("2", ((Element) XMLHelper.getNodeListXPath(doc, "/catalog/book").item(1)).getAttribute("id"));

		Node root = XMLHelper.getRootNodeFromXMLStr(XML);
		// title is not a direct child of catalog but sits inside the first book, so
		// findChildByNodeName searches below direct children. An absent name gives null.
		assertEquals("One", XMLHelper.findChildByNodeName(root, "title").getTextContent());
		assertNull(XMLHelper.findChildByNodeName(root, "author"));
		// Only direct children named book are counted, so the note sibling is left out.
		assertEquals(2, XMLHelper.findAllDirectChildByNodeName(root, "book").size());
		// An empty element prints in short form, with no XML declaration in front.
		assertEquals("<note/>", XMLHelper.xmlNodeToString(XMLHelper.findChildByNodeName(root, "note")));
	}

	@Test
	public void namespaceAwareParsingKeepsTheNamespace() throws XMLException
	{
		assertEquals("urn:a", XMLHelper.getDocFromXMLStr("<a:root xmlns:a=\"urn:a\"/>", true).getDocumentElement()
				.getNamespaceURI());
		// Without namespace awareness the prefixed name stays a plain name and no namespace URI is
		// set.
		assertNull(XMLHelper.getDocFromXMLStr("<a:root xmlns:a=\"urn:a\"/>", false).getDocumentElement()
				.getNamespaceURI());
	}

	@Test
	public void printsADocument() throws Exception
	{
		Document doc = XMLHelper.getNewDocument();
		doc.appendChild(doc.createElement("a")).appendChild(doc.createElement("b")).appendChild(doc.createTextNode("text"));
		// getStringofDocument only has to end with the markup, so a declaration may come first;
		// getDocumentAsString only has to contain it.
		assertTrue(XMLHelper.getStringofDocument(doc).endsWith("<a><b>text</b></a>"));
		assertTrue(XMLHelper.getDocumentAsString(doc).contains("<a><b>text</b></a>"));
	}

	@Test
	public void readsResourcesAndFiles() throws Exception
	{
		// A bare name is found as a class-path resource, while getXMLStringFromFile below is given
		// a file system path.
		assertEquals("catalog", XMLHelper.getDocumentFromXMLFile("catalog.xml").getDocumentElement().getNodeName());
		assertEquals("catalog", XMLHelper.getRootNodeFromXMLFile("catalog.xml").getNodeName());
		String path = new File(getClass().getClassLoader().getResource("catalog.xml").toURI()).getPath();
		assertTrue(XMLHelper.getXMLStringFromFile(path).contains("<title>Two</title>"));
	}

	@Test
	public void characterAcrossTheReadChunksIsKept() throws Exception
	{
		File file = File.createTempFile("chunks", ".xml");
		file.deleteOnExit();
		// Ninety-nine ASCII bytes come before é, which takes two bytes in a multibyte default
		// charset such as UTF-8, so it can straddle a read buffer. The text must still read back
		// unchanged.
		byte[] bytes = ("<a>" + new String(new char[96]).replace('\0', 'x') + "\u00e9</a>").getBytes();
		Files.write(file.toPath(), bytes);
		assertEquals(new String(bytes), XMLHelper.getXMLStringFromFile(file.getPath()));
	}

	@Test
	public void doctypeIsResolvedFromTheGivenDtdResource() throws XMLException
	{
		// The element text has no kind attribute, so plain can only come from the DTD resolved
		// through the item.dtd resource passed in.
		Document doc = XMLHelper.getDocFromXMLStr("<!DOCTYPE item SYSTEM \"item.dtd\"><item/>", "item.dtd", false);
		assertEquals("plain", doc.getDocumentElement().getAttribute("kind"));
	}

	@Test
	public void blankTextGivesNullAndMalformedXmlFails() throws XMLException
	{
		// Blank text gives null rather than a document, while malformed XML throws XMLException.
		assertNull(XMLHelper.getDocFromXMLStr(" "));
		try
		{
			XMLHelper.getDocFromXMLStr("<open>");
			fail();
		}
		catch (XMLException expected)
		{
		}
	}
}
