/*
 * Turns the AI's hand into every ordered group of tiles it could try to play. The hand is first
 * cut down to distinct tiles and split into groups that share a color and groups that share a
 * shape. Each group is then expanded into all of its orderings, which are stored in permutedInsets
 * for the ranking classes to read.
 */
package com.wordpress.evdelor.AI;

import com.wordpress.evdelor.abstractgame.GamePiece;
import com.wordpress.evdelor.abstractgameutility.GameObjectHand;
import com.wordpress.evdelor.gamespecificpieces.Tile;
import com.wordpress.evdelor.gameutilities.Inset;

import java.util.Vector;

public class AIPossibleTileSequences
{

    /**
     * Unordered groups of tiles sharing a color or a shape, built by prepareInsets; the
     * constructor fills it before any permutation runs.
     */
    private Vector<Inset> insets = new Vector<Inset>();
    /**
     * Every ordering of every group; a group of 3 tiles contributes 3! = 6 entries here.
     */
    private Vector<Inset> permutedInsets = new Vector<Inset>();
    private GameObjectHand hand;


    public Vector<Inset> getPermutedInsets()
    {
        return permutedInsets;
    }


    /** This is first called by the ranking classes and it finds the possible insets from the AI's hand **/

    public AIPossibleTileSequences(GameObjectHand hand)
    {
        int i;
        this.hand = hand;
        prepareInsets();
        for(i=0;i<insets.size();i++)
            permutation(insets.get(i).theset);
    }

    private void prepareInsets()
    {
        Vector<Tile> uniqueHand1 = new Vector<Tile>();
        Vector<Tile> uniqueHand2 = new Vector<Tile>();
        // A tile that matches an earlier kept tile in both color and shape is dropped, so
        // identical tiles in the hand are grouped only once.
        for(GamePiece gmPc : hand.state.sSet)
        {
            Tile tile = (Tile) gmPc;
            Boolean unique = true;
            for(Tile tile2 : uniqueHand1)
                if(tile.getColor() == tile2.getColor() && tile.getShape() == tile2.getShape())
                    unique = false ;
            if(unique)
            {
                uniqueHand1.add(tile);
                uniqueHand2.add(tile);
            }
        }

        // Each pass takes the first remaining tile and pulls in every later tile of the same
        // color. Because new groups are inserted at index 0, the last group built ends up first in
        // insets.
        while(uniqueHand1.size() > 0)
        {
            Tile mTile = uniqueHand1.remove(0) ;
            insets.add(0,new Inset());
            insets.get(0).inSet(mTile);

            int i = 0 ;
            // The index only moves on when the tile at i is kept, because a removal shifts the
            // next tile down into position i.
            while( (uniqueHand1.size() > 0) && (i!=uniqueHand1.size()) )
                if(mTile.getColor() == uniqueHand1.get(i).getColor()){
                    insets.get(0).inSet(uniqueHand1.get(i));
                    uniqueHand1.remove(i);
                } else i++;
        }

        // Same grouping by shape on the second copy. A tile that shares neither color nor shape
        // with another tile therefore ends up alone in both a color group and a shape group.
        while(uniqueHand2.size() > 0)
        {
            Tile mTile = uniqueHand2.remove(0) ;
            insets.add(0,new Inset());
            insets.get(0).inSet(mTile);

            int i = 0 ;
            while( (uniqueHand2.size() > 0) && (i!=uniqueHand2.size()) )
                if(mTile.getShape() == uniqueHand2.get(i).getShape()){
                    insets.get(0).inSet(uniqueHand2.get(i));
                    uniqueHand2.remove(i);
                } else i++;
        }
    }


    /** Given an inset , this function finds the permutation of the tiles in the inset
     * and stores the permuted insets in the permutedInsets vector **/

    private void permutation(Vector<Tile> tiles){
        permutation(new Vector<Tile>(), tiles);
    }

    /**
     * Recursive permutation. Each call moves one remaining tile onto a fresh copy of the prefix
     * and recurses on the rest. For example, remaining {A,B} gives the prefix A with {B} left,
     * then B with {A} left, and yields AB and BA.
     */
    private void permutation(Vector<Tile> prefix, Vector<Tile> remaining){
        int   i, j , k , n = remaining.size();
        // With nothing left, the prefix is one complete ordering and is saved as a new Inset.
        if (n == 0){
            Inset perm = new Inset();
            for(k=0;k<prefix.size();k++)
                perm.inSet(prefix.get(k));
            permutedInsets.add( perm );
        }
        else
        {
            for (i = 0; i < n; i++)
            {
                Vector<Tile> temp1 = new Vector<Tile>() ;
                Vector<Tile> temp2 = new Vector<Tile>() ;
                for(j=0;j<prefix.size();j++) temp1.add(prefix.get(j));
                temp1.add(remaining.get(i));
                for(j=0;j<n;j++) temp2.add(remaining.get(j));
                temp2.remove(i);
                permutation(temp1, temp2);
            }
        }
    }
}
