/*
 * Supplies the app's root activity, inheriting all behavior from TiRootActivity unchanged.
 */
package com.zenbevex.scholapal.blossomsds;

import org.appcelerator.titanium.TiRootActivity;

public final class ScholaPalActivity extends TiRootActivity {
}
