/*
 * Supplies the four order tabs of a pager, creating each fragment on its first request and
 * returning the cached instance afterwards. Indexes 0 to 3 map to PendingOrdersFragment,
 * TicketOrdersFragment, TakenOrdersFragment and RefundOrdersFragment, and getCount keeps the pager
 * within that range.
 */
package cn.com.zenvinia.mlsz.module.OnlineTicket.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.com.zenvinia.library.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager 的 Fragment 适配器
 */
public class OrderTabsAdapter extends FragmentPagerAdapter {

    private static final String TAG = OrderTabsAdapter.class.getSimpleName();

    /**
     * Collects fragments in creation order, not tab order: if index 2 is requested first,
     * TakenOrdersFragment sits at position 0.
     */
    private List<BaseFragment> fragments = new ArrayList<BaseFragment>();

    /**
     * One cached instance per tab, null until that index is first requested.
     */
    private BaseFragment firstFragment;
    private BaseFragment secondFragment;
    private BaseFragment thirdFragment;
    private BaseFragment fourthFragment;

    public OrderTabsAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int index) {

        BaseFragment baseFragment = null;

        switch (index) {
            case 0: {
                if (firstFragment == null) {
                    //tab1
                    firstFragment = new PendingOrdersFragment();
                    fragments.add(firstFragment);
                }
                baseFragment = firstFragment;
                break;
            }
            case 1: {
                if (secondFragment == null) {
                    //tab2
                    secondFragment = new TicketOrdersFragment();
                    fragments.add(secondFragment);
                }
                baseFragment = secondFragment;
                break;
            }
            case 2: {
                if (thirdFragment == null) {
                    //tab3
                    thirdFragment = new TakenOrdersFragment();
                    fragments.add(thirdFragment);
                }
                baseFragment = thirdFragment;
                break;
            }
            case 3: {
                if (fourthFragment == null) {
                    fourthFragment = new RefundOrdersFragment();
                    fragments.add(fourthFragment);
                }
                baseFragment = fourthFragment;
                break;
            }
            // Indexes outside 0 to 3 return null; a count of 4 keeps the pager from asking for
            // them.
            default:
                break;
        }

        return baseFragment;
    }

    @Override
    public int getCount() {
        // Must match the four cases in getItem; a larger count would hand the pager a null
        // fragment.
        return 4;
    }
}
