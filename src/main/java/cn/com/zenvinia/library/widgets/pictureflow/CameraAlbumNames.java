/*
 * Maps a folder path to a display name. The two camera folders under external storage get a fixed
 * name, and any other path falls back to its last segment with the extension dropped.
 */
package cn.com.zenvinia.library.widgets.pictureflow;

import android.os.Environment;

import java.util.HashMap;

public final class CameraAlbumNames
{
  private static HashMap<String, String> albumNames;

  static
  {
    albumNames = new HashMap<String, String>();
    // Keys are full paths, so a lookup must match exactly; a trailing slash makes it miss.
    putAlbum(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera", "相机照片");
    putAlbum(Environment.getExternalStorageDirectory().getPath() + "/DCIM/100Camera", "相机照片");
  }

  private static void putAlbum(String path, String name)
  {
    albumNames.put(path, name);
  }

  public static String getAlbumName(String path)
  {
    String str = albumNames.get(path);
    if (str == null)
    {
      // Fall back to the last path segment without its extension
      int i = path.lastIndexOf('/');
      if (i >= 0)
      {
        int j = i + 1;
        if (j < path.length())
          path = path.substring(i + 1);
      }
      // Example: "/a/b/holiday.jpg" gives "holiday". A name such as ".nomedia" keeps its dot,
      // because an index of 0 is not treated as an extension.
      i = path.lastIndexOf('.');
      if (i > 0)
        path = path.substring(0, i);
      str = path;
    }
    return str;
  }
}
