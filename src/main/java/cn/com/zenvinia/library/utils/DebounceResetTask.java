/*
 * Ends the owner's confirmation window by clearing its running flag when the handler runs it after
 * the delay.
 */
package cn.com.zenvinia.library.utils;

final class DebounceResetTask implements Runnable
{
    final DebounceGuard owner;
    
    DebounceResetTask(DebounceGuard owner)
    {
        this.owner = owner;
    }
    
    @Override
    public final void run()
    {
        try
        {
            owner.running = false;
        }
        catch (Exception e)
        {
        }
    }
}
