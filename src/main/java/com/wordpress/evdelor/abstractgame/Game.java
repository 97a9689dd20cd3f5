/*
 * Holds the state of one match together with the Android views, settings and helpers the screen
 * uses. The constructor reads preferences and builds the moderator, map and bank, but leaves the
 * player list empty. initializeGame must run next: it adds the two players, fills each state
 * vector, queues a state-initializing action with the moderator and starts the background service.
 * State vectors are filled through the ld helpers, which share one cursor field. The moderator's
 * TURN value picks the current player for currPlayer, humanTurn and computerTurn.
 */
package com.wordpress.evdelor.abstractgame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.UiLifecycleHelper;
import com.wordpress.evdelor.abstractgameutility.GameObjectMap;
import com.wordpress.evdelor.abstractgameutility.GameObjectPlayer;
import com.wordpress.evdelor.abstractgameutility.GameObjectStockBank;
import com.wordpress.evdelor.boardgameview.BackgroundService;
import com.wordpress.evdelor.boardgameview.Background_thread_state;
import com.wordpress.evdelor.boardgameview.ImageAdapter;
import com.wordpress.evdelor.boardgameview.MainActivity;
import com.wordpress.evdelor.gamespecificactions.GameObjectActionInitializeStates;
import com.wordpress.evdelor.gamespecificpieces.ActionProfile;
import com.wordpress.evdelor.gamespecificpieces.BlankTile;
import com.wordpress.evdelor.gamespecificpieces.Tile;
import com.wordpress.evdelor.gamespecificpiecesenums.ActionType;
import com.wordpress.evdelor.gamespecificpiecesenums.Controller;
import com.wordpress.evdelor.gamespecificpiecesenums.Phase;
import com.wordpress.evdelor.gamespecificpiecesenums.Stat;
import com.wordpress.evdelor.gamespecificpiecesenums.VecHand;
import com.wordpress.evdelor.gamespecificpiecesenums.VecMap;
import com.wordpress.evdelor.gamespecificpiecesenums.VecMod;
import com.wordpress.evdelor.gamespecificpiecesenums.VecPlayer;
import com.wordpress.evdelor.gameutilities.Vec2dIndexed;
import com.wordpress.evdelor.myutilities.Vec2d;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import us.gorges.viewaclue.TwoDScrollView;

public class Game {
	
	public ImageAdapter imageAdapterPlayerHand;
	public ImageAdapter imageAdapterGameMap;
	
	/**
	 * Tiles a full hand holds; the hand loops walk its slots.
	 */
	public final int handSize=6;
	// Android elements
	public Context cont;
	public Activity app;
	public GridView gridViewPlayerHand;
	public GridView gridViewGameMap;
	public TwoDScrollView twoDScrollView;
	public TextView textViewEndTurn;
	public LayoutInflater layoutInflater;
	public int initialTileShapeAndColorCount=6;
	public int tipCounter;
	public boolean enableBackButton;
	public int aISmartness=2;
	public int bestScoreEasy=0;
	public int bestScoreNormal=0;
	public int bestScoreHard=0;
	public int bestScoreOfSameDifficultyLevelGameAsTheCurrentGame=0;
	public int lastChosenTileIndex=-1;
	public Vector<Integer> unavailableHandTileIndexes = new Vector<Integer>();
	public int zoomLevel=10;
	public int initialzoomLevel=10;
	public float zoomScale=1;
	public View settingLayoutView;
	public View menuLayoutView;
	public View rulesLayoutView;
	public RelativeLayout playLayout;
	public String textViewMessageString="";
	public LinearLayout linearLayoutMapContainer;
	public WebView webViewUsageStatistics;
	public WebView webViewUsageStatistics2;
	public int height,width;
	public int screenWidth,screenHeight;
	public TextView textViewMessage;
	public GameObjectModerator moderator;
	/**
	 * Indexed by the moderator's TURN value; after initializeGame, index 0 is the human player and
	 * index 1 the computer.
	 */
	public Vector<GameObjectPlayer> players;
	public GameObjectMap map;
	public GameObjectStockBank bank;
	public ScaleGestureDetector scaleGestureDetector;
	public Boolean computerJustFinishedTurn=true;
	public TextView textViewMenu;
	public ImageView imageViewZoomIn,imageViewZoomOut;
	public Vec2d<Integer> map2d;
	public Vec2d<Integer> hand2d;
	public TextView textViewScoresPlayerDisplay;
	public TextView textViewScoresComputerDisplay;
	/**
	 * Cursor shared by both ld overloads: ld(x) points it at a state vector and ld() returns that
	 * vector, so a chain of ld().add calls writes into whatever vector was last passed to ld(x).
	 */
	private Vector<Object> vectorStateLoaderHelp=null;
	public int initialCompleteSetOfTiles=2;
	/**
	 * Static, so it counts constructions across every Game instance in the process and is not
	 * reset when a new Game is built.
	 */
	public static int gameInstantiationCount=0;
	public boolean firstHintFirstShow=false;
	public TextView textViewTip1;
	public ImageView imageViewTip1;
	public ProgressBar progressBarComputerTurn;
	public Boolean TrackUsageStatics=true;
	public SharedPreferences settings;
	public boolean showEndTurn;
	public Typeface textViewScoreFont;
	public Integer leftMargin=null;
	public Integer topMargin=null;
	public Integer maxmargin=0;
	public boolean DEBUG_LOG;

