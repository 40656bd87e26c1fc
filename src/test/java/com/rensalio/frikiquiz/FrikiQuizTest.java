package com.rensalio.frikiquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
		Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	@Test
	public void startsFromLauncher() throws Exception {
		Activity menu = launch();
		assertTrue(menu instanceof FrikiQuiz);
		RelativeLayout layout = menu.findViewById(R.id.mainLayout);
		AdView banner = (AdView) layout.getChildAt(layout.getChildCount() - 1);
		assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) banner.getLayoutParams())
				.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
		Cursor count = FrikiQuiz.getDb().getReadableDatabase()
				.rawQuery("SELECT count(*) FROM QUESTIONS WHERE answered = 0", null);
		count.moveToFirst();
		assertEquals(18, count.getInt(0));
		count.close();
	}
}
