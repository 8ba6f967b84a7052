// Stand-in for MagicIndicator's CommonNavigatorAdapter: supplies the tab count, the title views and the indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * Unlike the library's adapter, this one has no notifyDataSetChanged or data set observers.
 */
public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    /** The view for tab {@code index}; it must be a View. */
    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** The view drawn under the titles, or null for none; it must be a View. */
    public abstract IPagerIndicator getIndicator(Context context);
}
