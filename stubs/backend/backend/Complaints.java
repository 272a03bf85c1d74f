/*
 * Registers route handlers that serve citizen reports from the server's complaints and
 * complaint_comments tables: they filter, sort and page rows, and change them in place for
 * comments, likes, follows, ratings and new reports. explode, tipOff and comment shape rows for
 * the app, while parse and metres turn location strings into distances for the nearby sort.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;

import backend.BackendServer.Call;
import backend.BackendServer.Failure;

import static backend.Api.count;
import static backend.Api.find;
import static backend.Api.has;
import static backend.Api.idOf;
import static backend.Api.list;
import static backend.Api.need;
import static backend.Api.nextId;
import static backend.Api.now;
import static backend.Api.obj;
import static backend.Api.pageAns;
import static backend.Api.pick;
import static backend.Api.require;
import static backend.Api.requireUser;
import static backend.Api.toggle;
import static backend.Api.userInfo;
import static backend.Api.where;

/** Citizen reports (complaints): lists, detail, status, comments, follows, search; and "my" lists. */
final class Complaints {
    private Complaints() {
    }

    static void register(BackendServer s) {
        JSONArray all = s.table("complaints");
        JSONArray comments = s.table("complaint_comments");

        s.routes.put("area/getlist", c -> obj("city", s.data().getJSONObject("city"), "area", s.table("areas")));
        s.routes.put("comcomplaint/get_complaint_type", c -> s.table("complaint_types"));

        // type: hot (by heat), nearby (by distance from location_x/location_y), latest (newest first).
        s.routes.put("comcomplaint/getlist", c -> {
            String area = c.get("area_id");
            boolean anyArea = area.isEmpty() || area.equals("0") || area.equals(s.data().getJSONObject("city").getString("id"));
            JSONArray rows = where(all, r -> anyArea || area.equals(r.getString("area_id")));
            double x = parse(c.get("location_x")), y = parse(c.get("location_y"));
            if (c.get("type").equals("hot")) {
                rows.sort(Comparator.comparingInt(r -> -((JSONObject) r).getIntValue("hot_count")));
            } else if (c.get("type").equals("nearby")) {
                rows.sort(Comparator.comparingDouble(r -> distance((JSONObject) r, x, y)));
            } else {
                rows.sort(Comparator.comparing(r -> ((JSONObject) r).getString("create_time"), Comparator.reverseOrder()));
            }
            JSONObject ans = obj("complaint_list", list(rows, c, 10, r -> {
                JSONObject v = explode(s, r);
                v.put("distance", x == 0 && y == 0 ? 0 : (int) distance(r, x, y));
                return v;
            }));
            JSONObject a = anyArea ? null : find(s.table("areas"), "id", area);
            ans.put("banner_info", obj("area_id", a == null ? "0" : area, "banner_url", s.baseUrl() + "static/area_banner_" + area + ".png",
                    "area_name", a == null ? "全深圳" : a.getString("name"), "description", "", "remark", ""));
            return ans;
        });

        s.routes.put("comcomplaint/detail", c -> {
            JSONObject r = require(all, "id", c.get("id"), "该爆料不存在");
            JSONObject info = pick(r, "id", "title", "content", "statue", "create_time", "praise_count", "anonymous", "dockeno",
                    "result_feedback", "area_id", "hot_count", "handle_level", "speed_level", "satisfaction_comment", "is_hot",
                    "image_list", "class_app", "address", "location_x", "location_y", "user_id");
            info.put("type", r.get("type_id"));
            info.put("complaint_no", r.get("dockeno"));
            info.put("comment_count", String.valueOf(count(comments, "complaint_id", r.getString("id"))));
            info.put("attention_count", String.valueOf(r.getJSONArray("attention").size()));
            info.put("location", r.getString("location_x") + "," + r.getString("location_y"));
            info.put("modify_time", r.get("create_time"));
            info.put("is_display_ev", "9".equals(r.getString("statue")) && r.getString("user_id").equals(idOf(c.session.user)) ? 1 : 0);
            info.put("is_show_comment", "1");
            JSONObject author = pick(userInfo(s, r.get("user_id"), "1".equals(r.getString("anonymous"))), "face_image", "user_id", "nickname", "level_name");
            JSONObject share = obj("icon_url", s.baseUrl() + "static/share.png", "complaint_url", s.baseUrl() + "static/complaint" + r.getString("id") + ".html",
                    "share_title", r.getString("title"), "share_text", r.getString("content"));
            return obj("info", info, "author", author, "type_name", r.get("type_name"),
                    "is_attention", has(r.getJSONArray("attention"), c.session.user) ? "1" : "0", "is_top", 0, "share", share);
        });

        s.routes.put("comcomplaint/complaint_statue", c -> {
            JSONObject r = require(all, "id", c.get("id"), "该爆料不存在");
            JSONArray detail = new JSONArray();
            for (Object o : r.getJSONArray("status")) {
                JSONObject st = (JSONObject) ((JSONObject) o).clone();
                st.put("complaint_id", r.get("id"));
                st.put("problem_no", r.get("dockeno"));
                st.put("if_show", "1");
                st.put("out_time", "");
                st.put("mobile", "12319");
                detail.add(st);
            }
            JSONObject current = detail.isEmpty()
                    ? obj("link", r.getString("statue_desc"), "handler", "", "statue_statue", r.get("statue"), "is_timeout", 0, "count_time_stamp", 0)
                    : (JSONObject) detail.getJSONObject(detail.size() - 1).clone();
            current.remove("out_time");
            current.remove("cost_time");
            current.put("statue", r.get("statue"));
            current.put("is_finshed", isFinished(r) ? "1" : "0");
            current.put("count_time", "");
            current.put("count_time_stamp", 0);
            current.put("is_timeout", 0);
            String cost = detail.isEmpty() ? "" : detail.getJSONObject(detail.size() - 1).getString("cost_time");
            return obj("statue", r.getIntValue("statue"), "all_cost_time", isFinished(r) ? cost : "", "dockeno", r.get("dockeno"),
                    "is_field_record", 0, "field_record_image", new JSONArray(), "result_feedback", r.get("result_feedback"),
                    "is_show_timeout", "0", "all_cost_time_stamp", 0, "class_app", r.get("class_app"), "current_info", current, "detail", detail);
        });

        s.routes.put("comcomplaint/commentList", c -> {
            require(all, "id", c.get("id"), "该爆料不存在");
            JSONArray rows = where(comments, r -> c.get("id").equals(r.getString("complaint_id")));
            return list(rows, c, 10, r -> comment(s, c, r));
        });

        s.routes.put("complaint/addcomment", c -> {
            JSONObject user = requireUser(c);
            JSONObject r = require(all, "id", c.get("id"), "该爆料不存在");
            String content = need(c, "content", "请输入评论内容");
            comments.add(0, obj("comment_id", nextId(comments, "comment_id"), "complaint_id", r.get("id"), "user_id", user.get("user_id"),
                    "anonymous", "1".equals(c.get("anonymous")) ? "1" : "0", "content", content, "create_time", now(),
                    "praise", new JSONArray(), "type", "0"));
            r.put("hot_count", String.valueOf(r.getIntValue("hot_count") + 1));
            Api.award(s, user, 2, "发表评论", 1, r.getString("id"));
            return obj("oper_info", Api.operInfo(2, "发表评论"));
        });

        s.routes.put("complaint/upVote", c -> {
            JSONObject user = requireUser(c);
            JSONObject r = require(comments, "comment_id", c.get("comment_id"), "该评论不存在");
            toggle(r, "praise", user);
            return obj("count", String.valueOf(r.getJSONArray("praise").size()));
        });

        s.routes.put("complaint/doAttention", c -> {
            JSONObject user = requireUser(c);
            JSONObject r = require(all, "id", c.get("id"), "该爆料不存在");
            boolean on = toggle(r, "attention", user);
            return obj("statue", on ? 1 : 0, "count", r.getJSONArray("attention").size(), "oper_info", new JSONArray());
        });

        s.routes.put("complaint/report", c -> {
            need(c, "description", "请选择举报原因");
            require(all, "id", c.get("id"), "该爆料不存在");
            s.table("reports").add(obj("complaint_id", c.get("id"), "type", c.get("type"), "description", c.get("description"),
                    "user_id", c.session.user == null ? null : c.session.user.get("user_id"), "create_time", now()));
            return null;
        });

        s.routes.put("complaint/doAppraise", c -> {
            JSONObject user = requireUser(c);
            JSONObject r = require(all, "id", c.get("id"), "该爆料不存在");
            if (!r.getString("user_id").equals(idOf(user))) {
                throw new Failure(1, "只能评价自己的爆料");
            }
            if (!"9".equals(r.getString("statue"))) {
                throw new Failure(1, "该爆料暂不能评价");
            }
            r.put("handle_level", need(c, "handle_level", "请为办理质量打分"));
            r.put("speed_level", need(c, "speed_level", "请为办理速度打分"));
            r.put("satisfaction_comment", c.get("content"));
            r.put("statue", "10");
            r.put("statue_desc", "已评价");
            Api.award(s, user, 2, "评价爆料", 1, r.getString("id"));
            JSONObject ans = pick(r, "handle_level", "speed_level", "satisfaction_comment");
            ans.put("oper_info", Api.operInfo(2, "评价爆料"));
            return ans;
        });

        s.routes.put("complaint/doComplaint", c -> {
            JSONObject user = requireUser(c);
            String content = need(c, "content", "请输入爆料内容");
            String typeId = need(c, "type", "请选择爆料类型");
            JSONObject type = findType(s.table("complaint_types"), typeId);
            if (type == null) {
                throw new Failure(1, "没有这个爆料类型");
            }
            String[] at = c.get("location").split(",");
            double a = at.length == 2 ? parse(at[0]) : 0, b = at.length == 2 ? parse(at[1]) : 0;
            JSONArray images = new JSONArray();
            for (String url : c.get("images").split(",")) {
                if (!url.trim().isEmpty()) {
                    images.add(obj("path", url.trim(), "element_type", "1"));
                }
            }
            String id = nextId(all, "id");
            all.add(0, obj("id", id, "user_id", user.get("user_id"), "anonymous", "1".equals(c.get("anonymous")) ? "1" : "0",
                    "type_id", typeId, "type_name", type.get("type_name"), "title", type.get("type_name"), "content", content,
                    "area_id", "0", "address", c.get("address"), "mobile", c.get("mobile"),
                    "location_x", String.valueOf(Math.abs(a) > 90 ? a : b), "location_y", String.valueOf(Math.abs(a) > 90 ? b : a),
                    "statue", "1", "statue_desc", "待受理", "create_time", now(), "hot_count", "0", "praise_count", "0", "is_hot", "0",
                    "class_app", "3", "dockeno", "", "result_feedback", "", "handle_level", "", "speed_level", "", "satisfaction_comment", "",
                    "image_list", images, "attention", new JSONArray(), "status", new JSONArray()));
            Api.award(s, user, 5, "发布爆料", 1, id);
            return obj("id", id, "user_info", userInfo(s, user.get("user_id"), false), "oper_info", Api.operInfo(5, "发布爆料"));
        });

        s.routes.put("search/index", c -> {
            String keyword = need(c, "keyword", "请输入搜索关键字");
            JSONArray rows = where(all, r -> (r.getString("content") + r.getString("title") + r.getString("type_name")
                    + r.getString("address")).contains(keyword));
            return pageAns("complaint_list", rows, c, 10, r -> {
                JSONObject v = pick(r, "id", "content", "type_name");
                // The app shows the content with the keyword marked <{ }>; a row found by another field marks none.
                String text = r.getString("content");
                int at = text.indexOf(keyword);
                v.put("content", at < 0 ? "<{}>" + text : text.substring(0, at) + "<{" + keyword + "}>" + text.substring(at + keyword.length()));
                v.put("time", r.get("create_time"));
                JSONArray images = new JSONArray();
                for (Object o : r.getJSONArray("image_list")) {
                    images.add(obj("path", ((JSONObject) o).get("path"), "element_type", ((JSONObject) o).get("element_type"),
                            "complaint_id", r.getIntValue("id"), "element_id", images.size() + 1, "target", ""));
                }
                v.put("image_list", images);
                return v;
            });
        });

        // "My" lists: type 0 unfinished, 1 finished.
        s.routes.put("member/complaintList", c -> {
            JSONObject user = requireUser(c);
            return list(where(all, r -> r.getString("user_id").equals(idOf(user)) && isFinished(r) == c.get("type").equals("1")),
                    c, 10, r -> tipOff(s, c, r));
        });
        s.routes.put("member/attentionList", c -> {
            JSONObject user = requireUser(c);
            return list(where(all, r -> has(r.getJSONArray("attention"), user) && isFinished(r) == c.get("type").equals("1")),
                    c, 10, r -> tipOff(s, c, r));
        });
        s.routes.put("member/commentList", c -> {
            JSONObject user = requireUser(c);
            return list(where(comments, r -> r.getString("user_id").equals(idOf(user))), c, 10, r -> {
                JSONObject v = pick(r, "comment_id", "complaint_id", "content", "create_time");
                JSONObject complaint = find(all, "id", r.getString("complaint_id"));
                v.put("complaint_content", complaint == null ? "该爆料已删除" : complaint.get("content"));
                v.put("praise_count", String.valueOf(r.getJSONArray("praise").size()));
                v.put("is_praise", has(r.getJSONArray("praise"), user) ? 1 : 0);
                return v;
            });
        });
        s.routes.put("member/commentDel", c -> {
            JSONObject user = requireUser(c);
            JSONObject r = require(comments, "comment_id", c.get("comment_id"), "该评论不存在");
            if (!r.getString("user_id").equals(idOf(user))) {
                throw new Failure(1, "只能删除自己的评论");
            }
            comments.remove(r);
            return null;
        });
    }

