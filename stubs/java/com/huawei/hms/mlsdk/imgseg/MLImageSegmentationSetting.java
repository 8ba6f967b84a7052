// Stand-in for Huawei ML Kit's MLImageSegmentationSetting: how an image is segmented.
package com.huawei.hms.mlsdk.imgseg;

/**
 * The analyzer here segments one way, exactly (background specks cleared too), as its caller
 * asks; the analyzer type and the scene change nothing.
 */
public class MLImageSegmentationSetting {

    private MLImageSegmentationSetting() {
    }

    public static class Factory {

        public Factory setExact(boolean exact) {
            return this;
        }

        public Factory setAnalyzerType(int analyzerType) {
            return this;
        }

        public Factory setScene(int scene) {
            return this;
        }

        public MLImageSegmentationSetting create() {
            return new MLImageSegmentationSetting();
        }
    }
}