    public final String EMOJI_PERSON = "\uD83D\uDC71";
    public final String EMOJI_COMPUTER = "\uD83D\uDCBB";
    public final String EMOJI_TILE="\uD83D\uDD36";

	/**
	 * The context must be a MainActivity, since it is cast to Activity and then to MainActivity to
	 * read its DEBUG_LOG flag; any other context throws ClassCastException.
	 */
	public Game(Context _cont, SharedPreferences _settings){
		this.cont=_cont;
        app=(Activity)cont;
        DEBUG_LOG=((MainActivity)app).DEBUG_LOG;
        gameInstantiationCount++;
        if(DEBUG_LOG)Log.d("ZAR","ZAR A:"+gameInstantiationCount);
        // stat loads its event pages into these two hidden WebViews.
        webViewUsageStatistics=new WebView(cont);
        webViewUsageStatistics.setVisibility(View.GONE);
        webViewUsageStatistics2=new WebView(cont);
        webViewUsageStatistics2.setVisibility(View.GONE);
        // substring(4) drops the first four characters, so
        // "com.wordpress.evdelor.abstractboardgame" is compared as
        // "wordpress.evdelor.abstractboardgame".
        if(_cont.getPackageName().substring(4).equals("wordpress.evdelor.abstractboardgame_liteversion")){
            lite=true;
        }else if(_cont.getPackageName().substring(4).equals("wordpress.evdelor.abstractboardgame")){
            lite=false;
        }else {
            // Crash deliberately when running under an unexpected package name
            int i=1/0;
        }
		settings=_settings;
		// Saved preferences supply the tile set count (default 2), the ShowEndTurn flag (default
		// false) and the tip counter (default 0).
		initialCompleteSetOfTiles=settings.getInt("TileSetCount", 2);

		showEndTurn=settings.getBoolean("ShowEndTurn", false);
		moderator=new GameObjectModerator(this);
		// The player list starts empty, so currPlayer, nextPlayer and the turn checks fail until
		// initializeGame has added the players.
		players=new Vector<GameObjectPlayer>();
		map=new GameObjectMap(this);
		bank=new GameObjectStockBank(this);
		tipCounter=settings.getInt("tipCounter",0);
	}
	
