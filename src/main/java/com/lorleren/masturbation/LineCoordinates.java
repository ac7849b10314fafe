/*
 * Holds the two endpoints of a line as floats.
 */
package com.lorleren.masturbation;

public class LineCoordinates {
    float x1 = 0;
    float y1 = 0;
    float x2 = 0;
    float y2 = 0;

    /**
     * The void return type makes this an ordinary method, and calling it zeroes all four
     * coordinates.
     */
    public void LineCoordinates() {
        x1 = 0;
        y1 = 0;
        x2 = 0;
        y2 = 0;
    }

    /**
     * Copies each endpoint from LC field by field.
     */
    protected void Copy(LineCoordinates LC) {
        this.x1 = LC.x1;
        this.y1 = LC.y1;
        this.x2 = LC.x2;
        this.y2 = LC.y2;
    }
}
