/*
 * Runs the game's Android entry screen. It builds the main menu, wires its buttons, and on New
 * Game swaps in the play layout, whose grids, zoom controls and menu dialog all drive one shared
 * Game object. Player input becomes game actions submitted to game.moderator, which is then woken
 * to process them, and each new game starts BackgroundService with this activity as its context. A
 * MainBonusTimer shows the bonus-tile countdown and remaining tiles using the tank held by the
 * in-app billing wrapper, and both are consulted before a game may start. SharedPreferences under
 * PREFS_NAME hold best scores, settings, the share flag and the last difficulty, and a one-minute
 * Timer reports usage stats while the window has focus.
 */
package com.wordpress.evdelor.boardgameview;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.AppEventsLogger;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.Settings;
import com.facebook.UiLifecycleHelper;
import com.facebook.widget.LikeView;
import com.wordpress.evdelor.InAppBillingUtility.MojInAppBillingService;
import com.wordpress.evdelor.abstractboardgame.R;
import com.wordpress.evdelor.abstractgame.Game;
import com.wordpress.evdelor.gamespecificactions.GameObjectActionEndTurnVer2;
import com.wordpress.evdelor.gamespecificactions.GameObjectActionPlaceTileOnMapOrTrade;
import com.wordpress.evdelor.gamespecificactions.GameObjectActionReplenishHandOfNextPlayer;
import com.wordpress.evdelor.gamespecificactions.GameObjectActionSelectFromHand;
import com.wordpress.evdelor.gamespecificactions.GameObjectActionUpdateScore;
import com.wordpress.evdelor.gamespecificpieces.ActionProfile;
import com.wordpress.evdelor.gamespecificpieces.Cell;
import com.wordpress.evdelor.gamespecificpieces.Tile;
import com.wordpress.evdelor.gamespecificpiecesenums.ActionType;
import com.wordpress.evdelor.gamespecificpiecesenums.Controller;
import com.wordpress.evdelor.gamespecificpiecesenums.Phase;
import com.wordpress.evdelor.gamespecificpiecesenums.Stat;
import com.wordpress.evdelor.gamespecificpiecesenums.VecHand;
import com.wordpress.evdelor.gamespecificpiecesenums.VecMod;
import com.wordpress.evdelor.gamespecificpiecesenums.VecPlayer;
import com.wordpress.evdelor.myutilities.BonusTimer;
import com.wordpress.evdelor.myutilities.CountriesGDP;
import com.wordpress.evdelor.myutilities.Vec2d;

import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import us.gorges.viewaclue.TwoDScrollView;

/**
 * Holds the Game instance that every view listener reads through the game field. newGameButton may
 * replace that instance, so listeners read game when they are clicked rather than keeping an
 * earlier reference.
 */
public class MainActivity extends Activity {

    /**
     * Handler created with the activity on the main thread. It delays the rating check started in
     * rateOnClick so that onResume can still cancel it.
     */
    Handler cheatHandler = new Handler();
    /**
     * Name of the private SharedPreferences file passed to Game in onCreate and again each time
     * newGameButton builds a fresh Game.
     */
    public static final String PREFS_NAME = "MyPrefsFile";
    /**
     * When true, onCreate creates the billing wrapper. When false, mojInAppBillingServiceClass
     * stays null and each billing call below is skipped by its null check.
     */
    public static boolean INAPPBILLING = true;
    public static boolean DEBUG_LOG = false;
    /**
     * Reports unlimited play when the billing wrapper exists and either its live tank or the
     * cached getmTank reaches 10000. With no wrapper it returns false even if the cache holds
     * 10000. For example, a pro build whose tick set getmTank to 10000 counts as unlimited only
     * while billing is enabled.
     */
    public boolean doWeHavePsuedoUnlimitedTiles()
    {
        if (mojInAppBillingServiceClass != null)
            if (mojInAppBillingServiceClass.getmTank() >= 10000 || getmTank >= 10000)
                return true;
        return false;
    }

    /**
     * Selects debug behaviour in onCreate: Facebook stats are switched off, and stored preferences
     * and bonus-timer data are wiped on every launch.
     */
    public static boolean DEBUGGING = false;
    public Game game;
    /**
     * True until the first New Game click. While it is true, that click reuses the Game built in
     * onCreate, and bestScores reapplies the saved difficulty.
     */
    public Boolean firstTimeInit = true;
    /**
     * When true, the play screen is rebuilt over the running game: map, hand and scores are kept,
     * and no new Game or service is started.
     */
    public Boolean inResume = false;
    public Boolean played = false;
    /**
     * Shape and colour count that StartGame copies into the game. It is also one factor of the
     * per-game tile count in the bonus display.
     */
    public int initialTileShapeAndColorCount = 6;
    /**
     * Reset to true when a paid new game starts, and cleared by the first End Turn that had tiles
     * in play.
     */
    public Boolean firstMove = true;
    /**
     * Gate for the Facebook app-event activate and deactivate calls in onResume and onPause;
     * onCreate sets it from DEBUGGING.
     */
    boolean FACEBOOK_STAT_ON;
    boolean SHARED_PREF_ERASE;
    /**
     * One-shot hint flags. Each toast shows only while its flag is true, and the flag is cleared
     * right after showing; all three start false.
     */
    Boolean hintTrade = false;
    Boolean hintHandSelected = false;
    Boolean hintPlacedTile = false;
    /**
     * Object the LikeView points at. It is set in onCreate and again by setupLike after each menu
     * rebuild.
     */
    final String likeAddress = "https://play.google.com/store/apps/details?id=com.example.abstractboardgame_liteversion";
    public UiLifecycleHelper uiHelper;
    SharedPreferences.Editor editor;
    TextView textViewSettingDifficulty1;
    TextView textViewSettingDifficulty2;
    TextView textViewSettingDifficulty3;

    /**
     * Menu views written by MainBonusTimer. They are fetched again whenever main_menu is inflated,
     * because the old references belong to views that are no longer shown.
     */
    public TextView textViewTimer;
    public TextView textViewBuy;
    public TextView textViewPlaysLeft;
    /**
     * Counter raised on each Buy click. Starting at 21, the first click makes it 22, so the
     * purchase dialog opens. The unavailable alert shows only while the raised value is 20 or
     * less. Because it is static, the value persists across activity instances in the same
     * process.
     */
    static int inAppBillingTesterThreshold = 21;

    /**
     * In-app billing wrapper. It is null when INAPPBILLING is false, and every use below checks
     * for null first.
     */
    public MojInAppBillingServiceClass mojInAppBillingServiceClass = null;
    /**
     * Tank value cached by each bonus-timer tick: the billing tank in the lite build (0 without
     * billing), or a fixed 10000 in the pro build.
     */
    int getmTank;
    private Intent mServiceIntent;
    /**
     * Bonus countdown for the menu. miniMenuButton stops and replaces it so that the new instance
     * writes to the freshly inflated views.
     */
    public MainBonusTimer mainBonusTimer;
    /**
     * Fires every 60 seconds from onCreate until onDestroy cancels it.
     */
    private Timer myTimer;
    /**
     * Chooses the in-rules variant of the minute stat in Timer_Tick.
     */
    private Boolean spendingTimeInRules = false;
    /**
     * Budget for minute stats: Timer_Tick reports at most this many focused minutes.
     */
    int maxTimeMinute = 10;
    public Boolean trialModeExtended = false;

