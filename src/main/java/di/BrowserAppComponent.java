package di;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The application component: the root that activities hand to their fragments.
 */
public interface BrowserAppComponent extends GeneratedComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint {
}
