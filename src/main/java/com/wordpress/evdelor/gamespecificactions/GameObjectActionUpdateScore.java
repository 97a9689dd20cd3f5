/*
 * Adds the points of the current player's latest placement to their score and, on a human turn,
 * stores a new best score for the difficulty level in shared preferences. The first in-play tile
 * is scored against the map together with the player's other in-play tiles, and a trade scores
 * nothing. visual then shows both players' scores.
 */
package com.wordpress.evdelor.gamespecificactions;

import android.content.SharedPreferences;
import android.util.Log;

import com.wordpress.evdelor.abstractgame.Game;
import com.wordpress.evdelor.abstractgame.GameObjectAction;
import com.wordpress.evdelor.abstractgame.GameObjectState;
import com.wordpress.evdelor.abstractgame.GamePiece;
import com.wordpress.evdelor.gamespecificpieces.ActionProfile;
import com.wordpress.evdelor.gamespecificpieces.PlacedTile;
import com.wordpress.evdelor.gamespecificpiecesenums.ActionType;
import com.wordpress.evdelor.gamespecificpiecesenums.VecHand;
import com.wordpress.evdelor.gamespecificpiecesenums.VecMap;
import com.wordpress.evdelor.gamespecificpiecesenums.VecPlayer;
import com.wordpress.evdelor.gameutilities.Scorer;
import com.wordpress.evdelor.myutilities.Vec2d;

import java.util.Vector;

public class GameObjectActionUpdateScore extends GameObjectAction {

    int s;
    int scored = 0;
    SharedPreferences.Editor editor;
    boolean showHigherBestScore = false;

    public GameObjectActionUpdateScore(Vector<GameObjectState> aff, Vector<GamePiece> pieces, Game game) {
        super(aff, pieces, game);
    }

    @Override
    public int isAllowed() {
        return 0;
    }

    @Override
    public int perform() {

        Vector<PlacedTile> inPlay= (Vector<PlacedTile>)game.currPlayer().hand.state.sVec.get(VecHand.INPLAY());

        Vec2d<GamePiece> gameMap = (Vec2d<GamePiece>) game.map.state.sVec.get(VecMap.MAP());


        if (game.DEBUG_LOG) Log.d("MOJJJ","MOJJJ" + inPlay.size());

        Vector<PlacedTile> inPlayWithoutLastTile = new Vector<PlacedTile>();


        // The first in-play entry is scored as the tile just placed, the rest as the turn's other
        // placements. An empty in-play list makes get(0) throw, so at least one tile must be in
        // play.
        PlacedTile lastTile = inPlay.get(0);

        for (int i=1;i<inPlay.size();i++){
            inPlayWithoutLastTile.add(inPlay.get(i));
        }


        Scorer scorer = new Scorer( lastTile.cell, lastTile.tile, gameMap, inPlayWithoutLastTile, game.initialTileShapeAndColorCount);

        int scored = ((ActionProfile) game.currPlayer().state.sVec.get(VecPlayer.ACTION())).act == ActionType.TRADE ? 0 : scorer.getScore();


        // A player at 12 who places for 5 points ends at 17; during a trade the score stays 12.
        s = (Integer) game.ld(game.currPlayer().state.sVec).get(VecPlayer.SCORE()) + scored;

        game.ld().set(VecPlayer.SCORE(), s);




        if (game.DEBUG_LOG) Log.d("MOJI", "MOJI SCORE " + game.ld().get(VecPlayer.SCORE()));



//on the human's turn, store a new best score for the current difficulty level
if (game.humanTurn()){


    // aISmartness 0, 1 and 2 pick the easy, normal and hard best score; any other value keeps
    // whatever best was there before.
    switch (game.aISmartness){
        case 0: game.bestScoreOfSameDifficultyLevelGameAsTheCurrentGame = game.bestScoreEasy;break;
        case 1: game.bestScoreOfSameDifficultyLevelGameAsTheCurrentGame = game.bestScoreNormal;break;
        case 2: game.bestScoreOfSameDifficultyLevelGameAsTheCurrentGame = game.bestScoreHard;break;

    }


    // Only a strictly higher score is stored, under bestScore followed by the level, so bestScore1
    // for level 1. commit writes it synchronously.
    if(game.bestScoreOfSameDifficultyLevelGameAsTheCurrentGame<s){


        editor = game.settings.edit();

        editor.putInt("bestScore"+game.aISmartness, s);

        editor.commit();



        showHigherBestScore = true;

    }}





        runVisual();


        return 0;
    }


    @Override
    public int visual() {


        // Player 0 is shown with the person emoji and player 1 with the computer emoji, whoever's
        // turn it is.
        String s1 = game.EMOJI_PERSON + " " + game.players.get(0).state.sVec.get(VecPlayer.SCORE());
        String s2 = game.EMOJI_COMPUTER + " " + game.players.get(1).state.sVec.get(VecPlayer.SCORE());

        game.textViewScoresPlayerDisplay.setText(s1);

        game.textViewScoresComputerDisplay.setText(s2);




        game.moderator.wakeUp();

        return 0;
    }
}
