/*
 * Carries one count, processingNum, which has no setter and is filled when parsed.
 */
package com.galvenex.fangjilu.models;

public class OrderNumRepsonse {
    private int processingNum;

    public int getProcessingNum() {
        return processingNum;
    }
}
