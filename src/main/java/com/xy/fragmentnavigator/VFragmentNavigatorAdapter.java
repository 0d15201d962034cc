/*
 * Supplies a fragment count, plus a tag and new fragment per position.
 */
package com.xy.fragmentnavigator;

import android.support.v4.app.Fragment;

/**
 * Fragment导航适配器
 */
public interface VFragmentNavigatorAdapter {
    int getCount();
    String getTag(int position);
    Fragment onCreateFragment(int position);
}
