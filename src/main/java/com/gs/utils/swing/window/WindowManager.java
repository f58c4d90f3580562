/*
 * Declares a public class with no fields or methods of its own.
 */
package com.gs.utils.swing.window;

public class WindowManager {


}
