/*
 * Tests ZipUtil extraction with archives built on the fly in a temporary folder. Both unZip and
 * decompress must recreate nested entries under the output folder. An entry whose name climbs out
 * of that folder must make extraction fail without being written.
 */
package com.gs.utils.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ZipUtilTest
{
	@Rule
	public TemporaryFolder	folder	= new TemporaryFolder();

	/**
	 * Arguments alternate entry name and entry text, so their count must be even. Each text is
	 * stored as UTF-8.
	 */
	private String archive(String... namesAndTexts) throws IOException
	{
		File archive = new File(folder.getRoot(), "archive.zip");
		ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(archive));
		for (int i = 0; i < namesAndTexts.length; i += 2)
		{
			zip.putNextEntry(new ZipEntry(namesAndTexts[i]));
			zip.write(namesAndTexts[i + 1].getBytes("UTF-8"));
		}
		zip.close();
		return archive.getPath();
	}

	private static String read(File file) throws IOException
	{
		return new String(Files.readAllBytes(file.toPath()), "UTF-8");
	}

	@Test
	public void unZipAndDecompressExtractUnderTheOutputFolder() throws IOException
	{
		String archive = archive("top.txt", "top", "sub/inner.txt", "inner");
		File plain = folder.newFolder("plain");
		File withSeparator = folder.newFolder("separator");

		assertTrue(ZipUtil.unZip(archive, plain.getPath()));
		// decompress gets the folder with a trailing separator and unZip gets it without one, and
		// both must produce the same files.
		assertTrue(ZipUtil.decompress(archive, withSeparator.getPath() + File.separator));
		for (File output : new File[] { plain, withSeparator })
		{
			assertEquals("top", read(new File(output, "top.txt")));
			assertEquals("inner", read(new File(output, "sub/inner.txt")));
		}
	}

	@Test
	public void entryOutsideTheOutputFolderFailsAndIsNotWritten() throws IOException
	{
		// The ../ prefix would resolve to the temporary root, beside the output folder, which is
		// where the check below looks.
		String archive = archive("../escaped.txt", "out");
		assertFalse(ZipUtil.unZip(archive, folder.newFolder("output").getPath()));
		assertFalse(new File(folder.getRoot(), "escaped.txt").exists());
	}
}
