package com.gs.utils.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

import org.junit.Test;

public class LinkedBucketListTest
{
	@Test
	public void getMaxItemsGivesOneItemPerHashCodeInFirstSeenOrder()
	{
		// "Aa" and "BB" share a hash code; the largest of that group is "BB", the last added "Aa".
		LinkedBucketList<String> list = new LinkedBucketList<String>();
		list.addAll(Arrays.asList("x", "BB", "y", "Aa", "x"));

		assertEquals(Arrays.asList("x", "Aa", "y"), list.getMaxItems(null));
		assertEquals(Arrays.asList("x", "BB", "y"), list.getMaxItems(Comparator.<String> naturalOrder()));
	}

	@Test
	public void emptyOrNullCollectionAddsNothing()
	{
		LinkedBucketList<String> list = new LinkedBucketList<String>();
		list.addAll(null);
		list.addAll(Collections.<String> emptyList());
		assertTrue(list.getMaxItems(null).isEmpty());
	}
}
