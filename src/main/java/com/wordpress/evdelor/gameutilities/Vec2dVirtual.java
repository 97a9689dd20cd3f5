/*
 * Reads a board slot as if this turn's placed tiles were already on it. get turns the flat index
 * into row and col and returns the first placed tile there, otherwise the board content, and with
 * null placedTiles it reads the board only.
 */
package com.wordpress.evdelor.gameutilities;

import com.wordpress.evdelor.abstractgame.GamePiece;
import com.wordpress.evdelor.gamespecificpieces.PlacedTile;
import com.wordpress.evdelor.myutilities.Vec2d;

import java.util.Vector;

public class Vec2dVirtual
{
	Vec2d<GamePiece> gameMap;
	Vector<PlacedTile> placedTiles;

	public Vec2dVirtual(Vec2d<GamePiece> gameMap, Vector<PlacedTile> placedTiles)
	{
		this.gameMap = gameMap;
		this.placedTiles = placedTiles;

	}

	public GamePiece get(int abspos)
	{
		if (placedTiles != null)
		{
			for (PlacedTile p : placedTiles)
				if (p.cell.row == gameMap.atr(abspos) && p.cell.col == gameMap.atc(abspos))
					return p.tile;
			return gameMap.vec.get(abspos);
		}
		else
			return gameMap.vec.get(abspos);
	}

}
