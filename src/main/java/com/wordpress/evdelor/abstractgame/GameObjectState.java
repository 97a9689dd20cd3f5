/*
 * Holds an object's state as sVec, values stored at fixed indexes, and sSet, the pieces it holds;
 * both start empty.
 */
package com.wordpress.evdelor.abstractgame;

import java.util.Vector;

public class GameObjectState {
	public Vector<Object> sVec;
	public Vector<GamePiece> sSet;
	public GameObjectState(){
		sVec=new Vector<Object>();
		sSet=new Vector<GamePiece>();
	}
}
