// Stand-in for PhotoView (com.github.chrisbanes.photoview): served only by JitPack, not by the Maven
// registry. The app uses it as a plain image view (an inflated view, a Glide target); pinch-zoom is
// not called, so this is an image view that fits its picture in the centre.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, @Nullable AttributeSet attr) {
        this(context, attr, 0);
    }

    public PhotoView(Context context, @Nullable AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
