/*
 * Base for a game move. The constructor copies the affected states and pieces into the action's
 * own vectors. Subclasses implement isAllowed, perform and visual, and runVisual posts visual to
 * the UI thread.
 */
package com.wordpress.evdelor.abstractgame;

import java.util.Vector;

public abstract class GameObjectAction {
    public Vector<GameObjectState> aff;
    public Vector<GamePiece> pieces;
    public abstract int perform();
    public abstract int visual();
    public Game game;
    private boolean rejected=false;

    /**
     * Returns 1 at once, so the return value does not mean visual has run.
     */
    public int runVisual() {
        game.app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                visual();
            }
        });
        return 1;
    }

    /**
     * Copies the references into new vectors, so later changes to the passed vectors do not alter
     * aff or pieces, though the states themselves stay shared.
     */
    public GameObjectAction(Vector<GameObjectState> affectedStates, Vector<GamePiece> _pieces, Game _game) {
        game=_game;
        aff=new Vector<GameObjectState>();
        pieces=new Vector<GamePiece>();
        for (GameObjectState x : affectedStates){
            aff.add(x);
        }
        for (GamePiece x : _pieces){
            pieces.add(x);
        }
    }
    /**
     * Once set, the flag is never cleared.
     */
    public void rejectAction(){
        rejected=true;
    }
    public boolean isRejected(){
        return rejected;
    }
    public abstract int isAllowed();
}
