// Stand-in for the Pangrowth drama SDK's player listener base (com.bytedance.sdk.djx.interfaces.listener):
// the player events both the detail and the feed widget report; each defaults to doing nothing.
package com.bytedance.sdk.djx.interfaces.listener;

import java.util.Map;

public abstract class IDJXListener {
    public void onDJXPageChange(int position, Map<String, Object> map) {
    }

    public void onDJXClose() {
    }

    public void onDJXVideoPlay(Map<String, Object> map) {
    }

    public void onDJXVideoPause(Map<String, Object> map) {
    }

    public void onDJXVideoContinue(Map<String, Object> map) {
    }

    public void onDJXVideoCompletion(Map<String, Object> map) {
    }

    public void onDJXVideoOver(Map<String, Object> map) {
    }

    public void onDJXRequestStart(Map<String, Object> map) {
    }

    public void onDJXRequestFail(int code, String msg, Map<String, Object> map) {
    }
}
