package elnevik.com.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.List;

import elnevik.com.fragments.CardFragment;
import elnevik.com.model.Interests;

public class InterestsPagerAdapter extends FragmentStatePagerAdapter {

    private List<Interests> interests;
    /**
     * Fragments created so far, keyed by page position. getItem adds entries, and destroyItem removes
     * them by the same position.
     */
    private HashMap<Integer, Fragment> fragmentCache = new HashMap<>();

    public InterestsPagerAdapter(FragmentManager fm, List<Interests> interests) {
        super(fm);
        this.interests = interests;
    }

    @Override
    public Fragment getItem(int position) {
        // HomeFragment's placeholder tab (id 100) gets a blank Fragment, which is not put in the cache.
        if (interests.get(position).getId() != 100) {
            Fragment fragment = CardFragment.newInstance(interests.get(position).getId());
            fragmentCache.put(position, fragment);
            return fragment;
        }
        return new Fragment();

    }

    @Override
    public int getCount() {
        return interests.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragmentCache.remove(position);

    }

    public void clearCache() {
        fragmentCache.clear();
    }

    /**
     * Replaces the list by reference and tells the pager its page count may have changed.
     */
    public void setInterests(List<Interests> interests) {
        this.interests = interests;
        notifyDataSetChanged();
    }
}
