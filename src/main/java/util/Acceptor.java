package util;

/** Receives one value. */
public interface Acceptor {
    /**
     * The only abstract method, so a lambda or method reference can serve as an Acceptor.
     */
    void accept(Object value);
}
