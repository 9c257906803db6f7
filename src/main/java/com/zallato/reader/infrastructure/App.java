/*
 * Application subclass that, in onCreate, records itself as the global context, prepares book and
 * image-cache folders on external storage, loads settings from the config.json asset into static
 * fields, and picks a phone or pad platform string. All state lives in static fields read by
 * static getters, so a getter called before onCreate finishes returns the field initializer or
 * null. Initialization runs in a fixed order: ServiceConfig.init, storage, JSON settings, then
 * platform detection. A key present in config.json replaces the field default; an absent key keeps
 * it.
 */
package com.zallato.reader.infrastructure;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用程序基类，用于获取应用程序级别的一些信息
 * 
 */

public class App extends Application {

	/**
	 * Platform values stored in platform, returned by getPlatform and compared in isPad.
	 */
	private static final String PLATFORM_PHONE = "androidphone";
	private static final String PLATFORM_PAD = "androidpad";

	/** 全局上下文对象实例 */
	private static Application instance;
	/**
	 * Fields without an initializer stay null when their key is missing or config.json cannot be
	 * read or parsed.
	 */
	private static String serverIp;
	private static String storeMasterCatalogId;
	private static String bookDir;
	/**
	 * Initialized defaults hold until a matching configuration key overwrites them.
	 */
	private static boolean keepPlaying = true;
	private static boolean mgmtSwitch = true;
	private static String httpsPort = "443";
	private static String httpPort = "80";
	private static boolean promoCodeValid = true;
	private static String imgCacheDir;
	private static String platform;
	private static boolean isPad;
	private static String sinaWeiboKey;
	private static String sinaWeiboSecret;
	private static String sinaWeiboRedirectUri;
	private static String tencentWeiboKey;
	private static String tencentWeiboSecret;
	private static String tencentWeiboRedirectUri;
	private static String downloadUrl;
	private static String defaultShareInfo;
	private static boolean sinaWeiboEnable = false;
	private static boolean tencentWeiboEnable = false;

	/**
	 * 检测设备平台
	 */
	private void detectPlatform() {
		// Only an xlarge screen selects the pad platform; every other value falls back to phone.
		if (ServiceConfig.getDeviceType() == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
			platform = PLATFORM_PAD;
		} else {
			platform = PLATFORM_PHONE;
		}
		Log.i("App", "plantform is " + platform);
	}

	/**
	 * Returns the Application stored in onCreate; null until onCreate has run.
	 */
	public static Context getInstance() {
		return instance;
	}

	public static String getBookDir() {
		// Appends a trailing separator, e.g. ".../books" becomes ".../books/", so callers can
		// concatenate file names directly; if storage was not mounted at startup, bookDir was
		// never set and the concatenation yields "null" plus the separator.
		return bookDir + File.separator;
	}

	public static String getImgCacheDir() {
		return imgCacheDir + File.separator;
	}

	public static String getServerIp() {
		return serverIp;
	}

	public static String getStoreMasterCatalogId() {
		return storeMasterCatalogId;
	}

	public static String getHttpsPort() {
		return httpsPort;
	}

	public static String getHttpPort() {
		return httpPort;
	}

	public static boolean isKeepPlaying() {
		return keepPlaying;
	}

	public static boolean isMgmtSwitch() {
		return mgmtSwitch;
	}

	public static boolean isPromoCodeValid() {
		return promoCodeValid;
	}

	public static String getPlatform() {
		return platform;
	}

	public static String getSinaWeiboKey() {
		return sinaWeiboKey;
	}

	public static String getSinaWeiboSecret() {
		return sinaWeiboSecret;
	}

	public static String getSinaWeiboRedirectUri() {
		return sinaWeiboRedirectUri;
	}

	public static String getTencentWeiboKey() {
		return tencentWeiboKey;
	}

	public static String getTencentWeiboSecret() {
		return tencentWeiboSecret;
	}

