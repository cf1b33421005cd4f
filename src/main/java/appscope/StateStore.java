package appscope;

/**
 * App-scope object that the application component creates once; nothing in the program calls it yet.
 */
public final class StateStore {
    public StateStore() {
    }
}
