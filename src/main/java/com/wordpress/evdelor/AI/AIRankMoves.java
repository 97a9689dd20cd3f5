/*
 * Picks the AI's move by running a placement search over each ordered tile group from the hand. A
 * single AITopRecordsWithinInset is shared across all groups, so the best sequence and score carry
 * over from one group to the next. Its movesHistory is what gets returned.
 */
package com.wordpress.evdelor.AI;

import com.wordpress.evdelor.abstractgame.GamePiece;
import com.wordpress.evdelor.abstractgameutility.GameObjectHand;
import com.wordpress.evdelor.gamespecificpieces.PlacedTile;
import com.wordpress.evdelor.gameutilities.Inset;
import com.wordpress.evdelor.gameutilities.Vec2dIndexed;
import com.wordpress.evdelor.myutilities.Vec2d;

import java.util.Vector;

public class AIRankMoves
{
    Vec2d<GamePiece> gameMap ;
    GameObjectHand hand ;
    Vec2dIndexed indexedMap;

    public AIRankMoves(Vec2d<GamePiece> gameMap , GameObjectHand hand, Vec2dIndexed indexedMap)
    {
        this.gameMap = gameMap;
        this.hand = hand;
        this.indexedMap = indexedMap;
    }

    public Vector<PlacedTile> getMoves()
    {
        Vector<Inset> insets = new AIPossibleTileSequences(hand).getPermutedInsets();
        AITopRecordsWithinInset aITopRecordsWithinInset = new AITopRecordsWithinInset();
        for(Inset inset : insets)
        {
            // Each group's search starts from an empty history and builds it up tile by tile.
            Vector<PlacedTile> movesHistory = new Vector<PlacedTile>();
            new AIRankMovesWithinInsets(inset,gameMap, movesHistory, aITopRecordsWithinInset,this, indexedMap, hand.game).addRecords();
            // At smartness 0 the search stops early once the best score reaches half the
            // shape-and-color count plus one. With integer division, a count of 6 gives 4. At
            // smartness 1 it waits for the full count, and at other levels every group is tried.
            if( ( hand.game.aISmartness == 0 )
                    && (aITopRecordsWithinInset.score >= (hand.game.initialTileShapeAndColorCount / 2) + 1 ) )break;
            if( ( hand.game.aISmartness == 1 )
                    && (aITopRecordsWithinInset.score >= hand.game.initialTileShapeAndColorCount )   )break;
        }
        return aITopRecordsWithinInset.movesHistory ;
    }
}
