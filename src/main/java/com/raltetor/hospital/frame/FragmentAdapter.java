/*
 * Supplies the four tab fragments for a fragment navigator and the tag for each position. Position
 * 1 depends on the stored "userType" preference: the value 1 gives RetrospectFragment, and any
 * other value gives InvestigateFragment. onCreateFragment and getTag branch the same way, so a
 * position's tag names the class built for it while both use the same sourceType. getCount returns
 * four, the length of TABS.
 */
package com.raltetor.hospital.frame;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.raltetor.hospital.daily.fragment.DailyFragment;
import com.raltetor.hospital.fragments.HomeFragment;
import com.raltetor.hospital.fragments.InvestigateFragment;
import com.raltetor.hospital.fragments.RetrospectFragment;
import com.raltetor.hospital.warning.fragment.RetroWarnFragment;
import com.xy.fragmentnavigator.VFragmentNavigatorAdapter;
import com.xy.util.VPreferenceUtils;

public class FragmentAdapter implements VFragmentNavigatorAdapter {

    /**
     * Each entry is passed as the title argument to the fragment at the same index, and index 0 is
     * empty.
     */
    private static final String[] TABS = new String[]{"", "食安追溯", "食安预警", "日常操作"};

    private Context mContext;
    /**
     * The userType value that picks RetrospectFragment at position 1; the default 0, used when no
     * preference is stored, picks InvestigateFragment.
     */
    private int SOURCETYPE = 1;
    private int sourceType;

    public FragmentAdapter(Context context) {
        this.mContext = context;
        sourceType = (int) VPreferenceUtils.get(mContext, "userType", 0);
    }


    @Override
    public Fragment onCreateFragment(int position) {

        // Read on every create so the position 1 choice follows the current stored value; getTag
        // reuses this field, first read in the constructor so that tags match the fragments
        // restored after a recreate.
        sourceType = (int) VPreferenceUtils.get(mContext, "userType", 0);

        if (position == 0) {
            return HomeFragment.newInstance(TABS[position]);
        } else if (position == 1) {
            if (sourceType == SOURCETYPE) {
                return RetrospectFragment.newInstance(TABS[position]);
            } else {
                return InvestigateFragment.newInstance(TABS[position]);
            }
        } else if (position == 2) {
            return RetroWarnFragment.newInstance(TABS[position]);
        } else {
            return DailyFragment.newInstance(TABS[position]);
        }
    }

    @Override
    public String getTag(int position) {
        // Does not read the preference itself, so it uses the sourceType from the constructor or
        // the latest onCreateFragment.
        if (position == 0) {
            return HomeFragment.TAG;
        } else if (position == 1) {
            if (sourceType == SOURCETYPE) {
                return RetrospectFragment.TAG;
            } else {
                return InvestigateFragment.TAG;
            }
        } else if (position == 2) {
            return RetroWarnFragment.TAG;
        } else {
            return DailyFragment.TAG;
        }
    }

    @Override
    public int getCount() {
        return TABS.length;
    }
}
