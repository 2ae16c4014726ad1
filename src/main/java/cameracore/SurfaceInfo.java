package cameracore;

/** Details of one output surface. */
public class SurfaceInfo {
}
