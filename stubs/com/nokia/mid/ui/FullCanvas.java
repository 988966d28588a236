/*
 * Stand-in for the handset's Nokia UI API class of this name, which no registry serves.
 * A Canvas that takes the whole screen, so that getWidth()/getHeight() are the full screen
 * and the soft keys reach keyPressed as -6 and -7.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

public abstract class FullCanvas extends Canvas {

    protected FullCanvas() {
        setFullScreenMode(true);
    }
}
