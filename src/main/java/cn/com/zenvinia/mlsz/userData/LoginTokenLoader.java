package cn.com.zenvinia.mlsz.userData;

/**
 * Restores the saved login (user and token from the UserData table) in the background at start.
 */
public final class LoginTokenLoader implements Runnable {
    private final LoginDataManager manager;

    public LoginTokenLoader(LoginDataManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.loadUserData();
    }
}