	/**
	 * Must run once after the constructor. Each add uses Vector.add(index, value), which requires
	 * an index no greater than the vector's current size, so reordering the calls for one vector
	 * would throw or move values to other indexes.
	 */
	public void initializeGame(){
		// The bound 2-1 makes the loop run for i = 0 and 1, matching the NUM_OF_PLAYERS value of 2
		// set below.
		for(int i=0;i<=(2-1);i++){
			players.add(new GameObjectPlayer(this));

			ld(players.get(i).state.sVec);
				if(i==0){
					ld().add(VecPlayer.CONTROLLER(),Controller.HUMAN);
				}else{
					ld().add(VecPlayer.CONTROLLER(),Controller.COMPUTER);
				}
				ld().add(VecPlayer.NEXT_TILE_ROW(),0);
				ld().add(VecPlayer.NEXT_TILE_COL(),0);
				ld().add(VecPlayer.SCORE(),0);
				ld().add(VecPlayer.ACTION(),new ActionProfile(ActionType.UNDETERMINED));
			
			ld(players.get(i).hand.state.sVec).add(VecHand.SELECTED(),null);
			ld().add(VecHand.INPLAY(),new Vector<Integer>());
			ld().add(VecHand.SELECTED_TILE_POSSIBLE_PLACEMENTS(),new Vector<Vec2dIndexed>());
			ld().add(VecHand.EMPTY_INDEXES(),new Vector<Integer>());
			// A new hand starts with every slot empty: with handSize 6, EMPTY_INDEXES ends up
			// holding 0 through 5.
			for(int k=0;k<handSize;k++){
				((Vector<Integer>)ld().get(VecHand.EMPTY_INDEXES())).add(k);
			}
		}
        ld(map.state.sVec).add(VecMap.MAP(),new Vec2d<GamePiece>(new Vector<GamePiece>(),0,0,0,0, BlankTile.tile()));
        ld().add(VecMap.INDEXED_MAP(),new Vec2dIndexed());
        // Map selection starts at row and column -1, and the on-map tile count starts at 0.
        ld().add(VecMap.SELECTED_ROW(),-1);
        ld().add(VecMap.SELECTED_COL(),-1);
        ld().add(VecMap.TILES_COUNT_ON_MAP(),0);

		ld(moderator.state.sVec).add(VecMod.PHASE(),Phase.GAME_RUNNING);
		// Turn 0 makes the human player move first, because currPlayer reads this TURN value as an
		// index into players.
		ld().add(VecMod.TURN(),0);
		ld().add(VecMod.NUM_OF_PLAYERS(),2);
		if(DEBUG_LOG)Log.d("MOJ","MOJ BANK STATE HAS "+bank.state.sSet.size());

		if(DEBUG_LOG)Log.d("MOJ","MOJ E");
		BackgroundService.setBackground_thread_state(Background_thread_state.RUN_MODERATOR);
		// The initializing action receives the bank and moderator states as the states it affects,
		// plus an empty piece list. wakeUp then starts BackgroundService because the queue is no
		// longer empty.
		moderator.submitIntendedAction(new GameObjectActionInitializeStates(sv(bank.state, moderator.state), pv(), this)).wakeUp();
	}

