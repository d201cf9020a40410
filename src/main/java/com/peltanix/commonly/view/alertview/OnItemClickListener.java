package com.peltanix.commonly.view.alertview;

/**
 * Told which button of an {@link AlertView} was pressed: -1 for the cancel button, otherwise the
 * index of the button among the others (0 for the first).
 */
public interface OnItemClickListener {
    /**
     * object is the AlertView whose button was pressed, so the listener can dismiss it.
     */
    void onItemClick(Object object, int position);
}
