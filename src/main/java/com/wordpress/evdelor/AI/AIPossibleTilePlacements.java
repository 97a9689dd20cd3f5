/*
 * Collects the board cells where one tile can legally go, given the tiles already placed this
 * turn. The index map is first brought up to date with those placed tiles; each candidate cell it
 * then lists for the tile is checked with ValidPlacedTile, and the cells that pass become
 * PlacedTile entries in tilePlacements, in the order they were found.
 */
package com.wordpress.evdelor.AI;

import com.wordpress.evdelor.abstractgame.Game;
import com.wordpress.evdelor.abstractgame.GamePiece;
import com.wordpress.evdelor.gamespecificpieces.Cell;
import com.wordpress.evdelor.gamespecificpieces.PlacedTile;
import com.wordpress.evdelor.gamespecificpieces.Tile;
import com.wordpress.evdelor.gameutilities.ValidPlacedTile;
import com.wordpress.evdelor.gameutilities.Vec2dIndexed;
import com.wordpress.evdelor.myutilities.Vec2d;

import java.util.Vector;

public class AIPossibleTilePlacements
{
    public Vector<PlacedTile> tilePlacements= new Vector<PlacedTile>();
    public Game game;
    public AIPossibleTilePlacements(Tile tile,Vec2d<GamePiece> myGameMap ,Vector<PlacedTile> placedTiles
                                    ,Vec2dIndexed indexedMap, Game game,Boolean returnJustOnePossiblePlacement)
    {
        this.game = game ;
        int i;
        // The index map has to include this turn's placements before its candidate cells for the
        // tile are read.
        for(PlacedTile p : placedTiles)indexedMap.update(p);
        for(i=0;i<indexedMap.get(tile).size();i++)
        {
            int row = indexedMap.get(tile).get(i).row;
            int col = indexedMap.get(tile).get(i).col;
            Cell cell = new Cell(row , col);
            ValidPlacedTile validTile = new ValidPlacedTile(cell, tile , myGameMap , placedTiles, game );
            int res = validTile.isValid();
            // Only a result of zero counts as a legal placement; every other value skips the cell.
            if( res == 0 )
            {
                tilePlacements.add(new PlacedTile(tile, cell));
                // When one placement is enough, the scan stops at the first legal cell, so
                // tilePlacements holds at most one entry.
                if( returnJustOnePossiblePlacement == true )break;
            }
        }
    }
}
