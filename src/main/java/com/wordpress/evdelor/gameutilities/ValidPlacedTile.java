/*
 * Checks whether a tile may go on a cell this turn and returns 0 when it may, or a negative code
 * for the failed check. An empty board accepts any cell. Otherwise the tests run in order: an
 * occupied cell, or toBePlacedConnection on the cell itself, gives -3. A Scorer result of -1 gives
 * -1. A score of 0 with no neighbour passing toBePlacedConnection gives -2, and a failed
 * isConnected gives -3.
 */
package com.wordpress.evdelor.gameutilities;

import android.util.Log;

import com.wordpress.evdelor.abstractgame.Game;
import com.wordpress.evdelor.abstractgame.GamePiece;
import com.wordpress.evdelor.gamespecificpieces.BlankTile;
import com.wordpress.evdelor.gamespecificpieces.Cell;
import com.wordpress.evdelor.gamespecificpieces.PlacedTile;
import com.wordpress.evdelor.gamespecificpieces.Tile;
import com.wordpress.evdelor.myutilities.Vec2d;

import java.util.Vector;

public class ValidPlacedTile
{
	Cell					cell;
	Tile					tile;
	Vector<PlacedTile>	placedTiles;
	Vec2d<GamePiece>	gameMap;

	Game					game;

	public ValidPlacedTile(Cell cell, Tile tile, Vec2d<GamePiece> gameMap, Vector<PlacedTile> placedTiles, Game game)
	{
		this.cell = cell;
		this.tile = tile;
		this.placedTiles = placedTiles;
		this.gameMap = gameMap;
		this.game = game;
	}

	public int isValid()
	{
		// true once any tile lies on the board
		Boolean isTheTableNotEmpty = false;
		for (GamePiece g : gameMap.vec)
		{
			if (g != BlankTile.tile())
			{
				isTheTableNotEmpty = true;
				break;
			}
		}
		if (isTheTableNotEmpty)
		{
			// Fresh vectors give Scorer and Connectedness lists separate from the caller's
			// placedTiles, and Connectedness receives only the cells.
			Vector<PlacedTile> pt = new Vector<PlacedTile>();
			Vector<Cell> pc = new Vector<Cell>();
			for (PlacedTile p : placedTiles)
			{
				pc.add(p.cell);
				pt.add(p);
			}
			Scorer scorer = new Scorer(cell, tile, gameMap, pt, game.initialTileShapeAndColorCount);
			Connectedness connectedness = new Connectedness(cell, tile, gameMap, pc);
			if (gameMap.vec.get(gameMap.at(cell.getRow(), cell.getCol())) != BlankTile.tile()
					|| connectedness.toBePlacedConnection(cell.row, cell.col))
				return -3;
			// getScore runs again for the 0 test below instead of reusing this result.
			if (scorer.getScore() == -1)
				return -1;
			if (scorer.getScore() == 0)
				if (!(// a score of 0 means the tile stands alone, so it must touch a tile placed this turn
				connectedness.toBePlacedConnection(cell.row + 1, cell.col) ||
						connectedness.toBePlacedConnection(cell.row, cell.col + 1) ||
						connectedness.toBePlacedConnection(cell.row, cell.col - 1) ||
						connectedness.toBePlacedConnection(cell.row - 1, cell.col)))
					return -2;
			if (!connectedness.isConnected())
				return -3;
			if (game.DEBUG_LOG)
				Log.d("MOJ", "MOJ ABD - isConnected");
		}
		return 0;
	}

}
