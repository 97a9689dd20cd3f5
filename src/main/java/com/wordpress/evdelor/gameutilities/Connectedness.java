/*
 * Checks whether a new cell may join the cells already placed this turn. The cell must share their
 * row or column, and every square between it and the first placed cell must be filled, either on
 * the map or by a cell from this turn. The constructor only stores the cell, the map and the
 * placed-cell list, and it does not keep the tile argument. isConnected performs the check and
 * calls toBePlacedConnection to count this turn's cells as filled.
 */
package com.wordpress.evdelor.gameutilities;

import com.wordpress.evdelor.abstractgame.GamePiece;
import com.wordpress.evdelor.gamespecificpieces.BlankTile;
import com.wordpress.evdelor.gamespecificpieces.Cell;
import com.wordpress.evdelor.gamespecificpieces.Tile;
import com.wordpress.evdelor.gamespecificpiecesenums.MapDirection;
import com.wordpress.evdelor.myutilities.Vec2d;

import java.util.Vector;

public class Connectedness {

	Cell cell;

	Vector<Cell> placedCells;

	Vec2d<GamePiece> gameMap;

	public Connectedness(Cell cell, Tile tile, Vec2d<GamePiece> gameMap,
			Vector<Cell> placedCells) {
		this.cell = cell;
		this.placedCells = placedCells;
		this.gameMap = gameMap;
	}

	/**
	 * Returns true when (row, col) matches any cell placed this turn, using a linear search that
	 * compares row and col values rather than object identity.
	 */
	public Boolean toBePlacedConnection(int row, int col) {

		for (Cell myCell : placedCells) {
			if (myCell.row == row && myCell.col == col) {
				return true;
			}
		}

		return false;
	}

	public boolean isConnected() {
		int l, m;
		Boolean couldNotPlace = false;
		MapDirection dir;

		// With no cell placed yet any position is allowed; with one, the new cell only needs to
		// share its row or column, because no direction is fixed yet.
		if (placedCells.size() == 0) {
			return true;
		} else if (placedCells.size() == 1) {
			if (placedCells.get(0).getRow() == cell.getRow()
					|| placedCells.get(0).getCol() == cell.getCol()) {
			} else {
				couldNotPlace = true;
			}
		} else if (placedCells.size() >= 2) {

			// With two or more cells, the first two fix the direction, and the new cell must share
			// the row of both or the column of both; placed (2,3) and (2,4) accept (2,6) but
			// reject (3,3).
			if (!(placedCells.get(0).getRow() == cell.getRow() && placedCells
					.get(1).getRow() == cell.getRow())) {
				if (!(placedCells.get(0).getCol() == cell.getCol() && placedCells
						.get(1).getCol() == cell.getCol())) {
					couldNotPlace = true;
				}
			}
		}

		if (!couldNotPlace) {

			// The direction is taken from the first placed cell only: a shared row scans along the
			// row, and anything else scans along the column.
			if (placedCells.get(0).getRow() == cell.getRow()) {
				dir = MapDirection.ROW;
			} else {
				dir = MapDirection.COL;
			}

			// Every cell strictly between the first placed cell and this cell must be occupied, on the
			// map or by a cell placed this turn
			if (dir == MapDirection.ROW) {
				// Orders the two columns and narrows them to the open interval between; first at
				// col 5 and new at col 2 gives l=3 and m=4, while adjacent cells give an empty
				// loop.
				l = placedCells.get(0).getCol();
				m = cell.getCol();
				int temp = l;
				if (l > m) {
					l = m;
					m = temp;
				}
				l++;
				m--;
				for (int index = l; index <= m; index++) {
					if (gameMap.vec.get(gameMap.at(cell.getRow(), index)) == BlankTile
							.tile() && !toBePlacedConnection(cell.getRow(), index)) {
						return false;
					}
				}
			} else {
				// The same open-interval scan over the rows between the first placed cell and the
				// new one, with the column fixed at the new cell's column.
				l = placedCells.get(0).getRow();
				m = cell.getRow();
				int temp = l;
				if (l > m) {
					l = m;
					m = temp;
				}
				l++;
				m--;
				for (int index = l; index <= m; index++) {
					if (gameMap.vec.get(gameMap.at(index, cell.getCol())) == BlankTile
							.tile() && !toBePlacedConnection(index, cell.getCol())) {
						return false;
					}
				}
			}
		} else {
			return false;
		}

		return true;
	}

}
