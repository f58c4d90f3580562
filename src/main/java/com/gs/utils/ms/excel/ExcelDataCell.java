package com.gs.utils.ms.excel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * <p>
 * This annotation represents one data field in Excel . Each data field/cell is equivalent to one Java field.
 * </p>
 * 
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ExcelDataCell {

    /**
     * This method returns unique column header for the data cell. Returned value must match the any one value from the
     * following.
     * <pre>
     * {@link ExcelHeaderFields}
     * </pre>
     * 
     * @return
     */
    public String columnHeader();

    /**
     * This method returns unique column number for the data cell.
     * 
     * @return
     */
    public int columnNumber();
}
