/*
 * Holds a File, which only the private constructor can set.
 */
package com.gs.utils.io.event.example;

import java.io.File;

public class LogFile {
    private File file;

    private LogFile(File file) {
        this.file = file;
    }

}
