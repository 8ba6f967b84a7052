/*
 * Draws a movable selection rectangle over a PhotoView and lets the user drag it. A touch that
 * starts inside the rectangle drags it, clamped to the parent's bounds; any other touch is
 * forwarded to the PhotoView set by setPhotoView, so the image beneath can still be panned and
 * zoomed. setRectSize records a size and can centre the rectangle, and the getters report that
 * size with the rectangle's current top-left corner.
 */
package com.dalvalia.onemsoffice.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dalvalia.onemsoffice.utils.CommonUtils;

import uk.co.senab.photoview.PhotoView;

public class DraggableRectangleView extends View {
    private Paint fillPaint;
    private Paint strokePaint;
    private Rect rect;
    private boolean dragging = false;
    private int lastTouchX;
    private int lastTouchY;
    /**
     * Must be set before any touch that is not a drag, because onTouchEvent calls it without a
     * null check.
     */
    private PhotoView photoView;
    
    public void setPhotoView(PhotoView photoView) {
        this.photoView = photoView;
    }
    
    /**
     * Stored as given by setRectSize; when isCenter is false the rectangle keeps its old size, so
     * these can differ from rect's width and height.
     */
    private int realWidth;
    private int realHeight;
    
    public DraggableRectangleView(Context context) {
        super(context);
        initPaints();
    }
    
    public DraggableRectangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }
    
    public DraggableRectangleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }
    
    private void initPaints() {
        // The starting rect is 100 px square at (100, 100) until setRectSize places it.
        rect = new Rect(100, 100, 200, 200);  // 设置矩形的默认位置和大小
        
        fillPaint = new Paint();
        fillPaint.setColor(Color.argb(50, 255, 255, 255));  // 半透明白色填充
        
        strokePaint = new Paint();
        strokePaint.setColor(Color.parseColor("#6E95FD"));  // 蓝色描边
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(CommonUtils.dp2px(1.0f));
    }
    
    public void setRectSize(int realWidth,int realHeight,boolean isCenter){
        this.realWidth=realWidth;
        this.realHeight=realHeight;
        if (isCenter) {
            //按宽高居中放置
            rect.left = (getWidth() - realWidth) / 2;
            rect.top = (getHeight() - realHeight) / 2;
            rect.right = rect.left + realWidth;
            rect.bottom = rect.top + realHeight;
        }
        invalidate();
    }
    public int getRealHeight() {
        return realHeight;
    }
    
    public int getRealWidth() {
        return realWidth;
    }
    
    public int getRealX() {
        return rect.left;
    }
    
    public int getRealY() {
        return rect.top;
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制填充
        canvas.drawRect(rect, fillPaint);
        // 绘制描边
        canvas.drawRect(rect, strokePaint);
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 获取父布局传递过来的宽度和高度
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        
        // 设置 View 的宽度和高度
        setMeasuredDimension(width, height);
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Coordinates are relative to this view, the same space rect is drawn in.
        int x = (int) event.getX();
        int y = (int) event.getY();
        
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // A down outside the rectangle leaves dragging false and so falls through to the
                // PhotoView forward below.
                if (rect.contains(x, y)) {
                    dragging = true;
                    lastTouchX = x;
                    lastTouchY = y;
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    int dx = x - lastTouchX;
                    int dy = y - lastTouchY;
                    int newLeft = rect.left + dx;
                    int newTop = rect.top + dy;
                    int newRight = rect.right + dx;
                    int newBottom = rect.bottom + dy;
                    // 获取父视图
                    ViewGroup parent = (ViewGroup) getParent();
                    if (parent != null) {
                        // 检查矩形是否碰到了左边和上边边界
                        if (newLeft < 0) {
                            newLeft = 0;
                            newRight = rect.width(); // 保持宽度不变，从左边界开始
                        }
                        if (newTop < 0) {
                            newTop = 0;
                            newBottom = rect.height(); // 保持高度不变，从上边界开始
                        }
                        if (newRight > parent.getWidth()) {
                            newRight = parent.getWidth();
                            newLeft = newRight - rect.width(); // 保持宽度不变，从右边界往左移动
                        }
                        if (newBottom > parent.getHeight()) {
                            newBottom = parent.getHeight();
                            newTop = newBottom - rect.height(); // 保持高度不变，从下边界往上移动
                        }
                    }
                    
                    // 更新矩形的位置和大小
                    rect.set(newLeft, newTop, newRight, newBottom);
                    invalidate();
                    lastTouchX = x;
                    lastTouchY = y;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            // Adding or lifting a second finger ends the drag, so multi-touch gestures such as
            // pinch go to the PhotoView instead.
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                dragging = false;
                break;
        }
        // Every event outside an active drag comes here, including the ACTION_UP that ends one.
        if (!dragging) {
            // 将触摸事件传递给 PhotoView 处理
            return photoView.dispatchTouchEvent(event);
        }
        // Reached only while a drag is active and the action is one the switch does not handle,
        // such as ACTION_CANCEL.
        return super.onTouchEvent(event);
    }
}
