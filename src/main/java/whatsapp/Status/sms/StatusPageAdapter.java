/*
 * Shows a list of status strings as swipeable pages, one page per string. instantiateItem inflates
 * a page, renders the string at that position in the font.ttf asset and adds the view to the
 * pager's container. It returns the view itself as the page key, which destroyItem later removes.
 */
package whatsapp.Status.sms;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public final class StatusPageAdapter extends PagerAdapter
{
	Context context;
	LayoutInflater inflater;
	private final ArrayList<String> statusList;
	public StatusPageAdapter(Context con, ArrayList<String> stringlist)
	{
		this.context = con;
		this.statusList = stringlist;
	}

	
	@Override
	public int getCount() {
	
		return statusList.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		
		// instantiateItem returns the inflated view itself, so the object and the view are
		// compared by identity.
		return view == object;
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View itemView = inflater.inflate(R.layout.adpater_status_show, container,
				false);
		
		TextView mTxtEng = (TextView) itemView.findViewById(R.id.engstatus);
				 
		// The typeface is loaded from assets again for every page that gets created.
		Typeface type = Typeface.createFromAsset(context.getAssets(),"font.ttf");
				 
			
		
		mTxtEng.setTypeface(type);
		mTxtEng.setText(statusList.get(position));
		
		
		// PagerAdapter requires the page to be attached to the container here, because the pager
		// does not add it on its own.
		container.addView(itemView);
		return itemView;
		
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
	container.removeView((View) object);
	}
}
