/*
 * Holds only a per-instance log4j Logger named after this class.
 */
package com.gs.utils.io.log4j;

import org.apache.log4j.Logger;

public class LogFileParser {
    private final Logger logger = Logger.getLogger(LogFileParser.class);

}
