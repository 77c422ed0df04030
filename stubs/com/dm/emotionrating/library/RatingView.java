// Small replacement for the emotion rating library's RatingView: five tappable grades.
package com.dm.emotionrating.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class RatingView extends LinearLayout {

    private static final int GRADES = 5;
    private int rating;
    private Function2<Integer, Integer, Unit> ratingChangeListener;

    public RatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int grade = 1; grade <= GRADES; grade++) {
            final int value = grade;
            TextView star = new TextView(context);
            star.setText("\u2605");
            star.setTextSize(40);
            star.setPadding(8, 0, 8, 0);
            star.setOnClickListener(v -> rate(value));
            addView(star);
        }
        showRating();
    }

    /** The listener gets the previous rating, then the new one. */
    public void setRatingChangeListener(Function2<Integer, Integer, Unit> listener) {
        ratingChangeListener = listener;
    }

    private void rate(int grade) {
        int previous = rating;
        rating = grade;
        showRating();
        if (ratingChangeListener != null) {
            ratingChangeListener.invoke(previous, grade);
        }
    }

    private void showRating() {
        for (int i = 0; i < GRADES; i++) {
            ((TextView) getChildAt(i)).setTextColor(i < rating ? 0xFFFFA000 : 0xFF9E9E9E);
        }
    }
}
