package com.cyradex.lexpression.activity.utils;

import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.StandardGifDecoder;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Decodes every frame of a GIF at once (through the GIF decoder of the image library), so the
 * frames can be played again and again from any thread.
 */
public class GifDecoder {

    public static final int STATUS_OK = com.bumptech.glide.gifdecoder.GifDecoder.STATUS_OK;

    private final List<Bitmap> frames = new ArrayList<>();
    private final List<Integer> delays = new ArrayList<>();
    private int loopCount = -1;

    /**
     * Reads and decodes the whole GIF; returns STATUS_OK or one of the decoder's error statuses.
     * Frames decoded before an error stay available.
     */
    public int read(InputStream stream) {
        StandardGifDecoder decoder = new StandardGifDecoder(new BitmapProvider());
        decoder.read(stream, 0);
        for (int i = 0; i < decoder.getFrameCount(); i++) {
            decoder.advance();
            Bitmap frame = decoder.getNextFrame();
            if (frame == null) {
                break;
            }
            frames.add(frame);
            delays.add(decoder.getDelay(i));
        }
        loopCount = decoder.getNetscapeLoopCount();
        return decoder.getStatus();
    }

    public int getFrameCount() {
        return frames.size();
    }

    /**
     * How often the animation repeats after its first run: 0 forever, -1 when the GIF has no
     * loop block (it runs once).
     */
    public int getLoopCount() {
        return loopCount;
    }

    public Bitmap getFrame(int n) {
        return frames.get(n);
    }

    /**
     * The time frame n stays on screen, in ms.
     */
    public int getDelay(int n) {
        return delays.get(n);
    }

    /**
     * Hands the decoder new bitmaps and arrays; the decoded frames are kept, so nothing is reused.
     */
    private static class BitmapProvider implements com.bumptech.glide.gifdecoder.GifDecoder.BitmapProvider {
        @Override
        public Bitmap obtain(int width, int height, Bitmap.Config config) {
            return Bitmap.createBitmap(width, height, config);
        }

        @Override
        public void release(Bitmap bitmap) {
        }

        @Override
        public byte[] obtainByteArray(int size) {
            return new byte[size];
        }

        @Override
        public void release(byte[] bytes) {
        }

        @Override
        public int[] obtainIntArray(int size) {
            return new int[size];
        }

        @Override
        public void release(int[] array) {
        }
    }
}
