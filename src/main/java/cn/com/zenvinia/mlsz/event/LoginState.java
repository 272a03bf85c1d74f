package cn.com.zenvinia.mlsz.event;

import cn.com.zenvinia.mlsz.db.UserData;
import cn.jiajixin.nuwa.Hack;

/**
 * Public mutable login snapshot; userData and token are kept exactly as passed, null included.
 */
public final class LoginState {
    public boolean loggedIn = false;
    public UserData userData;
    public String token;
    /**
     * The server message of the result that gave this state, shown by CheckMobileActivity; null
     * when none.
     */
    public String message;

    public LoginState(boolean loggedIn, UserData userData, String token) {
        this.loggedIn = loggedIn;
        this.userData = userData;
        this.token = token;
        Class<Hack> hackClass = Hack.class;
    }
}
