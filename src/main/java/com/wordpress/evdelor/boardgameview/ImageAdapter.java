/*
 * Feeds a GridView with square ImageViews whose backgrounds are drawable ids held in a Vec2d, and
 * turns touches and drops on them into moderator actions. One class serves both the player hand
 * and the game map; each branch checks whether this instance is game.imageAdapterPlayerHand or
 * game.imageAdapterGameMap. Touching a hand cell starts a drag and selects its tile, and dropping
 * on a map cell builds a placement for the current player. init must run before update or getView,
 * because it supplies the data, grid, cell size and game they use.
 */
package com.wordpress.evdelor.boardgameview;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.util.Log;
import android.view.Display;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.wordpress.evdelor.abstractboardgame.R;
import com.wordpress.evdelor.abstractgame.Game;
import com.wordpress.evdelor.gamespecificactions.GameObjectActionDeselectAllFromHand;
import com.wordpress.evdelor.gamespecificactions.GameObjectActionPlaceTileOnMapOrTrade;
import com.wordpress.evdelor.gamespecificactions.GameObjectActionSelectFromHand;
import com.wordpress.evdelor.gamespecificpieces.ActionProfile;
import com.wordpress.evdelor.gamespecificpieces.Cell;
import com.wordpress.evdelor.gamespecificpieces.PlacedTile;
import com.wordpress.evdelor.gamespecificpieces.Tile;
import com.wordpress.evdelor.gamespecificpiecesenums.ActionType;
import com.wordpress.evdelor.gamespecificpiecesenums.VecHand;
import com.wordpress.evdelor.gamespecificpiecesenums.VecMod;
import com.wordpress.evdelor.gameutilities.ScorerVisual;
import com.wordpress.evdelor.myutilities.Vec2d;

import java.util.Vector;

public class ImageAdapter extends BaseAdapter{
	
		private int _updateTrigger = 0;
		private Game game;
		private boolean firstInit = true;
		/**
		 * Only ACTION_DROP does work, and every other event returns true; drops onto hand cells
		 * return false without acting, since the branch runs only for the map adapter.
		 */
		class MyDragListener implements View.OnDragListener {
			
			
			public boolean onDrag(View v, DragEvent event) {
				
				
			    switch (event.getAction()) {
			        case DragEvent.ACTION_DRAG_STARTED:
			            break;
			        case DragEvent.ACTION_DRAG_ENTERED:
			            break;
			        case DragEvent.ACTION_DRAG_EXITED:        
			            break;
			        case DragEvent.ACTION_DROP:
			        	View draggedView = (View) event.getLocalState();			        	
			        	
			        	if(game.imageAdapterGameMap == ImageAdapter.this)
			        	{
							if(game.computerTurn())return false;
			        		int currPlayer = (Integer)game.moderator.state.sVec.get(VecMod.TURN());
			        		game.imageAdapterGameMap.update();
			        		// The map cell's tag is its flat grid position, which game.map2d turns
			        		// into the row and column.
			        		int row = game.map2d.atr((Integer) v.getTag());
				        	int col = game.map2d.atc((Integer) v.getTag());
			        		Cell cell = new Cell(row,col);
			        		if(game.DEBUG_LOG)Log.d("MOJI","MOJIMOJI sent row , col = " + row + "," + col);
				        	GameObjectActionPlaceTileOnMapOrTrade act = new
				        			GameObjectActionPlaceTileOnMapOrTrade(game.sv(game.map.state, game.players.get(currPlayer).state, game.players.get(currPlayer).hand.state), game.pv(new ActionProfile(ActionType.PLACE_TILE_ON_MAP),cell),game);
				        	// A nonzero isAllowed result queues no placement: the dragged hand
				        	// tile is selected again and false is returned. A zero result queues
				        	// the placement and returns true.
				        	if(act.isAllowed() != 0)
				        	{
								if(game.computerTurn())return false;
				        		int tag = (Integer)draggedView.getTag();
				        		// The dragged view's tag is a hand position; if it is not below
				        		// the current hand's size, no tile can be read there and the drop
				        		// is refused.
				        		if(tag >= game.players.get(currPlayer).hand.state.sSet.size())
				        		{
				        			//another method grabs the selected tile. if a hand transfer id to a player that
				        			//got more cards that another player, now something is dropped on general player
				        			//and android sees the latest selected, not the original card.
				        			return false;
						        }
								// Deselect is queued before select, so only the dragged tile ends
								// up selected.
								game.moderator.submitIntendedAction(new GameObjectActionDeselectAllFromHand(game.sv(game.players.get(currPlayer).hand.state), game.pv(),game));
				        		Tile tile = (Tile) game.players.get(currPlayer).hand.state.sSet.get(tag);
				        		game.moderator.submitIntendedAction(new GameObjectActionSelectFromHand(game.sv(game.players.get(currPlayer).hand.state), game.pv(tile),game)).wakeUp();
				        		return false;
				        	}
				        	else{
				        		game.moderator.submitIntendedAction(act).wakeUp();
								return true;
				        		}
				        	}

			        return false;
			        
			    case DragEvent.ACTION_DRAG_ENDED:
			    default:
			        break;
			    }
			    return true;
		}
	};
		private GridView gv;
		/**
		 * Starts a drag on ACTION_DOWN with the touched view as local state, which the drop
		 * listener reads back to find the hand position; other motion events return false.
		 */
		private final class MyTouchListener implements View.OnTouchListener {
		
