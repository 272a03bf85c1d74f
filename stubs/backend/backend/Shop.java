/*
 * Serves the flower shop and park ticket routes from tables held by the server and changes their
 * rows in place. An exchange, for example, updates the goods row's stock and sell_count and adds a
 * row to the front of the exchanges table.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import backend.BackendServer.Call;
import backend.BackendServer.Failure;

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
import static backend.Api.where;

/** Flowers (score): goods and exchanges, rules, records, levels; and park tickets and orders. */
final class Shop {
    private Shop() {
    }

    static void register(BackendServer s) {
        JSONArray goods = s.table("goods");
        JSONArray exchanges = s.table("exchanges");

        s.routes.put("comscoregoods/getList", c -> {
            JSONObject ans = pageAns("goods_list", goods, c, 10, r -> pick(r, "id", "tag", "score", "goods_name", "default_image_url", "default_num"));
            ans.put("user_info", obj("score", c.session.user == null ? "0" : c.session.user.getString("score")));
            ans.put("ad_banner_list", new JSONArray(s.table("ad_banners").subList(0, Math.min(c.getInt("banner_rows", 5), s.table("ad_banners").size()))));
            return ans;
        });
        s.routes.put("comscoregoods/detail", c -> {
            JSONObject g = require(goods, "id", c.get("id"), "该奖品不存在");
            JSONObject v = (JSONObject) g.clone();
            v.remove("type");
            v.put("score", g.getString("score"));
            v.put("start_data", g.getString("start_time").substring(0, 10));
            v.put("end_data", g.getString("end_time").substring(0, 10));
            v.put("exc_status", excStatus(s, c, g, 1));
            return v;
        });
        s.routes.put("scoregoods/exchange", c -> {
            JSONObject user = requireUser(c);
            JSONObject g = require(goods, "id", c.get("id"), "该奖品不存在");
            int num = Math.max(1, c.getInt("num", 1));
            switch (excStatus(s, c, g, num)) {
                case "1": throw new Failure(1, "奖品已兑完");
                case "3": throw new Failure(1, "兑换尚未开始");
                case "4": throw new Failure(1, "兑换已过期");
                case "5": throw new Failure(1, "已超过兑换次数");
                case "6": throw new Failure(1, "鲜花不足");
                default: break;
            }
            int cost = g.getIntValue("score") * num;
            // stock is what is left, as the app counts it down on screen (3/10 becomes 4/9).
            g.put("sell_count", String.valueOf(g.getIntValue("sell_count") + num));
            g.put("stock", String.valueOf(g.getIntValue("stock") - num));
            String id = nextId(exchanges, "id");
            Api.award(s, user, -cost, "兑换" + g.getString("goods_name"), 3, id);
            exchanges.add(0, obj("id", id, "user_id", user.get("user_id"), "goods_id", g.get("id"), "num", String.valueOf(num),
                    "cost_score", String.valueOf(cost), "order_sn", "E" + System.currentTimeMillis(), "status", "1", "type", g.get("type"),
                    "consignee", "", "address", "", "mobile", "", "create_time", now()));
            // status 0: exchanged (the app reads the other statuses as refusals); id: the exchange.
            return obj("status", 0, "id", id);
        });
        s.routes.put("scoregoods/excInfo", c -> {
            JSONObject e = require(exchanges, "id", c.get("id"), "该兑换记录不存在");
            JSONObject g = find(goods, "id", e.getString("goods_id"));
            JSONObject v = pick(e, "id", "status", "num", "type", "mobile", "address", "order_sn", "consignee", "goods_id", "cost_score");
            v.put("ext_goods_id", "");
            v.put("goods_name", g.get("goods_name"));
            v.put("default_image_url", g.get("default_image_url"));
            v.put("remark", "");
            v.put("captcha", "");
            v.put("phone_card_number", "");
            v.put("phone_card_key", "");
            v.put("is_sendout", "0");
            v.put("sendout_time", "");
            v.put("is_show_perfect", e.getString("consignee").isEmpty() ? 1 : 0);
            v.put("goods_ext_info", new JSONArray());
            return v;
        });
        // id is an exchange id, or (as the prize screen sends it) the goods id of the user's latest exchange.
        s.routes.put("scoregoods/perfectAddressInfo", c -> {
            JSONObject user = requireUser(c);
            JSONObject e = find(where(exchanges, x -> idOf(user).equals(x.getString("user_id"))), "id", c.get("id"));
            if (e == null) {
                e = find(where(exchanges, x -> idOf(user).equals(x.getString("user_id"))), "goods_id", c.get("id"));
            }
            if (e == null) {
                throw new Failure(1, "没有找到兑换记录");
            }
            e.put("consignee", need(c, "consignee", "请输入收货人"));
            String mobile = need(c, "mobile", "请输入手机号");
            if (!mobile.matches("1\\d{10}")) {
                throw new Failure(1, "请输入正确的手机号");
            }
            e.put("mobile", mobile);
            e.put("address", c.get("address"));
            return null;
        });

        s.routes.put("member/getuserflower", c -> obj("score", requireUser(c).getString("score")));
        s.routes.put("member/getUserRuleInfo", c -> {
            JSONArray rules = where(s.table("flower_rules"), r -> c.get("type").isEmpty() || c.get("type").equals(r.getString("type")));
            JSONArray out = new JSONArray();
            for (Object r : rules) {
                out.add(pick((JSONObject) r, "num", "remark"));
            }
            return out;
        });
        s.routes.put("member/scoreOperateRecord", c -> {
            JSONObject user = requireUser(c);
            // type: the app's tab, "0" flowers earned, "1" flowers spent (a record's rule_type).
            return list(where(s.table("score_records"), r -> idOf(user).equals(r.getString("user_id"))
                    && (c.get("type").isEmpty() || c.get("type").equals(r.getString("rule_type")))), c, 10,
                    r -> pick(r, "id", "content", "obj_id", "way", "type", "rule_type", "score"));
        });
        s.routes.put("member/memberLevelDetail", c -> {
            JSONObject user = requireUser(c);
            int em = user.getIntValue("em_value");
            String next = "";
            for (Object o : s.table("level_groups")) {
                if (((JSONObject) o).getIntValue("emvalue_lower") > em && next.isEmpty()) {
                    next = ((JSONObject) o).getString("emvalue_lower");
                }
            }
            JSONArray rules = new JSONArray();
            for (Object r : where(s.table("flower_rules"), r -> "0".equals(r.getString("type")))) {
                rules.add(pick((JSONObject) r, "num", "remark"));
            }
            return obj("em_value", String.valueOf(em), "next_level_emvalue", next, "level_name", user.get("level_name"),
                    "user_group_info", s.table("level_groups"), "user_rule_info", rules);
        });

        // Park tickets.
        JSONArray parks = s.table("tk_parks");
        JSONArray notices = s.table("tk_notices");
        JSONArray tickets = s.table("tickets");
        JSONArray orders = s.table("orders");
        s.routes.put("ComTkParks/getList", c -> obj(
                "park", pageAns("list", parks, sub(c, "park_"), 10, r -> (JSONObject) r.clone()),
                "notice", pageAns("list", notices, sub(c, "notice_"), 10, r -> (JSONObject) r.clone())));
        s.routes.put("ComTkParks/getNoticeList", c -> pageAns("list", notices, c, 10, r -> (JSONObject) r.clone()));
        s.routes.put("ComTkParks/noticeDetail", c -> require(notices, "id", c.get("id"), "该公告不存在"));
        s.routes.put("ComTkParks/parkDetail", c -> require(parks, "id", c.get("id"), "该园区不存在"));
        s.routes.put("ComTicket/ticketInfo", c -> {
            JSONObject park = require(parks, "id", c.get("park_id"), "该园区不存在");
            JSONArray mine = where(tickets, t -> park.getString("id").equals(t.getString("park_id"))
                    && (c.get("type_id").isEmpty() || c.get("type_id").equals(t.getString("type_name"))));
            if (mine.isEmpty()) {
                throw new Failure(1, "该园区暂无门票");
            }
            JSONObject selected = find(mine, "is_default", "1") == null ? mine.getJSONObject(0) : find(mine, "is_default", "1");
            JSONArray list = new JSONArray();
            for (Object t : mine) {
                JSONObject v = pick((JSONObject) t, "id", "ticket_name", "price_fee", "real_fee", "discount_fee");
                v.put("id_default", ((JSONObject) t).get("is_default"));
                list.add(v);
            }
            return obj("type_name", selected.get("type_name"), "ticket_selected_id", selected.get("id"),
                    "ticket_selected_name", selected.get("ticket_name"), "ticket_list", list);
        });
        s.routes.put("ComTicket/ticketFeeInfo", c -> fee(require(tickets, "id", c.get("id"), "该门票不存在"), ticketNum(c)));
        s.routes.put("TkTicket/order", c -> {
            JSONObject user = requireUser(c);
            JSONObject t = require(tickets, "id", c.get("ticket_id"), "该门票不存在");
            int num = ticketNum(c);
            String id = nextId(orders, "id");
            orders.add(0, obj("id", id, "user_id", user.get("user_id"), "ticket_id", t.get("id"), "ticket_num", String.valueOf(num),
                    "status", "0", "check_code", String.format("%08d", Math.abs((id + now()).hashCode()) % 100000000),
                    "create_time", now(), "failure_time", ""));
            return obj("state", 1, "msg", "下单成功，订单号" + id);
        });
        s.routes.put("TkTicket/getPersonalOrder", c -> {
            JSONObject user = requireUser(c);
            // rows may come as the page size or empty; status is 0 pending, 3 to take, 6 taken, 7 refunded.
            return pageAns("list", where(orders, o -> idOf(user).equals(o.getString("user_id"))
                    && (c.get("status").isEmpty() || c.get("status").equals(o.getString("status")))), c, 10, o -> {
                JSONObject t = find(tickets, "id", o.getString("ticket_id"));
                JSONObject v = fee(t, o.getIntValue("ticket_num"));
                v.putAll(pick(o, "id", "status", "check_code", "create_time", "failure_time", "ticket_num"));
                v.put("type_name", t.get("type_name"));
                v.put("ticket_name", t.get("ticket_name"));
                v.put("price_fee", t.get("price_fee"));
                v.put("real_fee", t.get("real_fee"));
                v.put("qr_url", s.baseUrl() + "static/qr_" + o.getString("id") + ".png");
                v.put("create_date_time", o.get("create_time"));
                v.put("take_ticket_note", "凭取票码到园区售票处取票");
                return v;
            });
        });
    }

