/*
 * Serves the park, green road, tree, toilet and map web service routes from tables held by the
 * server, so every answer covers only the rows in those tables.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;

import backend.BackendServer.Failure;

import static backend.Api.find;
import static backend.Api.json;
import static backend.Api.obj;
import static backend.Api.pick;
import static backend.Api.require;
import static backend.Api.where;

/**
 * The map service (paths after the map_2.0 / app_map_2.0 host: parks, green roads, trees, toilets),
 * the app's own map/* endpoints, and the map web service (ws/place/v1/search, ws/geocoder/v1),
 * which answers in its own shape {status, message, ...}, not the envelope.
 */
final class Maps {
    private Maps() {
    }

    static void register(BackendServer s) {
        JSONArray parks = s.table("city_parks");
        JSONArray roads = s.table("green_roads");

        s.routes.put("cityPark/cityPark_getCityPark", c -> {
            JSONArray out = new JSONArray();
            for (Object p : parks) {
                JSONObject v = pick((JSONObject) p, "id", "name", "attribute", "dimension", "longitude", "details", "mainEntrance", "mainname",
                        "area", "pubdate", "busline", "extras");
                JSONArray images = ((JSONObject) p).getJSONArray("imgpres");
                v.put("imgpre", images.isEmpty() ? "" : images.getJSONObject(0).get("imgpre"));
                out.add(v);
            }
            return obj("listCityPark", out);
        });
        // type: an area id ("" for all); name: part of the park name.
        s.routes.put("cityPark/cityPark_getCityParkByArea", c -> {
            JSONArray areas = new JSONArray();
            for (Object a : s.table("areas")) {
                areas.add(obj("type", ((JSONObject) a).get("id"), "name", ((JSONObject) a).get("name")));
            }
            JSONArray found = where(parks, p -> (c.get("type").isEmpty() || c.get("type").equals(p.getString("area")))
                    && p.getString("name").contains(c.get("name").trim()));
            return obj("listDetails", details(found), "listArea", areas);
        });
        s.routes.put("cityPark/cityPark_getDetails", c -> {
            JSONArray one = new JSONArray();
            one.add(require(parks, "id", c.get("id"), "公园详情获取失败，请重试！"));
            return obj("listDetails", details(one));
        });

        s.routes.put("cloudGreenRoad/cloudGreenRoad_getCloudGreenRoad", c -> {
            JSONArray lists = new JSONArray();
            for (Object r : roads) {
                lists.add(obj("road", road((JSONObject) r), "markerpoint", ((JSONObject) r).get("markerpoint"),
                        "pointsList", ((JSONObject) r).get("pointsList")));
            }
            return obj("lists", lists);
        });
        s.routes.put("cloudGreenRoad/cloudGreenRoad_getJPGreenRoad", c -> {
            JSONArray lists = new JSONArray();
            for (Object o : where(roads, r -> r.getBooleanValue("boutique"))) {
                JSONObject r = (JSONObject) o;
                lists.add(obj("boutiqueId", r.getIntValue("propertyID"), "boutiqueName", r.get("name"), "district", r.get("district"),
                        "id", r.getString("propertyID")));
            }
            return obj("lists", lists);
        });
        s.routes.put("cloudGreenRoad/cloudGreenRoad_getXQGreenRoad", c -> obj("road", road(require(roads, "propertyID", c.get("id"), "绿道详情获取失败"))));
        s.routes.put("cloudGreenRoad/cloudGreenRoad_getToutistMap", c -> {
            JSONObject r = require(roads, "propertyID", c.get("roidId"), "导览图获取失败");
            return obj("roidId", c.get("roidId"), "roadPoint", r.get("pointsList"), "touristLists", r.get("tourist"));
        });

        s.routes.put("cloudTrees/cloudTrees_getCloudTrees", c -> obj("areaLists", areas(s.table("tree_areas"), "trees", "treePoint")));
        s.routes.put("cloudTrees/cloudTrees_getXQCloudTrees", c -> {
            for (Object a : s.table("tree_areas")) {
                JSONObject t = find(((JSONObject) a).getJSONArray("trees"), "id", c.get("treesId"));
                if (t != null) {
                    JSONObject v = pick(t, "treeName", "treeAddress", "original_brand", "category", "protect", "bname", "lname", "actual_age",
                            "estimation_age", "level", "height", "diameter", "ewcrown", "histroy_desc", "images");
                    v.put("treeId", t.get("id"));
                    v.put("treeLatitude", t.get("lat"));
                    v.put("treeLontitude", t.get("lng"));
                    return obj("treeinf", v);
                }
            }
            throw new Failure(1, "古树信息获取失败");
        });
        s.routes.put("cloudToilet/cloudToilet_getToiletList", c -> obj("areaLists", areas(s.table("toilet_areas"), "toilets", "toiletPoint")));

        // The app's own map endpoints (discovery's park and green-way maps).
        s.routes.put("map/getParkMapList", c -> {
            JSONArray out = new JSONArray();
            for (Object o : parks) {
                JSONObject p = (JSONObject) o;
                out.add(obj("name", p.get("name"), "baidux", p.get("longitude"), "baiduy", p.get("dimension"),
                        "description", p.get("details"), "address", p.get("mainEntrance")));
            }
            return out;
        });
        s.routes.put("map/getGreenRoadList", c -> {
            JSONArray out = new JSONArray();
            for (Object r : roads) {
                out.add(obj("name", ((JSONObject) r).get("name"), "route_id", ((JSONObject) r).getString("propertyID")));
            }
            return out;
        });
        // The request class is missing from the app, so its field name is unknown: route_id, id or routeID.
        s.routes.put("map/getGreenRoadMapDataList", c -> {
            String id = !c.get("route_id").isEmpty() ? c.get("route_id") : !c.get("id").isEmpty() ? c.get("id") : c.get("routeID");
            JSONObject r = require(roads, "propertyID", id, "没有这条绿道");
            JSONArray points = new JSONArray();
            for (Object segment : r.getJSONArray("pointsList")) {
                points.addAll(((JSONObject) segment).getJSONArray("point"));
            }
            return obj("desc_img_url", r.get("desc_img_url"), "mapdata", points);
        });

        // Map web service: boundary=nearby(lat,lng,radius), keyword, page_size, page_index.
        s.routes.put("ws/place/v1/search", c -> {
            String[] near = c.get("boundary").replaceAll("^nearby\\(|\\)$", "").split(",");
            if (near.length != 3 || c.get("keyword").trim().isEmpty()) {
                return json(obj("status", 310, "message", "请求参数信息有误"));
            }
            double lat = Complaints.parse(near[0]), lng = Complaints.parse(near[1]), radius = Complaints.parse(near[2]);
            String keyword = c.get("keyword").trim();
            JSONArray found = new JSONArray();
            // A real place search covers live map data, but this stub searches only its own places
            // table. It matches by plain substring on title plus category and keeps places within
            // the radius, then sorts them by distance and pages them.
            for (Object o : s.table("places")) {
                JSONObject p = (JSONObject) o;
                double d = Complaints.metres(lat, lng, Complaints.parse(p.getString("lat")), Complaints.parse(p.getString("lng")));
                if ((p.getString("title") + p.getString("category")).contains(keyword) && d <= radius) {
                    found.add(obj("id", p.get("id"), "title", p.get("title"), "address", p.get("address"), "category", p.get("category"),
                            "type", 0, "_distance", (int) d, "location", obj("lat", p.get("lat"), "lng", p.get("lng"))));
                }
            }
            found.sort(Comparator.comparingInt(p -> ((JSONObject) p).getIntValue("_distance")));
            int size = Math.max(1, c.getInt("page_size", 10)), from = (Math.max(1, c.getInt("page_index", 1)) - 1) * size;
            return json(obj("status", 0, "message", "query ok", "count", found.size(),
                    "data", new JSONArray(found.subList(Math.min(from, found.size()), Math.min(from + size, found.size())))));
        });
        // region, address: the first place whose title is in the address (or the address in it).
        s.routes.put("ws/geocoder/v1", c -> {
            String address = c.get("address").trim();
            if (address.isEmpty()) {
                return json(obj("status", 310, "message", "请求参数信息有误"));
            }
            // A real geocoder resolves any address to coordinates, but this stub returns the first
            // place whose title and the address contain one another. If no place matches, it
            // returns status 347.
            for (Object o : s.table("places")) {
                JSONObject p = (JSONObject) o;
                if (address.contains(p.getString("title")) || p.getString("title").contains(address)) {
                    return json(obj("status", 0, "message", "query ok", "result",
                            obj("title", p.get("title"), "location", obj("lat", p.get("lat"), "lng", p.get("lng")))));
                }
            }
            return json(obj("status", 347, "message", "查询无结果"));
        });
    }

