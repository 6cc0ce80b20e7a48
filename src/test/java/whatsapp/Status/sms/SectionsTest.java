/*
 * Walks the launcher's nine pages, checking that each page lists its category names in cat_id
 * order and that tapping a category starts that section's list screen showing the texts of the
 * tapped category. A category id with no rows opens an empty list on every screen.
 */
package whatsapp.Status.sms;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The launcher's sections, their categories and the list screens they open. */
public class SectionsTest extends AppTestBase {

	static ListView sectionList(MainActivity main, int k) {
		// Idling the main looper lets the pager build the page's fragment before it is looked up.
		main.pager.setCurrentItem(k);
		shadowOf(Looper.getMainLooper()).idle();
		// Finds the page's fragment by the tag "android:switcher:<pager id>:<position>".
		return (ListView) main.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":" + k).getView().findViewById(R.id.listView1);
	}

	static java.util.List<String> categories(int k) {
		return column(ASSET, "SELECT name FROM " + CATEGORY_TABLES[k] + " ORDER BY cat_id");
	}

	@Test
	public void launcherShowsTheNineSectionsAndTheFirstOnesCategories() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);

		assertEquals(9, main.pager.getAdapter().getCount());
		assertEquals(categories(0), shown(sectionList(main, 0)));
	}

	@Test
	public void eachSectionOpensItsListScreenOnTheTappedCategory() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		for (int k = 0; k < 9; k++) {
			ListView categories = sectionList(main, k);
			assertEquals(categories(k), shown(categories));

			// Tapping row 1 sends MSG POSITION 2, the second category in cat_id order.
			Intent intent = tap(main, categories, 1);
			assertEquals(LIST_SCREENS[k].getName(), intent.getComponent().getClassName());
			assertEquals(2, intent.getIntExtra("MSG POSITION", 0));
			@SuppressWarnings("unchecked")
			Activity screen = start((Class<Activity>) LIST_SCREENS[k], intent);
			assertEquals(texts(k, 2), shown(listView(screen)));
		}
	}

	@Test
	public void aCategoryWithNoTextsOpensAnEmptyList() {
		for (int k = 0; k < 9; k++) {
			// An id with no rows gives an adapter with zero rows rather than a failure.
			assertEquals(0, listView(listScreen(k, 99)).getAdapter().getCount());
		}
	}
}