	public static String getTencentWeiboRedirectUri() {
		return tencentWeiboRedirectUri;
	}

	public static String getDownloadUrl() {
		return downloadUrl;
	}

	public static String getDefaultShareInfo() {
		return defaultShareInfo;
	}

	/**
	 * Recomputes isPad from platform on every call, so any platform string other than the two
	 * constants gives false; platform is set in detectPlatform, so this must run after onCreate.
	 */
	public static boolean isPad() {
		if (platform.equals(PLATFORM_PHONE)) {
			isPad = false;
		} else if (platform.equals(PLATFORM_PAD)) {
			isPad = true;
		} else {
			isPad = false;
		}

		return isPad;
	}

	public static boolean isSinaWeiboEnable() {
		return sinaWeiboEnable;
	}

	public static boolean isTencentWeiboEnable() {
		return tencentWeiboEnable;
	}

	private void initDirectories() {
		// 完成参数初始化
		ServiceConfig.init(this);
		initStorage();
		// Runs after initStorage, so a missing or malformed config.json does not prevent the
		// folders from being created.
		loadConfigJson();
		detectPlatform();
	}

	/**
	 * Builds <external storage>/<package name>/books and .../imgcache and creates each with
	 * mkdirs, which also creates missing parents; when storage is not mounted it shows a toast and
	 * leaves both paths unset.
	 */
	private void initStorage() {
		if (!Environment.getExternalStorageState()
				.equals(Environment.MEDIA_MOUNTED)) {
			Toast.makeText(this, "SDcard Not Found!", Toast.LENGTH_SHORT).show();
			return;
		} else {
			bookDir = Environment.getExternalStorageDirectory() + File.separator + getPackageName()
					+ File.separator + "books";
			imgCacheDir = Environment.getExternalStorageDirectory() + File.separator + getPackageName()
					+ File.separator + "imgcache";
			File bookRoot = new File(bookDir);
			if (!bookRoot.exists()) {
				bookRoot.mkdirs();
			}
			File imgCacheRoot = new File(imgCacheDir);
			if (!imgCacheRoot.exists()) {
				imgCacheRoot.mkdirs();
			}
		}
	}

