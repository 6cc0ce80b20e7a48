/*
 * Renders each category name as a freshly inflated row styled with the asset font "font.ttf", then
 * plays an entry animation. The direction comes from comparing the requested position with
 * lastPosition, the only state kept between calls to getView.
 */
package whatsapp.Status.sms;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public final class CategoryListAdapter extends ArrayAdapter<String> {
	private final Activity activity;
	private final ArrayList<String> items;
	private int lastPosition = -1;

	public CategoryListAdapter(final Activity activity, final ArrayList<String> items) {
		super(activity, R.layout.fragment_listdisplay, items);
		this.activity = activity;
		this.items = items;
	}

	@Override
	public final View getView(final int position, final View view, final ViewGroup parent) {
		final LayoutInflater inflater = activity.getLayoutInflater();
		final View rowView = inflater.inflate(R.layout.list_customlistdesign, null, true);
		final TextView txtTitle = (TextView) rowView.findViewById(R.id.textView2custom);
		final Typeface font = Typeface.createFromAsset(activity.getAssets(), "font.ttf");
		txtTitle.setTypeface(font);
		txtTitle.setText(items.get(position));
		// A higher position than the last one drawn means the list is scrolling down. With
		// lastPosition 7, row 8 slides up from the bottom, while a later call for row 3 drops down
		// from the top. Since lastPosition starts at -1, row 0 always takes up_from_bottom.
		final Animation animation = AnimationUtils.loadAnimation(getContext(), (position > lastPosition)
				? R.anim.up_from_bottom : R.anim.down_from_top);
		rowView.startAnimation(animation);
		lastPosition = position;
		return rowView;
	}
}