    /** exc_status: 1 sold out, 2 can exchange, 3 not started, 4 ended, 5 over the per-user limit, 6 too few flowers. */
    private static String excStatus(BackendServer s, Call c, JSONObject g, int num) {
        String now = now();
        if (g.getIntValue("stock") < num) {
            return "1";
        }
        if (now.compareTo(g.getString("start_time")) < 0) {
            return "3";
        }
        if (now.compareTo(g.getString("end_time")) > 0) {
            return "4";
        }
        JSONObject user = c.session.user;
        if (user != null && where(s.table("exchanges"), e -> idOf(user).equals(e.getString("user_id"))
                && g.getString("id").equals(e.getString("goods_id"))).size() >= g.getIntValue("exc_limit_number")) {
            return "5";
        }
        if (user != null && user.getIntValue("score") < g.getIntValue("score") * num) {
            return "6";
        }
        return "2";
    }

    private static int ticketNum(Call c) throws Failure {
        int num = c.getInt("ticket_num", c.getInt("num", 1));
        if (num < 1 || num > 20) {
            throw new Failure(1, "购票数量需为1-20张");
        }
        return num;
    }

    /** CloudOnlineTicket$TicketFeeInfoAns for num tickets. */
    private static JSONObject fee(JSONObject t, int num) {
        BigDecimal price = new BigDecimal(t.getString("price_fee")), real = new BigDecimal(t.getString("real_fee"));
        BigDecimal n = BigDecimal.valueOf(num);
        return obj("id", t.get("id"), "ticket_num", String.valueOf(num), "price_fee", t.get("price_fee"), "real_fee", t.get("real_fee"),
                "all_price_fee", price.multiply(n).toPlainString(), "all_real_fee", real.multiply(n).toPlainString(),
                "all_discount_fee", price.subtract(real).multiply(n).toPlainString());
    }

    /** The call seen through prefixed paging fields (park_page_flag, park_rows ...). */
    private static Call sub(Call c, String prefix) {
        Map<String, String> form = new HashMap<>();
        form.put("page_flag", c.get(prefix + "page_flag"));
        form.put("rows", c.get(prefix + "rows"));
        return new Call(form, c.session, c.body, c.contentType);
    }
}
