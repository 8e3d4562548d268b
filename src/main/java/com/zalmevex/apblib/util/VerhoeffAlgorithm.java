/*
 * Verhoeff validation: digits are read right to left, each is permuted by the row of P for its
 * position, and the result is folded into a running check through D. Only a final check of 0
 * passes.
 */
package com.zalmevex.apblib.util;

/**
 * The Verhoeff check digit test that every Aadhaar number passes.
 */
public final class VerhoeffAlgorithm {

    private static final int[][] D = {
            {0, 1, 2, 3, 4, 5, 6, 7, 8, 9},
            {1, 2, 3, 4, 0, 6, 7, 8, 9, 5},
            {2, 3, 4, 0, 1, 7, 8, 9, 5, 6},
            {3, 4, 0, 1, 2, 8, 9, 5, 6, 7},
            {4, 0, 1, 2, 3, 9, 5, 6, 7, 8},
            {5, 9, 8, 7, 6, 0, 4, 3, 2, 1},
            {6, 5, 9, 8, 7, 1, 0, 4, 3, 2},
            {7, 6, 5, 9, 8, 2, 1, 0, 4, 3},
            {8, 7, 6, 5, 9, 3, 2, 1, 0, 4},
            {9, 8, 7, 6, 5, 4, 3, 2, 1, 0}};

    private static final int[][] P = {
            {0, 1, 2, 3, 4, 5, 6, 7, 8, 9},
            {1, 5, 7, 6, 2, 8, 3, 0, 9, 4},
            {5, 8, 0, 3, 7, 9, 6, 1, 4, 2},
            {8, 9, 1, 6, 0, 4, 3, 5, 2, 7},
            {9, 4, 5, 3, 1, 2, 6, 8, 7, 0},
            {4, 2, 8, 6, 5, 7, 3, 9, 0, 1},
            {2, 7, 9, 3, 8, 0, 6, 4, 1, 5},
            {7, 0, 4, 6, 9, 1, 3, 2, 5, 8}};

    /**
     * Static-only utility, so no instances.
     */
    private VerhoeffAlgorithm() {
    }

    /**
     * True when number is all digits and its last digit is the Verhoeff check digit of the rest.
     */
    public static boolean validateVerhoeff(String number) {
        // Rejects null, empty and non-digit input before any table lookup. Java's \d matches only
        // 0 to 9 by default, so each digit below indexes the tables in range.
        if (number == null || number.isEmpty() || !number.matches("\\d+")) {
            return false;
        }
        int check = 0;
        int length = number.length();
        for (int i = 0; i < length; i++) {
            int digit = number.charAt(length - 1 - i) - '0';
            // P has eight rows, so the row repeats every 8 positions. Example "2363": the check
            // goes 3, 1, 4, 0, so it passes.
            check = D[check][P[i % 8][digit]];
        }
        return check == 0;
    }
}