    /** CityPark$DetailsBean rows. */
    private static JSONArray details(JSONArray parks) {
        JSONArray out = new JSONArray();
        for (Object p : parks) {
            out.add(pick((JSONObject) p, "id", "name", "details", "mainEntrance", "busline", "extras", "imgpres", "entrance"));
        }
        return out;
    }

    /** CloudMap$GreenRoadBean. */
    private static JSONObject road(JSONObject r) {
        JSONObject v = pick(r, "propertyID", "name", "time", "region", "distance", "desc", "star", "clazz", "gType", "images", "address", "publicPoints");
        v.put("id", r.getString("propertyID"));
        return v;
    }

    /** Area bubbles with their points (trees or toilets) as {id,title,desc,lat,lng}. */
    private static JSONArray areas(JSONArray areas, String from, String to) {
        JSONArray out = new JSONArray();
        for (Object o : areas) {
            JSONObject a = (JSONObject) o;
            JSONArray points = new JSONArray();
            for (Object p : a.getJSONArray(from)) {
                points.add(pick((JSONObject) p, "id", "title", "desc", "lat", "lng"));
            }
            out.add(obj("areaId", a.get("areaId"), "areaName", a.get("areaName"), "markerpoint", a.get("markerpoint"),
                    "radicus", a.get("radicus"), to, points));
        }
        return out;
    }
}
