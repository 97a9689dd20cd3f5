/*
 * Refills a hand from a source pile, one tile per recursive call of perform, until the hand
 * reaches game.handSize or the source runs out. aff supplies the source state first and the hand
 * second. Each draw tries to skip tiles whose image is already in the hand. The tile for the last
 * free slot must have at least one possible map placement; otherwise it goes back and another is
 * tried. The fields carry the current draw between loop rounds and recursive calls, and visual
 * then shows the bank count and, unless the next player is computer-controlled, redraws the hand.
 */
package com.wordpress.evdelor.gamespecificactions;

import android.util.Log;

import com.wordpress.evdelor.AI.AIPossibleTilePlacements;
import com.wordpress.evdelor.abstractgame.Game;
import com.wordpress.evdelor.abstractgame.GameObjectAction;
import com.wordpress.evdelor.abstractgame.GameObjectState;
import com.wordpress.evdelor.abstractgame.GamePiece;
import com.wordpress.evdelor.gamespecificpieces.PlacedTile;
import com.wordpress.evdelor.gamespecificpieces.Tile;
import com.wordpress.evdelor.gamespecificpiecesenums.Controller;
import com.wordpress.evdelor.gamespecificpiecesenums.VecHand;
import com.wordpress.evdelor.gamespecificpiecesenums.VecMap;
import com.wordpress.evdelor.gamespecificpiecesenums.VecPlayer;
import com.wordpress.evdelor.gameutilities.Vec2dIndexed;
import com.wordpress.evdelor.myutilities.Vec2d;

import java.util.Vector;

public class GameObjectActionReplenishHandOfNextPlayer extends GameObjectAction {

    /**
     * Tile currently drawn. It is a field so that the tile rejected in the previous loop round, or
     * the last one tried when the search gives up, can be put back into the source.
     */
    GamePiece transfer;
    GameObjectState toState;
    String tileImageName;
    Boolean mustRunVisual;
    Tile tile;

    public GameObjectActionReplenishHandOfNextPlayer(Vector<GameObjectState> aff, Vector<GamePiece> pieces, Game game) {
        super(aff, pieces, game);
    }

    @Override
    public int isAllowed() {
        return 0;
    }

    @Override
    public int perform() {
        // The hand is only redrawn on screen when the next player, the one receiving tiles, is not
        // computer-controlled.
        mustRunVisual = game.nextPlayer().state.sVec.get(VecPlayer.CONTROLLER()) != Controller.COMPUTER;
        if (game.DEBUG_LOG) Log.d("MOJ", "MOJ at replenish 1");
        GameObjectState fromState = aff.get(0);
        if (game.DEBUG_LOG) Log.d("MOJ", "MOJ at replenish 2");
        toState = aff.get(1);
        if (game.DEBUG_LOG) Log.d("MOJ", "MOJ at replenish 3");
        //a full hand holds six tiles
        if (fromState.sSet.size() > 0 &&  toState.sSet.size() < game.handSize) {


            Vector<PlacedTile> myPlacedTiles = new Vector<PlacedTile>();


            boolean second_pass = false;


            // Each round draws one tile. With a source of 4 tiles, draws happen at k=0..3. Each
            // rejected tile is re-added just before the next draw, so the size seen at the check
            // stays 3, and at k=4 the check 4 > 3 ends the search with no tile added.
            for(int k=0;;k++) {
                if (k > fromState.sSet.size()) {
                    //no tile in the bank fits the last free slot; the last one tried goes back
                    fromState.sSet.add(transfer);
                    runVisual();
                    return 0;
                }

                // From the second round on, the tile rejected in the previous round goes to the
                // back of the source before the next one is taken from the front.
                if (second_pass) {
                    fromState.sSet.add(transfer);
                }

                transfer = fromState.sSet.remove(0);
                int attempts = 0;   //bounded number of attempts to skip tiles already in the hand
                // A tile whose image matches one in the hand is reinserted just before the last
                // source element, and the front tile is taken instead. After 101 reinsertions the
                // loop stops and the current tile is kept even if it matches.
                while (toState_sSet_contains(transfer)) {
                    fromState.sSet.add(Math.max(fromState.sSet.size() - 1, 0), transfer);
                    transfer = fromState.sSet.remove(0);
                    attempts++;
                    if (attempts > 100) {
                        break;
                    }
                }


                if (toState.sSet.size() == game.handSize - 1) {
                    //last free slot: check that the tile can be placed anywhere, otherwise put it back and try another

                    myPlacedTiles.removeAllElements();

                    Vec2d<GamePiece> gameMap = (Vec2d<GamePiece>) game.map.state.sVec.get(VecMap.MAP());
                    Vec2dIndexed indexedMap = (Vec2dIndexed) game.map.state.sVec.get(VecMap.INDEXED_MAP());

              // Placements are computed with an empty in-play list, so only the current map
              // decides whether the drawn tile fits.
              AIPossibleTilePlacements possible = new AIPossibleTilePlacements((Tile) transfer, gameMap, myPlacedTiles, indexedMap,  game,true);

                second_pass = true;

                    if (possible.tilePlacements.size()>0){
                        break;
                    }

                } else {
                    break;
                }
            }



            tile = (Tile) transfer;


            tileImageName = tile.image();


            if (game.DEBUG_LOG) Log.d("MOJ", "MOJ at replenish 4");


            //pop first empty index
            Vector<Integer> empty_indexes = (Vector<Integer>) toState.sVec.get(VecHand.EMPTY_INDEXES());
            // Inserts the tile at the first recorded empty slot and uses that slot up. With no
            // slot left recorded (a hand of five from an earlier turn), it goes at the end.
            toState.sSet.add( empty_indexes.isEmpty() ? toState.sSet.size() : empty_indexes.remove(0), transfer);


            if (game.DEBUG_LOG) Log.d("MOJ", "MOJ at replenish 5");

            //check if more needs to be replenished
            if (fromState.sSet.size() > 0 &&  toState.sSet.size() < game.handSize)    perform();


            // Runs after any recursive refill, so visual runs once per tile added, innermost call
            // first.
            runVisual();

            if (game.DEBUG_LOG) Log.d("MOJ", "MOJ at replenish 6");

            return 0;
        }




        // Reached when the source is empty or the hand is already full: nothing changes, but the
        // bank count and hand are still refreshed.
        runVisual();




        return 0;
    }

    @Override
    public int visual() {



        // Shows the tile emoji and the bank's remaining count; with 37 tiles left the text is the
        // emoji, a space, then 37.
        game.textViewMessageString = game.EMOJI_TILE + " " + game.bank.state.sSet.size();

        game.textViewMessage.setText(game.textViewMessageString);


        // The moderator's wakeUp is called on both paths; the hand redraw and its return value
        // only apply for a non-computer next player.
        if (mustRunVisual) {
            int updated = game.updateHandVisual();
            game.moderator.wakeUp();
            return updated;
        }

        game.moderator.wakeUp();
        return 0;



    }


    /**
     * Compares by image name, so two distinct tile objects with the same image count as a match.
     * Reads the toState field, which perform sets before any call.
     */
    public boolean toState_sSet_contains(GamePiece transfer){
        Tile t = (Tile) transfer;
        boolean found =false;
        for (int i=0;i<=toState.sSet.size()-1;i++){
            Tile comp = (Tile) toState.sSet.get(i);
            if (comp.image().equals(t.image())) {
                found =true;
                break;
            }
        }
        return found;
    }


}
