/*
 * Plain mutable holder for the guide panel's mode and type codes. Both start at 0 and are read and
 * written without checks.
 */
package com.baidu.navisdk.pronavi.data.model;

/**
 * Guide panel state: display mode and panel type.
 */
public class RGGuidePanelModelM {
    private int mode;
    private int type;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
