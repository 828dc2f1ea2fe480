// Stand-in for PositionData of MagicIndicator (com.github.hackware1993:MagicIndicator, JitPack only, not served): where one title sits in the tab strip, as a whole and as its
// text.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
    public int mContentLeft;
    public int mContentRight;

    public int width() {
        return mRight - mLeft;
    }

    public int horizontalCenter() {
        return mLeft + width() / 2;
    }
}
