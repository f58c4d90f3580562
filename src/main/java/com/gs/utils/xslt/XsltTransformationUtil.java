/*
 * Applies an XSLT stylesheet read from a file to an XML string and returns the output as a string.
 * transformXML parses the input into a DOM with external entities and external DTD loading turned
 * off, reads the stylesheet through XMLHelper.getXMLStringFromFile, compiles it and writes the
 * result into a StringWriter. Any failure is rethrown as XMLException naming the stylesheet path.
 * The class has no fields, so instances keep no state between calls.
 */
package com.gs.utils.xslt;

import com.gs.utils.io.FileRWUtil;
import com.gs.utils.xml.exception.XMLException;
import com.gs.utils.xml.helper.XMLHelper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class XsltTransformationUtil
{
/**
 * Method : transformXML
 * Purpose : Transforms XML using XSLT
 * From : XML in String format
 * To : XML in String format
 * Fails with XMLException when the XML or the stylesheet cannot be read, compiled or applied.
 */
public String transformXML (String xmlString, String xsltFilePath) throws XMLException
{
	StringReader xmlReader = new StringReader(xmlString);
	String transformedXML = null;
	try
	{
		DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
		// Namespace awareness is needed because XSLT matches elements by namespace-qualified
		// names.
		docBuilderFactory.setNamespaceAware(true);
		docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		docBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		// Entity references stay in the tree as reference nodes instead of being replaced by their
		// text.
		docBuilderFactory.setExpandEntityReferences(false);
		DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
		Source xmlSource = new DOMSource(docBuilder.parse(new InputSource(xmlReader)));
		// The stylesheet is read whole into memory, and the StreamSource gets no system id, so the
		// transformer is not told the stylesheet's file location.
		Source xsltSource = new StreamSource(readXMLFile(xsltFilePath));
		StringWriter stringWriter = new StringWriter();
		Result result = new StreamResult(stringWriter); 
		TransformerFactory transformerFactory = TransformerFactory.newInstance();
		Transformer transformer = transformerFactory.newTransformer(xsltSource);
		
		transformer.transform(xmlSource, result);
		transformedXML = stringWriter.getBuffer().toString();
	}
	catch (Exception e)
	{
		// Catching Exception also catches the XMLException from readXMLFile, so that failure
		// reaches the caller wrapped twice.
		throw new XMLException("Can not transform the xml with " + xsltFilePath, e);
	}
	return transformedXML;
}

private InputStream readXMLFile(String xmlFilePath) throws XMLException {
	String xml = "";
	try {
		xml = XMLHelper.getXMLStringFromFile(xmlFilePath);
	} catch (FileNotFoundException e) {
		// A missing stylesheet file surfaces here as XMLException with the path in the message.
		throw new XMLException("Can not load the file resource : " + xmlFilePath, e);
	}
	// Re-encodes with the platform default charset, the same one getXMLStringFromFile used to
	// decode the file.
	return new ByteArrayInputStream(xml.getBytes());
}

	/**
	 * Runs one transformation between fixed local files, prints the result and saves it. Errors
	 * are only printed, never rethrown.
	 */
	public static void main(String[] args)
	{
		try
		{
		XsltTransformationUtil transformer = new XsltTransformationUtil();
		
		File reqFile = new File("D:\\POS\\ResponseWithFA.xml");
		String xsltFilePath = "D:\\SVN_HOME\\Acme\\CODE\\mpos\\setup\\vms\\xslt\\MISMOtoPOSSyncCredit.xslt";
		String requestXML = FileRWUtil.getContents(reqFile);
		String transformedXML = transformer.transformXML(requestXML, xsltFilePath);
		
		System.out.println("transformedXML : "+transformedXML);
		
		FileRWUtil.saveContents("d:\\temp\\xyz.txt", transformedXML);
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Evaluates the expression against the whole document and casts the result to NodeList, so the
	 * expression must select nodes.
	 */
	private static NodeList getNodeListXPath(Document xmlDocument, String xPathStr)
	throws Exception
	{
		XPathFactory factory = XPathFactory.newInstance();
		XPath xPath = factory.newXPath();
		xPath.compile(xPathStr);	
		return (NodeList)xPath.evaluate(xPathStr, xmlDocument, XPathConstants.NODESET);
	}
	
	/**
	 * Identity transform of the document to text, doing the same work as
	 * XMLHelper.getStringofDocument but declared to throw any Exception.
	 */
	public static String getStringofDocument(Document xmlDocument)
	throws Exception{
		DOMSource domSource = new DOMSource(xmlDocument);
		StringWriter writer = new StringWriter();
		StreamResult result = new StreamResult(writer);
		TransformerFactory tf = TransformerFactory.newInstance();
		Transformer transformer = tf.newTransformer();
		transformer.transform(domSource, result);
		return(writer.toString());		
	}

	

}
