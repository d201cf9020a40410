/*
 * An image view that turns every click into a call on its own listener interface. The click
 * handler is set once in the constructor and reads the listener field at click time, so setting or
 * replacing the listener later takes effect on the next tap.
 */
package com.peltanix.cbemall.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A floating image button; a tap is reported to its OnCustomViewClickListener.
 */
public class CustomView extends AppCompatImageView {
    private OnCustomViewClickListener listener;

    public CustomView(Context context) {
        this(context, null);
    }

    public CustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both constructors end here, so the handler is always installed. Calling
        // setOnClickListener from outside replaces it and bypasses the custom listener.
        setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick();
            }
        });
    }

    /**
     * Passing null makes taps do nothing.
     */
    public void setOnCustomViewClickListener(OnCustomViewClickListener listener) {
        this.listener = listener;
    }

    public interface OnCustomViewClickListener {
        void onClick();
    }
}
