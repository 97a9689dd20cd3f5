/*
 * Gives named int indexes for per-player data, from CONTROLLER at 0 through ACTION at 4, with
 * NEXT_TILE_ROW and NEXT_TILE_COL at 1 and 2.
 */
package com.wordpress.evdelor.gamespecificpiecesenums;

public enum VecPlayer {
	CONTROLLER,
	NEXT_TILE_ROW,
	NEXT_TILE_COL,
	SCORE,
	ACTION;
	
	public static final int CONTROLLER()            {return CONTROLLER.ordinal();}
	public static final int NEXT_TILE_ROW()            {return NEXT_TILE_ROW.ordinal();}
	public static final int NEXT_TILE_COL()            {return NEXT_TILE_COL.ordinal();}
	public static final int SCORE()        {return SCORE.ordinal();}
	public static final int ACTION()     {return ACTION.ordinal();}
}
