/*
 * Shared read and write buffer size: 1024 * 1024 = 1,048,576 bytes.
 */
package com.gs.utils.io;

public interface IOUtilConstants
{
	int	RW_BUFFER_SIZE	= 1024 * 1024;
}
