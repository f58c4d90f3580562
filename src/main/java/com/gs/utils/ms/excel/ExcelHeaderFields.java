package com.gs.utils.ms.excel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * <p>
 * This annotation represents class that maps to data Excel data table. So, If all data rows in Excel represents set of
 * data objects that belong to this class, then use this annotation.
 * </p>
 * 
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ExcelHeaderFields {

    /**
     * This method returns the header field names.
     * 
     * @return
     */
    public String[] headerFields();

}
