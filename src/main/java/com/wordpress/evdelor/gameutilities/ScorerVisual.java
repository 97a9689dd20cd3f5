/*
 * Builds drawing markers for the lines that a trial cell and this turn's placed tiles join. Each
 * branchTiles entry pairs the tested tile with a board cell, and the same index in branchTilesType
 * names that cell's role. Filled-cell checks go through Vec2dVirtual, so placed tiles count as
 * filled. The constructor decides whether the move runs along a row. getScore then walks the trial
 * cell and each placed tile, and each direction scan appends to both lists.
 */
package com.wordpress.evdelor.gameutilities;

import com.wordpress.evdelor.abstractgame.GamePiece;
import com.wordpress.evdelor.gamespecificpieces.BlankTile;
import com.wordpress.evdelor.gamespecificpieces.Cell;
import com.wordpress.evdelor.gamespecificpieces.PlacedTile;
import com.wordpress.evdelor.gamespecificpieces.Tile;
import com.wordpress.evdelor.gamespecificpiecesenums.MapDirection;
import com.wordpress.evdelor.myutilities.Vec2d;

import java.util.Vector;

public class ScorerVisual
{
	/**
	 * True only when the trial cell and every placed tile share one row. It picks the cross line
	 * each tile scans and where the crossing cell's role suffix goes.
	 */
	Boolean				wePlacedARow	= true;

	Cell					cell;
	Tile					tile;
	Vec2d<GamePiece>	gameMap;
	Vector<PlacedTile>	placedTiles;

	Vec2dVirtual		virtMap;

	int					bonusThreshold;

	/**
	 * Parallel lists that only grow, so a second getScore call adds to the first call's entries.
	 */
	public Vector<PlacedTile>	branchTiles;
	public Vector<String>		branchTilesType;

	public ScorerVisual(Cell cell, Tile tile, Vec2d<GamePiece> gameMap, Vector<PlacedTile> placedTiles,
			int bonusThreshold)
	{
		this.cell = cell;
		this.tile = tile;
		this.gameMap = gameMap;
		this.placedTiles = placedTiles;
		virtMap = new Vec2dVirtual(gameMap, placedTiles);
		this.bonusThreshold = bonusThreshold;

		branchTiles = new Vector<PlacedTile>();
		branchTilesType = new Vector<String>();

		if (maxRow() - minRow() != 0)
			wePlacedARow = false;
	}

	public int getSingleCellRowScore()
	{
		return getScore(MapDirection.ROW);
	}

	public int getSingleCellColScore()
	{
		return getScore(MapDirection.COL);
	}

	public int getScore()
	{
		int scored = 0;

		if (wePlacedARow)
			scored += getSingleCellColScore();
		else
			scored += getSingleCellRowScore();

		for (PlacedTile p : placedTiles)
		{
			// The scans read these fields. After the loop they hold the last placed tile, which
			// the two full-line scans below use, and later calls start from there rather than from
			// the constructor's cell.
			cell = p.cell;
			tile = p.tile;
			if (wePlacedARow)
				scored += getSingleCellColScore();
			else
				scored += getSingleCellRowScore();
		}
		int colScore = 0;
		int rowScore = 0;

		if (wePlacedARow)
		{
			rowScore = getSingleCellRowScore();
			colScore = getSingleCellColScore();
		}
		else
		{
			colScore = getSingleCellColScore();
			rowScore = getSingleCellRowScore();
		}

		return scored + colScore + rowScore;
	}

	private int maxRow()
	{
		int max = cell.row;
		for (PlacedTile p : placedTiles)
			if (p.cell.row > max)
				max = p.cell.row;
		return max;
	}

	private int maxCol()
	{
		int max = cell.col;
		for (PlacedTile p : placedTiles)
			if (p.cell.col > max)
				max = p.cell.col;
		return max;
	}

	private int minRow()
	{
		int min = cell.row;
		for (PlacedTile p : placedTiles)
			if (p.cell.row < min)
				min = p.cell.row;
		return min;
	}

	private int minCol()
	{
		int min = cell.row;
		for (PlacedTile p : placedTiles)
			if (p.cell.col < min)
				min = p.cell.col;
		return min;
	}

