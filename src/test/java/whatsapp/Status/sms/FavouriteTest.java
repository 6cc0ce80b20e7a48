/*
 * Marks a status as favourite in StatusShow, then opens the favourites screen with the same extra
 * that MainActivity's menu item sends, and checks its title, list, empty hint and the StatusShow
 * it opens. Favourites are kept per section, so a favourite added in section 2 leaves section 5
 * empty.
 */
package whatsapp.Status.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The favourites screen that MainActivity opens for the section shown. */
public class FavouriteTest extends AppTestBase {

	@Test
	public void listsTheSectionsFavouritesAndOpensThemInStatusShow() {
		// The fav tap writes to the installed copy of the data, which the favourites screen reads
		// back.
		openStatus(2, 1, 2).favButton.performClick();
		String text = texts(2, 1).get(2);

		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		main.pager.setCurrentItem(2);
		shadowOf(main).clickMenuItem(R.id.action_favourite);
		Intent intent = shadowOf(main).getNextStartedActivity();
		// The pager's current page becomes the section index in "favpositionhe".
		assertEquals(2, intent.getIntExtra("favpositionhe", -1));
		favourite favourites = start(favourite.class, intent);
		assertEquals("Hindi Jokes", favourites.getActionBar().getTitle().toString());
		assertEquals(View.GONE, favourites.emptyView.getVisibility());
		assertEquals(List.of(text), shown(favourites.listView));

		StatusShow show = start(StatusShow.class, tap(favourites, favourites.listView, 0));
		// Opened from favourites, StatusShow hides its fav button and counts only the one
		// favourite, hence "1/1".
		assertEquals(View.GONE, show.favButton.getVisibility());
		assertEquals("1/1", show.counterView.getText().toString());
		show.copyButton.performClick();
		assertEquals(text, ((ClipboardManager) show.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
	}

	@Test
	public void showsTheHintWhenTheSectionHasNoFavourites() {
		openStatus(2, 1, 0).favButton.performClick();

		// Section 5 holds no favourites, since the only one was added to section 2.
		favourite favourites = start(favourite.class, new Intent().putExtra("favpositionhe", 5));
		assertEquals("Shayari", favourites.getActionBar().getTitle().toString());
		assertEquals(View.VISIBLE, favourites.emptyView.getVisibility());
		assertEquals(favourites.getString(R.string.you_can_add_your_favourite_status_here_from_next_activity),
				favourites.emptyView.getText().toString());
		assertNull(favourites.listView.getAdapter());
	}
}
