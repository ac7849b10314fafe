package com.lorleren.masturbation;

import android.graphics.Point;

public class LinearAlgebra {

    //number pi
    public static final double pi = 3.14159265358979;

    /**
     * GET_ROTATE_COORDS returns its result through these shared statics. Callers must read them
     * right away, because any other call overwrites them.
     */
    static int out_x = 0;
    static int out_y = 0;

    //This method calulates the rotated point's new coordinates.
    //Note: This is not rotating the point because a point has no size.
    protected static void GET_ROTATE_COORDS(int IN_X, int IN_Y, int origin_x, int origin_y, int degrees) {
        double[][] M1 = new double[2][2];
        double[][] M2 = new double[2][2];
        // Converts the point to offsets from the origin with y flipped to point up, so positive
        // degrees turn counterclockwise on screen. For example, point (5,0) around origin (5,10)
        // gives offsets (0,10); at 90 degrees these become (-10,0), so the output is (-5,10).
        M1[0][0] = -(origin_x - IN_X);
        M1[1][0] = origin_y - IN_Y;
        ROTATE(M1, M2, degrees * pi / 180);

        // MyMath.round rounds halves up.
        out_x = origin_x + MyMath.round(M2[0][0]);
        out_y = origin_y - MyMath.round(M2[1][0]);
    }

    //This method is rotating the line.
    protected static void Rotate_line(LineCoordinates line_1, double origin_x, double origin_y, int degrees) {

        //Set new coordinates of end point 1
        GET_ROTATE_COORDS((int) line_1.x1, (int) line_1.y1, (int) origin_x, (int) origin_y, degrees);
        line_1.x1 = out_x;
        line_1.y1 = out_y;

        //Set new coordinates of end point 2
        GET_ROTATE_COORDS((int) line_1.x2, (int) line_1.y2, (int) origin_x, (int) origin_y, degrees);
        line_1.x2 = out_x;
        line_1.y2 = out_y;

    }//end protected static void Rotate_line(LineCoordinates line_1, double origin_x, double origin_y, int degrees)


    /////////////        Used in my Clock for the Hand    //////////////
    protected static void Rotate_Point(Point p, int origin_x, int origin_y, int degrees) {
        GET_ROTATE_COORDS(p.x, p.y, origin_x, origin_y, degrees);
        p.x = out_x;
        p.y = out_y;
    }//end protected static void Rotate_Point(Point p, int origin_x, int origin_y, int degrees)
    ///////////////////////////////////////////////////////////////////


    //===========================================================
    //    ROTATE multiplies M1 by the 2x2 rotation matrix for THETA
    //    and stores the first column of the result in M2
    //===========================================================
    //method for rotation matrix
    protected static void ROTATE(double[][] M1, double[][] M2, double THETA) {
        double[][] STAND_MATRIX = new double[2][2];
        double[][] temp = new double[2][2];
        // The input is copied first, so M1 and M2 may be the same array.
        copyarray(temp, M1);
        STAND_MATRIX[0][0] = Math.cos(THETA);
        STAND_MATRIX[0][1] = -Math.sin(THETA);
        STAND_MATRIX[1][0] = Math.sin(THETA);
        STAND_MATRIX[1][1] = Math.cos(THETA);
        // With N=1 and Q=0, only the first column of the product is computed, giving two rows.
        MULTIPLY_MATRIX(STAND_MATRIX, temp, M2, 1, 1, 1, 0);

    }

    //this is similar to array.copy
    protected static void copyarray(double[][] a, double[][] b) {
        // The loop bounds come from b's row lengths, so both arrays are assumed to be 2x2.
        for (int k = 0; k < b[0].length; k++) {
            for (int j = 0; j < b[1].length; j++) {
                a[k][j] = b[k][j];
            }
        }
    }


    //=============================================================================
    //    MULTIPLY_MATRIX is a basic linear algebra matrix multiplier
    //    a is matrix 1
    //    b is matrix 2
    //    c is the resulting matrix
    //    N is the last row index of the result matrix
    //    M is the last column index of matrix 1
    //    P is the last row index of matrix 2; nothing is done unless it equals M
    //    Q is the last column index of the result matrix
    //=============================================================================
    protected static void MULTIPLY_MATRIX(double[][] a, double[][] b, double[][] c, int N, int M, int P, int Q) {
        double[][] tempa = new double[2][2];
        double[][] tempb = new double[2][2];
        copyarray(tempa, a);
        copyarray(tempb, b);
        // When M differs from P, c is left unchanged.
        if (M == P) {
            for (int i = 0; i < N + 1; i++) {
                for (int j = 0; j < Q + 1; j++) {
                    c[i][j] = 0;
                    for (int k = 0; k < M + 1; k++)
                        c[i][j] = c[i][j] + tempa[i][k] * tempb[k][j];
                }
            }
        }
    }//END MULTIPLY_MATRIX

}
