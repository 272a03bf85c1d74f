/*
 * Supplies the four main tab fragments to a view pager: discover, disclose, activities and answer,
 * at positions 0 to 3. Each fragment is created the first time its position is requested and
 * reused after that. Every newly created fragment is also appended to a list in creation order.
 */
package cn.com.zenvinia.mlsz.module.MainFrameWork.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.com.zenvinia.library.base.BaseFragment;
import cn.com.zenvinia.mlsz.module.Activities.ui.ActivitiesFragment;
import cn.com.zenvinia.mlsz.module.Answer.ui.AnswerFragment;
import cn.com.zenvinia.mlsz.module.Disclose.ui.DiscloseFragment2;
import cn.com.zenvinia.mlsz.module.Discovery.ui.DiscoverFragment;
import cn.jiajixin.nuwa.Hack;

import java.util.ArrayList;
import java.util.List;

public class MainPagerAdapter extends FragmentPagerAdapter {
    
    private static final String TAG = MainPagerAdapter.class.getSimpleName();
    
    /**
     * Cached fragments, one per position; each stays null until getItem first asks for that
     * position.
     */
    private BaseFragment discoverPage;
    private BaseFragment disclosePage;
    private BaseFragment activityPage;
    private BaseFragment minePage;

    /**
     * Holds fragments in the order they were first created, not in position order; for example, if
     * position 1 is requested before 0, the disclose fragment comes first.
     */
    private List<BaseFragment> pages = new ArrayList<BaseFragment>();

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public Fragment getItem(int position) {
        // Because of this caching, repeated getItem calls for the same position return the same
        // instance rather than a new fragment.
        switch (position) {
            case 0 :
                if (discoverPage == null) {
                    discoverPage = new DiscoverFragment();
                    pages.add(discoverPage);
                }
                return discoverPage;
            case 1 :
                if (disclosePage == null) {
                    disclosePage = new DiscloseFragment2();
                    pages.add(disclosePage);
                }
                return disclosePage;
            case 2 :
                if (activityPage == null) {
                    activityPage = new ActivitiesFragment();
                    pages.add(activityPage);
                }
                return activityPage;
            case 3 :
                if (minePage == null) {
                    minePage = new AnswerFragment();
                    pages.add(minePage);
                }
                return minePage;
            default :
                break;
        }
        // Positions outside 0 to 3 return null; getCount keeps the pager from asking for them.
        return null;
    }

    @Override
    public int getCount() {
        // Fixed at four to match the cases in getItem.
        return 4;
    }


}
