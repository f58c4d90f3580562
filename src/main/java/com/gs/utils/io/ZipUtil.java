/*
 * Extracts every entry of a zip archive into an output directory, creating parent folders as
 * needed. Each entry name is resolved to a canonical path that must stay inside that directory.
 * Any entry that does not, and any read or write error, ends the extraction and makes unZip return
 * false; entries already written stay on disk.
 */
package com.gs.utils.io;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.log4j.Logger;

public class ZipUtil
{
	private static final Logger logger = Logger.getLogger(ZipUtil.class);

	public static boolean decompress(String archiveFile, String outputPath)
	{
		return unZip(archiveFile, outputPath);
	}

	/**
	 * Returns false when the archive cannot be read or an entry cannot be written; the streams are
	 * closed either way.
	 */
	public static boolean unZip(String inputFile, String outputPath)
	{
		BufferedOutputStream dest = null;
		ZipInputStream zis = null;
		try
		{
			FileInputStream fis = new FileInputStream(inputFile);
			zis = new ZipInputStream(new BufferedInputStream(fis));
			// Adds a trailing separator so entry names are appended as children of the output
			// directory.
			String opDir = outputPath.endsWith(File.separator) ? outputPath : outputPath + File.separator;
			ZipEntry entry;
			while ((entry = zis.getNextEntry()) != null)
			{
				System.out.println("Extracting: " + entry);
				byte data[] = new byte[IOUtilConstants.RW_BUFFER_SIZE];
				// write the files to the disk
				File entryFile = resolveEntryFile(opDir, entry.getName());
				String path = entry.getName();
				// Zip entry names use '/' on every platform, so everything before the last '/' is
				// the entry's folder.
				if (path.lastIndexOf('/') != -1)
				{
					File entryDir = resolveEntryFile(opDir, path.substring(0, path.lastIndexOf('/')));
					if (!entryDir.exists())
					{
						entryDir.mkdirs();
					}
				}
				// Directory entries are handled only by the folder creation above.
				if (entry.isDirectory())
				{
					continue;
				}
				FileOutputStream fos = new FileOutputStream(entryFile);
				dest = new BufferedOutputStream(fos, IOUtilConstants.RW_BUFFER_SIZE);
				int count;
				while ((count = zis.read(data, 0, IOUtilConstants.RW_BUFFER_SIZE)) != -1)
				{
					dest.write(data, 0, count);
				}
				dest.flush();
				dest.close();
			}
			zis.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return false;
		}
		finally
		{
			IOUtil.close(dest);
			IOUtil.close(zis);
		}
		return true;
	}

	private static File resolveEntryFile(String baseDir, String entryName) throws IOException
	{
		String basePath = new File(baseDir).getCanonicalPath();
		File target = new File(baseDir + entryName).getCanonicalFile();
		String targetPath = target.getPath();
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		// Example: base /out with entry ../x resolves to /x, which neither equals /out nor starts
		// with /out/, so it is rejected.
		if (!targetPath.equals(basePath) && !targetPath.startsWith(prefix))
		{
			throw new IOException("Entry is outside of the target directory: " + entryName);
		}
		return target;
	}
}
