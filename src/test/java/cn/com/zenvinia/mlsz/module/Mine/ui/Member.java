package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;

import backend.BackendServer;
import cn.com.zenvinia.mlsz.start.Phone;

/** What the Mine and shop tests share: a member of their own on the backend stand-in, the last toast, typing. */
public final class Member {
    private Member() {
    }

    /** Adds a new member with this many flowers to the stand-in's users, logs in as it; returns its row. */
    public static JSONObject logInAsNew(int score) throws Exception {
        BackendServer server = Phone.backend();
        JSONArray users = server.data().getJSONArray("users");
        JSONObject user = new JSONObject(true);
        synchronized (users) {
            int id = 0;
            for (Object o : users) {
                id = Math.max(id, ((JSONObject) o).getIntValue("user_id"));
            }
            user.put("user_id", id + 1);
            user.put("mobile", String.valueOf(13600000000L + id + 1));
            user.put("password_hash", String.format("%032x", new BigInteger(1,
                    MessageDigest.getInstance("MD5").digest("pass123".getBytes(StandardCharsets.UTF_8)))));
            user.put("nickname", "新会员" + (id + 1));
            user.put("face_image", "");
            user.put("level_name", "绿芽");
            user.put("score", String.valueOf(score));
            user.put("sex", "1");
            user.put("region", "全深圳");
            user.put("em_value", "0");
            users.add(user);
        }
        cn.com.zenvinia.mlsz.userData.LoginDataManager.getInstance().logout();
        Phone.logIn(user.getString("mobile"), "pass123");
        return user;
    }

    /** Lets the app run until the condition holds (a first request of the run may take seconds). */
    public static void waitFor(java.util.function.BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 15 && !condition.getAsBoolean(); i++) {
            Phone.settle();
        }
    }

    /** The text of the last toast. */
    public static String toast() {
        return String.join(" ", Phone.lastToast());
    }

    /** Taps the shown view with this text as a finger does: its clickable parent or its list row takes the tap. */
    public static void clickText(View root, String text) throws InterruptedException {
        System.out.println("click \"" + text + "\"");
        Phone.tap(findText(root, text), "\"" + text + "\"");
    }

    /** The first list (or grid) at or under this view. */
    public static android.widget.AbsListView listIn(View view) {
        if (view instanceof android.widget.AbsListView) {
            return (android.widget.AbsListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.widget.AbsListView found = listIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The rows the list's own adapter holds (its header and footer rows left out). */
    public static int rows(View view) {
        android.widget.Adapter adapter = listIn(view).getAdapter();
        if (adapter instanceof android.widget.WrapperListAdapter) {
            adapter = ((android.widget.WrapperListAdapter) adapter).getWrappedAdapter();
        }
        return adapter.getCount();
    }

    /** Scrolls the list to its last row, then clicks its "load more" footer, as a user does. */
    public static void loadMore(View view) throws Exception {
        android.widget.AbsListView list = listIn(view);
        list.setSelection(list.getCount() - 1);
        Phone.settle();
        clickText(list, "点击加载更多");
        Phone.settle();
    }

    /** Taps the view with this id name under the given view (in a list row, say) as a finger does. */
    public static void clickId(View root, String idName) throws InterruptedException {
        Phone.tap(root.findViewById(root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName())), idName);
    }

    static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Every text shown on the activity's screen. */
    public static List<String> screen(Activity activity) {
        return Phone.texts(activity.getWindow().getDecorView());
    }

    public static void type(Activity activity, String idName, String text) {
        ((EditText) Phone.find(activity, idName)).setText(text);
    }

    /** Types into the shown field whose hint asks for it, as a user finds the field. */
    public static void fill(Activity activity, String hint, String text) {
        EditText field = field(activity.getWindow().getDecorView(), hint);
        if (field == null) {
            throw new AssertionError("no field shows the hint " + hint);
        }
        field.setText(text);
    }

    private static EditText field(View view, String hint) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof EditText && ((EditText) view).getHint() != null && hint.equals(((EditText) view).getHint().toString())) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = field(((ViewGroup) view).getChildAt(i), hint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
