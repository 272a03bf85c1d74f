package cn.jiajixin.nuwa;

/**
 * Stand-in for the Nuwa hot-fix marker class (outside code that no registry serves). The
 * classes name it only so that a patch build can reference it; it holds nothing.
 */
public class Hack {
}
