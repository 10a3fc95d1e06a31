// Stand-in for the ByteDance/Pangle ad SDK (com.bytedance.sdk.openadsdk): not the real SDK;
// written for this project from its callers. Only what the app's code uses is here.
package com.bytedance.sdk.openadsdk;

/** What one ad request asks for; the Builder keeps every value it is given. */
public final class AdSlot {

    final String codeId;
    final boolean supportDeepLink;
    final float expressViewAcceptedWidth;
    final float expressViewAcceptedHeight;
    final int imageAcceptedWidth;
    final int imageAcceptedHeight;
    final int orientation;
    final int adCount;

    private AdSlot(Builder b) {
        codeId = b.codeId;
        supportDeepLink = b.supportDeepLink;
        expressViewAcceptedWidth = b.expressViewAcceptedWidth;
        expressViewAcceptedHeight = b.expressViewAcceptedHeight;
        imageAcceptedWidth = b.imageAcceptedWidth;
        imageAcceptedHeight = b.imageAcceptedHeight;
        orientation = b.orientation;
        adCount = b.adCount;
    }

    public static final class Builder {
        private String codeId;
        private boolean supportDeepLink;
        private float expressViewAcceptedWidth;
        private float expressViewAcceptedHeight;
        private int imageAcceptedWidth;
        private int imageAcceptedHeight;
        private int orientation;
        private int adCount = 1;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            this.supportDeepLink = supportDeepLink;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            this.expressViewAcceptedWidth = width;
            this.expressViewAcceptedHeight = height;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            this.imageAcceptedWidth = width;
            this.imageAcceptedHeight = height;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
