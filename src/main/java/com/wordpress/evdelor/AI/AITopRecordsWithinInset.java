/*
 * Holds the best placement sequence found so far and its score, shared by the ranking search while
 * it compares candidate sequences. It starts as an empty history with score 0.
 */
package com.wordpress.evdelor.AI;

import com.wordpress.evdelor.gamespecificpieces.PlacedTile;

import java.util.Vector;

public class AITopRecordsWithinInset
{
    public Vector<PlacedTile> movesHistory;
    public int score;

    public AITopRecordsWithinInset()
    {
        movesHistory = new Vector<PlacedTile>();
        score = 0;
    }

    /**
     * Keeps the given history if its score is higher, or if the score ties and the history is
     * longer; the score field itself is not assigned.
     */
    public void addBetter(Vector<PlacedTile> movesHistory, int score)
    {
        if(this.score < score )this.movesHistory = movesHistory ;
        if(this.score == score )
            if(this.movesHistory.size() < movesHistory.size())
                this.movesHistory = movesHistory ;
    }
}
