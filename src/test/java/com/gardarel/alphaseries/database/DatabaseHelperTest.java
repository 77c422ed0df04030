/*
 * Robolectric tests of DatabaseHelper against the bundled articles database, which MainActivity's
 * first start puts in place before each test. They cover setting and clearing the is_favourite
 * flag, and that a later start keeps a database that has been changed. They also check that the
 * calls fail once the file is deleted, and the rows and column order that the three queries
 * return.
 */
package com.gardarel.alphaseries.database;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.gardarel.alphaseries.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    private MainActivity activity;
    private DatabaseHelper helper;

    /** MainActivity's first start puts the bundled database in place. */
    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(MainActivity.class);
        helper = new DatabaseHelper(activity);
    }

    @Test
    public void favouritesAreSetAndCleared() {
        // Each change returns true on success; favourite reads the flag back as 1 or 0.
        assertTrue(helper.AddFavourites("2"));
        assertTrue(helper.AddFavourites("4"));
        assertEquals(1, favourite("2"));
        assertTrue(helper.DeleteFavourites("2"));
        assertEquals(0, favourite("2"));
        assertEquals(1, favourite("4"));
        // Clearing all favourites also resets the one still set, on article 4.
        assertTrue(helper.DeleteAllFavourites());
        assertEquals(0, favourite("4"));
    }

    @Test
    public void aLaterStartKeepsTheDatabaseItFound() {
        helper.AddFavourites("3");
        // A second MainActivity start must not copy the bundled file over the one in place, or the
        // flag on article 3 would be lost.
        Robolectric.setupActivity(MainActivity.class);
        assertEquals(1, favourite("3"));
    }

    @Test
    public void favouritesFailWithoutTheDatabaseFile() {
        // With the file deleted, both calls return false rather than throwing.
        activity.deleteDatabase(DatabaseHelper.DBNAME);
        assertFalse(helper.AddFavourites("1"));
        assertFalse(helper.DeleteAllFavourites());
    }

    @Test
    public void getDataGivesTheRowOfThatIdOrNone() {
        // getData returns a cursor already on its row, so columns are read without moving it
        // first.
        Cursor row = helper.getData("3");
        assertEquals("Where rivers begin", row.getString(row.getColumnIndex(DatabaseHelper.KEY_TITLE)));
        assertTrue(row.isNull(row.getColumnIndex(DatabaseHelper.KEY_PART_THREE)));
        // An id with no row gives an empty cursor, not null.
        assertEquals(0, helper.getData("99").getCount());
    }

    @Test
    public void getAllTitlesGivesPartTwoBeforePartOne() {
        Cursor all = helper.getAllTitles();
        // Columns come in this order, so reading by column index 3 gives part two, not part one.
        assertArrayEquals(new String[]{"id", "title", "img_id", "article_part_two", "article_part_one",
                "article_part_three"}, all.getColumnNames());
        assertEquals(5, all.getCount());
        all.close();
    }

    @Test
    public void getRandomGivesAtMostTenRowsFromTheFirst() {
        Cursor random = helper.getRandom();
        // All five bundled rows come back, which is under the limit of ten, and the cursor starts
        // on the first row.
        assertEquals(5, random.getCount());
        assertEquals(0, random.getPosition());
        random.close();
    }

    /**
     * Reads is_favourite directly from getData's cursor and relies on that cursor already being on
     * the row.
     */
    private int favourite(String id) {
        Cursor row = helper.getData(id);
        return row.getInt(row.getColumnIndex("is_favourite"));
    }
}
