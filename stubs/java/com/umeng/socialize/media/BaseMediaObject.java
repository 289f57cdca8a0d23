/* Stand-in for Umeng U-Share (not served): what a shared media carries: its address, title, description and thumbnail. */
package com.umeng.socialize.media;

public abstract class BaseMediaObject {
    protected final String url;
    private String title;
    private String description;
    private UMImage thumb;

    protected BaseMediaObject(String url) {
        this.url = url;
    }

    public String toUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
