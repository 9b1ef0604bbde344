// Stand-in for GalleryFinal 1.4 (not served by any registry): picker options.
package cn.finalteam.galleryfinal;

public class FunctionConfig {
    final int mutiSelectMaxSize;

    private FunctionConfig(int mutiSelectMaxSize) {
        this.mutiSelectMaxSize = mutiSelectMaxSize;
    }

    /** Editing, cropping and the camera are not offered by this stand-in: their setters are accepted and ignored. */
    public static class Builder {
        private int mutiSelectMaxSize;

        public Builder setEnableEdit(boolean enable) {
            return this;
        }

        public Builder setEnableCrop(boolean enable) {
            return this;
        }

        public Builder setEnableRotate(boolean enable) {
            return this;
        }

        public Builder setEnableCamera(boolean enable) {
            return this;
        }

        public Builder setCropSquare(boolean enable) {
            return this;
        }

        public Builder setCropWidth(int width) {
            return this;
        }

        public Builder setCropHeight(int height) {
            return this;
        }

        public Builder setMutiSelectMaxSize(int size) {
            mutiSelectMaxSize = size;
            return this;
        }

        public FunctionConfig build() {
            return new FunctionConfig(mutiSelectMaxSize);
        }
    }
}
