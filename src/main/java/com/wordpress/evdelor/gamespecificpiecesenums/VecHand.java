/*
 * Gives named int indexes for hand data, from SELECTED at 0 to EMPTY_INDEXES at 3; reordering the
 * constants renumbers every index.
 */
package com.wordpress.evdelor.gamespecificpiecesenums;

public enum VecHand {
	SELECTED,
	INPLAY,
	SELECTED_TILE_POSSIBLE_PLACEMENTS,
	EMPTY_INDEXES;
	
	public static final int SELECTED()          {return SELECTED.ordinal();}
	public static final int INPLAY()   {return INPLAY.ordinal();}
	public static final int SELECTED_TILE_POSSIBLE_PLACEMENTS()   {return SELECTED_TILE_POSSIBLE_PLACEMENTS.ordinal();}
	public static final int EMPTY_INDEXES()   {return EMPTY_INDEXES.ordinal();}
}
