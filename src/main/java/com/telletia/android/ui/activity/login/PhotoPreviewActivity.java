/*
 * Shows one image at full screen width as a preview, and tapping the image or the cancel button
 * closes the screen. Callers start it through one of the two static starters, which put the URL
 * into the intent and, optionally, the original pixel size. onCreate reads those extras back and
 * picks one of three display paths. If the URL is non-empty and both sizes are nonzero, the image
 * is scaled to the screen width. If either size is missing, the image is loaded as is. If the URL
 * is null or empty, a placeholder drawable is shown.
 */
package com.telletia.android.ui.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telletia.android.R;
import com.telletia.android.base.BaseActivity;
import com.telletia.android.util.common.PhotoUtils;

public class PhotoPreviewActivity extends BaseActivity {

    @BindView(R.id.iv_preview)
    ImageView ivPreview;

    /**
     * 原寸大の画像を大きく表示するための画像サイズを算出
     */
    private void resizeImageView(int originalWidth, int originalHeight, @NonNull String imageUrl) {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        // This factor stretches the image to the display width. For a 1080-px screen and a 540×300
        // image, the ratio is 2.0 and the view becomes 1080×600, which keeps the aspect ratio. The
        // float cast keeps the division from truncating to 0 for images wider than the screen.
        float widthRatio = size.x / (float) originalWidth;

        ViewGroup.LayoutParams imageViewLayoutParams = ivPreview.getLayoutParams();
        imageViewLayoutParams.width = (int) (originalWidth * widthRatio);
        imageViewLayoutParams.height = (int) (originalHeight * widthRatio);

        ivPreview.setLayoutParams(imageViewLayoutParams);
        // FIT_XY fills the resized bounds exactly, and those bounds already carry the given
        // width-to-height ratio.
        ivPreview.setScaleType(ImageView.ScaleType.FIT_XY);

        PhotoUtils.setImageNotFitCenter(this, ivPreview, imageUrl);
    }

    @OnClick({R.id.iv_preview, R.id.btn_cancel_preview})
    void clickCancel() {
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_photo_preview);
        setStatusBarGradation(this);
        ButterKnife.bind(this);

        String imageUrl = getIntent().getStringExtra("IMAGE_URL");
        int originalWidth = getIntent().getIntExtra("ORIGINAL_IMAGE_WIDTH", 0);
        int originalHeight = getIntent().getIntExtra("ORIGINAL_IMAGE_HEIGHT", 0);

        if (imageUrl != null && imageUrl.length() > 0) {
            // Both sizes must be nonzero because a missing extra defaults to 0, and a zero width
            // would make the ratio in resizeImageView infinite.
            if (originalWidth != 0 && originalHeight != 0) {
                // 原寸大の画像を大きく表示
                resizeImageView(originalWidth, originalHeight, imageUrl);
            } else {
                PhotoUtils.setImage(this, ivPreview, imageUrl);
            }
        } else {
            PhotoUtils.setImage(this, ivPreview, R.drawable.ic_no_image_data);
        }
    }

    public static void startPhotoPreviewActivity(@NonNull Activity activity, @NonNull String imageUrl) {
        Intent intent = new Intent(activity, PhotoPreviewActivity.class);
        intent.putExtra("IMAGE_URL", imageUrl);
        activity.startActivity(intent);
    }

    /**
     * onCreate reads the width and height back under these same keys, and passing 0 for either
     * makes the preview skip resizing.
     */
    public static void startPhotoPreviewActivity(@NonNull Activity activity, @NonNull String imageUrl, int originalWidth, int originalHeight) {
        Intent intent = new Intent(activity, PhotoPreviewActivity.class);
        intent.putExtra("IMAGE_URL", imageUrl);
        intent.putExtra("ORIGINAL_IMAGE_WIDTH", originalWidth);
        intent.putExtra("ORIGINAL_IMAGE_HEIGHT", originalHeight);
        activity.startActivity(intent);
    }
}
