package com.wordpress.evdelor.InAppBillingUtility;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.android.vending.billing.IabHelper;
import com.wordpress.evdelor.boardgameview.MainActivity;

/**
 * Plays bought through the billing service: the tank holds those not yet used, kept in the app's
 * preferences. Subclasses show the wait screen and refresh the UI around a purchase.
 */
public abstract class MojInAppBillingService {
	static final int RC_REQUEST = 10001;
	static final String TANK = "mTank";
	Activity act;
	public IabHelper mHelper;
	int mTank;

	public MojInAppBillingService(Activity act, String base64EncodedPublicKey) {
		this.act = act;
		mHelper = new IabHelper(act, base64EncodedPublicKey);
		mTank = prefs().getInt(TANK, 0);
	}

	public abstract void updateUi();

	public abstract void setWaitScreen(boolean set);

	public int getmTank() {
		return mTank;
	}

	/**
	 * Uses one play. Returns the count before that, or 0 when there is none.
	 */
	public int onUseGasButtonClicked(View arg0) {
		if (mTank <= 0)
			return 0;
		int before = mTank;
		mTank--;
		saveData();
		updateUi();
		return before;
	}

	/**
	 * Asks the billing service to buy that many plays; they are added only when the purchase
	 * completes.
	 */
	public void onBuyGasButtonClicked(View arg0, final String plays) {
		setWaitScreen(true);
		mHelper.launchPurchaseFlow(act, "plays" + plays, RC_REQUEST, new IabHelper.OnPurchaseFinishedListener() {
			@Override
			public void onPurchaseFinished(boolean completed, String sku) {
				if (completed) {
					mTank += Integer.parseInt(plays);
					saveData();
				} else {
					alert("The purchase was not completed.");
				}
				setWaitScreen(false);
				updateUi();
			}
		});
	}

	public void alert(String message) {
		AlertDialog.Builder bld = new AlertDialog.Builder(act);
		bld.setMessage(message);
		bld.setNeutralButton("OK", null);
		bld.create().show();
	}

	public void callMeOnDestroy() {
		if (mHelper != null)
			mHelper.dispose();
		mHelper = null;
	}

	void saveData() {
		prefs().edit().putInt(TANK, mTank).commit();
	}

	SharedPreferences prefs() {
		return act.getSharedPreferences(MainActivity.PREFS_NAME, Context.MODE_PRIVATE);
	}
}
