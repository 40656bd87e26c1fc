// Stand-in for the ad service's banner size: only the size the app asks for. It holds no dimensions.
package com.google.android.gms.ads;

public final class AdSize {
	public static final AdSize SMART_BANNER = new AdSize();

	private AdSize() {
	}
}
