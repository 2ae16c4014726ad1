/*
 * Releases a finished input Surface and its SurfaceTexture, lowers the manager's inputCount by
 * one, and clears whichever of the manager's primary or secondary texture slots still points at
 * that texture.
 */
package surface;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import util.Acceptor;

/** Called when a provided input surface is done with: releases it and undoes the manager's count. */
public class SurfaceCallback implements Acceptor {
    public final SurfaceManager manager;
    public final SurfaceTexture texture;
    public final Surface surface;

    public SurfaceCallback(SurfaceManager manager, SurfaceTexture texture, Surface surface) {
        this.manager = manager;
        this.texture = texture;
        this.surface = surface;
    }

    @Override
    public void accept(Object result) {
        surface.release();
        texture.release();
        manager.inputCount--;
        // Compared by identity; both checks run, so a texture held in both slots clears both.
        if (manager.primaryTexture == texture) {
            manager.primaryTexture = null;
        }
        if (manager.secondaryTexture == texture) {
            manager.secondaryTexture = null;
        }
    }
}
