/*
 * Drives MainActivity's main menu through Host and Robolectric shadows. It covers the difficulty
 * and settings choices and where they are stored, the share, rate and activity-result paths, the
 * usage-statistics web views, pause, the bonus counters and the country check. Choices pass
 * between games through the app's shared preferences, which a new Host or game reads again. A stat
 * is checked through the last data loaded into a web view.
 */
package com.wordpress.evdelor.boardgameview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.vending.billing.IabHelper;
import com.facebook.widget.LikeView;
import com.wordpress.evdelor.abstractboardgame.R;
import com.wordpress.evdelor.gamespecificpiecesenums.Stat;
import com.wordpress.evdelor.myutilities.CountriesGDP;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;
import java.util.Timer;
import java.util.TimerTask;

/** Jobs 1 to 3 and 12 to 16: the main menu and what it leads to, through MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	/**
	 * Resource id the view's background drawable was made from; in these tests blue marks the
	 * chosen button, and purple or black marks one that is not chosen.
	 */
	static int background(View v) {
		return shadowOf(v.getBackground()).getCreatedFromResId();
	}

	/**
	 * Data last passed to loadData on the web view; each stat shows up there as a project id
	 * followed by a slash.
	 */
	static String loaded(WebView w) {
		return shadowOf(w).getLastLoadData().data;
	}

	/**
	 * Sets the network country that the telephony shadow reports, which decides the rich-country
	 * answer checked at the end of this class.
	 */
	static void country(String iso) {
		shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
				.setNetworkCountryIso(iso);
	}

	@Test
	public void startOpensTheMainMenu() {
		MainActivity a = new Host().activity;
		assertEquals("New Game", ((TextView) a.findViewById(R.id.textViewNewGame1)).getText().toString());
		// Difficulty 1 is the default, so its button is blue and the other is purple.
		assertEquals(R.drawable.buttonsolidpurple, background(a.findViewById(R.id.textViewSettingDifficulty1)));
		assertEquals(R.drawable.buttonsolidblue, background(a.findViewById(R.id.textViewSettingDifficulty2)));
		assertEquals(1, a.game.aISmartness);
		assertEquals("0", ((TextView) a.findViewById(R.id.textViewBestScoreHard)).getText().toString());
		assertEquals("Share", ((TextView) a.findViewById(R.id.textViewGetBonusTilesOrShare)).getText().toString());
		assertEquals(View.VISIBLE, a.findViewById(R.id.imageViewSettingNew).getVisibility());
		assertTrue(a.findViewById(R.id.like_view) instanceof LikeView);
		assertFalse(a.game.lite);
	}

	@Test
	public void chosenDifficultyIsHighlightedStoredAndReplayed() {
		Host h = new Host().click(R.id.textViewSettingDifficulty1);
		assertEquals(0, h.activity.game.aISmartness);
		assertEquals(R.drawable.buttonsolidblue, background(h.activity.findViewById(R.id.textViewSettingDifficulty1)));
		assertEquals(R.drawable.buttonsolidpurple, background(h.activity.findViewById(R.id.textViewSettingDifficulty2)));
		h.click(R.id.textViewNewGame1);
		// Starting a game writes the chosen level, and the next Host reads it back for both the
		// smartness and the highlight.
		assertEquals(0, h.activity.game.settings.getInt("recentDifficultyLevel", 1));
		MainActivity again = new Host().activity;
		assertEquals(0, again.game.aISmartness);
		assertEquals(R.drawable.buttonsolidblue, background(again.findViewById(R.id.textViewSettingDifficulty1)));
	}

	@Test
	public void settingsAreStoredAtOnceAndUsedByTheNextGame() {
		Host h = new Host().click(R.id.imageViewSettingNew);
		Dialog d = ShadowDialog.getLatestDialog();
		// Defaults before any choice: two tile sets, and End Turn hidden.
		assertEquals(R.drawable.buttonsolidblue, background(d.findViewById(R.id.textView2x36)));
		assertEquals(R.drawable.buttonsolidblue, background(d.findViewById(R.id.textViewSettingNo)));
		d.findViewById(R.id.textView1x36).performClick();
		d.findViewById(R.id.textViewSettingYes).performClick();
		// Each choice is saved at once, before the dialog closes, and the button it replaced turns
		// black.
		assertEquals(R.drawable.buttonsolidblack, background(d.findViewById(R.id.textView2x36)));
		assertEquals(1, h.activity.game.settings.getInt("TileSetCount", 2));
		assertTrue(h.activity.game.settings.getBoolean("ShowEndTurn", false));
		d.findViewById(R.id.textViewSettingsClose).performClick();
		assertFalse(d.isShowing());

		d = ShadowDialog.getLatestDialog();
		h.click(R.id.imageViewSettingNew);
		d = ShadowDialog.getLatestDialog();
		assertEquals(R.drawable.buttonsolidblue, background(d.findViewById(R.id.textView1x36)));
		assertEquals(R.drawable.buttonsolidblue, background(d.findViewById(R.id.textViewSettingYes)));

		// Worked counts: two sets of 36 give 72 tiles, minus 12 dealt to two hands of 6, which
		// leaves 60 in the bank. After leaving and starting again, one set gives 36 minus 12,
		// which is 24.
		h.click(R.id.textViewNewGame1);
		assertEquals("the Game built at start serves the first game", 60, h.activity.game.bank.state.sSet.size());
		assertEquals(View.VISIBLE, h.activity.findViewById(R.id.textViewEndTurn).getVisibility());
		h.click(R.id.textViewMenu);
		ShadowDialog.getLatestDialog().findViewById(R.id.textViewExitYes).performClick();
		h.settle().click(R.id.textViewNewGame1);
		assertEquals(24, h.activity.game.bank.state.sSet.size());
	}

	@Test
	public void settingsHighlightNoTileSetForAStoredValueOutOfRange() {
		// A stored 5 matches none of the three buttons, so all of them stay black.
		RuntimeEnvironment.getApplication().getSharedPreferences(MainActivity.PREFS_NAME, Context.MODE_PRIVATE).edit()
				.putInt("TileSetCount", 5).commit();
		new Host().click(R.id.imageViewSettingNew);
		Dialog d = ShadowDialog.getLatestDialog();
		for (int id : new int[] { R.id.textView1x36, R.id.textView2x36, R.id.textView3x36 })
			assertEquals(R.drawable.buttonsolidblack, background(d.findViewById(id)));
	}

	@Test
	public void shareOpensTheChooserSetToFacebookAndRecordsTheStat() {
		Host h = new Host();
		h.click(R.id.textViewGetBonusTilesOrShare);
		// With no app for ACTION_SEND nothing starts, yet the share stat is still loaded.
		assertNull("no app for ACTION_SEND: nothing opens", shadowOf(h.activity).getNextStartedActivity());
		assertTrue(loaded(h.activity.game.webViewUsageStatistics).contains("PROJECT_ID_FACEBOOK_SHARE/"));

		ResolveInfo facebook = new ResolveInfo();
		facebook.activityInfo = new ActivityInfo();
		facebook.activityInfo.packageName = "com.facebook.katana";
		facebook.activityInfo.name = "com.facebook.composer.shareintent.ImplicitShareIntentHandler";
		// Once a Facebook handler is registered for text/plain sends, the Facebook button starts a
		// chooser whose inner send intent is pinned to that package.
		shadowOf(h.activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), facebook);
		h.click(R.id.imageViewFacebook);
		Intent chooser = shadowOf(h.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("com.facebook.katana", send.getPackage());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://play.google.com/store/apps/details?id="));
	}

	@Test
	public void rateOpensTheStoreAndCountsAfterFifteenSecondsAway() {
		// In this country the rating stat is loaded once 15 seconds pass with the activity away.
		country("us");
		Host h = new Host().click(R.id.imageViewRate);
		assertEquals("market://details?id=com.wordpress.evdelor.abstractboardgame",
				shadowOf(h.activity).getNextStartedActivity().getDataString());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
		assertTrue(loaded(h.activity.game.webViewUsageStatistics).contains("PROJECT_ID_RATING/"));

		// With no country, the other stat is loaded and the menu is built again, so its views are
		// new objects.
		country("");
		View menu = h.activity.findViewById(R.id.textViewNewGame1);
		h.click(R.id.imageViewRate);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
		assertTrue(loaded(h.activity.game.webViewUsageStatistics).contains("PROJECT_ID_RATING_AND_TRIAL_EXTENSION/"));
		assertNotSame("the menu is rebuilt", menu, h.activity.findViewById(R.id.textViewNewGame1));
	}

	@Test
	public void rateIsNotCountedWhenComingBackSoonerOrWithNoStore() {
		Host h = new Host();
		String before = loaded(h.activity.game.webViewUsageStatistics);
		h.click(R.id.imageViewRate);
		// Coming back before the 15 seconds are up stops the count, so the web view keeps its
		// earlier data.
		ReflectionHelpers.callInstanceMethod(h.activity, "onResume");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
		assertEquals(before, loaded(h.activity.game.webViewUsageStatistics));

		// From here startActivity fails for any intent that no activity resolves, so the store
		// never opens and nothing is counted.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		h.click(R.id.imageViewRate);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
		assertEquals(before, loaded(h.activity.game.webViewUsageStatistics));
	}

	@Test
	public void activityResultsGoToTheLikeViewAndThenTheBillingHelper() {
		MainActivity a = new Host().activity;
		final int[] seen = { 0 };
		// A helper that only records the request code; 10001 is MojInAppBillingService.RC_REQUEST,
		// and the test expects the result to reach handleActivityResult.
		a.mojInAppBillingServiceClass.mHelper = new IabHelper(a, "") {
			@Override
			public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
				seen[0] = requestCode;
				return true;
			}
		};
		ReflectionHelpers.callInstanceMethod(a, "onActivityResult", ClassParameter.from(int.class, 10001),
				ClassParameter.from(int.class, 0), ClassParameter.from(Intent.class, new Intent()));
		assertEquals(10001, seen[0]);
	}

	@Test
	public void tappingTheComputersIndicatorTogglesPause() {
		Host h = new Host().click(R.id.textViewNewGame1);
		// The computer's progress bar also serves as the pause switch, and each tap flips
		// moderator.pause.
		h.click(R.id.progressBar2);
		assertTrue(h.activity.game.moderator.pause);
		h.click(R.id.progressBar2);
		assertFalse(h.activity.game.moderator.pause);
	}

	@Test
	public void timerStatsGoToTheSecondWebView() {
		MainActivity a = new Host().activity;
		// Timer stats go to the second web view, so the first keeps the pro-version stat it loaded
		// earlier; with tracking off, the share stat is not loaded either.
		a.game.stat(Stat.TIMER_60_SECONDS_PRO, false);
		assertTrue(loaded(a.game.webViewUsageStatistics2).contains("PROJECT_ID_TIMER_60_SECONDS_PRO/"));
		assertTrue(loaded(a.game.webViewUsageStatistics).contains("PROJECT_ID_RUNNING_PRO_VERSION/"));
		a.game.TrackUsageStatics = false;
		a.game.stat(Stat.FACEBOOK_SHARE, false);
		assertTrue("tracking off sends nothing", loaded(a.game.webViewUsageStatistics).contains("PROJECT_ID_RUNNING_PRO_VERSION/"));

		ReflectionHelpers.callInstanceMethod(a, "onDestroy");
		// Timer.schedule throws IllegalStateException on a cancelled timer, so the throw shows
		// that onDestroy cancelled myTimer.
		Timer minutes = ReflectionHelpers.getField(a, "myTimer");
		assertThrows("the minute ticks stop with the activity", IllegalStateException.class, () -> minutes.schedule(new TimerTask() {
			@Override
			public void run() {
			}
		}, 0));
	}

	@Test
	public void bonusCountersHideOnceTheBillingObjectExists() {
		MainActivity a = new Host().activity;
		// While a billing object exists, the tick leaves the plays counter hidden and the buy
		// button gone; once it is null, a tick writes the tiles-left text instead.
		assertEquals(View.INVISIBLE, a.textViewPlaysLeft.getVisibility());
		assertEquals(View.GONE, a.textViewBuy.getVisibility());
		a.mojInAppBillingServiceClass = null;
		a.mainBonusTimer.onTimerTickEvent();
		assertEquals("Tiles left: 720000+216", a.textViewPlaysLeft.getText().toString());
	}

	@Test
	public void richCountriesAreTheListedOnes() {
		Context c = RuntimeEnvironment.getApplication();
		country("US");
		// US is on the list; br and an empty country code are not rich.
		assertTrue(CountriesGDP.rich(c));
		country("br");
		assertFalse(CountriesGDP.rich(c));
		country("");
		assertFalse(CountriesGDP.rich(c));
	}
}
