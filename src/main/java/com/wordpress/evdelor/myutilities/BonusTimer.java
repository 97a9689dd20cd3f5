/*
 * Keeps a bonus count and the time of the last bonus use in the app's private SharedPreferences,
 * and derives a countdown until an empty count is refilled. The constructor loads the saved state.
 * haveBonus and useBonus first call updateAndGetCountDownTime, which measures the seconds since
 * the last use and either fills the countdown fields or, once the wait is over, grants one bonus.
 * useBonus saves the lowered count with the current time. The Handler runnable only calls the
 * abstract onTimerTickEvent, so ticking continues only while startOrContinueCountDownTimer is
 * called again after each tick.
 */
package com.wordpress.evdelor.myutilities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import java.util.Calendar;

public abstract class BonusTimer {
	Context cont;
	/**
	 * 4*3600 is 14400 seconds, a four-hour wait.
	 */
	public final int BONUS_RENEWAL_TIME_IN_SECONDS=4*3600;
	public final int INITIAL_BONUS_COUNT=3;
	public final int BONUS_INCREMENTS=1;
	private int bonusCount;
	
	/*
	 * The day, hour, minute and second at which the most recent bonus was used.
	 */
	int mostRecentBonusDay=0;
	int mostRecentBonusHours=0;
	int mostRecentBonusMinutes=0;
	int mostRecentBonusSeconds=0;
	
	int countdownHours=0;
	int countdownMinutes=0;
	int countdownSeconds=0;
	
	public static final int UPDATE_INTERVAL_IN_MILLISECONDS=100;
	Handler handler=new Handler();
	Runnable countDownTimer=null;
	
	public int getBonusCount() {
		return bonusCount;
	}
	
	public int getMostRecentBonusDay() {
		return mostRecentBonusDay;
	}
	
	public int getMostRecentBonusHours() {
		return mostRecentBonusHours;
	}
	
	public int getMostRecentBonusMinutes() {
		return mostRecentBonusMinutes;
	}
	
	public int getMostRecentBonusSeconds() {
		return mostRecentBonusSeconds;
	}
	
	public int getCountdownHours() {
		return countdownHours;
	}
	
	public int getCountdownMinutes() {
		return countdownMinutes;
	}
	
	public int getCountdownSeconds() {
		return countdownSeconds;
	}
	
	public abstract void onTimerTickEvent();
	
	public BonusTimer(Context c) {
		cont=c;
		
		
		SharedPreferences prefs = c.getSharedPreferences(
				c.getPackageName(), Context.MODE_PRIVATE);
		
		// The saved value is the day of year written by useBonus; all four fields default to 0
		// when nothing is saved.
		mostRecentBonusDay=prefs.getInt("LastBonusCollectionTime_DAY_OF_WEEK", 0);
		mostRecentBonusHours=prefs.getInt("LastBonusCollectionTime_HOUR_OF_DAY", 0);
		mostRecentBonusMinutes=prefs.getInt("LastBonusCollectionTime_MINUTE", 0);
		mostRecentBonusSeconds=prefs.getInt("LastBonusCollectionTime_SECOND", 0);
		
		// With no saved count the timer starts with INITIAL_BONUS_COUNT, that is 3 bonuses.
		bonusCount=prefs.getInt("BonusCount", INITIAL_BONUS_COUNT);
		
		/*
		 * Initialise the countdown timer code;
		 */
		countDownTimer= new Runnable() {
			
			@Override
			public void run() {
				onTimerTickEvent();
			}
		};
	}
	
	public boolean haveBonus() {
		updateAndGetCountDownTime();
		return bonusCount>0;
	}
	
	/**
	 * The first call runs a tick at once and later calls wait UPDATE_INTERVAL_IN_MILLISECONDS;
	 * stopCountDownTimer does not reset firstCountDown, so a restart after a stop also waits.
	 */
	public void startOrContinueCountDownTimer() {
		if (true==firstCountDown) {
			handler.post(countDownTimer);
			firstCountDown=false;
		} else {
			handler.postDelayed(countDownTimer, UPDATE_INTERVAL_IN_MILLISECONDS);
		}
	}
	
	public void stopCountDownTimer() {
		if (countDownTimer!=null) {
			handler.removeCallbacks(countDownTimer);
		}
	}
	private boolean firstCountDown=true;
	
