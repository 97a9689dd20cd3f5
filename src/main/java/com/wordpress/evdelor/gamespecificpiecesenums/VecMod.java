/*
 * Gives named int indexes for game-wide state: PHASE is 0, TURN is 1 and NUM_OF_PLAYERS is 2, all
 * taken from declaration order.
 */
package com.wordpress.evdelor.gamespecificpiecesenums;

public enum VecMod {
	PHASE,
	TURN,
	NUM_OF_PLAYERS;
	public static final int PHASE()           {return PHASE.ordinal();}
	public static final int TURN()           {return TURN.ordinal();}
	public static final int NUM_OF_PLAYERS()           {return NUM_OF_PLAYERS.ordinal();}
}
