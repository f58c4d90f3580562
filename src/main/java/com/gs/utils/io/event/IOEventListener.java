package com.gs.utils.io.event;

import java.util.EventListener;

/**
 * <p>
 * This class encapsulates file system event listener interface.
 * </p>
 * 
 */
public interface IOEventListener extends EventListener {
}
