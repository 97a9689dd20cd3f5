/*
 * Scores a move made of this turn's placed tiles, reading squares through a Vec2dVirtual built
 * from the map and those tiles. The private getScore(dir) walks outward from the current cell
 * along a row or column and feeds each tile into an Inset. A broken rule gives -1; otherwise it
 * gives the line length, doubled when that length equals bonusThreshold. The public getScore adds
 * the row and column lines through the constructor's cell, then one cross line for each placed
 * tile. It reassigns the cell and tile fields as it goes, so a second call sees the last placed
 * tile.
 */
package com.wordpress.evdelor.gameutilities;

import com.wordpress.evdelor.abstractgame.GamePiece;
import com.wordpress.evdelor.gamespecificpieces.BlankTile;
import com.wordpress.evdelor.gamespecificpieces.Cell;
import com.wordpress.evdelor.gamespecificpieces.PlacedTile;
import com.wordpress.evdelor.gamespecificpieces.Tile;
import com.wordpress.evdelor.gamespecificpiecesenums.MapDirection;
import com.wordpress.evdelor.myutilities.Vec2d;

import java.util.Vector;

public class Scorer {

	Cell cell;

	Tile tile;

	Vec2d<GamePiece> gameMap;

	Vector<PlacedTile> placedTiles;

	Vec2dVirtual virtMap;

	int bonusThreshold;

	public Scorer(Cell cell, Tile tile, Vec2d<GamePiece> gameMap,
			Vector<PlacedTile> placedTiles, int bonusThreshold) {
		this.cell = cell;
		this.tile = tile;
		this.gameMap = gameMap;
		this.placedTiles = placedTiles;
		this.virtMap = new Vec2dVirtual(gameMap, placedTiles);
		this.bonusThreshold = bonusThreshold;
	}

	public int getSingleCellRowScore() {
		return getScore(MapDirection.ROW);
	}

	public int getSingleCellColScore() {
		return getScore(MapDirection.COL);
	}

	/**
	 * A -1 from either line through the constructor's cell rejects the whole move, and two zeros
	 * mean the tile touches nothing, so the move scores 0.
	 */
	public int getScore() {

		int scored;

		// Computed before the loop overwrites cell. A value of 0 means every placed tile shares
		// the first cell's row, so each tile adds its column line; otherwise each adds its row
		// line.
		int diffRow = maxRow() - minRow();

		scored = 0;

		int colScore = getSingleCellColScore();
		int rowScore = getSingleCellRowScore();

		if (colScore == -1) {
			return -1;
		}

		if (rowScore == -1) {
			return -1;
		}

		if (colScore == 0 && rowScore == 0) {
			return 0;
		}

		for (PlacedTile pl : placedTiles) {

			// Overwrites the fields that the private getScore reads, so each iteration scores
			// around that placed tile.
			cell = pl.cell;
			tile = pl.tile;

			if (diffRow == 0) {
				scored += getSingleCellColScore();
			} else {
				scored += getSingleCellRowScore();
			}

		}

		return scored + colScore + rowScore;

	}

	/**
	 * Finds the highest row among the current cell and all placed tiles, and minRow below finds
	 * the lowest the same way.
	 */
	private int maxRow() {

		int max = cell.row;
		for (PlacedTile ps : placedTiles) {
			if (ps.cell.row > max) {

				max = ps.cell.row;
			}
		}

		return max;

	}

	private int minRow() {

		int min = cell.row;
		for (PlacedTile ps : placedTiles) {
			if (ps.cell.row < min) {

				min = ps.cell.row;
			}
		}

		return min;

	}

	/**
	 * Seeds the Inset with the current tile, then walks right or down while the next square is in
	 * range and not blank, then left or up; next and beg end on the last filled index in each
	 * direction.
	 */
	private int getScore(MapDirection dir) {

		int next = 0, beg = 0;

		// Stays -1 for the early returns taken when a neighbor breaks the line rule.
		int score = -1;

		int i = 0;

		Inset inset = new Inset();
		inset.inSet(tile);

		// Walk both ways along the line; any tile breaking the line rule makes the placement invalid
		if (dir == MapDirection.ROW) {

			for (i = cell.col; gameMap.inRange(cell.row, i + 1)
					&& virtMap.get(gameMap.at(cell.row, i + 1)) != BlankTile
							.tile(); i++) {

				if (!inset.inSet((Tile) virtMap.get(gameMap
						.at(cell.row, i + 1)))) {

					return score;
				}
			}

			next = i;

			for (i = cell.col; gameMap.inRange(cell.row, i - 1)
					&& virtMap.get(gameMap.at(cell.row, i - 1)) != BlankTile
							.tile(); i--) {

				if (!inset.inSet((Tile) virtMap.get(gameMap
						.at(cell.row, i - 1)))) {

					return score;
				}
			}

			beg = i;

		} else {

			for (i = cell.row; gameMap.inRange(i + 1, cell.col)
					&& virtMap.get(gameMap.at(i + 1, cell.col)) != BlankTile
							.tile(); i++) {

				if (!inset.inSet((Tile) virtMap.get(gameMap
						.at(i + 1, cell.col)))) {

					return score;
				}
			}

			next = i;

			for (i = cell.row; gameMap.inRange(i - 1, cell.col)
					&& virtMap.get(gameMap.at(i - 1, cell.col)) != BlankTile
							.tile(); i--) {

				if (!inset.inSet((Tile) virtMap.get(gameMap
						.at(i - 1, cell.col)))) {

					return score;
				}
			}

			beg = i;
		}

		// The length is next - beg + 1, but a lone tile gives 0 rather than 1; beg 2 and next 5
		// give 4, and with bonusThreshold 4 that becomes 8.
		score = next - beg;
		if (score != 0) {
			score++;
		}

		if (score == bonusThreshold) {
			score += bonusThreshold;
		}

		return score;

	}

}
