/*
 * Pairs a Tile with the Cell it occupies; the scorer reads a list of these for the current move.
 */
package com.wordpress.evdelor.gamespecificpieces;

import com.wordpress.evdelor.abstractgame.GamePiece;

public class PlacedTile extends GamePiece {
	public Tile tile;
	public Cell cell;

	public PlacedTile(Tile tile, Cell cell) {
		this.tile = tile;
		this.cell = cell;
	}
}
