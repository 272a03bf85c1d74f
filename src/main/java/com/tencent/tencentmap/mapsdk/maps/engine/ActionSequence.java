/*
 * Runs a list of map actions one at a time and reports completion only once the list is empty.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

import java.util.ArrayList;

public class ActionSequence extends MapAction {

    private ArrayList<MapAction> mActions;

    public ActionSequence(ArrayList<MapAction> actions) {
        mActions = actions;
    }

    @Override
    boolean execute(ActionExecutor executor) {
        boolean completed;
        if (mActions.isEmpty()) {
            completed = true;
        } else {
            MapAction action = mActions.get(0);
            // Only the head runs per call; it is notified and removed only when its execute
            // reports done, otherwise it is retried next call.
            if (action.execute(executor)) {
                action.notifyEnd();
                mActions.remove(action);
            }
            completed = mActions.isEmpty();
        }
        return completed;
    }
}