			public boolean onTouch(View view, MotionEvent motionEvent) {
					if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
						if(game.computerTurn())return false;

						ClipData data = ClipData.newPlainText("", "");
						View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
						// The drag starts before the position check below, so it begins even when
						// the tag is past the hand's size.
						view.startDrag(data, shadowBuilder, /* Object myLocalState */view, 0);

						int currPlayer = (Integer)game.moderator.state.sVec.get(VecMod.TURN());
						int tag = (Integer)view.getTag();
						if(tag >= game.players.get(currPlayer).hand.state.sSet.size())
						{
							return false;
						}
						Tile tile = (Tile) game.players.get(currPlayer).hand.state.sSet.get(tag);
						// select the touched tile if it is not already the selected one
						if(game.players.get(currPlayer).hand.state.sVec.get(VecHand.SELECTED()) != tile)
						{
							// Both actions are queued only when the touched tile is not already
							// the selected one, so repeated touches of the same tile queue
							// nothing.
							game.moderator.submitIntendedAction(new GameObjectActionDeselectAllFromHand(game.sv(game.players.get(currPlayer).hand.state), game.pv(tile),game)).wakeUp();
							game.moderator.submitIntendedAction(new GameObjectActionSelectFromHand(game.sv(game.players.get(currPlayer).hand.state), game.pv(tile),game)).wakeUp();
						}
						return true;
					} else {
						return false;
					}

				
			}

		}
		
		private Context mContext;
		
		public  int maxmargin;
		int mar;
		private int finalheight;
		private boolean growable_height;
		public final int width;
		public final int height;
		LinearLayout.LayoutParams layoutParams;
	     /**
	      * The context must be an Activity, since the display is read from its window manager;
	      * maxmargin is half the larger screen side, e.g. 1080 by 1920 gives 960.
	      */
	     public ImageAdapter(Context c) {
	        mContext = c;
	        tagHolder = new View(c);
	        tagHolderHandHint = new View(c);
	        lastPlacedPosition = new Vector<Integer>();
	        Display display = ((Activity)c).getWindowManager().getDefaultDisplay();
	        width = display.getWidth();
	        height = display.getHeight();
	        maxmargin = Math.max(width,height)/2;
	     
	        
	    }

	    public int getCount() {
	        return data.vec.size();
	    }

	    public Object getItem(int position) {
	        return null;
	    }

	    public long getItemId(int position) {
	        return 0;
	    }
	    
	    public int cellpixels;
	    
	    /**
	     * Its tag, when set, holds the ScorerVisual whose branch tiles getView marks on the map.
	     */
	    public View tagHolder;
		/**
		 * A non-null tag turns on dimming of the hand positions in
		 * game.unavailableHandTileIndexes.
		 */
		public View tagHolderHandHint;
		/**
		 * Map positions to flicker once; getView removes each one when it starts its animation.
		 */
		public Vector<Integer> lastPlacedPosition;
		private Vec2d<Integer> data;

		public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView;

	        // Hand views are never reused, so each call builds a fresh ImageView with new
	        // listeners, tag and alpha.
	        if(game.imageAdapterPlayerHand == ImageAdapter.this){convertView = null;}

			if (convertView == null) {  // if it's not recycled, initialize some attributes
	            imageView = new ImageView(mContext);
	            imageView.setLayoutParams(new GridView.LayoutParams(cellpixels, cellpixels));
	            imageView.setPadding(0,0,0,0);
                imageView.setTag(position);
                if(game.imageAdapterPlayerHand == ImageAdapter.this){
			        imageView.setOnTouchListener(new MyTouchListener());
			        
                	imageView.setOnDragListener(new MyDragListener());
                	
                	// Blank hand slots are rewritten in the data itself, so the later
                	// handpanelback check matches them.
                	if(data.vec.get(position) == R.drawable.blank)			{
				data.vec.set(position, R.drawable.handpanelback);
                	}
		}
                if(game.imageAdapterGameMap == ImageAdapter.this){
                imageView.setOnDragListener(new MyDragListener());
		}

	        }
	        else {
	            imageView = (ImageView) convertView;
	            imageView.setLayoutParams(new GridView.LayoutParams(cellpixels, cellpixels));
                if(game.imageAdapterPlayerHand == ImageAdapter.this){
			        imageView.setOnTouchListener(new MyTouchListener());
                	imageView.setOnDragListener(new MyDragListener());
                	
                	if(data.vec.get(position) == R.drawable.blank)
					data.vec.set(position, R.drawable.handpanelback);
			}
                if(game.imageAdapterGameMap == ImageAdapter.this){
                imageView.setOnDragListener(new MyDragListener());
				}
	        }
	        imageView.setAlpha(1.0f);
	        
	        {
	        	imageView.setImageResource(0);
	        }
	        imageView.setBackgroundResource(data.vec.get(position));
	        
	        // overlay the selection and hint markers
	        if(game.imageAdapterPlayerHand == ImageAdapter.this)
	        {

	        	if(game.gridViewPlayerHand.getTag() != null)
				{
	        	// Only the first character of the tag is compared with the position, so only
	        	// positions 0 to 9 can show as selected; the drawable name is read from the third
	        	// character on.
	        	String onlyIndexFromTag = ((String) game.gridViewPlayerHand.getTag()).substring(0, 1);
				if(onlyIndexFromTag.equals("" + position)) {
					imageView.setImageResource(R.drawable.handselected);
	        		imageView.setBackgroundResource(game.cont.getResources().getIdentifier(((String) game.gridViewPlayerHand.getTag()).substring(2), "drawable", game.cont.getPackageName()));
	        	}
	        }
	        // Dimmed cells also lose both listeners, so they cannot be touched or dropped on.
	        if(game.imageAdapterPlayerHand.tagHolderHandHint.getTag() != null && game.unavailableHandTileIndexes.contains(position))
			{
				imageView.setAlpha(0.35f);
				imageView.setOnTouchListener(null);
				imageView.setOnDragListener(null);

			}
			// Panel-background slots other than game.lastChosenTileIndex get full alpha and no
			// listeners, which also undoes the dimming above.
			if(data.vec.get(position) == R.drawable.handpanelback && position != game.lastChosenTileIndex)
			{
				imageView.setAlpha(1f);
				imageView.setOnTouchListener(null);
				imageView.setOnDragListener(null);
			}

	        }
	        else 
	        if(game.imageAdapterGameMap == ImageAdapter.this){
				if(tagHolder.getTag() != null)
				{
				ScorerVisual s = (ScorerVisual)tagHolder.getTag();
				int c;
				// show the branch type image on each scored branch tile
	        		for(c = 0; c < s.branchTiles.size(); c++)
					{
						PlacedTile pt = s.branchTiles.get(c);
						// The first branch tile whose cell maps to this position sets its type
						// image, and the loop stops.
						if(data.at(pt.cell.row,pt.cell.col) == position)
						{
							imageView.setImageResource(game.cont.getResources().getIdentifier(s.branchTilesType.get(c), "drawable", game.cont.getPackageName()));
							break;
						}
					}
				}
				if(game.gridViewGameMap.getTag() != null)
				{					
					// Possible placements are drawn after the branch images, so a cell in both
					// lists shows the shady marker.
					Vector<PlacedTile> selected_tile_possible_placement = (Vector<PlacedTile>)game.gridViewGameMap.getTag();
					for(PlacedTile pp :selected_tile_possible_placement) 
					{
						if(data.at(pp.cell.row,pp.cell.col) == position)
						{
							imageView.setImageResource(R.drawable.shady);
						}
					}
				
				}
	        }

			// Vector.removeElement takes an Object, so the int is boxed and removed by value, not
			// by index; each queued position therefore flickers once.
			if(lastPlacedPosition.contains(position))
			{
                lastPlacedPosition.removeElement(position);
				AnimatorSet anim = (AnimatorSet) AnimatorInflater.loadAnimator(game.cont, R.animator.lastmoveflicker);
				anim.setTarget(imageView);
				anim.start();
			}
	        return imageView;

	        
	    }

		/**
		 * finalheight is rows times cellpixels, e.g. 5 rows of 100 pixels give 500. game.maxmargin
		 * is copied only on this adapter's first init.
		 */
		public void init(
				Vec2d<Integer> data,
				GridView gv,
				int cellpixels, 
				int display_height,
				boolean growable_height,
				Game game) {
			if(game.DEBUG_LOG)Log.d("MOJI","MOJI in imageAdapter init 0");
			this.data = data;
			if(game.DEBUG_LOG)Log.d("MOJI","MOJI in imageAdapter init 0a");

			this.cellpixels = cellpixels;
			if(game.DEBUG_LOG)Log.d("MOJI","MOJI in imageAdapter init 0b");

			this.gv = gv;
			if(game.DEBUG_LOG)Log.d("MOJI","MOJI in imageAdapter init 0c");

			this.growable_height = growable_height;
			if(game.DEBUG_LOG)Log.d("MOJI","MOJI in imageAdapter init 1");


			finalheight = data.rowCount() * cellpixels ;
			if(game.DEBUG_LOG)Log.d("MOJI","MOJI in imageAdapter init 2");

			this.game = game;
			
			if(firstInit){
			// first init, set base values.
			game.maxmargin = maxmargin;
			firstInit = false;
			}
			
			update();
			if(game.DEBUG_LOG)Log.d("MOJI","MOJI in imageAdapter init 3");
		}

		/**
		 * mar is cellpixels/20 + 1, so 100-pixel cells give 6, and width is cols*(cellpixels+mar)
		 * - mar, e.g. 8 columns give 842. A fixed-height map adds row gaps (500 + 5*6 - 6 = 524),
		 * while the fixed-height hand uses finalheight alone.
		 */
		public void update()
		{

			gv.setNumColumns(data.colCount());

			// Margins are set to game.maxmargin only when both are unset, so existing margins are
			// kept.
			if(game.leftMargin == null && game.topMargin == null)
			{
				game.leftMargin = game.maxmargin; 		
				game.topMargin = game.maxmargin;
			}
			
			int mar = this.mar = cellpixels / 20 + 1;
			if(!growable_height){
				if(this == game.imageAdapterGameMap)
				{
						this.layoutParams = new LinearLayout.LayoutParams(data.colCount() * (cellpixels + mar) - mar,
								finalheight + data.rowCount() * (mar) - mar + updateTrig());							
						// Left and top margins come from game; right and bottom are always
						// game.maxmargin.
						layoutParams.setMargins(game.leftMargin, game.topMargin, game.maxmargin, game.maxmargin);
						gv.setLayoutParams(layoutParams);
					
				}
				else
				{
								gv.setLayoutParams(new LinearLayout.LayoutParams(data.colCount() * (cellpixels + mar) - mar,
										finalheight + updateTrig()));
				}
			}
			else{
				if(this == game.imageAdapterGameMap)
				{
						layoutParams = new LinearLayout.LayoutParams(data.colCount() * (cellpixels + mar) - mar + updateTrig(),
								LinearLayout.LayoutParams.MATCH_PARENT);
						
						layoutParams.setMargins(game.leftMargin, game.topMargin, game.maxmargin, game.maxmargin);
						gv.setLayoutParams(layoutParams);
				}
				else
				gv.setLayoutParams(new LinearLayout.LayoutParams(data.colCount() * (cellpixels + mar) - mar + updateTrig(),
						LinearLayout.LayoutParams.MATCH_PARENT));

			}
			
			// Makes the GridView ask for its views again, so getView reapplies backgrounds and
			// overlays.
			notifyDataSetChanged();
		}
		
		/**
		 * Returns 0, so it adds nothing to the sizes above.
		 */
		public int updateTrig(){
			return 0;
		}
}
