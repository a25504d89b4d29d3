// Stand-in for AndEngine (GLES2): no GL, no drawing.
package org.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);
}
