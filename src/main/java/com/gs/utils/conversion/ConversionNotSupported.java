/*
 * Checked exception for unsupported conversions; each constructor passes its arguments straight to
 * Exception.
 */
package com.gs.utils.conversion;

public class ConversionNotSupported extends Exception
{
	private static final long serialVersionUID = -6197907286913990091L;

	public ConversionNotSupported()
	{
		super();
	}

	public ConversionNotSupported(String message, Throwable cause)
	{
		super(message, cause);
	}

	public ConversionNotSupported(String message)
	{
		super(message);
	}

	public ConversionNotSupported(Throwable cause)
	{
		super(cause);
	}
}
