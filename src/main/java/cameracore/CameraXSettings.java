package cameracore;

/** Camera-wide settings stored as a use-case option. */
public class CameraXSettings {
}
