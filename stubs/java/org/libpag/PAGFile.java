// Stand-in for libpag's PAGFile (libpag ships native code only). The native decoder is not
// available on the JVM: a file loads when it exists and is not empty, with no size, image or
// text layers of its own; replaced images and texts are kept by index.
package org.libpag;

import android.content.res.AssetManager;
import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class PAGFile extends PAGComposition {
    final Map<Integer, PAGImage> images = new HashMap<>();
    final Map<Integer, PAGText> texts = new HashMap<>();
    long duration;
    int timeStretchMode;

    private PAGFile() { super(0, 0); }

    public static PAGFile Load(String path) {
        if (path == null || !new File(path).isFile() || new File(path).length() == 0) return null;
        return new PAGFile();
    }

    public static PAGFile Load(AssetManager assets, String path) {
        try (InputStream in = assets.open(path)) {
            return in.read() < 0 ? null : new PAGFile();
        } catch (Exception e) {
            return null;
        }
    }

    public int numImages() { return images.size(); }

    public int numTexts() { return texts.size(); }

    public void replaceImage(int index, PAGImage image) { images.put(index, image); }

    public PAGText getTextData(int index) {
        PAGText text = texts.get(index);
        return text != null ? text : new PAGText();
    }

    public void replaceText(int index, PAGText text) { texts.put(index, text); }

    public void setTimeStretchMode(int mode) { timeStretchMode = mode; }

    public void setDuration(long duration) { this.duration = duration; }
}
