// Stand-in for the Titanium SDK's TiApplication: only the members this app calls.
package org.appcelerator.titanium;

import android.app.Application;

public abstract class TiApplication extends Application
{
	private static TiApplication instance;

	protected ITiAppInfo appInfo;

	public static TiApplication getInstance()
	{
		return instance;
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		instance = this;
	}

	public ITiAppInfo getAppInfo()
	{
		return appInfo;
	}

	// The SDK hands the app's info and start to its own services here; this stand-in has none.
	public void postAppInfo()
	{
	}

	public void postOnCreate()
	{
	}

	public abstract void verifyCustomModules(TiRootActivity rootActivity);
}
