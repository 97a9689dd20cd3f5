/*
 * Lists the six tile shapes, and the accessors return ordinals from STAR at 0 through TRIANGLE at
 * 5.
 */
package com.wordpress.evdelor.gamespecificpiecesenums;

public enum TileShape {
	STAR, SQUARE, CIRCLE, WOBBLY, DIAMOND, TRIANGLE;
	
	/**
	 * CIRCLE() is listed first yet returns 2, its place among the constants, not among these
	 * methods.
	 */
	public static final int CIRCLE()   { return CIRCLE.ordinal(); } 
	public static final int SQUARE()   { return SQUARE.ordinal(); } 
	public static final int DIAMOND()  { return DIAMOND.ordinal(); } 
	public static final int WOBBLY()   { return WOBBLY.ordinal(); } 
	public static final int STAR()     { return STAR.ordinal(); } 
	public static final int TRIANGLE() { return TRIANGLE.ordinal(); } 
}
