package com.raltetor.hospital.wheelview;

/**
 * A callback given the index of the item that was selected.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
