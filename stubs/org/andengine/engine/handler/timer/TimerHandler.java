// Stand-in for AndEngine (GLES2): no GL, no drawing.
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

/** Calls back each time its period has accumulated; without auto reset only the first time. */
public class TimerHandler implements IUpdateHandler {
	private final float timerSeconds;
	private final boolean autoReset;
	private final ITimerCallback timerCallback;
	private float secondsElapsed;
	private boolean triggered;

	public TimerHandler(float pTimerSeconds, boolean pAutoReset, ITimerCallback pTimerCallback) {
		timerSeconds = pTimerSeconds;
		autoReset = pAutoReset;
		timerCallback = pTimerCallback;
	}

	public float getTimerSeconds() {
		return timerSeconds;
	}

	public void onUpdate(float pSecondsElapsed) {
		secondsElapsed += pSecondsElapsed;
		while (!triggered && secondsElapsed >= timerSeconds) {
			secondsElapsed -= timerSeconds;
			triggered = !autoReset;
			timerCallback.onTimePassed(this);
		}
	}
}
