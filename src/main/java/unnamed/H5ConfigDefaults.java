/*
 * Supplies the fixed default web base address; both getters return the same constant, so callers
 * may use either.
 */
package unnamed;

/**
 * The built-in base of the community's web pages, used until the project's own H5 config is
 * stored. No trailing slash: callers append "/path".
 */
public class H5ConfigDefaults {
    private static final String DEFAULT_H5_URL = "https://h5.community.example";

    public static String getDefaultH5Url() {
        return DEFAULT_H5_URL;
    }

    public static String getDefaultConfig() {
        return DEFAULT_H5_URL;
    }
}
