package com.gs.utils.io;

import com.gs.utils.enums.CopyOptionEnum;
import com.gs.utils.text.StringUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.LineNumberReader;
import java.io.Writer;
import java.util.Stack;

import org.apache.log4j.Logger;

/**
 * A Very Basic File Read Write API
 * ----------------------------------------------------
 * <b><i>Use this wisely.</i></b>
 * ----------------------------------------------------
 */
public class FileRWUtil
{
	private static final Logger logger = Logger.getLogger(FileRWUtil.class);

	/**
	 * Copy the file from <code>source</code> to <code>destination</code>
	 * 
	 * @param source
	 *            source path [File with complete path & filename]
	 * @param destination
	 *            destination path [File with complete path & filename]
	 * @return true if copy is succesful
	 * @throws IOException
	 */
	public static boolean copy(String source, String destination) throws IOException
	{
		File sourceFile = new File(source);
		File destinationFile = new File(destination);
		return copy(sourceFile, destinationFile);
	}

	/**
	 * Copy the file from <code>source</code> to <code>destination</code>
	 * 
	 * @param source
	 *            source path [File with complete path & filename]
	 * @param destination
	 *            destination path [File with complete path & filename]
	 * @return true if copy is succesful
	 * @throws IOException
	 */
	public static boolean copy(File source, File destination) throws IOException
	{
		return copy(source, destination, CopyOptionEnum.R);
	}

	/**
	 * Copy the file from <code>source</code> to <code>destination</code> with copy options.
	 * <ul>
	 * 
	 * <li>R - replace existing files</li>
	 * </ul>
	 * 
	 * @param source
	 *            source path [File with complete path & filename]
	 * @param destination
	 *            destination path [File with complete path & filename]
	 * @return true if copy is succesful
	 * @throws IOException
	 */
	public static boolean copy(File source, File destination, CopyOptionEnum copyOption) throws IOException
	{
		if (logger.isDebugEnabled())
		{
			logger.debug("Copy from [ " + source.getAbsolutePath() + " ] to [ " + destination.getAbsolutePath()
					+ " ] ");
		}

		BufferedInputStream inputStream = null;
		BufferedOutputStream outputStream = null;

		try
		{
			inputStream = new BufferedInputStream(new FileInputStream(source));
			// FileOutputStream truncates an existing destination, which gives the replace behavior
			// of option R; the option itself is not consulted.
			outputStream = new BufferedOutputStream(new FileOutputStream(destination));

			int readLength = 0;
			byte[] buffer = new byte[IOUtilConstants.RW_BUFFER_SIZE];
			// Copies in chunks of at most RW_BUFFER_SIZE bytes until read returns -1 at end of
			// stream.
			while ((readLength = inputStream.read(buffer, 0, IOUtilConstants.RW_BUFFER_SIZE)) > -1)
			{
				outputStream.write(buffer, 0, readLength);
			}
		}
		catch (IOException e)
		{
			logger.error(e);
			// Failure surfaces only as the rethrown exception; this method never returns false.
			throw e;
		}
		finally
		{
			// Both streams are closed even after a failure; either may still be null if opening
			// failed.
			IOUtil.close(inputStream);
			IOUtil.close(outputStream);
		}
		logger.debug("Copy Successful.");
		return true;
	}

	public static void main(String[] args)
	{
		File a = new File("D:\\.\\temp");
		File b = new File("D:\\temp");
		boolean x = FileRWUtil.isSamePath(a, b);
		System.out.println(x);
	}

	/**
	 * Every line, including the last, gets the platform line separator appended. Read errors are
	 * logged, and whatever was read so far (possibly nothing) is returned.
	 */
	public static String getContents(File aFile)
	{
		StringBuilder contents = new StringBuilder();

		logger.info("Reading from file: " + aFile.getAbsolutePath());
		try
		{
			// use buffering, reading one line at a time
			// FileReader always assumes default encoding is OK!
			BufferedReader input = new BufferedReader(new FileReader(aFile));
			try
			{
				String line = null; // not declared within while loop
				/*
				 * readLine is a bit quirky : it returns the content of a line MINUS the newline. it returns
				 * null only for the END of the stream. it returns an empty String if two newlines appear in
				 * a row.
				 */
				while ((line = input.readLine()) != null)
				{
					contents.append(line);
					contents.append(System.getProperty("line.separator"));
				}
			}
			finally
			{
				input.close();
			}
		}
		catch (IOException ex)
		{
			logger.error(ex);
		}
		logger.info("Reading DONE");
		return contents.toString();
	}

