package com.gs.utils.conversion;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Specify field mapping details using this annotation.
 * <p>
 * <b><i>NOTE:</i></b>Use this when name of field in source and target POJO are different. </br> OR If
 * different type conversion classes need to be used.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface FieldMapper
{
	String targetFieldName();

	/**
	 * Defaults: the conversion carries class name "NA" and the collection mapper uses its own
	 * defaults, so only targetFieldName is required.
	 */
	Conversion targetConversion() default @Conversion(targetClassName = "NA");

	CollectionFieldMapper collectionFieldMapper() default @CollectionFieldMapper;
}
