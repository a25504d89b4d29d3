// Stand-in for AndEngine (GLES2): no GL, no drawing.
package org.andengine.engine.handler.timer;

public interface ITimerCallback {
	void onTimePassed(TimerHandler pTimerHandler);
}
