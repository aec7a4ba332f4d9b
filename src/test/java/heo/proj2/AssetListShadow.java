/*
 * Replaces AssetManager's native listing for SDK 34 and up, trimming each inherited entry to its
 * first path part so listings name only a folder's direct children.
 */
package heo.proj2;

import android.content.res.AssetManager;

import java.io.IOException;
import java.util.Arrays;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager10;
import org.robolectric.shadows.ShadowArscAssetManager14;

/**
 * A fix of the host, not of the app: Robolectric 4.18.1 answers AssetManager.list with every file
 * below the folder as a path ("a1_law/a1_min/x.txt"); Android names only the folder's children
 * ("a1_law"). This keeps the first part of each name, once, in order.
 */
@Implements(value = AssetManager.class, minSdk = 34)
public class AssetListShadow extends ShadowArscAssetManager14 {
	@Implementation
	protected static String[] nativeList(long ptr, String path) throws IOException {
		String[] names = ShadowArscAssetManager10.nativeList(ptr, path);
		// A null listing passes through; distinct keeps first-seen order, so "a1_law/a/x.txt" and
		// "a1_law/b/y.txt" give one "a1_law".
		return names == null ? null
				: Arrays.stream(names).map(n -> n.split("/")[0]).distinct().toArray(String[]::new);
	}
}
