// Stand-in for libpag's PAGLayer (libpag ships native code only): a layer with its name and editable index.
package org.libpag;

public class PAGLayer {
    final String name;
    final int editableIndex;
    long startTime;
    long duration;

    PAGLayer(String name, int editableIndex) {
        this.name = name;
        this.editableIndex = editableIndex;
    }

    public int editableIndex() { return editableIndex; }

    public void setStartTime(long time) { startTime = time; }
}
