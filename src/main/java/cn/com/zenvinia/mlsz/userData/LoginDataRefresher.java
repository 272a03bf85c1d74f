package cn.com.zenvinia.mlsz.userData;

/**
 * Saves the manager's current user off the main thread.
 */
public final class LoginDataRefresher implements Runnable {
    private final LoginDataManager manager;

    public LoginDataRefresher(LoginDataManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.saveUserData();
    }
}
