package pl.meldetro.smimelib;

/**
 * SerialNumberGenerator implements this and is exposed through SmimeLib.getIdSource.
 */
public interface UniqueIdSource {
    /**
     * This method should provide with an unique id.
     * @return Unique id.
     */
    long nextId();
}
