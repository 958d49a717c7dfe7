package com.belvarel.mod.vanillavehicles;

import android.content.res.AssetManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager14;

/**
 * Android's getIdentifier drops the "@" of a name such as "@drawable/cat_cars", which
 * ListCategorieAdapter relies on; Robolectric's asset manager keeps it and finds nothing, so this
 * shadow drops it first.
 */
@Implements(AssetManager.class)
public class ShadowAtResourceNames extends ShadowArscAssetManager14 {

	@Implementation
	protected static int nativeGetResourceIdentifier(long ptr, String name, String defType, String defPackage) {
		// "^@" removes only a leading "@": "@drawable/cat_cars" becomes "drawable/cat_cars", and
		// other names pass unchanged.
		return ShadowArscAssetManager14.nativeGetResourceIdentifier(ptr, name.replaceFirst("^@", ""), defType, defPackage);
	}
}
