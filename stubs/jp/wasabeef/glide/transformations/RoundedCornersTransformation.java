/*
 * Stand-in for glide-transformations' jp.wasabeef.glide.transformations.RoundedCornersTransformation
 * with the (Context, radius, margin) constructor the app calls, which the served 4.x release lacks.
 * A Glide 4 transformation: Glide's own TransformationUtils.roundedCorners rounds the corners by
 * radius px; a margin above 0 then leaves a transparent border of that many px around the image.
 */
package jp.wasabeef.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Objects;

/**
 * Rounds the whole bitmap first. With a margin above 0, it then scales that rounded result down
 * into the box inset by margin on each side, so the entire picture stays visible. The library's
 * version instead draws into the inset rounded rectangle and clips the picture's edges.
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    private static final String ID = "jp.wasabeef.glide.transformations.RoundedCornersTransformation";

    private final int radius;
    private final int margin;

    public RoundedCornersTransformation(Context context, int radius, int margin) {
        this.radius = radius;
        this.margin = margin;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap rounded = TransformationUtils.roundedCorners(pool, toTransform, radius);
        if (margin <= 0) {
            return rounded;
        }
        int width = rounded.getWidth();
        int height = rounded.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(rounded, null, new Rect(margin, margin, width - margin, height - margin),
                new Paint(TransformationUtils.PAINT_FLAGS));
        canvas.setBitmap(null);
        if (rounded != toTransform) {
            pool.put(rounded);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundedCornersTransformation)) {
            return false;
        }
        RoundedCornersTransformation other = (RoundedCornersTransformation) o;
        return radius == other.radius && margin == other.margin;
    }

    @Override
    public int hashCode() {
        return Objects.hash(ID, radius, margin);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update((ID + radius + "," + margin).getBytes(Charset.forName("UTF-8")));
    }
}
