/*
 * Holds two attribute-ID arrays in styleable form, with one and nine entries respectively.
 */
package com.garvatia.player;

public final class PlayerAttrs {

    public static final int[] SINGLE_ATTR_STYLEABLE = {2130968944};

    public static final int[] NINE_ATTR_STYLEABLE = {2130969812, 2130969813, 2130969814, 2130969815, 2130969816,
            2130969817, 2130969818, 2130969819, 2130969820};
}
