/*
 * Runtime-retained annotation carrying a column title and its index.
 */
package com.gs.utils.csv;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface CsvColumnHeader
{
	String title();

	int index();
}
