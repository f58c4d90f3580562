package com.gs.utils.io.event;

import java.util.EventObject;

/**
 * <p>
 * The event passed to the IO event listeners; its source is what changed.
 * </p>
 */
public class IOEvent extends EventObject {

    public IOEvent(Object source) {
        super(source);
    }
}
