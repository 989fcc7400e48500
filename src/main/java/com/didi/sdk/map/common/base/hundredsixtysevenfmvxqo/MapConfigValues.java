/*
 * Maps an integer type code to a fixed integer through getValueForType and exposes a separate
 * default of 30 and maximum of 120. Codes 1 to 10, 15 and 16 have entries; any other code,
 * including 11 to 14, yields 0 rather than the default, so a caller wanting 30 for unknown codes
 * has to substitute it itself.
 */
package com.didi.sdk.map.common.base.hundredsixtysevenfmvxqo;

public class MapConfigValues {
    public static final int typeOne = 1;
    public static final int typeTwo = 2;
    public static final int typeThree = 3;
    public static final int typeFour = 4;
    public static final int typeFive = 5;
    public static final int typeSix = 6;
    public static final int typeSeven = 7;
    public static final int typeEight = 8;
    public static final int typeNine = 9;
    public static final int typeTen = 10;
    public static final int typeFifteen = 15;
    public static final int typeSixteen = 16;


    /**
     * Returned only by getDefaultValue; getValueForType never falls back to it.
     */
    private static final int defaultValue = 30;

    private static final int valueForEightyFive = 85;
    private static final int valueForNinety = 90;
    private static final int valueForHundred = 100;
    /**
     * Types 4 and 5 both end up at 95 through two separate constants.
     */
    private static final int valueForNinetyFiveA = 95;
    private static final int valueForNinetyFiveB = 95;
    private static final int valueForSeventyFive = 75;
    private static final int valueForSeventy = 70;
    private static final int valueForSixtyFive = 65;
    private static final int valueForSeventyThree = 73;
    private static final int valueForSeventyFour = 74;
    private static final int valueForSixtyEight = 68;
    private static final int valueForSixty = 60;
    /**
     * Returned by getMaxValue; it exceeds every value in the type table, whose highest is 100.
     */
    private static final int valueForOneTwenty = 120;

    public static int getDefaultValue() {
        return defaultValue;
    }

    public static int getMaxValue() {
        return valueForOneTwenty;
    }

    public static int getValueForType(int type) {
        int val = 0;
        // Example: type 16 gives 68, type 15 gives 60, and type 12 matches no case, so 0 is
        // returned.
        switch (type) {
            case typeOne:
                val = valueForEightyFive;
                break;
            case typeTwo:
                val = valueForNinety;
                break;
            case typeThree:
                val = valueForHundred;
                break;
            case typeFour:
                val = valueForNinetyFiveA;
                break;
            case typeFive:
                val = valueForNinetyFiveB;
                break;
            case typeSix:
                val = valueForSeventyFive;
                break;
            case typeSeven:
                val = valueForSeventy;
                break;
            case typeEight:
                val = valueForSixtyFive;
                break;
            case typeNine:
                val = valueForSeventyThree;
                break;
            case typeTen:
                val = valueForSeventyFour;
                break;
            case typeSixteen:
                val = valueForSixtyEight;
                break;
            case typeFifteen:
                val = valueForSixty;
                break;
            default:
                break;
        }
        return val;
    }

}
