package com.gs.utils.io;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a PageReader: its number, the total pages, its lines, and the links to the next and
 * previous page.
 */
public class Page
{
	private final int		pageNumber;
	private int				totalPages;
	private final List<String>	lines	= new ArrayList<String>();
	private Page			nextPage;
	private Page			previousPage;

	public Page(int pageNumber)
	{
		this.pageNumber = pageNumber;
	}

	public Page(int pageNumber, int totalPages)
	{
		this(pageNumber);
		this.totalPages = totalPages;
	}

	public List<String> getLines()
	{
		return lines;
	}

	public int getLineCount()
	{
		return lines.size();
	}

	public Page getNextPage()
	{
		return nextPage;
	}

	public void setNextPage(Page nextPage)
	{
		this.nextPage = nextPage;
	}

	public void setPreviousPage(Page previousPage)
	{
		this.previousPage = previousPage;
	}

	public void setTotalPages(int totalPages)
	{
		this.totalPages = totalPages;
	}

	/**
	 * The lines, each followed by the line separator, as FileRWUtil.getContents joins them.
	 */
	public String getPageText()
	{
		StringBuilder text = new StringBuilder();
		for (String line : lines)
		{
			text.append(line).append(System.getProperty("line.separator"));
		}
		return text.toString();
	}
}
