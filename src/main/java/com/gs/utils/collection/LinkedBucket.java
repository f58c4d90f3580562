/*
 * Holds a list of items in one node that can link to a next and a previous node. It also keeps an
 * integer marker, which starts at -1; LinkedBucketList stores there the hash code that the
 * bucket's items share. The max lookup reorders the node's own list in place.
 */
package com.gs.utils.collection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LinkedBucket<T>
{
	private List<T> items;
	private LinkedBucket<T> nextBucket;
	private LinkedBucket<T> previousBucket;
	/**
	 * -1 means the bucket has not yet been given a hash code.
	 */
	private int markerCode = -1;

	public LinkedBucket()
	{
		items = new ArrayList<T>();
		this.previousBucket = null;
		this.nextBucket = null;
	}

	public List<T> getItems()
	{
		return items;
	}

	public void setItems(List<T> items)
	{
		this.items = items;
	}

	public LinkedBucket<T> getNextBucket()
	{
		return nextBucket;
	}

	public void setNextBucket(LinkedBucket<T> nextBucket)
	{
		this.nextBucket = nextBucket;
	}

	public LinkedBucket<T> getPreviousBucket()
	{
		return previousBucket;
	}

	public void setPreviousBucket(LinkedBucket<T> previousBucket)
	{
		this.previousBucket = previousBucket;
	}

	public int getMarkerCode()
	{
		return markerCode;
	}

	public void setMarkerCode(int markerCode)
	{
		this.markerCode = markerCode;
	}

	/**
	 * A null comparator leaves the order untouched; otherwise the bucket's own list is reordered.
	 */
	public void sort(Comparator<T> comparator)
	{
		if (null != comparator)
		{
			Collections.sort(items, comparator);
		}
	}

	/**
	 * Links a fresh empty bucket as next, replacing any existing next link; the new bucket's
	 * previous link stays null.
	 */
	public LinkedBucket<T> createNextBucket()
	{
		LinkedBucket<T> lb = new LinkedBucket<T>();
		this.setNextBucket(lb);
		return lb;
	}

	/**
	 * Sorts the items with the given comparator (if any) and returns the last one.
	 */
	public T getMax(Comparator<T> comparator)
	{
		// A null or empty list, as judged by CollectionUtils.hasElements, gives null.
		if (!CollectionUtils.hasElements(getItems()))
		{
			return null;
		}

		if (null != comparator)
		{
			this.sort(comparator);
		}
		return getItems().get(getItems().size() - 1);
	}

	public boolean hasNext()
	{
		if (null != getNextBucket())
		{
			return true;
		}
		return false;
	}
}
