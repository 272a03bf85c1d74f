/*
 * Registers route handlers on the server that answer the app's discovery, notice, advice,
 * activity, robot and weather calls from the server's in-memory tables, reading rows and adding or
 * changing them in place. The private helpers at the bottom build the activity views, look up a
 * user's sign-up and shape comment rows for those handlers.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.UUID;

import backend.BackendServer.Call;
import backend.BackendServer.Failure;
import backend.BackendServer.Raw;

import static backend.Api.count;
import static backend.Api.find;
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
import static backend.Api.userInfo;
import static backend.Api.where;

/** Discovery page, WeChat picks, notices, advice, activities, the Q&A robot and the weather. */
final class Community {
    private Community() {
    }

    static void register(BackendServer s) {
        s.routes.put("find/index", c -> {
            JSONArray hot = (JSONArray) s.table("complaints").clone();
            hot.sort((a, b) -> ((JSONObject) b).getIntValue("hot_count") - ((JSONObject) a).getIntValue("hot_count"));
            return obj("banner_list", first(s.table("banners"), c.getInt("banner_rows", 5)),
                    "activity_list", view(first(s.table("activities"), c.getInt("activity_rows", 3)), r -> pick(r, "id", "title", "title_image")),
                    "complaint_list", view(first(hot, c.getInt("complaint_rows", 2)), r -> pick(r, "id", "content", "type_name", "hot_count", "image_list")),
                    "tk", obj("park_banner_list", s.data().getString("park_banner")),
                    "wx_message_list", first(s.table("wx_messages"), c.getInt("wx_rows", 2)));
        });
        s.routes.put("wx/getMessageList", c -> pageAns("list", s.table("wx_messages"), c, 10, r -> (JSONObject) r.clone()));

        // Notices (publicity) and their comments.
        JSONArray noticeComments = s.table("notice_comments");
        s.routes.put("compublicity/noticeList", c -> pageAns("list", s.table("notices"), c, 10, r -> pick(r, "id", "title", "create_date")));
        s.routes.put("compublicity/noticeDetail", c -> pick(require(s.table("notices"), "id", c.get("id"), "该公告不存在"), "title", "content", "create_date"));
        s.routes.put("compublicity/getNoticeComment", c -> {
            JSONArray rows = where(noticeComments, r -> c.get("id").equals(r.getString("notice_id")));
            JSONObject ans = pageAns("list", rows, c, 10, r -> comment(s, r));
            ans.put("comment_sum", String.valueOf(rows.size()));
            keepCursor(ans, rows, c);
            return ans;
        });
        s.routes.put("publicity/addNoticeComment", c -> {
            JSONObject user = requireUser(c);
            require(s.table("notices"), "id", c.get("id"), "该公告不存在");
            noticeComments.add(0, obj("notice_id", c.get("id"), "user_id", user.get("user_id"), "anonymous", flag(c.get("anonymous")),
                    "content", need(c, "content", "请输入评论内容"), "create_time", now(), "reply", ""));
            return new JSONObject();
        });

        // Planning advice and its comments.
        JSONArray advice = s.table("advice");
        JSONArray adviceComments = s.table("advice_comments");
        s.routes.put("comadvice/adviceList", c -> pageAns("list", advice, c, 10, r -> {
            JSONObject v = pick(r, "id", "content", "create_time", "image_list", "reply");
            v.put("user_info", userInfo(s, r.get("user_id"), "1".equals(r.getString("anonymous"))));
            return v;
        }));
        s.routes.put("comadvice/adviceDetail", c -> {
            JSONObject r = require(advice, "id", c.get("id").isEmpty() ? c.get("advice_id") : c.get("id"), "该建议不存在");
            JSONObject v = pick(r, "create_time", "content", "image_list", "reply", "is_show");
            v.put("user_info", userInfo(s, r.get("user_id"), "1".equals(r.getString("anonymous"))));
            return v;
        });
        s.routes.put("comadvice/adviceCommentList", c -> {
            JSONArray rows = where(adviceComments, r -> c.get("advice_id").equals(r.getString("advice_id")));
            JSONObject ans = pageAns("comment_list", rows, c, 10, r -> comment(s, r));
            ans.put("comment_sum", String.valueOf(rows.size()));
            keepCursor(ans, rows, c);
            return ans;
        });
        s.routes.put("advice/doComment", c -> {
            JSONObject user = requireUser(c);
            require(advice, "id", c.get("advice_id"), "该建议不存在");
            adviceComments.add(0, obj("advice_id", c.get("advice_id"), "user_id", user.get("user_id"), "anonymous", flag(c.get("anonymous")),
                    "content", need(c, "content", "请输入评论内容"), "create_time", now(), "reply", ""));
            return new JSONObject();
        });
        // Multipart: content, anonymous, upload0..upload3 (image files, kept and served under files/).
        s.routes.put("advice/doAdvice", c -> {
            JSONObject user = requireUser(c);
            String content = need(c, "content", "请输入建议内容");
            if (content.length() < 2 || content.length() > 600) {
                throw new Failure(1, "建议内容需为2-600字");
            }
            JSONArray images = new JSONArray();
            for (Map.Entry<String, byte[]> part : c.uploads.entrySet()) {
                String name = UUID.randomUUID().toString().replace("-", "") + ".jpg";
                s.files.put(name, new Raw("image/jpeg", part.getValue()));
                images.add(obj("path", s.baseUrl() + "files/" + name));
            }
            String id = nextId(advice, "id");
            advice.add(0, obj("id", id, "user_id", user.get("user_id"), "anonymous", flag(c.get("anonymous")), "content", content,
                    "create_time", now(), "image_list", images, "is_show", "1", "reply", obj("content", "", "image_list", new JSONArray())));
            return obj("id", id);
        });

        // Activities.
        JSONArray activities = s.table("activities");
        JSONArray signups = s.table("signups");
        JSONArray collects = s.table("collects");
        s.routes.put("comactivity/topic", c -> s.table("activity_topics"));
        s.routes.put("comactivity/getList", c -> {
            String topic = c.get("topic_id");
            return list(where(activities, r -> topic.isEmpty() || topic.equals("0") || topic.equals(r.getString("topic_id"))),
                    c, 10, r -> activity(s, c, r));
        });
        s.routes.put("comactivity/detail", c -> activity(s, c, require(activities, "id", c.get("id"), "该活动不存在")));
        s.routes.put("comactivity/guestList", c -> {
            JSONArray guests = new JSONArray();
            for (Object id : require(activities, "id", c.get("id"), "该活动不存在").getJSONArray("guests")) {
                JSONObject guest = find(s.table("guests"), "id", String.valueOf(id));
                if (guest != null) {
                    guests.add(guest);
                }
            }
            return guests;
        });
        s.routes.put("activity/signUp", c -> {
            JSONObject user = requireUser(c);
            JSONObject r = require(activities, "id", c.get("id"), "该活动不存在");
            if (signup(s, r, user) != null) {
                throw new Failure(1, "您已报名该活动");
            }
            if (r.getIntValue("state") != 2) {
                throw new Failure(1, "当前不在报名时间");
            }
            if (count(signups, "activity_id", r.getString("id")) >= r.getIntValue("max_num")) {
                throw new Failure(1, "报名人数已满");
            }
            // Level limit (activity_rule_type 1) and flower cost (rule_type 1); a reward is given at check-in.
            JSONObject level = find(s.table("level_groups"), "group_name", r.getString("level_name"));
            if ("1".equals(r.getString("activity_rule_type")) && level != null && user.getIntValue("em_value") < level.getIntValue("emvalue_lower")) {
                throw new Failure(1, "您的等级未达到" + r.getString("level_name"));
            }
            if ("1".equals(r.getString("rule_type")) && user.getIntValue("score") < r.getIntValue("score")) {
                throw new Failure(1, "鲜花不足");
            }
            if ("1".equals(r.getString("rule_type"))) {
                Api.award(s, user, -r.getIntValue("score"), "报名" + r.getString("title"), 2, r.getString("id"));
            }
            signups.add(0, obj("activity_id", r.get("id"), "user_id", user.get("user_id"),
                    "sign_up_no", "S" + r.getString("id") + String.format("%04d", signups.size() + 1), "state", String.valueOf(r.get("state")),
                    "is_verify", "0", "create_time", now()));
            return obj("user_info", userInfo(s, user.get("user_id"), false));
        });
        s.routes.put("activity/signUpInfo", c -> {
            JSONObject r = require(activities, "id", c.get("id"), "该活动不存在");
            JSONObject mine = signup(s, r, requireUser(c));
            if (mine == null) {
                throw new Failure(1, "您还没有报名该活动");
            }
            JSONObject v = pick(activity(s, c, r), "title", "title_image", "start_time", "end_time", "activity_rule_type", "rule_type",
                    "score", "level_name", "start_date", "end_date");
            v.put("state", String.valueOf(r.get("state")));
            v.put("sign_up_no", mine.get("sign_up_no"));
            v.put("is_verify", mine.get("is_verify"));
            return v;
        });
        // Check-in: the QR code shown on site holds this URL; id is the activity. Marks the sign-up verified.
        s.routes.put("activity/verify", c -> {
            JSONObject user = requireUser(c);
            JSONObject r = require(activities, "id", c.get("id"), "该活动不存在");
            JSONObject mine = signup(s, r, user);
            if (mine == null) {
                throw new Failure(1, "您还没有报名该活动");
            }
            if ("1".equals(mine.getString("is_verify"))) {
                throw new Failure(1, "您已签到");
            }
            mine.put("is_verify", "1");
            if ("0".equals(r.getString("rule_type"))) {
                Api.award(s, user, r.getIntValue("score"), "参加" + r.getString("title"), 2, r.getString("id"));
            }
            return null;
        });
        s.routes.put("activity/collect", c -> {
            JSONObject user = requireUser(c);
            JSONObject r = require(activities, "id", c.get("id"), "该活动不存在");
            JSONArray mine = where(collects, x -> r.getString("id").equals(x.getString("activity_id")) && idOf(user).equals(x.getString("user_id")));
            if (mine.isEmpty()) {
                collects.add(0, obj("activity_id", r.get("id"), "user_id", user.get("user_id")));
            } else {
                collects.removeAll(mine);
            }
            return obj("statue", mine.isEmpty() ? "1" : "0");
        });
        s.routes.put("member/myJoinList", c -> {
            JSONObject user = requireUser(c);
            return list(where(activities, r -> signup(s, r, user) != null), c, 10, r -> activity(s, c, r));
        });
        s.routes.put("member/myCollectList", c -> {
            JSONObject user = requireUser(c);
            return list(where(activities, r -> !where(collects, x -> r.getString("id").equals(x.getString("activity_id"))
                    && idOf(user).equals(x.getString("user_id"))).isEmpty()), c, 10, r -> activity(s, c, r));
        });

        // The Q&A robot: the first answer whose keyword the question holds.
        s.routes.put("Robot/ask", c -> {
            String question = need(c, "question", "请输入问题");
            for (Object o : s.table("robot_answers")) {
                JSONObject answer = (JSONObject) o;
                for (Object keyword : answer.getJSONArray("keywords")) {
                    if (question.contains(String.valueOf(keyword))) {
                        JSONObject ans = pick(answer, "type", "message", "keyWord", "url", "imgUrl", "description");
                        ans.put("markMsg", question);
                        return obj("ans", ans);
                    }
                }
            }
            return obj("ans", obj("type", 3, "message", s.data().getString("robot_default"), "markMsg", question));
        });
        s.routes.put("robot/problem_type", c -> s.table("problem_types"));
        s.routes.put("robot/problem_content", c -> view(where(s.table("problem_contents"), r -> c.get("type_id").equals(r.getString("type_id"))),
                r -> pick(r, "content")));

        // Weather at longitude/dimension(latitude): the one city forecast of the seed, wherever the point.
        BackendServer.Handler weather = c -> s.data().getJSONObject("weather");
        s.routes.put("weather/weather_getResultApi", weather);
        s.routes.put("weather/weather_getResultApiTwo", weather);
    }