    /**
     * Set by the constructor from the package name: true for the lite package, false for the full
     * one.
     */
    public Boolean lite;
    /**
     * Records an event by loading a tiny HTML page into a hidden WebView whose image source is the
     * event URL. Nothing is sent when TrackUsageStatics is false, nor while the computer is to move
     * when assertItIsUserTurn is true.
     */
    public void stat(Stat useStat, Boolean assertItIsUserTurn){
        // Because of short-circuiting, currPlayer is reached only when tracking is on and
        // assertItIsUserTurn is true, so calls that pass false work before any player exists.
        if(TrackUsageStatics && (!assertItIsUserTurn || currPlayer().state.sVec.get(VecPlayer.CONTROLLER())!=Controller.COMPUTER)){
            int threadNum=0;
            String urlTemp="";
            switch(useStat){
                case STARTED_A_NEW_GAME:
                    urlTemp="http://c.statcounter.com/PROJECT_ID_STARTED_A_NEW_GAME/0/SECURITY_CODE_STARTED_A_NEW_GAME/1/";break;
                case FINISHED_GAME:
                    urlTemp="http://c.statcounter.com/PROJECT_ID_FINISHED_GAME/0/SECURITY_CODE_FINISHED_GAME/0/";break;
                case TILES_ON_MAP_ARE_5:
                    urlTemp="http://c.statcounter.com/PROJECT_ID_TILES_ON_MAP_ARE_5/0/SECURITY_CODE_TILES_ON_MAP_ARE_5/0/";break;
                case HALF_TILES_PLAYED:
                    urlTemp="http://c.statcounter.com/PROJECT_ID_HALF_TILES_PLAYED/0/SECURITY_CODE_HALF_TILES_PLAYED/0/";break;
                case CHOSE_FOUR_BY_FOUR:
                    urlTemp="http://c.statcounter.com/PROJECT_ID_CHOSE_FOUR_BY_FOUR/0/SECURITY_CODE_CHOSE_FOUR_BY_FOUR/0/";break;
                case CHOSE_FIVE_BY_FIVE:
                    urlTemp="http://c.statcounter.com/PROJECT_ID_CHOSE_FIVE_BY_FIVE/0/SECURITY_CODE_CHOSE_FIVE_BY_FIVE/0/";break;
                case CHOSE_SIX_BY_SIX:
                    urlTemp="http://c.statcounter.com/PROJECT_ID_CHOSE_SIX_BY_SIX/0/SECURITY_CODE_CHOSE_SIX_BY_SIX/0/";break;
                case TRIAL_END_POPUP:
                    urlTemp="http://c.statcounter.com/PROJECT_ID_TRIAL_END_POPUP/0/SECURITY_CODE_TRIAL_END_POPUP/0/";break;
                case FACEBOOK_SHARE:
                    urlTemp="http://c.statcounter.com/PROJECT_ID_FACEBOOK_SHARE/0/SECURITY_CODE_FACEBOOK_SHARE/0/";break;
                case RATING:
                    urlTemp="http://c.statcounter.com/PROJECT_ID_RATING/0/SECURITY_CODE_RATING/0/";break;
                case RATING_AND_TRIAL_EXTENSION:
                    urlTemp="http://c.statcounter.com/PROJECT_ID_RATING_AND_TRIAL_EXTENSION/0/SECURITY_CODE_RATING_AND_TRIAL_EXTENSION/0/";break;
                case RUNNING_PRO_VERSION:
                    urlTemp="http://c.statcounter.com/PROJECT_ID_RUNNING_PRO_VERSION/0/SECURITY_CODE_RUNNING_PRO_VERSION/0/";break;
                case RUNNING_TRIAL_VERSION:
                    urlTemp="http://c.statcounter.com/PROJECT_ID_RUNNING_TRIAL_VERSION/0/SECURITY_CODE_RUNNING_TRIAL_VERSION/0/";break;
                // Timer events set threadNum to 1, so they load in the second WebView, apart from
                // the other events, which load in the first.
                case TIMER_60_SECONDS_LITE:
                    threadNum=1; urlTemp="http://c.statcounter.com/PROJECT_ID_TIMER_60_SECONDS_LITE/0/SECURITY_CODE_TIMER_60_SECONDS_LITE/0/";break;
                case TIMER_60_SECONDS_PRO:
                    threadNum=1; urlTemp="http://c.statcounter.com/PROJECT_ID_TIMER_60_SECONDS_PRO/0/SECURITY_CODE_TIMER_60_SECONDS_PRO/0/";break;
                case TIMER_60_SECONDS_LITE_IN_RULES:
                    threadNum=1; urlTemp="http://c.statcounter.com/PROJECT_ID_TIMER_60_SECONDS_LITE_IN_RULES/0/SECURITY_CODE_TIMER_60_SECONDS_LITE_IN_RULES/0/";break;
                case TIMER_60_SECONDS_PRO_IN_RULES:
                    threadNum=1; urlTemp="http://c.statcounter.com/PROJECT_ID_TIMER_60_SECONDS_PRO_IN_RULES/0/SECURITY_CODE_TIMER_60_SECONDS_PRO_IN_RULES/0/";break;
                default:
                    urlTemp="http://c.statcounter.com/PROJECT_ID_DEFAULT/0/SECURITY_CODE_DEFAULT/0/";
            }
            // Each call installs new clients on both WebViews. Once a page finishes,
            // clearCache(true) empties the cache, including disk files, so a repeated event URL is
            // requested again rather than read from cache.
            webViewUsageStatistics.setWebViewClient(new WebViewClient() {
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    view.clearCache(true);
                }
            });
            webViewUsageStatistics2.setWebViewClient(new WebViewClient() {
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    view.clearCache(true);
                }
            });

