/*
 * Declares an empty public class with no fields or methods.
 */
package com.wordpress.evdelor.myutilities;

public class OnClick {
								
}
