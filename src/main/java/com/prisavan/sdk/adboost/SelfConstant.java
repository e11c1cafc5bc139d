/*
 * Holds the SDK's shared settings and cache keys as static fields, read and written by SelfAgent
 * and other classes in this package. The mutable fields hold runtime settings that SelfAgent
 * setters and onCreate change. The String constants are keys for AppStart.cache entries such as
 * start time, push enable state and push history. It also holds an HTML page template for a
 * YouTube iframe player.
 */
package com.prisavan.sdk.adboost;

public class SelfConstant {
    public static final String APP_LAST_APP_START_TIME = "last_app_start_time";
    /**
     * Set by SelfAgent.setCoinUnit.
     */
    public static String currencyUnit = "coins";
    /**
     * Set and read through SelfAgent.setCoinCurrency and getCoinCurrency.
     */
    public static float exchange = 1.0f;
    /**
     * Starts true and is replaced from the cache in SelfAgent.onCreate when a stored value exists.
     */
    public static boolean pushEnable = true; // push on/off
    /**
     * Starts true and is set false by SelfAgent.setOfferNotShowCoins.
     */
    public static boolean showCoins = true; // show coins flag
    public static String templatePath;
    public static String upZipTemplatePath;
    /**
     * Set true in SelfAgent.onCreate when the sibling data.DataAgent class is found.
     */
    public static boolean hasDataAgent;


    public static final String APP_LAST_CLICK_TIME = "last_click_time_";

    public static final String APP_LAST_PUSH_ID = "last_push_id";
    public static final String APP_LAST_PUSH_TIME = "last_push_time";
    public static final String APP_LAST_PUSH_INDEX = "last_push_index";
    public static final String APP_LAST_PUSH_CLEAR = "last_push_clear";
    /**
     * Cache key for the stored push choice: 1 means on, 2 means off, and 0 means never set.
     */
    public static final String APP_PUSH_ENABLE = "app_push_enable";
    public static final String APP_LAST_SECOND_PUSH_TIME = "last_second_push_time";

    public static final String APP_LAST_OPT_PUSH_TIME = "last_opt_push_time";
    public static final String APP_LAST_OPT_PUSH_INDEX = "last_opt_push_index";
    public static final String APP_LAST_OPT_SECOND_PUSH_TIME = "last_opt_second_push_time";
    /**
     * True when the launching intent carried "push_intent_click"; set in SelfAgent.onCreate.
     */
    public static boolean hasPushInterstitial;

    /**
     * Page template for a YouTube iframe player. Bracketed tokens such as [VIDEO_ID], [AUTO_PLAY]
     * and [BG_COLOR] are not valid as written and must be replaced with real values before the
     * page is loaded. Player events are passed to a JavaScript bridge object named
     * YoutubeInterface on window. While playing, a timer reports getCurrentTime every 100 ms, and
     * each state change clears the previous timer so only one runs. Functions such as loadVideo,
     * cueVideo, onSeekTo and onVideoPlay let the host drive the player.
     */
    public static final String players = "<!DOCTYPE html>"
            + "<html>"
            + "<style type=\"text/css\">"
            + "html, body {"
            + "height:100%;"
            + "width:100%;"
            + "margin: 0;"
            + "padding: 0;"
            + "background:[BG_COLOR];"
            + "overflow:hidden;"
            + "position:relative;"
            + "}"
            + "</style>"
            + "<head>"
            + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0\"/>"
            + "<script src=\"https://www.youtube.com/iframe_api\"></script>"
            + "</head>"
            + "<body>"
            + "<div id=\"QPlayer\"></div>"
            + "</body>"
            + "<script type=\"text/javascript\">"
            + "var player;"
            + "function onYouTubeIframeAPIReady() {"
            + "player = new YT.Player('QPlayer', {"
            + "height: '100%',"
            + "width: '100%',"
            + "videoId: '[VIDEO_ID]',"
            + "events: {"
            + "'onReady': onPlayerReady,"
            + "'onStateChange': onPlayerStateChange,"
            + "'onPlaybackQualityChange': onPlayerPlaybackQualityChange,"
            + "'onPlaybackRateChange': onPlayerPlaybackRateChange,"
            + "'onError': onPlayerError,"
            + "'onApiChange': onPlayerApiChange"
            + "},"
            + "playerVars: {"
            + "'autoplay': [AUTO_PLAY],"
            + "'autohide':[AUTO_HIDE],"
            + "'rel': [REL],"
            + "'showinfo': [SHOW_INFO],"
            + "'enablejsapi': [ENABLE_JS_API],"
            + "'disablekb': [DISABLE_KB],"
            + "'cc_lang_pref': '[CC_LANG_PREF]',"
            + "'controls': [CONTROLS],"
            + "'fs' : [FS],"
            + "'origin' : 'https://www.youtube.com'"
            + "}"
            + "});"
            + "}"

