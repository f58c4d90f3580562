/*
 * Applies a list of regex rules to one string in list order and collects a token for each rule
 * that finds a match, each search starting where the previous token ended. A rule with no match
 * adds no token.
 */
package com.gs.utils.text.parser;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegularExpressionTokenizer
{
	public static List<Token> tokenize(String source, List<Rule> rules) 
	{
		List<Token> tokens = new ArrayList<Token>();
		int pos = 0;
		for (int i = 0; i < rules.size(); i++) 
		{
			Rule tokenRule = rules.get(i);
			Token token = tokenize(source, tokenRule, pos);

			if (token != null) 
			{
				// The next rule searches from this token's end, so the tokens come out in source
				// order and never overlap.
				pos = token.getEndPosition();
				tokens.add(token);
			} 
			else 
			{
				pos += tokenRule.getPattern().pattern().length();
			}
		}
		return tokens;
	}
	
	public static Token tokenize(String source, Rule rule, int pos)
	{
		int end = source.length();
		Matcher matcher = Pattern.compile(rule.getRegularExpression()).matcher(source);
		matcher.useTransparentBounds(false).useAnchoringBounds(false);		
		
		// find(pos) resets the matcher and searches from pos, so the first pass returns the
		// earliest match at or after pos; null means no match was found.
		for (; pos < end; pos++) 
		{
		    matcher.region(pos, end);
		    if (matcher.find(pos))
		    {
		    	return new Token(rule.getRegularExpression(), rule.getTokenType(), source.substring(matcher.start(), matcher.end()), matcher.start(), matcher.end());
		    }
		}
		
		return null;
	}
	
	
	public static void main(final String[] args)
	{
		List<Rule> rules = new ArrayList<Rule>();
		// For this log line, the DATE rule matches the leading timestamp 12-Apr-2010 23:42:09.656.
		Rule rule = new Rule("DATE", "\\d{2,2}-\\w{3,3}-\\d{4,4} \\d{2,2}:\\d{2,2}:\\d{2,2}.\\d{3,3}");
		rules.add(rule);
		String logLine = "12-Apr-2010 23:42:09.656 INFO  DatabaseExplorerFrame: Starting application.";
		List<Token> l1=tokenize(logLine, rules);
		
		System.out.println("DONE  : "+l1);
	}
}
