/*
 * Callback through which a tab strip reports the clicked tab's index.
 */
package com.raltetor.hospital.check.view;

public interface OnClickTabsListen {
    public void onClickTable(int index);
}
