// Stand-in for MagicIndicator's IPagerIndicator: a view drawn under the tab titles that follows the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/**
 * The library instead passes PositionData to onPositionDataProvide and adds onPageSelected and
 * onPageScrollStateChanged.
 */
public interface IPagerIndicator {

    /**
     * Gives the bounds of every tab and of its text, in the navigator's coordinates, after each
     * layout.
     */
    void onTabBounds(List<Rect> tabs, List<Rect> contents);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
