/*
 * Toggles the selection of one hand tile, passed as pieces.get(0), for the hand state in
 * aff.get(0). Choosing a different tile first deselects the selected one through a recursive
 * perform call guarded by deselectfirst, so that slot is redrawn before the new choice. Selecting
 * records the tile under VecHand.SELECTED, collects its possible map placements for non-computer
 * players outside a trade, and during a human trade submits the trade action at once. visual draws
 * a selected slot as a back panel, restores a deselected tile's image and tags the grid views with
 * the choice.
 */
package com.wordpress.evdelor.gamespecificactions;

import android.util.Log;

import com.wordpress.evdelor.AI.AIPossibleTilePlacements;
import com.wordpress.evdelor.abstractgame.Game;
import com.wordpress.evdelor.abstractgame.GameObjectAction;
import com.wordpress.evdelor.abstractgame.GameObjectState;
import com.wordpress.evdelor.abstractgame.GamePiece;
import com.wordpress.evdelor.gamespecificpieces.ActionProfile;
import com.wordpress.evdelor.gamespecificpieces.PlacedTile;
import com.wordpress.evdelor.gamespecificpieces.Tile;
import com.wordpress.evdelor.gamespecificpiecesenums.ActionType;
import com.wordpress.evdelor.gamespecificpiecesenums.Controller;
import com.wordpress.evdelor.gamespecificpiecesenums.VecHand;
import com.wordpress.evdelor.gamespecificpiecesenums.VecMap;
import com.wordpress.evdelor.gamespecificpiecesenums.VecPlayer;
import com.wordpress.evdelor.gameutilities.Vec2dIndexed;
import com.wordpress.evdelor.myutilities.Vec2d;

import java.util.Vector;

public class GameObjectActionSelectDeselectFromHandOld extends GameObjectAction {

    /**
     * Tile toggled in this pass; during the recursive deselect it temporarily holds the previously
     * selected tile.
     */
    Tile tile;
    /**
     * The tile originally requested, used to restore tile after the recursive deselect.
     */
    Tile tileToSelect;
    GameObjectState toState;
    /**
     * Vector owned by the hand state and cleared on every toggle, so after a deselect it is left
     * empty.
     */
    Vector<PlacedTile> selected_tile_possible_placement;
    Vector <Tile> playedTiles;
    boolean selected;
    String tileImageName;
    int index;
    Boolean mustRunVisual;





    public GameObjectActionSelectDeselectFromHandOld(Vector<GameObjectState> aff, Vector<GamePiece> pieces, Game game) {
        super(aff, pieces, game);
    }


    @Override
    public int isAllowed() {
        return 0;
    }


