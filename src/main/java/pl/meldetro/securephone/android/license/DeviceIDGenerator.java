package pl.meldetro.securephone.android.license;

/**
 * Declares no members; identifier sources live in DeviceIDGenerator$Provider.
 */
public class DeviceIDGenerator {
}
