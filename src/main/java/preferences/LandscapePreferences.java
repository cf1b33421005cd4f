package preferences;

import android.content.Context;

/**
 * The landscape screen's values, in the file that its fragment names: <package>_preferences_landscape.
 */
public final class LandscapePreferences extends ConfigurationPreferences {
    public LandscapePreferences(Context context) {
        super(context, context.getPackageName() + "_preferences_landscape");
    }
}
