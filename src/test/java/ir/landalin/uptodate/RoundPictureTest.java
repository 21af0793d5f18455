/*
 * Checks that active.getRoundBitmap and reject.getRoundDrawable each turn a small red bitmap into
 * a 1000 by 1000 circle that is red inside and transparent in its corners. A few pixels are
 * sampled against the circle's centre (500, 500) and its radius of 500.
 */
package ir.landalin.uptodate;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The round picture is drawn for real, so it runs in native graphics, apart from the screens (their hidden font
 * needs legacy graphics). */
@RunWith(RobolectricTestRunner.class)
public class RoundPictureTest {
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void roundPictureIsACircleOfThousandPixels() {
        // A source that is not square, 10 by 20, shows that the output size does not follow the
        // input.
        Bitmap red = Bitmap.createBitmap(10, 20, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        for (Bitmap round : new Bitmap[] {active.getRoundBitmap(red),
                ((BitmapDrawable) reject.getRoundDrawable(new BitmapDrawable(red))).getBitmap()}) {
            assertEquals(1000, round.getWidth());
            assertEquals(1000, round.getHeight());
            assertEquals(Color.RED, round.getPixel(500, 500));
            // (500, 5) is 495 pixels from the centre, just inside the radius of 500.
            assertEquals(Color.RED, round.getPixel(500, 5));
            // (5, 5) is about 700 pixels from the centre, so it lies outside the circle; (995,
            // 995) lies at the same distance.
            assertEquals(Color.TRANSPARENT, round.getPixel(5, 5));
            assertEquals(Color.TRANSPARENT, round.getPixel(995, 995));
        }
        // active.getRoundDrawable is checked only at the bottom-left corner, which must be
        // transparent.
        Drawable d = active.getRoundDrawable(new BitmapDrawable(red));
        assertEquals(Color.TRANSPARENT, ((BitmapDrawable) d).getBitmap().getPixel(0, 999));
    }
}
