/*
 * Sets up the status bar with initImmersionBar, then releases the held references with destroy.
 */
package com.teltavik.manga.base.immersive;

public interface ImmersiveBase {
    void initImmersionBar();

    void destroy();
}
