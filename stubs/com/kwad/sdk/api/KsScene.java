package com.kwad.sdk.api;

/** Stand-in for the Kuaishou SDK's ad request: position id, orientation, count, promote id. */
public final class KsScene {
    private final long posId;
    private final int screenOrientation;
    private final int adNum;
    private final String promoteId;

    private KsScene(Builder builder) {
        posId = builder.posId;
        screenOrientation = builder.screenOrientation;
        adNum = builder.adNum;
        promoteId = builder.promoteId;
    }

    public long getPosId() {
        return posId;
    }

    public int getScreenOrientation() {
        return screenOrientation;
    }

    public int getAdNum() {
        return adNum;
    }

    public String getPromoteId() {
        return promoteId;
    }

    public static final class Builder {
        private final long posId;
        private int screenOrientation;
        private int adNum = 1;
        private String promoteId;

        public Builder(long posId) {
            this.posId = posId;
        }

        public Builder screenOrientation(int orientation) {
            screenOrientation = orientation;
            return this;
        }

        public Builder adNum(int count) {
            adNum = count;
            return this;
        }

        public Builder promoteId(String id) {
            promoteId = id;
            return this;
        }

        public KsScene build() {
            return new KsScene(this);
        }
    }
}
