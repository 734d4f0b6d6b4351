/*
 * Boots the application that Robolectric builds from the manifest. It checks that the start-up
 * registers the instance, the test deploy type, a V8Runtime and 94 asset paths, and that the main
 * activity ends up finishing.
 */
package com.zenbevex.scholapal.blossomsds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScholaPalApplicationTest
{
	@Test
	public void startsFromTheManifestAndTheLicenceCheckRefuses()
	{
		assertTrue(RuntimeEnvironment.getApplication() instanceof ScholaPalApplication);
		// This holds only if the subclass's onCreate reaches TiApplication's onCreate, which
		// stores the instance.
		assertSame(RuntimeEnvironment.getApplication(), TiApplication.getInstance());
		assertEquals("test", TiApplication.getInstance().getAppInfo().getDeployType());
		assertTrue(KrollRuntime.getInstance() instanceof V8Runtime);
		assertEquals(94, KrollAssetHelper.getAssetPaths().size());

		ScholaPalActivity activity = Robolectric.buildActivity(ScholaPalActivity.class).setup().get();
		// setup() runs onCreate. The activity is expected to be finishing right away, which is
		// what a refused licence check leads to.
		assertTrue(activity.isFinishing());
	}
}
