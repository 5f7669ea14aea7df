/*
 * Each getter returns the value that i gives for its fixed JSON key.
 */
package com.bytedance.sdk.dp.proguard.model;

import org.json.JSONObject;

/** Stand-in for the DP content SDK's cache settings (outside code); sizes in MB. */
public class CacheSetting extends JsonSection {
    public CacheSetting(JSONObject json) { super(json); }

    public int getImageQuality() { return i("image_quality"); }
    public int getCoverCount() { return i("cover_count"); }
    public int getPlayerBuffer() { return i("player_buffer"); }
    public int getMaxBitrate() { return i("max_bitrate"); }
    public int getDiskCacheSize() { return i("disk_cache_size"); }
    public int getImageCacheSize() { return i("image_cache_size"); }
    public int getVideoCacheSize() { return i("video_cache_size"); }
    public int getFileCacheSize() { return i("file_cache_size"); }
    public int getAudioCacheSize() { return i("audio_cache_size"); }
    public int getMaxWidth() { return i("max_width"); }
}