	/**
	 * Reads config.properties from the assets; missing keys fall back to "" for strings, false for
	 * the two flags, and "80" and "443" for the ports, and an IOException only shows a toast.
	 */
	private void loadConfigProperties() {
		Properties properties = new Properties();
		try {
			// 从APK中取得配置文件，并完成配置初始化
			properties.load(this.getAssets().open("config.properties"));
			serverIp = properties.getProperty("ServerIPAdress", "");
			storeMasterCatalogId = properties.getProperty("StoreMasterCatalogID", "");
			keepPlaying = Boolean.parseBoolean(properties.getProperty("isKeepPlaying", "false"));
			promoCodeValid = Boolean.parseBoolean(properties.getProperty("isPromoCodeValid", "false"));
			httpPort = properties.getProperty("HttpPort", "80");
			httpsPort = properties.getProperty("HttpsPort", "443");
			String str = properties.getProperty("mgmtSwitch");
			// mgmtSwitch changes only when the key exists, so an absent key keeps the default
			// true.
			if (str != null) {
				mgmtSwitch = Boolean.parseBoolean(str);
			}
			// SinaWeibo
			sinaWeiboKey = properties.getProperty("SinaWeiboKey", "");
			sinaWeiboSecret = properties.getProperty("SinaWeiboSecret", "");
			// TencentWeibo
			tencentWeiboKey = properties.getProperty("TencentWeiboKey", "");
			tencentWeiboSecret = properties.getProperty("TencentWeiboSecret", "");
			tencentWeiboRedirectUri = properties.getProperty("TencentWeiboRedirectURI", "");
		} catch (IOException e) {
			Toast.makeText(this, "config.property File Not Found!", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Reads the whole config.json asset into memory, parses it, and overwrites each field only
	 * when its key is present; flags go through Boolean.parseBoolean, so "TRUE" gives true while
	 * "yes" or "1" give false.
	 */
	private void loadConfigJson() {
		InputStream inStream = null;
		try {
			inStream = this.getAssets().open("config.json");
			byte[] buf = new byte[1024];
			ByteArrayOutputStream sb = new ByteArrayOutputStream();
			int len = 0;
			// read returns -1 at end of stream; each pass copies only the len bytes actually read.
			while ((len = inStream.read(buf)) != -1) {
				sb.write(buf, 0, len);
			}
			// Decoding happens once after all chunks are collected, so a multi-byte UTF-8
			// character split across two 1024-byte reads is still decoded correctly.
			JSONObject json = new JSONObject(sb.toString("UTF-8"));
			if (json.has("ServerIPAdress")) {
				serverIp = json.getString("ServerIPAdress");
			}
			if (json.has("StoreMasterCatalogID")) {
				storeMasterCatalogId = json.getString("StoreMasterCatalogID");
			}
			if (json.has("isKeepPlaying")) {
				keepPlaying = Boolean.parseBoolean(json.getString("isKeepPlaying"));
			}
			if (json.has("isPromoCodeValid")) {
				promoCodeValid = Boolean.parseBoolean(json.getString("isPromoCodeValid"));
			}
			if (json.has("HttpPort")) {
				httpPort = json.getString("HttpPort");
			}
			if (json.has("HttpsPort")) {
				httpsPort = json.getString("HttpsPort");
			}
			if (json.has("mgmtSwitch")) {
				String sw = json.getString("mgmtSwitch");
				mgmtSwitch = Boolean.parseBoolean(sw);
			}
			if (json.has("SinaWeiboKey")) {
				sinaWeiboKey = json.getString("SinaWeiboKey");
			}
			if (json.has("SinaWeiboSecret")) {
				sinaWeiboSecret = json.getString("SinaWeiboSecret");
			}
			if (json.has("SinaWeiboRedirectURI")) {
				sinaWeiboRedirectUri = json.getString("SinaWeiboRedirectURI");
			}
			if (json.has("TencentWeiboKey")) {
				tencentWeiboKey = json.getString("TencentWeiboKey");
			}
			if (json.has("TencentWeiboSecret")) {
				tencentWeiboSecret = json.getString("TencentWeiboSecret");
			}
			if (json.has("TencentWeiboRedirectURI")) {
				tencentWeiboRedirectUri = json.getString("TencentWeiboRedirectURI");
			}
			if (json.has("DownloadURL")) {
				downloadUrl = json.getString("DownloadURL");
			}
			if (json.has("DefaultShareInfo")) {
				defaultShareInfo = json.getString("DefaultShareInfo");
			}
			// Key lookup is case-sensitive, and this key is spelled "SinaWeiBoEnable", not
			// "SinaWeiboEnable".
			if (json.has("SinaWeiBoEnable")) {
				sinaWeiboEnable = Boolean.parseBoolean(json.getString("SinaWeiBoEnable"));
			}
			if (json.has("TencentWeiBoEnable")) {
				tencentWeiboEnable = Boolean.parseBoolean(json.getString("TencentWeiBoEnable"));
			}
		} catch (IOException e) {
			Toast.makeText(this, "config.json File Not Found!", Toast.LENGTH_SHORT).show();
		} catch (JSONException e) {
			// A malformed file fails in the JSONObject constructor, before any field is assigned,
			// so all defaults remain.
			Toast.makeText(this, "config.json File Parse Error!", Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		} finally {
			// Closes the asset stream on every path, including after a failed read or parse.
			if (inStream != null) {
				try {
					inStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 初始化全局上下文对象实例
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		// Assigned before initDirectories, so getInstance already returns this application while
		// initialization runs.
		instance = this;
		initDirectories();
	}

}
