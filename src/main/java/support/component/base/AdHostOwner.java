package support.component.base;

import androidx.lifecycle.LifecycleOwner;

/** Marks an activity that hosts ads; its lifecycle scopes the ad views shown in it. */
public interface AdHostOwner extends LifecycleOwner {
}
