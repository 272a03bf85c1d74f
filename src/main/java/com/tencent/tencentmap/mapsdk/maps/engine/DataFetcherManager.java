/*
 * Process-wide holder that picks how map data is fetched: a DataFetcher set by the caller if one
 * is set, otherwise a built-in HTTP fetcher. The built-in GET and POST read the whole response
 * into memory and return a ByteArrayInputStream, or null on any failure. The ranged GET instead
 * streams from an HttpURLConnection and lets IOException reach the caller.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

import com.tencent.tencentmap.mapsdk.maps.TencentMap.DataFetcher;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPInputStream;

public class DataFetcherManager {
	/**
	 * Created eagerly when the class loads, so getInstance never returns null.
	 */
	private static DataFetcherManager INSTANCE = new DataFetcherManager();
	/**
	 * Passing null to setFetcher brings back the built-in fetcher.
	 */
	private DataFetcher customFetcher = null;
	private DataFetcher defaultFetcher = new DataFetcher() {
		@Override
		public InputStream get(String url) {
			ResponseData2 rd;
			try {
				rd = HttpClient.doGet(url, "androidsdk");
				if (rd == null) {
					return null;
				}
			} catch (Exception e) {
				// Any exception and a null response both give null.
				return null;
			}
			return new ByteArrayInputStream(rd.data);

		}

		@Override
		public InputStream get(String url, int rangeStart, int rangeEnd) throws IOException {
			URL oUrl = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) oUrl.openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(45000);
			conn.setRequestMethod("GET");
			conn.setDoInput(true);
			conn.setUseCaches(false);
			conn.setRequestProperty("User-Agent", "androidsdk");
			// HTTP byte ranges include both ends, so 0 and 1023 ask for 1024 bytes.
			conn.setRequestProperty("Range", "bytes=" + rangeStart + "-" + rangeEnd);
			// Because Accept-Encoding is set by hand, HttpURLConnection does not unpack the body
			// itself, which is why the header is checked below.
			conn.setRequestProperty("Accept-Encoding", "gzip");
			conn.connect();
			// unpack the body when the server answered gzip-encoded
			boolean isGzip = false;
			String ce = conn.getHeaderField("Content-Encoding");
			if (ce != null && ce.toLowerCase().contains("gzip")) {
				isGzip = true;
			}
			if (isGzip) {
				return new GZIPInputStream(conn.getInputStream());
			} else {
				// The caller owns the returned stream and must close it; the connection is not
				// disconnected here.
				return conn.getInputStream();
			}
		}

		@Override
		public InputStream post(String url, byte[] body) {
			try {
				// Sends AssetLoader's user agent, unlike the fixed "androidsdk" used by get.
				ResponseData2 rd = HttpClient.doPost(url, AssetLoader.getUserAgent(), body,
						null);
				return new ByteArrayInputStream(rd.data);
			} catch (Exception localException) {
			}
			// Any failure during the request gives null.
			return null;
		}
	};

	public static final DataFetcherManager getInstance() {
		return INSTANCE;
	}

	public DataFetcher getFetcher() {
		// A custom fetcher, when set, wins over the built-in one.
		return customFetcher == null ? defaultFetcher : customFetcher;
	}

	public void setFetcher(DataFetcher fetcher) {
		this.customFetcher = fetcher;
	}

}