	private String rowStat(Cell cell)
	{
		int max, min;
		int i;
		String res;

		// Walks east, then west, while the next cell is on the board and not blank in the overlay,
		// giving the ends of the unbroken run through the cell.
		for (i = cell.col; (gameMap.inRange(cell.row, i + 1))
				&& (virtMap.get(gameMap.at(cell.row, i + 1)) != BlankTile.tile()); i++);
		max = i;

		for (i = cell.col; (gameMap.inRange(cell.row, i - 1))
				&& (virtMap.get(gameMap.at(cell.row, i - 1)) != BlankTile.tile()); i--);
		min = i;

		// A cell alone gives "", an end gives "e" or "w", and a cell inside gives "h".
		if (max == min)
			res = "";
		else if (cell.col == max)
			res = "e";
		else if (cell.col == min)
			res = "w";
		else
			res = "h";

		return res;
	}

	private String colStat(Cell cell)
	{
		int max, min;
		int i;
		String res;

		for (i = cell.row; (gameMap.inRange(i + 1, cell.col))
				&& (virtMap.get(gameMap.at(i + 1, cell.col)) != BlankTile.tile()); i++);
		max = i;

		for (i = cell.row; (gameMap.inRange(i - 1, cell.col))
				&& (virtMap.get(gameMap.at(i - 1, cell.col)) != BlankTile.tile()); i--);
		min = i;

		if (max == min)
			res = "";
		else if (cell.row == max)
			res = "s";
		else if (cell.row == min)
			res = "n";
		else
			res = "v";

		return res;
	}

	private int getScore(MapDirection dir)
	{
		Inset inSet = new Inset();

		int max, min, i;

		inSet.inSet(tile);

		if (dir == MapDirection.ROW)
		{
			for (i = cell.col; (gameMap.inRange(cell.row, i + 1))
					&& (virtMap.get(gameMap.at(cell.row, i + 1)) != BlankTile.tile()); i++);
			max = i;

			for (i = cell.col; (gameMap.inRange(cell.row, i - 1))
					&& (virtMap.get(gameMap.at(cell.row, i - 1)) != BlankTile.tile()); i--);
			min = i;

			// The max != min test skips lines of one tile. Each entry carries the tile field, not
			// whatever tile the board holds at that cell.
			for (i = min; i <= max && max != min; i++)
			{
				branchTiles.add(new PlacedTile(tile, new Cell(cell.row, i)));
				if (i == min)
					branchTilesType.add("w");
				else if (i == max)
					branchTilesType.add("e");
				else
					branchTilesType.add("h");

				// For a column move the crossing cell gets its column role appended, e.g. "hn".
				if (!wePlacedARow && cell.col == i)
				{
					branchTilesType.set(branchTilesType.size() - 1,
							branchTilesType.get(branchTilesType.size() - 1) + colStat(cell));
				}

				// One cell past the east end goes a marker holding the run length, doubled when it
				// equals bonusThreshold. Example: a run over columns 2 to 4 with threshold 6 gives
				// w, h, e, then plush3 at column 5, and a run of 6 gives plush12.
				if (i == max)
				{
					branchTiles.add(new PlacedTile(tile, new Cell(cell.row, i + 1)));
					int s = max - min + 1;
					if (max - min + 1 == bonusThreshold)
						s += s;
					branchTilesType.add("plush" + s);
				}
			}
		}
		else
		{
			for (i = cell.row; (gameMap.inRange(i + 1, cell.col))
					&& (virtMap.get(gameMap.at(i + 1, cell.col)) != BlankTile.tile()); i++);
			max = i;

			for (i = cell.row; (gameMap.inRange(i - 1, cell.col))
					&& (virtMap.get(gameMap.at(i - 1, cell.col)) != BlankTile.tile()); i--);
			min = i;

			for (i = min; i <= max && max != min; i++)
			{
				branchTiles.add(new PlacedTile(tile, new Cell(i, cell.col)));

				if (i == min)
					branchTilesType.add("n");
				else if (i == max)
					branchTilesType.add("s");
				else
					branchTilesType.add("v");

				// A row move puts the row role in front, e.g. "wv".
				if (wePlacedARow && cell.row == i)
				{
					branchTilesType.set(branchTilesType.size() - 1,
							rowStat(cell) + branchTilesType.get(branchTilesType.size() - 1));
				}

				// Here the length marker sits one cell north of the run and is listed right after
				// the "n" entry.
				if (i == min)
				{
					branchTiles.add(new PlacedTile(tile, new Cell(i - 1, cell.col)));
					int s = max - min + 1;
					if (max - min + 1 == bonusThreshold)
						s += s;
					branchTilesType.add("plusv" + s);
				}
			}
		}
		return 0;
	}

}
