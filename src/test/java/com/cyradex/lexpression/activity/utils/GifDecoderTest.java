/*
 * Builds a tiny two-frame GIF89a in memory and checks that GifDecoder reads it back. The test
 * covers the frame count, the loop count from the NETSCAPE block, each frame's delay in
 * milliseconds, and pixel colours looked up in the global table. gif writes the blocks in file
 * order, with each frame's pixels as 3-bit codes packed least significant bit first.
 */
package com.cyradex.lexpression.activity.utils;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
public class GifDecoderTest {

    /**
     * Written as the global colour table, so pixel index 0 is red and index 3 is white.
     */
    private static final int[] PALETTE = {Color.RED, Color.GREEN, Color.BLUE, Color.WHITE};

    @Test
    public void decodesEveryFrameWithItsDelayAndLoopCount() {
        // Two 2x2 frames: red green / blue white, then all white; 0.1 s and 0.2 s; loop forever.
        byte[] gif = gif(2, 2, new int[][]{{0, 1, 2, 3}, {3, 3, 3, 3}}, new int[]{10, 20});

        GifDecoder decoder = new GifDecoder();
        assertEquals(GifDecoder.STATUS_OK, decoder.read(new ByteArrayInputStream(gif)));

        assertEquals(2, decoder.getFrameCount());
        assertEquals(0, decoder.getLoopCount());
        // Delays are stored in hundredths of a second, so 10 becomes 100 ms and 20 becomes 200 ms.
        assertEquals(100, decoder.getDelay(0));
        assertEquals(200, decoder.getDelay(1));
        assertEquals(Color.RED, decoder.getFrame(0).getPixel(0, 0));
        assertEquals(Color.GREEN, decoder.getFrame(0).getPixel(1, 0));
        // Pixels run row by row, so index 2 of frame 0 lands at (0, 1).
        assertEquals(Color.BLUE, decoder.getFrame(0).getPixel(0, 1));
        assertEquals(Color.WHITE, decoder.getFrame(1).getPixel(0, 1));
    }

    /** A GIF89a with a 4 colour table; each pixel is coded as clear code + index (no LZW table). */
    private static byte[] gif(int width, int height, int[][] frames, int[] delaysCs) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write("GIF89a".getBytes(), 0, 6);
        short16(out, width);
        short16(out, height);
        // 0x91 sets the global table flag and a size field of 1, giving 2^(1+1) = 4 entries of
        // three bytes each.
        out.write(0x91); // colour table, 2 bits per colour
        out.write(0);
        out.write(0);
        for (int colour : PALETTE) {
            out.write(Color.red(colour));
            out.write(Color.green(colour));
            out.write(Color.blue(colour));
        }
        // Application extension: introducer, label and an 11-byte id, then a 3-byte sub-block
        // holding id 1 and the loop count, then a terminator.
        out.write(0x21);
        out.write(0xFF);
        out.write(11);
        out.write("NETSCAPE2.0".getBytes(), 0, 11);
        out.write(3);
        out.write(1);
        short16(out, 0); // loop forever
        out.write(0);
        for (int f = 0; f < frames.length; f++) {
            // Graphic control extension with no transparency or disposal flags, this frame's
            // delay, and a terminator.
            out.write(0x21);
            out.write(0xF9);
            out.write(4);
            out.write(0);
            short16(out, delaysCs[f]);
            out.write(0);
            out.write(0);
            // Image descriptor placed at (0, 0), covering the whole screen, with no local table
            // and no interlacing.
            out.write(0x2C);
            short16(out, 0);
            short16(out, 0);
            short16(out, width);
            short16(out, height);
            out.write(0);
            out.write(2); // LZW minimum code size: clear = 4, end = 5, 3 bit codes
            long bits = 0;
            int count = 0;
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            // Each pixel costs a clear code plus its index, with one end code at the close: 4
            // pixels give 9 codes, 27 bits, packed into 4 bytes.
            int[] codes = new int[frames[f].length * 2 + 1];
            for (int i = 0; i < frames[f].length; i++) {
                codes[2 * i] = 4;
                codes[2 * i + 1] = frames[f][i];
            }
            codes[codes.length - 1] = 5;
            for (int code : codes) {
                bits |= (long) code << count;
                count += 3;
                while (count >= 8) {
                    data.write((int) (bits & 0xFF));
                    bits >>= 8;
                    count -= 8;
                }
            }
            // Leftover bits (3 here) go out as a final, partly filled byte.
            if (count > 0) {
                data.write((int) bits);
            }
            // A single data sub-block prefixed by its length, then a zero-length block that ends
            // the image.
            out.write(data.size());
            out.write(data.toByteArray(), 0, data.size());
            out.write(0);
        }
        out.write(0x3B);
        return out.toByteArray();
    }

    /**
     * Writes little-endian, low byte first, as GIF stores every 16-bit field.
     */
    private static void short16(ByteArrayOutputStream out, int value) {
        out.write(value & 0xFF);
        out.write(value >> 8);
    }
}
