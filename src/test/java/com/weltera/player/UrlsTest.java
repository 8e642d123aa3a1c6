/*
 * Checks the defaults of a freshly built Urls: a parsed config address, three fixed https
 * addresses and the unset fields.
 */
package com.weltera.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UrlsTest {

    @Test
    public void defaultsAreTheParsedConfigAndTheFourRealAddresses() {
        Urls urls = new Urls();

        assertEquals("radio.streaming.example", urls.config.getHost());
        assertTrue(urls.config.getQuery().contains("stationcallsign=WXYZ"));
        assertEquals("https://radio.streaming.example/images/album-art-transparent.png", urls.albumArtGeneric);
        assertEquals("https://radio.streaming.example/v5/scripts/song_request.cfm", urls.songRequest);
        assertEquals("https://radio.streaming.example/v5/scripts/web_service_interchange.cfm", urls.webService);

        // Unset fields differ: these three stay null, while the next three default to the empty
        // string, so callers must allow for both.
        assertNull(urls.currentStream);
        assertNull(urls.logo);
        assertNull(urls.configAuto);
        assertEquals("", urls.backgroundImage);
        assertEquals("", urls.liveStream);
        assertEquals("", urls.geoCheck);
    }
}
