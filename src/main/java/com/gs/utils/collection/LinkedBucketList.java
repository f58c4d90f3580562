package com.gs.utils.collection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

/**
 * Groups items by hashCode, one bucket per distinct code, chained from a head bucket that is never
 * replaced.
 */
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

		LinkedBucket<T> headBucket = this.linkedBucket;

		// Items must be non-null, since hashCode() is called on each one.
		for (T item : collection)
		{
			int hashCode = item.hashCode();
			// A head that is unmarked or already holds this code takes the item directly.
			// Otherwise the chain is walked for a matching bucket, and a new bucket is appended at
			// the tail if none matches.
			if ((headBucket.getMarkerCode() != -1) && (headBucket.getMarkerCode() != hashCode))
			{
				boolean itemAdded = false;

				while (headBucket.hasNext())
				{
					if (headBucket.getMarkerCode() == hashCode)
					{
						headBucket.setMarkerCode(hashCode);
						headBucket.getItems().add(item);
						itemAdded = true;
						break;
					}
					headBucket = headBucket.getNextBucket();
				}

				if ((headBucket.getNextBucket() == null) && (!itemAdded))
				{
					if (headBucket.getMarkerCode() == hashCode)
					{
						headBucket.setMarkerCode(hashCode);
						headBucket.getItems().add(item);
						itemAdded = true;
					}
					else
					{
						LinkedBucket<T> nextBucket = new LinkedBucket<T>();
						nextBucket.setMarkerCode(hashCode);
						nextBucket.getItems().add(item);
						headBucket.setNextBucket(nextBucket);
					}
				}
			}
			else
			{
				headBucket.setMarkerCode(hashCode);
				headBucket.getItems().add(item);
			}
			// Each item restarts its search from the head.
			headBucket = this.linkedBucket;
		}
	}

	/**
	 * Returns one maximum per non-empty bucket, in chain order; the comparator may be null.
	 */
	public List<T> getMaxItems(Comparator<T> comparator)
	{
		List<T> items = new ArrayList<T>();
		if (null != this.linkedBucket)
		{
			LinkedBucket<T> headBucket = this.linkedBucket;
			while (headBucket != null)
			{
				if (CollectionUtils.hasElements(headBucket.getItems()))
				{
					items.add(headBucket.getMax(comparator));
				}
				headBucket = headBucket.getNextBucket();
			}
		}
		return items;
	}
}
