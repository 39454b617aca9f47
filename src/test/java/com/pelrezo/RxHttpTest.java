package com.pelrezo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** How a request url is joined with the base url. */
public class RxHttpTest {

    @Test
    public void joinUrl() {
        assertEquals("http://h/a", RxHttp.joinUrl("/a", "http://h/"));
        assertEquals("http://h/a", RxHttp.joinUrl("a", "http://h"));
        assertEquals("http://h/a", RxHttp.joinUrl("/a", "http://h"));
        assertEquals("https://x/y", RxHttp.joinUrl("https://x/y", "http://h"));
    }
}
