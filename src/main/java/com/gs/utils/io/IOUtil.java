package com.gs.utils.io;

import java.io.Closeable;
import java.io.IOException;

import org.apache.log4j.Logger;

public class IOUtil
{
	private static final Logger logger = Logger.getLogger(IOUtil.class);

	/**
	 * Closes quietly: a failure is only logged, and null is ignored.
	 */
	public static void close(Closeable closeable)
	{
		if (null == closeable)
		{
			return;
		}
		try
		{
			closeable.close();
		}
		catch (IOException e)
		{
			logger.error(e);
		}
	}
}
