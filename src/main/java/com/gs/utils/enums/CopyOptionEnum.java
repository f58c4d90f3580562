/*
 * Copy options; R is the only constant.
 */
package com.gs.utils.enums;

public enum CopyOptionEnum
{
	R
}
