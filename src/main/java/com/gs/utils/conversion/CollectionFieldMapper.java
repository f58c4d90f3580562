package com.gs.utils.conversion;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Collection mapping details of a field; FieldMapper uses it with its defaults.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface CollectionFieldMapper
{
}
