/*
 * Stand-in for the handset's Nokia UI API class of this name, which no registry serves.
 * Only what the game calls: rotated drawing, handed on to MIDP 2.0's Graphics.drawRegion,
 * and setARGBColor. The handset's angles turn counter-clockwise, Sprite's clockwise.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class DirectGraphics {
    public static final int ROTATE_180 = 180;
    public static final int ROTATE_270 = 270;

    private final Graphics g;

    DirectGraphics(Graphics g) {
        this.g = g;
    }

    public void drawImage(Image img, int x, int y, int anchor, int manipulation) {
        int transform = Sprite.TRANS_NONE;
        if (manipulation == ROTATE_180)
            transform = Sprite.TRANS_ROT180;
        else if (manipulation == ROTATE_270)
            transform = Sprite.TRANS_ROT90;
        // Any other manipulation, such as a flip, is drawn unturned here, unlike in Nokia's
        // DirectGraphics.
        g.drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), transform, x, y, anchor);
    }

    public void setARGBColor(int argbColor) {
        g.setColor(argbColor & 0xffffff);
    }
}
