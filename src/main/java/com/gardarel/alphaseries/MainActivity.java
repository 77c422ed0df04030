/*
 * Runs the home screen, where a bottom navigation bar switches between three panels: home, rating
 * and info. On first launch it copies the bundled database when no file exists yet, then reads the
 * article list from DatabaseHelper into a RecyclerView through ArticleAdapter. A banner ad loads
 * at startup, a rating widget drives an emotion face and a gradient background, and OneSignal push
 * messaging is set up last. Pressing Back calls Functions.About instead of leaving the screen.
 */
package com.gardarel.alphaseries;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import com.dm.emotionrating.library.EmotionView;
import com.dm.emotionrating.library.GradientBackgroundView;
import com.dm.emotionrating.library.RatingView;
import com.google.android.gms.ads.AdView;
import com.gardarel.alphaseries.adapter.ArticleAdapter;
import com.gardarel.alphaseries.database.DatabaseHelper;
import com.gardarel.alphaseries.model.Article;
import com.gardarel.alphaseries.utils.AdsManager;
import com.gardarel.alphaseries.utils.Functions;
import com.onesignal.OneSignal;

import java.util.List;

public class MainActivity extends AppCompatActivity {
    private List<Article> mArticleList;
    private DatabaseHelper mDBHelper;
    private ArticleAdapter adapter;
    private RecyclerView mRecyclerView;
    private AdsManager adsManager;
    private RelativeLayout rl_home, rl_info;
    private ConstraintLayout rl_rate;
    private AdView adView;
    private RatingView rating;
    private EmotionView emotionView;
    private GradientBackgroundView gradientBackgroundView;

    /**
     * Each tab shows its own panel and hides the other two; the banner is hidden only on the
     * rating tab. Returning true marks the tapped item as selected, and false for an unknown id
     * leaves the selection unchanged.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    showView(rl_home);
                    hideView(rl_rate);
                    hideView(rl_info);
                    showView(adView);
                    return true;
                case R.id.navigation_rating:
                    showView(rl_rate);
                    hideView(rl_home);
                    hideView(rl_info);
                    hideView(adView);
                    return true;
                case R.id.navigation_info:
                    showView(rl_info);
                    hideView(rl_rate);
                    hideView(rl_home);
                    showView(adView);
                    return true;
            }
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, which is why this runs before
        // setContentView.
        requestWindowFeature(Window.FEATURE_ACTION_BAR);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        rating = findViewById(R.id.ratingBar);
        emotionView =  findViewById(R.id.emotionView);
        gradientBackgroundView = findViewById(R.id.gradientBackgroundView);

        BottomNavigationView navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

        adsManager = new AdsManager(this);
        adView = findViewById(R.id.fixedadView);
        adsManager.LoadAdsBannerWithInterstitial(adView);
        mRecyclerView = findViewById(R.id.recycler_view);
        mDBHelper = new DatabaseHelper(this);
        rl_home = findViewById(R.id.homeContent);
        rl_rate = findViewById(R.id.ratingContent);
        rl_info = findViewById(R.id.infoContent);
        // Starts on the home panel, matching the navigation's home case, before any tab is tapped.
        showView(rl_home);
        hideView(rl_rate);
        hideView(rl_info);

        // Both visuals follow every rating change, but only a value above 3 calls Functions.Rate:
        // 4 does, 3 does not.
        rating.setRatingChangeListener((emotion,ratingValue) -> {
            emotionView.setRating(emotion, ratingValue);
            gradientBackgroundView.changeBackground(emotion, ratingValue);
            if (ratingValue > 3)
            {
               Functions.Rate(MainActivity.this);
            }

            return null;
        });


        // The copy runs only when no database file exists, so later launches reuse the file
        // already in place. The copy result is only logged, and the article query below runs
        // either way.
        if (!getApplicationContext().getDatabasePath(DatabaseHelper.DBNAME).exists()) {
            mDBHelper.getReadableDatabase();
            //Copy db
            if (copyDatabase(this)) {
                Log.w("MainActivity", "Copied DB Success");
            } else {
                Log.w("MainActivity", "DB Failed to copy");
            }
        }
        //initialize article list

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list is read after the copy step so that the first launch already sees the copied
        // data.
        mArticleList = mDBHelper.getListArticles();
        adapter = new ArticleAdapter(this, mArticleList);
        adapter.notifyDataSetChanged();
        mRecyclerView.setAdapter(adapter);
        // In-focus notifications are shown in the system tray even while the app is open, and the
        // device unsubscribes when the user turns notifications off.
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();
    }

    @Override
    public void onBackPressed() {
         // Back never closes this screen directly; Functions.About handles it instead.
         Functions.About(this);
    }

    /**
     * Delegates to DatabaseHelper and passes its boolean success result through unchanged.
     */
    public static boolean copyDatabase(Context context) {
        return DatabaseHelper.copyDatabase(context);
    }

    private void hideView(View v) {
        if (v != null)
            v.setVisibility(View.GONE);
    }

    private void showView(View v) {
        if (v != null)
            v.setVisibility(View.VISIBLE);
    }
}
