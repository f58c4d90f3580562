/*
 * Tests PageReader on a seven-line file split into pages of three lines. It covers reading one
 * page directly, reading every page into a linked chain with a total count, and refusing a blank
 * or missing file name.
 */
package com.gs.utils.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PageReaderTest
{
	@Rule
	public TemporaryFolder	folder	= new TemporaryFolder();

	private String sevenLines() throws IOException
	{
		File file = folder.newFile("pages.txt");
		FileRWUtil.saveContents(file.getPath(), "l1\nl2\nl3\nl4\nl5\nl6\nl7\n");
		return file.getPath();
	}

	@Test
	public void readPageGivesTheNthBlockOfLines() throws IOException
	{
		assertEquals(Arrays.asList("l4", "l5", "l6"), new PageReader(sevenLines(), 3).readPage(2).getLines());
	}

	@Test
	public void readFullyChainsThePagesInOrderAndCountsThem() throws IOException
	{
		PageReader reader = new PageReader(sevenLines(), 3);
		reader.readFully();
		Page page = reader.getFirstPage();
		assertEquals(Arrays.asList("l1", "l2", "l3"), page.getLines());
		assertEquals(Arrays.asList("l4", "l5", "l6"), page.getNextPage().getLines());
		// Seven lines in pages of three give 3, 3 and 1 lines, so the last page is short and has
		// no next page.
		assertEquals(Arrays.asList("l7"), page.getNextPage().getNextPage().getLines());
		assertNull(page.getNextPage().getNextPage().getNextPage());
		assertEquals(3, reader.getTotalPages());
	}

	@Test
	public void blankOrMissingFileIsRefused()
	{
		// A blank name and the name of a file that does not exist must both throw
		// FileNotFoundException from the constructor.
		for (String fileName : new String[] { " ", new File(folder.getRoot(), "missing.txt").getPath() })
		{
			try
			{
				new PageReader(fileName, 3);
				fail(fileName);
			}
			catch (FileNotFoundException expected)
			{
			}
		}
	}
}
