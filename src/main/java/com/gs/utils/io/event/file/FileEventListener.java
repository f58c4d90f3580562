package com.gs.utils.io.event.file;

import com.gs.utils.io.event.IOEvent;
import com.gs.utils.io.event.IOEventListener;

/**
 * <p>
 * This class encapsulates file event listener interface.
 * </p>
 * 
 */
public interface FileEventListener extends IOEventListener {

    /**
     * All four callbacks take an IOEvent. The method called identifies the kind of file change.
     */
    public void fileCreated(IOEvent fileEvent);

    public void fileChanged(IOEvent fileEvent);

    public void fileDeleted(IOEvent fileEvent);

    public void fileRenamed(IOEvent fileEvent);
}
