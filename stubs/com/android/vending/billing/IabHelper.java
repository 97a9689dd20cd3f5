package com.android.vending.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for Google Play's in-app billing helper, which can't be had here. It answers unpaid:
 * no purchase completes and it handles no activity result. Only code among the tests sets
 * answersPaid.
 */
public class IabHelper {
	public interface OnPurchaseFinishedListener {
		void onPurchaseFinished(boolean completed, String sku);
	}

	public boolean answersPaid = false;

	public IabHelper(Context context, String base64PublicKey) {
	}

	public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnPurchaseFinishedListener listener) {
		listener.onPurchaseFinished(answersPaid, sku);
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	public void dispose() {
	}
}
