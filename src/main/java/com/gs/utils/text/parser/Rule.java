package com.gs.utils.text.parser;

import java.util.regex.Pattern;

/**
 * A token type and the regular expression that finds tokens of that type.
 */
public class Rule
{
	private final String	tokenType;
	private final String	regularExpression;
	private final Pattern	pattern;

	public Rule(String tokenType, String regularExpression)
	{
		this.tokenType = tokenType;
		this.regularExpression = regularExpression;
		this.pattern = Pattern.compile(regularExpression);
	}

	public String getTokenType()
	{
		return tokenType;
	}

	public String getRegularExpression()
	{
		return regularExpression;
	}

	public Pattern getPattern()
	{
		return pattern;
	}
}
