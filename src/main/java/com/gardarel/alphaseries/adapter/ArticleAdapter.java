/*
 * Shows a list of articles in a RecyclerView, each row giving the article's title and a preview
 * image looked up among the app's drawables by the article's image id. Tapping a preview copies
 * that article's fields into the static fields of CurrentArticle and then starts ArticleActivity.
 * An interstitial ad is loaded once when the adapter is built and shown after taps on rows at even
 * positions.
 */
package com.gardarel.alphaseries.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardarel.alphaseries.ArticleActivity;
import com.gardarel.alphaseries.R;
import com.gardarel.alphaseries.model.Article;
import com.gardarel.alphaseries.model.CurrentArticle;
import com.gardarel.alphaseries.utils.AdsManager;

import java.util.List;

public class ArticleAdapter extends RecyclerView.Adapter<ArticleAdapter.ViewHolder>  {

    private Context mContext;
    private List<Article> mArticle;
    private List<CurrentArticle> currentArticle;
    /**
     * Loaded once in the constructor and reused for every tap on every row.
     */
    private  AdsManager adsManager;

    public static class ViewHolder extends RecyclerView.ViewHolder{

        public TextView mArticleTitle;
        public ImageView mArticlePreview;

        public ViewHolder(View itemView) {

            super(itemView);

            mArticleTitle  = itemView.findViewById(R.id.article_title);

            mArticlePreview = itemView.findViewById(R.id.article_preview);
        }
    }


    /**
     * The list is kept as given, not copied, so item count and binding follow whatever the
     * caller's list holds.
     */
    public ArticleAdapter(Context context, List<Article> articles) {
        mContext = context;
        mArticle = articles;
        adsManager = new AdsManager(mContext);
        adsManager.LoadInterstitial();
    }

    @Override
    public ArticleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.fragment_categories_list_item,parent,false);

        return new ArticleAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ArticleAdapter.ViewHolder holder, final int position) {
        final Article article = mArticle.get(position);

        holder.mArticleTitle.setText(article.getTitle());

        // getIdentifier returns 0 when no drawable is named img_ plus the image id (image id 12
        // looks up img_12), and setImageResource(0) then leaves the preview without an image.
        final int logo =
                mContext.getResources()
                        .getIdentifier("img_" + article.getImg_id(), "drawable", mContext.getPackageName());

        holder.mArticlePreview.setImageResource(logo);

        holder.mArticlePreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ArticleActivity.class);

                // Reads the article again from the list at the position captured when this row was
                // bound, and fills CurrentArticle before the activity is started.
                CurrentArticle.articleTitle = mArticle.get(position).getTitle();
                CurrentArticle.articleImageId = mArticle.get(position).getImg_id();
                CurrentArticle.articlePartOne = mArticle.get(position).getPart_one();
                CurrentArticle.articlePartTwo = mArticle.get(position).getPart_two();
                CurrentArticle.articlePartThree = mArticle.get(position).getPart_three();

                mContext.startActivity(intent);

                // Shows the ad for positions 0, 2, 4 and so on; odd positions such as 1 or 3 skip
                // it.
                if (position % 2 == 0 || position == 0) {
                    adsManager.ShowInterstitial();
                }
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return mArticle.get(position).getId();
    }

    @Override
    public int getItemCount() {
        return mArticle.size();
    }

}
