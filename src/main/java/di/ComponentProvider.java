package di;

import android.app.Application;

import dagger.hilt.android.internal.managers.ComponentSupplier;

/**
 * Builds the component with the given id for its owner; id 1 is the application component.
 */
public final class ComponentProvider implements ComponentSupplier {
    private final int id;
    private final Object owner;

    public ComponentProvider(int id, Object owner) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public Object get() {
        if (id == 1) {
            return new BrowserAppComponentImpl((Application) owner);
        }
        throw new AssertionError(id);
    }
}