    @SuppressWarnings("static-access")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main_menu);

        if (DEBUGGING)
        {
            FACEBOOK_STAT_ON = false;
            SHARED_PREF_ERASE = true;
        }
        else
        {
            FACEBOOK_STAT_ON = true;
            SHARED_PREF_ERASE = false;
        }

        Settings.sdkInitialize(this);
        LikeView likeView = (LikeView) this
                .findViewById(R.id.like_view);
        likeView.setObjectId(likeAddress);

        // Game receives the activity and its private preferences; later code reaches the activity
        // again through game.app and game.cont.
        game = new Game(this, getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE));
        mainBonusTimer = new MainBonusTimer(this);
        // The debug wipe clears both the game's preferences and the bonus timer's stored state
        // before the countdown starts, so the timer begins from fresh data.
        if (SHARED_PREF_ERASE)
        {
            game.settings.edit().clear().commit();
            mainBonusTimer.forgetSharedPreferences();
        }
        mainBonusTimer.startOrContinueCountDownTimer();
        // Menu views that the bonus timer updates. onTimerTickEvent catches any exception, so a
        // tick that meets a view it cannot use is only logged.
        textViewTimer = (TextView) this.findViewById(R.id.textViewTimer);
        textViewBuy = (TextView) this.findViewById(R.id.textViewBuy);
        textViewPlaysLeft = (TextView) this.findViewById(R.id.textViewPlaysLeft);

        // Both branches build the same billing wrapper from the encoded public key string resource
        // whenever INAPPBILLING is true.
        if (DEBUGGING)
        {
            if (INAPPBILLING)
                mojInAppBillingServiceClass = new MojInAppBillingServiceClass(this, getString(R.string.base64EncodedPublicKey));
        }
        else
        {
            if (INAPPBILLING)
                mojInAppBillingServiceClass = new MojInAppBillingServiceClass(this, getString(R.string.base64EncodedPublicKey));
        }

        // LOAD PREVIOUS HIGH SCORES
        // SETUP LISTENERS

        chosenDifficulty = (TextView) this
                .findViewById(R.id.textViewSettingDifficulty3);
        // The hardest-level view starts as the remembered choice; bestScores may then click the
        // saved level instead.
        chosenDifficultyResource = R.drawable.buttonsolidblue;
        // Wires every menu button on the layout set above. The New Game listener is what later
        // builds the play screen.
        newGame();

        // Back is allowed on the menu. The play screen turns it off, and miniMenuButton turns it
        // back on.
        game.enableBackButton = true;

        // Lite builds log the trial stat and hide the settings icon, so the settings dialog cannot
        // be opened. Pro builds log their own stat and relabel the bonus button as Share.
        if (game.lite == true) {
            game.stat(Stat.RUNNING_TRIAL_VERSION, false);
            ((ImageView) this.findViewById(R.id.imageViewSettingNew))
                    .setVisibility(ImageView.INVISIBLE);
        } else {
            ((TextView) this.findViewById(R.id.textViewGetBonusTilesOrShare))
                    .setText("Share");
            game.stat(Stat.RUNNING_PRO_VERSION, false);
        }
        // Delay 0 and period 60000 ms, so the first tick fires at once. With focus, maxTimeMinute
        // drops from 10 to 9 right at launch.
        myTimer = new Timer();
        myTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                TimerMethod();
            }

        }, 0, 60000);
    }

    /**
     * The Timer thread only posts Timer_Tick to the UI thread, where window focus and the game are
     * read.
     */
    private void TimerMethod() {
        this.runOnUiThread(Timer_Tick);
    }

    /**
     * Counts down one minute per focused tick and logs a lite or pro, rules or non-rules stat
     * while the count is 0 or more. From 10 the ticks leave 9, 8, ... 0, giving ten stats. The
     * eleventh focused tick reaches -1 and returns without logging. Ticks without focus change
     * nothing.
     */
    private Runnable Timer_Tick = new Runnable() {
        public void run() {
            if (hasWindowFocus()) {
                MainActivity.this.maxTimeMinute--;
                if (MainActivity.this.maxTimeMinute < 0)
                    return;

                if (MainActivity.this.spendingTimeInRules) {
                    if (game.lite)
                        game.stat(Stat.TIMER_60_SECONDS_LITE_IN_RULES, false);
                    else
                        game.stat(Stat.TIMER_60_SECONDS_PRO_IN_RULES, false);
                } else {
                    if (game.lite)
                        game.stat(Stat.TIMER_60_SECONDS_LITE, false);
                    else
                        game.stat(Stat.TIMER_60_SECONDS_PRO, false);
                }
            }
        }
    };

    /**
     * Returns from play to the menu. The background service is told to go idle, main_menu is
     * inflated again, and every button is rewired because inflation creates new views. The bonus
     * timer is restarted last so it writes to the new text views.
     */
    public void miniMenuButton() {
        BackgroundService.setBackground_thread_state(Background_thread_state.IDLE);
        game.app.setContentView(R.layout.main_menu);
        // Back goes back to the default behaviour while the menu is shown.
        game.enableBackButton = true;
        this.newGameButton();
        this.resumeButton();
        this.settingsButton();
        this.rulesButton();
        this.buyButton();
        this.bestScores();
        this.getBonusButton();
        this.setupLike();

        // Fetched again because these fields still point at views of the previous menu layout.
        this.textViewTimer = (TextView) game.app
                .findViewById(R.id.textViewTimer);
        this.textViewBuy = (TextView) game.app
                .findViewById(R.id.textViewBuy);
        this.textViewPlaysLeft = (TextView) game.app
                .findViewById(R.id.textViewPlaysLeft);

        // The old timer is stopped before it is replaced so its ticks no longer run. The new one
        // is built on game.cont, the activity that was passed to Game.
        mainBonusTimer.stopCountDownTimer();
        mainBonusTimer = new MainBonusTimer((Activity)game.cont);
        mainBonusTimer.startOrContinueCountDownTimer();
    }

    /**
     * Sets up the bonus or share button in one of three ways. It is hidden for good once the
     * shared flag is stored; in the pro build it shares directly; in the lite build it opens a
     * confirmation dialog that pays one bonus for sharing.
     */
    public void getBonusButton() {
        final TextView textViewGetBonusTiles = (TextView) game.app
                .findViewById(R.id.textViewGetBonusTilesOrShare);
        // The stored flag is read on every menu build, so after one share the button stays hidden
        // across launches.
        if (game.settings
                .getBoolean(
                        "shared",
                        false))
            textViewGetBonusTiles
                    .setVisibility(TextView.GONE);
        else if (game.lite == false) {
            textViewGetBonusTiles.setText("Share");
            textViewGetBonusTiles
                    .setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            shareOnFacebookOnClick(v);
                        }
                    });
        } else
            textViewGetBonusTiles
                    .setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final Dialog dialog = new Dialog(
                                    game.cont,
                                    R.style.ActivityDialog);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.dialog_getbonustiles);

                            final TextView textViewShareCancel = (TextView) dialog
                                    .findViewById(R.id.textViewShareCancel);
                            final ImageView imageViewShare = (ImageView) dialog
                                    .findViewById(R.id.imageViewShare);
                            dialog.show();

                            textViewShareCancel
                                    .setOnClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(
                                                View v) {
                                            dialog.dismiss();
                                        }
                                    });
                            imageViewShare
                                    .setOnClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(
                                                final View v) {
                                            // The grant happens once: the button is hidden and
                                            // shared is committed before the bonus is added, and
                                            // the next menu build hides the button again.
                                            dialog.dismiss();
                                            textViewGetBonusTiles
                                                    .setVisibility(TextView.GONE);
                                            game.settings
                                                    .edit()
                                                    .putBoolean(
                                                            "shared",
                                                            true)
                                                    .commit();
                                            // Adds one bonus unit; the tick multiplies the bonus
                                            // count by tilesInOneGame for display. The handler
                                            // re-runs the tick after 20000 ms so the tiles-left
                                            // text shows the new bonus.
                                            mainBonusTimer.addBonus(1);
                                            Handler h = new Handler();
                                            Runnable updateScore = new Runnable() {
                                                public void run() {
                                                    mainBonusTimer.onTimerTickEvent();
                                                }
                                            };
                                            h.postDelayed(updateScore, 20000);
                                            shareOnFacebookOnClick(
                                                    v);
                                        }
                                    });
                        }
                    });

    }

    /**
     * Wires the New Game button, whose click handles the whole move to play. It charges a play
     * (bonus first, then billing) unless tiles are unlimited, and replaces the Game after the
     * first game. It then inflates activity_main, sizes the map and hand grids, and attaches the
     * map, zoom and menu listeners. Last, it starts BackgroundService for a new game.
     */
    public void newGameButton() {
        game.imageViewTip1 = (ImageView) game.app
                .findViewById(R.id.imageViewTip1);
        game.textViewTip1 = (TextView) game.app
                .findViewById(R.id.textViewTip1);

        final TextView textViewNewGame = (TextView) game.app
                .findViewById(R.id.textViewNewGame1);
        // Captured so the click can pass this activity to the new Game.
        final MainActivity activity = this;
        textViewNewGame.setOnClickListener(
            new OnClickListener() {
                @Override
                public void onClick(View v) {
                MainActivity.this.played = true;
                // Charging order: unlimited tiles skip charging. Otherwise one bonus is used, and
                // a billing unit is tried only if useBonus returns 0 or less. If that also fails,
                // or billing is off, the Buy button's click is simulated and the game does not
                // start.
                if (inResume == false) {
                    if (!doWeHavePsuedoUnlimitedTiles()
                            && mainBonusTimer.useBonus() <= 0) {
                        if (mojInAppBillingServiceClass == null
                                || mojInAppBillingServiceClass
                                        .onUseGasButtonClicked(null) <= 0) {
                            final TextView textViewBuy = (TextView) game.app
                                    .findViewById(R.id.textViewBuy);
                            textViewBuy.performClick();
                            return;
                        }
                    }
                    // A play has been paid for, so the menu countdown stops during play.
                    mainBonusTimer.stopCountDownTimer();

                    firstMove = true;
                } else {

                    // When resuming after the computer's turn, the hand adapter is refreshed and
                    // the grid is hidden and shown again to force a redraw.
                    if (game.computerJustFinishedTurn) {
                        // Change to player's hand
                        game.updateHandVisual();
                        game.imageAdapterPlayerHand.notifyDataSetInvalidated();
                        game.imageAdapterPlayerHand.notifyDataSetChanged();

                        game.gridViewPlayerHand.setVisibility(GridView.INVISIBLE);
                        game.gridViewPlayerHand.setVisibility(GridView.VISIBLE);
                    }
                }

                if (inResume == false) {
                    // Only the first game reuses the Game from onCreate. Later games get a fresh
                    // Game that keeps only the chosen AI level.
                    if (firstTimeInit == false) {
                        int AI_level_of_most_recent_last_game = game.aISmartness;

                        game = new Game(activity,
                                MainActivity.this.getSharedPreferences(PREFS_NAME,
                                        Context.MODE_PRIVATE));
                        game.aISmartness = AI_level_of_most_recent_last_game;


                    }
                    firstTimeInit = false;
                }

                // Display size in pixels, from the older getters; it drives every cell size below.
                Display display = game.app.getWindowManager()
                        .getDefaultDisplay();
                final int width = display.getWidth();
                final int height = display.getHeight();

                game.width = width;
                game.height = height;

                // From here on the menu views are gone, so each game view field below is fetched
                // from activity_main. Back is disabled during play.
                game.app.setContentView(R.layout.activity_main);
                game.enableBackButton = false;
                game.playLayout = (RelativeLayout) game.app.findViewById(R.id.rlayout);
                game.layoutInflater = (LayoutInflater) game.cont
                        .getSystemService(MainActivity.this.LAYOUT_INFLATER_SERVICE);

                game.imageViewTip1 = (ImageView) game.app
                        .findViewById(R.id.imageViewTip1);
                game.textViewTip1 = (TextView) game.app
                        .findViewById(R.id.textViewTip1);

                game.progressBarComputerTurn = (ProgressBar) game.app
                        .findViewById(R.id.progressBar2);
                game.imageViewZoomIn = (ImageView) game.app
                        .findViewById(R.id.imageViewZoomIn);

                game.imageViewZoomOut = (ImageView) game.app
                        .findViewById(R.id.imageViewZoomOut);
                game.textViewEndTurn = (TextView) game.app
                        .findViewById(R.id.textViewEndTurn);
                // The End Turn button is shown only when the ShowEndTurn setting was committed as
                // true in the settings dialog.
                if (game.settings.getBoolean("ShowEndTurn", false))
                    game.textViewEndTurn.setVisibility(TextView.VISIBLE);
                else
                    game.textViewEndTurn.setVisibility(TextView.INVISIBLE);

                game.textViewMenu = (TextView) game.app
                        .findViewById(R.id.textViewMenu);


                game.twoDScrollView = (TwoDScrollView) game.app
                        .findViewById(R.id.twoDScrollView);
                // A new board is built with the arguments -9, -9, 9, 9 and the blank drawable. On
                // resume the existing map2d is kept.
                if (inResume == false)
                    game.map2d = new Vec2d<>(new Vector(),
                            -9, -9, 9, 9, R.drawable.blank);

                game.gridViewGameMap = (GridView) game.app
                        .findViewById(R.id.gridview);
                // A new adapter is made on every build, even on resume, because the grid view it
                // serves is new.
                game.imageAdapterGameMap = new ImageAdapter(game.cont);
                // The cell size starts at 15% of screen width and is truncated to a multiple of
                // zoomLevel. For example, width 1080 gives 162, and with zoomLevel 5 this becomes
                // 32 * 5 = 160 px. The spacing is a twentieth of a cell plus one, 160 / 20 + 1 = 9
                // px, so it never drops to 0.
                float cellwidth = ((float) width * 15f) / 100f;
                int cellpixels = (int) cellwidth;
                cellpixels = (int) ((float) cellpixels / (float) game.zoomLevel);
                cellpixels *= game.zoomLevel;
                int mar = cellpixels / 20 + 1;
                game.gridViewGameMap.setHorizontalSpacing(mar);
                game.gridViewGameMap.setVerticalSpacing(mar);
                game.imageAdapterGameMap
                        .init(game.map2d, game.gridViewGameMap,
                                cellpixels, 0, false, game);
                game.gridViewGameMap
                        .setAdapter(game.imageAdapterGameMap);


                // A new hand is built with the arguments 0, 0, 0 and handSize - 1, so its last
                // index follows game.handSize. On resume the existing hand is kept.
                if (inResume == false)
                    game.hand2d = new Vec2d<>(new Vector(),
                            0, 0, 0, game.handSize - 1, R.drawable.blank);

                game.gridViewPlayerHand = (GridView) game.app
                        .findViewById(R.id.gridviewbank);
                game.imageAdapterPlayerHand = new ImageAdapter(game.cont);
                // Hand cells ignore zoom and are always 15% of the width, for example 162 px at
                // width 1080 with 9 px horizontal spacing. The hand adapter also receives the
                // screen height.
                cellwidth = ((float) width * 15f) / 100f;
                cellpixels = (int) cellwidth;
                mar = cellpixels / 20 + 1;
                game.gridViewPlayerHand.setHorizontalSpacing(mar);
                game.imageAdapterPlayerHand.init(game.hand2d, game.gridViewPlayerHand,
                        cellpixels, height, true, game);
                game.gridViewPlayerHand
                        .setAdapter(game.imageAdapterPlayerHand);

                game.imageViewTip1 = (ImageView) game.app
                        .findViewById(R.id.imageViewTip1);
                game.textViewTip1 = (TextView) game.app
                        .findViewById(R.id.textViewTip1);
                game.textViewMessage = (TextView) game.app
                        .findViewById(R.id.textViewMessage);
                game.textViewScoresPlayerDisplay = (TextView) game.app
                        .findViewById(R.id.textViewScoresPlayerDisplay);
                game.textViewScoresComputerDisplay = (TextView) game.app
                        .findViewById(R.id.textViewScoresComputerDisplay);
                // Brought to the front so the score labels and progress bar stay above the
                // scrolling map.
                game.textViewScoresPlayerDisplay.bringToFront();
                game.progressBarComputerTurn.bringToFront();
                game.textViewScoresComputerDisplay.bringToFront();

                game.textViewMessage.setText("");
                // On resume, the person and computer labels show the stored SCORE of players 0 and
                // 1. A new game shows 0 for both.
                if (inResume) {
                    game.textViewScoresPlayerDisplay
                            .setText(game.EMOJI_PERSON + " "
                                    + game.players.get(0).state.sVec
                                    .get(VecPlayer.SCORE())
                            );
                    game.textViewScoresComputerDisplay
                            .setText(game.EMOJI_COMPUTER + " "
                                    + game.players.get(1).state.sVec
                                    .get(VecPlayer.SCORE())
                            );
                } else {

                    game.textViewScoresPlayerDisplay
                            .setText(game.EMOJI_PERSON + " 0");
                    game.textViewScoresComputerDisplay
                            .setText(game.EMOJI_COMPUTER + " 0");
                }

                // Map taps act only when the current player is not computer-controlled. map2d
                // turns the grid position into a row and column. A PLACE_TILE_ON_MAP action
                // carrying that cell, plus the map, player and hand states of the player whose
                // turn it is, then goes to the moderator, which is woken to run it.
                game.gridViewGameMap
                        .setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(
                                    AdapterView<?> parent,
                                    View v,
                                    int position, long id) {
                                if (game.currPlayer().state.sVec
                                        .get(VecPlayer.CONTROLLER()) != Controller.COMPUTER) {
                                    // The turn index from the moderator picks which player's state
                                    // travels with the action.
                                    int currPlayer = (Integer) game.moderator.state.sVec
                                            .get(VecMod.TURN());
                                    game.imageAdapterGameMap
                                            .update();
                                    int row = game.map2d
                                            .atr(position);
                                    int col = game.map2d
                                            .atc(position);
                                    Cell cell = new Cell(
                                            row,
                                            col);
                                    if (game.DEBUG_LOG)
                                        Log.d("MOJI",
                                                "MOJIMOJI sent row , col = "
                                                        + row
                                                        + ","
                                                        + col);
                                    game.moderator
                                            .submitIntendedAction(new GameObjectActionPlaceTileOnMapOrTrade(
                                                    game.sv(game.map.state,
                                                            game.players
                                                                    .get(currPlayer).state,
                                                            game.players
                                                                    .get(currPlayer).hand.state
                                                    ),
                                                    game.pv(new ActionProfile(
                                                                    ActionType.PLACE_TILE_ON_MAP
                                                            ),
                                                            cell
                                                    ),
                                                    game)
                                            ).wakeUp();
                                    // The hint shows once; it is queued twice so it stays on
                                    // screen for two long-toast periods.
                                    if (hintPlacedTile == true) {
                                        Toast.makeText(
                                                game.cont,
                                                "When done putting tiles on map, touch the big green button",
                                                Toast.LENGTH_LONG)
                                                .show();
                                        Toast.makeText(
                                                game.cont,
                                                "When done putting tiles on map, touch the big green button",
                                                Toast.LENGTH_LONG)
                                                .show();
                                        hintPlacedTile = false;
                                    }
                                }
                            }
                        });
                // Recomputed with initialzoomLevel as the divisor: cell = floor(15% of width /
                // initialzoomLevel) * zoomLevel. With width 1080, initial 5 and zoom 5 this is 32
                // * 5 = 160 px; zooming in to 6 gives 192 px and spacing 192 / 20 + 1 = 10. This
                // init replaces the one above, and the zoom buttons repeat the same sizing.
                cellwidth = ((float) width * 15f) / 100f;
                cellpixels = (int) cellwidth;
                cellpixels = (int) ((float) cellpixels / (float) game.initialzoomLevel);
                cellpixels *= game.zoomLevel;
                mar = cellpixels / 20 + 1;
                game.gridViewGameMap.setHorizontalSpacing(mar);
                game.gridViewGameMap.setVerticalSpacing(mar);
                game.imageAdapterGameMap
                        .init(game.map2d, game.gridViewGameMap,
                                cellpixels, height, false, game);

                game.imageViewZoomIn
                        .setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(
                                    View v) {
                                // The zoom level is capped at 40 before resizing, and the adapter
                                // is initialized again with the new cell size.
                                game.zoomLevel++;
                                if (game.zoomLevel >= 40)
                                    game.zoomLevel = 40;
                                float cellwidth = ((float) width * 15f) / 100f;
                                int cellpixels = (int) cellwidth;
                                cellpixels = (int) ((float) cellpixels / (float) game.initialzoomLevel);
                                cellpixels *= game.zoomLevel;
                                int mar = cellpixels / 20 + 1;
                                game.gridViewGameMap
                                        .setHorizontalSpacing(mar);
                                game.gridViewGameMap
                                        .setVerticalSpacing(mar);
                                game.imageAdapterGameMap
                                        .init(game.map2d,
                                                game.gridViewGameMap,
                                                cellpixels,
                                                height,
                                                false,
                                                game);
                            }
                        });
                game.imageViewZoomOut
                        .setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(
                                    View v) {

                                // A floor of 3 stops the cells from shrinking further. For
                                // example, with a 32 px step the smallest cell is 96 px with 5 px
                                // spacing.
                                game.zoomLevel--;
                                if (game.zoomLevel <= 3)
                                    game.zoomLevel = 3;

                                float cellwidth = ((float) width * 15f) / 100f;
                                int cellpixels = (int) cellwidth;
                                cellpixels = (int) ((float) cellpixels / (float) game.initialzoomLevel);
                                cellpixels *= game.zoomLevel;
                                int mar = cellpixels / 20 + 1;
                                game.gridViewGameMap
                                        .setHorizontalSpacing(mar);
                                game.gridViewGameMap
                                        .setVerticalSpacing(mar);
                                game.imageAdapterGameMap
                                        .init(game.map2d,
                                                game.gridViewGameMap,
                                                cellpixels,
                                                height,
                                                false,
                                                game);
                            }
                        });

                // Menu button during play. When the moderator's PHASE is GAME_OVER, it returns to
                // the menu at once; otherwise a yes/no dialog confirms leaving the running game.
                game.textViewMenu.bringToFront();
                game.textViewMenu
                        .setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(
                                    View v) {
                                final Dialog dialog;
                                // game.ld reads the moderator's state vector so its phase can be
                                // compared with GAME_OVER.
                                if (game.ld(game.moderator.state.sVec).get(VecMod.PHASE()) == Phase.GAME_OVER)
                                {
                                    miniMenuButton();

                                    return;
                                } else {
                                    dialog = new Dialog(
                                            game.cont,
                                            R.style.ActivityDialog);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setContentView(R.layout.dialog_exit);

                                    TextView textViewExitYes = (TextView) dialog
                                            .findViewById(R.id.textViewExitYes);
                                    TextView textViewExitNo = (TextView) dialog
                                            .findViewById(R.id.textViewExitNo);
                                    dialog.show();
                                    textViewExitYes
                                            .setOnClickListener(new OnClickListener() {
                                                @Override
                                                public void onClick(
                                                        View v) {
                                                    dialog.dismiss();
                                                    miniMenuButton();
                                                }
                                            });
                                    textViewExitNo
                                            .setOnClickListener(new OnClickListener() {
                                                @Override
                                                public void onClick(
                                                        View v) {
                                                    dialog.dismiss();
                                                }
                                            });
                                }




                            }
                        });

                // Only a new game starts the service. The static state and this activity are set
                // first so the service finds them when it runs.
                if (!inResume) {
                    BackgroundService.setBackground_thread_state(Background_thread_state.RUN_STARTING_NEW_GAME);
                    BackgroundService.setMainActivityContext(MainActivity.this);

                    mServiceIntent = new Intent(getApplicationContext(), BackgroundService.class);
                    mServiceIntent.setType("nothing");
                    startService(mServiceIntent);
                }
                }
            }
        );
    }

    /**
     * Opens the purchase choices unless tiles are already unlimited. Each option passes a quantity
     * string (100000, 100, 50 or 20) to the billing wrapper and closes the dialog; with billing
     * off, the options only close it.
     */
    public void buyButton() {
        TextView textViewBuy = (TextView) game.app
                .findViewById(R.id.textViewBuy);
        textViewBuy.setOnClickListener(
            new OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (doWeHavePsuedoUnlimitedTiles())
                        return;

                    // The counter rises before the test, so the alert branch needs a value of 19
                    // or less beforehand.
                    ++inAppBillingTesterThreshold;
                    if (inAppBillingTesterThreshold <= 20) {
                        if (mojInAppBillingServiceClass != null) {
                            mojInAppBillingServiceClass
                                    .alert("Sorry! Currently unavailable. This option will become available soon.");
                        } else {
                            AlertDialog.Builder bld = new AlertDialog.Builder(MainActivity.this);
                            bld.setMessage("Sorry! Currently unavailable. This option will become available soon.");
                            bld.setNeutralButton("OK", null);
                            if (game.DEBUG_LOG)
                                Log.d("HI",
                                        "Showing alert dialog: Sorry! Currently unavailable. This option will become available soon.");
                            bld.create().show();
                        }

                    } else {
                        final Dialog dialog = new Dialog(game.cont, R.style.ActivityDialog);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_buy);

                        TextView textViewBuyCancel = (TextView) dialog.findViewById(R.id.textViewBuyCancel);
                        TextView textViewBuyUnlimited = (TextView) dialog.findViewById(R.id.textViewBuyUnlimited);
                        TextView textViewBuy100 = (TextView) dialog.findViewById(R.id.textViewBuy100);
                        TextView textViewBuy50 = (TextView) dialog.findViewById(R.id.textViewBuy50);
                        TextView textViewBuy20 = (TextView) dialog.findViewById(R.id.textViewBuy20);

                        dialog.show();

                        textViewBuyCancel.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        textViewBuyUnlimited.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mojInAppBillingServiceClass != null)
                                    mojInAppBillingServiceClass.onBuyGasButtonClicked(null, "100000");
                                dialog.dismiss();
                            }
                        });
                        textViewBuy100.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mojInAppBillingServiceClass != null)
                                    mojInAppBillingServiceClass.onBuyGasButtonClicked(null, "100");
                                dialog.dismiss();
                            }
                        });
                        textViewBuy50.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mojInAppBillingServiceClass != null)
                                    mojInAppBillingServiceClass.onBuyGasButtonClicked(null, "50");
                                dialog.dismiss();
                            }
                        });
                        textViewBuy20.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mojInAppBillingServiceClass != null)
                                    mojInAppBillingServiceClass.onBuyGasButtonClicked(null, "20");
                                dialog.dismiss();
                            }
                        });
                    }
                }
            }
        );
    }

    public void resumeButton() {
    }

    public void rulesButton() {
    }

    /**
     * Shows the stored best score for each of the three levels, read from keys bestScore0 to
     * bestScore2 with 0 as the default. On the first menu build it also clicks the saved
     * difficulty view (default 1); values outside 0 to 2 click nothing. It relies on
     * settingsButton having already assigned the three difficulty fields.
     */
    public void bestScores() {
        game.bestScoreEasy = game.settings.getInt("bestScore0", 0);
        game.bestScoreNormal = game.settings.getInt("bestScore1", 0);
        game.bestScoreHard = game.settings.getInt("bestScore2", 0);

        TextView textViewBestScoreEasy = (TextView) game.app
                .findViewById(R.id.textViewBestScoreEasy);
        TextView textViewBestScoreNormal = (TextView) game.app
                .findViewById(R.id.textViewBestScoreNormal);
        TextView textViewBestScoreHard = (TextView) game.app
                .findViewById(R.id.textViewBestScoreHard);
        textViewBestScoreEasy.setText(game.bestScoreEasy + "");
        textViewBestScoreNormal.setText(game.bestScoreNormal + "");
        textViewBestScoreHard.setText(game.bestScoreHard + "");

        // firstTimeInit turns false on the first New Game, so later menu builds keep the in-memory
        // aISmartness instead of the stored level.
        if (firstTimeInit == true) {
            int recentDifficultyLevel = game.settings.getInt(
                    "recentDifficultyLevel", 1);

            switch (recentDifficultyLevel) {
                case 0:
                    textViewSettingDifficulty1.performClick();
                    break;
                case 1:
                    textViewSettingDifficulty2.performClick();
                    break;
                case 2:
                    textViewSettingDifficulty3.performClick();
                    break;
            }
        }
    }

    /**
     * Difficulty view that was chosen last, and the drawable it is highlighted with.
     */
    TextView chosenDifficulty;
    int chosenDifficultyResource;
    TextView chosenTilesSet;
    int chosenTilesSetResource;

    /**
     * Fetches the three difficulty views and wires the settings icon to a dialog. The dialog
     * stores TileSetCount (1 to 3, default 2) and ShowEndTurn (default false). The method then
     * highlights and wires the difficulty levels from game.aISmartness.
     */
    public void settingsButton() {

        textViewSettingDifficulty1 = (TextView) game.app
                .findViewById(R.id.textViewSettingDifficulty1);

        textViewSettingDifficulty2 = (TextView) game.app
                .findViewById(R.id.textViewSettingDifficulty2);
        textViewSettingDifficulty3 = (TextView) game.app
                .findViewById(R.id.textViewSettingDifficulty3);

        TextView textViewDifficulty = (TextView) game.app
                .findViewById(R.id.textViewDifficulty);

        ImageView imageViewSettingNew = (ImageView) game.app
                .findViewById(R.id.imageViewSettingNew);
        imageViewSettingNew.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(game.cont,
                        R.style.ActivityDialog);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_setting);

                TextView textViewSettingsClose = (TextView) dialog
                        .findViewById(R.id.textViewSettingsClose);
                final TextView textView1x36 = (TextView) dialog
                        .findViewById(R.id.textView1x36);
                final TextView textView2x36 = (TextView) dialog
                        .findViewById(R.id.textView2x36);
                final TextView textView3x36 = (TextView) dialog
                        .findViewById(R.id.textView3x36);
                final TextView textViewSettingYes = (TextView) dialog
                        .findViewById(R.id.textViewSettingYes);
                final TextView textViewSettingNo = (TextView) dialog
                        .findViewById(R.id.textViewSettingNo);

                textView1x36
                        .setBackgroundResource(R.drawable.buttonsolidblack);
                textView2x36
                        .setBackgroundResource(R.drawable.buttonsolidblack);
                textView3x36
                        .setBackgroundResource(R.drawable.buttonsolidblack);
                textViewSettingNo
                        .setBackgroundResource(R.drawable.buttonsolidblack);
                textViewSettingYes
                        .setBackgroundResource(R.drawable.buttonsolidblack);

                // The dialog opens with the stored choices in blue; a TileSetCount outside 1 to 3
                // leaves all three options black.
                int cnt = game.settings.getInt("TileSetCount", 2);
                boolean show = game.settings.getBoolean("ShowEndTurn",
                        false);

                if (show) {
                    textViewSettingYes
                            .setBackgroundResource(R.drawable.buttonsolidblue);
                } else {
                    textViewSettingNo
                            .setBackgroundResource(R.drawable.buttonsolidblue);
                }

                if (cnt == 1) {
                    textView1x36
                            .setBackgroundResource(R.drawable.buttonsolidblue);
                } else if (cnt == 2) {
                    textView2x36
                            .setBackgroundResource(R.drawable.buttonsolidblue);
                } else if (cnt == 3) {
                    textView3x36
                            .setBackgroundResource(R.drawable.buttonsolidblue);
                }
                dialog.show();
                textViewSettingsClose
                        .setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                // Each option commits its value at once, then resets its group to black and paints
                // the tapped view blue. ShowEndTurn takes effect when newGameButton next builds
                // the play screen.
                textView1x36.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        game.settings.edit().putInt("TileSetCount", 1)
                                .commit();
                        textView1x36
                                .setBackgroundResource(R.drawable.buttonsolidblack);
                        textView2x36
                                .setBackgroundResource(R.drawable.buttonsolidblack);
                        textView3x36
                                .setBackgroundResource(R.drawable.buttonsolidblack);
                        TextView customView = (TextView) v;
                        customView.setBackgroundResource(R.drawable.buttonsolidblue);
                    }
                });

                textView2x36.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        game.settings.edit().putInt("TileSetCount", 2)
                                .commit();
                        textView1x36
                                .setBackgroundResource(R.drawable.buttonsolidblack);
                        textView2x36
                                .setBackgroundResource(R.drawable.buttonsolidblack);
                        textView3x36
                                .setBackgroundResource(R.drawable.buttonsolidblack);
                        TextView customView = (TextView) v;
                        customView.setBackgroundResource(R.drawable.buttonsolidblue);

                    }
                });

                textView3x36.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        game.settings.edit().putInt("TileSetCount", 3)
                                .commit();
                        textView1x36
                                .setBackgroundResource(R.drawable.buttonsolidblack);
                        textView2x36
                                .setBackgroundResource(R.drawable.buttonsolidblack);
                        textView3x36
                                .setBackgroundResource(R.drawable.buttonsolidblack);
                        TextView customView = (TextView) v;
                        customView.setBackgroundResource(R.drawable.buttonsolidblue);
                    }
                });

                textViewSettingYes.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        game.settings.edit().putBoolean("ShowEndTurn", true)
                                .commit();
                        textViewSettingNo
                                .setBackgroundResource(R.drawable.buttonsolidblack);
                        textViewSettingYes
                                .setBackgroundResource(R.drawable.buttonsolidblack);
                        TextView customView = (TextView) v;
                        customView.setBackgroundResource(R.drawable.buttonsolidblue);
                    }
                });

                textViewSettingNo.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        game.settings.edit().putBoolean("ShowEndTurn", false)
                                .commit();
                        textViewSettingNo
                                .setBackgroundResource(R.drawable.buttonsolidblack);
                        textViewSettingYes
                                .setBackgroundResource(R.drawable.buttonsolidblack);
                        TextView customView = (TextView) v;
                        customView.setBackgroundResource(R.drawable.buttonsolidblue);
                    }
                });
            }
        });

        // Blue marks the current level and purple the others; an aISmartness outside 0 to 2 leaves
        // their backgrounds unchanged.
        switch (game.aISmartness) {
            case 0:
                textViewSettingDifficulty1
                        .setBackgroundResource(R.drawable.buttonsolidblue);
                textViewSettingDifficulty2
                        .setBackgroundResource(R.drawable.buttonsolidpurple);
                textViewSettingDifficulty3
                        .setBackgroundResource(R.drawable.buttonsolidpurple);
                break;
            case 1:
                textViewSettingDifficulty1
                        .setBackgroundResource(R.drawable.buttonsolidpurple);
                textViewSettingDifficulty2
                        .setBackgroundResource(R.drawable.buttonsolidblue);
                textViewSettingDifficulty3
                        .setBackgroundResource(R.drawable.buttonsolidpurple);
                break;
            case 2:
                textViewSettingDifficulty1
                        .setBackgroundResource(R.drawable.buttonsolidpurple);
                textViewSettingDifficulty2
                        .setBackgroundResource(R.drawable.buttonsolidpurple);
                textViewSettingDifficulty3
                        .setBackgroundResource(R.drawable.buttonsolidblue);
                break;
        }

        // Choosing a level sets game.aISmartness to 0, 1 or 2, which newGameButton carries into
        // the next Game. It also repaints the views so only the chosen one is blue.
        textViewSettingDifficulty1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                chosenDifficulty = textViewSettingDifficulty1;
                chosenDifficultyResource = R.drawable.buttonsolidblue;
                game.aISmartness = 0;
                textViewSettingDifficulty1
                        .setBackgroundResource(R.drawable.buttonsolidpurple);
                textViewSettingDifficulty2
                        .setBackgroundResource(R.drawable.buttonsolidpurple);
                textViewSettingDifficulty3
                        .setBackgroundResource(R.drawable.buttonsolidpurple);
                chosenDifficulty
                        .setBackgroundResource(chosenDifficultyResource);
            }
        });
        textViewSettingDifficulty2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                chosenDifficulty = textViewSettingDifficulty2;
                chosenDifficultyResource = R.drawable.buttonsolidblue;
                game.aISmartness = 1;
                textViewSettingDifficulty1
                        .setBackgroundResource(R.drawable.buttonsolidpurple);
                textViewSettingDifficulty2
                        .setBackgroundResource(R.drawable.buttonsolidpurple);
                textViewSettingDifficulty3
                        .setBackgroundResource(R.drawable.buttonsolidpurple);
                chosenDifficulty
                        .setBackgroundResource(chosenDifficultyResource);
            }
        });
        textViewSettingDifficulty3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                chosenDifficulty = textViewSettingDifficulty3;
                chosenDifficultyResource = R.drawable.buttonsolidblue;
                game.aISmartness = 2;
                textViewSettingDifficulty1
                        .setBackgroundResource(R.drawable.buttonsolidpurple);
                textViewSettingDifficulty2
                        .setBackgroundResource(R.drawable.buttonsolidpurple);
                textViewSettingDifficulty3
                        .setBackgroundResource(R.drawable.buttonsolidpurple);
                chosenDifficulty
                        .setBackgroundResource(chosenDifficultyResource);
            }
        });

    }

    /**
     * Points the LikeView found in the current layout at likeAddress again; this is needed after
     * each main_menu inflation.
     */
    public void setupLike() {
        LikeView likeView = (LikeView) this
                .findViewById(R.id.like_view);
        likeView.setObjectId(likeAddress);

    }

    /**
     * Wires every menu control. The order matters because bestScores may click difficulty views
     * that settingsButton must already have assigned.
     */
    public void newGame() {
        this.newGameButton();
        this.resumeButton();
        this.settingsButton();
        this.rulesButton();
        this.buyButton();
        this.bestScores();
        this.getBonusButton();
        this.setupLike();
    }

    @Override
    public void onBackPressed() {

        // Back is ignored during play and falls through to the default behaviour on the menu.
        if (game.enableBackButton == false)
            return;
        else
            super.onBackPressed();
    }

    /**
     * Flips the moderator's pause flag on each call.
     */
    public void StartGameOnClick(View v) {
        if (game.moderator.pause) {
            game.moderator.pause = false;
        } else {
            game.moderator.pause = true;
        }
    }

    /**
     * Trades only for a human player and only while the bank holds more than 6 tiles; for example,
     * a bank of 6 shows the not-enough-tiles toast. The trade itself runs in the Trade task.
     */
    public void TradeOnClick(View v) {
        if (game.currPlayer().state.sVec.get(VecPlayer.CONTROLLER()) != Controller.COMPUTER) {
            if (game.bank.state.sSet.size() <= 6) {
                Toast.makeText(game.cont, "Not enough tiles left!", Toast.LENGTH_LONG).show();
            }
            else {
                if (hintTrade == true) {
                    Toast.makeText(
                            game.cont,
                            "Now touch the tiles in your hand that you like to trade",
                            Toast.LENGTH_LONG).show();
                    hintTrade = false;
                }
                (new Trade()).execute();
            }
        }
    }

    /**
     * Disables the pressed view first. With no tiles in play, nothing is submitted. Otherwise, on
     * the human's turn, it queues the score update, the hand refill for the next player from the
     * bank, and the turn end in that order, so scoring is queued before the turn is closed.
     */
    public void EndTurnOnClick(View v) {
        v.setEnabled(false);

        if (((Vector) game.currPlayer().hand.state.sVec
                .get(VecHand.INPLAY())).size() == 0) {
        } else {
            firstMove = false;
            // Only on the human's turn; during the computer's turn the click submits nothing.
            if (game.computerTurn() == false) {
                game.moderator
                        .submitIntendedAction(
                                new GameObjectActionUpdateScore(
                                        game.sv(),
                                        game.pv(),
                                        game
                                )
                        );
                game.moderator
                        .submitIntendedAction(
                                new GameObjectActionReplenishHandOfNextPlayer(
                                        game.sv(game.bank.state,
                                                game.nextPlayer().hand.state),
                                        game.pv(), game
                                )
                        );
                game.moderator
                        .submitIntendedAction(
                                new GameObjectActionEndTurnVer2(
                                        game.sv(),
                                        game.pv(),
                                        game
                                )
                        );

                // One wake-up after all three actions are queued.
                game.moderator.wakeUp();
            }
        }
    }

    /**
     * Logs the share stat, then asks Game to post a share with an empty argument.
     */
    public void shareOnFacebookOnClick(View v) {
        game.stat(Stat.FACEBOOK_SHARE, false);
        game.shareFacebook("");

    }

    /**
     * Opens the store page for this package. The rating check is scheduled 15 s later only if an
     * activity handled the intent. If the user comes back sooner, onResume removes it, so a return
     * after 10 s records no rating.
     */
    public void rateOnClick(View v) {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
            cheatHandler.postDelayed(userSeemsToReallyHaveRated, 15000);

        } catch (ActivityNotFoundException e) {
            // don't count this as a really rating
        }
    }

    /**
     * Runs after 15 s away. CountriesGDP.rich decides between the plain rating stat and the
     * rating-plus-extension stat; the second also rebuilds the menu through the Game's context.
     */
    private Runnable userSeemsToReallyHaveRated = new Runnable() {
        public void run() {
            if (CountriesGDP.rich(game.cont)) {
                game.stat(Stat.RATING, false);

            } else {
                game.stat(Stat.RATING_AND_TRIAL_EXTENSION, false);
                ((MainActivity) game.cont).miniMenuButton();

            }
        }
    };

    @Override
    protected void onResume() {
        // Cancelled first: returning within 15 s of rateOnClick means the rating check never
        // fires.
        cheatHandler.removeCallbacks(userSeemsToReallyHaveRated);

        super.onResume();
        if (FACEBOOK_STAT_ON == true)
            AppEventsLogger.activateApp(this,
                    getString(com.facebook.android.R.string.facebook_app_id));
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (FACEBOOK_STAT_ON == true)
            AppEventsLogger.deactivateApp(this,
                    getString(com.facebook.android.R.string.facebook_app_id));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the minute ticks that onCreate scheduled.
        myTimer.cancel();
        // Billing cleanup runs only when the wrapper was created.
        if (mojInAppBillingServiceClass != null) {
            mojInAppBillingServiceClass.callMeOnDestroy();
        }
    }

    /**
     * Session callback that ignores every state change.
     */
    private Session.StatusCallback callback = new Session.StatusCallback() {
        @Override
        public void call(Session session, SessionState state,
                         Exception exception) {

        }
    };

    /**
     * Countdown subclass whose tick refreshes the menu's timer, tiles-left and buy views from the
     * bonus count and the tank.
     */
    public class MainBonusTimer extends BonusTimer
    {

        public MainBonusTimer(Context cont) {
            super(cont);
        }

        /**
         * Each tick refreshes the cached tank. When tiles are unlimited it hides the timer,
         * tiles-left and buy views; otherwise it shows either the remaining tiles or the
         * countdown. Any exception, such as one from a view of a layout no longer shown, is caught
         * and only logged.
         */
        @Override
        public void onTimerTickEvent() {
            try {
                final String countDownTime = updateAndGetCountDownTime();
                if (game.DEBUG_LOG) Log.d("ZAR", "ZAR " + countDownTime);

                // The pro build always caches 10000, so it counts as unlimited whenever the
                // billing wrapper exists.
                if (game.lite)
                    getmTank = (mojInAppBillingServiceClass != null ? mojInAppBillingServiceClass.getmTank() : 0);
                else
                    getmTank = 10000;

                // Tiles per game: the activity's count times game.initialCompleteSetOfTiles times
                // the game's own count, for example 6 * 2 * 6 = 72. Tank and bonus counts are
                // multiplied by it, so a tank of 3 with 1 bonus reads Tiles left: 216+72.
                final int tilesInOneGame = initialTileShapeAndColorCount
                        * game.initialCompleteSetOfTiles
                        * game.initialTileShapeAndColorCount;
                if (doWeHavePsuedoUnlimitedTiles()) {
                    textViewPlaysLeft.setVisibility(View.INVISIBLE);
                    textViewTimer.setVisibility(View.INVISIBLE);
                    textViewBuy.setVisibility(View.GONE);
                } else {

                    // The countdown text is set on the UI thread and calls
                    // updateAndGetCountDownTime again instead of reusing the value above.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            textViewTimer.setText("Bonus tiles in " + updateAndGetCountDownTime());
                        }
                    });

                    // Countdown finished: the timer text is hidden and the tiles-left text shows
                    // the tank plus the bonus, or the bonus alone when the tank is 0.
                    if (getCountdownSeconds() == 0
                            && getCountdownMinutes() == 0
                            && getCountdownSeconds() == 0) {
                        textViewTimer.setVisibility(View.INVISIBLE);

                        if (getmTank == 0) {
                            textViewPlaysLeft
                                    .setText("Tiles left: "
                                            + (getBonusCount()
                                            * tilesInOneGame));

                        } else {
                            textViewPlaysLeft
                                    .setText("Tiles left: "
                                            + (getmTank
                                            * tilesInOneGame)
                                            + "+"
                                            + (getBonusCount()
                                            * tilesInOneGame));

                        }
                    } else {
                        // Countdown still running: with neither tank nor bonus the buy button is
                        // shown; otherwise only the tank tiles are counted.
                        textViewTimer.setVisibility(View.VISIBLE);
                        if (getmTank == 0 && getBonusCount() == 0) {
                            textViewPlaysLeft
                                    .setText("No tiles left. Buy tiles!");
                            TextView textViewBuy = (TextView) game.app
                                    .findViewById(R.id.textViewBuy);
                            textViewBuy.setVisibility(View.VISIBLE);
                        } else {
                            textViewPlaysLeft
                                    .setText("Tiles left: "
                                            + (getmTank
                                            * tilesInOneGame));
                        }
                        // Keeps the countdown going so later ticks keep updating these views.
                        startOrContinueCountDownTimer();
                    }
                }
            } catch (Exception e) {
                if (game.DEBUG_LOG) Log.d("Fatal Error",
                        "Fatal Error. Timer executed when no longer it should");
            }
        }
    }

    /**
     * Billing wrapper bound to this activity, with its UI hooks left empty so purchase progress
     * does not change this screen.
     */
    public class MojInAppBillingServiceClass extends MojInAppBillingService
    {

        public MojInAppBillingServiceClass(Activity act, String base64EncodedPublicKey) {
            super(act, base64EncodedPublicKey);
        }

        @Override
        public void updateUi() {
        }

        @Override
        public void setWaitScreen(boolean set) {
        }
    }

    /**
     * Passes the result to LikeView first, then to the billing helper when one exists. With
     * billing off or no helper, it stops after LikeView.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LikeView.handleOnActivityResult(this, requestCode, resultCode, data);

        if (game.DEBUG_LOG)
            Log.d("MojInAppBilling", "onActivityResult(" + requestCode + "," + resultCode + "," + data);
        // The helper is reached through the wrapper, so both must exist before the result is
        // forwarded.
        if (mojInAppBillingServiceClass == null
                || mojInAppBillingServiceClass.mHelper == null)
            return;

        // Pass on the activity result to the helper for handling
        if (!(mojInAppBillingServiceClass.mHelper.handleActivityResult(requestCode, resultCode,
                data))) {
            // not handled by the billing helper
        } else {
            // Logged only when the billing helper reports that it consumed the result.
            if (game.DEBUG_LOG)
                Log.d("MojInAppBillingService", "onActivityResult handled by IABUtil.");
        }

    }

    /**
     * Background game setup. It copies the activity's shape and colour count into the game, runs
     * initializeGame off the UI thread, and on completion logs which board size was chosen (6, 5
     * or 4). Other counts log nothing.
     */
    private class StartGame extends AsyncTask<Void, Void, Integer> {

        @Override
        protected void onPreExecute() {

        }

        protected void onProgressUpdate() {

        }

        @Override
        protected void onPostExecute(Integer result) {
            if (game.initialTileShapeAndColorCount == 6)
                game.stat(Stat.CHOSE_SIX_BY_SIX, false);
            else if (game.initialTileShapeAndColorCount == 5)
                game.stat(Stat.CHOSE_FIVE_BY_FIVE, false);
            else if (game.initialTileShapeAndColorCount == 4)
                game.stat(Stat.CHOSE_FOUR_BY_FOUR, false);
        }

        @Override
        protected Integer doInBackground(Void... params) {

            if (game.DEBUG_LOG)
                Log.d("MOJ", "MOJ About to setup game");

            // Copied before initializeGame so that setup uses the activity's count.
            game.initialTileShapeAndColorCount = initialTileShapeAndColorCount;
            game.initializeGame();

            if (game.DEBUG_LOG)
                Log.d("MOJ", "MOJ after mod init");

            return 1;
        }
    }

    /**
     * Background trade. On the computer's turn it returns -1 without acting; otherwise it queues a
     * TRADE action followed by select actions for the hand's tiles.
     */
    private class Trade extends AsyncTask<Void, Void, Integer> {

        protected void onPreExecute() {

        }

        protected void onProgressUpdate() {

        }

        /**
         * Shows the hand grid. When a trade was queued, the hint tag is cleared and the adapter is
         * redrawn; a -1 result leaves the hand as it was.
         */
        protected void onPostExecute(Integer result) {
            if (game.DEBUG_LOG)
                Log.d("MOJ", "MOJ About to Rep11");
            if (game.DEBUG_LOG)
                Log.d("MOJ", "MOJ About to Rep22");
            game.gridViewPlayerHand.setVisibility(GridView.VISIBLE);
            if (result != -1) {
                // Any tile may be traded, so the hint's dimming is lifted for the trade.
                game.imageAdapterPlayerHand.tagHolderHandHint.setTag(null);
                game.imageAdapterPlayerHand.update();
            }
        }

        protected Integer doInBackground(Void... params) {
            if (game.DEBUG_LOG)
                Log.d("MOJ", "MOJ About to Rep");
            // Guards the task itself; the click handler's check ran earlier, on the UI thread.
            if (game.currPlayer().state.sVec.get(VecPlayer.CONTROLLER()) == Controller.COMPUTER)
                return -1;
            game.moderator
                    .submitIntendedAction(
                            new GameObjectActionPlaceTileOnMapOrTrade(
                                    game.sv(),
                                    game.pv(new ActionProfile(
                                            ActionType.TRADE)),
                                    game));
            // -1 and 0 both select the first tile of the hand
            for (int i = -1; i < game.currPlayer().hand.state.sSet.size(); ++i) {
                // Slot 0 gets two select actions and each other slot of the hand gets one.
                int h_id = (i == -1 ? 0 : i);
                // The turn and hand are read again on each pass, and the loop bound reads the
                // hand's size on each test.
                int currPlayer = (Integer) game.moderator.state.sVec
                        .get(VecMod.TURN());
                Tile selectedTile = (Tile) game.players
                        .get(currPlayer).hand.state.sSet
                        .get(h_id);
                game.moderator
                        .submitIntendedAction(
                                new GameObjectActionSelectFromHand(
                                        game.sv(
                                                game.players
                                                        .get(currPlayer).hand.state
                                        ),
                                        game.pv(selectedTile),
                                        game));
            }

            if (game.DEBUG_LOG)
                Log.d("MOJ", "MOJ after rep");
            return 1;
        }

    }

    /**
     * Queues only the end-turn action and does not wake the moderator, unlike EndTurnOnClick,
     * which calls wakeUp after queuing.
     */
    private class EndTurn extends AsyncTask<Void, Void, Integer> {

        protected void onPreExecute() {

        }

        protected void onProgressUpdate() {

        }

        protected void onPostExecute(Integer result) {
            if (game.DEBUG_LOG)
                Log.d("MOJ", "MOJ About to Rep11");
            if (game.DEBUG_LOG)
                Log.d("MOJ", "MOJ About to Rep22");

        }

        protected Integer doInBackground(Void... params) {
            if (game.DEBUG_LOG)
                Log.d("MOJ", "MOJ About to Rep");

            // Submitted from the background thread; processing waits until something else wakes
            // the moderator.
            game.moderator
                    .submitIntendedAction(
                            new GameObjectActionEndTurnVer2(
                                    game.sv(),
                                    game.pv(),
                                    game
                            )
                    );

            if (game.DEBUG_LOG)
                Log.d("MOJ", "MOJ after rep");
            return 1;
        }

    }


}
