package com.gs.utils.text;

public class StringUtil
{
	/**
	 * True when the text is not null and not blank after trimming.
	 */
	public static boolean hasValidContent(String text)
	{
		return (null != text) && (text.trim().length() > 0);
	}
}
