/*
 * Mutable, serializable record of one share target. The package and launcher names together name
 * the activity whose icon the adapters look up. The header, pinned and iconRes fields choose how a
 * row is drawn. The class implements Serializable so instances can be put in an Intent or Bundle.
 */
package app.share.model;

import java.io.Serializable;

public class PickShareAppInfo implements Serializable{

	public String appName;

	public String packageName;

	@Override
	public String toString() {
		// Leaves out isPinned, isHeader and iconRes.
		return "PickShareAppInfo{, appName='" + appName + "', packageName='" + packageName + "', isSystemApp=" + isSystemApp + ", launcherName='" + launcherName + '\'' + '}';
	}

	public boolean isSystemApp;

	public String launcherName;

	/**
	 * Has no setter, so callers assign the public field directly. The same holds for isSystemApp.
	 */
	public boolean isPinned;

	public boolean isPinned() {
		return isPinned;
	}

	public void setLauncherName(String launcherName) {
		this.launcherName = launcherName;
	}

	public void setAppName(String name) {
		this.appName = name;
	}

	public String getPackageName() {
		return packageName;
	}

	public boolean isHeader() {
		return isHeader;
	}

	public boolean isHeader;

	public void setIconRes(int iconRes) {
		this.iconRes = iconRes;
	}

	public void setHeader(boolean isHeader){
		this.isHeader = isHeader;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getLauncherName() {
		return launcherName;
	}

	public String getAppName() {
		return appName;
	}

	public int getIconRes() {
		return iconRes;
	}

	public int iconRes;



}