    static boolean isFinished(JSONObject r) {
        return "9".equals(r.getString("statue")) || "10".equals(r.getString("statue"));
    }

    /** CloudDisclose$ExplodeInfo (and the complaint_list rows of find/index). */
    static JSONObject explode(BackendServer s, JSONObject r) {
        JSONObject v = pick(r, "id", "title", "content", "statue", "area_id", "hot_count", "location_x", "location_y", "type_name", "image_list");
        JSONObject area = find(s.table("areas"), "id", r.getString("area_id"));
        v.put("area_name", area == null ? "深圳市" : area.get("name"));
        v.put("time", r.get("create_time"));
        v.put("comment_count", String.valueOf(count(s.table("complaint_comments"), "complaint_id", r.getString("id"))));
        v.put("iconUrl", r.getJSONArray("image_list").isEmpty() ? "" : r.getJSONArray("image_list").getJSONObject(0).get("path"));
        return v;
    }

    private static JSONObject tipOff(BackendServer s, Call c, JSONObject r) {
        JSONObject v = explode(s, r);
        v.remove("image_list");
        v.remove("location_x");
        v.remove("location_y");
        v.remove("type_name");
        v.remove("iconUrl");
        v.put("attention_count", String.valueOf(r.getJSONArray("attention").size()));
        v.put("satisfaction_comment", r.get("satisfaction_comment"));
        v.put("small_image", r.getJSONArray("image_list").isEmpty() ? "" : r.getJSONArray("image_list").getJSONObject(0).get("path"));
        v.put("is_evaluate", "10".equals(r.getString("statue")) ? "1" : "0");
        // is_appraise: whether it has been rated (the app offers "立即评价" while it is 0).
        v.put("is_appraise", "10".equals(r.getString("statue")) ? 1 : 0);
        v.put("statue_desc", r.get("statue_desc"));
        return v;
    }

