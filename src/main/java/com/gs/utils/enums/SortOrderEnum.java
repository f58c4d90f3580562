/*
 * Two sort directions: ASC and DESC.
 */
package com.gs.utils.enums;

public enum SortOrderEnum
{
	ASC, DESC
}
