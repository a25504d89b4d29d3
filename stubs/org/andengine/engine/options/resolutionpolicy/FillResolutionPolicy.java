// Stand-in for AndEngine (GLES2): no GL, no drawing.
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy {
}
