/*
 * Moves XML between files, classpath resources, strings and DOM documents, and offers small DOM
 * search helpers. String input is parsed by the getDocFromXMLStr overloads, which turn off
 * external general and parameter entities. Classpath files go through getDocumentFromXMLFile,
 * which finds the stream through a chain of class loaders. The root-node helpers wrap these
 * parsers. Output to text uses either a JAXP Transformer or the Xerces XMLSerializer. Parse and
 * I/O failures are rethrown as XMLException, and each call builds its own factories, so calls
 * share no state.
 */
package com.gs.utils.xml.helper;

import com.gs.utils.io.IOUtil;
import com.gs.utils.xml.exception.XMLException;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Properties;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * @description : This class provides the several methods to process XML from/to string/document/resourcefile
 */
public class XMLHelper
{
	/**
	 * @description : This method reads the XML file and returns the XML string
	 * @param : String fileName
	 * @return string
	 * @exception XMLException
	 */
	public static String getXMLStringFromFile(String fileName)
			throws XMLException, FileNotFoundException
	{
		// Bytes are collected first and decoded once, so a character split across two reads stays whole.
		ByteArrayOutputStream _buffer = new ByteArrayOutputStream();

		// A missing file throws FileNotFoundException from this constructor, before the try block,
		// so it reaches the caller unwrapped, as the signature declares.
		InputStream _inputStream = new BufferedInputStream(new FileInputStream(fileName));
		try
		{
			if (_inputStream == null)
			{
				throw new XMLException("Can not load the file resource : "+ fileName);
			}
			// Reading continues while available() reports bytes left. Each pass reads at most 100
			// bytes and appends only the count actually read, so a short read adds no stale bytes.
			while (_inputStream.available() > 0)
			{
				byte[] b = new byte[100];
				int len = _inputStream.read(b);
				if (len > 0)
				{
					_buffer.write(b, 0, len);
				}
			}

		}
		catch (IOException ioe)
		{
			throw new XMLException("Can not load the file resource : "+ fileName, ioe);
		}
		finally
		{
			try
			{
				_inputStream.close();
			}
			catch (IOException ignored)
			{
				// nothing more to do when closing fails
			}
		}
		// The content is printed to standard output as well as returned, and both use the platform
		// default charset to decode the bytes.
		System.out.println(_buffer.toString());
		return _buffer.toString();
	}

	

	/**
	 * Parses without namespace awareness and returns null, not an exception, for null or blank
	 * input.
	 */
	public static Document getDocFromXMLStr(String xml) throws XMLException
	{
		return getDocFromXMLStr(xml, false);
	}

	public static Document getDocFromXMLStr(String xml, boolean isNSAware)
			throws XMLException
	{
		// Null, empty or whitespace-only input returns null, so callers such as
		// getRootNodeFromXMLStr must handle a null document.
		if (xml == null || "".equalsIgnoreCase(xml.trim()))
		{
			return null;
		}
		InputSource inSource = new InputSource(new StringReader(xml));
		DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory
				.newInstance();
		DocumentBuilder docBuilder = null;
		try
		{
			docBuilderFactory.setNamespaceAware(isNSAware);
			// external entities are not resolved for string input
			docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			docBuilder = docBuilderFactory.newDocumentBuilder();
			Document doc = docBuilder.parse(inSource);
			// normalize merges adjacent text nodes, so each run of text is a single node for later
			// lookups.
			doc.normalize();
			return doc;
		}
		catch (ParserConfigurationException pce)
		{
			throw new XMLException(
					"Parser is not configured properly to create the xml doc from string",
					pce);
		}
		catch (IOException ioe)
		{
			throw new XMLException("Can not convert the xml resource into document", ioe);
		}
		catch (SAXException sae)
		{
			throw new XMLException("Can not convert the xml resource into document", sae);
		}
	}

