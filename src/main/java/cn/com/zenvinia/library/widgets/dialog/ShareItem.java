/*
 * One share target: the id the listener switches on, a label, and an icon that ShareAdapter casts
 * to an Integer drawable resource id.
 */
package cn.com.zenvinia.library.widgets.dialog;

public final class ShareItem
{
    public int    id;
    String label;
    Object icon;
    
    final  ShareDialog dialog;

    public ShareItem(final ShareDialog dialog, int id, String label, Object icon)
    {
        this.dialog = dialog;
        this.id = id;
        this.label = label;
        this.icon = icon;
    }
}