    /** CloudActivities$ActivitisDataAns for the caller. */
    private static JSONObject activity(BackendServer s, Call c, JSONObject r) {
        JSONObject v = (JSONObject) r.clone();
        v.remove("guests");
        v.remove("topic_id");
        JSONObject mine = c.session.user == null ? null : signup(s, r, c.session.user);
        int state = r.getIntValue("state");
        String joined = String.valueOf(count(s.table("signups"), "activity_id", r.getString("id")));
        v.put("person_num", joined);
        v.put("jon_num", joined);
        v.put("signup_statue", mine != null ? 0 : state == 4 ? 3 : state);
        v.put("is_collect", c.session.user == null || where(s.table("collects"), x -> r.getString("id").equals(x.getString("activity_id"))
                && idOf(c.session.user).equals(x.getString("user_id"))).isEmpty() ? 0 : 1);
        v.put("is_join", "1");
        v.put("des", r.get("description"));
        v.put("range_start_time", r.get("start_time"));
        v.put("sign_up_remain_time", "");
        for (String key : new String[]{"sign_up_start", "sign_up_end", "start", "end"}) {
            v.put(key + "_date", r.getString(key + "_time").substring(0, 10));
        }
        return v;
    }

    private static JSONObject signup(BackendServer s, JSONObject activity, JSONObject user) {
        JSONArray mine = where(s.table("signups"), x -> activity.getString("id").equals(x.getString("activity_id"))
                && idOf(user).equals(x.getString("user_id")));
        return mine.isEmpty() ? null : mine.getJSONObject(0);
    }

