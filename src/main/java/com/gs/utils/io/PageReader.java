/*
 * Splits a text file into pages of a fixed number of lines, read through one LineNumberReader
 * opened in the constructor. readPage builds a single unlinked page by counting lines from the
 * start. readFully builds a doubly linked chain from firstPage and stamps the page total on every
 * page. Both close the shared reader when done, so only one of them can be called, once, per
 * instance.
 */
package com.gs.utils.io;

import com.gs.utils.text.StringUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.io.RandomAccessFile;

public class PageReader
{

	private static final int	DEFAULT_LINES_PER_PAGE	= 300;
	private static final int	MAX_LINES_PER_PAGE		= 999999;

	private Page				firstPage;
	private int					totalPages;
	private int					linesPerPage;
	private final LineNumberReader	lineNumberReader;
	private final String				fileName;
	private final File				file;
	private final RandomAccessFile	randomAccessFile;

	public PageReader(String fileName, int linesPerPage) throws FileNotFoundException
	{
		// Clamps the page size: 0 or less becomes 300, 999999 or more becomes 999999, and other
		// values are kept.
		this.linesPerPage = linesPerPage;
		// max lines per page
		if (this.linesPerPage <= 0)
		{
			this.linesPerPage = DEFAULT_LINES_PER_PAGE;
		}
		else if (this.linesPerPage >= MAX_LINES_PER_PAGE)
		{
			this.linesPerPage = MAX_LINES_PER_PAGE;
		}

		// Names rejected by StringUtil.hasValidContent and files that do not exist both raise
		// FileNotFoundException before any reader is opened.
		if (!StringUtil.hasValidContent(fileName))
		{
			throw new FileNotFoundException("File Name is NULL.");
		}
		this.fileName = fileName;

		file = new File(fileName);
		if (!file.exists())
		{
			throw new FileNotFoundException("File not Exists.");
		}

		lineNumberReader = new LineNumberReader(new FileReader(file));

		randomAccessFile = new RandomAccessFile(file, "r");
		firstPage = new Page(1, 1);
		totalPages = 0;
	}

	public Page getFirstPage()
	{
		return firstPage;
	}

	public void setFirstPage(Page firstPage)
	{
		this.firstPage = firstPage;
	}

	public int getTotalPages()
	{
		return totalPages;
	}

	public void setTotalPages(int totalPages)
	{
		this.totalPages = totalPages;
	}

	public int getLinesPerPage()
	{
		return linesPerPage;
	}

	public void setLinesPerPage(int linesPerPage)
	{
		this.linesPerPage = linesPerPage;
	}

	public LineNumberReader getLineNumberReader()
	{
		return lineNumberReader;
	}

	public String getFileName()
	{
		return fileName;
	}

	public File getFile()
	{
		return file;
	}

	public Page readPage(int pageNumber) throws IOException
	{
		int startLN = ((pageNumber - 1) * getLinesPerPage());
		int endLN = (pageNumber * getLinesPerPage()) - 1;

		// setLineNumber only changes the reported counter and does not move the reader, so the
		// loop below skips earlier lines by counting from zero.
		lineNumberReader.setLineNumber(startLN);

		String line = null;
		Page currentPage = new Page(pageNumber);
		// The line is read before count is checked, so one line past endLN is consumed before the
		// loop stops.
		for (int count = 0; ((line = lineNumberReader.readLine()) != null) && (count <= endLN); count++)
		{
			if ((count >= startLN) && (count <= endLN))
			{
				currentPage.getLines().add(line);
			}
		}

		IOUtil.close(lineNumberReader);

		return currentPage;
	}

	public void readFully() throws IOException
	{
		lineNumberReader.setLineNumber(0);

		String line = null;
		int count = 0;
		int pageNumber = 1;

		Page currentPage = firstPage;
		while ((line = lineNumberReader.readLine()) != null)
		{
			count++;
			// A new page starts only when a line arrives for a full page. Example with 300 per
			// page and 650 lines: the pages hold 300, 300 and 50, for a total of 3. An empty file
			// leaves one empty first page and a total of 1.
			if (currentPage.getLineCount() >= getLinesPerPage())
			{
				pageNumber++;
				// create new page
				currentPage.setNextPage(new Page(pageNumber));

				Page temp = currentPage;
				// shift current page
				currentPage = currentPage.getNextPage();
				currentPage.setPreviousPage(temp);
			}
			currentPage.getLines().add(line);
		}
		IOUtil.close(lineNumberReader);
		updateTotalPages(pageNumber);
	}

	/**
	 * Stamps the same total on the reader and on every page reachable from the first.
	 */
	private void updateTotalPages(int totalPages)
	{
		setTotalPages(totalPages);
		Page p = getFirstPage();
		p.setTotalPages(totalPages);
		while (p.getNextPage() != null)
		{
			p = p.getNextPage();
			p.setTotalPages(totalPages);
		}
	}

	public static void main(String[] args)
	{
		String fn = "D:\\temp\\JBoss_Console.txt";
		try
		{
			PageReader pageReader = new PageReader(fn, 10000);
			Page p = pageReader.readPage(10);
			System.out.println(p.getPageText());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
