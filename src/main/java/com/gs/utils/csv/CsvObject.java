/*
 * Runtime-retained annotation giving the number of columns.
 */
package com.gs.utils.csv;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface CsvObject
{
	int columnCount();
}
