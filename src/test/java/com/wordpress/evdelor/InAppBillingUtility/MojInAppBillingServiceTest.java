/*
 * Checks the play counter of the billing object that MainActivity creates. It covers using a play
 * when none are left, a purchase that fails, and one that completes. It also checks that the count
 * carries over into a new activity through the app's preferences.
 */
package com.wordpress.evdelor.InAppBillingUtility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.wordpress.evdelor.boardgameview.Host;
import com.wordpress.evdelor.boardgameview.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The plays bought and used through MainActivity's billing object. */
@RunWith(RobolectricTestRunner.class)
public class MojInAppBillingServiceTest {

	@Test
	public void noPlaysLeftGivesZeroAndAnUnpaidPurchaseAddsNothing() {
		MojInAppBillingService billing = new Host().activity.mojInAppBillingServiceClass;
		// With an empty tank onUseGasButtonClicked returns 0 and changes nothing; the purchase
		// that follows fails, so the tank stays at 0 and the alert is shown.
		assertEquals(0, billing.onUseGasButtonClicked(null));
		billing.onBuyGasButtonClicked(null, "20");
		assertEquals(0, billing.getmTank());
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void aPaidPurchaseAddsItsPlaysWhichAreUsedOneByOneAndKept() {
		MojInAppBillingService billing = new Host().activity.mojInAppBillingServiceClass;
		// With answersPaid set, the purchase is expected to complete at once, so the listener adds
		// all 50 plays.
		billing.mHelper.answersPaid = true;
		billing.onBuyGasButtonClicked(null, "50");
		assertEquals(50, billing.getmTank());
		assertEquals(50, billing.onUseGasButtonClicked(null));
		assertEquals(49, billing.getmTank());

		// A second activity's billing constructor reads the saved 49 back from the same
		// preferences.
		ActivityController<MainActivity> next = Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals(49, next.get().mojInAppBillingServiceClass.getmTank());
		next.destroy();
		assertNull(next.get().mojInAppBillingServiceClass.mHelper);
	}
}
