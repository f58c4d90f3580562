/*
 * Tests RegularExpressionTokenizer on one log line. Rules are applied in list order, each
 * searching from where the previous token ended, and a rule that finds nothing adds no token.
 */
package com.gs.utils.text.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class RegularExpressionTokenizerTest
{
	private static final String	LOG_LINE	= "12-Apr-2010 23:42:09.656 INFO  DatabaseExplorerFrame: Starting application.";
	private static final Rule	DATE		= new Rule("DATE",
			"\\d{2,2}-\\w{3,3}-\\d{4,4} \\d{2,2}:\\d{2,2}:\\d{2,2}.\\d{3,3}");

	@Test
	public void dateRuleGivesTheDateOfTheLogLine()
	{
		List<Token> tokens = RegularExpressionTokenizer.tokenize(LOG_LINE, Arrays.asList(DATE));
		assertEquals("[DATE[12-Apr-2010 23:42:09.656]]", tokens.toString());
		// main is run with no arguments to check that it finishes without throwing.
		RegularExpressionTokenizer.main(new String[0]);
	}

	@Test
	public void eachRuleSearchesFromTheEndOfThePreviousToken()
	{
		List<Token> tokens = RegularExpressionTokenizer.tokenize(LOG_LINE, Arrays.asList(DATE, new Rule("LEVEL", "[A-Z]+")));
		// LEVEL finds INFO rather than the A of Apr inside the date, because its search starts
		// after the date token.
		assertEquals("[DATE[12-Apr-2010 23:42:09.656], LEVEL[INFO]]", tokens.toString());
	}

	@Test
	public void ruleThatMatchesNothingGivesNoToken()
	{
		assertTrue(RegularExpressionTokenizer.tokenize(LOG_LINE, Arrays.asList(new Rule("IP", "\\d+\\.\\d+\\.\\d+\\.\\d+"))).isEmpty());
	}
}
