/*
 * Abstract comparator that is also Serializable; subclasses supply compare.
 */
package com.gs.utils.common;

import java.io.Serializable;
import java.util.Comparator;

public abstract class BaseComparator<T> implements Serializable, Comparator<T>
{
}
