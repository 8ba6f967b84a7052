/*
 * Lets a PhotoView inside a ScrollView keep its own gestures: when a touch falls on the PhotoView
 * registered with setPhotoView, the scroll view declines to intercept it, and elsewhere it scrolls
 * as usual.
 */
package com.dalvalia.onemsoffice.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import uk.co.senab.photoview.PhotoView;

public class CustomScrollView extends ScrollView {
    private PhotoView photoView;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The touch point and the view position are both in screen coordinates, so the test holds at
     * any scroll offset; edges count as inside, and a null view is never hit, which leaves normal
     * scrolling.
     */
    private boolean isTouchInView(View view, float x, float y) {
        if (view == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location); // 获取视图在屏幕上的位置

        int viewX = location[0];
        int viewY = location[1];
        int viewWidth = view.getWidth();
        int viewHeight = view.getHeight();

        // 判断触摸点是否在视图内
        return x >= viewX && x <= viewX + viewWidth && y >= viewY && y <= viewY + viewHeight;
    }

    public void setPhotoView(PhotoView photoView) {
        this.photoView = photoView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 使用屏幕坐标，与视图的屏幕位置比较
        float x = ev.getRawX();
        float y = ev.getRawY();

        // 判断触摸点是否在ImageView内
        if (isTouchInView(photoView, x, y)) {
            // 触摸点在ImageView内，不拦截事件
            return false; // 返回false表示不拦截事件
        } else {
            // 触摸点在ImageView外，交给父类处理
            return super.onInterceptTouchEvent(ev);
        }
    }
}
