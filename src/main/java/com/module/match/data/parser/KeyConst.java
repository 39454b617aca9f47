/*
 * Separators are regular expressions for ParserUtil.split, so the vertical line and the caret are
 * escaped.
 */
package com.module.match.data.parser;

public class KeyConst {

    static final String EMPTY = "";
    static final String SEPARATOR_COMMA = ",";
    static final String SEPARATOR_VERTICAL_LINE = "\\|";
    static final String SEPARATOR_CARET = "\\^";
}