	/**
	 * Overwrites the whole file with msg using the platform default encoding. Exceptions are only
	 * printed, and the file is closed either way.
	 */
	public static void saveContents(String fileName, String msg)
	{
		Writer output = null;
		try
		{
			File file = new File(fileName);
			output = new BufferedWriter(new FileWriter(file));
			output.write(msg);
			output.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			IOUtil.close(output);
		}
	}

	/**
	 * Keeps only lines that are not blank after trimming and joins them with the platform
	 * separator. The file is rewritten only when it was read to the end and StringUtil.hasValidContent
	 * accepts the filtered text.
	 */
	public static void removeEmptyLineFromText(String fileName)
	{
		StringBuffer stringBuffer = new StringBuffer();
		BufferedReader reader = null;

		try
		{
			reader = new BufferedReader(new FileReader(fileName));
			String line = "";

			while ((line = reader.readLine()) != null)
			{
				if (!line.trim().equals(""))
				{
					stringBuffer.append(line).append(System.getProperty("line.separator"));
				}
			}
		}
		catch (FileNotFoundException e)
		{
			logger.error(e);
			e.printStackTrace();
		}
		catch (IOException e)
		{
			logger.error(e);
			e.printStackTrace();
			return;
		}
		finally
		{
			IOUtil.close(reader);
		}

		System.out.println(stringBuffer);
		if (StringUtil.hasValidContent(stringBuffer.toString()))
		{
			writeAsText(fileName, stringBuffer.toString());
		}
	}

	/**
	 * Overwrites fileName. Errors are logged, and false is returned.
	 */
	public static boolean writeAsText(String fileName, String data)
	{
		BufferedWriter writer = null;
		try
		{
			writer = new BufferedWriter(new FileWriter(fileName));
			writer.write(data);
		}
		catch (Exception e)
		{
			logger.error(e);
			e.printStackTrace();
			return false;
		}
		finally
		{
			IOUtil.close(writer);
		}
		return true;
	}

	/**
	 * Compares the directory names of both paths case-insensitively, skipping "." segments. Two nulls are
	 * the same path; one null is not.
	 */
	public static boolean isSamePath(File a, File b)
	{
		if ((null == a) && (null == b))
		{
			return true;
		}

		if ((null == a) || (null == b))
		{
			return false;
		}

		Stack<String> a_dirStack = new Stack<String>();
		Stack<String> b_dirStack = new Stack<String>();

		// Collects names from leaf up to the root, which stands by its whole path. Example:
		// "D:\\.\\temp" and "D:\\temp" both reduce to "D:\\:temp:".
		while (a != null)
		{
			String name = (a.getParent() == null) ? a.getPath() : a.getName();
			if (!name.equals("."))
			{
				a_dirStack.push(name);
			}
			a = a.getParentFile();
		}

		StringBuffer aPath = new StringBuffer();
		while (!a_dirStack.empty())
		{
			// Popping reverses the leaf-first push order, giving root-first names each followed by
			// ":".
			aPath.append(a_dirStack.pop() + ":");
		}

		while (b != null)
		{
			String name = (b.getParent() == null) ? b.getPath() : b.getName();
			if (!name.equals("."))
			{
				b_dirStack.push(name);
			}
			b = b.getParentFile();
		}

		StringBuffer bPath = new StringBuffer();
		while (!b_dirStack.empty())
		{
			bPath.append(b_dirStack.pop() + ":");
		}

		if (aPath.toString().equalsIgnoreCase(bPath.toString()))
		{
			return true;
		}
		return false;
	}

	/**
	 * LineNumberReader counts every line returned, so a final line without a terminator is counted
	 * too.
	 */
	public int countLines(String filename) throws IOException
	{
		LineNumberReader reader = new LineNumberReader(new FileReader(filename));
		int cnt = 0;
		try
		{
			while ((reader.readLine()) != null)
			{
			}

			cnt = reader.getLineNumber();
		}
		finally
		{
			reader.close();
		}
		return cnt;
	}

	public static byte[] readBytes(InputStream inputStream, int offset, int length) throws IOException
	{
		byte[] data = new byte[length];
		// A stream may skip or read fewer bytes than asked, so both are repeated until done or the
		// stream ends.
		long skipped = 0;
		long step;
		while (skipped < offset && (step = inputStream.skip(offset - skipped)) > 0)
		{
			skipped += step;
		}
		int done = 0;
		int count;
		while (done < length && (count = inputStream.read(data, done, length - done)) > 0)
		{
			done += count;
		}
		return data;
	}
}
