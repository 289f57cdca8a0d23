// Stand-in for libpag's PAGComposition (libpag ships native code only): a sized list of layers.
package org.libpag;

import java.util.ArrayList;
import java.util.List;

public class PAGComposition extends PAGLayer {
    int width;
    int height;
    final List<PAGLayer> layers = new ArrayList<>();

    PAGComposition(int width, int height) {
        super("", -1);
        this.width = width;
        this.height = height;
    }

    public static PAGComposition Make(int width, int height) { return new PAGComposition(width, height); }

    public int width() { return width; }

    public int height() { return height; }

    public boolean addLayer(PAGLayer layer) { return layer != null && layers.add(layer); }

    public PAGLayer[] getLayersByName(String name) {
        List<PAGLayer> found = new ArrayList<>();
        for (PAGLayer layer : layers) if (layer.name.equals(name)) found.add(layer);
        return found.toArray(new PAGLayer[0]);
    }
}
