/*
 * Reads the bundled road.txt asset and parses it as JSON into a result that holds the green-road
 * list. It then adds each road's point lists to the map as polylines grouped by road type, and
 * hides each group after filling it. Type 2 fills the city list, 3 the community list, 4 the two
 * list and 5 the five list, each with its own colour from lineColors. Type 0, roads without point
 * lists and any other type are skipped. Any exception is caught and logged, and lines already
 * added stay on the map.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import cn.com.zenvinia.library.base.BaseResultBean;
import cn.com.zenvinia.library.utils.LogUtils;
import cn.com.zenvinia.mlsz.protocol.CloudMap$GreenRoadListAns;
import cn.com.zenvinia.mlsz.protocol.CloudMap$GreenRoadListBean;
import cn.com.zenvinia.mlsz.protocol.CloudMap$GreenRoadPointsListBean;

import com.alibaba.fastjson.JSON;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.io.InputStream;

final class RoadFileLoader implements Runnable {
  final GreenRoadFragment owner;

  RoadFileLoader(GreenRoadFragment context) {
    this.owner = context;
  }

  @Override public final void run() {
    try {
      InputStream ims = owner.activity.getAssets().open("road.txt");
      // The asset is read to its end: available() need not give its whole length.
      java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
      byte[] buf = new byte[4096];
      // read returns -1 only at the end of the stream, and each chunk of n bytes is appended; a
      // 10,000-byte file arrives as chunks of 4096, 4096 and 1808.
      for (int n; (n = ims.read(buf)) != -1; ) {
        bos.write(buf, 0, n);
      }
      ims.close();
      byte[] bytes = bos.toByteArray();
      // The bytes are decoded as UTF-8, and the type reference keeps the generic parameter so that
      // data comes back as a CloudMap$GreenRoadListAns.
      BaseResultBean<CloudMap$GreenRoadListAns> resultBean =
          JSON.parseObject(new String(bytes, "UTF-8"), new RoadFileTypeRef(this));
      Object o = resultBean.data;
      // A data value of any other type draws nothing and logs nothing.
      if (o != null && o instanceof CloudMap$GreenRoadListAns) {
        owner.roadList = ((CloudMap$GreenRoadListAns) o).getLists();
        if (owner.roadList != null) {
          for (CloudMap$GreenRoadListBean listBean : owner.roadList) {
            // linePoints and lastLatLngs are fields on the fragment and are overwritten on each
            // pass, so after the run they hold the last road's points and the last line's
            // coordinates.
            owner.linePoints = listBean.getPointsList();
            // A road whose getRoad() returns null throws here and ends the whole run in the catch
            // below.
            int type = listBean.getRoad().getGType();
            if (owner.linePoints == null || type == 0) {
              continue;
            }
            switch (type) {
              case 2:
                for (CloudMap$GreenRoadPointsListBean bb : owner.linePoints) {
                  owner.lastLatLngs = GreenRoadFragment.toLatLngs(bb.getPoint());
                  owner.cityPolylines.add(owner.map.addPolyline(new PolylineOptions()
                          .addAll(owner.lastLatLngs)
                          .color(owner.lineColors[0])
                          .arrow(true)
                          .width((float) 6)
                  ));
                }
                // hidePolylines walks the whole group, including lines from earlier roads of this
                // type, so they show only after the matching legend item is activated.
                GreenRoadFragment.hidePolylines(owner.cityPolylines);
                break;
              case 3:
                for (CloudMap$GreenRoadPointsListBean bb : owner.linePoints) {
                  owner.lastLatLngs = GreenRoadFragment.toLatLngs(bb.getPoint());
                  owner.communityPolylines.add(owner.map.addPolyline(new PolylineOptions()
                          .addAll(owner.lastLatLngs)
                          .color(owner.lineColors[1])
                          .arrow(true)
                          .width((float) 6)
                  ));
                }
                GreenRoadFragment.hidePolylines(owner.communityPolylines);
                break;
              case 4:
                for (CloudMap$GreenRoadPointsListBean bb : owner.linePoints) {
                  owner.lastLatLngs = GreenRoadFragment.toLatLngs(bb.getPoint());
                  owner.twoPolylines.add(owner.map.addPolyline(new PolylineOptions()
                          .addAll(owner.lastLatLngs)
                          .color(owner.lineColors[2])
                          .arrow(true)
                          .width((float) 6)
                  ));
                }
                GreenRoadFragment.hidePolylines(owner.twoPolylines);
                break;
              case 5:
                for (CloudMap$GreenRoadPointsListBean bb : owner.linePoints) {
                  owner.lastLatLngs = GreenRoadFragment.toLatLngs(bb.getPoint());
                  owner.fivePolylines.add(owner.map.addPolyline(new PolylineOptions()
                          .addAll(owner.lastLatLngs)
                          .color(owner.lineColors[3])
                          .arrow(true)
                          .width((float) 6)
                  ));
                }
                GreenRoadFragment.hidePolylines(owner.fivePolylines);
                break;
            }
          }
        }
      }
    } catch (Exception e) {
      // A failure is only logged; the loader does not retry.
      e.printStackTrace();
      LogUtils.error("GreenRoad", "读取文件失败");
    }
  }
}
