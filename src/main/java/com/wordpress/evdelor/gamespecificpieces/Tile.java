package com.wordpress.evdelor.gamespecificpieces;

import com.wordpress.evdelor.abstractgame.GamePiece;
import com.wordpress.evdelor.gamespecificpiecesenums.TileColor;
import com.wordpress.evdelor.gamespecificpiecesenums.TileShape;

/**
 * One colour and shape pair. Tiles are compared by reference, so two tiles alike are still two.
 */
public class Tile extends GamePiece {
	private TileColor color;
	private TileShape shape;

	public Tile(TileColor color, TileShape shape) {
		this.color = color;
		this.shape = shape;
	}

	public TileColor getColor() {
		return color;
	}

	public TileShape getShape() {
		return shape;
	}

	/**
	 * The drawable's name: "s", the colour's ordinal and the shape's ordinal, e.g. s21.
	 */
	public String image() {
		return "s" + color.ordinal() + shape.ordinal();
	}
}