    @Override
    public int perform() {







        // Set before any recursion; visual draws nothing when it is false.
        mustRunVisual = game.humanTurn();



        if (game.DEBUG_LOG) Log.d("MOJ", "MOJ A");

        game.computerJustFinishedTurn = false;


        if (deselectfirst) {


            if (game.DEBUG_LOG) Log.d("MOJ", "MOJ B");

            toState = aff.get(0);
            tile = (Tile) pieces.get(0);
            tileToSelect = (Tile) pieces.get(0);



            if (game.DEBUG_LOG) Log.d("MOJ", "MOJ at sel 1 " + aff.size());





            playedTiles = new Vector<Tile>();


            if (game.DEBUG_LOG) Log.d("MOJJ", "MOJJ A");


            Vector<PlacedTile> placedTile = (Vector<PlacedTile>) game.currPlayer().hand.state.sVec.get(VecHand.INPLAY());


            if (game.DEBUG_LOG) Log.d("MOJJ", "MOJJ B  " + placedTile.size());


            for (int i = 0; i < placedTile.size(); i++) {
                playedTiles.add(placedTile.get(i).tile);
            }


            // A tile already placed this turn cannot be toggled; the call returns without touching
            // the selection or running visual.
            if (playedTiles.contains(tile)) {
                game.moderator.wakeUp();
                return 0;
            }

            if (toState.sVec.get(VecHand.SELECTED()) != null) {
                if (game.DEBUG_LOG) Log.d("MOJ", "MOJ C");

                if (game.DEBUG_LOG) Log.d("MOJJ", "MOJJ C");

                // Compared by reference. Choosing the already selected tile skips this block and
                // reaches the deselect branch below, so a second tap on the same tile deselects
                // it.
                if (tileToSelect != toState.sVec.get(VecHand.SELECTED())) {
                    if (game.DEBUG_LOG) Log.d("MOJ", "MOJ D");
                    // The recursive call skips this block, finds SELECTED set and clears it, takes
                    // the old tile's index and runs visual to show its image again. SELECTED is
                    // then null, so the outer call goes on to select tileToSelect.
                    deselectfirst = false;
                    tile = (Tile) toState.sVec.get(VecHand.SELECTED());
                    perform();
                    tile = tileToSelect;

                }


            }
        }


        if (game.DEBUG_LOG) Log.d("MOJ", "MOJ E");





        if (game.DEBUG_LOG) Log.d("MOJ", "MOJ at sel 2");









        Vector<PlacedTile> myPlacedTiles = (Vector<PlacedTile>) game.currPlayer().hand.state.sVec.get(VecHand.INPLAY());



        selected_tile_possible_placement = (Vector<PlacedTile>) toState.sVec.get(VecHand.SELECTED_TILE_POSSIBLE_PLACEMENTS());
        // Cleared before either branch, so placements of an earlier selection never remain.
        selected_tile_possible_placement.removeAllElements();



        if (toState.sVec.get(VecHand.SELECTED()) == null) {

            toState.sVec.set(VecHand.SELECTED(), tile);

            selected = true;


            // A human player with a non-trade action gets the tile's placements; a computer player
            // or a trade leaves the vector empty.
            if (game.currPlayer().state.sVec.get(VecPlayer.CONTROLLER()) != Controller.COMPUTER && ((ActionProfile) game.currPlayer().state.sVec.get(VecPlayer.ACTION())).act != ActionType.TRADE) {
                //collect where a non-computer player may place the selected tile

                Vec2d<GamePiece> gameMap = (Vec2d<GamePiece>) game.map.state.sVec.get(VecMap.MAP());
                Vec2dIndexed indexedMap = (Vec2dIndexed) game.map.state.sVec.get(VecMap.INDEXED_MAP());

                AIPossibleTilePlacements possible = new AIPossibleTilePlacements(tile, gameMap, myPlacedTiles, indexedMap, game,false);

                for (PlacedTile pt : possible.tilePlacements) {
                    selected_tile_possible_placement.add(pt);
                }

            }

        } else {


            toState.sVec.set(VecHand.SELECTED(), null);

            selected = false;
        }






        // Slot of the tile in the hand, -1 if absent; visual uses it as the column in row 0 of
        // hand2d.
        index = toState.sSet.indexOf(tile);




        //if a trade is in progress then submit the trade action for the selected tile
        if (game.humanTurn() && ((ActionProfile) game.currPlayer().state.sVec.get(VecPlayer.ACTION())).act == ActionType.TRADE) {
            // After a deselect SELECTED is null, so only a selection submits the trade.
            if (game.currPlayer().hand.state.sVec.get(VecHand.SELECTED()) != null) {
                game.moderator.submitIntendedAction(new GameObjectActionPlaceTileOnMapOrTrade(game.sv(), game.pv(new ActionProfile(ActionType.TRADE)), game));
            }
        }




        runVisual();



        if (game.DEBUG_LOG) Log.d("MOJ", "MOJ at sel 6");


        return 0;
    }


    @Override
    public int visual() {


        // On a non-human turn nothing is drawn, but the moderator is still woken and -1 is
        // returned.
        if (!mustRunVisual){
            game.moderator.wakeUp();
            return -1;
        }

        // Both tags are reset first and set again below only for a selection.
        game.gridViewPlayerHand.setTag("99");
        game.gridViewGameMap.setTag(null);


        if (selected || playedTiles.contains(tile)) {

            tileImageName = "handpanelback";

            if (game.DEBUG_LOG) Log.d("MOJ", "MOJ at sel Z " + index);

        } else {

            tileImageName = tile.image();

            if (game.DEBUG_LOG) Log.d("MOJ", "MOJ at !sel Z " + index);
        }



        //tag the grid views with the selected tile and its possible placements
        if (selected) {
            // Tag is the slot index, a colon, then the tile's image name.
            game.gridViewPlayerHand.setTag(index + ":" + tile.image());

            if (game.humanTurn()) {
                game.gridViewGameMap.setTag(selected_tile_possible_placement);
            }
            game.lastChosenTileIndex = index;

        } else {

            game.lastChosenTileIndex = -1;
        }




        game.imageAdapterGameMap.update();







        // Looks up the drawable whose name equals tileImageName in the app's package; Android
        // returns 0 when none matches.
        int resourceId = game.cont.getResources().getIdentifier(tileImageName, "drawable", game.cont.getPackageName()) ;





        game.hand2d.vec.set(game.hand2d.at(0,index), resourceId);




        game.imageAdapterPlayerHand.update();


        game.moderator.wakeUp();
        return 1;
    }

    boolean deselectfirst = true;//set to false while perform() calls itself to deselect the previously selected tile

}
