/*
 * Checks YaPanTransformation's two string helpers on signed numbers, handicap text, empty input
 * and null input.
 */
package com.module.match.data.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The handicap ("亚盘") text rules the odds columns rest on. */
@RunWith(RobolectricTestRunner.class)
public class YaPanTransformationTest {

    /**
     * A minus sign is dropped and a plain number is kept as written. Handicap text such as 受让
     * passes through, while other non-numeric text and null give an empty string.
     */
    @Test
    public void absValueDropsTheSignAndKeepsText() {
        assertEquals("0.25", YaPanTransformation.absValue("-0.25"));
        assertEquals("0.5", YaPanTransformation.absValue("0.5"));
        assertEquals("受让", YaPanTransformation.absValue("受让"));
        assertEquals("", YaPanTransformation.absValue("abc"));
        assertEquals("", YaPanTransformation.absValue(null));
    }

    /**
     * Zero counts as non-negative; a negative number, handicap text and the empty string do not.
     */
    @Test
    public void nonNegativeNumbers() {
        assertTrue(YaPanTransformation.isNonNegativeNumber("0"));
        assertFalse(YaPanTransformation.isNonNegativeNumber("-1"));
        assertFalse(YaPanTransformation.isNonNegativeNumber("平手"));
        assertFalse(YaPanTransformation.isNonNegativeNumber(""));
    }
}
