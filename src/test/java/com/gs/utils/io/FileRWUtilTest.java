/*
 * Tests FileRWUtil against files in a JUnit temporary folder: copying, writing and reading text,
 * dropping blank lines, counting lines, comparing paths, and reading a byte range from a stream.
 * Text written by saveContents or writeAsText reads back through getContents with the platform
 * line separator after each line, including the last. Expected text is therefore built with NL
 * rather than \n.
 */
package com.gs.utils.io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileRWUtilTest
{
	private static final String	NL		= System.getProperty("line.separator");

	@Rule
	public TemporaryFolder		folder	= new TemporaryFolder();

	@Test
	public void copyReplacesTheDestinationWithTheSourceBytes() throws IOException
	{
		File source = folder.newFile("source.bin");
		Files.write(source.toPath(), new byte[] { 1, 2, 3 });
		File destination = folder.newFile("destination.bin");
		Files.write(destination.toPath(), new byte[] { 9, 9, 9, 9, 9 });

		// The destination starts longer than the source, so getting exactly three bytes back shows
		// it was replaced, not partly overwritten.
		assertTrue(FileRWUtil.copy(source.getPath(), destination.getPath()));
		assertArrayEquals(new byte[] { 1, 2, 3 }, Files.readAllBytes(destination.toPath()));
	}

	@Test(expected = IOException.class)
	public void copyOfAMissingSourceThrows() throws IOException
	{
		// A missing source surfaces as an IOException from the File overload.
		FileRWUtil.copy(new File(folder.getRoot(), "missing"), new File(folder.getRoot(), "copy"));
	}

	@Test
	public void writtenTextReadsBackWithALineSeparatorAfterEachLine() throws IOException
	{
		File file = new File(folder.getRoot(), "text.txt");
		// The \n in the saved text comes back as NL, and an NL is added after the final b.
		FileRWUtil.saveContents(file.getPath(), "a\nb");
		assertEquals("a" + NL + "b" + NL, FileRWUtil.getContents(file));

		// writeAsText replaces the contents rather than appending, so only c remains.
		assertTrue(FileRWUtil.writeAsText(file.getPath(), "c"));
		assertEquals("c" + NL, FileRWUtil.getContents(file));
		// A parent directory that does not exist makes writeAsText return false instead of
		// throwing.
		assertFalse(FileRWUtil.writeAsText(new File(folder.getRoot(), "missing/text.txt").getPath(), "c"));
	}

	@Test
	public void removeEmptyLineFromTextKeepsTheOtherLinesInOrder() throws IOException
	{
		File file = new File(folder.getRoot(), "blanks.txt");
		// The second and fifth lines are empty, and the third holds only a space and a tab. All
		// three are removed, so whitespace-only lines count as empty.
		FileRWUtil.saveContents(file.getPath(), "one\n\n \t \ntwo\n\nthree");
		FileRWUtil.removeEmptyLineFromText(file.getPath());
		assertEquals("one" + NL + "two" + NL + "three" + NL, FileRWUtil.getContents(file));
	}

	@Test
	public void countLinesCountsALastLineWithoutLineEnd() throws IOException
	{
		File file = new File(folder.getRoot(), "lines.txt");
		FileRWUtil.saveContents(file.getPath(), "a\nb\nc");
		// countLines is an instance method, and it counts three lines even though the last has no
		// line end.
		assertEquals(3, new FileRWUtil().countLines(file.getPath()));
	}

	@Test
	public void isSamePathComparesDirectoryNamesAndNulls()
	{
		// A dot segment and a difference in letter case do not stop two paths from matching.
		assertTrue(FileRWUtil.isSamePath(new File("/data/./logs"), new File("/DATA/logs")));
		assertFalse(FileRWUtil.isSamePath(new File("/data/logs"), new File("/data/log")));
		// Relative paths with the same last name but different parents do not match.
		assertFalse(FileRWUtil.isSamePath(new File("data/logs"), new File("backup/logs")));
		// Two nulls count as the same path, but a null and a file do not.
		assertTrue(FileRWUtil.isSamePath(null, null));
		assertFalse(FileRWUtil.isSamePath(new File("/data"), null));
		assertFalse(FileRWUtil.isSamePath(null, new File("/data")));
	}

	@Test
	public void readBytesSkipsTheOffsetAndReadsAcrossShortReads() throws IOException
	{
		// Two five-byte streams are joined, so one read call may stop at the boundary after 4. The
		// expected 234567 skips offset 2 and spans both streams.
		InputStream stream = new SequenceInputStream(new ByteArrayInputStream("01234".getBytes("UTF-8")),
				new ByteArrayInputStream("56789".getBytes("UTF-8")));
		assertEquals("234567", new String(FileRWUtil.readBytes(stream, 2, 6), "UTF-8"));
	}
}
