// Stand-in for Huawei ML Kit's MLImageSegmentation: the result of a segmentation.
package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;

public class MLImageSegmentation {

    /** The image with everything but the subject made transparent. */
    public final Bitmap foreground;

    MLImageSegmentation(Bitmap foreground) {
        this.foreground = foreground;
    }
}
