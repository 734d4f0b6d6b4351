/*
 * Reports fixed application metadata to the Titanium runtime through the ITiAppInfo getters, each
 * of which returns a hard-coded constant rather than reading any configuration.
 */
package com.zenbevex.scholapal.blossomsds;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

public final class ScholaPalAppInfo implements ITiAppInfo
{
	private static final String LCAT = "AppInfo";

	/**
	 * The TiApplication argument is accepted but not stored or read.
	 */
	public ScholaPalAppInfo(TiApplication app)
	{
	}

	public String getDeployType()
	{
		// The deploy type is fixed here, whatever build produced the package.
		return "test";
	}

	public String getId()
	{
		return "com.zenbevex.scholapal.blossomsds";
	}

	public String getName()
	{
		return "Schola Pal";
	}

	public String getVersion()
	{
		return "1.3";
	}

	public String getPublisher()
	{
		return "user";
	}

	public String getUrl()
	{
		return "http://school.example";
	}

	public String getCopyright()
	{
		return "2016 by Jane Doe";
	}

	public String getDescription()
	{
		return "Jane Doe";
	}

	public String getIcon()
	{
		return "appicon.png";
	}

	/**
	 * Always reports analytics as enabled.
	 */
	public boolean isAnalyticsEnabled()
	{
		return true;
	}

	public String getGUID()
	{
		return "YOUR_APP_GUID";
	}

	/**
	 * Always false, so fullscreen is never requested through this value.
	 */
	public boolean isFullscreen()
	{
		return false;
	}

	public String getBuildType() {
		return "";
	}
}
