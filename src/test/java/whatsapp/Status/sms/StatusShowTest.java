/*
 * Drives StatusShow after a tap on a list row: paging by swipe, next, prev and random, copying to
 * the clipboard, the two share dialogs, and the fav toggle stored in the installed database. share
 * clicks a button, checks the dialog's two choices and unwraps the chooser so tests compare only
 * text and package; favouriteColumn reads the stored flag straight from the installed copy of the
 * data.
 */
package whatsapp.Status.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Reading, copying, sharing and marking a status in StatusShow. */
public class StatusShowTest extends AppTestBase {

	/**
	 * The text the "with app link" choice appends after the status.
	 */
	static final String STORE_LINK = "\n\nFor More Status Install Below App\n"
			+ "https://play.google.com/store/apps/details?id=whatsapp.Status.sms";

	static int background(Button button) {
		return shadowOf(button.getBackground()).getCreatedFromResId();
	}

	static String favouriteColumn(int k, String text) {
		// Looks the row up by its text, so for repeated texts the first row's flag is returned.
		return column(INSTALLED, "SELECT favourite FROM " + STATUS_TABLES[k] + " WHERE status = ?", text).get(0);
	}

	/** Picks a choice of the share dialog that the button opens; returns the intent in the chooser. */
	static Intent share(StatusShow show, Button button, int choice) {
		button.performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Choice 0 is the version with the link and choice 1 the one without.
		assertEquals("Share with app link", shadowOf(dialog).getAdapter().getItem(0));
		assertEquals("Share without app link", shadowOf(dialog).getAdapter().getItem(1));
		shadowOf(dialog).clickOnItem(choice);
		Intent chooser = shadowOf(show).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the actual send intent in EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		return send;
	}

	@Test
	public void opensOnTheTappedTextAndFollowsSwipesAndRandom() {
		// Row 1 of the three texts in section 0, category 1 opens page 1, which the counter shows
		// 1-based as "2/3".
		StatusShow show = openStatus(0, 1, 1);
		assertEquals(1, show.pager.getCurrentItem());
		assertEquals("2/3", show.counterView.getText().toString());
		assertEquals(R.drawable.unfav, background(show.favButton));

		// Marks page 1; the icon then shows unfav on page 2 and fav back on page 1, so it follows
		// the shown row.
		show.favButton.performClick();
		show.pager.setCurrentItem(2);
		assertEquals("3/3", show.counterView.getText().toString());
		// The next button hides on the last page.
		assertEquals(View.INVISIBLE, show.nextButton.getVisibility());
		assertEquals(R.drawable.unfav, background(show.favButton));
		show.pager.setCurrentItem(1);
		assertEquals("2/3", show.counterView.getText().toString());
		assertEquals(View.VISIBLE, show.nextButton.getVisibility());
		assertEquals(R.drawable.fav, background(show.favButton));

		// Random can pick the page already shown, so it is pressed until the page changes, at most
		// 100 times.
		for (int tries = 0; show.pager.getCurrentItem() == 1 && tries < 100; tries++) {
			show.randomButton.performClick();
		}
		assertNotEquals(1, show.pager.getCurrentItem());
		// The counter reads page plus one over the total.
		assertEquals(show.pager.getCurrentItem() + 1 + "/3", show.counterView.getText().toString());
	}

	@Test
	public void nextAndPrevMoveOnePageAndHideAtTheEnds() {
		// Section 3, category 2 holds two texts, so one next reaches the end.
		StatusShow show = openStatus(3, 2, 0);
		assertEquals(View.INVISIBLE, show.prevButton.getVisibility());
		assertEquals(View.VISIBLE, show.nextButton.getVisibility());

		show.nextButton.performClick();
		assertEquals("2/2", show.counterView.getText().toString());
		assertEquals(View.INVISIBLE, show.nextButton.getVisibility());
		assertEquals(View.VISIBLE, show.prevButton.getVisibility());
		// A next on the last page leaves the page at 1.
		show.nextButton.performClick();
		assertEquals(1, show.pager.getCurrentItem());

		show.prevButton.performClick();
		assertEquals("1/2", show.counterView.getText().toString());
		assertEquals(View.INVISIBLE, show.prevButton.getVisibility());
		assertEquals(View.VISIBLE, show.nextButton.getVisibility());
		// A prev on the first page leaves the page at 0.
		show.prevButton.performClick();
		assertEquals(0, show.pager.getCurrentItem());
	}

	@Test
	public void copyPutsTheShownTextOnTheClipboard() {
		StatusShow show = openStatus(1, 2, 1);
		show.copyButton.performClick();

		ClipboardManager clipboard = (ClipboardManager) show.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(texts(1, 2).get(1), clipboard.getText().toString());
		assertEquals("text_copied", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareSendsTheShownTextWithOrWithoutTheStoreLink() {
		StatusShow show = openStatus(5, 1, 0);
		String text = texts(5, 1).get(0);

		// Both texts start with a newline; choice 0 adds the store link after the status, choice 1
		// sends the status alone.
		assertEquals("\n" + text + STORE_LINK, share(show, show.shareButton, 0).getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("\n" + text, share(show, show.shareButton, 1).getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void whatsSendsTheSameChoicesToWhatsAppOnly() {
		StatusShow show = openStatus(6, 2, 1);
		String text = texts(6, 2).get(1);

		Intent withLink = share(show, show.whatsButton, 0);
		// The same two texts, but each send intent is limited to the com.whatsapp package.
		assertEquals("com.whatsapp", withLink.getPackage());
		assertEquals("\n" + text + STORE_LINK, withLink.getStringExtra(Intent.EXTRA_TEXT));
		Intent withoutLink = share(show, show.whatsButton, 1);
		assertEquals("com.whatsapp", withoutLink.getPackage());
		assertEquals("\n" + text, withoutLink.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void favTogglesTheShownRowInItsSectionsTable() {
		// Section 0 lists its ids from column 0, section 7 from column 1.
		for (int k : new int[] {0, 7}) {
			// Row 1 of category 2 in each of the two sections.
			StatusShow show = openStatus(k, 2, 1);
			String text = texts(k, 2).get(1);

			show.favButton.performClick();
			// The flag is stored as "1", and the count shows that only the tapped row carries it.
			assertEquals("1", favouriteColumn(k, text));
			assertEquals(List.of("1"), column(INSTALLED, "SELECT count(*) FROM " + STATUS_TABLES[k] + " WHERE favourite = '1'"));
			assertEquals(R.drawable.fav, background(show.favButton));
			assertEquals("Added to favourite", ShadowToast.getTextOfLatestToast());

			// A second tap stores "0" again and shows the unfav icon.
			show.favButton.performClick();
			assertEquals("0", favouriteColumn(k, text));
			assertEquals(R.drawable.unfav, background(show.favButton));
			assertEquals("Removed from favourite", ShadowToast.getTextOfLatestToast());
		}
	}
}
