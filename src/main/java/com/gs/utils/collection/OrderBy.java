/*
 * Empty class with no fields or methods.
 */
package com.gs.utils.collection;

public class OrderBy
{
}
