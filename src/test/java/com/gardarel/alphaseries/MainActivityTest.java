/*
 * Robolectric tests of the home screen. Each one runs on a newly set-up MainActivity whose article
 * list is laid out in a 1000x5000 box, so every row exists as a child view. They cover the order
 * of the bundled articles, the three bottom-navigation panels and the banner, the rating bar's
 * threshold for opening the store, and the dialog shown on back. They also cover the preview click
 * that fills CurrentArticle and starts ArticleActivity.
 */
package com.gardarel.alphaseries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardarel.alphaseries.model.CurrentArticle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Titles of the five bundled articles, in the order the list shows them; index 2 is the
     * article the preview tests open.
     */
    private static final String[] TITLES = {"Tea at dawn", "Bread without a mixer", "Where rivers begin",
            "Reading the night sky", "Looking after a bicycle"};

    private MainActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(MainActivity.class);
        list = activity.findViewById(R.id.recycler_view);
        // Measuring and laying out makes the RecyclerView bind its rows, and the 5000-pixel height
        // leaves room for all five.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
    }

    @Test
    public void firstStartListsTheBundledArticlesInOrder() {
        // Each bundled article gets one row, so the list has exactly as many children as TITLES.
        assertEquals(TITLES.length, list.getChildCount());
        for (int i = 0; i < TITLES.length; i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.article_title);
            assertEquals(TITLES[i], title.getText().toString());
        }
    }

    @Test
    public void tabsShowTheirPanelAndTheBannerOutsideRating() {
        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        navigation.setSelectedItemId(R.id.navigation_rating);
        // The rating panel is the only case where the fixed banner is gone as well.
        assertVisible(R.id.ratingContent, R.id.homeContent, R.id.infoContent, R.id.fixedadView);

        navigation.setSelectedItemId(R.id.navigation_info);
        assertVisible(R.id.infoContent, R.id.homeContent, R.id.ratingContent);
        // On the other tabs the banner comes back, even after the rating tab has hidden it.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fixedadView).getVisibility());

        navigation.setSelectedItemId(R.id.navigation_home);
        assertVisible(R.id.homeContent, R.id.ratingContent, R.id.infoContent);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fixedadView).getVisibility());
    }

    @Test
    public void onlyAGradeAboveThreeOpensTheStorePage() {
        // The rating bar's children are grades 1 to 5 in order, so child 2 is grade 3 and child 3
        // is grade 4.
        ViewGroup grades = activity.findViewById(R.id.ratingBar);
        grades.getChildAt(2).performClick();
        // Grade 3 starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        grades.getChildAt(3).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Grade 4 is the lowest grade that opens the store page, here for this package.
        assertEquals("market://details?id=com.gardarel.alphaseries", store.getDataString());
    }

    @Test
    public void backShowsTheAboutDialogInsteadOfClosing() {
        // Back opens the about dialog and the activity stays open.
        activity.onBackPressed();
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void tappingAPreviewOpensThatArticle() {
        list.getChildAt(2).findViewById(R.id.article_preview).performClick();
        assertEquals(TITLES[2], CurrentArticle.getArticleTitle());
        // The image id is held as the string "3".
        assertEquals("3", CurrentArticle.getArticleImageId());
        // Article three has no part three, so CurrentArticle keeps null there.
        assertNull(CurrentArticle.getArticlePartThree());
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArticleActivity.class.getName(), open.getComponent().getClassName());
    }

    /** The first view is shown, the others are gone. */
    private void assertVisible(int shown, int... gone) {
        assertEquals(View.VISIBLE, activity.findViewById(shown).getVisibility());
        for (int id : gone) {
            assertEquals(View.GONE, activity.findViewById(id).getVisibility());
        }
    }
}
