package com.gs.utils.xslt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.gs.utils.xml.helper.XMLHelper;

import java.io.File;

import org.junit.Test;

public class XsltTransformationUtilTest
{
	@Test
	public void transformsWithTheStylesheetFile() throws Exception
	{
		String xml = "<catalog><book><title>One</title></book><book><title>Two</title></book></catalog>";
		String stylesheet = new File(getClass().getClassLoader().getResource("titles.xsl").toURI()).getPath();
		assertEquals("One;Two;", new XsltTransformationUtil().transformXML(xml, stylesheet));

		assertTrue(XsltTransformationUtil.getStringofDocument(XMLHelper.getDocFromXMLStr(xml)).endsWith(xml));
	}

	@Test
	public void missingStylesheetGivesNull()
	{
		assertNull(new XsltTransformationUtil().transformXML("<a/>", new File("missing.xsl").getAbsolutePath()));
	}
}
