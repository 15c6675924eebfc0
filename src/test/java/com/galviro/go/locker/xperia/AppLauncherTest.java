/*
 * Robolectric tests that drive AppLauncher through its buttons and the back key, then check which
 * view intents it starts and when it finishes. Each test gets a fully set-up activity whose launch
 * already starts one app-wall intent, so tests consume that intent with startedOnly before
 * checking what their own action starts. The offer wall comes from the MobileCore stub as a dialog
 * titled "Offer wall". closeOfferWall presses its button and drains the main looper so the dismiss
 * callback runs, which lets tests show the activity finishes only after the wall closes.
 */
package com.galviro.go.locker.xperia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class AppLauncherTest
{
	private static final String APP_WALL = "http://ad.leadboltads.net/show_app_wall?section_id=YOUR_SECTION_ID";

	/**
	 * JUnit builds a new test instance per method, so every test gets its own activity, already
	 * created, started and resumed by setup(), with the launch intent queued on the shadow
	 * application.
	 */
	private final ActivityController<AppLauncher> controller = Robolectric.buildActivity(AppLauncher.class).setup();
	private final AppLauncher activity = controller.get();

	private static ShadowApplication app()
	{
		return shadowOf(RuntimeEnvironment.getApplication());
	}

	/** Takes the one activity started since the last call, failing if there is none or more. */
	private static Intent startedOnly(String uri)
	{
		Intent started = app().getNextStartedActivity();
		assertNotNull(started);
		// getNextStartedActivity removes what it returns, so taking one intent and then finding
		// none proves exactly one was started since the previous call.
		assertNull(app().getNextStartedActivity());
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(uri, started.getDataString());
		return started;
	}

	private Intent click(int id, String uri)
	{
		// Drops the intent started at launch first; otherwise the check after the click would see
		// that one instead of the click's.
		startedOnly(APP_WALL);
		activity.findViewById(id).performClick();
		return startedOnly(uri);
	}

	private static void assertPlayStore(Intent started)
	{
		// Play Store links must name this exact component, not only carry the URI.
		assertEquals("com.android.vending", started.getComponent().getPackageName());
		assertEquals("com.android.vending.AssetBrowserActivity", started.getComponent().getClassName());
	}

	private static void closeOfferWall()
	{
		AlertDialog wall = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(wall.isShowing());
		assertEquals("Offer wall", shadowOf(wall).getTitle());
		wall.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Dialog dismissal reaches its listener through the main looper, so without idling,
		// isShowing and isFinishing would be checked before the callback runs.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(wall.isShowing());
	}

	@Test
	public void startShowsTheMenuAndOpensTheAppWallEachTime()
	{
		assertNotNull(activity.getActionBar());
		int[] ids = {R.id.find_themes, R.id.mrate, R.id.more_apps, R.id.ld_apps, R.id.exit};
		String[] labels = {"Find Themes", "Rate", "More Apps", "App Wall", "Exit"};
		for (int i = 0; i < ids.length; i++)
		{
			assertEquals(labels[i], ((Button) activity.findViewById(ids[i])).getText().toString());
		}
		// getFlags is compared whole, so the launch intent must carry FLAG_ACTIVITY_NEW_TASK and
		// no other flag.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, startedOnly(APP_WALL).getFlags());
		// Recreating runs onCreate again, which must start the app wall a second time; the first
		// intent was already taken above.
		controller.recreate();
		startedOnly(APP_WALL);
	}

	@Test
	public void findThemesOpensTheDeveloperPageInThePlayStore()
	{
		assertPlayStore(click(R.id.find_themes, "https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
	}

	@Test
	public void rateOpensTheAppPageInThePlayStore()
	{
		assertPlayStore(click(R.id.mrate, "https://play.google.com/store/apps/details?id=com.galviro.go.locker.xperia"));
	}

	@Test
	public void appWallOpensTheAppWallLink()
	{
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, click(R.id.ld_apps, APP_WALL).getFlags());
	}

	@Test
	public void moreAppsShowsTheOfferWallAndStaysOpen()
	{
		startedOnly(APP_WALL);
		activity.findViewById(R.id.more_apps).performClick();
		// More Apps starts no activity; its wall is only a dialog, and once it closes the activity
		// keeps running.
		assertNull(app().getNextStartedActivity());
		closeOfferWall();
		assertFalse(activity.isFinishing());
	}

	@Test
	public void exitTurnsBlackAndFinishesOnceTheOfferWallCloses()
	{
		startedOnly(APP_WALL);
		Button exit = activity.findViewById(R.id.exit);
		// The starting color is checked so the later assertion shows an actual change.
		assertNotEquals(Color.BLACK, exit.getCurrentTextColor());
		exit.performClick();
		assertEquals(Color.BLACK, exit.getCurrentTextColor());
		assertNull(app().getNextStartedActivity());
		// Finishing waits for the offer wall's close callback rather than happening on the click.
		assertFalse(activity.isFinishing());
		closeOfferWall();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backShowsTheOfferWallAndFinishesOnceItCloses()
	{
		// Both down and up are sent so the activity sees a full back press, whichever of the two
		// events it reacts to.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(activity.isFinishing());
		closeOfferWall();
		assertTrue(activity.isFinishing());
	}
}
