/*
 * Image loading and resizing helpers reached through one shared instance. The three public setters
 * feed load, which picks a URL or file source and applies an optional transformation: a circle
 * crop or a downscaled box blur. compressImage works separately. It decodes a picture at a reduced
 * sample size, scales it so its longer side is at most 1024 px, and writes a JPEG copy, falling
 * back to the original path on failure. Both transformations recycle the source bitmap they
 * receive.
 */
package com.brilanex.merchant.managers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Loads images (an http(s) URL or a local file path) into views through Picasso, and shrinks
 * pictures before upload.
 */
public class PictureManager {

    private static final int MAX_SIDE = 1024;
    private static final int JPEG_QUALITY = 80;
    /**
     * Created on the first getinstance call and reused afterwards.
     */
    private static PictureManager instance;

    public static PictureManager getinstance() {
        if (instance == null) {
            instance = new PictureManager();
        }
        return instance;
    }

    public void setImageUrl(Context context, ImageView view, String url, int placeholder, int error) {
        load(context, view, url, placeholder, error, null);
    }

    public void setRoundImageUrl(Context context, ImageView view, String url, int placeholder, int error) {
        load(context, view, url, placeholder, error, new CircleTransformation());
    }

    public void setBlurImageUrl(Context context, ImageView view, String url, int placeholder) {
        // The placeholder also serves as the error image.
        load(context, view, url, placeholder, placeholder, new BlurTransformation());
    }

    /**
     * An empty url shows the placeholder; a url not starting with http is a file path.
     */
    private void load(Context context, ImageView view, String url, int placeholder, int error,
                      Transformation transformation) {
        Picasso picasso = Picasso.with(context);
        if (TextUtils.isEmpty(url)) {
            // Cancelling first stops an earlier pending load into the same view from replacing the
            // placeholder later.
            picasso.cancelRequest(view);
            view.setImageResource(placeholder);
            return;
        }
        // The "http" prefix also matches "https"; anything else is opened as a File.
        RequestCreator request = url.startsWith("http") ? picasso.load(url) : picasso.load(new File(url));
        request.placeholder(placeholder).error(error);
        if (transformation != null) {
            request.transform(transformation);
        }
        request.into(view);
    }

    /**
     * Writes a JPEG copy at most 1024 px on its longer side next to the picture (or in the temp
     * directory when that folder is not writable) and returns its path; the path itself when the
     * picture cannot be read or written.
     */
    public String compressImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first decode only reads the size, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // The sample doubles while the halved longer side is still at least 1024. For 4000x3000:
        // 4000/2 = 2000 gives sample 2, then 4000/4 = 1000 stops, so 2000x1500 is decoded. An
        // unreadable file reports -1 sizes, so the loop never runs.
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // A file that cannot be decoded yields null, and the original path is returned untouched.
        if (bitmap == null) {
            return path;
        }
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer > MAX_SIDE) {
            // Both sides are scaled by 1024/longer with integer division. For example, 2000x1500
            // becomes 1024x768, and 1500x1000 becomes 1024x682.
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * MAX_SIDE / longer,
                    bitmap.getHeight() * MAX_SIDE / longer, true);
            bitmap.recycle();
            bitmap = scaled;
        }
        File folder = new File(path).getParentFile();
        // A file with no parent folder, or a folder that cannot be written, sends the copy to the
        // JVM temp directory.
        if (folder == null || !folder.canWrite()) {
            folder = new File(System.getProperty("java.io.tmpdir"));
        }
        File out = new File(folder, "compressed_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream stream = new FileOutputStream(out);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, stream);
            } finally {
                stream.close();
            }
        } catch (IOException e) {
            // Any write failure falls back to the original path. The finally block below still
            // recycles the bitmap.
            return path;
        } finally {
            // The bitmap is recycled on every path that reaches the write, including failures.
            bitmap.recycle();
        }
        return out.getAbsolutePath();
    }

    /**
     * Crops the picture to a centred circle.
     */
    private static class CircleTransformation implements Transformation {
        @Override
        public Bitmap transform(Bitmap source) {
            int size = Math.min(source.getWidth(), source.getHeight());
            // The square is taken from the centre. For 300x200, size is 200 and the crop starts at
            // x = 50, y = 0.
            Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - size) / 2,
                    (source.getHeight() - size) / 2, size, size);
            Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            float radius = size / 2f;
            new Canvas(result).drawCircle(radius, radius, radius, paint);
            // createBitmap can return the source itself when the crop covers all of it. The check
            // stops that bitmap from being recycled here as well as on the next line.
            if (square != source) {
                square.recycle();
            }
            // Picasso's Transformation contract requires recycling the input when a different
            // bitmap is returned.
            source.recycle();
            return result;
        }

        @Override
        public String key() {
            // Picasso uses the key to tell transformed results apart in its cache, so each
            // transformation needs a distinct key.
            return "circle";
        }
    }

    /**
     * Box blur over a copy shrunk to at most 200 px wide.
     */
    private static class BlurTransformation implements Transformation {
        private static final int RADIUS = 6;
        private static final int MAX_WIDTH = 200;

        @Override
        public Bitmap transform(Bitmap source) {
            // Images wider than 200 px shrink in proportion. For example, 800x600 becomes 200x150;
            // narrower images keep their size.
            int width = Math.min(source.getWidth(), MAX_WIDTH);
            // The floor of 1 keeps a very wide, thin image from scaling to zero height.
            int height = Math.max(1, source.getHeight() * width / source.getWidth());
            Bitmap scaled = Bitmap.createScaledBitmap(source, width, height, true);
            // setPixels needs a mutable bitmap, so the pixels are worked on in an ARGB_8888 copy.
            Bitmap result = scaled.copy(Bitmap.Config.ARGB_8888, true);
            // createScaledBitmap returns the source when the size is unchanged, so it is only
            // recycled here when it is a separate bitmap.
            if (scaled != source) {
                scaled.recycle();
            }
            int[] pixels = new int[width * height];
            result.getPixels(pixels, 0, width, 0, 0, width, height);
            // The inner pass blurs along rows: each has length width, with height rows, step 1 and
            // row stride width. The outer pass blurs along columns: each has length height, with
            // width columns, step width and column stride 1.
            pixels = blur(blur(pixels, width, height, 1, width), height, width, width, 1);
            result.setPixels(pixels, 0, width, 0, 0, width, height);
            source.recycle();
            return result;
        }

        /**
         * One pass of a box blur along lines of the given length: step moves along a line,
         * lineStep moves to the next line.
         */
        private static int[] blur(int[] in, int length, int lines, int step, int lineStep) {
            int[] out = new int[in.length];
            for (int line = 0; line < lines; line++) {
                int base = line * lineStep;
                for (int i = 0; i < length; i++) {
                    int a = 0, r = 0, g = 0, b = 0, count = 0;
                    // The window is clipped at the edges. The first pixel averages 7 values (0 to
                    // 6), while an inner pixel averages 13.
                    for (int k = Math.max(0, i - RADIUS); k <= Math.min(length - 1, i + RADIUS); k++) {
                        int c = in[base + k * step];
                        // The unsigned shift keeps alpha in 0 to 255; a signed shift would turn
                        // high alpha values negative.
                        a += c >>> 24;
                        r += (c >> 16) & 0xff;
                        g += (c >> 8) & 0xff;
                        b += c & 0xff;
                        count++;
                    }
                    // Integer division rounds each channel's average down.
                    out[base + i * step] = (a / count) << 24 | (r / count) << 16 | (g / count) << 8 | (b / count);
                }
            }
            return out;
        }

        @Override
        public String key() {
            return "blur";
        }
    }
}
