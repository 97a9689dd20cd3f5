/*
 * Checks whether the country code of the mobile network, as reported by TelephonyManager, appears
 * in a fixed list of two-letter codes.
 */
package com.wordpress.evdelor.myutilities;

import android.content.Context;
import android.telephony.TelephonyManager;

public class CountriesGDP {
	static final String[] richCountries= {
		"gb",
	    "us",
	    "in",
	    "de",
	    "fr",
	    "jp",
	    "ca",
	    "it",
	    "au",
	    "at",
	    "be",
	    "fi",
	    "hk",
	    "is",
	    "ie",
	    "kr",
	    "kw",
	    "lu",
	    "mo",
	    "nl",
	    "nz",
	    "no",
	    "sg",
	    "es",
	    "se",
	    "ch",
	    "ae",
	    "um"};
	
	private CountriesGDP() {}
	
	public static boolean rich(Context context) {
		TelephonyManager telephonyManager =
                   ((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE));

		String countryCodeValue = telephonyManager.getNetworkCountryIso();
		
		for (String r :  richCountries) {
			// Matching ignores case; an empty or null code matches no entry, so rich returns
			// false.
			if (r.equalsIgnoreCase(countryCodeValue))
				return true;
		}
		
		return false;
	}
	
	
}
