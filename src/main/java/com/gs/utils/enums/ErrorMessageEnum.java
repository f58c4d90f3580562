/*
 * Fixed error messages, each constant holding the text that getErrorMessage returns and that
 * UtilityException uses as its message.
 */
package com.gs.utils.enums;

public enum ErrorMessageEnum
{
	UTILITY_ERROR("Utility error."),
	INVALID_FILE_NAME("Invalid file name."),
	FILE_NOT_FOUND("File not found."),
	CANNOT_WRITE_TO_FILE("Cannot write to file.");

	private final String	errorMessage;

	private ErrorMessageEnum(String errorMessage)
	{
		this.errorMessage = errorMessage;
	}

	public String getErrorMessage()
	{
		return errorMessage;
	}
}
