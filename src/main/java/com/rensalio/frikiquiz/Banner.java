package com.rensalio.frikiquiz;

import android.app.Activity;
import android.graphics.Color;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

// Esta clase publica el Banner de AdMob en las pantallas.
public class Banner {
	/**
	 * The same ad unit is used on every screen that shows a banner.
	 */
	private static final String ADMOB_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";   
	private AdView adView;	

	// El banner se muestra siempre en la parte inferior de la pantalla.
	public AdView createBannerView(Activity activity) {
		adView = new AdView(activity);
		adView.setAdUnitId(ADMOB_ID);
		adView.setAdSize(AdSize.SMART_BANNER);	
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The banner is pinned to the bottom of the RelativeLayout that gets it, so other views in
		// that layout can be covered.
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);	
		params.addRule(RelativeLayout.BELOW, adView.getId());		
		adView.setLayoutParams(params);
		adView.setBackgroundColor(Color.BLACK);
		return adView;
	}
}
