/*
 * Checks the music menu item on every screen, the "isMusicPlaying" flag it stores and the shared
 * MusicPlayer, whose static player field is null while the music is stopped. The media info
 * provider is set before each test so the player can prepare its source, and AppTestBase stops the
 * music after each test.
 */
package whatsapp.Status.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/** The music toggle and the looping player that every screen pauses and resumes. */
public class MusicTest extends AppTestBase {

	@Before
	public void deviceDecodesTheMusic() {
		// Without a provider the shadow player has no info for the data source; here each source
		// lasts 3000 ms and prepares with no delay.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(3000, 0));
	}

	static MediaPlayer player() {
		return ReflectionHelpers.getStaticField(MusicPlayer.class, "player");
	}

	static boolean stored(Activity screen) {
		// Reads the flag with the same true default that MainActivity.isMusicEnabledFor uses.
		return PreferenceManager.getDefaultSharedPreferences(screen).getBoolean("isMusicPlaying", true);
	}

	static MenuItem musicItem(Activity screen) {
		// A fresh menu per call runs both menu callbacks, so the icon shows the state at that
		// moment.
		RoboMenu menu = new RoboMenu(screen);
		screen.onCreateOptionsMenu(menu);
		screen.onPrepareOptionsMenu(menu);
		return menu.findItem(R.id.action_music);
	}

	static int icon(MenuItem item) {
		// Identifies the icon by the drawable resource it was created from.
		return shadowOf(item.getIcon()).getCreatedFromResId();
	}

	@Test
	public void toggleStopsAndStartsTheLoopingMusic() {
		Activity screen = listScreen(0, 1);
		assertTrue(player().isPlaying());
		assertTrue(player().isLooping());
		MenuItem item = musicItem(screen);
		assertEquals(R.drawable.music_on, icon(item));

		screen.onOptionsItemSelected(item);
		assertFalse(stored(screen));
		// Turning the music off stores false and clears the player field to null.
		assertNull(player());
		assertEquals(R.drawable.music_off, icon(item));

		screen.onOptionsItemSelected(item);
		assertTrue(stored(screen));
		assertTrue(player().isPlaying());
		assertEquals(R.drawable.music_on, icon(item));
	}

	@Test
	public void everyScreensFreshToggleTurnsStoppedMusicBackOn() {
		Activity first = listScreen(2, 1);
		// Turns the music off once; every screen opened afterwards must leave the player stopped.
		first.onOptionsItemSelected(musicItem(first));
		List<Activity> screens = new ArrayList<>();
		// All nine list screens, then the favourites screen and StatusShow, are each checked in
		// turn.
		for (int k = 0; k < 9; k++) {
			screens.add(listScreen(k, 1));
		}
		screens.add(start(favourite.class, new Intent().putExtra("favpositionhe", 0)));
		screens.add(openStatus(4, 1, 0));
		for (Activity screen : screens) {
			assertNull(player());
			MenuItem item = musicItem(screen);
			assertEquals(R.drawable.music_off, icon(item));

			screen.onOptionsItemSelected(item);
			// The screen's class name labels the failure.
			assertTrue(screen.getClass().getSimpleName(), stored(screen));
			assertTrue(player().isPlaying());
			assertEquals(R.drawable.music_on, icon(item));
			// Off again through a fresh menu, so the next screen in the loop also starts with the
			// music stopped.
			screen.onOptionsItemSelected(musicItem(screen));
			assertFalse(stored(screen));
		}
	}

	@Test
	public void pauseAndResumeFollowTheStoredFlag() {
		ActivityController<favourite> controller = Robolectric
				.buildActivity(favourite.class, new Intent().putExtra("favpositionhe", 0)).setup();
		assertTrue(player().isPlaying());
		// Pausing the screen pauses the shared player; resuming starts it again.
		controller.pause();
		assertFalse(player().isPlaying());
		controller.resume();
		assertTrue(player().isPlaying());

		// With the player stopped and false stored, resume has nothing to restart, so the field
		// stays null.
		MusicPlayer.stop();
		PreferenceManager.getDefaultSharedPreferences(controller.get()).edit().putBoolean("isMusicPlaying", false).commit();
		controller.pause().resume();
		assertNull(player());
	}
}
