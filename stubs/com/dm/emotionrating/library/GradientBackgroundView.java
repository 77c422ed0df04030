// Small replacement for the emotion rating library's GradientBackgroundView: a gradient coloured by rating.
package com.dm.emotionrating.library;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

public class GradientBackgroundView extends View {

    /** Top and bottom colours; index 0 is before any rating, then grades 1 (worst) to 5 (best). */
    private static final int[][] COLORS = {
            {0xFFFAFAFA, 0xFFE0E0E0},
            {0xFFFFCDD2, 0xFFE57373},
            {0xFFFFE0B2, 0xFFFFB74D},
            {0xFFFFF9C4, 0xFFFFF176},
            {0xFFDCEDC8, 0xFFAED581},
            {0xFFC8E6C9, 0xFF66BB6A}};

    public GradientBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        changeBackground(0, 0);
    }

    public void changeBackground(int previousRating, int rating) {
        setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, COLORS[rating]));
    }
}
