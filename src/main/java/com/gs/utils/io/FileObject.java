/*
 * Pairs a File with its last-modified time, captured once at construction.
 */
package com.gs.utils.io;

import java.io.File;
import java.util.Date;

public class FileObject
{
	private File		file;
	private Date		lastModificationDate;

	public FileObject(File file)
	{
		this.file = file;
		if (this.file != null)
		{
			// File.lastModified gives 0 for a missing file, so the date is then the epoch; setFile
			// does not refresh it.
			this.lastModificationDate = new Date(this.file.lastModified());
		}
	}

	public File getFile()
	{
		return file;
	}

	public void setFile(File file)
	{
		this.file = file;
	}

	public Date getLastModificationDate()
	{
		return lastModificationDate;
	}

	public void setLastModificationDate(Date lastModificationDate)
	{
		this.lastModificationDate = lastModificationDate;
	}

}
