/*
 * Backs a ListView of articles with one data-bound row per item. getView inflates a row only when
 * no recycled view is given, stores an ArticleViewHolder in the view's tag, and then rebinds that
 * holder to the current article. The holder sets the binding model and loads the article image
 * with Picasso, or shows the logo when the article has no image URL.
 */
package com.cyradex.lexpression.activity.phone.adapters;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cyradex.lexpression.activity.R;
import com.cyradex.lexpression.activity.databinding.ListItemArticleBinder;
import com.cyradex.lexpression.activity.models.Article;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ListArticlesAdapter extends BaseAdapter {

    private Context context;
    /**
     * The list is held by reference, and getCount reads its size each time, so changes show once
     * notifyDataSetChanged is called.
     */
    private List<Article> articles;

    public ListArticlesAdapter(Context context, List<Article> articles) {
        this.context = context;
        this.articles = articles;
    }

    @Override
    public int getCount() {
        return articles.size();
    }

    @Override
    public Object getItem(int position) {
        return articles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so an article's id shifts when items before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ArticleViewHolder viewHolder;

        if (convertView == null) {

            // The context must be an Activity, because its layout inflater is used.
            ListItemArticleBinder binder = DataBindingUtil.inflate(((Activity) context).getLayoutInflater(), R.layout.layout_list_article_item, parent, false);
            binder.setModel(articles.get(position));
            convertView = binder.getRoot();
            viewHolder = new ArticleViewHolder(binder);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row keeps its holder in the tag, so the image view is not looked up
            // again.
            viewHolder = (ArticleViewHolder) convertView.getTag();
        }
        // Runs for new and recycled rows alike; for a new row it repeats the setModel call done
        // above.
        viewHolder.build((Article) getItem(position));

        return convertView;
    }

    private class ArticleViewHolder {
        private ListItemArticleBinder binder;

        ImageView iImage;

        private ArticleViewHolder(ListItemArticleBinder binder) {
            this.binder = binder;
            this.iImage = binder.getRoot().findViewById(R.id.iImage);
        }

        void build(Article article) {

            binder.setModel(article);

            // A null or empty URL takes the else branch. A loaded photo is center-cropped to fill
            // the row, and on failure the placeholder logo stays centered inside.
            if (article.getImageUrl() != null && !article.getImageUrl().isEmpty()) {
                Picasso.with(context).load(article.getImageUrl()).placeholder(R.drawable.ic_logo_on)
                        .into(iImage, new Callback() {
                            @Override
                            public void onSuccess() {
                                iImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            }

                            @Override
                            public void onError() {
                                iImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                            }
                        });

            }else {
                // A load still pending for the article this row showed before must not land here.
                Picasso.with(context).cancelRequest(iImage);
                iImage.setImageResource(R.drawable.ic_logo_on);
                iImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }

        }
    }

}
