/*
 * Gives named int indexes for map data, from MAP at 0 through TILES_COUNT_ON_MAP at 4, taken from
 * declaration order, so reordering renumbers them.
 */
package com.wordpress.evdelor.gamespecificpiecesenums;

public enum VecMap {
	MAP,
	INDEXED_MAP,
	SELECTED_ROW,
	SELECTED_COL,
	TILES_COUNT_ON_MAP;
	
	public static final int MAP() {return MAP.ordinal();}
	public static final int INDEXED_MAP()   {return INDEXED_MAP.ordinal();}
	public static final int SELECTED_ROW() {return SELECTED_ROW.ordinal();}
	public static final int SELECTED_COL() {return SELECTED_COL.ordinal();}
	public static final int TILES_COUNT_ON_MAP() {return TILES_COUNT_ON_MAP.ordinal();}
	
}
