/*
 * Groups items into a chain of LinkedBucket nodes by hash code, with one bucket per distinct hash,
 * and then picks one maximum per bucket. For each item, addAll restarts the search at the head
 * bucket, so items keep insertion order within a bucket and buckets follow the order of first
 * appearance. Example: items with hashes 5, 7, 5 give a head bucket [a, c] marked 5 and a second
 * bucket [b] marked 7.
 */
package com.gs.utils.collection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

public class LinkedBucketList<T>
{
	private LinkedBucket<T> linkedBucket;

	public LinkedBucketList()
	{
		linkedBucket = new LinkedBucket<T>();
	}

	public void addAll(Collection<T> collection)
	{
		if (!CollectionUtils.hasElements(collection))
		{
			return;
		}

		LinkedBucket<T> currentBucket = this.linkedBucket;

		for (T item : collection)
		{
			// Each item must be non-null, since hashCode is called on it.
			int hashCode = item.hashCode();
			// An unmarked head or a head with the same hash takes the item directly in the else
			// branch.
			if ((currentBucket.getMarkerCode() != -1) && (currentBucket.getMarkerCode() != hashCode))
			{
				boolean itemAdded = false;

				while (currentBucket.hasNext())
				{
					if (currentBucket.getMarkerCode() == hashCode)
					{
						currentBucket.setMarkerCode(hashCode);
						currentBucket.getItems().add(item);
						itemAdded = true;
						break;
					}
					currentBucket = currentBucket.getNextBucket();
				}

				// The walk ended on the last bucket without a match, so either that bucket matches
				// or a new marked bucket is appended after it.
				if ((currentBucket.getNextBucket() == null) && (!itemAdded))
				{
					if (currentBucket.getMarkerCode() == hashCode)
					{
						currentBucket.setMarkerCode(hashCode);
						currentBucket.getItems().add(item);
						itemAdded = true;
					}
					else
					{
						LinkedBucket<T> nextBucket = new LinkedBucket<T>();
						nextBucket.setMarkerCode(hashCode);
						nextBucket.getItems().add(item);
						currentBucket.setNextBucket(nextBucket);
					}
				}
			}
			else
			{
				currentBucket.setMarkerCode(hashCode);
				currentBucket.getItems().add(item);
			}
			currentBucket = this.linkedBucket;
		}
	}

	/**
	 * Returns one element per non-empty bucket in chain order, or an empty list if none; with a
	 * comparator, each bucket is sorted in place.
	 */
	public List<T> getMaxItems(Comparator<T> comparator)
	{
		List<T> items = new ArrayList<T>();
		if (null != this.linkedBucket)
		{
			LinkedBucket<T> currentBucket = this.linkedBucket;
			while (currentBucket != null)
			{
				if (CollectionUtils.hasElements(currentBucket.getItems()))
				{
					items.add(currentBucket.getMax(comparator));
				}
				currentBucket = currentBucket.getNextBucket();
			}
		}
		return items;
	}
}
