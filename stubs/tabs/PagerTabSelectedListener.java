// Stand-in for Material's TabLayoutMediator.ViewPagerOnTabSelectedListener (private in the served version; smooth scroll as 0/1), used by com.selviro.ai.ui.dialog.TemplatePickerDialog.
package tabs;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Moves the pager to the selected tab's page, smooth-scrolling for any nonzero flag; unselect and
 * reselect do nothing.
 */
public class PagerTabSelectedListener implements TabLayout.OnTabSelectedListener {
    private final ViewPager2 viewPager;
    private final boolean smoothScroll;

    public PagerTabSelectedListener(ViewPager2 viewPager, int smoothScroll) {
        this.viewPager = viewPager;
        this.smoothScroll = smoothScroll != 0;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition(), smoothScroll);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
