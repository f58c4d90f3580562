/*
 * Tells whether a class is one of four numeric wrapper types.
 */
package com.gs.utils.reflection;

public class ReflectionUtil {


       public static boolean isNumberType(Class clazz){

	if(clazz==null)
	    return false;
	
	// Matches only Integer, Float, Double and Long by name, so int.class, Short or BigDecimal give
	// false.
	if(!clazz.getName().equals(Integer.class.getCanonicalName()) &&
	        !clazz.getName().equals(Float.class.getCanonicalName()) &&
	        !clazz.getName().equals(Double.class.getCanonicalName()) &&
	        !clazz.getName().equals(Long.class.getCanonicalName()))
	    return false;
	else
	    return true;
    }
}
