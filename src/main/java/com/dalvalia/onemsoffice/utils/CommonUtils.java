/*
 * Small stateless helpers for the screens. Prices and counts go through BigDecimal for fixed
 * rounding, and dates through a new SimpleDateFormat on each call. Pictures go through capture,
 * save and a two-pass decode. Only findCommanderIndex reads shared state: the user name and login
 * flag from MmkvStore.
 */
package com.dalvalia.onemsoffice.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.dalvalia.onemsoffice.model.course.LiveCourse;
import com.dalvalia.onemsoffice.model.ps.DetailTiktokBean;
import com.dalvalia.onemsoffice.model.ps.TiktokBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Sizes, prices, counts, dates, view captures and saved pictures.
 */
public class CommonUtils {

    /**
     * Used whenever a caller passes a null or empty pattern to the date methods.
     */
    private static final String DEFAULT_DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    // ---------------------------------------------------------------- sizes

    public static int dp2px(float dp) {
        // Uses the system display metrics, so no Context is needed; the cast truncates, e.g. 3 dp
        // at density 1.5 is 4.5 and becomes 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Same as dp2px, but the scaling also follows the user's font size setting.
     */
    public static int sp2px(float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                Resources.getSystem().getDisplayMetrics());
    }

    // ---------------------------------------------------------------- prices and counts

    /** Two decimals, e.g. "12.5" → "12.50"; text that is not a number → "0.00". */
    public static String formatPrice(String price) {
        return formatPrice(toDouble(price));
    }