            if(threadNum==0) {
                // The event URL becomes an image source in a minimal page, so loading the page
                // makes the WebView request that URL.
                String data = "<html><body><img src='" + urlTemp + "'></body></html>";
                webViewUsageStatistics.loadData(data, "text/html", null);
            }else if(threadNum==1){
                String data = "<html><body><img src='" + urlTemp + "'></body></html>";
                webViewUsageStatistics2.loadData(data, "text/html", null);
            }
        }
    }

	/**
	 * Wraps the arguments in a new Vector, keeping their order; with no arguments it returns an
	 * empty vector.
	 */
	public Vector<GameObjectState> sv(GameObjectState... sts){
		return new Vector<GameObjectState>(Arrays.asList(sts));
	}

    /**
     * Same as sv but for pieces; initializeGame calls pv() to pass an empty piece list.
     */
    public Vector<GamePiece> pv(GamePiece... pcs){
        return new Vector<GamePiece>(Arrays.asList(pcs));
    }
	
	/**
	 * Points the shared cursor at x and returns it, so the first add can be chained on the same
	 * line and later ld() calls keep writing to x.
	 */
	public Vector<Object> ld(Vector<Object> x){
		vectorStateLoaderHelp=x;
		return vectorStateLoaderHelp;
	}
	
	/**
	 * Returns whatever ld(x) last set, or null before any ld(x) call. Any method that calls ld(x)
	 * in between, such as nextPlayer, redirects later ld() writes.
	 */
	public Vector<Object> ld(){
		return vectorStateLoaderHelp;
	}

	public GameObjectPlayer currPlayer(){
		return players.get((Integer)moderator.state.sVec.get(VecMod.TURN()));
	}
	
	/**
	 * Adds one to the turn index and wraps to 0 at the player count: with 2 players, turn 1
	 * becomes 2, which equals 2 and wraps to 0, so player 0 is returned. TURN itself is only read,
	 * but the shared ld cursor is left pointing at the moderator's state vector.
	 */
	public GameObjectPlayer nextPlayer(){
		int turn=(Integer)ld(moderator.state.sVec).get(VecMod.TURN());
		int playerNum=(Integer)ld().get(VecMod.NUM_OF_PLAYERS());
		
		turn++;
		if(turn==playerNum){
			turn=0;
		}
		
		return players.get(turn);
	}

	/**
	 * Rebuilds the drawable id for each of the handSize slots of player 0's hand and always
	 * returns 1. Slots beyond the tiles held show the blank image: with 4 tiles, slots 0 to 3 get
	 * each tile's image name and slots 4 and 5 get blank. hand2d and imageAdapterPlayerHand must
	 * be set before the call.
	 */
	public int updateHandVisual(){
        GameObjectState toState=players.get(0).hand.state;
		for(int loopCnt=0;loopCnt<handSize;loopCnt++){
			String tempString="";
            if(loopCnt<toState.sSet.size()){
                // Each held piece is cast to Tile, so the first handSize pieces of the hand's sSet
                // must be Tiles.
                GamePiece transfer=toState.sSet.get(loopCnt);
                tempString=((Tile)transfer).image();
            }else{
                tempString="blank";
            }
			// getIdentifier turns the image name into a drawable resource id in this package and
			// returns 0 when no such drawable exists.
			int tilePictureLayerId=cont.getResources().getIdentifier(tempString, "drawable", cont.getPackageName());
			hand2d.vec.set(hand2d.at(0,loopCnt),tilePictureLayerId);
			imageAdapterPlayerHand.update();
		}
		return 1;
	}

    /**
     * type must not be null and should be lowercase, because it is matched against lowercased
     * package and activity names; an empty type becomes facebook.
     */
    public void shareFacebook(String type){

        if(type.equalsIgnoreCase("")){type="facebook";}

        Intent shareIntent = new Intent(Intent.ACTION_SEND);

        shareIntent.setType("text/plain");

        // If no app can receive plain text, nothing is started. The first app whose package or
        // activity name contains type gets the store link, and the intent is restricted to that
        // app's package. If no app matches, the chooser opens with all senders and no text
        // attached.
        List<ResolveInfo> resInfo = cont.getPackageManager().queryIntentActivities(shareIntent, 0);
        if (!resInfo.isEmpty()){
            for (ResolveInfo info : resInfo) {
                if (info.activityInfo.packageName.toLowerCase().contains(type) ||
                        info.activityInfo.name.toLowerCase().contains(type) ) {
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.wordpress.evdelor.abstractboardgame_liteversion");
                    shareIntent.setPackage(info.activityInfo.packageName);
                    break;
                }
            }
            cont.startActivity(Intent.createChooser(shareIntent, "Select"));
        }
    }


    public boolean humanTurn(){
        // Any controller other than COMPUTER counts as human, so humanTurn and computerTurn always
        // return opposite values.
        return currPlayer().state.sVec.get(VecPlayer.CONTROLLER())!=Controller.COMPUTER;
    }

    public boolean computerTurn(){
        return currPlayer().state.sVec.get(VecPlayer.CONTROLLER())==Controller.COMPUTER;
    }

    public UiLifecycleHelper uiHelper;

}
