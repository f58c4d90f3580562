/*
 * Runtime-retained annotation naming a target class, readable by reflection.
 */
package com.gs.utils.conversion;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Conversion
{
	String targetClassName();
}
