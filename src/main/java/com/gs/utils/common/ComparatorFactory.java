/*
 * Holds one lazily created instance, reachable only through getInstance because the constructor is
 * private.
 */
package com.gs.utils.common;

public final class ComparatorFactory
{
	private static ComparatorFactory instance;

	private ComparatorFactory()
	{

	}

	public static ComparatorFactory getInstance()
	{
		if (null == instance)
		{
			instance = new ComparatorFactory();
		}
		return instance;
	}

}
