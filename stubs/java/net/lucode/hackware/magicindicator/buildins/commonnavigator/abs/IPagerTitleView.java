// Stand-in for MagicIndicator's IPagerTitleView: one tab title of the strip.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * The library's version has onSelected, onDeselected, onEnter and onLeave instead.
 */
public interface IPagerTitleView {

    /** How far this tab is selected: 1 fully selected, 0 not at all, in between while swiping. */
    void onSelectedFraction(float fraction);

    /** Width of the visible content (the text), used by indicators that wrap it. */
    int getContentWidth();
}
