package com.a.a;

/**
 * Stand-in for an unidentified, name-obfuscated outside hook (outside code that no registry
 * serves) that BaseFragment.onDestroy calls when AppApplication.netClient is set. It does nothing.
 */
public class a {

    private a() {
    }

    public static void a() {
    }
}