            + "function onPlayerReady(event) {"
            + "console.log('player is ready');"
            + "onReady('player is ready');"
            + "sendDuration();"
            + "player.setOption(\"captions\", \"track\", {\"languageCode\": \"es\"});"
            + "player.unloadModule(\"captions\");"
            + "}"

            + "var timerId = 0;"

            + "function onPlayerStateChange(event) {"
            + "clearTimeout(timerId);"
            + "switch (event.data) {"
            + "case YT.PlayerState.UNSTARTED:"
            + "onStateChange(\"UNSTARTED\");"
            + "break;"
            + "case YT.PlayerState.ENDED:"
            + "onStateChange(\"ENDED\");"
            + "break;"
            + "case YT.PlayerState.PLAYING:"
            + "player.unloadModule(\"captions\");"
            + "onStateChange(\"PLAYING\");"
            + "timerId = setInterval(function() {"
            + "setCurrentSeconds();"
            + "}, 100);"
            + "break;"
            + "case YT.PlayerState.PAUSED:"
            + "onStateChange(\"PAUSED\");"
            + "break;"
            + "case YT.PlayerState.BUFFERING:"
            + "onStateChange(\"BUFFERING\");"
            + "break;"
            + "case YT.PlayerState.CUED:"
            + "onStateChange(\"CUED\");"
            + "break;"
            + "}"
            + "}"

            + "function onPlayerPlaybackQualityChange(playbackQuality) {"
            + "console.log('playback quality changed to ' + playbackQuality.data);"
            + "onPlaybackQualityChange('playback quality changed to ' + playbackQuality.data);"
            + "}"

            + "function onPlayerPlaybackRateChange(playbackRate) {"
            + "console.log('playback rate changed to ' + playbackRate.data);"
            + "onPlaybackRateChange('playback rate changed to ' + playbackRate.data);"
            + "}"

            + "function onPlayerError(e) {"
            + "console.log('An error occurred: ' + e.data);"
            + "onError('An error occurred: ' + e.data);"
            + "}"

            + "function onPlayerApiChange() {"
            + "console.log('The player API changed');"
            + "onApiChange('The player API changed');"
            + "}"

            + "function onReady(e){"
            + "window.YoutubeInterface.onReady(e);"
            + "}"

            + "function onStateChange(e){"
            + "window.YoutubeInterface.onStateChange(e);"
            + "}"

            + "function onPlaybackQualityChange(e){"
            + "window.YoutubeInterface.onPlaybackQualityChange(e);"
            + "}"

            + "function onPlaybackRateChange(e){"
            + "window.YoutubeInterface.onPlaybackRateChange(e);"
            + "}"

            + "function onError(e){"
            + "window.YoutubeInterface.onError(e);"
            + "}"

            + "function onApiChange(e){"
            + "window.YoutubeInterface.onApiChange(e);"
            + "}"

            + "function setCurrentSeconds(){"
            + "window.YoutubeInterface.currentSeconds(player.getCurrentTime());"
            + "}"

            + "function sendDuration(){"
            + "window.YoutubeInterface.duration(player.getDuration());"
            + "}"

            + "function setLog(msg){"
            + "window.YoutubeInterface.logs(msg);"
            + "}"

            + "function onSeekTo(startSeconds){"
            + "player.seekTo(startSeconds, true)"
            + "}"

            + "function onVideoPause(){"
            + "player.pauseVideo();"
            + "}"

            + "function onVideoStop(){"
            + "player.stopVideo();"
            + "}"

            + "function onVideoPlay(){"
            + "player.playVideo();"
            + "}"

            + "function onHideControls(){"
            + "setLog(\"onHideControls()\");"
            + "}"

            + "function loadVideo(videoId, startSeconds){"
            + "setLog(videoId + \"_\" + startSeconds);"
            + "player.loadVideoById(videoId, startSeconds);"
            + "}"

            + "function cueVideo(videoId){"
            + "setLog(videoId);"
            + "player.cueVideoById(videoId, 0, \"default\");"
            + "player.setVolume(100)"
            + "}"

            + "</script>"
            + "</html>";
}