	public String updateAndGetCountDownTime() {
		Calendar c=Calendar.getInstance();
		int day_of_yearNow=c.get(Calendar.DAY_OF_YEAR);
		int hour_of_dayNow=c.get(Calendar.HOUR_OF_DAY);
		int minuteNow=c.get(Calendar.MINUTE);
		int secondsNow=c.get(Calendar.SECOND);
		
		countdownHours=countdownMinutes=countdownSeconds=0;
		
		// A last use on day 100 at 10:00:00 and now day 100 at 12:30:15 give 2*3600+30*60+15 =
		// 9015 seconds.
		int elapsed_seconds=(day_of_yearNow-mostRecentBonusDay)*24*3600
					+ (hour_of_dayNow-mostRecentBonusHours)*3600
					+ (minuteNow-mostRecentBonusMinutes)*60
					+ (secondsNow-mostRecentBonusSeconds)*1;
		
		// The countdown is filled only if the last use was today or yesterday by day of year and 0
		// to 14400 seconds ago; a year wrap, where today's day is smaller, or a longer gap leaves
		// it at zero.
		if ( (day_of_yearNow>=mostRecentBonusDay) && (day_of_yearNow-mostRecentBonusDay)<=1
				&& elapsed_seconds>=0 && elapsed_seconds<=BONUS_RENEWAL_TIME_IN_SECONDS) {
			// while the time elapsed is still within
			// the bonus renewal time.
			
			if (bonusCount<=0) {
				// In the example, 14400-9015 = 5385 seconds gives 1 h, 29 min and 45 s, returned
				// as "01:29:45".
				int remaining_time=BONUS_RENEWAL_TIME_IN_SECONDS-elapsed_seconds;
				countdownHours=remaining_time/3600;
				remaining_time-=countdownHours*3600;
				countdownMinutes=remaining_time/60;
				remaining_time-=countdownMinutes*60;
				countdownSeconds=remaining_time;
				bonusCount=0;
			}
		}
		
		// With no bonus and no time left, one bonus is granted in memory only; it is saved when
		// useBonus next writes the count.
		if ( countdownHours<=0 && countdownMinutes<=0
				&& countdownSeconds<=0 && bonusCount<=0) {
			countdownHours=0;
			countdownMinutes=0;
			countdownSeconds=0;
			bonusCount=BONUS_INCREMENTS; // give bonus count;
		}
		
		return String.format("%02d:%02d:%02d", countdownHours, countdownMinutes,
				countdownSeconds);
	}
	
	public void forgetSharedPreferences() {
		SharedPreferences prefs = cont.getSharedPreferences(
				cont.getPackageName(), Context.MODE_PRIVATE);
		// Clears every key in the package-named preferences file, not just the timer's; the fields
		// in memory keep their values.
		prefs.edit().clear().commit();
	}
	
	/**
	 * Records the time the 'bonus' is used, and decrements the bonus count.
	 * 
	 * @return the bonus count before using a single bonus, or 0 if none was available.
	 */
	public int useBonus() {
		int b=0;
		// Refreshing first lets a finished wait grant a bonus before the count is checked.
		updateAndGetCountDownTime();
		if (bonusCount<=0) {
			b=0;
		} else {
			
			/*
			 * Collect the day, hour, minute and second.
			 */
			Calendar c=Calendar.getInstance();
			
			int day_of_yearNow=c.get(Calendar.DAY_OF_YEAR);
			int hour_of_dayNow=c.get(Calendar.HOUR_OF_DAY);
			int minuteNow=c.get(Calendar.MINUTE);
			int secondsNow=c.get(Calendar.SECOND);
			
			// The returned value is the count before this use, e.g. 3 when the count drops to 2.
			b=bonusCount;
			bonusCount--;
			
			SharedPreferences prefs = cont.getSharedPreferences(
					cont.getPackageName(), Context.MODE_PRIVATE);
				
			SharedPreferences.Editor e=prefs.edit();
			e.putInt("LastBonusCollectionTime_DAY_OF_WEEK",day_of_yearNow);
			e.putInt("LastBonusCollectionTime_HOUR_OF_DAY",hour_of_dayNow);
			e.putInt("LastBonusCollectionTime_MINUTE",minuteNow);
			e.putInt("LastBonusCollectionTime_SECOND",secondsNow);
			
			e.putInt("BonusCount",bonusCount);
			e.apply();
			
			mostRecentBonusDay=day_of_yearNow;
			mostRecentBonusHours=hour_of_dayNow;
			mostRecentBonusMinutes=minuteNow;
			mostRecentBonusSeconds=secondsNow;
			
			
			/*
			 * Update the countdown timer.
			 */
			int remaining_time=BONUS_RENEWAL_TIME_IN_SECONDS;
			// A use restarts the countdown at the full 14400 seconds, 04:00:00.
			countdownHours=remaining_time/3600;
			remaining_time-=countdownHours*3600;
			countdownMinutes=remaining_time/60;
			remaining_time-=countdownMinutes*60;
			countdownSeconds=remaining_time;
		}
		return b;
	}
	
	public int addBonus(int amount_to_add) {
		// One extra is added because useBonus consumes one: a count of 2 plus 3 makes 6, useBonus
		// returns 6 and leaves 5, and the last-use time resets to now.
		bonusCount=bonusCount+amount_to_add+1;
		return useBonus();
	}
}
