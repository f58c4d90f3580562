/*
 * Checked exception for XML failures, carrying a message and an optional cause.
 */
package com.gs.utils.xml.exception;

public class XMLException extends Exception
{
	public XMLException(String message)
	{
		super(message);
	}

	public XMLException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
