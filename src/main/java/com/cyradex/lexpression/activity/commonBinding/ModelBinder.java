/*
 * Holds the data binding adapters that layouts reach through custom attributes: a favourite
 * checkbox that saves the Article on each change, Picasso image loading with the logo as
 * placeholder, and a WebView that shows an HTML description and can have a size attribute set on
 * one of its elements. Each adapter is static and acts only on the view and value passed in.
 */
package com.cyradex.lexpression.activity.commonBinding;

import android.databinding.BindingAdapter;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.cyradex.lexpression.activity.R;
import com.cyradex.lexpression.activity.models.Article;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class ModelBinder {

    @BindingAdapter("bind:onCheckChange")
    public static void setOnChecBoxChange(final CheckBox checkBox, final Article article) {
        // The listener captures the article bound at this moment; each toggle writes the flag and
        // persists it at once, and nothing happens while no article is bound.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (article != null) {
                article.setFavoris(isChecked);
                article.save();
            }
        });
    }

    @BindingAdapter("bind:onLoadImage")
    public static void setOnLoadImage(final ImageView imageView, Article article) {
        if (article != null && article.getImageUrl() != null && !article.getImageUrl().isEmpty()) {
            // The scale type is set once the result is known: a loaded photo fills the view with
            // CENTER_CROP, while a failed load leaves the logo placeholder shown whole with
            // CENTER_INSIDE.
            Picasso.with(imageView.getContext()).load(article.getImageUrl())
                    .placeholder(R.drawable.ic_logo_on)
                    .into(imageView, new Callback() {
                        @Override
                        public void onSuccess() {
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        }

                        @Override
                        public void onError() {
                            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        }
                    });
        } else {
            // A load still pending for the article this view showed before must not land here.
            Picasso.with(imageView.getContext()).cancelRequest(imageView);
            imageView.setImageResource(R.drawable.ic_logo_on);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }
    }

    @BindingAdapter("bind:loadHtml")
    public static void setOnLoadHtml(final WebView webView, String desc) {

        // The description is wrapped in a justified div and loaded as UTF-8 HTML; the empty load
        // just before it clears what the view showed earlier.
        String htmldesc = "<div align='justify'>" + desc + "<div/>";
        String mime = "text/html; charset=UTF-8";
        webView.loadData("", "", "");
        webView.loadData(htmldesc, mime, webView.getContext().getString(R.string.utf8));

        // Long presses are consumed and disabled, and the touch listener below consumes move
        // events, so within the view the page can be neither text-selected nor dragged by touch.
        webView.setOnLongClickListener(v -> {
            return true;
        });
        webView.setLongClickable(false);


        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webView.setOnTouchListener((v, event) -> event.getAction() == MotionEvent.ACTION_MOVE);


    }

    @BindingAdapter("bind:imageUrl")
    public static void setArticleimage(ImageView img, String url) {
        // Unlike onLoadImage, a null or empty url does nothing here, leaving whatever image the
        // view already holds.
        if (url != null && !url.isEmpty()) {
            Picasso.with(img.getContext()).load(url)
                    .placeholder(R.drawable.ic_logo_on)
                    .into(img, new Callback() {
                        @Override
                        public void onSuccess() {
                            img.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        }

                        @Override
                        public void onError() {
                            img.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        }
                    });
        }
    }

    @BindingAdapter("bind:onSizeChange")
    public static void setOnSizeChange(final View view, String size) {
        // Only WebViews are affected; from KitKat the script runs through evaluateJavascript, and
        // on older versions through a javascript: URL. The loaded page needs an element with id
        // desc for the call to reach it.
        if (view instanceof WebView) {
            WebView webView = (WebView) view;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                webView.evaluateJavascript("document.getElementById('desc').setAttribute('size', '" + size + "')", null);
            } else {
                webView.loadUrl("javascript:document.getElementById('desc').setAttribute('size', '" + size + "')");
            }
        }
    }
}
