/*
 * Supplies the nine category tabs of a pager, creating a new fragment each time an index is
 * requested.
 */
package whatsapp.Status.sms;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public final class StatusFragmentAdapter extends FragmentPagerAdapter {
	 public StatusFragmentAdapter(FragmentManager fm) {
	  super(fm);
	 }
	 @Override
	 public Fragment getItem(int index) {
	  Fragment fragment = null;
	  // Indexes 0 to 8 each map to one category fragment; any other index leaves the fragment
	  // null.
	  switch (index) {
	  case 0:
	  {
		  fragment = new CategoryListFragment();
	  break;
	  }
	  case 1:
	   fragment = new HindiCategoryFragment();
	   break;
	  case 2:
	   fragment = new JokesCategoryFragment();
	   break;
	  case 3:
	   fragment = new LoveSmsFragment();
	   break;
	  case 4:
	   fragment = new HindiShayariFragment();
	   break;
	  case 5:
	   fragment = new ShayariListFragment();
	   break;
	  case 6:
	   fragment = new TeluguStatusFragment();
	   break;
	  case 7:
	   fragment = new PunjabiListFragment();
	   break;
	  case 8:
	   fragment = new TamilListFragment();
	   break;
	  }
	  return fragment;
	 }
	 @Override
	 public int getCount() {
	  // Must match the number of cases above, or getItem returns null for the extra indexes.
	  return 9;
	 }

	}
