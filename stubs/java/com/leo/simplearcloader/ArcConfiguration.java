// Stand-in for the com.leo.simplearcloader library, which no registry serves. Written from its
// callers in this project (only the members they call): the look of a SimpleArcDialog's spinner.
package com.leo.simplearcloader;

import android.content.Context;

public class ArcConfiguration {

    /** Spinner size in pixels: 48dp on the given context's screen. */
    final int sizePx;

    public ArcConfiguration(Context context) {
        sizePx = Math.round(48 * context.getResources().getDisplayMetrics().density);
    }
}
