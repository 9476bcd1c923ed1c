/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.abs.IPagerNavigator): what a
 * navigator hosted by MagicIndicator receives (page events forwarded from the pager). */
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Called when MagicIndicator starts hosting this navigator. */
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();
}
