package unnamed;

/** Base of the settings holders (SettingsManager). */
public class BaseSettings {
}
