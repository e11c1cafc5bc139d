/*
 * Two-value enum whose getType returns 0 for NORMAL and 1 for GAME.
 */
package com.prisavan.sdk;

public enum UmengType {

    NORMAL(0),GAME(1);

    private int type = 0;

    UmengType(int type) {
        this.type = type;
    }


    public int getType() {
        return type;
    }
}
