// Stand-in for the Titanium SDK's KrollAssetHelper: the framework reads its scripts through the
// asset crypt the application sets here.
package org.appcelerator.kroll.util;

import java.io.InputStream;
import java.util.Collection;

public class KrollAssetHelper
{
	public interface AssetCrypt
	{
		InputStream openAsset(String path);

		String readAsset(String path);

		Collection<String> getAssetPaths();
	}

	private static AssetCrypt assetCrypt;

	public static void setAssetCrypt(AssetCrypt crypt)
	{
		assetCrypt = crypt;
	}

	public static String readAsset(String path)
	{
		return assetCrypt.readAsset(path);
	}

	public static InputStream openAsset(String path)
	{
		return assetCrypt.openAsset(path);
	}

	public static Collection<String> getAssetPaths()
	{
		return assetCrypt.getAssetPaths();
	}
}
