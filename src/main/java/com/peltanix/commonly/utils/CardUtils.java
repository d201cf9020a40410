package com.peltanix.commonly.utils;

import android.os.Build;

import androidx.cardview.widget.CardView;

/**
 * Helpers for CardView.
 */
public class CardUtils {

    /**
     * Tints the card's elevation shadow: the spot shadow (the one cast below the card) takes
     * startColor and the ambient shadow around it takes endColor. Shadow colours exist from
     * Android 9 on; older systems keep the grey shadow.
     */
    public static void setCardShadowColor(CardView cardView, int startColor, int endColor) {
        // Both setters were added to View in Android 9. Calling them on older systems would throw,
        // so this check must stay.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            cardView.setOutlineSpotShadowColor(startColor);
            cardView.setOutlineAmbientShadowColor(endColor);
        }
    }
}
