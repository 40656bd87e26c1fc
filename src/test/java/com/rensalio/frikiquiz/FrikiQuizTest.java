/*
 * Robolectric tests of the menu screen reached through the launcher: where its banner sits, the
 * question database it installs on each start, and the rating prompt driven by default shared
 * preferences. The static helpers here (launch, start, click, killProcess, count) are also
 * imported by QuizFlowTest. launch resolves the manifest's launcher intent, and start builds
 * whatever activity class an intent names. click returns the intent that a button press recorded,
 * so tests chain screens without a real activity stack. Database checks read the QUESTIONS table
 * through FrikiQuiz.getDb.
 */
package com.rensalio.frikiquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import java.lang.reflect.Field;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FrikiQuizTest {

	// Starts the activity that the manifest's launcher entry names, as the launcher would.
	static Activity launch() throws Exception {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.rensalio.frikiquiz");
		return start(launcher);
	}

	// Starts the screen that an intent names.
	@SuppressWarnings("unchecked")
	static <T extends Activity> T start(Intent intent) throws Exception {
		// The class name comes from the intent's component, so the cast is unchecked; an implicit
		// intent with no component would throw a NullPointerException here.
		Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
		// setup() runs create, start, resume and makes the activity visible, so its layout and
		// onCreate side effects are in place when the activity is returned.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	// Clicks a button of a screen and returns the intent of the screen that it starts.
	static Intent click(Activity screen, int button) {
		screen.findViewById(button).performClick();
		// Each call takes the oldest intent the shadow recorded and removes it; it returns null if
		// the click started nothing.
		return shadowOf(screen).getNextStartedActivity();
	}

	// The process dies in the background, so a restored screen comes up before the menu's onCreate.
	static void killProcess() throws Exception {
		// The field is static, so null is passed as the instance; setAccessible lets the
		// reflective write succeed whatever the field's access.
		Field db = FrikiQuiz.class.getDeclaredField("db");
		db.setAccessible(true);
		db.set(null, null);
	}

	/**
	 * The where clause is pasted into the SQL as is, so callers pass fixed test strings only.
	 */
	static int count(String where) {
		Cursor cursor = FrikiQuiz.getDb(RuntimeEnvironment.getApplication()).getReadableDatabase()
				.rawQuery("SELECT count(*) FROM QUESTIONS WHERE " + where, null);
		// count(*) always yields exactly one row, so the result of moveToFirst is not checked.
		cursor.moveToFirst();
		int count = cursor.getInt(0);
		cursor.close();
		return count;
	}

	@Test
	public void startsFromLauncher() throws Exception {
		Activity menu = launch();
		assertTrue(menu instanceof FrikiQuiz);
		RelativeLayout layout = menu.findViewById(R.id.mainLayout);
		// The banner is expected as the last child of mainLayout, so it is added after the
		// inflated views; the cast fails if some other view comes last.
		AdView banner = (AdView) layout.getChildAt(layout.getChildCount() - 1);
		// getRule returns RelativeLayout.TRUE for a boolean rule that is set and 0 when it is not.
		assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) banner.getLayoutParams())
				.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
		assertEquals(18, count("answered = 0"));

		// A later start copies BD over the existing database, which clears the answered flags.
		FrikiQuiz.getDb(RuntimeEnvironment.getApplication()).updateAnswered(1);
		assertEquals(1, count("answered = 1"));
		launch();
		assertEquals(18, count("answered = 0"));
	}

	private static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	// Launches with the prompt due (another day stored) and clicks one of its buttons.
	private static Activity answerPrompt(int button) throws Exception {
		// DAY_OF_YEAR runs from 1 to 366, so a stored 0 never equals today and the prompt is due;
		// commit writes synchronously, before launch reads the preferences.
		prefs().edit().putInt("dayOfYear", 0).putBoolean("showMss", true).commit();
		Activity menu = launch();
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(prompt.isShowing());
		prompt.getButton(button).performClick();
		// Runs the tasks posted to the main looper, so the button handler's writes and started
		// intent exist before the assertions.
		shadowOf(Looper.getMainLooper()).idle();
		return menu;
	}

	@Test
	public void ratingPromptFollowsStoredDayAndButtons() throws Exception {
		int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
		launch();
		// A first launch with no stored day shows no prompt; it only records today.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(today, prefs().getInt("dayOfYear", 0));

		Activity menu = answerPrompt(AlertDialog.BUTTON_POSITIVE);
		Intent store = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.rensalio.frikiquiz&hl=es", store.getDataString());
		assertFalse(prefs().getBoolean("showMss", true));

		answerPrompt(AlertDialog.BUTTON_NEUTRAL);
		assertEquals(today, prefs().getInt("dayOfYear", 0));
		assertTrue(prefs().getBoolean("showMss", false));
		// The shadow keeps every dialog shown during the test, so comparing sizes shows whether a
		// launch added a prompt.
		int shown = ShadowDialog.getShownDialogs().size();
		launch();
		assertEquals("not again on the same day", shown, ShadowDialog.getShownDialogs().size());

		answerPrompt(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(prefs().getBoolean("showMss", true));
		prefs().edit().putInt("dayOfYear", 0).commit();
		launch();
		// The expected count is shown + 1 because answerPrompt itself showed one prompt after
		// shown was taken; the launch after it adds none.
		assertEquals("never again", shown + 1, ShadowDialog.getShownDialogs().size());

		// With no store app, "Si" still turns the prompt off.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		answerPrompt(AlertDialog.BUTTON_POSITIVE);
		assertFalse(prefs().getBoolean("showMss", true));
	}
}
