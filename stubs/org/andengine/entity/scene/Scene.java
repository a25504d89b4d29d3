// Stand-in for AndEngine (GLES2): no GL, no drawing.
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.Entity;

/** Keeps its children in drawing order, last on top, and passes time to its update handlers. */
public class Scene extends Entity {
	private final ArrayList<Entity> children = new ArrayList<Entity>();
	private final ArrayList<IUpdateHandler> updateHandlers = new ArrayList<IUpdateHandler>();

	public void attachChild(Entity pEntity) {
		children.add(pEntity);
	}

	public boolean detachChild(Entity pEntity) {
		return children.remove(pEntity);
	}

	public void detachChildren() {
		children.clear();
	}

	public int getChildCount() {
		return children.size();
	}

	public Entity getChildByIndex(int pIndex) {
		return children.get(pIndex);
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		updateHandlers.add(pUpdateHandler);
	}

	public void onUpdate(float pSecondsElapsed) {
		for (IUpdateHandler updateHandler : updateHandlers)
			updateHandler.onUpdate(pSecondsElapsed);
	}
}
