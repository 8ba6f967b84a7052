// Stand-in for MagicIndicator's ColorTransitionPagerTitleView: a tab title whose colour blends from normal to selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class ColorTransitionPagerTitleView extends TextView implements IPagerTitleView {

    private final ArgbEvaluator argb = new ArgbEvaluator();
    private int normalColor;
    private int selectedColor;
    private float fraction;

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        normalColor = getCurrentTextColor();
        selectedColor = normalColor;
    }

    /**
     * Repaints at once at the stored fraction; in the library this setter only stores the colour,
     * which is used from the next selection callback.
     */
    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        onSelectedFraction(fraction);
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        onSelectedFraction(fraction);
    }

    @Override
    public void onSelectedFraction(float fraction) {
        this.fraction = fraction;
        setTextColor((Integer) argb.evaluate(fraction, normalColor, selectedColor));
    }

    @Override
    public int getContentWidth() {
        return (int) getPaint().measureText(getText().toString());
    }
}
