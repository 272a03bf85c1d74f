/*
 * Supplies the map engine with tile bytes, tile bitmaps and storage paths through the
 * TileSourceProvider held in components. updateConfig creates the render, satellite and config
 * directories and copies default config files there when they are absent. It then passes
 * components to initialize and asks ConfigManager for an update. Tile bytes come from the shared
 * DataFetcher, gated and recorded through pendingRequests. Bitmaps come from BitmapCache first,
 * then the config directory, then bundled assets and resources.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class TileLoader extends BaseLoader {

  private int subdomainIndex = 0;
  boolean quadKeyEnabled = false;
  SearchHistory pendingRequests = new SearchHistory();
  /**
   * Replaced in the constructor by the simple class name of the given Context, and used through
   * AssetLoader.getUrlSuffix for URLs not ending in .jpg.
   */
  String contextName = "UNKOWN";

  public TileLoader(final Context context) {
    super(context);
    contextName = context.getClass().getSimpleName();
  }

  /**
   * These getters read the provider fields when they are called, not when this object is built, so
   * declaring those fields further down is fine.
   */
  public TileSourceProvider components = new TileSourceProvider() {
    @Override
    public AppInfoProvider getAppInfoProvider() {
      return infoProvider;
    }

    @Override
    public TileDataSource getDataSource() {
      return dataSource;
    }

    @Override
    public TileBitmapProvider getBitmapProvider() {
      return bitmapSource;
    }

    @Override
    public ExtraProvider getExtraProvider() {
      return null;
    }
  };
  AppInfoProvider infoProvider = new AppInfoProvider() {
    private MapConfigStore appInfo;

    {
      // Runs while TileLoader is being constructed, after the BaseLoader constructor has returned.
      // It relies on getContext() already working at that point.
      appInfo = MapConfigStore.getInstance(TileLoader.this.getContext());
    }

    @Override
    public String getRenderPath() {
      return appInfo.getRenderPath();
    }

    @Override
    public String getSatPath() {
      return appInfo.getSatPath();
    }

    @Override
    public String getConfigPath() {
      return appInfo.getConfigPath();
    }
  };

  TileDataSource dataSource = new TileDataSource() {
    @Override
    public byte[] getTileData(String url) {
      byte[] bytes = null;
      // A null result covers both a URL that pendingRequests rejects and any failed fetch.
      // Non-.jpg URLs get the context suffix, and .jpg URLs are rewritten by toTileUrl only when
      // quadKeyEnabled is set.
      if (pendingRequests.isAcceptable(url)) {
        String realUrl;
        if (!url.endsWith(".jpg")) {
          realUrl = url + AssetLoader.getUrlSuffix(contextName);
        } else if (quadKeyEnabled) {
          realUrl = toTileUrl(url);
        } else {
          realUrl = url;
        }

        try {
          DataFetcher fetcher = DataFetcherManager.getInstance().getFetcher();
          bytes = IoUtils.readBytes(fetcher.get(realUrl));
        } catch (Exception ex) {
          return bytes;
        }

        // requests containing qt=rtt are not recorded
        if (!url.contains("qt=rtt")) {
          // The incoming url is recorded, not realUrl, so later isAcceptable checks see the same
          // string that was passed in.
          pendingRequests.recordKeyword(url);
        }
      }

      return bytes;
    }
  };

  TileBitmapProvider bitmapSource = new TileLoaderBase() {
    @Override
    public Bitmap getBitmap(String url) {
      url = toFileName(url);
      return loadBitmap(TileLoader.this.getContext(), url);
    }

    @Override
    public String getTileUrl(GeoPoint upperLeft) {
      return null;
    }
  };

  /**
   * Order matters: the directories must exist before defaults are copied into them, and initialize
   * receives components only after the config files are in place. Files already present are not
   * overwritten.
   */
  public void updateConfig() {
    MapConfigStore appInfo = MapConfigStore.getInstance(getContext());
    AppContext.getInstance().init(getContext());
    IoUtils.ensureDir(appInfo.getRenderPath());
    IoUtils.ensureDir(appInfo.getSatPath());
    IoUtils.ensureDir(appInfo.getConfigPath());

    copyAssetIfMissing(getContext(), appInfo.getConfigPath(), "mapconfig.dat", "mapconfig.dat");
    copyResourceIfMissing(getContext(), appInfo.getConfigPath(), "rtt_config.json", "rtt_config.json");
    initialize(components, ConfigRequest.getInstance());
    DebugLog.log("Config update returns:" + ConfigManager.getInstance(getContext()).update());
  }

  private Bitmap loadBitmap(Context context, String url) {
    if (!TextUtils.isEmpty(url)) {
      Bitmap cacheBmp = null;
      // A cache entry that exists but holds null falls through to the file lookup. Bitmaps decoded
      // below are not added to the cache here.
      if (BitmapCache.contains(url)) {
        // BitmapCache中是否有该bitmap,判断便发生在这里
        cacheBmp = BitmapCache.get(url);
        if (cacheBmp != null) return cacheBmp;
      }

      InputStream in = IoUtils.openFile(MapConfigStore.getInstance(context).getConfigPath() + url);
      if (in == null) {
        // fall back to the bundled resources
        in = AssetLoader.openAssetStream(context, url);
      }

      if (in == null) {
        in = AssetLoader.openResourceStream(context, url);
      }

      // The stream is closed right after decoding, whether or not decodeStream produced a bitmap.
      if (in != null) {
        Bitmap bmp = BitmapFactory.decodeStream(in);
        IoUtils.closeQuietly((Closeable) in);
        return bmp;
      }
    }

    return null;
  }

  /**
   * 获取资源文件
   */
  private void copyAssetIfMissing(Context context, String path, String file, String url) {
    File checkFile = new File(path, file);
    if (!checkFile.exists()) {
      copyAsset(context, path, file, url);
    }
  }

  /**
   * 获取资源文件
   */
  private void copyAsset(Context context, String path, String file, String url) {
    InputStream in = null;
    FileOutputStream out = null;

    // The config stream is tried first, and the general asset stream only when that yields null.
    try {
      in = AssetLoader.openConfigStream(context, url);
      if (in == null) {
        in = AssetLoader.openAssetStream(context, url);
      }

      out = new FileOutputStream(new File(path, file));
      IoUtils.copy(in, out);
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      IoUtils.closeQuietly(out);
      IoUtils.closeQuietly(in);
    }
  }

  private void copyResourceIfMissing(Context context, String path, String file, String url) {
    File checkFile = new File(path, file);
    if (!checkFile.exists()) {
      copyResource(context, path, file, url);
    }
  }

  private void copyResource(Context context, String path, String file, String url) {
    InputStream in = null;
    FileOutputStream out = null;

    try {
      in = AssetLoader.openAssetStream(context, url);
      out = new FileOutputStream(new File(path, file));
      IoUtils.copy(in, out);
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      IoUtils.closeQuietly(out);
      IoUtils.closeQuietly(in);
    }
  }

  private String toTileUrl(String url) {
    if (url == null || (url = url.trim()).length() == 0) {
      return null;
    }

    url = url.replace("http://", "");
    String[] keywords = url.split("/");
    if (keywords != null && keywords.length == 6) {
      String level = keywords[2];
      keywords[5] = keywords[5].replace(".jpg", "");
      keywords = keywords[5].split("_");

      if (keywords == null || keywords.length == 0) {
        return null;
      }

      return buildTileUrl(level, keywords[0], keywords[1]);
    }

    return null;
  }

  private String buildTileUrl(String level, String x, String y) {
    int iLevel = Integer.parseInt(level);
    int iX = Integer.parseInt(x);
    int iY = Integer.parseInt(y);
    int totalZlevels = 3;
    // Rotates the subdomain digit through 1, 2, 3, 0, 1 and so on across calls. It starts at 1
    // because the index is incremented before use.
    ++subdomainIndex;
    if (subdomainIndex > totalZlevels) {
      subdomainIndex = 0;
    }

    StringBuilder sb = new StringBuilder();
    sb.append("http://mt");
    if (subdomainIndex <= totalZlevels) {
      sb.append(subdomainIndex);
    } else {
      sb.append(totalZlevels);
    }

    sb.append(".google.com/vt/lyrs=m@159000000&hl=zh-CN&gl=cn");
    sb.append("&x=").append(iX);
    // Flips the row to count from the opposite edge: level 3 and y 2 give 2^3 - 1 - 2 = 5.
    sb.append("&y=").append(((int) Math.pow(2.0D, iLevel)) - 1 - iY);
    sb.append("&z=").append(iLevel);
    sb.append("&s=Gali");

    return sb.toString();
  }
}
