package app.camera.internal;

/** Metadata of one image. */
public interface ImageMetadata {
}
