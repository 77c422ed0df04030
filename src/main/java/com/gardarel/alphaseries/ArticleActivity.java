/*
 * Shows one article whose title, image and up to three text parts come from static getters on
 * CurrentArticle, putting each part into its own card and hiding the card of any part that is
 * null. The image name becomes a drawable resource id through an "img_" prefix, and that id serves
 * both the round preview and the collapsing toolbar background. Banner and native ads are loaded
 * through AdsManager, and an interstitial is requested once during creation and again after the
 * run button is tapped. The floating button sends the title and an excerpt of the first part to
 * the system share sheet.
 */
package com.gardarel.alphaseries;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;
import com.gardarel.alphaseries.database.DatabaseHelper;
import com.gardarel.alphaseries.model.CurrentArticle;
import com.gardarel.alphaseries.utils.AdsManager;

import de.hdodenhof.circleimageview.CircleImageView;

public class ArticleActivity extends AppCompatActivity {
    private TextView mTitleTv, mContent_part_one, mContent_part_two, mContent_part_three;
    private CardView card_part_one, card_part_two, card_part_three;
    private BootstrapButton mRunAppBtn;
    private CircleImageView mPreviewImg;
    private DatabaseHelper mDBHelper;
    private CurrentArticle articleData;
    private int dataCursorPosition;
    private AdsManager adsManager;
    private CollapsingToolbarLayout mCollapseBackground;
    private AdView mAdView;
    private NativeExpressAdView mNativeExpressAdView;
    /**
     * These start empty and are overwritten in onCreate with possibly null text; partOne is read
     * again later, when the share button is tapped.
     */
    private String partOne = "";
    private String partTwo = "";
    private String partThree = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article);
        Toolbar myToolbar = findViewById(R.id.toolbar);
        myToolbar.collapseActionView();
        myToolbar.setTitleTextColor(getResources().getColor(R.color.colorBlack));
        // The toolbar must be installed as the action bar first, so that getSupportActionBar below
        // returns it for the up arrow and the title.
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Views must be looked up before any of them are filled below, and this lookup only works
        // after setContentView above.
        initViews();
        adsManager = new AdsManager(this);
        articleData = new CurrentArticle();
        //set title
        mTitleTv.setText(CurrentArticle.getArticleTitle());
        //set preview img
        mPreviewImg.setImageResource(getImageDrawableId(CurrentArticle.getArticleImageId()));

        //set articles
        partOne = CurrentArticle.getArticlePartOne();
        // A null part hides its whole card with GONE, so no empty box or gap is left; an empty
        // string still shows the card.
        if (partOne == null) {
            hideView(card_part_one);
        } else {
            mContent_part_one.setText(partOne);
            showView(card_part_one);
        }
        partTwo = CurrentArticle.getArticlePartTwo();
        if (partTwo == null) {
            hideView(card_part_two);
        } else {
            mContent_part_two.setText(partTwo);
            showView(card_part_two);
        }
        partThree = CurrentArticle.getArticlePartThree();
        if (partThree == null) {
            hideView(card_part_three);
        } else {
            mContent_part_three.setText(partThree);
            showView(card_part_three);
        }
        showView(mRunAppBtn);

        // The action bar title copies the text already placed in the title view, so both show the
        // same string.
        getSupportActionBar().setTitle(mTitleTv.getText().toString());
        // Uses the same resource id as the preview image, which is 0 when no matching drawable
        // exists.
        mCollapseBackground.setBackgroundResource(getImageDrawableId(CurrentArticle.getArticleImageId()));

        // Ad views are found by id and may be absent from the layout, so each load is guarded by a
        // null check.
        if (mAdView != null)
            adsManager.LoadAdsBannerWithInterstitial(mAdView);

        // The native ad loads only when part one or part two is showing, so an article with only
        // part three gets no native ad.
        if (mNativeExpressAdView != null && (card_part_one.getVisibility() == View.VISIBLE || card_part_two.getVisibility() == View.VISIBLE)) {
            adsManager.LoadAdsNativeWithInterstitial(mNativeExpressAdView);
        }


        FloatingActionButton fab = findViewById(R.id.fab);

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads partOne at tap time, which holds the value assigned earlier in onCreate.
                articleShare(mTitleTv.getText().toString(), partOne);
            }
        });

        hideView(mRunAppBtn);
        adsManager.ShowInterstitial();

        mRunAppBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPackage(ArticleActivity.this);
                adsManager.ShowInterstitial();
            }
        });


    }

    private void initViews() {
        mPreviewImg = findViewById(R.id.card_article_preview_img);
        mTitleTv = findViewById(R.id.card_article_title_tv);
        //3 part
        mContent_part_one = findViewById(R.id.tv_part_one);
        mContent_part_two = findViewById(R.id.tv_part_two);
        mContent_part_three = findViewById(R.id.tv_part_three);

        mRunAppBtn = findViewById(R.id.run_app_btn);

        //3 part-card
        card_part_one = findViewById(R.id.card_part_one);
        card_part_two = findViewById(R.id.card_part_two);
        card_part_three = findViewById(R.id.card_part_three);

        mCollapseBackground = findViewById(R.id.toolbar_layout);
        mAdView = findViewById(R.id.adView);
        mNativeExpressAdView = findViewById(R.id.nativeView);
    }

    /**
     * Builds "img_" plus the given name and asks the resources for a drawable of that name in this
     * package; for "cat" it looks up img_cat, and getIdentifier returns 0 when none exists.
     */
    private int getImageDrawableId(String drawableName) {
        //Lấy tất cả tên ảnh như là drawable
        return getResources().getIdentifier("img_" + drawableName, "drawable", getPackageName());
        //Trong res/drawable/ bắt đầu bằng "img_" & tên ảnh được thêm lựa chọn
    }

    /**
     * Ignores null views; GONE in hideView also takes the view out of the layout, unlike
     * INVISIBLE.
     */
    private void showView(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    private void hideView(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    private void articleShare(String title, String snip) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        String start = "";
        // A null snippet or one shorter than 30 characters gives an empty excerpt; a longer one
        // drops its first 10 characters, so a 40-character part gives its last 30.
        if (snip != null && snip.length() >= 30)
            start = snip.substring(10);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Read more about: " + title + "\n" + start + "..." + "\nRead more here: " + "https://play.google.com/store/apps/details?id=" + getPackageName());
        sendIntent.setType("text/plain");
        // Opens the share target as a separate document in recents instead of inside this
        // activity's task.
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        startActivity(sendIntent); //Dòng này sẽ take ra options để share app
    }

    //open app run
    public static void openPackage(Context context) {
        if (!"".equals("")){
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id="+ ""));
            context.startActivity(intent);
        }
    }


}