    /** {create_time, content, reply, user_info} of a notice or advice comment. */
    private static JSONObject comment(BackendServer s, JSONObject r) {
        JSONObject v = pick(r, "create_time", "content", "reply");
        v.put("user_info", userInfo(s, r.get("user_id"), "1".equals(r.getString("anonymous"))));
        return v;
    }

    /**
     * The comment screens send back the cursor they were last given and stop on an empty page, so
     * a comment page keeps the cursor of its last row ("" only for an empty page).
     */
    private static void keepCursor(JSONObject ans, JSONArray rows, Call c) {
        JSONArray page = Api.page(rows, c, 10);
        if (!page.isEmpty()) {
            ans.put("page_flag", page.getJSONObject(page.size() - 1).getString("page_flag"));
        }
    }

    private static String flag(String value) {
        return "1".equals(value) ? "1" : "0";
    }

    private static JSONArray first(JSONArray rows, int n) {
        return new JSONArray(rows.subList(0, Math.max(0, Math.min(n, rows.size()))));
    }

    private static JSONArray view(JSONArray rows, java.util.function.Function<JSONObject, JSONObject> f) {
        JSONArray out = new JSONArray();
        for (int i = 0; i < rows.size(); i++) {
            out.add(f.apply(rows.getJSONObject(i)));
        }
        return out;
    }
}
