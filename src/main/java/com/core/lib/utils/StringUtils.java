package com.core.lib.utils;

import java.math.BigDecimal;

/**
 * Text formatting of server values.
 */
public class StringUtils {

    // An amount in cents as yuan with two decimals ("1234" -> "12.34"); other text as it is.
    public static String c(String amount) {
        try {
            return new BigDecimal(amount.trim()).movePointLeft(2).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (RuntimeException e) {
            return amount == null ? "" : amount;
        }
    }
}
