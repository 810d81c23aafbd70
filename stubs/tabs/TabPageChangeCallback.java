// Stand-in for Material's TabLayoutMediator.TabLayoutOnPageChangeCallback (private in the served version), used by com.selviro.ai.ui.dialog.TemplatePickerDialog.
package tabs;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;

public class TabPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    private final WeakReference<TabLayout> tabLayoutRef;
    private int scrollState = ViewPager2.SCROLL_STATE_IDLE;

    public TabPageChangeCallback(TabLayout tabLayout) {
        this.tabLayoutRef = new WeakReference<>(tabLayout);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
    }

    /** The indicator follows the pager while it is dragged or settles. */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        TabLayout tabLayout = tabLayoutRef.get();
        // Material's callback also updates when idle and uses the previous scroll state to skip
        // some updates while settling; this stub updates only when not idle.
        if (tabLayout != null && scrollState != ViewPager2.SCROLL_STATE_IDLE) {
            tabLayout.setScrollPosition(position, positionOffset, true, true);
        }
    }

    @Override
    public void onPageSelected(int position) {
        TabLayout tabLayout = tabLayoutRef.get();
        if (tabLayout != null && tabLayout.getSelectedTabPosition() != position && position < tabLayout.getTabCount()) {
            tabLayout.selectTab(tabLayout.getTabAt(position));
        }
    }
}
