package com.wordpress.evdelor.gamespecificpieces;

import com.wordpress.evdelor.abstractgame.GamePiece;

/**
 * A map position; row and col may be negative, and (-1, -1) marks a traded tile.
 */
public class Cell extends GamePiece {
	public int row;
	public int col;

	public Cell(int row, int col) {
		this.row = row;
		this.col = col;
	}

	public int getRow() {
		return row;
	}

	public int getCol() {
		return col;
	}
}
