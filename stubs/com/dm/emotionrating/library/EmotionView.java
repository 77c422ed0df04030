// Small replacement for the emotion rating library's EmotionView: a text face that follows the rating.
package com.dm.emotionrating.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class EmotionView extends TextView {

    /** Index 0 is the face before any rating. */
    private static final String[] FACES = {":-|", ":'(", ":-(", ":-/", ":-)", ":-D"};

    public EmotionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(64);
        setTextColor(0xFF000000);
        setRating(0, 0);
    }

    public void setRating(int previousRating, int rating) {
        setText(FACES[rating]);
    }
}
