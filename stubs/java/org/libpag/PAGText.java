// Stand-in for libpag's PAGText (libpag ships native code only): a text layer's data.
package org.libpag;

public class PAGText {
    public String text = "";
}
