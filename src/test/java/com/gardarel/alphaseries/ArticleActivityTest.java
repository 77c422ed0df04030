/*
 * Robolectric tests for the article screen, reached by clicking the third home-list preview and
 * reusing the intent that click started. Each test builds a fresh ArticleActivity from that
 * intent, so the screen reads whatever CurrentArticle holds at that moment. One test checks the
 * title, the part texts and which cards show; the other checks the text sent by the share button.
 */
package com.gardarel.alphaseries;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.gardarel.alphaseries.model.CurrentArticle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ArticleActivityTest {

    /**
     * Expected at the end of every shared text: a newline, then the store link for this package.
     */
    private static final String LINK = "\nRead more here: https://play.google.com/store/apps/details?id=com.gardarel.alphaseries";

    private Intent open;

    /** Opens the third article the way the home list does. */
    @Before
    public void setUp() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        RecyclerView list = home.findViewById(R.id.recycler_view);
        // Without measuring and laying out, the RecyclerView creates no child views, so getChildAt
        // would find nothing.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        // Index 2 is the third article, which has no part three in the bundled data.
        list.getChildAt(2).findViewById(R.id.article_preview).performClick();
        open = shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void showsTheArticleAndHidesTheMissingPart() {
        ArticleActivity article = Robolectric.buildActivity(ArticleActivity.class, open).setup().get();
        assertEquals("Where rivers begin", ((TextView) article.findViewById(R.id.card_article_title_tv)).getText().toString());
        assertEquals("Where rivers begin", article.getSupportActionBar().getTitle().toString());
        assertEquals(CurrentArticle.getArticlePartTwo(), ((TextView) article.findViewById(R.id.tv_part_two)).getText().toString());
        assertEquals(View.VISIBLE, article.findViewById(R.id.card_part_one).getVisibility());
        assertEquals(View.VISIBLE, article.findViewById(R.id.card_part_two).getVisibility());
        // With no part three, that card is gone, and the run-app button is expected to be hidden
        // for this article too.
        assertEquals(View.GONE, article.findViewById(R.id.card_part_three).getVisibility());
        assertEquals(View.GONE, article.findViewById(R.id.run_app_btn).getVisibility());
    }

    @Test
    public void shareSendsTitleSnippetFromIndexTenAndStoreLink() {
        String partOne = CurrentArticle.getArticlePartOne();
        // Expected text: "Read more about: " + title + newline + part one from index 10 on + "..."
        // + LINK.
        assertEquals("Read more about: Where rivers begin\n" + partOne.substring(10) + "..." + LINK, share());

        // A 29-character part one gives no snippet at all, only "...", so text this short is not
        // cut at index 10, which would leave 19 characters.
        CurrentArticle.articlePartOne = "A snippet of 29 characters ok";
        assertEquals("Read more about: Where rivers begin\n..." + LINK, share());
    }

    private String share() {
        // A new activity for each call, so the share text is rebuilt from the current
        // CurrentArticle values.
        ArticleActivity article = Robolectric.buildActivity(ArticleActivity.class, open).setup().get();
        article.findViewById(R.id.fab).performClick();
        Intent sent = shadowOf(article).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        return sent.getStringExtra(Intent.EXTRA_TEXT);
    }
}
