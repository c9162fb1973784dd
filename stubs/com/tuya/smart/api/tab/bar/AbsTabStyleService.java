// Stand-in for the host app's tab API: a tab style service; none is registered in this app.
package com.tuya.smart.api.tab.bar;

import android.content.Context;

public abstract class AbsTabStyleService {

    /** The nav bar, or null for the default one. */
    public abstract INavBar b();

    /** The tab item UI, or null for the one of the style. */
    public abstract ITabItemUi a(Context context);

    /** The style name. */
    public abstract String a();
}
