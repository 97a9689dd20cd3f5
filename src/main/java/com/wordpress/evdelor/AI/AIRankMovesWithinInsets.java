/*
 * Depth-first search that places the tiles of one ordered group one after another and records the
 * best-scoring sequence. Each call takes the group's first tile, asks AIPossibleTilePlacements for
 * its legal cells, and scores each cell against the history so far. It updates the shared top
 * record, then recurses with the rest of the group and the extended history. A branch ends when
 * the group is empty or the next tile has no legal cell, so shorter prefixes compete too.
 */
package com.wordpress.evdelor.AI;

import android.util.Log;

import com.wordpress.evdelor.abstractgame.Game;
import com.wordpress.evdelor.abstractgame.GamePiece;
import com.wordpress.evdelor.gamespecificpieces.PlacedTile;
import com.wordpress.evdelor.gamespecificpieces.Tile;
import com.wordpress.evdelor.gameutilities.Inset;
import com.wordpress.evdelor.gameutilities.Scorer;
import com.wordpress.evdelor.gameutilities.Vec2dIndexed;
import com.wordpress.evdelor.myutilities.Vec2d;
import com.wordpress.evdelor.myutilities.VectCopy;

import java.util.Vector;

public class AIRankMovesWithinInsets
{
    Object sender ;
    Inset inset;
    Vec2d<GamePiece> gameMap;
    Vector<PlacedTile> movesHistory;
    AITopRecordsWithinInset aITopRecordsWithinInset;
    Vec2dIndexed indexedMap;
    Game game ;

    public AIRankMovesWithinInsets(Inset inset , Vec2d<GamePiece> gameMap ,
                                   Vector<PlacedTile> movesHistory , AITopRecordsWithinInset aITopRecordsWithinInset,
                                   Object sender,Vec2dIndexed indexedMap, Game game )
    {
        this.sender = sender;
        // The map, group and history are copied, so changes made at this depth stay out of the
        // caller's objects.
        this.gameMap = new Vec2d<GamePiece>(gameMap);
        this.inset = new Inset(inset);
        this.movesHistory = new VectCopy<PlacedTile>(movesHistory).copy();
        this.aITopRecordsWithinInset = aITopRecordsWithinInset;
        this.indexedMap = indexedMap;
        this.game = game;
    }

    public void addRecords()
    {
        if( game.DEBUG_LOG ) Log.d("MOJ AI","MOJ AI : In add records");
        String temp = " ";
        // An empty group ends this branch of the recursion.
        if(inset.theset.size()==0)return;
        for(Tile tile : inset.theset)
            temp = temp + " " + tile.image() ;
        if( game.DEBUG_LOG ) Log.d("MOJ AI","MOJ AI WORKING ON INSET: " + temp);
        // Removes the tile from this call's copy of the group, so each child receives only the
        // tiles after it.
        Tile mytile = inset.theset.remove(0);
        // A fresh copy of the index map, updated with the history, gives candidate cells that
        // reflect the tiles placed earlier in this sequence. Every legal cell is requested, not
        // just one.
        AIPossibleTilePlacements possibleTilePlacements = new AIPossibleTilePlacements(mytile, gameMap,
                movesHistory ,new Vec2dIndexed(indexedMap).update(movesHistory),game, false);
        Vector<PlacedTile> tilePlacements = possibleTilePlacements.tilePlacements;
        temp = " ";
        for(PlacedTile placedtile : tilePlacements)
            temp = temp + " " + placedtile.tile.image() + " at cell "
                    + placedtile.cell.row + "," + placedtile.cell.col;
        if( game.DEBUG_LOG ) Log.d("MOJ AI", "MOJ AI TILE PLACEMENTS(" + tilePlacements.size() + ") : " + temp);
        for(PlacedTile p : tilePlacements)
        {
            int current_score ;
            Vector<PlacedTile> newMovesHistory = new VectCopy<PlacedTile>(movesHistory).copy();
            // The score is computed before p joins the history, so the Scorer sees the previous
            // placements plus the new tile at its cell.
            current_score = new Scorer(p.cell,p.tile,gameMap, newMovesHistory, game.initialTileShapeAndColorCount).getScore();
            newMovesHistory.add(p);
            if( game.DEBUG_LOG ) Log.d("MOJ AI", "MOJ AI newMovesHistory , MovesHistory " + newMovesHistory.size() + " , " + movesHistory.size());
            if( game.DEBUG_LOG ) Log.d("MOJ AI","MOJ AI current_score=" + current_score);
            // A higher score replaces the shared record outright.
            if(aITopRecordsWithinInset.score < current_score)
            {
                aITopRecordsWithinInset.movesHistory = newMovesHistory ;
                aITopRecordsWithinInset.score = current_score;
            }
            else if ( aITopRecordsWithinInset.score == current_score )
            {
                // On a tie, the longer sequence wins, so the move that plays more tiles is
                // preferred.
                if( newMovesHistory.size() > aITopRecordsWithinInset.movesHistory.size() )
                {
                    aITopRecordsWithinInset.movesHistory = newMovesHistory ;
                    aITopRecordsWithinInset.score = current_score;
                }
            }
            if( game.DEBUG_LOG ) Log.d("MOJ AI", "MOJ AI WAIT");
            // Recurses with the shortened group and the history that includes p; each child copies
            // them again.
            AIRankMovesWithinInsets nextRecords = new AIRankMovesWithinInsets(inset,gameMap, newMovesHistory,
                    aITopRecordsWithinInset, this ,new Vec2dIndexed(indexedMap).update(newMovesHistory), game );
            nextRecords.addRecords();
        }
    }
}
