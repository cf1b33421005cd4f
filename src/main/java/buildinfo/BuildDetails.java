package buildinfo;

/**
 * App-scope object that the application component creates once; nothing in the program calls it yet.
 */
public final class BuildDetails {
    public BuildDetails() {
    }
}
