/*
 * Shows a banner ad that logs each click to analytics and opens the ad's URL, and can play an
 * animated GIF decoded by GifDecoder. Decoders are cached by key in a static map shared by all
 * instances, so a GIF is decoded once and reused. Frames are produced on a background thread and
 * handed to the view's thread through a Handler. The view's tag, when set, must be a String, since
 * the click handler casts it for the analytics label.
 */
package com.cyradex.lexpression.activity.customViews;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.analytics.HitBuilders;
import com.cyradex.lexpression.activity.models.Ads;
import com.cyradex.lexpression.activity.utils.GifDecoder;
import com.cyradex.lexpression.activity.utils.HelperApplinova;
import com.cyradex.lexpression.activity.utils.HelperLinks;
import com.cyradex.lexpression.activity.utils.HelperNavigation;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class CustomImageViewPub extends ImageView implements View.OnClickListener {
    /**
     * Shared by every instance and never emptied, so each entry lasts as long as the class stays
     * loaded.
     */
    static Map<String, GifDecoder> gifDecoderDict = new HashMap<>();
    final Handler gifHandler = new Handler();
    /**
     * Runs on the thread whose looper the Handler was built on, the one that created the view, and
     * shows the latest frame while skipping a recycled bitmap.
     */
    final Runnable mUpdateResults = new Runnable() {
        public void run() {
            if (mTmpBitmap != null && !mTmpBitmap.isRecycled()) {
                setImageBitmap(mTmpBitmap);
            }
        }
    };
    private Ads ads;
    private String adsUrl;
    private Bitmap mTmpBitmap;
    private GifDecoder mGifDecoder;
    private Handler handler;
    private Runnable runnable;
    private Thread gifThread;

    public CustomImageViewPub(Context context) {
        super(context);
        setOnClickListener(this);
    }

    public CustomImageViewPub(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public CustomImageViewPub(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOnClickListener(this);
    }

    public void SetAds(Ads ad) {
        ads = ad;
    }

    public void SetAdsUrl(String url) {
        adsUrl = url;
    }

    /**
     * Optional; on a click, any pending posts of this runnable are removed from this handler.
     */
    public void SetHandler(Handler handler, Runnable runnable) {
        this.handler = handler;
        this.runnable = runnable;
    }

    @Override
    public void onClick(View view) {
        String imageKind = (String) getTag();
        HelperApplinova.manager().getAnalytics().send(new HitBuilders.EventBuilder()
                .setCategory("Banner")
                .setLabel(imageKind + " " + adsUrl)
                .setAction("Clicked")
                .build());
        if (this.handler != null) {
            this.handler.removeCallbacks(runnable);
        }

        Intent i = new Intent(Intent.ACTION_VIEW);
        // With no ad URL, the click opens the link from HelperLinks instead.
        if (adsUrl != null) {
            i.setData(Uri.parse(adsUrl));
        } else {
            i.setData(Uri.parse(HelperLinks.manager().getApplinova()));
        }
        HelperNavigation.manager().startIntent(i);
    }

    /*
     * stream : stream of gif image
     * keyImage : unique key to store it in the gifDecoderDict in order to re-use it
     */
    public void playGif(InputStream stream, String keyImage) {

        // When a decoder is already cached for the key, the stream is not read at all; it is only
        // consumed on the first call for that key.
        mGifDecoder = gifDecoderDict.get(keyImage);

        if (mGifDecoder == null) {
            mGifDecoder = new GifDecoder();
            mGifDecoder.read(stream);
            gifDecoderDict.put(keyImage, mGifDecoder);
        }

        if (mGifDecoder != null) {
            // A GIF already playing in this view stops before the new one starts.
            if (gifThread != null) {
                gifThread.interrupt();
            }
            gifThread = new Thread(() -> {
                int n = mGifDecoder.getFrameCount();
                // A loop count of 0 never advances the counter, so the GIF repeats until the
                // thread is interrupted; a count of 2 plays the frames with the counter at 0, 1
                // and 2, three passes in all.
                int ntimes = mGifDecoder.getLoopCount();
                int repetitionCounter = 0;
                do {
                    for (int i = 0; i < n; i++) {
                        // Each frame goes into the shared field before the post, and the posted
                        // runnable shows whatever the field holds when it runs.
                        mTmpBitmap = mGifDecoder.getFrame(i);
                        int t = mGifDecoder.getDelay(i);
                        gifHandler.post(mUpdateResults);
                        try {
                            // The decoder's delay for frame i sets, in milliseconds, how long the
                            // frame stays up before the next one.
                            Thread.sleep(t);
                        } catch (InterruptedException e) {
                            // Stopped by a new playGif or by the view leaving its window.
                            return;
                        }
                    }
                    if (ntimes != 0) {
                        repetitionCounter++;
                    }
                } while (repetitionCounter <= ntimes);
            });
            gifThread.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ends the playback thread so it stops posting frames once the view is off screen.
        if (gifThread != null) {
            gifThread.interrupt();
        }
    }
}
