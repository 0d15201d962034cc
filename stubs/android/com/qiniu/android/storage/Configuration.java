/*
 * Small replacement, for this build, of the Qiniu SDK class com.qiniu.android.storage.Configuration:
 * upload settings. Sizes are in bytes, timeouts in seconds. The replacement uploads in one request,
 * so the chunk settings are kept but not used.
 */
package com.qiniu.android.storage;

public final class Configuration {

    public final int chunkSize;
    public final int putThreshold;
    public final int connectTimeout;
    public final int responseTimeout;

    private Configuration(Builder builder) {
        chunkSize = builder.mChunkSize;
        putThreshold = builder.mPutThreshold;
        connectTimeout = builder.mConnectTimeout;
        responseTimeout = builder.mResponseTimeout;
    }

    public static class Builder {
        private int mChunkSize = 256 * 1024;
        private int mPutThreshold = 512 * 1024;
        private int mConnectTimeout = 10;
        private int mResponseTimeout = 60;

        public Builder chunkSize(int size) {
            mChunkSize = size;
            return this;
        }

        public Builder putThreshhold(int size) {
            mPutThreshold = size;
            return this;
        }

        public Builder connectTimeout(int seconds) {
            mConnectTimeout = seconds;
            return this;
        }

        public Builder responseTimeout(int seconds) {
            mResponseTimeout = seconds;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
