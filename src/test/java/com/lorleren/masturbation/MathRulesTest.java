/*
 * Pins the geometry and number helpers with small worked values as a plain JUnit test, fixing
 * their rotation direction, rounding and sign rules.
 */
package com.lorleren.masturbation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;

import org.junit.Test;

public class MathRulesTest {

    @Test
    public void rotatesAPointAndALineCounterclockwiseAboutAnOrigin() {
        Point p = new Point(5, 0);
        // The point 10 above the origin ends 10 to its left, which is counterclockwise on a screen
        // whose y grows downward.
        LinearAlgebra.Rotate_Point(p, 5, 10, 90);
        assertEquals(new Point(-5, 10), p);

        LineCoordinates line = new LineCoordinates();
        line.x1 = 5;
        line.y1 = 0;
        line.x2 = 5;
        line.y2 = 20;
        // At 30°, the ends 10 above and below (5, 10) move to about (0, 1.34) and (10, 18.66),
        // which the asserts expect rounded.
        LinearAlgebra.Rotate_line(line, 5, 10, 30);
        assertEquals(0, line.x1, 0);
        assertEquals(1, line.y1, 0);
        assertEquals(10, line.x2, 0);
        assertEquals(19, line.y2, 0);
    }

    @Test
    public void roundsHalvesUpOnBothSidesOfZero() {
        // Halves go up toward positive infinity, as floor(x + 0.5) would: 2.5 gives 3 but −2.5
        // gives −2.
        assertEquals(3, MyMath.round(2.5));
        assertEquals(2, MyMath.round(2.4));
        assertEquals(-3, MyMath.round(-2.7));
        assertEquals(-2, MyMath.round(-2.5));
        assertEquals(0, MyMath.round(-0.3));
    }

    @Test
    public void helpersGiveTheirDocumentedResults() {
        // Both are consistent with 100 − (100 − 60) / 2 = 80.
        assertEquals(80, MyMath.Decrease_Distance_From_Center(100, 60, 2), 0);
        assertEquals(80, MyMath.Dec_Size(100, 60, 2), 0);
        // Zero counts as positive.
        assertEquals(1, MyMath.PlusNeg(0));
        assertEquals(-1, MyMath.PlusNeg(-0.1));
        // 15 percent of 200.
        assertEquals(30, MyMath.Percent(200, 15), 0);
        for (int i = 0; i < 50; i++) {
            assertEquals(1, Math.abs(MyMath.RandPosOrNeg()));
            // The upper bound is exclusive, so 3 to 5 yields only 3 or 4, sampled over 50 draws.
            int v = MyMath.RandomInt_Between(3, 5);
            assertTrue(v == 3 || v == 4);
        }
    }
}
