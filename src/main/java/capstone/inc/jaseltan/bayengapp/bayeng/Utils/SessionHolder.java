package capstone.inc.jaseltan.bayengapp.bayeng.Utils;

/**
 * Held by the drawer screen; it keeps no state of its own.
 */
public class SessionHolder {
}
