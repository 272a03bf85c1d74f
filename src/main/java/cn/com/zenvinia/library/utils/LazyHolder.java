/*
 * Builds the value with create() on the first get() only, using double-checked locking on a
 * volatile field; a null result is retried on the next call.
 */
package cn.com.zenvinia.library.utils;

public abstract class LazyHolder<T, P> {
    private volatile T instance;

    protected abstract T create();

    public final T get() {
        if (instance == null) {
            synchronized (this) {
                if (instance == null) {
                    T created = create();
                    instance = created;
                }
            }
        }
        return instance;
    }
}
