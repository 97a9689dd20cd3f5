/*
 * Base type for game pieces such as tiles; it carries only a bounded flag.
 */
package com.wordpress.evdelor.abstractgame;

public abstract class GamePiece {
    public boolean bounded;
}
