/*
 * Declares the callbacks a directory listener implements, each taking an IOEvent: three for the
 * directory itself being created, changed or deleted, and others for files or subdirectories being
 * added or removed and for a rename.
 */
package com.gs.utils.io.event.dir;

import com.gs.utils.io.event.IOEvent;
import com.gs.utils.io.event.IOEventListener;

/**
 * <p>
 * This class encapsulates directory event listener interface.
 * </p>
 * 
 */
public interface DirectoryEventListener extends IOEventListener {

    public void directoryCreated(IOEvent dirEvent);

    public void directoryChanged(IOEvent dirEvent);

    public void directoryDeleted(IOEvent dirEvent);

    public void fileAdded(IOEvent dirEvent);

    public void fileRemoved(IOEvent dirEvent);

    public void directoryAdded(IOEvent dirEvent);

    public void directoryRemoved(IOEvent dirEvent);

    public void directoryRenamed(IOEvent dirEvent);
}
