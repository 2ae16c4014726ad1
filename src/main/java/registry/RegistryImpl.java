package registry;

/** The registry in use. */
public class RegistryImpl extends Registry {
}
