// Stand-in for AndEngine (GLES2): no GL, no drawing.
package org.andengine.engine.options;

public enum ScreenOrientation {
	PORTRAIT_SENSOR
}
