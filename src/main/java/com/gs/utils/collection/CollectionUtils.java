package com.gs.utils.collection;

import java.util.Collection;

public class CollectionUtils
{
	/**
	 * True when the collection is not null and not empty.
	 */
	public static boolean hasElements(Collection<?> collection)
	{
		return (null != collection) && !collection.isEmpty();
	}
}
