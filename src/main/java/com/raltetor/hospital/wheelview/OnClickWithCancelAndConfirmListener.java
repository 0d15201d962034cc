package com.raltetor.hospital.wheelview;

/**
 * A callback pair: one method for cancel, and one for confirm with the result as a string.
 */
public interface OnClickWithCancelAndConfirmListener {
    void onCancelListener();
    void onConfirmListener(String result);
}
