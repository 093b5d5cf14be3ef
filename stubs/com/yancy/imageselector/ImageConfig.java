/*
 * Stand-in for Yancy's ImageSelector com.yancy.imageselector.ImageConfig and its Builder: what
 * ImageSelector.open picks. Kept: the most pictures (more than one allows a multiple choice). The
 * colours style the library's own title bar, and filePath is where its camera would save; the
 * system picker used here has neither, so the builder accepts and drops them.
 */
package com.yancy.imageselector;

import java.io.Serializable;

public class ImageConfig implements Serializable {

    public int maxSize = 9;

    private ImageConfig() {
    }

    public static class Builder {

        private final ImageConfig config = new ImageConfig();

        /**
         * The system picker draws its own thumbnails, so the loader is not kept.
         */
        public Builder(ImageLoader imageLoader) {
        }

        public Builder steepToolBarColor(int color) {
            return this;
        }

        public Builder titleBgColor(int color) {
            return this;
        }

        public Builder titleSubmitTextColor(int color) {
            return this;
        }

        public Builder titleTextColor(int color) {
            return this;
        }

        public Builder mutiSelectMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public Builder filePath(String filePath) {
            return this;
        }

        public ImageConfig build() {
            return config;
        }
    }
}
