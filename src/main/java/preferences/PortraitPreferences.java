package preferences;

import android.content.Context;

/**
 * The portrait screen's values, in the file that its fragment names: <package>_preferences_portrait.
 */
public final class PortraitPreferences extends ConfigurationPreferences {
    public PortraitPreferences(Context context) {
        super(context, context.getPackageName() + "_preferences_portrait");
    }
}
