/*
 * Turns a gallery pick into a downsampled, EXIF-rotated bitmap plus the file's raw bytes, and
 * loads bitmaps, URLs or drawable resources into ImageViews through Glide. The gallery path
 * resolves a file path from the content URI, reads the bytes, measures the bounds, picks a
 * power-of-two sample size, decodes, rotates, and falls back to decoding the stream when needed.
 * Every Glide helper casts the Context to Activity and returns early when that activity is
 * finishing or the view is null, so callers must pass an Activity. The shorter overloads fill in
 * the no-image placeholder and a square crop.
 */
package com.telletia.android.util.common;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Pair;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.telletia.android.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import jp.wasabeef.glide.transformations.CropSquareTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import timber.log.Timber;

public class PhotoUtils {
    /**
     * Returns the bitmap turned to match the file's EXIF orientation. Only the 90, 180 and 270
     * degree rotation values act, so a missing tag, a normal orientation or a mirrored value
     * returns the input unchanged. A null path returns the input at once; an unreadable file does
     * too, after logging.
     */
    private static Bitmap getRotateImage(String filePath, Bitmap bitmap){
        Bitmap result = bitmap;
        if(filePath == null) return result;
        try {
            final ExifInterface attr = new ExifInterface(filePath);
            String orientation = attr.getAttribute(ExifInterface.TAG_ORIENTATION);
            // ORIENTATION_UNDEFINED is the default when the tag is absent, and it lands in the
            // no-op default branch.
            switch(attr.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    result = rotateImage(bitmap, 90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    result = rotateImage(bitmap, 270);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    result = rotateImage(bitmap, 180);
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            Timber.e(e.getMessage());
        }
        return result;
    }
    /**
     * Builds the pair (raw file bytes, display bitmap) for a picked image. Either element may be
     * null: the bytes when reading the file fails, the bitmap when both file and stream decoding
     * fail.
     */
    public static Pair<byte[],Bitmap> onSelectFromGalleryResult(Activity activity, Uri imageUri){
        //画像のパスを取得する
        Cursor cursor = activity.managedQuery(imageUri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        String filePath;
        // Without a cursor, the URI's own path is used as if it were a file path.
        if (cursor == null) {
            //フォトギャラリーから選択
            //imageUri.path: /external/images/media/123
            filePath = imageUri.getPath();
        } else {
            // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks the data
            // column. Only the first row is read.
            int idx = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
            cursor.moveToFirst();
            //filePath: /storage/sdcard0/Pictures/xxxxx.jpg
            filePath = cursor.getString(idx);
        }

        byte[] bytes = null;
        // A failure here leaves bytes null, and decoding below still proceeds.
        try {
            bytes = CaloUtils.getBytesAry(filePath);
        } catch(Exception e) {
        }
        //画像サイズを取得する
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, the call only fills outWidth and outHeight and allocates no
        // pixels. If decoding fails they are set to -1, so the loop below stays at 1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath,options);

        //画像表示サイズを算出する
        final int IMAGE_SIZE = 200;
        int inSampleSize = 1;
        // Doubles the sample size while one more halving keeps both sides at 200 px or more.
        // Example: 1600x1200 passes at 1 (800/600) and at 2 (400/300), then fails at 4 (200/150),
        // so the sample size is 4 and the decode yields 400x300.
        while ( options.outWidth / inSampleSize / 2 >= IMAGE_SIZE &&
                options.outHeight / inSampleSize / 2 >= IMAGE_SIZE) {
            inSampleSize *= 2;
        }

        options.inSampleSize = inSampleSize;
        // Must be cleared before the real decode, or this call would again return no pixels.
        options.inJustDecodeBounds = false;
        //filepathから圧縮してbitmapオブジェクトを生成
        Bitmap bitmap =  BitmapFactory.decodeFile(filePath,options);
        if (filePath != null) {
            bitmap = getRotateImage(filePath, bitmap);
        }
        // Fallback when the path could not be decoded, such as a null path or one not on the file
        // system. It decodes straight from the content resolver at full size, with no sampling and
        // no EXIF rotation.
        if(bitmap == null){
            InputStream in = null;
            try {
                in = activity.getContentResolver().openInputStream(imageUri);
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                Timber.e(e.getMessage());
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        Timber.e(e.getMessage());
                    }
                }
            }
        }
        return new Pair<>(bytes,bitmap);
    }

    /**
     * createBitmap applies the rotation matrix and sizes the new bitmap to the rotated bounds, so
     * 90 and 270 swap width and height. Filtering smooths the resampled pixels.
     */
    private static Bitmap rotateImage(Bitmap bitmap, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(bitmap, 0, 0,bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Shows an in-memory bitmap by re-encoding it as PNG bytes, so it goes through the same
     * fit-center and crop pipeline as URL loads. It returns the bitmap it was given, also on the
     * early exit.
     */
    public static Bitmap setImage(@NonNull Context context,
                                  @Nullable ImageView imageView,
                                  @Nullable Bitmap bitmap,
                                  int placeHoler,
                                  boolean isCircle
                                  ) {
        // The cast throws ClassCastException for any Context that is not an Activity.
        if (((Activity) context).isFinishing() || bitmap == null
                || imageView == null) return bitmap;

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument has no effect; the resulting byte array is what
        // Glide loads.
        bitmap.compress(Bitmap.CompressFormat.PNG , 100, byteArrayOutputStream);
        // Binding the request to the application context means it is not cancelled with the
        // activity's lifecycle.
        RequestBuilder<Drawable> requestBuilder = Glide.with(context
                .getApplicationContext())
                .load(byteArrayOutputStream.toByteArray())
                .fitCenter();
        requestBuilder = requestBuilder.placeholder(placeHoler);
        // Crops to a circle when asked, otherwise to a centered square.
        if (isCircle) {
            requestBuilder.apply(RequestOptions.circleCropTransform())
                    .into(imageView);
        } else {
            requestBuilder.apply(RequestOptions.bitmapTransform(
                    new CropSquareTransformation()))
                    .into(imageView);
        }
        return bitmap;
    }

    public static void setImageNotFitCenter(@NonNull Context context, ImageView imageView, String url) {
        setImageNotFitCenter(context, imageView, url, R.drawable.ic_no_image_data);
    }

    /**
     * Loads a URL with corners rounded to a radius of 12 and no margin. A null or empty URL shows
     * the no-image drawable itself with the same transforms, and a failed load falls back to it
     * through error(). Unlike the other helpers, it binds to the given context rather than the
     * application context.
     */
    public static void setImageRoundedWithNoImage(@NonNull Context context, ImageView imageView, @Nullable String url) {
        if (((Activity) context).isFinishing() || imageView == null) return;

        RequestBuilder requestBuilder;
        if (url != null && url.length() > 0) {
            requestBuilder = Glide.with(context)
                    .load(url)
                    .error(R.drawable.ic_no_image_data)
                    .fitCenter()
                    .transform(new RoundedCornersTransformation(12, 0));
        } else {
            requestBuilder = Glide.with(context)
                    .load(Integer.valueOf(R.drawable.ic_no_image_data))
                    .fitCenter()
                    .transform(new RoundedCornersTransformation(12, 0));
        }

        requestBuilder.into(imageView);
    }

    /**
     * Loads the URL as it is, with no fit-center or crop, and shows resId while loading.
     */
    public static void setImageNotFitCenter(@NonNull Context context, ImageView imageView,
                                            String url, int resId) {
        if (((Activity) context).isFinishing() || imageView == null) return;

        RequestBuilder<Drawable> requestBuilder = Glide.with(context.getApplicationContext())
                .load(url)
                .placeholder(resId);

        requestBuilder.into(imageView);
    }

    public static void setImage(@NonNull Context context, ImageView imageView, String url) {
        setImage(context, imageView, url, R.drawable.ic_no_image_data);
    }

    /**
     * The URL overloads all end here: fit-center, placeholder, then a circle or square crop.
     * DiskCacheStrategy.ALL keeps both the source data and the transformed result on disk.
     */
    public static void setImage(@NonNull Context context,
                                ImageView imageView,
                                String url,
                                int resId,
                                boolean isCircle
    ) {
        if (((Activity) context).isFinishing() || imageView == null) return;

        RequestBuilder<Drawable> requestBuilder = Glide.with(context.getApplicationContext())
                .load(url)
                .fitCenter();
        requestBuilder = requestBuilder.placeholder(resId)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        if (isCircle) {
            requestBuilder.apply(RequestOptions.circleCropTransform())
                    .into(imageView);
        } else {
            requestBuilder.apply(RequestOptions.bitmapTransform(
                    new CropSquareTransformation()))
                    .into(imageView);
        }
    }

    public static void setImage(@NonNull Context context, ImageView imageView, String url, int resId) {
        setImage(context, imageView, url, resId, false);
    }
    /**
     * Integer.valueOf makes Glide treat the int as a drawable resource id; the square-crop
     * pipeline is the same as for URLs.
     */
    public static void setImage(@NonNull Context context, ImageView imageView, int resId) {
        if (((Activity) context).isFinishing() || imageView == null) return;

        RequestBuilder<Drawable> requestBuilder = Glide.with(context.getApplicationContext())
                .load(Integer.valueOf(resId))
                .fitCenter();
        requestBuilder.apply(RequestOptions.bitmapTransform(
                new CropSquareTransformation()))
                .into(imageView);
    }
}
