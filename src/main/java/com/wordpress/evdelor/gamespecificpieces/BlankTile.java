/*
 * Holds one shared empty Tile with null color and shape, and callers detect an empty map square by
 * comparing references against it.
 */
package com.wordpress.evdelor.gamespecificpieces;

import com.wordpress.evdelor.abstractgame.GamePiece;

public class BlankTile extends GamePiece {

	private BlankTile() {
	}

	private final static Tile blankTile = new Tile(null, null);

	public static Tile tile() {
		return blankTile;
	}

}
