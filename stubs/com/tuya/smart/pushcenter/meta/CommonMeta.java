// Stand-in for the maker's push center: the notification built from a push message.
package com.tuya.smart.pushcenter.meta;

import android.content.Intent;

public class CommonMeta {
    private String title;
    private String content;
    private Intent intent;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /** What tapping the notification starts. */
    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }
}
