/*
 * Two option codes: cancel is -1001 and apply is 1001.
 */
package com.gs.utils.constants;

public interface UtilityConstants
{
	int CANCEL_OPTION	= -1001;
	int APPLY_OPTION	= 1001;
}
