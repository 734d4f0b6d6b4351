/*
 * Boots the application: after the base setup it registers this app's metadata, installs the asset
 * crypt implementation into KrollAssetHelper, then starts the Kroll runtime on V8 and finishes
 * with postOnCreate.
 */
package com.zenbevex.scholapal.blossomsds;

import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;
import org.appcelerator.titanium.TiVerify;

public final class ScholaPalApplication extends TiApplication
{
	private static final String TAG = "ScholaPalApplication";

	@Override
	public void onCreate()
	{
		super.onCreate();

		// appInfo is assigned before postAppInfo is called.
		appInfo = new ScholaPalAppInfo(this);
		postAppInfo();

		KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());

		KrollRuntime.init(this, new V8Runtime());
		postOnCreate();
	}

	@Override
	public void verifyCustomModules(TiRootActivity rootActivity) {
		// Checks custom modules by building a TiVerify for the root activity and running it.
		TiVerify verify = new TiVerify(rootActivity, this);
		verify.verify();
	}
}
