/*
 * Checks that paging the latest-reports list after a new report is put at the head of the
 * backend's complaints array neither repeats nor drops a row. The test adds eight rows to the
 * backend data and opens the third fragment of the Disclose tab. It then inserts one more report
 * at index 0, asks for the next page and compares the adapter's ids with the array size. The
 * finally block removes every added row, so later tests see the original data.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.zenvinia.library.base.BaseListAdapter;
import cn.com.zenvinia.library.utils.PrefsUtils;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$ExplodeInfo;
import cn.com.zenvinia.mlsz.start.Phone;

/** The latest reports: load-more goes on after the rows shown, wherever a new report has been put. */
@RunWith(RobolectricTestRunner.class)
public class LatestPagingTest {

    private static JSONObject report(String id, String time) throws Exception {
        // Starts from a clone of complaint 102, so that row is left as it was; only id and
        // create_time are overwritten.
        JSONObject row = (JSONObject) DetailActivityTest.complaint("102").clone();
        row.put("id", id);
        row.put("create_time", time);
        return row;
    }

    @Test
    public void loadMoreAfterANewReportRepeatsNoRow() throws Exception {
        JSONArray complaints = Phone.backend().data().getJSONArray("complaints");
        PrefsUtils.putString("AreaPos", "0");
        PrefsUtils.putString("AreaName", "全深圳");
        List<Object> extra = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            // Ids 900 to 907 with times on days 1 to 8 of one month; with these eight rows the
            // list holds more than the first page of 10 asserted below.
            extra.add(report(String.valueOf(900 + i), "2026-11-0" + (i + 1) + " 08:00:00"));
        }
        complaints.addAll(extra);
        try {
            DiscloseFragment latest = (DiscloseFragment) DiscloseListsTest.openTab().fragments.get(2);
            BaseListAdapter<CloudDisclose$ExplodeInfo> rows = DiscloseListsTest.adapterOf((android.widget.AbsListView) latest.listView.getRefreshableView());
            assertEquals(10, rows.items.size());

            // Someone publishes a report: it comes first in the latest list.
            JSONObject added = report("950", "2099-01-01 08:00:00");
            extra.add(added);
            // Index 0 and a create_time later than every other row put it ahead of the rows
            // already shown; it also goes into extra so the finally block removes it.
            complaints.add(0, added);
            latest.isListReady(latest.listView);
            Phone.settle();
            List<String> ids = DiscloseListsTest.ids(rows);
            // A set drops duplicates, so equal sizes mean no id appears twice; the message prints
            // the ids if it fails.
            assertEquals(ids.toString(), new HashSet<>(ids).size(), ids.size());
            // The new row sits before the rows already loaded, so a correct next page yields every
            // row except it: the array size minus one.
            assertEquals(complaints.size() - 1, ids.size());
        } finally {
            complaints.removeAll(extra);
        }
    }
}
