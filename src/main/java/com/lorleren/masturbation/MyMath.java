package com.lorleren.masturbation;

import java.util.Random;

public class MyMath {

    static Random rand = new Random();

    public static int round(double d) {
        int temp = 0;
        // Rounds halves up. The int cast truncates toward zero, so a negative value more than a
        // half below it steps down one: -2.7 gives -3, -2.5 gives -2.
        if (d >= (int) d + 0.5) {
            temp = (int) d + 1;
        } else if (d < (int) d - 0.5) {
            temp = (int) d - 1;
        } else {
            temp = (int) d;
        }//end if(d>=(int)d+.5)
        return temp;
    }//end public static int round(double d)

    public static int RandPosOrNeg() {
        int temp = 0;
        while (temp == 0) {
            // nextInt(3) - 1 yields -1, 0 or 1. Zero is retried, so the result is -1 or 1 with
            // equal odds.
            temp = rand.nextInt(3) - 1;
        }//end while (temp==0)
        return temp;
    }//end public static int RandPosOrNeg()

    public static int RandomInt_Between(int min, int max) {
        // max is exclusive, and max must exceed min or nextInt throws.
        return rand.nextInt(max - min) + min;
    }//end public static int RandomInt_Between(int min, int max)


    public static float Decrease_Distance_From_Center(double Center_XorY, float Location_XorY, double Decrease_Divider) {

        //Move the point toward the center by dividing its distance from it
        float Diff = (float) Center_XorY - Location_XorY;
        // A divider of 2 halves the distance to the center. For example, center 100 and location
        // 60 give 80.
        return (float) Center_XorY - (Diff / (float) Decrease_Divider);

    }//end public static float Decrease_Distance_From_Center(double Center_XorY, float Location_XorY, double Decrease_Divider)


    public static float Dec_Size(double Center_XorY, float Location_XorY, double Decrease_Divider) {
        return Decrease_Distance_From_Center(Center_XorY, Location_XorY, Decrease_Divider);

    }//end public static float Dec_Size(double Center_XorY, float Location_XorY, double Decrease_Divider)

    public static int PlusNeg(double Value) {
        // Zero counts as positive.
        if (Value >= 0) {
            return 1;
        } else {
            return -1;
        }//end if
    }//end public static int PlusNeg(double Value)

    //Returns Percentage percent of value.
    public static double Percent(double value, int Percentage) {
        return value * Percentage / 100;
    }//end public static double Percent(double value, int Percentage)
}
