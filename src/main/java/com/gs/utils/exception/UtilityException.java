/*
 * Checked exception that carries an ErrorMessageEnum; when set, its message replaces the ordinary
 * exception message.
 */
package com.gs.utils.exception;

import com.gs.utils.enums.ErrorMessageEnum;

public class UtilityException extends Exception
{
	private ErrorMessageEnum	errorMessageEnum;

	/**
	 * The no-argument form defaults the enum to UTILITY_ERROR, while the message and cause forms
	 * leave it null.
	 */
	public UtilityException()
	{
		super();
		errorMessageEnum = ErrorMessageEnum.UTILITY_ERROR;
	}

	public UtilityException(ErrorMessageEnum errorMessageEnum)
	{
		super();
		this.errorMessageEnum = errorMessageEnum;
	}

	public ErrorMessageEnum getErrorMessageEnum()
	{
		return this.errorMessageEnum;
	}

	public UtilityException(String message, Throwable cause)
	{
		super(message, cause);
	}

	public UtilityException(String message)
	{
		super(message);
	}

	public UtilityException(Throwable cause)
	{
		super(cause);
	}

	public UtilityException(ErrorMessageEnum errorMessage, Exception exception)
	{
		super(exception);
		this.errorMessageEnum = errorMessage;
	}

	public void setErrorMessageEnum(ErrorMessageEnum errorMessageEnum)
	{
		this.errorMessageEnum = errorMessageEnum;
	}

	@Override
	public String getMessage()
	{
		// A non-null enum wins over any message passed to a constructor; with a null enum, the
		// standard message is returned.
		if (errorMessageEnum != null)
		{
			return errorMessageEnum.getErrorMessage();
		}
		return super.getMessage();
	}
}
