/*
 * Checks where UtilityException takes its message: from the enum constant when one is given, even
 * with a cause; UTILITY_ERROR with no arguments; otherwise the given text.
 */
package com.gs.utils.exception;

import static org.junit.Assert.assertEquals;

import com.gs.utils.enums.ErrorMessageEnum;

import java.io.IOException;

import org.junit.Test;

public class UtilityExceptionTest
{
	@Test
	public void messageComesFromTheEnumWhenThereIsOneElseFromTheText()
	{
		UtilityException withEnum = new UtilityException(ErrorMessageEnum.FILE_NOT_FOUND, new IOException("disk"));
		assertEquals(ErrorMessageEnum.FILE_NOT_FOUND.getErrorMessage(), withEnum.getMessage());
		assertEquals(ErrorMessageEnum.UTILITY_ERROR.getErrorMessage(), new UtilityException().getMessage());
		assertEquals("plain text", new UtilityException("plain text").getMessage());
	}
}
