/* Stand-in for Umeng U-Share (not served): a web page link to share. */
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {
    public UMWeb(String url) {
        super(url);
    }
}
