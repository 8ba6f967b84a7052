// Stand-in for KsgLikeView: each favour sends a heart floating up from the bottom centre, drifting and fading out.
package com.kaisengao.likeview.like;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class KsgLikeView extends FrameLayout {

    private static final long DURATION_MS = 2500;

    private final Random random = new Random();
    private final List<Integer> likeImages = new ArrayList<>();

    public KsgLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The pictures a heart is drawn from, one chosen at random per favour. */
    public void addLikeImages(Integer... resIds) {
        likeImages.addAll(Arrays.asList(resIds));
    }

    /** Sends one heart up along a random curve; it is removed when it has faded out. */
    public void addFavor() {
        if (likeImages.isEmpty() || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        ImageView heart = new ImageView(getContext());
        heart.setImageResource(likeImages.get(random.nextInt(likeImages.size())));
        addView(heart, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        heart.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        int w = getWidth();
        int h = getHeight();
        float heartW = heart.getMeasuredWidth();
        float heartH = heart.getMeasuredHeight();
        PointF start = new PointF((w - heartW) / 2f, h - heartH);
        PointF control1 = new PointF(random.nextFloat() * (w - heartW), h * (0.5f + random.nextFloat() * 0.4f));
        PointF control2 = new PointF(random.nextFloat() * (w - heartW), h * random.nextFloat() * 0.5f);
        PointF end = new PointF(random.nextFloat() * (w - heartW), 0f);

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION_MS);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            float t = (float) animation.getAnimatedValue();
            float u = 1 - t;
            heart.setX(u * u * u * start.x + 3 * u * u * t * control1.x + 3 * u * t * t * control2.x + t * t * t * end.x);
            heart.setY(u * u * u * start.y + 3 * u * u * t * control1.y + 3 * u * t * t * control2.y + t * t * t * end.y);
            heart.setAlpha(1 - t);
            float scale = Math.min(1f, 0.4f + t * 3);
            heart.setScaleX(scale);
            heart.setScaleY(scale);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(heart);
            }
        });
        animator.start();
    }
}
