// Stand-in for the Flutter engine's texture registry: the SurfaceProducer interface and one plain producer.
package io.flutter.view;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/** Texture registry of the host engine. */
public interface TextureRegistry {
    /** Producer of a surface the engine draws as a texture. */
    interface SurfaceProducer {
        /**
         * Flutter's SurfaceProducer also declares getWidth, getHeight and release. This stub has
         * only these.
         */
        void setCallback(Callback callback);

        void setSize(int width, int height);

        Surface getSurface();

        /** Callback of the producer's surface lifecycle. */
        interface Callback {
        }
    }

    /** Plain producer over a SurfaceTexture: setSize sizes its buffers, getSurface makes a Surface on it. */
    final class SurfaceTextureProducer implements SurfaceProducer {
        public final SurfaceTexture texture = new SurfaceTexture(false);
        public Callback callback;
        public int width;
        public int height;
        private Surface surface;

        @Override
        public void setCallback(Callback callback) {
            this.callback = callback;
        }

        @Override
        public void setSize(int width, int height) {
            this.width = width;
            this.height = height;
            texture.setDefaultBufferSize(width, height);
        }

        @Override
        public Surface getSurface() {
            if (surface == null) {
                surface = new Surface(texture);
            }
            return surface;
        }
    }
}