    public static String formatPrice(double price) {
        // BigDecimal.valueOf goes through the shortest decimal text of the double, so 12.345
        // rounds half up to "12.35" instead of carrying the binary error that new
        // BigDecimal(double) would keep.
        return BigDecimal.valueOf(price).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** With the yuan sign, e.g. "199" → "¥199.00". */
    public static String formatYuanPrice(String price) {
        return "¥" + formatPrice(price);
    }

    public static String formatMoney(String money) {
        // Same result as formatPrice(String).
        return formatPrice(money);
    }

    public static String formatDecimalPrice(String price) {
        return formatPrice(price);
    }

    /** Whether the text is a positive amount with at most two decimals. */
    public static boolean isValidPrice(String price) {
        // The pattern allows digits with an optional one- or two-digit fraction and nothing else:
        // no sign, no leading dot, no spaces. "0.00" passes it but then fails the positive check.
        if (TextUtils.isEmpty(price) || !price.matches("\\d+(\\.\\d{1,2})?")) {
            return false;
        }
        return toDouble(price) > 0;
    }

    /** Counts above 9999 in units of 万 with one decimal, e.g. 12345 → "1.2万". */
    public static String formatCount(long count) {
        if (count > 9999) {
            // Rounds down, never up: 19999 is 1.9999 and gives "1.9万", so the shown figure never
            // exceeds the real count; 9999 and below print in full.
            return BigDecimal.valueOf(count / 10000.0).setScale(1, RoundingMode.DOWN).toPlainString() + "万";
        }
        return String.valueOf(count);
    }

    public static String formatCountWithUnit(int count) {
        // The int widens to long, so the result matches formatCount.
        return formatCount(count);
    }

    private static double toDouble(String text) {
        try {
            // trim drops surrounding spaces; null throws NullPointerException inside the try and,
            // like bad text, yields 0.
            return Double.parseDouble(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    // ---------------------------------------------------------------- dates

    /** Milliseconds of a date text; an empty pattern means "yyyy-MM-dd HH:mm:ss". 0 when unreadable. */
    public static long parseDateToMillis(String date, String pattern) {
        if (TextUtils.isEmpty(date)) {
            return 0;
        }
        try {
            // A fresh formatter per call because SimpleDateFormat is not thread-safe; the text is
            // read in the device's default time zone.
            Date parsed = new SimpleDateFormat(TextUtils.isEmpty(pattern) ? DEFAULT_DATE_PATTERN : pattern,
                    Locale.CHINA).parse(date);
            return parsed == null ? 0 : parsed.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** A time as text; a null or empty pattern means "yyyy-MM-dd HH:mm:ss". */
    public static String formatTime(long millis, String pattern) {
        // Formats in the device's default time zone; an invalid pattern throws
        // IllegalArgumentException out of this method, as nothing catches it here.
        return new SimpleDateFormat(TextUtils.isEmpty(pattern) ? DEFAULT_DATE_PATTERN : pattern, Locale.CHINA)
                .format(new Date(millis));
    }

    // ---------------------------------------------------------------- group buying and lists

    /** Index of the open group led by the logged-in user, or -1. */
    public static int findCommanderIndex(List<LiveCourse.GroupPurchaseBean> groups) {
        String name = MmkvStore.getString("userName", "");
        // A stored name alone is not enough: loginState must also be true. The loop returns the
        // first group whose leader name equals it.
        if (groups == null || TextUtils.isEmpty(name) || !MmkvStore.getBoolean("loginState", false)) {
            return -1;
        }
        for (int i = 0; i < groups.size(); i++) {
            if (name.equals(groups.get(i).getUserName())) {
                return i;
            }
        }
        return -1;
    }

    /** The videos of a person's page in the form of the short-video feed. */
    public static ArrayList<TiktokBean.DataBean> convertTiktokList(List<DetailTiktokBean.DataBean.VideoVosBean> videos) {
        ArrayList<TiktokBean.DataBean> out = new ArrayList<>();
        if (videos == null) {
            return out;
        }
        for (DetailTiktokBean.DataBean.VideoVosBean v : videos) {
            // Copies field by field, so any field of the feed bean not set here keeps its default;
            // the output keeps the input order.
            TiktokBean.DataBean d = new TiktokBean.DataBean();
            d.setCollectNum(v.getCollectNum());
            d.setCommentNum(v.getCommentNum());
            d.setDesc(v.getDesc());
            d.setId(v.getId());
            d.setIsCollect(v.getIsCollect());
            d.setIsLike(v.getIsLike());
            d.setLikeNum(v.getLikeNum());
            d.setType(v.getType());
            d.setUserId(v.getUserId());
            d.setUserName(v.getUserName());
            d.setUserPortrait(v.getUserPortrait());
            d.setVideoCover(v.getVideoCover());
            d.setVideoUrl(v.getVideoUrl());
            out.add(d);
        }
        return out;
    }

    // ---------------------------------------------------------------- text masks

    /** Keeps the family name: "张三丰" → "张**". */
    public static String maskName(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        // Keeps the first character and adds one star per remaining character, so the length is
        // preserved; a one-character name comes back unchanged.
        StringBuilder out = new StringBuilder(name.substring(0, 1));
        for (int i = 1; i < name.length(); i++) {
            out.append('*');
        }
        return out.toString();
    }

    /** Keeps the first 3 and last 4 characters of an id number. */
    public static String maskIdCard(String idCard) {
        // Text of seven characters or fewer cannot hold both kept ends plus a star, so it is
        // returned unmasked; null becomes "".
        if (TextUtils.isEmpty(idCard) || idCard.length() <= 7) {
            return idCard == null ? "" : idCard;
        }
        StringBuilder out = new StringBuilder(idCard.substring(0, 3));
        // Stars fill from index 3 up to length minus 4: an 18-character number keeps 3 characters,
        // gets 11 stars, then keeps the last 4.
        for (int i = 3; i < idCard.length() - 4; i++) {
            out.append('*');
        }
        return out.append(idCard.substring(idCard.length() - 4)).toString();
    }

    // ---------------------------------------------------------------- pictures

    public static Bitmap captureViewRgb565(View view) {
        return capture(view, Bitmap.Config.RGB_565);
    }

    public static Bitmap captureViewArgb8888(View view) {
        return capture(view, Bitmap.Config.ARGB_8888);
    }

    private static Bitmap capture(View view, Bitmap.Config config) {
        // A laid-out view uses its real size; one not yet laid out falls back to its measured
        // size, at least 1 pixel, so createBitmap never gets zero.
        int width = view.getWidth() > 0 ? view.getWidth() : Math.max(1, view.getMeasuredWidth());
        int height = view.getHeight() > 0 ? view.getHeight() : Math.max(1, view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(bitmap);
        // RGB_565 has no alpha channel, so transparent parts would come out black; painting white
        // first makes them white. ARGB_8888 keeps transparency.
        if (config == Bitmap.Config.RGB_565) {
            canvas.drawColor(0xFFFFFFFF);
        }
        view.draw(canvas);
        return bitmap;
    }

    /** Saves as JPEG in the app's picture folder; returns the path, or "" on failure. */
    public static String saveBitmap(Bitmap bitmap, String name, Context context) {
        return save(bitmap, name, context, Bitmap.CompressFormat.JPEG, false);
    }

    /** Saves as PNG and hands it to the media scanner (the gallery); returns the path. */
    public static String savePngToGallery(Bitmap bitmap, String name, Context context) {
        return save(bitmap, name, context, Bitmap.CompressFormat.PNG, true);
    }

    public static String saveJpegToGallery(Bitmap bitmap, String name, Context context) {
        return save(bitmap, name, context, Bitmap.CompressFormat.JPEG, true);
    }

    private static String save(Bitmap bitmap, String name, Context context, Bitmap.CompressFormat format,
                               boolean gallery) {
        if (bitmap == null || context == null) {
            return "";
        }
        // The app's own pictures folder on external storage; when it is unavailable (null), a
        // "pictures" subfolder of the internal files folder is used.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "pictures");
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return "";
        }
        // An existing file with the same name is overwritten, because FileOutputStream truncates
        // it.
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the highest for JPEG; PNG is lossless and ignores the value.
            bitmap.compress(format, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        if (gallery) {
            // The scan is started without a callback, so the path is returned before scanning
            // finishes.
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        }
        return file.getAbsolutePath();
    }

    /** A picked picture decoded at the smallest power-of-two reduction still covering the size. */
    public static Bitmap decodeSampledBitmap(Context context, Uri uri, int reqWidth, int reqHeight) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the dimensions and allocates no pixels.
            options.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int sample = 1;
            // Doubles the sample while the halved picture still covers both requested sides. For
            // 4000x3000 asked at 1000x1000 it stops at 2, since at 4 the height 750 is under 1000,
            // and decodes 2000x1500. A failed bounds decode leaves outWidth at -1, so sample stays
            // 1.
            while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            // The stream is opened again because the first decode consumed it.
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The scale that fits the picture's width to the given width (height is the screen's). */
    public static float getScaleRatio(String path, int height, int width) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // An unreadable file leaves outWidth non-positive and gives 1; otherwise a 540-pixel-wide
        // picture at width 1080 gives 2.0.
        if (options.outWidth <= 0 || width <= 0) {
            return 1f;
        }
        return (float) width / options.outWidth;
    }
}
