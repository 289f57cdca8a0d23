/* Stand-in for Umeng U-Share (not served): a video link to share. */
package com.umeng.socialize.media;

public class UMVideo extends BaseMediaObject {
    public UMVideo(String url) {
        super(url);
    }
}
