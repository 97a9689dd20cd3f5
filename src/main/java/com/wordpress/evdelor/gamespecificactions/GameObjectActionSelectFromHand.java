/*
 * Selects one hand tile, passed as pieces.get(0), for the hand state in aff.get(0), with no
 * toggling off. It records the tile under VecHand.SELECTED, replacing any earlier selection. On a
 * human turn outside a trade it fills the hand's placement vector with where the tile can go on
 * the map. During a human trade it submits the trade action at once. visual then tags the hand
 * grid with the slot and image, gives the placements to the map grid and writes the tile's image
 * into its slot.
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
import com.wordpress.evdelor.gamespecificpiecesenums.VecHand;
import com.wordpress.evdelor.gamespecificpiecesenums.VecMap;
import com.wordpress.evdelor.gamespecificpiecesenums.VecPlayer;
import com.wordpress.evdelor.gameutilities.Vec2dIndexed;
import com.wordpress.evdelor.myutilities.Vec2d;

import java.util.Vector;

public class GameObjectActionSelectFromHand extends GameObjectAction {

    Tile tile;
    Tile tileToSelect;
    GameObjectState toState;
    /**
     * Vector owned by the hand state, so clearing and filling it changes what the hand holds under
     * SELECTED_TILE_POSSIBLE_PLACEMENTS.
     */
    Vector<PlacedTile> selected_tile_possible_placement;
    Vector <Tile> playedTiles;
    String tileImageName;
    int index;
    Boolean mustRunVisual;





    public GameObjectActionSelectFromHand(Vector<GameObjectState> aff, Vector<GamePiece> pieces, Game game) {
        super(aff, pieces, game);
    }


    @Override
    public int isAllowed() {
        return 0;
    }


    @Override
    public int perform() {





        // Set once per call; visual draws nothing when it is false.
        mustRunVisual = game.humanTurn();



        if (game.DEBUG_LOG) Log.d("MOJ", "MOJ A");

        game.computerJustFinishedTurn = false;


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


            // A tile already placed this turn cannot be selected; the call returns before changing
            // the selection or running visual.
            if (playedTiles.contains(tile)) {
                game.moderator.wakeUp();
                return 0;
            }


            if (game.DEBUG_LOG) Log.d("MOJ", "MOJ E");





            if (game.DEBUG_LOG) Log.d("MOJ", "MOJ at sel 2");


            Vector<PlacedTile> myPlacedTiles = (Vector<PlacedTile>) game.currPlayer().hand.state.sVec.get(VecHand.INPLAY());



            selected_tile_possible_placement = (Vector<PlacedTile>) toState.sVec.get(VecHand.SELECTED_TILE_POSSIBLE_PLACEMENTS());
            // Cleared before the new selection, so an earlier tile's placements do not remain; it
            // stays empty on computer turns or during a trade.
            selected_tile_possible_placement.removeAllElements();



                // Overwrites any earlier selection; only the new tile's slot is redrawn by visual.
                toState.sVec.set(VecHand.SELECTED(), tile);


            if (game.humanTurn() && ((ActionProfile) game.currPlayer().state.sVec.get(VecPlayer.ACTION())).act != ActionType.TRADE) {
                    //collect where the human player may place the selected tile

                    Vec2d<GamePiece> gameMap = (Vec2d<GamePiece>) game.map.state.sVec.get(VecMap.MAP());
                    Vec2dIndexed indexedMap = (Vec2dIndexed) game.map.state.sVec.get(VecMap.INDEXED_MAP());

                    AIPossibleTilePlacements possible = new AIPossibleTilePlacements(tile, gameMap, myPlacedTiles, indexedMap, game, false);

                    for (PlacedTile pt : possible.tilePlacements) {
                        selected_tile_possible_placement.add(pt);
                    }

                }





            // -1 if the tile is not in the hand; visual uses this as the hand grid column.
            index = toState.sSet.indexOf(tile);




            //if a trade is in progress then submit the trade action for the selected tile
            if (game.humanTurn() && ((ActionProfile) game.currPlayer().state.sVec.get(VecPlayer.ACTION())).act == ActionType.TRADE) {
                // SELECTED was set just above to tile, so on a human trade each selection submits
                // a trade action.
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

        game.gridViewPlayerHand.setTag("99");
        game.gridViewGameMap.setTag(null);




        if (playedTiles.contains(tile)) {

            tileImageName = "handpanelback";

            if (game.DEBUG_LOG) Log.d("MOJ", "MOJ at sel Z " + index);

        } else {

            tileImageName = tile.image();

            if (game.DEBUG_LOG) Log.d("MOJ", "MOJ at !sel Z " + index);
        }


        //tag the grid views with the selected tile and its possible placements

            game.gridViewPlayerHand.setTag(index + ":" + tile.image());

            // The map grid is tagged with the placement vector itself, not a copy made here.
            if (game.humanTurn()) {
                game.gridViewGameMap.setTag(selected_tile_possible_placement);
            }
            game.lastChosenTileIndex = index;



        game.imageAdapterGameMap.update();


        // Looks up the drawable whose name equals tileImageName in the app's package; Android
        // returns 0 when none matches.
        int resourceId = game.cont.getResources().getIdentifier(tileImageName, "drawable", game.cont.getPackageName()) ;


        // Writes the resource id into row 0, column index of the hand grid; the adapter refresh
        // below shows it.
        game.hand2d.vec.set(game.hand2d.at(0,index), resourceId);




        game.imageAdapterPlayerHand.update();


        game.moderator.wakeUp();
        return 1;
    }

}
