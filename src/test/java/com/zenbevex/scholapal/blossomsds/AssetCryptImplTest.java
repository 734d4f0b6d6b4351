/*
 * Checks, through KrollAssetHelper's static calls, which pass straight to the crypt given to
 * setAssetCrypt, how assets are served, that unknown paths miss, and how the asset paths are
 * listed. If no crypt has been set, each call throws NullPointerException.
 */
package com.zenbevex.scholapal.blossomsds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.util.Collection;

import org.appcelerator.kroll.util.KrollAssetHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AssetCryptImplTest
{
	@Test
	public void servesEachPathWithItsOwnRangesLength() throws Exception
	{
		// The two assets return different byte counts, 3904 and 16, so each path is served its own
		// slice.
		assertEquals(3904, KrollAssetHelper.readAsset("app.js").getBytes().length);
		try (InputStream in = KrollAssetHelper.openAsset("ti.internal/bootstrap.json")) {
			assertEquals(16, in.readAllBytes().length);
		}
	}

	@Test
	public void unknownPathGivesNull()
	{
		// Paths must match exactly. A leading slash misses, and both calls return null rather than
		// throwing.
		assertNull(KrollAssetHelper.readAsset("/app.js"));
		assertNull(KrollAssetHelper.openAsset("/app.js"));
	}

	@Test
	public void listsEveryPathAndRefusesAChange()
	{
		Collection<String> paths = KrollAssetHelper.getAssetPaths();
		assertEquals(94, paths.size());
		assertTrue(paths.contains("alloy/widgets/navBar/controllers/widget.js"));
		// The listing is read-only, so a caller cannot drop an asset from it.
		assertThrows(UnsupportedOperationException.class, () -> paths.remove("app.js"));
	}
}
