/*
 * Draws each status text for the item list screens as a new row from second_list_customlistdesign,
 * styled with the asset font "font.ttf". Each call stores its position in lastPosition so the next
 * call can choose its animation direction.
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

public final class ItemListAdapter extends ArrayAdapter<String> {
	private final Activity activity;
	private final ArrayList<String> items;
	/**
	 * Holds -1 before any row is drawn, so position 0 takes the up_from_bottom branch. After that
	 * it holds the most recent position: 4 then 5 gives up_from_bottom, while 5 then 2 gives
	 * down_from_top.
	 */
	private int lastPosition = -1;

	public ItemListAdapter(final Activity activity, final ArrayList<String> items) {
		super(activity, R.layout.second_fragment_listdisplay, items);
		this.activity = activity;
		this.items = items;
	}

	@Override
	public final View getView(final int position, final View view, final ViewGroup	parent) {
		final LayoutInflater inflater = activity.getLayoutInflater();
		final View rowView = inflater.inflate(R.layout.second_list_customlistdesign, null, true);
		final TextView txtTitle = (TextView) rowView.findViewById(R.id.textView2custom);
		final Typeface font = Typeface.createFromAsset(activity.getAssets(), "font.ttf");
		txtTitle.setTypeface(font);
		txtTitle.setText(items.get(position));
		// Setting an animation on showing of a list item.
		final Animation animation = AnimationUtils.loadAnimation(getContext(), (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
		rowView.startAnimation(animation);
		lastPosition = position;
		return rowView;
	}
}
