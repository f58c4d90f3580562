/*
 * Empty final generic class whose second type must be Comparable to itself.
 */
package com.gs.utils.collection;

public final class OrderedCollection<T, V extends Comparable<V>>
{
}
