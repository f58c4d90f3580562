/*
 * Three display levels: INFO, WARN and ERROR.
 */
package com.gs.utils.enums;

public enum DisplayTypeEnum
{
	INFO, WARN, ERROR
}
