/*
 * Stand-in for the handset's Nokia Sound API class of this name, which no registry serves.
 * Sound output is the handset's device: this keeps the tune and lets the game run, and
 * plays nothing.
 */
package com.nokia.mid.sound;

public class Sound {
    private final byte[] data;
    private final int type;

    public Sound(byte[] data, int type) {
        this.data = data;
        this.type = type;
    }

    public void play(int loop) {
    }

    public void stop() {
    }
}