	/**
	 * Works like the two-argument form, except that the entity resolver answers every external
	 * lookup, such as a DOCTYPE's DTD, with the classpath resource dtdLocation, whatever its
	 * publicId or systemId.
	 */
	public static Document getDocFromXMLStr(String xml, final String dtdLocation, boolean isNSAware)
			throws XMLException
	{
		if (xml == null || "".equalsIgnoreCase(xml.trim()))
		{
			return null;
		}
		InputSource inSource = new InputSource(new StringReader(xml));
		DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
		DocumentBuilder docBuilder = null;
		try
		{
			docBuilderFactory.setNamespaceAware(isNSAware);
			docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			docBuilder = docBuilderFactory.newDocumentBuilder();
			docBuilder.setEntityResolver(new EntityResolver() {
				@Override
				public InputSource resolveEntity(String publicId, String systemId)
				{
					// this.getClass() is the anonymous resolver class, so its class loader is the
					// one that looks up dtdLocation.
					return new InputSource(this.getClass().getClassLoader()
							.getResourceAsStream(dtdLocation));
				}
			});
			Document doc = docBuilder.parse(inSource);
			doc.normalize();
			return doc;
		}
		catch (ParserConfigurationException pce)
		{
			throw new XMLException(
					"Parser is not configured properly to create the xml doc from string",
					pce);
		}
		catch (IOException ioe)
		{
			throw new XMLException("Can not convert the xml resource into document", ioe);
		}
		catch (SAXException sae)
		{
			throw new XMLException("Can not convert the xml resource into document", sae);
		}
	}

	public static Document getDocumentFromXMLFile(String fileName)
			throws XMLException
	{
		// The stream comes from the class-loader chain in getResourceAsStream and is null when no
		// loader finds the resource. DocumentBuilder.parse rejects a null stream with
		// IllegalArgumentException, which no catch below wraps.
		InputStream stream = getResourceAsStream(fileName);
		DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory
				.newInstance();
		DocumentBuilder docBuilder = null;
		try
		{
			// Unlike the string parsers, this factory keeps its default settings: no namespace
			// awareness and none of the entity features set in getDocFromXMLStr.
			docBuilder = docBuilderFactory.newDocumentBuilder();
			Document doc = docBuilder.parse(stream);
			doc.normalize();
			return doc;
		}
		catch (ParserConfigurationException pce)
		{
			throw new XMLException(
					"Parser is not configured properly to create the xml doc from string "+ fileName,pce);
		}
		catch (IOException ioe)
		{
			throw new XMLException("Can not convert the xml resource into document "+ fileName, ioe);
		}
		catch (SAXException sae)
		{
			throw new XMLException("Can not convert the xml resource into document " + fileName, sae);
		}
		finally
		{
			// The stream is closed on every path out of the try, including parse failures.
			IOUtil.close(stream);
		}
	}

	
	/**
	 * An identity Transformer copies the whole document into a string, with the XML declaration
	 * kept.
	 */
	public static String getStringofDocument(Document xmlDocument)
	throws TransformerException{
		DOMSource domSource = new DOMSource(xmlDocument);
		StringWriter writer = new StringWriter();
		StreamResult result = new StreamResult(writer);
		TransformerFactory tf = TransformerFactory.newInstance();
		Transformer transformer = tf.newTransformer();
		transformer.transform(domSource, result);
		return(writer.toString());		
	}

	
	/**
	 * Returns an empty Document for building XML in code. Configuration failures propagate
	 * unwrapped.
	 */
	public static Document getNewDocument() throws Exception
	{
		DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory
				.newInstance();
		DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
		return docBuilder.newDocument();
	}

