// Stand-in for the Facebook Audience Network SDK: no ad network can be reached here, so every load fails.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdChoicesView extends View {
    public AdChoicesView(Context context, NativeAd ad, boolean expandable) {
        super(context);
    }
}
