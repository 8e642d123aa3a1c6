/*
 * Collects the endpoints and asset addresses the app uses; some are typed as java.net.URL and
 * others as plain strings. The constructor fixes the config endpoint and a few asset and script
 * addresses, and it clears every other field.
 */
package com.weltera.player;

import java.net.MalformedURLException;
import java.net.URL;

public class Urls {

    public URL config;
    public URL currentStream;
    public URL appStore;
    public URL blackoutBed;
    public URL blackoutCheck;
    public URL status;
    public URL playlist;
    public String backgroundImage;
    public String logo;
    public String albumArtGeneric;
    public String liveStream;
    public String songAlert;
    public String songRequest;
    public String geoCheck;
    public URL currentRss;
    public URL newsRss;
    public URL sportsRss;
    public URL entertainmentRss;
    public URL podcastRss;
    public URL facebook;
    public URL twitter;
    public URL threads;
    public URL youtube;
    public URL instagram;
    public String shoutout;
    public String webService;
    public URL brandImage;
    public String mediaRate;
    public String adRequest;
    public String adRenderUrl;
    public String listenerPolling;
    public String albumArtDefault;
    public String customAlarmSound;
    public URL configAuto;

    public Urls() {

        // The URL constructor can throw MalformedURLException. The exception is caught and
        // printed, so a bad address leaves config null instead of making the constructor fail.
        try {
            config = new URL("https://radio.streaming.example/dx/v11/config_app.cfm?stationcallsign=WXYZ&authtoken=YOUR_AUTH_TOKEN");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        // Only config, albumArtGeneric, songRequest and webService get real addresses here. The
        // others start null, or empty for backgroundImage, liveStream and geoCheck, so code that
        // reads them must handle both an unset null and an empty string.
        currentStream = null;
        appStore = null;
        blackoutBed = null;
        blackoutCheck = null;
        status = null;
        playlist = null;
        backgroundImage = "";
        logo = null;
        albumArtGeneric = "https://radio.streaming.example/images/album-art-transparent.png";
        liveStream = "";
        songAlert = null;
        songRequest =  "https://radio.streaming.example/v5/scripts/song_request.cfm";
        geoCheck = "";
        currentRss = null;
        newsRss = null;
        sportsRss = null;
        entertainmentRss = null;
        podcastRss = null;
        facebook = null;
        twitter = null;
        threads = null;
        youtube = null;
        instagram = null;
        shoutout = null;
        webService = "https://radio.streaming.example/v5/scripts/web_service_interchange.cfm";
        brandImage = null;
        mediaRate = null;
        adRequest = null;
        adRenderUrl = null;
        listenerPolling = null;
        albumArtDefault = null;
        customAlarmSound = null;
        configAuto = null;

    }
}