    /** CloudDisclose$CommentListInfo. */
    private static JSONObject comment(BackendServer s, Call c, JSONObject r) {
        JSONObject v = pick(r, "comment_id", "complaint_id", "content", "create_time", "anonymous", "type");
        v.put("praise_count", String.valueOf(r.getJSONArray("praise").size()));
        v.put("is_praise", has(r.getJSONArray("praise"), c.session.user) ? 1 : 0);
        v.put("seq", r.get("comment_id"));
        v.put("flag", "0");
        v.put("is_reply", 0);
        v.put("reply_user", "");
        v.put("reply_content", "");
        v.put("user_info", userInfo(s, r.get("user_id"), "1".equals(r.getString("anonymous"))));
        return v;
    }

    private static JSONObject findType(JSONArray types, String id) {
        for (Object o : types) {
            JSONObject t = (JSONObject) o;
            if (id.equals(t.getString("id"))) {
                return t;
            }
            JSONObject child = t.getJSONArray("children") == null ? null : findType(t.getJSONArray("children"), id);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    static double parse(String number) {
        try {
            return Double.parseDouble(number.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Metres between a row's location_x (lng), location_y (lat) and the given point. */
    private static double distance(JSONObject r, double lng, double lat) {
        return metres(parse(r.getString("location_y")), parse(r.getString("location_x")), lat, lng);
    }

    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }
}