	/**
	 * item may be a Document or any Node. A new XPath is built on each call, and the expression
	 * must select a node-set, because the result is cast to NodeList.
	 */
	public static NodeList getNodeListXPath(Object item, String xPathStr)
	throws Exception
	{
		XPathFactory factory = XPathFactory.newInstance();
		XPath xPath = factory.newXPath();
		return (NodeList)xPath.evaluate(xPathStr, item, XPathConstants.NODESET);
		
	}
	
	
	//return the root node
	public static Node getRootNodeFromXMLStr(String xml) throws XMLException
	{
		// Null or blank input gives a null document and so a null root.
		Document doc = getDocFromXMLStr(xml);
		if(doc != null)
		{
			return doc.getDocumentElement();
		}
		return null;
	}
	

	
	/**
	 * Serialises a single node and its subtree, leaving out the XML declaration so the text can be
	 * embedded in a larger document.
	 */
	public static String xmlNodeToString(Node node)
	throws Exception{
		Source source = new DOMSource(node);
		StringWriter stringWriter = new StringWriter();
		Result result = new StreamResult(stringWriter);
		TransformerFactory factory = TransformerFactory.newInstance();
		Transformer transformer = factory.newTransformer();
		Properties oformat = new Properties();
		oformat.put(OutputKeys.OMIT_XML_DECLARATION, "yes");
		transformer.setOutputProperties(oformat);
		transformer.transform(source, result);
		return stringWriter.getBuffer().toString();	
	}
	
	/**
	 * @param fileName resource file name
	 * @return Node root node of document from XML File
	 * @throws XMLException {@link XMLException}
	 */
	public static Node getRootNodeFromXMLFile(String fileName) throws XMLException
	{
		Document doc = getDocumentFromXMLFile(fileName);
		if(doc != null)
		{
			return doc.getDocumentElement();
		}
		return null;
	}
	

	/**
	 * Recursively searches for the node with the specified name and returns it
	 * if found.
	 * 
	 * @param node node to start the search at
	 * @param nodeName name of the node to find
	 * @return the matching node, or null if none is found
	 */
	public static Node findChildByNodeName(Node node, String nodeName)
	{
		// The start node is checked first, so starting at a node named nodeName returns that node.
		// Otherwise the search is depth-first in document order and stops at the first hit.
		if (node.getNodeName().equals(nodeName))
		{
			return node;
		}
		NodeList list = node.getChildNodes();
		for (int i = 0; i < list.getLength(); i++)
		{
			Node child = list.item(i);
			// Text nodes are named #text and have no children, so they are skipped. Comments and
			// other node kinds are still descended.
			if (!child.getNodeName().startsWith("#text"))
			{
				Node ret = findChildByNodeName(child, nodeName);
				if (ret != null)
				{
					return ret;
				}
			}
		}
		return null;
	}
	
	/**
	 * Search the Direct child of an Element and Finds all the Nodes with the
	 * same name.
	 * 
	 * @param ele parent node
	 * @param nodeName name of the child nodes to collect
	 * @return all direct children with that name
	 */
	public static Vector<Node> findAllDirectChildByNodeName(Node ele,
			String nodeName)
	{
		// Only direct children are compared, never deeper descendants, and an element with no
		// match gives an empty vector. The capacity of 64 only presizes the vector.
		Vector<Node> ret = new Vector<Node>(64);
		NodeList list = ele.getChildNodes();
		for (int i = 0; i < list.getLength(); i++)
		{
			Node node = list.item(i);
			if (nodeName.equals(node.getNodeName()))
			{
				ret.addElement(node);
			}
		}
		return ret;
	}

	/**
	 * Serialises through the Xerces XMLSerializer with its default output format instead of a JAXP
	 * Transformer.
	 */
	public static String getDocumentAsString(final Document doc) throws IOException
	{
		XMLSerializer xs=new XMLSerializer();
		StringWriter writer = new StringWriter();
		xs.setOutputCharStream(writer);
		xs.serialize(doc);
		
		return writer.toString();
	}
	
	private static InputStream getResourceAsStream(String relativeFileName)
	{   
		// Lookup order is this class's loader, then the thread context loader, then
		// Class.getResourceAsStream relative to this class's package, then relative to java/lang
		// through Object. The result is null if every lookup fails.
		InputStream _is = XMLHelper.class.getClassLoader().getResourceAsStream(relativeFileName);
		if (_is==null)
		{
			_is = Thread.currentThread().getContextClassLoader().getResourceAsStream(relativeFileName);
		}
		if (_is == null)
		{
			_is = XMLHelper.class.getResourceAsStream(relativeFileName);
		}
		if (_is == null)
		{
			_is = Object.class.getResourceAsStream(relativeFileName);
		}
		return _is;
	}

	
}
