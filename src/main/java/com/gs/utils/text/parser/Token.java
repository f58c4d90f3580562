package com.gs.utils.text.parser;

/**
 * The text that a rule matched, with its position in the source; the end position is exclusive.
 */
public class Token
{
	private final String	regularExpression;
	private final String	tokenType;
	private final String	text;
	private final int		startPosition;
	private final int		endPosition;

	public Token(String regularExpression, String tokenType, String text, int startPosition, int endPosition)
	{
		this.regularExpression = regularExpression;
		this.tokenType = tokenType;
		this.text = text;
		this.startPosition = startPosition;
		this.endPosition = endPosition;
	}

	public int getEndPosition()
	{
		return endPosition;
	}

	@Override
	public String toString()
	{
		return tokenType + "[" + text + "]";
	}
}
