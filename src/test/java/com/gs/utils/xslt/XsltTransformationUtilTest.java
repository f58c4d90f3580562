/*
 * Checks that XsltTransformationUtil applies a classpath stylesheet to XML strings, including one
 * declared as ISO-8859-1, that a parsed document serializes back to text ending with its source,
 * and that transforming malformed XML throws XMLException.
 */
package com.gs.utils.xslt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gs.utils.xml.exception.XMLException;
import com.gs.utils.xml.helper.XMLHelper;

import java.io.File;

import org.junit.Test;

public class XsltTransformationUtilTest
{
	@Test
	public void transformsWithTheStylesheetFile() throws Exception
	{
		String xml = "<catalog><book><title>One</title></book><book><title>Two</title></book></catalog>";
		// The resource URL is turned into a filesystem path because transformXML takes a path
		// string, so titles.xsl must be a plain file on the classpath.
		String stylesheet = new File(getClass().getClassLoader().getResource("titles.xsl").toURI()).getPath();
		assertEquals("One;Two;", new XsltTransformationUtil().transformXML(xml, stylesheet));
		String latin = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?><catalog><title>Caf\u00e9</title></catalog>";
		assertEquals("Caf\u00e9;", new XsltTransformationUtil().transformXML(latin, stylesheet));

		// The check uses endsWith rather than equals, so a leading XML declaration in the
		// serialized text still passes.
		assertTrue(XsltTransformationUtil.getStringofDocument(XMLHelper.getDocFromXMLStr(xml)).endsWith(xml));
	}

	@Test(expected = XMLException.class)
	public void malformedXmlThrows() throws XMLException
	{
		new XsltTransformationUtil().transformXML("<a>", new File("missing.xsl").getAbsolutePath());
	}
}
