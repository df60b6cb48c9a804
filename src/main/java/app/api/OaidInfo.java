package app.api;

/**
 * A user profile handed to and read back from an Api instance.
 */
public class OaidInfo {
}
