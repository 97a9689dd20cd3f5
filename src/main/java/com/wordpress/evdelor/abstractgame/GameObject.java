/*
 * Gives each game object a back-reference to the Game, an empty action list and its own new state.
 */
package com.wordpress.evdelor.abstractgame;

import java.util.Vector;

public abstract class GameObject {
    public GameObjectState state;
    public Vector<GameObjectAction> availableActions;
    public Game game;
    public GameObject(Game g){
        game=g;
       availableActions=new Vector<GameObjectAction>();
       state=new GameObjectState();
    }
}
