/*
 * Lists the six tile colors, and the accessors return ordinals from BLUE at 0 through PURPLE at 5.
 */
package com.wordpress.evdelor.gamespecificpiecesenums;

public enum TileColor {
	BLUE, YELLOW, MAGENTA, GREEN, ORANGE, PURPLE;
	
	/**
	 * The accessors are listed in a different order from the constants, yet each returns its own
	 * constant's position, so ORANGE() is 4.
	 */
	public static final int  BLUE()     { return  BLUE.ordinal(); } 
	public static final int  YELLOW()   { return  YELLOW.ordinal(); } 
	public static final int  ORANGE()   { return  ORANGE.ordinal(); } 
	public static final int  MAGENTA()  { return  MAGENTA.ordinal(); } 
	public static final int  GREEN()    { return  GREEN.ordinal(); } 
	public static final int  PURPLE()   { return  PURPLE.ordinal(); } 	
}
